/*
 * Shows incoming notices one at a time in a bottom banner. add puts each notice in a queue and
 * displays it at once only if nothing is showing. show fills in the background, rank number, tag
 * icon, sound, avatar and text, then fades the banner in. After three seconds the banner slides
 * out to the left, and the end of that slide either shows the next queued notice or marks the view
 * idle. The isBegin flag and the queue are the shared state that ties add to this cycle.
 */
package com.symevik.shutiao.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.model.NoticeBeanType2;
import com.symevik.shutiao.service.SoundPoolManager;
import com.symevik.shutiao.util.FrescoUtil;

import java.util.concurrent.LinkedBlockingQueue;

public class BottomAtmosphereView extends LinearLayout {

    FrameLayout fl_bg;
    TextView tv_index;
    SimpleDraweeView sdv_head;
    ImageView iv_tag;
    TextView tv_text;
    View mainView;
    /**
     * True from the moment show starts until a slide-out ends with an empty queue. add uses it to
     * choose between showing now and only queuing.
     */
    boolean isBegin = false;
    Context mContext;
    /**
     * Unbounded, so put never blocks. Notices added while one is on screen wait here until a
     * slide-out animation ends or is cancelled.
     */
    private LinkedBlockingQueue<NoticeBeanType2> queue;

    public BottomAtmosphereView(Context context) {
        super(context);
        initView(context);
    }

    public BottomAtmosphereView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomAtmosphereView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BottomAtmosphereView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        queue = new LinkedBlockingQueue<>();
        // Passing this as the root attaches the layout to this view and returns this view, so the
        // lookups below find the inflated children.
        mainView = LayoutInflater.from(context).inflate(R.layout.view_bottom_atmosphere, this);
        fl_bg = (FrameLayout) mainView.findViewById(R.id.fl_bg);
        tv_index = (TextView) mainView.findViewById(R.id.tv_index);
        sdv_head = (SimpleDraweeView) mainView.findViewById(R.id.sdv_head);
        iv_tag = (ImageView) mainView.findViewById(R.id.iv_tag);
        tv_text = (TextView) mainView.findViewById(R.id.tv_text);
    }

    /**
     * When idle, the queue was already drained before isBegin was cleared, so take returns the
     * notice just put and it is shown at once.
     */
    public void add(NoticeBeanType2 noticeBeanType2) {
        try {
            queue.put(noticeBeanType2);
            if (!isBegin) {
                show(queue.take());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void show(NoticeBeanType2 noticeBeanType2) {
        // Set before anything is drawn so that add calls made during this display only queue their
        // notices.
        isBegin = true;
        if (noticeBeanType2 != null) {
            if ("1".equals(noticeBeanType2.getSound_effects())) {
                fl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_amazing));
            } else {
                fl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_diss));
            }
            // In mode 3 the raw room index is shown. Otherwise indices above 3 are shown minus 3
            // in a second colour, and the rest in a third colour. For example, index 5 shows "2"
            // and index 2 also shows "2", in different colours.
            if (noticeBeanType2.getCurrentMode() == 3) {
                tv_index.setTextColor(Color.parseColor("#FFC365"));
                tv_index.setText(noticeBeanType2.getUser_info().getRoom_index() + "");
            } else {
                if (noticeBeanType2.getUser_info().getRoom_index() > 3) {
                    tv_index.setTextColor(Color.parseColor("#3FBCFB"));
                    tv_index.setText((noticeBeanType2.getUser_info().getRoom_index() - 3) + "");
                } else {
                    tv_index.setTextColor(Color.parseColor("#FE678B"));
                    tv_index.setText(noticeBeanType2.getUser_info().getRoom_index() + "");
                }
            }
            // The icon and the sound use the same name check. Any name other than "amazing" or
            // "perfect" gets the diss icon and sound.
            iv_tag.setBackground(ContextCompat.getDrawable(mContext, "amazing".equals(noticeBeanType2.getName()) ?
                    R.drawable.amazing : "perfect".equals(noticeBeanType2.getName()) ?
                    R.drawable.perfect : R.drawable.diss));
            // The sound uses the same name check as the icon above.
            SoundPoolManager.getInstance()
                    .playSound("amazing".equals(noticeBeanType2.getName()) ? SoundPoolManager.AMAZING
                            : "perfect".equals(noticeBeanType2.getName()) ? SoundPoolManager.PERFECT : SoundPoolManager.DISS);
            FrescoUtil.loadHeadThumbnail(noticeBeanType2.getUser_info().getIcon_big(), sdv_head);
            tv_text.setText(noticeBeanType2.getMessage());
        }
        // The animation is only attached here. Making the view visible lets the 500 ms fade run
        // when the view next draws.
        setAnimation(getShowAnimation(500));
        setVisibility(View.VISIBLE);
        // The Handler posts to the looper of the thread that called show. After 3000 ms the
        // slide-out starts, so each notice stays on screen for about three seconds before its
        // one-second exit.
        new Handler().postDelayed(() -> {
                    hideBottomAtmosphereView(this);
                }
                , 3000);

    }

    /**
     * 创建显示时使用的透明度渐变动画
     *
     * @param time 动画的时间
     */
    private AlphaAnimation getShowAnimation(int time) {
        // Negative durations give null. show always passes 500.
        if (time < 0)
            return null;
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(time);
        // The fade ends at full opacity, so not keeping its transform changes nothing visible.
        animation.setFillAfter(false);
        return animation;
    }

    /**
     * 隐藏的动画
     */
    private void hideBottomAtmosphereView(final View view) {
        // Moves the view left by one full screen width, from its resting place to fully off
        // screen.
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, -ShutiaoApplication.screenWidth);
        outAnimator.setDuration(1000);
        outAnimator.setInterpolator(new LinearInterpolator());
        outAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    // The view is hidden before its offset is reset, so it does not flash back
                    // into place. This also means the next show starts from the resting position.
                    view.setVisibility(View.INVISIBLE);
                    view.setTranslationX(0);
                    // The size is checked first so that take never waits on an empty queue. When
                    // it is empty, clearing isBegin lets the next add show its notice directly.
                    if (queue.size() != 0) {
                        show(queue.take());
                    } else {
                        isBegin = false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled slide takes the same steps as a finished one, so the queue keeps
                // moving.
                try {
                    view.setVisibility(View.INVISIBLE);
                    view.setTranslationX(0);
                    if (queue.size() != 0) {
                        show(queue.take());
                    } else {
                        isBegin = false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        outAnimator.start();
    }
}
