/*
 * Shows a paged list of past game records for the logged-in user, each row with its date, time,
 * room type and five players. showFragment replaces any earlier instance and pushes a new one onto
 * the back stack. onCreate loads the user whose token every request needs; onActivityCreated then
 * builds the adapter, which fetches page 0, and wires pull-to-refresh and load-more to
 * getTogetherData. Each page's results are appended to togetherBeans, the list the adapter reads,
 * and tapping a player's icon asks the server for that player's info before opening
 * ChipsFlutterActivity.
 */
package com.symevik.shutiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.ChipsFlutterActivity;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.model.PlayedTogetherBean;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayedTogetherFragment extends BaseFragment {

    /**
     * Shown in place of the list when the first page comes back empty or when any request fails.
     */
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Set in onCreateView by ButterKnife.bind.
     */
    Unbinder unbinder;
    @BindView(R.id.together_list)
    RecyclerView mTogetherList;
    @BindView(R.id.together_swipe)
    SmartRefreshLayout mTogetherSwipe;

    private User user;

    /**
     * Any fragment found under the same tag is removed in its own transaction. A fresh instance is
     * then added into R.id.content with slide animations and a back-stack entry, so back pops it.
     * Both commits allow state loss, so this can be called after the activity has saved its state
     * without throwing.
     */
    public static PlayedTogetherFragment showFragment(FragmentActivity fa) {
        Fragment created = fa.getSupportFragmentManager().findFragmentByTag("played_together");
        if (created != null && created instanceof PlayedTogetherFragment)
            fa.getSupportFragmentManager().beginTransaction().remove(created).commitAllowingStateLoss();
        PlayedTogetherFragment frag = new PlayedTogetherFragment();
        frag.setArguments(new Bundle());
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right
                , R.anim.enter_from_right, R.anim.exit_to_right);
        ft.add(R.id.content, frag, "played_together");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        return frag;
    }

    /**
     * Zero-based index of the last requested page; refresh resets it to 0 and each load-more adds
     * one before requesting.
     */
    private int currentPage = 0;

    /**
     * Shared with the adapter by reference: changes here show up only after notifyDataSetChanged.
     */
    ArrayList<PlayedTogetherBean> togetherBeans = new ArrayList<>();
    private CommonAdapter commonAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onActivityCreated, since the first request reads the token from it.
        user = SPUtil.getUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout attributes from XML are not resolved
        // against container.
        View inflate = inflater.inflate(R.layout.fragment_played_together, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initAdapter also sends the first request for page 0, so the listeners below only cover
        // later reloads.
        initAdapter();
        mTogetherSwipe.setEnableLoadMore(true);
        mTogetherSwipe.setRefreshHeader(new MaterialHeader(getContext()));
        // Refresh clears the rows and restarts from page 0; the indicator closes after 1000 ms
        // whether or not the response has arrived.
        mTogetherSwipe.setOnRefreshListener(refreshLayout -> {
            togetherBeans.clear();
            commonAdapter.notifyDataSetChanged();
            currentPage = 0;
            getTogetherData(currentPage);
            mTogetherSwipe.finishRefresh(1000);
        });

        // Load-more advances the page before asking for it. For example, after a refresh and two
        // load-mores, pages 0, 1 and 2 have been requested, each appended to the list as its
        // response arrives.
        mTogetherSwipe.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            getTogetherData(currentPage);
            mTogetherSwipe.finishLoadMore(1000);
        });

        mIvBack.setOnClickListener((view) -> {
            back();
        });
    }

    /**
     * Sends the token and page as URL-encoded JSON, runs the call on the IO scheduler and handles
     * the result on the main thread. Any exception while building the request, including a null
     * user, is printed and nothing is sent.
     */
    private void getTogetherData(int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("page", page);
            ShutiaoFactory.getShutiaoApi().gameRecord(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ArrayList<PlayedTogetherBean>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(ArrayList<PlayedTogetherBean> playedTogetherBeans) {
                            // Only an empty first page switches to the empty view. An empty later
                            // page keeps the list and appends nothing; for example, page 3
                            // returning zero records leaves the rows unchanged.
                            if ((playedTogetherBeans == null || playedTogetherBeans.size() == 0) && page == 0) {
                                empty.setVisibility(View.VISIBLE);
                                mTogetherSwipe.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.GONE);
                                mTogetherSwipe.setVisibility(View.VISIBLE);
                                // A null later page skips the append but still reaches the notify
                                // call.
                                if (playedTogetherBeans != null) togetherBeans.addAll(playedTogetherBeans);
                                commonAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            // A failure on any page, not only the first, hides the list and shows
                            // the empty view.
                            empty.setVisibility(View.VISIBLE);
                            mTogetherSwipe.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds togetherBeans to item_played_together rows through a CommonAdapter, then requests page
     * 0.
     */
    private void initAdapter() {
        mTogetherList.setLayoutManager(new LinearLayoutManager(getContext()));
        commonAdapter = new CommonAdapter<PlayedTogetherBean>(getContext(), R.layout.item_played_together, togetherBeans) {
            @Override
            protected void convert(ViewHolder holder, PlayedTogetherBean playedTogetherBean, final int position) {
                // The whole row binding sits in one try block. If any step throws, for example
                // get(n) on a record with fewer than five users, the remaining setters for that
                // row are skipped and the exception is dropped.
                try {
                    Date date = new Date();
                    // create_date is in seconds and Date wants milliseconds; the long literal
                    // keeps the product in long arithmetic, so 60 becomes 60000 ms.
                    date.setTime(playedTogetherBean.getCreate_date() * 1000l);
                    // Date and clock time are formatted separately into two text views.
                    String time = StringUtil.getTimeString(date, "MM/dd");
                    String sTime = StringUtil.getTimeString(date, "HH:mm");
                    holder.setText(R.id.tv_date, time);
                    holder.setText(R.id.tv_time, sTime);

                    // Only the exact string personal selects geren; any other value, including
                    // null, selects qiangda.
                    holder.setImageResource(R.id.iv_type, "personal".equals(playedTogetherBean.getRoom_type_str())
                            ? R.drawable.geren : R.drawable.qiangda);

                    // Players are read by fixed index 0 to 4, matching the five icon, gender and
                    // name slots in the row layout.
                    FrescoUtil.loadHeadThumbnail(playedTogetherBean.getUsers().get(0).getIcon_big(), holder.getView(R.id.user_icon_1));
                    FrescoUtil.loadHeadThumbnail(playedTogetherBean.getUsers().get(1).getIcon_big(), holder.getView(R.id.user_icon_2));
                    FrescoUtil.loadHeadThumbnail(playedTogetherBean.getUsers().get(2).getIcon_big(), holder.getView(R.id.user_icon_3));
                    FrescoUtil.loadHeadThumbnail(playedTogetherBean.getUsers().get(3).getIcon_big(), holder.getView(R.id.user_icon_4));
                    FrescoUtil.loadHeadThumbnail(playedTogetherBean.getUsers().get(4).getIcon_big(), holder.getView(R.id.user_icon_5));

                    // Only an exact match with the literal picks men; any other value, null
                    // included, picks women.
                    holder.setImageResource(R.id.iv_gender_1, "男".equals(playedTogetherBean.getUsers().get(0).getGender())
                            ? R.drawable.men : R.drawable.women);
                    holder.setImageResource(R.id.iv_gender_2, "男".equals(playedTogetherBean.getUsers().get(1).getGender())
                            ? R.drawable.men : R.drawable.women);
                    holder.setImageResource(R.id.iv_gender_3, "男".equals(playedTogetherBean.getUsers().get(2).getGender())
                            ? R.drawable.men : R.drawable.women);
                    holder.setImageResource(R.id.iv_gender_4, "男".equals(playedTogetherBean.getUsers().get(3).getGender())
                            ? R.drawable.men : R.drawable.women);
                    holder.setImageResource(R.id.iv_gender_5, "男".equals(playedTogetherBean.getUsers().get(4).getGender())
                            ? R.drawable.men : R.drawable.women);

                    holder.setText(R.id.tv_user_name_1, playedTogetherBean.getUsers().get(0).getNick());
                    holder.setText(R.id.tv_user_name_2, playedTogetherBean.getUsers().get(1).getNick());
                    holder.setText(R.id.tv_user_name_3, playedTogetherBean.getUsers().get(2).getNick());
                    holder.setText(R.id.tv_user_name_4, playedTogetherBean.getUsers().get(3).getNick());
                    holder.setText(R.id.tv_user_name_5, playedTogetherBean.getUsers().get(4).getNick());


                    // One listener serves all five icons and picks the player by the clicked
                    // view's id. It captures this row's bean, and rebinding a recycled row
                    // replaces it with a listener for the new bean.
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.user_icon_1:
                                    // Logs the id before requesting the card; the other cases do
                                    // the same for their own slot.
                                    LogUtil.e(playedTogetherBean.getUsers().get(0).getUser_id());
                                    showUserInfoCard(playedTogetherBean.getUsers().get(0).getUser_id());
                                    break;
                                case R.id.user_icon_2:
                                    LogUtil.e(playedTogetherBean.getUsers().get(1).getUser_id());
                                    showUserInfoCard(playedTogetherBean.getUsers().get(1).getUser_id());
                                    break;
                                case R.id.user_icon_3:
                                    LogUtil.e(playedTogetherBean.getUsers().get(2).getUser_id());
                                    showUserInfoCard(playedTogetherBean.getUsers().get(2).getUser_id());
                                    break;
                                case R.id.user_icon_4:
                                    LogUtil.e(playedTogetherBean.getUsers().get(3).getUser_id());
                                    showUserInfoCard(playedTogetherBean.getUsers().get(3).getUser_id());
                                    break;
                                case R.id.user_icon_5:
                                    LogUtil.e(playedTogetherBean.getUsers().get(4).getUser_id());
                                    showUserInfoCard(playedTogetherBean.getUsers().get(4).getUser_id());
                                    break;
                            }
                        }
                    };
                    holder.setOnClickListener(R.id.user_icon_1, clickListener);
                    holder.setOnClickListener(R.id.user_icon_2, clickListener);
                    holder.setOnClickListener(R.id.user_icon_3, clickListener);
                    holder.setOnClickListener(R.id.user_icon_4, clickListener);
                    holder.setOnClickListener(R.id.user_icon_5, clickListener);
                } catch (Exception e) {
                }
            }
        };

        mTogetherList.setAdapter(commonAdapter);
        // The request goes out only after the adapter is attached, so onSuccess can call
        // notifyDataSetChanged on it.
        getTogetherData(0);
    }

    /**
     * Fetches info for the given user id using the current user's token. On success it opens
     * ChipsFlutterActivity with type 4, the current user, and the other user's id taken from the
     * response and turned into a String by concatenation. Only a JSONException while building the
     * request is caught here.
     */
    final void showUserInfoCard(String id) {
        try {
            JSONObject param = new JSONObject();
            param.put("user_token", user.getUser_token());
            param.put("user_id", id);
            ShutiaoFactory.getShutiaoApi().getUserinfo(StringUtil.toURLEncoded(param.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(UserInfoCard userinfo) {
                            // The user may have left the screen before the card arrived.
                            if (!isAdded()) return;
                            // The id passed on comes from the response's user_info, not from the
                            // id argument.
                            startActivity(new Intent(getContext(), ChipsFlutterActivity.class)
                                    .putExtra("type", 4).putExtra("user", user).putExtra("otherUserId", userinfo.getUser_info().getUser_id() + ""));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
