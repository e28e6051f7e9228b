/*
 * Connects SchoolmateRecommendDialog to its layout: it finds the close button, school name, list,
 * change layout and empty layout in the inflated view and assigns them to the dialog's fields.
 * Clicks on the close button and the change layout both go to onViewClicked. unbind nulls those
 * fields and detaches both listeners, and may run only once.
 */
package com.symevik.shutiao.dialog;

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
   * Holds the close button so unbind can detach its click listener; the change layout is kept in
   * the field below.
   */
  private View view2131296489;

  private View view2131296451;

  @UiThread
  public SchoolmateRecommendDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    view2131296489 = view;
    // Debounced so rapid repeated taps are filtered before reaching onViewClicked.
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
    view2131296451 = view;
    // Clicks on the change layout reach the same onViewClicked, which reloads the list when it
    // sees this view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty layout is bound without a listener, since getList only shows or hides it.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Called twice, this throws, because the end of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseBtn = null;
    target.mSchoolName = null;
    target.mSchoolmateList = null;
    target.mChangeLayout = null;
    target.mEmptyLayout = null;

    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;

    this.target = null;
  }
}
