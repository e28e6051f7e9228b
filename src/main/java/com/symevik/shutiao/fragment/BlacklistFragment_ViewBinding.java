/*
 * Binds BlacklistFragment's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor and unbind must pair one-to-one, since a second
 * unbind throws.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class BlacklistFragment_ViewBinding<T extends BlacklistFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BlacklistFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mBlacklist = Utils.findRequiredViewAsType(source, R.id.blacklist, "field 'mBlacklist'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end, so this check turns a repeated unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackBtn = null;
        target.mTitleText = null;
        target.mBlacklist = null;
        target.mEmptyLayout = null;

        this.target = null;
    }
}
