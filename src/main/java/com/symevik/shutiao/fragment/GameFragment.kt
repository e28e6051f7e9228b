/*
 * Runs the home screen of the game. It shows the user's gold and charm, starts team, solo, created
 * or searched rooms, scrolls a strip of character animations, and polls recent broadcasts into a
 * danmaku overlay whose entries can be tapped to join their room. Every room entry goes through
 * enterRoom, which asks for permissions, switches the shared CommonSocket to the room's game URL,
 * and on connect sends a login before opening GameActivity or SoloGameActivity. The same user
 * object is passed to every screen, and updateUserInfo updates its gold and charm and saves it.
 * The barrage loop starts in onActivityCreated, stops when the fragment is hidden or destroyed,
 * and restarts when it is shown again.
 */
package com.symevik.shutiao.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAParser
import com.symevik.shutiao.R
import com.symevik.shutiao.ShutiaoApplication
import com.symevik.shutiao.activity.ChipsFlutterActivity
import com.symevik.shutiao.activity.GameActivity
import com.symevik.shutiao.activity.MainActivity
import com.symevik.shutiao.activity.SoloGameActivity
import com.symevik.shutiao.common.BaseFragment
import com.symevik.shutiao.databinding.FragmentGameBinding
import com.symevik.shutiao.dialog.LoadingDialog
import com.symevik.shutiao.dialog.OpenNotificationDialog
import com.symevik.shutiao.dialog.ReceiveInvitationDialog
import com.symevik.shutiao.dialog.SearchRoomDialog
import com.symevik.shutiao.dialog.TipsCharmDialog
import com.symevik.shutiao.model.BroadcastBarrage
import com.symevik.shutiao.model.SearchRoomInfo
import com.symevik.shutiao.model.User
import com.symevik.shutiao.model.UserInfoCard
import com.symevik.shutiao.network.BaseObserver
import com.symevik.shutiao.network.ShutiaoFactory
import com.symevik.shutiao.service.CommonSocket
import com.symevik.shutiao.service.SocketService
import com.symevik.shutiao.util.AnimationUtil
import com.symevik.shutiao.util.ClickUtils
import com.symevik.shutiao.util.DimensionUtil
import com.symevik.shutiao.util.FrescoUtil
import com.symevik.shutiao.util.SPUtil
import com.symevik.shutiao.util.SocketCommand
import com.symevik.shutiao.util.StringUtil
import com.symevik.shutiao.util.ToastUtil
import com.symevik.shutiao.widget.DanmuControl
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import master.flame.danmaku.ui.widget.DanmakuView

import org.json.JSONException
import org.json.JSONObject

/**
 * @description 游戏主页界面
 **/
class GameFragment : BaseFragment() {
    /**
     * Built from the inflated root. It holds the user so the layout's bindings can show the user's
     * fields.
     */
    private var binding: FragmentGameBinding? = null
    /**
     * Read from the arguments in onCreate. updateUserInfo writes gold and charm into this same
     * object, so the intents started later carry the latest values.
     */
    private var user: User? = null
    private var danmuControl: DanmuControl? = null
    /**
     * Set in startAnimation to a quarter of the screen width in pixels; it sizes the character
     * strip and how far the strip moves.
     */
    private var space = 0
    private var showDanmaku = true
    /**
     * Length in milliseconds of one pass of the character strip animation.
     */
    private var duration = 10000L
    /**
     * The handler and runnable of the barrage loop; the runnable posts itself again, so only
     * removeCallbacks stops it.
     */
    private var barrageHandle: Handler? = null
    private var barrageRunnable: Runnable? = null
    /**
     * Kept so onDestroyView can cancel the infinite animation.
     */
    private var animator1: ObjectAnimator? = null

