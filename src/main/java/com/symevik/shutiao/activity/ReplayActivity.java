/*
 * Replays a finished game one question at a time. onCreate reads a ReviewBean from the intent and
 * shows its first question, and the left and right buttons step through the list with a slide
 * animation. refreshQuestion redraws the question area for the current question's type, along with
 * the like state, the counters and the maker info; setAnswerLayout then shows the player's own
 * text answer for non-choice types. The current question is shared state in questionsBean and
 * currentQuestionIndex, so questionsBean must be set before refreshQuestion runs. Like and dislike
 * post to the server and update the stored question, and finishThis passes the review back to the
 * solo or team result dialog.
 */
package com.symevik.shutiao.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAParser;
import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseActivity;
import com.symevik.shutiao.dialog.ShareQuestionDialog;
import com.symevik.shutiao.dialog.SoloGameResultDialog;
import com.symevik.shutiao.dialog.TeamGameResultDialog;
import com.symevik.shutiao.dialog.UserInfoDialog;
import com.symevik.shutiao.model.ReviewBean;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.symevik.shutiao.widget.CompletionQuestionView;
import com.symevik.shutiao.widget.VoiceQuestionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayActivity extends BaseActivity {
    @BindView(R.id._result)
    ImageView Result;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.tv_question_str)
    TextView tvQuestionStr;
    @BindView(R.id.tv_maker_name)
    TextView tvMakerName;
    @BindView(R.id.tv_win_chance)
    TextView tvWinChance;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.voice_question)
    VoiceQuestionView voiceQuestion;
    @BindView(R.id.completion_question)
    CompletionQuestionView completionQuestion;
    @BindView(R.id.choice_question)
    ChoiceQuestionView choiceQuestion;
    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView sdvUserIcon;
    @BindView(R.id.iv_dislike)
    ImageView ivDislike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.content_bottom)
    FrameLayout contentBottom;
    @BindView(R.id.content_top)
    FrameLayout contentTop;
    @BindView(R.id.tv_replay_num)
    TextView tvReplayNum;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.user_answer_head)
    SimpleDraweeView userAnswerHead;
    @BindView(R.id.user_answer_text)
    TextView userAnswerText;
    @BindView(R.id.user_answer_layout)
    FrameLayout userAnswerLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;
    @BindView(R.id.tv_replay_answer)
    TextView tvReplayAnswer;
    private ReviewBean reviewBean;
    /**
     * Number of reviewed questions, which bounds navigation and is the denominator of the replay
     * counter.
     */
    private int answerCount = 0;
    /**
     * Total rounds of the game, taken from the review rather than from the list size, and shown as
     * the denominator of the round counter.
     */
    private int questionCount = 0;
    private List<ReviewBean.QuestionsBean> questionsBeanList;
    /**
     * Position of questionsBean in questionsBeanList; refreshQuestion recomputes it from the list
     * after each change.
     */
    private int currentQuestionIndex = 0;
    /**
     * The question on screen. The click handlers and likeOrDislike read it, and refreshQuestion
     * uses this field, not only its argument, for the answer text and the index.
     */
    private ReviewBean.QuestionsBean questionsBean;
    private SVGAParser svgaParser;
    private User user;
    private int type = 0;//0为单人比赛1为团队赛


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because every step below touches the bound views.
        ButterKnife.bind(this);
        svgaParser = new SVGAParser(mContext);
        user = SPUtil.getUser();
        reviewBean = (ReviewBean) getIntent().getSerializableExtra("reviewBean");
        type = getIntent().getIntExtra("type", 0);
        // The list, counts and first question are filled only when the review has at least one
        // question.
        if (reviewBean != null && reviewBean.getQuestions().size() != 0) {
            questionsBeanList = reviewBean.getQuestions();
            this.questionCount = reviewBean.getTotal_round();
            answerCount = reviewBean.getQuestions().size();
            questionsBean = reviewBean.getQuestions().get(0);
            answerCount = questionsBeanList.size();
        }
        // Replay shows stored answers, so the input and accuracy parts of the question widgets are
        // hidden once here, before any question is drawn.
        voiceQuestion.setAnswerVisibility(View.INVISIBLE);
        voiceQuestion.settAccuraciesVisibility(View.INVISIBLE);
        completionQuestion.setEditLayoutVisibility(View.INVISIBLE);

        refreshQuestion(questionsBean);
        setAnswerLayout();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_replay;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A clicked id without a case does nothing.
     */
    @OnClick({R.id.iv_share, R.id.sdv_user_icon, R.id.iv_dislike, R.id.iv_like, R.id.tv_left, R.id.tv_right, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Stepping back needs an index of at least 1. For example, index 0 of 5 returns
                // here, while index 3 moves to 2.
                if (currentQuestionIndex < 1 || currentQuestionIndex >= answerCount) {
                    return;
                }
                currentQuestionIndex--;
                questionsBean = questionsBeanList.get(currentQuestionIndex);
                // The new question is drawn as the slide starts, and the player's answer appears
                // only once it ends.
                AnimationUtil.Translate(llContent, 1, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        refreshQuestion(questionsBean);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setAnswerLayout();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.tv_right:
                // On the last question the right button reads as the score review and leaves the
                // replay instead of advancing.
                if (currentQuestionIndex == answerCount - 1) {
                    finishThis();
                    return;
                }
                if (currentQuestionIndex < 0 || currentQuestionIndex >= answerCount - 1) {
                    return;
                }
                currentQuestionIndex++;
                questionsBean = questionsBeanList.get(currentQuestionIndex);
                // Going forward passes a different direction argument than going back, and both
                // question and answer are redrawn only after the slide ends.
                AnimationUtil.Translate(llContent, 0, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        refreshQuestion(questionsBean);
                        setAnswerLayout();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.iv_share:
                ShareQuestionDialog.showDialog(this, questionsBean);
                break;
            case R.id.iv_back:
                finishThis();
                break;
            case R.id.iv_dislike:
                likeOrDislike("0");
                break;
            case R.id.iv_like:
                likeOrDislike("1");
                break;
            case R.id.sdv_user_icon:
                // The question maker's card, from which the maker can be reported.
                showUserInfoCard(String.valueOf(questionsBean.getMaker_user_info().getUser_id()));
                break;
        }
    }

    private void refreshQuestion(final ReviewBean.QuestionsBean questionsBean) {
        // All question widgets are hidden first so that only the one matching the type is made
        // visible below.
        resetQuestionView();

        // Choice (1) and judge (7) questions mark the correct option inside the widget, so the
        // separate answer line is hidden for them.
        if (questionsBean.getType() == 1 || questionsBean.getType() == 7) {
            tvReplayAnswer.setVisibility(View.INVISIBLE);
        } else {
            tvReplayAnswer.setVisibility(View.VISIBLE);
            tvReplayAnswer.setText("答案：" + this.questionsBean.getAnswer());
        }

        tvWinChance.setText(StringUtil.getWinChance("本题答对率", (questionsBean.getWin_chance() + "%")));
        if (questionsBean == null) return;
        // -1 means the player has not rated the question, so both buttons are offered; 0 and 1
        // hide the buttons and show the matching result image instead.
        switch (questionsBean.getLike()) {
            case -1:
                ivDislike.setVisibility(View.VISIBLE);
                ivLike.setVisibility(View.VISIBLE);
                Result.setVisibility(View.INVISIBLE);
                break;
            case 0:
                ivDislike.setVisibility(View.INVISIBLE);
                ivLike.setVisibility(View.INVISIBLE);
                Result.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dnhg_chaofenganniu_off));
                Result.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivDislike.setVisibility(View.INVISIBLE);
                ivLike.setVisibility(View.INVISIBLE);
                Result.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dnhg_dianzananniu_off));
                Result.setVisibility(View.VISIBLE);
                break;
        }

        // indexOf relies on equals, so if two entries compare equal the first one's index is
        // taken.
        currentQuestionIndex = questionsBeanList.indexOf(this.questionsBean);
        buttonSetting(currentQuestionIndex);
        setMakerInfo(questionsBean.getMaker_user_info());

        // The round counter uses the game's round number; the replay counter uses list position.
        // For example, index 2 of 5 reviewed questions shows "3/5".
        tvQuestionNum.setText(questionsBean.getCur_round() + "/" + questionCount);
        tvReplayNum.setText((currentQuestionIndex + 1 + "/" + answerCount));
        String cat1 = questionsBean.getCategory();
        String cat2 = questionsBean.getCategory_max();
        // category falls back to category_max only when it is null; an empty category is shown as
        // it is.
        tvQuestionType.setText(cat1 == null ? cat2 : cat1);
        tvQuestionStr.setText(questionsBean.getTopic());
        String analysis = questionsBean.getAnswer_analysis();
        // The analysis block is shown only when the text is non-empty, so null and "" both hide
        // it.
        if (!TextUtils.isEmpty(analysis)) {
            llAnalysis.setVisibility(View.VISIBLE);
            tvAnalysis.setText(analysis);
        } else {
            llAnalysis.setVisibility(View.GONE);
        }
        switch (questionsBean.getType()) {
            case 1://选择题
                choiceQuestion.closeJudgeMode();
                // StringUtil.getOption is asked for options 0 to 3, which fill widget slots 1 to 4
                // in order.
                choiceQuestion.setQuestionText(1, StringUtil.getOption(questionsBean.getOption(), 0));
                choiceQuestion.setQuestionText(2, StringUtil.getOption(questionsBean.getOption(), 1));
                choiceQuestion.setQuestionText(3, StringUtil.getOption(questionsBean.getOption(), 2));
                choiceQuestion.setQuestionText(4, StringUtil.getOption(questionsBean.getOption(), 3));
                choiceQuestion.setVisibility(View.VISIBLE);
                choiceQuestion.setLayoutClickableAll(false);
                String ans = questionsBean.getAnswer();
                // The correct answer is marked as a right choice with no icon. The player's pick
                // is then marked right or wrong according to result "1", and it carries the
                // player's large icon.
                choiceSetting(ans, true, null);
                String userAns = questionsBean.getUser_answer();
                choiceSetting(userAns, "1".equals(questionsBean.getResult()), user.getIcon_big());
                break;
            case 7://判断
                choiceQuestion.openJudgeMode();
                // Judge mode uses only the two middle slots, 2 and 3, for its two options.
                choiceQuestion.setQuestionText(2, StringUtil.getOption(questionsBean.getOption(), 0));
                choiceQuestion.setQuestionText(3, StringUtil.getOption(questionsBean.getOption(), 1));
                choiceQuestion.setVisibility(View.VISIBLE);
                choiceQuestion.setLayoutClickableAll(false);
                String ans_jud = questionsBean.getAnswer();
                choiceSetting(ans_jud, true, null);
                String userAns_jud = questionsBean.getUser_answer();
                choiceSetting(userAns_jud, "1".equals(questionsBean.getResult()), user.getIcon_big());
                break;
            case 2://填空题
                completionQuestion.setVisibility(View.VISIBLE);
                completionQuestion.setCompletionEditText(questionsBean.getTopic());
                completionQuestion.setLargeText(questionsBean.getOption());
                break;
            case 8:
                completionQuestion.setVisibility(View.VISIBLE);
                completionQuestion.setCompletionEditText(questionsBean.getTopic());
                completionQuestion.setRiddleText(questionsBean.getOption());
                break;
            case 3://看图语音
                voiceQuestion.setVisibility(View.VISIBLE);
                voiceQuestion.setType(VoiceQuestionView.TYPE_PIC);
                voiceQuestion.setQuestionImg(questionsBean.getTopic_icon());
                break;
            case 4://语音
                voiceQuestion.setVisibility(View.VISIBLE);
                voiceQuestion.setType(VoiceQuestionView.TYPE_TEXT);
                voiceQuestion.setQuestionText(questionsBean.getOption());
                break;
            case 9:
                voiceQuestion.setVisibility(View.VISIBLE);
                voiceQuestion.setType(VoiceQuestionView.TYPE_ALLEGORICAL);
                voiceQuestion.setAllegoricalQuestion(questionsBean.getOption());

                // The hint has one "?" per character of the answer, so a four-character answer
                // gives "????".
                String hint = "";
                for (int i = 0; i < questionsBean.getAnswer().length(); i++) {
                    hint += "?";
                }
                voiceQuestion.setAnswerHint(hint);
                break;
        }

    }

    /**
     * Maps an answer string "1" to "4" to the option slot with the same number; any other value
     * marks nothing.
     */
    private void choiceSetting(String ans, boolean state, String userIcon) {
        // an unanswered question has no selected option to mark
        if (ans == null) {
            return;
        }
        switch (ans) {
            case "1":
                choiceQuestion.setOptionState(1, state, svgaParser,userIcon);
                break;
            case "2":
                choiceQuestion.setOptionState(2, state, svgaParser,userIcon);
                break;
            case "3":
                choiceQuestion.setOptionState(3, state, svgaParser,userIcon);
                break;
            case "4":
                choiceQuestion.setOptionState(4, state, svgaParser,userIcon);
                break;
        }
    }

    private void resetQuestionView() {
        choiceQuestion.setVisibility(View.INVISIBLE);
        choiceQuestion.resetStateAll();
        completionQuestion.setVisibility(View.INVISIBLE);
        voiceQuestion.setVisibility(View.INVISIBLE);
        userAnswerLayout.setVisibility(View.INVISIBLE);
    }

    private void setMakerInfo(final ReviewBean.QuestionsBean.MakerUserInfoBean makerUserInfoBean) {
        // Shows the maker's icon and name, which the user icon click then opens as a full info
        // card.
        FrescoUtil.loadHead(makerUserInfoBean.getIcon_big(), sdvUserIcon);
        tvMakerName.setText(makerUserInfoBean.getName());

    }

    private void showUserInfoCard(String makerUserId) {
        // The request body is a JSON object with the user's token and the maker's id, URL-encoded
        // into a single string. A JSONException is only printed, and then no card is shown.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("user_id", makerUserId);
            ShutiaoFactory.getShutiaoApi().getUserinfo(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(ReplayActivity.this, false, false) {
                        @Override
                        public void onSuccess(UserInfoCard userInfoCard) {
                            UserInfoDialog.showDialog(ReplayActivity.this, userInfoCard, user, false, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void buttonSetting(int currentQuestionIndex) {
        // The left button is hidden on the first question, which matches the guard in the
        // left-click case.
        if (currentQuestionIndex == 0) {
            tvLeft.setVisibility(View.INVISIBLE);
        } else {
            tvLeft.setVisibility(View.VISIBLE);
        }

        if (currentQuestionIndex == answerCount - 1) {
            tvRight.setText("分数回顾");
            tvRight.setCompoundDrawables(null, null, null, null);
        } else {
            tvRight.setText("下一题");
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first or the arrow would not show at its size.
            Drawable drawable = getResources().getDrawable(R.drawable.dahg_youjiantou);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvRight.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void likeOrDislike(final String type) {
        JSONObject params = new JSONObject();
        // The question is captured at request time because the user may move to another question
        // before the response arrives.
        final ReviewBean.QuestionsBean ratedBean = questionsBean;
        try {
            // type is "0" for dislike and "1" for like, as sent by the click handler.
            params.put("type", type);

            params.put("user_token", user.getUser_token());
            params.put("question_id", "" + questionsBean.getId());
            HashMap<String, String> wxparams = new HashMap<>();
            wxparams.put("wxparams", params.toString());
            ShutiaoFactory.getShutiaoApi().questionLike(wxparams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(ReplayActivity.this, false, false) {
                        @Override
                        public void onSuccess(Object o) {
                            // If the user has moved on, only the rated question's model is
                            // updated, so refreshQuestion shows the right state on a return; the
                            // views now belong to another question.
                            if (ratedBean != questionsBean) {
                                ratedBean.setLike("0".equals(type) ? 0 : 1);
                                return;
                            }
                            if ("0".equals(type)) {
                                ivDislike.setVisibility(View.INVISIBLE);
                                ivLike.setVisibility(View.INVISIBLE);
                                Result.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dnhg_chaofenganniu_off));
                                Result.setVisibility(View.VISIBLE);
                                questionsBean.setLike(0);
                                return;
                            }
                            ivDislike.setVisibility(View.INVISIBLE);
                            ivLike.setVisibility(View.INVISIBLE);
                            Result.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dnhg_dianzananniu_off));
                            Result.setVisibility(View.VISIBLE);
                            questionsBean.setLike(1);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAnswerLayout() {
        // Choice and judge questions already show the player's pick inside the option widget, so
        // they skip the separate answer bubble.
        if (questionsBean.getType() == 1 || questionsBean.getType() == 7) {
            return;
        }
        String userAnswer = questionsBean.getUser_answer();

        // Both null and empty answers show the not-detected text instead.
        userAnswerText.setText(TextUtils.isEmpty(userAnswer) ? "未检测到答案" : userAnswer);
        FrescoUtil.loadHead(user.getIcon_big(), userAnswerHead);
        userAnswerLayout.setVisibility(View.VISIBLE);
        AnimationUtil.playLeftAnswerAnimation(userAnswerLayout, 5000);
    }

    /**
     * Back closes a page over the review (the report page); with none, it also passes the review
     * data to the result dialog through finishThis.
     */
    @Override
    public void onBackPressed() {
        // The back stack count is read before super pops the top entry; read afterwards, closing
        // the last page would also finish the replay.
        boolean page = getSupportFragmentManager().getBackStackEntryCount() > 0;
        super.onBackPressed();
        if (!page) {
            finishThis();
        }
    }

    @Override
    protected boolean receiveInvite() {
        return false;
    }

    private void finishThis() {
        // Type 0 hands the review to the solo result dialog, and any other value hands it to the
        // team dialog, through a static field that dialog reads.
        if (type == 0) {
            SoloGameResultDialog.reviewBean = this.reviewBean;
        } else {
            TeamGameResultDialog.reviewBean = this.reviewBean;
        }
        this.finish();
    }
}
