/*
 * Shows toasts through static helpers gated by the public isShow flag. The plain variants use
 * Toast.makeText, while showShortCenter and showLong inflate R.layout.mytoast into a custom toast.
 * Only showShortCenter stores its toast in the shared static field, and it calls cancel() first so
 * each new centered toast replaces the last. Toasts from the other methods are not tracked and
 * cannot be cancelled here. Every text variant skips null, empty or whitespace-only text.
 */
package com.symevik.shutiao.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.symevik.shutiao.R;

import java.lang.reflect.Field;

/**
 * Toast 工具类，支持弹出时间设置，支持文字和int
 */
public class ToastUtil {
    /**
     * Global switch: when it is false, no method here displays anything.
     */
    public static boolean isShow = true;
    /**
     * Holds only the latest centered toast from showShortCenter; cancel() dismisses it and clears
     * the field.
     */
    public static Toast toast;

    /**
     * Throwing keeps the class static-only, even if the constructor is reached by reflection.
     */
    private ToastUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showShort(Context context, CharSequence text) {
        try {
            if (isShow && text != null && !text.toString().trim().equals("")) {
                try {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
    }

    public static void showShortCenter(Context context, CharSequence text) {
        // Dismisses the previous centered toast before the text is checked, so it goes away even
        // when the new text is blank and nothing is shown.
        cancel();
        try {
            if (isShow && text != null && !text.toString().trim().equals("")) {
                View layout = LayoutInflater.from(context).inflate(R.layout.mytoast, null);
                // The inflated root is cast directly, so mytoast must have a TextView as its root
                // view.
                TextView label = (TextView) layout;
                // Background, white text and a 16sp size are set in code on top of the layout;
                // showLong keeps the layout's own styling.
                label.setBackground(context.getResources().getDrawable(R.drawable.toast_bg));
                label.setTextColor(context.getResources().getColor(R.color.white));
                label.setTextSize(16);
                label.setText(text);

                toast = new Toast(context);
                //设置toast显示的位置
                toast.setGravity(Gravity.CENTER, 0, 0);
                //设置显示时长
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    // 取消已经显示的
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * The resource-id variants skip the blank-text check, and an unknown id makes makeText throw,
     * which nothing here catches.
     */
    public static void showShort(Context context, int resId) {
        if (isShow)
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence text) {
        if (isShow && text != null && !text.toString().trim().equals("")) {
            View layout = LayoutInflater.from(context).inflate(R.layout.mytoast, null);
            final TextView label = (TextView) layout;
            label.setText(text);

            // This local variable shadows the static field, so cancel() cannot reach this toast.
            // It sits 50dp above the bottom edge.
            Toast toast = new Toast(context);
            //设置toast显示的位置
            toast.setGravity(Gravity.BOTTOM, 0, DimensionUtil.dp2pxInt(50F));
            //设置显示时长
            toast.setDuration(Toast.LENGTH_LONG);
            //设置toast的布局
            toast.setView(layout);
            toast.show();
        }
    }

    public static void showLong(Context context, int resId) {
        if (isShow)
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * duration is passed straight to makeText, normally Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void show(Context context, CharSequence text, int duration) {
        if (isShow && text != null && !text.toString().trim().equals(""))
            Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        if (isShow)
            Toast.makeText(context, resId, duration).show();
    }

    private static Object getField(Object object, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }
}
