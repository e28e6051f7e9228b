/*
 * A bare View with the three standard constructors, so it can be inflated from XML with or without
 * a style attribute; it adds no drawing or behaviour of its own.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 匹配界面中的头像滚动位（HomeGameActivity 的 scroll_head2..6）
 */
public class BitmapScrollPicker extends View {
    public BitmapScrollPicker(Context context) {
        super(context);
    }

    public BitmapScrollPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BitmapScrollPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
