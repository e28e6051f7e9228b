/*
 * Android fragment that inflates the activity_game layout and fills its many widget fields through
 * ButterKnife field binding inside onCreateView. The bound fields include three numbered sets each
 * of red- and blue-prefixed seat views (layout, background, head image, answering marker, mic
 * icon, score text, result icon), several question widget types, SVGA animation views, gift
 * overlays and two RecyclerViews. Plain fields alongside them hold room and game state: user
 * lists, a six-slot seat array, two maps keyed by long ids, a gift queue, socket, chat and
 * executor references. Every @BindView field is null until onCreateView has run ButterKnife.bind,
 * so nothing may read them before the view is created.
 */
package com.symevik.shutiao.fragment;

import android.animation.AnimatorSet;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.model.ChatBean;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.model.SendGiftCallback;
import com.symevik.shutiao.model.ShowQuestionCallback;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.service.WifiLocKManager;
import com.symevik.shutiao.tim.ChatPresenter;
import com.symevik.shutiao.util.SocketCommand;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.symevik.shutiao.widget.CompletionQuestionView;
import com.symevik.shutiao.widget.MusicQuestionView;
import com.symevik.shutiao.widget.OpeningQuestionView;
import com.symevik.shutiao.widget.UnsupportedView;
import com.symevik.shutiao.widget.VideoQuestionView;
import com.symevik.shutiao.widget.VoiceQuestionView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;

import okhttp3.WebSocket;

/**
 * State falls into two groups: view references, valid only while the bound view exists, and plain
 * fields that live as long as the fragment instance.
 */
public class GroupGameFragment extends BaseFragment {

    @BindView(R.id.title_layout)
    View mTitleLayout;

    @BindView(R.id.roomId)
    TextView mRoomId;

    @BindView(R.id.content)
    FrameLayout content;

    @BindView(R.id.viewer_answering_user_bg1)
    FrameLayout viewer_answering_user_bg1;

    @BindView(R.id.viewer_answering_user1)
    SimpleDraweeView viewer_answering_user1;

    @BindView(R.id.viewer_answering_user_bg2)
    FrameLayout viewer_answering_user_bg2;

    @BindView(R.id.viewer_answering_user2)
    SimpleDraweeView viewer_answering_user2;
    @BindView(R.id.user_answer_head_left)
    SimpleDraweeView user_answer_head_left;

    @BindView(R.id.user_answer_head_right)
    SimpleDraweeView user_answer_head_right;
    @BindView(R.id.tv_gift_text_left)
    TextView tvGiftTextLeft;
    @BindView(R.id.tv_gift_text_right)
    TextView tvGiftTextRight;
    @BindView(R.id.iv_gift_chalkhead_left)
    ImageView ivGiftChalkheadLeft;
    @BindView(R.id.iv_gift_chalkhead_right)
    ImageView ivGiftChalkheadRight;
    @BindView(R.id.iv_gift_rose_left)
    ImageView ivGiftRoseLeft;
    @BindView(R.id.iv_gift_rose_right)
    ImageView ivGiftRoseRight;

    @BindView(R.id.svga_open_level)
    SVGAImageView svga_open_level;

    @BindView(R.id.svga_home_bg_bb)
    SVGAImageView svga_home_bg_bb;

    @BindView(R.id.svga_home_bg_bb2)
    View svga_home_bg_bb2;

    @BindView(R.id.preview_red_icon)
    SimpleDraweeView mPreviewRedIcon;

    @BindView(R.id.preview_blue_icon)
    SimpleDraweeView mPreviewBlueIcon;

    @BindView(R.id.opening_question_view)
    OpeningQuestionView opening_question_view;

    @BindView(R.id.music_question_view)
    MusicQuestionView music_question_view;

    @BindView(R.id.video_question_view)
    VideoQuestionView video_question_view;

    @BindView(R.id.voice_question_view)
    VoiceQuestionView voice_question_view;

    @BindView(R.id.choice_question_view)
    ChoiceQuestionView choice_question_view;

    @BindView(R.id.complete_question_view)
    CompletionQuestionView complete_question_view;

    @BindView(R.id.unsupported_view)
    UnsupportedView unsupported_view;

