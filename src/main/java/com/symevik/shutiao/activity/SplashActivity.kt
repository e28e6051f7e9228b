/*
 * Launch screen that records the usable screen size in ShutiaoApplication, plays the opening sound
 * and then requests audio, storage and camera permissions. Once they are granted, a handler
 * message reads the saved user. With no saved user it opens login; otherwise it re-logs in with
 * the stored token, and RefreshLoginObserver calls back gotoMain or gotoLogin. A push payload from
 * the launching intent is held and forwarded to the home screen, and a denied permission closes
 * the activity without navigating.
 */
package com.symevik.shutiao.activity

import android.Manifest
import android.arch.lifecycle.Lifecycle
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import com.symevik.shutiao.R
import com.symevik.shutiao.ShutiaoApplication
import com.symevik.shutiao.common.BaseActivity
import com.symevik.shutiao.model.PushBean
import com.symevik.shutiao.model.User
import com.symevik.shutiao.network.BaseObserver
import com.symevik.shutiao.network.ShutiaoFactory
import com.symevik.shutiao.service.SoundPoolManager
import com.symevik.shutiao.util.EnvironmentUtil
import com.symevik.shutiao.util.Installation
import com.symevik.shutiao.util.LogUtil
import com.symevik.shutiao.util.SPUtil
import com.symevik.shutiao.util.StringUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.beacon.event.UserAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import org.json.JSONObject

class SplashActivity : BaseActivity() {

    override fun provideContentViewId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserAction.initUserAction(this)
        // A push payload handed to the launcher is kept so gotoMain can forward it; it is dropped
        // if the user ends up at login instead.
        if (intent != null) {
            intent.getSerializableExtra("pushBean")?.let {
                this.pushBean = it as PushBean
            }
        }

        // On KitKat and later, getRealMetrics covers the full display, so the virtual bar height
        // is subtracted to get the usable height; older versions use the resources metrics with
        // the same subtraction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            ShutiaoApplication.screenWidth = displayMetrics.widthPixels
            ShutiaoApplication.screenHeight = displayMetrics.heightPixels - EnvironmentUtil.getVirtualBarHeight(this)
        } else {
            val metrics = resources.displayMetrics
            ShutiaoApplication.screenWidth = metrics.widthPixels
            ShutiaoApplication.screenHeight = metrics.heightPixels - EnvironmentUtil.getVirtualBarHeight(this)
        }

        SoundPoolManager.getInstance().playSound(SoundPoolManager.OPEN)

        if ("xiaomi".contains("douyin") || "xiaomi".contains("kuaishou")) {
            marketCallback()
        }

        // The three permissions are requested together, and the single Boolean is true only when
        // every one is granted; any denial finishes the splash with no navigation.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe {
            if (it) {
                // 1101 is the only message code the handler acts on.
                handler.sendEmptyMessage(1101)
            } else {
                finish()
            }
        }
    }

    //广告点位统计,快手和抖音

    private fun marketCallback() {
        val jsonObject = JSONObject()
        jsonObject.put("platform", 2)
        val deviceId = EnvironmentUtil.getDeviceId(this)
        jsonObject.put("imei", deviceId)
        LogUtil.e("retrofit", "设备号: $deviceId")
        jsonObject.put("source", "xiaomi")

        val map = HashMap<String, String>()
        map["client_time"] = System.currentTimeMillis().toString()
        map["params"] = StringUtil.encrypt(jsonObject.toString())
        ShutiaoFactory.getShutiaoApi().marketCallback(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(this, false, false) {
                    override fun onSuccess(data: Any?) {

                    }

                })
    }

    private var pushBean: PushBean? = null
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg == null) return
            // It acts only while the activity is at least CREATED, so a message delivered after
            // destruction does nothing.
            if (msg.what == 1101 && this@SplashActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                // No saved user means there is no token to refresh, so the login screen opens
                // directly.
                val user = SPUtil.getUser()
                if (user == null) {
                    gotoLogin()
                } else {
                    this@SplashActivity.refreshLogin(user)
                }
            }
        }
    }

    /**
     * Re-sends the stored user_token to the login endpoint with this client's platform, version,
     * source and install id, and RefreshLoginObserver turns the reply into gotoMain or gotoLogin.
     * A null user returns without navigating.
     */
    private fun refreshLogin(user: User?) {
        if (user == null) {
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("platform", 2)
        jsonObject.put("version", "1.2")
        jsonObject.put("release_version", 1200)
        jsonObject.put("user_token", user.user_token)
        jsonObject.put("source", "xiaomi")
        jsonObject.put("device_id", Installation.id(this))


        // The JSON payload travels encrypted in params, next to a plain millisecond client_time.
        val map = HashMap<String, String>()
        map["client_time"] = System.currentTimeMillis().toString()
        map["params"] = StringUtil.encrypt(jsonObject.toString())
        ShutiaoFactory.getShutiaoApi().login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshLoginObserver(this, false, false, this))
    }

    /**
     * Both exits finish the splash, so Back does not return to it.
     */
    fun gotoLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    fun gotoMain(user: User?) {
        val intent = Intent(this, HomeGameActivity::class.java)
        // CLEAR_TOP closes activities above an existing HomeGameActivity in the task instead of
        // stacking another copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The user from the refreshed login travels under the key user, together with any
        // pushBean.
        intent.putExtra("user", user)
        if (pushBean != null) {
            intent.putExtra("pushBean", pushBean)
        }
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun receiveInvite(): Boolean {
        return false
    }
}
