/*
 * Game screens start loading the gift list in onCreate and store it in giftList for the gift
 * dialog. searchRoom looks up a room by name and routes the reply to a toast, the charm tips
 * dialog or the caller's callback. downloadUrls queues media downloads on one shared background
 * thread, writes each to a temporary file and renames it into the media folder when complete. All
 * server calls use the saved user and return early if there is none.
 */
package com.symevik.shutiao.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.symevik.shutiao.R;
import com.symevik.shutiao.dialog.TipsCharmDialog;
import com.symevik.shutiao.model.GiftBean;
import com.symevik.shutiao.model.SearchRoomInfo;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SDCardUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the game screens: loads the gift list for the gift dialog, looks up rooms by name and
 * caches a game's media files before their questions come up.
 */
public abstract class BaseGameActivity extends BaseActivity {
    /**
     * Static, so every game screen shares one client and one single-thread executor; downloads run
     * one at a time in queue order and continue after the screen that queued them closes.
     */
    private static final OkHttpClient downloadClient = new OkHttpClient();
    private static final ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Read by GameGiftDialog when it opens.
     */
    public List<GiftBean.Gift> giftList;

    /**
     * searchRoom calls onSearch for a usable room and noRoomExists after the toast; when the charm
     * is too low it calls neither.
     */
    public interface OnSearchRoomResult {
        void onSearch(SearchRoomInfo searchRoomInfo);

        void noRoomExists();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved user no request is made and giftList stays null.
        User user = SPUtil.getUser();
        if (user == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getGiftList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<GiftBean>(this, false, false) {
                        @Override
                        public void onSuccess(GiftBean giftBean) {
                            // Set on the main thread when the reply arrives; until then giftList
                            // is null.
                            giftList = giftBean.getList();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks a room up by name. Team rooms (type 1) need the configured charm, as on the old home
     * screen; below it the charm tips open and the result is not handed on.
     */
    public void searchRoom(String roomName, OnSearchRoomResult onSearchRoomResult) {
        User user = SPUtil.getUser();
        if (user == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("room_name", roomName);
            ShutiaoFactory.getShutiaoApi().searchRoom(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<SearchRoomInfo>(this, true, false) {
                        @Override
                        public void onSuccess(SearchRoomInfo searchRoomInfo) {
                            // A null reply and a reply with an empty room name both count as no
                            // room.
                            if (searchRoomInfo == null || TextUtils.isEmpty(searchRoomInfo.getRoom_name())) {
                                ToastUtil.showShortCenter(mContext, getString(R.string.room_disable));
                                onSearchRoomResult.noRoomExists();
                            } else if (searchRoomInfo.getRoom_type() == 1 && user.getCharm() < user.getConfig_list().getJoin_game_limit().getCharm()) {
                                TipsCharmDialog.showDialog(BaseGameActivity.this, user.getConfig_list());
                            } else {
                                onSearchRoomResult.onSearch(searchRoomInfo);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads each media file of a game into SDCardUtil.MEDIA_DIR under its file name, where the
     * question views look for a local copy before streaming. Files already there are kept.
     */
    public void downloadUrls(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            // MEDIA_DIR is used directly as a path prefix for the file name taken from the URL.
            File file = new File(SDCardUtil.MEDIA_DIR + StringUtil.getFileName(url));
            // The existence check runs on the calling thread when the URL is queued, not when the
            // download starts.
            if (TextUtils.isEmpty(url) || file.exists()) {
                continue;
            }
            downloadExecutor.execute(() -> {
                // Data goes to a .tmp file and is renamed only when complete, so a partial
                // download never has the final name that the existence check and the question
                // views look for.
                File temp = new File(file.getPath() + ".tmp");
                Request request = new Request.Builder().url(StringUtil.getResourceUrl(url)).build();
                // try-with-resources closes the response on every path out of the block.
                try (Response response = downloadClient.newCall(request).execute()) {
                    // A non-success status or a missing body is logged and leaves no file behind.
                    if (!response.isSuccessful() || response.body() == null) {
                        LogUtil.e("download", url + " failed: " + response.code());
                        return;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // If the rename fails the temporary file is deleted, so a later call downloads
                    // the file again.
                    if (!temp.renameTo(file)) {
                        temp.delete();
                    }
                } catch (Exception e) {
                    // Any failure, including a broken write, removes the partial temporary file.
                    temp.delete();
                    LogUtil.e("download", url + " failed: " + e.getMessage());
                }
            });
        }
    }
}
