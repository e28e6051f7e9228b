/*
 * A LinearLayout whose each constructor inflates a fixed layout into itself; it has no other
 * behaviour.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.symevik.shutiao.R;

public class UnsupportedView extends LinearLayout {
    public UnsupportedView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_unsupported, this);
    }

    public UnsupportedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_unsupported, this);
    }

    public UnsupportedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_unsupported, this);
    }
}
