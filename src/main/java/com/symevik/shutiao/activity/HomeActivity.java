/*
 * Runs a quiz-room screen whose list cells show seats and questions, driven by a room WebSocket
 * and a TIM group chat. onCreate loads the stored user and calls getRoomId, whose broadcast-list
 * response fills mList and only then triggers connectSocket to log in and join the first listed
 * room. Server pushes arrive in webSocketListener, move to the UI thread and are dispatched by
 * command: room_info rebuilds seats through enterRoom, tx_create_room_success joins the chat
 * group, and game commands drive the views of the last bound holder. Gift pushes pass through
 * giftQueue to a background worker, which onDestroy stops.
 */
package com.symevik.shutiao.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAParser;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.adapter.HomeAdapter;
import com.symevik.shutiao.adapter.ItemSlideHelper;
import com.symevik.shutiao.common.BaseGameActivity;
import com.symevik.shutiao.common.HomeLayoutManager;
import com.symevik.shutiao.dialog.TipsDialog;
import com.symevik.shutiao.model.BroadcastBarrage;
import com.symevik.shutiao.model.ChatBean;
import com.symevik.shutiao.model.CreateRoomCallback;
import com.symevik.shutiao.model.DoAnswerCallback;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.model.GameInfo;
import com.symevik.shutiao.model.MoveIndexCallback;
import com.symevik.shutiao.model.QuickAnswerCallback;
import com.symevik.shutiao.model.RobotAnswerCallback;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.model.SendGiftCallback;
import com.symevik.shutiao.model.ShowQuestionCallback;
import com.symevik.shutiao.model.StartGameCallback;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.HttpResponse;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.service.CommonSocket;
import com.symevik.shutiao.service.MediaPlayerUtil;
import com.symevik.shutiao.service.SoundPlayManager;
import com.symevik.shutiao.service.WifiLocKManager;
import com.symevik.shutiao.service.ZegoAudioManager;
import com.symevik.shutiao.tim.ChatPresenter;
import com.symevik.shutiao.tim.ChatView;
import com.symevik.shutiao.util.EnvironmentUtil;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.SocketCommand;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives swipe callbacks from ItemSlideHelper, chat callbacks from ChatPresenter through
 * ChatView, and bind callbacks from HomeAdapter, so one instance connects the list, the chat group
 * and the room socket.
 */
public class HomeActivity extends BaseGameActivity implements ItemSlideHelper.Callback, ChatView, HomeAdapter.BindViewCallBack {
    public static boolean canAnswer;
    /**
     * Static and keyed by user id, so head URLs outlive this activity and are shared by every
     * instance; enterRoom only adds entries, and only where the stored URL is empty, so the first
     * non-empty URL seen for a user is kept.
     */
    public static HashMap<Long, String> mHeadUrlMap = new HashMap<>();
    /**
     * Players of the latest room_info only, cleared on each snapshot; quick_answer looks up a
     * player's seat here.
     */
    public static HashMap<Long, RoomInfo.UserListBean> mPlayerMap = new HashMap<>();
    public static int currentType = 0;
    public static int currentState;
    /**
     * Static, but created in onCreate with this activity as its context, so each new HomeActivity
     * replaces it.
     */
    public static SVGAParser svgaParser;
    private List<ChatBean> chatList = new ArrayList<>();
    @BindView(R.id.home_list)
    RecyclerView home_list;

    public static boolean nobodyQuickAnswer = true;

    @BindView(R.id.click_me)
    TextView mClick;
    @BindView(R.id.layout_loading)
    FrameLayout mLoading;

    private HomeAdapter homeAdapter;
    private WifiLocKManager wifiLockManager;
    private String roomName;
    private User user;

    private ChatPresenter presenter;

    private SocketCommand command;
    private WebSocket webSocket;

    /**
     * Passed by reference to ZegoAudioManager in enterRoom, so later clear and addAll calls on
     * this list are seen there too, until onDestroy nulls that reference.
     */
    private List<RoomInfo.UserListBean> userList = new ArrayList<>();
    private List<RoomInfo.UserListBean> viewerList = new ArrayList<>();

