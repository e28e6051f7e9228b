/*
 * Fragment added over R.id.content that shows the user's avatar and name and asks for a school.
 * Picking a school in EditSchoolFragment swaps the go-to-school button for the complete button,
 * shows the school name and sets skipMode to 1 together with selectSchool. Complete, or skip once
 * a school is picked, posts the school id through updateProfile. On success MainActivity gets the
 * new user info and the fragment goes back, and the skip path then opens EditUserInfoFragment.
 * Skip with no school just goes back.
 */
package com.symevik.shutiao.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.MainActivity;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.model.SchoolList;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstEnterDialog extends BaseFragment {

    @BindView(R.id.head_image)
    SimpleDraweeView mHeadImage;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.school_btn)
    Button mSchoolBtn;
    @BindView(R.id.complete_btn)
    Button mCompleteBtn;
    @BindView(R.id.goto_school_btn)
    Button mGotoSchoolBtn;
    @BindView(R.id.skip)
    TextView mSkip;
    @BindView(R.id.skip_layout)
    LinearLayout mSkipLayout;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;
    private User user;
    private SchoolList.School selectSchool;

    /**
     * Stays 0 until a school is picked, then becomes 1. It is set together with selectSchool, so a
     * value of 1 means selectSchool is non-null.
     */
    private int skipMode = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the "user" argument that showFragment stores. A bare new FirstEnterDialog() has
        // no arguments and fails here.
        user = (User) getArguments().getSerializable("user");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout root are not applied.
        View view = inflater.inflate(R.layout.dialog_first_enter, null);
        unbinder = ButterKnife.bind(this, view);
        FrescoUtil.loadHead(user.getIcon_big(), mHeadImage);
        mUserName.setText(user.getName());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void gotoSchool() {
        FirstEnterDialog dialog = this;
        // Each time the listener fires, it overwrites selectSchool and the school button text, and
        // the last pick is the one that gets sent.
        EditSchoolFragment.showFragment(getActivity(), user).setListener(school -> {
            dialog.mGotoSchoolBtn.setVisibility(View.GONE);
            dialog.mCompleteBtn.setVisibility(View.VISIBLE);

            dialog.mSchoolBtn.setVisibility(View.VISIBLE);
            dialog.mSchoolBtn.setText(school.getName());
            dialog.mSkip.setText("继续完善其他信息");
            dialog.skipMode = 1;
            dialog.selectSchool = school;
        });
    }

    @OnClick(R.id.goto_school_btn)
    public void onMGotoSchoolBtnClicked() {
        gotoSchool();
    }

    @OnClick(R.id.school_btn)
    public void onMSchoolBtnClicked() {
        gotoSchool();
    }

    @OnClick(R.id.complete_btn)
    public void onMCompleteBtnClicked() {
        // Ignores taps until a school has been picked.
        if (selectSchool != null) {
            updateInfo("school_id", selectSchool.getId(), 0);
        }
    }

    @OnClick(R.id.skip_layout)
    public void onMSkipLayoutClicked() {
        // Mode 0 leaves without saving; mode 1 saves the school and, on success, opens
        // EditUserInfoFragment.
        if (skipMode == 0) {
            back();
        } else {
            updateInfo("school_id", selectSchool.getId(), 1);
        }
    }

    /**
     * Sends one profile field. wxparams carries a JSON object holding user_token plus key/value,
     * and client_time is the current epoch time in milliseconds. For example, key "school_id" with
     * value "12" gives {"user_token":<token>,"school_id":"12"}. mode chooses what happens after
     * success: 0 only goes back, and 1 goes back and then opens EditUserInfoFragment for the same
     * user.
     */
    private void updateInfo(String key, String value, int mode) {
        try {
            JSONObject object = new JSONObject();
            object.put("user_token", user.getUser_token());
            object.put(key, value);
            HashMap<String, String> map = new HashMap<>();
            map.put("client_time", String.valueOf(System.currentTimeMillis()));
            map.put("wxparams", object.toString());

            ShutiaoFactory.getShutiaoApi()
                    .updateProfile(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard.UserInfoBean>(getActivity(), true, false) {
                        @Override
                        public void onSuccess(UserInfoCard.UserInfoBean data) {
                            ((MainActivity) FirstEnterDialog.this.getActivity()).refreshUserInfo(data);
                            ToastUtil.showShortCenter(FirstEnterDialog.this.getContext(), "修改成功");
                            if (mode == 0) {
                                FirstEnterDialog.this.back();
                            } else {
                                FirstEnterDialog.this.back();
                                EditUserInfoFragment.showFragment(FirstEnterDialog.this.getActivity(), user);
                            }
                        }
                    });
        } catch (JSONException e) {
            // A JSONException is only logged; no request goes out and the fragment stays open.
            e.printStackTrace();
        }
    }


    /**
     * Removes any fragment already tagged "first_enter", so this method leaves at most one in
     * place. It then adds a new instance with the user as a Serializable argument and puts it on
     * the back stack, so back pops it. commitAllowingStateLoss lets this run even after the
     * activity state is saved, but then the transaction is not kept in that saved state.
     */
    public static FirstEnterDialog showFragment(FragmentActivity activity, User user) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("first_enter");
        if (fragment != null && fragment instanceof FirstEnterDialog) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        FirstEnterDialog editUserInfoFragment = new FirstEnterDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        editUserInfoFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, editUserInfoFragment, "first_enter");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        return editUserInfoFragment;
    }

}
