/*
 * Shows the signed-in user's blacklist from the server and lets each entry be removed.
 * onCreateView binds the views and reads the stored user, and onActivityCreated then calls
 * getBlacklist. Its response either fills a RecyclerView or shows the empty layout. Each row's
 * remove button sends a second request with an encrypted payload and, on success, calls
 * getBlacklist again so the list reloads. showFragment is the entry point: it removes any earlier
 * instance tagged "blacklist" and adds a fresh one over R.id.content.
 */
package com.symevik.shutiao.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserBaseInfo;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistFragment extends BaseFragment {
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.blacklist)
    RecyclerView mBlacklist;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    /**
     * Set in onCreateView and released in onDestroyView; ButterKnife's unbind nulls the four view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Read once in onCreateView; both requests use its token, so onCreateView must run before
     * getBlacklist.
     */
    User user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent is passed as null, so the inflated root takes no layout params from the
        // container.
        View view = inflater.inflate(R.layout.fragment_blacklist, null);
        unbinder = ButterKnife.bind(this, view);
        mTitleText.setText("黑名单");
        mBackBtn.setOnClickListener(v -> back());
        user = SPUtil.getUser();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity exists. Besides a successful removal, this is the only call
        // that loads the list.
        getBlacklist();
    }

    final void getBlacklist() {
        try {
            // The query is a JSON object with type 3 and the user token, URL-encoded into one
            // string argument; the removal request below uses StringUtil.encrypt instead.
            JSONObject jsonObject = new JSONObject().put("type", 3).put("user_token", user.getUser_token());
            // The call runs on the io scheduler and its result is delivered on the main thread, so
            // onSuccess can touch views directly.
            ShutiaoFactory.getShutiaoApi().getFriendList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<UserBaseInfo>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(List<UserBaseInfo> userBaseInfos) {
                            // After onDestroyView the bound view fields are null, so a response
                            // that arrives late returns here without touching views.
                            if (mEmptyLayout == null || mBlacklist == null) {
                                return;
                            }
                            // A null or empty list takes the else branch, which shows the empty
                            // layout and hides the RecyclerView.
                            if (userBaseInfos != null && userBaseInfos.size() != 0) {
                                mEmptyLayout.setVisibility(View.GONE);
                                mBlacklist.setVisibility(View.VISIBLE);
                                // Each successful load installs a new layout manager and adapter
                                // over the returned list, so a reload replaces the whole list
                                // rather than patching it.
                                mBlacklist.setLayoutManager(new LinearLayoutManager(mContext));
                                mBlacklist.setAdapter(new CommonAdapter<UserBaseInfo>(mContext, R.layout.item_blacklist, userBaseInfos) {
                                    @Override
                                    protected void convert(ViewHolder holder, UserBaseInfo userBaseInfo, int position) {
                                        // convert runs for each row as it is bound; the head image
                                        // comes from icon_big via FrescoUtil.
                                        FrescoUtil.loadHead(userBaseInfo.getIcon_big(), holder.getView(R.id.head));
                                        holder.setText(R.id.name, userBaseInfo.getNick());
                                        holder.setText(R.id.school, userBaseInfo.getSchool());

                                        // The lambda captures this row's userBaseInfo, so the
                                        // request names the user shown in that row.
                                        holder.setOnClickListener(R.id.remove_btn, v -> {
                                            try {
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put("user_token", user.getUser_token());
                                                jsonObject.put("type", 4);
                                                jsonObject.put("friend_id", userBaseInfo.getUser_id());

                                                HashMap<String, String> params = new HashMap<>();
                                                // The request carries the client time in
                                                // milliseconds plus the encrypted JSON under
                                                // "params".
                                                params.put("client_time", String.valueOf(System.currentTimeMillis()));
                                                params.put("params", StringUtil.encrypt(jsonObject.toString()));

                                                ShutiaoFactory.getShutiaoApi().friendOperate(params)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                                                            @Override
                                                            public void onSuccess(Object o) {
                                                                ToastUtil.showShortCenter(mContext, "操作成功");
                                                                // Reloading rebuilds the adapter from the server's
                                                                // answer, so the removed user drops out of the list.
                                                                getBlacklist();
                                                                mBlacklist.getAdapter().notifyDataSetChanged();
                                                            }
                                                        });
                                            } catch (JSONException e) {
                                                // A JSONException can only come from put; it is
                                                // printed and no request is sent.
                                                e.printStackTrace();
                                            }
                                        });
                                    }
                                });
                                mBlacklist.getAdapter().notifyDataSetChanged();
                            } else {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                                mBlacklist.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Returns the new instance. The tag "blacklist" is what lets a later call find and remove this
     * one.
     */
    public static BlacklistFragment showFragment(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("blacklist");
        if (fragment != null && fragment instanceof BlacklistFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();//先移除旧的数据
        }
        BlacklistFragment blacklistFragment = new BlacklistFragment();

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // The same right-side animations are used for enter/exit and for pop enter/pop exit.
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        ft.add(R.id.content, blacklistFragment, "blacklist");
        // Adding to the back stack lets a back press pop this fragment and reveal the screen
        // beneath.
        ft.addToBackStack(null);
        // Does not throw if the activity has already saved its state; in that case the transaction
        // may be lost on restore.
        ft.commitAllowingStateLoss();
        return blacklistFragment;
    }

}
