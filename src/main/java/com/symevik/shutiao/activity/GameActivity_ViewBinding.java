/*
 * Connects a GameActivity, or a subclass of it, to the views of a layout already inflated under
 * source, using ButterKnife helpers. The constructor looks up each required view by its R.id,
 * checks its type, and stores it in a field of target. Views that take taps also get a
 * DebouncingOnClickListener that forwards to a method on target. Each such view is also kept in
 * one of this object's private view fields, because unbind needs it again to detach the listener.
 * unbind nulls every field the constructor set on target, detaches and drops each kept view, and
 * then clears target, so a second call fails fast.
 */
package com.symevik.shutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Implements ButterKnife's Unbinder so the owner can hold one handle and release all bindings in
 * one call. The bound type is generic so a subclass of GameActivity can be passed. Every field
 * written here must be visible from this package, since the code assigns target's fields directly.
 */
public class GameActivity_ViewBinding<T extends GameActivity> implements Unbinder {
  /**
   * Set once in the constructor and cleared as the last step of unbind. A null value here is the
   * only signal unbind uses to detect that bindings were already released.
   */
  protected T target;

  /**
   * Holds the view found by R.id.setting_btn, which is the same object as target.mSettingBtn. Its
   * listener calls onMSettingBtnClicked. unbind uses this reference to detach that listener.
   */
  private View view2131297335;

  /**
   * Holds the share_btn view (target.mShareBtn), whose listener calls onMShareBtnClicked. The
   * binder keeps it only so unbind can remove that listener.
   */
  private View view2131297345;

  /**
   * Holds the input_mode_btn view (target.mInputModeBtn), which routes taps to
   * onMInputModeBtnClicked until unbind detaches the listener.
   */
  private View view2131296840;

  /**
   * Holds the gift_btn view (target.mGiftBtn), whose listener calls onMGiftBtnClicked. It is set
   * to null in unbind after its listener is removed.
   */
  private View view2131296730;

  /**
   * Holds the start_game_btn view (target.mStartGameBtn). Its handler is named onStartGameClicked,
   * which does not follow the onM...Clicked pattern of the buttons above.
   */
  private View view2131297392;

  /**
   * Holds the iv_red_head1 view (target.ivRedHead1). It is the first of twelve views whose taps
   * all go to onSeatClicked with the tapped view as the argument.
   */
  private View view2131296933;

  /**
   * Holds the iv_red_head2 view (target.ivRedHead2), which is wired to onSeatClicked like the
   * other seat views.
   */
  private View view2131296934;

  /**
   * Holds the iv_red_head3 view (target.ivRedHead3), which is also routed to onSeatClicked.
   */
  private View view2131296935;

  /**
   * Holds the iv_blue_head1 view (target.ivBlueHead1). The blue side shares onSeatClicked with the
   * red side, so the handler must tell them apart by the view it receives.
   */
  private View view2131296868;

  /**
   * Holds the iv_blue_head2 view (target.ivBlueHead2), which is routed to onSeatClicked.
   */
  private View view2131296869;

  /**
   * Holds the iv_blue_head3 view (target.ivBlueHead3), the last of the ivRed/ivBlue head views
   * routed to onSeatClicked.
   */
  private View view2131296870;

  /**
   * Holds the iv_gift_rose_left view (target.ivGiftRoseLeft). It is one of four views whose
   * listeners call onViewClicked with the tapped view.
   */
  private View view2131296903;

  /**
   * Holds the iv_gift_chalkhead_left view (target.ivGiftChalkheadLeft), which is routed to
   * onViewClicked.
   */
  private View view2131296900;

  /**
   * Holds the iv_gift_rose_right view (target.ivGiftRoseRight), which is routed to onViewClicked.
   */
  private View view2131296904;

  /**
   * Holds the iv_gift_chalkhead_right view (target.ivGiftChalkheadRight), the fourth view routed
   * to onViewClicked.
   */
  private View view2131296901;

  /**
   * Holds the a_layout view (target.mALayout). It is the first of four FrameLayouts whose taps go
   * to onAnswerClicked with the tapped layout.
   */
  private View view2131296279;

  /**
   * Holds the b_layout view (target.mBLayout), which is routed to onAnswerClicked.
   */
  private View view2131296359;

  /**
   * Holds the c_layout view (target.mCLayout), which is routed to onAnswerClicked.
   */
  private View view2131296435;

  /**
   * Holds the d_layout view (target.mDLayout), the last view routed to onAnswerClicked.
   */
  private View view2131296552;

  /**
   * Holds the more_btn view (target.mMoreBtn), a TextView rather than an image, whose listener
   * calls onMMoreBtnClicked.
   */
  private View view2131296783;

  /**
   * Holds the blue1 view (target.mBlue1). It is a second set of seat views that is also routed to
   * onSeatClicked, alongside the ivBlueHead views.
   */
  private View view2131297730;

  /**
   * Holds the blue2 view (target.mBlue2), which is routed to onSeatClicked.
   */
  private View view2131297731;

