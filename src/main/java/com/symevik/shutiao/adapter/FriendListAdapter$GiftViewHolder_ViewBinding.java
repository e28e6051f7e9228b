/*
 * Binds the five view fields of FriendListAdapter.GiftViewHolder, including the gift_point dot, to
 * views found by id in the row, and clears them on unbind. A second unbind throws because target
 * is already null.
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

public class FriendListAdapter$GiftViewHolder_ViewBinding<T extends FriendListAdapter.GiftViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FriendListAdapter$GiftViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.mIcon = Utils.findRequiredViewAsType(view, R.id.message_icon, "field 'mIcon'", ImageView.class);
        // gift_point is required even though this row reuses the stranger message layout, so that
        // layout must contain it or binding throws.
        target.mGiftPoint = Utils.findRequiredViewAsType(view, R.id.gift_point, "field 'mGiftPoint'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.message_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(view, R.id.message_content, "field 'mContent'", TextView.class);
        target.mUnreadNum = Utils.findRequiredViewAsType(view, R.id.unread_num, "field 'mUnreadNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIcon = null;
        target.mGiftPoint = null;
        target.mTitle = null;
        target.mContent = null;
        target.mUnreadNum = null;
        // Nulling target last marks the binding as cleared for the null check above.
        this.target = null;
    }
}
