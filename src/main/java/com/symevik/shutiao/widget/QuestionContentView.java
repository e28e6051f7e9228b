/*
 * Drives the question area of a quiz round. It inflates one layout that holds a sub-view for each
 * kind of question, then shows and fills the matching one based on the shared static
 * HomeActivity.currentType. Calls follow the round: refreshRoundSingle lays out a question after a
 * 1200 ms delay, startDoAnswer runs the answer countdown, and refreshQuestionStateSingle reacts to
 * the user who took the question. doAnswer and refreshRoundResult show the outcome, and
 * refreshRoundMediaSingle switches a music or video question to its choice options.
 * refreshGameInfo rebuilds one of these stages from a game status snapshot. State is shared
 * through the static sqc here and through HomeActivity's static flags, player maps and SVGA
 * parser.
 */
package com.symevik.shutiao.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.HomeActivity;
import com.symevik.shutiao.model.Config;
import com.symevik.shutiao.model.DoAnswerCallback;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.model.GameInfo;
import com.symevik.shutiao.model.ShowQuestionCallback;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.service.MediaPlayerManager;
import com.symevik.shutiao.service.MediaPlayerUtil;
import com.symevik.shutiao.service.SoundPlayManager;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SDCardUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.VibratorUtil;
import com.tencent.qcloud.uikit.common.utils.FileUtil;

/**
 * A custom LinearLayout whose children all come from R.layout.view_question_view. Each public
 * child view field is assigned only in initView.
 */
public class QuestionContentView extends LinearLayout {
    /**
     * These are mode values for setMode; currentMode starts at 1, which equals GROUP_MODE.
     */
    public static int SINGLE_MODE = 2;
    public static int GROUP_MODE = 1;

    private Context mContext;
    private View.OnClickListener onClickListener;
    private OpeningQuestionView.OnVoteListener onVoteListener;
    private QeustionViewInterface qeustionViewInterface;
    /**
     * Holds the five-second warning fade started by startDoAnswer, so that refreshRoundResult can
     * cancel it.
     */
    AnimatorSet animSet;
    /**
     * Holds the current answer countdown, created by startDoAnswer or by refreshGameInfo for
     * status 5. refreshRoundResult finishes and cancels whichever timer is stored here.
     */
    CountDownTimer countDownTimer;
    private int currentMode = 1;

    public View mainView;
    public FrameLayout black_board_layout;
    public FrameLayout voice_bg;
    public FrameLayout viewer_answering_user_bg1;
    public FrameLayout viewer_answering_user_bg2;
    public FrameLayout viewer_answering_layout;

    public LinearLayout start_game_layout;
    public LinearLayout voice_state_layout;
    public LinearLayout voice_entering;

    public SVGAImageView svga_home_bg_bb;
    public View svga_home_bg_bb2;

    public ChoiceQuestionView choice_question_view;
    public CompletionQuestionView complete_question_view;
    public VoiceQuestionView voice_question_view;
    public OpeningQuestionView opening_question_view;
    public MusicQuestionView music_question_view;
    public VideoQuestionView video_question_view;

    public UnsupportedView unsupported_view;

    public ImageView iv_voice_correct;
    public ImageView start_countdown;
    public ImageView start_game_anim;

    public TextView tv_countdown;
    public TextView voice_text;
    public TextView detail_category_text;
    public TextView detail_topic_text;
    public TextView detail_round_text;

    public SimpleDraweeView viewer_answering_user1;
    public SimpleDraweeView viewer_answering_user2;
    public SimpleDraweeView ai_logo;

    /**
     * The logged-in user, read once in initView. Its id decides canAnswer, and its config list
     * drives the vote tip on open questions.
     */
    private User user;

    /**
     * All three constructors end in initView, so the child view fields are bound before any other
     * method runs.
     */
    public QuestionContentView(Context context) {
        super(context);
        initView(context);
    }

    public QuestionContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setMode(int mode) {
        currentMode = mode;
    }

