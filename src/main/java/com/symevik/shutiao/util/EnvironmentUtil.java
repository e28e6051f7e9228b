/*
 * Static helpers that need a Context or a View: the navigation bar height, the device's Android
 * ID, showing and hiding the soft keyboard, and turning off text selection actions in an EditText.
 */
package com.symevik.shutiao.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Device and input helpers.
 */
public class EnvironmentUtil {

    /**
     * Height of the on-screen navigation bar in pixels: the real display height less the height
     * available to apps. 0 when there is none.
     */
    public static int getVirtualBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        // getRealMetrics covers the whole display, while getMetrics leaves out system bars, so the
        // difference is the bar height, e.g. 2340 - 2210 = 130 px.
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // Math.max keeps the result at 0 if the usable height is ever reported as larger than the
        // real one.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Returns the Settings.Secure.ANDROID_ID string; @SuppressLint silences lint's
        // hardware-identifier warning.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void showKeyboard(View view) {
        // Focus comes first because the input method shows its keyboard for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so this check prevents a crash and shows nothing.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides by the view's window token, so the call works whichever view in that window
            // has focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Disables copy and paste in an answer field: no long-press menu and no text selection actions.
     */
    public static void disableCV(EditText editText) {
        // With long clicks off, a long press no longer starts selection.
        editText.setLongClickable(false);
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the selection action mode, so no cut, copy or paste menu
                // appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
