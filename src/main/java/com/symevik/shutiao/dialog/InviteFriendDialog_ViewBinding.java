/*
 * Binds the invite dialog's views to its fields and sends clicks on the close, QQ and WeChat
 * buttons to a single handler, target.onViewClicked, which receives the clicked View and so can
 * tell them apart. The constructor looks up each view in the source layout and fails if a view is
 * missing or has the wrong type. unbind later clears the fields and removes the three click
 * listeners. The three view fields keep the clickable views so that unbind can still reach them
 * after the target's own fields are nulled.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

/**
 * T may be InviteFriendDialog or a subclass. target is non-null from construction until unbind
 * runs.
 */
public class InviteFriendDialog_ViewBinding<T extends InviteFriendDialog> implements Unbinder {
  protected T target;

  /**
   * view2131296489, view2131296846 and view2131296848 hold the close, QQ and WeChat views so
   * unbind can detach their listeners.
   */
  private View view2131296489;

  private View view2131296846;

  private View view2131296848;

  @UiThread
  public InviteFriendDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    view2131296489 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInviteList = Utils.findRequiredViewAsType(source, R.id.invite_list, "field 'mInviteList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invite_qq_btn, "field 'mInviteQqBtn' and method 'onViewClicked'");
    target.mInviteQqBtn = Utils.castView(view, R.id.invite_qq_btn, "field 'mInviteQqBtn'", Button.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_wechat_btn, "field 'mInviteWechatBtn' and method 'onViewClicked'");
    target.mInviteWechatBtn = Utils.castView(view, R.id.invite_wechat_btn, "field 'mInviteWechatBtn'", Button.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyLayout2 = Utils.findRequiredViewAsType(source, R.id.empty_layout2, "field 'mEmptyLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a second unbind throws. Clearing
    // target right away makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseBtn = null;
    target.mInviteList = null;
    target.mInviteQqBtn = null;
    target.mInviteWechatBtn = null;
    target.mEmptyLayout2 = null;

    // Listeners are removed through the kept views because the target's fields were nulled just
    // above.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