    /**
     * 初始化命名控件
     */
    private void initView(Context context) {
        mContext = context;
        user = SPUtil.getUser();
        // Passing this as the root attaches the inflated layout to this view. The returned view is
        // this view itself, so mainView.findViewById searches the new children.
        mainView = LayoutInflater.from(context).inflate(R.layout.view_question_view, this);
        black_board_layout = (FrameLayout) mainView.findViewById(R.id.black_board_layout);
        start_game_layout = (LinearLayout) mainView.findViewById(R.id.start_game_layout);
        start_countdown = (ImageView) mainView.findViewById(R.id.start_countdown);
        start_game_anim = (ImageView) mainView.findViewById(R.id.start_game_anim);
        svga_home_bg_bb = (SVGAImageView) mainView.findViewById(R.id.svga_home_bg_bb);
        svga_home_bg_bb2 = mainView.findViewById(R.id.svga_home_bg_bb2);
        tv_countdown = (TextView) mainView.findViewById(R.id.tv_countdown);
        detail_category_text = (TextView) mainView.findViewById(R.id.detail_category_text);
        detail_topic_text = (TextView) mainView.findViewById(R.id.detail_topic_text);
        detail_round_text = (TextView) mainView.findViewById(R.id.detail_round_text);
        choice_question_view = (ChoiceQuestionView) mainView.findViewById(R.id.choice_question_view);
        complete_question_view = (CompletionQuestionView) mainView.findViewById(R.id.complete_question_view);
        voice_question_view = (VoiceQuestionView) mainView.findViewById(R.id.voice_question_view);
        opening_question_view = (OpeningQuestionView) mainView.findViewById(R.id.opening_question_view);
        voice_state_layout = (LinearLayout) mainView.findViewById(R.id.voice_state_layout);
        voice_bg = (FrameLayout) mainView.findViewById(R.id.voice_bg);
        voice_text = (TextView) mainView.findViewById(R.id.voice_text);
        voice_entering = (LinearLayout) mainView.findViewById(R.id.voice_entering);
        ai_logo = (SimpleDraweeView) mainView.findViewById(R.id.ai_logo);
        iv_voice_correct = (ImageView) mainView.findViewById(R.id.iv_voice_correct);
        viewer_answering_layout = (FrameLayout) mainView.findViewById(R.id.viewer_answering_layout);
        viewer_answering_user_bg1 = (FrameLayout) mainView.findViewById(R.id.viewer_answering_user_bg1);
        viewer_answering_user_bg2 = (FrameLayout) mainView.findViewById(R.id.viewer_answering_user_bg2);
        viewer_answering_user1 = (SimpleDraweeView) mainView.findViewById(R.id.viewer_answering_user1);
        viewer_answering_user2 = (SimpleDraweeView) mainView.findViewById(R.id.viewer_answering_user2);
        unsupported_view = (UnsupportedView) mainView.findViewById(R.id.unsupported_view);
        video_question_view = (VideoQuestionView) mainView.findViewById(R.id.video_question_view);
        music_question_view = (MusicQuestionView) mainView.findViewById(R.id.music_question_view);
    }

    /**
     * This listener is not used here directly; refreshQuestionStateSingle hands it to the
     * completion view's confirm button.
     */
    public void setQuestionOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Passed on to opening_question_view.answerByOther when another player takes an open question.
     */
    public void setOnVoteListener(OpeningQuestionView.OnVoteListener onVoteListener) {
        this.onVoteListener = onVoteListener;
    }

    /**
     * Every call site checks this callback for null. Leaving it unset only skips audio
     * recognition, open-answer audio and the countdown-finish notice.
     */
    public void setQeustionViewInterface(QeustionViewInterface qeustionViewInterface) {
        this.qeustionViewInterface = qeustionViewInterface;
    }

    /**
     * Static, so every instance shares the current question. refreshRoundSingle replaces it, and
     * the delayed posts in refreshGameInfo compare against it by identity to tell whether a newer
     * question has arrived.
     */
    public static ShowQuestionCallback sqc;
    /**
     * The question of sqc, cached by refreshRoundSingle and read by resetSingleAllLayout and by
     * the delayed layout block.
     */
    private ShowQuestionCallback.QuestionBean question;

