/*
 * Runs the game screen around one game socket connection. onCreate gathers the seat views into
 * arrays indexed by seat minus one and starts a worker that drains homeQueue. handleIntent then
 * picks the first step, and leaveRoom, getRoomId, enterGameRoom and resetSocket move between hall,
 * matching and rooms, each reconnecting through connect. The final methods that draw rooms,
 * questions and results share the seats array, mPlayerMap, currentMode and currentIndex, so
 * fillRoom has to run before seat views are drawn. Delayed posts on homeHandler compare
 * currentQuestion to their own question and do nothing once it has been replaced.
 */
package com.symevik.shutiao.activity;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.common.AppManager;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.common.BaseGameActivity;
import com.symevik.shutiao.dialog.GameGiftDialog;
import com.symevik.shutiao.dialog.GameMessageDialog;
import com.symevik.shutiao.dialog.GuideSlideDialog;
import com.symevik.shutiao.dialog.InviteFriendDialog;
import com.symevik.shutiao.dialog.PersonalInformationDialog;
import com.symevik.shutiao.dialog.QuickAnswerDialog;
import com.symevik.shutiao.dialog.QuickManDialog;
import com.symevik.shutiao.dialog.ReceiveInviteDialog;
import com.symevik.shutiao.dialog.SearchRoomDialog;
import com.symevik.shutiao.dialog.ShareDialog;
import com.symevik.shutiao.dialog.SoloGameResultDialog;
import com.symevik.shutiao.dialog.TipsCharmDialog;
import com.symevik.shutiao.dialog.TipsDialog;
import com.symevik.shutiao.dialog.UserInfoDialog;
import com.symevik.shutiao.fragment.ChatFragment;
import com.symevik.shutiao.fragment.MessageFragment;
import com.symevik.shutiao.model.ChatBean;
import com.symevik.shutiao.model.CheckContent;
import com.symevik.shutiao.model.EditorHolder;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.model.GameInfo;
import com.symevik.shutiao.model.HotRoomBean;
import com.symevik.shutiao.model.MatchInfo;
import com.symevik.shutiao.model.MessageChatBean;
import com.symevik.shutiao.model.NoticeBeanType2;
import com.symevik.shutiao.model.NoticeBeanType5;
import com.symevik.shutiao.model.PushBean;
import com.symevik.shutiao.model.QuickAnswerCallback;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.model.SearchRoomInfo;
import com.symevik.shutiao.model.SendGiftCallback;
import com.symevik.shutiao.model.ShowQuestionCallback;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.model.UserSign;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.service.CommonSocket;
import com.symevik.shutiao.service.MediaPlayerManager;
import com.symevik.shutiao.service.MediaPlayerUtil;
import com.symevik.shutiao.service.SoundPlayManager;
import com.symevik.shutiao.service.ZegoAudioManager;
import com.symevik.shutiao.tim.ChatPresenter;
import com.symevik.shutiao.tim.ChatView;
import com.symevik.shutiao.tim.IMManager;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SDCardUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.SocketCommand;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.symevik.shutiao.util.VibratorUtil;
import com.symevik.shutiao.widget.AnswerTipsView;
import com.symevik.shutiao.widget.BitmapScrollPicker;
import com.symevik.shutiao.widget.BottomAtmosphereView;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.symevik.shutiao.widget.CompletionQuestionView;
import com.symevik.shutiao.widget.MediaQuestionView;
import com.symevik.shutiao.widget.MusicQuestionView;
import com.symevik.shutiao.widget.OpeningQuestionView;
import com.symevik.shutiao.widget.ScoreTipsView;
import com.symevik.shutiao.widget.SlideGuetureListener;
import com.symevik.shutiao.widget.TopAtmosphereView;
import com.symevik.shutiao.widget.UnsupportedView;
import com.symevik.shutiao.widget.VideoQuestionView;
import com.symevik.shutiao.widget.VoiceQuestionView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.utils.FileUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main game screen. It shows the hall (a hot room to watch, or the empty-room state with the
 * play buttons), matching, friend rooms and the rounds of a game. The game socket drives it through
 * HomeGameActivity$1, by currentMode: 1 team room, 2 a friend room waiting for its creator to start,
 * 3 solo room, anything else the hall or matching. currentIndex is the user's seat: 0 watching, 1-3
 * red, 4-6 blue (solo rooms number their six seats the same way). The view fields are set by the
 * checked-in HomeGameActivity_ViewBinding.
 */
public class HomeGameActivity extends BaseGameActivity implements ChatView, ReceiveInviteDialog.ReceiveInvite {
    /**
     * Main-thread handler of the screen, also used by its socket listener.
     */
    public static Handler homeHandler;
    /**
     * What the next leave_room leads to: 1 solo match, 2 team match, 3 a new friend room, 4 the next
     * hot room; anything else nothing.
     */
    static int CLEAR_MODE;
    /**
     * Read by the sound managers, which stay quiet while the screen is paused.
     */
    public static boolean isOnPause;
    /**
     * Indexed by rank: 0 gold, 1 silver, 2 bronze. initCrown walks this array, so its length caps
     * the crowns shown at three.
     */
    private static final int[] CROWNS = {R.drawable.js_huangguan_jin, R.drawable.js_huangguan_yin, R.drawable.js_huangguan_tong};

    /**
     * Seat views come in two sets of six, the solo ones numbered 1-6 and the team ones red 1-3
     * then blue 1-3; onCreate gathers each kind into an array indexed by seat minus one.
     */
    ImageView mSettingBtn, mShareBtn, mStartGameAnim, mInputModeBtn, mAudioBtn, mGiftBtn, mStartCountdown,
            mBackBtn, iv_media_type, mIvVoiceCorrect, mAnswerBtn, ivHeadBg1, ivMic1, ivResult1, ivAnswering1,
            ivHeadBg2, ivMic2, ivResult2, ivAnswering2, ivHeadBg3, ivMic3, ivResult3, ivAnswering3, ivHeadBg4,
            ivMic4, ivResult4, ivAnswering4, ivHeadBg5, ivMic5, ivResult5, ivAnswering5, ivHeadBg6, ivMic6,
            ivResult6, ivAnswering6, mMsgPoint, mTaskPoint, mIconRank, mIconCreateRoom, mBtnSinglePlay,
            mBtnTeamPlay, mMatchGroupVS, iv_like_tips, ivRedHeadBg1, ivRedMic1, ivRedResult1, ivRedAnswering1,
            ivRedHeadBg2, ivRedMic2, ivRedResult2, ivRedAnswering2, ivRedHeadBg3, ivRedMic3, ivRedResult3,
            ivRedAnswering3, ivBlueHeadBg1, ivBlueMic1, ivBlueResult1, ivBlueAnswering1, ivBlueHeadBg2,
            ivBlueMic2, ivBlueResult2, ivBlueAnswering2, ivBlueHeadBg3, ivBlueMic3, ivBlueResult3,
            ivBlueAnswering3, mInviteFriend, ivGiftRoseLeft, ivGiftChalkheadLeft, ivGiftRoseRight,
            ivGiftChalkheadRight, mVsAnim, iv_choice_tag1, iv_choice_tag2, iv_completion_tag1,
            iv_completion_tag2, iv_crown1, iv_crown2, iv_crown3, iv_crown4, iv_crown5, iv_crown6,
            iv_bg_countdown, iv_user_tag_1, iv_user_tag_2, iv_user_tag_3, iv_user_tag_4, iv_user_tag_5,
            iv_user_tag_6, iv_user_red_head_tag1, iv_user_red_head_tag2, iv_user_red_head_tag3,
            iv_user_blue_head_tag1, iv_user_blue_head_tag2, iv_user_blue_head_tag3, iv_tag_right, iv_tag_left,
            partake_btn, iv_like, iv_like_move;
    /**
     * tvScore1-6 hold the solo totals, and initCrown parses them back as integers, so they must
     * keep plain whole numbers.
     */
    TextView mRoomId, mRoomType, mDetailCategoryText, mDetailRoundText, mDetailTopicText, mVoiceText,
            tvCountDown, tvScore1, tvScore2, tvScore3, tvScore4, tvScore5, tvScore6, tv_gift_text, mTvName,
            mMyName, mName2, mName3, mName4, mName5, mName6, mMatchTipsTv, mMatchTitleTv, tvRedScore1,
            tvRedScore2, tvRedScore3, tvBlueScore1, tvBlueScore2, tvBlueScore3, mRedPointText, mBluePointText,
            tvGiftTextLeft, tvGiftTextRight, mPreviewRoundTitle, mPreviewLineupText, user_answer_text_left,
            user_answer_text_right;
    RecyclerView mChatRcv, rv_viewer;
    LinearLayout mStartGameLayout, mVoiceEntering, mVoiceStateLayout, ll_single_bottom, llRedTeam, llBlueTeam,
            mLlViewerText, ll_bgkaifang, like_left_layout;
    FrameLayout mRoundDetailLayout, mBlackBoardLayout, mGameLayout, mMatchLayout, mGamingLayout, mVoiceBg,
            mContent, mRoot, loadingLayout, mLayoutHead, mIconMessage, mIconTask, mTopMenuLayout,
            mOtherLayout, mLayoutEmptyRoom, userGiftLayoutLeft, userGiftLayoutRight, mRoundPreviewLayout,
            mPreviewRedLayout, mPreviewBlueLayout, viewer_choice_answering_layout, viewer_choice_user_bg1,
            viewer_choice_user_bg2, viewer_answering_layout, viewer_answering_user_bg1,
            viewer_answering_user_bg2, user_answer_layout_left, user_answer_layout_right, fl_like_layout;
    SVGAImageView mGiftView, mQuickAnswer, svga_home_bg_bb, svga_open_level, svga_loading, mSvgaMatching,
            mSvgaMatchSuccess, svga_group_mic1, svga_group_mic2, svga_group_mic3, svga_group_mic4,
            svga_group_mic5, svga_group_mic6, svga_single_mic1, svga_single_mic2, svga_single_mic3,
            svga_single_mic4, svga_single_mic5, svga_single_mic6;
    View svga_home_bg_bb2, mTitleLayout;
    ChoiceQuestionView choice_question_view;
    CompletionQuestionView complete_question_view;
    VoiceQuestionView voice_question_view;
    MusicQuestionView music_question_view;
    VideoQuestionView video_question_view;
    UnsupportedView unsupported_view;
    /**
     * The six solo and six team heads are matched by reference in onSeatClicked, so a seat is
     * found by which of these objects was clicked.
     */
    SimpleDraweeView ivHead1, ivHead2, ivHead3, ivHead4, ivHead5, ivHead6, mImageHead, mMyHead, ivRedHead1,
            ivRedHead2, ivRedHead3, ivBlueHead1, ivBlueHead2, ivBlueHead3, mPreviewRedIcon, mPreviewBlueIcon,
            viewer_choice_user_head1, viewer_choice_user_head2, viewer_answering_user1,
            viewer_answering_user2, user_answer_head_left, user_answer_head_right, like_left_image;
    RelativeLayout rrHeadLayout1, rrHeadLayout2, rrHeadLayout3, rrHeadLayout4, rrHeadLayout5, rrHeadLayout6,
            rl_group_bottom, mTopFuncLayout, rrRedHeadLayout1, rrRedHeadLayout2, rrRedHeadLayout3,
            rrBlueHeadLayout1, rrBlueHeadLayout2, rrBlueHeadLayout3;
    OpeningQuestionView opening_question_view;
    BitmapScrollPicker mScrollHead2, mScrollHead3, mScrollHead4, mScrollHead5, mScrollHead6;
    AnswerTipsView answer_tips_view;
    ScoreTipsView left_score_tips, right_score_tips;
    TopAtmosphereView top_atmosphere_view;
    BottomAtmosphereView bottom_atmosphere_view;
    MediaQuestionView media_question_view;

