/*
 * Fills a user-detail dialog from a UserInfoCard: the nickname, a formatted ID, school, charm,
 * age, games played and win rate, an image URL, and six bar widths taken from the card's category
 * list. setInfo stores the card, raises a dirty flag and asks for a rebind. executeBindings later
 * takes and clears the flags under the object's lock, walks the nested beans with null checks, and
 * pushes every value to its view. Only replacing the card through setInfo, or calling
 * invalidateAll, triggers a refresh, because the card is never registered as an observable and
 * onFieldChange ignores every field event.
 */
package com.symevik.shutiao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.symevik.shutiao.R;

public class DialogUserinfoDetailBindingImpl extends DialogUserinfoDetailBinding  {

    /**
     * There are no included sub-layouts, so mapBindings has only this layout's own views to
     * resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 15 to 18 of the bindings array;
     * slots 0 to 14 hold the views that carry expressions, which mapBindings locates by their
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more_btn, 15);
        sViewsWithIds.put(R.id.achievement_rcv, 16);
        sViewsWithIds.put(R.id.confirm_btn, 17);
        sViewsWithIds.put(R.id.close_dialog, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 7 to 12 are the six category bars, each sized by setCatWidth from one category entry:
     * slots 7, 8 and 9 take entries 0, 1 and 2, and slots 10, 11 and 12 take entries 3, 4 and 5.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    /**
     * The text slots are 13 for games played, 14 for win rate, 2 for nickname, 4 for the ID
     * string, 5 for school and 6 for charm; age goes to the superclass field sexBg.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;

    /**
     * mapBindings walks the inflated tree once and fills 19 slots (15 tagged views plus 4
     * id-mapped views), which the private constructor then casts into typed fields.
     */
    public DialogUserinfoDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the id-mapped views, plus the tagged head image (slot 1) and button (slot 3), to the
     * superclass; the local field count is 0 because nothing observable is registered.
     */
    private DialogUserinfoDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[3]
            );
        // Each bound view's tag was needed only to locate the view, so it is cleared to null here.
        this.headImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sexBg.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Sets the initial flag so the first executeBindings fills every view even if setInfo is
        // never called, using zero and null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flag: 0x2 is the invalidate-all flag and lies inside the 0x3
        // mask that executeBindings tests, so every view is rewritten on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from setInfo (0x1) or invalidateAll (0x2), means a rebind is still
        // due; executeBindings resets the field to 0.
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
        // Variable id 15 is the only one this layout accepts. A value that is not a UserInfoCard
        // throws ClassCastException, and any other id returns false so the caller can tell the
        // variable does not belong here.
        if (15 == variableId) {
            setInfo((com.symevik.shutiao.model.UserInfoCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.symevik.shutiao.model.UserInfoCard Info) {
        // The card is stored before the flag is raised, so the scheduled executeBindings reads the
        // new reference. The card itself is not observed, so later edits to its fields stay
        // invisible until setInfo or invalidateAll runs again.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 15 changed, then schedules the rebind
        // instead of binding immediately.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable field, so no field event ever requires a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setInfo that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at zero or null, so a null card, a null user_info or a null statistics
        // bean leaves those values at their defaults instead of throwing.
        com.symevik.shutiao.model.UserInfoCard info = mInfo;
        com.symevik.shutiao.model.UserInfoCard.UserInfoBean infoUserInfo = null;
        com.symevik.shutiao.model.UserInfoCard.StatisticsBean infoStatistics = null;
        java.util.List<java.lang.Integer> infoStatisticsCatagory = null;
        long infoUserInfoUserId = 0;
        int infoUserInfoAge = 0;
        int infoUserInfoCharm = 0;
        java.lang.String infoUserInfoIconBig = null;
        java.lang.String infoUserInfoSchool = null;
        java.lang.String infoUserInfoNick = null;
        int infoStatisticsGameTotal = 0;
        int infoStatisticsWinRate = 0;
        java.lang.String stringValueOfInfoUserInfoCharm = null;
        java.lang.String stringValueOfInfoUserInfoAge = null;
        java.lang.String stringValueOfInfoStatisticsGameTotal = null;
        java.lang.String infoStatisticsWinRatePercent = null;
        java.lang.String stringUtilGetShutiaoIDStrInfoUserInfoUserId = null;
        java.lang.Integer infoStatisticsCatagory0 = null;
        java.lang.Integer infoStatisticsCatagory1 = null;
        java.lang.Integer infoStatisticsCatagory2 = null;
        java.lang.Integer infoStatisticsCatagory3 = null;
        java.lang.Integer infoStatisticsCatagory4 = null;
        java.lang.Integer infoStatisticsCatagory5 = null;
        int infoStatisticsCatagory0Int = 0;
        int infoStatisticsCatagory1Int = 0;
        int infoStatisticsCatagory2Int = 0;
        int infoStatisticsCatagory3Int = 0;
        int infoStatisticsCatagory4Int = 0;
        int infoStatisticsCatagory5Int = 0;

        // The 0x3 mask covers both flags, and they are the only two, so every pass recomputes
        // every value; there is no per-field partial update here.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.user_info
                    infoUserInfo = info.getUser_info();
                    // read info.statistics
                    infoStatistics = info.getStatistics();
                }

                // User fields stay at their defaults when user_info is null; the ID text is then
                // still built, from a user_id of 0.
                if (infoUserInfo != null) {
                    // read info.user_info.school
                    infoUserInfoSchool = infoUserInfo.getSchool();
                    // read info.user_info.charm
                    infoUserInfoCharm = infoUserInfo.getCharm();
                    // read info.user_info.user_id
                    infoUserInfoUserId = infoUserInfo.getUser_id();
                    // read info.user_info.icon_big
                    infoUserInfoIconBig = infoUserInfo.getIcon_big();
                    // read info.user_info.nick
                    infoUserInfoNick = infoUserInfo.getNick();
                    // read info.user_info.age
                    infoUserInfoAge = infoUserInfo.getAge();
                }
                // The strings below are built from whatever these locals hold. For example, a
                // win_rate of 57 becomes "57%", and a missing statistics bean gives "0" games and
                // "0%".
                if (infoStatistics != null) {
                    // read info.statistics.game_total
                    infoStatisticsGameTotal = infoStatistics.getGame_total();
                    // read info.statistics.win_rate
                    infoStatisticsWinRate = infoStatistics.getWin_rate();
                    // read info.statistics.catagory
                    infoStatisticsCatagory = infoStatistics.getCatagory();
                }

                // read String.valueOf(info.statistics.game_total)
                stringValueOfInfoStatisticsGameTotal = java.lang.String.valueOf(infoStatisticsGameTotal);
                // read (info.statistics.win_rate) + ("%")
                infoStatisticsWinRatePercent = (infoStatisticsWinRate) + ("%");
                // read String.valueOf(info.user_info.charm)
                stringValueOfInfoUserInfoCharm = java.lang.String.valueOf(infoUserInfoCharm);
                // read StringUtil.getShutiaoIDStr(info.user_info.user_id)
                stringUtilGetShutiaoIDStrInfoUserInfoUserId = com.symevik.shutiao.util.StringUtil.getShutiaoIDStr(infoUserInfoUserId);
                // read String.valueOf(info.user_info.age)
                stringValueOfInfoUserInfoAge = java.lang.String.valueOf(infoUserInfoAge);

                // Indices 0 to 5 are read unconditionally once the list is non-null, so a non-null
                // category list must hold at least six entries or List.get throws
                // IndexOutOfBoundsException. A null list leaves all six values null.
                if (infoStatisticsCatagory != null) {
                    // read info.statistics.catagory[0]
                    infoStatisticsCatagory0 = infoStatisticsCatagory.get(0);
                    // read info.statistics.catagory[1]
                    infoStatisticsCatagory1 = infoStatisticsCatagory.get(1);
                    // read info.statistics.catagory[2]
                    infoStatisticsCatagory2 = infoStatisticsCatagory.get(2);
                    // read info.statistics.catagory[3]
                    infoStatisticsCatagory3 = infoStatisticsCatagory.get(3);
                    // read info.statistics.catagory[4]
                    infoStatisticsCatagory4 = infoStatisticsCatagory.get(4);
                    // read info.statistics.catagory[5]
                    infoStatisticsCatagory5 = infoStatisticsCatagory.get(5);
                }

            // safeUnbox turns a null entry, or a missing list, into 0, so each bar gets a width of
            // 0 instead of unboxing into a NullPointerException.
            infoStatisticsCatagory5Int = android.databinding.ViewDataBinding.safeUnbox(infoStatisticsCatagory5);
            infoStatisticsCatagory3Int = android.databinding.ViewDataBinding.safeUnbox(infoStatisticsCatagory3);
            infoStatisticsCatagory0Int = android.databinding.ViewDataBinding.safeUnbox(infoStatisticsCatagory0);
            infoStatisticsCatagory4Int = android.databinding.ViewDataBinding.safeUnbox(infoStatisticsCatagory4);
            infoStatisticsCatagory2Int = android.databinding.ViewDataBinding.safeUnbox(infoStatisticsCatagory2);
            infoStatisticsCatagory1Int = android.databinding.ViewDataBinding.safeUnbox(infoStatisticsCatagory1);
        }
        // Uses the same mask as above, so every view is written on each pass, including the head
        // image URL and the six bar widths passed to setCatWidth.
        if ((dirtyFlags & 0x3L) != 0) {

            com.symevik.shutiao.adapter.DataBindAdapter.setImageUrl(this.headImage, infoUserInfoIconBig);
            com.symevik.shutiao.adapter.DataBindAdapter.setCatWidth(this.mboundView10, infoStatisticsCatagory3Int);
            com.symevik.shutiao.adapter.DataBindAdapter.setCatWidth(this.mboundView11, infoStatisticsCatagory4Int);
            com.symevik.shutiao.adapter.DataBindAdapter.setCatWidth(this.mboundView12, infoStatisticsCatagory5Int);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringValueOfInfoStatisticsGameTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, infoStatisticsWinRatePercent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoUserInfoNick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringUtilGetShutiaoIDStrInfoUserInfoUserId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoUserInfoSchool);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfInfoUserInfoCharm);
            com.symevik.shutiao.adapter.DataBindAdapter.setCatWidth(this.mboundView7, infoStatisticsCatagory0Int);
            com.symevik.shutiao.adapter.DataBindAdapter.setCatWidth(this.mboundView8, infoStatisticsCatagory1Int);
            com.symevik.shutiao.adapter.DataBindAdapter.setCatWidth(this.mboundView9, infoStatisticsCatagory2Int);
            // Age is written into sexBg as text; for example, age 21 becomes "21", and a null
            // user_info shows "0".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sexBg, stringValueOfInfoUserInfoAge);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
