/*
 * Sets AnswerTipsView's view fields by id from the inflated layout and clears them again on
 * unbind. Each lookup casts the view to the field's type, and the quoted field name goes into the
 * error thrown when a required view is missing or has the wrong type.
 */
package com.symevik.shutiao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.symevik.shutiao.R;

public class AnswerTipsView_ViewBinding<T extends AnswerTipsView> implements Unbinder {
    protected T target;

    /**
     * Must run on the UI thread; ButterKnife.bind in AnswerTipsView's initView creates this
     * binding, so every field is set before initView hides the helper layout.
     */
    @UiThread
    public AnswerTipsView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTipsBg = Utils.findRequiredViewAsType(source, R.id.tips_bg, "field 'mTipsBg'", LinearLayout.class);
        target.mSvgaHammer = Utils.findRequiredViewAsType(source, R.id.svga_hammer, "field 'mSvgaHammer'", SVGAImageView.class);
        target.mSvgaHelp = Utils.findRequiredViewAsType(source, R.id.svga_help, "field 'mSvgaHelp'", SVGAImageView.class);
        target.mBtnHelp = Utils.findRequiredViewAsType(source, R.id.btn_help, "field 'mBtnHelp'", ImageView.class);
        target.mProgressBg = Utils.findRequiredViewAsType(source, R.id.progress_bg, "field 'mProgressBg'", LinearLayout.class);
        target.mHelpUserHead = Utils.findRequiredViewAsType(source, R.id.help_user_head, "field 'mHelpUserHead'", SimpleDraweeView.class);
        target.mHelpUserLayout = Utils.findRequiredViewAsType(source, R.id.help_user_layout, "field 'mHelpUserLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, AnswerTipsView's methods would reach null view fields, so unbind belongs
        // after the view is no longer used.
        target.mTipsBg = null;
        target.mSvgaHammer = null;
        target.mSvgaHelp = null;
        target.mBtnHelp = null;
        target.mProgressBg = null;
        target.mHelpUserHead = null;
        target.mHelpUserLayout = null;

        this.target = null;
    }
}
