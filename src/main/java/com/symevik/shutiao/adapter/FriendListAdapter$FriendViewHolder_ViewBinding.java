/*
 * Fills and later clears the five view fields of FriendListAdapter.FriendViewHolder. The
 * constructor, reached through ButterKnife.bind in the holder, looks each view up by id inside the
 * row view and casts it. unbind nulls every field and drops the target, so it can succeed only
 * once per binding.
 */
package com.symevik.shutiao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class FriendListAdapter$FriendViewHolder_ViewBinding<T extends FriendListAdapter.FriendViewHolder> implements Unbinder {
    /**
     * The holder whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public FriendListAdapter$FriendViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Each lookup is required: a missing id or a wrong view type throws, and the quoted field
        // name appears in the message.
        target.mChatHead = Utils.findRequiredViewAsType(view, R.id.chat_head, "field 'mChatHead'", SimpleDraweeView.class);
        target.mChatPeople = Utils.findRequiredViewAsType(view, R.id.chat_people, "field 'mChatPeople'", TextView.class);
        target.mChatContent = Utils.findRequiredViewAsType(view, R.id.chat_content, "field 'mChatContent'", TextView.class);
        target.mChatTime = Utils.findRequiredViewAsType(view, R.id.chat_time, "field 'mChatTime'", TextView.class);
        target.mUnreadNum = Utils.findRequiredViewAsType(view, R.id.unread_num, "field 'mUnreadNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mChatHead = null;
        target.mChatPeople = null;
        target.mChatContent = null;
        target.mChatTime = null;
        target.mUnreadNum = null;
        this.target = null;
    }
}
