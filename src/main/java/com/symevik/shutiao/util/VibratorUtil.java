/*
 * Buzzes the device twice. The system Vibrator is fetched from the application context on first
 * use and cached.
 */
package com.symevik.shutiao.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动
 */
public class VibratorUtil {
    private static Vibrator mVibrator;

    /**
     * 震动
     */
    public static void start(Context context) {
        if (mVibrator == null) {
            mVibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        // The pattern alternates off and on in milliseconds: two 100 ms pulses, each after a 100
        // ms wait, with -1 meaning no repeat.
        mVibrator.vibrate(new long[]{100, 100, 100, 100}, -1);
    }
}
