/*
 * Shows one player's turn in an opening-question round: an avatar with a pulsing speaking
 * background, a vote count, a vote button and a status line. The caller moves the view through
 * phases by calling beforeAnswer, then answerBySelf or answerByOther while someone speaks, then
 * answerEnd with the score, and each phase sets which child views are visible. Voting goes through
 * the click handler set in answerByOther, which reports to an OnVoteListener and plays a one-shot
 * SVGA animation. disableVote and initVote switch the button between its grey and active looks.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.symevik.shutiao.R;
import com.symevik.shutiao.adapter.SVGACallbackAdapter;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.ToastUtil;

public class OpeningQuestionView extends FrameLayout {
    @BindView(R.id.head_layout)
    FrameLayout mHeadLayout;
    @BindView(R.id.vote_layout)
    LinearLayout mVoteLayout;
    @BindView(R.id.bg_speaking)
    ImageView mSpeakingBg;
    @BindView(R.id.head_image)
    SimpleDraweeView mHeadImage;
    @BindView(R.id.tv_vote_num)
    TextView mTvVoteNum;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.btn_toupiao)
    ImageView mBtnToupiao;
    @BindView(R.id.tv_max_tip)
    TextView mTvMaxTip;
    @BindView(R.id.tv_toupiao_tip)
    TextView mTvToupiaoTip;
    @BindView(R.id.svga_toupiao)
    SVGAImageView mSvgaToupiao;
    private Context context;
    /**
     * Set to true by an accepted vote click and never reset in this class.
     */
    public boolean hasVote;

    public OpeningQuestionView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OpeningQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpeningQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout here, so ButterKnife can bind the
        // fields from it. Every overlay then stays hidden until a phase method runs.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_opening_question, this));
        mSpeakingBg.setVisibility(INVISIBLE);
        mHeadLayout.setVisibility(INVISIBLE);
        mVoteLayout.setVisibility(INVISIBLE);
        mTvState.setVisibility(INVISIBLE);
        mBtnToupiao.setVisibility(INVISIBLE);
        mTvMaxTip.setVisibility(INVISIBLE);
        mTvToupiaoTip.setVisibility(INVISIBLE);
        mSvgaToupiao.setVisibility(INVISIBLE);
    }

    public void beforeAnswer() {
        mSpeakingBg.setVisibility(INVISIBLE);
        mHeadLayout.setVisibility(INVISIBLE);
        mBtnToupiao.setVisibility(INVISIBLE);
        mVoteLayout.setVisibility(INVISIBLE);
        mTvMaxTip.setVisibility(INVISIBLE);
        mTvToupiaoTip.setVisibility(INVISIBLE);
        mSvgaToupiao.setVisibility(INVISIBLE);
        mTvState.setVisibility(VISIBLE);
        mTvState.setText("玩家投票计分");
    }

    public void answerBySelf() {
        mBtnToupiao.setVisibility(INVISIBLE);
        mTvMaxTip.setVisibility(INVISIBLE);
        mTvToupiaoTip.setVisibility(INVISIBLE);
        mSpeakingBg.setVisibility(VISIBLE);
        mHeadLayout.setVisibility(VISIBLE);
        mVoteLayout.setVisibility(VISIBLE);
        mTvState.setVisibility(VISIBLE);
        mTvState.setText("你的发言");
        this.startWaveAnimation();
    }

    public void answerByOther(OnVoteListener listener) {
    }

    /**
     * canVote is captured when the click handler is set, so a change in whether the player may
     * vote takes effect only through another call. The listener is only used when a click is
     * accepted.
     */
    public void answerByOther(OnVoteListener listener, boolean canVote) {
        mBtnToupiao.setVisibility(VISIBLE);
        mTvMaxTip.setVisibility(INVISIBLE);
        mTvToupiaoTip.setVisibility(INVISIBLE);
        mSpeakingBg.setVisibility(VISIBLE);
        mHeadLayout.setVisibility(VISIBLE);
        mVoteLayout.setVisibility(VISIBLE);
        mTvState.setVisibility(INVISIBLE);
        this.startWaveAnimation();
        // While the animation plays, the button is hidden and cannot be clicked again until
        // onFinished shows it.
        mBtnToupiao.setOnClickListener(v -> {
            // When voting is not allowed, a click only shows a short centred toast saying coins
            // are lacking and changes nothing else.
            if (canVote) {
                hasVote = true;
                listener.vote();
                mBtnToupiao.setVisibility(INVISIBLE);
                mSvgaToupiao.setVisibility(VISIBLE);
                final SVGAParser parser = new SVGAParser(context);
                AnimationUtil.playAnimation(parser, "toupiao", mSvgaToupiao);
                mSvgaToupiao.setCallback(new SVGACallbackAdapter() {
                    @Override
                    public void onFinished() {
                        mBtnToupiao.setVisibility(VISIBLE);
                        mSvgaToupiao.setVisibility(INVISIBLE);
                    }
                });
            } else ToastUtil.showShortCenter(context, "薯条币不足");
        });
    }

    /**
     * The speaking background's drawable must be an AnimationDrawable, and it is stopped before
     * being hidden. The status then shows the score, so 5 gives 本题得分: 5.
     */
    public void answerEnd(int score) {
        ((AnimationDrawable) mSpeakingBg.getDrawable()).stop();
        mBtnToupiao.setVisibility(INVISIBLE);
        mTvMaxTip.setVisibility(INVISIBLE);
        mTvToupiaoTip.setVisibility(INVISIBLE);
        mSpeakingBg.setVisibility(INVISIBLE);
        mVoteLayout.setVisibility(VISIBLE);
        mHeadLayout.setVisibility(VISIBLE);
        mTvState.setVisibility(VISIBLE);
        mTvState.setText(String.format("本题得分: %d", score));
    }

    public void setUserHead(String head) {
        FrescoUtil.loadHead(head, mHeadImage);
    }

    public void setVoteNum(int count) {
        AnimationUtil.addVote(mTvVoteNum, count);
    }

    /**
     * Resets the counter text and the active button image, but not the click handler that
     * disableVote removed; that handler returns only when answerByOther runs again.
     */
    public void initVote() {
        mTvVoteNum.setText("x0");
        mBtnToupiao.setImageResource(R.drawable.btn_toupiao_on);
    }

    public void showTips(int time) {
        mTvToupiaoTip.setVisibility(VISIBLE);
        // time is in seconds, so 3 posts the hide 3000 ms later. The Handler binds to the calling
        // thread's Looper, and earlier pending hides are not cancelled.
        new Handler().postDelayed(() -> mTvToupiaoTip.setVisibility(INVISIBLE), time * 1000);
    }

    /**
     * For max 3 the tip reads 每局最多投3票, and clearing the listener makes the grey button ignore
     * clicks.
     */
    public void disableVote(int max) {
        mTvMaxTip.setText("每局最多投" + max + "票");
        mTvMaxTip.setVisibility(VISIBLE);
        mBtnToupiao.setImageResource(R.drawable.btn_toupiao_hui);
        mBtnToupiao.setOnClickListener(null);
    }

    /**
     * Needs the same AnimationDrawable as answerEnd, and starts it before the view is shown.
     */
    public void startWaveAnimation() {
        ((AnimationDrawable) mSpeakingBg.getDrawable()).start();
        mSpeakingBg.setVisibility(VISIBLE);
    }

    /**
     * vote is called once for every click that answerByOther's handler accepts.
     */
    public interface OnVoteListener {
        void vote();
    }
}
