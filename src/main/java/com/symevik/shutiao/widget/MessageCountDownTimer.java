/*
 * Counts down on a TextView used as a resend-code button, showing the remaining whole seconds
 * (4,999 ms shows 4s) and blocking clicks until it finishes, when the plain label and clickability
 * return.
 */
package com.symevik.shutiao.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MessageCountDownTimer extends CountDownTimer {
    private TextView mTextView;

    public MessageCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView=textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText("重发验证码("+millisUntilFinished/1000+"s)");

    }

    @Override
    public void onFinish() {
        mTextView.setText("重发验证码");
        mTextView.setClickable(true);
    }
}
