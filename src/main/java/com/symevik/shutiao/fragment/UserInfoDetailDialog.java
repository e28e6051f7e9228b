/*
 * Shows another user's full profile card in a dialog, where the viewer can start a chat, send a
 * friend request, delete a friend, block the user or report them. showDialog puts the card and the
 * viewer into the argument bundle, onCreate reads them back, and onCreateDialog builds the view
 * and its buttons from them. When the card is the viewer's own, the confirm and more buttons are
 * hidden. Friend actions go through oprateFriend, which posts to the friend API and, on success,
 * changes the confirm button's label and click action to match the new friend state.
 */
package com.symevik.shutiao.fragment;

import android.app.Dialog;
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
import android.widget.PopupWindow;

import com.symevik.shutiao.R;
import com.symevik.shutiao.databinding.DialogUserinfoDetailBinding;
import com.symevik.shutiao.model.MessageChatBean;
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

public class UserInfoDetailDialog extends DialogFragment{
    /**
     * Card being shown. Its is_friend flag is reset to 0 after a successful delete, and the more
     * popup reads it each time it opens.
     */
    private UserInfoCard info;
    /**
     * The viewer. Its token goes into every friend request, and its id is compared with the card's
     * id to detect the viewer's own profile.
     */
    private User user;

    private DialogUserinfoDetailBinding binding;

    /**
     * Kept as a field so the request callback in oprateFriend can change its label and listener
     * after the dialog is built.
     */
    Button confirm;
    /**
     * The card's user info, cached for the click lambdas.
     */
    UserInfoCard.UserInfoBean bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by showDialog. Without a bundle, getArguments returns null
        // and this line throws.
        info = (UserInfoCard) getArguments().getSerializable("info");
        user = (User) getArguments().getSerializable("user");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_userinfo_detail, null);
        binding = DialogUserinfoDetailBinding.bind(v);
        binding.setInfo(info);
        dialog.setContentView(v);

        v.findViewById(R.id.close_dialog).setOnClickListener(v1 -> dismiss());

        // A gender of exactly "男" selects the boy icon, and any other value selects the girl icon.
        v.findViewById(R.id.sex_bg).setBackground(ContextCompat.getDrawable(getContext(), info.getUser_info().getGender().equals("男") ? R.drawable.icon_gender_boy : R.drawable.icon_gender_girl));

        bean = info.getUser_info();

        confirm = v.findViewById(R.id.confirm_btn);
        // Hidden on the viewer's own card, so the viewer cannot send a friend request to or report
        // themselves.
        confirm.setVisibility(bean.getUser_id() == user.getUser_id() ? View.GONE : View.VISIBLE);
        v.findViewById(R.id.more_btn).setVisibility(bean.getUser_id() == user.getUser_id() ? View.GONE : View.VISIBLE);
        // Only the value 1 counts as a friend. Any other value takes the friend-request branch.
        if (info.getIs_friend() == 1) {
            //好友  聊天
            confirm.setText("开始聊天");
            confirm.setOnClickListener(v1 -> {
                // The state-loss variant lets the dialog close even if the activity has already
                // saved its state.
                dismissAllowingStateLoss();
                ChatFragment.showFragment(getActivity(), new MessageChatBean(String.valueOf(bean.getUser_id()), bean.getIcon_big(), bean.getNick(), "", ""));
            });

        } else {    //非好友  添加好友
            confirm.setText("申请好友");
            confirm.setOnClickListener(v1 -> oprateFriend(1, String.valueOf(bean.getUser_id())));
        }

        //更多按钮
        v.findViewById(R.id.more_btn).setOnClickListener(v1 -> {
            // The popup is inflated again on every tap, so the delete entry always reflects the
            // current is_friend value.
            View more_v = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_more_operation, null);
            more_v.findViewById(R.id.delete).setVisibility(info.getIs_friend() == 1 ? View.VISIBLE : View.GONE);
            // The popup is 135 x 146 dp. Passing true makes it focusable, so a touch outside it or
            // the back key closes it.
            final PopupWindow window = new PopupWindow(more_v, DimensionUtil.dp2pxInt(135), DimensionUtil.dp2pxInt(146), true);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white)));
            window.setOutsideTouchable(true);
            window.setTouchable(true);
            window.showAsDropDown(v.findViewById(R.id.more_btn));

            more_v.findViewById(R.id.delete).setOnClickListener(v2 -> {
                // Type 2 deletes the friend. The popup closes right away without waiting for the
                // request to finish.
                oprateFriend(2, String.valueOf(bean.getUser_id()));
                window.dismiss();
            });
            more_v.findViewById(R.id.black).setOnClickListener(v2 -> {
                oprateFriend(3, String.valueOf(bean.getUser_id()));
                window.dismiss();
            });
            more_v.findViewById(R.id.report).setOnClickListener(v2 -> {
                window.dismiss();
                // Closes both the popup and this dialog before the report screen opens.
                dialog.dismiss();
                ReportFragment.showFragment(getActivity(), String.valueOf(bean.getUser_id()));
            });
        });
        // Fixes the window at 345 x 585 dp, applied after the content view is set.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DimensionUtil.dp2pxInt(345);
        params.height = DimensionUtil.dp2pxInt(585);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }


    /**
     * type 1添加好友 2删除好友 3加入黑名单
     * friend_id 用户id
     */
    final void oprateFriend(final int type, String friend_id) {
        // Sends a JSON payload as the form field "wxparams", plus client_time in milliseconds. For
        // example, type 2 and id "42" give {"user_token":…,"type":2,"friend_id":"42"}.
        try {
            JSONObject o = new JSONObject();
            o.put("user_token", user.getUser_token());
            o.put("type", type);
            o.put("friend_id", friend_id);
            HashMap<String, String> params = new HashMap<>();
            params.put("client_time", String.valueOf(System.currentTimeMillis()));
            params.put("wxparams", o.toString());

            // Runs the request on the io scheduler and delivers the result on the main thread, so
            // onSuccess can update views.
            ShutiaoFactory.getShutiaoApi().friendOperate(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                        @Override
                        public void onSuccess(Object o) {
                            // A type 3 (blacklist) success leaves the confirm button unchanged.
                            if (type == 1) {
                                confirm.setText("已发送好友请求");
                                // Clearing the listener stops the same friend request from being
                                // sent again.
                                confirm.setOnClickListener(null);
                            } else if (type == 2) {
                                // Marks the card as no longer a friend and turns the confirm
                                // button back into a friend request.
                                info.setIs_friend(0);
                                confirm.setText("申请好友");
                                confirm.setOnClickListener(v -> oprateFriend(1, String.valueOf(bean.getUser_id())));
                            }
                        }

                    });
        } catch (JSONException e) {
            // A JSON error is only logged, and no request is sent.
            e.printStackTrace();
        }
    }


    /**
     * Removes any dialog already added under this tag, then adds a fresh one.
     * commitAllowingStateLoss lets this run after state has been saved, but the transaction may
     * then be lost.
     */
    public static UserInfoDetailDialog showDialog(FragmentActivity activity, User user, UserInfoCard info) {

        UserInfoDetailDialog userInfoDialog = (UserInfoDetailDialog) activity.getSupportFragmentManager().findFragmentByTag("userinfo_detail_dialog");
        if (userInfoDialog != null && userInfoDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(userInfoDialog).commitAllowingStateLoss();
        }
        userInfoDialog = new UserInfoDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        args.putSerializable("user", user);
        userInfoDialog.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(userInfoDialog, "userinfo_detail_dialog").commitAllowingStateLoss();
        return userInfoDialog;
    }
}
