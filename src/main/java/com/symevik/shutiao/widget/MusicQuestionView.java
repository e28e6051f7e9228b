/*
 * Spins one image without stopping, a full turn every 5 seconds at constant speed, and ties the
 * spin to window attachment. The animator is built and started on inflation, started again on
 * attach if it is not already running, and canceled on detach, so a detached view does not keep
 * animating.
 */
package com.symevik.shutiao.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symevik.shutiao.R;

public class MusicQuestionView extends LinearLayout {

    private View mainView;
    private ImageView view;
    private ObjectAnimator circleAnimator;

    public MusicQuestionView(Context context) {
        super(context);

        initView(context);
    }

    public MusicQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public MusicQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    @SuppressLint("WrongConstant")
    private void initView(Context context) {
        mainView = LayoutInflater.from(context).inflate(R.layout.view_music_question, this);
        view = mainView.findViewById(R.id.iv_view);
        // The rotation goes from 0 to 360 degrees with a linear interpolator and infinite repeat,
        // so each cycle joins the next with no pause or change of speed.
        circleAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        circleAnimator.setDuration(5000);
        circleAnimator.setInterpolator(new LinearInterpolator());
        circleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        circleAnimator.setRepeatMode(ValueAnimator.INFINITE);
        circleAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check matters because calling start on a running animator restarts it from
        // 0 degrees, which would make the image visibly jump on re-attach.
        if (circleAnimator != null && !circleAnimator.isStarted()) {
            circleAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (circleAnimator != null) {
            // The animator is canceled before the superclass detach handling, so the spin never
            // runs on a view that is no longer attached.
            circleAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
