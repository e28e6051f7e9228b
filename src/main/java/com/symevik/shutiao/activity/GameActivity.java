/*
 * Runs the screen of a six-seat team quiz room. It joins the room over a WebSocket, draws the
 * seats and viewers, runs category picking, duel rounds and open grab rounds, and adds text chat,
 * team voice and gift animations. onCreate reads the user and join mode, builds the SocketCommand,
 * prepares the views and sends the join frame. The refresh methods then redraw from parsed server
 * events. These methods share seat state: allSeats, mPlayerMap, userList and currentIndex. Seats 1
 * to 3 are red, 4 to 6 are blue, and 0 means watching. Gift events are queued, and a worker thread
 * posts each animation to the UI thread.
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
import android.view.animation.AnticipateOvershootInterpolator;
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
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.common.BaseGameActivity;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.dialog.GameGiftDialog;
import com.symevik.shutiao.dialog.QuickAnswerDialog;
import com.symevik.shutiao.dialog.QuickManDialog;
import com.symevik.shutiao.dialog.TipsDialog;
import com.symevik.shutiao.model.ChatBean;
import com.symevik.shutiao.model.ChooseCategoryCallback;
import com.symevik.shutiao.model.EditorHolder;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.model.QuickAnswerCallback;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.model.SendGiftCallback;
import com.symevik.shutiao.model.SocketCallback;
import com.symevik.shutiao.model.StartAnswerCallback;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.network.BaseObserver;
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
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;
import okhttp3.WebSocket;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ChatView so the chat presenter can push received text messages into showMessage. The
 * bound views cover four panels: the waiting lobby, category picking, the round preview and the
 * round detail.
 */
public class GameActivity extends BaseGameActivity implements ChatView {

    /**
     * Bound in onCreate. head1 to head4 show the first four viewers, filled by refreshRoom.
     */
    @BindView(R.id.head1)
    SimpleDraweeView mHead1;
    @BindView(R.id.head2)
    SimpleDraweeView mHead2;
    @BindView(R.id.head3)
    SimpleDraweeView mHead3;
    @BindView(R.id.head4)
    SimpleDraweeView mHead4;
    @BindView(R.id.start_game_layout)
    LinearLayout mStartGameLayout;
    @BindView(R.id.round_detail_layout)
    FrameLayout mRoundDetailLayout;
    @BindView(R.id.round_preview_layout)
    FrameLayout mRoundPreviewLayout;
    @BindView(R.id.gift_btn)
    ImageView mGiftBtn;
    @BindView(R.id.start_game_btn)
    ImageView mStartGameBtn;
    @BindView(R.id.start_game_anim)
    ImageView mStartGameAnim;
    @BindView(R.id.setting_btn)
    ImageView mSettingBtn;
    @BindView(R.id.share_btn)
    ImageView mShareBtn;
    @BindView(R.id.chat_rcv)
    RecyclerView mChatRcv;
    @BindView(R.id.more_btn)
    TextView mMoreBtn;
    @BindView(R.id.a_icon)
    ImageView mAIcon;
    @BindView(R.id.a_layout)
    FrameLayout mALayout;
    @BindView(R.id.b_icon)
    ImageView mBIcon;
    @BindView(R.id.b_layout)
    FrameLayout mBLayout;
    @BindView(R.id.c_icon)
    ImageView mCIcon;
    @BindView(R.id.c_layout)
    FrameLayout mCLayout;
    @BindView(R.id.d_icon)
    ImageView mDIcon;
    @BindView(R.id.d_layout)
    FrameLayout mDLayout;
    @BindView(R.id.vs_anim)
    ImageView mVsAnim;
    /**
     * Seat avatars: red1 to red3 are seats 1 to 3 and blue1 to blue3 are seats 4 to 6. They are
     * used for seat clicks, the ends of a gift flight and the horizontal position of the owner
     * badge.
     */
    @BindView(R.id.blue1)
    SimpleDraweeView mBlue1;
    @BindView(R.id.blue2)
    SimpleDraweeView mBlue2;
    @BindView(R.id.blue3)
    SimpleDraweeView mBlue3;
    @BindView(R.id.red1)
    SimpleDraweeView mRed1;
    @BindView(R.id.red2)
    SimpleDraweeView mRed2;
    @BindView(R.id.red3)
    SimpleDraweeView mRed3;
    @BindView(R.id.luxun)
    ImageView mLuxun;
    @BindView(R.id.svga_view)
    SVGAImageView mGiftView;
    @BindView(R.id.team_red_layout)
    FrameLayout mTeamRedLayout;
    @BindView(R.id.team_blue_layout)
    FrameLayout mTeamBlueLayout;
    @BindView(R.id.red_point_text)
    TextView mRedPointText;
    @BindView(R.id.blue_point_text)
    TextView mBluePointText;
    /**
     * Per option, the answerer's avatar and its coloured ring. They are shown only by
     * refreshRoundResult and hidden again by initAnswerState.
     */
    @BindView(R.id.a_head)
    SimpleDraweeView mAHead;
    @BindView(R.id.a_headbg)
    FrameLayout mAHeadbg;
    @BindView(R.id.b_head)
    SimpleDraweeView mBHead;
    @BindView(R.id.b_headbg)
    FrameLayout mBHeadbg;
    @BindView(R.id.c_head)
    SimpleDraweeView mCHead;
    @BindView(R.id.c_headbg)
    FrameLayout mCHeadbg;
    @BindView(R.id.d_head)
    SimpleDraweeView mDHead;
    @BindView(R.id.d_headbg)
    FrameLayout mDHeadbg;
    @BindView(R.id.preview_red_layout)
    FrameLayout mPreviewRedLayout;
    @BindView(R.id.preview_blue_layout)
    FrameLayout mPreviewBlueLayout;
    @BindView(R.id.preview_lineup_text)
    TextView mPreviewLineupText;
    @BindView(R.id.preview_round_title)
    TextView mPreviewRoundTitle;
    @BindView(R.id.preview_red_icon)
    SimpleDraweeView mPreviewRedIcon;
    @BindView(R.id.preview_blue_icon)
    SimpleDraweeView mPreviewBlueIcon;
    @BindView(R.id.answer_timer)
    TextView mAnswerTimer;
    @BindView(R.id.choose_category_timer)
    TextView mChooseCategoryTimer;
    /**
     * Spinning markers over seats 1 to 6. rotate starts them for the duelists or the grabber, and
     * refreshRound and initGameView hide them.
     */
    @BindView(R.id.answering1)
    ImageView mAnswering1;
    @BindView(R.id.answering2)
    ImageView mAnswering2;
    @BindView(R.id.answering3)
    ImageView mAnswering3;
    @BindView(R.id.answering4)
    ImageView mAnswering4;
    @BindView(R.id.answering5)
    ImageView mAnswering5;
    @BindView(R.id.answering6)
    ImageView mAnswering6;
    @BindView(R.id.rc1)
    FrameLayout mRc1;
    @BindView(R.id.rc2)
    FrameLayout mRc2;
    @BindView(R.id.rc3)
    FrameLayout mRc3;
    @BindView(R.id.rc4)
    FrameLayout mRc4;
    @BindView(R.id.rc5)
    FrameLayout mRc5;
    @BindView(R.id.rc6)
    FrameLayout mRc6;
    @BindView(R.id.detail_round_text)
    TextView mDetailRoundText;
    @BindView(R.id.detail_category_text)
    TextView mDetailCategoryText;
    @BindView(R.id.detail_topic_text)
    TextView mDetailTopicText;
    @BindView(R.id.detail_a_text)
    TextView mDetailAText;
    @BindView(R.id.detail_b_text)
    TextView mDetailBText;
    @BindView(R.id.detail_c_text)
    TextView mDetailCText;
    @BindView(R.id.detail_d_text)
    TextView mDetailDText;
    @BindView(R.id.quick_answer)
    ImageView mQuickAnswer;
    @BindView(R.id.all_cat_layout)
    FrameLayout mAllCatLayout;
    @BindView(R.id.select_cat_layout)
    FrameLayout mSelectCatLayout;
    @BindView(R.id.choose_category_layout)
    FrameLayout mChooseCategoryLayout;
    /**
     * Category tiles 1 to 16. initView stores them in categoryLayouts under the same number.
     */
    @BindView(R.id.c1)
    FrameLayout mC1;
    @BindView(R.id.c2)
    FrameLayout mC2;
    @BindView(R.id.c3)
    FrameLayout mC3;
    @BindView(R.id.c4)
    FrameLayout mC4;
    @BindView(R.id.c5)
    FrameLayout mC5;
    @BindView(R.id.c6)
    FrameLayout mC6;
    @BindView(R.id.c7)
    FrameLayout mC7;
    @BindView(R.id.c8)
    FrameLayout mC8;
    @BindView(R.id.c9)
    FrameLayout mC9;
    @BindView(R.id.c10)
    FrameLayout mC10;
    @BindView(R.id.c11)
    FrameLayout mC11;
    @BindView(R.id.c12)
    FrameLayout mC12;
    @BindView(R.id.c13)
    FrameLayout mC13;
    @BindView(R.id.c14)
    FrameLayout mC14;
    @BindView(R.id.c15)
    FrameLayout mC15;
    @BindView(R.id.c16)
    FrameLayout mC16;
    @BindView(R.id.completion_layout)
    LinearLayout mCompletionLayout;
    @BindView(R.id.completion_topic_text)
    TextView mCompletionTopicText;
    @BindView(R.id.completion_result_layout)
    FrameLayout mCompletionResultLayout;
    @BindView(R.id.blackboard_layout)
    FrameLayout mBlackBoardLayout;
    @BindView(R.id.completion_content_text)
    TextView mCompletionContentText;
    @BindView(R.id.completion_result_img)
    ImageView mCompletionResultImg;
    @BindView(R.id.completion_edit_layout)
    FrameLayout mCompletionEditLayout;
    @BindView(R.id.completion_edittext)
    EditText mCompletionEdittext;
    @BindView(R.id.completion_confirm_btn)
    Button mCompletionConfirmBtn;
    @BindView(R.id.cat_complete)
    ImageView mCompleteCatImg;
    @BindView(R.id.roomId)
    TextView mRoomId;
    @BindView(R.id.room_owner)
    ImageView mRoomOwner;
    /**
     * Slots that show each seat's chosen category icon: rc1 to rc3 for red, rc4 to rc6 for blue.
     */
    @BindView(R.id.rc1_img)
    ImageView mRc1Img;
    @BindView(R.id.rc2_img)
    ImageView mRc2Img;
    @BindView(R.id.rc3_img)
    ImageView mRc3Img;
    @BindView(R.id.rc4_img)
    ImageView mRc4Img;
    @BindView(R.id.rc5_img)
    ImageView mRc5Img;
    @BindView(R.id.rc6_img)
    ImageView mRc6Img;
    @BindView(R.id.head_layout1)
    FrameLayout mHeadLayout1;
    @BindView(R.id.head_layout2)
    FrameLayout mHeadLayout2;
    @BindView(R.id.head_layout3)
    FrameLayout mHeadLayout3;
    @BindView(R.id.head_layout4)
    FrameLayout mHeadLayout4;
    @BindView(R.id.choice_layout)
    LinearLayout mChoiceLayout;
    @BindView(R.id.input_mode_btn)
    ImageView mInputModeBtn;
    @BindView(R.id.input_btn)
    Button mInputBtn;
    @BindView(R.id.game_layout)
    FrameLayout mGameLayout;
    /**
     * Views of the newer layout of this screen; GameActivity_ViewBinding sets them.
     */
    ImageView mStartCountdown, mIvVoiceCorrect, ivRedHeadBg1, ivRedMic1, ivRedResult1,
            ivRedAnswering1, ivRedHeadBg2, ivRedMic2, ivRedResult2, ivRedAnswering2, ivRedHeadBg3,
            ivRedMic3, ivRedResult3, ivRedAnswering3, ivBlueHeadBg1, ivBlueMic1, ivBlueResult1,
            ivBlueAnswering1, ivBlueHeadBg2, ivBlueMic2, ivBlueResult2, ivBlueAnswering2,
            ivBlueHeadBg3, ivBlueMic3, ivBlueResult3, ivBlueAnswering3, ivGiftRoseLeft,
            ivGiftChalkheadLeft, ivGiftRoseRight, ivGiftChalkheadRight, mAnswerBtn, mInviteFriend;
    ChoiceQuestionView choice_question_view;
    CompletionQuestionView complete_question_view;
    VoiceQuestionView voice_question_view;
    UnsupportedView unsupported_view;
    FrameLayout viewer_choice_answering_layout, viewer_choice_user_bg1, viewer_choice_user_bg2,
            viewer_answering_layout, viewer_answering_user_bg1, viewer_answering_user_bg2,
            user_answer_layout_left, user_answer_layout_right, mVoiceBg, userGiftLayoutLeft,
            userGiftLayoutRight, content;
    SimpleDraweeView viewer_choice_user_head1, viewer_choice_user_head2, viewer_answering_user1,
            viewer_answering_user2, user_answer_head_left, user_answer_head_right, ivRedHead1,
            ivRedHead2, ivRedHead3, ivBlueHead1, ivBlueHead2, ivBlueHead3;
    TextView user_answer_text_left, user_answer_text_right, mVoiceText, tvRedScore1, tvRedScore2,
            tvRedScore3, tvBlueScore1, tvBlueScore2, tvBlueScore3, tvGiftTextLeft, tvGiftTextRight;
    LinearLayout mVoiceStateLayout, mVoiceEntering, llRedTeam, llBlueTeam;
    RelativeLayout rrRedHeadLayout1, rrRedHeadLayout2, rrRedHeadLayout3, rrBlueHeadLayout1,
            rrBlueHeadLayout2, rrBlueHeadLayout3;
    RecyclerView rv_viewer;
    View svga_home_bg_bb2, mTitleLayout;
    SVGAImageView svga_home_bg_bb, svga_open_level;
    VideoQuestionView video_question_view;
    MusicQuestionView music_question_view;
    OpeningQuestionView opening_question_view;

