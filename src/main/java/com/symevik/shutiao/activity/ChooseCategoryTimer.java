/*
 * Drives the category-choice phase. It counts down whole seconds into the choose-category label.
 * When time runs out it dims the category grid, raises the selected card, drops in the completion
 * image and animates both. The end of the card's slide then hands the screen over to the game
 * layout through CatAnimationEndListener.
 */
package com.symevik.shutiao.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.symevik.shutiao.util.DimensionUtil;

class ChooseCategoryTimer extends CountDownTimer {
    final GameSocketListener listener;

    ChooseCategoryTimer(GameSocketListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncates toward zero: 4,999 ms left shows "4s".
        int duration = (int) (millisUntilFinished / 1000);
        listener.gameActivity.mChooseCategoryTimer.setText(String.format("%ds",duration));
    }

    /**
     * setElevation is a Lollipop API, which the annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onFinish() {
        listener.gameActivity.mAllCatLayout.setAlpha(0.3f);
        listener.gameActivity.mSelectCatLayout.setElevation(DimensionUtil.dp2px(3));
        listener.gameActivity.mCompleteCatImg.setVisibility(View.VISIBLE);
        // The image slides from 100 dp above down to its current offset. The card's slide starts
        // from the image's current offset, not from the card's own offset.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(listener.gameActivity.mCompleteCatImg, "translationY", -DimensionUtil.dp2px(100), listener.gameActivity.mCompleteCatImg.getTranslationY());
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(listener.gameActivity.mSelectCatLayout, "alpha", 0.5f, 1);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(listener.gameActivity.mSelectCatLayout, "translationY",listener.gameActivity.mCompleteCatImg.getTranslationY(), DimensionUtil.dp2px(50));

        animator1.setDuration(1000);
        animator2.setDuration(1000);
        animator3.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        // animator1 runs first. When it finishes, the card's fade-in (animator2) and its slide to
        // 50 dp (animator3) run together, so the sequence lasts about two seconds.
        animatorSet.play(animator2).after(animator1).with(animator3);
        animatorSet.start();

        // Adding the listener after start() still catches the end, because animator3 only begins
        // once animator1's second has passed.
        animator3.addListener(new CatAnimationEndListener(this));
    }
}
