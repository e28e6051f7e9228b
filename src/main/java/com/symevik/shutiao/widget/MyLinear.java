/*
 * A LinearLayout that restyles its first two children when its selected state changes: the icon's
 * selected state and the label's text colour follow it.
 */
package com.symevik.shutiao.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevik.shutiao.R;

public class MyLinear extends LinearLayout {

    ImageView imageView;
    TextView textView;

    public MyLinear(Context context) {
        super(context);
    }

    public MyLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyLinear(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Children are looked up on every call, so child 0 must be an ImageView and child 1 a
        // TextView. Other types throw ClassCastException, and fewer children leave a null that
        // fails when used.
        imageView = (ImageView) this.getChildAt(0);
        textView = (TextView) this.getChildAt(1);
        if (selected) {
            imageView.setSelected(true);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color2e));
        } else {
            imageView.setSelected(false);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorbc));
        }

    }
}