    @BindView(R.id.detail_topic_text)
    TextView mDetailTopicText;

    @BindView(R.id.detail_category_text)
    TextView mDetailCategoryText;

    @BindView(R.id.detail_round_text)
    TextView mDetailRoundText;

    @BindView(R.id.preview_round_title)
    TextView mPreviewRoundTitle;

    /**
     * The red seat views come in three numbered sets (suffixes 1 to 3); each set needs its own
     * layout, background, head, answering, mic, score and result field.
     */
    @BindView(R.id.rr_red_head_layout1)
    RelativeLayout rrRedHeadLayout1;

    @BindView(R.id.rr_red_head_layout2)
    RelativeLayout rrRedHeadLayout2;

    @BindView(R.id.rr_red_head_layout3)
    RelativeLayout rrRedHeadLayout3;
    @BindView(R.id.iv_red_head_bg1)
    ImageView ivRedHeadBg1;
    @BindView(R.id.iv_red_head_bg2)
    ImageView ivRedHeadBg2;
    @BindView(R.id.iv_red_head_bg3)
    ImageView ivRedHeadBg3;

    @BindView(R.id.iv_red_head1)
    SimpleDraweeView ivRedHead1;
    @BindView(R.id.iv_red_head2)
    SimpleDraweeView ivRedHead2;
    @BindView(R.id.iv_red_head3)
    SimpleDraweeView ivRedHead3;

    @BindView(R.id.iv_red_answering1)
    ImageView ivRedAnswering1;
    @BindView(R.id.iv_red_answering2)
    ImageView ivRedAnswering2;
    @BindView(R.id.iv_red_answering3)
    ImageView ivRedAnswering3;

    @BindView(R.id.iv_red_mic1)
    ImageView ivRedMic1;
    @BindView(R.id.iv_red_mic2)
    ImageView ivRedMic2;
    @BindView(R.id.iv_red_mic3)
    ImageView ivRedMic3;

    @BindView(R.id.tv_red_score1)
    TextView tvRedScore1;
    @BindView(R.id.tv_red_score2)
    TextView tvRedScore2;
    @BindView(R.id.tv_red_score3)
    TextView tvRedScore3;
    @BindView(R.id.red_point_text)
    TextView mRedPointText;

    @BindView(R.id.iv_red_result1)
    ImageView ivRedResult1;
    @BindView(R.id.iv_red_result2)
    ImageView ivRedResult2;
    @BindView(R.id.iv_red_result3)
    ImageView ivRedResult3;

    /**
     * The blue seat views mirror the red sets one for one, again numbered 1 to 3.
     */
    @BindView(R.id.rr_blue_head_layout1)
    RelativeLayout rrBlueHeadLayout1;

    @BindView(R.id.rr_blue_head_layout2)
    RelativeLayout rrBlueHeadLayout2;

    @BindView(R.id.rr_blue_head_layout3)
    RelativeLayout rrBlueHeadLayout3;
    @BindView(R.id.iv_blue_head_bg1)
    ImageView ivBlueHeadBg1;
    @BindView(R.id.iv_blue_head_bg2)
    ImageView ivBlueHeadBg2;
    @BindView(R.id.iv_blue_head_bg3)
    ImageView ivBlueHeadBg3;

    @BindView(R.id.iv_blue_head1)
    SimpleDraweeView ivBlueHead1;
    @BindView(R.id.iv_blue_head2)
    SimpleDraweeView ivBlueHead2;
    @BindView(R.id.iv_blue_head3)
    SimpleDraweeView ivBlueHead3;

    @BindView(R.id.iv_blue_answering1)
    ImageView ivBlueAnswering1;
    @BindView(R.id.iv_blue_answering2)
    ImageView ivBlueAnswering2;
    @BindView(R.id.iv_blue_answering3)
    ImageView ivBlueAnswering3;

    @BindView(R.id.iv_blue_mic1)
    ImageView ivBlueMic1;
    @BindView(R.id.iv_blue_mic2)
    ImageView ivBlueMic2;
    @BindView(R.id.iv_blue_mic3)
    ImageView ivBlueMic3;

