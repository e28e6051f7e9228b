/*
 * Binds the fourteen views of a HomeAdapter.ViewHolder from its item layout and later releases
 * them. The constructor looks up each view by id inside the source view, checks its type and
 * writes it into the matching public field of the holder. unbind sets those same fields back to
 * null and then drops the holder reference. The constructor must run first, and unbind works only
 * once per binding object, because a second call finds the target already cleared and throws.
 */
package com.symevik.shutiao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.widget.BottomInputGroup;
import com.symevik.shutiao.widget.GroupPlayerHeadView;
import com.symevik.shutiao.widget.QuestionContentView;
import com.symevik.shutiao.widget.SinglePlayerHeadView;
import com.symevik.shutiao.widget.TopMenuGroup;

public class HomeAdapter$ViewHolder_ViewBinding<T extends HomeAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in. It is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread. Every lookup is required: if an id is missing from source, or the view
   * found has a different type, ButterKnife throws and quotes the field description in its
   * message. The layout's ids and types must therefore stay in step with the holder's fields.
   */
  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopMenuGroup = Utils.findRequiredViewAsType(source, R.id.top_menu_group, "field 'mTopMenuGroup'", TopMenuGroup.class);
    target.questionContentView = Utils.findRequiredViewAsType(source, R.id.question_content_view, "field 'questionContentView'", QuestionContentView.class);
    target.mRcvChat = Utils.findRequiredViewAsType(source, R.id.rcv_chat, "field 'mRcvChat'", RecyclerView.class);
    target.singlePlayerHeadView = Utils.findRequiredViewAsType(source, R.id.single_player_head_view, "field 'singlePlayerHeadView'", SinglePlayerHeadView.class);
    target.mGroupPlayerHeadView = Utils.findRequiredViewAsType(source, R.id.group_player_head_view, "field 'mGroupPlayerHeadView'", GroupPlayerHeadView.class);
    target.mBottomInputGroup = Utils.findRequiredViewAsType(source, R.id.bottom_input_group, "field 'mBottomInputGroup'", BottomInputGroup.class);
    target.mSvgaQuickAnswer = Utils.findRequiredViewAsType(source, R.id.svga_quick_answer, "field 'mSvgaQuickAnswer'", SVGAImageView.class);
    target.mSvgaGiftView = Utils.findRequiredViewAsType(source, R.id.svga_gift_view, "field 'mSvgaGiftView'", SVGAImageView.class);
    target.mSvgaLoading = Utils.findRequiredViewAsType(source, R.id.svga_loading, "field 'mSvgaLoading'", SVGAImageView.class);
    target.mBtnInviteFriend = Utils.findRequiredViewAsType(source, R.id.btn_invite_friend, "field 'mBtnInviteFriend'", ImageView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
    target.mBtnSinglePlay = Utils.findRequiredViewAsType(source, R.id.btn_single_play, "field 'mBtnSinglePlay'", ImageView.class);
    target.mBtnTeamPlay = Utils.findRequiredViewAsType(source, R.id.btn_team_play, "field 'mBtnTeamPlay'", ImageView.class);
    target.mLayoutEmptyRoom = Utils.findRequiredViewAsType(source, R.id.layout_empty_room, "field 'mLayoutEmptyRoom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local and checking it makes a second unbind fail at once with
    // IllegalStateException instead of quietly doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopMenuGroup = null;
    target.questionContentView = null;
    target.mRcvChat = null;
    target.singlePlayerHeadView = null;
    target.mGroupPlayerHeadView = null;
    target.mBottomInputGroup = null;
    target.mSvgaQuickAnswer = null;
    target.mSvgaGiftView = null;
    target.mSvgaLoading = null;
    target.mBtnInviteFriend = null;
    target.mLayoutLoading = null;
    target.mBtnSinglePlay = null;
    target.mBtnTeamPlay = null;
    target.mLayoutEmptyRoom = null;

    // Clearing the reference last marks this binding as spent, so any later unbind hits the check
    // above.
    this.target = null;
  }
}
