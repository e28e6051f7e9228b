/*
 * Binds each chat message to a RecyclerView row, choosing its look by the message type and passing
 * its text through the emoji handler.
 */
package com.symevik.shutiao.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.ChatBean;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
import com.tencent.qcloud.uikit.common.component.face.FaceManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class HomeGameActivity$4 extends CommonAdapter<ChatBean> {
    final HomeGameActivity activity;

    HomeGameActivity$4(HomeGameActivity activity, Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, ChatBean chatBean, int position) {
        // Type 0 rows use red text, the app logo and no tag, with any click listener cleared.
        if (chatBean.getType() == 0) {
            holder.setTextColorRes(R.id.chat_text, R.color.red);
            holder.setOnClickListener(R.id.chat_layout, (View.OnClickListener) null);
            FrescoUtil.loadResPic((SimpleDraweeView) holder.getView(R.id.chat_head), R.mipmap.logo);
            holder.setVisible(R.id.iv_chat_tag, false);
        } else if (chatBean.getType() == 1) {
            holder.setTextColorRes(R.id.chat_text, R.color.colore3);
            // The avatar URL is looked up in mHeadUrlMap by the sender's user id and passed
            // through getResourceUrl; the tag comes from showOtherTag for the same id.
            FrescoUtil.loadImage(StringUtil.getResourceUrl(activity.mHeadUrlMap.get(chatBean.getUser_id())), (SimpleDraweeView) holder.getView(R.id.chat_head));
            // The click listener is set again on every bind, so a recycled row opens the info card
            // of the user it now shows.
            holder.setOnClickListener(R.id.chat_layout, new View.OnClickListener() {
                public void onClick(View v) {
                    activity.showUserInfoCard(chatBean.getUser_id());
                }
            });
            activity.showOtherTag((ImageView) holder.getView(R.id.iv_chat_tag), chatBean.getUser_id());
        }
        FaceManager.handlerEmojiText((TextView) holder.getView(R.id.chat_text), chatBean.getContent());
    }
}