    @BindView(R.id.tv_blue_score1)
    TextView tvBlueScore1;
    @BindView(R.id.tv_blue_score2)
    TextView tvBlueScore2;
    @BindView(R.id.tv_blue_score3)
    TextView tvBlueScore3;
    @BindView(R.id.blue_point_text)
    TextView mBluePointText;

    @BindView(R.id.iv_blue_result1)
    ImageView ivBlueResult1;
    @BindView(R.id.iv_blue_result2)
    ImageView ivBlueResult2;
    @BindView(R.id.iv_blue_result3)
    ImageView ivBlueResult3;

    @BindView(R.id.game_layout)
    FrameLayout mGameLayout;

    @BindView(R.id.round_preview_layout)
    FrameLayout mRoundPreviewLayout;

    @BindView(R.id.round_detail_layout)
    FrameLayout mRoundDetailLayout;

    @BindView(R.id.preview_red_layout)
    FrameLayout mPreviewRedLayout;

    @BindView(R.id.preview_blue_layout)
    FrameLayout mPreviewBlueLayout;

    @BindView(R.id.answer_btn)
    ImageView mAnswerBtn;

    @BindView(R.id.input_mode_btn)
    ImageView mInputModeBtn;

    @BindView(R.id.share_btn)
    ImageView mShareBtn;

    @BindView(R.id.ll_red_team)
    LinearLayout llRedTeam;

    @BindView(R.id.ll_blue_team)
    LinearLayout llBlueTeam;

    @BindView(R.id.svga_view)
    SVGAImageView mGiftView;

    @BindView(R.id.user_gift_layout_left)
    FrameLayout userGiftLayoutLeft;

    @BindView(R.id.user_gift_layout_right)
    FrameLayout userGiftLayoutRight;

    @BindView(R.id.start_game_anim)
    ImageView mStartGameAnim;

    @BindView(R.id.viewer_answering_layout)
    FrameLayout viewer_answering_layout;

    @BindView(R.id.viewer_choice_answering_layout)
    FrameLayout viewer_choice_answering_layout;

    @BindView(R.id.viewer_choice_user_head1)
    SimpleDraweeView viewer_choice_user_head1;

    @BindView(R.id.viewer_choice_user_bg1)
    FrameLayout viewer_choice_user_bg1;

    @BindView(R.id.viewer_choice_user_head2)
    SimpleDraweeView viewer_choice_user_head2;

    @BindView(R.id.viewer_choice_user_bg2)
    FrameLayout viewer_choice_user_bg2;

    @BindView(R.id.user_answer_layout_left)
    FrameLayout user_answer_layout_left;

    @BindView(R.id.user_answer_layout_right)
    FrameLayout user_answer_layout_right;

    @BindView(R.id.user_answer_text_left)
    TextView user_answer_text_left;

    @BindView(R.id.user_answer_text_right)
    TextView user_answer_text_right;

    @BindView(R.id.preview_lineup_text)
    TextView mPreviewLineupText;

    @BindView(R.id.start_game_layout)
    LinearLayout mStartGameLayout;

    @BindView(R.id.chat_rcv)
    RecyclerView mChatRcv;

    @BindView(R.id.rv_viewer)
    RecyclerView rv_viewer;

    private CommonAdapter mViewerAdapter;

    @BindView(R.id.voice_state_layout)
    LinearLayout mVoiceStateLayout;
    @BindView(R.id.iv_voice_correct)
    ImageView mIvVoiceCorrect;
    @BindView(R.id.voice_entering)
    LinearLayout mVoiceEntering;
    @BindView(R.id.voice_bg)
    FrameLayout mVoiceBg;
    @BindView(R.id.voice_text)
    TextView mVoiceText;
    @BindView(R.id.start_countdown)
    ImageView mStartCountdown;
    @BindView(R.id.answer_timer)
    TextView mAnswerTimer;
    @BindView(R.id.quick_answer)
    SVGAImageView mQuickAnswer;
    @BindView(R.id.gift_btn)
    ImageView mGiftBtn;
    @BindView(R.id.setting_btn)
    ImageView mSettingBtn;
    @BindView(R.id.start_game_btn)
    ImageView mStartGameBtn;
    @BindView(R.id.vs_anim)
    ImageView mVsAnim;

