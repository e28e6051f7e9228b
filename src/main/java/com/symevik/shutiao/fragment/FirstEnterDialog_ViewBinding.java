/*
 * Binds FirstEnterDialog's seven view fields from the inflated view and wires four of them to its
 * click handlers: the school button, complete button, go-to-school button and skip layout. Each
 * clickable view is also kept in a private field so that its listener can be removed later. unbind
 * nulls the fields and listeners and clears the target last, so a second unbind throws.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class FirstEnterDialog_ViewBinding<T extends FirstEnterDialog> implements Unbinder {
    protected T target;
    /**
     * References to the four clickable views, kept only so unbind can detach their listeners.
     */
    private View schoolBtnViewRef;
    private View completeBtnViewRef;
    private View gotoSchoolBtnViewRef;
    private View skipLayoutViewRef;

    /**
     * Created by ButterKnife.bind(this, view) in onCreateView. Every findRequired lookup throws if
     * the id is missing, and castView throws on a wrong type, so a layout mismatch fails at bind
     * time.
     */
    @UiThread
    public FirstEnterDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // mHeadImage, mUserName and mSkip get no click listener; FirstEnterDialog only sets their
        // content.
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", SimpleDraweeView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        View schoolBtnView = Utils.findRequiredView(source, R.id.school_btn, "field 'mSchoolBtn' and method 'onMSchoolBtnClicked'");
        target.mSchoolBtn = Utils.castView(schoolBtnView, R.id.school_btn, "field 'mSchoolBtn'", Button.class);
        this.schoolBtnViewRef = schoolBtnView;
        // Each debounced listener calls the matching no-argument handler on target, and the
        // clicked view is not passed on.
        schoolBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMSchoolBtnClicked();
            }
        });
        View completeBtnView = Utils.findRequiredView(source, R.id.complete_btn, "field 'mCompleteBtn' and method 'onMCompleteBtnClicked'");
        target.mCompleteBtn = Utils.castView(completeBtnView, R.id.complete_btn, "field 'mCompleteBtn'", Button.class);
        this.completeBtnViewRef = completeBtnView;
        completeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMCompleteBtnClicked();
            }
        });
        View gotoSchoolBtnView = Utils.findRequiredView(source, R.id.goto_school_btn, "field 'mGotoSchoolBtn' and method 'onMGotoSchoolBtnClicked'");
        target.mGotoSchoolBtn = Utils.castView(gotoSchoolBtnView, R.id.goto_school_btn, "field 'mGotoSchoolBtn'", Button.class);
        this.gotoSchoolBtnViewRef = gotoSchoolBtnView;
        gotoSchoolBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMGotoSchoolBtnClicked();
            }
        });
        target.mSkip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'mSkip'", TextView.class);
        View skipLayoutView = Utils.findRequiredView(source, R.id.skip_layout, "field 'mSkipLayout' and method 'onMSkipLayoutClicked'");
        target.mSkipLayout = Utils.castView(skipLayoutView, R.id.skip_layout, "field 'mSkipLayout'", LinearLayout.class);
        this.skipLayoutViewRef = skipLayoutView;
        skipLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMSkipLayoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these are nulled, any later use of the fields in FirstEnterDialog throws
        // NullPointerException.
        target.mHeadImage = null;
        target.mUserName = null;
        target.mSchoolBtn = null;
        target.mCompleteBtn = null;
        target.mGotoSchoolBtn = null;
        target.mSkip = null;
        target.mSkipLayout = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // target.
        this.schoolBtnViewRef.setOnClickListener(null);
        this.schoolBtnViewRef = null;
        this.completeBtnViewRef.setOnClickListener(null);
        this.completeBtnViewRef = null;
        this.gotoSchoolBtnViewRef.setOnClickListener(null);
        this.gotoSchoolBtnViewRef = null;
        this.skipLayoutViewRef.setOnClickListener(null);
        this.skipLayoutViewRef = null;

        this.target = null;
    }
}
