/*
 * Once the match-success animation finishes, waits one second and then hides the match layout and
 * the success animation view together.
 */
package com.symevik.shutiao.activity;

import android.os.Handler;
import android.view.View;

import com.symevik.shutiao.adapter.SVGACallbackAdapter;

class HomeGameActivity$10 extends SVGACallbackAdapter {
    final HomeGameActivity activity;

    HomeGameActivity$10(HomeGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.mMatchLayout.setVisibility(View.INVISIBLE);
                activity.mSvgaMatchSuccess.setVisibility(View.INVISIBLE);
            }
        }, 1000);
    }
}
