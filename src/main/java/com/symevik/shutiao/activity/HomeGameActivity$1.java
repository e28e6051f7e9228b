/*
 * Receives every text frame from the game WebSocket and turns it into UI changes on the activity.
 * Gson parses each frame once as a bare HttpResponse to read its code, command and message, then
 * the work moves to the UI thread. There each handler parses the same text again into the typed
 * value it needs. Error codes and commands that work in any mode (room creation, punishment,
 * notices, answer help, leaving, join failures, match cancel, spectators) are handled first. The
 * rest are routed by the activity's currentMode: modes 1, 2 and 3 each have their own set, and any
 * other mode reacts only to match_success. Handlers share many activity fields with later frames,
 * such as roomId, currentIndex, currentType, showQuestionCallback, countDownTimer, canAnswer and
 * isStartAudio. A close with any code but 1000 retries the shared CommonSocket and sends a
 * reconnect for the current room.
 */
package com.symevik.shutiao.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.dialog.QuickManDialog;
import com.symevik.shutiao.dialog.ReceiveAchievementDialog;
import com.symevik.shutiao.dialog.ShareDialog;
import com.symevik.shutiao.dialog.TeamGameResultDialog;
import com.symevik.shutiao.dialog.TipsDialog;
import com.symevik.shutiao.dialog.TipsPunishDialog;
import com.symevik.shutiao.dialog.TodayTakeOverDialog;
import com.symevik.shutiao.model.AnswerHelpCallback;
import com.symevik.shutiao.model.BaseNoticeBean;
import com.symevik.shutiao.model.CancelMatchCallback;
import com.symevik.shutiao.model.CreateRoomCallback;
import com.symevik.shutiao.model.DoAnswerCallback;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.model.GameInfo;
import com.symevik.shutiao.model.MatchInfo;
import com.symevik.shutiao.model.MoveIndexCallback;
import com.symevik.shutiao.model.NoticeBeanType1;
import com.symevik.shutiao.model.NoticeBeanType2;
import com.symevik.shutiao.model.NoticeBeanType3;
import com.symevik.shutiao.model.NoticeBeanType4;
import com.symevik.shutiao.model.NoticeBeanType5;
import com.symevik.shutiao.model.NoticeBeanType6;
import com.symevik.shutiao.model.NoticeBeanType7;
import com.symevik.shutiao.model.PraiseBean;
import com.symevik.shutiao.model.PunishmentCallback;
import com.symevik.shutiao.model.QuickAnswerCallback;
import com.symevik.shutiao.model.RobotAnswerCallback;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.model.SendGiftCallback;
import com.symevik.shutiao.model.ShowQuestionCallback;
import com.symevik.shutiao.model.SpectatorCallback;
import com.symevik.shutiao.model.StartGameCallback;
import com.symevik.shutiao.network.HttpResponse;
import com.symevik.shutiao.service.CommonSocket;
import com.symevik.shutiao.service.MediaPlayerManager;
import com.symevik.shutiao.service.MediaPlayerUtil;
import com.symevik.shutiao.service.SoundPlayManager;
import com.symevik.shutiao.service.SoundPoolManager;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class HomeGameActivity$1 extends WebSocketListener {
    /**
     * The activity whose fields, views and helpers every handler below reads and writes; it is set
     * once in the constructor and never replaced.
     */
    final HomeGameActivity activity;

    HomeGameActivity$1(HomeGameActivity activity) {
        this.activity = activity;
    }

    /**
     * Out of matching: stops the match sound and music, slides the match layout out, and fetches a
     * room.
     */
    private void leaveMatch() {
        SoundPlayManager.stopMatch();
        MediaPlayerManager.getInstance(activity.mContext).resetPlayer();
        AnimationUtil.hideToRight(activity.mMatchLayout, ShutiaoApplication.screenWidth);
        // Fetching a room is the last step, after the match sound and music stop and the match
        // layout starts sliding off to the right by one screen width.
        activity.getRoomId();
    }

    @Override
    public void onMessage(final WebSocket webSocket, final String text) {
        // A null or empty frame is dropped with no parsing and no UI work. This first parse uses
        // the raw HttpResponse class only to read code, command and message; without a TypeToken,
        // Gson cannot build a concrete value class, which is why each branch below parses the text
        // again.
        if (!TextUtils.isEmpty(text)) {
            final HttpResponse httpResponse = new Gson().fromJson(text, HttpResponse.class);
            // All field and view updates happen inside this posted Runnable, so handlers run on
            // the main thread one after another, in the order the frames arrived.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Any code other than 200 ends the frame here: scrolling is allowed again, the
                    // server's message is toasted, and none of the typed handlers below runs for
                    // it.
                    if (httpResponse.getCode() != 200) {
                        activity.canScroll = true;
                        ToastUtil.showShortCenter(activity.mContext, httpResponse.getMessage());
                        // A refused match goes back to the hall, as a cancelled one does.
                        if ("join_match".equals(httpResponse.getCommand())) {
                            leaveMatch();
                        }
                        return;
                    }
                    if ("tx_create_room_success".equals(httpResponse.getCommand())) {
                        CreateRoomCallback createRoomCallback = (CreateRoomCallback) ((HttpResponse) new Gson().fromJson(text, new TypeToken<HttpResponse<CreateRoomCallback>>() {
                        }.getType())).getValue();
                        // Any action_status other than "OK" ends the frame without joining; on
                        // "OK" the chat group named by group_id is joined.
                        if (createRoomCallback.getAction_status().equals("OK")) {
                            activity.joinTIMRoom(createRoomCallback.getGroup_id());
                        }
                        return;
                    } else if ("escape_punishment".equals(httpResponse.getCommand())) {
                        HttpResponse<PunishmentCallback> response = new Gson().fromJson(text, new TypeToken<HttpResponse<PunishmentCallback>>() {
                        }.getType());
                        // The charm (a loss, such as -5) is added to the user's, which team play
                        // checks. The punishment dialog shows only at index 0, the spectator
                        // position. It displays the charm value as text.
                        activity.user.setCharm(activity.user.getCharm() + response.getValue().getCharm());
                        if (activity.currentIndex == 0) {
                            TipsPunishDialog.showDialog(activity, activity.user.getConfig_list(), "" + response.getValue().getCharm());
                        }
                        return;
                    } else if ("notice".equals(httpResponse.getCommand())) {
                        try {
                            BaseNoticeBean value = (BaseNoticeBean) ((HttpResponse) new Gson().fromJson(text, new TypeToken<HttpResponse<BaseNoticeBean>>() {
                            }.getType())).getValue();
                            switch (value.getType()) {
                                case "1":
                                    NoticeBeanType1.TodayData data = ((NoticeBeanType1) ((HttpResponse) new Gson().fromJson(text, new TypeToken<HttpResponse<NoticeBeanType1>>() {
                                    }.getType())).getValue()).getToday_data();
                                    // A summary without today_data shows no dialog and plays no
                                    // finish sound.
                                    if (data != null) {
                                        TodayTakeOverDialog.showDialog(activity, data);
                                        SoundPoolManager.getInstance().playSound(SoundPoolManager.FINISH);
                                    }
                                    return;
                                case "2":
                                    HttpResponse<NoticeBeanType2> noticeBeanType2 = new Gson().fromJson(text, new TypeToken<HttpResponse<NoticeBeanType2>>() {
                                    }.getType());
                                    // put on homeQueue can throw InterruptedException, as the
                                    // catch in send_gift shows; here any such failure falls to the
                                    // generic catch below.
                                    activity.homeQueue.put(noticeBeanType2.getValue());
                                    LogUtil.e("notice", "put2");
                                    return;
                                case "3":
                                    HttpResponse<NoticeBeanType3> noticeBeanType3 = new Gson().fromJson(text, new TypeToken<HttpResponse<NoticeBeanType3>>() {
                                    }.getType());
                                    // Achievement dialogs open only when the user is at index 0,
                                    // one per achievement in the list, so several can open from a
                                    // single notice.
                                    if (activity.currentIndex == 0) {
                                        for (NoticeBeanType3.AchievementBean achievementBean : noticeBeanType3.getValue().getAchievement()) {
                                            ReceiveAchievementDialog.showDialog(activity, achievementBean);
                                        }
                                    }
                                    return;
                                case "4":
                                    HttpResponse<NoticeBeanType4> noticeBeanType4 = new Gson().fromJson(text, new TypeToken<HttpResponse<NoticeBeanType4>>() {
                                    }.getType());
                                    boolean isComplete = noticeBeanType4.getValue().getMessage_info().isIs_task_complete();
                                    // The task dot shows while the task is incomplete. The message
                                    // dot sums the server's system and stranger counts with the
                                    // local unread count from getMessageCount. For example, 0 + 0
                                    // + 2 = 2 shows the dot; only a total of 0 hides it.
                                    activity.mTaskPoint.setVisibility(isComplete ? View.INVISIBLE : View.VISIBLE);
                                    int systemNotice = noticeBeanType4.getValue().getMessage_info().getSystem_notice();
                                    int strangerNotice = noticeBeanType4.getValue().getMessage_info().getStranger_notice();
                                    long messageCount = activity.getMessageCount(activity.user);
                                    activity.mMsgPoint.setVisibility(systemNotice + strangerNotice + messageCount == 0L ? View.INVISIBLE : View.VISIBLE);
                                    return;
                                case "5":
                                    HttpResponse<NoticeBeanType5> noticeBeanType5 = new Gson().fromJson(text, new TypeToken<HttpResponse<NoticeBeanType5>>() {
                                    }.getType());
                                    activity.homeQueue.put(noticeBeanType5.getValue());
                                    LogUtil.e("notice", "put5");
                                    return;
                                case "6":
                                    HttpResponse<NoticeBeanType6> noticeBeanType6 = new Gson().fromJson(text, new TypeToken<HttpResponse<NoticeBeanType6>>() {
                                    }.getType());
                                    // Ids without an entry in mPlayerMap are skipped, so the list
                                    // passed to exceed can be shorter than more_than_user_ids, or
                                    // empty.
                                    if (activity.currentMode == 3) {
                                        List<Long> idList = noticeBeanType6.getValue().getMore_than_user_ids();
                                        List<String> gifList = new ArrayList<>();
                                        for (Long id : idList) {
                                            if (activity.mPlayerMap.get(id) != null) {
                                                gifList.add(activity.mPlayerMap.get(id).getIcon_big());
                                            }
                                        }
                                        activity.left_score_tips.exceed(gifList);
                                    }
                                    return;
                                case "7":
                                case "8":
                                    HttpResponse<NoticeBeanType7> noticeBeanType7 = new Gson().fromJson(text, new TypeToken<HttpResponse<NoticeBeanType7>>() {
                                    }.getType());
                                    // Types 7 and 8 share this handler. In mode 3 the message
                                    // always goes to the left tips. In mode 1 it goes to the side
                                    // of the user's seat: indices 1 to 3 use the left tips, 4 and
                                    // up the right tips, and index 0 shows nothing.
                                    if (activity.currentMode == 3) {
                                        activity.left_score_tips.showMessage(noticeBeanType7.getValue().getMessage());
                                    } else if (activity.currentMode == 1) {
                                        if (activity.currentIndex > 0 && activity.currentIndex < 4) {
                                            activity.left_score_tips.showMessage(noticeBeanType7.getValue().getMessage());
                                        } else if (activity.currentIndex >= 4) {
                                            activity.right_score_tips.showMessage(noticeBeanType7.getValue().getMessage());
                                        }
                                    }
                                    return;
                                default:
                                    return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else if ("do_answer_help".equals(httpResponse.getCommand())) {
                        HttpResponse<AnswerHelpCallback> answerHelpResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<AnswerHelpCallback>>() {
                        }.getType());
                        // The system chat line is added only when the helper's user_id equals the
                        // current user's. The help progress advances for every help frame. The
                        // helper's icon is shown only while this user canAnswer.
                        if (activity.user.getUser_id() == answerHelpResponse.getValue().getUser_id()) {
                            activity.sendSystemMsg("热心观众" + answerHelpResponse.getValue().getUser_name() + ",助力了答案展示！");
                        }
                        activity.answer_tips_view.helpProgress();
                        if (activity.canAnswer) {
                            activity.answer_tips_view.showHelpUser(answerHelpResponse.getValue().getIcon_big());
                        }
                        return;
                    } else if ("leave_room".equals(httpResponse.getCommand()) || "leave_room_fail".equals(httpResponse.getCommand())) {
                        // A finished leave and a failed leave take the same path, chosen by the
                        // static CLEAR_MODE. Values 1 to 3 reset the socket with that value, 4
                        // fetches a new room, and any other value does nothing.
                        switch (HomeGameActivity.CLEAR_MODE) {
                            case 1:
                                activity.resetSocket(1);
                                return;
                            case 2:
                                activity.resetSocket(2);
                                return;
                            case 3:
                                activity.resetSocket(3);
                                return;
                            case 4:
                                activity.getRoomId();
                                return;
                            default:
                                return;
                        }
                    } else if ("reconnect_fail".equals(httpResponse.getCommand()) || "join_room_fail".equals(httpResponse.getCommand())) {
                        // The dialog cannot be cancelled, so its button is the only way on, and
                        // pressing it fetches another room. An empty server message is replaced by
                        // a fixed text.
                        TipsDialog.showDialog(activity, "提示", TextUtils.isEmpty(httpResponse.getMessage()) ? "房间已解散了哦" : httpResponse.getMessage(), "", "我知道了")
                                .setTipsOnClickListener(() -> activity.getRoomId()).setCancelable(false);
                        return;
                    } else if ("cancel_match".equals(httpResponse.getCommand())) {
                        CancelMatchCallback cancelMatchCallback = (CancelMatchCallback) ((HttpResponse) new Gson().fromJson(text, new TypeToken<HttpResponse<CancelMatchCallback>>() {
                        }.getType())).getValue();
                        // Only a result of exactly "success" leaves matching; any other result
                        // keeps the match screen as it is.
                        if ("success".equals(cancelMatchCallback.getResult())) {
                            leaveMatch();
                        }
                        return;
                    } else if ("spectator".equals(httpResponse.getCommand())) {
                        SpectatorCallback spectatorCallback = (SpectatorCallback) ((HttpResponse) new Gson().fromJson(text, new TypeToken<HttpResponse<SpectatorCallback>>() {
                        }.getType())).getEncrypt_value();
                        // The spectator list changes only when the frame's room_name equals the
                        // current roomId; frames for other rooms are ignored. This value is read
                        // through getEncrypt_value rather than getValue.
                        if (activity.roomId.equals(spectatorCallback.getRoom_name())) {
                            for (RoomInfo.UserListBean userListBean : spectatorCallback.getUser_list()) {
                                boolean isFindMatched = false;
                                int position = -1;
                                for (int i = 0; i < activity.viewerList.size(); i++) {
                                    if (activity.viewerList.get(i).getUser_id() == userListBean.getUser_id()) {
                                        isFindMatched = true;
                                        position = i;
                                        break;
                                    }
                                }
                                // Each user is added only when absent and the type is ADD, and
                                // removed only when present and the type is REMOVE. Any other
                                // pairing leaves the list unchanged, so the same user is never
                                // added twice.
                                if (!isFindMatched && spectatorCallback.getType() == SpectatorCallback.SPECTATOR_ADD) {
                                    activity.viewerList.add(userListBean);
                                } else if (isFindMatched && spectatorCallback.getType() == SpectatorCallback.SPECTATOR_REMOVE && position > -1) {
                                    activity.viewerList.remove(position);
                                }
                            }
                            // The adapter refreshes once after the whole batch. It then scrolls to
                            // the last viewer only when the list is not empty, because size − 1
                            // would be −1 otherwise.
                            activity.mViewerAdapter.notifyDataSetChanged();
                            if (activity.viewerList.size() > 0) {
                                activity.rv_viewer.smoothScrollToPosition(activity.viewerList.size() - 1);
                            }
                        }
                        return;
                    }
                    // Commands not handled above are routed by currentMode. Mode 2 acts only on
                    // room_info and ignores everything else.
                    if (activity.currentMode == 2) {
                        if ("room_info".equals(httpResponse.getCommand())) {
                            HttpResponse<RoomInfo> roomInfo = new Gson().fromJson(text, new TypeToken<HttpResponse<RoomInfo>>() {
                            }.getType());
                            activity.mGameLayout.setVisibility(View.VISIBLE);
                            activity.mGamingLayout.setVisibility(View.VISIBLE);
                            activity.mLayoutEmptyRoom.setVisibility(View.INVISIBLE);
                            // roomId is replaced by the server's room_name before the room is
                            // drawn; later spectator frames compare against this value.
                            activity.roomId = roomInfo.getValue().getRoom_name();
                            activity.mRoomId.setText(activity.roomId);
                            activity.mRoomType.setText("好友嗨皮");
                            activity.refreshGroupRoom(roomInfo.getValue());
                            // The loading cover is hidden 800 ms later on the shared homeHandler,
                            // not in this pass; the same delay is used in the other room_info
                            // branches.
                            HomeGameActivity.homeHandler.postDelayed(new Runnable() {
                                public void run() {
                                    activity.loadingLayout.setVisibility(View.INVISIBLE);
                                }
                            }, 800);
                            activity.showHeadTag();
                        }
                    } else if (activity.currentMode == 1) {
                        // Mode 1 handles the commands listed below; any other command falls to
                        // default and is ignored.
                        switch (httpResponse.getCommand()) {
                            case "room_info":
                                HttpResponse<RoomInfo> roomInfoResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<RoomInfo>>() {
                                }.getType());
                                activity.mGameLayout.setVisibility(View.VISIBLE);
                                activity.roomId = roomInfoResponse.getValue().getRoom_name();
                                activity.mRoomId.setText(activity.roomId);
                                activity.mRoomType.setText("组队嗨皮");
                                activity.refreshGroupRoom(roomInfoResponse.getValue());
                                GameInfo groupGameInfo = roomInfoResponse.getValue().getGame_info();
                                // refreshGameInfo runs only when the room carries game_info; a
                                // room without it is drawn from the room data alone.
                                if (groupGameInfo != null) {
                                    activity.refreshGameInfo(groupGameInfo);
                                }
                                HomeGameActivity.homeHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        activity.loadingLayout.setVisibility(View.INVISIBLE);
                                    }
                                }, 800);
                                activity.showHeadTag();
                                return;
                            case "move_index":
                                HttpResponse<MoveIndexCallback> moveIndexResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<MoveIndexCallback>>() {
                                }.getType());
                                if (moveIndexResponse.getCode() != 200) {
                                    String msg = moveIndexResponse.getMessage();
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.showLong(activity.mContext, msg);
                                    }
                                    return;
                                }
                                // A move to index 0 that the user did not start shows the
                                // auto-spectate toast. isUserOperation is cleared on every
                                // successful move, so the next move is judged afresh.
                                if (moveIndexResponse.getValue().getNew_index() == 0 && !activity.isUserOperation) {
                                    ToastUtil.showShort(activity.mContext, "超时未准备，自动旁观，可点击空座加入答题。");
                                }
                                activity.isUserOperation = false;
                                return;
                            case "start_game":
                                StartGameCallback startGameCallback = (StartGameCallback) ((HttpResponse) new Gson().fromJson(text, new TypeToken<HttpResponse<StartGameCallback>>() {
                                }.getType())).getValue();
                                // Per-game state is reset before any question frame arrives. Media
                                // URLs start downloading, both team scores go to "0",
                                // quickAnswerId to 0, nobadyAnswerLastQuestion to true, and all
                                // head states are hidden.
                                activity.downloadUrls(startGameCallback.getMedia_urls());
                                activity.choice_question_view.setType(ChoiceQuestionView.TYPE_PK);
                                activity.isGaming = true;
                                activity.mRedPointText.setText("0");
                                activity.mBluePointText.setText("0");
                                activity.quickAnswerId = 0;
                                activity.initOwner();
                                activity.nobadyAnswerLastQuestion = true;
                                activity.hideAllHeadState();
                                activity.iv_bg_countdown.setVisibility(View.VISIBLE);
                                activity.ll_bgkaifang.setVisibility(View.GONE);
                                activity.mStartCountdown.setVisibility(View.VISIBLE);
                                ((AnimationDrawable) activity.mStartCountdown.getDrawable()).start();
                                // The ready music plays once, and its completion callback stops
                                // the player, so it does not linger into the first question.
                                MediaPlayerManager.getInstance(activity.mContext).playRawMusic(R.raw.ready_2, false,
                                        mp -> MediaPlayerManager.getInstance(activity.mContext).stop());
                                activity.mStartGameAnim.setImageResource(R.drawable.anim_start_game2);
                                ((AnimationDrawable) activity.mStartGameAnim.getDrawable()).start();
                                activity.playUsersStream();
                                return;
                            case "do_answer_ready":
                                // Only a seated user (index not 0) reacts, and only when
                                // isLastQuestion is set. The click handler sends quickAnswer and
                                // makes the button unclickable at once, so one press sends one
                                // command until start_do_answer makes it clickable again.
                                if (activity.isLastQuestion && activity.currentIndex != 0) {
                                    SoundPlayManager.getInstance().playSound(SoundPlayManager.START_ANSWERING);
                                    AnimationUtil.playAnimation(activity.svgaParser, "quick321", activity.mQuickAnswer);
                                    // the quick-answer button becomes clickable once the 3-2-1 animation has run
                                    HomeGameActivity.homeHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            activity.mQuickAnswer.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    SoundPoolManager.getInstance().playSound(SoundPoolManager.CLICK);
                                                    activity.sendCommand(webSocket, activity.command.quickAnswer());
                                                    activity.mQuickAnswer.setClickable(false);
                                                }
                                            });
                                        }
                                    }, 3000);
                                }
                                return;
                            case "start_show_question":
                                HttpResponse<ShowQuestionCallback> questionCallbackHttpResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<ShowQuestionCallback>>() {
                                }.getType());
                                activity.showHeadTag();
                                activity.mStartCountdown.setVisibility(View.INVISIBLE);
                                activity.mStartGameAnim.setImageResource(R.drawable.teamup_bbline);
                                // The stored question is what start_do_answer and the delayed
                                // answer tips read later; until a start_show_question frame sets
                                // it, start_do_answer does nothing.
                                activity.showQuestionCallback = questionCallbackHttpResponse.getValue();
                                activity.refreshRoundGroup(activity.showQuestionCallback, true);
                                return;
                            case "start_do_answer":
                                if (activity.showQuestionCallback == null) {
                                    return;
                                }
                                // The label first shows the full answer time, for example "10".
                                // The timer below then counts down from one second less.
                                activity.tvCountDown.setText("" + activity.showQuestionCallback.getDo_answer_time());
                                // For types 3, 4, 5, 6, 8 and 9 the answer tips start 2000 ms
                                // later and run for do_answer_time − 4 seconds (10 gives 6). The
                                // third argument is true when this user cannot answer. Pressing
                                // help logs an event, sends helpAnswer and plays the help sound.
                                if (activity.currentType == 3 || activity.currentType == 4 || activity.currentType == 5 || activity.currentType == 6 || activity.currentType == 8 || activity.currentType == 9) {
                                    HomeGameActivity.homeHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            activity.answer_tips_view.startShowAnswer(activity.showQuestionCallback.getQuestion().getAnswer(), activity.showQuestionCallback.getDo_answer_time() - 4, !activity.canAnswer, () -> {
                                                MobclickAgent.onEvent(activity.mContext, "9000");
                                                activity.sendCommand(webSocket, activity.command.helpAnswer());
                                                SoundPoolManager.getInstance().playSound(SoundPoolManager.HELP);
                                            });
                                        }
                                    }, 2000);
                                }
                                HomeGameActivity.homeHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        activity.timerCancel();
                                        // The countdown starts 1500 ms after the frame and lasts
                                        // do_answer_time − 1 seconds, in 300 ms ticks. For
                                        // example, 10 gives 9000 ms. The first tick floors just
                                        // under 9000 to 8, so the label runs 8, 7 and so on, down
                                        // to the "0" set by onFinish.
                                        activity.countDownTimer = new CountDownTimer((activity.showQuestionCallback.getDo_answer_time() - 1) * 1000, 300) {
                                            public void onTick(long millisUntilFinished) {
                                                int num = (int) (millisUntilFinished / 1000);
                                                activity.tvCountDown.setText("" + num);
                                                // The five-second warning fires at most once per
                                                // question. It needs num to be 5, isStartAudio to be
                                                // false and the user able to answer. It fades the
                                                // background six times (one run plus five repeats of
                                                // 1000 ms) and plays the warning sound. The flag
                                                // stops the next ticks that also floor to 5 from
                                                // repeating it.
                                                if (num != 5 || activity.isStartAudio || !activity.canAnswer) {
                                                    return;
                                                }
                                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.svga_home_bg_bb2, "alpha", new float[]{1.0f, 0.0f});
                                                objectAnimator.setDuration(1000);
                                                objectAnimator.setRepeatCount(5);
                                                objectAnimator.setInterpolator(new LinearInterpolator());
                                                activity.animSet = new AnimatorSet();
                                                activity.animSet.play(objectAnimator);
                                                activity.animSet.start();
                                                activity.isStartAudio = true;
                                                SoundPlayManager.getInstance().playSound(SoundPlayManager.FIVE_SECONDS);
                                            }

                                            public void onFinish() {
                                                activity.tvCountDown.setText("0");
                                            }
                                        };
                                        activity.countDownTimer.start();
                                    }
                                }, 1500);
                                // The quick-answer button becomes clickable as soon as the frame
                                // arrives, although the visible countdown starts 1500 ms later.
                                activity.mQuickAnswer.setClickable(true);
                                // Types 10 and 11 refresh the round's media; every other type
                                // draws the question from showQuestionCallback.
                                if (activity.currentType == 10 || activity.currentType == 11) {
                                    activity.refreshRoundMedia();
                                } else {
                                    activity.refreshQuestion(activity.showQuestionCallback);
                                }
                                return;
                            case "do_answer":
                                // Only types 3, 4 and 9 show a per-answer result. Result "1" marks
                                // the voice answer right: green background, tick, answer button
                                // hidden, and the audio button shown unless the user spectates.
                                // Any other result shows the pink background and cross and leaves
                                // the buttons as they are.
                                if (activity.currentType == 3 || activity.currentType == 4 || activity.currentType == 9) {
                                    HttpResponse<DoAnswerCallback> doAnswerResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<DoAnswerCallback>>() {
                                    }.getType());
                                    if ("1".equals(doAnswerResponse.getValue().getResult())) {
                                        activity.mVoiceBg.setBackground(ContextCompat.getDrawable(activity.mContext, R.drawable.shape_green_voice_answer_radius17));
                                        activity.mIvVoiceCorrect.setImageResource(R.drawable.voice_answer_yes);
                                        activity.mIvVoiceCorrect.setVisibility(View.VISIBLE);
                                        activity.mAnswerBtn.setVisibility(View.INVISIBLE);
                                        activity.mAudioBtn.setVisibility(activity.currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
                                        return;
                                    }
                                    activity.mVoiceBg.setBackground(ContextCompat.getDrawable(activity.mContext, R.drawable.shape_pink_voice_answer_radius17));
                                    activity.mIvVoiceCorrect.setImageResource(R.drawable.voice_answer_no);
                                    activity.mIvVoiceCorrect.setVisibility(View.VISIBLE);
                                }
                                return;
                            case "do_answer_end":
                                HttpResponse<EndAnswerCallback> endAnswerResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<EndAnswerCallback>>() {
                                }.getType());
                                // Input is closed before the round result is drawn: the keyboard
                                // hides, every choice becomes unclickable, and the head tags
                                // reset.
                                activity.complete_question_view.hideKeyboard();
                                activity.choice_question_view.setLayoutClickableAll(false);
                                activity.initAllHeadTag();
                                activity.refreshRoundResultGroup(endAnswerResponse.getValue());
                                return;
                            case "quick_answer":
                                HttpResponse<QuickAnswerCallback> quickAnswerResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<QuickAnswerCallback>>() {
                                }.getType());
                                activity.quickAnswerGroup(quickAnswerResponse.getValue());
                                return;
                            case "game_end":
                                EndGameCallback endGameCallback = (EndGameCallback) ((HttpResponse) new Gson().fromJson(text, new TypeToken<HttpResponse<EndGameCallback>>() {
                                }.getType())).getValue();
                                // The game view resets, and homeQueue is cleared, so queued
                                // notices and gifts are dropped. A null value maps to −1, so no
                                // sound plays and no dialog opens. Winner 0 plays the draw music;
                                // 1 and 2 play each team's win sound.
                                activity.initGameViewGroup();
                                activity.homeQueue.clear();
                                activity.userGiftLayoutRight.setVisibility(View.INVISIBLE);
                                activity.userGiftLayoutLeft.setVisibility(View.INVISIBLE);
                                switch (endGameCallback == null ? -1 : endGameCallback.getWin_group_id()) {
                                    case 0:
                                        MediaPlayerManager.getInstance(activity.mContext).playRawMusic(R.raw.draw, false, null);
                                        break;
                                    case 1:
                                        SoundPlayManager.getInstance().playSound(SoundPlayManager.TEAM_1_WON);
                                        break;
                                    case 2:
                                        SoundPlayManager.getInstance().playSound(SoundPlayManager.TEAM_2_WON);
                                        break;
                                    default:
                                        break;
                                }
                                if (endGameCallback != null) {
                                    // 0 = spectator, 1 = seats 1-3, 2 = seats 4 and up
                                    int team = 0;
                                    if (activity.currentIndex != 0) {
                                        if (activity.currentIndex > 0 && activity.currentIndex < 4) {
                                            team = 1;
                                        } else {
                                            team = 2;
                                        }
                                    }
                                    // The dialog receives the team worked out above and whether
                                    // this user created the room. back stops the sound and
                                    // refreshes the gaming state. again clears the stored review;
                                    // the room creator then asks the server for another round,
                                    // while anyone else gets the loading cover and a new solo
                                    // game. share opens the share dialog.
                                    TeamGameResultDialog.showDialog(activity, endGameCallback, team, activity.isCreateRoom)
                                            .setResultListener(new TeamGameResultDialog.OnResultListener() {
                                                @Override
                                                public void back() {
                                                    SoundPlayManager.stopSound();
                                                    activity.refreshGamingState();
                                                }

                                                @Override
                                                public void again() {
                                                    TeamGameResultDialog.reviewBean = null;
                                                    if (activity.isCreateRoom) {
                                                        activity.sendCommand(webSocket, activity.command.againRound());
                                                    } else {
                                                        SoundPlayManager.stopSound();
                                                        AnimationUtil.loadingFromLeft(activity.loadingLayout, ShutiaoApplication.screenWidth);
                                                        activity.startSoloGame();
                                                    }
                                                }

                                                @Override
                                                public void share() {
                                                    ShareDialog.showDialog(activity);
                                                }
                                            });
                                }
                                return;
                            case "send_gift":
                                HttpResponse<SendGiftCallback> sendGiftResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<SendGiftCallback>>() {
                                }.getType());
                                try {
                                    // A successful gift is queued for display. A failed one
                                    // disables voting, using the per-user vote limit from the
                                    // user's config. An InterruptedException from put is printed
                                    // and the frame ends.
                                    if (sendGiftResponse.getValue().isSuccess()) {
                                        activity.homeQueue.put(sendGiftResponse.getValue());
                                        return;
                                    } else {
                                        activity.opening_question_view.disableVote(activity.user.getConfig_list().getOpen_question_config().getEvery_user_vote_limit());
                                        return;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            case "robot_do_answer":
                                HttpResponse<RobotAnswerCallback> robotAnswerResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<RobotAnswerCallback>>() {
                                }.getType());
                                // 0 = seats 1-3, 1 = seats 4 and up
                                int robotTeam = 0;
                                if (robotAnswerResponse.getValue().getRoom_index() >= 4) {
                                    robotTeam = 1;
                                }
                                // A robot's voice answer plays only for listeners on its team. A
                                // spectator hears the team stored in viewerAudioTeam, seats 1 to 3
                                // hear robots in seats 1 to 3, and seats 4 and up hear robots in
                                // seats 4 and up. For example, a robot at room_index 5 is team 1:
                                // it plays for a user at index 6 but not at index 2.
                                if (activity.currentIndex == 0) {
                                    if (activity.viewerAudioTeam == robotTeam) {
                                        MediaPlayerUtil.getInstance(activity).playMp3(robotAnswerResponse.getValue().getUrl());
                                    }
                                    return;
                                } else if (activity.currentIndex < 4) {
                                    if (robotTeam == 0) {
                                        MediaPlayerUtil.getInstance(activity).playMp3(robotAnswerResponse.getValue().getUrl());
                                    }
                                    return;
                                } else if (robotTeam == 1) {
                                    MediaPlayerUtil.getInstance(activity).playMp3(robotAnswerResponse.getValue().getUrl());
                                    return;
                                } else {
                                    return;
                                }
                            default:
                                return;
                        }
                    } else if (activity.currentMode == 3) {
                        switch (httpResponse.getCommand()) {
                            case "room_info":
                                HttpResponse<RoomInfo> roomInfoResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<RoomInfo>>() {
                                }.getType());
                                activity.mGameLayout.setVisibility(View.VISIBLE);
                                RoomInfo roomInfo = roomInfoResponse.getValue();
                                activity.roomId = roomInfo.getRoom_name();
                                // Mode 3 enters the room through enterRoom rather than
                                // refreshGroupRoom.
                                activity.enterRoom(roomInfo);
                                activity.mRoomType.setText("个人嗨皮");
                                GameInfo gameInfo = roomInfo.getGame_info();
                                List<RoomInfo.UserListBean> userInfoList = roomInfo.getUser_list();
                                // Each user's total score goes to the label for their room_index,
                                // 1 to 6. Indices outside that range are skipped, and seats with
                                // no user keep whatever text they had.
                                if (userInfoList != null && userInfoList.size() > 0) {
                                    for (int i = 0; i < userInfoList.size(); i++) {
                                        switch (roomInfo.getUser_list().get(i).getRoom_index()) {
                                            case 1:
                                                activity.tvScore1.setText(userInfoList.get(i).getTotal_score());
                                                break;
                                            case 2:
                                                activity.tvScore2.setText(userInfoList.get(i).getTotal_score());
                                                break;
                                            case 3:
                                                activity.tvScore3.setText(userInfoList.get(i).getTotal_score());
                                                break;
                                            case 4:
                                                activity.tvScore4.setText(userInfoList.get(i).getTotal_score());
                                                break;
                                            case 5:
                                                activity.tvScore5.setText(userInfoList.get(i).getTotal_score());
                                                break;
                                            case 6:
                                                activity.tvScore6.setText(userInfoList.get(i).getTotal_score());
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                if (gameInfo != null) {
                                    activity.refreshGameInfo(gameInfo);
                                }
                                HomeGameActivity.homeHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        activity.loadingLayout.setVisibility(View.INVISIBLE);
                                    }
                                }, 800);
                                activity.showHeadTag();
                                // initCrown runs after the head tags are shown, as the last step
                                // of drawing the room.
                                activity.initCrown();
                                return;
                            case "do_answer_ready":
                                // In mode 3 the quick-answer listener is set at once, only for
                                // non-viewers; the button takes presses once start_do_answer makes
                                // it clickable, as in the team game.
                                if (!activity.isViewer) {
                                    SoundPlayManager.getInstance().playSound(SoundPlayManager.START_ANSWERING);
                                    AnimationUtil.playAnimation(activity.svgaParser, "quick321", activity.mQuickAnswer);
                                    activity.mQuickAnswer.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            MobclickAgent.onEvent(activity.mContext, "50001");
                                            SoundPoolManager.getInstance().playSound(SoundPoolManager.CLICK);
                                            activity.sendCommand(webSocket, activity.command.quickAnswer());
                                            activity.mQuickAnswer.setClickable(false);
                                        }
                                    });
                                    activity.mQuickAnswer.setClickable(false);
                                }
                                // Types 5, 6, 10 and 11 refresh the round's media at ready time.
                                // For the other types, a spectator's quick-answer button is hidden
                                // and nothing else changes.
                                if (activity.currentType == 5 || activity.currentType == 6 || activity.currentType == 10 || activity.currentType == 11) {
                                    activity.refreshRoundMedia();
                                    return;
                                } else if (activity.isViewer) {
                                    activity.mQuickAnswer.setVisibility(View.INVISIBLE);
                                    return;
                                } else {
                                    return;
                                }
                            case "start_show_question":
                                HttpResponse<ShowQuestionCallback> questionCallbackHttpResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<ShowQuestionCallback>>() {
                                }.getType());
                                activity.showHeadTag();
                                activity.showQuestionCallback = questionCallbackHttpResponse.getValue();
                                // nobodyQuickAnswer is set to true before the round is drawn, so
                                // each new question starts with no one having grabbed it.
                                activity.nobodyQuickAnswer = true;
                                activity.mStartCountdown.setVisibility(View.INVISIBLE);
                                activity.refreshRoundSingle(activity.showQuestionCallback, true);
                                return;
                            case "do_answer_end":
                                HttpResponse<EndAnswerCallback> endAnswerResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<EndAnswerCallback>>() {
                                }.getType());
                                activity.complete_question_view.hideKeyboard();
                                activity.initAllHeadTag();
                                // Unlike mode 1, the choice buttons are not locked here; only the
                                // keyboard is hidden and the head tags reset before the
                                // single-player result is drawn.
                                activity.refreshRoundResultSingle(endAnswerResponse.getValue(), true);
                                return;
                            case "start_game":
                                HttpResponse<StartGameCallback> startGameResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<StartGameCallback>>() {
                                }.getType());
                                // The choice view switches to the solo type and quickAnswerId goes
                                // back to 0 before startGame runs. Media downloads start first,
                                // and user streams play last.
                                activity.choice_question_view.setType(ChoiceQuestionView.TYPE_SOLO);
                                activity.isGaming = true;
                                activity.downloadUrls(startGameResponse.getValue().getMedia_urls());
                                activity.quickAnswerId = 0;
                                activity.startGame();
                                activity.playUsersStream();
                                return;
                            case "do_answer":
                                if (activity.currentType == 3 || activity.currentType == 4 || activity.currentType == 9) {
                                    DoAnswerCallback doAnswerCallback = (DoAnswerCallback) ((HttpResponse) new Gson().fromJson(text, new TypeToken<HttpResponse<DoAnswerCallback>>() {
                                    }.getType())).getValue();
                                    // The same display as in mode 1 for types 3, 4 and 9, except
                                    // that a missing value also counts as a wrong answer.
                                    if (doAnswerCallback == null || !"1".equals(doAnswerCallback.getResult())) {
                                        activity.mVoiceBg.setBackground(ContextCompat.getDrawable(activity.mContext, R.drawable.shape_pink_voice_answer_radius17));
                                        activity.mIvVoiceCorrect.setImageResource(R.drawable.voice_answer_no);
                                        activity.mIvVoiceCorrect.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    activity.mVoiceBg.setBackground(ContextCompat.getDrawable(activity.mContext, R.drawable.shape_green_voice_answer_radius17));
                                    activity.mIvVoiceCorrect.setImageResource(R.drawable.voice_answer_yes);
                                    activity.mIvVoiceCorrect.setVisibility(View.VISIBLE);
                                    activity.mAnswerBtn.setVisibility(View.INVISIBLE);
                                    activity.mAudioBtn.setVisibility(activity.currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
                                    return;
                                }
                                return;
                            case "start_do_answer":
                                // Types 1 and 7 reveal the choice view. Types 13, 14 and 15 play
                                // the topic audio, and only when currentQuestion is set.
                                if (activity.currentType == 1 || activity.currentType == 7) {
                                    activity.choice_question_view.setVisibility(View.VISIBLE);
                                } else if ((activity.currentType == 13 || activity.currentType == 14 || activity.currentType == 15) && activity.currentQuestion != null) {
                                    MediaPlayerUtil.getInstance(activity.mContext).playMp3(StringUtil.getResourceUrl(activity.currentQuestion.getQuestion().getTopic_url()));
                                }
                                int answerTime;
                                // Without a currentQuestion the answer time falls back to 5
                                // seconds. isStartAudio is then reset, so the five-second warning
                                // can fire again for this question.
                                if (activity.currentQuestion == null) {
                                    answerTime = 5;
                                } else {
                                    answerTime = activity.currentQuestion.getDo_answer_time();
                                }
                                activity.tvCountDown.setText("" + answerTime);
                                activity.isStartAudio = false;
                                // The same delayed answer tips as in mode 1, with type 16 added
                                // and no analytics event on help. The tips read
                                // showQuestionCallback, while the countdown reads currentQuestion.
                                if (activity.currentType == 3 || activity.currentType == 4 || activity.currentType == 5 || activity.currentType == 6 || activity.currentType == 8 || activity.currentType == 9 || activity.currentType == 16) {
                                    HomeGameActivity.homeHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            activity.answer_tips_view.startShowAnswer(activity.showQuestionCallback.getQuestion().getAnswer(), activity.showQuestionCallback.getDo_answer_time() - 4, !activity.canAnswer, () -> {
                                                activity.sendCommand(webSocket, activity.command.helpAnswer());
                                                SoundPoolManager.getInstance().playSound(SoundPoolManager.HELP);
                                            });
                                        }
                                    }, 2000);
                                }
                                activity.timerCancel();
                                // The timer runs answerTime × 1000 ms with 300 ms ticks. For
                                // example, 10 gives 10000 ms. When it finishes, the quick-answer
                                // button is hidden.
                                activity.countDownTimer = new CountDownTimer(answerTime * 1000, 300) {
                                    public void onTick(long millisUntilFinished) {
                                        int num = (int) (millisUntilFinished / 1000);
                                        activity.tvCountDown.setText("" + num);
                                        if (num != 5 || activity.isStartAudio || !activity.canAnswer) {
                                            return;
                                        }
                                        activity.isStartAudio = true;
                                        SoundPlayManager.getInstance().playSound(SoundPlayManager.FIVE_SECONDS);
                                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.svga_home_bg_bb2, "alpha", new float[]{1.0f, 0.0f});
                                        objectAnimator.setDuration(1000);
                                        objectAnimator.setRepeatCount(5);
                                        objectAnimator.setInterpolator(new LinearInterpolator());
                                        activity.animSet = new AnimatorSet();
                                        activity.animSet.play(objectAnimator);
                                        activity.animSet.start();
                                    }

                                    public void onFinish() {
                                        activity.mQuickAnswer.setVisibility(View.INVISIBLE);
                                    }
                                };
                                activity.countDownTimer.start();
                                // The button becomes clickable and is shown only to players;
                                // spectators get it hidden. When the timer finishes it is hidden
                                // for everyone.
                                activity.mQuickAnswer.setClickable(true);
                                activity.mQuickAnswer.setVisibility(activity.isViewer ? View.INVISIBLE : View.VISIBLE);
                                return;
                            case "game_end":
                                HttpResponse<EndGameCallback> endGameResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<EndGameCallback>>() {
                                }.getType());
                                activity.homeQueue.clear();
                                activity.endGame(endGameResponse.getValue());
                                return;
                            case "quick_answer":
                                HttpResponse<QuickAnswerCallback> quickAnswerResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<QuickAnswerCallback>>() {
                                }.getType());
                                // A frame without a value changes nothing. Otherwise the winner's
                                // id goes to quick_id, and the players whose grab failed are
                                // looked up in mPlayerMap for the dialog. The dialog opens only
                                // when the winner is found in the map.
                                if (quickAnswerResponse.getValue() != null) {
                                    activity.quick_id = quickAnswerResponse.getValue().getUser_id();
                                    List fail_id = quickAnswerResponse.getValue().getQuick_fail_user_ids();
                                    List<RoomInfo.UserListBean> listbean = null;
                                    if (fail_id != null && fail_id.size() > 0) {
                                        listbean = new ArrayList<>();
                                        for (int i = 0; i < fail_id.size(); i++) {
                                            listbean.add(activity.mPlayerMap.get(fail_id.get(i)));
                                        }
                                    }
                                    if (activity.mPlayerMap.get(activity.quick_id) != null) {
                                        QuickManDialog.showDialog(activity, activity.mPlayerMap.get(activity.quick_id), 0, listbean);
                                    }
                                    activity.mQuickAnswer.setVisibility(View.INVISIBLE);
                                    // canAnswer becomes true only for the user who won the grab,
                                    // and that user stops seeing the help offer.
                                    activity.canAnswer = activity.quick_id == activity.user.getUser_id();
                                    if (activity.canAnswer) {
                                        activity.answer_tips_view.hideHelp();
                                    }
                                    int delay = quickAnswerResponse.getValue().getDelayed();
                                    // The timer is replaced only when delay is not zero and the
                                    // type is 13, 14 or 15. For example, delay 8 on type 14
                                    // cancels the running timer and starts an 8000 ms one; delay
                                    // 0, or type 3, keeps the current timer running.
                                    if (!(delay == 0 || activity.currentType != 13 && activity.currentType != 14 && activity.currentType != 15)) {
                                        if (activity.countDownTimer != null) {
                                            activity.countDownTimer.cancel();
                                        }
                                        activity.countDownTimer = new CountDownTimer(delay * 1000, 300) {
                                            public void onTick(long millisUntilFinished) {
                                                int num = (int) (millisUntilFinished / 1000);
                                                activity.tvCountDown.setText("" + num);
                                                // The like hint shows once num reaches beginTime or
                                                // less, for a user who has not liked, is not the
                                                // answerer and has not seen the hint yet. It hides
                                                // keepTime seconds later, and isShowLikeTips stops
                                                // it from showing again on later ticks.
                                                if (num <= activity.beginTime && !activity.isClickedLike && !activity.canAnswer && !activity.isShowLikeTips) {
                                                    activity.iv_like_tips.setVisibility(View.VISIBLE);
                                                    activity.isShowLikeTips = true;
                                                    HomeGameActivity.homeHandler.postDelayed(new Runnable() {
                                                        public void run() {
                                                            activity.iv_like_tips.setVisibility(View.INVISIBLE);
                                                        }
                                                    }, activity.keepTime * 1000);
                                                }
                                                // The same five-second warning as above; the
                                                // AnimatorSet here stays local instead of being
                                                // stored on the activity.
                                                if (num != 5 || activity.isStartAudio || !activity.canAnswer) {
                                                    return;
                                                }
                                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.svga_home_bg_bb2, "alpha", new float[]{1.0f, 0.0f});
                                                objectAnimator.setDuration(1000);
                                                objectAnimator.setRepeatCount(5);
                                                objectAnimator.setInterpolator(new LinearInterpolator());
                                                AnimatorSet animSet = new AnimatorSet();
                                                animSet.play(objectAnimator);
                                                animSet.start();
                                                activity.isStartAudio = true;
                                                SoundPlayManager.getInstance().playSound(SoundPlayManager.FIVE_SECONDS);
                                            }

                                            public void onFinish() {
                                            }
                                        };
                                        activity.countDownTimer.start();
                                    }
                                    // The question state refreshes with the winner's id whether or
                                    // not the timer was replaced.
                                    activity.refreshQuestionState(activity.quick_id);
                                    return;
                                }
                                return;
                            case "send_gift":
                                HttpResponse<SendGiftCallback> sendGiftResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<SendGiftCallback>>() {
                                }.getType());
                                try {
                                    if (sendGiftResponse.getValue().isSuccess()) {
                                        activity.homeQueue.put(sendGiftResponse.getValue());
                                        return;
                                    } else {
                                        activity.opening_question_view.disableVote(activity.user.getConfig_list().getOpen_question_config().getEvery_user_vote_limit());
                                        return;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            case "robot_do_answer":
                                HttpResponse<RobotAnswerCallback> robotAnswerCallbackHttpResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<RobotAnswerCallback>>() {
                                }.getType());
                                // Mode 3 plays every robot answer's audio, with no seat or team
                                // check.
                                MediaPlayerUtil.getInstance(activity).playMp3(robotAnswerCallbackHttpResponse.getValue().getUrl());
                                return;
                            case "praise":
                                HttpResponse<PraiseBean> praiseResponse = new Gson().fromJson(text, new TypeToken<HttpResponse<PraiseBean>>() {
                                }.getType());
                                PraiseBean praiseBean = praiseResponse.getValue();
                                LogUtil.e("praiseBean", praiseBean.getQuestion_id() + activity.currentQuestion.getQuestion().getId());
                                // The praise counts only when its question_id string equals the
                                // current question's id as text; for example, "42" matches id 42.
                                // A match always updates the like count. A success also loads the
                                // liker's avatar and plays the slide-in. A failure disables liking
                                // and turns the like button grey.
                                if (praiseBean.getQuestion_id().equals("" + activity.currentQuestion.getQuestion().getId())) {
                                    activity.media_question_view.setLikeNum(praiseBean.getTotal());
                                    activity.likeNumCount = praiseBean.getTotal();
                                    LogUtil.e("praiseBean.getSuccess()" + praiseBean.getSuccess());
                                    if (praiseBean.getSuccess()) {
                                        FrescoUtil.loadHeadThumbnail(praiseBean.getUser_icon(), activity.like_left_image);
                                        activity.like_left_layout.setVisibility(View.INVISIBLE);
                                        AnimationUtil.playLeftAnimation(activity.like_left_layout);
                                        return;
                                    }
                                    activity.canClickLike = false;
                                    activity.iv_like.setBackground(ContextCompat.getDrawable(activity.mContext, R.drawable.dianzanshoushi_hui));
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    } else {
                        // Any other mode logs the mode and acts only on match_success, passing the
                        // parsed MatchInfo to matchSuccess.
                        LogUtil.e("currentMode", "currentMode:" + activity.currentMode);
                        if ("match_success".equals(httpResponse.getCommand())) {
                            HttpResponse<MatchInfo> matchInfo = new Gson().fromJson(text, new TypeToken<HttpResponse<MatchInfo>>() {
                            }.getType());
                            activity.matchSuccess(matchInfo.getValue());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        // Only a close with a code other than 1000, the WebSocket normal-closure code, triggers a
        // retry. The retry puts the activity's listener back on the shared socket. On completion
        // it either adopts the new socket, sends reconnect with the user token and current roomId
        // and clears isDisconnect, or toasts a failure on the UI thread.
        if (code != 1000) {
            CommonSocket.getCommonSocket().setSocketListener(activity.webSocketListener).setCompletionListener(() -> {
                if (CommonSocket.connected) {
                    activity.webSocket = CommonSocket.getSocket();
                    activity.sendCommand(activity.webSocket, activity.command.reconnect(activity.user.getUser_token(), activity.roomId));
                    activity.isDisconnect = false;
                } else {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showShort(activity.mContext, R.string.connect_fail);
                        }
                    });
                }
                // The completion listener removes itself after one run, so later socket changes do
                // not send another reconnect.
                CommonSocket.getCommonSocket().setCompletionListener(null);
            }).retrySocket();
        }
    }
}
