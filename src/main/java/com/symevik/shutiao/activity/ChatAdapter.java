/*
 * Binds chat messages to list rows. Type 0 rows get yellow text, the app logo as avatar and no
 * click action. Type 1 rows get another text color and the sender's avatar, looked up in the
 * activity's head-URL map by user id, and open that user's info card when tapped. Every row then
 * shows the message content.
 */
package com.symevik.shutiao.activity;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.ChatBean;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class ChatAdapter extends CommonAdapter<ChatBean> {

    final GameActivity activity;

    public ChatAdapter(GameActivity activity, Context context, int layoutId, List<ChatBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, ChatBean chatBean, int position) {
        // Types other than 0 and 1 skip both branches, so a recycled row keeps the color, avatar
        // and listener it had before.
        if (chatBean.getType() == 0){
            holder.setTextColorRes(R.id.chat_text,R.color.yellow);
            FrescoUtil.loadResPic((SimpleDraweeView) holder.getView(R.id.chat_head), R.mipmap.logo);
            // Rows are recycled, so the listener is cleared explicitly; otherwise a reused type 1
            // row would keep opening the previous sender's card.
            holder.setOnClickListener(R.id.chat_layout, null);

        }else if (chatBean.getType() == 1){
            holder.setTextColorRes(R.id.chat_text,R.color.colore3);
            FrescoUtil.loadImage(StringUtil.getResourceUrl(activity.mHeadUrlMap.get(chatBean.getUser_id())),(SimpleDraweeView) holder.getView(R.id.chat_head));
            holder.setOnClickListener(R.id.chat_layout, v -> activity.showUserInfoCard(chatBean.getUser_id()));
        }
        holder.setText(R.id.chat_text,chatBean.getContent());
    }
}