  /**
   * Holds the blue3 view (target.mBlue3), which is routed to onSeatClicked.
   */
  private View view2131297732;

  /**
   * Holds the red1 view (target.mRed1), which is routed to onSeatClicked.
   */
  private View view2131297723;

  /**
   * Holds the red2 view (target.mRed2), which is routed to onSeatClicked.
   */
  private View view2131297724;

  /**
   * Holds the red3 view (target.mRed3), the twelfth and last view routed to onSeatClicked.
   */
  private View view2131297725;

  /**
   * Holds the c1 view (target.mC1). It is the first of sixteen FrameLayouts, c1 through c16, whose
   * taps all go to onCategoryClicked with the tapped view.
   */
  private View view2131297749;

  /**
   * Holds the c2 view (target.mC2), which is routed to onCategoryClicked.
   */
  private View view2131297750;

  /**
   * Holds the c3 view (target.mC3), which is routed to onCategoryClicked.
   */
  private View view2131297751;

  /**
   * Holds the c4 view (target.mC4), which is routed to onCategoryClicked.
   */
  private View view2131297752;

  /**
   * Holds the c5 view (target.mC5), which is routed to onCategoryClicked.
   */
  private View view2131297753;

  /**
   * Holds the c6 view (target.mC6), which is routed to onCategoryClicked.
   */
  private View view2131297754;

  /**
   * Holds the c7 view (target.mC7), which is routed to onCategoryClicked.
   */
  private View view2131297755;

  /**
   * Holds the c8 view (target.mC8), which is routed to onCategoryClicked.
   */
  private View view2131297756;

  /**
   * Holds the c9 view (target.mC9), which is routed to onCategoryClicked.
   */
  private View view2131297757;

  /**
   * Holds the c10 view (target.mC10), which is routed to onCategoryClicked.
   */
  private View view2131297758;

  /**
   * Holds the c11 view (target.mC11), which is routed to onCategoryClicked.
   */
  private View view2131297759;

  /**
   * Holds the c12 view (target.mC12), which is routed to onCategoryClicked.
   */
  private View view2131297760;

  /**
   * Holds the c13 view (target.mC13), which is routed to onCategoryClicked.
   */
  private View view2131297761;

  /**
   * Holds the c14 view (target.mC14), which is routed to onCategoryClicked.
   */
  private View view2131297762;

  /**
   * Holds the c15 view (target.mC15), which is routed to onCategoryClicked.
   */
  private View view2131297763;

  /**
   * Holds the c16 view (target.mC16), the last of the views routed to onCategoryClicked. It is
   * also the last of the forty-two views that unbind detaches.
   */
  private View view2131297764;

