/*
 * Shows an answer one character at a time over a countdown, with a progress bar sliding down
 * beside the characters and an optional help button. startShowAnswer builds the character row
 * through setAnswer, then starts a Timer whose task posts message 1 to mHandler every 30 ms. The
 * handler reveals characters and moves the bar using the shared fields totalTime, interval and
 * millisPast. initState cancels the timer and zeroes those fields, so any message still queued
 * returns early. helpProgress pushes the countdown ahead, and endTips hides the view and clears
 * the row half a second later.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AnswerTipsView extends FrameLayout {
    private Context context;
    private Timer timer;
    private TimerTask timerTask;
    private int totalTime;
    /**
     * Elapsed time in ms for the countdown, advanced by 30 on each handler tick rather than read
     * from a clock.
     */
    private long millisPast;
    /**
     * Milliseconds per character, set in startShowAnswer; zero means no countdown is running.
     */
    private long interval;
    private int height;
    @BindView(R.id.tips_bg)
    LinearLayout mTipsBg;
    @BindView(R.id.svga_hammer)
    SVGAImageView mSvgaHammer;
    @BindView(R.id.svga_help)
    SVGAImageView mSvgaHelp;
    @BindView(R.id.btn_help)
    ImageView mBtnHelp;
    @BindView(R.id.progress_bg)
    LinearLayout mProgressBg;
    @BindView(R.id.help_user_head)
    SimpleDraweeView mHelpUserHead;
    @BindView(R.id.help_user_layout)
    FrameLayout mHelpUserLayout;
    /**
     * endTips posts this with a 500 ms delay so the row empties after the hide animation;
     * setAnswer removes a pending run so a new answer is not wiped.
     */
    private final Runnable clearTipsTask = () -> {
        if (mTipsBg != null) {
            mTipsBg.removeAllViews();
        }
    };

    public AnswerTipsView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AnswerTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnswerTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        this.context = context;

        View root = LayoutInflater.from(context).inflate(R.layout.view_answer_tips, this);
        ButterKnife.bind(this, root);

        // The helper's head layout stays hidden until showHelpUser animates it in.
        mHelpUserLayout.setVisibility(GONE);
    }

    /**
     * 设置答案字段
     */
    public void setAnswer(String answer) {
        if (!TextUtils.isEmpty(answer)) {
            mHandler.removeCallbacks(clearTipsTask);
            mTipsBg.removeAllViews();
            // Children alternate character and separator, so an answer of n characters gives 2n-1
            // children with character i at index 2i; mHandler relies on this order.
            for (int i = 0; i < answer.length(); i++) {
                String rightChar = answer.substring(i, i + 1);

                TextView textView = new TextView(context);
                textView.setText(rightChar);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(15.0F);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textLayoutParams.topMargin = DimensionUtil.dp2pxInt(4.0F);
                textView.setLayoutParams(textLayoutParams);
                // Characters start invisible and mHandler reveals them as time passes.
                textView.setVisibility(INVISIBLE);
                mTipsBg.addView(textView);

                if (i != answer.length() - 1) {
                    ImageView image = new ImageView(context);
                    image.setImageResource(R.drawable.zhuli_ifengexian);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DimensionUtil.dp2pxInt(4.0F);
                    image.setLayoutParams(layoutParams);
                    mTipsBg.addView(image);
                }
            }

            invalidate();
        }
    }

    /**
     * 开始显示答案
     */
    public void startShowAnswer(String answer, final int totalTime, boolean allowHelp, OnHelpClickListener listener) {
        if (TextUtils.isEmpty(answer) || TextUtils.isEmpty(answer.trim())) {
            return;
        }

        mHelpUserLayout.setVisibility(GONE);

        // The answer is trimmed here; the check above rejects answers that are empty once trimmed.
        setAnswer(answer.trim());
        AnimationUtil.showAnswerTips(this);

        mProgressBg.setVisibility(VISIBLE);
        this.totalTime = totalTime;
        // Integer division: "ABC" with totalTime 3 gives 1000 ms per character, and three
        // characters over 10 seconds give 3333. The trimmed length matches the children built by
        // setAnswer.
        this.interval = 1000 * totalTime / answer.trim().length();

        // The task runs on the Timer's own thread, so it only posts a message and leaves the view
        // changes to mHandler.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage(1);
                mHandler.sendMessage(msg);
            }
        };

        // 延迟560ms后开始，30表示循环的间隔
        timer.schedule(timerTask, 560L, 30L);

        mBtnHelp.setVisibility(allowHelp ? VISIBLE : INVISIBLE);
        mSvgaHelp.setVisibility(allowHelp ? VISIBLE : INVISIBLE);

        if (allowHelp) {
            AnimationUtil.playAnimation(new SVGAParser(context), "anniuguang", mSvgaHelp);
        }

        // Hiding the button on click keeps it from being tapped again until the next
        // startShowAnswer.
        mBtnHelp.setOnClickListener(v -> {
            mBtnHelp.setVisibility(INVISIBLE);
            mSvgaHelp.setVisibility(INVISIBLE);

            helpHammer();
            if (listener != null) {
                listener.onHelp();
            }
        });
    }

    public void hideHelp() {
        mBtnHelp.setVisibility(INVISIBLE);
        mSvgaHelp.setVisibility(INVISIBLE);
    }

    /**
     * 显示助力锤子
     */
    public void helpHammer() {
        // The bar's current top margin places the hammer level with the countdown position.
        LayoutParams barLayoutParams = (LayoutParams) mProgressBg.getLayoutParams();
        int barMarginTop = barLayoutParams.topMargin;

        LayoutParams layoutParams = (LayoutParams) mSvgaHammer.getLayoutParams();
        layoutParams.topMargin = barMarginTop;
        mSvgaHammer.setLayoutParams(layoutParams);

        AnimationUtil.playAnimation(new SVGAParser(context), "chuizi", mSvgaHammer);
    }

    /**
     * 锤子助力倒计时1秒
     */
    public void helpProgress() {
        // Adds a second to the elapsed time, so the bar and the characters jump ahead on the next
        // tick.
        millisPast += 1000;
        invalidate();
    }

    /**
     * 显示助力用户头像
     */
    public void showHelpUser(String url) {
        FrescoUtil.loadHeadThumbnail(url, mHelpUserHead);
        AnimationUtil.showLeftScoreTips(mHelpUserLayout);
        invalidate();
    }

    /**
     * 初始化状态
     */
    private void initState() {
        mProgressBg.setVisibility(INVISIBLE);
        totalTime = 0;
        millisPast = 0;
        interval = 0;

        // Cancelling stops further ticks, but messages already queued still arrive; the zeroed
        // interval makes mHandler ignore them.
        if (timer != null) {
            timer.cancel();
        }

        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * 结束答案显示
     */
    public void endTips() {
        initState();

        // The view is animated out and the row cleared only when it is showing; otherwise the row
        // is left as it is.
        if (getVisibility() == VISIBLE) {
            AnimationUtil.hideAnswerTips(this);
            mHandler.postDelayed(clearTipsTask, 500);
        }
    }

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the view.
     */
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                if (interval == 0) {
                    return;
                }

                // With interval 1000 and millisPast 2000, times is 2 and childTimes is 2, so
                // children 0 to 2 are revealed: the first two characters and the separator between
                // them.
                int times = (int) (millisPast / interval);
                if (times > 0) {
                    int childTimes = (times - 1) * 2;
                    // Skips the reveal once childTimes passes the last child index, where
                    // getChildAt would return null.
                    if (childTimes < mTipsBg.getChildCount()) {
                        for (int i = 0; i <= childTimes; i++) {
                            mTipsBg.getChildAt(i).setVisibility(VISIBLE);
                        }
                    }
                }

                LayoutParams barLayoutParams = (LayoutParams) mProgressBg.getLayoutParams();
                // The row's measured height is the distance the bar travels.
                height = mTipsBg.getMeasuredHeight();
                if (millisPast < totalTime * 1000) {
                    // The offset grows with elapsed time: with height 300, totalTime 10 and
                    // millisPast 5000, the top margin is 150.
                    barLayoutParams.topMargin = (int) (millisPast * height / (totalTime * 1000));
                    mProgressBg.setLayoutParams(barLayoutParams);
                    invalidate();
                } else {
                    // On timeout the last character is forced visible even if the reveal above was
                    // skipped, then help is hidden and the countdown stopped.
                    mTipsBg.getChildAt(mTipsBg.getChildCount() - 1).setVisibility(VISIBLE);
                    mBtnHelp.setVisibility(INVISIBLE);
                    mSvgaHelp.setVisibility(INVISIBLE);

                    invalidate();

                    initState();
                }

                // Advances by the same 30 ms as the timer period, so millisPast counts scheduled
                // ticks.
                millisPast = millisPast + 30;
            }
        }
    };

    /**
     * Called from the help button's click after the hammer animation starts.
     */
    public interface OnHelpClickListener {
        void onHelp();
    }
}
