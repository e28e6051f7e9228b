/*
 * Connects a GroupGameFragment's view fields to the views of an already inflated hierarchy, and
 * later releases them. The constructor takes the fragment and a root view, looks up each view by
 * its R.id and stores it directly in a field of the fragment. The fragment holds the view
 * references; this object keeps only the fragment. unbind reverses the work by nulling those same
 * fields and then its own target, so a second unbind fails at once. The constructor must run
 * before the fragment touches any of these fields, and unbind only once the fragment no longer
 * needs them.
 */
package com.symevik.shutiao.fragment;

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
 * Implements butterknife's Unbinder so the holder can release the bindings through that interface.
 * The type bound lets one binder serve GroupGameFragment or any subclass of it, since every field
 * it writes is reached through T.
 */
public class GroupGameFragment_ViewBinding<T extends GroupGameFragment> implements Unbinder {
  /**
   * The fragment whose fields were filled in. It is set once in the constructor and set to null by
   * unbind, which treats the null as the sign that the bindings are already cleared. It is
   * protected so a subclass binder extending this one can reach it.
   */
  protected T target;

  /**
   * Must run on the main thread because it reads from the view hierarchy. source has to contain
   * every id below; otherwise the lookup for the first absent id throws and the constructor never
   * completes.
   */
  @UiThread
  public GroupGameFragment_ViewBinding(T target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields already assigned stay set on
    // the fragment, and the throwing constructor hands back no binder that could clear them.
    this.target = target;

    // Each lookup finds the view by id under source, checks that it is of the given class and
    // casts it. When the id is absent or the type differs, the library throws an
    // IllegalStateException whose message includes the quoted description, for example "field
    // 'mSettingBtn'", which names the field to check. The fields are written directly, so they
    // must not be private in GroupGameFragment.
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", ImageView.class);
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.roomId, "field 'mRoomId'", TextView.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'mShareBtn'", ImageView.class);
    // This is the support-library RecyclerView, so the layout must use the android.support.v7
    // class for this id. A RecyclerView from another package is a different class and fails the
    // type check.
    target.mChatRcv = Utils.findRequiredViewAsType(source, R.id.chat_rcv, "field 'mChatRcv'", RecyclerView.class);
    target.mBlackBoardLayout = Utils.findRequiredViewAsType(source, R.id.black_board_layout, "field 'mBlackBoardLayout'", FrameLayout.class);
    target.mInputModeBtn = Utils.findRequiredViewAsType(source, R.id.input_mode_btn, "field 'mInputModeBtn'", ImageView.class);
    target.mGiftBtn = Utils.findRequiredViewAsType(source, R.id.gift_btn, "field 'mGiftBtn'", ImageView.class);
    target.mStartGameAnim = Utils.findRequiredViewAsType(source, R.id.start_game_anim, "field 'mStartGameAnim'", ImageView.class);
    target.mStartGameBtn = Utils.findRequiredViewAsType(source, R.id.start_game_btn, "field 'mStartGameBtn'", ImageView.class);
    target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'mGameLayout'", FrameLayout.class);
    target.mStartGameLayout = Utils.findRequiredViewAsType(source, R.id.start_game_layout, "field 'mStartGameLayout'", LinearLayout.class);
    target.mRoundPreviewLayout = Utils.findRequiredViewAsType(source, R.id.round_preview_layout, "field 'mRoundPreviewLayout'", FrameLayout.class);
    // These two point texts are bound separately from the per-slot score texts further down, so
    // each field has its own id and its own lookup.
    target.mRedPointText = Utils.findRequiredViewAsType(source, R.id.red_point_text, "field 'mRedPointText'", TextView.class);
    target.mBluePointText = Utils.findRequiredViewAsType(source, R.id.blue_point_text, "field 'mBluePointText'", TextView.class);
    target.mAnswerTimer = Utils.findRequiredViewAsType(source, R.id.answer_timer, "field 'mAnswerTimer'", TextView.class);
    target.mRoundDetailLayout = Utils.findRequiredViewAsType(source, R.id.round_detail_layout, "field 'mRoundDetailLayout'", FrameLayout.class);
    target.mPreviewRoundTitle = Utils.findRequiredViewAsType(source, R.id.preview_round_title, "field 'mPreviewRoundTitle'", TextView.class);
    // SimpleDraweeView is Fresco's image view, and the layout element for this id must be that
    // class or a subclass of it for the cast check to pass.
    target.mPreviewRedIcon = Utils.findRequiredViewAsType(source, R.id.preview_red_icon, "field 'mPreviewRedIcon'", SimpleDraweeView.class);
    target.mPreviewBlueIcon = Utils.findRequiredViewAsType(source, R.id.preview_blue_icon, "field 'mPreviewBlueIcon'", SimpleDraweeView.class);
    target.mPreviewLineupText = Utils.findRequiredViewAsType(source, R.id.preview_lineup_text, "field 'mPreviewLineupText'", TextView.class);
    target.mDetailCategoryText = Utils.findRequiredViewAsType(source, R.id.detail_category_text, "field 'mDetailCategoryText'", TextView.class);
    target.mDetailRoundText = Utils.findRequiredViewAsType(source, R.id.detail_round_text, "field 'mDetailRoundText'", TextView.class);
    target.mDetailTopicText = Utils.findRequiredViewAsType(source, R.id.detail_topic_text, "field 'mDetailTopicText'", TextView.class);
    // SVGAImageView comes from the SVGA player library. This lookup only binds the view; nothing
    // in this class starts or stops its animation.
    target.mQuickAnswer = Utils.findRequiredViewAsType(source, R.id.quick_answer, "field 'mQuickAnswer'", SVGAImageView.class);
    target.mVsAnim = Utils.findRequiredViewAsType(source, R.id.vs_anim, "field 'mVsAnim'", ImageView.class);
    target.mPreviewRedLayout = Utils.findRequiredViewAsType(source, R.id.preview_red_layout, "field 'mPreviewRedLayout'", FrameLayout.class);
    target.mPreviewBlueLayout = Utils.findRequiredViewAsType(source, R.id.preview_blue_layout, "field 'mPreviewBlueLayout'", FrameLayout.class);
    // The field name and the id differ here: the view with id svga_view fills mGiftView. Renaming
    // either side means changing this line to match, and an error from this lookup names "field
    // 'mGiftView'" rather than the id.
    target.mGiftView = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mGiftView'", SVGAImageView.class);
    target.mStartCountdown = Utils.findRequiredViewAsType(source, R.id.start_countdown, "field 'mStartCountdown'", ImageView.class);
    // The question widgets are the app's own view classes. Each must appear in the layout as
    // exactly that class or a subclass, or the cast check fails when binding.
    target.choice_question_view = Utils.findRequiredViewAsType(source, R.id.choice_question_view, "field 'choice_question_view'", ChoiceQuestionView.class);
    target.complete_question_view = Utils.findRequiredViewAsType(source, R.id.complete_question_view, "field 'complete_question_view'", CompletionQuestionView.class);
    target.voice_question_view = Utils.findRequiredViewAsType(source, R.id.voice_question_view, "field 'voice_question_view'", VoiceQuestionView.class);
    target.unsupported_view = Utils.findRequiredViewAsType(source, R.id.unsupported_view, "field 'unsupported_view'", UnsupportedView.class);
    // Each viewer group binds a container, two FrameLayout backgrounds and two SimpleDraweeView
    // heads, numbered 1 and 2 in their ids. All are required lookups, so the layout must keep both
    // numbered slots.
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
    // The left and right answer areas each bind a container, a SimpleDraweeView head and a
    // TextView. Both sides are required, so a layout that drops either side fails here.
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
    // The field named content is bound to R.id.content from this app's R, not
    // android.R.id.content, so it points to a view inside the given hierarchy.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.mIvVoiceCorrect = Utils.findRequiredViewAsType(source, R.id.iv_voice_correct, "field 'mIvVoiceCorrect'", ImageView.class);
    // Three red slots follow, numbered 1 to 3. Each slot has seven views: a head background, the
    // head image, mic, result and answering icons, a RelativeLayout and a score text.
    target.ivRedHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg1, "field 'ivRedHeadBg1'", ImageView.class);
    target.ivRedHead1 = Utils.findRequiredViewAsType(source, R.id.iv_red_head1, "field 'ivRedHead1'", SimpleDraweeView.class);
    target.ivRedMic1 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic1, "field 'ivRedMic1'", ImageView.class);
    target.ivRedResult1 = Utils.findRequiredViewAsType(source, R.id.iv_red_result1, "field 'ivRedResult1'", ImageView.class);
    target.ivRedAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering1, "field 'ivRedAnswering1'", ImageView.class);
    target.rrRedHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout1, "field 'rrRedHeadLayout1'", RelativeLayout.class);
    target.tvRedScore1 = Utils.findRequiredViewAsType(source, R.id.tv_red_score1, "field 'tvRedScore1'", TextView.class);
    target.ivRedHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg2, "field 'ivRedHeadBg2'", ImageView.class);
    target.ivRedHead2 = Utils.findRequiredViewAsType(source, R.id.iv_red_head2, "field 'ivRedHead2'", SimpleDraweeView.class);
    target.ivRedMic2 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic2, "field 'ivRedMic2'", ImageView.class);
    target.ivRedResult2 = Utils.findRequiredViewAsType(source, R.id.iv_red_result2, "field 'ivRedResult2'", ImageView.class);
    target.ivRedAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering2, "field 'ivRedAnswering2'", ImageView.class);
    target.rrRedHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout2, "field 'rrRedHeadLayout2'", RelativeLayout.class);
    target.tvRedScore2 = Utils.findRequiredViewAsType(source, R.id.tv_red_score2, "field 'tvRedScore2'", TextView.class);
    target.ivRedHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg3, "field 'ivRedHeadBg3'", ImageView.class);
    target.ivRedHead3 = Utils.findRequiredViewAsType(source, R.id.iv_red_head3, "field 'ivRedHead3'", SimpleDraweeView.class);
    target.ivRedMic3 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic3, "field 'ivRedMic3'", ImageView.class);
    target.ivRedResult3 = Utils.findRequiredViewAsType(source, R.id.iv_red_result3, "field 'ivRedResult3'", ImageView.class);
    target.ivRedAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering3, "field 'ivRedAnswering3'", ImageView.class);
    target.rrRedHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout3, "field 'rrRedHeadLayout3'", RelativeLayout.class);
    target.tvRedScore3 = Utils.findRequiredViewAsType(source, R.id.tv_red_score3, "field 'tvRedScore3'", TextView.class);
    // llRedTeam is bound after the three slots. The slot lookups do not depend on it, because
    // every id is searched from source and not from this LinearLayout, so the order of lookups
    // does not change the result.
    target.llRedTeam = Utils.findRequiredViewAsType(source, R.id.ll_red_team, "field 'llRedTeam'", LinearLayout.class);
    // The blue block mirrors the red one field for field, with blue in each id and field name and
    // the same seven views for each of slots 1 to 3.
    target.ivBlueHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg1, "field 'ivBlueHeadBg1'", ImageView.class);
    target.ivBlueHead1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head1, "field 'ivBlueHead1'", SimpleDraweeView.class);
    target.ivBlueMic1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic1, "field 'ivBlueMic1'", ImageView.class);
    target.ivBlueResult1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result1, "field 'ivBlueResult1'", ImageView.class);
    target.ivBlueAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering1, "field 'ivBlueAnswering1'", ImageView.class);
    target.rrBlueHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout1, "field 'rrBlueHeadLayout1'", RelativeLayout.class);
    target.tvBlueScore1 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score1, "field 'tvBlueScore1'", TextView.class);
    target.ivBlueHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg2, "field 'ivBlueHeadBg2'", ImageView.class);
    target.ivBlueHead2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head2, "field 'ivBlueHead2'", SimpleDraweeView.class);
    target.ivBlueMic2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic2, "field 'ivBlueMic2'", ImageView.class);
    target.ivBlueResult2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result2, "field 'ivBlueResult2'", ImageView.class);
    target.ivBlueAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering2, "field 'ivBlueAnswering2'", ImageView.class);
    target.rrBlueHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout2, "field 'rrBlueHeadLayout2'", RelativeLayout.class);
    target.tvBlueScore2 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score2, "field 'tvBlueScore2'", TextView.class);
    target.ivBlueHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg3, "field 'ivBlueHeadBg3'", ImageView.class);
    target.ivBlueHead3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head3, "field 'ivBlueHead3'", SimpleDraweeView.class);
    target.ivBlueMic3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic3, "field 'ivBlueMic3'", ImageView.class);
    target.ivBlueResult3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result3, "field 'ivBlueResult3'", ImageView.class);
    target.ivBlueAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering3, "field 'ivBlueAnswering3'", ImageView.class);
    target.rrBlueHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout3, "field 'rrBlueHeadLayout3'", RelativeLayout.class);
    target.tvBlueScore3 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score3, "field 'tvBlueScore3'", TextView.class);
    target.llBlueTeam = Utils.findRequiredViewAsType(source, R.id.ll_blue_team, "field 'llBlueTeam'", LinearLayout.class);
    // Gifts come in a left set and a right set, each of two ImageViews and a FrameLayout. The two
    // gift texts are bound after both sets, which is harmless because the order of lookups does
    // not affect the result.
    target.ivGiftRoseLeft = Utils.findRequiredViewAsType(source, R.id.iv_gift_rose_left, "field 'ivGiftRoseLeft'", ImageView.class);
    target.ivGiftChalkheadLeft = Utils.findRequiredViewAsType(source, R.id.iv_gift_chalkhead_left, "field 'ivGiftChalkheadLeft'", ImageView.class);
    target.userGiftLayoutLeft = Utils.findRequiredViewAsType(source, R.id.user_gift_layout_left, "field 'userGiftLayoutLeft'", FrameLayout.class);
    target.ivGiftRoseRight = Utils.findRequiredViewAsType(source, R.id.iv_gift_rose_right, "field 'ivGiftRoseRight'", ImageView.class);
    target.ivGiftChalkheadRight = Utils.findRequiredViewAsType(source, R.id.iv_gift_chalkhead_right, "field 'ivGiftChalkheadRight'", ImageView.class);
    target.userGiftLayoutRight = Utils.findRequiredViewAsType(source, R.id.user_gift_layout_right, "field 'userGiftLayoutRight'", FrameLayout.class);
    target.tvGiftTextLeft = Utils.findRequiredViewAsType(source, R.id.tv_gift_text_left, "field 'tvGiftTextLeft'", TextView.class);
    target.tvGiftTextRight = Utils.findRequiredViewAsType(source, R.id.tv_gift_text_right, "field 'tvGiftTextRight'", TextView.class);
    // rv_viewer is a second support RecyclerView, separate from mChatRcv. Binding gives neither of
    // them an adapter or a layout manager.
    target.rv_viewer = Utils.findRequiredViewAsType(source, R.id.rv_viewer, "field 'rv_viewer'", RecyclerView.class);
    target.mAnswerBtn = Utils.findRequiredViewAsType(source, R.id.answer_btn, "field 'mAnswerBtn'", ImageView.class);
    // findRequiredView without a class does no type check and returns a plain View, so the field
    // svga_home_bg_bb2 must be typed to accept a View. Despite its name, nothing here requires an
    // SVGAImageView, unlike svga_home_bg_bb on the next line.
    target.svga_home_bg_bb2 = Utils.findRequiredView(source, R.id.svga_home_bg_bb2, "field 'svga_home_bg_bb2'");
    target.svga_home_bg_bb = Utils.findRequiredViewAsType(source, R.id.svga_home_bg_bb, "field 'svga_home_bg_bb'", SVGAImageView.class);
    // mTitleLayout is also bound as a plain View, so any view class at this id passes.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mInviteFriend = Utils.findRequiredViewAsType(source, R.id.invite_friend, "field 'mInviteFriend'", ImageView.class);
    // The video, music and opening question widgets are required like the other question widgets,
    // so the layout must include all of them along with the choice, completion, voice and
    // unsupported views.
    target.video_question_view = Utils.findRequiredViewAsType(source, R.id.video_question_view, "field 'video_question_view'", VideoQuestionView.class);
    target.music_question_view = Utils.findRequiredViewAsType(source, R.id.music_question_view, "field 'music_question_view'", MusicQuestionView.class);
    target.opening_question_view = Utils.findRequiredViewAsType(source, R.id.opening_question_view, "field 'opening_question_view'", OpeningQuestionView.class);
    // This is the last lookup. A binding added below it also needs a matching null assignment in
    // unbind, or the fragment keeps a view reference after unbinding.
    target.svga_open_level = Utils.findRequiredViewAsType(source, R.id.svga_open_level, "field 'svga_open_level'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the null check and every clearing line below act on
    // the same reference.
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here in the same order. Afterwards, code that
    // still reads these fields gets null and fails with a NullPointerException rather than using a
    // stale view.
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
    // The red and blue slot fields are cleared one by one, seven per slot, matching the lookups in
    // the constructor.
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
    // These plain-View bindings, along with mTitleLayout, are nulled the same way as the
    // type-checked ones.
    target.svga_home_bg_bb2 = null;
    target.svga_home_bg_bb = null;
    target.mTitleLayout = null;
    target.mInviteFriend = null;
    target.video_question_view = null;
    target.music_question_view = null;
    target.opening_question_view = null;
    target.svga_open_level = null;

    // Cleared last, after the fragment's fields, so a repeated unbind hits the guard above. The
    // binder then holds no reference to the fragment.
    this.target = null;
  }
}
