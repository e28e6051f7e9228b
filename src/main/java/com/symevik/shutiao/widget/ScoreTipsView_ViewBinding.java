/*
 * Fills the nine view fields of a ScoreTipsView from its inflated hierarchy and clears them again.
 * The constructor looks each id up in the source view and assigns the typed view to the matching
 * target field. unbind nulls the same nine fields and then releases the target, so a second call
 * throws.
 */
package com.symevik.shutiao.widget;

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

public class ScoreTipsView_ViewBinding<T extends ScoreTipsView> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to reject repeat calls.
   */
  protected T target;

  @UiThread
  public ScoreTipsView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or of another type, naming the field in the message, so a layout
    // missing any of these views fails at bind time.
    target.mHead1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'mHead1'", SimpleDraweeView.class);
    target.mHead1Fl = Utils.findRequiredViewAsType(source, R.id.head1_fl, "field 'mHead1Fl'", FrameLayout.class);
    target.mHead2 = Utils.findRequiredViewAsType(source, R.id.head2, "field 'mHead2'", SimpleDraweeView.class);
    target.mHead2Fl = Utils.findRequiredViewAsType(source, R.id.head2_fl, "field 'mHead2Fl'", FrameLayout.class);
    target.mHead3 = Utils.findRequiredViewAsType(source, R.id.head3, "field 'mHead3'", SimpleDraweeView.class);
    target.mHead3Fl = Utils.findRequiredViewAsType(source, R.id.head3_fl, "field 'mHead3Fl'", FrameLayout.class);
    target.mExceedLayout = Utils.findRequiredViewAsType(source, R.id.exceed_layout, "field 'mExceedLayout'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHead1 = null;
    target.mHead1Fl = null;
    target.mHead2 = null;
    target.mHead2Fl = null;
    target.mHead3 = null;
    target.mHead3Fl = null;
    target.mExceedLayout = null;
    target.mTvMessage = null;
    target.mBg = null;

    // Dropping the target last releases the reference to the view once all its fields are cleared.
    this.target = null;
  }
}
