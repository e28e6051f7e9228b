/*
 * Shows a settings screen for a User handed over in the arguments, offering about-us, blacklist,
 * feedback, update check, cache and logout actions. showFragment replaces any fragment tagged
 * "settings" and pushes the new one into R.id.content on the back stack. onCreateView binds the
 * views both through ButterKnife and through the FragmentSettingsBinding data binding, which
 * receives the user. The click handlers then use that same user for the update dialog, the
 * feedback screen and the push-alias unbinding done at logout.
 */
package com.symevik.shutiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.igexin.sdk.PushManager;
import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.ChipsFlutterActivity;
import com.symevik.shutiao.activity.LoginActivity;
import com.symevik.shutiao.common.AppManager;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.databinding.FragmentSettingsBinding;
import com.symevik.shutiao.dialog.UpdateDialog;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.service.CommonSocket;
import com.symevik.shutiao.tim.LoginBusiness;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.tencent.imsdk.TIMCallBack;

/**
 * 设置
 */
public class SettingsFragment extends BaseFragment {
    /**
     * ButterKnife fields, valid only between onCreateView and unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.check_update_layout)
    FrameLayout mCheckUpdateLayout;
    @BindView(R.id.protocol_layout)
    FrameLayout mProtocolLayout;
    @BindView(R.id.clear_cache_layout)
    FrameLayout mClearCacheLayout;
    @BindView(R.id.about_us_layout)
    FrameLayout mAboutUsLayout;
    @BindView(R.id.appraise_layout)
    FrameLayout mAppraiseLayout;
    @BindView(R.id.userinfo_layout)
    FrameLayout mUserinfoLayout;
    @BindView(R.id.blacklist_layout)
    FrameLayout mBlacklistLayout;
    @BindView(R.id.tickling_layout)
    FrameLayout mTicklingLayout;
    @BindView(R.id.logout_btn)
    Button mLogoutBtn;
    @BindView(R.id.head_image)
    SimpleDraweeView mHeadImage;
    Unbinder unbinder;

    /**
     * Read from the "user" argument in onCreate and needed by the layout binding, the update
     * check, the feedback intent and logout.
     */
    private User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast back from the Serializable that showFragment stored under the same key.
        user = (User) getArguments().getSerializable("user");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, null);
        unbinder = ButterKnife.bind(this, view);

        mTitleText.setText("设置");

        // The same inflated view is bound a second time through data binding so layout expressions
        // can read the user set on the next line.
        binding = FragmentSettingsBinding.bind(view);
        binding.setUser(user);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Removes any earlier "settings" fragment so only one exists, then adds a new one to
     * R.id.content with slide animations and a back-stack entry; commitAllowingStateLoss lets this
     * run even after state is saved.
     */
    public static SettingsFragment showFragment(FragmentActivity activity, User user) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("settings");
        if (fragment != null && fragment instanceof SettingsFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        SettingsFragment settingsFragment = new SettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        settingsFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_right);
        transaction.add(R.id.content, settingsFragment, "settings");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        return settingsFragment;
    }

    /**
     * Data-binding handle assigned in onCreateView.
     */
    private FragmentSettingsBinding binding;

    @OnClick(R.id.back_btn)
    public void onMBackBtnClicked() {
        back();
    }

    @OnClick(R.id.about_us_layout)
    public void onAboutUsClicked() {
        AboutUsFragment.showFragment(getActivity());
    }

    @OnClick(R.id.appraise_layout)
    public void onMAppraiseLayoutClicked() {

    }

    @OnClick(R.id.clear_cache_layout)
    public void onMClearCacheLayoutClicked() {
        ToastUtil.showShortCenter(mContext, "清除成功");
    }

    @OnClick(R.id.check_update_layout)
    public void onMCheckUpdateLayoutClicked() {
        // is_update of 0 shows the up-to-date toast; any other value opens the dialog, whose
        // second argument is true only when is_update is 1, so a value of 2 opens it with false.
        // The two-character sequence backslash-n in the description is turned into real line
        // breaks before display.
        if (user.getUpdate_config().getIs_update() != 0) {
            UpdateDialog.showDialog(getActivity(),
                    (user.getUpdate_config().getIs_update() == 1),
                    user.getUpdate_config().getUpdate_desc().replace("\\n", "\n"),
                    user.getUpdate_config().getVersion(),
                    user.getUpdate_config().getUpdate_url());
        } else {
            ToastUtil.showShortCenter(mContext, "已是最新版本");
        }
    }

    @OnClick(R.id.blacklist_layout)
    public void onMBlacklistLayoutClicked() {
        BlacklistFragment.showFragment(getActivity());
    }

    @OnClick(R.id.protocol_layout)
    public void onMProtocolLayoutClicked() {
    }

    @OnClick(R.id.tickling_layout)
    public void onMTicklingLayoutClicked() {
        // Opens the feedback screen with type 5 and the current user as extras.
        Intent intent = new Intent(getActivity(), ChipsFlutterActivity.class);
                        intent.putExtra("type", 5)
                                .putExtra("user", user);
        startActivity(intent);
    }

    /**
     * Logs out in sequence: it unbinds the push alias made from the user id and logs the result,
     * closes the socket, deletes the stored "currentUser", and asks TIM to log out. It then
     * finishes every activity and starts LoginActivity.
     */
    @OnClick(R.id.logout_btn)
    public void onViewClicked() {
        //个推解绑别名
        LogUtil.e("GTIntentService", "解绑别名：" + PushManager.getInstance().unBindAlias(mContext, "" + user.getUser_id(), false));
        CommonSocket.closeSocket();
        SPUtil.remove(mContext, "currentUser");
        // Only a failure is logged, and the result does not hold back the steps below, which run
        // whatever TIM reports.
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("TIM", "logout failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });

        // Clears the whole activity stack so the login screen that follows is the only one left
        // for Back to reach.
        AppManager.getInstance().finishAllActivity();
        startActivity(new Intent(mContext, LoginActivity.class));
    }
}
