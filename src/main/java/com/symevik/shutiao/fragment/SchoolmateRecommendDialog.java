/*
 * Shows a 345 by 570 dp dialog of schoolmates recommended for the given user. onCreateDialog binds
 * views, shows the user's school and calls getList. getList sends the user's token to the API and,
 * on the main thread, fills the list with at most six results. Each row's add button calls
 * oprateFriend with type 1 and that row's user id, which shows a toast on success. The change
 * layout fetches the list again, the close button dismisses, and showDialog passes the user in
 * through arguments.
 */
package com.symevik.shutiao.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolmateRecommendDialog extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.school_name)
    TextView mSchoolName;
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.schoolmate_list)
    RecyclerView mSchoolmateList;
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;

    /**
     * Read from the arguments in onCreate. Both getList and oprateFriend need its token.
     */
    private User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (User) getArguments().getSerializable("user");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_schoolmate_recommend, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // dp2pxInt turns the dp sizes into whole pixels for the device's density.
        layoutParams.width = DimensionUtil.dp2pxInt(345);
        layoutParams.height = DimensionUtil.dp2pxInt(570);
        dialog.getWindow().setAttributes(layoutParams);
        mSchoolName.setText(user.getSchool());
        // The list is requested each time the dialog is created and again on every change_layout
        // click.
        getList();

        return dialog;
    }

    private void getList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is a one-key JSON object holding the token, URL-encoded by StringUtil
            // before it is passed to the API.
            jsonObject.put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi()
                    .getSchoolmateList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<UserInfoCard.UserInfoBean>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(List<UserInfoCard.UserInfoBean> userInfoBeen) {
                            // unbind in onDestroyView nulls mSchoolmateList, so a response that
                            // arrives after the view is gone is dropped here.
                            if (userInfoBeen != null && mSchoolmateList != null) {
                                // Each success installs a new layout manager and adapter, which
                                // replaces the shown rows instead of adding to them.
                                mSchoolmateList.setLayoutManager(new LinearLayoutManager(SchoolmateRecommendDialog.this.getContext()));
                                // Lists longer than six are cut to their first six entries. For
                                // example, ten results show entries 0 to 5, and four results show
                                // all four.
                                mSchoolmateList.setAdapter(new CommonAdapter<UserInfoCard.UserInfoBean>(SchoolmateRecommendDialog.this.getContext(), R.layout.item_schoolmate_list, userInfoBeen.size() > 6 ? userInfoBeen.subList(0, 6) : userInfoBeen) {
                                    @Override
                                    protected void convert(ViewHolder holder, UserInfoCard.UserInfoBean userInfoBean, int position) {
                                        FrescoUtil.loadHead(userInfoBean.getIcon_big(), (SimpleDraweeView) holder.getView(R.id.head));
                                        holder.setText(R.id.name, userInfoBean.getNick());
                                        holder.setText(R.id.sex_and_age, String.valueOf(userInfoBean.getAge()));
                                        // A gender equal to that literal gets the boy icon, and
                                        // every other value gets the girl icon.
                                        holder.setBackgroundRes(R.id.sex_and_age, userInfoBean.getGender().equals("男") ? R.drawable.icon_gender_boy : R.drawable.icon_gender_girl);
                                        // The lambda captures this row's bean, so each button
                                        // sends its own user id.
                                        holder.setOnClickListener(R.id.add_btn, v -> oprateFriend(1, String.valueOf(userInfoBean.getUser_id())));

                                    }
                                });
                            }
                        }

                    });
        } catch (JSONException e) {
            // A JSONException from put is only logged, so no request is sent.
            e.printStackTrace();
        }
    }
    /**
     * 好友操作 type  1： 添加
     */
    final void oprateFriend(int type, String friendId) {
        // The JSON body holds the token, type and friend id. It is sent as the "wxparams" entry of
        // a form map, next to "client_time" in epoch milliseconds.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("type", type);
            jsonObject.put("friend_id", friendId);
            HashMap<String, String> params = new HashMap<>();
            params.put("client_time",String.valueOf(System.currentTimeMillis()));
            params.put("wxparams",  jsonObject.toString());

            ShutiaoFactory.getShutiaoApi()
                    .friendOperate(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                        @Override
                        public void onSuccess(Object o) {
                            ToastUtil.showShortCenter(SchoolmateRecommendDialog.this.getContext(),"已发送好友请求");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, and throws if the binding was already cleared.
        unbinder.unbind();
    }


    public static SchoolmateRecommendDialog showDialog(FragmentActivity activity, User mUser) {
        SchoolmateRecommendDialog schoolmateRecommendDialog = (SchoolmateRecommendDialog) activity.getSupportFragmentManager().findFragmentByTag("schoolmate_recommend");

        if (schoolmateRecommendDialog != null && schoolmateRecommendDialog.isAdded()) {
            // This removal and the add below commit in separate transactions, with state loss
            // allowed so neither throws after the activity has saved its state.
            activity.getSupportFragmentManager().beginTransaction().remove(schoolmateRecommendDialog).commitAllowingStateLoss();
        }

        schoolmateRecommendDialog = new SchoolmateRecommendDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", mUser);
        schoolmateRecommendDialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(schoolmateRecommendDialog, "schoolmate_recommend").commitAllowingStateLoss();
        return schoolmateRecommendDialog;
    }

    /**
     * change_layout reloads the list through getList, and close_btn dismisses the dialog.
     */
    @OnClick({R.id.change_layout, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_layout:
                getList();
                break;
            case R.id.close_btn:
                dismiss();
                break;
        }
    }
}
