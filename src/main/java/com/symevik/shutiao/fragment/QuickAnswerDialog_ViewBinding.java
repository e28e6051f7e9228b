/*
 * Binds and releases QuickAnswerDialog's three views. The constructor finds each view by id in the
 * inflated layout and stores it in the dialog's fields. unbind nulls those fields and drops the
 * target.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class QuickAnswerDialog_ViewBinding<T extends QuickAnswerDialog> implements Unbinder {
  protected T target;

  @UiThread
  public QuickAnswerDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has a different type. The quoted field name appears
    // in that error.
    target.mBlueLayout = Utils.findRequiredViewAsType(source, R.id.blue_layout, "field 'mBlueLayout'", FrameLayout.class);
    target.mRedLayout = Utils.findRequiredViewAsType(source, R.id.red_layout, "field 'mRedLayout'", FrameLayout.class);
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBlueLayout = null;
    target.mRedLayout = null;
    target.mCenterText = null;

    this.target = null;
  }
}
