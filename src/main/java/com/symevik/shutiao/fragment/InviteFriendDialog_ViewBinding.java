/*
 * Connects InviteFriendDialog's four fields to views under its dialog root and routes the close,
 * QQ and WeChat buttons through debounced listeners to the single onViewClicked method. unbind
 * clears the fields, detaches the three listeners and marks the binding finished, so a second call
 * throws.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class InviteFriendDialog_ViewBinding<T extends InviteFriendDialog> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here because unbind nulls the target's fields before it
   * removes their listeners.
   */
  private View closeBtnView;

  private View qqBtnView;

  private View wechatBtnView;

  @UiThread
  public InviteFriendDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws, and the message names the field.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share this handler, and onViewClicked picks the action from the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // The list is bound to its field only, with no listener.
    target.mInviteList = Utils.findRequiredViewAsType(source, R.id.invite_list, "field 'mInviteList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invite_qq_btn, "field 'mInviteQqBtn' and method 'onViewClicked'");
    target.mInviteQqBtn = Utils.castView(view, R.id.invite_qq_btn, "field 'mInviteQqBtn'", Button.class);
    qqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_wechat_btn, "field 'mInviteWechatBtn' and method 'onViewClicked'");
    target.mInviteWechatBtn = Utils.castView(view, R.id.invite_wechat_btn, "field 'mInviteWechatBtn'", Button.class);
    wechatBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseBtn = null;
    target.mInviteList = null;
    target.mInviteQqBtn = null;
    target.mInviteWechatBtn = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    qqBtnView.setOnClickListener(null);
    qqBtnView = null;
    wechatBtnView.setOnClickListener(null);
    wechatBtnView = null;

    // Clearing target last is what the null check above detects on a repeat call.
    this.target = null;
  }
}
