/*
 * Hosts the app's three bottom tabs and sets up the signed-in session when launched. onCreate
 * reads an optional push payload and the User from the launching intent, stores the usable screen
 * size in ShutiaoApplication, and shows the game tab. It then fetches a TIM signature, opens the
 * shared CommonSocket with a one-shot listener that sends the login command, and may open a chat,
 * a rank screen or the update dialog depending on the push type and update config. Tab taps go
 * through selectFragment, which creates each fragment once, keeps it in mFragments and shows only
 * the chosen one. Both onCreate and onResume install a socket handler that reacts to
 * "escape_punishment" by showing the punishment dialog and refreshing the game tab.
 */
package com.symevik.shutiao.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symevik.shutiao.R
import com.symevik.shutiao.ShutiaoApplication
import com.symevik.shutiao.common.AppManager
import com.symevik.shutiao.common.BaseActivity
import com.symevik.shutiao.common.BaseFragment
import com.symevik.shutiao.dialog.FirstEnterDialog
import com.symevik.shutiao.dialog.TipsPunishDialog
import com.symevik.shutiao.dialog.UpdateDialog
import com.symevik.shutiao.fragment.ChatFragment
import com.symevik.shutiao.fragment.GameFragment
import com.symevik.shutiao.fragment.MessageFragment
import com.symevik.shutiao.fragment.PersonalFragment
import com.symevik.shutiao.model.MessageChatBean
import com.symevik.shutiao.model.PunishmentCallback
import com.symevik.shutiao.model.PushBean
import com.symevik.shutiao.model.User
import com.symevik.shutiao.model.UserInfoCard
import com.symevik.shutiao.model.UserSign
import com.symevik.shutiao.network.BaseObserver
import com.symevik.shutiao.network.HttpResponse
import com.symevik.shutiao.network.ShutiaoFactory
import com.symevik.shutiao.service.CommonSocket
import com.symevik.shutiao.service.MediaPlayerManager
import com.symevik.shutiao.service.ZegoAudioManager
import com.symevik.shutiao.tim.IMManager
import com.symevik.shutiao.util.EnvironmentUtil
import com.symevik.shutiao.util.LogUtil
import com.symevik.shutiao.util.SPUtil
import com.symevik.shutiao.util.SocketCommand
import com.symevik.shutiao.util.StringUtil
import com.symevik.shutiao.util.ToastUtil
import com.symevik.shutiao.widget.MyLinear
import com.tencent.qcloud.uikit.TUIKit
import com.tencent.qcloud.uikit.common.IUIKitCallBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException
import org.json.JSONObject

class MainActivity : BaseActivity() {

    /**
     * isExit and isQuick live in the companion, so one copy is shared by every MainActivity
     * instance and is not reset when the activity is recreated.
     */
    companion object {
        /**
         * Page indices used by selectFragment and refreshTabState; any other value falls back to
         * PAGE_GAME in both.
         */
        private const val PAGE_GAME = 0
        private const val PAGE_MESSAGE = 1
        private const val PAGE_PERSONAL = 2
        /**
         * Set by the first back press and cleared by a 2000 ms timer; a back press while it is
         * true exits the app.
         */
        private var isExit = false
        /**
         * Tap debounce flag for the tab bar, held true for 300 ms after each accepted tap.
         */
        var isQuick = false
    }

