/*
 * Looks up the close image, tips text and confirm button in a TipsCharmDialog's layout and stores
 * them in the dialog's fields, then nulls those fields again on unbind. The constructor must run
 * first, and unbind can succeed only once.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class TipsCharmDialog_ViewBinding<T extends TipsCharmDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TipsCharmDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or holds another view type, and the quoted
    // text names the field in that error.
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    target.mTipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'mTipsContent'", TextView.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    ((T) target).mCloseBtn = null;
    ((T) target).mTipsContent = null;
    ((T) target).mConfirmBtn = null;

    this.target = null;
  }
}
