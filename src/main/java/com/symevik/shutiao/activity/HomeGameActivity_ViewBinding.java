/*
 * Looks up the views of the activity's layout, stores them into fields of a HomeGameActivity, and
 * routes clicks on nineteen of those views to three handler methods on it; unbind undoes all of
 * this. The constructor searches under the given source view by resource id, checks each view's
 * class, and assigns it to a target field. For each clickable view it also keeps a private
 * reference here and attaches a debouncing listener that calls onViewClicked, onSeatClicked or
 * onAnswerClicked. unbind clears every target field, detaches and drops each kept listener view,
 * then clears target, so a second call throws. The constructor must run after the layout is in
 * place under source, and unbind only after the constructor has returned.
 */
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
import com.symevik.shutiao.widget.AnswerTipsView;
import com.symevik.shutiao.widget.BitmapScrollPicker;
import com.symevik.shutiao.widget.BottomAtmosphereView;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.symevik.shutiao.widget.CompletionQuestionView;
import com.symevik.shutiao.widget.MediaQuestionView;
import com.symevik.shutiao.widget.MusicQuestionView;
import com.symevik.shutiao.widget.OpeningQuestionView;
import com.symevik.shutiao.widget.ScoreTipsView;
import com.symevik.shutiao.widget.TopAtmosphereView;
import com.symevik.shutiao.widget.UnsupportedView;
import com.symevik.shutiao.widget.VideoQuestionView;
import com.symevik.shutiao.widget.VoiceQuestionView;

/**
 * The type parameter lets a subclass of HomeGameActivity be bound by this same class. Every write
 * goes straight into target, so each field named below must be visible from this package and able
 * to hold the class requested for it. Implementing Unbinder gives the holder of this object a
 * single unbind() call that releases all the views.
 */
