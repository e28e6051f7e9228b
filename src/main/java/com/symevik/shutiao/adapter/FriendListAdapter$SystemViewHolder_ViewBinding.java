/*
 * Binds the four view fields of FriendListAdapter.SystemViewHolder to views in the row by id and
 * clears them in unbind. It uses the same ids as the stranger and gift bindings because all three
 * rows inflate one layout.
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

public class FriendListAdapter$SystemViewHolder_ViewBinding<T extends FriendListAdapter.SystemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FriendListAdapter$SystemViewHolder_ViewBinding(T target, View view) {
        // The binding keeps the holder so that unbind can clear the same fields it sets here.
        this.target = target;
        target.mIcon = Utils.findRequiredViewAsType(view, R.id.message_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.message_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(view, R.id.message_content, "field 'mContent'", TextView.class);
        target.mUnreadNum = Utils.findRequiredViewAsType(view, R.id.unread_num, "field 'mUnreadNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after target has already been set to null.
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
