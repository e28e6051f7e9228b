/*
 * Shows a User on the game screen: head image, name, formatted ID, gold and charm. setUser
 * registers the user as observed object 0 and raises flag 0x1. Later property events from the user
 * arrive in onFieldChange, which maps each known property to its own flag, and executeBindings
 * recomputes and writes only the views whose flags are set. invalidateAll raises 0x10, which, like
 * 0x1, forces all five values to be rewritten. After construction, every read or change of the
 * shared flags happens under the object's lock.
 */
package com.symevik.shutiao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.symevik.shutiao.R;
import com.symevik.shutiao.model.User;

public class FragmentGameBindingImpl extends FragmentGameBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views take slots 6 to 31. Slots 0 to 5 are the tagged views that carry
     * expressions: the root, head image, name, ID, gold and charm.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.userinfo_layout, 6);
        sViewsWithIds.put(R.id.text_layout, 7);
        sViewsWithIds.put(R.id.st_icon, 8);
        sViewsWithIds.put(R.id.charm_icon, 9);
        sViewsWithIds.put(R.id.tab_honor, 10);
        sViewsWithIds.put(R.id.tab_rank, 11);
        sViewsWithIds.put(R.id.tab_task, 12);
        sViewsWithIds.put(R.id.red_point, 13);
        sViewsWithIds.put(R.id.black_board_layout, 14);
        sViewsWithIds.put(R.id.black_board, 15);
        sViewsWithIds.put(R.id.danmaku_view, 16);
        sViewsWithIds.put(R.id.person_layout, 17);
        sViewsWithIds.put(R.id.p1, 18);
        sViewsWithIds.put(R.id.p2, 19);
        sViewsWithIds.put(R.id.p3, 20);
        sViewsWithIds.put(R.id.p4, 21);
        sViewsWithIds.put(R.id.p5, 22);
        sViewsWithIds.put(R.id.p6, 23);
        sViewsWithIds.put(R.id.p7, 24);
        sViewsWithIds.put(R.id.p8, 25);
        sViewsWithIds.put(R.id.p9, 26);
        sViewsWithIds.put(R.id.p10, 27);
        sViewsWithIds.put(R.id.solo_play, 28);
        sViewsWithIds.put(R.id.create_room, 29);
        sViewsWithIds.put(R.id.search_room, 30);
        sViewsWithIds.put(R.id.team_play, 31);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings fills 32 slots (6 tagged plus 26 id-mapped) in one walk of the view tree.
     */
    public FragmentGameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentGameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed User, matching
        // updateRegistration(0, ...) in setUser and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[18]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[27]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[19]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[20]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[21]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[22]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[23]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[24]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[25]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The tags on the expression-bearing views served only to locate them, so they are
        // cleared.
        this.charmNum.setTag(null);
        this.headImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.stNum.setTag(null);
        setRootTag(root);
        // Starts with flag 0x10 so the first pass writes all five values from null-user defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all flag, and every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the only variable this layout accepts; any other id returns false.
        if (14 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Moves the change listener from the old user to the new one before the field is replaced;
        // passing null just drops the old registration.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 14 on this binding and schedules a rebind; flag 0x1 makes that pass
        // refresh all five values.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user, is observed; any other local id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User User, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, just as setUser does; ids 12, 7
        // and 9 set the name, gold and charm flags. Returning true asks ViewDataBinding for a
        // rebind.
        switch (fieldId) {
            // user
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // user.name
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // user.gold
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // user.charm
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Properties with no flag of their own, including icon_big and user_id, never trigger a
        // rebind; their views update only after 0x1 or 0x10.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so an event arriving during the
        // pass sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symevik.shutiao.model.User user = mUser;
        java.lang.String charmJavaLangString = null;
        int userCharm = 0;
        java.lang.String userIconBig = null;
        java.lang.String goldJavaLangString = null;
        int userGold = 0;
        java.lang.String userName = null;
        java.lang.String stringUtilGetShutiaoIDStrUserUserId = null;
        long userUserId = 0;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is user (0x1) plus charm (0x8) plus invalidate-all (0x10); a null user yields
            // "0".
            if ((dirtyFlags & 0x19L) != 0) {

                    if (user != null) {
                        // read user.charm
                        userCharm = user.getCharm();
                    }


                    // read String.valueOf(user.charm)
                    charmJavaLangString = java.lang.String.valueOf(userCharm);
            }
            // 0x13 is user plus name plus invalidate-all; the name stays null for a null user.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (user != null) {
                        // read user.name
                        userName = user.getName();
                    }
            }
            // 0x15 is user plus gold plus invalidate-all. For example, a gold event leaves
            // dirtyFlags at 0x4, which passes 0x1f and 0x15 but not 0x19, 0x13 or 0x11, so only
            // stNum is recomputed.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (user != null) {
                        // read user.gold
                        userGold = user.getGold();
                    }


                    // read String.valueOf(user.gold)
                    goldJavaLangString = java.lang.String.valueOf(userGold);
            }
            // 0x11 is user plus invalidate-all only, since icon and ID have no flag of their own;
            // a null user passes a user_id of 0 to getShutiaoIDStr.
            if ((dirtyFlags & 0x11L) != 0) {


                    if (user != null) {
                        // read user.icon_big
                        userIconBig = user.getIcon_big();
                        // read user.user_id
                        userUserId = user.getUser_id();
                    }


                    // read (com.symevik.shutiao.util.StringUtil.getShutiaoIDStr(user.user_id))
                    stringUtilGetShutiaoIDStrUserUserId = com.symevik.shutiao.util.StringUtil.getShutiaoIDStr(userUserId);
            }
        }
        // Each write uses the same mask as its computation, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.charmNum, charmJavaLangString);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.symevik.shutiao.adapter.DataBindAdapter.setImageUrl(this.headImage, userIconBig);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringUtilGetShutiaoIDStrUserUserId);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.stNum, goldJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.name
        flag 2 (0x4L): user.gold
        flag 3 (0x8L): user.charm
        flag 4 (0x10L): null
    flag mapping end*/
}
