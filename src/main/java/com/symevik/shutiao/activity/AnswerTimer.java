/*
 * Shows the answer countdown on the game activity's answer timer label as whole seconds with an
 * "s" suffix, updating on each tick and forcing "0s" when the timer ends.
 */
package com.symevik.shutiao.activity;

import android.os.CountDownTimer;

class AnswerTimer extends CountDownTimer {

    final GameActivity gameActivity;

    public AnswerTimer(GameActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.gameActivity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2,700 ms left displays "2s".
        int duration = (int) (millisUntilFinished / 1000);
        gameActivity.mAnswerTimer.setText(String.format("%ds", duration));
    }

    @Override
    public void onFinish() {
        gameActivity.mAnswerTimer.setText(String.format("%ds",0));

    }
}
