/*
 * Fills a TipsPunishDialog's four view fields from its inflated layout and nulls them on unbind.
 * ButterKnife.bind in the dialog creates this binding, and the dialog's onDestroyView calls
 * unbind.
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

public class TipsPunishDialog_ViewBinding<T extends TipsPunishDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TipsPunishDialog_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws immediately, with the quoted field name in
    // the message.
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    target.mPunishNum = Utils.findRequiredViewAsType(source, R.id.punish_num, "field 'mPunishNum'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind; target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    ((T) target).mCloseBtn = null;
    ((T) target).mPunishNum = null;
    ((T) target).mContent = null;
    ((T) target).mConfirmBtn = null;

    this.target = null;
  }
}