    User user;
    SocketCommand command;
    WebSocket webSocket;
    WebSocketListener webSocketListener;
    /**
     * An empty string means not in a room; leaveRoom, leaveCurrentRoom, initOwner, nextRoom and
     * playUsersStream all test it with TextUtils.isEmpty, and quitRoom resets it to empty.
     */
    String roomId = "";
    /**
     * currentType is the question type that resetRound takes from each question: 1 and 7 choice (7
     * true/false), 2 and 8 fill-in, 3, 4 and 9 the voice view, 10 music, 11 video, 12 the open
     * vote, 13-15 the media view. quickAnswerId holds the seat of the last quick-answer winner.
     */
    int currentMode, currentIndex, currentType, quickAnswerId, viewerAudioTeam, beginTime, keepTime, likeNumCount, voteNumCount;
    /**
     * User id that won the current quick answer, 0 when none; likes are sent to this id and
     * refused when it is the user's own.
     */
    long quick_id;
    /**
     * canAnswer opens input for this user in the current round, isGaming blocks seat moves and
     * fling scrolling, and isCreateRoom keeps a created friend room after its results.
     */
    boolean canScroll, canAnswer, isViewer, isGaming, isCreateRoom, isUserOperation, isLastQuestion,
            nobadyAnswerLastQuestion, nobodyQuickAnswer, isStartAudio, isDisconnect, audioOpen, isClickedLike,
            isShowLikeTips, canClickLike;
    /**
     * showQuestionCallback is the question last received; currentQuestion is the one whose views
     * are on screen and is the token that every delayed post compares against.
     */
    ShowQuestionCallback showQuestionCallback, currentQuestion;
    CountDownTimer countDownTimer;
    AnimatorSet animSet;
    SVGAParser svgaParser;
    /**
     * Notices for the atmosphere banners and gifts to animate, drained by queueWorker.
     */
    final LinkedBlockingQueue<Object> homeQueue = new LinkedBlockingQueue<>();
    /**
     * Seated players by user id, rebuilt by each fillRoom; gift and like targets not found here
     * are treated as no longer playing.
     */
    final Map<Long, RoomInfo.UserListBean> mPlayerMap = new HashMap<>();
    /**
     * Head URLs by user id, filled from match info, seats and viewers and never cleared in this
     * class, so heads stay known after a user leaves.
     */
    final Map<Long, String> mHeadUrlMap = new HashMap<>();
    /**
     * Refilled in place by fillRoom so mViewerAdapter keeps working on the same list object.
     */
    final List<RoomInfo.UserListBean> viewerList = new ArrayList<>();
    RecyclerView.Adapter mViewerAdapter;
    /**
     * Hot rooms already shown, sent with the next lookup so that another room comes up.
     */
    final List<String> historyRoom = new ArrayList<>();

