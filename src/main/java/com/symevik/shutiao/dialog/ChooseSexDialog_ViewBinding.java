/*
 * Connects the views of ChooseSexDialog's content to its fields and routes clicks on the two
 * option layouts and the cancel button to onViewClicked. The constructor runs on the UI thread,
 * and unbind undoes every field and listener it set; unbind can succeed only once.
 */
package com.symevik.shutiao.dialog;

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
  /**
   * unbind sets this to null, and that null is how a second unbind is detected and rejected.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener after the
   * target's fields are nulled.
   */
  private View view2131297339;

  private View view2131297341;

  private View view2131296441;

  @UiThread
  public ChooseSexDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has the wrong type, ButterKnife's Utils throws here instead of
    // leaving the field null, so the layout must define every bound id.
    target.mSexManText = Utils.findRequiredViewAsType(source, R.id.sex_man_text, "field 'mSexManText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_man_layout, "field 'mSexManLayout' and method 'onViewClicked'");
    target.mSexManLayout = Utils.castView(view, R.id.sex_man_layout, "field 'mSexManLayout'", FrameLayout.class);
    view2131297339 = view;
    // The debouncing listener drops clicks that arrive while it is still disabled from an earlier
    // click; it then passes the clicked view on, so onViewClicked can tell the options apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSexWomenText = Utils.findRequiredViewAsType(source, R.id.sex_women_text, "field 'mSexWomenText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_women_layout, "field 'mSexWomenLayout' and method 'onViewClicked'");
    target.mSexWomenLayout = Utils.castView(view, R.id.sex_women_layout, "field 'mSexWomenLayout'", FrameLayout.class);
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    view2131296441 = view;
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
    // Throwing here rather than returning makes a repeated unbind fail loudly instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSexManText = null;
    target.mSexManLayout = null;
    target.mSexWomenText = null;
    target.mSexWomenLayout = null;
    target.mCancelBtn = null;

    // Removing the listeners stops a late click from reaching onViewClicked on a dialog whose
    // bound fields are already null.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;

    this.target = null;
  }
}
