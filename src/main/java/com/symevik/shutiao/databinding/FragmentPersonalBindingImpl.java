/*
 * Fills the personal-page views from a UserInfoCard. setInfo stores the card, sets dirty bit 0x1
 * and requests a rebind; executeBindings later reads the card and writes the nickname, ID text,
 * school, charm, age, game total, win rate, head image URL and six category widths. The only state
 * shared between these calls is mDirtyFlags, guarded by synchronizing on this, and invalidateAll
 * sets bit 0x2 to force a full pass. The card is not registered as an observable, so edits to its
 * contents after setInfo show only after another setInfo or invalidateAll.
 */
package com.symevik.shutiao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.symevik.shutiao.R;
import com.symevik.shutiao.adapter.DataBindAdapter;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.util.StringUtil;

import java.util.List;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no expression to slots 15–18 of the array mapBindings
        // fills; slots 0–14 hold the root and the views that the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_info, 15);
        sViewsWithIds.put(R.id.settings, 16);
        sViewsWithIds.put(R.id.userinfo_layout, 17);
        sViewsWithIds.put(R.id.achievement_rcv, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView7 to mboundView12 receive the category widths for list indexes 0 to 5 in that
     * order, and mboundView13 and mboundView14 show the game total and the win rate.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * mboundView2, 4, 5 and 6 show the nickname, the ID string, the school and the charm.
     */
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
     * mapBindings walks root and fills an array of 19 slots, one for each index 0–18 read in the
     * private constructor.
     */
    public FragmentPersonalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable object is registered, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.Button) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            );
        // Clears the tag that mapBindings read to find each bound view; the id-mapped views in
        // slots 15–18 are left as they are.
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
        // Ties root to this binding so DataBindingUtil can find this object from the view later.
        setRootTag(root);
        // Schedules the first pass even if setInfo is never called; with no card, the texts become
        // the zero strings, the name and school are null, and every width is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It replaces any pending bits instead of OR-ing with
                // them, because a full pass covers them all.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable id this binding accepts; any other id returns false and changes
        // nothing. A value that is not a UserInfoCard throws ClassCastException.
        if (15 == variableId) {
            setInfo((com.symevik.shutiao.model.UserInfoCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable UserInfoCard Info) {
        // The card is assigned before the dirty bit is set, so the pass scheduled below reads the
        // new card.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding's info property are told now, while the views change only when
        // the scheduled pass runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setInfo that arrives during this pass
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoStatisticsGameTotalJavaLangString = null;
        com.symevik.shutiao.model.UserInfoCard.StatisticsBean infoStatistics = null;
        java.lang.String infoUserInfoGetSchool = null;
        java.lang.String infoUserInfoGetNick = null;
        java.lang.String infoUserInfoGetIconBig = null;
        java.lang.Integer infoStatisticsCatagoryIndex5 = null;
        java.lang.String infoStatisticsWinRateJavaLangString = null;
        java.lang.String infoStatisticsGameTotalJavaLangStringUnused = null;
        java.lang.String infoUserInfoAgeJavaLangString = null;
        java.lang.String infoUserInfoCharmJavaLangString = null;
        java.lang.String infoUserInfoShutiaoIdStr = null;
        int infoStatisticsWinRate = 0;
        long infoUserInfoUserId = 0;
        int infoUserInfoAge = 0;
        java.lang.Integer infoStatisticsCatagoryIndex0 = null;
        int infoStatisticsGameTotal = 0;
        java.lang.Integer infoStatisticsCatagoryIndex3 = null;
        com.symevik.shutiao.model.UserInfoCard.UserInfoBean infoUserInfo = null;
        java.lang.Integer infoStatisticsCatagoryIndex2 = null;
        // mInfo is read once, so the whole pass works from a single card even if setInfo runs
        // meanwhile.
        com.symevik.shutiao.model.UserInfoCard info = mInfo;
        List<java.lang.Integer> infoStatisticsCatagory = null;
        int infoUserInfoCharm = 0;
        java.lang.Integer infoStatisticsCatagoryIndex1 = null;
        java.lang.Integer infoStatisticsCatagoryIndex4 = null;
        int catagoryWidth0 = 0;
        int catagoryWidth1 = 0;
        int catagoryWidth2 = 0;
        int catagoryWidth3 = 0;
        int catagoryWidth4 = 0;
        int catagoryWidth5 = 0;

        // 0x3 covers the info bit and the invalidate bit, so either one recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null card, or null statistics or user info, leaves the defaults in place: 0
                // for numbers and null for strings.
                if (info != null) {
                    // read info.statistics
                    infoStatistics = info.getStatistics();
                    // read info.userInfo
                    infoUserInfo = info.getUser_info();
                }
                if (infoStatistics != null) {
                    // read info.statistics.gameTotal
                    infoStatisticsGameTotal = infoStatistics.getGame_total();
                    // read info.statistics.winRate
                    infoStatisticsWinRate = infoStatistics.getWin_rate();
                    // read info.statistics.catagory
                    infoStatisticsCatagory = infoStatistics.getCatagory();
                }
                if (infoUserInfo != null) {
                    // read info.userInfo.school
                    infoUserInfoGetSchool = infoUserInfo.getSchool();
                    // read info.userInfo.charm
                    infoUserInfoCharm = infoUserInfo.getCharm();
                    // read info.userInfo.userId
                    infoUserInfoUserId = infoUserInfo.getUser_id();
                    // read info.userInfo.iconBig
                    infoUserInfoGetIconBig = infoUserInfo.getIcon_big();
                    // read info.userInfo.nick
                    infoUserInfoGetNick = infoUserInfo.getNick();
                    // read info.userInfo.age
                    infoUserInfoAge = infoUserInfo.getAge();
                }

                // read String.valueOf(info.statistics.gameTotal)
                infoStatisticsGameTotalJavaLangString = java.lang.String.valueOf(infoStatisticsGameTotal);
                // read info.statistics.winRate + "%"
                infoStatisticsWinRateJavaLangString = infoStatisticsWinRate + "%";
                // read String.valueOf(info.userInfo.charm)
                infoUserInfoCharmJavaLangString = java.lang.String.valueOf(infoUserInfoCharm);
                // read StringUtil.getShutiaoIDStr(info.userInfo.userId)
                infoUserInfoShutiaoIdStr = StringUtil.getShutiaoIDStr(infoUserInfoUserId);
                // read String.valueOf(info.userInfo.age)
                infoUserInfoAgeJavaLangString = java.lang.String.valueOf(infoUserInfoAge);

            // The list needs at least six entries, because get(5) runs first and throws
            // IndexOutOfBoundsException on a shorter list. Only indexes 0 to 5 are read, and any
            // further entries are ignored.
            if (infoStatisticsCatagory != null) {
                // read info.statistics.catagory.get(Index5)
                infoStatisticsCatagoryIndex5 = infoStatisticsCatagory.get(5);
                // read info.statistics.catagory.get(Index3)
                infoStatisticsCatagoryIndex3 = infoStatisticsCatagory.get(3);
                // read info.statistics.catagory.get(Index0)
                infoStatisticsCatagoryIndex0 = infoStatisticsCatagory.get(0);
                // read info.statistics.catagory.get(Index4)
                infoStatisticsCatagoryIndex4 = infoStatisticsCatagory.get(4);
                // read info.statistics.catagory.get(Index2)
                infoStatisticsCatagoryIndex2 = infoStatisticsCatagory.get(2);
                // read info.statistics.catagory.get(Index1)
                infoStatisticsCatagoryIndex1 = infoStatisticsCatagory.get(1);
            }
            // safeUnbox turns a null list or a null entry into 0, so a missing category gives
            // width 0 instead of a NullPointerException.
            catagoryWidth5 = ViewDataBinding.safeUnbox(infoStatisticsCatagoryIndex5);
            catagoryWidth3 = ViewDataBinding.safeUnbox(infoStatisticsCatagoryIndex3);
            catagoryWidth0 = ViewDataBinding.safeUnbox(infoStatisticsCatagoryIndex0);
            catagoryWidth4 = ViewDataBinding.safeUnbox(infoStatisticsCatagoryIndex4);
            catagoryWidth2 = ViewDataBinding.safeUnbox(infoStatisticsCatagoryIndex2);
            catagoryWidth1 = ViewDataBinding.safeUnbox(infoStatisticsCatagoryIndex1);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // This block tests the same 0x3 mask as the computing block, so every value computed
            // above is written here in the same pass.
            DataBindAdapter.setImageUrl(this.headImage, infoUserInfoGetIconBig);
            // Widths go to views by index. For example, the list [4, 0, 9, 1, 2, 7] gives
            // mboundView9 width 9 and mboundView12 width 7.
            DataBindAdapter.setCatWidth(this.mboundView10, catagoryWidth3);
            DataBindAdapter.setCatWidth(this.mboundView11, catagoryWidth4);
            DataBindAdapter.setCatWidth(this.mboundView12, catagoryWidth5);
            // The game total is shown as its decimal string, which is "0" when statistics are
            // missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, infoStatisticsGameTotalJavaLangString);
            // The win rate gets a percent sign appended, so winRate 57 shows "57%" and missing
            // statistics show "0%".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, infoStatisticsWinRateJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoUserInfoGetNick);
            // The ID text comes from StringUtil.getShutiaoIDStr applied to user_id, which is 0
            // when user info is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoUserInfoShutiaoIdStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoUserInfoGetSchool);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, infoUserInfoCharmJavaLangString);
            DataBindAdapter.setCatWidth(this.mboundView7, catagoryWidth0);
            DataBindAdapter.setCatWidth(this.mboundView8, catagoryWidth1);
            DataBindAdapter.setCatWidth(this.mboundView9, catagoryWidth2);
            // sexBg is a Button, but it shows the age as text; for example, age 21 gives "21".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sexBg, infoUserInfoAgeJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
