/*
 * Handles the answer to a room request. A null bean or an empty room_name is treated like a
 * failure: the user becomes a viewer, scrolling stops, the empty-room view shows, dialogs close,
 * and the shared socket switches to the user's game_url, logging in once connected. A named room
 * is recorded in historyRoom and entered. Both paths show prompts and hide the loading cover after
 * 800 ms.
 */
package com.symevik.shutiao.activity;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.symevik.shutiao.model.HotRoomBean;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.service.CommonSocket;

class HomeGameActivity$22 extends BaseObserver<HotRoomBean> {
    final HomeGameActivity activity;

    HomeGameActivity$22(HomeGameActivity activity, FragmentActivity context, boolean showLoading, boolean setCancelable) {
        super(context, showLoading, setCancelable);
        this.activity = activity;
    }

    @Override
    public void onSuccess(HotRoomBean hotRoomBean) {
        boolean noRoom;
        if (hotRoomBean == null || TextUtils.isEmpty(hotRoomBean.getRoom_name())) {
            noRoom = true;
        } else {
            noRoom = false;
        }
        if (noRoom) {
            activity.canScroll = false;
            activity.isViewer = true;
            activity.mGamingLayout.setVisibility(View.GONE);
            activity.mLayoutEmptyRoom.setVisibility(View.VISIBLE);
            activity.mTopMenuLayout.setVisibility(View.VISIBLE);
            activity.mTopFuncLayout.setVisibility(View.INVISIBLE);
            activity.closeAllDialog();
            // The completion listener sends login on the new socket and then removes itself, so it
            // runs for this one socket change only.
            CommonSocket.getCommonSocket().setSocketListener(activity.webSocketListener).setCompletionListener(() -> {
                activity.webSocket = CommonSocket.getSocket();
                activity.sendCommand(activity.webSocket, activity.command.login(activity.user.getUser_token()));
                CommonSocket.getCommonSocket().setCompletionListener(null);
            }).changeSocket(activity.user.getGame_url());
        } else {
            activity.canScroll = true;
            activity.mGamingLayout.setVisibility(View.VISIBLE);
            activity.mLayoutEmptyRoom.setVisibility(View.INVISIBLE);
            // The oldest entry is dropped before adding, so this path keeps the history at 51
            // names at most. For example, at 51 the first name is removed and the new one brings
            // the size back to 51.
            if (activity.historyRoom.size() > 50) {
                activity.historyRoom.remove(0);
            }
            activity.historyRoom.add(hotRoomBean.getRoom_name());
            activity.enterGameRoom(hotRoomBean);
        }
        activity.showPrompts();
        HomeGameActivity.homeHandler.postDelayed(new Runnable() {
            public void run() {
                activity.loadingLayout.setVisibility(View.INVISIBLE);
            }
        }, 800);
    }

    @Override
    public void onFailure(int code, String message) {
        // Failure takes the same path as an empty room, except that the loading cover is scheduled
        // before the socket switch.
        super.onFailure(code, message);
        activity.canScroll = false;
        activity.isViewer = true;
        activity.mGamingLayout.setVisibility(View.GONE);
        activity.mLayoutEmptyRoom.setVisibility(View.VISIBLE);
        activity.mTopMenuLayout.setVisibility(View.VISIBLE);
        activity.mTopFuncLayout.setVisibility(View.INVISIBLE);
        activity.closeAllDialog();
        activity.showPrompts();
        HomeGameActivity.homeHandler.postDelayed(new Runnable() {
            public void run() {
                activity.loadingLayout.setVisibility(View.INVISIBLE);
            }
        }, 800);
        CommonSocket.getCommonSocket().setSocketListener(activity.webSocketListener).setCompletionListener(() -> {
            activity.webSocket = CommonSocket.getSocket();
            activity.sendCommand(activity.webSocket, activity.command.login(activity.user.getUser_token()));
            CommonSocket.getCommonSocket().setCompletionListener(null);
        }).changeSocket(activity.user.getGame_url());
    }
}