    /**
     * Six seats indexed by room_index minus one; enterRoom fills empty seats with a placeholder
     * whose user id is 0 before placing players.
     */
    private RoomInfo.UserListBean[] allSeats = new RoomInfo.UserListBean[6];
    /**
     * The user's own seat number as sent by the server, or 0 when the user is a viewer or absent
     * from the snapshot.
     */
    private int currentIndex;
    boolean isViewer;
    public static boolean isStartAudio;
    private ExecutorService mExecutor;

    /**
     * Bounded hand-off between the UI thread, which puts successful send_gift values, and the
     * worker started in connectSocket, which takes them.
     */
    ArrayBlockingQueue<SendGiftCallback> giftQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Keeps the display on while this screen is visible; the flag is tied to this window, not
        // to the lock taken below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        wifiLockManager = new WifiLocKManager(mContext);
        // Held for the whole life of the activity and released in onDestroy.
        wifiLockManager.acquireWifiLock();

        // The stored user must be present: its id, token, school and name are read here and in
        // later socket and chat steps without null checks.
        user = SPUtil.getUser();
        command = new SocketCommand(String.valueOf(user.getUser_id()));
        // Five threads, but in this file work is submitted only by connectSocket, one gift worker
        // per call; shutdownNow in onDestroy interrupts it.
        mExecutor = Executors.newFixedThreadPool(5);

        giftQueue = new ArrayBlockingQueue<>(100);
        svgaParser = new SVGAParser(this);

        initAdapter();
        home_list.setLayoutManager(new HomeLayoutManager(this));
        home_list.setAdapter(homeAdapter);

        // Starts at position Integer.MAX_VALUE / 2, that is 1073741823, so the list has room to
        // scroll in both directions from its first shown cell.
        home_list.scrollToPosition(Integer.MAX_VALUE / 2);

