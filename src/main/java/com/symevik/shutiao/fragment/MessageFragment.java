/*
 * The message tab keeps one list of friend entries behind two RecyclerViews: the chat list through
 * FriendListAdapter and the friend list through a plain CommonAdapter. refreshChatList sends two
 * independent requests. The message counts go to FriendListAdapter, and the friend reply refills
 * the shared list in place and notifies both adapters. Tapping a tab swaps the chat and friend
 * pages, and swipe-to-refresh on either page reruns the same refresh.
 */
package com.symevik.shutiao.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.adapter.FriendListAdapter;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.dialog.SchoolmateRecommendDialog;
import com.symevik.shutiao.model.MessageChatBean;
import com.symevik.shutiao.model.MessageNum;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserBaseInfo;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息 tab of MainActivity: the chat list (system, gift and stranger rows, then one row per friend)
 * and the friend page (friends, schoolmates, played together).
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.tab_chat)
    TextView mTabChat;
    @BindView(R.id.tab_friend)
    TextView mTabFriend;
    @BindView(R.id.add_friend)
    ImageView mAddFriend;
    @BindView(R.id.invite_schoolmate)
    FrameLayout mInviteSchoolmate;
    @BindView(R.id.list_chat)
    RecyclerView mListChat;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeChat;
    @BindView(R.id.list_friend)
    RecyclerView mListFriend;
    @BindView(R.id.swipe_friend)
    SwipeRefreshLayout mSwipeFriend;
    @BindView(R.id.empty_layout2)
    LinearLayout mEmptyLayout2;
    @BindView(R.id.friend_line)
    View mFriendLine;
    @BindView(R.id.schoolmate_list)
    RecyclerView mShcoolmateList;
    @BindView(R.id.more_view)
    ImageView mMoreView;
    @BindView(R.id.recommend_layout)
    LinearLayout mRecommendLayout;
    @BindView(R.id.played_together_layout)
    LinearLayout mPlayedTogetherLayout;
    @BindView(R.id.played_together_image)
    ImageView mPlayedTogetherImage;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    /**
     * Released in onDestroyView, which clears the bound fields; the reply handlers test mSwipeChat
     * for null to tell that the view is gone.
     */
    Unbinder unbinder;

    private User user;
    /**
     * Looked up with findViewById, not bound by ButterKnife.
     */
    private View mFriendLayout;
    /**
     * Shared by both lists; refreshChatList changes it in place.
     */
    private final List<MessageChatBean> chatList = new ArrayList<>();
    /**
     * Created in onCreateView over chatList; it also holds the counts for the header rows.
     */
    private FriendListAdapter friendListAdapter;

    /**
     * The fragment needs the user from these arguments; onCreate reads it back, so it must be
     * created through this method.
     */
    public static MessageFragment newInstance(User user) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was made by newInstance.
        user = (User) getArguments().getSerializable("user");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        unbinder = ButterKnife.bind(this, view);
        mFriendLayout = view.findViewById(R.id.friend_layout);
        // The tab clicks go through BaseFragment.onClick to onBaseClick below.
        mTabChat.setOnClickListener(this);
        mTabFriend.setOnClickListener(this);

        // Both adapters get the same chatList instance, so a change to the list reaches both
        // pages.
        friendListAdapter = new FriendListAdapter(getActivity(), chatList);
        mListChat.setLayoutManager(new LinearLayoutManager(mContext));
        mListChat.setAdapter(friendListAdapter);
        mListFriend.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows a head and a name, and tapping it opens ChatFragment for that entry.
        mListFriend.setAdapter(new CommonAdapter<MessageChatBean>(mContext, R.layout.item_message_chatlist, chatList) {
            @Override
            protected void convert(ViewHolder holder, MessageChatBean bean, int position) {
                FrescoUtil.loadHead(bean.getIcon(), holder.getView(R.id.chat_head));
                holder.setText(R.id.chat_people, bean.getName());
                holder.itemView.setOnClickListener(v -> ChatFragment.showFragment(getActivity(), bean));
            }
        });
        // Both pages run the same refresh, and the refresh stops both spinners.
        mSwipeChat.setOnRefreshListener(this::refreshChatList);
        mSwipeFriend.setOnRefreshListener(this::refreshChatList);
        // Runs every time the view is created, including when it is recreated after onDestroyView.
        refreshChatList();
        return view;
    }

    /**
     * Reloads the message counts of the three header rows and the friends.
     */
    public void refreshChatList() {
        try {
            // One JSON object serves both requests. The first body is built before type is added,
            // so it holds only user_token; the friend request sends user_token and type 1.
            JSONObject jsonObject = new JSONObject().put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getMessageNum(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<MessageNum>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(MessageNum messageNum) {
                            // The counts arrive independently of the friend list and can come
                            // before or after it.
                            friendListAdapter.setMessageNum(messageNum);
                        }
                    });
            jsonObject.put("type", 1);
            ShutiaoFactory.getShutiaoApi().getFriendList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<UserBaseInfo>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(List<UserBaseInfo> friends) {
                            // A reply that arrives after the view is unbound does nothing.
                            if (mSwipeChat == null) return;
                            mSwipeChat.setRefreshing(false);
                            mSwipeFriend.setRefreshing(false);
                            // The list is cleared and refilled in place; a new list would leave
                            // both adapters showing the old one.
                            chatList.clear();
                            if (friends != null) {
                                for (UserBaseInfo friend : friends) {
                                    // The user id becomes a string; the last two fields are left
                                    // empty.
                                    chatList.add(new MessageChatBean(String.valueOf(friend.getUser_id()),
                                            friend.getIcon_big(), friend.getNick(), "", ""));
                                }
                            }
                            // The empty view is shown when the reply is null or holds no friends.
                            mEmptyLayout2.setVisibility(chatList.isEmpty() ? View.VISIBLE : View.GONE);
                            friendListAdapter.notifyDataSetChanged();
                            mListFriend.getAdapter().notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // BaseObserver's default failure handling runs first, then only the
                            // spinners stop and the list keeps its old rows.
                            super.onFailure(code, message);
                            if (mSwipeChat == null) return;
                            mSwipeChat.setRefreshing(false);
                            mSwipeFriend.setRefreshing(false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBaseClick(View v) {
        // Only the two tabs use this listener, so any view other than tab_friend selects the chat
        // page.
        boolean friend = v.getId() == R.id.tab_friend;
        mSwipeChat.setVisibility(friend ? View.GONE : View.VISIBLE);
        mFriendLayout.setVisibility(friend ? View.VISIBLE : View.GONE);
        // The selected tab is drawn in title_black and the other in grey.
        mTabChat.setTextColor(ContextCompat.getColor(mContext, friend ? R.color.grey : R.color.title_black));
        mTabFriend.setTextColor(ContextCompat.getColor(mContext, friend ? R.color.title_black : R.color.grey));
    }

    /**
     * Wired by ButterKnife during bind in onCreateView.
     */
    @OnClick({R.id.add_friend, R.id.invite_schoolmate, R.id.played_together_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_friend:
                AddFriendFragment.showFragment(getActivity(), user);
                break;
            case R.id.invite_schoolmate:
                SchoolmateRecommendDialog.showDialog(getActivity(), user);
                break;
            case R.id.played_together_image:
                PlayedTogetherFragment.showFragment(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the null checks in the reply handlers depend on this.
        unbinder.unbind();
    }
}
