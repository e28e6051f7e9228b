/*
 * Lets the user search for another user by id, or invite friends by sharing a download link.
 * showFragment passes a User in the arguments, onCreate reads it back, and searchUser sends its
 * token with the request. Clicks arrive through onViewClicked: confirm sends a findFriend request
 * whose result, delivered on the main thread, starts ChipsFlutterActivity, while the share buttons
 * call invite and the host's shareCall. The keyboard opens once the activity is created and is
 * hidden on both back paths.
 */
package com.symevik.shutiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.ChipsFlutterActivity;
import com.symevik.shutiao.adapter.UMShareListenrAdapter;
import com.symevik.shutiao.common.BaseActivity;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.EnvironmentUtil;
import com.symevik.shutiao.util.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFriendFragment extends BaseFragment {


    @BindView(R.id.edit_id)
    EditText mEditId;
    @BindView(R.id.confirm)
    ImageView mConfirm;
    @BindView(R.id.btn_wechat)
    FrameLayout mBtnWechat;
    @BindView(R.id.btn_qq)
    FrameLayout mBtnQq;
    @BindView(R.id.btn_weibo)
    FrameLayout mBtnWeibo;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    Unbinder unbinder;
    /**
     * User passed in by showFragment. Its token goes into the search request, and the object
     * itself is forwarded to the activity started on success.
     */
    private User user;

    public AddFriendFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through showFragment: without arguments, getArguments()
        // returns null and this line throws.
        user = (User) getArguments().getSerializable("user");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // A null parent means the root's XML layout parameters are ignored.
        View view = inflater.inflate(R.layout.fragment_add_friend2, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so mEditId is already bound here.
        EnvironmentUtil.showKeyboard(mEditId);
        SpannableString ss = new SpannableString("输入好友薯条号");
        // With dip set to true, the span makes the hint 12dp no matter what text size the field
        // uses for typed input. It covers the whole hint, from 0 to its length.
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEditId.setHint(new SpannedString(ss));
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is hidden before back() so it does not stay open over the screen below.
        EnvironmentUtil.hideKeyboard(mEditId);
        back();
        return true;
    }

    @OnClick({R.id.back_btn, R.id.confirm, R.id.btn_wechat, R.id.btn_qq, R.id.btn_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                EnvironmentUtil.hideKeyboard(mEditId);
                back();
                break;
            case R.id.btn_wechat:
                // invite's argument picks the share target (1 for QQ, anything else for WeChat).
                // The shareCall arguments go to the host activity unchanged, and the cast requires
                // the host to be a BaseActivity.
                invite(2);
                ((BaseActivity) getActivity()).shareCall(2, 1);
                break;
            case R.id.btn_qq:
                invite(1);
                ((BaseActivity) getActivity()).shareCall(2, 2);
                break;
            case R.id.confirm:
                // Only empty input is skipped; any other text, including spaces alone, is sent
                // exactly as typed.
                String id = mEditId.getText().toString();
                if (!TextUtils.isEmpty(id)) {
                    searchUser(id);
                }
                break;
        }
    }

    private void invite(int platform) {
        ((BaseActivity) getActivity()).getShareList(2, (inviteid, content_id) -> {
            UMWeb web = new UMWeb(Constant.INVITE_FRIEND_URL);
            web.setTitle("点击下载薯条APP");
            web.setThumb(new UMImage(getActivity(), "https://res.app-assets.example/shutiao1.png"));
            web.setDescription("上薯条，让快乐炸起来");
            new ShareAction(getActivity()).setPlatform(platform == 1 ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(new UMShareListenrAdapter() {
                    }).share();
        });
    }

    private void searchUser(String uid) {
        try {
            // The request body is a JSON object with user_token and friend_id, for example
            // friend_id "123", serialized and URL-encoded into one string argument.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("friend_id", uid);
            // The request runs on the IO scheduler and its result arrives on the main thread, so
            // onSuccess can check the fragment's state and start an activity.
            ShutiaoFactory.getShutiaoApi().findFriend(StringUtil.toURLEncoded(jsonObject.toString())).subscribeOn
                    (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserInfoCard>
                    (getActivity(), false, false) {
                @Override
                public void onSuccess(UserInfoCard userInfoCard) {
                    // Nothing opens once the user has left the screen. The other user's id is
                    // passed as a String, built by concatenating with "" (for example 123 becomes
                    // "123").
                    if (!isAdded()) return;
                    startActivity(new Intent(getContext(), ChipsFlutterActivity.class).putExtra("type", 4).putExtra
                            ("user", user).putExtra("otherUserId", "" + userInfoCard.getUser_info().getUser_id()));
                }
            });
        } catch (JSONException e) {
            // A JSONException from put is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Follows the same pattern as AboutUsFragment.showFragment under the tag "add_friend", but
     * first places the user in a Bundle so onCreate can read it.
     */
    public static AddFriendFragment showFragment(FragmentActivity activity, User user) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("add_friend");
        if (fragment != null && fragment instanceof AddFriendFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        AddFriendFragment addFriendFragment = new AddFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        addFriendFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right,
                R.anim.exit_to_right);
        transaction.add(R.id.content, addFriendFragment, "add_friend");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        return addFriendFragment;
    }

}