        // From API 19 real metrics are used, which include system bars; both branches then
        // subtract the virtual bar height so screenHeight is the usable height.
        if (Build.VERSION.SDK_INT >= 19) {
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);
            ShutiaoApplication.screenWidth = realDisplayMetrics.widthPixels;
            ShutiaoApplication.screenHeight = realDisplayMetrics.heightPixels - EnvironmentUtil.getVirtualBarHeight(this);
        } else {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            ShutiaoApplication.screenWidth = dm.widthPixels;
            ShutiaoApplication.screenHeight = dm.heightPixels - EnvironmentUtil.getVirtualBarHeight(this);
        }

        // Only shows the loading layer; nothing in this file hides mLoading again.
        mClick.setOnClickListener(v -> mLoading.setVisibility(View.VISIBLE));

        // Starts the chain that ends in the socket login, since connectSocket is only called from
        // getRoomId's success callback.
        getRoomId();


    }


    private void initAdapter() {
        homeAdapter = new HomeAdapter(this, this, this);
    }

    /**
     * Joins the first room of mList; with an empty list it only logs in.
     */
    private void connectSocket() {
        try {
            // The listener is attached before login is sent, so the login reply and every later
            // push reach webSocketListener.
            CommonSocket.getCommonSocket()
                    .initSocket()
                    .setSocketListener(webSocketListener);

            webSocket = CommonSocket.getSocket();

            // Login goes first so the server knows the user before the join request that follows
            // it.
            webSocket.send(command.login(user.getUser_token()));
            if (!mList.isEmpty() && mList.get(0).getRoom_name() != null) {
                webSocket.send(command.joinRoom(mList.get(0).getRoom_name()));
            }

            // Each call submits a fresh worker that loops until interrupted; getRoomId calls this
            // once per successful response, so repeated getRoomId calls would leave several
            // workers waiting on the same queue.
            mExecutor.execute(() -> {
                while (true) {
                    try {
                        // take blocks the worker thread until a gift is queued, so the loop does
                        // not spin while idle.
                        SendGiftCallback callback = giftQueue.take();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // interrupted by shutdownNow(): stop the worker
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            });

        } catch (Exception e) {
            // Any failure while opening the socket or sending is only printed and not retried, so
            // the screen stays without room pushes.
            e.printStackTrace();
        }
    }


    final void joinTIMRoom(String roomId) {
        // The presenter is created before the join request so sendSystemMsg, which needs a
        // non-null presenter, can send once the join succeeds.
        presenter = new ChatPresenter(this, roomId, TIMConversationType.Group);
        presenter.start();
        TIMGroupManager.getInstance().applyJoinGroup(roomId, "fuck TIM", new TIMCallBack() {
            @Override
            public void onSuccess() {
                // After a successful join, posts a welcome line built from the user's school and
                // name as a custom message to the group.
                sendSystemMsg("欢迎来自" + user.getSchool() + "的" + user.getName() + "加入房间");
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private void sendSystemMsg(String msg) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        //setData中的内容为发送给对方的自定义消息
        elem.setData(msg.getBytes());
        // addElement returns 0 on success; any other code stops the send after logging.
        if (message.addElement(elem) != 0) {
            LogUtil.e("TIM", "addElement failed");
            return;
        }
        // Without a presenter, that is before joinTIMRoom ran, the message is silently dropped.
        if (presenter != null) {
            presenter.sendMessage(message);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.ViewHolder holder, int position) {
        // Every bind overwrites this field, so all socket handlers target the most recently bound
        // cell; they read holder without null checks and so expect a bind before the first room
        // push.
        this.holder = holder;
        holder.loading();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean receiveInvite() {
        return true;
    }

    @Override
    public void showMessage(TIMMessage message) {

    }

    @Override
    public void showMessage(List<TIMMessage> message) {

    }

    @Override
    public void clearAllMessage() {

    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {

    }

    @Override
    public void sendText() {

    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {

    }

    @Override
    public void rightSlip() {
        ToastUtil.showLong(this, "rightSlip");
    }

    @Override
    public void leftSlip() {
        ToastUtil.showLong(this, "leftSlip");
    }

    /**
     * Shared between onBindViewHolder, which writes it, and enterRoom and the socket handlers,
     * which read it on the UI thread.
     */
    HomeAdapter.ViewHolder holder;

    /**
     * Rebuilds seats, lookup maps and the user's own role from a room_info snapshot, and lifts the
     * cell's loading cover. holder must already be bound, or the last lines throw.
     */
    final void enterRoom(RoomInfo roomInfo) {
        if (roomInfo == null) return;

        // Both lists are rebuilt from scratch, so a user who left the room disappears on the next
        // snapshot.
        userList.clear();
        viewerList.clear();

        // getUser_list must be non-null, since ArrayList.addAll throws on null; the viewer list
        // alone is checked.
        userList.addAll(roomInfo.getUser_list());
        ZegoAudioManager.userList = userList;
        if (roomInfo.getViewer_list() != null) {
            viewerList.addAll(roomInfo.getViewer_list());
        }

        int nobodyCount = viewerList.size();

        // Reset to placeholders first so that seats vacated since the last snapshot show as empty
        // instead of the old player.
        allSeats[0] = new RoomInfo.UserListBean(0l);
        allSeats[1] = new RoomInfo.UserListBean(0l);
        allSeats[2] = new RoomInfo.UserListBean(0l);
        allSeats[3] = new RoomInfo.UserListBean(0l);
        allSeats[4] = new RoomInfo.UserListBean(0l);
        allSeats[5] = new RoomInfo.UserListBean(0l);

        // currentIndex is reset here but isViewer is not, so a user missing from both lists keeps
        // the role from the previous snapshot.
        currentIndex = 0;

        mPlayerMap.clear();
        for (RoomInfo.UserListBean userListBean : userList) {
            // With duplicate ids in user_list, the first entry is kept in mPlayerMap while the
            // later one still takes its seat below.
            if (mPlayerMap.get(userListBean.getUser_id()) == null) {
                mPlayerMap.put(userListBean.getUser_id(), userListBean);
            }
            if (TextUtils.isEmpty(mHeadUrlMap.get(userListBean.getUser_id()))) {
                mHeadUrlMap.put(userListBean.getUser_id(), userListBean.getIcon_big());
            }
            if (userListBean.getUser_id() == user.getUser_id()) {
                currentIndex = userListBean.getRoom_index();
                isViewer = false;
            }
            // room_index is one-based: a player with room_index 3 goes to allSeats[2]; any value
            // outside 1 to 6 throws ArrayIndexOutOfBoundsException.
            allSeats[userListBean.getRoom_index() - 1] = userListBean;
        }

        // Runs after the player loop, so if the user appears in both lists the viewer result wins:
        // currentIndex 0 and isViewer true.
        for (RoomInfo.UserListBean userListBean : viewerList) {
            if (TextUtils.isEmpty(mHeadUrlMap.get(userListBean.getUser_id()))) {
                mHeadUrlMap.put(userListBean.getUser_id(), userListBean.getIcon_big());
            }
            if (userListBean.getUser_id() == user.getUser_id()) {
                currentIndex = 0;
                isViewer = true;
            }
        }

        // The seat array is passed whole, placeholders included, so the head view always receives
        // six entries.
        holder.singlePlayerHeadView.setUserIcon(allSeats);
        holder.singlePlayerHeadView.setVisibility(View.VISIBLE);
        holder.mLayoutLoading.setVisibility(View.INVISIBLE);
    }

    public void getRoomId() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            // Requests up to 10 broadcast entries; the JSON is URL-encoded because the API takes
            // it as a single encoded string.
            jsonObject.put("size", 10);
            ShutiaoFactory.getShutiaoApi()
                    .getBroadcastList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<BroadcastBarrage>>(this, false, false) {
                        @Override
                        public void onSuccess(List<BroadcastBarrage> response) {
                            // The old list is dropped first, so connectSocket always joins the
                            // first room of the newest response.
                            mList.clear();
                            mList.addAll(response);
                            connectSocket();

                        }
                    });
        } catch (JSONException e) {
            // Only the put calls above can throw JSONException; in that case no request is made
            // and the socket is never opened.
            e.printStackTrace();
        }
    }

    /**
     * Filled only by getRoomId; connectSocket reads its first entry for the room to join.
     */
    List<BroadcastBarrage> mList = new ArrayList<>();

    private WebSocketListener webSocketListener = new
            WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    //验证
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }

                    // Parsed once without a value type on the socket's own thread, only to read
                    // code, message and command; each case below re-parses the same text with its
                    // own TypeToken to get a typed value.
                    HttpResponse response = new Gson().fromJson(text, HttpResponse.class);
                    // All view and field updates happen on the UI thread, so enterRoom, the holder
                    // views and the maps are only touched there.
                    runOnUiThread(() -> {
                        // Any non-200 reply only shows the server message and stops, so the
                        // per-command cases below handle successful replies.
                        if (response.getCode() != 200) {
                            ToastUtil.showShortCenter(mContext, response.getMessage());
                            return;
                        }

                        switch (response.getCommand()) {
                            case "join_room":
                                break;
                            case "room_info":
                                HttpResponse<RoomInfo> joinRoom = new Gson()
                                        .fromJson(text, new TypeToken<HttpResponse<RoomInfo>>() {
                                        }.getType());
                                RoomInfo roomInfo = joinRoom.getValue();
                                // A room_info without a value is ignored.
                                if (roomInfo == null) break;
                                // Seats and roles are rebuilt before the game panel is refreshed,
                                // so the panel sees the new seat data.
                                enterRoom(roomInfo);

                                GameInfo gameInfo = roomInfo.getGame_info();
                                // A room without a running game has no game_info, and the question
                                // panel is then left as it was.
                                if (gameInfo != null) {
                                    holder.questionContentView.refreshGameInfo(gameInfo);
                                }
                                break;
                            case "tx_create_room_success":
                                HttpResponse<CreateRoomCallback> callbackHttpResponse = new Gson()
                                        .fromJson(text, new TypeToken<HttpResponse<CreateRoomCallback>>() {
                                        }.getType());

                                CreateRoomCallback createRoomCallback = callbackHttpResponse.getValue();
                                if (createRoomCallback.getAction_status().equals("OK")) {
                                    // The TIM group is joined only when the server reports
                                    // action_status "OK"; other statuses are ignored without a
                                    // message.
                                    joinTIMRoom(createRoomCallback.getGroup_id());
                                }


                                break;
                            case "start_game":
                                HttpResponse<StartGameCallback> startGameCallbackHttpResponse = new Gson()
                                        .fromJson(text, new TypeToken<HttpResponse<StartGameCallback>>() {
                                        }.getType());

                                // The round's media URLs are handed to downloadUrls before the
                                // single-player game view starts.
                                downloadUrls(startGameCallbackHttpResponse.getValue().getMedia_urls());
                                holder.questionContentView.startGameSingle();


                                break;
                            case "show_question":

                                break;
                            case "do_answer_ready":
                                // Only seated players hear the start sound; viewers get the view
                                // update alone.
                                if (!isViewer) {
                                    SoundPlayManager.getInstance().playSound(SoundPlayManager.START_ANSWERING);
                                }
                                // For currentType 10 or 11 the round media is refreshed when
                                // answering becomes ready; other types skip this step.
                                if (currentType == 10 || currentType == 11) {
                                    holder.questionContentView.refreshRoundMediaSingle();
                                }
                                break;
                            case "start_show_question":
                                HttpResponse<ShowQuestionCallback> showQuestionCallbackHttpResponse = new Gson()
                                        .fromJson(text, new TypeToken<HttpResponse<ShowQuestionCallback>>() {
                                        }.getType());

                                ShowQuestionCallback showQuestionCallback = showQuestionCallbackHttpResponse.getValue();
                                // Head states from the previous round are cleared before the new
                                // question is drawn.
                                holder.singlePlayerHeadView.resetAll();
                                holder.questionContentView.refreshRoundSingle(showQuestionCallback, true);
                                break;
                            case "start_do_answer":
                                holder.questionContentView.startDoAnswer();
                                break;
                            case "do_answer":
                                HttpResponse<DoAnswerCallback> doAnswerCallbackHttpResponse =
                                        new Gson().fromJson(text, new TypeToken<HttpResponse<DoAnswerCallback>>() {
                                        }.getType());

                                DoAnswerCallback doAnswerCallback = doAnswerCallbackHttpResponse.getValue();
                                holder.questionContentView.doAnswer(doAnswerCallback);

                                break;
                            case "quick_answer":
                                HttpResponse<QuickAnswerCallback> quickAnswerCallbackHttpResponse =
                                        new Gson().fromJson(text, new TypeToken<HttpResponse<QuickAnswerCallback>>() {
                                        }.getType());

                                // A quick_answer without a value is ignored, as in room_info.
                                if (quickAnswerCallbackHttpResponse.getValue() == null) break;

                                holder.questionContentView.refreshQuestionStateSingle(quickAnswerCallbackHttpResponse.getValue().getUser_id());
                                // The answering user must be a player in the last room_info
                                // snapshot, or the mPlayerMap lookup returns null and this line
                                // throws.
                                int index = mPlayerMap.get(quickAnswerCallbackHttpResponse.getValue().getUser_id()).getRoom_index();
                                holder.singlePlayerHeadView.answeringHead(index);

                                break;
                            case "do_answer_end":
                                HttpResponse<EndAnswerCallback> endAnswerCallbackHttpResponse =
                                        new Gson().fromJson(text, new TypeToken<HttpResponse<EndAnswerCallback>>() {
                                        }.getType());

                                EndAnswerCallback endAnswerCallback =
                                        endAnswerCallbackHttpResponse.getValue();
                                // The round result is shown first, then each head is marked right
                                // or wrong, using currentType.
                                holder.questionContentView.refreshRoundResult(endAnswerCallback, true);
                                holder.singlePlayerHeadView.setRightAndWrong(endAnswerCallbackHttpResponse.getValue(), currentType);

                                break;
                            case "game_end":

                                HttpResponse<EndGameCallback> endGameCallbackHttpResponse =
                                        new Gson().fromJson(text, new TypeToken<HttpResponse<EndGameCallback>>() {
                                        }.getType());

                                EndGameCallback endGameCallback =
                                        endGameCallbackHttpResponse.getValue();
                                holder.questionContentView.endGame();
                                break;
                            case "robot_do_answer":

                                HttpResponse<RobotAnswerCallback> robotAnswerCallbackHttpResponse =
                                        new Gson().fromJson(text, new TypeToken<HttpResponse<RobotAnswerCallback>>() {
                                        }.getType());

                                RobotAnswerCallback robotAnswerCallback =
                                        robotAnswerCallbackHttpResponse.getValue();

                                int roomIndex = robotAnswerCallback.getRoom_index();
                                break;

                            case "leave_room":
                                // The server's leave_room closes this screen, which runs onPause
                                // and onDestroy and stops the gift worker.
                                finish();
                                break;

                            case "move_index":
                                HttpResponse<MoveIndexCallback> moveIndexCallbackHttpResponse =
                                        new Gson().fromJson(text, new TypeToken<HttpResponse<MoveIndexCallback>>() {
                                        }.getType());

                                if (moveIndexCallbackHttpResponse.getCode() != 200) {
                                    String msg = moveIndexCallbackHttpResponse.getMessage();
                                    if (!TextUtils.isEmpty(msg))
                                        ToastUtil.showLong(mContext, msg);
                                    return;
                                }

                                MoveIndexCallback moveIndexCallback = moveIndexCallbackHttpResponse.getValue();


                                break;

                            case "send_gift":
                                HttpResponse<SendGiftCallback> sendGiftCallbackHttpResponse =
                                        new Gson().fromJson(text, new TypeToken<HttpResponse<SendGiftCallback>>() {
                                        }.getType());

                                try {
                                    // Only successful gifts are queued; put waits on the UI thread
                                    // while 100 gifts are already pending.
                                    if (sendGiftCallbackHttpResponse.getValue().isSuccess()) {
                                        giftQueue.put(sendGiftCallbackHttpResponse.getValue());
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "reconnect_fail":
                                // The dialog cannot be cancelled and its button does nothing here;
                                // it shows the server's message, or a fallback text when that is
                                // empty.
                                TipsDialog.showDialog(HomeActivity.this, "提示",
                                        TextUtils.isEmpty(response.getMessage()) ? "请求数据出错！" : response.getMessage(), "", "我知道了")
                                        .setTipsOnClickListener(() -> {


                                        })
                                        .setCancelable(false);
                                break;
                        }
                    });
                }
            };

    @Override
    protected void onPause() {
        // Marks the chat as read and stops every video and the media player, so nothing keeps
        // playing when the screen is left.
        super.onPause();
        if (presenter != null) {
            presenter.readMessages();
        }
        Jzvd.releaseAllVideos();

        // The player is reset before being paused, so resuming does not continue the old clip.
        MediaPlayerUtil.getInstance(mContext).resetPlayer();

        MediaPlayerUtil.getInstance(mContext).onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the shared list reference so the audio manager no longer sees this activity's
        // players.
        ZegoAudioManager.userList = null;

        if (presenter != null)
            presenter.stop();
        wifiLockManager.releaseWifiLock();

        MediaPlayerUtil.getInstance(this).stop();
        // shutdownNow interrupts the gift worker blocked in take, which then returns.
        mExecutor.shutdownNow();

    }

}
