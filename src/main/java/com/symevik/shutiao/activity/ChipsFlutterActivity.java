/*
 * Hosts a Flutter screen inside a native activity and answers the Dart side over one method
 * channel, turning each method name into a native action: opening activities or fragments, sharing
 * to social apps, reporting analytics events, or changing the avatar. The initial Dart route is
 * chosen from intent extras when the Flutter view is built. Sharing and avatar upload first call
 * the backend (a share log plus share content, or an upload token) and then finish on the main
 * thread. The avatar answer is kept in the mResult field across the photo-picker round trip.
 */
package com.symevik.shutiao.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.symevik.shutiao.R;
import com.symevik.shutiao.adapter.UMShareListenrAdapter;
import com.symevik.shutiao.common.AppManager;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.dialog.UserInfoDialog;
import com.symevik.shutiao.fragment.ChatFragment;
import com.symevik.shutiao.fragment.EditSchoolFragment;
import com.symevik.shutiao.fragment.ReportFragment;
import com.symevik.shutiao.fragment.SettingsFragment;
import com.symevik.shutiao.model.HotRoomBean;
import com.symevik.shutiao.model.MessageChatBean;
import com.symevik.shutiao.model.QiniuToken;
import com.symevik.shutiao.model.SchoolList;
import com.symevik.shutiao.model.ShareActionList;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.flutter.app.FlutterFragmentActivity;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;
import io.flutter.view.FlutterMain;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/*
flutter 交互页面

接口与 dart 交互

 */

public class ChipsFlutterActivity extends FlutterFragmentActivity {
    /**
     * Initial Dart route; it stays "/" only when createFlutterView meets a type or rankType that
     * it does not map.
     */
    private String routes = "/"; // 默认路由
    /**
     * Read from a system property with a fixed fallback, then copied into the user JSON that
     * get_info returns, so the Dart side receives the API root.
     */
    private String baseUrl = System.getProperty(Constant.API_URL_SETTING, "https://api.service.example/Shutiao/"); // 基础连接
    /**
     * Taken from the "user" intent extra in onCreate; it supplies the token for backend calls and
     * the id used in avatar keys.
     */
    User user;

    /**
     * Must match the channel name the Dart code opens; calls on any other channel never reach the
     * handler below.
     */
    private static final String CHANNEL = "flutter.io/message";

    private static final String GET_INFO = "get_info"; // 获取用户信息
    private static final String EVENT_STATIS = "event_statis"; // 统计事件名
    private static final String GAME_MATCH = "game_match"; // 开始游戏

    private static final String NAVIGATOR_POP = "pop"; // 返回
    private static final String SHARE_WX = "wx"; // 分享 wx
    private static final String SHARE_WX_MOMENTS = "wx_moments"; // 分享 wx_moments
    private static final String SHARE_QQ = "qq"; // 分享 qq
    private static final String SHARE_QZONE = "qzone"; // 分享 qzone
    private static final String SETTING_PAGE = "setting_page"; // 进入 设置页
    private static final String CHANGE_SCHOOL = "change_school"; //修改学校
    private static final String GO_ROOM = "go_room"; //进入房间
    private static final String EDIT_AVATAR = "edit_avatar"; //修改头像
    private static final String REPORT_PAGE = "report_page"; //举报
    private static final String SEND_MSG = "send_msg"; //私信
    private static final String USER_INFO_DIALOG = "user_info_dialog"; //用户信息

