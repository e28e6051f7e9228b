/*
 * Shows notices one at a time in a top banner, queuing any that arrive while one is on screen. add
 * puts a notice in the queue and, only when isBegin is false, takes one and calls show at once.
 * show fades the banner in, fills the tag icon, avatar, name and message, and after 500 ms starts
 * showTopAtmosphereView: slide in from the right (1 s), hold (3 s), slide out to the left (1 s).
 * When the slide-out ends or is cancelled, the banner is hidden and the next queued notice is
 * shown, or isBegin is cleared if the queue is empty. One notice therefore takes about 500 + 1000
 * + 3000 + 1000 = 5500 ms from show until the next can start.
 */
package com.symevik.shutiao.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.symevik.shutiao.model.NoticeBeanType5;
import com.symevik.shutiao.util.FrescoUtil;

import java.util.concurrent.LinkedBlockingQueue;

//顶部气氛组,排队依次展示消息
public class TopAtmosphereView extends LinearLayout {

    FrameLayout fl_bg;
    LinearLayout ll_content_view;
    ImageView iv_tag;
    SimpleDraweeView sdv_head;
    TextView tv_user_name;
    TextView tv_str;
    View mainView;
    /**
     * True from show until the slide-out of the last queued notice ends; add only starts a display
     * itself while this is false, otherwise the notice just waits in the queue.
     */
    boolean isBegin = false;

    /**
     * Unbounded, so put never waits; each take follows a put or a non-zero size check, so it has
     * an element to return.
     */
    LinkedBlockingQueue<NoticeBeanType5> queue;
    Context mContext;

    public TopAtmosphereView(Context context) {
        super(context);
        initView(context);
    }

    public TopAtmosphereView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopAtmosphereView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TopAtmosphereView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared by every constructor; creates the queue and caches the child views used by show.
     */
    private void initView(Context context) {
        mContext = context;
        queue = new LinkedBlockingQueue<>();
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // mainView is this view itself.
        mainView = LayoutInflater.from(context).inflate(R.layout.view_top_atmosphere, this);
        fl_bg = (FrameLayout) mainView.findViewById(R.id.fl_bg);
        ll_content_view = (LinearLayout) mainView.findViewById(R.id.ll_content_view);
        iv_tag = (ImageView) mainView.findViewById(R.id.iv_tag);
        sdv_head = (SimpleDraweeView) mainView.findViewById(R.id.sdv_head);
        tv_user_name = (TextView) mainView.findViewById(R.id.tv_user_name);
        tv_str = (TextView) mainView.findViewById(R.id.tv_str);
    }

    public void add(NoticeBeanType5 type5) {
        try {
            queue.put(type5);
            if (!isBegin) {
                // When idle and the queue was empty, the head is the notice just put, so it is
                // shown immediately.
                NoticeBeanType5 take = queue.take();
                show(take);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void show(NoticeBeanType5 type5) {
        isBegin = true;
        TopAtmosphereView view = this;
        // The 500 ms fade-in is attached before the view is made visible, and the slide-in below
        // is delayed by the same 500 ms.
        setAnimation(getShowAnimation(500));//开屏动画
        setVisibility(View.VISIBLE);

        if (type5 != null) {
            // The notice name picks the tag drawable: "cheer" and "charm" each have their own, and
            // any other name, null included, gets the third.
            if ("cheer".equals(type5.getName())) {
                iv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mantanghecai));
            } else if ("charm".equals(type5.getName())) {
                iv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.renqibaobiao));
            } else {
                iv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shwtime));
            }
            FrescoUtil.loadHeadThumbnail(type5.getUser_info().getIcon_big(), sdv_head);
            tv_user_name.setText(type5.getUser_info().getUser_name());
            tv_str.setText(type5.getMessage());
        }

        // Starts the slide only after the fade-in length has passed.
        new Handler().postDelayed(() -> view.showTopAtmosphereView(view, ll_content_view), 500);

    }

    //显示动画
    public static AlphaAnimation getShowAnimation(int set) {
        // A negative duration gives null; setFillAfter(false) drops the final alpha once the fade
        // ends, leaving the view drawn at its normal opacity.
        int duration = set;
        if (set < 0) {
            return null;
        }
        AlphaAnimation alphaAnima = new AlphaAnimation(0, 1);
        alphaAnima.setDuration(duration);
        alphaAnima.setFillAfter(false);
        return alphaAnima;
    }


    //显示顶部气氛动画
    public void showTopAtmosphereView(final View atmosphereView, final View contentView) {
        //ObjectAnimator往复移动
        contentView.setVisibility(View.VISIBLE);
        // Moves the content from one screen width right of its place (off screen) to its layout
        // position over 1000 ms at constant speed; the next stage is chained from onAnimationEnd.
        ObjectAnimator tranX1 = ObjectAnimator.ofFloat(contentView, "translationX", ShutiaoApplication.screenWidth, 0);
        tranX1.setDuration(1000);
        tranX1.setInterpolator(new LinearInterpolator());//线性化
        tranX1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Holds the content in place for 3000 ms after the slide-in ends before sliding it
                // out.
                new Handler().postDelayed(() -> {
                    // Slides from the layout position to one screen width left, so the content
                    // leaves the opposite edge from where it came in.
                    ObjectAnimator tranX2 = ObjectAnimator.ofFloat(contentView, "translationX", 0, -ShutiaoApplication.screenWidth);
                    tranX2.setDuration(1000);
                    tranX2.setInterpolator(new LinearInterpolator());//线性化
                    tranX2.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            try {
                                // Hides the content and puts its translation back to 0, so the
                                // next notice starts from a reset state.
                                contentView.setVisibility(View.INVISIBLE);
                                contentView.setTranslationX(0);
                                // The 500 ms fade-out is attached here, but if a notice is
                                // waiting, show runs straight after and makes the banner visible
                                // again with a fresh fade-in.
                                atmosphereView.setAnimation(getHideAnimation(500));//隐藏动画
                                atmosphereView.setVisibility(View.INVISIBLE);
                                // Chains the next notice from here; isBegin is cleared only when
                                // nothing is queued, so the next add starts a new display itself.
                                if (queue.size() != 0) {
                                    NoticeBeanType5 take = queue.take();
                                    show(take);
                                } else {
                                    isBegin = false;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // Repeats the end handling so a cancelled slide-out still moves the
                            // queue on and clears isBegin.
                            try {
                                contentView.setVisibility(View.INVISIBLE);
                                contentView.setTranslationX(0);
                                atmosphereView.setAnimation(getHideAnimation(500));//隐藏动画
                                atmosphereView.setVisibility(View.INVISIBLE);
                                if (queue.size() != 0) {
                                    NoticeBeanType5 take = queue.take();
                                    show(take);
                                }else {
                                    isBegin = false;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    tranX2.start();
                }, 3000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        tranX1.start();
    }

    //隐藏动画
    final AlphaAnimation getHideAnimation(int set) {
        // Mirror of getShowAnimation, fading from 1 to 0; a negative duration gives null.
        int duration = set;
        if (set < 0) {
            return null;
        }
        AlphaAnimation alphaAnima = new AlphaAnimation(1, 0);
        alphaAnima.setDuration(duration);
        alphaAnima.setFillAfter(false);
        return alphaAnima;
    }
}
