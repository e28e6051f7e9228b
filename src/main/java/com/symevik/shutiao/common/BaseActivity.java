/*
 * Base class for the app's screens: onCreate registers the screen with AppManager, sets the layout
 * from provideContentViewId() and starts a connectivity receiver that lives until onDestroy. Each
 * onResume claims or clears the single IM invite slot. The three server calls share one pattern:
 * read the saved user and return silently if there is none, build a JSON body with user_token,
 * send it either encrypted in a params map with client_time or URL-encoded as plain JSON, run it
 * on the io scheduler and handle the result on the main thread through BaseObserver.
 */
package com.symevik.shutiao.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.symevik.shutiao.dialog.ReceiveAchievementDialog;
import com.symevik.shutiao.dialog.ReceiveInviteDialog;
import com.symevik.shutiao.model.NoticeBeanType3;
import com.symevik.shutiao.model.ReceiveAchievement;
import com.symevik.shutiao.model.ShareActionList;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.tim.IMInviteManager;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's screens: sets the layout, registers the screen with AppManager, hands clicks
 * to onBaseClick, reports network changes, shows IM room invites while receiveInvite() is true,
 * and holds the share and achievement calls that dialogs make through their host.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Public because helper classes of the activities read it from outside.
     */
    public Context mContext;

    /**
     * One receiver per activity instance; it calls the enclosing activity's getSystemService, so
     * it needs no context of its own.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state at registration arrives as a sticky broadcast; only changes are reported.
            if (isInitialStickyBroadcast()) {
                return;
            }
            // A missing ConnectivityManager is handled like no network: info stays null and the
            // disconnect hook runs.
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // No active network and an active but unconnected network both count as disconnected.
            if (info != null && info.isConnected()) {
                onNetworkConnected();
            } else {
                onNetworkDisconnect();
            }
        }
    };

    /**
     * Layout resource handed to setContentView in onCreate; each subclass must return a valid
     * layout id.
     */
    protected abstract int provideContentViewId();

    /**
     * Whether this screen shows invitations to a room that arrive over IM.
     */
    protected boolean receiveInvite() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set before the layout is inflated, so views and helpers created during
        // setContentView can already read it.
        mContext = this;
        AppManager.getInstance().addActivity(this);
        setContentView(provideContentViewId());
        // Registered here and unregistered in onDestroy rather than onPause, so a screen in the
        // background still gets its network hooks.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onResume() {
        // A screen whose receiveInvite() is false installs null, so invites stop showing while it
        // is in front. The dialog gets this activity as its handler only when it implements
        // ReceiveInviteDialog.ReceiveInvite. runOnUiThread lets the callback arrive on any thread.
        super.onResume();
        // The invite callback is a single slot, so the screen in front takes it over.
        IMInviteManager.getInstance().setReceiveInviteCallback(receiveInvite() ? json -> runOnUiThread(() ->
                ReceiveInviteDialog.showDialog(this, json.optString("name"), json.optString("icon"), json.optString("roomId"),
                        this instanceof ReceiveInviteDialog.ReceiveInvite ? (ReceiveInviteDialog.ReceiveInvite) this : null)) : null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onClick(View v) {
        // Subclasses handle clicks by overriding onBaseClick; a view reaches it only after
        // setOnClickListener(this).
        onBaseClick(v);
    }

    public void onBaseClick(View v) {
    }

    /**
     * Runs after a real change only, never for the state present at registration.
     */
    protected void onNetworkConnected() {
    }

    protected void onNetworkDisconnect() {
    }

    /**
     * Reports a share to the server. channel: 1 WeChat, 2 QQ, 3 Moments, 4 Qzone.
     */
    public void shareCall(int scene, int channel) {
        // Without a saved user nothing is sent and the caller gets no signal.
        User user = SPUtil.getUser();
        if (user == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("scene", scene);
            jsonObject.put("channel", channel);
            Map<String, String> map = new HashMap<>();
            // Milliseconds since the epoch, sent in clear beside the encrypted params.
            map.put("client_time", String.valueOf(System.currentTimeMillis()));
            // For scene 2, channel 1 the encrypted text is {"user_token":…,"scene":2,"channel":1}.
            map.put("params", StringUtil.encrypt(jsonObject.toString()));
            ShutiaoFactory.getShutiaoApi().shareCall(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(this, false, false) {
                        // The response is ignored; only BaseObserver's own handling applies.
                        @Override
                        public void onSuccess(Object o) {
                        }
                    });
        } catch (JSONException e) {
            // The error is only printed and no request is made.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the share texts and icons of a scene and hands one text and one icon URL, each
     * picked at random, to the listener.
     */
    public void getShareList(int scene, ShareActionList.OnShareContentListener listener) {
        User user = SPUtil.getUser();
        if (user == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Unlike shareCall, the body here is URL-encoded plain JSON, and the scene goes under
            // share_type.
            jsonObject.put("share_type", scene);
            jsonObject.put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getShareAction(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ShareActionList>(this, false, false) {
                        @Override
                        public void onSuccess(ShareActionList shareActionList) {
                            List<String> contents = shareActionList.getShare_content();
                            List<String> icons = shareActionList.getShare_icon();
                            // Text and icon are drawn independently. With 3 texts and 2 icons the
                            // picks are nextInt(3) and nextInt(2), so a text is not tied to an
                            // icon.
                            Random random = new Random();
                            // A null or empty list yields "", and the listener is still called.
                            String content = contents == null || contents.isEmpty() ? "" : contents.get(random.nextInt(contents.size()));
                            // Only a picked icon path is turned into a full URL by getResourceUrl;
                            // an empty pick stays "".
                            String icon = icons == null || icons.isEmpty() ? "" : StringUtil.getResourceUrl(icons.get(random.nextInt(icons.size())));
                            // Runs on the main thread, and only when a user exists and the request
                            // succeeds.
                            listener.onShare(content, icon);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for achievements reached since the last call and shows each one.
     */
    public void getAchievement() {
        User user = SPUtil.getUser();
        if (user == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            Map<String, String> map = new HashMap<>();
            map.put("client_time", String.valueOf(System.currentTimeMillis()));
            map.put("params", StringUtil.encrypt(jsonObject.toString()));
            ShutiaoFactory.getShutiaoApi().getAchievement(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<ReceiveAchievement>>(this, false, false) {
                        @Override
                        public void onSuccess(List<ReceiveAchievement> achievements) {
                            // A null reply shows nothing, and an empty list also ends with no
                            // dialog.
                            if (achievements == null) {
                                return;
                            }
                            for (ReceiveAchievement achievement : achievements) {
                                // Each reply item is copied field by field into the bean type that
                                // ReceiveAchievementDialog takes.
                                NoticeBeanType3.AchievementBean bean = new NoticeBeanType3.AchievementBean();
                                bean.setIcon_url(achievement.getIcon_url());
                                bean.setReward(achievement.getReward());
                                bean.setCatalog_name(achievement.getCatalog_name());
                                bean.setTask_share(achievement.getTask_share());
                                bean.setTask_template_id(achievement.getTask_template_id());
                                bean.setDesc(achievement.getDesc());
                                // One dialog per achievement, opened in list order; two
                                // achievements mean two showDialog calls.
                                ReceiveAchievementDialog.showDialog(BaseActivity.this, bean);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
