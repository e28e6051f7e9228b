/*
 * Shows a smaller fixed-size profile card for a UserInfoCard with optional gift, friend-request,
 * ChipsFlutterActivity and more-options actions. The static helpers put the card, the signed-in
 * User and display flags into the arguments under one shared tag. onCreate reads them back before
 * onCreateDialog builds the view. showUserInfoCard first fetches a card by user id and then opens
 * it through showDialog. The friend button sends its own type 1 request, oprateFriend handles the
 * popup's delete and black, and the gift callback comes from an optional listener set through
 * setListener.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.ChipsFlutterActivity;
import com.symevik.shutiao.databinding.DialogUserinfoBinding;
import com.symevik.shutiao.fragment.ReportFragment;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoDialog extends DialogFragment {

    /**
     * Callbacks for the gift button. kick is declared but never called from this dialog, so a
     * listener may leave it out.
     */
    public interface OnClickListener {
        /**
         * Receives the card's user id when the gift button is tapped; the dialog dismisses itself
         * right after the call.
         */
        void gift(long useId);

        default void kick(long userId) {
        }
    }

    private DialogUserinfoBinding binding;
    private UserInfoCard info;
    /**
     * Not stored in the arguments, so it exists only on the instance that setListener was called
     * on.
     */
    private OnClickListener listener;
    /**
     * Flags read from the arguments: showGift and showKick default to false, and showReport
     * defaults to true when its key is absent.
     */
    private boolean showGift;
    private boolean showKick;
    private boolean showReport;
    private User user;
    private ImageView btnGift;
    /**
     * Friend-request button; hidden for is_friend 1 or 2 and on one's own card, and shown again
     * after a successful delete.
     */
    Button btnFriend;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (UserInfoCard) getArguments().getSerializable("info");
        user = (User) getArguments().getSerializable("user");
        showGift = getArguments().getBoolean("showGift", false);
        showKick = getArguments().getBoolean("showKick", false);
        // The first showDialog overload never writes showReport, so dialogs opened through it,
        // including through showUserInfoCard, show the report item.
        showReport = getArguments().getBoolean("showReport", true);
    }

    /**
     * Returns this for chaining. The gift handler is attached only if a listener is present when
     * onCreateDialog runs. Because showDialog just commits a transaction, a setListener call made
     * right after it on the main thread happens in time.
     */
    public UserInfoDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_userinfo, null);
        binding = DialogUserinfoBinding.bind(view);
        binding.setInfo(info);
        dialog.setContentView(view);
        btnGift = view.findViewById(R.id.gift_btn);
        btnFriend = view.findViewById(R.id.friend_btn);
        // The more button is hidden on one's own card, so the popup's friend actions cannot target
        // oneself.
        view.findViewById(R.id.more_btn).setVisibility(info.getUser_info().getUser_id() == user.getUser_id() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.more_btn).setOnClickListener(v -> {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_more_operation, null);

            PopupWindow popupWindow = new PopupWindow(popView, DimensionUtil.dp2pxInt(135), DimensionUtil.dp2pxInt(146), true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white)));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(view.findViewById(R.id.more_btn));
            // Delete is shown only when is_friend is 1; the popup is rebuilt on each tap, so this
            // follows the latest value after a delete.
            popView.findViewById(R.id.delete).setVisibility(info.getIs_friend() == 1 ? View.VISIBLE : View.GONE);
            popView.findViewById(R.id.delete).setOnClickListener(v1 -> {
                oprateFriend(2, String.valueOf(info.getUser_info().getUser_id()));
                popupWindow.dismiss();
            });
            popView.findViewById(R.id.black).setOnClickListener(v1 -> {
                oprateFriend(3, String.valueOf(info.getUser_info().getUser_id()));
                popupWindow.dismiss();
            });
            // Report uses INVISIBLE rather than GONE, so it keeps its space in the fixed-size
            // popup; it shows only with showReport set on someone else's card.
            popView.findViewById(R.id.report).setVisibility(showReport && info.getUser_info().getUser_id() != user.getUser_id() ? View.VISIBLE : View.INVISIBLE);
            popView.findViewById(R.id.report).setOnClickListener(v1 -> {
                popupWindow.dismiss();
                dialog.dismiss();
                ReportFragment.showFragment(getActivity(), String.valueOf(info.getUser_info().getUser_id()));
                dismissAllowingStateLoss();
            });
        });

        // Opens ChipsFlutterActivity with type 4, the signed-in user and the card's user id as a
        // string.
        view.findViewById(R.id.iv_audio).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ChipsFlutterActivity.class)
                    .putExtra("type", 4)
                    .putExtra("user", user).putExtra("otherUserId", "" + info.getUser_info().getUser_id()));
        });
        view.findViewById(R.id.close_dialog).setOnClickListener(v -> {
            dismiss();
        });

        // Gender text equal to this literal picks icon_man, and any other value picks icon_women;
        // a null gender throws here.
        view.findViewById(R.id.sex_bg).setBackground(ContextCompat.getDrawable(getContext(), info.getUser_info().getGender().equals("男") ? R.drawable.icon_man : R.drawable.icon_women));
        btnGift.setVisibility(showGift ? View.VISIBLE : View.GONE);
        // With the gift button gone, the friend button's start margin is cleared so no empty gap
        // sits where the gift button was. The cast requires the friend button's parent to be a
        // LinearLayout.
        if (!showGift) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnFriend.getLayoutParams();
            layoutParams.setMarginStart(0);
            btnFriend.setLayoutParams(layoutParams);
        }

        // is_friend 1 or 2 hides the friend button. On one's own card, gift is hidden as well,
        // overriding showGift.
        if (info.getIs_friend() == 1 || info.getIs_friend() == 2) {
            btnFriend.setVisibility(View.GONE);
        }
        if (info.getUser_info().getUser_id() == user.getUser_id()) {
            btnGift.setVisibility(View.GONE);
            btnFriend.setVisibility(View.GONE);
        }
        btnFriend.setOnClickListener(v -> {
            // An analytics event is logged on every tap, even when no request follows.
            MobclickAgent.onEvent(getContext(), "50017");
            // No request is sent when is_friend is 2. Here friend_id goes in as the raw id,
            // whereas oprateFriend sends it as a string.
            if (info.getIs_friend() != 2) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("user_token", user.getUser_token());
                    object.put("type", 1);
                    object.put("friend_id", info.getUser_info().getUser_id());
                    HashMap<String, String> header = new HashMap<>();
                    header.put("client_time", String.valueOf(System.currentTimeMillis()));
                    header.put("params", StringUtil.encrypt(object.toString()));
                    ShutiaoFactory.getShutiaoApi()
                            .friendOperate(header)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                                @Override
                                public void onSuccess(Object o) {
                                    // Success only hides the button; info's is_friend value is
                                    // left unchanged.
                                    btnFriend.setVisibility(View.GONE);
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Without a listener at this point, a visible gift button does nothing when tapped.
        if (listener != null) {
            btnGift.setOnClickListener(v -> {
                listener.gift(info.getUser_info().getUser_id());
                dismissAllowingStateLoss();
            });
        }

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window is fixed at 297x294 dp, converted to pixels after the content view is
        // attached.
        params.width = DimensionUtil.dp2pxInt(297);
        params.height = DimensionUtil.dp2pxInt(294);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * 好友操作
     */
    private void oprateFriend(int type, String userid) {
        try {
            JSONObject object = new JSONObject();
            // Same encrypted-header request as the friend button, but with the operation type
            // passed in and the target id as a string.
            object.put("user_token", user.getUser_token());
            object.put("type", type);
            object.put("friend_id", userid);
            HashMap<String, String> header = new HashMap<>();
            header.put("client_time", String.valueOf(System.currentTimeMillis()));
            header.put("params", StringUtil.encrypt(object.toString()));
            ShutiaoFactory.getShutiaoApi()
                    .friendOperate(header)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                        @Override
                        public void onSuccess(Object o) {
                            // Only a delete (type 2) updates the UI: is_friend goes back to 0 and
                            // the friend button reappears so a new request can be sent; black
                            // (type 3) has no visible effect here.
                            if (type == 2) {
                                btnFriend.setVisibility(View.VISIBLE);
                                info.setIs_friend(0);
                            }
                        }
                    });
        } catch (JSONException e) {
            // On a JSON failure the error is only logged and no request is sent.
            e.printStackTrace();
        }
    }


    /**
     * Both showDialog overloads share the userinfo_dialog tag, so either one replaces a card
     * opened by the other. commitAllowingStateLoss lets this run after state is saved.
     */
    public static UserInfoDialog showDialog(FragmentActivity activity, UserInfoCard info, User user, boolean showGift, boolean showKick) {
        UserInfoDialog userInfoDialog = (UserInfoDialog) activity.getSupportFragmentManager().findFragmentByTag("userinfo_dialog");
        if (userInfoDialog != null && userInfoDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(userInfoDialog).commitAllowingStateLoss();
        }

        userInfoDialog = new UserInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putSerializable("user", user);
        bundle.putBoolean("showGift", showGift);
        bundle.putBoolean("showKick", showKick);
        userInfoDialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(userInfoDialog, "userinfo_dialog").commitAllowingStateLoss();

        return userInfoDialog;
    }

    /**
     * Fetches the card for id using the signed-in token, passing the URL-encoded JSON to
     * getUserinfo. On success it opens the card on the main thread with gift and kick off and
     * report on by default.
     */
    public static void showUserInfoCard(FragmentActivity activity, User user, String id) {
        try {
            JSONObject object = new JSONObject();
            object.put("user_token", user.getUser_token());
            object.put("user_id", id);
            ShutiaoFactory.getShutiaoApi()
                    .getUserinfo(StringUtil.toURLEncoded(object.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(activity, false, false) {
                        @Override
                        public void onSuccess(UserInfoCard info) {
                            UserInfoDialog.showDialog(activity, info, user, false, false);
                        }
                    });
        } catch (JSONException e) {
            // On a JSON failure the error is only logged; no card is fetched or shown.
            e.printStackTrace();
        }
    }

    /**
     * Overload that sets showReport and leaves showGift and showKick at their false defaults.
     */
    public static UserInfoDialog showDialog(FragmentActivity activity, UserInfoCard info, User user, boolean showReport) {
        UserInfoDialog userInfoDialog = (UserInfoDialog) activity.getSupportFragmentManager().findFragmentByTag("userinfo_dialog");
        if (userInfoDialog != null && userInfoDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(userInfoDialog).commitAllowingStateLoss();
        }

        userInfoDialog = new UserInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putSerializable("user", user);
        bundle.putBoolean("showReport", showReport);
        userInfoDialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(userInfoDialog, "userinfo_dialog").commitAllowingStateLoss();

        return userInfoDialog;
    }
}
