/*
 * Fills a six-slot result dialog from a list of EndGameCallback.UserInfo, showing an avatar, a
 * rank badge, a user name, a school and a total score for each of the first six entries. A single
 * long, mDirtyFlags, records what changed. setList and invalidateAll set bits and request a
 * rebind, and executeBindings later takes and clears those bits under the object's lock and
 * rewrites every bound view. Views are located once in the constructor through mapBindings, either
 * by their position among the bound views or through the id table sViewsWithIds. No observable
 * fields are tracked, so the views change only when the list is replaced or everything is
 * invalidated.
 */
package com.symevik.shutiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symevik.shutiao.R;
import com.symevik.shutiao.adapter.DataBindAdapter;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.util.StringUtil;

import java.util.List;

public class DialogSoloResultBindingImpl extends DialogSoloResultBinding  {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 31 to 48; these views take no expressions but must still
     * reach the base class fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine1, 31);
        sViewsWithIds.put(R.id.add_friend1, 32);
        sViewsWithIds.put(R.id.mine2, 33);
        sViewsWithIds.put(R.id.add_friend2, 34);
        sViewsWithIds.put(R.id.mine3, 35);
        sViewsWithIds.put(R.id.add_friend3, 36);
        sViewsWithIds.put(R.id.mine4, 37);
        sViewsWithIds.put(R.id.add_friend4, 38);
        sViewsWithIds.put(R.id.mine5, 39);
        sViewsWithIds.put(R.id.add_friend5, 40);
        sViewsWithIds.put(R.id.mine6, 41);
        sViewsWithIds.put(R.id.add_friend6, 42);
        sViewsWithIds.put(R.id.again_btn, 43);
        sViewsWithIds.put(R.id.back_hall, 44);
        sViewsWithIds.put(R.id.share_bi, 45);
        sViewsWithIds.put(R.id.tv_viewer_countdown, 46);
        sViewsWithIds.put(R.id.tv_title, 47);
        sViewsWithIds.put(R.id.review_btn, 48);
    }
    // views
    @NonNull
    private final Button mboundView1;
    /**
     * Like mboundView1, each mboundViewN keeps the view from binding slot N that gets text or a
     * rank background; they are private because only executeBindings writes them.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final Button mboundView16;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final Button mboundView21;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final Button mboundView26;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and returns 49 slots: slot 0 is the root FrameLayout,
     * slots 1 to 30 hold the views that receive data, and slots 31 to 48 hold the views found
     * through sViewsWithIds.
     */
    public DialogSoloResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it in base constructor parameter order; a local
     * field count of 0 matches onFieldChange, which watches nothing.
     */
    private DialogSoloResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.Button) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[22]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.Button) bindings[48]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            );
        // Tags on mapped views are reset to null so none of them keeps a tag after mapping.
        this.flRoot.setTag(null);
        this.head0.setTag(null);
        this.head1.setTag(null);
        this.head2.setTag(null);
        this.head3.setTag(null);
        this.head4.setTag(null);
        this.head5.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.Button) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.Button) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to its root view so the binding can be found from that view later.
        setRootTag(root);
        // Field initialisers run after the super call, so mDirtyFlags holds all ones at this
        // point; invalidateAll replaces that with 0x2 and schedules the first executeBindings,
        // which fills every view even before any list is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending list bit 0x1 is dropped; nothing is lost because
     * executeBindings rebinds everything when either bit of mask 0x3 is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings; the check holds the same lock that
     * executeBindings uses to clear the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5, the same id that setList raises, is accepted; any other id returns false
     * and changes nothing. A value that is not a List fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setList((List<com.symevik.shutiao.model.EndGameCallback.UserInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so passing the same list again still marks it dirty, notifies
     * listeners and rebinds. mList is written before the lock is taken, so the flag and the
     * notification always follow the new value.
     */
    @Override
    public void setList(@Nullable List<EndGameCallback.UserInfo> list) {
        this.mList = list;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding with id 5, then requests the rebind
        // that runs executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields are registered; changes inside the list or its
     * entries never trigger a rebind, and only a new setList call refreshes the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the list once and copies up to six entries into locals, then derives score text, rank
     * text and badge drawables and writes all thirty bound views in one pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits together under the lock, so a setList that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mList once keeps the whole pass on one list even if setList replaces it in the
        // meantime.
        List<EndGameCallback.UserInfo> list = mList;
        EndGameCallback.UserInfo info0 = null;
        EndGameCallback.UserInfo info1 = null;
        EndGameCallback.UserInfo info2 = null;
        EndGameCallback.UserInfo info3 = null;
        EndGameCallback.UserInfo info4 = null;
        EndGameCallback.UserInfo info5 = null;
        int rank0 = 0;
        int rank1 = 0;
        int rank2 = 0;
        int rank3 = 0;
        int rank4 = 0;
        int rank5 = 0;
        int score0 = 0;
        int score1 = 0;
        int score2 = 0;
        int score3 = 0;
        int score4 = 0;
        int score5 = 0;
        String userName0 = null;
        String userName1 = null;
        String userName2 = null;
        String userName3 = null;
        String userName4 = null;
        String userName5 = null;
        String school0 = null;
        String school1 = null;
        String school2 = null;
        String school3 = null;
        String school4 = null;
        String school5 = null;
        String icon0 = null;
        String icon1 = null;
        String icon2 = null;
        String icon3 = null;
        String icon4 = null;
        String icon5 = null;
        int rankDrawable0 = 0;
        int rankDrawable1 = 0;
        int rankDrawable2 = 0;
        int rankDrawable3 = 0;
        int rankDrawable4 = 0;
        int rankDrawable5 = 0;
        String scoreText0 = null;
        String scoreText1 = null;
        String scoreText2 = null;
        String scoreText3 = null;
        String scoreText4 = null;
        String scoreText5 = null;
        String rankText0 = null;
        String rankText1 = null;
        String rankText2 = null;
        String rankText3 = null;
        String rankText4 = null;
        String rankText5 = null;

        // Either bit, a changed list or a full invalidate, causes every derived value to be
        // recomputed; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            // When the list is non-null, indices 0 through 5 are read, so it must hold at least
            // six entries or List.get throws IndexOutOfBoundsException; a null list leaves all six
            // entries null.
            if (list != null) {
                info0 = list.get(0);
                info1 = list.get(1);
                info2 = list.get(2);
                info3 = list.get(3);
                info4 = list.get(4);
                info5 = list.get(5);
            }
            // A null entry keeps the defaults of rank 0, score 0 and null name, school and icon;
            // for example, a null list gives every row an empty rank text, score text "0" and a
            // null image URL.
            if (info0 != null) {
                rank0 = info0.getRank();
                score0 = info0.getTotal_score();
                userName0 = info0.getUser_name();
                school0 = info0.getSchool();
                icon0 = info0.getIcon_big();
            }
            if (info1 != null) {
                rank1 = info1.getRank();
                score1 = info1.getTotal_score();
                userName1 = info1.getUser_name();
                school1 = info1.getSchool();
                icon1 = info1.getIcon_big();
            }
            if (info2 != null) {
                rank2 = info2.getRank();
                score2 = info2.getTotal_score();
                userName2 = info2.getUser_name();
                school2 = info2.getSchool();
                icon2 = info2.getIcon_big();
            }
            if (info3 != null) {
                rank3 = info3.getRank();
                score3 = info3.getTotal_score();
                userName3 = info3.getUser_name();
                school3 = info3.getSchool();
                icon3 = info3.getIcon_big();
            }
            if (info4 != null) {
                rank4 = info4.getRank();
                score4 = info4.getTotal_score();
                userName4 = info4.getUser_name();
                school4 = info4.getSchool();
                icon4 = info4.getIcon_big();
            }
            if (info5 != null) {
                rank5 = info5.getRank();
                score5 = info5.getTotal_score();
                userName5 = info5.getUser_name();
                school5 = info5.getSchool();
                icon5 = info5.getIcon_big();
            }
            // A drawable is looked up for every rank, including 0 for a missing entry, and is
            // later applied as that rank button's background.
            rankDrawable0 = StringUtil.getOtherRankDrawable(rank0);
            rankDrawable1 = StringUtil.getOtherRankDrawable(rank1);
            rankDrawable2 = StringUtil.getOtherRankDrawable(rank2);
            rankDrawable3 = StringUtil.getOtherRankDrawable(rank3);
            rankDrawable4 = StringUtil.getOtherRankDrawable(rank4);
            rankDrawable5 = StringUtil.getOtherRankDrawable(rank5);
            // String.valueOf on an int never returns null, so every score view shows a number; a
            // missing entry's score 0 becomes "0".
            scoreText0 = String.valueOf(score0);
            scoreText1 = String.valueOf(score1);
            scoreText2 = String.valueOf(score2);
            scoreText3 = String.valueOf(score3);
            scoreText4 = String.valueOf(score4);
            scoreText5 = String.valueOf(score5);
            // ranks below 4 get an empty rank text, the others show their number
            rankText0 = rank0 < 4 ? "" : String.valueOf(rank0);
            rankText1 = rank1 < 4 ? "" : String.valueOf(rank1);
            rankText2 = rank2 < 4 ? "" : String.valueOf(rank2);
            rankText3 = rank3 < 4 ? "" : String.valueOf(rank3);
            rankText4 = rank4 < 4 ? "" : String.valueOf(rank4);
            rankText5 = rank5 < 4 ? "" : String.valueOf(rank5);
        }
        // Applies the values under the same mask. Entry k fills five consecutive slots: the rank
        // button at 5k+1, the avatar at 5k+2, the name at 5k+3, the school at 5k+4 and the score
        // at 5k+5. Entry 2, for example, uses slots 11 to 15.
        if ((dirtyFlags & 0x3L) != 0) {
            // Avatars go through DataBindAdapter.setImageUrl; the icon is null for a missing
            // entry.
            DataBindAdapter.setImageUrl(this.head0, icon0);
            DataBindAdapter.setImageUrl(this.head1, icon1);
            DataBindAdapter.setImageUrl(this.head2, icon2);
            DataBindAdapter.setImageUrl(this.head3, icon3);
            DataBindAdapter.setImageUrl(this.head4, icon4);
            DataBindAdapter.setImageUrl(this.head5, icon5);
            // Each rank button gets both its text and its background, so ranks below 4 show an
            // empty text over the drawable and higher ranks show their number on it.
            TextViewBindingAdapter.setText(this.mboundView1, rankText0);
            DataBindAdapter.setRankBg(this.mboundView1, rankDrawable0);
            TextViewBindingAdapter.setText(this.mboundView10, scoreText1);
            TextViewBindingAdapter.setText(this.mboundView11, rankText2);
            DataBindAdapter.setRankBg(this.mboundView11, rankDrawable2);
            TextViewBindingAdapter.setText(this.mboundView13, userName2);
            TextViewBindingAdapter.setText(this.mboundView14, school2);
            TextViewBindingAdapter.setText(this.mboundView15, scoreText2);
            TextViewBindingAdapter.setText(this.mboundView16, rankText3);
            DataBindAdapter.setRankBg(this.mboundView16, rankDrawable3);
            TextViewBindingAdapter.setText(this.mboundView18, userName3);
            TextViewBindingAdapter.setText(this.mboundView19, school3);
            TextViewBindingAdapter.setText(this.mboundView20, scoreText3);
            TextViewBindingAdapter.setText(this.mboundView21, rankText4);
            DataBindAdapter.setRankBg(this.mboundView21, rankDrawable4);
            TextViewBindingAdapter.setText(this.mboundView23, userName4);
            TextViewBindingAdapter.setText(this.mboundView24, school4);
            TextViewBindingAdapter.setText(this.mboundView25, scoreText4);
            // Calls run in field-name order rather than entry order; the order has no effect
            // because each call writes a different view.
            TextViewBindingAdapter.setText(this.mboundView26, rankText5);
            DataBindAdapter.setRankBg(this.mboundView26, rankDrawable5);
            TextViewBindingAdapter.setText(this.mboundView28, userName5);
            TextViewBindingAdapter.setText(this.mboundView29, school5);
            TextViewBindingAdapter.setText(this.mboundView3, userName0);
            TextViewBindingAdapter.setText(this.mboundView30, scoreText5);
            TextViewBindingAdapter.setText(this.mboundView4, school0);
            TextViewBindingAdapter.setText(this.mboundView5, scoreText0);
            TextViewBindingAdapter.setText(this.mboundView6, rankText1);
            DataBindAdapter.setRankBg(this.mboundView6, rankDrawable1);
            TextViewBindingAdapter.setText(this.mboundView8, userName1);
            TextViewBindingAdapter.setText(this.mboundView9, school1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): null
    flag mapping end*/
}