    /**
     * Read once from the intent in onCreate and used only by connectSocket to pick the join frame.
     * Any value other than 0 or 1 behaves as a join by room id.
     */
    private int mode;//0=快速加入 //1=创建房间 //2=加入房间
    /**
     * The signed-in user from the intent. Its id keys the SocketCommand and is compared with seat
     * owners to find currentIndex and isOwner.
     */
    User user;
    /**
     * Room id from the intent, sent by joinRoom when mode is neither 0 nor 1.
     */
    private String room;
    /**
     * Base name for the two team voice rooms and the chat group that exit quits.
     */
    String roomId;
    /**
     * Backing list of the chat adapter. It starts with one tips entry and only grows by appends,
     * so it is never empty.
     */
    private List<ChatBean> chatList = new ArrayList<>();
    private CommonAdapter mChatAdapter;
    private AnimationDrawable startGameAnim;
    /**
     * Every use is guarded by a null check, so sending chat and marking it read are skipped while
     * no presenter is set.
     */
    ChatPresenter presenter;
    /**
     * Builds the text frames sent on webSocket. It is created with this user's id.
     */
    SocketCommand command;
    WebSocket webSocket;
    /**
     * Five-thread pool, but only the gift loop is submitted. onDestroy interrupts that loop with
     * shutdownNow.
     */
    private ExecutorService mExecutor;
    /**
     * While true, leaving the seat is refused and the exit prompt uses the in-game text.
     * initGameView sets it back to false.
     */
    boolean isGaming;
    /**
     * True only for the owner when six players are seated and all are ready. It gates
     * onStartGameClicked.
     */
    boolean canStart;
    boolean isOwner;
    boolean inRoom;
    /**
     * This user's seat, 1 to 6, or 0 when only watching. It is recomputed on every refreshRoom and
     * chooses the voice room, the category slot and whether the grab button shows.
     */
    int currentIndex;
    /**
     * Seated players as last sent in room info. refreshRoom replaces the list rather than merging
     * into it.
     */
    List<RoomInfo.UserListBean> userList = new ArrayList<>();
    private List<RoomInfo.UserListBean> viewerList = new ArrayList<>();
    /**
     * The index is room_index minus 1, so slots 0 to 2 are red and 3 to 5 are blue. refreshRoom
     * fills empty seats with placeholder beans whose user id is 0; setUsersImage and clickSeat
     * test for that.
     */
    private RoomInfo.UserListBean[] allSeats = new RoomInfo.UserListBean[6];//座位对应的人，0表示没人
    private SVGAParser svgaParser;
    /**
     * Bounded queue of up to 100 gift events. The worker in connectSocket takes them one by one,
     * in arrival order.
     */
    ArrayBlockingQueue<SendGiftCallback> giftQueue;
    /**
     * Seat numbers of the giver and the receiver. playFuckingAnimation sets them before decoding
     * starts, and the decode completion reads them. An id that matches no seated player leaves the
     * previous value in place.
     */
    int fromIndex, toIndex;
    /**
     * Set by refreshRound. refreshRoundResult compares them to open the quick-answer dialog after
     * the round whose number is totalRound minus 1.
     */
    private int currentRound, totalRound;
    /**
     * Question type of the running round. 1 uses the A to D options; 2 uses the fill-in panel. It
     * also chooses which result panel refreshRoundResult fills.
     */
    private int currentType;
    /**
     * The two players who answer this round; 0 in an open round.
     */
    long currentRedID, currentBlueID;
    /**
     * Gates answer input. In a duel it is true only for the two named players; in an open round it
     * becomes true only for the user who wins the grab.
     */
    private boolean canAnswer;
    /**
     * Maps category number 1 to 16 to its tile. refreshCategory hides the tiles already chosen by
     * either team.
     */
    HashMap<Integer, FrameLayout> categoryLayouts = new HashMap<>();
    /**
     * Avatar path per user id, covering both players and viewers and kept across refreshes. An
     * entry is written only while it is empty, so the first avatar seen for a user stays.
     */
    HashMap<Long, String> mHeadUrlMap = new HashMap<>();
    /**
     * Seated players by user id, cleared and rebuilt on every refreshRoom. Round start and grab
     * handling look up names and avatars here.
     */
    HashMap<Long, RoomInfo.UserListBean> mPlayerMap = new HashMap<>();
    private ZegoAudioRoom zegoAudioRoom;
    private boolean hasPublish;
    private boolean hasLogin;
    /**
     * Id of the voice room this client is in or logging in to, or null when out. enterAudioRoom
     * compares against it so it does not log in twice.
     */
    private String audioRoomId;
    /**
     * Filled with this user's id and name after a voice login succeeds.
     */
    private ZegoUserState zegoUserState = new ZegoUserState();
    private int inputMode = 0;//0文字模式，1语音模式
    /**
     * Recomputed by every refreshRoom: it starts true and drops to false as soon as any seated
     * player is not ready.
     */
    private boolean allReady = true;


