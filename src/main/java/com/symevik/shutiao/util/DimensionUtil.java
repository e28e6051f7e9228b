/*
 * Converts dp to pixels and reads screen positions and the status bar height, all from the
 * application's resources.
 */
package com.symevik.shutiao.util;

import android.content.res.Resources;
import android.view.View;

import com.symevik.shutiao.ShutiaoApplication;

/**
 * Unit conversions with the app's display metrics.
 */
public class DimensionUtil {

    private static Resources resources() {
        // Uses the application instance, so callers need no Context, but the application must
        // already exist.
        return ShutiaoApplication.getInstance().getResources();
    }

    public static float dp2px(float dp) {
        // Multiplies by the screen density, e.g. 16 dp at density 3.0 gives 48.0 px.
        return dp * resources().getDisplayMetrics().density;
    }

    public static int dp2pxInt(float dp) {
        // Rounds to the nearest pixel, e.g. 15 dp at density 1.5 is 22.5, rounded to 23.
        return Math.round(dp2px(dp));
    }

    /**
     * Position of the view on screen, {x, y}.
     */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    public static int getStatusBarHeight() {
        // getIdentifier returns 0 when the system has no dimension by that name, and 0 is then
        // returned as the height.
        int id = resources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources().getDimensionPixelSize(id) : 0;
    }
}
