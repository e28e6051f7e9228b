/*
 * Binds FirstEnterDialog's avatar, name, buttons and skip row to its fields and sends clicks on
 * the school, complete, go-to-school and skip views to their handlers. It is built on the UI
 * thread from the fragment's view. unbind, which the fragment reaches through onDestroyView,
 * reverses all of it and can succeed only once.
 */
package com.symevik.shutiao.dialog;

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
  /**
   * unbind sets this to null, and that is what makes a second unbind throw IllegalStateException.
   */
  protected T target;

  /**
   * These four clickable views are held only so that unbind can detach their listeners.
   */
  private View view2131297272;

  private View view2131296741;

  private View view2131296501;

  private View view2131297356;

  @UiThread
  public FirstEnterDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view is missing or has the wrong type, so the layout must
    // define every one of these ids.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_btn, "field 'mSchoolBtn' and method 'onMSchoolBtnClicked'");
    target.mSchoolBtn = Utils.castView(view, R.id.school_btn, "field 'mSchoolBtn'", Button.class);
    view2131297272 = view;
    // Each debouncing listener ignores clicks that land while it is still disabled from a previous
    // click, then calls its no-argument handler, so the handlers never receive the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSchoolBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'mCompleteBtn' and method 'onMCompleteBtnClicked'");
    target.mCompleteBtn = Utils.castView(view, R.id.complete_btn, "field 'mCompleteBtn'", Button.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCompleteBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_school_btn, "field 'mGotoSchoolBtn' and method 'onMGotoSchoolBtnClicked'");
    target.mGotoSchoolBtn = Utils.castView(view, R.id.goto_school_btn, "field 'mGotoSchoolBtn'", Button.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMGotoSchoolBtnClicked();
      }
    });
    // mSkip gets no listener of its own; only the skip_layout view routes clicks to
    // onMSkipLayoutClicked.
    target.mSkip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'mSkip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip_layout, "field 'mSkipLayout' and method 'onMSkipLayoutClicked'");
    target.mSkipLayout = Utils.castView(view, R.id.skip_layout, "field 'mSkipLayout'", LinearLayout.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSkipLayoutClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadImage = null;
    target.mUserName = null;
    target.mSchoolBtn = null;
    target.mCompleteBtn = null;
    target.mGotoSchoolBtn = null;
    target.mSkip = null;
    target.mSkipLayout = null;

    // Detaching the listeners keeps a late click from running a handler that would touch the
    // now-null fields.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;

    this.target = null;
  }
}
