/*
 * Click debouncing built on one shared static timestamp and button id. A call returns true if it
 * falls within the window of the last accepted click; otherwise it records itself as the accepted
 * click and returns false. All overloads share lastClickTime, so button-aware and button-agnostic
 * checks affect each other.
 */
package com.symevik.shutiao.util;

import android.util.Log;

public class ClickUtils {

    private static long lastClickTime;
    private static long DIFF = 2000;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    public static boolean isFastDoubleClickAll() {
        return isFastDoubleClick(DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        //点击了同样的按钮执行判断逻辑
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            Log.e("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = currentTime;
        lastButtonId = buttonId;
        return false;
    }

    public static boolean isFastDoubleClick(long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (lastClickTime > 0 && timeD < diff) {
            Log.e("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

}
