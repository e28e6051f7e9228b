/*
 * Runs when the round-preview animation ends. It hides the preview layout, shows the round detail
 * layout and resets the answer state through initAnswerState. It then writes the answer time as
 * seconds and, 1500 ms later, starts a GameActivity$8$1 built from that time.
 */
package com.symevik.shutiao.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

import com.symevik.shutiao.model.StartAnswerCallback;

class GameActivity$8 extends AnimatorListenerAdapter {
    final GameActivity activity;
    final StartAnswerCallback callback;

    GameActivity$8(GameActivity activity, StartAnswerCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override  // android.animation.Animator$AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Alpha goes back to 1 before the layout is hidden, so it is fully opaque if it is made
        // visible again.
        this.activity.mRoundPreviewLayout.setAlpha(1f);
        this.activity.mRoundPreviewLayout.setVisibility(View.GONE);
        this.activity.mRoundDetailLayout.setVisibility(View.VISIBLE);
        this.activity.initAnswerState();
        this.activity.mAnswerTimer.setText(String.format("%ds", this.callback.getDo_answer_time()));
        // Answer time is in seconds: a value of 20 shows as "20s" above and reaches
        // GameActivity$8$1 as 20 * 1000 = 20000, together with 300.
        new Handler().postDelayed(() ->
                new GameActivity$8$1(this, this.callback.getDo_answer_time() * 1000, 300)
                        .start(), 1500);
    }

}
