/*
 * Attaches a SearchRoomDialog's two edit texts and two buttons to views in its layout. Clicks on
 * both buttons go to its onViewClicked, which tells them apart by view id, and unbind clears the
 * fields and the listeners. Binding must happen on the inflated view before the target reads those
 * fields, and unbind works only once.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class SearchRoomDialog_ViewBinding<T extends SearchRoomDialog> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the confirm button's click listener; view2131296391 does the
   * same for cancel.
   */
  private View view2131296458;

  private View view2131296391;

  @UiThread
  public SearchRoomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so a layout without one of these views fails at
    // bind time.
    target.mRoomEdit = Utils.findRequiredViewAsType(source, R.id.room_edit, "field 'mRoomEdit'", EditText.class);
    target.mKeyEdit = Utils.findRequiredViewAsType(source, R.id.key_edit, "field 'mKeyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    view2131296391 = view;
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
    // Unbinding twice throws, because the first call clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoomEdit = null;
    target.mKeyEdit = null;
    target.mConfirmBtn = null;
    target.mCancelBtn = null;

    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    this.target = null;
  }
}