    /**
     * Returns the layout resource for this screen, used by the base activity.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_game;
    }

    /**
     * The order matters. Views are bound before initView touches them, the command exists before
     * connectSocket sends the join frame, and the delegates are set after the voice client is
     * fetched.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field stays null, and no @OnClick handler is wired, until this call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Precondition: the intent carries a User, because its id is read two lines below.
        user = (User) intent.getSerializableExtra("user");
        mode = intent.getIntExtra("mode", 0);
        room = intent.getStringExtra("room");
        command = new SocketCommand(String.valueOf(user.getUser_id()));
        // Shared voice client held by the application. login and setupCallbacks configure it, and
        // onDestroy removes this activity's delegates from it.
        zegoAudioRoom = ShutiaoApplication.getInstance().getAudioRoomClient();
        initView();
        connectSocket();
        setupCallbacks();
    }

    /**
     * 查询用户信息
     */
    final void showUserInfoCard(long user_id) {
        LogUtil.e("retrofit", "查询用户资料卡：" + user_id);
        try {
            // Builds a JSON body with this user's token and the target id, URL-encodes it and
            // requests the detail card on the io scheduler. UserInfoObserver receives the reply on
            // the main thread.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("user_id", user_id);
            ShutiaoFactory.getShutiaoApi().getDetailUserinfo(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserInfoObserver(this, this, false, false, user_id));
        } catch (JSONException e) {
            // On a JSON error, no request is sent and only the stack trace is printed.
            e.printStackTrace();
        }
    }

