/*
 * Binds UpdateDialog's four view fields and sends clicks on the update and close views to its
 * onViewClicked. The constructor looks up each view and keeps the two clickable ones in its own
 * fields, so unbind can detach their listeners. unbind nulls the dialog's fields, removes the
 * listeners and then clears target, and it can succeed only once.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can remove the listener even after the dialog's own field has been nulled.
   */
  private View tvUpdateNowView;

  private View ivCloseView;

  @UiThread
  public UpdateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    View view;
    // Looked up once as a plain View and then cast for the field; the same view object also gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_update_now, "field 'tvUpdateNow' and method 'onViewClicked'");
    target.tvUpdateNow = Utils.castView(view, R.id.tv_update_now, "field 'tvUpdateNow'", TextView.class);
    tvUpdateNowView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    ((T) target).tvVersion = null;
    ((T) target).tvUpdateContent = null;
    ((T) target).tvUpdateNow = null;
    ((T) target).ivClose = null;

    // Removing the listeners stops the views from holding the dialog through these anonymous
    // classes.
    tvUpdateNowView.setOnClickListener(null);
    tvUpdateNowView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
