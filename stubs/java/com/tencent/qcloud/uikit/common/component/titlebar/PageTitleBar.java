// Stand-in for TUIKit's title bar: left icon, centred title, right icon.
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageTitleBar extends LinearLayout {
    public ImageView mLeftIcon;
    public TextView mCenterTitle;
    public ImageView mRightIcon;

    public PageTitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = Math.round(44 * getResources().getDisplayMetrics().density);
        mLeftIcon = new ImageView(context);
        mLeftIcon.setId(android.R.id.home);
        mCenterTitle = new TextView(context);
        mCenterTitle.setId(android.R.id.title);
        mCenterTitle.setGravity(Gravity.CENTER);
        mRightIcon = new ImageView(context);
        mRightIcon.setId(android.R.id.icon);
        addView(mLeftIcon, new LayoutParams(size, size));
        addView(mCenterTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightIcon, new LayoutParams(size, size));
    }

    public void setLeftClick(OnClickListener listener) {
        mLeftIcon.setOnClickListener(listener);
    }

    public void setRightClick(OnClickListener listener) {
        mRightIcon.setOnClickListener(listener);
    }
}
