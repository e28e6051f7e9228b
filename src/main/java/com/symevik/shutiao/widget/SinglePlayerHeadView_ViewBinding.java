/*
 * Connects SinglePlayerHeadView's 42 view fields, seven for each of six slots, to the views with
 * matching ids under a given root, and clears them later. ButterKnife.bind in
 * SinglePlayerHeadView.initView finds this class by the target's class name and constructs it,
 * passing the view itself as both target and source. The constructor fills every field in one
 * pass, and unbind nulls the same fields before dropping the target. The ids, field names and
 * types here must match the @BindView declarations in SinglePlayerHeadView, or binding fails when
 * the view is created.
 */
package com.symevik.shutiao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

/**
 * The bound T extends SinglePlayerHeadView, so a subclass of the view can be bound through this
 * class. Implementing Unbinder lets the result of ButterKnife.bind release the bindings.
 */
public class SinglePlayerHeadView_ViewBinding<T extends SinglePlayerHeadView> implements Unbinder {

  /**
   * The view whose fields are filled; it is set to null by unbind, and that null is what the guard
   * in unbind checks.
   */
  protected T target;

  /**
   * Annotated for the UI thread, since it reads the view tree. findRequiredViewAsType returns the
   * view cast to the given class. It throws IllegalStateException, with the quoted field
   * description in the message, when the id is missing or the view has another type. A layout that
   * drops any of the 42 ids therefore makes construction fail instead of leaving a field null.
   */
  @UiThread
  public SinglePlayerHeadView_ViewBinding(T target, View source) {
    this.target = target;

    // The assignments are independent of each other, so their order does not matter; they run slot
    // by slot from 1 to 6.
    target.ivHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg1, "field 'ivHeadBg1'", ImageView.class);
    // Head ids must be Fresco SimpleDraweeView instances in the layout, because
    // SinglePlayerHeadView loads images into them through FrescoUtil.
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", SimpleDraweeView.class);
    target.ivMic1 = Utils.findRequiredViewAsType(source, R.id.iv_mic1, "field 'ivMic1'", ImageView.class);
    target.ivResult1 = Utils.findRequiredViewAsType(source, R.id.iv_result1, "field 'ivResult1'", ImageView.class);
    target.ivAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_answering1, "field 'ivAnswering1'", ImageView.class);
    target.rrHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout1, "field 'rrHeadLayout1'", RelativeLayout.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.ivHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg2, "field 'ivHeadBg2'", ImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", SimpleDraweeView.class);
    target.ivMic2 = Utils.findRequiredViewAsType(source, R.id.iv_mic2, "field 'ivMic2'", ImageView.class);
    target.ivResult2 = Utils.findRequiredViewAsType(source, R.id.iv_result2, "field 'ivResult2'", ImageView.class);
    target.ivAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_answering2, "field 'ivAnswering2'", ImageView.class);
    target.rrHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout2, "field 'rrHeadLayout2'", RelativeLayout.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.ivHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg3, "field 'ivHeadBg3'", ImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", SimpleDraweeView.class);
    target.ivMic3 = Utils.findRequiredViewAsType(source, R.id.iv_mic3, "field 'ivMic3'", ImageView.class);
    target.ivResult3 = Utils.findRequiredViewAsType(source, R.id.iv_result3, "field 'ivResult3'", ImageView.class);
    target.ivAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_answering3, "field 'ivAnswering3'", ImageView.class);
    target.rrHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout3, "field 'rrHeadLayout3'", RelativeLayout.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
    target.ivHeadBg4 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg4, "field 'ivHeadBg4'", ImageView.class);
    target.ivHead4 = Utils.findRequiredViewAsType(source, R.id.iv_head4, "field 'ivHead4'", SimpleDraweeView.class);
    target.ivMic4 = Utils.findRequiredViewAsType(source, R.id.iv_mic4, "field 'ivMic4'", ImageView.class);
    target.ivResult4 = Utils.findRequiredViewAsType(source, R.id.iv_result4, "field 'ivResult4'", ImageView.class);
    target.ivAnswering4 = Utils.findRequiredViewAsType(source, R.id.iv_answering4, "field 'ivAnswering4'", ImageView.class);
    target.rrHeadLayout4 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout4, "field 'rrHeadLayout4'", RelativeLayout.class);
    target.tvScore4 = Utils.findRequiredViewAsType(source, R.id.tv_score4, "field 'tvScore4'", TextView.class);
    target.ivHeadBg5 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg5, "field 'ivHeadBg5'", ImageView.class);
    target.ivHead5 = Utils.findRequiredViewAsType(source, R.id.iv_head5, "field 'ivHead5'", SimpleDraweeView.class);
    target.ivMic5 = Utils.findRequiredViewAsType(source, R.id.iv_mic5, "field 'ivMic5'", ImageView.class);
    target.ivResult5 = Utils.findRequiredViewAsType(source, R.id.iv_result5, "field 'ivResult5'", ImageView.class);
    target.ivAnswering5 = Utils.findRequiredViewAsType(source, R.id.iv_answering5, "field 'ivAnswering5'", ImageView.class);
    target.rrHeadLayout5 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout5, "field 'rrHeadLayout5'", RelativeLayout.class);
    target.tvScore5 = Utils.findRequiredViewAsType(source, R.id.tv_score5, "field 'tvScore5'", TextView.class);
    target.ivHeadBg6 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg6, "field 'ivHeadBg6'", ImageView.class);
    target.ivHead6 = Utils.findRequiredViewAsType(source, R.id.iv_head6, "field 'ivHead6'", SimpleDraweeView.class);
    target.ivMic6 = Utils.findRequiredViewAsType(source, R.id.iv_mic6, "field 'ivMic6'", ImageView.class);
    target.ivResult6 = Utils.findRequiredViewAsType(source, R.id.iv_result6, "field 'ivResult6'", ImageView.class);
    target.ivAnswering6 = Utils.findRequiredViewAsType(source, R.id.iv_answering6, "field 'ivAnswering6'", ImageView.class);
    target.rrHeadLayout6 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout6, "field 'rrHeadLayout6'", RelativeLayout.class);
    target.tvScore6 = Utils.findRequiredViewAsType(source, R.id.tv_score6, "field 'tvScore6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any SinglePlayerHeadView method that touches a slot view, such as
    // resetAll or answeringHead, throws NullPointerException, so unbind belongs only at the end of
    // the view's use.
    target.ivHeadBg1 = null;
    target.ivHead1 = null;
    target.ivMic1 = null;
    target.ivResult1 = null;
    target.ivAnswering1 = null;
    target.rrHeadLayout1 = null;
    target.tvScore1 = null;
    target.ivHeadBg2 = null;
    target.ivHead2 = null;
    target.ivMic2 = null;
    target.ivResult2 = null;
    target.ivAnswering2 = null;
    target.rrHeadLayout2 = null;
    target.tvScore2 = null;
    target.ivHeadBg3 = null;
    target.ivHead3 = null;
    target.ivMic3 = null;
    target.ivResult3 = null;
    target.ivAnswering3 = null;
    target.rrHeadLayout3 = null;
    target.tvScore3 = null;
    target.ivHeadBg4 = null;
    target.ivHead4 = null;
    target.ivMic4 = null;
    target.ivResult4 = null;
    target.ivAnswering4 = null;
    target.rrHeadLayout4 = null;
    target.tvScore4 = null;
    target.ivHeadBg5 = null;
    target.ivHead5 = null;
    target.ivMic5 = null;
    target.ivResult5 = null;
    target.ivAnswering5 = null;
    target.rrHeadLayout5 = null;
    target.tvScore5 = null;
    target.ivHeadBg6 = null;
    target.ivHead6 = null;
    target.ivMic6 = null;
    target.ivResult6 = null;
    target.ivAnswering6 = null;
    target.rrHeadLayout6 = null;
    target.tvScore6 = null;

    // The target is cleared last, so the guard at the top of unbind rejects any repeated call.
    this.target = null;
  }
}