  /**
   * Must run on the UI thread, after the layout under source has been inflated, because every
   * lookup searches source's view tree. Each id is required, so a missing or wrongly typed view
   * throws IllegalStateException partway through. In that case the fields bound before the failure
   * stay set on target, and no binder is returned to unbind them.
   */
  @UiThread
  public GameActivity_ViewBinding(final T target, View source) {
    // Stored first so that unbind can later reach the same object. The listeners below do not read
    // this field; they capture the final parameter instead.
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener. Each
    // value is copied into its own view field before the next lookup overwrites it.
    View view;
    // The description string is used only to build the exception message when the id is missing.
    // It names both the field and the method that depend on this view, so the error shows what
    // needs it.
    view = Utils.findRequiredView(source, R.id.setting_btn, "field 'mSettingBtn' and method 'onMSettingBtnClicked'");
    // castView checks that the found view is an ImageView, or a subclass of one. If the layout
    // declares another type under setting_btn, it throws IllegalStateException with the given
    // description.
    target.mSettingBtn = Utils.castView(view, R.id.setting_btn, "field 'mSettingBtn'", ImageView.class);
    // Kept on the binder because the target field alone would not be enough for unbind, which
    // nulls target's fields before it detaches the listeners.
    view2131297335 = view;
    // ButterKnife's DebouncingOnClickListener runs doClick only when no earlier debounced click is
    // still waiting to be re-enabled on the main thread. As a result, a second tap in quick
    // succession on this or any other bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the target captured from the constructor parameter, not this.target. Clearing
        // this.target in unbind therefore does not stop the call; only removing the listener does.
        target.onMSettingBtnClicked();
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one step. No listener is
    // attached here, so the binder keeps no reference for unbind to detach.
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.roomId, "field 'mRoomId'", TextView.class);
    // The share button follows the same four steps as the settings button: find, cast to
    // ImageView, keep the reference, and attach a debounced listener that calls a no-argument
    // handler.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'mShareBtn' and method 'onMShareBtnClicked'");
    target.mShareBtn = Utils.castView(view, R.id.share_btn, "field 'mShareBtn'", ImageView.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMShareBtnClicked();
      }
    });
    // Only the RecyclerView reference is bound here. No adapter or layout manager is attached at
    // this point.
    target.mChatRcv = Utils.findRequiredViewAsType(source, R.id.chat_rcv, "field 'mChatRcv'", RecyclerView.class);
    target.mBlackBoardLayout = Utils.findRequiredViewAsType(source, R.id.blackboard_layout, "field 'mBlackBoardLayout'", FrameLayout.class);
    // input_mode_btn follows the same four steps, and its handler, onMInputModeBtnClicked, takes
    // no argument.
    view = Utils.findRequiredView(source, R.id.input_mode_btn, "field 'mInputModeBtn' and method 'onMInputModeBtnClicked'");
    target.mInputModeBtn = Utils.castView(view, R.id.input_mode_btn, "field 'mInputModeBtn'", ImageView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMInputModeBtnClicked();
      }
    });
    // gift_btn follows the same four steps, and taps go to onMGiftBtnClicked.
    view = Utils.findRequiredView(source, R.id.gift_btn, "field 'mGiftBtn' and method 'onMGiftBtnClicked'");
    target.mGiftBtn = Utils.castView(view, R.id.gift_btn, "field 'mGiftBtn'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMGiftBtnClicked();
      }
    });
    // mStartGameAnim is bound without a listener. The tappable start view is start_game_btn, bound
    // next.
    target.mStartGameAnim = Utils.findRequiredViewAsType(source, R.id.start_game_anim, "field 'mStartGameAnim'", ImageView.class);
    // start_game_btn is cast to ImageView and its taps go to onStartGameClicked.
    view = Utils.findRequiredView(source, R.id.start_game_btn, "field 'mStartGameBtn' and method 'onStartGameClicked'");
    target.mStartGameBtn = Utils.castView(view, R.id.start_game_btn, "field 'mStartGameBtn'", ImageView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartGameClicked();
      }
    });
    // From here to mStartCountdown, the views are type-checked and assigned with no listener.
    // Their order matters only because it decides which fields are already set if a later lookup
    // throws.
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
    // The SVGAImageView type comes from the svgaplayer library. The cast fails if quick_answer is
    // declared as a plain ImageView in the layout.
    target.mQuickAnswer = Utils.findRequiredViewAsType(source, R.id.quick_answer, "field 'mQuickAnswer'", SVGAImageView.class);
    target.mVsAnim = Utils.findRequiredViewAsType(source, R.id.vs_anim, "field 'mVsAnim'", ImageView.class);
    target.mPreviewRedLayout = Utils.findRequiredViewAsType(source, R.id.preview_red_layout, "field 'mPreviewRedLayout'", FrameLayout.class);
    target.mPreviewBlueLayout = Utils.findRequiredViewAsType(source, R.id.preview_blue_layout, "field 'mPreviewBlueLayout'", FrameLayout.class);
    // The field name mGiftView does not match its id, svga_view. When editing the layout, go by
    // the id.
    target.mGiftView = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mGiftView'", SVGAImageView.class);
    target.mStartCountdown = Utils.findRequiredViewAsType(source, R.id.start_countdown, "field 'mStartCountdown'", ImageView.class);
    // Each of the following question views must be declared in the layout as exactly its widget
    // class or a subclass of it, or castView throws.
    target.choice_question_view = Utils.findRequiredViewAsType(source, R.id.choice_question_view, "field 'choice_question_view'", ChoiceQuestionView.class);
    target.complete_question_view = Utils.findRequiredViewAsType(source, R.id.complete_question_view, "field 'complete_question_view'", CompletionQuestionView.class);
    target.voice_question_view = Utils.findRequiredViewAsType(source, R.id.voice_question_view, "field 'voice_question_view'", VoiceQuestionView.class);
    target.unsupported_view = Utils.findRequiredViewAsType(source, R.id.unsupported_view, "field 'unsupported_view'", UnsupportedView.class);
    // The viewer_* and user_answer_* fields use snake_case names as declared in GameActivity. Each
    // is bound to the id with the same text.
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
    // The target field named content is bound to R.id.content as a FrameLayout. The lookup is made
    // under source like every other lookup here.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.mIvVoiceCorrect = Utils.findRequiredViewAsType(source, R.id.iv_voice_correct, "field 'mIvVoiceCorrect'", ImageView.class);
    target.ivRedHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg1, "field 'ivRedHeadBg1'", ImageView.class);
    // First of the seat views whose handler receives p0. Because twelve views share onSeatClicked,
    // the handler can only tell which seat was tapped from the view it is passed.
    view = Utils.findRequiredView(source, R.id.iv_red_head1, "field 'ivRedHead1' and method 'onSeatClicked'");
    target.ivRedHead1 = Utils.castView(view, R.id.iv_red_head1, "field 'ivRedHead1'", SimpleDraweeView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, which here is the same object as target.ivRedHead1.
        target.onSeatClicked(p0);
      }
    });
    // Each red seat is followed by five plain bindings for its mic, result, answering, head layout
    // and score views. These repeat for seats 2 and 3 with the suffixed ids.
    target.ivRedMic1 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic1, "field 'ivRedMic1'", ImageView.class);
    target.ivRedResult1 = Utils.findRequiredViewAsType(source, R.id.iv_red_result1, "field 'ivRedResult1'", ImageView.class);
    target.ivRedAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering1, "field 'ivRedAnswering1'", ImageView.class);
    target.rrRedHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout1, "field 'rrRedHeadLayout1'", RelativeLayout.class);
    target.tvRedScore1 = Utils.findRequiredViewAsType(source, R.id.tv_red_score1, "field 'tvRedScore1'", TextView.class);
    target.ivRedHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg2, "field 'ivRedHeadBg2'", ImageView.class);
    // The second red head is wired exactly like the first, using its own kept reference so unbind
    // can detach it separately.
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
    // The third red head completes the ivRedHead set. All three call the same onSeatClicked.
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
    // llRedTeam is bound after the three red seats and takes no listener.
    target.llRedTeam = Utils.findRequiredViewAsType(source, R.id.ll_red_team, "field 'llRedTeam'", LinearLayout.class);
    // The blue side mirrors the red side field for field: head background, clickable head, mic,
    // result, answering, layout and score, repeated for seats 1 to 3, then llBlueTeam.
    target.ivBlueHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg1, "field 'ivBlueHeadBg1'", ImageView.class);
    // The blue heads share onSeatClicked with the red heads, so both sides arrive at one method
    // distinguished only by the view passed in.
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
    // Four gift image views, rose and chalkhead on the left and right, each send their own view to
    // onViewClicked.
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
    // The gift layouts and gift text views around the clickable icons are plain bindings with no
    // listener.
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
    // rv_viewer is a second RecyclerView, separate from mChatRcv. Only the reference is bound.
    target.rv_viewer = Utils.findRequiredViewAsType(source, R.id.rv_viewer, "field 'rv_viewer'", RecyclerView.class);
    // mAnswerBtn is bound with no listener here, unlike the other image buttons above.
    target.mAnswerBtn = Utils.findRequiredViewAsType(source, R.id.answer_btn, "field 'mAnswerBtn'", ImageView.class);
    // This uses findRequiredView with no type check, so any view class declared under
    // svga_home_bg_bb2 is accepted, and the field sees it only as a View.
    target.svga_home_bg_bb2 = Utils.findRequiredView(source, R.id.svga_home_bg_bb2, "field 'svga_home_bg_bb2'");
    target.svga_home_bg_bb = Utils.findRequiredViewAsType(source, R.id.svga_home_bg_bb, "field 'svga_home_bg_bb'", SVGAImageView.class);
    // mTitleLayout is also bound as a plain View, so it is not tied to a particular layout class.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mInviteFriend = Utils.findRequiredViewAsType(source, R.id.invite_friend, "field 'mInviteFriend'", ImageView.class);
    // The video, music and opening question views are checked against their widget classes in the
    // same way as the question views bound earlier.
    target.video_question_view = Utils.findRequiredViewAsType(source, R.id.video_question_view, "field 'video_question_view'", VideoQuestionView.class);
    target.music_question_view = Utils.findRequiredViewAsType(source, R.id.music_question_view, "field 'music_question_view'", MusicQuestionView.class);
    target.opening_question_view = Utils.findRequiredViewAsType(source, R.id.opening_question_view, "field 'opening_question_view'", OpeningQuestionView.class);
    target.svga_open_level = Utils.findRequiredViewAsType(source, R.id.svga_open_level, "field 'svga_open_level'", SVGAImageView.class);
    // a_layout is the first of four FrameLayouts whose taps go to onAnswerClicked with the tapped
    // layout. The handler must branch on that view to know which of a, b, c or d was chosen.
    view = Utils.findRequiredView(source, R.id.a_layout, "field 'mALayout' and method 'onAnswerClicked'");
    target.mALayout = Utils.castView(view, R.id.a_layout, "field 'mALayout'", FrameLayout.class);
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_layout, "field 'mBLayout' and method 'onAnswerClicked'");
    target.mBLayout = Utils.castView(view, R.id.b_layout, "field 'mBLayout'", FrameLayout.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_layout, "field 'mCLayout' and method 'onAnswerClicked'");
    target.mCLayout = Utils.castView(view, R.id.c_layout, "field 'mCLayout'", FrameLayout.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.d_layout, "field 'mDLayout' and method 'onAnswerClicked'");
    target.mDLayout = Utils.castView(view, R.id.d_layout, "field 'mDLayout'", FrameLayout.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked(p0);
      }
    });
    // The head1 to head4 images are plain bindings with no listener.
    target.mHead1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'mHead1'", SimpleDraweeView.class);
    target.mHead2 = Utils.findRequiredViewAsType(source, R.id.head2, "field 'mHead2'", SimpleDraweeView.class);
    target.mHead3 = Utils.findRequiredViewAsType(source, R.id.head3, "field 'mHead3'", SimpleDraweeView.class);
    target.mHead4 = Utils.findRequiredViewAsType(source, R.id.head4, "field 'mHead4'", SimpleDraweeView.class);
    // more_btn is cast to TextView rather than ImageView. Changing it in the layout to an
    // image-only view would make castView throw.
    view = Utils.findRequiredView(source, R.id.more_btn, "field 'mMoreBtn' and method 'onMMoreBtnClicked'");
    target.mMoreBtn = Utils.castView(view, R.id.more_btn, "field 'mMoreBtn'", TextView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMMoreBtnClicked();
      }
    });
    // The a to d icons are plain ImageViews. Only the matching a to d layouts carry the
    // onAnswerClicked listener.
    target.mAIcon = Utils.findRequiredViewAsType(source, R.id.a_icon, "field 'mAIcon'", ImageView.class);
    target.mBIcon = Utils.findRequiredViewAsType(source, R.id.b_icon, "field 'mBIcon'", ImageView.class);
    target.mCIcon = Utils.findRequiredViewAsType(source, R.id.c_icon, "field 'mCIcon'", ImageView.class);
    target.mDIcon = Utils.findRequiredViewAsType(source, R.id.d_icon, "field 'mDIcon'", ImageView.class);
    // blue1 to blue3 and then red1 to red3 are a second set of seat views that also call
    // onSeatClicked. That handler therefore receives views from two different families.
    view = Utils.findRequiredView(source, R.id.blue1, "field 'mBlue1' and method 'onSeatClicked'");
    target.mBlue1 = Utils.castView(view, R.id.blue1, "field 'mBlue1'", SimpleDraweeView.class);
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue2, "field 'mBlue2' and method 'onSeatClicked'");
    target.mBlue2 = Utils.castView(view, R.id.blue2, "field 'mBlue2'", SimpleDraweeView.class);
    view2131297731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue3, "field 'mBlue3' and method 'onSeatClicked'");
    target.mBlue3 = Utils.castView(view, R.id.blue3, "field 'mBlue3'", SimpleDraweeView.class);
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    // The red set follows the blue set in the same pattern, each view with its own kept reference.
    view = Utils.findRequiredView(source, R.id.red1, "field 'mRed1' and method 'onSeatClicked'");
    target.mRed1 = Utils.castView(view, R.id.red1, "field 'mRed1'", SimpleDraweeView.class);
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red2, "field 'mRed2' and method 'onSeatClicked'");
    target.mRed2 = Utils.castView(view, R.id.red2, "field 'mRed2'", SimpleDraweeView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red3, "field 'mRed3' and method 'onSeatClicked'");
    target.mRed3 = Utils.castView(view, R.id.red3, "field 'mRed3'", SimpleDraweeView.class);
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    // mLuxun is bound as an ImageView with no listener.
    target.mLuxun = Utils.findRequiredViewAsType(source, R.id.luxun, "field 'mLuxun'", ImageView.class);
    target.mTeamRedLayout = Utils.findRequiredViewAsType(source, R.id.team_red_layout, "field 'mTeamRedLayout'", FrameLayout.class);
    target.mTeamBlueLayout = Utils.findRequiredViewAsType(source, R.id.team_blue_layout, "field 'mTeamBlueLayout'", FrameLayout.class);
    // Each of the a to d heads is paired with a headbg FrameLayout. All of them are plain
    // bindings.
    target.mAHead = Utils.findRequiredViewAsType(source, R.id.a_head, "field 'mAHead'", SimpleDraweeView.class);
    target.mAHeadbg = Utils.findRequiredViewAsType(source, R.id.a_headbg, "field 'mAHeadbg'", FrameLayout.class);
    target.mBHead = Utils.findRequiredViewAsType(source, R.id.b_head, "field 'mBHead'", SimpleDraweeView.class);
    target.mBHeadbg = Utils.findRequiredViewAsType(source, R.id.b_headbg, "field 'mBHeadbg'", FrameLayout.class);
    target.mCHead = Utils.findRequiredViewAsType(source, R.id.c_head, "field 'mCHead'", SimpleDraweeView.class);
    target.mCHeadbg = Utils.findRequiredViewAsType(source, R.id.c_headbg, "field 'mCHeadbg'", FrameLayout.class);
    target.mDHead = Utils.findRequiredViewAsType(source, R.id.d_head, "field 'mDHead'", SimpleDraweeView.class);
    target.mDHeadbg = Utils.findRequiredViewAsType(source, R.id.d_headbg, "field 'mDHeadbg'", FrameLayout.class);
    target.mChooseCategoryTimer = Utils.findRequiredViewAsType(source, R.id.choose_category_timer, "field 'mChooseCategoryTimer'", TextView.class);
    // The six answering images and the six rc frames below are plain bindings, numbered 1 to 6 by
    // id.
    target.mAnswering1 = Utils.findRequiredViewAsType(source, R.id.answering1, "field 'mAnswering1'", ImageView.class);
    target.mAnswering2 = Utils.findRequiredViewAsType(source, R.id.answering2, "field 'mAnswering2'", ImageView.class);
    target.mAnswering3 = Utils.findRequiredViewAsType(source, R.id.answering3, "field 'mAnswering3'", ImageView.class);
    target.mAnswering4 = Utils.findRequiredViewAsType(source, R.id.answering4, "field 'mAnswering4'", ImageView.class);
    target.mAnswering5 = Utils.findRequiredViewAsType(source, R.id.answering5, "field 'mAnswering5'", ImageView.class);
    target.mAnswering6 = Utils.findRequiredViewAsType(source, R.id.answering6, "field 'mAnswering6'", ImageView.class);
    target.mRc1 = Utils.findRequiredViewAsType(source, R.id.rc1, "field 'mRc1'", FrameLayout.class);
    target.mRc2 = Utils.findRequiredViewAsType(source, R.id.rc2, "field 'mRc2'", FrameLayout.class);
    target.mRc3 = Utils.findRequiredViewAsType(source, R.id.rc3, "field 'mRc3'", FrameLayout.class);
    target.mRc4 = Utils.findRequiredViewAsType(source, R.id.rc4, "field 'mRc4'", FrameLayout.class);
    target.mRc5 = Utils.findRequiredViewAsType(source, R.id.rc5, "field 'mRc5'", FrameLayout.class);
    target.mRc6 = Utils.findRequiredViewAsType(source, R.id.rc6, "field 'mRc6'", FrameLayout.class);
    target.mDetailAText = Utils.findRequiredViewAsType(source, R.id.detail_a_text, "field 'mDetailAText'", TextView.class);
    target.mDetailBText = Utils.findRequiredViewAsType(source, R.id.detail_b_text, "field 'mDetailBText'", TextView.class);
    target.mDetailCText = Utils.findRequiredViewAsType(source, R.id.detail_c_text, "field 'mDetailCText'", TextView.class);
    target.mDetailDText = Utils.findRequiredViewAsType(source, R.id.detail_d_text, "field 'mDetailDText'", TextView.class);
    // The three category-area layouts are plain bindings. The clickable children follow as c1 to
    // c16.
    target.mAllCatLayout = Utils.findRequiredViewAsType(source, R.id.all_cat_layout, "field 'mAllCatLayout'", FrameLayout.class);
    target.mSelectCatLayout = Utils.findRequiredViewAsType(source, R.id.select_cat_layout, "field 'mSelectCatLayout'", FrameLayout.class);
    target.mChooseCategoryLayout = Utils.findRequiredViewAsType(source, R.id.choose_category_layout, "field 'mChooseCategoryLayout'", FrameLayout.class);
    // c1 through c16 are each cast to FrameLayout and given a debounced listener that passes the
    // tapped view to onCategoryClicked. Sixteen views share that one method.
    view = Utils.findRequiredView(source, R.id.c1, "field 'mC1' and method 'onCategoryClicked'");
    target.mC1 = Utils.castView(view, R.id.c1, "field 'mC1'", FrameLayout.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c2, "field 'mC2' and method 'onCategoryClicked'");
    target.mC2 = Utils.castView(view, R.id.c2, "field 'mC2'", FrameLayout.class);
    view2131297750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c3, "field 'mC3' and method 'onCategoryClicked'");
    target.mC3 = Utils.castView(view, R.id.c3, "field 'mC3'", FrameLayout.class);
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c4, "field 'mC4' and method 'onCategoryClicked'");
    target.mC4 = Utils.castView(view, R.id.c4, "field 'mC4'", FrameLayout.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c5, "field 'mC5' and method 'onCategoryClicked'");
    target.mC5 = Utils.castView(view, R.id.c5, "field 'mC5'", FrameLayout.class);
    view2131297753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c6, "field 'mC6' and method 'onCategoryClicked'");
    target.mC6 = Utils.castView(view, R.id.c6, "field 'mC6'", FrameLayout.class);
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c7, "field 'mC7' and method 'onCategoryClicked'");
    target.mC7 = Utils.castView(view, R.id.c7, "field 'mC7'", FrameLayout.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c8, "field 'mC8' and method 'onCategoryClicked'");
    target.mC8 = Utils.castView(view, R.id.c8, "field 'mC8'", FrameLayout.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c9, "field 'mC9' and method 'onCategoryClicked'");
    target.mC9 = Utils.castView(view, R.id.c9, "field 'mC9'", FrameLayout.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    // From c10 on, the ids are two-digit, but each still maps to the field with the same number,
    // mC10 to mC16.
    view = Utils.findRequiredView(source, R.id.c10, "field 'mC10' and method 'onCategoryClicked'");
    target.mC10 = Utils.castView(view, R.id.c10, "field 'mC10'", FrameLayout.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c11, "field 'mC11' and method 'onCategoryClicked'");
    target.mC11 = Utils.castView(view, R.id.c11, "field 'mC11'", FrameLayout.class);
    view2131297759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c12, "field 'mC12' and method 'onCategoryClicked'");
    target.mC12 = Utils.castView(view, R.id.c12, "field 'mC12'", FrameLayout.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c13, "field 'mC13' and method 'onCategoryClicked'");
    target.mC13 = Utils.castView(view, R.id.c13, "field 'mC13'", FrameLayout.class);
    view2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c14, "field 'mC14' and method 'onCategoryClicked'");
    target.mC14 = Utils.castView(view, R.id.c14, "field 'mC14'", FrameLayout.class);
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c15, "field 'mC15' and method 'onCategoryClicked'");
    target.mC15 = Utils.castView(view, R.id.c15, "field 'mC15'", FrameLayout.class);
    view2131297763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    // c16 is the last view that gets a listener in this constructor. Every view field on the
    // binder has been set by this point.
    view = Utils.findRequiredView(source, R.id.c16, "field 'mC16' and method 'onCategoryClicked'");
    target.mC16 = Utils.castView(view, R.id.c16, "field 'mC16'", FrameLayout.class);
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked(p0);
      }
    });
    // The completion views are plain bindings. The EditText and the Button below get no listener
    // here.
    target.mCompletionLayout = Utils.findRequiredViewAsType(source, R.id.completion_layout, "field 'mCompletionLayout'", LinearLayout.class);
    target.mCompletionTopicText = Utils.findRequiredViewAsType(source, R.id.completion_topic_text, "field 'mCompletionTopicText'", TextView.class);
    target.mCompletionResultLayout = Utils.findRequiredViewAsType(source, R.id.completion_result_layout, "field 'mCompletionResultLayout'", FrameLayout.class);
    target.mCompletionContentText = Utils.findRequiredViewAsType(source, R.id.completion_content_text, "field 'mCompletionContentText'", TextView.class);
    target.mCompletionResultImg = Utils.findRequiredViewAsType(source, R.id.completion_result_img, "field 'mCompletionResultImg'", ImageView.class);
    target.mCompletionEditLayout = Utils.findRequiredViewAsType(source, R.id.completion_edit_layout, "field 'mCompletionEditLayout'", FrameLayout.class);
    target.mCompletionEdittext = Utils.findRequiredViewAsType(source, R.id.completion_edittext, "field 'mCompletionEdittext'", EditText.class);
    target.mCompletionConfirmBtn = Utils.findRequiredViewAsType(source, R.id.completion_confirm_btn, "field 'mCompletionConfirmBtn'", Button.class);
    // The field mCompleteCatImg is bound to the id cat_complete; the words appear in a different
    // order in the field name and the id.
    target.mCompleteCatImg = Utils.findRequiredViewAsType(source, R.id.cat_complete, "field 'mCompleteCatImg'", ImageView.class);
    // mRoomOwner and the six rc images are plain ImageView bindings.
    target.mRoomOwner = Utils.findRequiredViewAsType(source, R.id.room_owner, "field 'mRoomOwner'", ImageView.class);
    target.mRc1Img = Utils.findRequiredViewAsType(source, R.id.rc1_img, "field 'mRc1Img'", ImageView.class);
    target.mRc2Img = Utils.findRequiredViewAsType(source, R.id.rc2_img, "field 'mRc2Img'", ImageView.class);
    target.mRc3Img = Utils.findRequiredViewAsType(source, R.id.rc3_img, "field 'mRc3Img'", ImageView.class);
    target.mRc4Img = Utils.findRequiredViewAsType(source, R.id.rc4_img, "field 'mRc4Img'", ImageView.class);
    target.mRc5Img = Utils.findRequiredViewAsType(source, R.id.rc5_img, "field 'mRc5Img'", ImageView.class);
    target.mRc6Img = Utils.findRequiredViewAsType(source, R.id.rc6_img, "field 'mRc6Img'", ImageView.class);
    // The four head layouts are plain FrameLayout bindings.
    target.mHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.head_layout1, "field 'mHeadLayout1'", FrameLayout.class);
    target.mHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.head_layout2, "field 'mHeadLayout2'", FrameLayout.class);
    target.mHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.head_layout3, "field 'mHeadLayout3'", FrameLayout.class);
    target.mHeadLayout4 = Utils.findRequiredViewAsType(source, R.id.head_layout4, "field 'mHeadLayout4'", FrameLayout.class);
    target.mChoiceLayout = Utils.findRequiredViewAsType(source, R.id.choice_layout, "field 'mChoiceLayout'", LinearLayout.class);
    // If the constructor gets past this line, every required view was found and is of the right
    // type, so each field on target is non-null.
    target.mInputBtn = Utils.findRequiredViewAsType(source, R.id.input_btn, "field 'mInputBtn'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Read into a local once so the null check and all the field writes below use the same
    // reference.
    T target = this.target;
    // This throws on a second call, because the last line of this method sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All the view fields the constructor assigned on target are nulled, including the ones that
    // also carry listeners. Code in target that reads these fields after unbind gets null.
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
    // The question-view fields and the viewer and user_answer fields are cleared in the same order
    // they were bound.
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
    // The red and blue seat groups are cleared field by field, including each head view that also
    // has a kept reference on the binder.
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
    // The four gift views with listeners are nulled on target here. Their listeners are removed
    // only further down, through the binder's own references.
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
    // svga_home_bg_bb2 and mTitleLayout, which were bound as plain Views, are cleared like the
    // typed fields.
    target.svga_home_bg_bb2 = null;
    target.svga_home_bg_bb = null;
    target.mTitleLayout = null;
    target.mInviteFriend = null;
    target.video_question_view = null;
    target.music_question_view = null;
    target.opening_question_view = null;
    target.svga_open_level = null;
    target.mHead1 = null;
    target.mHead2 = null;
    target.mHead3 = null;
    target.mHead4 = null;
    target.mMoreBtn = null;
    // Here each icon is cleared next to its layout, which is a different order from the
    // constructor, which bound all four layouts before the icons. Order among these nulling steps
    // has no effect.
    target.mAIcon = null;
    target.mALayout = null;
    target.mBIcon = null;
    target.mBLayout = null;
    target.mCIcon = null;
    target.mCLayout = null;
    target.mDIcon = null;
    target.mDLayout = null;
    // The second set of seat fields, mBlue1 to mRed3, is nulled here. Their listeners are removed
    // further down.
    target.mBlue1 = null;
    target.mBlue2 = null;
    target.mBlue3 = null;
    target.mRed1 = null;
    target.mRed2 = null;
    target.mRed3 = null;
    target.mLuxun = null;
    target.mTeamRedLayout = null;
    target.mTeamBlueLayout = null;
    target.mAHead = null;
    target.mAHeadbg = null;
    target.mBHead = null;
    target.mBHeadbg = null;
    target.mCHead = null;
    target.mCHeadbg = null;
    target.mDHead = null;
    target.mDHeadbg = null;
    target.mChooseCategoryTimer = null;
    target.mAnswering1 = null;
    target.mAnswering2 = null;
    target.mAnswering3 = null;
    target.mAnswering4 = null;
    target.mAnswering5 = null;
    target.mAnswering6 = null;
    target.mRc1 = null;
    target.mRc2 = null;
    target.mRc3 = null;
    target.mRc4 = null;
    target.mRc5 = null;
    target.mRc6 = null;
    target.mDetailAText = null;
    target.mDetailBText = null;
    target.mDetailCText = null;
    target.mDetailDText = null;
    target.mAllCatLayout = null;
    target.mSelectCatLayout = null;
    target.mChooseCategoryLayout = null;
    // mC1 to mC16 are nulled on target. The matching listeners are still attached until the detach
    // block below runs.
    target.mC1 = null;
    target.mC2 = null;
    target.mC3 = null;
    target.mC4 = null;
    target.mC5 = null;
    target.mC6 = null;
    target.mC7 = null;
    target.mC8 = null;
    target.mC9 = null;
    target.mC10 = null;
    target.mC11 = null;
    target.mC12 = null;
    target.mC13 = null;
    target.mC14 = null;
    target.mC15 = null;
    target.mC16 = null;
    // The completion fields, mRoomOwner, the rc images and the head layouts are the last target
    // fields to be cleared.
    target.mCompletionLayout = null;
    target.mCompletionTopicText = null;
    target.mCompletionResultLayout = null;
    target.mCompletionContentText = null;
    target.mCompletionResultImg = null;
    target.mCompletionEditLayout = null;
    target.mCompletionEdittext = null;
    target.mCompletionConfirmBtn = null;
    target.mCompleteCatImg = null;
    target.mRoomOwner = null;
    target.mRc1Img = null;
    target.mRc2Img = null;
    target.mRc3Img = null;
    target.mRc4Img = null;
    target.mRc5Img = null;
    target.mRc6Img = null;
    target.mHeadLayout1 = null;
    target.mHeadLayout2 = null;
    target.mHeadLayout3 = null;
    target.mHeadLayout4 = null;
    target.mChoiceLayout = null;
    target.mInputBtn = null;

    // The listeners are detached through the binder's own references, because target's fields are
    // already null. Each listener captured target and would otherwise still call its handler if
    // its view were tapped after unbind.
    view2131297335.setOnClickListener(null);
    // Each reference is dropped right after its listener is removed, so the binder holds no view
    // once unbind returns.
    view2131297335 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    // The twelve seat views are detached one by one, starting with the ivRedHead references.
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
    // The four views routed to onViewClicked are detached here.
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    // The a to d layouts that call onAnswerClicked are detached, followed by more_btn.
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    // The second seat set, blue1 to red3, is detached in the same order its fields were declared.
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
    // The sixteen views routed to onCategoryClicked are detached from c1 to c16.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131297753.setOnClickListener(null);
    view2131297753 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131297759.setOnClickListener(null);
    view2131297759 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;

    // Cleared last, so the guard near the top throws if unbind is called again.
    this.target = null;
  }
}
