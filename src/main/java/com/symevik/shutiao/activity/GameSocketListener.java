/*
 * Dispatches game-room messages from the web socket by their command field. Each command is parsed
 * again with its own TypeToken to get a typed value, which then goes to the GameActivity. OkHttp
 * delivers these callbacks off the UI thread, so view updates go through runOnUiThread, while
 * chat-group ownership changes and gift queueing run on the socket thread itself. A room moves
 * from room_info, which also sets up the chat group once, through start_game, choice_category,
 * start_do_answer, quick_answer and do_answer_end to game_end, whose dialog can ask for another
 * round. Only the owner's client moves group ownership on move_index and leave_room.
 */
package com.symevik.shutiao.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.symevik.shutiao.dialog.TeamGameResultDialog;
import com.symevik.shutiao.model.ChooseCategoryCallback;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.model.LeaveRoomCallback;
import com.symevik.shutiao.model.MoveIndexCallback;
import com.symevik.shutiao.model.QuickAnswerCallback;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.model.SendGiftCallback;
import com.symevik.shutiao.model.StartAnswerCallback;
import com.symevik.shutiao.model.StartGameCallback;
import com.symevik.shutiao.network.HttpResponse;
import com.symevik.shutiao.tim.ChatPresenter;
import com.symevik.shutiao.util.ToastUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class GameSocketListener extends WebSocketListener {

    /**
     * Activity whose views and game state the commands update; the timers, callbacks and tokens
     * reach it through this field.
     */
    final GameActivity gameActivity;

     GameSocketListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // This first parse only reads command and code. With the raw class, the value would come
        // back as generic maps, so each case below parses the text again with a typed token.
        HttpResponse<Object> response = new Gson().fromJson(text,HttpResponse.class);
        // A message whose command matches no case is ignored.
        switch (response.getCommand()){
            case "join_room":
                if (response.getCode() != 200) {
                    // Any code other than 200 on join_room shows a toast and closes the activity.
                    gameActivity.runOnUiThread(() -> ToastUtil.showShortCenter(gameActivity.mContext,"房间已过期"));
                    gameActivity.finish();
                }
                break;
            case "move_index":
                // If the reported owner is this user, nothing changes. Otherwise ownership of the
                // chat group whose id is roomId is handed to that user.
                if (gameActivity.isOwner) {
                    HttpResponse<MoveIndexCallback> moveIndexResponse = new Gson().fromJson(text, new MoveIndexToken(this).getType() );
                    MoveIndexCallback callback = moveIndexResponse.getValue();
                    if (callback.getOwner_id() == gameActivity.user.getUser_id()) break;
                    TIMGroupManagerExt.getInstance().modifyGroupOwner(gameActivity.roomId, String.valueOf(callback.getOwner_id()), null);
                }
                break;
            case "leave_room":
                if (gameActivity.isOwner) {

                    HttpResponse<LeaveRoomCallback> leaveRoomResponse = new Gson().fromJson(text,
                            new LeaveRoomToken(this).getType());
                    LeaveRoomCallback callback = leaveRoomResponse.getValue();
                    // An owner id of 0 deletes the chat group; any other id becomes its new owner.
                    if (callback.getOwner_id() == 0){
                        TIMGroupManager.getInstance().deleteGroup(gameActivity.roomId, null);
                    }else {
                        TIMGroupManagerExt.getInstance().modifyGroupOwner(gameActivity.roomId, String.valueOf(callback.getOwner_id()), null);
                    }
                }
                break;
            case "room_info":
                HttpResponse<RoomInfo> response2 = new Gson().fromJson(text,new RoomInfoToken(this).getType());
                gameActivity.runOnUiThread(() -> {
                    // roomId is assigned here, before the presenter and group setup below read it.
                    gameActivity.roomId = response2.getValue().getRoom_name();
                    gameActivity.mRoomId.setText(gameActivity.roomId);
                    gameActivity.refreshRoom(response2.getValue());

                    // inRoom limits presenter start and group creation to the first room_info;
                    // later ones only refresh the room views.
                    if (!gameActivity.inRoom){
                        gameActivity.presenter = new ChatPresenter(gameActivity, gameActivity.roomId, TIMConversationType.Group);
                        gameActivity.presenter.start();
                        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("AVChatRoom",gameActivity.roomId);

                        // The group id equals the room name, so every client in the room targets
                        // the same group. When creation fails because the group exists,
                        // RoomCreateCallback joins it instead.
                        param.setGroupId(gameActivity.roomId);

                        TIMGroupManager.getInstance().createGroup(param, new RoomCreateCallback(this) );
                        // The flag is set as soon as the asynchronous create is requested, not
                        // when it succeeds.
                        gameActivity.inRoom = true;
                    }
                });


                break;
            case "start_game":
                HttpResponse<StartGameCallback> startGameCallbackHttpResponse = new Gson().fromJson(text, new StartGameToken(this).getType());
                StartGameCallback callback1 = startGameCallbackHttpResponse.getValue();
                // The time is in seconds. For example, 15 shows "15s" and starts a 15,000 ms timer
                // that ticks every 300 ms, so second boundaries show up promptly on the label.
                int choose_category_time = callback1.getChoice_category_time();
                gameActivity.runOnUiThread(() -> {
                    // Marks the game running, hides the completion image and the game layout,
                    // shows every category card, and hides the six rc images.
                    gameActivity.canStart = false;
                    gameActivity.isGaming = true;
                    gameActivity.mCompleteCatImg.setVisibility(View.GONE);
                    gameActivity.mGameLayout.setVisibility(View.GONE);
                    gameActivity.mChooseCategoryLayout.setVisibility(View.VISIBLE);
                    for (FrameLayout frameLayout : gameActivity.categoryLayouts.values()){
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    gameActivity.mRc1Img.setVisibility(View.INVISIBLE);
                    gameActivity.mRc2Img.setVisibility(View.INVISIBLE);
                    gameActivity.mRc3Img.setVisibility(View.INVISIBLE);
                    gameActivity.mRc4Img.setVisibility(View.INVISIBLE);
                    gameActivity.mRc5Img.setVisibility(View.INVISIBLE);
                    gameActivity.mRc6Img.setVisibility(View.INVISIBLE);

                    // The cast throws unless mLuxun's drawable is an AnimationDrawable.
                    AnimationDrawable animationDrawable = (AnimationDrawable) gameActivity.mLuxun.getDrawable();
                    animationDrawable.start();
                    gameActivity.mChooseCategoryTimer.setText(String.format("%ds",choose_category_time));
                    new ChooseCategoryTimer(this,choose_category_time * 1000, 300).start();
                });

                break;
            case "choice_category":
                HttpResponse<ChooseCategoryCallback>  categoryCallbackHttpResponse= new Gson().fromJson(text, new ChooseCategoryToken(this).getType());
                ChooseCategoryCallback value = categoryCallbackHttpResponse.getValue();
                gameActivity.runOnUiThread(() -> gameActivity.refreshCategory(value));

                break;
            case "start_do_answer":
                HttpResponse<StartAnswerCallback> startAnswerCallbackHttpResponse= new Gson().fromJson(text, new StartAnswerToken(this).getType());
                StartAnswerCallback startAnswerCallback = startAnswerCallbackHttpResponse.getValue();
                gameActivity.runOnUiThread(() -> gameActivity.refreshRound(startAnswerCallback));
                break;
            case "do_answer_end":
                HttpResponse<EndAnswerCallback> callbackHttpResponse = new Gson().fromJson(text, new EndAnswerToken(this).getType());
                EndAnswerCallback callback = callbackHttpResponse.getValue();
                gameActivity.runOnUiThread(() -> gameActivity.refreshRoundResult(callback));
                break;
            case "quick_answer":
                HttpResponse<QuickAnswerCallback> callbackHttpResponse1 = new Gson().fromJson(text, new QuickAnswerToken(this).getType());
                gameActivity.runOnUiThread(() -> gameActivity.quickAnswer(callbackHttpResponse1.getValue()));
                break;
            case "game_end":
                HttpResponse<EndGameCallback> callbackHttpResponse2 = new Gson().fromJson(text, new EndGameToken(this).getType());
                EndGameCallback callback2 = callbackHttpResponse2.getValue();
                gameActivity.runOnUiThread(() -> {
                    gameActivity.initGameView();
                    // A null value still resets the game view but shows no dialog. The mode is 1
                    // for currentIndex 1 to 3 and 2 otherwise; for example, seat 5 or seat 0 gives
                    // 2.
                    if (callback2 != null)
                    TeamGameResultDialog.showDialog(gameActivity, callback2, gameActivity.currentIndex > 0 && gameActivity.currentIndex < 4 ? 1 : 2).setResultListener(new TeamGameResultListener(this,webSocket));
                });
                break;

            case "send_gift":
                HttpResponse<SendGiftCallback> callbackHttpResponse4 = new Gson().fromJson(text, new SendGiftToken(this).getType());
                SendGiftCallback callback4 = callbackHttpResponse4.getValue();
                try {
                    // A refused gift (no value) is not queued. put() may block this socket thread
                    // while the queue has no room; an interrupt is only logged, and that gift is
                    // dropped.
                    if (callback4 != null) gameActivity.giftQueue.put(callback4);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

        }

    }

}