    /**
     * 刷新题目
     */
    public void refreshRoundSingle(ShowQuestionCallback sqc, boolean isFirstRound) {
        // On a first round the sound id is the round number plus 13, so round 2 plays id 15.
        // Replays from refreshGameInfo pass false and stay silent.
        if (isFirstRound)
            SoundPlayManager.getInstance().playSound(sqc.getCur_round() + 13);
        // sqc and question must be set before resetSingleAllLayout, which reads both for the
        // header texts. currentType is published here so that every other method branches on the
        // new question's type.
        QuestionContentView.sqc = sqc;
        question = QuestionContentView.sqc.getQuestion();
        HomeActivity.currentType = question.getType();

        resetSingleAllLayout();

        // Both posts use the same 1200 ms delay, so the topic sound and the layout block run
        // together on the UI thread, with this one first because it was posted first.
        new Handler().postDelayed(() -> {
            if (isFirstRound) {
                // Types 2, 3, 4, 8, 9, 10, 11 and 12 map to a topic sound. Any other type, such as
                // 1 or 7, leaves soundId at -1, and that value is still passed to playSound.
                int soundId = -1;
                if (HomeActivity.currentType == 2) {
                    soundId = SoundPlayManager.TOPIC_3;
                } else if (HomeActivity.currentType == 3) {
                    soundId = SoundPlayManager.TOPIC_1;
                } else if (HomeActivity.currentType == 4) {
                    soundId = SoundPlayManager.TOPIC_2;
                } else if (HomeActivity.currentType == 8) {
                    soundId = SoundPlayManager.TOPIC_6;
                } else if (HomeActivity.currentType == 9) {
                    soundId = SoundPlayManager.TOPIC_5;
                } else if (HomeActivity.currentType == 10) {
                    soundId = SoundPlayManager.TOPIC_7;
                } else if (HomeActivity.currentType == 11) {
                    soundId = SoundPlayManager.TOPIC_8;
                } else if (HomeActivity.currentType == 12) {
                    soundId = SoundPlayManager.TOPIC_4;
                }
                SoundPlayManager.getInstance().playSound(soundId);
            }
        }, 1200);

        //1.2秒后再显示题目布局
        new Handler().postDelayed(() -> {
            // The switch reads HomeActivity.currentType when the block runs, not when it was
            // posted. A later refreshRoundSingle inside the 1200 ms therefore decides which branch
            // this block takes.
            switch (HomeActivity.currentType) {
                case 1:
                    // Four-option choice: option texts come from indexes 0 to 3 via
                    // StringUtil.getOption. The view itself stays hidden, as resetSingleAllLayout
                    // left it, until startDoAnswer or refreshGameInfo shows it.
                    choice_question_view.closeJudgeMode();
                    choice_question_view.setQuestionText(1, StringUtil.getOption(question.getOption(), 0));
                    choice_question_view.setQuestionText(2, StringUtil.getOption(question.getOption(), 1));
                    choice_question_view.setQuestionText(3, StringUtil.getOption(question.getOption(), 2));
                    choice_question_view.setQuestionText(4, StringUtil.getOption(question.getOption(), 3));
                    // Slots 3 and 4 become INVISIBLE, keeping their space, when their option text
                    // is empty, so a two-option question shows only slots 1 and 2.
                    choice_question_view.setLayoutVisibility(3, TextUtils.isEmpty(StringUtil.getOption(question.getOption(), 2)) ? View.INVISIBLE : View.VISIBLE);
                    choice_question_view.setLayoutVisibility(4, TextUtils.isEmpty(StringUtil.getOption(question.getOption(), 3)) ? View.INVISIBLE : View.VISIBLE);
                    choice_question_view.resetStateAll();
                    break;
                case 2:
                    // Type 2 uses input mode 1 with large text, and type 8 below uses input mode 2
                    // with riddle text. In both, the edit area stays hidden until
                    // refreshQuestionStateSingle opens it for the player allowed to answer.
                    complete_question_view.setInputMode(1);
                    complete_question_view.setVisibility(VISIBLE);
                    complete_question_view.setEditLayoutVisibility(View.INVISIBLE);
                    complete_question_view.setAnswerVisibility(View.INVISIBLE);
                    complete_question_view.setCompletionEditText("");
                    complete_question_view.setLargeText(question.getOption());
                    break;
                case 3:
                    voice_question_view.setVisibility(VISIBLE);
                    // Type 3 shows the topic icon as a picture prompt; type 4 shows the option
                    // text instead.
                    voice_question_view.setType(VoiceQuestionView.TYPE_PIC);
                    voice_question_view.setQuestionImg(question.getTopic_icon());
                    break;
                case 4:
                    voice_question_view.setVisibility(VISIBLE);
                    voice_question_view.setType(VoiceQuestionView.TYPE_TEXT);
                    voice_question_view.setQuestionText(question.getOption());
                    break;
                case 7:
                    // Judge mode fills only slots 2 and 3, from option indexes 0 and 1.
                    choice_question_view.openJudgeMode();
                    choice_question_view.setQuestionText(2, StringUtil.getOption(question.getOption(), 0));
                    choice_question_view.setQuestionText(3, StringUtil.getOption(question.getOption(), 1));
                    choice_question_view.resetStateAll();
                    break;
                case 8:
                    complete_question_view.setInputMode(2);
                    complete_question_view.setVisibility(VISIBLE);
                    complete_question_view.setEditLayoutVisibility(View.INVISIBLE);
                    complete_question_view.setAnswerVisibility(View.INVISIBLE);
                    complete_question_view.setCompletionEditText("");
                    complete_question_view.setRiddleText(question.getOption());
                    break;
                case 9:
                    voice_question_view.setVisibility(VISIBLE);
                    voice_question_view.setType(VoiceQuestionView.TYPE_ALLEGORICAL);
                    voice_question_view.setAllegoricalQuestion(question.getOption());
                    // The hint has one question mark per char of the answer string, so a four-char
                    // answer gives "????".
                    String s = "";
                    for (int i = 0; i < question.getAnswer().length(); i++) {
                        s = s + "?";
                    }
                    voice_question_view.setAnswerHint(s);
                    break;
                case 10:
                    // 音乐题
                    detail_category_text.setVisibility(View.INVISIBLE);
                    // Media questions hide the header texts and the countdown.
                    // refreshRoundMediaSingle shows them again.
                    detail_topic_text.setVisibility(View.INVISIBLE);
                    detail_round_text.setVisibility(View.INVISIBLE);
                    tv_countdown.setVisibility(View.INVISIBLE);
                    detail_topic_text.setVisibility(View.INVISIBLE);
                    music_question_view.setAnimation(AnimationUtil.getShowAnimation(500));
                    music_question_view.setVisibility(VISIBLE);
                    // If MEDIA_DIR already holds a file with the same name as the one in
                    // topic_url, it is played from disk. Otherwise the URL built by
                    // StringUtil.getResourceUrl is played.
                    String localMP3Url = SDCardUtil.MEDIA_DIR + StringUtil.getFileName(question.getTopic_url());
                    if (FileUtil.fileIsExists(localMP3Url)) {
                        LogUtil.e("音视频题", "播放本地MP3");
                        MediaPlayerUtil.getInstance(mContext).playMp3File(localMP3Url);
                    } else {
                        LogUtil.e("音视频题", "播放在线MP3");
                        MediaPlayerUtil.getInstance(mContext).playMp3(StringUtil.getResourceUrl(question.getTopic_url()));
                    }
                    break;
                case 11:
                    // 视频题
                    detail_category_text.setVisibility(View.INVISIBLE);
                    detail_topic_text.setVisibility(View.INVISIBLE);
                    detail_round_text.setVisibility(View.INVISIBLE);
                    tv_countdown.setVisibility(View.INVISIBLE);
                    detail_topic_text.setVisibility(View.INVISIBLE);
                    // setVideoMode receives the question's direction value before the view is
                    // shown and playback starts.
                    video_question_view.setVideoMode(question.getDirection());
                    video_question_view.setAnimation(AnimationUtil.getShowAnimation(500));
                    video_question_view.setVisibility(VISIBLE);
                    // Uses the same local-first lookup as the music case, preferring the MP4 in
                    // MEDIA_DIR when it exists.
                    String localVideoUrl = SDCardUtil.MEDIA_DIR + StringUtil.getFileName(question.getTopic_url());
                    if (FileUtil.fileIsExists(localVideoUrl)) {
                        LogUtil.e("音视频题", "播放本地MP4");
                        video_question_view.start(localVideoUrl);
                    } else {
                        LogUtil.e("音视频题", "播放在线MP4");
                        video_question_view.start(StringUtil.getResourceUrl(question.getTopic_url()));
                    }
                    break;
                case 12:
                    // The vote tip is scheduled only when the user's config list carries an
                    // open-question config. begin_time is in seconds, so 3 gives a 3000 ms delay.
                    if (user.getConfig_list() != null && user.getConfig_list().getOpen_question_config() != null) {
                        Config.OpenQuestionConfig.VoteGuideBean voteGuideBean = user.getConfig_list().getOpen_question_config().getVote_guide();
                        new Handler().postDelayed(() -> {
                            // Checked when the timer fires. The tip is skipped if hasVote is set
                            // (refreshQuestionStateSingle sets it when this user answers) or if
                            // nobodyQuickAnswer is true at that moment.
                            if (!opening_question_view.hasVote && !HomeActivity.nobodyQuickAnswer) {
                                opening_question_view.showTips(voteGuideBean.getKeep_time());
                            }
                        }, voteGuideBean.getBegin_time() * 1000);
                    }
                    opening_question_view.beforeAnswer();
                    opening_question_view.setVisibility(VISIBLE);
                    break;
                default:
                    // Unknown types show the unsupported notice and hide the category and topic
                    // headers.
                    unsupported_view.setVisibility(VISIBLE);
                    detail_category_text.setVisibility(View.INVISIBLE);
                    detail_topic_text.setVisibility(View.INVISIBLE);
                    break;
            }
        }, 1200);
    }

