/*
 * Sets the three button fields of a BottomInputGroup from the given source view and clears them
 * again on unbind. The class keeps the target only until unbind, and a second unbind throws.
 */
package com.symevik.shutiao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class BottomInputGroup_ViewBinding<T extends BottomInputGroup> implements Unbinder {
  protected T target;

  @UiThread
  public BottomInputGroup_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an ImageView, and the quoted field
    // name goes into that error message.
    target.mBtnMsg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'mBtnMsg'", ImageView.class);
    target.mBtnAnswer = Utils.findRequiredViewAsType(source, R.id.btn_answer, "field 'mBtnAnswer'", ImageView.class);
    target.mBtnGift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'mBtnGift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because unbind sets it to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mBtnMsg = null;
    target.mBtnAnswer = null;
    target.mBtnGift = null;

    this.target = null;
  }
}
