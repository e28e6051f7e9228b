/*
 * Shows a fixed-size profile card dialog built from a UserInfoCard. The card has an action button,
 * a more-options popup with friend actions, and a horizontal achievement list. showDialog puts the
 * card and the signed-in User into the fragment arguments. onCreate reads them back, and
 * onCreateDialog builds the whole view from them. The action button's label and handler follow
 * is_friend, and oprateFriend's success callback rewrites that button in place through the bean
 * and confirm fields set in onCreateDialog.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.ChipsFlutterActivity;
import com.symevik.shutiao.databinding.DialogUserinfoDetailBinding;
import com.symevik.shutiao.fragment.ChatFragment;
import com.symevik.shutiao.fragment.ReportFragment;
import com.symevik.shutiao.model.MessageChatBean;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoDetailDialog extends DialogFragment {

    /**
     * Data binding for the inflated layout; it is given the card so the layout's bound views
     * render from it.
     */
    private DialogUserinfoDetailBinding binding;
    private UserInfoCard info;
    /**
     * The card's user_info, cached in onCreateDialog so click handlers and request callbacks reuse
     * it.
     */
    UserInfoCard.UserInfoBean bean;
    /**
     * Action button; oprateFriend's success callback changes its text and click handler after a
     * request completes.
     */
    Button confirm;

    /**
     * The signed-in user: its id decides the own-profile layout and its token goes into every
     * friend request.
     */
    User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected from showDialog; if the fragment was created without them,
        // getArguments() is null and this line throws.
        info = (UserInfoCard) getArguments().getSerializable("info");
        user = (User) getArguments().getSerializable("user");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_userinfo_detail, null);
        binding = DialogUserinfoDetailBinding.bind(view);
        binding.setInfo(info);
        dialog.setContentView(view);

        view.findViewById(R.id.close_dialog).setOnClickListener(v -> {
            dismiss();
        });

        // Gender text equal to this literal selects the boy icon, and any other value selects the
        // girl icon; a null gender throws here.
        view.findViewById(R.id.sex_bg).setBackground(ContextCompat.getDrawable(getContext(), info.getUser_info().getGender().equals("男") ? R.drawable.icon_gender_boy : R.drawable.icon_gender_girl));

        bean = info.getUser_info();
        confirm = view.findViewById(R.id.confirm_btn);
        // On one's own card, both the action button and the more button are hidden, so none of the
        // friend actions below can target oneself.
        confirm.setVisibility(bean.getUser_id() == user.getUser_id() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.more_btn).setVisibility(bean.getUser_id() == user.getUser_id() ? View.GONE : View.VISIBLE);
        // is_friend decides the button: 1 opens a chat, 2 shows add_friend_tips with no click
        // handler, and any other value, e.g. 0, sends a type 1 friend request.
        if (info.getIs_friend() == 1) {
            confirm.setText("开始聊天");
            confirm.setOnClickListener(v -> {
                // Dismissing with state loss allowed means the tap cannot throw even if the
                // activity has already saved its state.
                dismissAllowingStateLoss();
                ChatFragment.showFragment(getActivity(), new MessageChatBean(String.valueOf(bean.getUser_id()), bean.getIcon_big(), bean.getNick(), "", ""));
            });
        } else if (info.getIs_friend() == 2) {
            confirm.setText(getString(R.string.add_friend_tips));
            confirm.setOnClickListener(null);
        } else {
            confirm.setText("申请好友");
            confirm.setOnClickListener(v -> {
                oprateFriend(1, String.valueOf(bean.getUser_id()));
            });
        }
        view.findViewById(R.id.more_btn).setOnClickListener(v -> {
            // The popup is inflated anew on each tap, so the delete item follows is_friend as it
            // is now, including after a successful delete reset it to 0.
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_more_operation, null);
            popView.findViewById(R.id.delete).setVisibility(info.getIs_friend() == 1 ? View.VISIBLE : View.GONE);
            // Fixed 135x146 dp; passing true makes it focusable, which with the background and
            // setOutsideTouchable lets an outside tap close it.
            PopupWindow popupWindow = new PopupWindow(popView, DimensionUtil.dp2pxInt(135), DimensionUtil.dp2pxInt(146), true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white)));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(view.findViewById(R.id.more_btn));

            popView.findViewById(R.id.delete).setOnClickListener(v1 -> {
                // Delete sends type 2 and black sends type 3; the popup closes at once without
                // waiting for the server.
                oprateFriend(2, String.valueOf(bean.getUser_id()));
                popupWindow.dismiss();
            });
            popView.findViewById(R.id.black).setOnClickListener(v1 -> {
                oprateFriend(3, String.valueOf(bean.getUser_id()));
                popupWindow.dismiss();
            });
            popView.findViewById(R.id.report).setOnClickListener(v1 -> {
                // Closes the popup and the whole dialog before the report screen opens.
                popupWindow.dismiss();
                dialog.dismiss();
                ReportFragment.showFragment(getActivity(), String.valueOf(bean.getUser_id()));
            });
        });

        RecyclerView recyclerView = view.findViewById(R.id.achievement_rcv);
        // Fills the achievement list once, from the card read in onCreate.
        getAchievements(recyclerView);

        // Sets the window to 345x585 dp, converted to pixels, after the content view is attached.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DimensionUtil.dp2pxInt(345);
        params.height = DimensionUtil.dp2pxInt(585);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * 获取成就
     */
    private void getAchievements(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Rows are the card's finished achievements in their given order, laid out horizontally
        // and not reversed.
        recyclerView.setAdapter(new CommonAdapter<UserInfoCard.AchievementBean>(getContext(), R.layout.item_achievement, info.getFinish_achievement()) {
            @Override
            protected void convert(ViewHolder holder, UserInfoCard.AchievementBean achievementBean, int position) {
                // An empty or short icon url throws here. The url needs at least 5 characters. For
                // "ab_3.png", charAt(3) is '3', giving "ab_0.png". Only that position is
                // swapped.
                String url = achievementBean.getIcon();
                // Achievements not in state 2 use the icon variant ending in '0'
                url = achievementBean.getState() == 2 ? url : url.substring(0, url.length() - 5) + '0' + url.substring(url.length() - 4);
                FrescoUtil.loadHead(url, holder.getView(R.id.achievement_img));
                // Each achievement icon opens the same screen with type 1 and the signed-in user,
                // whichever achievement or profile was tapped.
                holder.setOnClickListener(R.id.achievement_img, v -> {
                    startActivity(new Intent(getContext(), ChipsFlutterActivity.class)
                            .putExtra("type", 1)
                            .putExtra("user", user));
                });
            }
        });
    }

    /**
     * 好友操作
     */
    final void oprateFriend(int type, String userid) {
        try {
            // Request JSON holds the signed-in token, the operation type (1 apply, 2 delete, 3
            // black as used by this class) and the target id as a string.
            JSONObject object = new JSONObject();
            object.put("user_token", user.getUser_token());
            object.put("type", type);
            object.put("friend_id", userid);
            HashMap<String, String> header = new HashMap<>();
            // The JSON is passed through StringUtil.encrypt into the params header, next to
            // client_time in milliseconds.
            header.put("client_time", String.valueOf(System.currentTimeMillis()));
            header.put("params", StringUtil.encrypt(object.toString()));
            // The call runs on the io scheduler and delivers on the main thread, so onSuccess can
            // touch confirm directly.
            ShutiaoFactory.getShutiaoApi()
                    .friendOperate(header)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                        @Override
                        public void onSuccess(Object o) {
                            // Type 1 success moves the button to the same no-click add_friend_tips
                            // state as is_friend 2 without changing info. Type 2 success resets
                            // is_friend to 0 and restores the apply handler. Type 3 changes
                            // nothing here.
                            if (type == 1) {
                                confirm.setText(getString(R.string.add_friend_tips));
                                confirm.setOnClickListener(null);
                            } else if (type == 2) {
                                info.setIs_friend(0);
                                confirm.setText("申请好友");
                                confirm.setOnClickListener(v -> oprateFriend(1, String.valueOf(bean.getUser_id())));
                            }
                        }
                    });
        } catch (JSONException e) {
            // On a JSON failure the error is only logged; no request is sent and the button stays
            // as it was.
            e.printStackTrace();
        }
    }

    public static UserInfoDetailDialog showDialog(FragmentActivity activity, User user, UserInfoCard info) {
        // An existing dialog under this tag is removed first, so a new card replaces the old one
        // instead of stacking. commitAllowingStateLoss lets both transactions run after the
        // activity has saved state.
        UserInfoDetailDialog userInfoDetailDialog = (UserInfoDetailDialog) activity.getSupportFragmentManager().findFragmentByTag("userinfo_detail_dialog");
        if (userInfoDetailDialog != null && userInfoDetailDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(userInfoDetailDialog).commitAllowingStateLoss();
        }
        userInfoDetailDialog = new UserInfoDetailDialog();
        Bundle bundle = new Bundle();
        // Card and user travel as Serializable arguments, so onCreate can read them again after
        // the fragment is recreated.
        bundle.putSerializable("info", info);
        bundle.putSerializable("user", user);
        userInfoDetailDialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(userInfoDetailDialog, "userinfo_detail_dialog").commitAllowingStateLoss();

        return userInfoDetailDialog;
    }
}
