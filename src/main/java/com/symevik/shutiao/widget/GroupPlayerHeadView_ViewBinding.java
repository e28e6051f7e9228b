/*
 * Binds each view field of a GroupPlayerHeadView to a child found in a source view by resource id,
 * and clears those fields again on unbind. The views cover three player slots for each of a red
 * and a blue team, plus one container per team. Each slot has the same seven views: head
 * background, avatar, mic icon, result icon, answering indicator, head layout and score text. The
 * constructor does every lookup up front, so the target's fields are usable as soon as it returns.
 * After that, unbind may run only once, because it nulls the stored target and a second call
 * throws.
 */
package com.symevik.shutiao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

/**
 * The type parameter lets the same binding fill a GroupPlayerHeadView or any subclass of it, since
 * it only writes fields declared on GroupPlayerHeadView.
 */
public class GroupPlayerHeadView_ViewBinding<T extends GroupPlayerHeadView> implements Unbinder {
  /**
   * Kept so unbind can reach the same fields that the constructor filled; a null value here marks
   * the binding as already released.
   */
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws if the id is not found under source or the view is not of
   * the given class, and it names the quoted field in the error. So a layout missing any of the 44
   * ids fails here, before the target sees a half-filled set of fields.
   */
  @UiThread
  public GroupPlayerHeadView_ViewBinding(T target, View source) {
    this.target = target;

    // Red slot 1; slots 2 and 3 below repeat the same seven lookups with the slot number changed
    // in both the id and the field.
    target.mIvRedHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg1, "field 'mIvRedHeadBg1'", ImageView.class);
    target.mIvRedHead1 = Utils.findRequiredViewAsType(source, R.id.iv_red_head1, "field 'mIvRedHead1'", SimpleDraweeView.class);
    target.mIvRedMic1 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic1, "field 'mIvRedMic1'", ImageView.class);
    target.mIvRedResult1 = Utils.findRequiredViewAsType(source, R.id.iv_red_result1, "field 'mIvRedResult1'", ImageView.class);
    target.mIvRedAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering1, "field 'mIvRedAnswering1'", ImageView.class);
    target.mRrRedHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout1, "field 'mRrRedHeadLayout1'", RelativeLayout.class);
    target.mTvRedScore1 = Utils.findRequiredViewAsType(source, R.id.tv_red_score1, "field 'mTvRedScore1'", TextView.class);
    target.mIvRedHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg2, "field 'mIvRedHeadBg2'", ImageView.class);
    target.mIvRedHead2 = Utils.findRequiredViewAsType(source, R.id.iv_red_head2, "field 'mIvRedHead2'", SimpleDraweeView.class);
    target.mIvRedMic2 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic2, "field 'mIvRedMic2'", ImageView.class);
    target.mIvRedResult2 = Utils.findRequiredViewAsType(source, R.id.iv_red_result2, "field 'mIvRedResult2'", ImageView.class);
    target.mIvRedAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering2, "field 'mIvRedAnswering2'", ImageView.class);
    target.mRrRedHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout2, "field 'mRrRedHeadLayout2'", RelativeLayout.class);
    target.mTvRedScore2 = Utils.findRequiredViewAsType(source, R.id.tv_red_score2, "field 'mTvRedScore2'", TextView.class);
    target.mIvRedHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg3, "field 'mIvRedHeadBg3'", ImageView.class);
    target.mIvRedHead3 = Utils.findRequiredViewAsType(source, R.id.iv_red_head3, "field 'mIvRedHead3'", SimpleDraweeView.class);
    target.mIvRedMic3 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic3, "field 'mIvRedMic3'", ImageView.class);
    target.mIvRedResult3 = Utils.findRequiredViewAsType(source, R.id.iv_red_result3, "field 'mIvRedResult3'", ImageView.class);
    target.mIvRedAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering3, "field 'mIvRedAnswering3'", ImageView.class);
    target.mRrRedHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout3, "field 'mRrRedHeadLayout3'", RelativeLayout.class);
    target.mTvRedScore3 = Utils.findRequiredViewAsType(source, R.id.tv_red_score3, "field 'mTvRedScore3'", TextView.class);
    // The red team's container is bound after all three of its slots, and the blue block that
    // follows keeps the same order.
    target.mLlRedTeam = Utils.findRequiredViewAsType(source, R.id.ll_red_team, "field 'mLlRedTeam'", LinearLayout.class);
    // Blue slot 1 mirrors red slot 1 view for view, so code that handles one team can switch to
    // the other by swapping field prefixes.
    target.mIvBlueHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg1, "field 'mIvBlueHeadBg1'", ImageView.class);
    target.mIvBlueHead1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head1, "field 'mIvBlueHead1'", SimpleDraweeView.class);
    target.mIvBlueMic1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic1, "field 'mIvBlueMic1'", ImageView.class);
    target.mIvBlueResult1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result1, "field 'mIvBlueResult1'", ImageView.class);
    target.mIvBlueAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering1, "field 'mIvBlueAnswering1'", ImageView.class);
    target.mRrBlueHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout1, "field 'mRrBlueHeadLayout1'", RelativeLayout.class);
    target.mTvBlueScore1 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score1, "field 'mTvBlueScore1'", TextView.class);
    target.mIvBlueHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg2, "field 'mIvBlueHeadBg2'", ImageView.class);
    target.mIvBlueHead2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head2, "field 'mIvBlueHead2'", SimpleDraweeView.class);
    target.mIvBlueMic2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic2, "field 'mIvBlueMic2'", ImageView.class);
    target.mIvBlueResult2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result2, "field 'mIvBlueResult2'", ImageView.class);
    target.mIvBlueAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering2, "field 'mIvBlueAnswering2'", ImageView.class);
    target.mRrBlueHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout2, "field 'mRrBlueHeadLayout2'", RelativeLayout.class);
    target.mTvBlueScore2 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score2, "field 'mTvBlueScore2'", TextView.class);
    target.mIvBlueHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg3, "field 'mIvBlueHeadBg3'", ImageView.class);
    target.mIvBlueHead3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head3, "field 'mIvBlueHead3'", SimpleDraweeView.class);
    target.mIvBlueMic3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic3, "field 'mIvBlueMic3'", ImageView.class);
    target.mIvBlueResult3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result3, "field 'mIvBlueResult3'", ImageView.class);
    target.mIvBlueAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering3, "field 'mIvBlueAnswering3'", ImageView.class);
    target.mRrBlueHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout3, "field 'mRrBlueHeadLayout3'", RelativeLayout.class);
    target.mTvBlueScore3 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score3, "field 'mTvBlueScore3'", TextView.class);
    target.mLlBlueTeam = Utils.findRequiredViewAsType(source, R.id.ll_blue_team, "field 'mLlBlueTeam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the clearing below work on one value.
    T target = this.target;
    // A second unbind, or an unbind after the target has been cleared, fails fast here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The clearing runs in the same order as the constructor's lookups, which makes it easy to
    // check that no field was left out.
    target.mIvRedHeadBg1 = null;
    target.mIvRedHead1 = null;
    target.mIvRedMic1 = null;
    target.mIvRedResult1 = null;
    target.mIvRedAnswering1 = null;
    target.mRrRedHeadLayout1 = null;
    target.mTvRedScore1 = null;
    target.mIvRedHeadBg2 = null;
    target.mIvRedHead2 = null;
    target.mIvRedMic2 = null;
    target.mIvRedResult2 = null;
    target.mIvRedAnswering2 = null;
    target.mRrRedHeadLayout2 = null;
    target.mTvRedScore2 = null;
    target.mIvRedHeadBg3 = null;
    target.mIvRedHead3 = null;
    target.mIvRedMic3 = null;
    target.mIvRedResult3 = null;
    target.mIvRedAnswering3 = null;
    target.mRrRedHeadLayout3 = null;
    target.mTvRedScore3 = null;
    target.mLlRedTeam = null;
    target.mIvBlueHeadBg1 = null;
    target.mIvBlueHead1 = null;
    target.mIvBlueMic1 = null;
    target.mIvBlueResult1 = null;
    target.mIvBlueAnswering1 = null;
    target.mRrBlueHeadLayout1 = null;
    target.mTvBlueScore1 = null;
    target.mIvBlueHeadBg2 = null;
    target.mIvBlueHead2 = null;
    target.mIvBlueMic2 = null;
    target.mIvBlueResult2 = null;
    target.mIvBlueAnswering2 = null;
    target.mRrBlueHeadLayout2 = null;
    target.mTvBlueScore2 = null;
    target.mIvBlueHeadBg3 = null;
    target.mIvBlueHead3 = null;
    target.mIvBlueMic3 = null;
    target.mIvBlueResult3 = null;
    target.mIvBlueAnswering3 = null;
    target.mRrBlueHeadLayout3 = null;
    target.mTvBlueScore3 = null;
    target.mLlBlueTeam = null;

    // The target is cleared last, so the state check above only trips after the fields have
    // actually been released.
    this.target = null;
  }
}
