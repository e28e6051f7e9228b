/*
 * Binds and releases QuickManDialog's five views. The constructor looks up each view by id in the
 * inflated layout and assigns it to the matching field, throwing if a view is missing or has the
 * wrong type. unbind clears every field and the target so the dialog stops holding the view tree.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class QuickManDialog_ViewBinding<T extends QuickManDialog> implements Unbinder {
  protected T target;

  @UiThread
  public QuickManDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when this lookup fails.
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", ImageView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mQuickLayout = Utils.findRequiredViewAsType(source, R.id.quick_layout, "field 'mQuickLayout'", LinearLayout.class);
    target.mHeadBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'mHeadBg'", FrameLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCenterText = null;
    target.mHeadImage = null;
    target.mQuickLayout = null;
    target.mHeadBg = null;
    target.mUserName = null;

    this.target = null;
  }
}
