/*
 * Shows a user's profile page, which is loaded from a detail-info request for the user passed in
 * the arguments. The request runs when the view is created and again each time the fragment is
 * un-hidden. A private observer receives the response on the main thread and fills the data
 * binding, the gender background, the avatar and a horizontal achievement list. newInstance stores
 * the user, onCreate reads it back, and onCreateView creates the binding before the first request.
 * The observer writes to that binding through its fragment reference.
 */
package com.symevik.shutiao.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.facebook.drawee.view.SimpleDraweeView
import com.symevik.shutiao.R
import com.symevik.shutiao.activity.ChipsFlutterActivity
import com.symevik.shutiao.common.BaseFragment
import com.symevik.shutiao.databinding.FragmentPersonalBinding
import com.symevik.shutiao.model.User
import com.symevik.shutiao.model.UserInfoCard
import com.symevik.shutiao.network.BaseObserver
import com.symevik.shutiao.network.ShutiaoFactory
import com.symevik.shutiao.util.FrescoUtil
import com.symevik.shutiao.util.StringUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import org.json.JSONObject

/**
 * Use the [PersonalFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PersonalFragment : BaseFragment() {
    /**
     * This is null when the arguments have no "user" entry, and then no request is ever made.
     */
    private var user: User? = null
    private var binding: FragmentPersonalBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = arguments?.getSerializable("user") as User?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_personal, null)
        // The binding is created before the request starts, so it exists when the observer sets
        // its info.
        binding = FragmentPersonalBinding.bind(view)
        user?.run {
            refreshUserInfoCard(this.user_id)
        }
        return view
    }

    /**
     * Puts the stored user's token and the given id into a JSON object and sends its URL-encoded
     * text as the single request argument. The network call runs on the io scheduler, and the
     * result is delivered on the main thread because the observer touches views.
     */
    fun refreshUserInfoCard(userId: Long) {
        val params = JSONObject()
        params.put("user_token", user?.user_token)
        params.put("user_id", userId)
        ShutiaoFactory.getShutiaoApi().getDetailUserinfo(StringUtil.toURLEncoded(params.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserInfoCardObserver(this, activity, true, false))
    }

    /**
     * onSuccess expects the fragment's view and context to still exist when the response arrives,
     * because the !! calls throw otherwise.
     */
    private class UserInfoCardObserver : BaseObserver<UserInfoCard> {
        var fragment: PersonalFragment

        constructor(fragment: PersonalFragment, activity: FragmentActivity?, isShowLoadingToast: Boolean, isShowFailToast: Boolean) : super(activity, isShowLoadingToast, isShowFailToast) {
            this.fragment = fragment
        }

        override fun onSuccess(t: UserInfoCard) {
            fragment.binding?.info = t
            fragment.view?.findViewById<View>(R.id.sex_bg)?.let {
                // Only an exact match with the fixed gender string gets the boy icon; any other
                // value, including empty, gets the girl icon.
                it.background = ContextCompat.getDrawable(fragment.context!!, if (t.user_info.gender == "男") {
                    R.drawable.icon_gender_boy
                } else {
                    R.drawable.icon_gender_girl
                })
            }
            FrescoUtil.loadHead(t.user_info.icon_big, fragment.view?.findViewById<SimpleDraweeView>(R.id.head_image))
            // A new layout manager and adapter are set on every success, so each refresh rebuilds
            // the list from the new finish_achievement data.
            fragment.view!!.findViewById<RecyclerView>(R.id.achievement_rcv).layoutManager =
                LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
            fragment.view!!.findViewById<RecyclerView>(R.id.achievement_rcv).adapter = object : CommonAdapter<UserInfoCard.AchievementBean>(fragment.context, R.layout.item_achievement, t.finish_achievement) {
                override fun convert(holder: ViewHolder?, bean: UserInfoCard.AchievementBean?, position: Int) {
                    bean?.run {
                        var str = icon
                        // Only the fifth-from-last character is swapped for '0'. For example,
                        // "a3_3.png" becomes "a3_0.png". Icons need at least 5 characters.
                        if (this.state != 2) {
                            str = icon.replaceRange(icon.length - 5, icon.length - 4, "0")
                        }
                        FrescoUtil.loadHead(str, holder?.getView<SimpleDraweeView>(R.id.achievement_img))
                        holder?.setOnClickListener(R.id.achievement_img, object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Every achievement opens the same screen with type 1 and the
                                // page's user; the tapped item is not passed.
                                fragment.startActivity(Intent(fragment.activity, ChipsFlutterActivity::class.java)
                                    .putExtra("type", 1)
                                    .putExtra("user", fragment.user as Serializable?))
                            }

                        })
                    }
                }

            }
        }

    }

    /**
     * The listeners are attached here because the view exists by now, and this fragment is the
     * listener for both ids that onBaseClick handles.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.findViewById<ImageView>(R.id.settings) as View).setOnClickListener(this)
        (view!!.findViewById<Button>(R.id.edit_info) as View).setOnClickListener(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again after it was hidden re-fetches the card, so edits made
        // elsewhere appear.
        if (!hidden) {
            user?.run {
                refreshUserInfoCard(this.user_id)
            }
        }
    }

    override fun onBaseClick(v: View?) {
        super.onBaseClick(v)
        // Clicks on any other id are ignored here after the base handling.
        when (v?.id) {
            R.id.settings -> {
                // Opens the settings screen with the same user object this page holds.
                SettingsFragment.showFragment(activity, user)
            }
            R.id.edit_info -> {
                EditUserInfoFragment.showFragment(activity, user)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(user: User?) =
            PersonalFragment().apply {
                arguments = Bundle().apply {
                    // A null user leaves the bundle empty, so user stays null and no request is
                    // made.
                    if (user != null) {
                        putSerializable("user", user)
                    }
                }
            }
    }
}