    /**
     * Hides every question sub-view and round-state overlay, then refills the header from sqc and
     * question. It leaves the music and video views alone; refreshRoundMediaSingle hides those.
     */
    private void resetSingleAllLayout() {
        unsupported_view.setVisibility(View.INVISIBLE);
        iv_voice_correct.setVisibility(View.INVISIBLE);
        voice_question_view.setVisibility(View.INVISIBLE);
        voice_question_view.reset();
        choice_question_view.setVisibility(View.INVISIBLE);
        complete_question_view.setVisibility(View.INVISIBLE);
        complete_question_view.setAccuraciesVisibility(View.INVISIBLE);
        voice_state_layout.setVisibility(View.INVISIBLE);
        opening_question_view.setVisibility(View.INVISIBLE);
        start_game_layout.setVisibility(View.INVISIBLE);
        viewer_answering_layout.setVisibility(View.INVISIBLE);
        detail_category_text.setVisibility(View.VISIBLE);
        detail_topic_text.setVisibility(View.VISIBLE);
        // The category text falls back to category_max when category is empty.
        detail_category_text.setText(TextUtils.isEmpty(question.getCategory()) ? question.getCategory_max() : question.getCategory());
        // Round text is built from the current and total round numbers, for example round 3 of 10.
        detail_round_text.setText(StringUtil.getRoundText(sqc.getCur_round(), sqc.getTotal_round()));
        detail_topic_text.setText(question.getTopic());
    }

    /**
     * 开始游戏动画
     */
    public void startGameSingle() {
        // Shows the countdown text, plays the ready_1 raw music and starts the frame animation.
        // The cast requires the start_countdown drawable to be an AnimationDrawable.
        tv_countdown.setVisibility(View.VISIBLE);

        MediaPlayerManager.getInstance(mContext).playRawMusic(R.raw.ready_1, false, null);
        start_countdown.setVisibility(View.VISIBLE);
        ((AnimationDrawable) start_countdown.getDrawable()).start();
    }