    /**
     * Pending Dart result for edit_avatar, kept because the answer only arrives after the photo
     * picker returns and the upload finishes; a later edit_avatar call replaces it.
     */
    MethodChannel.Result mResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Started before super.onCreate, which builds the Flutter view through createFlutterView
        // and needs engine setup already under way.
        FlutterMain.startInitialization(getApplicationContext()); // 启动线程执行初始化
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.transparent)
                .init();
        super.onCreate(savedInstanceState);

        AppManager.getInstance().addActivity(this);

        // Full-screen container with id content, added with addContentView so it sits over the
        // Flutter view instead of replacing it; fitting system windows keeps it clear of the
        // transparent status bar.
        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.content);
        layout.setFitsSystemWindows(true);
        addContentView(layout, new FrameLayout.LayoutParams(-1, -1));

        user = (User) getIntent().getSerializableExtra("user");

        // Plugins must be registered before Dart code calls into them.
        GeneratedPluginRegistrant.registerWith(this);

        // The handler runs on the main thread; method names not matched by a case fall through the
        // switch and take no action.
        new MethodChannel(getFlutterView(), CHANNEL).setMethodCallHandler(
                (call, result) -> {
                    switch (call.method) {
                        case NAVIGATOR_POP:   // 返回页面
                            finish();
                            // finish only schedules the activity's closing, so the reply can still
                            // be sent to Dart.
                            result.success("success");
                            break;

                        case SHARE_WX:  // 分享微信好友
                            // Share codes are 1 WeChat friend, 2 WeChat moments, 3 QQ and 4 Qzone;
                            // share completes result from its share-log request.
                            share(1, result);
                            break;
                        case SHARE_WX_MOMENTS: // 分享朋友圈
                            share(2, result);
                            break;
                        case SHARE_QQ: // 分享 qq
                            share(3, result);
                            break;
                        case SHARE_QZONE: // 分享 qq 空间
                            share(4, result);
                            break;

                        case GET_INFO:  // 获取用户信息
                            Gson gson = new Gson();
                            // baseUrl is set on the user object before serialising, so the JSON
                            // string sent to Dart includes it.
                            user.setBaseUrl(baseUrl);
                            String u = gson.toJson(user);
                            result.success(u);
                            break;


                        case USER_INFO_DIALOG:  // 用户信息
                            showUserInfoCard(call.argument("userId").toString());
                            break;

                        case GO_ROOM: // 进入房间
                            // roomInfo must be a map whose is_key and room_type are Integers and
                            // whose room_name and game_url are Strings, or the casts throw
                            // ClassCastException; the two integers are passed on as strings.
                            String roomName = (String) ((Map) call.argument("roomInfo")).get("room_name");
                            String isKey = ((Integer) ((Map) call.argument("roomInfo")).get("is_key")).toString();
                            String roomType = ((Integer) ((Map) call.argument("roomInfo")).get("room_type")).toString();
                            String gameUrl = (String) ((Map) call.argument("roomInfo")).get("game_url");
                            startActivity(new Intent(this, HomeGameActivity.class)
                                    .putExtra("roomInfo", new HotRoomBean(roomName, isKey, roomType, gameUrl)));
                            break;

                        case GAME_MATCH:   // 开始游戏
                            // startGame may arrive as any value whose text is an integer, for
                            // example 2 or "2"; other text throws NumberFormatException.
                            int startGame = Integer.parseInt(call.argument("startGame").toString());
                            startActivity(new Intent(this, HomeGameActivity.class)
                                    .putExtra("startGame", startGame));
                            break;

                        case EVENT_STATIS:  // 统计事件
                            // The call arguments are the event label string itself.
                            Log.e("flutter", (String)call.arguments());
                            onEvent((String)call.arguments());
                            break;

                        case SETTING_PAGE:// 进入 设置页面
                            SettingsFragment.showFragment(ChipsFlutterActivity.this, user);
                            break;

                        case CHANGE_SCHOOL:   //选择学校
                            // Dart's result is completed with the school id only when the user
                            // picks a school in the fragment.
                            EditSchoolFragment.showFragment(ChipsFlutterActivity.this, user)
                                    .setListener(new EditSchoolFragment.ChooseSchoolListener() {
                                        @Override
                                        public void select(SchoolList.School school) {
                                            result.success(school.getId());
                                        }
                                    });
                            break;

                        case EDIT_AVATAR:   //修改头像
                            mResult = result;
                            RxPermissions rxPermissions = new RxPermissions(ChipsFlutterActivity.this);
                            // The picker opens only if all three permissions are granted; request
                            // code 10086 is matched in onActivityResult.
                            rxPermissions.request(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(b -> {
                                        if (b) {
                                            startActivityForResult(new Intent(ChipsFlutterActivity.this, PhotoActivity.class)
                                                            .putExtra("bound", 1)
                                                            .putExtra("multiChoose", false),
                                                    10086);
                                        } else {
                                            ToastUtil.showShort(ChipsFlutterActivity.this, "请获取相关权限");
                                        }
                                    });
                            break;

                        case REPORT_PAGE:   //举报
                            ReportFragment.showAnotherFragment(this, call.argument("otherUserId").toString());
                            break;

                        case SEND_MSG:   //私信
                            // otherUserInfo is a JSON string parsed into a local User that shadows
                            // the field; only its id, large icon and name reach the chat fragment.
                            String s = (String)call.argument("otherUserInfo");
                            Gson gsonf = new Gson();
                            User user = gsonf.fromJson(s,
                                    new TypeToken<User>() {
                                    }.getType());
                            ChatFragment.showFragment(this,
                                    new MessageChatBean(String.valueOf(user.getUser_id()), user.getIcon_big(),
                                            user.getName(), "", ""));
                            break;
                    }

                });

    }

    // 显示用户信息卡片
    private void showUserInfoCard(String userId) {
        // Queries the backend with the viewer's token and the target id, sent as URL-encoded JSON,
        // and shows the dialog on the main thread when the card arrives.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("user_id", userId);
            ShutiaoFactory.getShutiaoApi().getUserinfo(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(this, false, false) {
                        @Override
                        public void onSuccess(UserInfoCard userInfoCard) {
                            UserInfoDialog.showDialog(ChipsFlutterActivity.this, userInfoCard, user, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 通用分享
    private void share(int share_type, MethodChannel.Result result) {

        // The token comes from the user stored by SPUtil, not from the user field.
        String t = SPUtil.getUser().getUser_token();

        SHARE_MEDIA share_media;
        // 记录 log
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("user_token", t);

            jsonParams.put("scene", 3);

            // Maps share_type to the server's channel code with 2 and 3 swapped: 1→1, 2→3, 3→2,
            // 4→4; any other value gives 4.
            jsonParams.put("channel", (share_type == 1 ? 1 : share_type == 2 ? 3 : share_type == 3 ? 2 : 4));
            Map<String, String> map = new HashMap<>();
            map.put("client_time", String.valueOf(System.currentTimeMillis()));
            // The params JSON is sent encrypted, alongside the client time in milliseconds.
            map.put("params", StringUtil.encrypt(jsonParams.toString()));
            // The log request is made before the install check, so Dart gets its answer (the
            // response value as JSON, or an error with the throwable's message) even when the
            // share itself is skipped.
            ShutiaoFactory.getShutiaoApi().shareCall(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        result.success(new Gson().toJson(response.getValue()));
                    }, throwable -> {
                        result.error("share_call", throwable.getMessage(), null);
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same order as the channel constants; any value other than 1 to 3 shares to Qzone.
        if (share_type == 1) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (share_type == 2) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (share_type == 3) {
            share_media = SHARE_MEDIA.QQ;
        } else {
            share_media = SHARE_MEDIA.QZONE;
        }

        // 判断是否安装了对应客户端
        if (!UMShareAPI.get(ChipsFlutterActivity.this).isInstall(ChipsFlutterActivity.this, share_media)) {
            ToastUtil.showShort(this, "应用未安装");
            return;
        }

        try {
            // The 3 here is a fixed request value, not the share_type parameter.
            JSONObject jsonParams = new JSONObject().put("share_type", 3).put("user_token", t);
            ShutiaoFactory.getShutiaoApi().getShareAction(StringUtil.toURLEncoded(jsonParams.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ShareActionList>(this, false, false) {
                        @Override
                        public void onSuccess(ShareActionList shareActionList) {
                            Random random = new Random();
                            // The icon and the text are picked independently at random; both lists
                            // must be non-empty, since nextInt(0) throws.
                            String url = StringUtil.getResourceUrl(shareActionList.getShare_icon().get(random.nextInt(shareActionList.getShare_icon().size())));
                            String content = shareActionList.getShare_content().get(random.nextInt(shareActionList.getShare_content().size()));
                            final UMImage imageLocal = new UMImage(ChipsFlutterActivity.this, url);
                            imageLocal.setTitle(content);
                            imageLocal.setThumb(new UMImage(ChipsFlutterActivity.this, "https://res.service.example/shutiao1.png"));//网络图片
                            imageLocal.setDescription("上薯条，让快乐炸起来");
                            new ShareAction(ChipsFlutterActivity.this).setPlatform(share_media)
                                    .withMedia(imageLocal)
                                    .setCallback(new UMShareListenrAdapter() {
                                    }).share();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public FlutterView createFlutterView(Context context) {
        // The return value of super is ignored; a new view on a freshly created native view
        // becomes the content view and is returned.
        super.createFlutterView(context);

        WindowManager.LayoutParams matchParent = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        FlutterNativeView nativeView = createFlutterNativeView();

        FlutterView flutterView = new FlutterView(this, null, nativeView);

        Intent intent = getIntent();
        // Routes come from extras, for example type 2 with rankType 1 gives "/rank/points"; type
        // defaults to 1, so an intent without extras opens "/medal". A type 2 rankType outside 0
        // to 3, or a type outside 1 to 5, keeps "/".
        int type = intent.getIntExtra("type", 1);
        int rankType = intent.getIntExtra("rankType", 0);

        String otherUserId = intent.getStringExtra("otherUserId");
        if (type == 1) {
            routes = "/medal";
        } else if (type == 2) {
            if (rankType == 0) {
                routes = "/rank";
            } else if (rankType == 1) {
                routes = "/rank/points";
            } else if (rankType == 2) {
                routes = "/rank/popular";
            } else if (rankType == 3) {
                routes = "/rank/school";
            }
        } else if (type == 3) {
            routes = "/task";
        } else if (type == 4) {
            // Type 4 opens the user's own profile when otherUserId is empty or equals the user
            // extra's id; otherwise the id follows a colon, for example "/profile:42". The
            // comparison reads the user extra again, so that extra must be present whenever
            // otherUserId is non-empty.
            if (TextUtils.isEmpty(otherUserId)) {
                routes = "/profile";
            } else if (otherUserId.equals(String.valueOf(((User) getIntent().getSerializableExtra("user")).getUser_id()))) {
                routes = "/profile";
            } else {
                routes = "/profile" + ":" + otherUserId;
            }
        } else if (type == 5) {
            routes = "/feedback";
        }
        Log.d("routes", routes);
        flutterView.setInitialRoute(routes);
        flutterView.setLayoutParams(matchParent);

        // The FrameLayout from onCreate is added over this view afterwards by addContentView.
        setContentView(flutterView);
        return flutterView;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // With fragments on the back stack, the press goes to the last BaseFragment in the list
        // instead of closing the activity; if none is a BaseFragment, the press does nothing.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // This takes the last BaseFragment, assuming getFragments() lists fragments in the order they were added.
            Fragment fragment = null;
            for (Fragment f : fragmentManager.getFragments()) {
                if (f instanceof BaseFragment) {
                    fragment = f;
                }
            }
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).back();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the avatar picker's request is handled; the path of the picked file comes in the
        // "photo" extra.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            String path = data.getStringExtra("photo");
            uploadLocalImage(path);
        }
    }

    /**
     * Gets an upload token for the user, then uploads the file and reports its public URL through
     * mResult.
     */
    private void uploadLocalImage(String path) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getQiniuToken(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<QiniuToken>(this, false, false) {
                        @Override
                        public void onSuccess(QiniuToken qiniuToken) {
                            // Files larger than 1 MB are uploaded in 512 KB chunks.
                            com.qiniu.android.storage.Configuration.Builder config = new com.qiniu.android.storage.Configuration.Builder()
                                    .chunkSize(512 * 1024)  //分片上传时，每片的大小
                                    .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                                    .connectTimeout(10) // 链接超时（秒）
                                    .responseTimeout(60); // 服务器响应超时（秒）
                            String uploadUrl = System.getProperty(Constant.UPLOAD_URL_SETTING);
                            if (uploadUrl != null) {
                                config.zone(new FixedZone(new String[]{uploadUrl.replaceFirst("^https?://", "")}))
                                        .useHttps(uploadUrl.startsWith("https:"));
                            }
                            UploadManager uploadManager = new UploadManager(config.build());

                            // A random UUID for each upload keeps keys unique, for example
                            // "app/42/avatar/<uuid>.png" for user 42.
                            String qiniuKey = "app/" + user.getUser_id() + "/avatar/" + UUID.randomUUID() + ".png";
                            uploadManager.put(path, qiniuKey, qiniuToken.getQiniu_token(),
                                    (key, info, response) -> {
                                        // Only a successful upload answers Dart, with the resource
                                        // base URL followed by the key; otherwise the result is
                                        // not completed.
                                        if (info.isOK()) {
                                            mResult.success("https://res.service.example/" + qiniuKey);
                                        }
                                    }, null);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the immersion bar state set up in onCreate.
        ImmersionBar.with(this).destroy();
    }

    // 数据统计事件
    public void onEvent(String label) {
        // Sends the label as a Umeng analytics event id.
        MobclickAgent.onEvent(this, label);
    }
}
