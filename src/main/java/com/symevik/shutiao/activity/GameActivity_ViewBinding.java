package com.symevik.shutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.symevik.shutiao.widget.CompletionQuestionView;
import com.symevik.shutiao.widget.MusicQuestionView;
import com.symevik.shutiao.widget.OpeningQuestionView;
import com.symevik.shutiao.widget.UnsupportedView;
import com.symevik.shutiao.widget.VideoQuestionView;
import com.symevik.shutiao.widget.VoiceQuestionView;

/**
 * Binds the views under a layout root to the fields of a GameActivity and routes their clicks to
 * its handler methods. unbind() undoes both. T may be any subclass of GameActivity, so one binding
 * serves subclasses that keep these fields.
 */
public class GameActivity_ViewBinding<T extends GameActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind(). unbind() checks it to refuse a second call,
   * so it must be cleared last.
   */
  protected T target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind() can detach that
   * listener. Views bound only as fields need no such slot.
   */
  private View view2131297335;

  private View view2131297345;

  private View view2131296840;

  private View view2131296730;

  private View view2131297392;

  private View view2131296933;

  private View view2131296934;

  private View view2131296935;

  private View view2131296868;

  private View view2131296869;

  private View view2131296870;

  private View view2131296903;

  private View view2131296900;

  private View view2131296904;

  private View view2131296901;

  private View view2131296279;

  private View view2131296359;

  private View view2131296435;

  private View view2131296552;

  /**
   * Must run on the main thread, like any work on Android views. Lookups run top to bottom. If one
   * throws, the fields and listeners already set stay on the target. No binding is returned in
   * that case, so unbind() can never clear them.
   */
  @UiThread
  public GameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that has both a field and a click handler, so each value is copied
    // into its own field before the next lookup overwrites it.
    View view;
    // Throws if the layout under source has no view with this id. The description string appears
    // in that error, so a missing id names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.setting_btn, "field 'mSettingBtn' and method 'onMSettingBtnClicked'");
    // Throws if the found view is not an ImageView. Changing the view class in the layout needs a
    // matching change to the field type here and in GameActivity.
    target.mSettingBtn = Utils.castView(view, R.id.setting_btn, "field 'mSettingBtn'", ImageView.class);
    // Needed so unbind() can detach the listener added on the next line.
    view2131297335 = view;
    // ButterKnife's debouncer shares one flag across every DebouncingOnClickListener. After a
    // click, any further click on any of these views is dropped until the view's next main-thread
    // message runs. Two fast taps on different buttons can therefore run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The listener captures the constructor's target parameter, not this.target. Clearing
      // this.target alone would not stop clicks reaching the activity, which is why unbind() also
      // removes each listener.
      @Override
      public void doClick(View p0) {
        target.onMSettingBtnClicked();
      }
    });
    // Lookup and type check in one step. There is no click handler, so no view reference is kept.
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.roomId, "field 'mRoomId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'mShareBtn' and method 'onMShareBtnClicked'");
    target.mShareBtn = Utils.castView(view, R.id.share_btn, "field 'mShareBtn'", ImageView.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMShareBtnClicked();
      }
    });
    target.mChatRcv = Utils.findRequiredViewAsType(source, R.id.chat_rcv, "field 'mChatRcv'", RecyclerView.class);
    target.mBlackBoardLayout = Utils.findRequiredViewAsType(source, R.id.blackboard_layout, "field 'mBlackBoardLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.input_mode_btn, "field 'mInputModeBtn' and method 'onMInputModeBtnClicked'");
    target.mInputModeBtn = Utils.castView(view, R.id.input_mode_btn, "field 'mInputModeBtn'", ImageView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMInputModeBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_btn, "field 'mGiftBtn' and method 'onMGiftBtnClicked'");
    target.mGiftBtn = Utils.castView(view, R.id.gift_btn, "field 'mGiftBtn'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMGiftBtnClicked();
      }
    });
    target.mStartGameAnim = Utils.findRequiredViewAsType(source, R.id.start_game_anim, "field 'mStartGameAnim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_game_btn, "field 'mStartGameBtn' and method 'onStartGameClicked'");
    target.mStartGameBtn = Utils.castView(view, R.id.start_game_btn, "field 'mStartGameBtn'", ImageView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartGameClicked();
      }
    });
    target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'mGameLayout'", FrameLayout.class);
    target.mStartGameLayout = Utils.findRequiredViewAsType(source, R.id.start_game_layout, "field 'mStartGameLayout'", LinearLayout.class);
    target.mRoundPreviewLayout = Utils.findRequiredViewAsType(source, R.id.round_preview_layout, "field 'mRoundPreviewLayout'", FrameLayout.class);
    target.mRedPointText = Utils.findRequiredViewAsType(source, R.id.red_point_text, "field 'mRedPointText'", TextView.class);
    target.mBluePointText = Utils.findRequiredViewAsType(source, R.id.blue_point_text, "field 'mBluePointText'", TextView.class);
    target.mAnswerTimer = Utils.findRequiredViewAsType(source, R.id.answer_timer, "field 'mAnswerTimer'", TextView.class);
    target.mRoundDetailLayout = Utils.findRequiredViewAsType(source, R.id.round_detail_layout, "field 'mRoundDetailLayout'", FrameLayout.class);
    target.mPreviewRoundTitle = Utils.findRequiredViewAsType(source, R.id.preview_round_title, "field 'mPreviewRoundTitle'", TextView.class);
    target.mPreviewRedIcon = Utils.findRequiredViewAsType(source, R.id.preview_red_icon, "field 'mPreviewRedIcon'", SimpleDraweeView.class);
    target.mPreviewBlueIcon = Utils.findRequiredViewAsType(source, R.id.preview_blue_icon, "field 'mPreviewBlueIcon'", SimpleDraweeView.class);
    target.mPreviewLineupText = Utils.findRequiredViewAsType(source, R.id.preview_lineup_text, "field 'mPreviewLineupText'", TextView.class);
    target.mDetailCategoryText = Utils.findRequiredViewAsType(source, R.id.detail_category_text, "field 'mDetailCategoryText'", TextView.class);
    target.mDetailRoundText = Utils.findRequiredViewAsType(source, R.id.detail_round_text, "field 'mDetailRoundText'", TextView.class);
    target.mDetailTopicText = Utils.findRequiredViewAsType(source, R.id.detail_topic_text, "field 'mDetailTopicText'", TextView.class);
    target.mQuickAnswer = Utils.findRequiredViewAsType(source, R.id.quick_answer, "field 'mQuickAnswer'", SVGAImageView.class);
    target.mVsAnim = Utils.findRequiredViewAsType(source, R.id.vs_anim, "field 'mVsAnim'", ImageView.class);
    target.mPreviewRedLayout = Utils.findRequiredViewAsType(source, R.id.preview_red_layout, "field 'mPreviewRedLayout'", FrameLayout.class);
    target.mPreviewBlueLayout = Utils.findRequiredViewAsType(source, R.id.preview_blue_layout, "field 'mPreviewBlueLayout'", FrameLayout.class);
    target.mGiftView = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mGiftView'", SVGAImageView.class);
    target.mStartCountdown = Utils.findRequiredViewAsType(source, R.id.start_countdown, "field 'mStartCountdown'", ImageView.class);
    target.choice_question_view = Utils.findRequiredViewAsType(source, R.id.choice_question_view, "field 'choice_question_view'", ChoiceQuestionView.class);
    target.complete_question_view = Utils.findRequiredViewAsType(source, R.id.complete_question_view, "field 'complete_question_view'", CompletionQuestionView.class);
    target.voice_question_view = Utils.findRequiredViewAsType(source, R.id.voice_question_view, "field 'voice_question_view'", VoiceQuestionView.class);
    target.unsupported_view = Utils.findRequiredViewAsType(source, R.id.unsupported_view, "field 'unsupported_view'", UnsupportedView.class);
    target.viewer_choice_answering_layout = Utils.findRequiredViewAsType(source, R.id.viewer_choice_answering_layout, "field 'viewer_choice_answering_layout'", FrameLayout.class);
    target.viewer_choice_user_bg1 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_bg1, "field 'viewer_choice_user_bg1'", FrameLayout.class);
    target.viewer_choice_user_bg2 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_bg2, "field 'viewer_choice_user_bg2'", FrameLayout.class);
    target.viewer_choice_user_head1 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_head1, "field 'viewer_choice_user_head1'", SimpleDraweeView.class);
    target.viewer_choice_user_head2 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_head2, "field 'viewer_choice_user_head2'", SimpleDraweeView.class);
    target.viewer_answering_layout = Utils.findRequiredViewAsType(source, R.id.viewer_answering_layout, "field 'viewer_answering_layout'", FrameLayout.class);
    target.viewer_answering_user_bg1 = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user_bg1, "field 'viewer_answering_user_bg1'", FrameLayout.class);
    target.viewer_answering_user_bg2 = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user_bg2, "field 'viewer_answering_user_bg2'", FrameLayout.class);
    target.viewer_answering_user1 = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user1, "field 'viewer_answering_user1'", SimpleDraweeView.class);
    target.viewer_answering_user2 = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user2, "field 'viewer_answering_user2'", SimpleDraweeView.class);
    target.user_answer_layout_left = Utils.findRequiredViewAsType(source, R.id.user_answer_layout_left, "field 'user_answer_layout_left'", FrameLayout.class);
    target.user_answer_head_left = Utils.findRequiredViewAsType(source, R.id.user_answer_head_left, "field 'user_answer_head_left'", SimpleDraweeView.class);
    target.user_answer_text_left = Utils.findRequiredViewAsType(source, R.id.user_answer_text_left, "field 'user_answer_text_left'", TextView.class);
    target.user_answer_layout_right = Utils.findRequiredViewAsType(source, R.id.user_answer_layout_right, "field 'user_answer_layout_right'", FrameLayout.class);
    target.user_answer_head_right = Utils.findRequiredViewAsType(source, R.id.user_answer_head_right, "field 'user_answer_head_right'", SimpleDraweeView.class);
    target.user_answer_text_right = Utils.findRequiredViewAsType(source, R.id.user_answer_text_right, "field 'user_answer_text_right'", TextView.class);
    target.mVoiceStateLayout = Utils.findRequiredViewAsType(source, R.id.voice_state_layout, "field 'mVoiceStateLayout'", LinearLayout.class);
    target.mVoiceBg = Utils.findRequiredViewAsType(source, R.id.voice_bg, "field 'mVoiceBg'", FrameLayout.class);
    target.mVoiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'mVoiceText'", TextView.class);
    target.mVoiceEntering = Utils.findRequiredViewAsType(source, R.id.voice_entering, "field 'mVoiceEntering'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.mIvVoiceCorrect = Utils.findRequiredViewAsType(source, R.id.iv_voice_correct, "field 'mIvVoiceCorrect'", ImageView.class);
    target.ivRedHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg1, "field 'ivRedHeadBg1'", ImageView.class);
    // All six seat heads, three red and three blue, share onSeatClicked. The handler gets the
    // clicked view and must tell the seats apart by that view, for example by its id. Adding a
    // seat needs a lookup, a kept view field and a listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.iv_red_head1, "field 'ivRedHead1' and method 'onSeatClicked'");
    target.ivRedHead1 = Utils.castView(view, R.id.iv_red_head1, "field 'ivRedHead1'", SimpleDraweeView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivRedMic1 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic1, "field 'ivRedMic1'", ImageView.class);
    target.ivRedResult1 = Utils.findRequiredViewAsType(source, R.id.iv_red_result1, "field 'ivRedResult1'", ImageView.class);
    target.ivRedAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering1, "field 'ivRedAnswering1'", ImageView.class);
    target.rrRedHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout1, "field 'rrRedHeadLayout1'", RelativeLayout.class);
    target.tvRedScore1 = Utils.findRequiredViewAsType(source, R.id.tv_red_score1, "field 'tvRedScore1'", TextView.class);
    target.ivRedHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg2, "field 'ivRedHeadBg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_red_head2, "field 'ivRedHead2' and method 'onSeatClicked'");
    target.ivRedHead2 = Utils.castView(view, R.id.iv_red_head2, "field 'ivRedHead2'", SimpleDraweeView.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivRedMic2 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic2, "field 'ivRedMic2'", ImageView.class);
    target.ivRedResult2 = Utils.findRequiredViewAsType(source, R.id.iv_red_result2, "field 'ivRedResult2'", ImageView.class);
    target.ivRedAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering2, "field 'ivRedAnswering2'", ImageView.class);
    target.rrRedHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout2, "field 'rrRedHeadLayout2'", RelativeLayout.class);
    target.tvRedScore2 = Utils.findRequiredViewAsType(source, R.id.tv_red_score2, "field 'tvRedScore2'", TextView.class);
    target.ivRedHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg3, "field 'ivRedHeadBg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_red_head3, "field 'ivRedHead3' and method 'onSeatClicked'");
    target.ivRedHead3 = Utils.castView(view, R.id.iv_red_head3, "field 'ivRedHead3'", SimpleDraweeView.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivRedMic3 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic3, "field 'ivRedMic3'", ImageView.class);
    target.ivRedResult3 = Utils.findRequiredViewAsType(source, R.id.iv_red_result3, "field 'ivRedResult3'", ImageView.class);
    target.ivRedAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering3, "field 'ivRedAnswering3'", ImageView.class);
    target.rrRedHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout3, "field 'rrRedHeadLayout3'", RelativeLayout.class);
    target.tvRedScore3 = Utils.findRequiredViewAsType(source, R.id.tv_red_score3, "field 'tvRedScore3'", TextView.class);
    target.llRedTeam = Utils.findRequiredViewAsType(source, R.id.ll_red_team, "field 'llRedTeam'", LinearLayout.class);
    target.ivBlueHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg1, "field 'ivBlueHeadBg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_blue_head1, "field 'ivBlueHead1' and method 'onSeatClicked'");
    target.ivBlueHead1 = Utils.castView(view, R.id.iv_blue_head1, "field 'ivBlueHead1'", SimpleDraweeView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivBlueMic1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic1, "field 'ivBlueMic1'", ImageView.class);
    target.ivBlueResult1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result1, "field 'ivBlueResult1'", ImageView.class);
    target.ivBlueAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering1, "field 'ivBlueAnswering1'", ImageView.class);
    target.rrBlueHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout1, "field 'rrBlueHeadLayout1'", RelativeLayout.class);
    target.tvBlueScore1 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score1, "field 'tvBlueScore1'", TextView.class);
    target.ivBlueHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg2, "field 'ivBlueHeadBg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_blue_head2, "field 'ivBlueHead2' and method 'onSeatClicked'");
    target.ivBlueHead2 = Utils.castView(view, R.id.iv_blue_head2, "field 'ivBlueHead2'", SimpleDraweeView.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivBlueMic2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic2, "field 'ivBlueMic2'", ImageView.class);
    target.ivBlueResult2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result2, "field 'ivBlueResult2'", ImageView.class);
    target.ivBlueAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering2, "field 'ivBlueAnswering2'", ImageView.class);
    target.rrBlueHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout2, "field 'rrBlueHeadLayout2'", RelativeLayout.class);
    target.tvBlueScore2 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score2, "field 'tvBlueScore2'", TextView.class);
    target.ivBlueHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg3, "field 'ivBlueHeadBg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_blue_head3, "field 'ivBlueHead3' and method 'onSeatClicked'");
    target.ivBlueHead3 = Utils.castView(view, R.id.iv_blue_head3, "field 'ivBlueHead3'", SimpleDraweeView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivBlueMic3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic3, "field 'ivBlueMic3'", ImageView.class);
    target.ivBlueResult3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result3, "field 'ivBlueResult3'", ImageView.class);
    target.ivBlueAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering3, "field 'ivBlueAnswering3'", ImageView.class);
    target.rrBlueHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout3, "field 'rrBlueHeadLayout3'", RelativeLayout.class);
    target.tvBlueScore3 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score3, "field 'tvBlueScore3'", TextView.class);
    target.llBlueTeam = Utils.findRequiredViewAsType(source, R.id.ll_blue_team, "field 'llBlueTeam'", LinearLayout.class);
    // The two rose views and the two chalkhead views share onViewClicked. The handler receives the
    // clicked view to tell left from right and rose from chalkhead.
    view = Utils.findRequiredView(source, R.id.iv_gift_rose_left, "field 'ivGiftRoseLeft' and method 'onViewClicked'");
    target.ivGiftRoseLeft = Utils.castView(view, R.id.iv_gift_rose_left, "field 'ivGiftRoseLeft'", ImageView.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_chalkhead_left, "field 'ivGiftChalkheadLeft' and method 'onViewClicked'");
    target.ivGiftChalkheadLeft = Utils.castView(view, R.id.iv_gift_chalkhead_left, "field 'ivGiftChalkheadLeft'", ImageView.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userGiftLayoutLeft = Utils.findRequiredViewAsType(source, R.id.user_gift_layout_left, "field 'userGiftLayoutLeft'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gift_rose_right, "field 'ivGiftRoseRight' and method 'onViewClicked'");
    target.ivGiftRoseRight = Utils.castView(view, R.id.iv_gift_rose_right, "field 'ivGiftRoseRight'", ImageView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_chalkhead_right, "field 'ivGiftChalkheadRight' and method 'onViewClicked'");
    target.ivGiftChalkheadRight = Utils.castView(view, R.id.iv_gift_chalkhead_right, "field 'ivGiftChalkheadRight'", ImageView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userGiftLayoutRight = Utils.findRequiredViewAsType(source, R.id.user_gift_layout_right, "field 'userGiftLayoutRight'", FrameLayout.class);
    target.tvGiftTextLeft = Utils.findRequiredViewAsType(source, R.id.tv_gift_text_left, "field 'tvGiftTextLeft'", TextView.class);
    target.tvGiftTextRight = Utils.findRequiredViewAsType(source, R.id.tv_gift_text_right, "field 'tvGiftTextRight'", TextView.class);
    target.rv_viewer = Utils.findRequiredViewAsType(source, R.id.rv_viewer, "field 'rv_viewer'", RecyclerView.class);
    target.mAnswerBtn = Utils.findRequiredViewAsType(source, R.id.answer_btn, "field 'mAnswerBtn'", ImageView.class);
    // No type check here, so the layout may use any view class for this id. Only View methods are
    // usable through the field without a cast.
    target.svga_home_bg_bb2 = Utils.findRequiredView(source, R.id.svga_home_bg_bb2, "field 'svga_home_bg_bb2'");
    target.svga_home_bg_bb = Utils.findRequiredViewAsType(source, R.id.svga_home_bg_bb, "field 'svga_home_bg_bb'", SVGAImageView.class);
    // Untyped like svga_home_bg_bb2: any view class in the layout satisfies this lookup.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mInviteFriend = Utils.findRequiredViewAsType(source, R.id.invite_friend, "field 'mInviteFriend'", ImageView.class);
    target.video_question_view = Utils.findRequiredViewAsType(source, R.id.video_question_view, "field 'video_question_view'", VideoQuestionView.class);
    target.music_question_view = Utils.findRequiredViewAsType(source, R.id.music_question_view, "field 'music_question_view'", MusicQuestionView.class);
    target.opening_question_view = Utils.findRequiredViewAsType(source, R.id.opening_question_view, "field 'opening_question_view'", OpeningQuestionView.class);
    target.svga_open_level = Utils.findRequiredViewAsType(source, R.id.svga_open_level, "field 'svga_open_level'", SVGAImageView.class);
    // Bound for its click only. GameActivity has no field for it, and the view is reachable
    // afterwards only through view2131296279, for unbind().
    view = Utils.findRequiredView(source, R.id.a_layout, "method 'onAnswerClicked'");
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four answer layouts call onAnswerClicked with the view that was tapped. The handler
        // must read the chosen option from that view, since the method itself carries no option.
        target.onAnswerClicked(p0);
      }
    });
    // Same pattern as a_layout: click only, kept solely for listener removal.
    view = Utils.findRequiredView(source, R.id.b_layout, "method 'onAnswerClicked'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_layout, "method 'onAnswerClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.d_layout, "method 'onAnswerClicked'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners below stay set. Any
   * code in GameActivity that touches these fields after unbind() will find null.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied into a local so the null check and the clearing below work on one value while
    // this.target is still set.
    T target = this.target;
    // A second call fails here instead of failing later with a NullPointerException on an already
    // cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases every view the target held, in the same set that the constructor filled. A field
    // added to the constructor without a line here keeps its view after unbinding.
    target.mSettingBtn = null;
    target.mRoomId = null;
    target.mShareBtn = null;
    target.mChatRcv = null;
    target.mBlackBoardLayout = null;
    target.mInputModeBtn = null;
    target.mGiftBtn = null;
    target.mStartGameAnim = null;
    target.mStartGameBtn = null;
    target.mGameLayout = null;
    target.mStartGameLayout = null;
    target.mRoundPreviewLayout = null;
    target.mRedPointText = null;
    target.mBluePointText = null;
    target.mAnswerTimer = null;
    target.mRoundDetailLayout = null;
    target.mPreviewRoundTitle = null;
    target.mPreviewRedIcon = null;
    target.mPreviewBlueIcon = null;
    target.mPreviewLineupText = null;
    target.mDetailCategoryText = null;
    target.mDetailRoundText = null;
    target.mDetailTopicText = null;
    target.mQuickAnswer = null;
    target.mVsAnim = null;
    target.mPreviewRedLayout = null;
    target.mPreviewBlueLayout = null;
    target.mGiftView = null;
    target.mStartCountdown = null;
    target.choice_question_view = null;
    target.complete_question_view = null;
    target.voice_question_view = null;
    target.unsupported_view = null;
    target.viewer_choice_answering_layout = null;
    target.viewer_choice_user_bg1 = null;
    target.viewer_choice_user_bg2 = null;
    target.viewer_choice_user_head1 = null;
    target.viewer_choice_user_head2 = null;
    target.viewer_answering_layout = null;
    target.viewer_answering_user_bg1 = null;
    target.viewer_answering_user_bg2 = null;
    target.viewer_answering_user1 = null;
    target.viewer_answering_user2 = null;
    target.user_answer_layout_left = null;
    target.user_answer_head_left = null;
    target.user_answer_text_left = null;
    target.user_answer_layout_right = null;
    target.user_answer_head_right = null;
    target.user_answer_text_right = null;
    target.mVoiceStateLayout = null;
    target.mVoiceBg = null;
    target.mVoiceText = null;
    target.mVoiceEntering = null;
    target.content = null;
    target.mIvVoiceCorrect = null;
    target.ivRedHeadBg1 = null;
    target.ivRedHead1 = null;
    target.ivRedMic1 = null;
    target.ivRedResult1 = null;
    target.ivRedAnswering1 = null;
    target.rrRedHeadLayout1 = null;
    target.tvRedScore1 = null;
    target.ivRedHeadBg2 = null;
    target.ivRedHead2 = null;
    target.ivRedMic2 = null;
    target.ivRedResult2 = null;
    target.ivRedAnswering2 = null;
    target.rrRedHeadLayout2 = null;
    target.tvRedScore2 = null;
    target.ivRedHeadBg3 = null;
    target.ivRedHead3 = null;
    target.ivRedMic3 = null;
    target.ivRedResult3 = null;
    target.ivRedAnswering3 = null;
    target.rrRedHeadLayout3 = null;
    target.tvRedScore3 = null;
    target.llRedTeam = null;
    target.ivBlueHeadBg1 = null;
    target.ivBlueHead1 = null;
    target.ivBlueMic1 = null;
    target.ivBlueResult1 = null;
    target.ivBlueAnswering1 = null;
    target.rrBlueHeadLayout1 = null;
    target.tvBlueScore1 = null;
    target.ivBlueHeadBg2 = null;
    target.ivBlueHead2 = null;
    target.ivBlueMic2 = null;
    target.ivBlueResult2 = null;
    target.ivBlueAnswering2 = null;
    target.rrBlueHeadLayout2 = null;
    target.tvBlueScore2 = null;
    target.ivBlueHeadBg3 = null;
    target.ivBlueHead3 = null;
    target.ivBlueMic3 = null;
    target.ivBlueResult3 = null;
    target.ivBlueAnswering3 = null;
    target.rrBlueHeadLayout3 = null;
    target.tvBlueScore3 = null;
    target.llBlueTeam = null;
    target.ivGiftRoseLeft = null;
    target.ivGiftChalkheadLeft = null;
    target.userGiftLayoutLeft = null;
    target.ivGiftRoseRight = null;
    target.ivGiftChalkheadRight = null;
    target.userGiftLayoutRight = null;
    target.tvGiftTextLeft = null;
    target.tvGiftTextRight = null;
    target.rv_viewer = null;
    target.mAnswerBtn = null;
    target.svga_home_bg_bb2 = null;
    target.svga_home_bg_bb = null;
    target.mTitleLayout = null;
    target.mInviteFriend = null;
    target.video_question_view = null;
    target.music_question_view = null;
    target.opening_question_view = null;
    target.svga_open_level = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and with them
    // the captured activity. Each field is then nulled. These fields are all non-null here,
    // because the constructor either set every one or threw.
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;

    // Done last so that a throw above leaves target set. The guard at the top then still tells
    // "never cleared" from "already cleared".
    this.target = null;
  }
}
