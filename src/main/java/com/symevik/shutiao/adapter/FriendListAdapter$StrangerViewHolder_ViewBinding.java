/*
 * Looks up the icon, title, content and unread-count views of FriendListAdapter.StrangerViewHolder
 * by id and stores them in the holder's fields. unbind reverses this once and throws if it is
 * called again.
 */
package com.symevik.shutiao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class FriendListAdapter$StrangerViewHolder_ViewBinding<T extends FriendListAdapter.StrangerViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FriendListAdapter$StrangerViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not the given class;
        // the quoted string names the field in that error.
        target.mIcon = Utils.findRequiredViewAsType(view, R.id.message_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.message_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(view, R.id.message_content, "field 'mContent'", TextView.class);
        target.mUnreadNum = Utils.findRequiredViewAsType(view, R.id.unread_num, "field 'mUnreadNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIcon = null;
        target.mTitle = null;
        target.mContent = null;
        target.mUnreadNum = null;
        this.target = null;
    }
}
