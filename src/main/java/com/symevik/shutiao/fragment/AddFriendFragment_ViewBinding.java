/*
 * Wires AddFriendFragment's six views for ButterKnife. The constructor finds each view in the
 * inflated layout and assigns it to the fragment's field. For every view except the edit field, it
 * also attaches a listener that forwards the clicked view to onViewClicked, which branches on the
 * view's id. unbind clears the fields and listeners and throws if called again; the fragment calls
 * it from onDestroyView.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class AddFriendFragment_ViewBinding<T extends AddFriendFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held in its own field so unbind can remove its listener. mEditId has no
   * such field because it gets no listener.
   */
  private View view2131296508;

  private View view2131296419;

  private View view2131296412;

  private View view2131296420;

  private View view2131296362;

  @UiThread
  public AddFriendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws if the id is missing or the
    // view is of another type.
    target.mEditId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'mEditId'", EditText.class);
    // castView throws if the found view is not an ImageView, naming mConfirm in the message.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", ImageView.class);
    view2131296508 = view;
    // The clicked view p0 is passed on so onViewClicked can switch on its id. The debouncing
    // listener ignores a click that arrives before the previous one is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'mBtnWechat' and method 'onViewClicked'");
    target.mBtnWechat = Utils.castView(view, R.id.btn_wechat, "field 'mBtnWechat'", FrameLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'mBtnQq' and method 'onViewClicked'");
    target.mBtnQq = Utils.castView(view, R.id.btn_qq, "field 'mBtnQq'", FrameLayout.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weibo, "field 'mBtnWeibo' and method 'onViewClicked'");
    target.mBtnWeibo = Utils.castView(view, R.id.btn_weibo, "field 'mBtnWeibo'", FrameLayout.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    view2131296362 = view;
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
    // target is null only after an earlier unbind, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared before the listeners. After this, the fragment's view fields are null
    // and must not be touched past onDestroyView.
    target.mEditId = null;
    target.mConfirm = null;
    target.mBtnWechat = null;
    target.mBtnQq = null;
    target.mBtnWeibo = null;
    target.mBackBtn = null;

    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;

    this.target = null;
  }
}
