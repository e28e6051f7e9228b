/*
 * Looks up the close icon and the open-notification text in the dialog's layout and stores them in
 * the target's fields, failing if either is missing or has the wrong type. unbind clears both
 * fields and refuses to run a second time.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class OpenNotificationDialog_ViewBinding<T extends OpenNotificationDialog> implements Unbinder {
  protected T target;

  @UiThread
  public OpenNotificationDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_open_notification = Utils.findRequiredViewAsType(source, R.id.tv_open_notification, "field 'tv_open_notification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already released, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_close = null;
    target.tv_open_notification = null;

    this.target = null;
  }
}
