package com.symevik.shutiao.util;

import android.util.Log;

/**
 * Log shortcuts; a null message is logged as "null".
 */
public class LogUtil {
    private static final String TAG = "shutiao";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
