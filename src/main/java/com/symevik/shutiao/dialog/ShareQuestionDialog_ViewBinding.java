/*
 * Binds the views of a ShareQuestionDialog layout onto the dialog's fields and sends clicks back
 * to it, using ButterKnife's lookup helpers. The constructor finds each view under source, casts
 * it to its field type and stores it on target. Six views (share_bg, wechat, moments, qq, qzone,
 * bg) also get a debouncing click listener that calls target.onViewClicked. Those six are kept in
 * private fields so unbind can later clear every bound field, remove the six listeners and drop
 * target.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class ShareQuestionDialog_ViewBinding<T extends ShareQuestionDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as its "already cleared"
   * marker.
   */
  protected T target;

  /**
   * Each view that carries a click listener is held in one of these fields only so unbind can
   * remove that listener. All of them are null after unbind.
   */
  private View view2131297343;

  private View view2131297678;

  private View view2131297065;

  private View view2131297192;

  private View view2131297196;

  private View view2131296369;

  /**
   * Must run on the UI thread with source as the inflated root. If an id is missing or a view has
   * the wrong class, the Utils helpers throw with the quoted field or method text in the message,
   * so a layout change that drops one of these ids fails here rather than later.
   */
  @UiThread
  public ShareQuestionDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw View is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.share_bg, "field 'mShareBg' and method 'onViewClicked'");
    target.mShareBg = Utils.castView(view, R.id.share_bg, "field 'mShareBg'", FrameLayout.class);
    view2131297343 = view;
    // DebouncingOnClickListener drops a click that follows another before the first is dispatched,
    // so a double tap yields one onViewClicked call. The listener captures target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", LinearLayout.class);
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moments, "field 'mMoments' and method 'onViewClicked'");
    target.mMoments = Utils.castView(view, R.id.moments, "field 'mMoments'", LinearLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onViewClicked'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", LinearLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qzone, "field 'mQzone' and method 'onViewClicked'");
    target.mQzone = Utils.castView(view, R.id.qzone, "field 'mQzone'", LinearLayout.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields. They get no listener, so no view reference is kept for them.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTopicText = Utils.findRequiredViewAsType(source, R.id.topic_text, "field 'mTopicText'", TextView.class);
    target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
    target.mDetailAText = Utils.findRequiredViewAsType(source, R.id.detail_a_text, "field 'mDetailAText'", TextView.class);
    target.mALayout = Utils.findRequiredViewAsType(source, R.id.a_layout, "field 'mALayout'", FrameLayout.class);
    target.mTvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'mTvB'", TextView.class);
    target.mDetailBText = Utils.findRequiredViewAsType(source, R.id.detail_b_text, "field 'mDetailBText'", TextView.class);
    target.mBLayout = Utils.findRequiredViewAsType(source, R.id.b_layout, "field 'mBLayout'", FrameLayout.class);
    target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
    target.mDetailCText = Utils.findRequiredViewAsType(source, R.id.detail_c_text, "field 'mDetailCText'", TextView.class);
    target.mCLayout = Utils.findRequiredViewAsType(source, R.id.c_layout, "field 'mCLayout'", FrameLayout.class);
    target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
    target.mDetailDText = Utils.findRequiredViewAsType(source, R.id.detail_d_text, "field 'mDetailDText'", TextView.class);
    target.mDLayout = Utils.findRequiredViewAsType(source, R.id.d_layout, "field 'mDLayout'", FrameLayout.class);
    target.mChoiceLayout = Utils.findRequiredViewAsType(source, R.id.choice_layout, "field 'mChoiceLayout'", LinearLayout.class);
    target.mIvQuestionPic = Utils.findRequiredViewAsType(source, R.id.iv_question_pic, "field 'mIvQuestionPic'", SimpleDraweeView.class);
    target.mPictureLayout = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'mPictureLayout'", FrameLayout.class);
    target.mSolitaireLast = Utils.findRequiredViewAsType(source, R.id.solitaire_last, "field 'mSolitaireLast'", TextView.class);
    target.mSolitaireNext = Utils.findRequiredViewAsType(source, R.id.solitaire_next, "field 'mSolitaireNext'", TextView.class);
    target.mSolitaireLayout = Utils.findRequiredViewAsType(source, R.id.solitaire_layout, "field 'mSolitaireLayout'", FrameLayout.class);
    target.mCompletion = Utils.findRequiredViewAsType(source, R.id.completion, "field 'mCompletion'", TextView.class);
    target.mOtherContent = Utils.findRequiredViewAsType(source, R.id.other_content, "field 'mOtherContent'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    // bg is bound last. Like share_bg, it both fills a field (mBg) and forwards its clicks to
    // target.onViewClicked.
    view = Utils.findRequiredView(source, R.id.bg, "field 'mBg' and method 'onViewClicked'");
    target.mBg = Utils.castView(view, R.id.bg, "field 'mBg'", FrameLayout.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of reaching the view fields below after they have been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mShareBg = null;
    target.mWechat = null;
    target.mMoments = null;
    target.mQq = null;
    target.mQzone = null;
    target.mTitleText = null;
    target.mTopicText = null;
    target.mTvA = null;
    target.mDetailAText = null;
    target.mALayout = null;
    target.mTvB = null;
    target.mDetailBText = null;
    target.mBLayout = null;
    target.mTvC = null;
    target.mDetailCText = null;
    target.mCLayout = null;
    target.mTvD = null;
    target.mDetailDText = null;
    target.mDLayout = null;
    target.mChoiceLayout = null;
    target.mIvQuestionPic = null;
    target.mPictureLayout = null;
    target.mSolitaireLast = null;
    target.mSolitaireNext = null;
    target.mSolitaireLayout = null;
    target.mCompletion = null;
    target.mOtherContent = null;
    target.mUserName = null;
    target.mBg = null;

    // Listeners are removed before the view references are dropped. Otherwise the views would keep
    // the anonymous listeners alive, and through them target.
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