    private void initView() {
        // Each team panel is half the screen width plus 14dp. For example, on a 1080px screen at
        // 3x density the width is 540 + 42 = 582px.
        int width = (ShutiaoApplication.screenWidth / 2) + DimensionUtil.dp2pxInt(14);
        RelativeLayout.LayoutParams redParams = (RelativeLayout.LayoutParams) mTeamRedLayout.getLayoutParams();
        redParams.width = width;
        mTeamRedLayout.setLayoutParams(redParams);
        RelativeLayout.LayoutParams blueParams = (RelativeLayout.LayoutParams) mTeamBlueLayout.getLayoutParams();
        blueParams.width = width;
        mTeamBlueLayout.setLayoutParams(blueParams);
        // The tips row keeps chatList non-empty, so scrolling to size minus 1 always has a target.
        chatList.add(new ChatBean(getString(R.string.chat_tips)));
        mChatRcv.setLayoutManager(new LinearLayoutManager(this));
        mChatAdapter = new ChatAdapter(this, mContext, R.layout.item_chatlist, chatList);
        mChatRcv.setAdapter(mChatAdapter);
        // The lobby image's drawable must be an AnimationDrawable in the layout, or this cast
        // throws.
        startGameAnim = (AnimationDrawable) mStartGameAnim.getDrawable();
        startGameAnim.start();
        mRoundDetailLayout.setVisibility(View.GONE);
        mRoundPreviewLayout.setVisibility(View.GONE);
        // Keys match the N in tile cN and in CATEGORY[N], the same index that getIndex returns and
        // onCategoryClicked sends.
        categoryLayouts.put(1, mC1);
        categoryLayouts.put(2, mC2);
        categoryLayouts.put(3, mC3);
        categoryLayouts.put(4, mC4);
        categoryLayouts.put(5, mC5);
        categoryLayouts.put(6, mC6);
        categoryLayouts.put(7, mC7);
        categoryLayouts.put(8, mC8);
        categoryLayouts.put(9, mC9);
        categoryLayouts.put(10, mC10);
        categoryLayouts.put(11, mC11);
        categoryLayouts.put(12, mC12);
        categoryLayouts.put(13, mC13);
        categoryLayouts.put(14, mC14);
        categoryLayouts.put(15, mC15);
        categoryLayouts.put(16, mC16);
        // Captured by the lambdas below. They read inputMode when an event arrives, so toggling
        // the mode changes their behaviour without rebinding.
        GameActivity activity = this;
        // In text mode a tap opens the floating editor, and the submitted text goes to
        // sendTextMsg. In voice mode taps do nothing.
        mInputBtn.setOnClickListener(v -> {
            if (activity.inputMode == 0) {
                FloatEditorActivity.openEditor(activity, (text) -> activity.sendTextMsg(text), new EditorHolder(R.layout.floating_editor, R.id.send, R.id.text_edit));
            }
        });
        // Push-to-talk in voice mode: finger down enables the mic and dims the button, finger up
        // disables it and restores the alpha. Without the permission, a toast is shown and the mic
        // is left as it was.
        mInputBtn.setOnTouchListener((view, motionEvent) -> {
            if (activity.inputMode == 1) {
                new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).
                        subscribe(granted -> {
                            if (granted) {
                                switch (motionEvent.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        activity.zegoAudioRoom.enableMic(true);
                                        activity.mInputBtn.setAlpha(0.7f);
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        activity.zegoAudioRoom.enableMic(false);
                                        activity.mInputBtn.setAlpha(1.0f);
                                        break;
                                }
                            } else {
                                ToastUtil.showShort(activity.mContext, "请获取相关权限");
                            }
                        });
            }
            // Returning false leaves the event unconsumed, so the click listener above still
            // receives the tap.
            return false;
        });

    }

    /**
     * Returns the screen to the lobby. It clears the playing flag, hides the seat markers,
     * preview, detail and grab button, and shows the start panel again.
     */
    final void initGameView() {
        isGaming = false;
        mAnswering1.setVisibility(View.GONE);
        mAnswering2.setVisibility(View.GONE);
        mAnswering3.setVisibility(View.GONE);
        mAnswering4.setVisibility(View.GONE);
        mAnswering5.setVisibility(View.GONE);
        mAnswering6.setVisibility(View.GONE);
        mRoundPreviewLayout.setVisibility(View.GONE);
        mRoundDetailLayout.setVisibility(View.GONE);
        mQuickAnswer.setVisibility(View.GONE);
        mStartGameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the game channel and starts the gift worker. It is called once, from onCreate.
     */
    private void connectSocket() {
        CommonSocket commonSocket = CommonSocket.getCommonSocket()
                .setSocketListener(new GameSocketListener(this));
        mExecutor = Executors.newFixedThreadPool(5);
        // This socket is used right away for the join.
        webSocket = commonSocket.getSocket();
        // The first frame decides how this client enters. Mode 0 quick-joins with 1, mode 1
        // creates a room, and any other mode joins the room id from the intent. The listener above
        // is installed before this send so that the reply (room_info) is handled.
        webSocket.send(mode == 0 ? command.joinGame(1) : mode == 1 ? command.createRoom() : command.joinRoom(room));
        // Queue and parser are created here, before the worker below starts reading from the
        // queue.
        giftQueue = new ArrayBlockingQueue<>(100);
        svgaParser = new SVGAParser(this);
        GameActivity activity = this;
        // Single consumer loop. take blocks until a gift arrives, then the animation is posted to
        // the UI thread. The loop does not wait for an animation to end, so gifts can overlap on
        // screen.
        mExecutor.execute(() -> {
            while (true) {
                try {
                    SendGiftCallback callback = activity.giftQueue.take();
                    if (callback != null) {
                        activity.runOnUiThread(() -> {
                            activity.playFuckingAnimation(callback);
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // shutdownNow in onDestroy interrupts the blocked take, which ends the loop
                    // here.
                    return;
                }
            }
        });
    }

    /**
     * Finds the giver and receiver seats by comparing their ids as strings against the seated
     * players. It posts the gift message to chat for the user's own gifts, then decodes the gift's
     * SVGA asset and flies it between the two seats.
     */
    private void playFuckingAnimation(SendGiftCallback callback) {
        for (RoomInfo.UserListBean bean : userList) {
            if (String.valueOf(bean.getUser_id()).equals(callback.getUser_id())) {
                fromIndex = bean.getRoom_index();
            }
            if (String.valueOf(bean.getUser_id()).equals(callback.getOther_id())) {
                toIndex = bean.getRoom_index();
            }
        }
        // Only the giver's client posts the gift's message as a chat line.
        if (callback.getUser_id().equals(String.valueOf(user.getUser_id()))) {
            sendTextMsg(callback.getMessage());
        }
        // Gift id 1 uses asset hua2, id 2 uses fenbi, and any other id uses qiaokeli2.
        String gift = callback.getId() == 1 ? "hua2" : callback.getId() == 2 ? "fenbi" : "qiaokeli2";
        // Decoding is asynchronous. The seats are resolved before it starts and read when it
        // completes. A decode error shows nothing.
        svgaParser.decodeFromAssets(gift, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                mGiftView.setImageDrawable(new SVGADrawable(videoItem));
                animIn(getLocation(fromIndex), getLocation(toIndex));
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Seats 1 to 3 map to red1 to red3, and 4 and 5 to blue1 and blue2. Any other value, including
     * 6 and 0, falls through to blue3. The returned pair from DimensionUtil is used as x and y by
     * the flight animations.
     */
    private int[] getLocation(int index) {
        return DimensionUtil.getLocation(index == 1 ? mRed1 :
                index == 2 ? mRed2 :
                        index == 3 ? mRed3 :
                                index == 4 ? mBlue1 :
                                        index == 5 ? mBlue2 :
                                                mBlue3);
    }

    /**
     * First leg of the gift flight. The gift grows from size 0 to full size while moving from the
     * giver's avatar to a fixed point near the bottom centre, then the SVGA plays. When it
     * finishes, animOut carries it to the receiver.
     */
    private void animIn(int[] fromLocation, int[] toLocation) {
        mGiftView.startAnimation();
        mGiftView.stopAnimation();
        // The target is half the screen width minus 128dp for x, and the screen height minus 360dp
        // for y; animOut starts from the same point. For example, at 1080x1920 and 3x density, x =
        // 540 - 384 = 156 and y = 1920 - 1080 = 840.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mGiftView, "X", fromLocation[0], ShutiaoApplication.screenWidth / 2 - DimensionUtil.dp2px(128));
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mGiftView, "Y", fromLocation[1], ShutiaoApplication.screenHeight - DimensionUtil.dp2px(360));
        ObjectAnimator objectAnimatorX2 = ObjectAnimator.ofFloat(mGiftView, "scaleX", 0, 1);
        ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(mGiftView, "scaleY", 0, 1);
        objectAnimatorX2.setDuration(500);
        objectAnimatorY2.setDuration(500);
        objectAnimatorX.setDuration(500);
        objectAnimatorY.setDuration(500);
        // This interpolator pulls back slightly, then overshoots the target and settles, so the
        // gift bounces at both ends of its move.
        objectAnimatorX.setInterpolator(new AnticipateOvershootInterpolator());
        objectAnimatorY.setInterpolator(new AnticipateOvershootInterpolator());
        objectAnimatorX2.setInterpolator(new AnticipateOvershootInterpolator());
        objectAnimatorY2.setInterpolator(new AnticipateOvershootInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        // All four property animations run together for 500 ms.
        animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorX2).with(objectAnimatorY2);
        animatorSet.start();
        // The four animators share one duration, so scaleY ending marks the end of the whole set.
        objectAnimatorY2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mGiftView.startAnimation();
                // The callback is replaced for each gift. Only onFinished is used, to start the
                // return leg.
                mGiftView.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        animOut(toLocation);
                    }

                    @Override
                    public void onPause() {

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
     * Return leg: from the centre point to the receiver's avatar over 500 ms, shrinking from full
     * size to 0.
     */
    private void animOut(int[] toLocation) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mGiftView, "X", ShutiaoApplication.screenWidth / 2 - DimensionUtil.dp2px(128), toLocation[0]);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mGiftView, "Y", ShutiaoApplication.screenHeight - DimensionUtil.dp2px(360), toLocation[1]);
        ObjectAnimator objectAnimatorX2 = ObjectAnimator.ofFloat(mGiftView, "scaleX", 1, 0);
        ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(mGiftView, "scaleY", 1, 0);
        objectAnimatorX.setDuration(500);
        objectAnimatorY.setDuration(500);
        objectAnimatorX2.setDuration(500);
        objectAnimatorY2.setDuration(500);
        objectAnimatorX.setInterpolator(new AnticipateOvershootInterpolator());
        objectAnimatorY.setInterpolator(new AnticipateOvershootInterpolator());
        objectAnimatorX2.setInterpolator(new AnticipateOvershootInterpolator());
        objectAnimatorY2.setInterpolator(new AnticipateOvershootInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorX2).with(objectAnimatorY2);
        animatorSet.start();
        objectAnimatorY2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The gift view ends at scale 0 over the receiver and stays invisible until the
                // next gift scales it up again.
                mGiftView.clearAnimation();
            }
        });
    }

    /**
     * Seats 1 to 3 log in to "<roomId>_red" and seats 4 to 6 to "<roomId>_blue". The old voice
     * room is left first, so a seat change switches teams. A seated user whose login to the
     * team's voice room is pending or done stays in it.
     */
    private void enterAudioRoom() {
        // For example, with roomId 42 and seat 5 the target is 42_blue. If audioRoomId is 42_red,
        // that room is left and 42_blue is logged in. A seat outside 1 to 6 does nothing.
        if (currentIndex > 0 && currentIndex <= 3) {
            if (!(roomId + "_red").equals(audioRoomId)) {
                exitAudioRoom();
                login(roomId + "_red");
            }
        } else if (currentIndex > 3 && currentIndex <= 6) {
            if (!(roomId + "_blue").equals(audioRoomId)) {
                exitAudioRoom();
                login(roomId + "_blue");
            }
        }
    }

    /**
     * Handles a grab result in an open round. It hides the grab button, shows who grabbed, spins
     * that player's seat marker, and opens the answer box only on the grabber's own client. A null
     * callback only hides the button.
     */
    final void quickAnswer(QuickAnswerCallback callback) {
        mQuickAnswer.setVisibility(View.GONE);
        if (callback == null) {
            return;
        }
        long user_id = callback.getUser_id();
        // The grabber is looked up in mPlayerMap, which holds seated players only.
        QuickManDialog.showDialog(this, mPlayerMap.get(user_id), mPlayerMap.get(user_id).getGroup_id());
        // allSeats index i is seat i + 1, so it maps to marker answering(i + 1). For example, a
        // grabber in seat 4 is found at i = 3 and spins mAnswering4.
        for (int i = 0; i < 6; i++) {
            if (user_id == allSeats[i].getUser_id()) {
                rotate(i == 0 ? mAnswering1 : i == 1 ? mAnswering2 : i == 2 ? mAnswering3 : i == 3 ? mAnswering4 : i == 4 ? mAnswering5 : mAnswering6);
                break;
            }
        }
        if (user_id == user.getUser_id()) {
            // Only the grabber may answer. The answer field is cleared, the edit box shown, the
            // keyboard raised 2200 ms later, and confirm rebound to confirmCompletion.
            canAnswer = true;
            mCompletionContentText.setText("");
            mCompletionEdittext.setText("");
            EnvironmentUtil.disableCV(mCompletionEdittext);
            mCompletionEditLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> EnvironmentUtil.showKeyboard(mCompletionEdittext), 2200);
            mCompletionConfirmBtn.setOnClickListener(this::confirmCompletion);
        } else {
            // Everyone else loses input and has the edit box hidden.
            canAnswer = false;
            mCompletionEditLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The confirm listener, set on every grab and on every fill-in duel of this user. Answers that
     * are empty after trimming are refused with a toast and are not sent.
     */
    private void confirmCompletion(View view) {
        String content = mCompletionEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortCenter(mContext, "请输入答案");
        } else {
            webSocket.send(command.doAnswer(content));
        }
    }

    /**
     * Draws a round's end. It updates both team scores, hides the grab button and marks the
     * results for the current question type. When currentRound is totalRound minus 1, a
     * quick-answer dialog opens 2000 ms later.
     */
    final void refreshRoundResult(EndAnswerCallback callback) {
        mRedPointText.setText(String.format("%d 分", callback.getRed_group_score()));
        mBluePointText.setText(String.format("%d 分", callback.getBlue_group_score()));
        mQuickAnswer.setVisibility(View.GONE);
        if (currentType == 1) {
            if (callback.getAnswer_result() != null && callback.getAnswer_result().size() > 0) {
                for (EndAnswerCallback.AnswerResultBean bean : callback.getAnswer_result()) {
                    // answer holds the option number as a string, "1" to "4" for A to D. Any other
                    // value changes nothing.
                    switch (bean.getAnswer()) {
                        case "1":
                            // result 0 means wrong (orange tile, wrong icon); any other value
                            // means right (green tile, right icon). group_id 1 paints the
                            // answerer's ring orange, and other ids paint it blue.
                            mALayout.setBackground(ContextCompat.getDrawable(mContext, (bean.getResult() == 0) ? R.drawable.shape_orange_radius17 : R.drawable.shape_green_radius17));
                            mAIcon.setVisibility(View.VISIBLE);
                            mAIcon.setImageResource((bean.getResult() == 0) ? R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);
                            mAHeadbg.setVisibility(View.VISIBLE);
                            mAHeadbg.setBackground(ContextCompat.getDrawable(mContext, (bean.getGroup_id() == 1) ? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue));
                            FrescoUtil.loadImage(StringUtil.getResourceUrl(mHeadUrlMap.get(bean.getUser_id())), mAHead);
                            break;
                        case "2":
                            mBLayout.setBackground(ContextCompat.getDrawable(mContext, (bean.getResult() == 0) ? R.drawable.shape_orange_radius17 : R.drawable.shape_green_radius17));
                            mBIcon.setVisibility(View.VISIBLE);
                            mBIcon.setImageResource((bean.getResult() == 0) ? R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);
                            mBHeadbg.setVisibility(View.VISIBLE);
                            mBHeadbg.setBackground(ContextCompat.getDrawable(mContext, (bean.getGroup_id() == 1) ? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue));
                            FrescoUtil.loadImage(StringUtil.getResourceUrl(mHeadUrlMap.get(bean.getUser_id())), mBHead);
                            break;
                        case "3":
                            mCLayout.setBackground(ContextCompat.getDrawable(mContext, (bean.getResult() == 0) ? R.drawable.shape_orange_radius17 : R.drawable.shape_green_radius17));
                            mCIcon.setVisibility(View.VISIBLE);
                            mCIcon.setImageResource((bean.getResult() == 0) ? R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);
                            mCHeadbg.setVisibility(View.VISIBLE);
                            mCHeadbg.setBackground(ContextCompat.getDrawable(mContext, (bean.getGroup_id() == 1) ? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue));
                            FrescoUtil.loadImage(StringUtil.getResourceUrl(mHeadUrlMap.get(bean.getUser_id())), mCHead);
                            break;
                        case "4":
                            mDLayout.setBackground(ContextCompat.getDrawable(mContext, (bean.getResult() == 0) ? R.drawable.shape_orange_radius17 : R.drawable.shape_green_radius17));
                            mDIcon.setVisibility(View.VISIBLE);
                            mDIcon.setImageResource((bean.getResult() == 0) ? R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);
                            mDHeadbg.setVisibility(View.VISIBLE);
                            mDHeadbg.setBackground(ContextCompat.getDrawable(mContext, (bean.getGroup_id() == 1) ? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue));
                            FrescoUtil.loadImage(StringUtil.getResourceUrl(mHeadUrlMap.get(bean.getUser_id())), mDHead);
                            break;
                    }
                }
            }
        } else if (currentType == 2) {
            // Fill-in round: the edit box closes and only the first result row is shown, with its
            // text and a right or wrong background. No rows hide the result panel.
            mCompletionEditLayout.setVisibility(View.GONE);
            if (callback.getAnswer_result() != null && callback.getAnswer_result().size() > 0) {
                mCompletionResultLayout.setVisibility(View.VISIBLE);
                EndAnswerCallback.AnswerResultBean bean = callback.getAnswer_result().get(0);
                mCompletionContentText.setText(bean.getAnswer());
                mCompletionResultLayout.setBackground(ContextCompat.getDrawable(mContext, (bean.getResult() == 0) ? R.drawable.shape_wrong_radius17 : R.drawable.shape_right_radius17));
                mCompletionResultImg.setImageResource((bean.getResult() == 0) ? R.drawable.teamup_icon_wrong : R.drawable.teamup_icon_right);
            } else {
                mCompletionResultLayout.setVisibility(View.GONE);
            }
        }
        // For example, with totalRound 7 the dialog follows the result of round 6.
        if (currentRound == totalRound - 1) {
            GameActivity activity = this;
            new Handler().postDelayed(() -> QuickAnswerDialog.showDialog(activity), 2000);
        }
    }

    /**
     * Handles the round start (start_do_answer). It stores the round counters and question type,
     * then lays out either a duel with the animated VS preview or an open grab round.
     */
    final void refreshRound(StartAnswerCallback callback) {
        // Stored first, because the preview listener below and refreshRoundResult read them later.
        currentRound = callback.getCur_round();
        totalRound = callback.getTotal_round();
        StartAnswerCallback.QuestionBean questionBean = callback.getQuestion();
        currentType = questionBean.getType();
        currentRedID = callback.getRed_user_id();
        currentBlueID = callback.getBlue_user_id();
        // A lookup returns null for an id of 0. The duel branch, which dereferences red and blue,
        // runs only when both ids are nonzero.
        RoomInfo.UserListBean red = mPlayerMap.get(callback.getRed_user_id());
        RoomInfo.UserListBean blue = mPlayerMap.get(callback.getBlue_user_id());
        // Hides every seat marker from the previous round before the new ones are started.
        mAnswering1.setVisibility(View.GONE);
        mAnswering2.setVisibility(View.GONE);
        mAnswering3.setVisibility(View.GONE);
        mAnswering4.setVisibility(View.GONE);
        mAnswering5.setVisibility(View.GONE);
        mAnswering6.setVisibility(View.GONE);
        mDetailCategoryText.setText(questionBean.getCategory());
        mDetailRoundText.setText(StringUtil.getRoundText(callback.getCur_round(), callback.getTotal_round()));
        mDetailTopicText.setText(questionBean.getTopic());
        // Both ids set means a duel between one red and one blue player. If either id is 0, it is
        // an open round that seated players grab.
        if (callback.getRed_user_id() != 0 && callback.getBlue_user_id() != 0) {
            mChoiceLayout.setVisibility(View.VISIBLE);
            mCompletionLayout.setVisibility(View.GONE);
            mQuickAnswer.setVisibility(View.GONE);
            // Only the two duelists may answer; viewers and the other four players just watch.
            canAnswer = user.getUser_id() == red.getUser_id() || user.getUser_id() == blue.getUser_id();
            mPreviewRoundTitle.setText(StringUtil.getRoundText(callback.getCur_round()));
            mPreviewLineupText.setText(StringUtil.getLineupText(red.getUser_name(), blue.getUser_name()));
            FrescoUtil.loadImage(StringUtil.getResourceUrl(red.getIcon_big()), mPreviewRedIcon);
            FrescoUtil.loadImage(StringUtil.getResourceUrl(blue.getIcon_big()), mPreviewBlueIcon);
            mDetailAText.setText(StringUtil.getOption(questionBean.getOption(), 0));
            mDetailBText.setText(StringUtil.getOption(questionBean.getOption(), 1));
            mDetailCText.setText(StringUtil.getOption(questionBean.getOption(), 2));
            mDetailDText.setText(StringUtil.getOption(questionBean.getOption(), 3));
            // Options 3 and 4 are optional. An empty text hides C or D, so a two-option question
            // shows only A and B.
            mCLayout.setVisibility(TextUtils.isEmpty(StringUtil.getOption(questionBean.getOption(), 2)) ? View.GONE : View.VISIBLE);
            mDLayout.setVisibility(TextUtils.isEmpty(StringUtil.getOption(questionBean.getOption(), 3)) ? View.GONE : View.VISIBLE);
            // The spinning markers follow round modulo 3, pairing seat k with seat k + 3. Round 1
            // gives seats 1 and 4, round 2 gives 2 and 5, round 3 gives 3 and 6, and round 4 gives
            // 1 and 4 again.
            switch (callback.getCur_round() % 3) {
                case 0:
                    rotate(mAnswering3);
                    rotate(mAnswering6);
                    break;
                case 1:
                    rotate(mAnswering1);
                    rotate(mAnswering4);
                    break;
                case 2:
                    rotate(mAnswering2);
                    rotate(mAnswering5);
                    break;
                default:
                    break;
            }
            mStartGameLayout.setVisibility(View.GONE);
            mRoundDetailLayout.setVisibility(View.GONE);
            mRoundPreviewLayout.setVisibility(View.VISIBLE);
            mVsAnim.setImageResource(R.drawable.anim_vs);
            ((AnimationDrawable) mVsAnim.getDrawable()).start();
            // The red panel slides in from 100dp left of its current offset and the blue panel
            // from 100dp right of its own.
            ObjectAnimator red1 = ObjectAnimator.ofFloat(mPreviewRedLayout, "translationX", DimensionUtil.dp2px(-100), mPreviewRedLayout.getTranslationX());
            ObjectAnimator blue1 = ObjectAnimator.ofFloat(mPreviewBlueLayout, "translationX", DimensionUtil.dp2px(100), mPreviewBlueLayout.getTranslationX());
            ObjectAnimator line = ObjectAnimator.ofFloat(mPreviewRoundTitle, "scaleX", 0, 1);
            ObjectAnimator title = ObjectAnimator.ofFloat(mPreviewLineupText, "scaleY", 0, 1);
            ObjectAnimator preview = ObjectAnimator.ofFloat(mRoundPreviewLayout, "alpha", 1, 0);
            red1.setDuration(500);
            blue1.setDuration(500);
            line.setDuration(500);
            title.setDuration(500);
            preview.setDuration(500);
            red1.setInterpolator(new AnticipateOvershootInterpolator());
            blue1.setInterpolator(new AnticipateOvershootInterpolator());
            line.setInterpolator(new AnticipateOvershootInterpolator());
            title.setInterpolator(new AnticipateOvershootInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            // Each after() orders only the play() animator, preview, after its argument. The slide
            // and scale animators all start at 0 and end at 500 ms. The 1000 ms delay adds an
            // implicit animator, so the fade runs from 1000 ms to 1500 ms.
            animatorSet.play(preview).after(red1).after(blue1).after(line).after(title).after(1000);
            animatorSet.start();
            // When the fade ends, the detail panel replaces the preview, about 1.5 s after the
            // round starts.
            preview.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mRoundPreviewLayout.setVisibility(View.GONE);
                    mRoundDetailLayout.setVisibility(View.VISIBLE);
                    // Duelists see the input for their type: options for type 1, otherwise the
                    // fill-in box. Watchers always see the options panel.
                    if (canAnswer) {
                        if (currentType == 1) {
                            mChoiceLayout.setVisibility(View.VISIBLE);
                            mCompletionLayout.setVisibility(View.GONE);
                            mDLayout.setVisibility(TextUtils.isEmpty(StringUtil.getOption(questionBean.getOption(), 3)) ? View.GONE : View.VISIBLE);
                            mCLayout.setVisibility(TextUtils.isEmpty(StringUtil.getOption(questionBean.getOption(), 2)) ? View.GONE : View.VISIBLE);
                        } else {
                            mChoiceLayout.setVisibility(View.GONE);
                            mCompletionLayout.setVisibility(View.VISIBLE);
                            mCompletionEditLayout.setVisibility(View.VISIBLE);
                            mCompletionResultLayout.setVisibility(View.GONE);
                            mCompletionTopicText.setText(questionBean.getOption());
                            mCompletionContentText.setText("");
                            mCompletionEdittext.setText("");
                            mCompletionConfirmBtn.setOnClickListener(GameActivity.this::confirmCompletion);
                            // The keyboard is raised 10 * 1000 - 1500 = 8500 ms after the detail
                            // panel shows.
                            new Handler().postDelayed(() -> EnvironmentUtil.showKeyboard(mCompletionEdittext), 10 * 1000 - 1500);
                        }
                    } else {
                        mChoiceLayout.setVisibility(View.VISIBLE);
                        mCompletionLayout.setVisibility(View.GONE);
                    }
                    // Only duelists get this countdown. It starts 1500 ms after the detail panel
                    // shows and ticks every 300 ms, showing whole seconds by integer division, so
                    // 9700 ms left reads 9s.
                    if (canAnswer) {
                        new Handler().postDelayed(() -> new CountDownTimer(callback.getDo_answer_time() * 1000, 300) {

                            @Override
                            public void onTick(long time) {
                                mAnswerTimer.setText(String.format("%ds", time / 1000));
                            }

                            @Override
                            public void onFinish() {
                                mAnswerTimer.setText("");
                            }
                        }.start(), 1500);
                    }
                }
            });
        } else {
            // Only seated users see the grab button; viewers, at index 0, cannot grab.
            if (currentIndex > 0) {
                mQuickAnswer.setVisibility(View.VISIBLE);
            }
            // In an open round the question shows to everyone, but the fill-in edit box stays
            // hidden until a grab opens it for the winner.
            if (questionBean.getType() == 1) {
                mChoiceLayout.setVisibility(View.VISIBLE);
                mCompletionLayout.setVisibility(View.GONE);
                mDetailAText.setText(StringUtil.getOption(questionBean.getOption(), 0));
                mDetailBText.setText(StringUtil.getOption(questionBean.getOption(), 1));
                mDetailCText.setText(StringUtil.getOption(questionBean.getOption(), 2));
                mDetailDText.setText(StringUtil.getOption(questionBean.getOption(), 3));
                mCLayout.setVisibility(TextUtils.isEmpty(StringUtil.getOption(questionBean.getOption(), 2)) ? View.GONE : View.VISIBLE);
                mDLayout.setVisibility(TextUtils.isEmpty(StringUtil.getOption(questionBean.getOption(), 3)) ? View.GONE : View.VISIBLE);
            } else if (questionBean.getType() == 2) {
                mChoiceLayout.setVisibility(View.GONE);
                mCompletionLayout.setVisibility(View.VISIBLE);
                mCompletionEditLayout.setVisibility(View.GONE);
                mCompletionResultLayout.setVisibility(View.GONE);
                mCompletionTopicText.setText(questionBean.getOption());
                mCompletionContentText.setText("");
                mCompletionEdittext.setText("");
            }
            GameActivity activity = this;
            // Tapping sends the grab request. The listener is replaced in every open round.
            mQuickAnswer.setOnClickListener((view) -> {
                activity.webSocket.send(activity.command.quickAnswer());
            });
            // Nobody may answer until a quick_answer grab gives `canAnswer` to the grabber.
            canAnswer = false;
            // Resets the option tiles to clickable and uncoloured for the new question.
            initAnswerState();
            // The full time shows at once, and the countdown takes over 1500 ms later.
            mAnswerTimer.setText(String.format("%ds", callback.getDo_answer_time()));
            new Handler().postDelayed(() -> new CountDownTimer(callback.getDo_answer_time() * 1000, 300) {

                @Override
                public void onTick(long time) {
                    mAnswerTimer.setText(String.format("%ds", time / 1000));
                }

                @Override
                public void onFinish() {
                    mAnswerTimer.setText("");
                }
            }.start(), 1500);
        }
    }

    /**
     * Makes the view visible and spins it without end at one turn per second. The animator is not
     * kept, so only hiding the view removes the spin from sight.
     */
    private void rotate(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        rotation.setDuration(1000);
        rotation.setRepeatCount(-1);
        rotation.start();
    }

    /**
     * Sends the option number 1 to 4 once. After a send, the clicked tile turns green and all four
     * tiles stop taking clicks until initAnswerState. Clicks while canAnswer is false are ignored.
     */
    @OnClick({R.id.a_layout, R.id.b_layout, R.id.c_layout, R.id.d_layout})
    public void onAnswerClicked(View view) {
        if (canAnswer) {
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
     * Undoes what onAnswerClicked and refreshRoundResult set: the tiles become clickable and
     * transparent, and the result icons and answerer rings are hidden.
     */
    final void initAnswerState() {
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
        mAHeadbg.setVisibility(View.GONE);
        mBHeadbg.setVisibility(View.GONE);
        mCHeadbg.setVisibility(View.GONE);
        mDHeadbg.setVisibility(View.GONE);
    }

    /**
     * Shows all 16 tiles, then hides each category already chosen and places its icon in the
     * chooser's slot. Red pick i goes to rc1 to rc3 and blue pick i to rc4 to rc6. Each list is
     * read at indexes 0 to 2, and an empty string there means not chosen yet.
     */
    final void refreshCategory(ChooseCategoryCallback callback) {
        List<String> redC = callback.getRed_category();
        List<String> blueC = callback.getBlue_category();
        Collection<FrameLayout> values = categoryLayouts.values();
        for (FrameLayout value : values) {
            value.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < 3; i++) {
            if (!TextUtils.isEmpty(redC.get(i))) {
                // The position found in CATEGORY is both the categoryLayouts key and the
                // CATEGORY_RES index. For example, a name at CATEGORY[5] hides tile c5 and shows
                // CATEGORY_RES[5].
                int index = getIndex(Constant.CATEGORY, redC.get(i));
                categoryLayouts.get(index).setVisibility(View.GONE);
                switch (i) {
                    case 0:
                        mRc1Img.setImageResource(Constant.CATEGORY_RES[index]);
                        mRc1Img.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mRc2Img.setImageResource(Constant.CATEGORY_RES[index]);
                        mRc2Img.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mRc3Img.setImageResource(Constant.CATEGORY_RES[index]);
                        mRc3Img.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
            if (!TextUtils.isEmpty(blueC.get(i))) {
                int index = getIndex(Constant.CATEGORY, blueC.get(i));
                categoryLayouts.get(index).setVisibility(View.GONE);
                switch (i) {
                    case 0:
                        mRc4Img.setImageResource(Constant.CATEGORY_RES[index]);
                        mRc4Img.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mRc5Img.setImageResource(Constant.CATEGORY_RES[index]);
                        mRc5Img.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mRc6Img.setImageResource(Constant.CATEGORY_RES[index]);
                        mRc6Img.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Linear search by equals. It returns the first matching position, or logs and returns -1 when
     * nothing matches. s must not be null.
     */
    private int getIndex(String[] categories, String s) {
        for (int i = 0; i < categories.length; i++) {
            if (s.equals(categories[i])) {
                return i;
            }
        }
        LogUtil.e("zhou", "查找字符串报错。sb");
        return -1;
    }

    /**
     * 刷新房间人员列表
     */
    final void refreshRoom(RoomInfo roomInfo) {
        // Null input is ignored, and the screen keeps its current state.
        if (roomInfo == null) {
            return;
        }
        // Rebuilds the room from scratch: viewer strip, seats, player map, owner badge, this
        // user's seat, ready state, voice room and start button.
        userList = roomInfo.getUser_list();
        // A missing viewer list becomes an empty one, so the size checks below work.
        viewerList = roomInfo.getViewer_list() != null ? roomInfo.getViewer_list() : new ArrayList<>();
        // Up to four viewer avatars are shown. With more than four, the first four show plus the
        // more button; with none, all four slots are hidden.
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
                case 1:
                    mHeadLayout1.setVisibility(View.VISIBLE);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(0).getIcon_big()), mHead1);
                    break;
                case 2:
                    mHeadLayout1.setVisibility(View.VISIBLE);
                    mHeadLayout2.setVisibility(View.VISIBLE);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(0).getIcon_big()), mHead1);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(1).getIcon_big()), mHead2);
                    break;
                case 3:
                    mHeadLayout1.setVisibility(View.VISIBLE);
                    mHeadLayout2.setVisibility(View.VISIBLE);
                    mHeadLayout3.setVisibility(View.VISIBLE);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(0).getIcon_big()), mHead1);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(1).getIcon_big()), mHead2);
                    FrescoUtil.loadImage(StringUtil.getResourceUrl(viewerList.get(2).getIcon_big()), mHead3);
                    break;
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
            }
        }
        GameActivity activity = this;
        // Each listener indexes viewerList at tap time. A slot hidden above receives no taps.
        mHeadLayout1.setOnClickListener(view -> {
            activity.showUserInfoCard(viewerList.get(0).getUser_id());
        });
        mHeadLayout2.setOnClickListener(view -> {
            activity.showUserInfoCard(viewerList.get(1).getUser_id());
        });
        mHeadLayout3.setOnClickListener(view -> {
            activity.showUserInfoCard(viewerList.get(2).getUser_id());
        });
        mHeadLayout4.setOnClickListener(view -> {
            activity.showUserInfoCard(viewerList.get(3).getUser_id());
        });
        // All six seats reset to placeholders with user id 0 before players are placed, so a seat
        // its player has left shows as empty.
        allSeats[0] = new RoomInfo.UserListBean(0);
        allSeats[1] = new RoomInfo.UserListBean(0);
        allSeats[2] = new RoomInfo.UserListBean(0);
        allSeats[3] = new RoomInfo.UserListBean(0);
        allSeats[4] = new RoomInfo.UserListBean(0);
        allSeats[5] = new RoomInfo.UserListBean(0);
        // Reset so that a user who left their seat becomes a viewer (0) unless found among the
        // players below.
        currentIndex = 0;
        allReady = true;
        if (userList.size() == 0) {
            finish();
        }
        // Rebuilt from the current players only. Quick-answer dialogs look up
        // senders here.
        mPlayerMap.clear();
        for (RoomInfo.UserListBean bean : userList) {
            mPlayerMap.put(bean.getUser_id(), bean);
            // Only the first avatar seen for a user is stored.
            if (TextUtils.isEmpty(mHeadUrlMap.get(bean.getUser_id()))) {
                mHeadUrlMap.put(bean.getUser_id(), bean.getIcon_big());
            }
            // isOwner is true when the owner's id is this user's. The owner badge moves to the
            // owner's seat by setting its left margin to that avatar's x; an unknown index uses
            // red1.
            if (bean.isIs_owner()) {
                isOwner = bean.getUser_id() == user.getUser_id();
                RelativeLayout.LayoutParams params;
                SimpleDraweeView view;
                switch (bean.getRoom_index()) {
                    case 1:
                        view = mRed1;
                        break;
                    case 2:
                        view = mRed2;
                        break;
                    case 3:
                        view = mRed3;
                        break;
                    case 4:
                        view = mBlue1;
                        break;
                    case 5:
                        view = mBlue2;
                        break;
                    case 6:
                        view = mBlue3;
                        break;
                    default:
                        view = mRed1;
                        break;
                }
                int[] location = DimensionUtil.getLocation(view);
                params = new RelativeLayout.LayoutParams(mRoomOwner.getLayoutParams());
                params.setMargins(location[0], 0, 0, 0);
                mRoomOwner.setLayoutParams(params);
            }
            if (bean.getUser_id() == user.getUser_id()) {
                currentIndex = bean.getRoom_index();
            }
            // A room_index of 1 to 6 fills slot room_index minus 1.
            allSeats[bean.getRoom_index() - 1] = bean;
            if (!bean.isIs_ready()) {
                allReady = false;
            }
        }
        for (RoomInfo.UserListBean bean : viewerList) {
            if (TextUtils.isEmpty(mHeadUrlMap.get(bean.getUser_id()))) {
                mHeadUrlMap.put(bean.getUser_id(), bean.getIcon_big());
            }
        }
        setUsersImage(allSeats[0], mRed1);
        setUsersImage(allSeats[1], mRed2);
        setUsersImage(allSeats[2], mRed3);
        setUsersImage(allSeats[3], mBlue1);
        setUsersImage(allSeats[4], mBlue2);
        setUsersImage(allSeats[5], mBlue3);
        // A viewer loses the voice and gift buttons, returns to text input and leaves any voice
        // room. A seated user joins or keeps the voice room of their team.
        if (currentIndex == 0) {
            mInputModeBtn.setVisibility(View.GONE);
            mGiftBtn.setVisibility(View.GONE);
            mInputModeBtn.setImageResource(R.drawable.teamup_btn_voiceoff);
            mInputBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black_radius20));
            mInputBtn.setText("说点什么勾搭一下吧");
            inputMode = 0;
            exitAudioRoom();
        } else {
            mInputModeBtn.setVisibility(View.VISIBLE);
            mGiftBtn.setVisibility(View.VISIBLE);
            enterAudioRoom();
        }
        if (isOwner) {
            // Start is active only when all six seats are filled and every player is ready.
            // Otherwise the owner sees the inactive image, and taps do nothing.
            mStartGameBtn.setImageResource((userList.size() == 6 && allReady) ? R.drawable.teamup_btn_start : R.drawable.teamup_btn_start_p);
            canStart = userList.size() == 6 && allReady;
        } else {
            mStartGameBtn.setImageResource(R.drawable.teamup_bbline);
            canStart = false;
        }
    }

    /**
     * Placeholder seats, with user id 0, show the empty-seat image. Players show their avatar at
     * full opacity when ready and half opacity when not. The parameter shadows the user field.
     */
    private void setUsersImage(RoomInfo.UserListBean user, SimpleDraweeView view) {
        if (user.getUser_id() == 0) {
            FrescoUtil.loadResPic(view, R.drawable.teamup_bg_emptyanswers);
        } else {
            FrescoUtil.loadImage(StringUtil.getResourceUrl(user.getIcon_big()), view);
            view.setAlpha(user.isIs_ready() ? 1.0f : 0.5f);
        }
    }

    @OnClick(R.id.start_game_btn)
    public void onStartGameClicked() {
        // Sends the start frame only when refreshRoom set canStart.
        if (canStart) {
            webSocket.send(command.startGame());
        }
    }

    @OnClick(R.id.setting_btn)
    public void onMSettingBtnClicked() {
        // Routes to the back handler, so this button shows the same leave prompt as the back key.
        onBackPressed();
    }

    @OnClick(R.id.share_btn)
    public void onMShareBtnClicked() {
        // Shares a WeChat mini program card with the app logo as its thumbnail. Success and cancel
        // show toasts; start and error do nothing.
        UMMin min = new UMMin("http://www.share-page.example/");
        min.setThumb(new UMImage(this, R.mipmap.logo));
        min.setTitle("小程序分享");
        min.setDescription("如果暴力不是为了杀戮，那将变得毫无意义");
        min.setPath("pages/roomMatch");
        min.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(this)
                .withMedia(min)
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
    }

    @OnClick(R.id.input_mode_btn)
    public void onMInputModeBtnClicked() {
        // Changes only the button look and inputMode. The input button's listeners read inputMode
        // when each event arrives.
        if (inputMode == 0) {//切换为语音
            mInputModeBtn.setImageResource(R.drawable.teamup_btn_entering);
            mInputBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.teamup_btn_voice));
            mInputBtn.setText("");
            inputMode = 1;
        } else {//切换为文字
            mInputModeBtn.setImageResource(R.drawable.teamup_btn_voiceoff);
            mInputBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black_radius20));
            mInputBtn.setText("说点什么勾搭一下吧");
            inputMode = 0;
        }
    }

    /**
     * Only asks the server to send the gift. The animation runs when the send_gift event comes
     * back, for the sender too.
     */
    @OnClick(R.id.gift_btn)
    public void onMGiftBtnClicked() {
        GameActivity activity = this;
        // The dialog gets the seated players. The chosen gift id, receiver id and count go into
        // one sendGift frame.
        GameGiftDialog.showDialog(this, user, userList, true, 0).setListener(bean -> {
            activity.webSocket.send(activity.command.sendGift(bean.getGift_id(), String.valueOf(bean.getOther_id()), bean.getNum()));
        });
    }

    /**
     * Viewers (index 0) cannot pick. The picked icon goes into the slot that matches this user's
     * seat. Tile cN sends `CATEGORY[N]`, so index 0 of that array is never sent. The tile is
     * hidden locally before the server's choice_category confirms the pick.
     */
    @OnClick({R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5, R.id.c6, R.id.c7, R.id.c8, R.id.c9,
            R.id.c10, R.id.c11, R.id.c12, R.id.c13, R.id.c14, R.id.c15, R.id.c16})
    public void onCategoryClicked(View view) {
        if (currentIndex == 0) {
            return;
        }
        // The slot matches this user's seat; for example, seat 5 writes rc5.
        ImageView img = currentIndex == 1 ? mRc1Img :
                currentIndex == 2 ? mRc2Img :
                        currentIndex == 3 ? mRc3Img :
                                currentIndex == 4 ? mRc4Img :
                                        currentIndex == 5 ? mRc5Img :
                                                currentIndex == 6 ? mRc6Img : mRc1Img;
        switch (view.getId()) {
            case R.id.c1:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[1]));
                img.setImageResource(Constant.CATEGORY_RES[1]);
                break;
            case R.id.c2:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[2]));
                img.setImageResource(Constant.CATEGORY_RES[2]);
                break;
            case R.id.c3:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[3]));
                img.setImageResource(Constant.CATEGORY_RES[3]);
                break;
            case R.id.c4:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[4]));
                img.setImageResource(Constant.CATEGORY_RES[4]);
                break;
            case R.id.c5:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[5]));
                img.setImageResource(Constant.CATEGORY_RES[5]);
                break;
            case R.id.c6:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[6]));
                img.setImageResource(Constant.CATEGORY_RES[6]);
                break;
            case R.id.c7:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[7]));
                img.setImageResource(Constant.CATEGORY_RES[7]);
                break;
            case R.id.c8:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[8]));
                img.setImageResource(Constant.CATEGORY_RES[8]);
                break;
            case R.id.c9:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[9]));
                img.setImageResource(Constant.CATEGORY_RES[9]);
                break;
            case R.id.c10:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[10]));
                img.setImageResource(Constant.CATEGORY_RES[10]);
                break;
            case R.id.c11:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[11]));
                img.setImageResource(Constant.CATEGORY_RES[11]);
                break;
            case R.id.c12:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[12]));
                img.setImageResource(Constant.CATEGORY_RES[12]);
                break;
            case R.id.c13:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[13]));
                img.setImageResource(Constant.CATEGORY_RES[13]);
                break;
            case R.id.c14:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[14]));
                img.setImageResource(Constant.CATEGORY_RES[14]);
                break;
            case R.id.c15:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[15]));
                img.setImageResource(Constant.CATEGORY_RES[15]);
                break;
            case R.id.c16:
                webSocket.send(command.chooseCategory(Constant.CATEGORY[16]));
                img.setImageResource(Constant.CATEGORY_RES[16]);
                break;
            default:
                break;
        }
        view.setVisibility(View.GONE);
    }

    @OnClick({R.id.red1, R.id.red2, R.id.red3, R.id.blue1, R.id.blue2, R.id.blue3})
    public void onSeatClicked(View view) {
        // Maps avatar ids to seat numbers 1 to 6, red 1 to 3 and blue 4 to 6, and passes them to
        // clickSeat.
        switch (view.getId()) {
            case R.id.red1:
            case R.id.iv_red_head1:
                clickSeat(1);
                break;
            case R.id.red2:
            case R.id.iv_red_head2:
                clickSeat(2);
                break;
            case R.id.red3:
            case R.id.iv_red_head3:
                clickSeat(3);
                break;
            case R.id.blue1:
            case R.id.iv_blue_head1:
                clickSeat(4);
                break;
            case R.id.blue2:
            case R.id.iv_blue_head2:
                clickSeat(5);
                break;
            case R.id.blue3:
            case R.id.iv_blue_head3:
                clickSeat(6);
                break;
        }
    }

    private void clickSeat(int index) {
        // An empty seat asks the server to move this user there. An occupied seat goes to
        // leaveSeat, which either handles leaving this user's own seat or shows the other player's
        // card.
        if (allSeats[index - 1].getUser_id() == 0) {
            webSocket.send(command.moveIndex(index));
        } else {
            leaveSeat(allSeats[index - 1]);
        }
    }

    /**
     * 离开座位
     */
    private void leaveSeat(RoomInfo.UserListBean user) {
        // This user's own seat: leaving is refused during a game. Otherwise, after confirmation,
        // moveIndex(0) sends the user back to watching.
        if (user.getUser_id() == this.user.getUser_id()) {
            if (isGaming) {
                ToastUtil.showShortCenter(mContext, "游戏中请勿离开座位");
            } else {
                TipsDialog.showDialog(this,
                        "提示",
                        "是否离开座位？",
                        "取消",
                        "确认").setTipsOnClickListener(() -> webSocket.send(command.moveIndex(0)));
            }
        } else {
            showUserInfoCard(user.getUser_id());
        }
    }

    @OnClick(R.id.more_btn)
    public void onMMoreBtnClicked() {
    }

    /**
     * The rose and the chalk beside the answer bubbles send gift 1 (rose) or 2 (chalk) to this
     * round's red player (left) or blue player (right).
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        // For example, the right chalk button gives otherId = currentBlueID and giftId = 2. A
        // single gift is sent each time.
        long otherId = id == R.id.iv_gift_rose_left || id == R.id.iv_gift_chalkhead_left ? currentRedID : currentBlueID;
        int giftId = id == R.id.iv_gift_rose_left || id == R.id.iv_gift_rose_right ? 1 : 2;
        webSocket.send(command.sendGift(giftId, String.valueOf(otherId), 1));
    }

    @Override
    public void showMessage(TIMMessage message) {
        // Accepts only messages whose first element is text and whose sender is set. The sender
        // must be a numeric user id, because Long.parseLong throws otherwise.
        if (message == null || message.getElement(0).getType() != TIMElemType.Text || TextUtils.isEmpty(message.getSender())) {
            return;
        }
        ChatBean bean = new ChatBean(Long.parseLong(message.getSender()), ((TIMTextElem) message.getElement(0)).getText());
        chatList.add(bean);
        mChatAdapter.notifyDataSetChanged();
        // Scrolls so the new last row is in view.
        mChatRcv.smoothScrollToPosition(chatList.size() - 1);
    }

    @Override
    public void showMessage(List<TIMMessage> message) {

    }

    @Override
    public void sendText() {
    }

    final void sendTextMsg(String text) {
        TIMMessage timMessage = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        // A non-zero return from addElement means the element was not added; nothing is sent or
        // shown then.
        if (timMessage.addElement(elem) != 0) {
            LogUtil.e("TIM", "addElement failed");
            return;
        }
        if (presenter != null) {
            presenter.sendMessage(timMessage);
        }
        // The text shows locally at once, even when presenter is null and nothing is sent.
        ChatBean bean = new ChatBean(user.getUser_id(), text);
        chatList.add(bean);
        mChatAdapter.notifyDataSetChanged();
        mChatRcv.smoothScrollToPosition(chatList.size() - 1);
    }

    @Override
    public void clearAllMessage() {

    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {

    }

    @Override
    public void onSendMessageFail(int erroCode, String desc, TIMMessage message) {

    }

    final void exit() {
        // The owner sends leaveRoom and finishes at once.
        if (isOwner) {
            webSocket.send(command.leaveRoom());
            finish();
        } else {
            // Other users quit the chat group first and send leaveRoom from its callback, whether
            // it succeeds or fails. finish does not wait for the callback.
            TIMGroupManager.getInstance().quitGroup(roomId, new TIMCallBack() {

                @Override
                public void onSuccess() {
                    webSocket.send(command.leaveRoom());
                }

                @Override
                public void onError(int i, String s) {
                    webSocket.send(command.leaveRoom());
                }
            });
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With no fragment on the back stack, back never closes the screen directly. It asks
        // first, using a different message during a game, and the confirm button calls exit.
        // Otherwise it pops the fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            GameActivity activity = this;
            if (isGaming) {
                TipsDialog.showDialog(this,
                        "提示",
                        getString(R.string.exit_tips),
                        "乖乖游戏",
                        "离开房间").setTipsOnClickListener(() -> activity.exit());
            } else {
                TipsDialog.showDialog(this,
                        "提示",
                        "您将退出房间",
                        "乖乖游戏",
                        "离开房间").setTipsOnClickListener(() -> activity.exit());
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks chat messages as read when the screen leaves the foreground, if a presenter
        // exists.
        if (presenter != null) {
            presenter.readMessages();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops chat, leaves voice, detaches this activity from the voice client's delegates and
        // interrupts the gift worker.
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
        exitAudioRoom();
        zegoAudioRoom.setAudioRoomDelegate(null);
        zegoAudioRoom.setAudioPublisherDelegate(null);
        mExecutor.shutdownNow();
    }

    private void exitAudioRoom() {
        // Clears all three voice flags, so the next enterAudioRoom logs in again. Called before
        // every new login and whenever the user becomes a viewer.
        zegoAudioRoom.logoutRoom();
        audioRoomId = null;
        hasLogin = false;
        hasPublish = false;
    }

    /**
     * 登录房间
     */
    private void login(String roomId) {
        // audioRoomId is set before the asynchronous result, so enterAudioRoom does not repeat a
        // pending login. Both failure paths clear it again.
        audioRoomId = roomId;
        zegoAudioRoom.setUserStateUpdate(true);
        // Aux input is off. The mic is turned on only by push-to-talk in voice mode.
        zegoAudioRoom.enableAux(false);
        //关闭麦克风
        zegoAudioRoom.enableMic(false);
        //打开扬声器
        zegoAudioRoom.enableSpeaker(true);
        // loginRoom returns false when the request cannot start. Otherwise the callback later
        // reports errorCode, where 0 means success.
        if (!zegoAudioRoom.loginRoom(roomId, errorCode -> {
            if (errorCode == 0) {
                hasLogin = true;
                zegoUserState.userID = String.valueOf(user.getUser_id());
                zegoUserState.userName = user.getName();
            } else {
                audioRoomId = null;
                LogUtil.e(String.format("Login Error: %d", errorCode));
            }
        })) {
            audioRoomId = null;
            LogUtil.e("登录失败");
        }
    }

    private void setupCallbacks() {
        // Most voice room callbacks are empty. Only the online count update is logged.
        zegoAudioRoom.setAudioRoomDelegate(new ZegoAudioRoomDelegate() {
            @Override
            public void onDisconnect(int i, String s) {

            }

            @Override
            public void onKickOut(int i, String s) {

            }

            @Override
            public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {

            }

            @Override
            public void onRecvConversationMessage(String s, String s1, ZegoConversationMessage zegoConversationMessage) {

            }

            @Override
            public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

            }

            @Override
            public void onRecvRoomMessage(String s, ZegoRoomMessage[] zegoRoomMessages) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoAudioStream[] zegoAudioStreams, String s) {

            }

            @Override
            public void onStreamUpdate(ZegoAudioStreamType zegoAudioStreamType, ZegoAudioStream zegoAudioStream) {

            }

            @Override
            public void onUpdateOnlineCount(String roomID, int count) {
                // 房间在线人数更新回调
                LogUtil.d("online count: %d", String.valueOf(count));
            }

            @Override
            public void onUserUpdate(ZegoUserState[] zegoUserStates, int i) {

            }
        });
        zegoAudioRoom.setAudioPublisherDelegate(new ZegoAudioLivePublisherDelegate() {
            @Override
            public ZegoAuxData onAuxCallback(int i) {
                return null;
            }

            @Override
            public void onPublishQualityUpdate(String streamID, ZegoStreamQuality quality) {

            }

            @Override
            public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
                // 推流状态更新回调
                new ZegoAudioStream(streamID, String.valueOf(user.getUser_id()), user.getName());
                // A state code of 0 marks publishing as done through hasPublish; any other code is
                // only logged.
                if (stateCode == 0) {
                    hasPublish = true;
                    LogUtil.e("推流成功");
                } else {
                    LogUtil.e("推流失败:" + stateCode);
                }
            }
        });
    }

    /**
     * Observers of the game's socket events.
     */
    static class GameObserver {

        /**
         * Observes the end of an answer round; RoundAnswerTimer writes its countdown to this
         * activity.
         */
        static class EndAnswerObserver {
            /**
             * The activity this observer writes to, held for the observer's whole lifetime.
             */
            final GameActivity gameActivity;

            EndAnswerObserver(GameActivity gameActivity) {
                this.gameActivity = gameActivity;
            }
        }
    }
}