public class HomeGameActivity_ViewBinding<T extends HomeGameActivity> implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, which uses null as its
     * already-cleared marker and throws when it finds it. It is protected, so a subclass of this
     * binding can read it.
     */
    protected T target;

    /**
     * Holds the match_layout view, which is also stored as target.mMatchLayout. unbind nulls the
     * target fields before it removes listeners, so it reaches this view through this reference
     * rather than through the activity.
     */
    private View view2131297037;

    /**
     * This and the next five fields hold the iv_head1 to iv_head6 seat views, in that order, and
     * each carries an onSeatClicked listener.
     */
    private View view2131296905;

    /**
     * The iv_head2 seat view, kept only so unbind can detach its listener.
     */
    private View view2131296906;

    /**
     * The iv_head3 seat view, held for the same detach step.
     */
    private View view2131296907;

    /**
     * The iv_head4 seat view, held for the same detach step.
     */
    private View view2131296908;

    /**
     * The iv_head5 seat view, held for the same detach step.
     */
    private View view2131296909;

    /**
     * The iv_head6 seat view, the last of the six numbered seat heads.
     */
    private View view2131296910;

    /**
     * Holds the layout_menu view, which is also target.mTopMenuLayout and is routed to
     * onViewClicked.
     */
    private View view2131296990;

    /**
     * This and the next two fields hold iv_red_head1 to iv_red_head3, which are also wired to
     * onSeatClicked.
     */
    private View view2131296933;

    /**
     * The iv_red_head2 view, held for the detach step in unbind.
     */
    private View view2131296934;

    /**
     * The iv_red_head3 view, the last red-side head.
     */
    private View view2131296935;

    /**
     * This and the next two fields hold iv_blue_head1 to iv_blue_head3, which are also wired to
     * onSeatClicked.
     */
    private View view2131296868;

    /**
     * The iv_blue_head2 view, held for the detach step in unbind.
     */
    private View view2131296869;

    /**
     * The iv_blue_head3 view, the last blue-side head.
     */
    private View view2131296870;

    /**
     * Holds fl_like_layout, the third view routed to onViewClicked.
     */
    private View view2131296644;

    /**
     * This and the next three fields hold a_layout, b_layout, c_layout and d_layout. None of these
     * has a target field, so these references are the only way unbind can reach them.
     */
    private View view2131296279;

    /**
     * The b_layout answer view.
     */
    private View view2131296359;

    /**
     * The c_layout answer view.
     */
    private View view2131296435;

    /**
     * The d_layout answer view.
     */
    private View view2131296552;

    /**
     * Every id used below must exist under source. Utils.findRequiredView throws
     * IllegalStateException with the quoted description when an id is absent, and the AsType and
     * castView calls also throw when the view found is not of the requested class. The statement
     * order is the failure order. If, say, rr_head_layout3 is missing, everything bound before it
     * stays assigned on target and the listeners already attached stay attached. This object is
     * never returned in that case, so unbind cannot clean up that partial state.
     */
    @UiThread
    public HomeGameActivity_ViewBinding(final T target, View source) {
        // Assigned first because unbind reaches the activity through this field. The anonymous
        // listeners below capture the final parameter instead.
        this.target = target;

        // The plain pattern is: look up by id, check the widget class, assign. The quoted string
        // only feeds the exception message, so it must be kept in step with the field name by
        // hand.
        target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", ImageView.class);
        target.mRoomId = Utils.findRequiredViewAsType(source, R.id.roomId, "field 'mRoomId'", TextView.class);
        // The field name and the id name differ here (mRoomType from tv_room_type), so renaming
        // one never renames the other.
        target.mRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'mRoomType'", TextView.class);
        // mShareBtn, like mSettingBtn above, gets no click listener from this binding.
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'mShareBtn'", ImageView.class);
        // The support-library RecyclerView class is requested, so the layout must put that class
        // or a subclass at chat_rcv, or the type check throws.
        target.mChatRcv = Utils.findRequiredViewAsType(source, R.id.chat_rcv, "field 'mChatRcv'", RecyclerView.class);
        target.mStartGameAnim = Utils.findRequiredViewAsType(source, R.id.start_game_anim, "field 'mStartGameAnim'", ImageView.class);
        target.mStartGameLayout = Utils.findRequiredViewAsType(source, R.id.start_game_layout, "field 'mStartGameLayout'", LinearLayout.class);
        target.mDetailCategoryText = Utils.findRequiredViewAsType(source, R.id.detail_category_text, "field 'mDetailCategoryText'", TextView.class);
        target.mDetailRoundText = Utils.findRequiredViewAsType(source, R.id.detail_round_text, "field 'mDetailRoundText'", TextView.class);
        target.mDetailTopicText = Utils.findRequiredViewAsType(source, R.id.detail_topic_text, "field 'mDetailTopicText'", TextView.class);
        // Several FrameLayout containers follow. The check accepts subclasses of FrameLayout, but
        // not a LinearLayout or RelativeLayout at these ids.
        target.mRoundDetailLayout = Utils.findRequiredViewAsType(source, R.id.round_detail_layout, "field 'mRoundDetailLayout'", FrameLayout.class);
        target.mBlackBoardLayout = Utils.findRequiredViewAsType(source, R.id.black_board_layout, "field 'mBlackBoardLayout'", FrameLayout.class);
        target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'mGameLayout'", FrameLayout.class);
        // The input-mode, audio and gift buttons are bound as plain ImageView fields, and none of
        // them receives a listener here.
        target.mInputModeBtn = Utils.findRequiredViewAsType(source, R.id.input_mode_btn, "field 'mInputModeBtn'", ImageView.class);
        target.mAudioBtn = Utils.findRequiredViewAsType(source, R.id.audio_btn, "field 'mAudioBtn'", ImageView.class);
        target.mGiftBtn = Utils.findRequiredViewAsType(source, R.id.gift_btn, "field 'mGiftBtn'", ImageView.class);
        // A view that is both a field and a click target is looked up once with the untyped
        // findRequiredView and kept in a binding field. The description names both the field and
        // the method, so an error for a missing match_layout reports both uses.
        view2131297037 = Utils.findRequiredView(source, R.id.match_layout, "field 'mMatchLayout' and method 'onViewClicked'");
        // castView throws if match_layout is not a FrameLayout. This happens before the listener
        // below is attached, so a wrong class leaves no listener behind.
        target.mMatchLayout = Utils.castView(view2131297037, R.id.match_layout, "field 'mMatchLayout'", FrameLayout.class);
        // DebouncingOnClickListener calls doClick only when its shared enable flag is set, then
        // clears the flag and posts a task that sets it again. The flag is common to all such
        // listeners, so one tap here also swallows taps on any seat or answer view made before
        // that posted task runs.
        view2131297037.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Hands the clicked view to the activity. onViewClicked is shared with layout_menu
                // and fl_like_layout, so the handler has to tell the three apart from v.
                target.onViewClicked(v);
            }
        });
        target.mGamingLayout = Utils.findRequiredViewAsType(source, R.id.gaming_layout, "field 'mGamingLayout'", FrameLayout.class);
        target.mStartCountdown = Utils.findRequiredViewAsType(source, R.id.start_countdown, "field 'mStartCountdown'", ImageView.class);
        // mBackBtn, like the other buttons in this block, is only stored; no listener is set on it
        // here.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
        // mGiftView must be an SVGAImageView from the SVGA player library; another class at
        // svga_view makes the cast check throw.
        target.mGiftView = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mGiftView'", SVGAImageView.class);
        target.mVoiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'mVoiceText'", TextView.class);
        target.mVoiceEntering = Utils.findRequiredViewAsType(source, R.id.voice_entering, "field 'mVoiceEntering'", LinearLayout.class);
        target.mVoiceBg = Utils.findRequiredViewAsType(source, R.id.voice_bg, "field 'mVoiceBg'", FrameLayout.class);
        target.mVoiceStateLayout = Utils.findRequiredViewAsType(source, R.id.voice_state_layout, "field 'mVoiceStateLayout'", LinearLayout.class);
        // mQuickAnswer is a second SVGA animation view, bound with the same class check as
        // mGiftView.
        target.mQuickAnswer = Utils.findRequiredViewAsType(source, R.id.quick_answer, "field 'mQuickAnswer'", SVGAImageView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
        // Bound without a type check: findRequiredView returns a plain View, so any widget at
        // svga_home_bg_bb2 is accepted. By contrast, svga_home_bg_bb on the next line must be an
        // SVGAImageView.
        target.svga_home_bg_bb2 = Utils.findRequiredView(source, R.id.svga_home_bg_bb2, "field 'svga_home_bg_bb2'");
        target.svga_home_bg_bb = Utils.findRequiredViewAsType(source, R.id.svga_home_bg_bb, "field 'svga_home_bg_bb'", SVGAImageView.class);
        // The question widgets bound here each require their own custom class, such as
        // ChoiceQuestionView or CompletionQuestionView. Swapping two of these ids in the layout
        // therefore fails at bind time rather than when the widget is first used.
        target.choice_question_view = Utils.findRequiredViewAsType(source, R.id.choice_question_view, "field 'choice_question_view'", ChoiceQuestionView.class);
        target.complete_question_view = Utils.findRequiredViewAsType(source, R.id.complete_question_view, "field 'complete_question_view'", CompletionQuestionView.class);
        target.voice_question_view = Utils.findRequiredViewAsType(source, R.id.voice_question_view, "field 'voice_question_view'", VoiceQuestionView.class);
        target.music_question_view = Utils.findRequiredViewAsType(source, R.id.music_question_view, "field 'music_question_view'", MusicQuestionView.class);
        target.video_question_view = Utils.findRequiredViewAsType(source, R.id.video_question_view, "field 'video_question_view'", VideoQuestionView.class);
        // unsupported_view is bound like the question widgets, as its own UnsupportedView class.
        target.unsupported_view = Utils.findRequiredViewAsType(source, R.id.unsupported_view, "field 'unsupported_view'", UnsupportedView.class);
        target.iv_media_type = Utils.findRequiredViewAsType(source, R.id.iv_media_type, "field 'iv_media_type'", ImageView.class);
        // This is the app's own R.id.content, not android.R.id.content, so the layout must declare
        // an id named content.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
        target.mIvVoiceCorrect = Utils.findRequiredViewAsType(source, R.id.iv_voice_correct, "field 'mIvVoiceCorrect'", ImageView.class);
        target.mAnswerBtn = Utils.findRequiredViewAsType(source, R.id.answer_btn, "field 'mAnswerBtn'", ImageView.class);
        // mRoot is looked up under source like every other view, so source must be a container
        // that holds root as itself or as a descendant.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", FrameLayout.class);
        // rv_viewer is a second RecyclerView, separate from chat_rcv, and must also be the
        // support-library class.
        target.rv_viewer = Utils.findRequiredViewAsType(source, R.id.rv_viewer, "field 'rv_viewer'", RecyclerView.class);
        // Numbered seat 1 begins here. Its background, head, mic, result, answering marker,
        // enclosing RelativeLayout and score text are bound in this fixed order, and seats 2 to 6
        // repeat the same seven bindings.
        target.ivHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg1, "field 'ivHeadBg1'", ImageView.class);
        // The head view is looked up untyped and kept in a binding field because it also receives
        // onSeatClicked.
        view2131296905 = Utils.findRequiredView(source, R.id.iv_head1, "field 'ivHead1' and method 'onSeatClicked'");
        // The head must be a Fresco SimpleDraweeView. castView throws otherwise, before this
        // seat's listener is attached.
        target.ivHead1 = Utils.castView(view2131296905, R.id.iv_head1, "field 'ivHead1'", SimpleDraweeView.class);
        // Debounced like every other click target here, and sharing the same enable flag.
        view2131296905.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve seat heads, six numbered, three red and three blue, call this same
                // onSeatClicked. The handler can identify the seat only through v.
                target.onSeatClicked(v);
            }
        });
        // The mic, result and answering views are plain ImageViews and are not clickable through
        // this binding.
        target.ivMic1 = Utils.findRequiredViewAsType(source, R.id.iv_mic1, "field 'ivMic1'", ImageView.class);
        target.ivResult1 = Utils.findRequiredViewAsType(source, R.id.iv_result1, "field 'ivResult1'", ImageView.class);
        target.ivAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_answering1, "field 'ivAnswering1'", ImageView.class);
        // The enclosing seat container must be a RelativeLayout. Any other container class at this
        // id makes the check throw.
        target.rrHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout1, "field 'rrHeadLayout1'", RelativeLayout.class);
        // Each score is a TextView bound per seat, so seat 1's score lives only in tvScore1.
        target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
        // Seat 2 starts with the same seven bindings as seat 1, using the suffix 2. Every lookup
        // in this binding is required, so a layout without seat 2 cannot be bound by it.
        target.ivHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg2, "field 'ivHeadBg2'", ImageView.class);
        // The iv_head2 lookup is stored in its binding field before the cast, exactly as for seat
        // 1.
        view2131296906 = Utils.findRequiredView(source, R.id.iv_head2, "field 'ivHead2' and method 'onSeatClicked'");
        target.ivHead2 = Utils.castView(view2131296906, R.id.iv_head2, "field 'ivHead2'", SimpleDraweeView.class);
        // Same debounced listener as seat 1.
        view2131296906.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Seat 2's taps reach the shared onSeatClicked as well.
                target.onSeatClicked(v);
            }
        });
        target.ivMic2 = Utils.findRequiredViewAsType(source, R.id.iv_mic2, "field 'ivMic2'", ImageView.class);
        target.ivResult2 = Utils.findRequiredViewAsType(source, R.id.iv_result2, "field 'ivResult2'", ImageView.class);
        target.ivAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_answering2, "field 'ivAnswering2'", ImageView.class);
        target.rrHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout2, "field 'rrHeadLayout2'", RelativeLayout.class);
        target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
        // Seat 3 starts with the same pattern and suffix 3.
        target.ivHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg3, "field 'ivHeadBg3'", ImageView.class);
        // The iv_head3 view is kept for the detach step in unbind.
        view2131296907 = Utils.findRequiredView(source, R.id.iv_head3, "field 'ivHead3' and method 'onSeatClicked'");
        target.ivHead3 = Utils.castView(view2131296907, R.id.iv_head3, "field 'ivHead3'", SimpleDraweeView.class);
        // Same debounced listener.
        view2131296907.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Seat 3 is routed to the shared onSeatClicked.
                target.onSeatClicked(v);
            }
        });
        target.ivMic3 = Utils.findRequiredViewAsType(source, R.id.iv_mic3, "field 'ivMic3'", ImageView.class);
        target.ivResult3 = Utils.findRequiredViewAsType(source, R.id.iv_result3, "field 'ivResult3'", ImageView.class);
        target.ivAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_answering3, "field 'ivAnswering3'", ImageView.class);
        target.rrHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout3, "field 'rrHeadLayout3'", RelativeLayout.class);
        target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
        // Seat 4 starts with the same pattern and suffix 4.
        target.ivHeadBg4 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg4, "field 'ivHeadBg4'", ImageView.class);
        // The iv_head4 view is kept for unbind.
        view2131296908 = Utils.findRequiredView(source, R.id.iv_head4, "field 'ivHead4' and method 'onSeatClicked'");
        target.ivHead4 = Utils.castView(view2131296908, R.id.iv_head4, "field 'ivHead4'", SimpleDraweeView.class);
        view2131296908.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Seat 4 is routed to the shared onSeatClicked.
                target.onSeatClicked(v);
            }
        });
        target.ivMic4 = Utils.findRequiredViewAsType(source, R.id.iv_mic4, "field 'ivMic4'", ImageView.class);
        target.ivResult4 = Utils.findRequiredViewAsType(source, R.id.iv_result4, "field 'ivResult4'", ImageView.class);
        target.ivAnswering4 = Utils.findRequiredViewAsType(source, R.id.iv_answering4, "field 'ivAnswering4'", ImageView.class);
        target.rrHeadLayout4 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout4, "field 'rrHeadLayout4'", RelativeLayout.class);
        target.tvScore4 = Utils.findRequiredViewAsType(source, R.id.tv_score4, "field 'tvScore4'", TextView.class);
        // Seat 5 starts with the same pattern and suffix 5.
        target.ivHeadBg5 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg5, "field 'ivHeadBg5'", ImageView.class);
        // The iv_head5 view is kept for unbind.
        view2131296909 = Utils.findRequiredView(source, R.id.iv_head5, "field 'ivHead5' and method 'onSeatClicked'");
        target.ivHead5 = Utils.castView(view2131296909, R.id.iv_head5, "field 'ivHead5'", SimpleDraweeView.class);
        view2131296909.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Seat 5 is routed to the shared onSeatClicked.
                target.onSeatClicked(v);
            }
        });
        target.ivMic5 = Utils.findRequiredViewAsType(source, R.id.iv_mic5, "field 'ivMic5'", ImageView.class);
        target.ivResult5 = Utils.findRequiredViewAsType(source, R.id.iv_result5, "field 'ivResult5'", ImageView.class);
        target.ivAnswering5 = Utils.findRequiredViewAsType(source, R.id.iv_answering5, "field 'ivAnswering5'", ImageView.class);
        target.rrHeadLayout5 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout5, "field 'rrHeadLayout5'", RelativeLayout.class);
        target.tvScore5 = Utils.findRequiredViewAsType(source, R.id.tv_score5, "field 'tvScore5'", TextView.class);
        // Seat 6 starts with the same pattern and suffix 6, and it is the last numbered seat.
        target.ivHeadBg6 = Utils.findRequiredViewAsType(source, R.id.iv_head_bg6, "field 'ivHeadBg6'", ImageView.class);
        // The iv_head6 view is kept for unbind.
        view2131296910 = Utils.findRequiredView(source, R.id.iv_head6, "field 'ivHead6' and method 'onSeatClicked'");
        target.ivHead6 = Utils.castView(view2131296910, R.id.iv_head6, "field 'ivHead6'", SimpleDraweeView.class);
        view2131296910.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Seat 6 is routed to the shared onSeatClicked.
                target.onSeatClicked(v);
            }
        });
        target.ivMic6 = Utils.findRequiredViewAsType(source, R.id.iv_mic6, "field 'ivMic6'", ImageView.class);
        target.ivResult6 = Utils.findRequiredViewAsType(source, R.id.iv_result6, "field 'ivResult6'", ImageView.class);
        target.ivAnswering6 = Utils.findRequiredViewAsType(source, R.id.iv_answering6, "field 'ivAnswering6'", ImageView.class);
        target.rrHeadLayout6 = Utils.findRequiredViewAsType(source, R.id.rr_head_layout6, "field 'rrHeadLayout6'", RelativeLayout.class);
        target.tvScore6 = Utils.findRequiredViewAsType(source, R.id.tv_score6, "field 'tvScore6'", TextView.class);
        // tv_gift_text is a single gift caption. The left and right gift captions are bound
        // separately further down.
        target.tv_gift_text = Utils.findRequiredViewAsType(source, R.id.tv_gift_text, "field 'tv_gift_text'", TextView.class);
        // opening_question_view is one more question widget with its own required class, placed
        // after the seats in the bind order.
        target.opening_question_view = Utils.findRequiredViewAsType(source, R.id.opening_question_view, "field 'opening_question_view'", OpeningQuestionView.class);
        target.svga_open_level = Utils.findRequiredViewAsType(source, R.id.svga_open_level, "field 'svga_open_level'", SVGAImageView.class);
        target.rl_group_bottom = Utils.findRequiredViewAsType(source, R.id.rl_group_bottom, "field 'rl_group_bottom'", RelativeLayout.class);
        target.ll_single_bottom = Utils.findRequiredViewAsType(source, R.id.ll_single_bottom, "field 'll_single_bottom'", LinearLayout.class);
        // The field loadingLayout is bound from the id layout_loading. The names differ, so
        // searching the layout for the field name finds nothing.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'loadingLayout'", FrameLayout.class);
        target.svga_loading = Utils.findRequiredViewAsType(source, R.id.svga_loading, "field 'svga_loading'", SVGAImageView.class);
        // mImageHead and mLayoutHead form a head image inside its FrameLayout container, and both
        // are required.
        target.mImageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'mImageHead'", SimpleDraweeView.class);
        target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", FrameLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The message and task markers are ImageViews that sit beside their FrameLayout icon
        // containers on the next lines.
        target.mMsgPoint = Utils.findRequiredViewAsType(source, R.id.msg_point, "field 'mMsgPoint'", ImageView.class);
        target.mIconMessage = Utils.findRequiredViewAsType(source, R.id.icon_message, "field 'mIconMessage'", FrameLayout.class);
        target.mTaskPoint = Utils.findRequiredViewAsType(source, R.id.task_point, "field 'mTaskPoint'", ImageView.class);
        target.mIconTask = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'mIconTask'", FrameLayout.class);
        // mIconRank and mIconCreateRoom are bound as fields only; this binding adds no listener to
        // them.
        target.mIconRank = Utils.findRequiredViewAsType(source, R.id.icon_rank, "field 'mIconRank'", ImageView.class);
        target.mIconCreateRoom = Utils.findRequiredViewAsType(source, R.id.icon_create_room, "field 'mIconCreateRoom'", ImageView.class);
        // layout_menu feeds both mTopMenuLayout and onViewClicked, using the same lookup-then-cast
        // pattern as match_layout.
        view2131296990 = Utils.findRequiredView(source, R.id.layout_menu, "field 'mTopMenuLayout' and method 'onViewClicked'");
        // castView requires a FrameLayout at layout_menu before the listener below is attached.
        target.mTopMenuLayout = Utils.castView(view2131296990, R.id.layout_menu, "field 'mTopMenuLayout'", FrameLayout.class);
        view2131296990.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked receives the menu container itself as v.
                target.onViewClicked(v);
            }
        });
        target.mOtherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'mOtherLayout'", FrameLayout.class);
        // The single-play and team-play buttons are bound as fields only; this binding sets no
        // listener on them.
        target.mBtnSinglePlay = Utils.findRequiredViewAsType(source, R.id.btn_single_play, "field 'mBtnSinglePlay'", ImageView.class);
        target.mBtnTeamPlay = Utils.findRequiredViewAsType(source, R.id.btn_team_play, "field 'mBtnTeamPlay'", ImageView.class);
        target.mLayoutEmptyRoom = Utils.findRequiredViewAsType(source, R.id.layout_empty_room, "field 'mLayoutEmptyRoom'", FrameLayout.class);
        target.mTopFuncLayout = Utils.findRequiredViewAsType(source, R.id.top_func_layout, "field 'mTopFuncLayout'", RelativeLayout.class);
        // mMyHead and mMyName are bound just before the scroll pickers, with their own ids.
        target.mMyHead = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'mMyHead'", SimpleDraweeView.class);
        target.mMyName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'mMyName'", TextView.class);
        // Scroll pickers and their name texts are bound in pairs, numbered 2 to 6. Each picker
        // must be the custom BitmapScrollPicker class.
        target.mScrollHead2 = Utils.findRequiredViewAsType(source, R.id.scroll_head2, "field 'mScrollHead2'", BitmapScrollPicker.class);
        target.mName2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'mName2'", TextView.class);
        target.mScrollHead3 = Utils.findRequiredViewAsType(source, R.id.scroll_head3, "field 'mScrollHead3'", BitmapScrollPicker.class);
        target.mName3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'mName3'", TextView.class);
        target.mScrollHead4 = Utils.findRequiredViewAsType(source, R.id.scroll_head4, "field 'mScrollHead4'", BitmapScrollPicker.class);
        target.mName4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'mName4'", TextView.class);
        target.mScrollHead5 = Utils.findRequiredViewAsType(source, R.id.scroll_head5, "field 'mScrollHead5'", BitmapScrollPicker.class);
        target.mName5 = Utils.findRequiredViewAsType(source, R.id.name5, "field 'mName5'", TextView.class);
        target.mScrollHead6 = Utils.findRequiredViewAsType(source, R.id.scroll_head6, "field 'mScrollHead6'", BitmapScrollPicker.class);
        target.mName6 = Utils.findRequiredViewAsType(source, R.id.name6, "field 'mName6'", TextView.class);
        // The match tips and title texts, together with the two SVGA match animations, are all
        // required at bind time.
        target.mMatchTipsTv = Utils.findRequiredViewAsType(source, R.id.match_tips_tv, "field 'mMatchTipsTv'", TextView.class);
        target.mSvgaMatching = Utils.findRequiredViewAsType(source, R.id.svga_matching, "field 'mSvgaMatching'", SVGAImageView.class);
        target.mSvgaMatchSuccess = Utils.findRequiredViewAsType(source, R.id.svga_match_success, "field 'mSvgaMatchSuccess'", SVGAImageView.class);
        target.mMatchTitleTv = Utils.findRequiredViewAsType(source, R.id.match_title_tv, "field 'mMatchTitleTv'", TextView.class);
        target.mMatchGroupVS = Utils.findRequiredViewAsType(source, R.id.match_group_vs, "field 'mMatchGroupVS'", ImageView.class);
        // Two sets of six SVGA mic views, group first and then single, are indexed 1 to 6. Their
        // ids are separate from the ivMic image views of the seats.
        target.svga_group_mic1 = Utils.findRequiredViewAsType(source, R.id.svga_group_mic1, "field 'svga_group_mic1'", SVGAImageView.class);
        target.svga_group_mic2 = Utils.findRequiredViewAsType(source, R.id.svga_group_mic2, "field 'svga_group_mic2'", SVGAImageView.class);
        target.svga_group_mic3 = Utils.findRequiredViewAsType(source, R.id.svga_group_mic3, "field 'svga_group_mic3'", SVGAImageView.class);
        target.svga_group_mic4 = Utils.findRequiredViewAsType(source, R.id.svga_group_mic4, "field 'svga_group_mic4'", SVGAImageView.class);
        target.svga_group_mic5 = Utils.findRequiredViewAsType(source, R.id.svga_group_mic5, "field 'svga_group_mic5'", SVGAImageView.class);
        target.svga_group_mic6 = Utils.findRequiredViewAsType(source, R.id.svga_group_mic6, "field 'svga_group_mic6'", SVGAImageView.class);
        // The single-mode set mirrors the group set index for index, and every view in both sets
        // must be an SVGAImageView.
        target.svga_single_mic1 = Utils.findRequiredViewAsType(source, R.id.svga_single_mic1, "field 'svga_single_mic1'", SVGAImageView.class);
        target.svga_single_mic2 = Utils.findRequiredViewAsType(source, R.id.svga_single_mic2, "field 'svga_single_mic2'", SVGAImageView.class);
        target.svga_single_mic3 = Utils.findRequiredViewAsType(source, R.id.svga_single_mic3, "field 'svga_single_mic3'", SVGAImageView.class);
        target.svga_single_mic4 = Utils.findRequiredViewAsType(source, R.id.svga_single_mic4, "field 'svga_single_mic4'", SVGAImageView.class);
        target.svga_single_mic5 = Utils.findRequiredViewAsType(source, R.id.svga_single_mic5, "field 'svga_single_mic5'", SVGAImageView.class);
        target.svga_single_mic6 = Utils.findRequiredViewAsType(source, R.id.svga_single_mic6, "field 'svga_single_mic6'", SVGAImageView.class);
        // iv_like_tips is a plain ImageView, separate from the like views bound at the end.
        target.iv_like_tips = Utils.findRequiredViewAsType(source, R.id.iv_like_tips, "field 'iv_like_tips'", ImageView.class);
        // Red seats 1 to 3 follow the same seven-view pattern as the numbered seats, using iv_red_
        // ids.
        target.ivRedHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg1, "field 'ivRedHeadBg1'", ImageView.class);
        // The red head is kept in a binding field because it also receives onSeatClicked.
        view2131296933 = Utils.findRequiredView(source, R.id.iv_red_head1, "field 'ivRedHead1' and method 'onSeatClicked'");
        target.ivRedHead1 = Utils.castView(view2131296933, R.id.iv_red_head1, "field 'ivRedHead1'", SimpleDraweeView.class);
        // Same debounced listener and shared enable flag as the numbered seats.
        view2131296933.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Red seat 1 reaches the same onSeatClicked as the numbered seats, so v is the
                // only thing that identifies it.
                target.onSeatClicked(v);
            }
        });
        target.ivRedMic1 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic1, "field 'ivRedMic1'", ImageView.class);
        target.ivRedResult1 = Utils.findRequiredViewAsType(source, R.id.iv_red_result1, "field 'ivRedResult1'", ImageView.class);
        target.ivRedAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering1, "field 'ivRedAnswering1'", ImageView.class);
        target.rrRedHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout1, "field 'rrRedHeadLayout1'", RelativeLayout.class);
        target.tvRedScore1 = Utils.findRequiredViewAsType(source, R.id.tv_red_score1, "field 'tvRedScore1'", TextView.class);
        // Red seat 2 starts here.
        target.ivRedHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg2, "field 'ivRedHeadBg2'", ImageView.class);
        // The iv_red_head2 view is kept for unbind.
        view2131296934 = Utils.findRequiredView(source, R.id.iv_red_head2, "field 'ivRedHead2' and method 'onSeatClicked'");
        target.ivRedHead2 = Utils.castView(view2131296934, R.id.iv_red_head2, "field 'ivRedHead2'", SimpleDraweeView.class);
        view2131296934.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routed to the shared onSeatClicked.
                target.onSeatClicked(v);
            }
        });
        target.ivRedMic2 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic2, "field 'ivRedMic2'", ImageView.class);
        target.ivRedResult2 = Utils.findRequiredViewAsType(source, R.id.iv_red_result2, "field 'ivRedResult2'", ImageView.class);
        target.ivRedAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering2, "field 'ivRedAnswering2'", ImageView.class);
        target.rrRedHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout2, "field 'rrRedHeadLayout2'", RelativeLayout.class);
        target.tvRedScore2 = Utils.findRequiredViewAsType(source, R.id.tv_red_score2, "field 'tvRedScore2'", TextView.class);
        // Red seat 3, the last red seat, starts here.
        target.ivRedHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_red_head_bg3, "field 'ivRedHeadBg3'", ImageView.class);
        // The iv_red_head3 view is kept for unbind.
        view2131296935 = Utils.findRequiredView(source, R.id.iv_red_head3, "field 'ivRedHead3' and method 'onSeatClicked'");
        target.ivRedHead3 = Utils.castView(view2131296935, R.id.iv_red_head3, "field 'ivRedHead3'", SimpleDraweeView.class);
        view2131296935.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routed to the shared onSeatClicked.
                target.onSeatClicked(v);
            }
        });
        target.ivRedMic3 = Utils.findRequiredViewAsType(source, R.id.iv_red_mic3, "field 'ivRedMic3'", ImageView.class);
        target.ivRedResult3 = Utils.findRequiredViewAsType(source, R.id.iv_red_result3, "field 'ivRedResult3'", ImageView.class);
        target.ivRedAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_red_answering3, "field 'ivRedAnswering3'", ImageView.class);
        target.rrRedHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_red_head_layout3, "field 'rrRedHeadLayout3'", RelativeLayout.class);
        target.tvRedScore3 = Utils.findRequiredViewAsType(source, R.id.tv_red_score3, "field 'tvRedScore3'", TextView.class);
        // llRedTeam is the LinearLayout container for the red side and is bound after its three
        // seats.
        target.llRedTeam = Utils.findRequiredViewAsType(source, R.id.ll_red_team, "field 'llRedTeam'", LinearLayout.class);
        // Blue seats 1 to 3 repeat the red pattern, using iv_blue_ ids.
        target.ivBlueHeadBg1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg1, "field 'ivBlueHeadBg1'", ImageView.class);
        // The blue head is kept in a binding field for its listener.
        view2131296868 = Utils.findRequiredView(source, R.id.iv_blue_head1, "field 'ivBlueHead1' and method 'onSeatClicked'");
        target.ivBlueHead1 = Utils.castView(view2131296868, R.id.iv_blue_head1, "field 'ivBlueHead1'", SimpleDraweeView.class);
        view2131296868.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Blue seat 1 is routed to the shared onSeatClicked.
                target.onSeatClicked(v);
            }
        });
        target.ivBlueMic1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic1, "field 'ivBlueMic1'", ImageView.class);
        target.ivBlueResult1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result1, "field 'ivBlueResult1'", ImageView.class);
        target.ivBlueAnswering1 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering1, "field 'ivBlueAnswering1'", ImageView.class);
        target.rrBlueHeadLayout1 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout1, "field 'rrBlueHeadLayout1'", RelativeLayout.class);
        target.tvBlueScore1 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score1, "field 'tvBlueScore1'", TextView.class);
        // Blue seat 2 starts here.
        target.ivBlueHeadBg2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg2, "field 'ivBlueHeadBg2'", ImageView.class);
        // The iv_blue_head2 view is kept for unbind.
        view2131296869 = Utils.findRequiredView(source, R.id.iv_blue_head2, "field 'ivBlueHead2' and method 'onSeatClicked'");
        target.ivBlueHead2 = Utils.castView(view2131296869, R.id.iv_blue_head2, "field 'ivBlueHead2'", SimpleDraweeView.class);
        view2131296869.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routed to the shared onSeatClicked.
                target.onSeatClicked(v);
            }
        });
        target.ivBlueMic2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic2, "field 'ivBlueMic2'", ImageView.class);
        target.ivBlueResult2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result2, "field 'ivBlueResult2'", ImageView.class);
        target.ivBlueAnswering2 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering2, "field 'ivBlueAnswering2'", ImageView.class);
        target.rrBlueHeadLayout2 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout2, "field 'rrBlueHeadLayout2'", RelativeLayout.class);
        target.tvBlueScore2 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score2, "field 'tvBlueScore2'", TextView.class);
        // Blue seat 3, the last blue seat, starts here.
        target.ivBlueHeadBg3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_head_bg3, "field 'ivBlueHeadBg3'", ImageView.class);
        // The iv_blue_head3 view is kept for unbind.
        view2131296870 = Utils.findRequiredView(source, R.id.iv_blue_head3, "field 'ivBlueHead3' and method 'onSeatClicked'");
        target.ivBlueHead3 = Utils.castView(view2131296870, R.id.iv_blue_head3, "field 'ivBlueHead3'", SimpleDraweeView.class);
        view2131296870.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routed to the shared onSeatClicked, which makes it the twelfth seat head with
                // that handler.
                target.onSeatClicked(v);
            }
        });
        target.ivBlueMic3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_mic3, "field 'ivBlueMic3'", ImageView.class);
        target.ivBlueResult3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_result3, "field 'ivBlueResult3'", ImageView.class);
        target.ivBlueAnswering3 = Utils.findRequiredViewAsType(source, R.id.iv_blue_answering3, "field 'ivBlueAnswering3'", ImageView.class);
        target.rrBlueHeadLayout3 = Utils.findRequiredViewAsType(source, R.id.rr_blue_head_layout3, "field 'rrBlueHeadLayout3'", RelativeLayout.class);
        target.tvBlueScore3 = Utils.findRequiredViewAsType(source, R.id.tv_blue_score3, "field 'tvBlueScore3'", TextView.class);
        // llBlueTeam is the LinearLayout container for the blue side.
        target.llBlueTeam = Utils.findRequiredViewAsType(source, R.id.ll_blue_team, "field 'llBlueTeam'", LinearLayout.class);
        // mInviteFriend is a field only, with no listener from this binding.
        target.mInviteFriend = Utils.findRequiredViewAsType(source, R.id.invite_friend, "field 'mInviteFriend'", ImageView.class);
        // The red and blue point texts are plain TextViews, one for each side.
        target.mRedPointText = Utils.findRequiredViewAsType(source, R.id.red_point_text, "field 'mRedPointText'", TextView.class);
        target.mBluePointText = Utils.findRequiredViewAsType(source, R.id.blue_point_text, "field 'mBluePointText'", TextView.class);
        // The gift views come in left and right sets of rose, chalkhead and enclosing FrameLayout,
        // with the left set bound first.
        target.ivGiftRoseLeft = Utils.findRequiredViewAsType(source, R.id.iv_gift_rose_left, "field 'ivGiftRoseLeft'", ImageView.class);
        target.ivGiftChalkheadLeft = Utils.findRequiredViewAsType(source, R.id.iv_gift_chalkhead_left, "field 'ivGiftChalkheadLeft'", ImageView.class);
        target.userGiftLayoutLeft = Utils.findRequiredViewAsType(source, R.id.user_gift_layout_left, "field 'userGiftLayoutLeft'", FrameLayout.class);
        target.ivGiftRoseRight = Utils.findRequiredViewAsType(source, R.id.iv_gift_rose_right, "field 'ivGiftRoseRight'", ImageView.class);
        target.ivGiftChalkheadRight = Utils.findRequiredViewAsType(source, R.id.iv_gift_chalkhead_right, "field 'ivGiftChalkheadRight'", ImageView.class);
        target.userGiftLayoutRight = Utils.findRequiredViewAsType(source, R.id.user_gift_layout_right, "field 'userGiftLayoutRight'", FrameLayout.class);
        // The left and right gift captions are bound after both gift layouts.
        target.tvGiftTextLeft = Utils.findRequiredViewAsType(source, R.id.tv_gift_text_left, "field 'tvGiftTextLeft'", TextView.class);
        target.tvGiftTextRight = Utils.findRequiredViewAsType(source, R.id.tv_gift_text_right, "field 'tvGiftTextRight'", TextView.class);
        // Like svga_home_bg_bb2, title_layout is bound untyped, so any widget class is accepted
        // there.
        target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
        // The round preview block is a FrameLayout holding a title, a lineup text, red and blue
        // icons with their layouts, and mVsAnim.
        target.mRoundPreviewLayout = Utils.findRequiredViewAsType(source, R.id.round_preview_layout, "field 'mRoundPreviewLayout'", FrameLayout.class);
        target.mPreviewRoundTitle = Utils.findRequiredViewAsType(source, R.id.preview_round_title, "field 'mPreviewRoundTitle'", TextView.class);
        target.mPreviewLineupText = Utils.findRequiredViewAsType(source, R.id.preview_lineup_text, "field 'mPreviewLineupText'", TextView.class);
        target.mPreviewRedIcon = Utils.findRequiredViewAsType(source, R.id.preview_red_icon, "field 'mPreviewRedIcon'", SimpleDraweeView.class);
        target.mPreviewBlueIcon = Utils.findRequiredViewAsType(source, R.id.preview_blue_icon, "field 'mPreviewBlueIcon'", SimpleDraweeView.class);
        // mVsAnim must be an ImageView.
        target.mVsAnim = Utils.findRequiredViewAsType(source, R.id.vs_anim, "field 'mVsAnim'", ImageView.class);
        target.mPreviewRedLayout = Utils.findRequiredViewAsType(source, R.id.preview_red_layout, "field 'mPreviewRedLayout'", FrameLayout.class);
        target.mPreviewBlueLayout = Utils.findRequiredViewAsType(source, R.id.preview_blue_layout, "field 'mPreviewBlueLayout'", FrameLayout.class);
        target.mLlViewerText = Utils.findRequiredViewAsType(source, R.id.ll_view_text, "field 'mLlViewerText'", LinearLayout.class);
        // The viewer choice-answering block pairs two backgrounds with two SimpleDraweeView heads,
        // indexed 1 and 2.
        target.viewer_choice_answering_layout = Utils.findRequiredViewAsType(source, R.id.viewer_choice_answering_layout, "field 'viewer_choice_answering_layout'", FrameLayout.class);
        target.viewer_choice_user_bg1 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_bg1, "field 'viewer_choice_user_bg1'", FrameLayout.class);
        target.viewer_choice_user_bg2 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_bg2, "field 'viewer_choice_user_bg2'", FrameLayout.class);
        target.viewer_choice_user_head1 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_head1, "field 'viewer_choice_user_head1'", SimpleDraweeView.class);
        target.viewer_choice_user_head2 = Utils.findRequiredViewAsType(source, R.id.viewer_choice_user_head2, "field 'viewer_choice_user_head2'", SimpleDraweeView.class);
        // The choice and completion tags come in pairs indexed 1 and 2, all as ImageViews.
        target.iv_choice_tag1 = Utils.findRequiredViewAsType(source, R.id.iv_choice_tag1, "field 'iv_choice_tag1'", ImageView.class);
        target.iv_choice_tag2 = Utils.findRequiredViewAsType(source, R.id.iv_choice_tag2, "field 'iv_choice_tag2'", ImageView.class);
        target.iv_completion_tag1 = Utils.findRequiredViewAsType(source, R.id.iv_completion_tag1, "field 'iv_completion_tag1'", ImageView.class);
        target.iv_completion_tag2 = Utils.findRequiredViewAsType(source, R.id.iv_completion_tag2, "field 'iv_completion_tag2'", ImageView.class);
        // The viewer answering block repeats the two-user layout of the choice block under its own
        // ids.
        target.viewer_answering_layout = Utils.findRequiredViewAsType(source, R.id.viewer_answering_layout, "field 'viewer_answering_layout'", FrameLayout.class);
        target.viewer_answering_user_bg1 = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user_bg1, "field 'viewer_answering_user_bg1'", FrameLayout.class);
        target.viewer_answering_user_bg2 = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user_bg2, "field 'viewer_answering_user_bg2'", FrameLayout.class);
        target.viewer_answering_user1 = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user1, "field 'viewer_answering_user1'", SimpleDraweeView.class);
        target.viewer_answering_user2 = Utils.findRequiredViewAsType(source, R.id.viewer_answering_user2, "field 'viewer_answering_user2'", SimpleDraweeView.class);
        // The user answer layouts come in left and right sets of container, head and text.
        target.user_answer_layout_left = Utils.findRequiredViewAsType(source, R.id.user_answer_layout_left, "field 'user_answer_layout_left'", FrameLayout.class);
        target.user_answer_head_left = Utils.findRequiredViewAsType(source, R.id.user_answer_head_left, "field 'user_answer_head_left'", SimpleDraweeView.class);
        target.user_answer_text_left = Utils.findRequiredViewAsType(source, R.id.user_answer_text_left, "field 'user_answer_text_left'", TextView.class);
        target.user_answer_layout_right = Utils.findRequiredViewAsType(source, R.id.user_answer_layout_right, "field 'user_answer_layout_right'", FrameLayout.class);
        target.user_answer_head_right = Utils.findRequiredViewAsType(source, R.id.user_answer_head_right, "field 'user_answer_head_right'", SimpleDraweeView.class);
        target.user_answer_text_right = Utils.findRequiredViewAsType(source, R.id.user_answer_text_right, "field 'user_answer_text_right'", TextView.class);
        // answer_tips_view and the two score-tip views must be their custom classes. The left and
        // right score tips share the ScoreTipsView class.
        target.answer_tips_view = Utils.findRequiredViewAsType(source, R.id.answer_tips_view, "field 'answer_tips_view'", AnswerTipsView.class);
        target.left_score_tips = Utils.findRequiredViewAsType(source, R.id.left_score_tips, "field 'left_score_tips'", ScoreTipsView.class);
        target.right_score_tips = Utils.findRequiredViewAsType(source, R.id.right_score_tips, "field 'right_score_tips'", ScoreTipsView.class);
        // The top and bottom atmosphere views each require their own class.
        target.top_atmosphere_view = Utils.findRequiredViewAsType(source, R.id.top_atmosphere_view, "field 'top_atmosphere_view'", TopAtmosphereView.class);
        target.bottom_atmosphere_view = Utils.findRequiredViewAsType(source, R.id.bottom_atmosphere_view, "field 'bottom_atmosphere_view'", BottomAtmosphereView.class);
        // Crowns are indexed 1 to 6, the same range as the numbered seats.
        target.iv_crown1 = Utils.findRequiredViewAsType(source, R.id.iv_crown1, "field 'iv_crown1'", ImageView.class);
        target.iv_crown2 = Utils.findRequiredViewAsType(source, R.id.iv_crown2, "field 'iv_crown2'", ImageView.class);
        target.iv_crown3 = Utils.findRequiredViewAsType(source, R.id.iv_crown3, "field 'iv_crown3'", ImageView.class);
        target.iv_crown4 = Utils.findRequiredViewAsType(source, R.id.iv_crown4, "field 'iv_crown4'", ImageView.class);
        target.iv_crown5 = Utils.findRequiredViewAsType(source, R.id.iv_crown5, "field 'iv_crown5'", ImageView.class);
        target.iv_crown6 = Utils.findRequiredViewAsType(source, R.id.iv_crown6, "field 'iv_crown6'", ImageView.class);
        // ll_bgkaifang must be a LinearLayout.
        target.ll_bgkaifang = Utils.findRequiredViewAsType(source, R.id.ll_bgkaifang, "field 'll_bgkaifang'", LinearLayout.class);
        target.iv_bg_countdown = Utils.findRequiredViewAsType(source, R.id.iv_bg_countdown, "field 'iv_bg_countdown'", ImageView.class);
        // The user tags are indexed 1 to 6, and the red and blue head tags 1 to 3, matching the
        // seat counts above.
        target.iv_user_tag_1 = Utils.findRequiredViewAsType(source, R.id.iv_user_tag_1, "field 'iv_user_tag_1'", ImageView.class);
        target.iv_user_tag_2 = Utils.findRequiredViewAsType(source, R.id.iv_user_tag_2, "field 'iv_user_tag_2'", ImageView.class);
        target.iv_user_tag_3 = Utils.findRequiredViewAsType(source, R.id.iv_user_tag_3, "field 'iv_user_tag_3'", ImageView.class);
        target.iv_user_tag_4 = Utils.findRequiredViewAsType(source, R.id.iv_user_tag_4, "field 'iv_user_tag_4'", ImageView.class);
        target.iv_user_tag_5 = Utils.findRequiredViewAsType(source, R.id.iv_user_tag_5, "field 'iv_user_tag_5'", ImageView.class);
        target.iv_user_tag_6 = Utils.findRequiredViewAsType(source, R.id.iv_user_tag_6, "field 'iv_user_tag_6'", ImageView.class);
        target.iv_user_red_head_tag1 = Utils.findRequiredViewAsType(source, R.id.iv_user_red_head_tag1, "field 'iv_user_red_head_tag1'", ImageView.class);
        target.iv_user_red_head_tag2 = Utils.findRequiredViewAsType(source, R.id.iv_user_red_head_tag2, "field 'iv_user_red_head_tag2'", ImageView.class);
        target.iv_user_red_head_tag3 = Utils.findRequiredViewAsType(source, R.id.iv_user_red_head_tag3, "field 'iv_user_red_head_tag3'", ImageView.class);
        target.iv_user_blue_head_tag1 = Utils.findRequiredViewAsType(source, R.id.iv_user_blue_head_tag1, "field 'iv_user_blue_head_tag1'", ImageView.class);
        target.iv_user_blue_head_tag2 = Utils.findRequiredViewAsType(source, R.id.iv_user_blue_head_tag2, "field 'iv_user_blue_head_tag2'", ImageView.class);
        target.iv_user_blue_head_tag3 = Utils.findRequiredViewAsType(source, R.id.iv_user_blue_head_tag3, "field 'iv_user_blue_head_tag3'", ImageView.class);
        // iv_tag_right is bound before iv_tag_left. The order has no effect beyond which one
        // throws first when both are missing.
        target.iv_tag_right = Utils.findRequiredViewAsType(source, R.id.iv_tag_right, "field 'iv_tag_right'", ImageView.class);
        target.iv_tag_left = Utils.findRequiredViewAsType(source, R.id.iv_tag_left, "field 'iv_tag_left'", ImageView.class);
        // partake_btn is a field only, with no listener from this binding.
        target.partake_btn = Utils.findRequiredViewAsType(source, R.id.partake_btn, "field 'partake_btn'", ImageView.class);
        // media_question_view is the last question widget bound, and it requires its
        // MediaQuestionView class.
        target.media_question_view = Utils.findRequiredViewAsType(source, R.id.media_question_view, "field 'media_question_view'", MediaQuestionView.class);
        // fl_like_layout is both a field and a click target, using the same pattern as
        // match_layout.
        view2131296644 = Utils.findRequiredView(source, R.id.fl_like_layout, "field 'fl_like_layout' and method 'onViewClicked'");
        // castView requires a FrameLayout at fl_like_layout.
        target.fl_like_layout = Utils.castView(view2131296644, R.id.fl_like_layout, "field 'fl_like_layout'", FrameLayout.class);
        view2131296644.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The like layout reaches the shared onViewClicked as v.
                target.onViewClicked(v);
            }
        });
        // The like image, its moving copy and the left like layout and image are required fields
        // with no listeners.
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.iv_like_move = Utils.findRequiredViewAsType(source, R.id.iv_like_move, "field 'iv_like_move'", ImageView.class);
        target.like_left_layout = Utils.findRequiredViewAsType(source, R.id.like_left_layout, "field 'like_left_layout'", LinearLayout.class);
        target.like_left_image = Utils.findRequiredViewAsType(source, R.id.like_left_image, "field 'like_left_image'", SimpleDraweeView.class);
        // The four answer layouts, a_layout to d_layout, get listeners but no target field. The
        // description names only the method, and the binding field is the only reference kept.
        view2131296279 = Utils.findRequiredView(source, R.id.a_layout, "method 'onAnswerClicked'");
        // Each answer layout gets the same debounced listener. Because the enable flag is shared,
        // rapid taps on two answers in a row deliver only the first.
        view2131296279.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onAnswerClicked receives whichever of the four layouts was tapped as v, so the
                // answer is chosen from that view.
                target.onAnswerClicked(v);
            }
        });
        // b_layout is looked up untyped, since no cast is needed for a listener-only view.
        view2131296359 = Utils.findRequiredView(source, R.id.b_layout, "method 'onAnswerClicked'");
        view2131296359.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routed to the same onAnswerClicked.
                target.onAnswerClicked(v);
            }
        });
        // c_layout uses the same listener-only pattern.
        view2131296435 = Utils.findRequiredView(source, R.id.c_layout, "method 'onAnswerClicked'");
        view2131296435.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routed to the same onAnswerClicked.
                target.onAnswerClicked(v);
            }
        });
        // d_layout is the last lookup, so a layout missing only this id still leaves every earlier
        // binding and listener in place on target.
        view2131296552 = Utils.findRequiredView(source, R.id.d_layout, "method 'onAnswerClicked'");
        view2131296552.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routed to the same onAnswerClicked.
                target.onAnswerClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that the null check and all the writes below use a single read of
        // the field.
        T target = this.target;
        // A second call finds null and throws IllegalStateException instead of trying to clear
        // fields and listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // From here on, any activity code that reads these fields gets null, so nothing may touch
        // the views through them after unbind.
        target.mSettingBtn = null;
        target.mRoomId = null;
        target.mRoomType = null;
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
        target.mAudioBtn = null;
        target.mGiftBtn = null;
        // mMatchLayout is cleared here, but its view is still held in view2131297037 for the
        // detach below.
        target.mMatchLayout = null;
        target.mGamingLayout = null;
        target.mStartCountdown = null;
        target.mBackBtn = null;
        target.mGiftView = null;
        target.mVoiceText = null;
        target.mVoiceEntering = null;
        target.mVoiceBg = null;
        target.mVoiceStateLayout = null;
        target.mQuickAnswer = null;
        target.tvCountDown = null;
        // svga_home_bg_bb2 is cleared like the typed fields; its lack of a type check made no
        // difference to how it was stored.
        target.svga_home_bg_bb2 = null;
        target.svga_home_bg_bb = null;
        target.choice_question_view = null;
        target.complete_question_view = null;
        target.voice_question_view = null;
        target.music_question_view = null;
        target.video_question_view = null;
        target.unsupported_view = null;
        target.iv_media_type = null;
        target.mContent = null;
        target.mIvVoiceCorrect = null;
        target.mAnswerBtn = null;
        target.mRoot = null;
        target.rv_viewer = null;
        target.ivHeadBg1 = null;
        // Clearing ivHead1 leaves its listener in place until view2131296905 is handled below.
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
        target.tv_gift_text = null;
        target.opening_question_view = null;
        target.svga_open_level = null;
        target.rl_group_bottom = null;
        target.ll_single_bottom = null;
        target.loadingLayout = null;
        target.svga_loading = null;
        target.mImageHead = null;
        target.mLayoutHead = null;
        target.mTvName = null;
        target.mMsgPoint = null;
        target.mIconMessage = null;
        target.mTaskPoint = null;
        target.mIconTask = null;
        target.mIconRank = null;
        target.mIconCreateRoom = null;
        // Clearing mTopMenuLayout does not detach its listener; that happens through
        // view2131296990.
        target.mTopMenuLayout = null;
        target.mOtherLayout = null;
        target.mBtnSinglePlay = null;
        target.mBtnTeamPlay = null;
        target.mLayoutEmptyRoom = null;
        target.mTopFuncLayout = null;
        target.mMyHead = null;
        target.mMyName = null;
        target.mScrollHead2 = null;
        target.mName2 = null;
        target.mScrollHead3 = null;
        target.mName3 = null;
        target.mScrollHead4 = null;
        target.mName4 = null;
        target.mScrollHead5 = null;
        target.mName5 = null;
        target.mScrollHead6 = null;
        target.mName6 = null;
        target.mMatchTipsTv = null;
        target.mSvgaMatching = null;
        target.mSvgaMatchSuccess = null;
        target.mMatchTitleTv = null;
        target.mMatchGroupVS = null;
        target.svga_group_mic1 = null;
        target.svga_group_mic2 = null;
        target.svga_group_mic3 = null;
        target.svga_group_mic4 = null;
        target.svga_group_mic5 = null;
        target.svga_group_mic6 = null;
        target.svga_single_mic1 = null;
        target.svga_single_mic2 = null;
        target.svga_single_mic3 = null;
        target.svga_single_mic4 = null;
        target.svga_single_mic5 = null;
        target.svga_single_mic6 = null;
        target.iv_like_tips = null;
        target.ivRedHeadBg1 = null;
        // The red and blue head fields are cleared here, while their listeners are removed in the
        // second block.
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
        target.mInviteFriend = null;
        target.mRedPointText = null;
        target.mBluePointText = null;
        target.ivGiftRoseLeft = null;
        target.ivGiftChalkheadLeft = null;
        target.userGiftLayoutLeft = null;
        target.ivGiftRoseRight = null;
        target.ivGiftChalkheadRight = null;
        target.userGiftLayoutRight = null;
        target.tvGiftTextLeft = null;
        target.tvGiftTextRight = null;
        // mTitleLayout is cleared like the rest.
        target.mTitleLayout = null;
        target.mRoundPreviewLayout = null;
        target.mPreviewRoundTitle = null;
        target.mPreviewLineupText = null;
        target.mPreviewRedIcon = null;
        target.mPreviewBlueIcon = null;
        target.mVsAnim = null;
        target.mPreviewRedLayout = null;
        target.mPreviewBlueLayout = null;
        target.mLlViewerText = null;
        target.viewer_choice_answering_layout = null;
        target.viewer_choice_user_bg1 = null;
        target.viewer_choice_user_bg2 = null;
        target.viewer_choice_user_head1 = null;
        target.viewer_choice_user_head2 = null;
        target.iv_choice_tag1 = null;
        target.iv_choice_tag2 = null;
        target.iv_completion_tag1 = null;
        target.iv_completion_tag2 = null;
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
        target.answer_tips_view = null;
        target.left_score_tips = null;
        target.right_score_tips = null;
        target.top_atmosphere_view = null;
        target.bottom_atmosphere_view = null;
        target.iv_crown1 = null;
        target.iv_crown2 = null;
        target.iv_crown3 = null;
        target.iv_crown4 = null;
        target.iv_crown5 = null;
        target.iv_crown6 = null;
        target.ll_bgkaifang = null;
        target.iv_bg_countdown = null;
        target.iv_user_tag_1 = null;
        target.iv_user_tag_2 = null;
        target.iv_user_tag_3 = null;
        target.iv_user_tag_4 = null;
        target.iv_user_tag_5 = null;
        target.iv_user_tag_6 = null;
        target.iv_user_red_head_tag1 = null;
        target.iv_user_red_head_tag2 = null;
        target.iv_user_red_head_tag3 = null;
        target.iv_user_blue_head_tag1 = null;
        target.iv_user_blue_head_tag2 = null;
        target.iv_user_blue_head_tag3 = null;
        target.iv_tag_right = null;
        target.iv_tag_left = null;
        target.partake_btn = null;
        target.media_question_view = null;
        // fl_like_layout is the last cleared field that still has a listener pending removal
        // below.
        target.fl_like_layout = null;
        target.iv_like = null;
        target.iv_like_move = null;
        target.like_left_layout = null;
        // This is the last target field. The four answer layouts have no field, so they appear
        // only in the detach block.
        target.like_left_image = null;

        // Removing the anonymous listener drops its captured reference to the activity. Without
        // this, the views would keep the activity reachable for as long as they live. Each view is
        // then dropped from this binding.
        view2131297037.setOnClickListener(null);
        view2131297037 = null;
        // The six numbered seat heads are detached in index order.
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
        // The menu container is detached after the numbered seats, following the constructor's
        // order.
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
        // The three red seat heads are detached.
        view2131296933.setOnClickListener(null);
        view2131296933 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296935.setOnClickListener(null);
        view2131296935 = null;
        // The three blue seat heads are detached.
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131296870.setOnClickListener(null);
        view2131296870 = null;
        // The like layout is detached.
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        // The four answer layouts are reachable only through this binding, so this is the only
        // place their listeners are removed.
        view2131296279.setOnClickListener(null);
        view2131296279 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        // Set last, so the check at the top of unbind fires on any later call.
        this.target = null;
    }
}
