/*
 * Fills the confirm button, avatar view and cancel text fields of the personal-information dialog
 * from its layout, failing if any view is missing or has the wrong type. unbind clears these
 * fields again.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class PersonalInformationDialog_ViewBinding<T extends PersonalInformationDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalInformationDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.confirm_btn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirm_btn'", Button.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm_btn = null;
    target.icon = null;
    target.tv_cancel = null;

    this.target = null;
  }
}
