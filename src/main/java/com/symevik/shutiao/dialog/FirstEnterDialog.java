/*
 * Shows a first-entry screen with the user's avatar and name and lets them pick a school through
 * EditSchoolFragment. The picker's callback swaps the visible buttons, stores the school and sets
 * skipMode to 1. After that, both the complete button and the skip row post the school through
 * updateInfo. On success, complete only goes back, while skip goes back and then opens
 * EditUserInfoFragment; before any school is picked, skip only goes back.
 */
package com.symevik.shutiao.dialog;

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
import com.symevik.shutiao.fragment.EditSchoolFragment;
import com.symevik.shutiao.fragment.EditUserInfoFragment;
import com.symevik.shutiao.model.SchoolList;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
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
    @BindView(R.id.skip)
    TextView mSkip;
    @BindView(R.id.skip_layout)
    LinearLayout mSkipLayout;
    private User user;
    private SchoolList.School selectSchool;
    /**
     * Stays 0 until a school is chosen and then becomes 1; whenever it is 1, selectSchool is
     * non-null, because the callback sets both together.
     */
    private int skipMode = 0;
    Unbinder unbinder;
    @BindView(R.id.goto_school_btn)
    Button mGotoSchoolBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments returns null when no arguments were set, so the fragment must be built
        // through showFragment, which always supplies "user".
        user = (User) bundle.getSerializable("user");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_first_enter, null);
        // The unbinder is kept so that onDestroyView can clear these bindings when the view is
        // destroyed.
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
        // The callback can fire again after later picks; each one replaces the stored school and
        // the button label, and leaves the mode at 1.
        EditSchoolFragment.showFragment(getActivity(), user).setListener(school -> {
            mGotoSchoolBtn.setVisibility(View.GONE);
            mCompleteBtn.setVisibility(View.VISIBLE);
            mSchoolBtn.setVisibility(View.VISIBLE);
            mSchoolBtn.setText(school.getName());
            selectSchool = school;
            skipMode = 1;
            mSkip.setText("继续完善其他信息");
        });
    }

    @OnClick(R.id.school_btn)
    public void onMSchoolBtnClicked() {
        gotoSchool();
    }

    @OnClick({R.id.goto_school_btn})
    public void onMGotoSchoolBtnClicked() {
        gotoSchool();
    }

    @OnClick(R.id.complete_btn)
    public void onMCompleteBtnClicked() {
        // The click does nothing until a school has been chosen.
        if (selectSchool != null) {
            updateInfo("school_id", selectSchool.getId(), 0);
        }
    }

    @OnClick(R.id.skip_layout)
    public void onMSkipLayoutClicked() {
        if (skipMode == 0) {
            back();
        } else {
            // Mode 1 makes a successful save also open the user-info editor after going back.
            updateInfo("school_id", selectSchool.getId(), 1);
        }
    }

    /**
     * value is the profile field name and content is its new value. Both go into a JSON object
     * with the user's token, which passes through StringUtil.encrypt and is posted as params, with
     * the current epoch milliseconds as client_time.
     */
    private void updateInfo(String value, String content, int mode) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put(value, content);
            HashMap<String, String> post = new HashMap<>();
            post.put("client_time", String.valueOf(System.currentTimeMillis()));
            post.put("params", StringUtil.encrypt(jsonObject.toString()));
            // The request runs on the IO scheduler and its result is observed on the main thread,
            // so onSuccess can touch views and the activity.
            ShutiaoFactory.getShutiaoApi()
                    .updateProfile(post)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard.UserInfoBean>(getActivity(), true, false) {
                        // The host activity must be a MainActivity, or the cast below throws
                        // ClassCastException.
                        @Override
                        public void onSuccess(UserInfoCard.UserInfoBean userInfoBean) {
                            ((MainActivity) getActivity()).refreshUserInfo(userInfoBean);
                            ToastUtil.showShortCenter(getContext(), "修改成功");
                            // Both modes call back(); only mode 1 then opens EditUserInfoFragment
                            // for the same user.
                            if (mode == 0) {
                                back();
                            } else {
                                back();
                                EditUserInfoFragment.showFragment(getActivity(), user);
                            }
                        }
                    });
        } catch (JSONException e) {
            // Only the JSON puts can throw here; if one fails, no request is sent and the error is
            // only printed.
            e.printStackTrace();
        }
    }

    public static FirstEnterDialog showFragment(FragmentActivity fragmentActivity, User user) {
        // An existing FirstEnterDialog under the "first_enter" tag is removed first, so repeated
        // calls do not stack copies under the same tag.
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("first_enter");
        if (fragment != null) {
            if (fragment instanceof FirstEnterDialog) {
                fragmentActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        FirstEnterDialog dialog = new FirstEnterDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        dialog.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        // The fragment is added into R.id.content and placed on the back stack, so a back press
        // pops it. commitAllowingStateLoss lets the commit run even after the activity has saved
        // its state.
        fragmentTransaction.add(R.id.content, dialog, "first_enter");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
        return dialog;
    }
}
