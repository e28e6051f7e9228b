/*
 * Runs one quiz match screen. It shows a matching animation, joins the shared game socket, and
 * turns each incoming socket command into a UI update posted to the main thread: the match is
 * found, the room and seats refresh, a round starts, a round ends, the game ends, or a gift
 * arrives. Seats are kept in allSeats by room index 1 to 6, and in mPlayerMap and mHeadUrlMap by
 * user id; these feed the head images, chat avatars, info cards and gift targets. Gifts go through
 * a bounded queue that a pool thread drains into SVGA fly-in animations. Chat uses a TIM group
 * named after the room, and seated players also log into a Zego audio room with push-to-talk.
 */
package com.symevik.shutiao.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.common.BaseGameActivity;
import com.symevik.shutiao.dialog.GameGiftDialog;
import com.symevik.shutiao.dialog.QuickAnswerDialog;
import com.symevik.shutiao.dialog.SoloGameResultDialog;
import com.symevik.shutiao.dialog.TipsDialog;
import com.symevik.shutiao.dialog.UserInfoDialog;
import com.symevik.shutiao.model.ChatBean;
import com.symevik.shutiao.model.EditorHolder;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.model.MatchInfo;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.model.SendGiftCallback;
import com.symevik.shutiao.model.StartAnswerCallback;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.HttpResponse;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.service.CommonSocket;
import com.symevik.shutiao.tim.ChatPresenter;
import com.symevik.shutiao.tim.ChatView;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.EnvironmentUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SocketCommand;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.symevik.shutiao.widget.CompletionQuestionView;
import com.symevik.shutiao.widget.MusicQuestionView;
import com.symevik.shutiao.widget.OpeningQuestionView;
import com.symevik.shutiao.widget.UnsupportedView;
import com.symevik.shutiao.widget.VideoQuestionView;
import com.symevik.shutiao.widget.VoiceQuestionView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zego.zegoaudioroom.ZegoAudioLivePublisherDelegate;
import com.zego.zegoaudioroom.ZegoAudioRoom;
import com.zego.zegoaudioroom.ZegoAudioRoomDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoAudioStreamType;
import com.zego.zegoaudioroom.ZegoAuxData;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;
import com.zego.zegoliveroom.entity.ZegoUserState;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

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

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ChatView so that ChatPresenter can hand it incoming group messages. Only
 * showMessage(TIMMessage) acts on them; the other callbacks are left empty.
 */
public class SoloGameActivity extends BaseGameActivity implements ChatView {