    @BindView(R.id.invite_friend)
    ImageView mInviteFriend;

    /**
     * Starts false on every new fragment instance.
     */
    private boolean canStart = false;

    private CommonAdapter mChatAdapter;

    @BindView(R.id.black_board_layout)
    FrameLayout mBlackBoardLayout;

    /**
     * These three fields are package-private, unlike most state fields, so other classes in the
     * same package can reach them.
     */
    AnimatorSet animSet;
    CountDownTimer countDownTimer;
    /**
     * Holds the handle returned by ButterKnife.bind; calling unbind on it resets the bound view
     * fields to null, after which they must not be read.
     */
    Unbinder unbinder;

    private String currAudioRoomId = "";
    private boolean isLastQuestion = false;

    /**
     * The list fields are created at construction, so they are never null and start empty, not
     * absent.
     */
    private List<ChatBean> chatList = new ArrayList<>();
    private List<RoomInfo.UserListBean> userList = new ArrayList<>();
    private List<RoomInfo.UserListBean> viewerList = new ArrayList<>();
    /**
     * Fixed at six slots, indices 0 to 5, each null until set; writing index 6 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private RoomInfo.UserListBean[] allSeats = new RoomInfo.UserListBean[6]; //储存所有用户

    /**
     * Keys are boxed Long values, so a primitive long id autoboxes on lookup; putting an id that
     * is already present replaces its earlier value.
     */
    private HashMap<Long, String> mHeadUrlMap = new HashMap<>();
    private HashMap<Long, RoomInfo.UserListBean> mPlayerMap = new HashMap<>();

    private int currentIndex = 0;
    /**
     * Starts at -1, which no list index can equal, so it begins different from currentIndex, which
     * starts at 0.
     */
    private int lastIndex = -1;
    private int currentTeam;
    private int currentType;
    /**
     * Starts at -1 instead of the int default 0.
     */
    private int viewerAudioTeam = -1;

    /**
     * Declared but not created here, so it is null until assigned; an ArrayBlockingQueue has a
     * capacity fixed when it is built, offer returns false once it is full and put blocks until
     * space frees up.
     */
    private ArrayBlockingQueue<SendGiftCallback> giftQueue;
    private int giftIndex = 0;
    private boolean canAnswer; //是否能回答
    private boolean isGaming;
    private String room;

    /**
     * The booleans below start with explicit values, and several (audioOpen, allReady,
     * nobadyAnswerLastQuestion) start true rather than at the false default.
     */
    private boolean isAnswerStart = false; // 是否已开始答题
    private boolean zegoRoleChanged = false;
    private boolean audioOpen = true;
    private boolean allReady = true;
    private boolean nobadyAnswerLastQuestion = true;
    /**
     * Initialised to 0, as are currentBlueID and currentRedID below.
     */
    private long quickAnswerId = 0;
    /**
     * Only declared; no executor is created in this class body, so it is null until one is
     * assigned.
     */
    private ExecutorService mExecutor;

    private User user;
    private String roomId; //房间ID
    private WebSocket webSocket;
    private ShowQuestionCallback showQuestionCallback; // 当前问题
    private boolean isOwner; // 当前用户是否为当前房房主
    private int mode;
    long currentBlueID = 0;
    long currentRedID = 0;

    private AnimationDrawable startGameAnim;
    private SocketCommand command;
    private SVGAParser svgaParser;

    WifiLocKManager wifiLocKManager;
    private ChatPresenter presenter;
    boolean isStartAudio = false;
    private boolean isDisconnect = false;
    private boolean isUserOperation = false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The parent passed to inflate is null, so the layout_ attributes on the root element of
        // activity_game are not resolved against container, and the view is not attached here; the
        // framework attaches the returned view afterwards.
        View view = inflater.inflate(R.layout.activity_game,null);
        // Must come after inflate, because bind looks up every field's id inside this view;
        // binding first would have nothing to search.
        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    /**
     * Overrides onCreate only to delegate straight to BaseFragment, adding no setup of its own.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