    /**
     * Players of the last room_info. The same object is handed to ZegoAudioManager.userList and to
     * the gift dialog, so it is cleared and refilled rather than replaced.
     */
    private final ArrayList<RoomInfo.UserListBean> userList = new ArrayList<>();
    /**
     * Seat i + 1; user id 0 for an empty seat.
     */
    private final RoomInfo.UserListBean[] seats = new RoomInfo.UserListBean[6];
    /**
     * Its first row is the fixed tip added in onCreate; addChat appends and scrolls to the end.
     */
    private final List<ChatBean> chatList = new ArrayList<>();
    /**
     * Friend state of other users by id, as friend_list_is answers it: 1 is a friend.
     */
    private final Map<Long, Integer> friendState = new HashMap<>();
    private CommonAdapter<ChatBean> mChatAdapter;
    private ChatPresenter presenter;
    /**
     * IM group of the current room, set by joinTIMRoom and left and cleared by quitRoom.
     */
    private String groupId;
    /**
     * isOwner comes from the user's own entry in room_info; inAudioRoom tells quitRoom whether a
     * voice logout is due.
     */
    private boolean isSingleMatch, isMatching, isOwner, hasAnswered, inAudioRoom;
    /**
     * Time of the first Back press of a possible exit, for the 2 s double-press window.
     */
    private long lastBackTime;
    private Thread queueWorker;
    private GestureDetector gestureDetector;
    private SimpleDraweeView[] singleHeads, groupHeads;
    private ImageView[] singleResults, groupResults, singleBgs, groupBgs, singleAnswering, groupAnswering, singleTags,
            groupTags, crowns;
    private TextView[] singleScores, groupScores, matchNames;
    private RelativeLayout[] groupLayouts;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_home_game;
    }

    @Override
    protected boolean receiveInvite() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields first; every array built below would otherwise hold nulls.
        ButterKnife.bind(this);
        // Static so the socket listener can post to it; each creation replaces it, and onDestroy
        // removes every pending post on it.
        homeHandler = new Handler();
        svgaParser = new SVGAParser(this);
        // Made once and handed to the shared socket by every connect call.
        webSocketListener = new HomeGameActivity$1(this);
        // Index i is seat i + 1. The team arrays put red 1-3 at 0-2 and blue 1-3 at 3-5, matching
        // seat numbers 1-3 red and 4-6 blue.
        singleHeads = new SimpleDraweeView[]{ivHead1, ivHead2, ivHead3, ivHead4, ivHead5, ivHead6};
        groupHeads = new SimpleDraweeView[]{ivRedHead1, ivRedHead2, ivRedHead3, ivBlueHead1, ivBlueHead2, ivBlueHead3};
        singleResults = new ImageView[]{ivResult1, ivResult2, ivResult3, ivResult4, ivResult5, ivResult6};
        groupResults = new ImageView[]{ivRedResult1, ivRedResult2, ivRedResult3, ivBlueResult1, ivBlueResult2, ivBlueResult3};
        singleBgs = new ImageView[]{ivHeadBg1, ivHeadBg2, ivHeadBg3, ivHeadBg4, ivHeadBg5, ivHeadBg6};
        groupBgs = new ImageView[]{ivRedHeadBg1, ivRedHeadBg2, ivRedHeadBg3, ivBlueHeadBg1, ivBlueHeadBg2, ivBlueHeadBg3};
        singleAnswering = new ImageView[]{ivAnswering1, ivAnswering2, ivAnswering3, ivAnswering4, ivAnswering5, ivAnswering6};
        groupAnswering = new ImageView[]{ivRedAnswering1, ivRedAnswering2, ivRedAnswering3, ivBlueAnswering1, ivBlueAnswering2,
                ivBlueAnswering3};
        singleTags = new ImageView[]{iv_user_tag_1, iv_user_tag_2, iv_user_tag_3, iv_user_tag_4, iv_user_tag_5, iv_user_tag_6};
        groupTags = new ImageView[]{iv_user_red_head_tag1, iv_user_red_head_tag2, iv_user_red_head_tag3, iv_user_blue_head_tag1,
                iv_user_blue_head_tag2, iv_user_blue_head_tag3};
        crowns = new ImageView[]{iv_crown1, iv_crown2, iv_crown3, iv_crown4, iv_crown5, iv_crown6};
        singleScores = new TextView[]{tvScore1, tvScore2, tvScore3, tvScore4, tvScore5, tvScore6};
        groupScores = new TextView[]{tvRedScore1, tvRedScore2, tvRedScore3, tvBlueScore1, tvBlueScore2, tvBlueScore3};
        matchNames = new TextView[]{mName2, mName3, mName4, mName5, mName6};
        groupLayouts = new RelativeLayout[]{rrRedHeadLayout1, rrRedHeadLayout2, rrRedHeadLayout3, rrBlueHeadLayout1,
                rrBlueHeadLayout2, rrBlueHeadLayout3};
        // Every seat starts as a placeholder with user id 0, so seat code never meets null.
        for (int i = 0; i < seats.length; i++) {
            seats[i] = new RoomInfo.UserListBean(0);
        }

        // A user passed in the intent wins over the stored login; setUser needs the views bound
        // above.
        User extra = (User) getIntent().getSerializableExtra("user");
        setUser(extra != null ? extra : SPUtil.getUser());

        chatList.add(new ChatBean(getString(R.string.chat_tips)));
        mChatRcv.setLayoutManager(new LinearLayoutManager(this));
        // HomeGameActivity$4 draws the chat rows from chatList with item_chatlist.
        mChatAdapter = new HomeGameActivity$4(this, this, R.layout.item_chatlist, chatList);
        mChatRcv.setAdapter(mChatAdapter);
        rv_viewer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each viewer's head opens that user's card through showUserInfoCard.
        mViewerAdapter = new CommonAdapter<RoomInfo.UserListBean>(this, R.layout.item_viewer, viewerList) {
            @Override
            protected void convert(ViewHolder holder, RoomInfo.UserListBean bean, int position) {
                FrescoUtil.loadHead(bean.getIcon_big(), holder.getView(R.id.iv_viewer_head));
                holder.itemView.setOnClickListener(v -> showUserInfoCard(bean.getUser_id()));
            }
        };
        rv_viewer.setAdapter(mViewerAdapter);
        // The activity is the click listener for all these; onBaseClick forwards the click to
        // onViewClicked.
        for (View view : new View[]{mSettingBtn, mShareBtn, mBackBtn, mInputModeBtn, mAudioBtn, mGiftBtn, mAnswerBtn, mInviteFriend,
                partake_btn, mStartGameAnim, mBtnSinglePlay, mBtnTeamPlay, mOtherLayout, mLayoutHead, mIconMessage, mIconTask,
                mIconRank, mIconCreateRoom}) {
            view.setOnClickListener(this);
        }
        mSvgaMatchSuccess.setCallback(new HomeGameActivity$10(this));
        // A vertical fling in a hot room goes on to the next one.
        gestureDetector = new GestureDetector(this, new SlideGuetureListener(new SlideGuetureListener.OnFlingListener() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
            }

            @Override
            public void onUp() {
                // nextRoom itself refuses while matching, gaming, in a created room or outside a
                // room, so flings there do nothing.
                nextRoom();
            }

            @Override
            public void onDown() {
                nextRoom();
            }

            @Override
            public void onClick() {
            }
        }));
        // Banners and gifts are shown on the main thread, one item at a time as they arrive.
        queueWorker = new Thread(() -> {
            // take blocks until an item arrives, so the worker sleeps on an empty queue; the
            // interrupt from onDestroy ends it through the InterruptedException.
            while (true) {
                try {
                    Object item = homeQueue.take();
                    // Each item is posted on its own, so items that arrive together still run one
                    // by one on the main thread in arrival order.
                    runOnUiThread(() -> showQueueItem(item));
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        queueWorker.start();
        AnimationUtil.playAnimation(svgaParser, "zairudonghua", svga_loading);
        // created is true here, so a plain launch with no extras still looks up a hot room.
        handleIntent(getIntent(), true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so later getIntent calls see the new extras; with created false a
        // bare relaunch keeps the current room.
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent, false);
    }

    /**
     * Sets the user, its socket commands, voice and IM login, and shows its name and head.
     */
    private void setUser(User user) {
        // command is rebuilt from the user id, so every later socket command carries this user.
        this.user = user;
        command = new SocketCommand(String.valueOf(user.getUser_id()));
        mTvName.setText(user.getName());
        mMyName.setText(user.getName());
        FrescoUtil.loadHead(user.getIcon_big(), mImageHead);
        FrescoUtil.loadHead(user.getIcon_big(), mMyHead);
        // The vote-guide timing is optional in the config; when any part is missing, beginTime and
        // keepTime keep their previous values, 0 on first start.
        if (user.getConfig_list() != null && user.getConfig_list().getOpen_question_config() != null
                && user.getConfig_list().getOpen_question_config().getVote_guide() != null) {
            beginTime = user.getConfig_list().getOpen_question_config().getVote_guide().getBegin_time();
            keepTime = user.getConfig_list().getOpen_question_config().getVote_guide().getKeep_time();
        }
        // Voice setup and IM login run on every setUser, including a new login arriving through
        // onNewIntent.
        ZegoAudioManager.setup(String.valueOf(user.getUser_id()), user.getName(), this);
        loginTIM();
    }

    /**
     * The main screen's prompts, once the hot-room lookup has settled what it shows (it closes the
     * dialogs before): each shows where its own conditions hold (the school, a day's count).
     */
    final void showPrompts() {
        PersonalInformationDialog.showDialog(this);
        GuideSlideDialog.isShowGuide(this, user);
    }

    /**
     * Extras: pushBean (a tapped notification), roomInfo (a room to enter), startGame (1 solo or 2
     * team matching), user (a new login, which starts in the hall). A plain start opens the hall.
     */
    private void handleIntent(Intent intent, boolean created) {
        User extra = (User) intent.getSerializableExtra("user");
        // On creation onCreate has already applied this same extra, so only a later intent needs
        // setUser again.
        if (extra != null && !created) {
            setUser(extra);
        }
        PushBean pushBean = (PushBean) intent.getSerializableExtra("pushBean");
        // Every push is reported; type 1 also opens a private chat with the sender, type 3 the
        // Flutter page of type 2 with the push's rank type.
        if (pushBean != null) {
            pushPoints(pushBean);
            if (pushBean.getType() == 1) {
                ChatFragment.showFragment(this, new MessageChatBean(pushBean.getUser_id(), pushBean.getIcon_big(), pushBean.getNick(), "", ""));
            } else if (pushBean.getType() == 3) {
                startActivity(new Intent(this, ChipsFlutterActivity.class).putExtra("type", 2).putExtra("user", user)
                        .putExtra("rankType", pushBean.getRank_type()));
            }
        }
        HotRoomBean hotRoomBean = (HotRoomBean) intent.getSerializableExtra("roomInfo");
        int startGame = intent.getIntExtra("startGame", 0);
        // Precedence: a room to enter, then solo matching, then team matching with its charm
        // check, then the hall. A later intent with none of these and no user leaves the screen as
        // it is.
        if (hotRoomBean != null) {
            enterGameRoom(hotRoomBean);
        } else if (startGame == 1) {
            // Outside a room this goes straight to resetSocket(1); inside one it waits for the
            // server's leave answer through CLEAR_MODE.
            leaveRoom(1);
        } else if (startGame == 2) {
            playTeam();
        } else if (created || extra != null) {
            leaveRoom(4);
        }
    }

    /**
     * Tells the server which push brought the user in; recall pushes also name the recalling user.
     * The reply is not used.
     */
    private void pushPoints(PushBean pushBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("scene", pushBean.getType());
            if ("recall".equals(pushBean.getFunction())) {
                jsonObject.put("recall_user_id", pushBean.getUser_id());
            }
            ShutiaoFactory.getShutiaoApi().pushSellingPoint(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(this, false, false) {
                        @Override
                        public void onSuccess(Object o) {
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * IM login, as the old home screen did it: the signature from the server, then TUIKit.
     */
    private void loginTIM() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("identifier", String.valueOf(user.getUser_id()));
            jsonObject.put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getUserSign(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserSign>(this, false, false) {
                        @Override
                        public void onSuccess(UserSign userSign) {
                            // Without a signature no login is tried and TIMSign keeps its previous
                            // value.
                            if (userSign == null || TextUtils.isEmpty(userSign.getUserSig())) {
                                return;
                            }
                            // The signature is stored globally before the login call, whatever its
                            // outcome.
                            ShutiaoApplication.TIMSign = userSign.getUserSig();
                            TUIKit.login(String.valueOf(user.getUser_id()), userSign.getUserSig(), new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    // The IM profile gets the app name and head URL only after a
                                    // successful login; a failure is only logged.
                                    IMManager.modifyProfile(user.getName(), StringUtil.getResourceUrl(user.getIcon_big()));
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    LogUtil.e("TIM", "login failed. code: " + errCode + " errmsg: " + errMsg);
                                }
                            });
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every socket write goes through here. A null socket, before any connect has succeeded, drops
     * the command with a log instead of throwing.
     */
    final void sendCommand(WebSocket socket, String text) {
        if (socket == null) {
            LogUtil.e("socket", "not connected, dropped: " + text);
            return;
        }
        socket.send(text);
    }

    /**
     * Connects the game socket to url (the user's own game server when empty), logs in and sends
     * next.
     */
    private void connect(String url, String next) {
        // The completion listener clears itself at its end, so it runs once and a later socket
        // change doesn't resend login and next. On success login always precedes next on the new
        // socket.
        CommonSocket.getCommonSocket().setSocketListener(webSocketListener).setCompletionListener(() -> {
            if (CommonSocket.connected) {
                webSocket = CommonSocket.getSocket();
                sendCommand(webSocket, command.login(user.getUser_token()));
                sendCommand(webSocket, next);
            } else {
                // Only the failure branch touches views, so only it is posted to the main thread;
                // webSocket keeps its previous value then.
                runOnUiThread(() -> ToastUtil.showShort(mContext, R.string.connect_fail));
            }
            CommonSocket.getCommonSocket().setCompletionListener(null);
        }).changeSocket(TextUtils.isEmpty(url) ? user.getGame_url() : url);
    }

    /**
     * Looks up a hot room to watch; HomeGameActivity$22 enters it or shows the empty-room state.
     */
    final void getRoomId() {
        // CLEAR_MODE is reset first, so the leave answer for the room left below leads to no
        // further step.
        CLEAR_MODE = 0;
        leaveCurrentRoom();
        isMatching = false;
        isCreateRoom = false;
        currentMode = 0;
        loadingLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            // Sent with every lookup as a JSON array of room names already shown.
            jsonObject.put("history_room", new JSONArray(historyRoom));
            ShutiaoFactory.getShutiaoApi().hotRoom(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomeGameActivity$22(this, this, false, false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enters a room found by the lookup, a search, an invite or the Flutter pages.
     */
    final void enterGameRoom(HotRoomBean hotRoomBean) {
        leaveCurrentRoom();
        isMatching = false;
        isCreateRoom = false;
        // Room type "3" is a solo room; every other type is handled as a team room.
        currentMode = "3".equals(hotRoomBean.getRoom_type()) ? 3 : 1;
        roomId = hotRoomBean.getRoom_name();
        initGameViewGroup();
        showRoomViews();
        // A hot room opens with the menu bar, as the hall does.
        mTopMenuLayout.setVisibility(View.VISIBLE);
        mTopFuncLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        // Uses the room's own game server; an empty game_url falls back to the user's own server
        // inside connect.
        connect(hotRoomBean.getGame_url(), command.joinRoom(roomId));
    }

    @Override
    public void Agree(SearchRoomInfo searchRoomInfo) {
        // Accepting an invite enters its room through the same handler a search result uses.
        new HomeGameActivity$18(this).onSearch(searchRoomInfo);
    }

    /**
     * Leaves the current room, then does what clearMode says (see CLEAR_MODE) once the server has
     * answered; outside a room it is done at once.
     */
    final void leaveRoom(int clearMode) {
        // Open dialogs are dismissed first in every case, so none stays over the next screen.
        closeAllDialog();
        // Without a room or socket there is no leave answer to wait for, so the next step runs
        // now: 4 looks up a hot room, 3 creates a room, and resetSocket starts matching for other
        // values, solo only for 1.
        if (TextUtils.isEmpty(roomId) || webSocket == null) {
            if (clearMode == 4) {
                getRoomId();
            } else {
                resetSocket(clearMode);
            }
            return;
        }
        // Set before the command so the leave answer finds it; quitRoom empties roomId, so the
        // screen counts as outside any room while the answer is pending.
        CLEAR_MODE = clearMode;
        quitRoom();
        sendCommand(webSocket, command.leaveRoom());
    }

    /**
     * Leaves the current room without a next step.
     */
    private void leaveCurrentRoom() {
        // quitRoom empties roomId, but the leave command still goes out on the socket of the room
        // just left.
        if (!TextUtils.isEmpty(roomId)) {
            quitRoom();
            sendCommand(webSocket, command.leaveRoom());
        }
    }

    private void quitRoom() {
        roomId = "";
        mRedPointText.setText("0");
        mBluePointText.setText("0");
        // Out of the room the user has no seat: notices for someone outside a game (escape
        // punishment, achievements) show from now on.
        currentIndex = 0;
        // Group, chat presenter and voice are each undone only when set and then cleared, so a
        // second quitRoom only resets the texts and seat.
        if (groupId != null) {
            TIMGroupManager.getInstance().quitGroup(groupId, null);
            groupId = null;
        }
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        if (inAudioRoom) {
            inAudioRoom = false;
            ZegoAudioManager.getInstance(this).logoutRoom();
        }
    }

    /**
     * Back on the user's own game server: 1 solo or 2 team matching, 3 a new friend room.
     */
    final void resetSocket(int type) {
        CLEAR_MODE = 0;
        // The board and viewers are cleared before any connection, so nothing of the old room
        // shows.
        initGameViewGroup();
        viewerList.clear();
        mViewerAdapter.notifyDataSetChanged();
        isCreateRoom = type == 3;
        // Type 3: currentMode 2 marks a friend room waiting for its creator, and the loading layer
        // stays until the room arrives.
        if (type == 3) {
            currentMode = 2;
            loadingLayout.setVisibility(View.VISIBLE);
            connect(user.getGame_url(), command.createRoom());
            return;
        }
        currentMode = 0;
        // Any type other than 1 matches as a team.
        isSingleMatch = type == 1;
        isMatching = true;
        loadingLayout.setVisibility(View.INVISIBLE);
        mMatchTitleTv.setText(isSingleMatch ? "个人嗨皮" : "组队嗨皮");
        mMatchTipsTv.setText("正在匹配，点击取消");
        for (TextView name : matchNames) {
            name.setText("…");
        }
        mMatchGroupVS.setVisibility(View.INVISIBLE);
        mSvgaMatchSuccess.setVisibility(View.INVISIBLE);
        mSvgaMatching.setLoops(0);
        // The matching animation runs until matchSuccess stops it and hides its view.
        AnimationUtil.playAnimation(svgaParser, "pipeizhong", mSvgaMatching);
        // The match panel slides in from the right over one screen width.
        AnimationUtil.loadingFromRight(mMatchLayout, ShutiaoApplication.screenWidth);
        // Looped until SoundPlayManager.stopMatch in matchSuccess.
        SoundPlayManager.getInstance().playSoundLoop(SoundPlayManager.MATCHING);
        // Both join commands go to the user's own game server.
        connect(user.getGame_url(), isSingleMatch ? command.joinSingleMactch() : command.joinGroupMactch());
    }

    /**
     * Team play needs the charm that the config names, as on the old home screen; below it the
     * charm tips open.
     */
    private void playTeam() {
        // The user's charm must reach the configured limit; equal is enough. Example: charm 100
        // against a limit of 100 goes to team matching, 99 opens the charm tips.
        if (user.getCharm() < user.getConfig_list().getJoin_game_limit().getCharm()) {
            TipsCharmDialog.showDialog(this, user.getConfig_list());
        } else {
            leaveRoom(2);
        }
    }

    private void cancelMatch() {
        // Only sends the cancel for the current kind of match; nothing on screen changes here.
        sendCommand(webSocket, command.cancelMactch(isSingleMatch));
    }

    /**
     * The players are found; the room comes with the next room_info.
     */
    final void matchSuccess(MatchInfo matchInfo) {
        isMatching = false;
        // Set now so the room_info that follows is drawn as solo (3) or team (1).
        currentMode = isSingleMatch ? 3 : 1;
        SoundPlayManager.stopMatch();
        SoundPlayManager.getInstance().playSound(SoundPlayManager.MATCHING_SUCCESS);
        mMatchTipsTv.setText("匹配成功");
        mSvgaMatching.stopAnimation();
        mSvgaMatching.setVisibility(View.INVISIBLE);
        mMatchGroupVS.setVisibility(isSingleMatch ? View.INVISIBLE : View.VISIBLE);
        // found counts other users, capped at the five name slots; the user's own entry is
        // skipped. Example: this user plus three others marks slots 0-2 ready and leaves slots 3-4
        // at the ellipsis.
        int found = 0;
        if (matchInfo != null && matchInfo.getUserInfo_list() != null) {
            for (MatchInfo.UserInfo info : matchInfo.getUserInfo_list()) {
                // Every matched head URL is stored, the user's own included, for the seats drawn
                // later.
                mHeadUrlMap.put(info.getUser_id(), info.getIcon_big());
                if (info.getUser_id() != user.getUser_id() && found < matchNames.length) {
                    matchNames[found++].setText("已就位");
                }
            }
        }
        // The success animation plays once.
        mSvgaMatchSuccess.setLoops(1);
        AnimationUtil.playAnimation(svgaParser, "pipeichenggong", mSvgaMatchSuccess);
        showRoomViews();
        // The top menu gives way to the room's function bar.
        AnimationUtil.hideTopMenu(mTopMenuLayout, mTopFuncLayout);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void showRoomViews() {
        mGamingLayout.setVisibility(View.VISIBLE);
        mLayoutEmptyRoom.setVisibility(View.INVISIBLE);
        // Solo mode shows the single bottom bar, every other mode the team bar.
        ll_single_bottom.setVisibility(currentMode == 3 ? View.VISIBLE : View.INVISIBLE);
        rl_group_bottom.setVisibility(currentMode == 3 ? View.INVISIBLE : View.VISIBLE);
    }

    private void nextRoom() {
        if (canScroll && !isGaming && !isMatching && !isCreateRoom && !TextUtils.isEmpty(roomId)) {
            // canScroll is cleared before leaving, so a second fling starts no further lookup
            // until it is set true again.
            canScroll = false;
            leaveRoom(4);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes through the fling detector and is still dispatched normally, so flings
        // work over child views that consume touches.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Seats, maps and the user's place from a room_info; heads go into the given seat views.
     */
    private void fillRoom(RoomInfo roomInfo, SimpleDraweeView[] heads) {
        // roomId comes from the room_info, so matched and created rooms get their id here.
        roomId = roomInfo.getRoom_name();
        mRoomId.setText(roomId);
        userList.clear();
        if (roomInfo.getUser_list() != null) {
            userList.addAll(roomInfo.getUser_list());
        }
        viewerList.clear();
        if (roomInfo.getViewer_list() != null) {
            viewerList.addAll(roomInfo.getViewer_list());
        }
        mViewerAdapter.notifyDataSetChanged();
        // ZegoAudioManager gets the same list object that each room_info refills.
        ZegoAudioManager.userList = userList;
        mPlayerMap.clear();
        // The user counts as a viewer until found among the players; a seated user's currentIndex
        // is their room_index.
        currentIndex = 0;
        isViewer = true;
        isOwner = false;
        // Seats go back to placeholders each time, so a player who left doesn't stay drawn in a
        // seat.
        for (int i = 0; i < seats.length; i++) {
            seats[i] = new RoomInfo.UserListBean(0);
        }
        for (RoomInfo.UserListBean bean : userList) {
            mPlayerMap.put(bean.getUser_id(), bean);
            mHeadUrlMap.put(bean.getUser_id(), bean.getIcon_big());
            // Room indexes outside 1-6 take no seat but still count in mPlayerMap. Example:
            // room_index 4 lands in seats[3], the first blue seat.
            if (bean.getRoom_index() >= 1 && bean.getRoom_index() <= 6) {
                seats[bean.getRoom_index() - 1] = bean;
            }
            if (bean.getUser_id() == user.getUser_id()) {
                currentIndex = bean.getRoom_index();
                isViewer = false;
                isOwner = bean.isIs_owner();
            }
        }
        for (RoomInfo.UserListBean bean : viewerList) {
            mHeadUrlMap.put(bean.getUser_id(), bean.getIcon_big());
        }
        // Empty seats show the empty-seat image at full alpha; a player not ready is drawn at half
        // alpha, except during a game, where all players are drawn fully.
        for (int i = 0; i < seats.length; i++) {
            if (seats[i].getUser_id() == 0) {
                FrescoUtil.loadResPic(heads[i], R.drawable.teamup_bg_emptyanswers);
                heads[i].setAlpha(1f);
            } else {
                FrescoUtil.loadHead(seats[i].getIcon_big(), heads[i]);
                heads[i].setAlpha(seats[i].isIs_ready() || isGaming ? 1f : 0.5f);
            }
        }
        // The viewer hint shows only to viewers.
        show(mLlViewerText, isViewer);
        showRoomViews();
        initOwner();
    }

    /**
     * A solo room_info.
     */
    final void enterRoom(RoomInfo roomInfo) {
        fillRoom(roomInfo, singleHeads);
        // Scores of empty solo seats are hidden.
        for (int i = 0; i < seats.length; i++) {
            show(singleScores[i], seats[i].getUser_id() != 0);
        }
    }

    /**
     * A team or friend room_info.
     */
    final void refreshGroupRoom(RoomInfo roomInfo) {
        fillRoom(roomInfo, groupHeads);
    }

    /**
     * Outside a game: the owner's start button and the invite button of team rooms, and a seat for
     * viewers.
     */
    final void initOwner() {
        // waiting means a non-solo room between games. The start button image switches only for
        // the owner, invites are for seated users, and the take-a-seat button needs a free seat.
        // Example: five players in six seats show it to a viewer, six hide it.
        boolean waiting = !isGaming && currentMode != 3 && !TextUtils.isEmpty(roomId);
        mStartGameAnim.setImageResource(waiting && isOwner ? R.drawable.teamup_btn_start : R.drawable.teamup_bbline);
        show(mInviteFriend, waiting && !isViewer);
        show(partake_btn, !isGaming && isViewer && !TextUtils.isEmpty(roomId) && userList.size() < seats.length);
    }

    /**
     * Friend tags on the seats; the friend state of users not asked yet is fetched first.
     */
    final void showHeadTag() {
        // Only ids not asked before, other than the user's own, are requested; tags are drawn at
        // once from what is already known.
        List<Long> unknown = new ArrayList<>();
        for (Long id : mPlayerMap.keySet()) {
            if (id != user.getUser_id() && !friendState.containsKey(id)) {
                unknown.add(id);
            }
        }
        drawHeadTags();
        if (unknown.isEmpty()) {
            return;
        }
        // Asked once: until the answer comes they count as no friend.
        for (Long id : unknown) {
            friendState.put(id, 0);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Ids go comma-joined in the order of unknown, and the answer list is matched to them
            // by position; surplus or missing answers are ignored by the two bounds in the loop.
            jsonObject.put("friend_ids", TextUtils.join(",", unknown));
            jsonObject.put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getFriendlistIs(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<Integer>>(this, false, false) {
                        @Override
                        public void onSuccess(List<Integer> states) {
                            for (int i = 0; states != null && i < states.size() && i < unknown.size(); i++) {
                                friendState.put(unknown.get(i), states.get(i));
                            }
                            drawHeadTags();
                            mChatAdapter.notifyDataSetChanged();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void drawHeadTags() {
        // Tags go to the solo or team set by currentMode, one per seat.
        ImageView[] tags = currentMode == 3 ? singleTags : groupTags;
        for (int i = 0; i < seats.length; i++) {
            showOtherTag(tags[i], seats[i].getUser_id());
        }
    }

    /**
     * The friend tag beside another user's head.
     */
    final void showOtherTag(ImageView tag, long userId) {
        // Only a state of exactly 1 shows the tag; unknown ids and pending lookups, stored as 0,
        // hide it.
        Integer state = friendState.get(userId);
        tag.setImageResource(R.drawable.icon_friend);
        tag.setVisibility(state != null && state == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Hides the friend tags on both seat sets.
     */
    final void initAllHeadTag() {
        for (int i = 0; i < seats.length; i++) {
            singleTags[i].setVisibility(View.INVISIBLE);
            groupTags[i].setVisibility(View.INVISIBLE);
        }
    }

    final void hideAllHeadState() {
        // Clears the answer marks, answering backgrounds and rotations on both seat sets, hides
        // the team round scores, and undoes the alpha set by setResult and the scale set by
        // markAnswering. Solo scores stay.
        for (int i = 0; i < seats.length; i++) {
            for (View view : new View[]{singleResults[i], groupResults[i], singleBgs[i], groupBgs[i], singleAnswering[i],
                    groupAnswering[i], groupScores[i]}) {
                view.clearAnimation();
                view.setVisibility(View.INVISIBLE);
            }
            singleHeads[i].setAlpha(1f);
            groupHeads[i].setAlpha(1f);
            groupLayouts[i].setScaleX(1f);
            groupLayouts[i].setScaleY(1f);
        }
    }

    /**
     * Gold, silver and bronze crowns on the three best scores of a solo room.
     */
    final void initCrown() {
        // Seats are sorted by score, highest first; Arrays.sort on objects is stable, so ties keep
        // seat order. Example: scores 30, 0, 50, 30, 0, 10 give the order 2, 0, 3, 5, 1, 4: gold
        // on seat 3, silver on seat 1, bronze on seat 4.
        Integer[] order = {0, 1, 2, 3, 4, 5};
        Arrays.sort(order, (a, b) -> seatScore(b) - seatScore(a));
        for (ImageView crown : crowns) {
            crown.setVisibility(View.INVISIBLE);
        }
        // i < CROWNS.length is tested first, so order is read at most at 0-2; the loop stops at
        // the first seat without a positive score.
        for (int i = 0; i < CROWNS.length && seatScore(order[i]) > 0; i++) {
            crowns[order[i]].setImageResource(CROWNS[i]);
            crowns[order[i]].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the score back from the seat's text; empty seats and text that isn't a whole number
     * count as 0.
     */
    private int seatScore(int seat) {
        if (seats[seat].getUser_id() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(singleScores[seat].getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Marks the seat of the user who answers now.
     */
    private void markAnswering(RoomInfo.UserListBean bean) {
        // null covers an id missing from mPlayerMap; indexes outside 1-6 draw nothing.
        if (bean == null || bean.getRoom_index() < 1 || bean.getRoom_index() > 6) {
            return;
        }
        int i = bean.getRoom_index() - 1;
        boolean solo = currentMode == 3;
        (solo ? singleBgs : groupBgs)[i].setVisibility(View.VISIBLE);
        AnimationUtil.rotate((solo ? singleAnswering : groupAnswering)[i]);
        // Team seats are also enlarged by 10%; hideAllHeadState sets them back to 1.
        if (!solo) {
            groupLayouts[i].setScaleX(1.1f);
            groupLayouts[i].setScaleY(1.1f);
        }
    }

    /**
     * The right or wrong mark on a seat, 1 to 6.
     */
    private void setResult(int roomIndex, boolean right) {
        // Indexes outside 1-6 mark nothing; the head is dimmed to 0.7 alpha until hideAllHeadState
        // restores it.
        if (roomIndex < 1 || roomIndex > 6) {
            return;
        }
        ImageView result = (currentMode == 3 ? singleResults : groupResults)[roomIndex - 1];
        result.setImageResource(right ? R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
        result.setVisibility(View.VISIBLE);
        (currentMode == 3 ? singleHeads : groupHeads)[roomIndex - 1].setAlpha(0.7f);
    }

    /**
     * Voice for the room: the players' streams are played, a seated user publishes.
     */
    final void playUsersStream() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // Set before the login completes, so a quitRoom in between still logs out of voice.
        inAudioRoom = true;
        // Only a seated user (currentIndex not 0) logs in to publish; speaking is enabled after
        // login only when the audio switch is on and the user is still seated then.
        ZegoAudioManager.getInstance(this).loginRoom(currentIndex != 0, roomId, new ZegoAudioManager.ZegoAudioManagerInterface() {
            @Override
            public void onLoginRoomCompletion() {
                ZegoAudioManager.getInstance(mContext).enableSpeak(audioOpen && currentIndex != 0);
            }

            @Override
            public void onAudioRecordHandler(byte[] data) {
            }
        }, null);
    }

    /**
     * A solo game starts.
     */
    final void startGame() {
        hideAllHeadState();
        // Solo scores restart at 0, so initCrown finds no positive score and hides every crown.
        for (TextView score : singleScores) {
            score.setText("0");
        }
        initCrown();
        initOwner();
        mRoundDetailLayout.setVisibility(View.INVISIBLE);
        mStartGameLayout.setVisibility(View.VISIBLE);
        mStartCountdown.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mStartCountdown.getDrawable()).start();
        MediaPlayerManager.getInstance(this).playRawMusic(R.raw.ready_1, false, null);
    }

    /**
     * A solo game ends with its result.
     */
    final void endGame(EndGameCallback endGameCallback) {
        initGameViewGroup();
        tv_gift_text.setVisibility(View.INVISIBLE);
        // Again clears the dialog's review data and starts a new solo match; Back stops sounds
        // and, outside a created room, returns to the hall.
        SoloGameResultDialog.showDialog(this, endGameCallback, user).setResultListener(new SoloGameResultDialog.OnResultListener() {
            @Override
            public void again() {
                SoloGameResultDialog.reviewBean = null;
                startSoloGame();
            }

            @Override
            public void share() {
                ShareDialog.showDialog(HomeGameActivity.this);
            }

            @Override
            public void back() {
                SoundPlayManager.stopSound();
                refreshGamingState();
            }
        });
    }

    /**
     * Plays again: a new solo match.
     */
    final void startSoloGame() {
        leaveRoom(1);
    }

    /**
     * After a result: the creator of a friend room stays to play again, everyone else goes back to
     * the hall.
     */
    final void refreshGamingState() {
        initGameViewGroup();
        // isCreateRoom is true only for a room made through leaveRoom(3), so its creator keeps the
        // room; a friend room entered through enterGameRoom has it false.
        if (!isCreateRoom) {
            leaveRoom(4);
        }
    }

    /**
     * The board back to its state between games.
     */
    final void initGameViewGroup() {
        // The countdown and blackboard animation stop first, so no tick redraws the board after
        // the reset.
        timerCancel();
        isGaming = false;
        canAnswer = false;
        isLastQuestion = false;
        // With currentQuestion null every pending delayed post for the old question finds a
        // mismatch and does nothing.
        currentQuestion = null;
        showQuestionCallback = null;
        quick_id = 0;
        MediaPlayerUtil.getInstance(this).resetPlayer();
        video_question_view.stop();
        for (View view : new View[]{mRoundDetailLayout, choice_question_view, complete_question_view, voice_question_view,
                music_question_view, video_question_view, unsupported_view, opening_question_view, media_question_view,
                mVoiceStateLayout, viewer_choice_answering_layout, viewer_answering_layout, user_answer_layout_left,
                user_answer_layout_right, mRoundPreviewLayout, fl_like_layout, like_left_layout, iv_like_tips, mQuickAnswer,
                mStartCountdown, iv_bg_countdown, mIvVoiceCorrect}) {
            view.setVisibility(View.INVISIBLE);
        }
        // The start layout is shown between games.
        mStartGameLayout.setVisibility(View.VISIBLE);
        ll_bgkaifang.setVisibility(View.VISIBLE);
        answer_tips_view.endTips();
        hideAllHeadState();
        // Runs last, after isGaming is false, so the start and seat buttons match a waiting room.
        initOwner();
    }

    final void timerCancel() {
        // Cancelled timers stay in their fields; cancelling them again has no effect.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (animSet != null) {
            animSet.cancel();
        }
        svga_home_bg_bb2.setAlpha(0);
    }

    final void closeAllDialog() {
        // dismissAllowingStateLoss lets this run even after the activity state has been saved.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * A game in progress when the room is entered: 4 a question shown, 5 answering, 6 a round
     * result.
     */
    final void refreshGameInfo(GameInfo gameInfo) {
        List<Object> content = gameInfo.getContent();
        // Status below 4 or no content means there is no question to draw.
        if (content == null || content.isEmpty() || gameInfo.getGame_status() < 4) {
            return;
        }
        Gson gson = new Gson();
        // content[0] is written back to JSON and read again, turning Gson's generic map into a
        // ShowQuestionCallback.
        ShowQuestionCallback question = gson.fromJson(gson.toJson(content.get(0)), ShowQuestionCallback.class);
        if (question == null || question.getQuestion() == null) {
            return;
        }
        isGaming = true;
        initOwner();
        showQuestionCallback = question;
        // isFirstRound false: joining mid-round plays no round sound and shows no preview.
        if (currentMode == 3) {
            refreshRoundSingle(question, false);
        } else {
            refreshRoundGroup(question, false);
        }
        if (gameInfo.getGame_status() == 5) {
            // Status 5 counts the full do_answer_time down locally in 300 ms ticks; values are
            // floored, so 7,999 ms left shows 7.
            countDownTimer = new CountDownTimer(question.getDo_answer_time() * 1000L, 300) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountDown.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    tvCountDown.setText("0");
                }
            }.start();
            // 1.3 s is just after the 1.2 s post that shows the question, so the answer state
            // lands on a drawn question.
            homeHandler.postDelayed(() -> {
                // Skipped when a newer question or a reset has replaced this one.
                if (currentQuestion != question) {
                    return;
                }
                if (currentMode == 3) {
                    // Solo: choices are shown only for choice types, then the quick-answer winner
                    // from do_answer_user_id takes the turn.
                    choice_question_view.setVisibility(isChoice() ? View.VISIBLE : View.INVISIBLE);
                    refreshQuestionState(question.getDo_answer_user_id());
                } else {
                    refreshQuestion(question);
                }
            }, 1300);
        } else if (gameInfo.getGame_status() == 6 && content.size() > 1) {
            EndAnswerCallback result = gson.fromJson(gson.toJson(content.get(1)), EndAnswerCallback.class);
            homeHandler.postDelayed(() -> {
                if (currentQuestion != question) {
                    return;
                }
                if (currentMode == 3) {
                    refreshRoundResultSingle(result, false);
                } else {
                    refreshRoundResultGroup(result);
                }
            }, 1300);
        }
    }

    /**
     * What every new question clears: answers, marks, the question views; the header shows it.
     */
    private void resetRound(ShowQuestionCallback callback) {
        // The previous round's timers stop before the new question becomes currentQuestion, which
        // invalidates posts made for the old one.
        timerCancel();
        currentQuestion = callback;
        ShowQuestionCallback.QuestionBean question = callback.getQuestion();
        currentType = question.getType();
        canAnswer = false;
        hasAnswered = false;
        quick_id = 0;
        isClickedLike = false;
        isShowLikeTips = false;
        canClickLike = true;
        isStartAudio = false;
        MediaPlayerUtil.getInstance(this).resetPlayer();
        video_question_view.stop();
        for (View view : new View[]{unsupported_view, mIvVoiceCorrect, voice_question_view, choice_question_view,
                complete_question_view, mVoiceStateLayout, opening_question_view, media_question_view, music_question_view,
                video_question_view, mStartGameLayout, viewer_answering_layout, viewer_choice_answering_layout,
                user_answer_layout_left, user_answer_layout_right, fl_like_layout, like_left_layout, iv_like_tips}) {
            view.setVisibility(View.INVISIBLE);
        }
        voice_question_view.reset();
        complete_question_view.setAccuraciesVisibility(View.INVISIBLE);
        complete_question_view.hideKeyboard();
        choice_question_view.resetStateAll();
        // Choices start unclickable; enableAnswer opens them only for the answerer.
        choice_question_view.setLayoutClickableAll(false);
        mAnswerBtn.setVisibility(View.GONE);
        // The mic button is for seated users only.
        show(mAudioBtn, currentIndex != 0);
        iv_like.setBackground(ContextCompat.getDrawable(this, R.drawable.dnhg_dianzananniu_off));
        mRoundDetailLayout.setVisibility(View.VISIBLE);
        for (View view : new View[]{mDetailCategoryText, mDetailTopicText, mDetailRoundText, tvCountDown}) {
            view.setVisibility(View.VISIBLE);
        }
        // The fine category is shown when present, otherwise the broad one.
        mDetailCategoryText.setText(TextUtils.isEmpty(question.getCategory()) ? question.getCategory_max() : question.getCategory());
        mDetailRoundText.setText(StringUtil.getRoundText(callback.getCur_round(), callback.getTotal_round()));
        mDetailTopicText.setText(question.getTopic());
        // The header shows the full answer time until a countdown runs.
        tvCountDown.setText(String.valueOf(callback.getDo_answer_time()));
        answer_tips_view.endTips();
        hideAllHeadState();
    }

    private void roundSound(ShowQuestionCallback callback) {
        int round = callback.getCur_round();
        // The last round has its own sound; rounds 1-15 map to consecutive ids from QUESTION_1 and
        // rounds up to 20 to ids from QUESTION_16, above 20 -1. Example: round 17 of 20 plays
        // QUESTION_16 + 1, round 20 of 20 LAST_QUESTION.
        SoundPlayManager.getInstance().playSound(round == callback.getTotal_round() ? SoundPlayManager.LAST_QUESTION
                : round >= 1 && round <= 15 ? SoundPlayManager.QUESTION_1 + round - 1
                : round <= 20 ? SoundPlayManager.QUESTION_16 + round - 16 : -1);
    }

    /**
     * A solo question: shown 1.2 s later; who answers is decided by the quick answer.
     */
    final void refreshRoundSingle(ShowQuestionCallback callback, boolean isFirstRound) {
        resetRound(callback);
        if (isFirstRound) {
            roundSound(callback);
        }
        // The 1.2 s delay lets the header show first; the post is dropped if another question
        // arrived meanwhile.
        homeHandler.postDelayed(() -> {
            if (currentQuestion == callback) {
                showQuestion(callback.getQuestion());
            }
        }, 1200);
    }

    /**
     * A team question: one player of each team answers it, everyone on the last question, which
     * starts with a quick answer.
     */
    final void refreshRoundGroup(ShowQuestionCallback callback, boolean isFirstRound) {
        resetRound(callback);
        // On the last question nobody answers yet: no answering marks and canAnswer false until
        // the quick answer is won. Otherwise the user answers only when named as the red or blue
        // answerer.
        isLastQuestion = callback.getCur_round() == callback.getTotal_round();
        canAnswer = !isLastQuestion && (callback.getRed_user_id() == user.getUser_id() || callback.getBlue_user_id() == user.getUser_id());
        RoomInfo.UserListBean red = mPlayerMap.get(callback.getRed_user_id());
        RoomInfo.UserListBean blue = mPlayerMap.get(callback.getBlue_user_id());
        if (!isLastQuestion) {
            markAnswering(red);
            markAnswering(blue);
        }
        if (isFirstRound) {
            roundSound(callback);
            // The preview needs both answerers in mPlayerMap; it hides after 1.2 s, when the
            // question appears.
            if (!isLastQuestion && red != null && blue != null) {
                mPreviewRoundTitle.setText(StringUtil.getRoundText(callback.getCur_round(), callback.getTotal_round()));
                mPreviewLineupText.setText(StringUtil.getLineupText(red.getUser_name(), blue.getUser_name()));
                FrescoUtil.loadHead(red.getIcon_big(), mPreviewRedIcon);
                FrescoUtil.loadHead(blue.getIcon_big(), mPreviewBlueIcon);
                mRoundPreviewLayout.setVisibility(View.VISIBLE);
                ((AnimationDrawable) mVsAnim.getDrawable()).start();
                homeHandler.postDelayed(() -> mRoundPreviewLayout.setVisibility(View.INVISIBLE), 1200);
            }
        }
        homeHandler.postDelayed(() -> {
            if (currentQuestion == callback) {
                showQuestion(callback.getQuestion());
            }
        }, 1200);
    }

    private boolean isChoice() {
        // Music (10) and video (11) count as choices because they are answered from options once
        // the clip ends.
        return currentType == 1 || currentType == 7 || currentType == 10 || currentType == 11;
    }

    /**
     * The question by its type; choices stay hidden until answering starts.
     */
    private void showQuestion(ShowQuestionCallback.QuestionBean question) {
        String option = question.getOption();
        switch (currentType) {
            // Choices are filled but stay hidden; refreshQuestion, enableAnswer or the solo answer
            // state makes them visible.
            case 1:
            case 7:
                setChoices(option);
                break;
            case 2:
            case 8:
                // Input mode 1 for type 2 and 2 for type 8; the edit area stays hidden until
                // enableAnswer opens it.
                complete_question_view.setInputMode(currentType == 2 ? 1 : 2);
                complete_question_view.setVisibility(View.VISIBLE);
                complete_question_view.setEditLayoutVisibility(View.INVISIBLE);
                complete_question_view.setAnswerVisibility(View.INVISIBLE);
                complete_question_view.setCompletionEditText("");
                if (currentType == 2) {
                    complete_question_view.setLargeText(option);
                } else {
                    complete_question_view.setRiddleText(option);
                }
                break;
            case 3:
            case 4:
            case 9:
                voice_question_view.setVisibility(View.VISIBLE);
                // Voice view type 1 for an image, 2 for text, 3 for type 9, which also gets a hint
                // of one '?' per answer character. Example: answer_length 4 gives "????", a
                // negative length an empty hint.
                voice_question_view.setType(currentType == 3 ? 1 : currentType == 4 ? 2 : 3);
                if (currentType == 3) {
                    voice_question_view.setQuestionImg(question.getTopic_icon());
                } else if (currentType == 4) {
                    voice_question_view.setQuestionText(option);
                } else {
                    voice_question_view.setAllegoricalQuestion(option);
                    char[] hint = new char[Math.max(question.getAnswer_length(), 0)];
                    Arrays.fill(hint, '?');
                    voice_question_view.setAnswerHint(new String(hint));
                }
                break;
            case 10:
            case 11:
                // The header hides while the clip plays; refreshRoundMedia shows it again.
                for (View view : new View[]{mDetailCategoryText, mDetailTopicText, mDetailRoundText, tvCountDown}) {
                    view.setVisibility(View.INVISIBLE);
                }
                // A copy downloaded at the start of the game is played before the online file.
                String local = SDCardUtil.MEDIA_DIR + StringUtil.getFileName(question.getTopic_url());
                String url = FileUtil.fileIsExists(local) ? local : StringUtil.getResourceUrl(question.getTopic_url());
                if (currentType == 10) {
                    music_question_view.setVisibility(View.VISIBLE);
                    // A local music file goes to playMp3File, otherwise playMp3 gets the online
                    // URL; video is started on whichever path was chosen.
                    if (FileUtil.fileIsExists(local)) {
                        MediaPlayerUtil.getInstance(this).playMp3File(local);
                    } else {
                        MediaPlayerUtil.getInstance(this).playMp3(url);
                    }
                } else {
                    video_question_view.setVideoMode(question.getDirection());
                    video_question_view.setVisibility(View.VISIBLE);
                    video_question_view.start(url);
                }
                break;
            case 12:
                // The open question starts without votes; voteNumCount rises in showQueueItem for
                // each vote gift.
                opening_question_view.beforeAnswer();
                opening_question_view.initVote();
                voteNumCount = 0;
                opening_question_view.hasVote = false;
                opening_question_view.setVisibility(View.VISIBLE);
                break;
            case 13:
            case 14:
            case 15:
                media_question_view.showQuestion(question.getTopic(), option);
                media_question_view.setVisibility(View.VISIBLE);
                break;
            // Unknown types show the unsupported view and drop category and topic from the header.
            default:
                unsupported_view.setVisibility(View.VISIBLE);
                mDetailCategoryText.setVisibility(View.INVISIBLE);
                mDetailTopicText.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void setChoices(String option) {
        // Type 7 puts its two answers in rows 2 and 3 (B and C); other types fill rows 1-4 and
        // hide rows C and D when their option is empty. Example: three options hide only row D.
        if (currentType == 7) {
            choice_question_view.openJudgeMode();
            choice_question_view.setQuestionText(2, StringUtil.getOption(option, 0));
            choice_question_view.setQuestionText(3, StringUtil.getOption(option, 1));
        } else {
            choice_question_view.closeJudgeMode();
            for (int i = 0; i < 4; i++) {
                choice_question_view.setQuestionText(i + 1, StringUtil.getOption(option, i));
            }
            choice_question_view.setLayoutVisibility(3, TextUtils.isEmpty(StringUtil.getOption(option, 2)) ? View.INVISIBLE : View.VISIBLE);
            choice_question_view.setLayoutVisibility(4, TextUtils.isEmpty(StringUtil.getOption(option, 3)) ? View.INVISIBLE : View.VISIBLE);
        }
        choice_question_view.resetStateAll();
        choice_question_view.setLayoutClickableAll(false);
    }

    /**
     * Answering starts in a team round.
     */
    final void refreshQuestion(ShowQuestionCallback callback) {
        // Only types 1 and 7 become visible here; music and video choices appear through
        // refreshRoundMedia.
        if (currentType == 1 || currentType == 7) {
            choice_question_view.setVisibility(View.VISIBLE);
        }
        startTeamAnswer(callback);
    }

    private void startTeamAnswer(ShowQuestionCallback callback) {
        // Solo rounds and the last team question are handed out by the quick answer instead, so
        // nothing happens here for them.
        if (currentMode == 3 || isLastQuestion) {
            return;
        }
        if (canAnswer) {
            enableAnswer();
        } else {
            showAnswerers(callback.getRed_user_id(), callback.getBlue_user_id());
        }
    }

    /**
     * Music and video questions are answered as choices once the clip has played.
     */
    final void refreshRoundMedia() {
        // Ends the clip, shows the header again and turns a music or video question into a choice
        // question, then hands out the turn as a team round does.
        video_question_view.stop();
        MediaPlayerUtil.getInstance(this).resetPlayer();
        for (View view : new View[]{mDetailCategoryText, mDetailTopicText, mDetailRoundText, tvCountDown}) {
            view.setVisibility(View.VISIBLE);
        }
        music_question_view.setVisibility(View.GONE);
        video_question_view.setVisibility(View.GONE);
        if ((currentType == 10 || currentType == 11) && currentQuestion != null) {
            setChoices(currentQuestion.getQuestion().getOption());
            choice_question_view.setVisibility(View.VISIBLE);
            startTeamAnswer(currentQuestion);
        }
    }

    /**
     * Who is answering, for the others: their heads beside the question.
     */
    private void showAnswerers(long... ids) {
        // Two slots, red then blue in team rounds; a solo quick-answer winner fills slot 0 alone.
        // An id of 0 or a missing slot hides its background. Example: a single id shows only the
        // first slot.
        boolean choice = isChoice();
        FrameLayout[] bgs = choice ? new FrameLayout[]{viewer_choice_user_bg1, viewer_choice_user_bg2}
                : new FrameLayout[]{viewer_answering_user_bg1, viewer_answering_user_bg2};
        SimpleDraweeView[] heads = choice ? new SimpleDraweeView[]{viewer_choice_user_head1, viewer_choice_user_head2}
                : new SimpleDraweeView[]{viewer_answering_user1, viewer_answering_user2};
        ImageView[] tags = choice ? new ImageView[]{iv_choice_tag1, iv_choice_tag2} : new ImageView[]{iv_completion_tag1, iv_completion_tag2};
        for (int i = 0; i < bgs.length; i++) {
            boolean shown = i < ids.length && ids[i] != 0;
            show(bgs[i], shown);
            if (shown) {
                FrescoUtil.loadHead(mHeadUrlMap.get(ids[i]), heads[i]);
                showOtherTag(tags[i], ids[i]);
            }
        }
        (choice ? viewer_choice_answering_layout : viewer_answering_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Opens the answer input of the current question for this user.
     */
    private void enableAnswer() {
        // Choice types unlock the option rows; fill-in types open the edit line with a confirm
        // button and raise the keyboard after 500 ms; voice types show the answer button and hide
        // the mic button; the open question switches to answering. Other types get no input.
        switch (currentType) {
            case 1:
            case 7:
            case 10:
            case 11:
                choice_question_view.setVisibility(View.VISIBLE);
                choice_question_view.setLayoutClickableAll(true);
                break;
            case 2:
            case 8:
                complete_question_view.setEditTextEnabled(true);
                complete_question_view.setConfirmBtnVisibility(View.VISIBLE);
                complete_question_view.setConfirmBtnOnClickListener(v -> answerText(complete_question_view.getEditTextValue()));
                complete_question_view.setEditLayoutVisibility(View.VISIBLE);
                complete_question_view.showKeyboard(500);
                break;
            case 3:
            case 4:
            case 9:
                mVoiceText.setText("");
                mVoiceBg.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_transparent_radius17));
                mVoiceStateLayout.setVisibility(View.VISIBLE);
                mAnswerBtn.setVisibility(View.VISIBLE);
                mAudioBtn.setVisibility(View.INVISIBLE);
                break;
            case 12:
                opening_question_view.answerBySelf();
                opening_question_view.hasVote = true;
                break;
            default:
                break;
        }
    }

    /**
     * A typed answer: fill-in questions take one, spoken ones (typed here) may be tried again.
     */
    private void answerText(String answer) {
        // Ignored when empty, when this user isn't the answerer or after a fill-in answer.
        if (TextUtils.isEmpty(answer) || !canAnswer || hasAnswered) {
            return;
        }
        sendCommand(webSocket, command.doAnswer(answer));
        // Fill-in closes after one send; voice types leave hasAnswered false, so each new text is
        // sent and shown.
        if (currentType == 2 || currentType == 8) {
            hasAnswered = true;
            complete_question_view.setEditLayoutVisibility(View.INVISIBLE);
            complete_question_view.hideKeyboard();
        } else {
            mVoiceText.setText(answer);
        }
    }

    public void onAnswerClicked(View view) {
        if (!canAnswer || hasAnswered) {
            return;
        }
        // Any view other than rows A-C counts as D.
        int option = view.getId() == R.id.a_layout ? 1 : view.getId() == R.id.b_layout ? 2 : view.getId() == R.id.c_layout ? 3 : 4;
        // Example: in a true/false question row C (option 3) sends "2"; in a four-option question
        // it sends "3".
        hasAnswered = true;
        choice_question_view.setLayoutClickableAll(false);
        choice_question_view.setLayoutSelected(option);
        // True/false questions show their two answers in rows B and C.
        sendCommand(webSocket, command.doAnswer(String.valueOf(ChoiceQuestionView.isJudge ? option - 1 : option)));
    }

    /**
     * The quick answer is won by userId (0: nobody): that user answers, the others watch and may
     * vote or like.
     */
    final void refreshQuestionState(long userId) {
        // The winner is recorded before the 0 check, so userId 0 only leaves canAnswer false, with
        // no marks or input.
        nobodyQuickAnswer = false;
        quick_id = userId;
        canAnswer = userId == user.getUser_id();
        if (userId == 0) {
            return;
        }
        markAnswering(mPlayerMap.get(userId));
        if (canAnswer) {
            SoundPlayManager.getInstance().playSound(SoundPlayManager.PLAYER_GET);
            VibratorUtil.start(this);
            enableAnswer();
        } else {
            showAnswerers(userId);
            // The like button is for watchers of types 12-15 only.
            show(fl_like_layout, currentType >= 12 && currentType <= 15);
        }
        if (currentType == 12) {
            opening_question_view.setUserHead(mHeadUrlMap.get(userId));
            if (!canAnswer) {
                // Other users vote through the open question view; the vote uses the first gift's
                // id, or 1 without a gift list, and voting is allowed only with gold above 0.
                opening_question_view.answerByOther(() -> sendCommand(webSocket, command.vote(giftList == null || giftList.isEmpty()
                        ? 1 : giftList.get(0).getId(), String.valueOf(userId), currentQuestion.getQuestion().getId())), user.getGold() > 0);
            }
        } else if (currentType >= 13 && currentType <= 15) {
            media_question_view.startDoAnswer(mHeadUrlMap.get(userId));
        }
    }

    /**
     * The team round's quick answer (the last question).
     */
    final void quickAnswerGroup(QuickAnswerCallback callback) {
        if (callback == null) {
            return;
        }
        List<RoomInfo.UserListBean> failed = new ArrayList<>();
        if (callback.getQuick_fail_user_ids() != null) {
            // Users who lost the quick answer get a wrong mark and are listed in the winner's
            // dialog; ids not in mPlayerMap are skipped.
            for (Long id : callback.getQuick_fail_user_ids()) {
                RoomInfo.UserListBean bean = mPlayerMap.get(id);
                if (bean != null) {
                    failed.add(bean);
                    setResult(bean.getRoom_index(), false);
                }
            }
        }
        RoomInfo.UserListBean winner = mPlayerMap.get(callback.getUser_id());
        if (winner != null) {
            quickAnswerId = winner.getRoom_index();
            QuickManDialog.showDialog(this, winner, winner.getGroup_id(), failed.isEmpty() ? null : failed);
        }
        mQuickAnswer.setVisibility(View.INVISIBLE);
        // The winner takes the turn even when not a known player; the dialog shows only for a
        // known one.
        refreshQuestionState(callback.getUser_id());
    }

    /**
     * A solo round result: marks and total scores on the seats.
     */
    final void refreshRoundResultSingle(EndAnswerCallback callback, boolean isFirstRound) {
        // Open-question results get no right or wrong mark. Each result with a valid seat writes
        // its total score, and crowns are then recomputed from those texts.
        roundResult(callback, isFirstRound);
        if (callback.getAnswer_result() != null) {
            for (EndAnswerCallback.AnswerResultBean result : callback.getAnswer_result()) {
                if (currentType != 12) {
                    setResult(result.getRoom_index(), result.getResult() != 0);
                }
                if (result.getRoom_index() >= 1 && result.getRoom_index() <= 6) {
                    singleScores[result.getRoom_index() - 1].setText(String.valueOf(result.getTotal_score()));
                    singleScores[result.getRoom_index() - 1].setVisibility(View.VISIBLE);
                }
            }
        }
        initCrown();
    }

    /**
     * A team round result: marks and round scores on the seats, team totals.
     */
    final void refreshRoundResultGroup(EndAnswerCallback callback) {
        // Team results always play the round sounds; seats show the round's own score, while the
        // team totals go to the two point texts.
        roundResult(callback, true);
        mRedPointText.setText(String.valueOf(callback.getRed_group_score()));
        mBluePointText.setText(String.valueOf(callback.getBlue_group_score()));
        if (callback.getAnswer_result() != null) {
            for (EndAnswerCallback.AnswerResultBean result : callback.getAnswer_result()) {
                if (currentType != 12) {
                    setResult(result.getRoom_index(), result.getResult() != 0);
                }
                if (result.getRoom_index() >= 1 && result.getRoom_index() <= 6) {
                    groupScores[result.getRoom_index() - 1].setText(String.valueOf(result.getScore()));
                    groupScores[result.getRoom_index() - 1].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The right answer and each player's answer on the question, and the round's sounds.
     */
    private void roundResult(EndAnswerCallback callback, boolean isFirstRound) {
        timerCancel();
        tvCountDown.setText("0");
        SoundPlayManager.stopSound();
        choice_question_view.setLayoutClickableAll(false);
        complete_question_view.hideKeyboard();
        mAnswerBtn.setVisibility(View.GONE);
        show(mAudioBtn, currentIndex != 0);
        // After show_result_time seconds the blackboard turns over for the next question.
        homeHandler.postDelayed(() -> {
            AnimationUtil.blackboardRotate(mBlackBoardLayout);
            SoundPlayManager.getInstance().playSound(SoundPlayManager.NEXT_QUESTION);
        }, callback.getShow_result_time() * 1000L);
        // The last question is a quick answer: its intro comes after the result of the one before.
        if (currentQuestion != null && currentQuestion.getCur_round() == currentQuestion.getTotal_round() - 1) {
            // Example: after the result of round 9 of 10 the quick-answer intro shows 2 s later.
            homeHandler.postDelayed(() -> QuickAnswerDialog.showDialog(this), 2000);
        }
        List<EndAnswerCallback.AnswerResultBean> results = callback.getAnswer_result();
        // A missing or empty result list means nobody answered; nobadyAnswerLastQuestion keeps
        // that for later.
        boolean nobody = results == null || results.isEmpty();
        nobadyAnswerLastQuestion = nobody;
        if (isFirstRound) {
            // Thanks for open questions; nobody-answered, with its own sound on the last question;
            // otherwise the first result picks encouragement (result 0) or correct.
            SoundPlayManager.getInstance().playSound(currentType == 12 ? SoundPlayManager.THANKS
                    : nobody ? (isLastQuestion ? SoundPlayManager.LAST_QUESTION_NOBODY_ANSWER : SoundPlayManager.NOBODY_ANSWER)
                    : results.get(0).getResult() == 0 ? SoundPlayManager.PLAYER_REFUEL : SoundPlayManager.PLAYER_CORRECT);
        }
        // A null answer shows as empty.
        String answer = callback.getAnswer() == null ? "" : callback.getAnswer();
        String answerText = String.format("答案 :%s ", " " + answer);
        String accuracies = "本题答对率" + callback.getWin_chance() + "%";
        switch (currentType) {
            case 1:
            case 7:
            case 10:
            case 11:
                choice_question_view.setVisibility(View.VISIBLE);
                // The right option is marked first, then each player's pick with their head,
                // counted right when its text equals the answer; option() turns the texts into
                // option numbers.
                choice_question_view.setOptionState(option(answer), true, svgaParser);
                for (int i = 0; !nobody && i < results.size(); i++) {
                    EndAnswerCallback.AnswerResultBean result = results.get(i);
                    String userAnswer = result.getUser_answer();
                    if (!TextUtils.isEmpty(userAnswer)) {
                        choice_question_view.setOptionState(option(userAnswer), answer.equals(userAnswer), svgaParser,
                                mHeadUrlMap.get(result.getUser_id()));
                    }
                }
                break;
            case 2:
            case 8:
                complete_question_view.setEditLayoutVisibility(View.INVISIBLE);
                complete_question_view.setAnswerVisibility(View.VISIBLE);
                complete_question_view.setAnswerText(answerText);
                complete_question_view.setAccuracies(accuracies);
                break;
            case 3:
            case 4:
            case 9:
                mVoiceStateLayout.setVisibility(View.INVISIBLE);
                voice_question_view.setAnswer(answerText);
                voice_question_view.setAccuracies(accuracies);
                break;
            case 12:
                // Each open-question score goes to the view in turn.
                for (int i = 0; !nobody && i < results.size(); i++) {
                    opening_question_view.answerEnd(results.get(i).getScore());
                }
                break;
            case 13:
            case 14:
            case 15:
                // Media questions show the first result's score, or 0 when nobody answered.
                media_question_view.endDoAnswer(nobody ? "0" : String.valueOf(results.get(0).getScore()), null);
                break;
            default:
                break;
        }
        if (nobody) {
            return;
        }
        for (EndAnswerCallback.AnswerResultBean result : results) {
            // Only this user's own result plays the right or incorrect animation.
            if (result.getUser_id() == user.getUser_id()) {
                svga_home_bg_bb.setLoops(1);
                AnimationUtil.playAnimation(svgaParser, result.getResult() == 0 ? "incorrect" : "right", svga_home_bg_bb);
            }
            // The answers to typed and spoken questions slide in beside the board, red or solo on
            // the left.
            if (!isChoice() && currentType < 12) {
                // Group 2 is blue and goes right; red and solo players go left, so in solo each
                // result overwrites the left panel and the last one stays.
                boolean left = result.getGroup_id() != 2;
                (left ? user_answer_text_left : user_answer_text_right).setText(TextUtils.isEmpty(result.getUser_answer())
                        ? "未作答" : result.getUser_answer());
                FrescoUtil.loadHead(mHeadUrlMap.get(result.getUser_id()), left ? user_answer_head_left : user_answer_head_right);
                showOtherTag(left ? iv_tag_left : iv_tag_right, result.getUser_id());
                if (left) {
                    AnimationUtil.playLeftAnswerAnimation(user_answer_layout_left, 3000);
                } else {
                    AnimationUtil.playRightAnswerAnimation(user_answer_layout_right, 3000);
                }
            }
        }
    }

    private static int option(String answer) {
        // Text that isn't a whole number, after trimming, gives 0.
        try {
            return Integer.parseInt(answer.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showQueueItem(Object item) {
        // Runs on the main thread, posted by the queue worker. Type 2 notices take the current
        // mode before going to the bottom banner; gifts marked as votes also raise the vote count
        // on the open question.
        if (item instanceof NoticeBeanType2) {
            ((NoticeBeanType2) item).setCurrentMode(currentMode);
            bottom_atmosphere_view.add((NoticeBeanType2) item);
        } else if (item instanceof NoticeBeanType5) {
            top_atmosphere_view.add((NoticeBeanType5) item);
        } else if (item instanceof SendGiftCallback) {
            if (((SendGiftCallback) item).isIs_vote()) {
                opening_question_view.setVoteNum(++voteNumCount);
            }
            playGift((SendGiftCallback) item);
        }
    }

    /**
     * The gift flies from the sender's seat to the receiver's, and its text shows on the sender's
     * side.
     */
    private void playGift(SendGiftCallback gift) {
        // Seats are looked up by user id; 0 for someone not seated, whose animation end is the
        // gift button.
        int from = seatOf(gift.getUser_id());
        int to = seatOf(gift.getOther_id());
        // Gift ids 1 and 2 have their own animations, every other id the third one.
        svgaParser.decodeFromAssets(gift.getId() == 1 ? "hua2" : gift.getId() == 2 ? "fenbi" : "qiaokeli2", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                mGiftView.setImageDrawable(new SVGADrawable(videoItem));
                AnimationUtil.playGiftAnimation(mGiftView, location(from), location(to));
            }

            @Override
            public void onError() {
            }
        });
        // In team rooms seats 4-6 (blue) show the text on the right; solo uses the single text
        // line. Example: a gift from seat 5 in a team room shows right, from seat 2 left.
        boolean right = currentMode != 3 && from > 3;
        TextView text = currentMode == 3 ? tv_gift_text : right ? tvGiftTextRight : tvGiftTextLeft;
        View layout = currentMode == 3 ? tv_gift_text : right ? userGiftLayoutRight : userGiftLayoutLeft;
        show(right ? ivGiftRoseRight : ivGiftRoseLeft, gift.getId() == 1);
        show(right ? ivGiftChalkheadRight : ivGiftChalkheadLeft, gift.getId() == 2);
        text.setText(gift.getMessage());
        layout.setVisibility(View.VISIBLE);
        // The text hides again after 3 s.
        homeHandler.postDelayed(() -> layout.setVisibility(View.INVISIBLE), 3000);
    }

    private int seatOf(String userId) {
        for (RoomInfo.UserListBean bean : userList) {
            // Ids are compared as strings because gifts carry their user ids as strings.
            if (String.valueOf(bean.getUser_id()).equals(userId)) {
                return bean.getRoom_index();
            }
        }
        return 0;
    }

    private int[] location(int seat) {
        // Screen position of a seat's head in the current mode's set, or of the gift button for
        // seat 0 or out of range.
        return DimensionUtil.getLocation(seat >= 1 && seat <= 6 ? (currentMode == 3 ? singleHeads : groupHeads)[seat - 1] : mGiftBtn);
    }

    private void showGiftDialog(int chooseIndex) {
        // chooseIndex preselects a seat, 0 for none; the receiver must still be in mPlayerMap when
        // the gift is sent.
        GameGiftDialog.showDialog(this, user, userList, currentMode != 3, chooseIndex).setListener(bean -> {
            if (mPlayerMap.containsKey(bean.getOther_id())) {
                sendCommand(webSocket, command.sendGift(bean.getGift_id(), String.valueOf(bean.getOther_id()), bean.getNum()));
            } else {
                ToastUtil.showShortCenter(mContext, "玩家已不是参赛者，赠送失败");
            }
        });
    }

    /**
     * A user's card; a player other than this user can be sent a gift from it.
     */
    final void showUserInfoCard(long userId) {
        // 0 is an empty seat's id. The card offers gifts only for players other than the user, and
        // its gift dialog opens preselected on their seat.
        if (userId == 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("user_id", userId);
            ShutiaoFactory.getShutiaoApi().getDetailUserinfo(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(this, false, false) {
                        @Override
                        public void onSuccess(UserInfoCard userInfoCard) {
                            RoomInfo.UserListBean player = mPlayerMap.get(userId);
                            UserInfoDialog.showDialog(HomeGameActivity.this, userInfoCard, user, player != null && userId != user.getUser_id(), false)
                                    .setListener(id -> showGiftDialog(player == null ? 0 : player.getRoom_index()));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An occupied seat opens its user's card; an empty one is taken, outside a game.
     */
    public void onSeatClicked(View view) {
        int index = 0;
        // Matches the clicked view against both head sets, so the seat number is the same for solo
        // and team heads. Example: the second blue head is groupHeads[4], seat 5.
        for (int i = 0; i < seats.length; i++) {
            if (singleHeads[i] == view || groupHeads[i] == view) {
                index = i + 1;
            }
        }
        if (index == 0) {
            return;
        }
        if (seats[index - 1].getUser_id() != 0) {
            showUserInfoCard(seats[index - 1].getUser_id());
        } else if (!isGaming && index != currentIndex) {
            moveIndex(index);
        }
    }

    private void moveIndex(int index) {
        // Flags the move as requested by this user before sending it.
        isUserOperation = true;
        sendCommand(webSocket, command.moveIndex(index));
    }

    @Override
    public void onBaseClick(View v) {
        onViewClicked(v);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.match_layout:
                // Tapping the match layout cancels only while matching.
                if (isMatching) {
                    cancelMatch();
                }
                break;
            case R.id.layout_menu:
                // The menu folds away only inside a room.
                if (!TextUtils.isEmpty(roomId)) {
                    AnimationUtil.hideTopMenu(mTopMenuLayout, mTopFuncLayout);
                }
                break;
            case R.id.back_btn:
                AnimationUtil.slideTopMenu(mTopMenuLayout, mTopFuncLayout);
                break;
            case R.id.fl_like_layout:
                // A like needs a current question, a quick-answer winner other than the user and
                // no like yet this round; resetRound clears isClickedLike for the next question.
                if (canClickLike && !isClickedLike && currentQuestion != null && quick_id != 0 && quick_id != user.getUser_id()) {
                    isClickedLike = true;
                    AnimationUtil.playLikeBtnAnimation(iv_like);
                    sendCommand(webSocket, command.praise(String.valueOf(quick_id), String.valueOf(currentQuestion.getQuestion().getId())));
                }
                break;
            case R.id.setting_btn:
                // Confirming leaves through leaveRoom(4), which goes on to another hot room.
                TipsDialog.showDialog(this, "提示", isGaming ? getString(R.string.exit_tips) : "您将退出房间", "乖乖游戏", "离开房间")
                        .setTipsOnClickListener(() -> leaveRoom(4));
                break;
            case R.id.share_btn:
                ShareDialog.showDialog(this);
                break;
            case R.id.input_mode_btn:
                // HomeGameActivity$20 handles the chat dialog's actions; the audio button calls
                // its onAudioOpen with the opposite of audioOpen.
                GameMessageDialog.showDialog(this, user, isViewer, audioOpen, currentMode).setListener(new HomeGameActivity$20(this));
                break;
            case R.id.audio_btn:
                new HomeGameActivity$20(this).onAudioOpen(!audioOpen);
                break;
            case R.id.answer_btn:
                // Voice answers are typed in the floating editor; its send reaches answerText,
                // which checks the turn again.
                FloatEditorActivity.openEditor(this, this::answerText, new EditorHolder(R.layout.floating_editor, R.id.send, R.id.text_edit));
                break;
            case R.id.gift_btn:
                showGiftDialog(0);
                break;
            case R.id.invite_friend:
                InviteFriendDialog.showDialog(this, user, roomId);
                break;
            case R.id.partake_btn:
                // Takes the first free seat in seat order.
                for (int i = 0; i < seats.length; i++) {
                    if (seats[i].getUser_id() == 0) {
                        moveIndex(i + 1);
                        break;
                    }
                }
                break;
            case R.id.start_game_anim:
                // Only the owner can start, and only outside a game and outside a solo room.
                if (isOwner && !isGaming && currentMode != 3) {
                    // The creator's room plays as a team room from now on.
                    currentMode = 1;
                    sendCommand(webSocket, command.startGame());
                }
                break;
            case R.id.btn_single_play:
                leaveRoom(1);
                break;
            case R.id.btn_team_play:
                playTeam();
                break;
            case R.id.icon_create_room:
                leaveRoom(3);
                break;
            case R.id.other_layout:
                // Search results are entered through HomeGameActivity$18, the same handler Agree
                // uses.
                SearchRoomDialog.showDialog(this).setListener((search, key) -> searchRoom(search, new HomeGameActivity$18(this)));
                break;
            case R.id.layout_head:
                // Each of these opens the Flutter page of its type with the user.
                startActivity(new Intent(this, ChipsFlutterActivity.class).putExtra("type", 4).putExtra("user", user));
                break;
            case R.id.icon_rank:
                startActivity(new Intent(this, ChipsFlutterActivity.class).putExtra("type", 2).putExtra("user", user));
                break;
            case R.id.icon_task:
                startActivity(new Intent(this, ChipsFlutterActivity.class).putExtra("type", 3).putExtra("user", user));
                break;
            case R.id.icon_message:
                // The message list is added over the content with a back-stack entry, so Back
                // removes it; refreshMessage finds it by its tag.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right)
                        .add(R.id.content, MessageFragment.newInstance(user), "message_fragment")
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    private static void show(View view, boolean visible) {
        // INVISIBLE keeps the view's space, so hiding never shifts the layout.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The topmost page answers Back; one that doesn't handle it is popped.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // The last fragment in the list is taken as the top one.
            Fragment top = fragments.get(fragments.size() - 1);
            if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) {
                return;
            }
            super.onBackPressed();
        } else if (isMatching) {
            cancelMatch();
        } else if (isGaming) {
            onViewClicked(mSettingBtn);
        } else if (System.currentTimeMillis() - lastBackTime < 2000) {
            AppManager.getInstance().AppExit();
        } else {
            lastBackTime = System.currentTimeMillis();
            ToastUtil.showShortCenter(this, getString(R.string.click_again_back));
        }
    }

    /**
     * Joins the room's IM group, which carries the room chat.
     */
    final void joinTIMRoom(String groupId) {
        // The old presenter is stopped before it is replaced, so only one chat listens.
        if (presenter != null) {
            presenter.stop();
        }
        this.groupId = groupId;
        presenter = new ChatPresenter(this, groupId, TIMConversationType.Group);
        presenter.start();
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "join room", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("TIM", "join group " + groupId + " failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                // The welcome line goes out only after the join succeeds, with the default school
                // name when the user has none.
                sendSystemMsg("欢迎来自" + (TextUtils.isEmpty(user.getSchool()) ? getString(R.string.default_school) : user.getSchool())
                        + "的" + user.getName() + "加入房间");
            }
        });
    }

    /**
     * A system line of the room chat: a custom element, shown here as well.
     */
    final void sendSystemMsg(String msg) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The text travels as the custom element's bytes in the platform charset; showMessage
        // decodes custom elements the same way and shows them as system lines.
        elem.setData(msg.getBytes());
        // A non-zero result from addElement sends and shows nothing.
        if (message.addElement(elem) != 0) {
            return;
        }
        // Without a presenter, with no group joined, the line still shows locally.
        if (presenter != null) {
            presenter.sendMessage(message);
        }
        addChat(new ChatBean(msg));
    }

    final void sendTextMsg(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        if (message.addElement(elem) != 0) {
            return;
        }
        if (presenter != null) {
            presenter.sendMessage(message);
        }
        // Shown locally under the user's id whether or not a presenter sent it.
        addChat(new ChatBean(user.getUser_id(), text));
    }

    /**
     * Typed chat is checked by the server before it is sent.
     */
    final void contentCheck(String content) {
        // Blank text is dropped before the request. The content goes encrypted with a client
        // timestamp; only a valid answer sends it to the room, anything else, a null answer
        // included, shows a warning.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("content", content);
            HashMap<String, String> params = new HashMap<>();
            params.put("client_time", String.valueOf(System.currentTimeMillis()));
            params.put("params", StringUtil.encrypt(jsonObject.toString()));
            ShutiaoFactory.getShutiaoApi().checkContent(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CheckContent>(this, false, false) {
                        @Override
                        public void onSuccess(CheckContent checkContent) {
                            if (checkContent != null && checkContent.isIs_validity()) {
                                sendTextMsg(content);
                            } else {
                                ToastUtil.showShortCenter(mContext, getString(R.string.warning_tips));
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addChat(ChatBean bean) {
        chatList.add(bean);
        mChatAdapter.notifyDataSetChanged();
        // Scrolls to the last row; the list is never empty here, as it holds the tip and the new
        // row.
        mChatRcv.smoothScrollToPosition(chatList.size() - 1);
    }

    @Override
    public void showMessage(TIMMessage message) {
        // Only the first element is read. Text needs a sender, parsed as a numeric user id; custom
        // elements are system lines; other types are ignored.
        if (message == null || message.getElementCount() == 0) {
            return;
        }
        TIMElem elem = message.getElement(0);
        if (elem.getType() == TIMElemType.Text && !TextUtils.isEmpty(message.getSender())) {
            addChat(new ChatBean(Long.parseLong(message.getSender()), ((TIMTextElem) elem).getText()));
        } else if (elem.getType() == TIMElemType.Custom) {
            addChat(new ChatBean(new String(((TIMCustomElem) elem).getData())));
        }
    }

    @Override
    public void showMessage(List<TIMMessage> messageList) {
        for (TIMMessage message : messageList) {
            showMessage(message);
        }
    }

    @Override
    public void clearAllMessage() {
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        LogUtil.e("TIM", "send failed. code: " + code + " errmsg: " + desc);
    }

    @Override
    public void sendText() {
    }

    /**
     * Unread private chat messages.
     */
    final long getMessageCount(User user) {
        long count = 0;
        // Adds up the unread counts of private conversations, except one whose peer is the user's
        // own id.
        for (TIMConversation conversation : TIMManagerExt.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C && !String.valueOf(user.getUser_id()).equals(conversation.getPeer())) {
                count += conversation.getUnreadMessageNum();
            }
        }
        return count;
    }

    /**
     * After a chat: the message list and the message dot.
     */
    public void refreshMessage() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("message_fragment");
        if (fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).refreshChatList();
        }
        // The dot shows only when some private conversation has unread messages.
        show(mMsgPoint, getMessageCount(user) > 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
        if (presenter != null) {
            // Pausing marks the room chat as read and stops all video and audio playback.
            presenter.readMessages();
        }
        Jzvd.releaseAllVideos();
        MediaPlayerUtil.getInstance(mContext).resetPlayer();
        MediaPlayerUtil.getInstance(mContext).onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerCancel();
        // Pending delayed posts are dropped so none touches the views after destruction.
        homeHandler.removeCallbacksAndMessages(null);
        // The interrupt ends the worker's blocking take.
        queueWorker.interrupt();
        // The shared socket drops this screen's listener and completion, so later events don't
        // reach a destroyed activity.
        CommonSocket.getCommonSocket().setSocketListener((WebSocketListener) null).setCompletionListener(null);
        // The room is left last; leaveCurrentRoom sends the leave command only while a room is
        // set.
        leaveCurrentRoom();
        MediaPlayerUtil.getInstance(this).stop();
    }
}
