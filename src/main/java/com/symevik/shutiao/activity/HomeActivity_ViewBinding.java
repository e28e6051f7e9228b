/*
 * Butter Knife binding that fills three view fields of a HomeActivity from a source view and
 * clears them again; each id must exist with the matching view type, or construction fails.
 */
package com.symevik.shutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.home_list = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'home_list'", RecyclerView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoading'", FrameLayout.class);
        target.mClick = Utils.findRequiredViewAsType(source, R.id.click_me, "field 'mClick'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once; a second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.home_list = null;
        target.mLoading = null;
        target.mClick = null;

        this.target = null;
    }
}
