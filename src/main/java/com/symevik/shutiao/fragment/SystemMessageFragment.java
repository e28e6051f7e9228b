/*
 * Shows the system notices as a paged list inside a pull-to-refresh layout. onCreateView wires the
 * views, builds the adapter over mMessage and asks for page 0. getMessageList sends one request
 * per page, appends whatever comes back to mMessage and then tells the adapter to redraw.
 * Pull-to-refresh clears the list and restarts at page 0, while load-more bumps currentPage and
 * asks for the next page. showFragment is the entry point: it drops any earlier instance tagged
 * "system_message" and adds a new one onto the back stack.
 */
package com.symevik.shutiao.fragment;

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
import android.widget.TextView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.model.SystemMessage;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息: the system notices (getMessageList type 1), one page at a time, in the page layout of
 * the gift messages.
 */
public class SystemMessageFragment extends BaseFragment {
    /**
     * Backing list for the adapter. The same object is handed to the adapter and then changed in
     * place (cleared on refresh, appended on each response) before each notifyDataSetChanged, so
     * it is never replaced.
     */
    private final List<SystemMessage> mMessage = new ArrayList<>();
    /**
     * Page index of the most recent request: 0 at start and after a refresh, then 1, 2, … with
     * each load-more.
     */
    private int currentPage = 0;
    private CommonAdapter<SystemMessage> adapter;
    /**
     * Shown only while mMessage is still empty after a response; hidden otherwise.
     */
    private View mEmptyLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_gift, null);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> back());
        ((TextView) view.findViewById(R.id.title_text)).setText("系统消息");
        ((TextView) view.findViewById(R.id.nodata_text)).setText("暂无系统消息");
        mEmptyLayout = view.findViewById(R.id.empty_layout);
        RecyclerView list = view.findViewById(R.id.gift_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the message text and its send time; convert fills one row for the given
        // position.
        adapter = new CommonAdapter<SystemMessage>(getContext(), R.layout.item_system_message, mMessage) {
            @Override
            protected void convert(ViewHolder holder, SystemMessage message, int position) {
                holder.setText(R.id.message_text, message.getMessage());
                // send_time is multiplied by 1000 into milliseconds for Date, so it is read as
                // seconds: 90 becomes 90000 ms. The L suffix makes the product a long, which keeps
                // large values from overflowing int.
                holder.setText(R.id.message_time, StringUtil.getTimeString(new Date(message.getSend_time() * 1000L), false));
            }
        };
        list.setAdapter(adapter);
        SmartRefreshLayout swipe = view.findViewById(R.id.gift_swipe);
        swipe.setEnableLoadMore(true);
        swipe.setRefreshHeader(new MaterialHeader(getContext()));
        // On refresh the list is emptied and redrawn first, so old rows vanish at once;
        // currentPage is then reset to 0 and that page is requested.
        swipe.setOnRefreshListener(refreshLayout -> {
            mMessage.clear();
            adapter.notifyDataSetChanged();
            currentPage = 0;
            getMessageList(currentPage);
            // finishRefresh runs right after the request starts, not from onSuccess, so the
            // indicator ends after its 1000 ms delay whether or not the response has arrived.
            swipe.finishRefresh(1000);
        });
        // Load-more advances currentPage before requesting. After the first load, two pulls
        // request pages 1 and 2, and their rows are appended to the existing list.
        swipe.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            getMessageList(currentPage);
            swipe.finishLoadMore(1000);
        });
        // The first load asks for page 0 directly, which matches the initial value of currentPage.
        getMessageList(0);
        return view;
    }

    /**
     * Requests one page and appends the result. It never clears mMessage, so the caller decides
     * between a fresh list (refresh) and appending (load-more).
     */
    private void getMessageList(int page) {
        try {
            // The request body holds type 1, the stored user's token and the page number. It is
            // serialised to JSON text and passed through StringUtil.toURLEncoded before the call.
            JSONObject jsonObject = new JSONObject().put("type", 1).put("user_token", SPUtil.getUser().getUser_token()).put("page", page);
            // Network work runs on the io scheduler and onSuccess runs on the Android main thread,
            // where the adapter and views may be touched.
            ShutiaoFactory.getShutiaoApi()
                    .getMessageList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<SystemMessage>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(List<SystemMessage> messages) {
                            // A null result adds nothing, and an empty one likewise leaves the
                            // list as it is.
                            if (messages != null) {
                                mMessage.addAll(messages);
                            }
                            // The empty state follows the whole list, not this page. A later empty
                            // page keeps the rows already loaded, so the empty layout stays
                            // hidden.
                            mEmptyLayout.setVisibility(mMessage.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    });
        } catch (JSONException e) {
            // put declares JSONException, so the catch is required. If it fires, no request is
            // sent and only a stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Opens the screen from any FragmentActivity and returns the new instance.
     */
    public static SystemMessageFragment showFragment(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("system_message");
        // An earlier instance under the same tag is removed first, so repeated calls replace the
        // shown one instead of stacking a second fragment with that tag.
        if (fragment != null && fragment instanceof SystemMessageFragment) {
            // The removal is its own transaction and is not put on the back stack.
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        SystemMessageFragment systemMessageFragment = new SystemMessageFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Entry and exit slide from and to the right, and the same pair is used for the pop
        // animations when going back.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right,
                R.anim.exit_to_right);
        // Added on top of R.id.content rather than replacing it, under the tag looked up above.
        transaction.add(R.id.content, systemMessageFragment, "system_message");
        // Being on the back stack means Back reverses this add and removes the fragment.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, at the cost of this change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
        return systemMessageFragment;
    }
}
