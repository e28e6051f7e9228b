/*
 * Renders one received-gift row in a recycler list: sender avatar, gift image, count and send
 * time. Tapping the avatar hands the sender id back to the owning fragment, which fetches and
 * opens that user's card.
 */
package com.symevik.shutiao.fragment;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.SystemMessage;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;

class GiftMessageAdapter extends CommonAdapter<SystemMessage> {

    final GiftMessageFragment fragment;

    GiftMessageAdapter(GiftMessageFragment fragment, Context context, int layoutId, List<SystemMessage> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, SystemMessage systemMessage, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.gift_head);
        FrescoUtil.loadHead(systemMessage.getOther_icon(), simpleDraweeView);

        SimpleDraweeView simpleDraweeGiftIcon = holder.getView(R.id.gift_icon);
        // The gift image URL is read from the message field and loaded with the same helper as the
        // avatar.
        FrescoUtil.loadHead(systemMessage.getMessage(), simpleDraweeGiftIcon);

        holder.setText(R.id.gift_num, "x" + systemMessage.getNumber());

        Date date = new Date();
        // The timestamp is in seconds; 1000L keeps the multiply in long arithmetic, so
        // 1,700,000,000 becomes 1,700,000,000,000 ms without wrapping.
        date.setTime(systemMessage.getSend_time() * 1000L);
        holder.setText(R.id.gift_time, StringUtil.getTimeString(date, false));

        holder.setOnClickListener(R.id.gift_head, v -> fragment.showUserInfoCard(systemMessage.getOther_id()));

    }
}
