/*
 * Binds a SchoolmateRecommendDialog's view fields to views found in its layout, and routes clicks
 * on the close button and the change layout to its onViewClicked. unbind reverses all of this. The
 * constructor must run against the inflated view before the target touches those fields. unbind
 * may be called only once; after it the target's fields are null.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class SchoolmateRecommendDialog_ViewBinding<T extends SchoolmateRecommendDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the close button's click listener.
   */
  private View view2131296436;

  private View view2131296401;

  @UiThread
  public SchoolmateRecommendDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the description string in the message,
    // so a layout without this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    view2131296436 = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    target.mSchoolmateList = Utils.findRequiredViewAsType(source, R.id.schoolmate_list, "field 'mSchoolmateList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.change_layout, "field 'mChangeLayout' and method 'onViewClicked'");
    target.mChangeLayout = Utils.castView(view, R.id.change_layout, "field 'mChangeLayout'", LinearLayout.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears the target
    // at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseBtn = null;
    target.mSchoolName = null;
    target.mSchoolmateList = null;
    target.mChangeLayout = null;

    // Removing the listeners means the views no longer hold the target after unbinding.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;

    this.target = null;
  }
}
