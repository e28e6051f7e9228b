/*
 * Binds ReportFragment's views: the constructor looks up each id in the inflated source view,
 * stores it in the fragment's field, and attaches a debouncing click listener to the four report
 * rows and the submit button, each forwarding to onViewClicked. unbind reverses this by nulling
 * the fields, removing the listeners and dropping the target, after which a second unbind throws.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class ReportFragment_ViewBinding<T extends ReportFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which also marks this binder as
     * used up.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's own fields have been
     * cleared.
     */
    private View report1View;
    private View report2View;
    private View report3View;
    private View report4View;
    private View submitBtnView;

    @UiThread
    public ReportFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source or the view is not the given type; the quoted
        // text names the field in that error.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mSelect1 = Utils.findRequiredViewAsType(source, R.id.select1, "field 'mSelect1'", Button.class);
        // Looked up and cast in two steps because the same view serves both as a field and as a
        // click source that must be remembered in report1View.
        view = Utils.findRequiredView(source, R.id.report1, "field 'mReport1' and method 'onViewClicked'");
        target.mReport1 = Utils.castView(view, R.id.report1, "field 'mReport1'", FrameLayout.class);
        report1View = view;
        // ButterKnife's debouncing listener ignores clicks repeated in quick succession, then
        // passes the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSelect2 = Utils.findRequiredViewAsType(source, R.id.select2, "field 'mSelect2'", Button.class);
        view = Utils.findRequiredView(source, R.id.report2, "field 'mReport2' and method 'onViewClicked'");
        target.mReport2 = Utils.castView(view, R.id.report2, "field 'mReport2'", FrameLayout.class);
        report2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSelect3 = Utils.findRequiredViewAsType(source, R.id.select3, "field 'mSelect3'", Button.class);
        view = Utils.findRequiredView(source, R.id.report3, "field 'mReport3' and method 'onViewClicked'");
        target.mReport3 = Utils.castView(view, R.id.report3, "field 'mReport3'", FrameLayout.class);
        report3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSelect4 = Utils.findRequiredViewAsType(source, R.id.select4, "field 'mSelect4'", Button.class);
        view = Utils.findRequiredView(source, R.id.report4, "field 'mReport4' and method 'onViewClicked'");
        target.mReport4 = Utils.castView(view, R.id.report4, "field 'mReport4'", FrameLayout.class);
        report4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit is wired the same way, so the submit tap also reaches onViewClicked and then
        // reportUser.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it twice throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackBtn = null;
        target.mTitleText = null;
        target.mSelect1 = null;
        target.mReport1 = null;
        target.mSelect2 = null;
        target.mReport2 = null;
        target.mSelect3 = null;
        target.mReport3 = null;
        target.mSelect4 = null;
        target.mReport4 = null;
        target.mSubmitBtn = null;

        // Removing each listener stops the views from holding the anonymous listeners, which
        // capture target.
        report1View.setOnClickListener(null);
        report1View = null;
        report2View.setOnClickListener(null);
        report2View = null;
        report3View.setOnClickListener(null);
        report3View = null;
        report4View.setOnClickListener(null);
        report4View = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

        // Cleared last, which arms the double-unbind check above.
        this.target = null;
    }
}
