/*
 * Shows up to six schoolmates of the given user, each with avatar, nickname, age and a gender
 * badge. From each row the user can add that person as a friend or open their info card.
 * showDialog passes the User in the arguments; onCreate reads it, and onCreateDialog binds views,
 * shows the school name and calls getList. The change layout runs getList again, each time
 * replacing the list's layout manager and adapter with the new result. Every request sends the
 * user's token and switches back to the main thread before touching views.
 */
package com.symevik.shutiao.dialog;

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

import com.symevik.shutiao.R;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolmateRecommendDialog extends DialogFragment {

    private User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every request below reads the user's token from this field, so it must be present in the
        // arguments.
        user = (User) getArguments().getSerializable("user");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_schoolmate_recommend, null);
        unbinder = ButterKnife.bind(this, view);
        mDialog.setContentView(view);

        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // Fixed window size of 345 by 570 dp, converted to pixels for the current screen density.
        attributes.width = DimensionUtil.dp2pxInt(345);
        attributes.height = DimensionUtil.dp2pxInt(570);
        mDialog.getWindow().setAttributes(attributes);

        mSchoolName.setText(user.getSchool());

        // Loading starts as soon as the dialog is built; the result arrives later on the main
        // thread.
        getList();

        return mDialog;
    }

    private void getList(){

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());

            ShutiaoFactory.getShutiaoApi()
                    .getSchoolmateList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<UserInfoCard.UserInfoBean>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(final List<UserInfoCard.UserInfoBean> userInfoBeans) {
                            // Views are unbound once the dialog's view is destroyed.
                            if (mEmptyLayout == null) {
                                return;
                            }
                            // A null or empty reply shows the empty layout and leaves the current
                            // adapter untouched.
                            if (userInfoBeans == null || userInfoBeans.size() <= 0){
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            }else{
                                mEmptyLayout.setVisibility(View.GONE);

                                // A new layout manager and adapter are created on each load, so a
                                // refresh fully replaces the previous rows.
                                mSchoolmateList.setLayoutManager(new LinearLayoutManager(getContext()));
                                mSchoolmateList.setAdapter(new CommonAdapter<UserInfoCard.UserInfoBean>(getContext(),
                                        R.layout.item_schoolmate_list, userInfoBeans.size() > 6 ? userInfoBeans.subList(0, 6) : userInfoBeans) {
                                    @Override
                                    protected void convert(ViewHolder holder, UserInfoCard.UserInfoBean o, int position) {

                                        FrescoUtil.loadHead(o.getIcon_big(), holder.getView(R.id.head));
                                        holder.setText(R.id.name, o.getNick());
                                        holder.setText(R.id.sex_and_age, String.valueOf(o.getAge()));
                                        // Only the exact gender string in this comparison selects
                                        // the boy badge; any other value selects the girl badge.
                                        holder.setBackgroundRes(R.id.sex_and_age, o.getGender().equals("男") ? R.drawable.icon_gender_boy : R.drawable.icon_gender_girl);
                                        holder.setOnClickListener(R.id.add_btn, v -> {

                                                // The add button sends type 1 for this row's user
                                                // and passes itself along so it can be updated on
                                                // success.
                                                oprateFriend(holder.getView(R.id.add_btn), 1, String.valueOf(o.getUser_id()));

                                        });

                                        holder.setOnClickListener(R.id.head, v -> {

                                                // Tapping the avatar fetches that person's full card
                                                // from the server rather than reusing the list
                                                // entry.
                                                showUserInfoCard(String.valueOf(o.getUser_id()));

                                        });

                                    }
                                });

                            }
                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up one user by id with the viewer's token, then opens UserInfoDialog with the result
     * and closes this dialog; nothing here closes it when the request fails.
     */
    final void showUserInfoCard(String targetUId) {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("user_id", targetUId);

            ShutiaoFactory.getShutiaoApi()
                    .getUserinfo(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(UserInfoCard userInfoCard) {

                            UserInfoDialog.showDialog(getActivity(), userInfoCard, user, false, false);

                            dismissAllowingStateLoss();

                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other requests, this one puts the encrypted JSON under params, together with the
     * current time in milliseconds as client_time, in a map.
     */
    final void oprateFriend(final ImageView addBtn, int type, String friend_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());

            jsonObject.put("type", type);
            jsonObject.put("friend_id", friend_id);

            HashMap<String, String> params = new HashMap<>();
            params.put("client_time", String.valueOf(System.currentTimeMillis()));
            params.put("params", StringUtil.encrypt(jsonObject.toString()));

            ShutiaoFactory.getShutiaoApi()
                    .friendOperate(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                        @Override
                        public void onSuccess(Object o) {
                            // On success the button switches to the completed icon and loses its
                            // click listener, so the same row cannot send the request again.
                            addBtn.setImageResource(R.drawable.icon_complete2);
                            addBtn.setOnClickListener(null);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @BindView(R.id.close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.school_name)
    TextView mSchoolName;
    @BindView(R.id.schoolmate_list)
    RecyclerView mSchoolmateList;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.change_layout)
    LinearLayout mChangeLayout;

    @OnClick({R.id.close_btn, R.id.change_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:

                // Uses dismiss, not the state-loss variant used by the other paths in this class.
                dismiss();

                break;
            case R.id.change_layout:

                // Refetches the list; a non-empty result replaces the current rows.
                getList();

                break;
        }
    }

    public static SchoolmateRecommendDialog showDialog(FragmentActivity activity, User user) {
        // Any instance already attached under this tag is removed before the new one is added;
        // both commits allow state loss so this works even after the activity has saved its state.
        SchoolmateRecommendDialog mDialog = (SchoolmateRecommendDialog) activity.getSupportFragmentManager().findFragmentByTag("schoolmate_recommend");
        if (mDialog != null && mDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(mDialog).commitAllowingStateLoss();
        }
        mDialog = new SchoolmateRecommendDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        mDialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(mDialog, "schoolmate_recommend").commitAllowingStateLoss();
        return mDialog;
    }
}
