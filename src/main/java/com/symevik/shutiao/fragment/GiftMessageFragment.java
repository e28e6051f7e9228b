/*
 * Shows the signed-in user's received gifts as a paged, pull-to-refresh list inside the host
 * activity's content area. onActivityCreated wires the views and adapter, then fetches page 0.
 * Refresh clears the shared list and refetches page 0, while load-more advances the page counter
 * and appends the next page. Each request runs on an IO thread and delivers its result on the main
 * thread, where it is added to the list the adapter shows. Tapping an avatar in a row calls back
 * here to fetch that user's info and open a separate activity.
 */
package com.symevik.shutiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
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

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.ChipsFlutterActivity;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.model.SystemMessage;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftMessageFragment extends BaseFragment {

    /**
     * Holds the view binding from onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.gift_list)
    RecyclerView mGiftList;
    @BindView(R.id.gift_swipe)
    SmartRefreshLayout mGiftSwipe;
    @BindView(R.id.nodata_text)
    TextView mNodataText;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    /**
     * Set in initAdapter; both the refresh listener and onSuccess call it, so it must exist before
     * the first fetch.
     */
    private CommonAdapter commonAdapter;

    /**
     * The same list object is handed to the adapter, so adding or clearing here changes what the
     * list shows once notified.
     */
    private List<SystemMessage> mMessage = new ArrayList<>();
    /**
     * Zero-based page index: refresh resets it to 0 and each load-more adds one, so the first
     * load-more after start asks for page 1.
     */
    private int currentPage = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_gift, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Alias of this, captured by the listener lambdas below.
        GiftMessageFragment fragment = this;
        mBackBtn.setOnClickListener((v) -> {
            fragment.back();
        });
        mTitleText.setText("礼物消息");
        mNodataText.setText("没有收到礼物，快去答题收礼啦");
        // Must run before getGiftList, because onSuccess notifies commonAdapter.
        initAdapter();
        mGiftSwipe.setEnableLoadMore(true);
        mGiftSwipe.setRefreshHeader(new MaterialHeader(getContext()));
        mGiftSwipe.setOnRefreshListener((refreshLayout) -> {
            // Clearing and notifying first empties the screen, so page 0 is not appended onto
            // stale rows.
            fragment.mMessage.clear();
            fragment.commonAdapter.notifyDataSetChanged();
            fragment.currentPage = 0;
            fragment.getGiftList(fragment.currentPage);
            // Ends the spinner after 1000 ms whether or not the request has finished; load-more
            // does the same.
            fragment.mGiftSwipe.finishRefresh(1000);
        });
        mGiftSwipe.setOnLoadMoreListener((refreshLayout) -> {
            fragment.currentPage++;
            fragment.getGiftList(fragment.currentPage);
            fragment.mGiftSwipe.finishLoadMore(1000);
        });
        this.getGiftList(0);
    }

    /**
     * Sends type, user_token and page as one URL-encoded JSON string; it returns without a request
     * when the stored token is empty.
     */
    private void getGiftList(int page) {
        try {
            String user_token = SPUtil.getUser().getUser_token();
            if (TextUtils.isEmpty(user_token)) return;
            JSONObject jsonObject = new JSONObject().put("type", 2).put("user_token", user_token).put("page", page);
            ShutiaoFactory.getShutiaoApi()
                    .getMessageList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<SystemMessage>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(List<SystemMessage> o) {
                            // mGiftSwipe is nulled by unbind, so a null means the view is gone and
                            // the result is dropped.
                            if (mGiftSwipe == null) return;
                            // Pages append, so after pages 0 and 1 the list holds both; a null
                            // body adds nothing.
                            if (o != null) mMessage.addAll(o);
                            // The empty layout shows only when the whole list, not just this page,
                            // has zero items.
                            mEmptyLayout.setVisibility(mMessage != null && mMessage.size() != 0 ? View.GONE : View.VISIBLE);
                            commonAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            if (mGiftSwipe == null) return;
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the adapter's avatar click; it looks up the other user with the stored token
     * and, on success, opens ChipsFlutterActivity with type 4, the current user and the other
     * user's id as a string.
     */
    final void showUserInfoCard(String otherId) {
        try {
            User user = SPUtil.getUser();
            // Without a stored user no request is sent and the tap does nothing.
            if (user == null)return;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("user_id", otherId);
            ShutiaoFactory.getShutiaoApi()
                    .getUserinfo(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(getActivity(),false,false) {

                        @Override
                        public void onSuccess(UserInfoCard userInfoCard) {
                            // The user may have left the screen before the card arrived.
                            if (!isAdded()) return;
                            startActivity(new Intent(getContext(), ChipsFlutterActivity.class)
                                    .putExtra("type", 4)
                                    .putExtra("user", user)
                                    .putExtra("otherUserId", "" + userInfoCard.getUser_info().getUser_id()));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the null checks in the request callbacks rely on.
        unbinder.unbind();
    }

    /**
     * Removes any earlier instance under the same tag, then adds a fresh one over R.id.content
     * with slide animations and returns it.
     */
    public static GiftMessageFragment showFragment(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("gift_message");
        if (fragment != null && fragment instanceof GiftMessageFragment) {
            // commitAllowingStateLoss lets this run even after the activity saved its state, at
            // the cost of that change being lost if the state is restored.
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }

        GiftMessageFragment inviteFriendFragment = new GiftMessageFragment();
        Bundle data = new Bundle();
        inviteFriendFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_right);

        fragmentTransaction.add(R.id.content, inviteFriendFragment, "gift_message");
        // Putting the add on the back stack lets the back key pop the fragment with the exit
        // animation.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
        return inviteFriendFragment;
    }

    private void initAdapter() {
        SPUtil.getUser().getUser_token();
        mGiftList.setLayoutManager(new LinearLayoutManager(getContext()));
        // item_gist_message is the row layout that GiftMessageAdapter fills.
        commonAdapter = new GiftMessageAdapter(this, getContext(), R.layout.item_gist_message, mMessage);
        mGiftList.setAdapter(commonAdapter);
    }

}
