/*
 * Binds the view fields of a QuickManDialog to views found in an inflated layout, and clears them
 * again. The constructor looks up each id in source and checks its type, failing if any view is
 * missing. unbind nulls every field and can succeed only once.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class QuickManDialog_ViewBinding<T extends com.symevik.shutiao.dialog.QuickManDialog> implements Unbinder {
    protected T target;

    @UiThread
    public QuickManDialog_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type.
        target.mWholeLayout = Utils.findRequiredViewAsType(source, R.id.whole_layout, "field 'mWholeLayout'", FrameLayout.class);
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", SimpleDraweeView.class);
        target.mHeadBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'mHeadBg'", RelativeLayout.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mRvQuicklyanswer = Utils.findRequiredViewAsType(source, R.id.rv_quicklyanswer, "field 'mRvQuicklyanswer'", RecyclerView.class);
        target.mFlLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'mFlLeft'", FrameLayout.class);
        target.mFlRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'mFlRight'", FrameLayout.class);
        target.mTvQuicklyanswer = Utils.findRequiredViewAsType(source, R.id.tv_quicklyanswer, "field 'mTvQuicklyanswer'", TextView.class);
        target.tvRankOne = Utils.findRequiredViewAsType(source, R.id.tvRankOne, "field 'tvRankOne'", TextView.class);
        target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWholeLayout = null;
        target.mHeadImage = null;
        target.mHeadBg = null;
        target.mUserName = null;
        target.mRvQuicklyanswer = null;
        target.mFlLeft = null;
        target.mFlRight = null;
        target.mTvQuicklyanswer = null;
        target.tvRankOne = null;
        target.flTop = null;

        // Dropping the reference releases the dialog and arms the null check above for any later
        // call.
        this.target = null;
    }
}