    /**
     * Only the voice-answered types 3, 4 and 9 react. Result "1" turns the voice background green
     * with the yes icon; any other result, or a null callback, turns it pink with the no icon.
     */
    public void doAnswer(DoAnswerCallback doAnswerCallback) {
        if (HomeActivity.currentType == 3 || HomeActivity.currentType == 4 || HomeActivity.currentType == 9) {
            if (doAnswerCallback != null && "1".equals(doAnswerCallback.getResult())) {
                voice_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_voice_answer_radius17));
                iv_voice_correct.setBackground(ContextCompat.getDrawable(mContext, R.drawable.voice_answer_yes));
                iv_voice_correct.setVisibility(View.VISIBLE);
            } else {
                voice_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pink_voice_answer_radius17));
                iv_voice_correct.setBackground(ContextCompat.getDrawable(mContext, R.drawable.voice_answer_no));
                iv_voice_correct.setVisibility(View.VISIBLE);
            }
        }
    }

    public void endGame() {
        // Ending the game only hides the countdown text; it does not stop any timer.
        tv_countdown.setVisibility(View.INVISIBLE);
    }

    /**
     * 根据题目状态刷新UI
     */
    public void refreshQuestionStateSingle(long userid) {
        // Each state update clears nobodyQuickAnswer and grants canAnswer only when the given id
        // equals this user's id. Userid 0 returns right after that, with canAnswer already set
        // from the comparison.
        HomeActivity.nobodyQuickAnswer = false;
        HomeActivity.canAnswer = userid == user.getUser_id() ? true : false;
        if (userid == 0)
            return;
        // A sound and a vibration signal that this user got the question.
        if (user.getUser_id() == userid) {
            SoundPlayManager.getInstance().playSound(SoundPlayManager.PLAYER_GET);
            VibratorUtil.start(mContext);
        }
        // For the player allowed to answer: completion types enable the text input and call
        // showKeyboard(2200); voice types ask the host to start recognition. Open questions show
        // this user's head, mark the vote as done so the tip timer skips, and start open-answer
        // audio.
        if (HomeActivity.canAnswer) {
            switch (HomeActivity.currentType) {
                case 2:
                case 8:
                    complete_question_view.setEditTextEnabled(true);
                    complete_question_view.setConfirmBtnVisibility(View.VISIBLE);
                    complete_question_view.setConfirmBtnOnClickListener(onClickListener);
                    complete_question_view.showKeyboard(2200);
                    complete_question_view.setEditLayoutVisibility(View.VISIBLE);
                    break;
                case 3:
                case 4:
                case 9:
                    if (qeustionViewInterface != null)
                        qeustionViewInterface.setAudioRecognizer();
                    break;
                case 12:
                    // The head image is looked up in HomeActivity.mPlayerMap by the answering
                    // user's id.
                    opening_question_view.setUserHead(HomeActivity.mPlayerMap.get(userid).getIcon_big());
                    opening_question_view.answerBySelf();
                    opening_question_view.hasVote = true;
                    if (qeustionViewInterface != null) {
                        qeustionViewInterface.startOpenAudio();
                    }
                    break;
            }
        } else if (HomeActivity.currentType == 12) {
            opening_question_view.setUserHead(HomeActivity.mPlayerMap.get(userid).getIcon_big());
            opening_question_view.answerByOther(onVoteListener);
        }
    }

    /**
     * 根据回合结果刷新UI
     */
    public void refreshRoundResult(EndAnswerCallback endAnswerCallback, boolean isFirstRound) {
        // Ending a round first freezes the countdown at 0 and stops any playing sound.
        tv_countdown.setText("0");
        SoundPlayManager.getInstance().stopSound();
        if (countDownTimer != null) {
            // Calling onFinish directly runs the finish handler at once; for startDoAnswer's timer
            // that sends countDownTimerFinish to the host. cancel then stops any further ticks.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        if (animSet != null) {
            animSet.cancel();
        }

        // Alpha 0 hides the five-second warning layer, and cancelling animSet above stops its fade
        // loop.
        svga_home_bg_bb2.setAlpha(0);
        // show_result_time is in seconds, so 3 keeps the result up for 3000 ms before the board
        // rotates and the next-question sound plays.
        new Handler().postDelayed(() -> {
            AnimationUtil.blackboardRotate(black_board_layout);
            SoundPlayManager.getInstance().playSound(SoundPlayManager.NEXT_QUESTION);
        }, endAnswerCallback.getShow_result_time() * 1000);
        // Options become unclickable for the rest of the round, whatever the result.
        choice_question_view.setLayoutClickableAll(false);
        // A null or empty answer_result means nobody answered, so only the correct answer is
        // revealed, with no avatar.
        if (endAnswerCallback.getAnswer_result() == null || endAnswerCallback.getAnswer_result().size() == 0) {
            if (isFirstRound)
                SoundPlayManager.getInstance().playSound(SoundPlayManager.NOBODY_ANSWER);
            switch (HomeActivity.currentType) {
                case 1:
                case 7:
                case 10:
                case 11:
                    // Music and video questions end as choice questions, so they share the choice
                    // reveal.
                    setRightChoice(endAnswerCallback.getAnswer());
                    break;
                case 2:
                case 8:
                    complete_question_view.setEditLayoutVisibility(View.INVISIBLE);
                    complete_question_view.setAnswerVisibility(View.VISIBLE);
                    // A space is prepended to the answer inside the format, so answer "abc" shows
                    // as "答案 :  abc ", and win_chance 35 shows "本题答对率35%".
                    complete_question_view.setAnswerText(String.format("答案 :%s ", " " + endAnswerCallback.getAnswer()));
                    complete_question_view.setAccuracies("本题答对率" + endAnswerCallback.getWin_chance() + "%");
                    break;
                case 3:
                case 4:
                case 9:
                    voice_state_layout.setVisibility(View.INVISIBLE);
                    voice_question_view.setAnswer(String.format("答案 :%s ", " " + endAnswerCallback.getAnswer()));
                    voice_question_view.setAccuracies("本题答对率" + endAnswerCallback.getWin_chance() + "%");
                    break;
                case 12:
                    // Open questions play the nobody-answer sound here whatever isFirstRound is.
                    SoundPlayManager.getInstance().playSound(SoundPlayManager.NOBODY_ANSWER);
                    break;
            }
        } else {
            // the result sound follows the first answer only
            EndAnswerCallback.AnswerResultBean firstResult = endAnswerCallback.getAnswer_result().get(0);
            // Type 12 plays THANKS. Other types play PLAYER_REFUEL when the first result is 0 and
            // PLAYER_CORRECT for any other value.
            if (isFirstRound)
                SoundPlayManager.getInstance().playSound(HomeActivity.currentType == 12 ? SoundPlayManager.THANKS
                        : firstResult.getResult() == 0 ? SoundPlayManager.PLAYER_REFUEL : SoundPlayManager.PLAYER_CORRECT);
            for (EndAnswerCallback.AnswerResultBean result : endAnswerCallback.getAnswer_result()) {
                // Only the player who held the question sees the full right or incorrect SVGA,
                // played once per result.
                if (HomeActivity.canAnswer) {
                    String resultSvga = result.getResult() == 0 ? "incorrect" : "right";
                    svga_home_bg_bb.setLoops(1);
                    AnimationUtil.playAnimation(HomeActivity.svgaParser, resultSvga, svga_home_bg_bb);
                }
                switch (HomeActivity.currentType) {
                    case 1:
                    case 7:
                    case 10:
                    case 11:
                        // choiceSetting marks each result's choice against the correct answer.
                        choiceSetting(result, endAnswerCallback.getAnswer());
                        break;
                    case 2:
                    case 8:
                        complete_question_view.setEditLayoutVisibility(View.INVISIBLE);
                        complete_question_view.setAnswerVisibility(View.VISIBLE);
                        complete_question_view.setAnswerText(String.format("答案 :%s ", " " + endAnswerCallback.getAnswer()));
                        complete_question_view.setAccuracies("本题答对率" + endAnswerCallback.getWin_chance() + "%");
                        break;
                    case 3:
                    case 4:
                    case 9:
                        voice_state_layout.setVisibility(View.INVISIBLE);
                        voice_question_view.setAnswer(String.format("答案 :%s ", " " + endAnswerCallback.getAnswer()));
                        voice_question_view.setAccuracies("本题答对率" + endAnswerCallback.getWin_chance() + "%");
                        break;
                    case 12:
                        // On open questions, each result's score is passed to the opening view in
                        // turn.
                        opening_question_view.answerEnd(result.getScore());
                        break;
                }
            }
        }
    }

    /**
     * 播放正确答案动画
     */
    public void setRightChoice(String answer) {
        // Maps the answer strings "1" to "4" onto the matching option slot and plays its correct
        // state. Any other string leaves the options unchanged.
        switch (answer) {
            case "1":
                choice_question_view.setOptionState(1, true, HomeActivity.svgaParser);
                break;
            case "2":
                choice_question_view.setOptionState(2, true, HomeActivity.svgaParser);
                break;
            case "3":
                choice_question_view.setOptionState(3, true, HomeActivity.svgaParser);
                break;
            case "4":
                choice_question_view.setOptionState(4, true, HomeActivity.svgaParser);
                break;
        }
    }

    /**
     * A non-empty answer that differs from the correct one marks that option wrong, with the
     * user's avatar from mHeadUrlMap, then reveals the right option. Otherwise the correct option
     * is marked, with the avatar only if the user answered. For answer "2" and user answer "4",
     * slot 4 shows the error and slot 2 the correct state.
     */
    public void choiceSetting(EndAnswerCallback.AnswerResultBean answerResultBean, String answer) {
        if (!TextUtils.isEmpty(answerResultBean.getUser_answer()) && !answerResultBean.getUser_answer().equals(answer)) {
            setErrorChoice(answerResultBean.getUser_answer(), HomeActivity.mHeadUrlMap.get(answerResultBean.getUser_id()));
            setRightChoice(answer);
        } else {
            // empty is true when the user gave no answer, and the correct option then gets a null
            // avatar.
            boolean empty = TextUtils.isEmpty(answerResultBean.getUser_answer());
            switch (answer) {
                case "1":
                    choice_question_view.setCorrect(1, empty ? null : HomeActivity.mHeadUrlMap.get(answerResultBean.getUser_id()), 0);
                    choice_question_view.setOptionState(1, true, HomeActivity.svgaParser);
                    break;
                case "2":
                    choice_question_view.setCorrect(2, empty ? null : HomeActivity.mHeadUrlMap.get(answerResultBean.getUser_id()), 0);
                    choice_question_view.setOptionState(2, true, HomeActivity.svgaParser);
                    break;
                case "3":
                    choice_question_view.setCorrect(3, empty ? null : HomeActivity.mHeadUrlMap.get(answerResultBean.getUser_id()), 0);
                    choice_question_view.setOptionState(3, true, HomeActivity.svgaParser);
                    break;
                case "4":
                    choice_question_view.setCorrect(4, empty ? null : HomeActivity.mHeadUrlMap.get(answerResultBean.getUser_id()), 0);
                    choice_question_view.setOptionState(4, true, HomeActivity.svgaParser);
                    break;
            }
        }

    }

    /**
     * 播放错误答案动画
     */
    private void setErrorChoice(String answer, String avatar) {
        // Uses the same "1" to "4" mapping as setRightChoice, but puts the avatar on the option
        // and plays the wrong state; other strings do nothing.
        switch (answer) {
            case "1":
                choice_question_view.setError(1, avatar, 0);
                choice_question_view.setOptionState(1, false, HomeActivity.svgaParser);
                break;
            case "2":
                choice_question_view.setError(2, avatar, 0);
                choice_question_view.setOptionState(2, false, HomeActivity.svgaParser);
                break;
            case "3":
                choice_question_view.setError(3, avatar, 0);
                choice_question_view.setOptionState(3, false, HomeActivity.svgaParser);
                break;
            case "4":
                choice_question_view.setError(4, avatar, 0);
                choice_question_view.setOptionState(4, false, HomeActivity.svgaParser);
                break;
        }
    }

    /**
     * 有音视频题时，恢复常规
     */
    public void refreshRoundMediaSingle() {
        // Stops both media players before restoring the headers that the music and video layouts
        // hid.
        video_question_view.stop();
        MediaPlayerUtil.getInstance(mContext).resetPlayer();

        detail_topic_text.setVisibility(View.VISIBLE);
        detail_round_text.setVisibility(View.VISIBLE);
        tv_countdown.setVisibility(View.VISIBLE);
        detail_topic_text.setVisibility(View.VISIBLE);
        detail_category_text.setVisibility(View.VISIBLE);

        // Only the view for the current media type fades out and becomes GONE.
        if (HomeActivity.currentType == 10) {
            music_question_view.setAnimation(AnimationUtil.getHideAnimation(500));
            music_question_view.setVisibility(GONE);
        } else if (HomeActivity.currentType == 11) {
            video_question_view.setAnimation(AnimationUtil.getHideAnimation(500));
            video_question_view.setVisibility(GONE);
        }

        // Media questions then switch to four-option choice mode using the options of the static
        // sqc, hiding empty slots 3 and 4 as refreshRoundSingle does. Other types skip this step.
        switch (HomeActivity.currentType) {
            case 10:
            case 11:
                choice_question_view.closeJudgeMode();
                choice_question_view.setVisibility(VISIBLE);
                choice_question_view.setQuestionText(1, StringUtil.getOption(sqc.getQuestion().getOption(), 0));
                choice_question_view.setQuestionText(2, StringUtil.getOption(sqc.getQuestion().getOption(), 1));
                choice_question_view.setQuestionText(3, StringUtil.getOption(sqc.getQuestion().getOption(), 2));
                choice_question_view.setQuestionText(4, StringUtil.getOption(sqc.getQuestion().getOption(), 3));
                choice_question_view.setLayoutVisibility(3, TextUtils.isEmpty(StringUtil.getOption(sqc.getQuestion().getOption(), 2)) ? View.INVISIBLE : View.VISIBLE);
                choice_question_view.setLayoutVisibility(4, TextUtils.isEmpty(StringUtil.getOption(sqc.getQuestion().getOption(), 3)) ? View.INVISIBLE : View.VISIBLE);
                choice_question_view.resetStateAll();
                break;
        }
    }

    /**
     * Rebuilds the view from a status snapshot, without first-round sounds. Status 4 shows the
     * question; 5 resumes it with the answer countdown and the current answerer; 6 shows the
     * question with its result. Other statuses only show the countdown text.
     */
    public void refreshGameInfo(GameInfo rmGameInfo) {
        tv_countdown.setVisibility(View.VISIBLE);
        switch (rmGameInfo.getGame_status()) {
            case 4:
                // Content element 0 is serialized back to JSON and parsed again to get it as a
                // ShowQuestionCallback.
                String questionData = new Gson().toJson(rmGameInfo.getContent().get(0));
                sqc = new Gson().fromJson(questionData, ShowQuestionCallback.class);
                refreshRoundSingle(sqc, false);
                // resetSingleAllLayout has already hidden the choice view, and the delayed block
                // for types 1 and 7 leaves its visibility alone, so showing it here keeps it
                // visible.
                if (sqc.getQuestion().getType() == 1 || sqc.getQuestion().getType() == 7)
                    choice_question_view.setVisibility(VISIBLE);
                break;
            case 5:
                questionData = new Gson().toJson(rmGameInfo.getContent().get(0));
                sqc = new Gson().fromJson(questionData, ShowQuestionCallback.class);
                // do_answer_time is in seconds; the timer below ticks every 300 ms.
                int countDown = sqc.getDo_answer_time();
                countDownTimer = new CountDownTimer(countDown * 1000, 300) {

                    // Integer division truncates, so 5999 ms left shows 5. Several ticks land in
                    // the same second, which is why isStartAudio guards the warning.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int downTime = (int) (millisUntilFinished / 1000);
                        tv_countdown.setText("" + downTime);
                        // Unlike startDoAnswer, this warning does not check canAnswer, and
                        // isStartAudio is not cleared before the timer starts.
                        if (downTime == 5 && !HomeActivity.isStartAudio) {
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(svga_home_bg_bb2, "alpha", 1, 0);
                            alpha.setDuration(1000);
                            // A repeat count of 5 gives six one-second fades, each from alpha 1 to
                            // 0.
                            alpha.setRepeatCount(5);
                            alpha.setInterpolator(new LinearInterpolator());
                            AnimatorSet animSet = new AnimatorSet();
                            animSet.play(alpha);
                            animSet.start();
                            HomeActivity.isStartAudio = true;
                            SoundPlayManager.getInstance().playSound(SoundPlayManager.FIVE_SECONDS);
                        }
                    }

                    // A resumed countdown does nothing when it finishes, so no
                    // countDownTimerFinish is sent for it.
                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
                refreshRoundSingle(sqc, false);
                // Posted after the layout block of refreshRoundSingle, with the same delay, so
                // that block does not hide the answer box that this shows. A newer question
                // shown meanwhile skips it.
                ShowQuestionCallback restored = sqc;
                new Handler().postDelayed(() -> {
                    if (sqc == restored) refreshQuestionStateSingle(restored.getDo_answer_user_id());
                }, 1200);
                if (sqc.getQuestion().getType() == 1 || sqc.getQuestion().getType() == 7)
                    choice_question_view.setVisibility(VISIBLE);
                break;
            case 6:
                String showQuestionData = new Gson().toJson(rmGameInfo.getContent().get(0));
                // Content element 1 holds the round result and is converted the same way as
                // element 0.
                String rsultData = new Gson().toJson(rmGameInfo.getContent().get(1));
                ShowQuestionCallback microSQC = new Gson().fromJson(showQuestionData, ShowQuestionCallback.class);
                EndAnswerCallback microEAC = new Gson().fromJson(rsultData, EndAnswerCallback.class);
                // The question is laid out first so that currentType is set before
                // refreshRoundResult branches on it. The result waits for the layout block of
                // refreshRoundSingle (same delay, posted later), which would otherwise clear it,
                // and is skipped if a newer question is shown meanwhile.
                refreshRoundSingle(microSQC, false);
                new Handler().postDelayed(() -> {
                    if (sqc == microSQC) refreshRoundResult(microEAC, false);
                }, 1200);
                if (microSQC.getQuestion().getType() == 1 || microSQC.getQuestion().getType() == 7)
                    choice_question_view.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Starts the answer phase. Choice and judge questions become visible, and the countdown shows
     * do_answer_time seconds, or 5 when no question has been set. isStartAudio is cleared so this
     * round's five-second warning can play.
     */
    public void startDoAnswer() {
        if (HomeActivity.currentType == 1 || HomeActivity.currentType == 7) {
            choice_question_view.setVisibility(VISIBLE);
        }
        int    countDown = sqc == null ? 5 : sqc.getDo_answer_time();
        tv_countdown.setText("" + countDown);
        HomeActivity.isStartAudio = false;
        // With 15 seconds, the text starts at 15, and ticks every 300 ms count down through whole
        // seconds. While 5000 to 5999 ms remain, the warning fires once, and only for the player
        // allowed to answer.
        countDownTimer = new CountDownTimer(countDown * 1000, 300) {

            @Override
            public void onTick(long millisUntilFinished) {
                int downTime = (int) (millisUntilFinished / 1000);
                tv_countdown.setText("" + downTime);
                if (downTime == 5 && !HomeActivity.isStartAudio && HomeActivity.canAnswer) {
                    HomeActivity.isStartAudio = true;
                    SoundPlayManager.getInstance().playSound(SoundPlayManager.FIVE_SECONDS);
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(svga_home_bg_bb2, "alpha", 1, 0);
                    alpha.setDuration(1000);
                    alpha.setRepeatCount(5);
                    alpha.setInterpolator(new LinearInterpolator());
                    // Stored in the field so that refreshRoundResult can cancel the fade.
                    animSet = new AnimatorSet();
                    animSet.play(alpha);
                    animSet.start();
                }
            }

            // Tells the host that the answer time ran out. refreshRoundResult can also trigger
            // this early by calling onFinish itself.
            @Override
            public void onFinish() {
                if (qeustionViewInterface != null)
                    qeustionViewInterface.countDownTimerFinish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Host callbacks. setAudioRecognizer is called when this user takes a voice question,
     * startOpenAudio when this user takes an open question, and countDownTimerFinish when the
     * answer countdown ends.
     */
    public interface QeustionViewInterface{
        void setAudioRecognizer();
        void countDownTimerFinish();
        void startOpenAudio();
    }
}
