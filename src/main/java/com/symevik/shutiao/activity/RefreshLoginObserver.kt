/*
 * Handles the reply to the splash screen's token login. On success it publishes the returned game
 * socket address and invite download URL into Constant, saves the user and continues to the main
 * screen. On failure it runs the base handling, then opens login.
 */
package com.symevik.shutiao.activity

import android.support.v4.app.FragmentActivity
import com.symevik.shutiao.common.Constant
import com.symevik.shutiao.model.User
import com.symevik.shutiao.network.BaseObserver
import com.symevik.shutiao.util.SPUtil

class RefreshLoginObserver(activity: FragmentActivity, showLoading: Boolean, cancelable: Boolean, private val splashActivity: SplashActivity) :
        BaseObserver<User>(activity, showLoading, cancelable) {
    override fun onSuccess(data: User?) {
        Constant.WS_ADDRESS = data?.game_url
        Constant.INVITE_FRIEND_URL = data?.config_list?.app_down_url
        SPUtil.setUser(data)
        splashActivity.gotoMain(data)
    }

    override fun onFailure(errCode: Int, msg: String?) {
        super.onFailure(errCode, msg)
        splashActivity.gotoLogin()
    }
}
