/*
 * Binds ChooseSexDialog's views from a source view and routes clicks on the two option layouts and
 * the cancel button to its onViewClicked. The constructor fills the dialog's fields and keeps the
 * three clickable views, so that unbind can remove their listeners. unbind nulls the fields,
 * detaches the listeners and drops the target, so a second unbind throws.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class ChooseSexDialog_ViewBinding<T extends ChooseSexDialog> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can detach the click listeners installed here.
     */
    private View manLayoutViewRef;
    private View womenLayoutViewRef;
    private View cancelViewRef;

    /**
     * Each findRequired call throws if the id is absent from source, and castView throws if the
     * view is not of the field's type. A layout that drops or retypes one of these views therefore
     * fails here at bind time, not later.
     */
    @UiThread
    public ChooseSexDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.mSexManText = Utils.findRequiredViewAsType(source, R.id.sex_man_text, "field 'mSexManText'", TextView.class);
        View manLayoutView = Utils.findRequiredView(source, R.id.sex_man_layout, "field 'mSexManLayout' and method 'onViewClicked'");
        target.mSexManLayout = Utils.castView(manLayoutView, R.id.sex_man_layout, "field 'mSexManLayout'", FrameLayout.class);
        this.manLayoutViewRef = manLayoutView;
        // The debouncing listener filters rapid repeated clicks and passes the clicked view on, so
        // onViewClicked can switch on its id.
        manLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mSexWomenText = Utils.findRequiredViewAsType(source, R.id.sex_women_text, "field 'mSexWomenText'", TextView.class);
        View womenLayoutView = Utils.findRequiredView(source, R.id.sex_women_layout, "field 'mSexWomenLayout' and method 'onViewClicked'");
        target.mSexWomenLayout = Utils.castView(womenLayoutView, R.id.sex_women_layout, "field 'mSexWomenLayout'", FrameLayout.class);
        this.womenLayoutViewRef = womenLayoutView;
        womenLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View cancelView = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
        target.mCancelBtn = Utils.castView(cancelView, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
        this.cancelViewRef = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; calling it twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSexManText = null;
        target.mSexManLayout = null;
        target.mSexWomenText = null;
        target.mSexWomenLayout = null;
        target.mCancelBtn = null;

        this.manLayoutViewRef.setOnClickListener(null);
        this.manLayoutViewRef = null;
        this.womenLayoutViewRef.setOnClickListener(null);
        this.womenLayoutViewRef = null;
        this.cancelViewRef.setOnClickListener(null);
        this.cancelViewRef = null;

        // Cleared last, and this is what makes a second unbind hit the check above.
        this.target = null;
    }
}
