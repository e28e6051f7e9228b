/*
 * Connects a SoloGameActivity to the views of its inflated layout. The constructor looks up each
 * required view under the given source root by id, checks it against the widget type the activity
 * field expects, and stores it in that field. For 21 of those views it also installs a debouncing
 * click listener that forwards to one of three activity methods: onViewClicked, onSeatClicked or
 * onAnswerClicked. The private view fields keep those 21 clickable views so unbind can later
 * detach their listeners. unbind reverses the constructor by nulling each activity field it set,
 * removing each stored listener and dropping the target, so binding is a one-shot
 * construct-then-unbind pair.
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
 * Generic over the activity type so a subclass of SoloGameActivity can be bound by this same
 * class; every field it writes must be reachable on T.
 */
public class SoloGameActivity_ViewBinding<T extends SoloGameActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind uses its null value to detect
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * Kept from the setting_btn lookup only so unbind can clear its click listener. Like every view
   * field below, it is assigned once in the constructor and set back to null in unbind.
   */
  private View view2131297335;

  /**
   * Seat view iv_head1, whose clicks go to onSeatClicked.
   */
  private View view2131296905;

  /**
   * Seat view iv_head2, routed to onSeatClicked.
   */
  private View view2131296906;

  /**
   * Seat view iv_head3, routed to onSeatClicked.
   */
  private View view2131296907;

  /**
   * Seat view iv_head4, routed to onSeatClicked.
   */
  private View view2131296908;

  /**
   * Seat view iv_head5, routed to onSeatClicked.
   */
  private View view2131296909;

  /**
   * Seat view iv_head6, routed to onSeatClicked.
   */
  private View view2131296910;

  /**
   * Answer option a_layout, routed to onAnswerClicked.
   */
  private View view2131296279;

  /**
   * Answer option b_layout, routed to onAnswerClicked.
   */
  private View view2131296359;

  /**
   * Answer option c_layout, routed to onAnswerClicked.
   */
  private View view2131296435;

  /**
   * Answer option d_layout, routed to onAnswerClicked.
   */
  private View view2131296552;

  /**
   * Seat view p1_head, routed to onSeatClicked, the same handler as the iv_head seats.
   */
  private View view2131297983;

  /**
   * Seat view p2_head, routed to onSeatClicked.
   */
  private View view2131297986;

  /**
   * Holds p4_head, not p3_head; the p-seat fields follow the order the constructor binds them in,
   * and p3 is bound last.
   */
  private View view2131297992;

  /**
   * Seat view p5_head, routed to onSeatClicked.
   */
  private View view2131297995;

  /**
   * Seat view p6_head, routed to onSeatClicked.
   */
  private View view2131297998;

  /**
   * Seat view p3_head, bound after choice_layout and routed to onSeatClicked.
   */
  private View view2131297989;

  /**
   * Holds more_btn, a TextView whose clicks go to onViewClicked.
   */
  private View view2131296783;

  /**
   * Holds input_mode_btn, routed to onViewClicked.
   */
  private View view2131296840;

  /**
   * Holds share_btn, routed to onViewClicked.
   */
  private View view2131297345;

  /**
   * Holds gift_btn, routed to onViewClicked.
   */
  private View view2131296730;

  /**
   * Must run on the main thread after the layout containing all these ids is in place under
   * source. Any lookup that fails throws from Butter Knife's Utils, and the description string
   * naming the field is carried into that error message. The constructor stops at that point,
   * leaving earlier fields set and later ones untouched.
   */
  @UiThread
  public SoloGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view, so the same local holds the raw View between the required
    // lookup, the typed cast and the listener registration.
    View view;
    // findRequiredViewAsType both finds the view by id and casts it. A missing id or a view of
    // another class fails here instead of surfacing later as a null or a ClassCastException inside
    // the activity.
    target.mOutsideCircle = Utils.findRequiredViewAsType(source, R.id.outside_circle, "field 'mOutsideCircle'", FrameLayout.class);
    target.mInsideCircle = Utils.findRequiredViewAsType(source, R.id.inside_circle, "field 'mInsideCircle'", FrameLayout.class);
    target.mM1Head = Utils.findRequiredViewAsType(source, R.id.m1_head, "field 'mM1Head'", SimpleDraweeView.class);
    target.mM1Layout = Utils.findRequiredViewAsType(source, R.id.m1_layout, "field 'mM1Layout'", FrameLayout.class);
    target.mM2Head = Utils.findRequiredViewAsType(source, R.id.m2_head, "field 'mM2Head'", SimpleDraweeView.class);
    target.mM2Layout = Utils.findRequiredViewAsType(source, R.id.m2_layout, "field 'mM2Layout'", FrameLayout.class);
    target.mM3Head = Utils.findRequiredViewAsType(source, R.id.m3_head, "field 'mM3Head'", SimpleDraweeView.class);
    target.mM3Layout = Utils.findRequiredViewAsType(source, R.id.m3_layout, "field 'mM3Layout'", FrameLayout.class);
    target.mM4Head = Utils.findRequiredViewAsType(source, R.id.m4_head, "field 'mM4Head'", SimpleDraweeView.class);
    target.mM4Layout = Utils.findRequiredViewAsType(source, R.id.m4_layout, "field 'mM4Layout'", FrameLayout.class);
    target.mM5Head = Utils.findRequiredViewAsType(source, R.id.m5_head, "field 'mM5Head'", SimpleDraweeView.class);
    target.mM5Layout = Utils.findRequiredViewAsType(source, R.id.m5_layout, "field 'mM5Layout'", FrameLayout.class);
    // Unlike the m1 to m5 heads, this one has no matching layout field here.
    target.mMyHead = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'mMyHead'", SimpleDraweeView.class);
    target.mAlready = Utils.findRequiredViewAsType(source, R.id.already, "field 'mAlready'", ImageView.class);
    target.mMatching = Utils.findRequiredViewAsType(source, R.id.matching, "field 'mMatching'", ImageView.class);
    // Clickable views are looked up in two steps, the untyped view first and then castView,
    // because the raw View is also needed for the stored field and the listener.
    view = Utils.findRequiredView(source, R.id.setting_btn, "field 'mSettingBtn' and method 'onViewClicked'");
    target.mSettingBtn = Utils.castView(view, R.id.setting_btn, "field 'mSettingBtn'", ImageView.class);
    // Stored so unbind can remove this listener; without it the button would keep a listener that
    // captures the target activity.
    view2131297335 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // further clicks on any of these views are dropped until the main thread re-enables the flag,
    // so near-simultaneous taps on two buttons produce one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity receives the clicked view as its argument. Since setting, share, input
        // mode, gift and more buttons all call this one method, that view is the only thing
        // telling the calls apart.
        target.onViewClicked(p0);
      }
    });
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.roomId, "field 'mRoomId'", TextView.class);
    // Bound like the setting button and sharing the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'mShareBtn' and method 'onViewClicked'");
    target.mShareBtn = Utils.castView(view, R.id.share_btn, "field 'mShareBtn'", ImageView.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chat list is bound as a RecyclerView; attaching an adapter or layout manager is left to
    // the activity.
    target.mChatRcv = Utils.findRequiredViewAsType(source, R.id.chat_rcv, "field 'mChatRcv'", RecyclerView.class);
    target.mStartGameAnim = Utils.findRequiredViewAsType(source, R.id.start_game_anim, "field 'mStartGameAnim'", ImageView.class);
    target.mStartGameLayout = Utils.findRequiredViewAsType(source, R.id.start_game_layout, "field 'mStartGameLayout'", LinearLayout.class);
    target.mDetailCategoryText = Utils.findRequiredViewAsType(source, R.id.detail_category_text, "field 'mDetailCategoryText'", TextView.class);
    target.mDetailRoundText = Utils.findRequiredViewAsType(source, R.id.detail_round_text, "field 'mDetailRoundText'", TextView.class);
    target.mDetailTopicText = Utils.findRequiredViewAsType(source, R.id.detail_topic_text, "field 'mDetailTopicText'", TextView.class);
    target.mRoundDetailLayout = Utils.findRequiredViewAsType(source, R.id.round_detail_layout, "field 'mRoundDetailLayout'", FrameLayout.class);
    target.mBlackBoardLayout = Utils.findRequiredViewAsType(source, R.id.black_board_layout, "field 'mBlackBoardLayout'", FrameLayout.class);
    target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'mGameLayout'", FrameLayout.class);
    // input_mode_btn joins the onViewClicked group; its stored reference is the field declared
    // third from the end.
    view = Utils.findRequiredView(source, R.id.input_mode_btn, "field 'mInputModeBtn' and method 'onViewClicked'");
    target.mInputModeBtn = Utils.castView(view, R.id.input_mode_btn, "field 'mInputModeBtn'", ImageView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gift_btn is the last onViewClicked view bound before the seat and answer groups.
    view = Utils.findRequiredView(source, R.id.gift_btn, "field 'mGiftBtn' and method 'onViewClicked'");
    target.mGiftBtn = Utils.castView(view, R.id.gift_btn, "field 'mGiftBtn'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMatchLayout = Utils.findRequiredViewAsType(source, R.id.match_layout, "field 'mMatchLayout'", FrameLayout.class);
    target.mGamingLayout = Utils.findRequiredViewAsType(source, R.id.gaming_layout, "field 'mGamingLayout'", FrameLayout.class);
    target.mStartCountdown = Utils.findRequiredViewAsType(source, R.id.start_countdown, "field 'mStartCountdown'", ImageView.class);
    // back_btn is bound without a click listener here, so any click handling for it has to be set
    // up by the activity itself.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    // The view id svga_view lands in the field mGiftView; the field name and the id name differ,
    // so searches by one will not find the other.
    target.mGiftView = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mGiftView'", SVGAImageView.class);
    target.mVoiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'mVoiceText'", TextView.class);
    target.mVoiceEntering = Utils.findRequiredViewAsType(source, R.id.voice_entering, "field 'mVoiceEntering'", LinearLayout.class);
    target.mVoiceBg = Utils.findRequiredViewAsType(source, R.id.voice_bg, "field 'mVoiceBg'", FrameLayout.class);
    target.mVoiceStateLayout = Utils.findRequiredViewAsType(source, R.id.voice_state_layout, "field 'mVoiceStateLayout'", LinearLayout.class);
    // The ids end in 1 while the field names do not, so only the first viewer answering slot is
    // bound here.
    target.mViewerAnsweringUser = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user1, "field 'mViewerAnsweringUser'", SimpleDraweeView.class);
    target.mViewerAnsweringUserBg = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user_bg1, "field 'mViewerAnsweringUserBg'", FrameLayout.class);
    target.mViewerAnsweringLayout = Utils.findRequiredViewAsType(source, R.id.viewer_answering_layout, "field 'mViewerAnsweringLayout'", FrameLayout.class);
    target.mQuickAnswer = Utils.findRequiredViewAsType(source, R.id.quick_answer, "field 'mQuickAnswer'", SVGAImageView.class);
    target.mViewerChoiceAnsweringLayout = Utils.findRequiredViewAsType(source, R.id.viewer_choice_answering_layout, "field 'mViewerChoiceAnsweringLayout'", FrameLayout.class);
    target.mUserAnswerHead = Utils.findRequiredViewAsType(source, R.id.user_answer_head, "field 'mUserAnswerHead'", SimpleDraweeView.class);
    target.mUserAnswerText = Utils.findRequiredViewAsType(source, R.id.user_answer_text, "field 'mUserAnswerText'", TextView.class);
    target.mUserAnswerLayout = Utils.findRequiredViewAsType(source, R.id.user_answer_layout, "field 'mUserAnswerLayout'", FrameLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
    // This one is bound with findRequiredView and no type, so the activity field receives a plain
    // View and is not checked against any widget class.
    target.svga_home_bg_bb2 = Utils.findRequiredView(source, R.id.svga_home_bg_bb2, "field 'svga_home_bg_bb2'");
    target.svga_home_bg_bb = Utils.findRequiredViewAsType(source, R.id.svga_home_bg_bb, "field 'svga_home_bg_bb'", SVGAImageView.class);
    // One field per question kind; each id must resolve to its custom widget class or binding
    // fails at this point.
    target.choice_question_view = Utils.findRequiredViewAsType(source, R.id.choice_question_view, "field 'choice_question_view'", ChoiceQuestionView.class);
    target.complete_question_view = Utils.findRequiredViewAsType(source, R.id.complete_question_view, "field 'complete_question_view'", CompletionQuestionView.class);
    target.voice_question_view = Utils.findRequiredViewAsType(source, R.id.voice_question_view, "field 'voice_question_view'", VoiceQuestionView.class);
    target.music_question_view = Utils.findRequiredViewAsType(source, R.id.music_question_view, "field 'music_question_view'", MusicQuestionView.class);
    target.video_question_view = Utils.findRequiredViewAsType(source, R.id.video_question_view, "field 'video_question_view'", VideoQuestionView.class);
    // The fallback view is bound alongside the question views and must exist in the same layout.
    target.unsupported_view = Utils.findRequiredViewAsType(source, R.id.unsupported_view, "field 'unsupported_view'", UnsupportedView.class);
    target.mViewerChoiceUserHead1 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_head1, "field 'mViewerChoiceUserHead1'", SimpleDraweeView.class);
    target.mViewerChoiceUserBg1 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_bg1, "field 'mViewerChoiceUserBg1'", FrameLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    target.mBigCircle = Utils.findRequiredViewAsType(source, R.id.big_circle, "field 'mBigCircle'", ImageView.class);
    target.mLittleCircle = Utils.findRequiredViewAsType(source, R.id.little_circle, "field 'mLittleCircle'", ImageView.class);
    target.mIvVoiceCorrect = Utils.findRequiredViewAsType(source, R.id.iv_voice_correct, "field 'mIvVoiceCorrect'", ImageView.class);
    target.mAnswerBtn = Utils.findRequiredViewAsType(source, R.id.answer_btn, "field 'mAnswerBtn'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", FrameLayout.class);
    // rv_viewer is a second RecyclerView besides the chat list, bound with no adapter.
    target.rv_viewer = Utils.findRequiredViewAsType(source, R.id.rv_viewer, "field 'rv_viewer'", RecyclerView.class);
    target.ivHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg1, "field 'ivHeadBg1'", ImageView.class);
    // The first of six iv_head seats. Each seat block binds a background, a clickable head, mic,
    // result and answering icons, a RelativeLayout wrapper and a score text, in that order.
    view = Utils.findRequiredView(source, R.id.iv_head1, "field 'ivHead1' and method 'onSeatClicked'");
    target.ivHead1 = Utils.castView(view, R.id.iv_head1, "field 'ivHead1'", SimpleDraweeView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve seat heads funnel into onSeatClicked, so the activity tells seats apart only
        // by the view passed in.
        target.onSeatClicked(p0);
      }
    });
    target.ivMic1 = Utils.findRequiredViewAsType(source, R.id.iv_mic1, "field 'ivMic1'", ImageView.class);
    target.ivResult1 = Utils.findRequiredViewAsType(source, R.id.iv_result1, "field 'ivResult1'", ImageView.class);
    target.ivAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_answering1, "field 'ivAnswering1'", ImageView.class);
    target.rrHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout1, "field 'rrHeadLayout1'", RelativeLayout.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.ivHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg2, "field 'ivHeadBg2'", ImageView.class);
    // Same block as seat 1 with index 2; ids and fields pair by the trailing digit.
    view = Utils.findRequiredView(source, R.id.iv_head2, "field 'ivHead2' and method 'onSeatClicked'");
    target.ivHead2 = Utils.castView(view, R.id.iv_head2, "field 'ivHead2'", SimpleDraweeView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivMic2 = Utils.findRequiredViewAsType(source, R.id.iv_mic2, "field 'ivMic2'", ImageView.class);
    target.ivResult2 = Utils.findRequiredViewAsType(source, R.id.iv_result2, "field 'ivResult2'", ImageView.class);
    target.ivAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_answering2, "field 'ivAnswering2'", ImageView.class);
    target.rrHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout2, "field 'rrHeadLayout2'", RelativeLayout.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.ivHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg3, "field 'ivHeadBg3'", ImageView.class);
    // Same block as seat 1 with index 3.
    view = Utils.findRequiredView(source, R.id.iv_head3, "field 'ivHead3' and method 'onSeatClicked'");
    target.ivHead3 = Utils.castView(view, R.id.iv_head3, "field 'ivHead3'", SimpleDraweeView.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivMic3 = Utils.findRequiredViewAsType(source, R.id.iv_mic3, "field 'ivMic3'", ImageView.class);
    target.ivResult3 = Utils.findRequiredViewAsType(source, R.id.iv_result3, "field 'ivResult3'", ImageView.class);
    target.ivAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_answering3, "field 'ivAnswering3'", ImageView.class);
    target.rrHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout3, "field 'rrHeadLayout3'", RelativeLayout.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
    target.ivHeadBg4 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg4, "field 'ivHeadBg4'", ImageView.class);
    // Same block as seat 1 with index 4.
    view = Utils.findRequiredView(source, R.id.iv_head4, "field 'ivHead4' and method 'onSeatClicked'");
    target.ivHead4 = Utils.castView(view, R.id.iv_head4, "field 'ivHead4'", SimpleDraweeView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivMic4 = Utils.findRequiredViewAsType(source, R.id.iv_mic4, "field 'ivMic4'", ImageView.class);
    target.ivResult4 = Utils.findRequiredViewAsType(source, R.id.iv_result4, "field 'ivResult4'", ImageView.class);
    target.ivAnswering4 = Utils.findRequiredViewAsType(source, R.id.iv_answering4, "field 'ivAnswering4'", ImageView.class);
    target.rrHeadLayout4 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout4, "field 'rrHeadLayout4'", RelativeLayout.class);
    target.tvScore4 = Utils.findRequiredViewAsType(source, R.id.tv_score4, "field 'tvScore4'", TextView.class);
    target.ivHeadBg5 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg5, "field 'ivHeadBg5'", ImageView.class);
    // Same block as seat 1 with index 5.
    view = Utils.findRequiredView(source, R.id.iv_head5, "field 'ivHead5' and method 'onSeatClicked'");
    target.ivHead5 = Utils.castView(view, R.id.iv_head5, "field 'ivHead5'", SimpleDraweeView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivMic5 = Utils.findRequiredViewAsType(source, R.id.iv_mic5, "field 'ivMic5'", ImageView.class);
    target.ivResult5 = Utils.findRequiredViewAsType(source, R.id.iv_result5, "field 'ivResult5'", ImageView.class);
    target.ivAnswering5 = Utils.findRequiredViewAsType(source, R.id.iv_answering5, "field 'ivAnswering5'", ImageView.class);
    target.rrHeadLayout5 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout5, "field 'rrHeadLayout5'", RelativeLayout.class);
    target.tvScore5 = Utils.findRequiredViewAsType(source, R.id.tv_score5, "field 'tvScore5'", TextView.class);
    target.ivHeadBg6 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg6, "field 'ivHeadBg6'", ImageView.class);
    // Same block as seat 1 with index 6, the last of the iv_head seats.
    view = Utils.findRequiredView(source, R.id.iv_head6, "field 'ivHead6' and method 'onSeatClicked'");
    target.ivHead6 = Utils.castView(view, R.id.iv_head6, "field 'ivHead6'", SimpleDraweeView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.ivMic6 = Utils.findRequiredViewAsType(source, R.id.iv_mic6, "field 'ivMic6'", ImageView.class);
    target.ivResult6 = Utils.findRequiredViewAsType(source, R.id.iv_result6, "field 'ivResult6'", ImageView.class);
    target.ivAnswering6 = Utils.findRequiredViewAsType(source, R.id.iv_answering6, "field 'ivAnswering6'", ImageView.class);
    target.rrHeadLayout6 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout6, "field 'rrHeadLayout6'", RelativeLayout.class);
    target.tvScore6 = Utils.findRequiredViewAsType(source, R.id.tv_score6, "field 'tvScore6'", TextView.class);
    // Gift icons and the gift text are plain views with no listeners.
    target.ivGiftRose = Utils.findRequiredViewAsType(source, R.id.iv_gift_rose, "field 'ivGiftRose'", ImageView.class);
    target.ivGiftChalkhead = Utils.findRequiredViewAsType(source, R.id.iv_gift_chalkhead, "field 'ivGiftChalkhead'", ImageView.class);
    target.userGiftLayout = Utils.findRequiredViewAsType(source, R.id.user_gift_layout, "field 'userGiftLayout'", FrameLayout.class);
    target.tv_gift_text = Utils.findRequiredViewAsType(source, R.id.tv_gift_text, "field 'tv_gift_text'", TextView.class);
    target.opening_question_view = Utils.findRequiredViewAsType(source, R.id.opening_question_view, "field 'opening_question_view'", OpeningQuestionView.class);
    // A second SVGA animation view besides svga_home_bg_bb and the gift view.
    target.svga_open_level = Utils.findRequiredViewAsType(source, R.id.svga_open_level, "field 'svga_open_level'", SVGAImageView.class);
    // The four option layouts a to d are the only views routed to onAnswerClicked; their texts and
    // icons are bound later as separate fields.
    view = Utils.findRequiredView(source, R.id.a_layout, "field 'mALayout' and method 'onAnswerClicked'");
    target.mALayout = Utils.castView(view, R.id.a_layout, "field 'mALayout'", FrameLayout.class);
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Which option was chosen reaches the activity only through the view argument.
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
    // The p-seat group binds a clickable head, a point Button and a result image per seat. The
    // order runs 1, 2, 4, 5, 6 and then 3 after choice_layout, and the stored-view fields and
    // unbind follow that order.
    view = Utils.findRequiredView(source, R.id.p1_head, "field 'mP1Head' and method 'onSeatClicked'");
    target.mP1Head = Utils.castView(view, R.id.p1_head, "field 'mP1Head'", SimpleDraweeView.class);
    view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    // The point indicator is a Button, so the activity field must be typed Button or a compatible
    // type.
    target.mP1Point = Utils.findRequiredViewAsType(source, R.id.p1_point, "field 'mP1Point'", Button.class);
    target.mP1Result = Utils.findRequiredViewAsType(source, R.id.p1_result, "field 'mP1Result'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.p2_head, "field 'mP2Head' and method 'onSeatClicked'");
    target.mP2Head = Utils.castView(view, R.id.p2_head, "field 'mP2Head'", SimpleDraweeView.class);
    view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.mP2Point = Utils.findRequiredViewAsType(source, R.id.p2_point, "field 'mP2Point'", Button.class);
    target.mP2Result = Utils.findRequiredViewAsType(source, R.id.p2_result, "field 'mP2Result'", ImageView.class);
    // p4 is bound before p3; moving these blocks only reorders lookups and does not change which
    // field each id reaches.
    view = Utils.findRequiredView(source, R.id.p4_head, "field 'mP4Head' and method 'onSeatClicked'");
    target.mP4Head = Utils.castView(view, R.id.p4_head, "field 'mP4Head'", SimpleDraweeView.class);
    view2131297992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.mP4Point = Utils.findRequiredViewAsType(source, R.id.p4_point, "field 'mP4Point'", Button.class);
    target.mP4Result = Utils.findRequiredViewAsType(source, R.id.p4_result, "field 'mP4Result'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.p5_head, "field 'mP5Head' and method 'onSeatClicked'");
    target.mP5Head = Utils.castView(view, R.id.p5_head, "field 'mP5Head'", SimpleDraweeView.class);
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.mP5Point = Utils.findRequiredViewAsType(source, R.id.p5_point, "field 'mP5Point'", Button.class);
    target.mP5Result = Utils.findRequiredViewAsType(source, R.id.p5_result, "field 'mP5Result'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.p6_head, "field 'mP6Head' and method 'onSeatClicked'");
    target.mP6Head = Utils.castView(view, R.id.p6_head, "field 'mP6Head'", SimpleDraweeView.class);
    view2131297998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.mP6Point = Utils.findRequiredViewAsType(source, R.id.p6_point, "field 'mP6Point'", Button.class);
    target.mP6Result = Utils.findRequiredViewAsType(source, R.id.p6_result, "field 'mP6Result'", ImageView.class);
    // choice_layout sits between the p6 and p3 blocks; it is a LinearLayout, which the activity
    // field type must accept.
    target.mChoiceLayout = Utils.findRequiredViewAsType(source, R.id.choice_layout, "field 'mChoiceLayout'", LinearLayout.class);
    // p3_head is the last seat bound; its reference goes into the field declared just before the
    // onViewClicked group.
    view = Utils.findRequiredView(source, R.id.p3_head, "field 'mP3Head' and method 'onSeatClicked'");
    target.mP3Head = Utils.castView(view, R.id.p3_head, "field 'mP3Head'", SimpleDraweeView.class);
    view2131297989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeatClicked(p0);
      }
    });
    target.mP3Point = Utils.findRequiredViewAsType(source, R.id.p3_point, "field 'mP3Point'", Button.class);
    target.mP3Result = Utils.findRequiredViewAsType(source, R.id.p3_result, "field 'mP3Result'", ImageView.class);
    // From here the constructor binds the texts and icons for options a to d, whose clickable
    // parents were bound earlier.
    target.mAnswerTimer = Utils.findRequiredViewAsType(source, R.id.answer_timer, "field 'mAnswerTimer'", TextView.class);
    target.mDetailAText = Utils.findRequiredViewAsType(source, R.id.detail_a_text, "field 'mDetailAText'", TextView.class);
    target.mAIcon = Utils.findRequiredViewAsType(source, R.id.a_icon, "field 'mAIcon'", ImageView.class);
    target.mDetailBText = Utils.findRequiredViewAsType(source, R.id.detail_b_text, "field 'mDetailBText'", TextView.class);
    target.mBIcon = Utils.findRequiredViewAsType(source, R.id.b_icon, "field 'mBIcon'", ImageView.class);
    target.mDetailCText = Utils.findRequiredViewAsType(source, R.id.detail_c_text, "field 'mDetailCText'", TextView.class);
    target.mCIcon = Utils.findRequiredViewAsType(source, R.id.c_icon, "field 'mCIcon'", ImageView.class);
    target.mDetailDText = Utils.findRequiredViewAsType(source, R.id.detail_d_text, "field 'mDetailDText'", TextView.class);
    target.mDIcon = Utils.findRequiredViewAsType(source, R.id.d_icon, "field 'mDIcon'", ImageView.class);
    // The completion block binds its layout, topic text, edit area, confirm button, edit text and
    // result views; none of them get listeners here.
    target.mCompletionLayout = Utils.findRequiredViewAsType(source, R.id.completion_layout, "field 'mCompletionLayout'", LinearLayout.class);
    target.mCompletionTopicText = Utils.findRequiredViewAsType(source, R.id.completion_topic_text, "field 'mCompletionTopicText'", TextView.class);
    target.mCompletionEditLayout = Utils.findRequiredViewAsType(source, R.id.completion_edit_layout, "field 'mCompletionEditLayout'", FrameLayout.class);
    // The confirm button has no listener in this binding, so its clicks must be wired elsewhere.
    target.mCompletionConfirmBtn = Utils.findRequiredViewAsType(source, R.id.completion_confirm_btn, "field 'mCompletionConfirmBtn'", Button.class);
    target.mCompletionEdittext = Utils.findRequiredViewAsType(source, R.id.completion_edittext, "field 'mCompletionEdittext'", EditText.class);
    target.mCompletionResultLayout = Utils.findRequiredViewAsType(source, R.id.completion_result_layout, "field 'mCompletionResultLayout'", FrameLayout.class);
    target.mCompletionContentText = Utils.findRequiredViewAsType(source, R.id.completion_content_text, "field 'mCompletionContentText'", TextView.class);
    target.mCompletionResultImg = Utils.findRequiredViewAsType(source, R.id.completion_result_img, "field 'mCompletionResultImg'", ImageView.class);
    // input_btn is bound as a Button with no listener, unlike input_mode_btn.
    target.mInputBtn = Utils.findRequiredViewAsType(source, R.id.input_btn, "field 'mInputBtn'", Button.class);
    // Four head layouts with four matching head images follow; unlike the seat groups, none of
    // them is clickable here.
    target.mHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.head_layout1, "field 'mHeadLayout1'", FrameLayout.class);
    target.mHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.head_layout2, "field 'mHeadLayout2'", FrameLayout.class);
    target.mHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.head_layout3, "field 'mHeadLayout3'", FrameLayout.class);
    target.mHeadLayout4 = Utils.findRequiredViewAsType(source, R.id.head_layout4, "field 'mHeadLayout4'", FrameLayout.class);
    target.mHead1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'mHead1'", SimpleDraweeView.class);
    target.mHead2 = Utils.findRequiredViewAsType(source, R.id.head2, "field 'mHead2'", SimpleDraweeView.class);
    target.mHead3 = Utils.findRequiredViewAsType(source, R.id.head3, "field 'mHead3'", SimpleDraweeView.class);
    target.mHead4 = Utils.findRequiredViewAsType(source, R.id.head4, "field 'mHead4'", SimpleDraweeView.class);
    // more_btn is cast to TextView rather than ImageView, yet it still joins the onViewClicked
    // group.
    view = Utils.findRequiredView(source, R.id.more_btn, "field 'mMoreBtn' and method 'onViewClicked'");
    target.mMoreBtn = Utils.castView(view, R.id.more_btn, "field 'mMoreBtn'", TextView.class);
    view2131296783 = view;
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
    // A local copy keeps the null check and the clearing on one value.
    T target = this.target;
    // Calling unbind a second time fails here, because the last step below nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each activity field the constructor set is nulled so the activity stops holding views of a
    // layout that is being torn down; any later use of one of them by the activity yields a
    // NullPointerException.
    target.mOutsideCircle = null;
    target.mInsideCircle = null;
    target.mM1Head = null;
    target.mM1Layout = null;
    target.mM2Head = null;
    target.mM2Layout = null;
    target.mM3Head = null;
    target.mM3Layout = null;
    target.mM4Head = null;
    target.mM4Layout = null;
    target.mM5Head = null;
    target.mM5Layout = null;
    target.mMyHead = null;
    target.mAlready = null;
    target.mMatching = null;
    target.mSettingBtn = null;
    target.mRoomId = null;
    target.mShareBtn = null;
    target.mChatRcv = null;
    target.mStartGameAnim = null;
    target.mStartGameLayout = null;
    target.mDetailCategoryText = null;
    target.mDetailRoundText = null;
    target.mDetailTopicText = null;
    target.mRoundDetailLayout = null;
    target.mBlackBoardLayout = null;
    target.mGameLayout = null;
    target.mInputModeBtn = null;
    target.mGiftBtn = null;
    target.mMatchLayout = null;
    target.mGamingLayout = null;
    target.mStartCountdown = null;
    target.mBackBtn = null;
    target.mGiftView = null;
    target.mVoiceText = null;
    target.mVoiceEntering = null;
    target.mVoiceBg = null;
    target.mVoiceStateLayout = null;
    target.mViewerAnsweringUser = null;
    target.mViewerAnsweringUserBg = null;
    target.mViewerAnsweringLayout = null;
    target.mQuickAnswer = null;
    target.mViewerChoiceAnsweringLayout = null;
    target.mUserAnswerHead = null;
    target.mUserAnswerText = null;
    target.mUserAnswerLayout = null;
    target.tvCountDown = null;
    // This untyped view field is cleared like the typed ones.
    target.svga_home_bg_bb2 = null;
    target.svga_home_bg_bb = null;
    target.choice_question_view = null;
    target.complete_question_view = null;
    target.voice_question_view = null;
    target.music_question_view = null;
    target.video_question_view = null;
    target.unsupported_view = null;
    target.mViewerChoiceUserHead1 = null;
    target.mViewerChoiceUserBg1 = null;
    target.mContent = null;
    target.mBigCircle = null;
    target.mLittleCircle = null;
    target.mIvVoiceCorrect = null;
    target.mAnswerBtn = null;
    target.mRoot = null;
    target.rv_viewer = null;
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
    target.ivGiftRose = null;
    target.ivGiftChalkhead = null;
    target.userGiftLayout = null;
    target.tv_gift_text = null;
    target.opening_question_view = null;
    target.svga_open_level = null;
    // The p-seat fields are cleared in the same 1, 2, 4, 5, 6, 3 order they were bound in.
    target.mP1Head = null;
    target.mP1Point = null;
    target.mP1Result = null;
    target.mP2Head = null;
    target.mP2Point = null;
    target.mP2Result = null;
    target.mP4Head = null;
    target.mP4Point = null;
    target.mP4Result = null;
    target.mP5Head = null;
    target.mP5Point = null;
    target.mP5Result = null;
    target.mP6Head = null;
    target.mP6Point = null;
    target.mP6Result = null;
    target.mChoiceLayout = null;
    target.mP3Head = null;
    target.mP3Point = null;
    target.mP3Result = null;
    target.mAnswerTimer = null;
    target.mDetailAText = null;
    target.mAIcon = null;
    // Each option's clickable layout is cleared next to its text and icon, not in the order the
    // constructor bound them.
    target.mALayout = null;
    target.mDetailBText = null;
    target.mBIcon = null;
    target.mBLayout = null;
    target.mDetailCText = null;
    target.mCIcon = null;
    target.mCLayout = null;
    target.mDetailDText = null;
    target.mDIcon = null;
    target.mDLayout = null;
    target.mCompletionLayout = null;
    target.mCompletionTopicText = null;
    target.mCompletionEditLayout = null;
    target.mCompletionConfirmBtn = null;
    target.mCompletionEdittext = null;
    target.mCompletionResultLayout = null;
    target.mCompletionContentText = null;
    target.mCompletionResultImg = null;
    target.mInputBtn = null;
    target.mHeadLayout1 = null;
    target.mHeadLayout2 = null;
    target.mHeadLayout3 = null;
    target.mHeadLayout4 = null;
    target.mHead1 = null;
    target.mHead2 = null;
    target.mHead3 = null;
    target.mHead4 = null;
    target.mMoreBtn = null;

    // Each stored clickable view gets its listener removed before its reference is dropped.
    // Without this, the view would still hold an anonymous listener capturing target, and a click
    // arriving after unbind would call into the activity.
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    // The six iv_head seats are detached in sequence.
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    // The four answer option layouts are detached next.
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    // The p-seat heads follow, in the same 1, 2, 4, 5, 6, 3 order as binding.
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
    view2131297986.setOnClickListener(null);
    view2131297986 = null;
    view2131297992.setOnClickListener(null);
    view2131297992 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131297998.setOnClickListener(null);
    view2131297998 = null;
    view2131297989.setOnClickListener(null);
    view2131297989 = null;
    // The onViewClicked views come last here, so this order differs from the constructor's, which
    // does not affect the result.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;

    // Clearing the target last marks the binding as used up, so the check at the top rejects any
    // further unbind.
    this.target = null;
  }
}
