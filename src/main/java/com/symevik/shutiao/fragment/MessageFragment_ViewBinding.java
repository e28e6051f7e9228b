/*
 * Links MessageFragment's annotated fields to views in an inflated layout and later undoes that
 * link. The constructor looks up each required view by id in source, casts it to the field's type
 * and stores it on the target. Three of those views also get a debounced click listener that
 * forwards to target.onViewClicked. unbind must follow the constructor exactly once: it clears the
 * fields, detaches the three listeners and drops the target, and a second call throws.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
    protected T target;
    /**
     * Kept, like the next two fields, only so unbind can remove the click listener from the same
     * view instance; the name is used as it stands.
     */
    private View addFriendViw;
    private View inviteSchoolmateView;
    private View playedTogetherImageView;

    /**
     * Must run on the UI thread. findRequiredView and its typed variants throw when an id is
     * absent from source, and the quoted field text goes into that error, so a layout missing any
     * of these ids fails here rather than later with a null field.
     */
    @UiThread
    public MessageFragment_ViewBinding(final T target, final View source) {
        this.target = target;

        target.mTabChat = Utils.findRequiredViewAsType(source, R.id.tab_chat, "field 'mTabChat'", TextView.class);
        target.mTabFriend = Utils.findRequiredViewAsType(source, R.id.tab_friend, "field 'mTabFriend'", TextView.class);
        // Looked up untyped first because the same View is needed both for the cast field and for
        // the listener field below.
        View view = Utils.findRequiredView(source, R.id.add_friend, "field 'mAddFriend' and method 'onViewClicked'");
        target.mAddFriend = Utils.castView(view, R.id.add_friend, "field 'mAddFriend'", ImageView.class);
        addFriendViw = view;
        // All three clickable views call the same onViewClicked, which has to tell them apart by
        // the view passed in, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_schoolmate, "field 'mInviteSchoolmate' and method 'onViewClicked'");
        target.mInviteSchoolmate = Utils.castView(view, R.id.invite_schoolmate, "field 'mInviteSchoolmate'", FrameLayout.class);
        inviteSchoolmateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mListChat = Utils.findRequiredViewAsType(source, R.id.list_chat, "field 'mListChat'", RecyclerView.class);
        target.mSwipeChat = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeChat'", SwipeRefreshLayout.class);
        target.mListFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'mListFriend'", RecyclerView.class);
        target.mSwipeFriend = Utils.findRequiredViewAsType(source, R.id.swipe_friend, "field 'mSwipeFriend'", SwipeRefreshLayout.class);
        target.mEmptyLayout2 = Utils.findRequiredViewAsType(source, R.id.empty_layout2, "field 'mEmptyLayout2'", LinearLayout.class);
        // Stored as a plain View, since no narrower type is requested for this field.
        target.mFriendLine = Utils.findRequiredView(source, R.id.friend_line, "field 'mFriendLine'");
        target.mShcoolmateList = Utils.findRequiredViewAsType(source, R.id.schoolmate_list, "field 'mShcoolmateList'", RecyclerView.class);
        target.mMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mMoreView'", ImageView.class);
        target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
        target.mPlayedTogetherLayout = Utils.findRequiredViewAsType(source, R.id.played_together_layout, "field 'mPlayedTogetherLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.played_together_image, "field 'mPlayedTogetherImage' and method 'onViewClicked'");
        target.mPlayedTogetherImage = Utils.castView(view, R.id.played_together_image, "field 'mPlayedTogetherImage'", ImageView.class);
        playedTogetherImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local lets the null check catch a second unbind.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTabChat = null;
        target.mTabFriend = null;
        target.mAddFriend = null;
        target.mInviteSchoolmate = null;
        target.mListChat = null;
        target.mSwipeChat = null;
        target.mListFriend = null;
        target.mSwipeFriend = null;
        target.mEmptyLayout2 = null;
        target.mFriendLine = null;
        target.mShcoolmateList = null;
        target.mMoreView = null;
        target.mRecommendLayout = null;
        target.mPlayedTogetherLayout = null;
        target.mPlayedTogetherImage = null;
        target.mBackBtn = null;

        // Detaching the listeners lets each view drop the anonymous listener that holds target.
        // This must happen before these fields are nulled, because after that the views can no
        // longer be reached from here.
        addFriendViw.setOnClickListener(null);
        addFriendViw = null;
        inviteSchoolmateView.setOnClickListener(null);
        inviteSchoolmateView = null;
        playedTogetherImageView.setOnClickListener(null);
        playedTogetherImageView = null;

        // After this, any further unbind call throws at the check above.
        this.target = null;
    }
}
