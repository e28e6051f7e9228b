package com.symevik.shutiao.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Lays the home cells out side by side, one screen-wide cell after another.
 */
public class HomeLayoutManager extends LinearLayoutManager {
    public HomeLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
