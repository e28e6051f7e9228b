/*
 * Fills the view fields of an OpeningQuestionView from an inflated view hierarchy and clears them
 * again. The constructor looks up ten ids in the source view and assigns each typed result to the
 * matching field of the target. unbind nulls the same ten fields and then drops the target, so it
 * can succeed only once per binding.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.symevik.shutiao.R;

public class OpeningQuestionView_ViewBinding<T extends OpeningQuestionView> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that it was already called.
   */
  protected T target;

  @UiThread
  public OpeningQuestionView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the
    // requested class; the quoted field name is only used in that error message.
    target.mSpeakingBg = Utils.findRequiredViewAsType(source, R.id.bg_speaking, "field 'mSpeakingBg'", ImageView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", FrameLayout.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mBtnToupiao = Utils.findRequiredViewAsType(source, R.id.btn_toupiao, "field 'mBtnToupiao'", ImageView.class);
    target.mTvMaxTip = Utils.findRequiredViewAsType(source, R.id.tv_max_tip, "field 'mTvMaxTip'", TextView.class);
    target.mTvToupiaoTip = Utils.findRequiredViewAsType(source, R.id.tv_toupiao_tip, "field 'mTvToupiaoTip'", TextView.class);
    target.mSvgaToupiao = Utils.findRequiredViewAsType(source, R.id.svga_toupiao, "field 'mSvgaToupiao'", SVGAImageView.class);
    target.mTvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'mTvVoteNum'", TextView.class);
    target.mVoteLayout = Utils.findRequiredViewAsType(source, R.id.vote_layout, "field 'mVoteLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly here rather than writing nulls into a target that may have
    // been rebound elsewhere.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpeakingBg = null;
    target.mHeadImage = null;
    target.mHeadLayout = null;
    target.mTvState = null;
    target.mBtnToupiao = null;
    target.mTvMaxTip = null;
    target.mTvToupiaoTip = null;
    target.mSvgaToupiao = null;
    target.mTvVoteNum = null;
    target.mVoteLayout = null;

    // Cleared last, after all fields, so a failure above leaves the binding still usable for
    // another unbind attempt.
    this.target = null;
  }
}
