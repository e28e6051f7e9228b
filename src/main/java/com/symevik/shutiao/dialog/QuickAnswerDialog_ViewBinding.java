/*
 * Looks up the blue and red panels and the center image of the quick-answer dialog and assigns
 * them to the target's fields, failing when a view is missing or is not of the expected type.
 * unbind sets those fields back to null.
 */
package com.symevik.shutiao.dialog;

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

    target.mBlueLayout = Utils.findRequiredViewAsType(source, R.id.blue_layout, "field 'mBlueLayout'", FrameLayout.class);
    target.mRedLayout = Utils.findRequiredViewAsType(source, R.id.red_layout, "field 'mRedLayout'", FrameLayout.class);
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Setting target to null last marks the bindings as released, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBlueLayout = null;
    target.mRedLayout = null;
    target.mCenterText = null;

    this.target = null;
  }
}
