/*
 * Counts down the answer time for an EndAnswerObserver. Each tick writes the whole seconds left to
 * the activity's answer timer label, and the end writes "0s".
 */
package com.symevik.shutiao.activity;

import android.os.CountDownTimer;

class RoundAnswerTimer extends CountDownTimer {

    final GameActivity.GameObserver.EndAnswerObserver parent;
    public RoundAnswerTimer(GameActivity.GameObserver.EndAnswerObserver parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncates toward zero, so 999 ms left already reads "0s" before onFinish runs.
        int duration = (int) (millisUntilFinished / 1000);
        parent.gameActivity.mAnswerTimer.setText(String.format("%ds", duration));
    }

    @Override
    public void onFinish() {
        parent.gameActivity.mAnswerTimer.setText(String.format("%ds",0));
    }
}