    companion object {
        @JvmStatic
        fun newInstance(user: User?): GameFragment {
            // The user is stored under "user" only when non-null; onCreate reads the same key
            // back.
            val args = Bundle()
            if (user != null) {
                args.putSerializable("user", user)
            }
            val fragment = GameFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = arguments?.getSerializable("user") as User
        // The socket service is started when the fragment is created, before any room is entered.
        activity?.startService(Intent(activity, SocketService::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_game, null)
        binding = FragmentGameBinding.bind(root)
        binding?.user = user
        MobclickAgent.onPageStart("home")
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The outer board's height is the screen height minus the status bar and 390dp; the inner
        // board below uses 410dp, so it is 20dp shorter. For example, a 1920 px screen with a 60
        // px status bar at 3x density gives 1920-60-1170 = 690 px and 1920-60-1230 = 630 px.
        val param = view!!.findViewById<FrameLayout>(R.id.black_board_layout).layoutParams as LinearLayout.LayoutParams
        param.height = ShutiaoApplication.screenHeight - DimensionUtil.getStatusBarHeight() - DimensionUtil.dp2pxInt(390f)
        view!!.findViewById<FrameLayout>(R.id.black_board_layout).layoutParams = param
        val param2 =
            view!!.findViewById<FrameLayout>(R.id.black_board).layoutParams as FrameLayout.LayoutParams
        param2.height = ShutiaoApplication.screenHeight - DimensionUtil.getStatusBarHeight() - DimensionUtil.dp2pxInt(410f)
        view!!.findViewById<FrameLayout>(R.id.black_board).layoutParams = param2

        // The fragment is the listener for these views; each id registered here is matched in the
        // when block of onBaseClick.
        view!!.findViewById<ImageView>(R.id.team_play).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.create_room).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.solo_play).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.search_room).setOnClickListener(this)
        // The head image has its own listener and opens profile editing for the current user,
        // outside onBaseClick.
        view!!.findViewById<SimpleDraweeView>(R.id.head_image).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EditUserInfoFragment.showFragment(activity, user)
            }
        })

        view!!.findViewById<ImageView>(R.id.tab_honor).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.tab_rank).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.tab_task).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.st_icon).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.st_num).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.charm_icon).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.charm_num).setOnClickListener(this)
        // Tapping a broadcast shows the loading dialog and searches the room it names, so the user
        // can join it from the overlay.
        danmuControl =
                DanmuControl(context, view!!.findViewById(R.id.danmaku_view), object : DanmuControl.OnDanmuClickListener {
                    override fun onDanmuClick(barrage: BroadcastBarrage?) {
                        barrage?.let {
                            LoadingDialog.showDialog(activity, true)
                            searchRoom(it.room_name)
                        }
                    }

                })
        // danmuControl is created above before the first refresh runs 500 ms later; addDanmu is
        // called through ?., so broadcasts arriving without it would be dropped.
        runBarrage()
        (activity as MainActivity).getAchievement()
        // Runs after the view exists, because it reads screen width and changes person_layout's
        // params.
        startAnimation()
    }

    private fun runBarrage() {
        // A new handler and runnable are made on each call; onHiddenChanged removes the old
        // callbacks on hide before this runs again on show.
        barrageHandle = Handler()
        barrageRunnable = Runnable {
            // When the fragment is below STARTED the fetch is skipped, but the runnable still
            // posts itself again, so the loop keeps ticking while paused.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                refreshBarrage()
            }
            barrageHandle?.postDelayed(barrageRunnable, 5000L)
        }
        // The first fetch comes 500 ms after start, and then one every 5 s.
        barrageHandle?.postDelayed(barrageRunnable, 500L)
    }

    /**
     * Shows the gold tips layout as a focusable popup under st_icon, shifted 86dp left and 10 px
     * down; st_icon and st_num both open it.
     */
    private fun showShutiaoTipsPop() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_shutiao_tips, null)
        // 创建一个PopupWindow，并设置宽度和高度
        // 设置点击其他地方可以关闭PopupWindow
        val pop = PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)

        pop.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context!!, R.color.transparent)))
        pop.setOutsideTouchable(true)
        pop.setTouchable(true)
        // 设置PopupWindow相对于哪个View展示，这里是相对于某个按钮

        pop.showAsDropDown(view!!.findViewById(R.id.st_icon),  DimensionUtil.dp2pxInt(-86F), 10)
    }

    /**
     * Same as the gold tips popup, but shows the charm tips layout under charm_icon; charm_icon
     * and charm_num both open it.
     */
    private fun showCharmTipsPop() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_charm_tips, null)
        // 创建一个PopupWindow，并设置宽度和高度
        // 设置点击其他地方可以关闭PopupWindow
        val pop = PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        pop.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context!!, R.color.transparent)))
        pop.setOutsideTouchable(true)
        pop.setTouchable(true)
        // 设置PopupWindow相对于哪个View展示，这里是相对于某个按钮
        pop.showAsDropDown(view!!.findViewById(R.id.charm_icon), DimensionUtil.dp2pxInt(-86F), 10)

    }

    private fun jumpToFlutter(type: Int) {
        // onBaseClick passes type 1 for the honor tab, 2 for rank and 3 for task; the user goes
        // along as an extra.
        startActivity(Intent(activity, ChipsFlutterActivity::class.java).putExtra("type", type).putExtra("user", user))
    }

    fun refreshHead() {
        // Public so other screens can reload the avatar after user.icon_big changes.
        FrescoUtil.loadHead(user?.icon_big, view!!.findViewById(R.id.head_image))
    }

    @SuppressLint("CheckResult")
    private fun enterRoom(mode: Int, roomId: String, url: String?, isTeam: Boolean) {
        val rxPermission = RxPermissions(this)
        // The subscriber gets true only when both permissions are granted.
        rxPermission.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (it) {
                    activity?.runOnUiThread {
                        // The completion listener is registered before changeSocket(url) so the
                        // connect result for this URL reaches it.
                        CommonSocket.getCommonSocket().setCompletionListener(object : CommonSocket.OnConnectCompleteListener {
                            override fun onComplete() {
                                if (CommonSocket.connected) {
                                    // The login command with the user's id and token is sent on
                                    // the new socket before the game activity opens.
                                    CommonSocket.getSocket().send(SocketCommand(user?.user_id.toString()).login(user?.user_token))
                                    startActivity(
                                        Intent(
                                            activity,
                                            if (isTeam) GameActivity::class.java else SoloGameActivity::class.java
                                        )
                                            .putExtra("user", user)
                                            .putExtra("mode", mode)
                                            .putExtra("room", roomId)
                                    )
                                } else {
                                    // On a failed connect, the loading dialog shown by the caller
                                    // is closed and a connect-failure toast is shown.
                                    activity?.runOnUiThread {
                                        LoadingDialog.dismissDialog(activity)
                                        ToastUtil.showShort(context, R.string.connect_fail)
                                    }
                                }
                                // The listener is cleared after either outcome, so a later
                                // reconnect does not start a game again.
                                CommonSocket.getCommonSocket().setCompletionListener(null)

                            }
                        }).changeSocket(url)
                    }
                } else {
                    // If the permissions are denied, the caller's loading dialog is closed and a
                    // tip about the audio permission is shown.
                    LoadingDialog.dismissDialog(activity)
                    ToastUtil.showShort(context, R.string.audio_permission_tips)
                }
            }
    }

    /**
     * Sends the token and room name as URL-encoded JSON; the returned room_type decides how the
     * room is entered.
     */
    private fun searchRoom(name: String) {
        val obj = JSONObject()
        obj.put("user_token", user?.user_token)
        obj.put("room_name", name)
        ShutiaoFactory.getShutiaoApi()
                .searchRoom(StringUtil.toURLEncoded(obj.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Both callers show the loading dialog first; the reply closes it.
                .subscribe(object : BaseObserver<SearchRoomInfo>(activity, false, false) {
                    override fun onSuccess(t: SearchRoomInfo?) {
                        // A null reply or an empty room_name counts as a disabled room.
                        if (TextUtils.isEmpty(t?.room_name)) {
                            ToastUtil.showShortCenter(context, getString(R.string.room_disable))
                        } else if (t != null) {
                            // All three room types join with mode 2. Type 1 is a team room gated
                            // by charm, type 2 is a team room with no gate, and type 3 opens the
                            // solo activity; any other type does nothing.
                            if (t.room_type == 1) {
                                user?.let { user->
                                    val charm = user.charm
                                    val config_list = user.config_list
                                    val join_game_limit = config_list.join_game_limit
                                    // Entry needs charm at least the configured limit. For
                                    // example, charm 40 against a limit of 50 shows the charm tips
                                    // dialog, and charm 50 enters.
                                    if (charm < join_game_limit.charm) {
                                        LoadingDialog.dismissDialog(activity)
                                        TipsCharmDialog.showDialog(activity, user.config_list)
                                    } else {
                                        enterRoom(2, t.room_name, t.game_url, true)
                                    }
                                }

                            } else if (t.room_type == 2) {
                                enterRoom(2, t.room_name, t.game_url, true)
                            } else if (t.room_type == 3) {
                                enterRoom(2, t.room_name, t.game_url, false)
                            }
                        }
                    }
                })
    }

    private fun refreshBarrage() {
        val obj = JSONObject()
        obj.put("user_token", user?.user_token)
        // Asks for at most 10 broadcasts per poll; each one is added to the overlay.
        obj.put("size", 10)
        ShutiaoFactory.getShutiaoApi()
                .getBroadcastList(StringUtil.toURLEncoded(obj.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<BroadcastBarrage>>(activity, false, false) {
                    override fun onSuccess(t: List<BroadcastBarrage>?) {
                        t?.let {
                            for (barrage in it) {
                                // Each entry gets the sender's icon URL and a label made from the
                                // fixed prefix and the broadcast's question.
                                danmuControl?.addDanmu(barrage, StringUtil.getResourceUrl(barrage.icon_big), "在回答 " + barrage.question)
                            }
                        }
                    }
                })
    }


    private fun startAnimation() {
        // For example, a 1080 px screen gives space 270, so the strip is 2700 px wide and moves to
        // -1620 px; the last four spaces are then where the first four were.
        space = ShutiaoApplication.screenWidth / 4
        var param: FrameLayout.LayoutParams = view!!.findViewById<LinearLayout>(R.id.person_layout).layoutParams as FrameLayout.LayoutParams
        param.width = space * 10
        view!!.findViewById<LinearLayout>(R.id.person_layout).layoutParams = param
        playCharacterAnimation()

        // One parser is shared by the ten slots; slots p7 to p10 reuse the p1 to p4 animations.
        val parser = SVGAParser(context!!)
        AnimationUtil.playAnimation(parser, "p1", view!!.findViewById(R.id.p1))
        AnimationUtil.playAnimation(parser, "p2", view!!.findViewById(R.id.p2))
        AnimationUtil.playAnimation(parser, "p3", view!!.findViewById(R.id.p3))
        AnimationUtil.playAnimation(parser, "p4", view!!.findViewById(R.id.p4))
        AnimationUtil.playAnimation(parser, "p5", view!!.findViewById(R.id.p5))
        AnimationUtil.playAnimation(parser, "p6", view!!.findViewById(R.id.p6))
        AnimationUtil.playAnimation(parser, "p1", view!!.findViewById(R.id.p7))
        AnimationUtil.playAnimation(parser, "p2", view!!.findViewById(R.id.p8))
        AnimationUtil.playAnimation(parser, "p3", view!!.findViewById(R.id.p9))
        AnimationUtil.playAnimation(parser, "p4", view!!.findViewById(R.id.p10))
    }


    private fun playCharacterAnimation() {
        // Moves person_layout from 0 to minus six spaces at a constant speed. Each pass takes
        // duration ms, and with INFINITE repeats it jumps back to 0 and starts again.
        animator1 = ObjectAnimator.ofFloat(view!!.findViewById<LinearLayout>(R.id.person_layout), "translationX", 0f, -space * 6f)
        animator1?.duration = duration
        animator1?.repeatCount = ObjectAnimator.INFINITE
        animator1?.interpolator = LinearInterpolator()
        animator1?.start()
    }

    /**
     * Fetches the detail card and copies gold and charm into the shared user, then saves it with
     * SPUtil. It also updates both counters and the task red point, which is INVISIBLE rather than
     * GONE so the layout does not shift.
     */
    fun updateUserInfo() {
        try {
            val json = JSONObject()
            json.put("user_token", user?.user_token)
            json.put("user_id", user?.user_id)

            ShutiaoFactory.getShutiaoApi().getDetailUserinfo(StringUtil.toURLEncoded(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<UserInfoCard>(activity, false, false) {
                    override fun onSuccess(info: UserInfoCard) {
                        user?.gold = info.user_info.gold
                        user?.charm = info.user_info.charm
                        SPUtil.setUser(user)
                        view!!.findViewById<TextView>(R.id.st_num).text = "${info.user_info.gold}"
                        view!!.findViewById<TextView>(R.id.charm_num).text = "${info.user_info.charm}"
                        view!!.findViewById<ImageView>(R.id.red_point).visibility = if(info.isIs_task_complete) View.VISIBLE else View.INVISIBLE
                    }
                })
        } catch (e: JSONException) {
            // A JSONException from building the request is only logged, and no request is sent.
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // User info is fetched again on every resume, so gold and charm are current after
        // returning from a game.
        updateUserInfo()
        val s = StringUtil.getClipString(mContext)
        // If there is no "在", indexOf gives -1, which is never greater than the newline index, so
        // the parsing below is skipped.
        if (s.contains("打开薯条") && s.indexOf("在") > s.indexOf("\n")) {
            // The user name is the text between the first newline and the first "在", and the room
            // id is the text between the last "~" and the first "-" after it. For example,
            // "x\nabc在…~42-…" gives user "abc" and room "42".
            val user = s.substring(s.indexOf("\n") + 1, s.indexOf("在"))
            val roomStart = s.lastIndexOf("~") + 1
            val roomEnd = s.indexOf("-", roomStart)
            // Invitations carrying the user's own name are ignored, and a "-" must follow the last
            // "~". With no "~", lastIndexOf gives -1, so the room id is read from the start.
            if (user != this.user?.getName() && roomEnd >= roomStart) {
                val roomId = s.substring(roomStart, roomEnd)
                ReceiveInvitationDialog.showDialog(activity, user, roomId)
                    .setListener(object : ReceiveInvitationDialog.OnJoinRoomListener {
                        override fun joinRoom(roomId: String) {
                            searchRoom(roomId)
                        }
                    })
                // The clipboard is cleared after the dialog is shown, so the same invitation is
                // not offered again on the next resume.
                StringUtil.clearClipString(mContext)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Live danmaku is cleared only once the view is prepared; the polling loop itself keeps
        // running.
        if (view?.findViewById<DanmakuView>(R.id.danmaku_view) != null) {
            if (view?.findViewById<DanmakuView>(R.id.danmaku_view)!!.isPrepared) {
                view?.findViewById<DanmakuView>(R.id.danmaku_view)!!.removeAllLiveDanmakus()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again, analytics page start fires 200 ms later, and the barrage loop, user
        // info and achievements all restart or refresh.
        if (!hidden) {
            Handler().postDelayed({
                MobclickAgent.onPageStart("1000")
            }, 200)
            // The hide branch removed the old callbacks, so this starts a fresh loop with a new
            // handler.
            runBarrage()
            updateUserInfo()
            (activity as MainActivity).getAchievement()
        } else {
            // When hidden, analytics page end fires, live danmaku is cleared and the barrage loop
            // is stopped.
            MobclickAgent.onPageEnd("1000")
            if (view?.findViewById<DanmakuView>(R.id.danmaku_view) != null) {
                if (view?.findViewById<DanmakuView>(R.id.danmaku_view)!!.isPrepared) {
                    view?.findViewById<DanmakuView>(R.id.danmaku_view)!!.removeAllLiveDanmakus()
                }
            }
            barrageHandle?.removeCallbacks(barrageRunnable)
        }
    }

    override fun onDestroyView() {
        // The infinite animator is cancelled and the danmaku view released before super tears the
        // view down.
        animator1?.cancel()
        view?.findViewById<DanmakuView>(R.id.danmaku_view)?.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        showDanmaku = false
        // The danmaku view was released with the view in onDestroyView; removing the barrage
        // callback ends the other loop when the fragment is destroyed.
        barrageHandle?.removeCallbacks(barrageRunnable)
    }

    override fun onBaseClick(v: View?) {
        super.onBaseClick(v)
        // Taps that come too fast on the same id are dropped before any dialog or request starts.
        if (ClickUtils.isFastDoubleClick(v!!.id)) {
            return
        }
        when (v.id) {
            R.id.tab_task -> {
                MobclickAgent.onEvent(mContext, "1003")
                jumpToFlutter(3)
            }
            R.id.tab_honor -> {
                MobclickAgent.onEvent(mContext, "1001")
                jumpToFlutter(1)
            }
            R.id.tab_rank -> {
                MobclickAgent.onEvent(mContext, "1002")
                jumpToFlutter(2)
            }
            R.id.st_icon -> {
                showShutiaoTipsPop()
            }
            R.id.st_num -> {
                showShutiaoTipsPop()
            }
            R.id.charm_icon -> {
                showCharmTipsPop()
            }
            R.id.charm_num -> {
                showCharmTipsPop()
            }
            R.id.team_play -> {
                // The loading dialog goes up first, and is closed either by the charm gate below
                // or by enterRoom's result. The gate is the same one searchRoom uses for room type
                // 1.
                LoadingDialog.showDialog(activity, true)
                MobclickAgent.onEvent(mContext,"1007")
                user?.let { user->
                    val charm = user.charm
                    val config_list = user.config_list
                    val join_game_limit = config_list.join_game_limit
                    if (charm < join_game_limit.charm) {
                        LoadingDialog.dismissDialog(activity)
                        TipsCharmDialog.showDialog(activity, user.config_list)
                    } else {
                        enterRoom(0, "", user.game_url, true)
                    }
                }

            }
            R.id.solo_play -> {
                // Quick solo play has no charm gate and goes straight to the solo activity.
                LoadingDialog.showDialog(activity, true)
                MobclickAgent.onEvent(mContext, "1004")
                enterRoom(0, "", user?.game_url, false)
            }
            R.id.create_room -> {
                // Creating a room uses mode 1 with an empty room id, on the user's own game URL.
                LoadingDialog.showDialog(activity, true)
                MobclickAgent.onEvent(mContext,"1005")
                enterRoom(1, "", user?.game_url, true)
            }
            R.id.search_room -> {
                MobclickAgent.onEvent(mContext,"1006")
                // The search dialog only gives a room name; loading is shown before searchRoom
                // runs.
                SearchRoomDialog.showDialog(activity).setListener(object : SearchRoomDialog.OnClickListener {
                    override fun search(name: String, nodeId: String) {
                        LoadingDialog.showDialog(activity, true)
                        searchRoom(name)
                    }
                })
            }
        }
    }

    private fun checkPushSwitchStatus() {
        // If notifications are off, a dialog offers to open the notification settings through
        // initClickListener.
        val manager: NotificationManagerCompat = NotificationManagerCompat.from(activity!!)
        val isOpen: Boolean = manager.areNotificationsEnabled()
        if (!isOpen) {
            OpenNotificationDialog.showDialog(activity).setListener(object : OpenNotificationDialog.OnDialogListener {
                override fun openNotification() {
                    initClickListener()
                }

                override fun closeDialog() {

                }
            })
        }
    }

    private fun initClickListener() {
        // Builds an app-notification-settings intent. On API 26 and up it gets the package and
        // channel extras, on 21 to 25 it gets the app_package and app_uid extras, and below 21 it
        // gets no extras.
        val intent = Intent()
        try {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            when {
                Build.VERSION.SDK_INT>=Build.VERSION_CODES.O -> {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity?.getPackageName())
                    intent.putExtra("android.provider.extra.CHANNEL_ID", activity?.getApplicationInfo()?.uid as Serializable?)
                }
                Build.VERSION.SDK_INT in 21..25 -> {
                    intent.putExtra("app_package", activity?.getPackageName())
                    intent.putExtra("app_uid", activity?.getApplicationInfo()?.uid as Serializable?)
                }
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // If starting the settings screen throws, the same intent is changed to the app
            // details screen with the package name, then started again.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.putExtra("package", activity?.getPackageName())
            startActivity(intent)
        }
    }
}
