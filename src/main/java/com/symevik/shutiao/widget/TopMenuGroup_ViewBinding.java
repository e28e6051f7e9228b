/*
 * ButterKnife view binding for TopMenuGroup, used by the bind call in its initView. The
 * constructor finds each of the 16 views by id in the source view, casts it to its field's type
 * and assigns it to the target; a missing view or wrong type fails the lookup, and the quoted
 * field name goes into that error. unbind nulls the same 16 fields and drops the target, so a
 * second unbind throws.
 */
package com.symevik.shutiao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class TopMenuGroup_ViewBinding<T extends TopMenuGroup> implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  protected T target;

  @UiThread
  public TopMenuGroup_ViewBinding(T target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mTvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'mTvRoomType'", TextView.class);
    target.mTvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'mTvRoomId'", TextView.class);
    target.mRvViewer = Utils.findRequiredViewAsType(source, R.id.rv_viewer, "field 'mRvViewer'", RecyclerView.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", ImageView.class);
    target.mLayoutFunc = Utils.findRequiredViewAsType(source, R.id.layout_func, "field 'mLayoutFunc'", LinearLayout.class);
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'mImageHead'", SimpleDraweeView.class);
    target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mMsgPoint = Utils.findRequiredViewAsType(source, R.id.msg_point, "field 'mMsgPoint'", ImageView.class);
    target.mIconMessage = Utils.findRequiredViewAsType(source, R.id.icon_message, "field 'mIconMessage'", FrameLayout.class);
    target.mTaskPoint = Utils.findRequiredViewAsType(source, R.id.task_point, "field 'mTaskPoint'", ImageView.class);
    target.mIconTask = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'mIconTask'", FrameLayout.class);
    target.mIconRank = Utils.findRequiredViewAsType(source, R.id.icon_rank, "field 'mIconRank'", ImageView.class);
    target.mIconCreateRoom = Utils.findRequiredViewAsType(source, R.id.icon_create_room, "field 'mIconCreateRoom'", ImageView.class);
    target.mLayoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'mLayoutMenu'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvRoomType = null;
    target.mTvRoomId = null;
    target.mRvViewer = null;
    target.mBtnShare = null;
    target.mLayoutFunc = null;
    target.mImageHead = null;
    target.mLayoutHead = null;
    target.mTvName = null;
    target.mMsgPoint = null;
    target.mIconMessage = null;
    target.mTaskPoint = null;
    target.mIconTask = null;
    target.mIconRank = null;
    target.mIconCreateRoom = null;
    target.mLayoutMenu = null;

    // Releasing the target lets a later unbind detect the cleared state.
    this.target = null;
  }
}
