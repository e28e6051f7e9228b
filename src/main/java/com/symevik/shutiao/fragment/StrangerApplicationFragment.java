/*
 * Shows pending friend requests from strangers and lets the user accept or reject each one. The
 * list is fetched once the activity is created and again on each pull-to-refresh. Every successful
 * fetch replaces list and rebuilds the RecyclerView's adapter, and the empty view appears when
 * nothing came back. Accept or reject posts an encrypted friend operation; only after server
 * success does the row switch to its outcome label, which is also recorded in answered so
 * rebinding keeps it. Views are bound in onCreateView and unbound in onDestroyView, so late
 * network replies check for a null view before touching the screen.
 */
package com.symevik.shutiao.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.dialog.UserInfoDialog;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserBaseInfo;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.tim.IMManager;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StrangerApplicationFragment extends BaseFragment {


    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.stranger_list)
    RecyclerView mStrangerList;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.nodata_text)
    TextView mNodataText;
    @BindView(R.id.stranger_swipe)
    SwipeRefreshLayout mStrangerSwipe;

    /**
     * Kept so onDestroyView can undo the bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Latest fetched requests; each successful fetch replaces it whole rather than merging.
     */
    private List<UserBaseInfo> list;
    /**
     * The outcome shown for each request answered on this screen ("已拒绝" or "已同意"), by user id.
     * A recycled row takes its state from here, not from the user it showed before.
     */
    private final Map<Long, String> answered = new HashMap<>();
    /**
     * Logged-in user, read once at view creation and passed to the profile dialog; request tokens
     * are read from SPUtil again on each call.
     */
    User user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_stranger, null);
        // Must come before every use of the bound fields below, which stay null until bind runs.
        unbinder = ButterKnife.bind(this, mView);
        user = SPUtil.getUser();
        mBackBtn.setOnClickListener(view -> StrangerApplicationFragment.this.back());
        mTitleText.setText("陌生人消息");
        mNodataText.setText("小可怜，没有人要勾搭你");
        mStrangerSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.deep_red, R.color.orange, R.color.colorAccent);
        // A pull re-runs the same fetch; the success or failure callback stops the spinner.
        mStrangerSwipe.setOnRefreshListener(() -> {
            getApplicationList();
        });
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first fetch starts here, after the view exists, because its callbacks write to bound
        // views.
        getApplicationList();
    }

    private void getApplicationList() {
        JSONObject jsonObject = null;
        try {
            // The request body is a JSON object with type 2 and the current token, sent
            // URL-encoded as one string argument.
            jsonObject = new JSONObject().put("type", 2)
                    .put("user_token", SPUtil.getUser().getUser_token());
            // The call runs on the IO scheduler and its result arrives on the main thread, where
            // views may be touched.
            ShutiaoFactory.getShutiaoApi().getFriendList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<UserBaseInfo>>(getActivity(), false,false) {
                        @Override
                        public void onSuccess(List<UserBaseInfo> userBaseInfoList) {
                            // After onDestroyView the unbinder has set the views to null, so a
                            // reply that arrives later is dropped here.
                            if (mStrangerSwipe ==null){
                                return;
                            }
                            mStrangerSwipe.setRefreshing(false);
                            list = userBaseInfoList;
                            initView();
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // Keeps the base failure handling and then stops the spinner; the
                            // previous list stays on screen.
                            super.onFailure(code, message);
                            if (mStrangerSwipe ==null){
                                return;
                            }
                            mStrangerSwipe.setRefreshing(false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // The empty view shows for a null or zero-length list; the RecyclerView keeps its own
        // visibility either way.
        mEmptyLayout.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
        mStrangerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new layout manager and adapter are installed on each fetch, so the rows always come
        // from the latest response.
        mStrangerList.setAdapter(new CommonAdapter<UserBaseInfo>(getContext(), R.layout.item_stranger, list) {
            @Override
            protected void convert(ViewHolder holder, UserBaseInfo userInfo, int position) {
                FrescoUtil.loadHead(userInfo.getIcon_big(), (SimpleDraweeView) holder.getView(R.id.chat_head));
                holder.setText(R.id.chat_name, userInfo.getNick());
                Date d = new Date();
                // create_date is in seconds; the long literal makes the product a long, e.g.
                // 1,500,000,000 becomes 1,500,000,000,000 ms.
                d.setTime(userInfo.getCreate_date() * 1000L);
                holder.setText(R.id.chat_time, StringUtil.getTimeStringForStranger(d));
                String msg = userInfo.getMsg();
                // An empty or missing message falls back to a default greeting.
                holder.setText(R.id.tv_user_msg, TextUtils.isEmpty(msg) ? "申请添加您为好友" : msg);
                holder.setOnClickListener(R.id.chat_head, v -> {
                    UserInfoDialog.showUserInfoCard(getActivity(), user, userInfo.getUser_id() + "");
                });
                // Any gender value other than exactly "男", null included, shows the other icon.
                holder.setImageResource(R.id.iv_friend_gender,"男".equals(userInfo.getGender())? R.drawable.men: R.drawable.women);
                // Rows are recycled, so button state comes from answered. For example, after
                // rejecting user 42 and scrolling back, answered.get(42) is "已拒绝", so the row
                // returns with the label and no buttons.
                String outcome = answered.get(userInfo.getUser_id());
                holder.setVisible(R.id.ignore_btn, outcome == null);
                holder.setVisible(R.id.accept_btn, outcome == null);
                holder.setVisible(R.id.complete_btn, outcome != null);
                holder.setText(R.id.complete_btn, outcome);
                // Reject sends flag 2 and accept sends flag 5. The row changes only inside the
                // success callback, so a failed request leaves both buttons usable.
                holder.setOnClickListener(R.id.ignore_btn, view -> {
                    oprateFriend(2, String.valueOf(userInfo.getUser_id()), () -> {
                        // Updates the holder captured when this row was bound, then records the
                        // outcome so a later rebind shows the same state.
                        holder.setVisible(R.id.ignore_btn, false);
                        holder.setVisible(R.id.accept_btn, false);
                        holder.setVisible(R.id.complete_btn, true);
                        holder.setText(R.id.complete_btn, "已拒绝");
                        answered.put(userInfo.getUser_id(), "已拒绝");
                    });
                });
                holder.setOnClickListener(R.id.accept_btn, view -> {
                    oprateFriend(5, String.valueOf(userInfo.getUser_id()), () -> {
                        holder.setVisible(R.id.ignore_btn, false);
                        holder.setVisible(R.id.accept_btn, false);
                        holder.setVisible(R.id.complete_btn, true);
                        holder.setText(R.id.complete_btn, "已同意");
                        answered.put(userInfo.getUser_id(), "已同意");
                        // After an accept, the friend_tips text is sent to the new friend through
                        // IMManager; neither result of that send is acted on.
                        IMManager.sendTextMessage(getString(R.string.friend_tips), String.valueOf(userInfo.getUser_id()), new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(TIMMessage timMessage) {

                            }
                        });
                    });
                });
            }
        });
    }

    /**
     * Builds a JSON body with the token, operation type and friend id, encrypts it into the params
     * field beside the client time in milliseconds, and calls listener only when the server
     * reports success. If a JSONException occurs, it is printed and nothing is sent, so listener
     * is never called.
     */
    final void oprateFriend(int flag, String userId, OnOperateSuccessListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", SPUtil.getUser().getUser_token());
            jsonObject.put("type", flag);
            jsonObject.put("friend_id", userId);
            HashMap<String, String> params = new HashMap<>();
            params.put("client_time", String.valueOf(System.currentTimeMillis()));
            params.put("params", StringUtil.encrypt(jsonObject.toString()));
            ShutiaoFactory.getShutiaoApi().friendOperate(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(getActivity(), true,false) {
                        @Override
                        public void onSuccess(Object basePage) {
                            ToastUtil.showShortCenter(StrangerApplicationFragment.this.mContext, "操作成功");
                            listener.onSuccess();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Lets a row's update run only after the server accepts the operation.
     */
    public interface OnOperateSuccessListener {
        void onSuccess();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the network callbacks rely on this to tell that the view is
        // gone.
        unbinder.unbind();
    }

    /**
     * Replaces any fragment tagged "stranger" with a fresh instance added over R.id.content, with
     * slide animations and a back stack entry so back removes it. commitAllowingStateLoss lets
     * this run even after the activity has saved its state.
     */
    public static StrangerApplicationFragment showFragment(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("stranger");
        if (fragment != null && fragment instanceof StrangerApplicationFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        StrangerApplicationFragment strangerApplicationFragment = new StrangerApplicationFragment();
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        ft.add(R.id.content, strangerApplicationFragment, "stranger");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        return strangerApplicationFragment;
    }
}
