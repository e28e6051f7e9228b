/*
 * Shows a bottom-anchored dialog where the player picks one of three gifts and one of six seats,
 * then sends that gift to the player in the chosen seat. showDialog works as a toggle: if a dialog
 * is already attached under its tag, that dialog is removed; otherwise a new one is added with the
 * user, the room's player list, the team flag and the seat and gift to preselect. onCreate reads
 * those arguments and takes the gift list from the host activity. onCreateDialog binds the views,
 * sizes the seat slots and the window, and then calls initView. initView fills the gift cards,
 * shows the other players' avatars by seat, records them in userMap and wires the close and send
 * buttons. The click handlers keep selectIndex and selectGift up to date, and the send button
 * reads both before passing a SendGiftBean to the listener.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.common.BaseGameActivity;
import com.symevik.shutiao.model.GiftBean;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.model.SendGiftBean;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Must be created through showDialog, because onCreate reads its arguments without a null check.
 */
public class GameGiftDialog extends DialogFragment {

    /**
     * The r1–r3 and b1–b3 frames hold the avatars for room_index 1–3 and 4–6; onCreateDialog sets
     * each width to a sixth of the usable screen width.
     */
    @BindView(R.id.b3)
    FrameLayout mB3;
    @BindView(R.id.b2)
    FrameLayout mB2;
    @BindView(R.id.b1)
    FrameLayout mB1;
    @BindView(R.id.r3)
    FrameLayout mR3;
    @BindView(R.id.r2)
    FrameLayout mR2;
    @BindView(R.id.r1)
    FrameLayout mR1;
    @BindView(R.id.my_st_num)
    TextView mMyStNum;
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.gift1_layout)
    FrameLayout mGift1;
    @BindView(R.id.gift2_layout)
    FrameLayout mGift2;
    @BindView(R.id.gift3_layout)
    FrameLayout mGift3;
    @BindView(R.id.gift1_name)
    TextView mGift1Name;
    @BindView(R.id.gift2_name)
    TextView mGift2Name;
    @BindView(R.id.gift3_name)
    TextView mGift3Name;
    @BindView(R.id.gift1_price)
    TextView mGift1Price;
    @BindView(R.id.gift2_price)
    TextView mGift2Price;
    @BindView(R.id.gift3_price)
    TextView mGift3Price;
    @BindView(R.id.gift1_charm)
    TextView mGift1Charm;
    @BindView(R.id.gift2_charm)
    TextView mGift2Charm;
    @BindView(R.id.gift3_charm)
    TextView mGift3Charm;
    @BindView(R.id.gift1_icon)
    SimpleDraweeView mGift1Icon;
    @BindView(R.id.gift2_icon)
    SimpleDraweeView mGift2Icon;
    @BindView(R.id.gift3_icon)
    SimpleDraweeView mGift3Icon;
    /**
     * Copied by reference from the host activity; the three cards read positions 0, 1 and 2, so at
     * least three gifts are needed.
     */
    private List<GiftBean.Gift> giftList;

    /**
     * Clickable seat backgrounds; tapping bgN routes to onUserClicked and selects room_index N.
     */
    @BindView(R.id.bg1)
    FrameLayout mBg1;
    @BindView(R.id.bg2)
    FrameLayout mBg2;
    @BindView(R.id.bg3)
    FrameLayout mBg3;
    @BindView(R.id.bg4)
    FrameLayout mBg4;
    @BindView(R.id.bg5)
    FrameLayout mBg5;
    @BindView(R.id.bg6)
    FrameLayout mBg6;
    @BindView(R.id.send_btn)
    Button mSendBtn;
    @BindView(R.id.red1)
    SimpleDraweeView mRed1;
    @BindView(R.id.red2)
    SimpleDraweeView mRed2;
    @BindView(R.id.red3)
    SimpleDraweeView mRed3;
    @BindView(R.id.blue1)
    SimpleDraweeView mBlue1;
    @BindView(R.id.blue2)
    SimpleDraweeView mBlue2;
    @BindView(R.id.blue3)
    SimpleDraweeView mBlue3;
    /**
     * Seat badges: they show the seat number until selected, and in team mode seats 4–6 are
     * relabelled 1–3.
     */
    @BindView(R.id.s1)
    Button mS1;
    @BindView(R.id.s2)
    Button mS2;
    @BindView(R.id.s3)
    Button mS3;
    @BindView(R.id.s4)
    Button mS4;
    @BindView(R.id.s5)
    Button mS5;
    @BindView(R.id.s6)
    Button mS6;
    private boolean isTeam;
    private User user;
    private List<RoomInfo.UserListBean> userList;
    /**
     * Keyed by room_index 1–6 and filled in initView; the send button uses it to turn selectIndex
     * into a user id, and an empty seat has no entry.
     */
    private HashMap<Integer, RoomInfo.UserListBean> userMap = new HashMap<>();
    Unbinder unbinder;
    /**
     * 0 means no target yet; onUserClicked sets 1–6.
     */
    private int selectIndex = 0;
    /**
     * Holds a gift id rather than a position; 0 means none chosen, and initView presets it from
     * giftIndex.
     */
    private int selectGift = 0;
    private OnSendGiftListener listener;
    /**
     * Seat to preselect, 1–6; any other value leaves all seats unselected.
     */
    private int chooseIndex;
    /**
     * 1-based gift card to preselect; 0 is treated like 1.
     */
    private int giftIndex;

    /**
     * Returns this so the call can be chained onto showDialog; the listener is held only in this
     * field, not in the arguments bundle.
     */
    public GameGiftDialog setListener(OnSendGiftListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is cast back from the Serializable stored by showDialog.
        user = (User) getArguments().getSerializable("user");
        userList = (List<RoomInfo.UserListBean>) getArguments().getSerializable("user_list");
        isTeam = getArguments().getBoolean("isTeam");
        chooseIndex = getArguments().getInt("chooseIndex");
        giftIndex = getArguments().getInt("giftIndex");

        // The gift list comes from the host activity. A host that is not a BaseGameActivity has
        // none, and initView then reports that the gifts could not be loaded.
        if (getActivity() instanceof BaseGameActivity) {
            giftList = ((BaseGameActivity) getActivity()).giftList;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built by hand from this style and layout, not from a fragment view, so the
        // views are bound to contentView here.
        Dialog bottomDialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_game_gift, null);
        unbinder = ButterKnife.bind(this, contentView);
        // Example: a 1080px screen where 30dp is 90px gives (1080 - 90) / 6f = 165, so each of the
        // six slots is 165px wide.
        int w = (int) ((ShutiaoApplication.screenWidth - DimensionUtil.dp2px(30)) / 6f);

        // The casts assume each slot's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams rLp1 = (LinearLayout.LayoutParams) mR1.getLayoutParams();
        rLp1.width = w;
        mR1.setLayoutParams(rLp1);

        LinearLayout.LayoutParams rLp2 = (LinearLayout.LayoutParams) mR2.getLayoutParams();
        rLp2.width = w;
        mR2.setLayoutParams(rLp2);

        LinearLayout.LayoutParams rLp3 = (LinearLayout.LayoutParams) mR3.getLayoutParams();
        rLp3.width = w;
        mR3.setLayoutParams(rLp3);

        LinearLayout.LayoutParams bLp1 = (LinearLayout.LayoutParams) mB1.getLayoutParams();
        bLp1.width = w;
        mB1.setLayoutParams(bLp1);

        LinearLayout.LayoutParams bLp2 = (LinearLayout.LayoutParams) mB2.getLayoutParams();
        bLp2.width = w;
        mB2.setLayoutParams(bLp2);

        LinearLayout.LayoutParams bLp3 = (LinearLayout.LayoutParams) mB3.getLayoutParams();
        bLp3.width = w;
        mB3.setLayoutParams(bLp3);

        bottomDialog.setContentView(contentView);
        // Window attributes are changed after setContentView: full width, a fixed height of 268dp,
        // pinned to the bottom.
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DimensionUtil.dp2pxInt(268);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // Runs after binding so that every @BindView field is set; if the gift list is missing it
        // dismisses the dialog before it is shown.
        initView();

        return bottomDialog;
    }

    private void initView() {
        // An empty or missing list shows a toast and dismisses; the rest of the method assumes at
        // least three gifts.
        if (giftList == null || giftList.size() == 0) {
            ToastUtil.showShortCenter(getContext(), "获取礼物信息失败，请重试");
            dismissAllowingStateLoss();
            return;
        }

        mGift1Name.setText(giftList.get(0).getGift_name());
        mGift2Name.setText(giftList.get(1).getGift_name());
        mGift3Name.setText(giftList.get(2).getGift_name());

        mGift1Price.setText(String.valueOf(giftList.get(0).getPrice()));
        mGift2Price.setText(String.valueOf(giftList.get(1).getPrice()));
        mGift3Price.setText(String.valueOf(giftList.get(2).getPrice()));

        // A "+" is added only for positive charm: 5 shows as "人气 +5", while 0 shows as "人气 0" and
        // a negative value keeps its own minus sign.
        String plus1 = giftList.get(0).getCharm() > 0 ? "+" : "";
        String plus2 = giftList.get(1).getCharm() > 0 ? "+" : "";
        String plus3 = giftList.get(2).getCharm() > 0 ? "+" : "";

        mGift1Charm.setText("人气 " + plus1 + giftList.get(0).getCharm());
        mGift2Charm.setText("人气 " + plus2 + giftList.get(1).getCharm());
        mGift3Charm.setText("人气 " + plus3 + giftList.get(2).getCharm());

        FrescoUtil.loadHead(giftList.get(0).getGift_icon(), mGift1Icon);
        FrescoUtil.loadHead(giftList.get(1).getGift_icon(), mGift2Icon);
        FrescoUtil.loadHead(giftList.get(2).getGift_icon(), mGift3Icon);

        // Converts the 1-based giftIndex to a list position: 0 and 1 both give position 0, and 3
        // gives position 2.
        selectGift = giftList.get(giftIndex == 0 ? 0 : giftIndex-1).getId();

        // All three cards are reset to white first, so only the preselected one ends up outlined.
        mGift1.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
        mGift2.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
        mGift3.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));

        // The outline follows the same mapping as selectGift, so cases 0 and 1 both outline the
        // first card.
        switch (giftIndex) {
            case 0:
            case 1:
                mGift1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_yellow_radius10_stroke2));
                break;
            case 2:
                mGift2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_yellow_radius10_stroke2));
                break;
            case 3:
                mGift3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_yellow_radius10_stroke2));
                break;
        }

        // The balance shown is the user's gold, which is the same value the send button checks.
        mMyStNum.setText(String.valueOf(user.getGold()));

        // All seats start hidden, and the loop below reveals only those that have another player.
        mR1.setVisibility(View.GONE);
        mR2.setVisibility(View.GONE);
        mR3.setVisibility(View.GONE);

        mB1.setVisibility(View.GONE);
        mB2.setVisibility(View.GONE);
        mB3.setVisibility(View.GONE);

        // Resets the six seat backgrounds and badges to their unselected look before any seat is
        // shown.
        initUserHead();
        // The current user is skipped, so their own seat stays hidden and has no userMap entry; a
        // room_index outside 1–6 matches no case and is ignored.
        for (RoomInfo.UserListBean userBean : userList) {
            if (userBean.getUser_id() == user.getUser_id()) {
                continue;
            }
            switch (userBean.getRoom_index()) {
                case 1:
                    mR1.setVisibility(View.VISIBLE);
                    FrescoUtil.loadHead(userBean.getIcon_big(), mRed1);
                    userMap.put(1, userBean);
                    break;
                case 2:
                    mR2.setVisibility(View.VISIBLE);
                    FrescoUtil.loadHead(userBean.getIcon_big(), mRed2);
                    userMap.put(2, userBean);
                    break;
                case 3:
                    mR3.setVisibility(View.VISIBLE);
                    FrescoUtil.loadHead(userBean.getIcon_big(), mRed3);
                    userMap.put(3, userBean);
                    break;
                case 4:
                    mB1.setVisibility(View.VISIBLE);
                    FrescoUtil.loadHead(userBean.getIcon_big(), mBlue1);
                    userMap.put(4, userBean);
                    break;
                case 5:
                    mB2.setVisibility(View.VISIBLE);
                    FrescoUtil.loadHead(userBean.getIcon_big(), mBlue2);
                    userMap.put(5, userBean);
                    break;
                case 6:
                    mB3.setVisibility(View.VISIBLE);
                    FrescoUtil.loadHead(userBean.getIcon_big(), mBlue3);
                    userMap.put(6, userBean);
                    break;
            }
        }

        mCloseBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        // Checks run in order (gift chosen, seat chosen, at least 1 gold) and each failure shows a
        // toast and returns. With no listener, a tap passes the checks and does nothing.
        mSendBtn.setOnClickListener(v -> {
            if (selectGift == 0) {
                ToastUtil.showShort(getContext(), "请选择礼物");
                return;
            }

            if (selectIndex == 0) {
                ToastUtil.showShort(getContext(), "请选择对象");
                return;
            }
            if (user.getGold() < 1) {
                ToastUtil.showShort(getContext(), "薯条不足，无法送礼哦！");
                return;
            }
            if (listener != null) {
                // Sends a count of 1; onGiftSelect is then called with position 1 whichever card
                // was chosen, and the dialog closes.
                listener.sendGift(new SendGiftBean(selectGift, userMap.get(selectIndex).getUser_id(), 1));
                listener.onGiftSelect(1);
                dismissAllowingStateLoss();
            }
        });

        // callOnClick runs the click binding that ButterKnife set up, so the preselected seat goes
        // through onUserClicked exactly like a tap.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            View indexBg = null;
            if (chooseIndex == 1) {
                indexBg = mBg1;
            } else if (chooseIndex == 2) {
                indexBg = mBg2;
            } else if (chooseIndex == 3) {
                indexBg = mBg3;
            } else if (chooseIndex == 4) {
                indexBg = mBg4;
            } else if (chooseIndex == 5) {
                indexBg = mBg5;
            } else if (chooseIndex == 6) {
                indexBg = mBg6;
            }
            if (indexBg != null) {
                indexBg.callOnClick();
            }

        }
    }

    /**
     * Puts all six seats back in the unselected state: alpha 0.4, and badge colour and number set
     * by mode. Team mode uses orange badges for seats 1–3 and blue for 4–6 with white text, and
     * keeps the layout's backgrounds. Free mode gives every seat a yellow oval with deep red
     * numbers 1–6.
     */
    private void initUserHead() {
        mBg1.setAlpha(0.4f);
        mBg2.setAlpha(0.4f);
        mBg3.setAlpha(0.4f);
        mBg4.setAlpha(0.4f);
        mBg5.setAlpha(0.4f);
        mBg6.setAlpha(0.4f);

        if (!isTeam) {
            mBg1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_oval_yellow));
            mBg2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_oval_yellow));
            mBg3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_oval_yellow));
            mBg4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_oval_yellow));
            mBg5.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_oval_yellow));
            mBg6.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_oval_yellow));
        }

        mS1.setBackground(ContextCompat.getDrawable(getContext(), isTeam ? R.drawable.shape_oval_orange_stroke1 : R.drawable.shape_oval_yellow_stroke1));
        mS2.setBackground(ContextCompat.getDrawable(getContext(), isTeam ? R.drawable.shape_oval_orange_stroke1 : R.drawable.shape_oval_yellow_stroke1));
        mS3.setBackground(ContextCompat.getDrawable(getContext(), isTeam ? R.drawable.shape_oval_orange_stroke1 : R.drawable.shape_oval_yellow_stroke1));

        mS4.setBackground(ContextCompat.getDrawable(getContext(), isTeam ? R.drawable.shape_oval_blue_stroke1 : R.drawable.shape_oval_yellow_stroke1));
        mS5.setBackground(ContextCompat.getDrawable(getContext(), isTeam ? R.drawable.shape_oval_blue_stroke1 : R.drawable.shape_oval_yellow_stroke1));
        mS6.setBackground(ContextCompat.getDrawable(getContext(), isTeam ? R.drawable.shape_oval_blue_stroke1 : R.drawable.shape_oval_yellow_stroke1));

        mS1.setTextColor(ContextCompat.getColor(getContext(), isTeam ? R.color.white : R.color.deep_red));
        mS2.setTextColor(ContextCompat.getColor(getContext(), isTeam ? R.color.white : R.color.deep_red));
        mS3.setTextColor(ContextCompat.getColor(getContext(), isTeam ? R.color.white : R.color.deep_red));

        mS4.setTextColor(ContextCompat.getColor(getContext(), isTeam ? R.color.white : R.color.deep_red));
        mS5.setTextColor(ContextCompat.getColor(getContext(), isTeam ? R.color.white : R.color.deep_red));
        mS6.setTextColor(ContextCompat.getColor(getContext(), isTeam ? R.color.white : R.color.deep_red));

        mS1.setText("1");
        mS2.setText("2");
        mS3.setText("3");

        mS4.setText(isTeam ? "1" : "4");
        mS5.setText(isTeam ? "2" : "5");
        mS6.setText(isTeam ? "3" : "6");
    }

    /**
     * Calls initUserHead first so that only one seat looks selected. It then brings the tapped
     * seat to full opacity, replaces its number with the selected icon and stores its room_index
     * in selectIndex.
     */
    @OnClick({R.id.bg1, R.id.bg2, R.id.bg3, R.id.bg4, R.id.bg5, R.id.bg6})
    public void onUserClicked(View view) {
        initUserHead();
        view.setAlpha(1f);
        switch (view.getId()) {
            case R.id.bg1:
                selectIndex = 1;
                mS1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_gift_select));
                mS1.setText("");
                break;
            case R.id.bg2:
                selectIndex = 2;
                mS2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_gift_select));
                mS2.setText("");
                break;
            case R.id.bg3:
                selectIndex = 3;
                mS3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_gift_select));
                mS3.setText("");
                break;
            case R.id.bg4:
                selectIndex = 4;
                mS4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_gift_select));
                mS4.setText("");
                break;
            case R.id.bg5:
                selectIndex = 5;
                mS5.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_gift_select));
                mS5.setText("");
                break;
            case R.id.bg6:
                selectIndex = 6;
                mS6.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_gift_select));
                mS6.setText("");
                break;
        }
    }

    /**
     * Resets the three cards to white, outlines the tapped one and stores that gift's id in
     * selectGift. It also gives the listener the 1-based card position, so the first card reports
     * 1.
     */
    @OnClick({R.id.gift1_layout, R.id.gift2_layout, R.id.gift3_layout})
    public void onGiftClicked(View view) {
        mGift1.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
        mGift2.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
        mGift3.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));

        switch (view.getId()) {
            case R.id.gift1_layout:
                selectGift = giftList.get(0).getId();
                mGift1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_yellow_radius10_stroke2));
                if (listener != null) listener.onGiftSelect(1);
                break;
            case R.id.gift2_layout:
                selectGift = giftList.get(1).getId();
                mGift2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_yellow_radius10_stroke2));
                if (listener != null) listener.onGiftSelect(2);
                break;
            case R.id.gift3_layout:
                selectGift = giftList.get(2).getId();
                mGift3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_yellow_radius10_stroke2));
                if (listener != null) listener.onGiftSelect(3);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateDialog.
        unbinder.unbind();
    }

    /**
     * Acts as a toggle: when a dialog is already attached under "gift_dialog", it is removed and
     * that same instance is returned, and the new parameters are not used. Both transactions use
     * commitAllowingStateLoss, so they do not throw after the activity has saved its state.
     */
    public static GameGiftDialog showDialog(FragmentActivity activity,
                                            User user,
                                            List<RoomInfo.UserListBean> userList,
                                            boolean isTeam,
                                            int chooseIndex,
                                            int giftIndex) {
        GameGiftDialog fragment = (GameGiftDialog) activity.getSupportFragmentManager().findFragmentByTag("gift_dialog");
        if (fragment != null && fragment.isAdded()) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        } else {
            fragment = new GameGiftDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            // The cast requires that the list passed in is itself Serializable, for example an
            // ArrayList.
            bundle.putSerializable("user_list", (Serializable) userList);
            bundle.putBoolean("isTeam", isTeam);
            bundle.putInt("chooseIndex", chooseIndex);
            bundle.putInt("giftIndex", giftIndex);
            fragment.setArguments(bundle);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, "gift_dialog")
                    .commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * The same dialog with the first gift selected.
     */
    public static GameGiftDialog showDialog(FragmentActivity activity,
                                            User user,
                                            List<RoomInfo.UserListBean> userList,
                                            boolean isTeam,
                                            int chooseIndex) {
        // A giftIndex of 0 makes initView preselect the first card.
        return showDialog(activity, user, userList, isTeam, chooseIndex, 0);
    }

    /**
     * sendGift carries the gift id, the target user id and a count. onGiftSelect receives a
     * 1-based gift position; a listener that does not track the choice can leave it out.
     */
    public interface OnSendGiftListener {
        void sendGift(SendGiftBean bean);

        default void onGiftSelect(int position) {
        }
    }
}
