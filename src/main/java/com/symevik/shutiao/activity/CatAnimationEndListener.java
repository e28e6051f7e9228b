/*
 * Runs once the category-chosen animation ends, then waits half a second before switching the
 * screen from the category-choice layout to the game layout.
 */
package com.symevik.shutiao.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

class CatAnimationEndListener extends AnimatorListenerAdapter {

    final ChooseCategoryTimer timer;

    CatAnimationEndListener(ChooseCategoryTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The no-argument Handler posts to the looper of the thread that calls onAnimationEnd.
        new Handler().postDelayed(() -> {
            // Restores full opacity and zero elevation, undoing the dimming and lift that
            // ChooseCategoryTimer.onFinish applied, so the next category phase starts from the
            // normal look.
            timer.listener.gameActivity.mAllCatLayout.setAlpha(1);
            timer.listener.gameActivity.mSelectCatLayout.setElevation(0);
            timer.listener.gameActivity.mGameLayout.setVisibility(View.VISIBLE);
            timer.listener.gameActivity.mChooseCategoryLayout.setVisibility(View.GONE);
        },500);
    }
}
