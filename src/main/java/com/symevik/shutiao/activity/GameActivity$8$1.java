package com.symevik.shutiao.activity;

import android.os.CountDownTimer;

/**
 * The answer countdown that GameActivity$8 starts once the round preview has gone: shows the
 * remaining time in whole seconds, like AnswerTimer.
 */
class GameActivity$8$1 extends CountDownTimer {
    final GameActivity$8 listener;

    GameActivity$8$1(GameActivity$8 listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.activity.mAnswerTimer.setText(String.format("%ds", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        listener.activity.mAnswerTimer.setText(String.format("%ds", 0));
    }
}
