/*
 * Shows a compact profile card with add-friend, gift and report buttons. showDialog passes the
 * card, the viewer and a showGift flag through the argument bundle. onCreateDialog then hides
 * buttons depending on whether the card is the viewer's own and on friend status, sends the
 * add-friend request itself, and hands gift taps to a listener. The listener has to be set through
 * setListener before onCreateDialog runs, because the gift click is wired only at that point.
 */
package com.symevik.shutiao.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.symevik.shutiao.R;
import com.symevik.shutiao.databinding.DialogUserinfoBinding;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.DimensionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoDialog extends DialogFragment {
    private UserInfoCard info;
    private User user;
    /**
     * Read from the arguments. Decides, together with the own-card check, whether the gift button
     * is visible.
     */
    private boolean showGift;

    private DialogUserinfoBinding binding;

    /**
     * Not private, so the request callback can relabel it after it is built.
     */
    Button btnFriend;
    private Button btnGift, btnReport;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (UserInfoCard) getArguments().getSerializable("info");
        user = (User) getArguments().getSerializable("user");
        showGift = getArguments().getBoolean("showGift");


    }

    /**
     * Not stored in the bundle, so a fragment recreated by the system has no listener and its gift
     * button does nothing.
     */
    private OnClickListener listener;

    /**
     * Returns this so the call can be chained onto showDialog's result. The add transaction
     * commits asynchronously, so the listener is usually set before the dialog is built.
     */
    public UserInfoDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_userinfo, null);
        btnGift = v.findViewById(R.id.gift_btn);
        btnFriend = v.findViewById(R.id.friend_btn);
        btnReport = v.findViewById(R.id.report_btn);
        binding = DialogUserinfoBinding.bind(v);
        binding.setInfo(info);
        dialog.setContentView(v);

        v.findViewById(R.id.close_dialog).setOnClickListener(v1 -> dismiss());

        v.findViewById(R.id.sex_bg).setBackground(ContextCompat.getDrawable(getContext(), info.getUser_info().getGender().equals("男") ? R.drawable.icon_gender_boy : R.drawable.icon_gender_girl));

        // On the viewer's own card there is nobody to befriend, gift or report, so all three
        // buttons are hidden.
        if (info.getUser_info().getUser_id() == user.getUser_id()){
            btnGift.setVisibility(View.GONE);
            btnReport.setVisibility(View.GONE);
            btnFriend.setVisibility(View.GONE);
        }

        // For a friend, the friend button is hidden and the gift button's start margin is removed.
        if (info.getIs_friend() == 1){
            btnFriend.setVisibility(View.GONE);
            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) btnGift.getLayoutParams();
            lparams.setMarginStart(0);
            btnGift.setLayoutParams(lparams);
        }

        // This runs after the checks above, so the gift button shows only when showGift is set
        // and the card is not the viewer's own.
        btnGift.setVisibility(showGift && info.getUser_info().getUser_id() != user.getUser_id() ? View.VISIBLE : View.GONE);


        // Opens the report screen first, then closes this dialog.
        btnReport.setOnClickListener(v1 -> {
            ReportFragment.showFragment(getActivity(), String.valueOf(info.getUser_info().getUser_id()));
            dismissAllowingStateLoss();
        });

        // Always sends type 1 (add friend). Here the friend id goes into the JSON as a number, not
        // a string.
        btnFriend.setOnClickListener(v1 -> {
            try {
                JSONObject o = new JSONObject();
                o.put("user_token", user.getUser_token());
                o.put("type", 1);
                o.put("friend_id", info.getUser_info().getUser_id());
                HashMap<String, String> params = new HashMap<>();
                params.put("client_time", String.valueOf(System.currentTimeMillis()));
                params.put("wxparams", o.toString());

                ShutiaoFactory.getShutiaoApi().friendOperate(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                            @Override
                            public void onSuccess(Object o) {
                                // Changes the label and drops the listener, so each dialog sends
                                // at most one successful request.
                                btnFriend.setText("已发送添加请求");
                                btnFriend.setOnClickListener(null);
                            }
                        });

            } catch (JSONException e) {
                // A JSON error is only logged, and no request is sent.
                e.printStackTrace();
            }
        });
        // If no listener was set, the gift button stays without a click handler.
        if (listener != null) {
            btnGift.setOnClickListener(v1 -> {
                // Passes the card user's id to the listener, then closes the dialog.
                listener.gift(info.getUser_info().getUser_id());
                dismissAllowingStateLoss();
            });
        }
        // Fixes the window at 345 x 405 dp.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DimensionUtil.dp2pxInt(345);
        params.height = DimensionUtil.dp2pxInt(405);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }


    /**
     * Uses its own tag, separate from the detail dialog's, so replacing this dialog leaves the
     * detail dialog alone.
     */
    public static UserInfoDialog showDialog(FragmentActivity activity, UserInfoCard info, User user, boolean showGift) {

        UserInfoDialog userInfoDialog = (UserInfoDialog) activity.getSupportFragmentManager().findFragmentByTag("userinfo_dialog");
        if (userInfoDialog != null && userInfoDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(userInfoDialog).commitAllowingStateLoss();
        }
        userInfoDialog = new UserInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        args.putSerializable("user", user);
        args.putBoolean("showGift", showGift);
        userInfoDialog.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(userInfoDialog, "userinfo_dialog").commitAllowingStateLoss();
        return userInfoDialog;
    }

    /**
     * Lets the host handle a gift for the given receiver id. The dialog only reports the tap.
     */
    public interface OnClickListener {
        void gift(long receiver_id);
    }

}
