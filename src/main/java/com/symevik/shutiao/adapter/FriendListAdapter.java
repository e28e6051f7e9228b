/*
 * Drives a RecyclerView message list whose first three rows are fixed entries for system, gift and
 * stranger messages, followed by one row per chat in friendList. getItemViewType picks the row
 * kind from its position, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it. The fixed rows take their counts and previews from messageNum, and
 * the chat rows take theirs from the list item. setMessageNum stores new counts and forces a full
 * rebind. Each row click logs an analytics event and opens a fragment.
 */
package com.symevik.shutiao.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.fragment.ChatFragment;
import com.symevik.shutiao.fragment.GiftMessageFragment;
import com.symevik.shutiao.fragment.StrangerApplicationFragment;
import com.symevik.shutiao.fragment.SystemMessageFragment;
import com.symevik.shutiao.model.MessageChatBean;
import com.symevik.shutiao.model.MessageNum;
import com.symevik.shutiao.util.FrescoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The activity used both for analytics events and as the host passed to each showFragment
     * call.
     */
    private FragmentActivity context;
    /**
     * Held by reference as passed in. Friend rows read it at index position - 3, so changes to it
     * need a notify call before they appear.
     */
    private List<MessageChatBean> friendList;
    /**
     * Null until setMessageNum is called; the bind code treats null as no data for the three fixed
     * rows.
     */
    private MessageNum messageNum;
    /**
     * Layout position of the last friend row clicked, set in its click listener; it stays 0 before
     * any click.
     */
    public int layoutPosition = 0;

    public FriendListAdapter(FragmentActivity context, List<MessageChatBean> friendList) {
        this.context = context;
        this.friendList = friendList;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 are always the system, gift and stranger rows, whatever the list
        // holds; every later position is a friend row.
        if (position == 0) {
            return ItemType.TYPE_SYSTEM.getType();
        } else if (position == 1) {
            return ItemType.TYPE_GIFT.getType();
        } else if (position == 2) {
            return ItemType.TYPE_STRANGER.getType();
        } else {
            return ItemType.TYPE_FRIEND.getType();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first three kinds share item_stranger_message, so their holders look up the same
        // ids; only friend rows use item_message_chatlist.
        if (viewType == ItemType.TYPE_SYSTEM.getType()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stranger_message, parent, false);
            return new SystemViewHolder(view);
        } else if (viewType == ItemType.TYPE_GIFT.getType()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stranger_message, parent, false);
            return new GiftViewHolder(view);
        } else if (viewType == ItemType.TYPE_STRANGER.getType()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stranger_message, parent, false);
            return new StrangerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_chatlist, parent, false);
            return new FriendViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StrangerViewHolder) {
            StrangerViewHolder viewHolder = (StrangerViewHolder) holder;
            viewHolder.mIcon.setImageResource(R.drawable.icon_moshengren);
            viewHolder.mTitle.setText("陌生人消息");
            viewHolder.mContent.setText("");

            if (messageNum != null) {
                // The badge shows the count only when it is positive. Zero or a negative count
                // hides it with INVISIBLE, which keeps its layout space.
                if (messageNum.getStranger_notice() > 0) {
                    viewHolder.mUnreadNum.setText(String.valueOf(messageNum.getStranger_notice()));
                    viewHolder.mUnreadNum.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mUnreadNum.setVisibility(View.INVISIBLE);
                }
                viewHolder.mContent.setText(messageNum.getStranger_message());
            } else {
                // Without counts, the badge is hidden and fixed fallback text fills the preview.
                viewHolder.mUnreadNum.setVisibility(View.INVISIBLE);
                viewHolder.mContent.setText("[暂无记录]");
            }
            // The click hides this holder's badge at once. The next rebind recomputes it from
            // messageNum, so the badge returns if the counts have not been updated.
            viewHolder.itemView.setOnClickListener(v -> {
                MobclickAgent.onEvent(context, "5013");
                viewHolder.mUnreadNum.setVisibility(View.INVISIBLE);
                StrangerApplicationFragment.showFragment(context);
            });
        } else if (holder instanceof SystemViewHolder) {
            SystemViewHolder viewHolder = (SystemViewHolder) holder;
            viewHolder.mIcon.setImageResource(R.drawable.icon_xitongxiaoxi);
            viewHolder.mTitle.setText("系统消息");
            // Cleared first because, when messageNum is null, nothing below sets the content, so
            // it stays empty.
            viewHolder.mContent.setText("");

            if (messageNum != null) {
                // The preview comes straight from messageNum with no fallback text; the badge
                // follows the same rule as the stranger row.
                viewHolder.mContent.setText(messageNum.getSystem_message());
                if (messageNum.getSystem_notice() > 0) {
                    viewHolder.mUnreadNum.setText(String.valueOf(messageNum.getSystem_notice()));
                    viewHolder.mUnreadNum.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mUnreadNum.setVisibility(View.INVISIBLE);
                }
            }
            viewHolder.itemView.setOnClickListener(v -> {
                MobclickAgent.onEvent(context, "5011");
                viewHolder.mUnreadNum.setVisibility(View.INVISIBLE);
                SystemMessageFragment.showFragment(context);
            });
        } else if (holder instanceof GiftViewHolder) {
            GiftViewHolder viewHolder = (GiftViewHolder) holder;
            viewHolder.mIcon.setImageResource(R.drawable.icon_liwu);
            viewHolder.mTitle.setText("礼物消息");
            viewHolder.mContent.setText("");

            if (messageNum != null) {
                // An empty or null gift preview falls back to fixed text; TextUtils.isEmpty covers
                // both cases.
                viewHolder.mContent.setText(TextUtils.isEmpty(messageNum.getGiver_message()) ? "[暂无记录]" : messageNum.getGiver_message());
                // Gift rows signal unread items with the gift_point dot rather than a count, and
                // mUnreadNum is not set here.
                viewHolder.mGiftPoint.setVisibility(messageNum.getGiver_notice() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
            viewHolder.itemView.setOnClickListener(v -> {
                MobclickAgent.onEvent(context, "5012");
                viewHolder.mGiftPoint.setVisibility(View.INVISIBLE);
                GiftMessageFragment.showFragment(context);
            });
        } else if (holder instanceof FriendViewHolder) {
            // Friend rows follow the three fixed rows, so position 3 maps to index 0 and position
            // 5 maps to index 2.
            MessageChatBean bean = friendList.get(position - 3);
            FriendViewHolder viewHolder = (FriendViewHolder) holder;
            viewHolder.mChatTime.setText(bean.getTime());
            FrescoUtil.loadHead(bean.getIcon(), viewHolder.mChatHead);
            viewHolder.mChatPeople.setText(bean.getName());
            // An empty or null last message is replaced by fixed default text.
            viewHolder.mChatContent.setText(TextUtils.isEmpty(bean.getMessage()) ? "和我一起组队答题吧！" : bean.getMessage());
            viewHolder.mUnreadNum.setText(String.valueOf(bean.getUnread_num()));
            // The count text is always set, and the badge is hidden only when the count is exactly
            // 0.
            viewHolder.mUnreadNum.setVisibility(bean.getUnread_num() == 0 ? View.INVISIBLE : View.VISIBLE);
            // bean is captured at bind time, while the layout position is read from the holder
            // only when the row is clicked, so it reflects where the row sits at that moment.
            holder.itemView.setOnClickListener(v -> {
                MobclickAgent.onEvent(context, "5014");
                layoutPosition = holder.getLayoutPosition();
                ChatFragment.showFragment(context, bean);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus one per chat, so an empty friendList still yields 3 rows.
        return friendList.size() + 3;
    }

    public void setMessageNum(MessageNum messageNum) {
        this.messageNum = messageNum;
        // notifyDataSetChanged rebinds every visible row, including friend rows, although only the
        // fixed rows read messageNum.
        notifyDataSetChanged();
    }

    /**
     * View-type ids. getItemViewType and onCreateViewHolder compare these ints, so each constant
     * needs a distinct value.
     */
    public enum ItemType {
        TYPE_FRIEND(0), TYPE_GIFT(1), TYPE_SYSTEM(2), TYPE_STRANGER(3);
        private int type;

        ItemType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    static class FriendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_head)
        SimpleDraweeView mChatHead;
        @BindView(R.id.chat_people)
        TextView mChatPeople;
        @BindView(R.id.chat_content)
        TextView mChatContent;
        @BindView(R.id.chat_time)
        TextView mChatTime;
        @BindView(R.id.unread_num)
        TextView mUnreadNum;

        public FriendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SystemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_icon)
        ImageView mIcon;
        @BindView(R.id.message_title)
        TextView mTitle;
        @BindView(R.id.message_content)
        TextView mContent;
        @BindView(R.id.unread_num)
        TextView mUnreadNum;

        public SystemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shares the stranger layout but also binds gift_point, so that layout must include it.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_icon)
        ImageView mIcon;
        @BindView(R.id.gift_point)
        ImageView mGiftPoint;
        @BindView(R.id.message_title)
        TextView mTitle;
        @BindView(R.id.message_content)
        TextView mContent;
        @BindView(R.id.unread_num)
        TextView mUnreadNum;

        public GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class StrangerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_icon)
        ImageView mIcon;
        @BindView(R.id.message_title)
        TextView mTitle;
        @BindView(R.id.message_content)
        TextView mContent;
        @BindView(R.id.unread_num)
        TextView mUnreadNum;

        public StrangerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
