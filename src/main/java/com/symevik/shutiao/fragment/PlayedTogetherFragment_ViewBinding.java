/*
 * Links PlayedTogetherFragment's four annotated views to the inflated layout and later releases
 * them. The constructor fills each field from source by id, and unbind nulls the same fields and
 * the target, so it may run only once.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayedTogetherFragment_ViewBinding<T extends PlayedTogetherFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is missing from source or the view has the wrong type, naming
     * the field in the message.
     */
    @UiThread
    public PlayedTogetherFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTogetherList = Utils.findRequiredViewAsType(source, R.id.together_list, "field 'mTogetherList'", RecyclerView.class);
        target.mTogetherSwipe = Utils.findRequiredViewAsType(source, R.id.together_swipe, "field 'mTogetherSwipe'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBack = null;
        target.mTogetherList = null;
        target.mTogetherSwipe = null;
        target.empty = null;

        this.target = null;
    }
}
