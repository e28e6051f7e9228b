/*
 * Static helpers that move, scale, rotate, fade and swap views with fixed durations, plus one that
 * plays an SVGA gift sequence and one that bumps a vote counter. Most methods make the view
 * VISIBLE, build ObjectAnimator or AnimatorSet instances, start them at once and, where needed,
 * attach an end listener that hides the view or resets its translation, scale or rotation. No
 * state is kept between calls. Positions come from ShutiaoApplication.screenWidth and screenHeight
 * and from DimensionUtil.dp2px offsets. Callers must run on a Looper thread, normally the main
 * one, since views are touched and some methods create a Handler.
 */
package com.symevik.shutiao.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.symevik.shutiao.ShutiaoApplication;

import org.jetbrains.annotations.NotNull;

/**
 * Has no fields, and each method works only on the views passed in.
 */
public class AnimationUtil {

    /**
     * Runs a three-stage sequence on one SVGAImageView. First the view flies and grows from fromL
     * to a fixed point near the bottom centre. Then it plays its SVGA clip once in place. Finally
     * it flies and shrinks to toL. fromL and toL are {x, y} screen positions and need at least two
     * entries. Only startAnimation is called here, so the view plays whatever SVGA content it
     * already holds.
     */
    public static void playGiftAnimation(final SVGAImageView mGiftView, final int[] fromL, final int[] toL) {
        mGiftView.startAnimation();
        // The clip is stopped here and started again only when the fly-in's scaleY animator ends.
        mGiftView.stopAnimation();

        // The fixed point is X = screenWidth / 2 - dp2px(128) and Y = screenHeight - dp2px(360).
        // The fly-out starts from the same two expressions, so both places must change together.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mGiftView, "X", fromL[0], ShutiaoApplication.screenWidth / 2 - DimensionUtil.dp2px(128));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mGiftView, "Y", fromL[1], ShutiaoApplication.screenHeight - DimensionUtil.dp2px(360));
        // Scale runs from 0 to 1 alongside the move, so the view seems to grow out of fromL.
        // AnticipateOvershootInterpolator makes each value dip back first and then pass its end
        // before settling.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mGiftView, "scaleX", 0F, 1F);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(mGiftView, "scaleY", 0F, 1F);
        animator1.setDuration(500);
        animator2.setDuration(500);
        animator3.setDuration(500);
        animator4.setDuration(500);

        animator1.setInterpolator(new AnticipateOvershootInterpolator());
        animator2.setInterpolator(new AnticipateOvershootInterpolator());
        animator3.setInterpolator(new AnticipateOvershootInterpolator());
        animator4.setInterpolator(new AnticipateOvershootInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // play(...).with(...) starts all four together, and since each lasts 500 ms they also end
        // together.
        animatorSet.play(animator1).with(animator2).with(animator3).with(animator4);
        animatorSet.start();

        // The listener sits on animator4 rather than on the set. Because all four run in step, its
        // end marks the end of the fly-in.
        animator4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mGiftView.startAnimation();
                // onFinished fires when the SVGA clip completes, and that starts the fly-out. The
                // other callbacks are left empty.
                mGiftView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        // Reverse of the fly-in: from the fixed point to toL while scale goes from
                        // 1 to 0, again 500 ms with overshoot.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mGiftView, "X", ShutiaoApplication.screenWidth / 2 - DimensionUtil.dp2px(128), toL[0]);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mGiftView, "Y", ShutiaoApplication.screenHeight - DimensionUtil.dp2px(360), toL[1]);
                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mGiftView, "scaleX", 1F, 0F);
                        ObjectAnimator animator4 = ObjectAnimator.ofFloat(mGiftView, "scaleY", 1F, 0F);
                        animator1.setDuration(500);
                        animator2.setDuration(500);
                        animator3.setDuration(500);
                        animator4.setDuration(500);

                        animator1.setInterpolator(new AnticipateOvershootInterpolator());
                        animator2.setInterpolator(new AnticipateOvershootInterpolator());
                        animator3.setInterpolator(new AnticipateOvershootInterpolator());
                        animator4.setInterpolator(new AnticipateOvershootInterpolator());

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(animator1).with(animator2).with(animator3).with(animator4);
                        animatorSet.start();

                        animator4.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The property animators leave the view at toL with scale 0, so it
                                // stays unseen until the next call restarts scale from 0.
                                mGiftView.clearAnimation();
                            }
                        });
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }
                });
            }
        });
    }

    /**
     * Slides the view from X = -dp2px(82) to 0 over 800 ms. Unlike the two-argument overload, it
     * does not change visibility or hide the view afterwards.
     */
    public static void playLeftAnswerAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "X", -DimensionUtil.dp2px(82), 0);
        animator.setDuration(800);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
    }

    /**
     * Mirror of the left slide: X goes from screenWidth, just past the right edge, to screenWidth
     * - dp2px(82).
     */
    public static void playRightAnswerAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "X", ShutiaoApplication.screenWidth, ShutiaoApplication.screenWidth - DimensionUtil.dp2px(82));
        animator.setDuration(800);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
    }

    /**
     * Shows the view, slides it in as the one-argument overload does, then hides it showTime
     * milliseconds after the slide ends. The view is on screen for about 800 + showTime ms; for
     * example, 2000 gives about 2.8 s.
     */
    public static void playLeftAnswerAnimation(final View answerView, final int showTime) {
        answerView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(answerView, "X", -DimensionUtil.dp2px(82), 0);
        animator.setDuration(800);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // new Handler() binds to the Looper of the thread running this callback. The view
                // is hidden but keeps X = 0, and a later call starts again from off-screen because
                // ofFloat is given an explicit start value.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        answerView.setVisibility(View.INVISIBLE);
                    }
                }, showTime);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();


    }

    /**
     * Same slide as the left answer animation but over dp2px(66), and it makes the view visible
     * first.
     */
    public static void playLeftAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "X", -DimensionUtil.dp2px(66), 0);
        animator.setDuration(800);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
    }

    /**
     * Right-hand counterpart of the timed left slide: it shows the view, slides it in from
     * screenWidth, and hides it showTime ms after the slide ends.
     */
    public static void playRightAnswerAnimation(final View answerView, final int showTime) {
        answerView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(answerView, "X", ShutiaoApplication.screenWidth, ShutiaoApplication.screenWidth - DimensionUtil.dp2px(82));
        animator.setDuration(800);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        answerView.setVisibility(View.INVISIBLE);
                    }
                }, showTime);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    /**
     * Slides the view in from the right edge to screenWidth - dp2px(123) in 300 ms at constant
     * speed, with no overshoot.
     */
    public static void playLikeBtnAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "X", ShutiaoApplication.screenWidth, ShutiaoApplication.screenWidth - DimensionUtil.dp2px(123));
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Flies view onto view1 using the difference of their top-left screen positions as the end
     * translation. For example, view at (100, 900) and view1 at (300, 200) give translationX 0→200
     * and translationY 0→-700 over 300 ms. Positions are read at call time, so both views must
     * already be laid out.
     */
    public static void moveLikeBtn(final View view, View view1) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int sourceX = location[0];
        int sourceY = location[1];
        int[] locationMsg = new int[2];
        view1.getLocationOnScreen(locationMsg);
        int targetX = locationMsg[0];
        int targetY = locationMsg[1];
        LogUtil.e("targetX:" + targetX + "targetY:" + targetY);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", 0, targetX - sourceX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", 0, targetY - sourceY);
        animatorX.setDuration(300);
        animatorX.setInterpolator(new LinearInterpolator());
        animatorY.setDuration(300);
        animatorY.setInterpolator(new LinearInterpolator());


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Hiding the view and zeroing its translation return it to its layout position,
            // matching the 0 start values the next call uses.
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                view.setTranslationX(0);
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Pulses the view to 90% and back once over 800 ms. The set is returned so the caller can
     * cancel it or listen to it.
     */
    public static AnimatorSet likeScale(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, .9f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, .9f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(800);
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Slides the view from X = -dp2px(98) to 0 in 600 ms. hideAnswerTips reverses this over the
     * same distance and time.
     */
    public static void showAnswerTips(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(view, "X", -DimensionUtil.dp2px(98), 0);
        animatorY1.setDuration(600);
        animatorY1.setInterpolator(new AnticipateOvershootInterpolator());

        animatorY1.start();
    }

    public static void hideAnswerTips(final View answerView) {
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(answerView, "X", 0, -DimensionUtil.dp2px(98));
        animatorY1.setDuration(600);
        animatorY1.setInterpolator(new AnticipateOvershootInterpolator());
        animatorY1.start();
        // The listener is added after start but is still called, because the end is reported on a
        // later animation frame.
        animatorY1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                answerView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Slides the view from X = -dp2px(67) to 0 over 800 ms. hideLeftScoreTips runs the reverse.
     */
    public static void showLeftScoreTips(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "X", -DimensionUtil.dp2px(67), 0);
        animator.setDuration(800);
        animator.setInterpolator(new AnticipateOvershootInterpolator());

        animator.start();
    }

    /**
     * Slides the view from X = screenWidth to screenWidth - dp2px(67). hideRightScoreTips runs the
     * reverse.
     */
    public static void showRightScoreTips(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "X", ShutiaoApplication.screenWidth, ShutiaoApplication.screenWidth - DimensionUtil.dp2px(67));
        animator.setDuration(800);
        animator.setInterpolator(new AnticipateOvershootInterpolator());

        animator.start();
    }

    public static void hideLeftScoreTips(final View answerView) {
        // Only a visible view is animated, so hiding a tip that is already hidden does nothing and
        // does not first jump it to X = 0.
        if (answerView.getVisibility() == View.VISIBLE) {
            ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(answerView, "X", 0, -DimensionUtil.dp2px(67));
            animatorY1.setDuration(800);
            animatorY1.setInterpolator(new AnticipateOvershootInterpolator());

            animatorY1.start();
            animatorY1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    answerView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    public static void hideRightScoreTips(final View answerView) {
        // Same visibility guard as the left side. Here X runs from screenWidth - dp2px(67) back to
        // screenWidth.
        if (answerView.getVisibility() == View.VISIBLE) {
            ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(answerView, "X", ShutiaoApplication.screenWidth - DimensionUtil.dp2px(67), ShutiaoApplication.screenWidth);
            animatorY1.setDuration(800);
            animatorY1.setInterpolator(new AnticipateOvershootInterpolator());

            animatorY1.start();
            animatorY1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    answerView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Swaps two panels vertically over 800 ms: view comes down from height above into place while
     * gaming moves down by height. For example, height 1920 moves view from -1920 to 0 and gaming
     * from 0 to 1920.
     */
    public static void loadingFromTop(View view, final View gaming, int height) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", -height, 0);
        animatorY.setDuration(800);
        ObjectAnimator animatorGamingY = ObjectAnimator.ofFloat(gaming, "translationY", 0, height);
        animatorGamingY.setDuration(800);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorY).with(animatorGamingY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // gaming jumps back to translation 0 with its visibility unchanged, so hiding it
                // is left to the caller.
                gaming.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Mirror of loadingFromTop: view rises from height below to 0 while gaming moves up by height,
     * and gaming is then reset to 0.
     */
    public static void loadingFromBottom(View view, final View gaming, int height) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", height, 0);
        animatorY.setDuration(800);
        ObjectAnimator animatorGamingY = ObjectAnimator.ofFloat(gaming, "translationY", 0, -height);
        animatorGamingY.setDuration(800);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorY).with(animatorGamingY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                gaming.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Moves gaming by a positive screenHeight on translationY, which is down the screen, over 800
     * ms. It then snaps back to 0 and stays VISIBLE.
     */
    public static void gaming2Top(final View gaming, int screenHeight) {
        gaming.setVisibility(View.VISIBLE);
        ObjectAnimator animatorGamingY = ObjectAnimator.ofFloat(gaming, "translationY", 0, screenHeight);
        animatorGamingY.setDuration(800);
        animatorGamingY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                gaming.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorGamingY.start();


    }

    /**
     * Same as gaming2Top but with -screenHeight, so the view moves up by a full screen before
     * snapping back.
     */
    public static void gaming2Bottom(final View gaming, int screenHeight) {
        gaming.setVisibility(View.VISIBLE);
        ObjectAnimator animatorGamingY = ObjectAnimator.ofFloat(gaming, "translationY", 0, -screenHeight);
        animatorGamingY.setDuration(800);
        animatorGamingY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                gaming.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorGamingY.start();
    }

    /**
     * Slides the view in from width to the right of its layout position to 0 in 400 ms.
     * hideToRight is the reverse and also hides the view at the end.
     */
    public static void loadingFromRight(View view, int width) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", width, 0);
        animatorX.setDuration(400);
        animatorX.start();
    }

    public static void hideToRight(final View loadingView, int width) {
        loadingView.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(loadingView, "translationX", 0, width);
        animatorX.setDuration(400);
        animatorX.start();
        animatorX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadingView.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Slides the view in from width to the left of its layout position to 0 in 400 ms.
     */
    public static void loadingFromLeft(View view, int width) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", -width, 0);
        animatorX.setDuration(400);
        animatorX.start();
    }

    /**
     * Shows view in place of topBar, then swaps them back after 5000 ms through hideTopMenu. Each
     * call posts its own delayed swap; for example, calls at 0 s and 3 s fire swaps at 5 s and 8
     * s.
     */
    public static void slideTopMenu(final View view, final View topBar) {
        view.setVisibility(View.VISIBLE);
        topBar.setVisibility(View.INVISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(() -> hideTopMenu(view, topBar), 5000);

    }

    /**
     * A plain visibility swap with no animation. If it is called directly before the timer fires,
     * the pending swap later sets the same states again.
     */
    public static void hideTopMenu(View view, View topBar) {
        view.setVisibility(View.INVISIBLE);
        topBar.setVisibility(View.VISIBLE);

    }

    /**
     * Decodes an SVGA file from the app assets through the parser. On success it shows img, sets
     * the decoded clip as its drawable and starts it. A null parser returns at once, and a decode
     * error leaves img unchanged.
     */
    public static void playAnimation(SVGAParser parser, String fileName, final SVGAImageView img) {
        if (parser == null) {
            return;
        }
        parser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                img.setVisibility(View.VISIBLE);
                SVGADrawable drawable = new SVGADrawable(videoItem);
                img.setImageDrawable(drawable);
                img.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Spins the view clockwise one full turn per second, repeating without end. The animator is
     * not returned to the caller.
     */
    public static void rotate(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0F, 360F);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    /**
     * Pulses the view 1 → 0.9 → 1 with a 1500 ms cycle. Because both child animators repeat
     * infinitely, the set never ends, so keep the returned set in order to cancel it.
     */
    public static AnimatorSet answerScale(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, .9f, 1f);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, .9f, 1f);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(1500);
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * With the pivot at the top-left corner, the view tips back to -10°, then swings to 100° while
     * shrinking to half size over 500 ms. The four keyframes sit at equal steps of the eased
     * progress. Afterwards scale and rotation jump back to rest, while visibility stays and the
     * pivot remains at (0, 0).
     */
    public static void blackboardRotate(View view) {
        view.setVisibility(View.VISIBLE);
        view.setPivotX(0);
        view.setPivotY(0);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "rotation", 0F, -10F, 45F, 100F);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f, .7f, .5f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f, .7f, .5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(500);
        animatorSet.play(animator1).with(animator2).with(animator3);
        animatorSet.start();
        animator3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(1);
                view.setScaleY(1);
                view.setRotation(0);

            }
        });
    }

    /**
     * Uses a legacy view Animation, not a property animator. Translate == 0 slides gaming1 from
     * its place one screen width to the right; any other value slides it back from there. The
     * view's layout position never changes, and the supplied listener receives the animation's
     * events.
     */
    public static void Translate(View gaming1, int Translate, Animation.AnimationListener animationListener) {
        TranslateAnimation translateAnimation;
        if (Translate == 0)
            translateAnimation = new TranslateAnimation(0, ShutiaoApplication.screenWidth, 0, 0);// 当前位置移动到指定位置
        else
            translateAnimation = new TranslateAnimation(ShutiaoApplication.screenWidth, 0, 0, 0);// 指定位置缩回当前位置
        translateAnimation.setDuration(1000);// 设置动画持续时间
        translateAnimation.setRepeatCount(0);// 设置重复次数
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setAnimationListener(animationListener);
        gaming1.startAnimation(translateAnimation);
    }

    /**
     * Builds a fade from opaque to transparent. With fillAfter false, the view is drawn opaque
     * again once the fade ends, so visibility must be set separately. A negative duration returns
     * null; zero is accepted.
     */
    public static AlphaAnimation getHideAnimation(int durationMillis) {
        if (durationMillis < 0) {
            return null;
        }
        AlphaAnimation alpha1 = new AlphaAnimation(1f, 0f);
        alpha1.setDuration(durationMillis);// 设置动画持续时间
        alpha1.setFillAfter(false);
        return alpha1;
    }

    /**
     * Fade-in counterpart of getHideAnimation, with the same null result for negative durations.
     */
    public static AlphaAnimation getShowAnimation(int durationMillis) {
        if (durationMillis < 0) {
            return null;
        }
        // 初设透明度为0到1即完全显示
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(durationMillis);// 设置动画持续时间
        animation.setFillAfter(false);
        return animation;
    }

    /**
     * Bumps a vote label in two stages. First it swells to 1.2 and collapses to 0 over 400 ms.
     * Then the text changes to x followed by voteCount while the label is at scale 0, and it pops
     * back through 2 to 1 over 400 ms. For example, voteCount 5 shows "x5".
     */
    public static void addVote(final TextView tv_vote, int voteCount) {
        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(tv_vote, "scaleX", 1f, 1.2f, 0f);
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(tv_vote, "scaleY", 1f, 1.2f, 0f);
        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(tv_vote, "scaleX", 0f, 2f, 1f);
        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(tv_vote, "scaleY", 0f, 2f, 1f);
        AnimatorSet set1 = new AnimatorSet();
        set1.setDuration(400);
        set1.play(animatorX1).with(animatorY1);
        set1.start();
        AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(400);
        set2.play(animatorX2).with(animatorY2);
        // set2 starts only from animatorY1's end, so the text changes while the label is shrunk to
        // nothing.
        animatorY1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tv_vote.setText(String.format("x%d", voteCount));
                set2.start();
            }
        });
    }
}
