/*
 * Connects SearchRoomDialog's four view fields to the views in the inflated layout and routes
 * clicks on both buttons to its onViewClicked. The constructor looks up each view, fails if one is
 * absent, and keeps the two buttons so unbind can detach their listeners. unbind nulls the
 * dialog's fields and the kept views, and it can run only once.
 */
package com.symevik.shutiao.dialog;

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
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  protected T target;

  private View view2131296509;

  private View view2131296441;

  @UiThread
  public SearchRoomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of the wrong type, and the
    // description string appears in the error.
    target.mRoomEdit = Utils.findRequiredViewAsType(source, R.id.room_edit, "field 'mRoomEdit'", EditText.class);
    target.mKeyEdit = Utils.findRequiredViewAsType(source, R.id.key_edit, "field 'mKeyEdit'", EditText.class);
    // The button is looked up once and used for both the field and the click listener; it is kept
    // in view2131296509 so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131296509 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same steps as for the confirm button, with the view kept in view2131296441.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoomEdit = null;
    target.mKeyEdit = null;
    target.mConfirmBtn = null;
    target.mCancelBtn = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold
    // target.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;

    this.target = null;
  }
}
