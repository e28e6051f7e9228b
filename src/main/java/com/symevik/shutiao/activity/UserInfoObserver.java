/*
 * Receives a user's info card from a network call and shows it in a dialog. The dialog's button
 * opens the gift dialog aimed at that user's seat, and a chosen gift is sent over the game socket
 * only if its recipient is a seated player at that moment.
 */
package com.symevik.shutiao.activity;

import android.support.v4.app.FragmentActivity;

import com.symevik.shutiao.dialog.GameGiftDialog;
import com.symevik.shutiao.dialog.UserInfoDialog;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.util.ToastUtil;

class UserInfoObserver extends BaseObserver<UserInfoCard> {

    final GameActivity activity;

    /**
     * Id of the user whose card was requested; it selects the seat index passed to the gift
     * dialog.
     */
    final long userId;

    public UserInfoObserver(GameActivity activity, FragmentActivity context, boolean isPositiveFinish, boolean isShowLoadingDiaog, long userId) {
        super(context, isPositiveFinish, isShowLoadingDiaog);
        this.activity = activity;
        this.userId = userId;
    }


    /**
     * A user with no entry in mPlayerMap gets seat index 0 in the gift dialog.
     */
    @Override
    public void onSuccess(UserInfoCard card) {
        // The gift button shows only when this user holds a seat (currentIndex non-zero).
        UserInfoDialog.showDialog(activity, card, activity.user, activity.currentIndex != 0, false)
                .setListener(v -> GameGiftDialog.showDialog(activity, activity.user, activity.userList, true,
                        activity.mPlayerMap.get(userId) == null ? 0 : activity.mPlayerMap.get(userId).getRoom_index())
                        .setListener(gift -> {
                            // The seat map is checked when the gift is picked, as it stands then,
                            // not when the dialog opened. A recipient who is no longer a player
                            // gets a toast and nothing is sent.
                            if (activity.mPlayerMap.containsKey(gift.getOther_id())) {

                                activity.webSocket.send(activity.command.sendGift(gift.getGift_id(), String.valueOf(gift.getOther_id()), gift.getNum()));
                            } else ToastUtil.showShortCenter(activity.mContext,"玩家已不是参赛者，赠送失败");
                        }));
    }
}