    /**
     * Every tab fragment created so far, in creation order; replaceFragment hides all entries
     * except the selected one, so a fragment must be added here to take part in switching.
     */
    private val mFragments = ArrayList<BaseFragment>()
    /**
     * Comes from the "user" intent extra and may be null; when null, TIM login, socket setup and
     * the first-enter dialog are skipped and the fragments receive null.
     */
    var user: User? = null
    private var gameFragment: GameFragment? = null
    private var messageFragment: MessageFragment? = null
    private var personalFragment: PersonalFragment? = null
    private var pushBean: PushBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 推动通知消息唤起APP
        if (intent != null) {
            // 从通知栏拉起程序
            val data = intent.getSerializableExtra("pushBean")
            // The extra is cast directly, so anything stored under "pushBean" must be a PushBean.
            if (null != data) {
                pushBean = data as PushBean
            }
        }
        // getRealMetrics includes the navigation bar, so its height is subtracted; e.g. a 2340 px
        // real height with a 126 px bar stores 2214.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val dm = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getRealMetrics(dm)
            ShutiaoApplication.screenWidth = dm.widthPixels
            ShutiaoApplication.screenHeight = dm.heightPixels - EnvironmentUtil.getVirtualBarHeight(this)
        } else {
            val dm = resources.displayMetrics
            ShutiaoApplication.screenWidth = dm.widthPixels
            ShutiaoApplication.screenHeight = dm.heightPixels - EnvironmentUtil.getVirtualBarHeight(this)
        }
        // Must be read before selectFragment, because the first fragment is built from this user.
        user = intent.getSerializableExtra("user") as User?

        selectFragment(0)
        findViewById<MyLinear>(R.id.tab_game).setOnClickListener(this)
        findViewById<MyLinear>(R.id.tab_message).setOnClickListener(this)
        findViewById<MyLinear>(R.id.tab_personal).setOnClickListener(this)

        // Log in to TIM and the socket
        loginTIM()
        // Inside run, user_id, user_token, name and is_new refer to the non-null User.
        user?.run {
            // The completion listener is set before initSocket so it sees the first connect
            // result; the toast goes through runOnUiThread because the callback is not assumed to
            // be on the main thread, and the listener clears itself so the login is sent once per
            // attempt.
            CommonSocket.getCommonSocket().setCompletionListener(object : CommonSocket.OnConnectCompleteListener {
                override fun onComplete() {
                    if (CommonSocket.connected) {
                        CommonSocket.getSocket().send(SocketCommand(user_id.toString()).login(user_token))
                    } else {
                        runOnUiThread {
                            ToastUtil.showShort(mContext, R.string.connect_fail)
                        }
                    }
                    CommonSocket.getCommonSocket().setCompletionListener(null)
                }
            }).setSocketListener(object : WebSocketListener() {
                // Every frame is parsed once as a raw HttpResponse just to read its command; only
                // "escape_punishment" is parsed again with a typed TypeToken to reach
                // PunishmentCallback, and all other commands are ignored.
                override fun onMessage(webSocket: WebSocket, text: String) {
                    if (TextUtils.isEmpty(text)) return
                    val httpResponse = Gson().fromJson(text, HttpResponse::class.java)
                    if (httpResponse.command == "escape_punishment") {
                        val type = object : TypeToken<HttpResponse<PunishmentCallback>>() {
                        }.type
                        val response = Gson().fromJson<HttpResponse<PunishmentCallback>>(text, type)
                        TipsPunishDialog.showDialog(this@MainActivity, this@MainActivity.user?.config_list, response.value.charm.toString())
                        gameFragment?.updateUserInfo()
                    }
                }
            })
            CommonSocket.getCommonSocket().initSocket()
            ZegoAudioManager.setup(user_id.toString(), name, this@MainActivity)
            // The first-enter dialog is posted 500 ms later instead of being shown inside
            // onCreate.
            if (is_new) {
                Handler().postDelayed({
                    FirstEnterDialog.showFragment(this@MainActivity, this@MainActivity.user)
                }, 500)
            }
        }
        // The push open is reported to the server before any routing below.
        pushBean?.run {
            pushPoints(this)
        }
        // Type 1 opens a chat with the push sender, type 3 opens ChipsFlutterActivity with type 2
        // and the push's rank_type; any other type, or no push, does nothing.
        when (pushBean?.type) {
            1 -> {
                val chatBean = MessageChatBean(pushBean?.user_id, pushBean?.icon_big, pushBean?.nick, "", "")
                ChatFragment.showFragment(this, chatBean)
            }
            3 -> {
                startActivity(Intent(this, ChipsFlutterActivity::class.java).putExtra("type", 2).putExtra("user", user as Serializable?).putExtra("rankType", pushBean?.rank_type as Serializable?))
            }
            else -> {
            }
        }
        // Only is_update == 0 skips the dialog; a missing update_config also reaches the dialog
        // because null == 0 is false. Literal "\n" sequences in the description become real line
        // breaks, and is_update == 1 passes true while other values pass false.
        if (user?.update_config?.is_update == 0) return
        UpdateDialog.showDialog(this, user?.update_config?.is_update == 1, user?.update_config?.update_desc?.replace("\\n", "\n"), user?.update_config?.version, user?.update_config?.update_url)
    }

    /**
     * Sends token, scene (the push type) and, only when function is "recall", recall_user_id as
     * URL-encoded JSON; the reply is ignored and failures are just logged.
     */
    private fun pushPoints(pushBean: PushBean) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("user_token", user?.user_token)
            jsonObject.put("scene", pushBean.type)
            if ("recall" == pushBean.function) jsonObject.put("recall_user_id", pushBean.user_id)
            ShutiaoFactory.getShutiaoApi().pushSellingPoint(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Any>(this, false, false) {
                        override fun onSuccess(info: Any) {
                        }

                        override fun onFailure(code: Int, message: String?) {
                            super.onFailure(code, message)
                            LogUtil.e("push", "message:$message\ncode:$code")
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Two steps: fetch a signature for identifier user_id from the server, then log in to TUIKit
     * with it. A null or empty signature stops here silently; after a successful login the user's
     * name and icon URL are written to the IM profile.
     */
    private fun loginTIM() {
        user?.run {
            val jsonObject = JSONObject()
            jsonObject.put("identifier", user_id.toString())
            jsonObject.put("user_token", user_token)
            ShutiaoFactory.getShutiaoApi().getUserSign(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<UserSign>(this@MainActivity, false, false) {
                        override fun onSuccess(userSign: UserSign?) {
                            if (userSign != null && !TextUtils.isEmpty(userSign.userSig)) {
                                // Kept globally so other code can reuse the signature without
                                // requesting it again.
                                ShutiaoApplication.TIMSign = userSign.userSig
                                TUIKit.login(this@MainActivity.user?.user_id.toString(), userSign.userSig, object : IUIKitCallBack {
                                    override fun onSuccess(data: Any?) {
                                        IMManager.modifyProfile(this@MainActivity.user?.name, StringUtil.getResourceUrl(this@MainActivity.user?.icon_big))
                                    }

                                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                        LogUtil.e("TIM", "login failed. code: $errCode errmsg: $errMsg")
                                    }
                                })
                            }
                        }
                    })
        }
    }

    /**
     * Copies five card fields into the in-memory user, persists it with SPUtil, then refreshes the
     * game tab's head and the personal card; SPUtil.setUser runs even when user is null.
     */
    fun refreshUserInfo(bean: UserInfoCard.UserInfoBean) {
        user?.apply {
            icon_big = bean.icon_big
            gold = bean.gold
            name = bean.nick
            sex = bean.gender
            school = bean.school
        }
        SPUtil.setUser(user)
        user?.run {
            gameFragment?.refreshHead()
            personalFragment?.refreshUserInfoCard(user_id)
        }
    }

    fun refreshChatList() {
        // Waits 720 ms before refreshing; this does nothing if the messages tab was never opened,
        // since messageFragment is still null.
        Handler().postDelayed({ messageFragment?.refreshChatList() }, 720)
    }

    fun setMessagePointVisibility(hasMessage: Boolean) {
        val messageRedPoint = findViewById<ImageView>(R.id.message_red_point)
        messageRedPoint.visibility = when (hasMessage) {
            // INVISIBLE keeps the red dot's layout space, so the tab does not shift when it
            // toggles.
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Stops the home music on pause; onResume starts it again from R.raw.home_page.
        MediaPlayerManager.getInstance(this).resetPlayer()
    }

    override fun onResume() {
        super.onResume()
        // The same punishment handler as in onCreate is set again on every resume, replacing
        // whatever socket listener was installed while this screen was in the background.
        CommonSocket.getCommonSocket().setSocketListener(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                if (TextUtils.isEmpty(text)) return
                val httpResponse = Gson().fromJson(text, HttpResponse::class.java)
                if (httpResponse.command == "escape_punishment") {
                    val type = object : TypeToken<HttpResponse<PunishmentCallback>>() {
                    }.type
                    val response = Gson().fromJson<HttpResponse<PunishmentCallback>>(text, type)
                    TipsPunishDialog.showDialog(this@MainActivity, this@MainActivity.user?.config_list, response.value.charm.toString())
                    gameFragment?.updateUserInfo()
                }
            }
        })
        MediaPlayerManager.getInstance(this).playRawMusic(R.raw.home_page, true, null)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_main
    }

    override fun receiveInvite(): Boolean {
        return true
    }

    /**
     * Creates each fragment at most once. An unknown index recurses with PAGE_GAME; e.g.
     * selectFragment(5) calls selectFragment(0), then its own refreshTabState(5) also falls
     * through to the game tab.
     */
    private fun selectFragment(which: Int) {
        when (which) {
            PAGE_GAME -> {
                if (gameFragment == null) {
                    gameFragment = GameFragment.newInstance(user)
                    gameFragment?.let { mFragments.add(it) }
                }
                replaceFragment(gameFragment)
            }
            PAGE_MESSAGE -> {
                if (messageFragment == null) {
                    messageFragment = MessageFragment.newInstance(user)
                    messageFragment?.let { mFragments.add(it) }
                }
                replaceFragment(messageFragment)
            }
            PAGE_PERSONAL -> {
                if (personalFragment == null) {
                    personalFragment = PersonalFragment.newInstance(user)
                    personalFragment?.let { mFragments.add(it) }
                }
                replaceFragment(personalFragment)
            }
            else -> selectFragment(PAGE_GAME)
        }
        refreshTabState(which)
    }

    /**
     * One transaction adds the selected fragment to content_layout on first use, or shows it, and
     * hides all others, so unselected tabs stay alive with their state. Matching is by identity
     * (===), and the block is synchronized on the activity.
     */
    private fun replaceFragment(selectFragment: Fragment?) {
        synchronized(this) {
            val transaction = supportFragmentManager.beginTransaction()
            for (fragment in mFragments) {
                when (fragment === selectFragment) {
                    true -> if (!fragment.isAdded) {
                        transaction.add(R.id.content_layout, fragment)
                    } else {
                        transaction.show(fragment)
                    }
                    false -> transaction.hide(fragment)
                }
            }
            transaction.commit()
        }
    }

    private fun refreshTabState(which: Int) {
        when (which) {
            PAGE_GAME -> {
                findViewById<MyLinear>(R.id.tab_game).isSelected = true
                findViewById<MyLinear>(R.id.tab_message).isSelected = false
                findViewById<MyLinear>(R.id.tab_personal).isSelected = false
            }
            PAGE_MESSAGE -> {
                findViewById<MyLinear>(R.id.tab_game).isSelected = false
                findViewById<MyLinear>(R.id.tab_message).isSelected = true
                findViewById<MyLinear>(R.id.tab_personal).isSelected = false
            }
            PAGE_PERSONAL -> {
                findViewById<MyLinear>(R.id.tab_game).isSelected = false
                findViewById<MyLinear>(R.id.tab_message).isSelected = false
                findViewById<MyLinear>(R.id.tab_personal).isSelected = true
            }
            else -> refreshTabState(PAGE_GAME)
        }
    }

    /**
     * With an empty back stack the double-press exit applies; otherwise each BaseFragment is asked
     * in turn, the first that returns true consumes the press, and if none do the default handling
     * runs.
     */
    override fun onBackPressed() {
        val fm = supportFragmentManager
        val fragments = fm.fragments
        if (fm.backStackEntryCount < 1) {
            doubleClick2Exit()
        } else {
            fragments.filterIsInstance<BaseFragment>().firstOrNull { it.onBackPressed() }
                    ?: super.onBackPressed()
        }
    }

    /**
     * Example: a press at 0 s shows the toast, a press at 1.5 s exits through AppManager, and a
     * press at 2.5 s only shows the toast again because the timer has already cleared isExit.
     */
    private fun doubleClick2Exit() {
        if (!isExit) {
            isExit = true
            ToastUtil.showShortCenter(this, getString(R.string.click_again_back))
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                }
            }, 2000)
        } else {
            AppManager.getInstance().AppExit()
        }
    }

    override fun onBaseClick(v: View?) {
        super.onBaseClick(v)
        // Taps inside the 300 ms window are dropped entirely, not queued; the reset runs on the
        // Timer's own thread.
        if (isQuick) return
        isQuick = true
        Timer().schedule(object : TimerTask() {
            override fun run() {
                isQuick = false
            }
        }, 300)
        when (v?.id) {
            R.id.tab_game -> selectFragment(PAGE_GAME)
            R.id.tab_message -> selectFragment(PAGE_MESSAGE)
            R.id.tab_personal -> selectFragment(PAGE_PERSONAL)
            else -> {
            }
        }
    }

    /**
     * Repeats the one-shot connect-and-login handshake, then retries the socket; with a null user
     * the id is sent as the string "null", because toString is called on a null value.
     */
    override fun onNetworkConnected() {
        super.onNetworkConnected()
        CommonSocket.getCommonSocket().setCompletionListener(object : CommonSocket.OnConnectCompleteListener {
            override fun onComplete() {
                if (CommonSocket.connected) {
                    CommonSocket.getSocket().send(SocketCommand(user?.user_id.toString()).login(user?.user_token))
                } else {
                    runOnUiThread {
                        ToastUtil.showShort(mContext, R.string.connect_fail)
                    }
                }
                CommonSocket.getCommonSocket().setCompletionListener(null)
            }
        }).retrySocket()
    }

    override fun onNetworkDisconnect() {
        super.onNetworkDisconnect()
    }
}
