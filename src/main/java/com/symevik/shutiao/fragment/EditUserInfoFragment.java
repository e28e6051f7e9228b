/*
 * Shows the user's profile for editing and sends each change to the server one field at a time.
 * The User from the arguments supplies the token and id for every request. getInfo loads the
 * current profile when the view is built, and initView renders it. Each row click opens an editor:
 * the name fragment, the sex dialog, the date picker, the school fragment, or the photo picker
 * followed by an upload. Each editor's result goes to updateInfo, which re-renders the screen from
 * the server's reply. Network work runs on the io scheduler and results arrive on the main thread.
 */
package com.symevik.shutiao.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.MainActivity;
import com.symevik.shutiao.activity.PhotoActivity;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.dialog.ChooseSexDialog;
import com.symevik.shutiao.dialog.PickDateDialog;
import com.symevik.shutiao.model.QiniuToken;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.tim.IMManager;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserInfoFragment extends BaseFragment {


    @BindView(R.id.icon_big)
    SimpleDraweeView mIconBig;
    @BindView(R.id.username)
    TextView mUsername;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.school)
    TextView mSchool;
    @BindView(R.id.birthday)
    TextView mBirthday;
    @BindView(R.id.name_layout)
    FrameLayout mNameLayout;
    @BindView(R.id.gender_layout)
    FrameLayout mGenderLayout;
    @BindView(R.id.head_layout)
    FrameLayout mHeadLayout;
    @BindView(R.id.school_layout)
    FrameLayout mSchoolLayout;
    @BindView(R.id.birthday_layout)
    FrameLayout mBirthdayLayout;
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    Unbinder unbinder;

    /**
     * Read from the arguments in onCreate, so it is set before onCreateView starts any request;
     * its token is sent with every call, and the birthday handler also writes to it.
     */
    User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key "user" matches the one showFragment stores, so this fragment expects to be
        // created through showFragment.
        user = (User) getArguments().getSerializable("user");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_userinfo, null);
        unbinder = ButterKnife.bind(this, view);
        mTitleText.setText("编辑资料");
        // Runs on every view creation, so returning from the back stack reloads the profile from
        // the server instead of keeping old text.
        getInfo();
        return view;
    }

    private void getInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("user_id", user.getUser_id());
            ShutiaoFactory.getShutiaoApi().getUserinfo(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(UserInfoCard result) {
                            // The binder nulls the views in onDestroyView, so a reply that arrives
                            // after the view is gone is dropped instead of touching missing views.
                            if (mUsername == null) {
                                return;
                            }
                            initView(result.getUser_info());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Used for both the first load and every update reply. It also pushes the nick and avatar to
     * IMManager, so the chat profile follows each successful edit.
     */
    private void initView(UserInfoCard.UserInfoBean userInfoCard) {
        FrescoUtil.loadHead(userInfoCard.getIcon_big(), mIconBig);
        mUsername.setText(userInfoCard.getNick());
        mGender.setText(userInfoCard.getGender());
        mSchool.setText(userInfoCard.getSchool());
        // An empty birth date shows the default birthday string in place of a blank.
        mBirthday.setText(TextUtils.isEmpty(userInfoCard.getBirth()) ? getString(R.string.original_birthday) : userInfoCard.getBirth());
        IMManager.modifyProfile(userInfoCard.getNick(), userInfoCard.getIcon_big());
    }


    @OnClick(R.id.back_btn)
    public void onMBackBtnClicked() {
        back();
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.head_layout)
    public void onMHeadLayoutClicked() {
        // The picker opens only if all three permissions are granted; if any is refused, a toast
        // is shown instead.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The request code 10086 must match the one checked in onActivityResult.
                        startActivityForResult(new Intent(getActivity(), PhotoActivity.class).putExtra("bound", 1)
                                .putExtra("multiChoose", false), 10086);
                    } else {
                        ToastUtil.showShort(getContext(), "请获取相关权限");
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; the chosen file path comes from the
        // "photo" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            uploadLocalImage(data.getStringExtra("photo"));
        }
    }

    /**
     * 上传头像
     *
     * @param cropPath
     */
    private void uploadLocalImage(String cropPath) {
        // Takes two steps: first it fetches an upload token from the API, then it uploads the
        // local file with that token and saves the resulting address as icon_big.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getQiniuToken(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<QiniuToken>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(QiniuToken qiniuToken) {
                            // Files larger than the 1024 * 1024 byte put threshold (1 MiB) are
                            // sent in 512 * 1024 byte chunks; the two timeouts are passed to the
                            // SDK as given.
                            Configuration.Builder config = new Configuration.Builder()
                                    .chunkSize(512 * 1024)
                                    .putThreshhold(1024 * 1024)
                                    .connectTimeout(10)
                                    .responseTimeout(60);
                            // With no such system property, the SDK's default zone and scheme are
                            // used.
                            String uploadUrl = System.getProperty(Constant.UPLOAD_URL_SETTING);
                            if (uploadUrl != null) {
                                config.zone(new FixedZone(new String[]{uploadUrl.replaceFirst("^https?://", "")}))
                                        .useHttps(uploadUrl.startsWith("https:"));
                            }
                            UploadManager uploadManager = new UploadManager(config.build());
                            // The random UUID gives each upload a new key under the user's id, so
                            // a new avatar never overwrites the object an older URL points to.
                            String url = "app/" + user.getUser_id() + "/avatar/" + UUID.randomUUID() + ".png";
                            uploadManager.put(cropPath, url, qiniuToken.getQiniu_token(),
                                    (key, info, response) -> {
                                        // A failed upload has no branch and leaves the profile
                                        // unchanged; only success saves the new address.
                                        if (info.isOK()) {
                                            ToastUtil.showShortCenter(mContext, "上传成功");
                                            updateInfo("icon_big", "https://res.cdn.example/" + url);
                                        }
                                    }, null);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.name_layout)
    public void onMNameLayoutClicked() {
        // The current displayed nick is passed to the editor as its starting text; the new name is
        // saved through updateInfo.
        EditNameFragment.showFragment(getActivity(), mUsername.getText().toString())
                .setListener(name ->
                        updateInfo("nick", name)
                );
    }

    @OnClick(R.id.gender_layout)
    public void onMGenderLayoutClicked() {
        new ChooseSexDialog(mContext, mGender.getText().toString(), sex ->
                updateInfo("gender", sex))
                .show();
    }


    @OnClick(R.id.birthday_layout)
    public void onMBirthdayLayoutClicked() {
        // The picker starts from the stored birth date, or from the default birthday string when
        // that date is empty.
        long timeMillis = StringUtil.getTimeMillis(TextUtils.isEmpty(user.getBirth()) ? getString(R.string.original_birthday) : user.getBirth());
        PickDateDialog.Companion.showDialog(this, timeMillis)
                .setListener((dialog, millions) -> {
                    Date date = new Date(millions);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Dates for which StringUtil.getAge returns -1 or less are refused with a
                    // toast, and nothing is saved.
                    if (StringUtil.getAge(date) <= -1) {
                        ToastUtil.showShort(getContext(), "请选择正确的出生日期");
                    } else {
                        // The stored User is updated before the request, so the next time the
                        // picker opens it starts from this choice. The "yyyy-MM-dd" pattern gives
                        // a four-digit year and two-digit month and day.
                        user.setBirth(sdf.format(millions));
                        updateInfo("birth", sdf.format(millions));
                    }
                });
    }


    @OnClick(R.id.school_layout)
    public void onMSchoolLayoutClicked() {
        // The school editor opens only while the stored school equals the default school string;
        // once a school is set, the row does nothing.
        if (user.getSchool().equals(getString(R.string.default_school))) {
            EditSchoolFragment.showFragment(getActivity(), user)
                    .setListener(school ->
                            updateInfo("school_id", school.getId())
                    );
        }
    }



    /**
     * 修改个人信息
     *
     * @param field 要修改的字段：nick-昵称；gender-性别；icon_big-头像；birth-生日；school_id-学校；
     * @param value 要修改的值
     */
    final void updateInfo(String field, String value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            // Only one field is sent per request, next to the token; the javadoc lists the field
            // names the server accepts.
            jsonObject.put(field, value);
            Map<String, String> parms = new HashMap<>();
            parms.put("client_time", String.valueOf(System.currentTimeMillis()));
            // The JSON is encrypted by StringUtil.encrypt and sent as "params", along with the
            // current time in milliseconds as "client_time".
            parms.put("params", StringUtil.encrypt(jsonObject.toString()));
            ShutiaoFactory.getShutiaoApi().updateProfile(parms)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard.UserInfoBean>(getActivity(), true, false) {
                        @Override
                        public void onSuccess(UserInfoCard.UserInfoBean userInfoCard) {
                            // Renders from the server's reply instead of the value sent, then
                            // passes the same bean to MainActivity so its copy of the profile
                            // matches.
                            initView(userInfoCard);
                            ((MainActivity) getActivity()).refreshUserInfo(userInfoCard);
                            ToastUtil.showShortCenter(mContext, "修改成功");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and detaches the click listeners; the null check in getInfo
        // depends on this.
        unbinder.unbind();
    }

    /**
     * Opens the editor in R.id.content and returns the new instance so callers can keep working
     * with it.
     */
    public static EditUserInfoFragment showFragment(FragmentActivity activity, User user) {
        Fragment fg = activity.getSupportFragmentManager().findFragmentByTag("edit_user");
        if (fg != null && fg instanceof EditUserInfoFragment) {
            // Any earlier instance under the "edit_user" tag is removed first, so at most one
            // editor is shown.
            activity.getSupportFragmentManager().beginTransaction().remove(fg).commitAllowingStateLoss();
        }
        fg = new EditUserInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        fg.setArguments(args);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        ft.add(R.id.content, fg, "edit_user");
        // Adding to the back stack lets the back key pop the editor, running the exit animations
        // set just above.
        ft.addToBackStack(null);
        // commitAllowingStateLoss does not throw if the activity has already saved its state,
        // though the commit can then be lost on restore.
        ft.commitAllowingStateLoss();
        return (EditUserInfoFragment) fg;
    }
}
