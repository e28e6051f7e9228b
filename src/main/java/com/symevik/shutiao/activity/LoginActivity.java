/*
 * Shows the login screen and turns a social-platform authorization into a server login. Each
 * social button calls UmengLogin with an index into platforms, which initPlatforms fills from list
 * during onCreate. The Umeng callback copies the returned profile into a UserData and hands it to
 * login. login wraps that profile and fixed client fields in JSON, encrypts the result, and posts
 * it on an IO thread. On success it stores the returned User, updates two global Constant values
 * and starts HomeGameActivity. onActivityResult must forward results to UMShareAPI, or the
 * platform's authorization never reaches the callback.
 */
package com.symevik.shutiao.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseActivity;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.fragment.LoginMobileFragment;
import com.symevik.shutiao.fragment.ProtocolFragment;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserData;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.Installation;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.btn_wechat)
    ImageView mBtnWechat;
    @BindView(R.id.btn_qq)
    ImageView mBtnQq;
    @BindView(R.id.btn_weibo)
    ImageView mBtnWeibo;
    @BindView(R.id.login_mobile)
    LinearLayout mLoginMobile;
    @BindView(R.id.protocol_text)
    TextView mProtocolText;
    /**
     * Filled by initPlatforms in the order of list, so indices 0, 1 and 2 from the click handlers
     * resolve to WEIXIN, QQ and SINA as long as no entry is filtered out.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();
    /**
     * Order matters: the position of each entry here is the index the button handlers pass to
     * UmengLogin.
     */
    private SHARE_MEDIA[] list = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first because the next line reads mProtocolText. initPlatforms must
        // run before any button click, since UmengLogin indexes platforms.
        ButterKnife.bind(this);
        initPlatforms();
        mProtocolText.setText(StringUtil.getLoginProtocol(this));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean receiveInvite() {
        return false;
    }

    @OnClick(R.id.btn_wechat)
    public void onMBtnWechatClicked() {
        UmengLogin(0);
    }

    @OnClick(R.id.btn_qq)
    public void onMBtnQqClicked() {
        UmengLogin(1);
    }

    @OnClick(R.id.btn_weibo)
    public void onMBtnWeiboClicked() {
        UmengLogin(2);
    }

    @OnClick(R.id.login_mobile)
    public void onMLoginMobileClicked() {
        LoginMobileFragment.showFragment(this);
    }

    @OnClick(R.id.protocol_text)
    public void onMProtocolTextClicked() {
        ProtocolFragment.showFragment(this);
    }

    /**
     * Clears first, so a second call rebuilds the list instead of appending duplicates. An entry
     * whose string form equals GENERIC's is skipped, and that would shift every later index the
     * click handlers rely on.
     */
    private void initPlatforms() {
        platforms.clear();
        for (SHARE_MEDIA e : list) {
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                platforms.add(e.toSnsPlatform());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK completes the platform's authorization from this result. Without this forward,
        // the UMAuthListener in UmengLogin would never be called back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void UmengLogin(final int index) {
        // A new config is built and applied on every click, so it is in place before
        // getPlatformInfo starts this request.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        // index must be below platforms.size(), or get throws; the listener below runs once the
        // platform returns or the user aborts.
        UMShareAPI.get(this).getPlatformInfo(this, platforms.get(index).mPlatform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e("umeng", "开始授权");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Only the keys are logged; the values carry access tokens
                LogUtil.e("umeng", data.keySet().toString());
                // Map.get yields null for any key the platform did not return, and those nulls are
                // stored in UserData as is.
                UserData userData = new UserData();
                userData.setUid(data.get("uid"));
                userData.setName(data.get("name"));
                userData.setGender(data.get("gender"));
                userData.setIconurl(data.get("iconurl"));
                // The button index picks the account_type sent to the server. Index 0 (WEIXIN)
                // sends 2 and index 1 (QQ) sends 1, and both branches also copy country, province
                // and city.
                switch (index) {
                    case 0:
                        userData.setCountry(data.get("country"));
                        userData.setProvince(data.get("province"));
                        userData.setCity(data.get("city"));
                        login(2, userData);
                        break;
                    case 1:
                        userData.setCountry(data.get("country"));
                        userData.setProvince(data.get("province"));
                        userData.setCity(data.get("city"));
                        login(1, userData);
                        break;

                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable e) {
                LogUtil.e("umeng", e.getStackTrace().toString() + "错误码：" + i);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtil.e("umeng", "取消授权");
            }
        });
    }

    /**
     * Builds the login payload and sends it. account_type tells the server which platform the
     * profile came from. Any JSONException from building the JSON is caught below, and in that
     * case no request is sent.
     */
    private void login(int account_type, UserData userData) {
        try {
            JSONObject object = new JSONObject();
            object.put("platform", 2);
            object.put("account_type", account_type);
            // The profile is serialized to a string and stored as a string value, so the server
            // receives nested JSON text, not an object. org.json's put with a null value removes
            // the key, so profile fields that came back null are left out of this text.
            object.put("data", new JSONObject()
                    .put("uid", userData.getUid())
                    .put("name", userData.getName())
                    .put("gender", userData.getGender())
                    .put("iconurl", userData.getIconurl())
                    .put("country", userData.getCountry())
                    .put("province", userData.getProvince())
                    .put("city", userData.getCity())
                    .toString());
            // Fixed client identifiers sent with every login.
            object.put("source", "xiaomi");
            object.put("device_id", Installation.id(mContext));
            object.put("version", "1.2");
            object.put("release_version", 1200);
            // Only two form fields go over the wire: client_time as epoch milliseconds in text,
            // and params as the encrypted JSON text of object.
            HashMap<String, String> map = new HashMap<>();
            map.put("client_time", String.valueOf(System.currentTimeMillis()));
            map.put("params", StringUtil.encrypt(object.toString()));
            // The request runs on an IO thread and the result is delivered on the main thread,
            // because onSuccess changes UI state and starts an activity.
            ShutiaoFactory.getShutiaoApi().login(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<User>(this, false, false) {
                        @Override
                        public void onSuccess(User user) {
                            // Both globals are set before HomeGameActivity starts, so that screen
                            // can already read them.
                            Constant.WS_ADDRESS = user.getGame_url();
                            Constant.INVITE_FRIEND_URL = user.getConfig_list().getApp_down_url();
                            SPUtil.setUser(user);
                            Intent go2Main = new Intent(LoginActivity.this.mContext, HomeGameActivity.class);
                            // CLEAR_TOP means that if HomeGameActivity is already in the task, the
                            // activities above it are cleared instead of another copy being
                            // stacked.
                            go2Main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            go2Main.putExtra("user", user);
                            LoginActivity.this.startActivity(go2Main);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            super.onFailure(code, msg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