    /**
     * The m1 to m5 heads show the five other matched players during matching. They are filled by
     * initMatch.
     */
    @BindView(R.id.m1_head)
    SimpleDraweeView mM1Head;
    @BindView(R.id.m1_layout)
    FrameLayout mM1Layout;
    @BindView(R.id.m2_head)
    SimpleDraweeView mM2Head;
    @BindView(R.id.m2_layout)
    FrameLayout mM2Layout;
    @BindView(R.id.m3_head)
    SimpleDraweeView mM3Head;
    @BindView(R.id.m3_layout)
    FrameLayout mM3Layout;
    @BindView(R.id.m4_head)
    SimpleDraweeView mM4Head;
    @BindView(R.id.m4_layout)
    FrameLayout mM4Layout;
    @BindView(R.id.m5_head)
    SimpleDraweeView mM5Head;
    @BindView(R.id.m5_layout)
    FrameLayout mM5Layout;
    /**
     * The p1 to p6 head, point and result views belong to seats 1 to 6, which match a player's
     * room_index. getLocation, refreshRoundResult and onSeatClicked all pick views by that index.
     */
    @BindView(R.id.p1_head)
    SimpleDraweeView mP1Head;
    @BindView(R.id.p1_point)
    Button mP1Point;
    @BindView(R.id.p1_result)
    ImageView mP1Result;
    @BindView(R.id.p2_head)
    SimpleDraweeView mP2Head;
    @BindView(R.id.p2_point)
    Button mP2Point;
    @BindView(R.id.p2_result)
    ImageView mP2Result;
    @BindView(R.id.p4_head)
    SimpleDraweeView mP4Head;
    @BindView(R.id.p4_point)
    Button mP4Point;
    @BindView(R.id.p4_result)
    ImageView mP4Result;
    @BindView(R.id.p5_head)
    SimpleDraweeView mP5Head;
    @BindView(R.id.p5_point)
    Button mP5Point;
    @BindView(R.id.p5_result)
    ImageView mP5Result;
    @BindView(R.id.p6_head)
    SimpleDraweeView mP6Head;
    @BindView(R.id.p6_point)
    Button mP6Point;
    @BindView(R.id.p6_result)
    ImageView mP6Result;
    /**
     * This layout holds the four option rows A to D for choice questions. onAnswerClicked sends a
     * tap on A, B, C or D as the answer "1", "2", "3" or "4", and refreshRoundResult reads the
     * same strings back.
     */
    @BindView(R.id.choice_layout)
    LinearLayout mChoiceLayout;
    @BindView(R.id.p3_head)
    SimpleDraweeView mP3Head;
    @BindView(R.id.p3_point)
    Button mP3Point;
    @BindView(R.id.p3_result)
    ImageView mP3Result;
    @BindView(R.id.round_detail_layout)
    FrameLayout mRoundDetailLayout;
    @BindView(R.id.detail_category_text)
    TextView mDetailCategoryText;
    @BindView(R.id.detail_round_text)
    TextView mDetailRoundText;
    @BindView(R.id.detail_topic_text)
    TextView mDetailTopicText;
    @BindView(R.id.answer_timer)
    TextView mAnswerTimer;
    @BindView(R.id.detail_a_text)
    TextView mDetailAText;
    @BindView(R.id.a_icon)
    ImageView mAIcon;
    @BindView(R.id.a_layout)
    FrameLayout mALayout;
    @BindView(R.id.detail_b_text)
    TextView mDetailBText;
    @BindView(R.id.b_icon)
    ImageView mBIcon;
    @BindView(R.id.b_layout)
    FrameLayout mBLayout;
    @BindView(R.id.detail_c_text)
    TextView mDetailCText;
    @BindView(R.id.c_icon)
    ImageView mCIcon;
    @BindView(R.id.c_layout)
    FrameLayout mCLayout;
    @BindView(R.id.detail_d_text)
    TextView mDetailDText;
    @BindView(R.id.d_icon)
    ImageView mDIcon;
    @BindView(R.id.d_layout)
    FrameLayout mDLayout;
    /**
     * This layout holds the fill-in question used only when the final round has type 2: an edit
     * row that only seated users see, and a result row shown once answers are scored.
     */
    @BindView(R.id.completion_layout)
    LinearLayout mCompletionLayout;
    @BindView(R.id.completion_topic_text)
    TextView mCompletionTopicText;
    @BindView(R.id.completion_edit_layout)
    FrameLayout mCompletionEditLayout;
    @BindView(R.id.completion_confirm_btn)
    Button mCompletionConfirmBtn;
    @BindView(R.id.completion_edittext)
    EditText mCompletionEdittext;
    @BindView(R.id.completion_result_layout)
    FrameLayout mCompletionResultLayout;
    @BindView(R.id.completion_content_text)
    TextView mCompletionContentText;
    @BindView(R.id.completion_result_img)
    ImageView mCompletionResultImg;
    /**
     * Its drawable is cast to AnimationDrawable and started in initView; initMatch hides it once a
     * match is found.
     */
    @BindView(R.id.matching)
    ImageView mMatching;
    @BindView(R.id.already)
    ImageView mAlready;
    @BindView(R.id.inside_circle)
    FrameLayout mInsideCircle;
    @BindView(R.id.outside_circle)
    FrameLayout mOutsideCircle;
    @BindView(R.id.chat_rcv)
    RecyclerView mChatRcv;
    @BindView(R.id.my_head)
    SimpleDraweeView mMyHead;
    @BindView(R.id.input_mode_btn)
    ImageView mInputModeBtn;
    @BindView(R.id.input_btn)
    Button mInputBtn;
    @BindView(R.id.setting_btn)
    ImageView mSettingBtn;
    @BindView(R.id.game_layout)
    FrameLayout mGameLayout;
    @BindView(R.id.match_layout)
    FrameLayout mMatchLayout;
    @BindView(R.id.gaming_layout)
    FrameLayout mGamingLayout;
    @BindView(R.id.svga_view)
    SVGAImageView mGiftView;
    @BindView(R.id.start_game_anim)
    ImageView mStartGameAnim;
    @BindView(R.id.start_countdown)
    ImageView mStartCountdown;
    @BindView(R.id.start_game_layout)
    LinearLayout mStartGameLayout;
    @BindView(R.id.gift_btn)
    ImageView mGiftBtn;
    @BindView(R.id.head_layout1)
    FrameLayout mHeadLayout1;
    @BindView(R.id.head_layout2)
    FrameLayout mHeadLayout2;
    @BindView(R.id.head_layout3)
    FrameLayout mHeadLayout3;
    @BindView(R.id.head_layout4)
    FrameLayout mHeadLayout4;
    @BindView(R.id.head1)
    SimpleDraweeView mHead1;
    @BindView(R.id.head2)
    SimpleDraweeView mHead2;
    @BindView(R.id.head3)
    SimpleDraweeView mHead3;
    @BindView(R.id.head4)
    SimpleDraweeView mHead4;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.share_btn)
    ImageView mShareBtn;
    @BindView(R.id.roomId)
    TextView mRoomId;
    @BindView(R.id.more_btn)
    TextView mMoreBtn;
    @BindView(R.id.blackboard_layout)
    FrameLayout mBlackBoardLayout;
    /**
     * Views of the newer layout of this screen; SoloGameActivity_ViewBinding sets them.
     */
    TextView mVoiceText, mUserAnswerText, tvCountDown, tvScore1, tvScore2, tvScore3, tvScore4,
            tvScore5, tvScore6, tv_gift_text;
    LinearLayout mVoiceEntering, mVoiceStateLayout;
    FrameLayout mVoiceBg, mViewerAnsweringUserBg, mViewerAnsweringLayout,
            mViewerChoiceAnsweringLayout, mUserAnswerLayout, mViewerChoiceUserBg1, mContent, mRoot,
            userGiftLayout;
    SimpleDraweeView mViewerAnsweringUser, mUserAnswerHead, mViewerChoiceUserHead1, ivHead1,
            ivHead2, ivHead3, ivHead4, ivHead5, ivHead6;
    SVGAImageView mQuickAnswer, svga_home_bg_bb, svga_open_level;
    View svga_home_bg_bb2;
    ChoiceQuestionView choice_question_view;
    CompletionQuestionView complete_question_view;
    VoiceQuestionView voice_question_view;
    MusicQuestionView music_question_view;
    VideoQuestionView video_question_view;
    UnsupportedView unsupported_view;
    ImageView mBigCircle, mLittleCircle, mIvVoiceCorrect, mAnswerBtn, ivHeadBg1, ivMic1, ivResult1,
            ivAnswering1, ivHeadBg2, ivMic2, ivResult2, ivAnswering2, ivHeadBg3, ivMic3, ivResult3,
            ivAnswering3, ivHeadBg4, ivMic4, ivResult4, ivAnswering4, ivHeadBg5, ivMic5, ivResult5,
            ivAnswering5, ivHeadBg6, ivMic6, ivResult6, ivAnswering6, ivGiftRose, ivGiftChalkhead;
    RecyclerView rv_viewer;
    RelativeLayout rrHeadLayout1, rrHeadLayout2, rrHeadLayout3, rrHeadLayout4, rrHeadLayout5,
            rrHeadLayout6;
    OpeningQuestionView opening_question_view;

    /**
     * Binds chatList to R.layout.item_chatlist rows. Callers must notify it after they append to
     * chatList.
     */
    private CommonAdapter mChatAdapter;
    /**
     * Keeps the two circles turning without end while matching. It is never stopped here.
     */
    private AnimatorSet animatorSet;
    /**
     * Created once, on the first room_info (guarded by inRoom). It stays null before that, which
     * is why sendTextMsg, onPause and onDestroy check it.
     */
    private ChatPresenter presenter;
    /**
     * Set when the publisher delegate reports state 0, and cleared by exitAudioRoom.
     */
    private boolean hasPublish;
    /**
     * Becomes true only in the loginRoom callback with error code 0. enterAudioRoom skips logging
     * in while it is true, and exitAudioRoom resets it.
     */
    private boolean hasLogin;
    private ZegoAudioRoom zegoAudioRoom;
    /**
     * Filled with this user's id and name after a successful audio-room login.
     */
    private ZegoUserState zegoUserState = new ZegoUserState();
    WebSocket webSocket;
    /**
     * Maps a user id to an avatar path for chat rows. An entry is written only while it is missing
     * or empty, so a later room_info never replaces an avatar already stored.
     */
    HashMap<Long, String> mHeadUrlMap = new HashMap<>();
    /**
     * Maps the seated players by user id. It is rebuilt on every room_info, and the gift dialog
     * opened from an info card checks it again at send time.
     */
    HashMap<Long, RoomInfo.UserListBean> mPlayerMap = new HashMap<>();
    User user;
    String roomId;
    SocketCommand command;
    private List<ChatBean> chatList = new ArrayList<>();
    /**
     * Holds the type of the current round's question (1 is choice, 2 is fill-in).
     * refreshRoundResult reads it to decide how to mark this user's own answer.
     */
    private int currentType;
    /**
     * Holds this user's room_index, or 0 when the user is not seated. Zero hides the gift and
     * voice controls, skips the audio login and blocks answering.
     */
    int currentIndex;

    private boolean isGaming;
    private boolean isOwner;
    private ExecutorService mExecutor;
    private int inputMode = 0;//0文字，1语音
    private int currentRound;
    private int totalRound;
    /**
     * Ensures the chat presenter is started and the group join is attempted only once per
     * activity.
     */
    private boolean inRoom;
    /**
     * The room name from the intent, sent with joinRoom when mode is not 0.
     */
    private String room;
    private AnimationDrawable matchAnim;
    /**
     * Comes from the intent extra. Mode 0 joins the single-player match queue and any other value
     * joins the named room; mode 2 also skips the matching layout.
     */
    private int mode;
    /**
     * True only when every seated player in the latest room_info is ready.
     */
    private boolean allReady;
    /**
     * Holds the seat beans at index room_index - 1. enterRoom fills all six slots with placeholder
     * beans built with 0 before it writes the real players, so setUsersImage never reads a null
     * slot after a room_info.
     */
    private RoomInfo.UserListBean[] allSeats = new RoomInfo.UserListBean[6];
    /**
     * Holds gifts waiting for animation, with a capacity of 100. It is created in connectSocket;
     * the socket thread produces into it and a single pool thread consumes from it.
     */
    ArrayBlockingQueue<SendGiftCallback> giftQueue;
    private SVGAParser svgaParser;
    /**
     * Replaced by each room_info. The gift animation searches it to turn the sender and receiver
     * ids into seat indices.
     */
    List<RoomInfo.UserListBean> userList = new ArrayList<>();
    /**
     * Holds the room's viewers. It is never null after enterRoom, and its first four entries back
     * the four viewer heads.
     */
    private List<RoomInfo.UserListBean> viewerList = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_solo_game;
    }

    /**
     * Asks the server for a user's card and shows it in a dialog. From that dialog a gift can be
     * sent to the user. If the JSON cannot be built, the exception is only printed and no request
     * is made.
     */
    final void showUserInfoCard(long userId) {
        LogUtil.e("retrofit", "查询用户资料卡：" + userId);
        try {
            JSONObject json = new JSONObject();
            json.put("user_token", user.getUser_token());
            json.put("user_id", userId);

            // The request body is the JSON holding this user's token and the target id,
            // URL-encoded. The request runs on the IO scheduler and the result is delivered on the
            // main thread.
            ShutiaoFactory.getShutiaoApi()
                    .getDetailUserinfo(StringUtil.toURLEncoded(json.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(SoloGameActivity.this, false, false) {
                        @Override
                        public void onSuccess(UserInfoCard userInfoCard) {
                            // The gift button shows only when this user holds a seat.
                            UserInfoDialog.showDialog(SoloGameActivity.this, userInfoCard, user, currentIndex != 0, false)
                                    .setListener(clickedUserId -> {
                                        // The gift dialog preselects the target's seat index, or 0
                                        // when the target is not a seated player.
                                        GameGiftDialog.showDialog(SoloGameActivity.this, user, userList, false,
                                                mPlayerMap.get(userId) == null ? 0 : mPlayerMap.get(userId).getRoom_index())
                                                .setListener(sendGiftBean -> {
                                                    // Membership is checked again when the gift is sent,
                                                    // because a room_info may have rebuilt mPlayerMap
                                                    // while the dialogs were open.
                                                    if (mPlayerMap.containsKey(sendGiftBean.getOther_id())) {
                                                        webSocket.send(command.sendGift(sendGiftBean.getGift_id(),
                                                                String.valueOf(sendGiftBean.getOther_id()),
                                                                sendGiftBean.getNum()));
                                                    } else {
                                                        ToastUtil.showShortCenter(SoloGameActivity.this.mContext, "玩家已不是参赛者，赠送失败");
                                                    }
                                                });
                                    });


                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. Views are bound before initView uses them, the user extra is read
        // before SocketCommand is built from its id, the command exists before connectSocket sends
        // the join, and zegoAudioRoom is set before setupCallbacks registers delegates on it. The
        // user extra is required, since user.getUser_id() throws without it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        user = (User) intent.getSerializableExtra("user");
        mode = intent.getIntExtra("mode", 0);
        room = intent.getStringExtra("room");
        command = new SocketCommand(String.valueOf(user.getUser_id()));
        zegoAudioRoom = ShutiaoApplication.getInstance().getAudioRoomClient();
        initView();
        connectSocket();
        setupCallbacks();
    }

    /**
     * Builds the matching state: the match layout is shown, chat is seeded with one tip row, the
     * circles and the matching animation run, and the input button gets its text-mode and
     * voice-mode handlers.
     */
    private void initView() {

        mMatchLayout.setVisibility(View.VISIBLE);
        mGamingLayout.setVisibility(View.GONE);
        chatList.add(new ChatBean(getString(R.string.chat_tips)));
        mChatRcv.setLayoutManager(new LinearLayoutManager(this));
        mChatAdapter = new CommonAdapter<ChatBean>(mContext, R.layout.item_chatlist, chatList) {
            @Override
            protected void convert(ViewHolder holder, ChatBean chatBean, int position) {
                // Type 0 rows use the app logo and yellow text, and tapping them does nothing.
                // Type 1 rows load the sender's avatar from mHeadUrlMap and open that sender's
                // info card when tapped. Rows of any other type only get their text set.
                if (chatBean.getType() == 0) {
                    holder.setTextColorRes(R.id.chat_text, R.color.yellow);
                    FrescoUtil.loadResPic((SimpleDraweeView) holder.getView(R.id.chat_head), R.mipmap.logo);
                    holder.setOnClickListener(R.id.chat_layout, null);
                } else if (chatBean.getType() == 1) {
                    holder.setTextColorRes(R.id.chat_text, R.color.colore3);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(mHeadUrlMap.get(chatBean.getUser_id())), (SimpleDraweeView) holder.getView(R.id.chat_head));
                    holder.setOnClickListener(R.id.chat_layout, view -> showUserInfoCard(chatBean.getUser_id()));
                }
                holder.setText(R.id.chat_text, chatBean.getContent());
            }
        };
        mChatRcv.setAdapter(mChatAdapter);

        FrescoUtil.loadHead(user.getIcon_big(), mMyHead);
        matchAnim = (AnimationDrawable) mMatching.getDrawable();
        matchAnim.start();
        // Both circles turn 0 to 360 degrees and repeat without end. The set's 5000 ms duration
        // and linear interpolator apply to both children, so each full turn takes 5 s at a
        // constant speed.
        ObjectAnimator insideRotate = ObjectAnimator.ofFloat(mInsideCircle, "rotation", 0f, 360f);
        insideRotate.setRepeatCount(Animation.INFINITE);
        ObjectAnimator outsideRotate = ObjectAnimator.ofFloat(mOutsideCircle, "rotation", 0f, 360f);
        outsideRotate.setRepeatCount(Animation.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(5000);
        animatorSet.play(insideRotate).with(outsideRotate);
        animatorSet.start();

        initGame();

        // In text mode a tap opens the floating editor, and the text it returns is sent through
        // sendTextMsg. In voice mode a tap does nothing.
        mInputBtn.setOnClickListener(v -> {
            if (inputMode == 0) {
                FloatEditorActivity.openEditor(this, (String content) -> sendTextMsg(content),
                        new EditorHolder(R.layout.floating_editor, R.id.send, R.id.text_edit));
            }
        });
        // In voice mode, a press turns the mic on and dims the button to 0.7, and a release turns
        // the mic off and restores it. The RECORD_AUDIO request runs on every touch event, and the
        // result callback switches on the action of the event it captured.
        mInputBtn.setOnTouchListener((v, event) -> {
            if (inputMode == 1) {
                new RxPermissions(SoloGameActivity.this)
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_UP:
                                        // 松开按钮关闭麦克风
                                        zegoAudioRoom.enableMic(false);
                                        mInputBtn.setAlpha(1f);
                                        break;

                                    case MotionEvent.ACTION_DOWN:
                                        // 按住按钮开启麦克风
                                        zegoAudioRoom.enableMic(true);
                                        mInputBtn.setAlpha(0.7f);
                                        break;
                                }
                            } else
                                ToastUtil.showShort(mContext, "请获取相关权限");
                        });


            }
            // Returning false leaves the event unconsumed, so the click listener above still runs.
            return false;
        });
        // Mode 2 enters a room without matching, so the gaming layout is shown at once.
        if (mode == 2) {
            mMatchLayout.setVisibility(View.GONE);
            mGamingLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Resets the board to its pre-round look: points and result marks are hidden, all six heads
     * are at full alpha, and the start animation runs. It is called from initView and again from
     * endGame.
     */
    private void initGame() {
        mGameLayout.setVisibility(View.VISIBLE);
        mP1Point.setVisibility(View.GONE);
        mP2Point.setVisibility(View.GONE);
        mP3Point.setVisibility(View.GONE);
        mP4Point.setVisibility(View.GONE);
        mP5Point.setVisibility(View.GONE);
        mP6Point.setVisibility(View.GONE);
        mP1Result.setVisibility(View.GONE);
        mP2Result.setVisibility(View.GONE);
        mP3Result.setVisibility(View.GONE);
        mP4Result.setVisibility(View.GONE);
        mP5Result.setVisibility(View.GONE);
        mP6Result.setVisibility(View.GONE);
        mP1Head.setAlpha(1f);
        mP2Head.setAlpha(1f);
        mP3Head.setAlpha(1f);
        mP4Head.setAlpha(1f);
        mP5Head.setAlpha(1f);
        mP6Head.setAlpha(1f);
        mStartGameLayout.setVisibility(View.VISIBLE);
        mRoundDetailLayout.setVisibility(View.GONE);
        mStartCountdown.setVisibility(View.GONE);
        ((AnimationDrawable) mStartGameAnim.getDrawable()).start();
    }

    /**
     * Installs the socket listener, sends the join command, and starts the gift consumer. Each
     * message is parsed once to read its command, then parsed again with the matching TypeToken to
     * get a typed value. onMessage runs off the main thread, so view work is posted with
     * runOnUiThread.
     */
    private void connectSocket() {
        CommonSocket socket = CommonSocket.getCommonSocket().setSocketListener(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                HttpResponse httpResponse = new Gson().fromJson(text, HttpResponse.class);
                // Commands not listed here are ignored.
                switch (httpResponse.getCommand()) {
                    case "match_success":
                        HttpResponse<MatchInfo> matchInfoHttpResponse = new Gson()
                                .fromJson(text, new TypeToken<HttpResponse<MatchInfo>>() {
                                }.getType());
                        runOnUiThread(() -> {
                            initMatch(matchInfoHttpResponse.getValue());
                        });
                        break;
                    case "room_info":
                        HttpResponse<RoomInfo> roomInfoHttpResponse = new Gson()
                                .fromJson(text, new TypeToken<HttpResponse<RoomInfo>>() {
                                }.getType());
                        RoomInfo roomInfo = roomInfoHttpResponse.getValue();
                        // roomId is set on the socket thread before the UI post, so enterRoom and
                        // the later chat and audio calls see it.
                        roomId = roomInfo.getRoom_name();
                        runOnUiThread(() -> {
                            enterRoom(roomInfo);

                        });
                        break;
                    case "start_game":
                        runOnUiThread(() -> startGame());
                        break;
                    case "start_do_answer":
                        HttpResponse<StartAnswerCallback> startAnswerCallbackHttpResponse = new Gson()
                                .fromJson(text, new TypeToken<HttpResponse<StartAnswerCallback>>() {
                                }.getType());
                        runOnUiThread(() -> refreshRound(startAnswerCallbackHttpResponse.getValue()));
                        break;
                    case "do_answer_end":
                        HttpResponse<EndAnswerCallback> endAnswerCallbackHttpResponse = new Gson()
                                .fromJson(text, new TypeToken<HttpResponse<EndAnswerCallback>>() {
                                }.getType());

                        runOnUiThread(() -> refreshRoundResult(endAnswerCallbackHttpResponse.getValue()));
                        break;
                    case "game_end":
                        HttpResponse<EndGameCallback> endGameCallbackHttpResponse = new Gson()
                                .fromJson(text, new TypeToken<HttpResponse<EndGameCallback>>() {
                                }.getType());
                        runOnUiThread(() -> {
                            endGame(endGameCallbackHttpResponse.getValue());
                        });
                        break;
                    case "leave_room":
                        // The server told this client to leave, so the screen closes at once.
                        finish();
                        break;
                    case "join_room":
                        // Only a non-200 join is handled: a toast is shown and the screen closes.
                        if (httpResponse.getCode() != 200) {
                            runOnUiThread(() -> ToastUtil.showShortCenter(mContext, "房间已过期"));
                            finish();
                        }
                        break;
                    case "send_gift":
                        HttpResponse<SendGiftCallback> sendGiftCallbackHttpResponse = new Gson()
                                .fromJson(text, new TypeToken<HttpResponse<SendGiftCallback>>() {
                                }.getType());
                        SendGiftCallback sendGiftCallback = sendGiftCallbackHttpResponse.getValue();
                        try {
                            // A refused gift (no value) is not queued. put blocks the socket
                            // thread once 100 gifts are waiting, which stalls every later socket
                            // message until the consumer takes one.
                            if (sendGiftCallback != null) {
                                giftQueue.put(sendGiftCallback);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        // The pool has five threads, but only the gift consumer below is submitted to it.
        mExecutor = Executors.newFixedThreadPool(5);
        webSocket = socket.getSocket();
        // Mode 0 joins the single-player match queue; every other mode joins the room named by the
        // intent.
        webSocket.send(mode == 0 ? command.joinSingleMactch() : command.joinRoom(room));
        giftQueue = new ArrayBlockingQueue<>(100);
        svgaParser = new SVGAParser(this);
        // Single consumer for the gift queue. take blocks until a gift arrives, and each gift is
        // posted to the UI thread without waiting for the previous animation to end, so gifts in
        // quick succession overlap. An interrupt is logged and ends the loop.
        mExecutor.execute(() -> {
            while (true) {
                try {
                    SendGiftCallback callback = giftQueue.take();
                    if (callback != null) {
                        runOnUiThread(() -> {
                            playFuckingAnimation(callback);
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // onDestroy calls shutdownNow, which interrupts the blocked take. The
                    // interrupt lands here and ends the consumer.
                    return;
                }
            }
        });
        // While matching, Back cancels the match request and then closes. initMatch hides this
        // button once a match exists, so a found match cannot be cancelled from here.
        mBackBtn.setOnClickListener(v -> {
            webSocket.send(command.cancelMactch(true));
            finish();
        });

    }

    /**
     * These are written for each gift and read later, when its SVGA decode completes. If the
     * sender or receiver is not in userList, the index keeps the value left by the previous gift.
     */
    int fromIndex, toIndex;

    /**
     * Finds the sender's and receiver's seats by comparing each player's stringified id with the
     * gift ids. It then relays the gift message into chat if this user sent it, decodes the asset
     * for the gift, and starts the flight once decoding finishes. Gift id 1 and 2 pick their own
     * assets, and every other id gets the third.
     */
    private void playFuckingAnimation(SendGiftCallback giftCallback) {
        for (RoomInfo.UserListBean bean : userList) {
            if (String.valueOf(bean.getUser_id()).equals(giftCallback.getUser_id())) {
                fromIndex = bean.getRoom_index();
            }
            if (String.valueOf(bean.getUser_id()).equals(giftCallback.getOther_id())) {
                toIndex = bean.getRoom_index();
            }
        }
        // Only the sender's device posts the gift message. sendTextMsg sends it to the group and
        // also adds it to the local list.
        if (giftCallback.getUser_id().equals(String.valueOf(user.getUser_id()))){
            sendTextMsg(giftCallback.getMessage());
        }

        String assetsName = giftCallback.getId() == 1 ? "hua2" :
                giftCallback.getId() == 2 ? "fenbi" : "qiaokeli2";

        svgaParser.decodeFromAssets(assetsName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                mGiftView.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                animIn(getLocation(fromIndex), getLocation(toIndex));
            }

            // If decoding fails, the gift is dropped without any animation.
            @Override
            public void onError() {
            }
        });
    }

    /**
     * Maps a seat index to its head view. Indexes 1 to 5 pick those seats and anything else,
     * including 0 or 6, falls to seat 6. For example, a sender not found in userList whose index
     * is still 0 makes the gift start at seat 6.
     */
    private int[] getLocation(int index) {
        SimpleDraweeView head = index == 1 ? mP1Head :
                index == 2 ? mP2Head :
                        index == 3 ? mP3Head :
                                index == 4 ? mP4Head :
                                        index == 5 ? mP5Head : mP6Head;
        // Only the first two values of the result are used, as the X and Y of the flight.
        return DimensionUtil.getLocation(head);
    }

    /**
     * Flies the gift view from the sender's head to a fixed centre point, growing from scale 0 to
     * 1 over 500 ms. When the grow-in ends it plays the SVGA, and when playback finishes it hands
     * off to animOut toward the receiver.
     */
    private void animIn(int[] from, int[] to) {
        mGiftView.startAnimation();
        mGiftView.stopAnimation();
        // The centre point is half the screen width minus 128 dp for X, and the screen height
        // minus 360 dp for Y. With a 1080 px wide screen where dp2px(128) gives 384 px, X ends at
        // 540 - 384 = 156 px.
        ObjectAnimator animatorInX = ObjectAnimator.ofFloat(mGiftView, "X", from[0],
                (ShutiaoApplication.screenWidth / 2) - DimensionUtil.dp2px(128));
        ObjectAnimator animatorInY = ObjectAnimator.ofFloat(mGiftView, "Y", from[1],
                ShutiaoApplication.screenHeight  - DimensionUtil.dp2px(360));
        ObjectAnimator animatorInScaleX = ObjectAnimator.ofFloat(mGiftView, "scaleX", 0, 1);
        ObjectAnimator animatorInScaleY = ObjectAnimator.ofFloat(mGiftView, "scaleY", 0, 1);
        animatorInX.setDuration(500);
        animatorInY.setDuration(500);
        animatorInScaleX.setDuration(500);
        animatorInScaleY.setDuration(500);
        animatorInX.setInterpolator(new AnticipateOvershootInterpolator());
        animatorInY.setInterpolator(new AnticipateOvershootInterpolator());
        animatorInScaleX.setInterpolator(new AnticipateOvershootInterpolator());
        animatorInScaleY.setInterpolator(new AnticipateOvershootInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorInX).with(animatorInY).with(animatorInScaleX).with(animatorInScaleY);
        animatorSet.start();
        // All four animators run together with the same duration, so the end of the Y scale stands
        // for the end of the whole fly-in.
        animatorInScaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mGiftView.startAnimation();
                // Each gift installs a new callback on the shared gift view, replacing the one set
                // by the gift before it.
                mGiftView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        animOut(to);
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            }
        });
    }

    /**
     * Reverses the fly-in. The view moves from the centre point to the given position while
     * shrinking from scale 1 to 0, so despite its name, from is the destination here: the
     * receiver's head.
     */
    private void animOut(int[] from) {
        ObjectAnimator animatorInX = ObjectAnimator.ofFloat(mGiftView, "X",
                (ShutiaoApplication.screenWidth / 2) - DimensionUtil.dp2px(128), from[0]);
        ObjectAnimator animatorInY = ObjectAnimator.ofFloat(mGiftView, "Y",
                ShutiaoApplication.screenHeight  - DimensionUtil.dp2px(360), from[1]);
        ObjectAnimator animatorInScaleX = ObjectAnimator.ofFloat(mGiftView, "scaleX", 1, 0);
        ObjectAnimator animatorInScaleY = ObjectAnimator.ofFloat(mGiftView, "scaleY", 1, 0);
        animatorInX.setDuration(500);
        animatorInY.setDuration(500);
        animatorInScaleX.setDuration(500);
        animatorInScaleY.setDuration(500);
        animatorInX.setInterpolator(new AnticipateOvershootInterpolator());
        animatorInY.setInterpolator(new AnticipateOvershootInterpolator());
        animatorInScaleX.setInterpolator(new AnticipateOvershootInterpolator());
        animatorInScaleY.setInterpolator(new AnticipateOvershootInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorInX).with(animatorInY).with(animatorInScaleX).with(animatorInScaleY);
        animatorSet.start();
        animatorInScaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mGiftView.clearAnimation();
            }
        });
    }

    /**
     * Runs only for seated users, from enterRoom. The login is skipped while a successful one is
     * still recorded.
     */
    private void enterAudioRoom() {
        if (!hasLogin) {
            login(roomId);
        }
    }

    /**
     * Marks the game as running, which makes Back show the in-game warning. It then shows the
     * start countdown and hides it 5000 ms later through a main-thread Handler.
     */
    final void startGame() {
        isGaming = true;
        mStartCountdown.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mStartCountdown.getDrawable()).start();
        new Handler().postDelayed(() -> mStartCountdown.setVisibility(View.GONE), 5000);
    }

    /**
     * Draws a new round. It clears the last round's marks, shows the round detail, fills the
     * question, unlocks the options, then fades the panel in over 500 ms before starting the
     * answer countdown. Only the final round (cur_round equal to total_round) may use the fill-in
     * layout; every earlier round uses the choice layout whatever the question type is.
     */
    final void refreshRound(StartAnswerCallback callback) {

        mP1Result.setVisibility(View.GONE);
        mP2Result.setVisibility(View.GONE);
        mP3Result.setVisibility(View.GONE);
        mP4Result.setVisibility(View.GONE);
        mP5Result.setVisibility(View.GONE);
        mP6Result.setVisibility(View.GONE);
        mP1Head.setAlpha(1f);
        mP2Head.setAlpha(1f);
        mP3Head.setAlpha(1f);
        mP4Head.setAlpha(1f);
        mP5Head.setAlpha(1f);
        mP6Head.setAlpha(1f);

        mStartGameLayout.setVisibility(View.GONE);
        mRoundDetailLayout.setVisibility(View.VISIBLE);
        currentRound = callback.getCur_round();
        totalRound = callback.getTotal_round();
        StartAnswerCallback.QuestionBean question = callback.getQuestion();
        currentType = question.getType();
        mDetailCategoryText.setText(question.getCategory());
        mDetailRoundText.setText(StringUtil.getRoundText(callback.getCur_round(), callback.getTotal_round()));
        mDetailTopicText.setText(question.getTopic());
        // If the final round's type is neither 1 nor 2, neither layout changes visibility, and
        // whatever the previous round showed stays on screen.
        if (currentRound == totalRound) {
            if (question.getType() == 1) {
                mChoiceLayout.setVisibility(View.VISIBLE);
                mCompletionLayout.setVisibility(View.GONE);
                mDetailAText.setText(StringUtil.getOption(question.getOption(), 0));
                mDetailBText.setText(StringUtil.getOption(question.getOption(), 1));
                mDetailCText.setText(StringUtil.getOption(question.getOption(), 2));
                mDetailDText.setText(StringUtil.getOption(question.getOption(), 3));
                // Options C and D are hidden when their text is empty, so a question with two
                // options shows only rows A and B.
                mCLayout.setVisibility(
                        TextUtils.isEmpty(
                                StringUtil.getOption(question.getOption(), 2))
                                ? View.GONE : View.VISIBLE);
                mDLayout.setVisibility(
                        TextUtils.isEmpty(
                                StringUtil.getOption(question.getOption(), 3))
                                ? View.GONE : View.VISIBLE);
            } else if (question.getType() == 2) {
                mChoiceLayout.setVisibility(View.GONE);
                mCompletionLayout.setVisibility(View.VISIBLE);
                mCompletionResultLayout.setVisibility(View.GONE);
                // Viewers (currentIndex 0) see the fill-in question without any input row.
                mCompletionEditLayout.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
                mCompletionTopicText.setText(question.getOption());
                mCompletionContentText.setText("");
                mCompletionEdittext.setText("");
                EnvironmentUtil.disableCV(mCompletionEdittext);
                if (currentIndex != 0) {
                    // For seated users the keyboard opens 1600 ms after the round appears.
                    new Handler().postDelayed(() -> EnvironmentUtil.showKeyboard(mCompletionEdittext), 1600);
                }
                // The listener is set again on every fill-in round. An empty or blank answer is
                // refused with a toast. The trimmed text is sent to the server, while the echo
                // shown under the question uses the untrimmed text.
                mCompletionConfirmBtn.setOnClickListener(v -> {
                    String content = mCompletionEdittext.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showShortCenter(mContext, "请输入答案");
                    } else {
                        webSocket.send(command.doAnswer(content));
                        mCompletionEditLayout.setVisibility(View.GONE);
                        mCompletionContentText.setText(mCompletionEdittext.getText().toString());
                    }
                });
            }
        } else {
            mChoiceLayout.setVisibility(View.VISIBLE);
            mCompletionLayout.setVisibility(View.GONE);
            mDetailAText.setText(StringUtil.getOption(question.getOption(), 0));
            mDetailBText.setText(StringUtil.getOption(question.getOption(), 1));
            mDetailCText.setText(StringUtil.getOption(question.getOption(), 2));
            mDetailDText.setText(StringUtil.getOption(question.getOption(), 3));
            mCLayout.setVisibility(
                    TextUtils.isEmpty(
                            StringUtil.getOption(question.getOption(), 2))
                            ? View.GONE : View.VISIBLE);
            mDLayout.setVisibility(
                    TextUtils.isEmpty(
                            StringUtil.getOption(question.getOption(), 3))
                            ? View.GONE : View.VISIBLE);
        }
        // Undoes the locking and colouring from onAnswerClicked and refreshRoundResult of the last
        // round.
        initAnswerState();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRoundDetailLayout, "alpha", 0, 1);
        alpha.setDuration(500);
        mAnswerTimer.setText(String.format("%ds", callback.getDo_answer_time()));
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The countdown runs do_answer_time seconds from the end of the fade, ticking
                // every 300 ms. The int cast drops the fraction, so 2999 ms left shows as 2s, and
                // onFinish forces 0s.
                new CountDownTimer(callback.getDo_answer_time() * 1000, 300) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int second = (int) (millisUntilFinished / 1000);
                        mAnswerTimer.setText(String.format("%ds", second));
                    }

                    @Override
                    public void onFinish() {
                        mAnswerTimer.setText(String.format("%ds", 0));
                    }
                }.start();
            }
        });
        alpha.start();

    }

    /**
     * Shows the scores for every seat. All six point and result views are made visible and the
     * heads are dimmed to 0.6, then each result fills its seat by room_index; indexes outside 1 to
     * 6 are skipped. A result of 0 means wrong and any other value means right. A seat with no
     * entry still shows its views with the values from before.
     */
    final void refreshRoundResult(EndAnswerCallback callback) {
        mP1Point.setVisibility(View.VISIBLE);
        mP2Point.setVisibility(View.VISIBLE);
        mP3Point.setVisibility(View.VISIBLE);
        mP4Point.setVisibility(View.VISIBLE);
        mP5Point.setVisibility(View.VISIBLE);
        mP6Point.setVisibility(View.VISIBLE);
        mP1Result.setVisibility(View.VISIBLE);
        mP2Result.setVisibility(View.VISIBLE);
        mP3Result.setVisibility(View.VISIBLE);
        mP4Result.setVisibility(View.VISIBLE);
        mP5Result.setVisibility(View.VISIBLE);
        mP6Result.setVisibility(View.VISIBLE);
        mP1Head.setAlpha(0.6f);
        mP2Head.setAlpha(0.6f);
        mP3Head.setAlpha(0.6f);
        mP4Head.setAlpha(0.6f);
        mP5Head.setAlpha(0.6f);
        mP6Head.setAlpha(0.6f);
        for (EndAnswerCallback.AnswerResultBean answerResultBean : callback.getAnswer_result()) {
            switch (answerResultBean.getRoom_index()) {
                case 1:
                    mP1Point.setText(String.valueOf(answerResultBean.getScore()));
                    mP1Result.setImageResource(answerResultBean.getResult() == 0 ?
                            R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    break;
                case 2:
                    mP2Point.setText(String.valueOf(answerResultBean.getScore()));
                    mP2Result.setImageResource(answerResultBean.getResult() == 0 ?
                            R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    break;
                case 3:
                    mP3Point.setText(String.valueOf(answerResultBean.getScore()));
                    mP3Result.setImageResource(answerResultBean.getResult() == 0 ?
                            R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    break;
                case 4:
                    mP4Point.setText(String.valueOf(answerResultBean.getScore()));
                    mP4Result.setImageResource(answerResultBean.getResult() == 0 ?
                            R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    break;
                case 5:
                    mP5Point.setText(String.valueOf(answerResultBean.getScore()));
                    mP5Result.setImageResource(answerResultBean.getResult() == 0 ?
                            R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    break;
                case 6:
                    mP6Point.setText(String.valueOf(answerResultBean.getScore()));
                    mP6Result.setImageResource(answerResultBean.getResult() == 0 ?
                            R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    break;
            }
            // For this user's own entry only, the chosen option row is coloured orange or green
            // for a choice question, or the fill-in result row shows the scored answer.
            if (answerResultBean.getUser_id() == user.getUser_id()) {
                if (currentType == 1) {
                    switch (answerResultBean.getAnswer()) {
                        case "1":
                            mALayout.setBackground(ContextCompat.getDrawable(mContext,
                                    answerResultBean.getResult() == 0 ?
                                            R.drawable.shape_orange_radius17 : R.drawable.shape_green_radius17));
                            mAIcon.setVisibility(View.VISIBLE);
                            mAIcon.setImageResource(answerResultBean.getResult() == 0 ?
                                    R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);
                            break;
                        case "2":
                            mBLayout.setBackground(ContextCompat.getDrawable(mContext,
                                    answerResultBean.getResult() == 0 ?
                                            R.drawable.shape_orange_radius17 : R.drawable.shape_green_radius17));
                            mBIcon.setVisibility(View.VISIBLE);
                            mBIcon.setImageResource(answerResultBean.getResult() == 0 ?
                                    R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);
                            break;
                        case "3":
                            mCLayout.setBackground(ContextCompat.getDrawable(mContext,
                                    answerResultBean.getResult() == 0 ?
                                            R.drawable.shape_orange_radius17 : R.drawable.shape_green_radius17));
                            mCIcon.setVisibility(View.VISIBLE);
                            mCIcon.setImageResource(answerResultBean.getResult() == 0 ?
                                    R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);
                            break;
                        case "4":
                            mDLayout.setBackground(ContextCompat.getDrawable(mContext,
                                    answerResultBean.getResult() == 0 ?
                                            R.drawable.shape_orange_radius17 : R.drawable.shape_green_radius17));
                            mDIcon.setVisibility(View.VISIBLE);
                            mDIcon.setImageResource(answerResultBean.getResult() == 0 ?
                                    R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);
                            break;
                    }
                } else if (currentType == 2) {
                    mCompletionEditLayout.setVisibility(View.GONE);
                    mCompletionResultLayout.setVisibility(View.VISIBLE);
                    mCompletionContentText.setText(answerResultBean.getAnswer());
                    mCompletionResultLayout.setBackground(ContextCompat.getDrawable(mContext, answerResultBean.getResult() == 0 ?
                            R.drawable.shape_wrong_radius17 : R.drawable.shape_right_radius17));
                    mCompletionResultImg.setImageResource(answerResultBean.getResult() == 0 ?
                            R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);

                }
            }
        }
        // After the second-to-last round is scored, the quick-answer dialog opens 2 s later. For
        // example, with 5 rounds it follows the result of round 4.
        if (currentRound == totalRound - 1) {
            new Handler().postDelayed(() -> QuickAnswerDialog.showDialog(SoloGameActivity.this), 2000);
        }
    }

    /**
     * Ends the match. It clears isGaming, resets the board and shows the result dialog. Back runs
     * exit. Again closes this screen, sends leaveRoom and starts a new one carrying only the user
     * extra, so mode defaults to 0 and the new screen joins the match queue. Share does nothing.
     */
    final void endGame(EndGameCallback callback) {
        isGaming = false;
        initGame();
        SoloGameResultDialog.showDialog(this, callback, user).setResultListener(new SoloGameResultDialog.OnResultListener() {
            @Override
            public void back() {
                exit();
            }

            @Override
            public void again() {
                SoloGameActivity.this.finish();
                webSocket.send(command.leaveRoom());
                startActivity(new Intent(SoloGameActivity.this, SoloGameActivity.class)
                        .putExtra("user", user));
            }

            @Override
            public void share() {

            }
        });
    }

    /**
     * Shows who was matched. It removes this user from the list and loads the next five players'
     * avatars into m1 to m5, so the list must hold at least five other players or get throws.
     * After that, the ready image slides in, slides out and the match layout fades.
     */
    final void initMatch(MatchInfo matchInfo) {
        mBackBtn.setVisibility(View.GONE);
        List<MatchInfo.UserInfo> userInfoList = matchInfo.getUserInfo_list();
        MatchInfo.UserInfo me = new MatchInfo.UserInfo();
        for (MatchInfo.UserInfo info : userInfoList) {
            if (info.getUser_id() == user.getUser_id()) {
                me = info;
                break;
            }
        }
        userInfoList.remove(me);
        mM1Layout.setVisibility(View.VISIBLE);
        mM2Layout.setVisibility(View.VISIBLE);
        mM3Layout.setVisibility(View.VISIBLE);
        mM4Layout.setVisibility(View.VISIBLE);
        mM5Layout.setVisibility(View.VISIBLE);
        FrescoUtil.loadHead(userInfoList.get(0).getIcon_big(), mM1Head);
        FrescoUtil.loadHead(userInfoList.get(1).getIcon_big(), mM2Head);
        FrescoUtil.loadHead(userInfoList.get(2).getIcon_big(), mM3Head);
        FrescoUtil.loadHead(userInfoList.get(3).getIcon_big(), mM4Head);
        FrescoUtil.loadHead(userInfoList.get(4).getIcon_big(), mM5Head);
        mMatching.setVisibility(View.GONE);
        mAlready.setVisibility(View.VISIBLE);
        // The ready image slides in from half a screen width to the left (600 ms, decelerating)
        // and then out by half a screen width to the right (600 ms, accelerating).
        ObjectAnimator animations1 = ObjectAnimator.ofFloat(mAlready, "translationX",
                -ShutiaoApplication.screenWidth / 2, mAlready.getTranslationX());
        ObjectAnimator animations2 = ObjectAnimator.ofFloat(mAlready, "translationX",
                mAlready.getTranslationX(), ShutiaoApplication.screenWidth / 2);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mMatchLayout, "alpha", 1f, 0f);
        animations1.setInterpolator(new DecelerateInterpolator());
        animations2.setInterpolator(new AccelerateInterpolator());
        alpha.setInterpolator(new LinearInterpolator());
        animations1.setDuration(600);
        animations2.setDuration(600);
        alpha.setDuration(600);
        AnimatorSet animatorSet = new AnimatorSet();
        // The order is slide in, slide out, then fade, about 1.8 s in all. Only when the fade ends
        // does the gaming layout replace the match layout.
        animatorSet.play(animations2).after(animations1).before(alpha);
        animatorSet.start();
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mMatchLayout.setVisibility(View.GONE);
                mGamingLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Runs on every room_info and rebuilds the seats, the viewer heads and the player maps. It
     * then switches the audio and input controls on this user's seat, and sets up chat once. The
     * room id text is set even when roomInfo is null; in that case the method stops there.
     */
    final void enterRoom(RoomInfo roomInfo) {
        mRoomId.setText(roomId);
        if (roomInfo == null)
            return;
        userList = roomInfo.getUser_list();
        viewerList = roomInfo.getViewer_list();
        if (viewerList == null)
            viewerList = new ArrayList<>();
        // With more than four viewers, the first four are shown plus the more button. Otherwise
        // exactly as many heads as there are viewers are shown, and none when there are zero.
        if (viewerList.size() > 4) {
            mMoreBtn.setVisibility(View.VISIBLE);
            mHeadLayout1.setVisibility(View.VISIBLE);
            mHeadLayout2.setVisibility(View.VISIBLE);
            mHeadLayout3.setVisibility(View.VISIBLE);
            mHeadLayout4.setVisibility(View.VISIBLE);
            FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(0).getIcon_big()), mHead1);
            FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(1).getIcon_big()), mHead2);
            FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(2).getIcon_big()), mHead3);
            FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(3).getIcon_big()), mHead4);
        } else {
            mMoreBtn.setVisibility(View.GONE);
            mHeadLayout1.setVisibility(View.GONE);
            mHeadLayout2.setVisibility(View.GONE);
            mHeadLayout3.setVisibility(View.GONE);
            mHeadLayout4.setVisibility(View.GONE);
            switch (viewerList.size()) {
                case 4:
                    mHeadLayout1.setVisibility(View.VISIBLE);
                    mHeadLayout2.setVisibility(View.VISIBLE);
                    mHeadLayout3.setVisibility(View.VISIBLE);
                    mHeadLayout4.setVisibility(View.VISIBLE);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(0).getIcon_big()), mHead1);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(1).getIcon_big()), mHead2);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(2).getIcon_big()), mHead3);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(3).getIcon_big()), mHead4);
                    break;
                case 3:
                    mHeadLayout1.setVisibility(View.VISIBLE);
                    mHeadLayout2.setVisibility(View.VISIBLE);
                    mHeadLayout3.setVisibility(View.VISIBLE);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(0).getIcon_big()), mHead1);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(1).getIcon_big()), mHead2);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(2).getIcon_big()), mHead3);
                    break;
                case 2:
                    mHeadLayout1.setVisibility(View.VISIBLE);
                    mHeadLayout2.setVisibility(View.VISIBLE);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(0).getIcon_big()), mHead1);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(1).getIcon_big()), mHead2);
                    break;
                case 1:
                    mHeadLayout1.setVisibility(View.VISIBLE);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(0).getIcon_big()), mHead1);
                    break;
            }
        }
        // Listeners are attached to all four heads. A head hidden with GONE cannot be tapped, so
        // an index past the end of the list is never reached this way.
        mHeadLayout1.setOnClickListener(v -> showUserInfoCard(viewerList.get(0).getUser_id()));
        mHeadLayout2.setOnClickListener(v -> showUserInfoCard(viewerList.get(1).getUser_id()));
        mHeadLayout3.setOnClickListener(v -> showUserInfoCard(viewerList.get(2).getUser_id()));
        mHeadLayout4.setOnClickListener(v -> showUserInfoCard(viewerList.get(3).getUser_id()));

        // Every seat is reset to a placeholder before the real players are placed, so a seat
        // emptied since the last room_info shows as empty. currentIndex and allReady are reset the
        // same way before they are recomputed.
        allSeats[0] = new RoomInfo.UserListBean(0);
        allSeats[1] = new RoomInfo.UserListBean(0);
        allSeats[2] = new RoomInfo.UserListBean(0);
        allSeats[3] = new RoomInfo.UserListBean(0);
        allSeats[4] = new RoomInfo.UserListBean(0);
        allSeats[5] = new RoomInfo.UserListBean(0);
        currentIndex = 0;
        allReady = true;

        mPlayerMap.clear();
        for (RoomInfo.UserListBean bean : userList) {
            // After the clear, the first bean seen for a user id is the one that stays.
            if (mPlayerMap.get(bean.getUser_id()) == null) {
                mPlayerMap.put(bean.getUser_id(), bean);
            }
            if (TextUtils.isEmpty(mHeadUrlMap.get(bean.getUser_id()))) {
                mHeadUrlMap.put(bean.getUser_id(), bean.getIcon_big());
            }
            if (bean.getUser_id() == user.getUser_id()) {
                currentIndex = bean.getRoom_index();
            }
            // room_index must be 1 to 6, or this store throws.
            allSeats[bean.getRoom_index() - 1] = bean;
            if (!bean.isIs_ready())
                allReady = false;

        }
        for (RoomInfo.UserListBean bean1 : viewerList) {
            if (TextUtils.isEmpty(mHeadUrlMap.get(bean1.getUser_id()))) {
                mHeadUrlMap.put(bean1.getUser_id(), bean1.getIcon_big());
            }
        }
        setUsersImage(allSeats[0], mP1Head);
        setUsersImage(allSeats[1], mP2Head);
        setUsersImage(allSeats[2], mP3Head);
        setUsersImage(allSeats[3], mP4Head);
        setUsersImage(allSeats[4], mP5Head);
        setUsersImage(allSeats[5], mP6Head);
        // Seated users get the voice toggle and the gift button and log into audio. Viewers lose
        // both, are forced back to text mode and are logged out of audio, so a player moved to the
        // viewers is muted.
        if (currentIndex != 0) {
            mInputModeBtn.setVisibility(View.VISIBLE);
            mGiftBtn.setVisibility(View.VISIBLE);
            enterAudioRoom();
        } else {
            mInputModeBtn.setVisibility(View.GONE);
            mGiftBtn.setVisibility(View.GONE);
            mInputModeBtn.setImageResource(R.drawable.teamup_btn_voiceoff);
            mInputBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black_radius20));
            mInputBtn.setText("说点什么勾搭一下吧");
            inputMode = 0;
            exitAudioRoom();
        }
        // Chat setup runs once. The presenter starts, then the group is created with the room id.
        // On success, or on error 10021 followed by a successful join, a join notice is sent to
        // chat. Any other error is dropped. inRoom is set before the callbacks return, so a failed
        // attempt is not retried on the next room_info.
        if (!inRoom) {
            presenter = new ChatPresenter(SoloGameActivity.this, roomId, TIMConversationType.Group);
            presenter.start();
            TIMGroupManager.CreateGroupParam param =
                    new TIMGroupManager.CreateGroupParam("AVChatRoom", roomId);
            param.setGroupId(roomId);
            TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
                @Override
                public void onError(int i, String s) {
                    if (i == 10021) {
                        TIMGroupManager.getInstance().applyJoinGroup(roomId, "some reason", new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                                sendTextMsg(user.getName() + "加入房间");
                            }
                        });
                    }
                }

                @Override
                public void onSuccess(String s) {
                    sendTextMsg(user.getName() + "加入房间");
                }
            });
            inRoom = true;
        }


    }

    /**
     * Makes all four options tappable again and clears their colours and marks before a round.
     */
    private void initAnswerState() {
        mALayout.setClickable(true);
        mBLayout.setClickable(true);
        mCLayout.setClickable(true);
        mDLayout.setClickable(true);
        mALayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_transparent_radius17));
        mBLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_transparent_radius17));
        mCLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_transparent_radius17));
        mDLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_transparent_radius17));
        mAIcon.setVisibility(View.GONE);
        mBIcon.setVisibility(View.GONE);
        mCIcon.setVisibility(View.GONE);
        mDIcon.setVisibility(View.GONE);
    }

    /**
     * A bean with user id 0 marks an empty seat and gets the empty image; its alpha is left as it
     * was. A real player's avatar is loaded at alpha 1 when ready and 0.5 when not.
     */
    private void setUsersImage(RoomInfo.UserListBean userListBean, SimpleDraweeView headView) {
        if (userListBean.getUser_id() == 0) {
            FrescoUtil.loadResPic(headView, R.drawable.teamup_bg_emptyanswers);
        } else {
            FrescoUtil.loadImage(StringUtil.getResourceUrl(userListBean.getIcon_big()), headView);
            headView.setAlpha(userListBean.isIs_ready() ? 1f : 0.5f);
        }
    }

    /**
     * Sends one text element to the group and appends the line to the local chat under this user's
     * id. If addElement fails, nothing is sent and nothing is shown. Before the presenter exists
     * the line is only shown locally.
     */
    private void sendTextMsg(String input) {
        TIMMessage msg = new TIMMessage();
        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(input);

        //将elem添加到消息
        if (msg.addElement(elem) != 0) {
            LogUtil.e("TIM", "addElement failed");
            return;
        }
        if (presenter != null)
            presenter.sendMessage(msg);
        ChatBean bean = new ChatBean(user.getUser_id(), input);
        chatList.add(bean);
        mChatAdapter.notifyDataSetChanged();
        mChatRcv.smoothScrollToPosition(chatList.size() - 1);
    }

    @Override
    public void clearAllMessage() {
    }

    @Override
    public void showMessage(List<TIMMessage> messageList) {
    }

    @Override
    public void showMessage(TIMMessage message) {
        // Only messages whose first element is text are shown. A message with an empty sender is
        // ignored. The sender must be numeric, since it is parsed as a long user id for the avatar
        // lookup.
        if (message != null && message.getElement(0).getType() == TIMElemType.Text) {
            if (TextUtils.isEmpty(message.getSender())){
                return;
            }
            ChatBean bean = new ChatBean(Long.parseLong(message.getSender()),
                    ((TIMTextElem) message.getElement(0)).getText());
            chatList.add(bean);
            mChatAdapter.notifyDataSetChanged();
            mChatRcv.smoothScrollToPosition(chatList.size() - 1);
        }
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
    }

    @Override
    public void sendText() {
    }

    /**
     * Quits the chat group. Whether that fails or succeeds, it then sends leaveRoom and closes, so
     * the leave is sent only after the quit returns.
     */
    private void exit() {
        TIMGroupManager.getInstance().quitGroup(roomId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                webSocket.send(command.leaveRoom());
                finish();
            }

            @Override
            public void onSuccess() {
                webSocket.send(command.leaveRoom());
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With no fragments on the back stack, Back always asks for confirmation first; the text
        // depends on isGaming, and confirming runs exit. Otherwise the default handling pops the
        // fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            if (isGaming) {
                TipsDialog.showDialog(this, "提示", getString(R.string.exit_tips), "乖乖游戏", "离开房间")
                        .setTipsOnClickListener(this::exit);
            } else {
                TipsDialog.showDialog(this, "提示", "您将退出房间", "乖乖游戏", "离开房间")
                        .setTipsOnClickListener(this::exit);
            }

        } else
            super.onBackPressed();
    }

    /**
     * Viewers cannot answer. A seated user's choice is sent as "1" to "4", its row turns green at
     * once, and all four rows stay locked until initAnswerState runs for the next round.
     */
    @OnClick({R.id.a_layout, R.id.b_layout, R.id.c_layout, R.id.d_layout})
    public void onAnswerClicked(View view) {
        if (currentIndex != 0) {
            switch (view.getId()) {
                case R.id.a_layout:
                    webSocket.send(command.doAnswer("1"));
                    break;
                case R.id.b_layout:
                    webSocket.send(command.doAnswer("2"));
                    break;
                case R.id.c_layout:
                    webSocket.send(command.doAnswer("3"));
                    break;
                case R.id.d_layout:
                    webSocket.send(command.doAnswer("4"));
                    break;
            }
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_radius17));
            mALayout.setClickable(false);
            mBLayout.setClickable(false);
            mCLayout.setClickable(false);
            mDLayout.setClickable(false);
        }
    }

    /**
     * Opens the card of the player in seat index 1 to 6. For an empty seat the placeholder's id is
     * used.
     */
    private void clickSeat(int index) {
        showUserInfoCard(allSeats[index - 1].getUser_id());
    }

    /**
     * The six p heads are the only ids bound, so these clicks always arrive with one of them.
     */
    @OnClick({R.id.p1_head, R.id.p2_head, R.id.p3_head, R.id.p4_head, R.id.p5_head, R.id.p6_head})
    public void onSeatClicked(View view) {
        switch (view.getId()) {
            case R.id.p1_head:
            case R.id.iv_head1:
                clickSeat(1);
                break;
            case R.id.p2_head:
            case R.id.iv_head2:
                clickSeat(2);
                break;
            case R.id.p3_head:
            case R.id.iv_head3:
                clickSeat(3);
                break;
            case R.id.p4_head:
            case R.id.iv_head4:
                clickSeat(4);
                break;
            case R.id.p5_head:
            case R.id.iv_head5:
                clickSeat(5);
                break;
            case R.id.p6_head:
            case R.id.iv_head6:
                clickSeat(6);
                break;

        }
    }


    /**
     * Setting behaves like Back. Gift opens the gift dialog with no seat preselected and sends
     * what it returns without checking mPlayerMap. The mode button toggles between text (0) and
     * voice (1): it swaps the icon, the input background and the hint. Share sends a mini-program
     * card to WeChat and shows a toast on success or cancel, and nothing on error.
     */
    @OnClick({R.id.setting_btn, R.id.input_mode_btn, R.id.share_btn, R.id.gift_btn, R.id.more_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_btn:
                onBackPressed();
                break;
            case R.id.gift_btn:
                GameGiftDialog.showDialog(this, user, userList, false, 0)
                        .setListener(sendGiftBean -> {
                            webSocket.send(command.sendGift(sendGiftBean.getGift_id(),
                                    String.valueOf(sendGiftBean.getOther_id()),
                                    sendGiftBean.getNum()));
                        });
                break;
            case R.id.input_mode_btn:
                if (inputMode == 0) {
                    mInputModeBtn.setImageResource(R.drawable.teamup_btn_entering);
                    mInputBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.teamup_btn_voice));
                    mInputBtn.setText("");
                    inputMode = 1;
                } else {
                    mInputModeBtn.setImageResource(R.drawable.teamup_btn_voiceoff);
                    mInputBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black_radius20));
                    mInputBtn.setText("说点什么勾搭一下吧");
                    inputMode = 0;
                }
                break;
            case R.id.share_btn:
                UMMin umMin = new UMMin("http://www.game.example/");
                umMin.setThumb(new UMImage(this, R.mipmap.logo));
                umMin.setTitle("小程序分享");
                umMin.setDescription("如果暴力不是为了杀戮，那将变得毫无意义");
                umMin.setPath("pages/roomMatch");
                umMin.setUserName("YOUR_MINIPROGRAM_ID");
                new ShareAction(this)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtil.showShortCenter(mContext, "分享成功");

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtil.showShortCenter(mContext, "分享取消");

                            }
                        })
                        .share();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the conversation read through the presenter, once chat exists.
        if (presenter != null)
            presenter.readMessages();
    }

    @Override
    protected void onDestroy() {
        // Stops chat, interrupts the gift consumer so its loop ends, and logs out of the audio
        // room.
        super.onDestroy();
        if (presenter != null)
            presenter.stop();
        if (mExecutor != null)
            mExecutor.shutdownNow();
        exitAudioRoom();
    }

    /**
     * Logs out and clears both flags, so the next seated room_info logs in again.
     */
    private void exitAudioRoom() {
        zegoAudioRoom.logoutRoom();
        hasLogin = false;
        hasPublish = false;
    }

    /**
     * Turns on user-state updates, switches aux and the mic off, and turns the speaker on before
     * joining. Players start muted, and only the push-to-talk button turns the mic on. A false
     * return means the login request was not made; otherwise the callback records success only for
     * error code 0.
     */
    private void login(String roomId) {
        zegoAudioRoom.setUserStateUpdate(true);

        boolean ret;

        //关闭混音
        zegoAudioRoom.enableAux(false);

        //关闭麦克风
        zegoAudioRoom.enableMic(false);

        //开启扬声器
        zegoAudioRoom.enableSpeaker(true);

        ret = zegoAudioRoom.loginRoom(roomId, errorCode -> {
            if (errorCode == 0) {
                hasLogin = true;
                zegoUserState.userID = String.valueOf(user.getUser_id());
                zegoUserState.userName = user.getName();
            } else {
                LogUtil.e(String.format("Login Error: %d", errorCode));
            }
        });
        if (!ret) {
            LogUtil.e("登录失败");
        }

    }

    /**
     * Registers the audio-room and publisher delegates on the shared client. Of these, only the
     * online-count log and the publish state do anything.
     */
    private void setupCallbacks() {
        zegoAudioRoom.setAudioRoomDelegate(new ZegoAudioRoomDelegate() {
            @Override
            public void onDisconnect(int errorCode, String roomId) {

            }

            @Override
            public void onKickOut(int errorCode, String roomId) {

            }

            @Override
            public void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messageList) {

            }

            @Override
            public void onRecvConversationMessage(String roomId, String fromUserId, ZegoConversationMessage message) {

            }

            @Override
            public void onRecvCustomCommand(String roomId, String userId, String userName, String customContent) {
            }

            @Override
            public void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messageList) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoAudioStream[] audioStreamList, String roomId) {

            }

            @Override
            public void onStreamUpdate(ZegoAudioStreamType streamType, ZegoAudioStream audioStream) {

            }

            @Override
            public void onUpdateOnlineCount(String roomId, int userOnlineCount) {
                LogUtil.d("online count: %d", String.valueOf(userOnlineCount));
            }

            @Override
            public void onUserUpdate(ZegoUserState[] userList, int updateType) {

            }

        });

        zegoAudioRoom.setAudioPublisherDelegate(new ZegoAudioLivePublisherDelegate() {
            @Override
            public ZegoAuxData onAuxCallback(int dataLen) {
                return null;
            }

            @Override
            public void onPublishQualityUpdate(String streamID, ZegoStreamQuality quality) {

            }

            @Override
            public void onPublishStateUpdate(int state, String streamID, HashMap<String, Object> info) {
                ZegoAudioStream zas = new ZegoAudioStream(streamID, String.valueOf(user.getUser_id()),
                        user.getName());
                // A publish state of 0 is recorded as a successful publish; any other state is
                // only logged.
                if (state == 0) {
                    hasPublish = true;
                } else {
                    LogUtil.e("推流失败");
                }
            }
        });

    }
}
