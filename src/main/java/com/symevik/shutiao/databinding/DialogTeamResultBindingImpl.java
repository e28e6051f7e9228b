/*
 * Fills the team result dialog from one EndGameCallback: the red and blue totals and, for each
 * side, the name, score and avatar of list entries 0, 1 and 2. setResult stores the value, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes
 * and clears the dirty bits under the object lock. If either bit is set, it walks result, group,
 * user list and user entry, and it falls back to null or 0 wherever a link in that chain is null.
 * Texts go through TextViewBindingAdapter.setText and avatar URLs through
 * DataBindAdapter.setImageUrl. No observable fields are watched, so changes made inside the result
 * object only appear after setResult or invalidateAll is called again.
 */
package com.symevik.shutiao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class DialogTeamResultBindingImpl extends DialogTeamResultBinding  {

    /**
     * Null because the layout contributes no included sub-bindings to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values of views that carry no binding expression to their slots in the bindings
     * array; these take slots 21 to 40, after slots 0 to 20, which mapBindings finds through the
     * layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.symevik.shutiao.R.id.victory_red, 21);
        sViewsWithIds.put(com.symevik.shutiao.R.id.victory_blue, 22);
        sViewsWithIds.put(com.symevik.shutiao.R.id.crown1, 23);
        sViewsWithIds.put(com.symevik.shutiao.R.id.add1, 24);
        sViewsWithIds.put(com.symevik.shutiao.R.id.crown2, 25);
        sViewsWithIds.put(com.symevik.shutiao.R.id.add2, 26);
        sViewsWithIds.put(com.symevik.shutiao.R.id.crown3, 27);
        sViewsWithIds.put(com.symevik.shutiao.R.id.add3, 28);
        sViewsWithIds.put(com.symevik.shutiao.R.id.crown4, 29);
        sViewsWithIds.put(com.symevik.shutiao.R.id.add4, 30);
        sViewsWithIds.put(com.symevik.shutiao.R.id.crown5, 31);
        sViewsWithIds.put(com.symevik.shutiao.R.id.add5, 32);
        sViewsWithIds.put(com.symevik.shutiao.R.id.crown6, 33);
        sViewsWithIds.put(com.symevik.shutiao.R.id.add6, 34);
        sViewsWithIds.put(com.symevik.shutiao.R.id.again_btn, 35);
        sViewsWithIds.put(com.symevik.shutiao.R.id.back_hall, 36);
        sViewsWithIds.put(com.symevik.shutiao.R.id.share_bi, 37);
        sViewsWithIds.put(com.symevik.shutiao.R.id.tv_viewer_countdown, 38);
        sViewsWithIds.put(com.symevik.shutiao.R.id.result_text, 39);
        sViewsWithIds.put(com.symevik.shutiao.R.id.review_btn, 40);
    }
    /**
     * Text views that only executeBindings writes; the number in each name is the view's slot in
     * the bindings array, e.g. mboundView1 at slot 1 shows the red total and mboundView2 at slot 2
     * shows the blue total.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    /**
     * mapBindings walks root once and fills a 41-entry array, slots 0 to 40, that the private
     * constructor then reads by index.
     */
    public DialogTeamResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private DialogTeamResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed. Slot 0 is the root
        // FrameLayout, and each player takes three consecutive slots (avatar, name, score): red
        // entries start at 3, 6 and 9, blue entries at 12, 15 and 18. For example, blue entry 1
        // uses slot 15 for the avatar, 16 for the name and 17 for the score.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.Button) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Button) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            );
        // Removes the binding tags that mapBindings used to locate the views, so those tags are no
        // longer held on the views after setup.
        this.blueHead1.setTag(null);
        this.blueHead2.setTag(null);
        this.blueHead3.setTag(null);
        this.flRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.redHead1.setTag(null);
        this.redHead2.setTag(null);
        this.redHead3.setTag(null);
        // Records this binding on the root view, so a later DataBindingUtil lookup on that root
        // returns this instance.
        setRootTag(root);
        // Schedules the first full pass; without it the views keep their layout defaults until
        // setResult is called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in; that is enough because executeBindings tests the mask
     * 0x3, so any set bit triggers a full recompute. The lock matches the one executeBindings
     * takes while reading and clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, which includes the state between construction and
     * the first pass.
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
     * Numeric-id setter: only id 8 is recognised and routed to setResult, and any other id returns
     * false and changes nothing. The cast throws ClassCastException for an object that is neither
     * null nor an EndGameCallback.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of "result"
        if (8 == variableId) {
            setResult((com.symevik.shutiao.model.EndGameCallback) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is set and the rebind is requested, so the pass
     * that follows reads the new value. notifyPropertyChanged(8) informs callbacks registered on
     * this binding that the result changed.
     */
    @Override
    public void setResult(@Nullable com.symevik.shutiao.model.EndGameCallback Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Always false, since no observable fields are registered (local field count 0) and no field
     * change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock before doing any work. A setResult arriving
     * during the pass then sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or 0, so each view still receives a value when some link of
        // the chain is missing.
        com.symevik.shutiao.model.EndGameCallback result = mResult;
        com.symevik.shutiao.model.EndGameCallback.RedGroupBean resultRedGroup = null;
        com.symevik.shutiao.model.EndGameCallback.BlueGroupBean resultBlueGroup = null;
        java.util.List<com.symevik.shutiao.model.EndGameCallback.RedGroupBean.UserInfoListBeanX> resultRedGroupUserInfoList = null;
        java.util.List<com.symevik.shutiao.model.EndGameCallback.BlueGroupBean.UserInfoListBean> resultBlueGroupUserInfoList = null;
        int resultRedGroupTotalScore = 0;
        int resultBlueGroupTotalScore = 0;
        java.lang.String resultRedGroupTotalScoreJavalangString = null;
        java.lang.String resultBlueGroupTotalScoreJavalangString = null;
        com.symevik.shutiao.model.EndGameCallback.RedGroupBean.UserInfoListBeanX resultRedGroupUserInfoList0 = null;
        com.symevik.shutiao.model.EndGameCallback.RedGroupBean.UserInfoListBeanX resultRedGroupUserInfoList1 = null;
        com.symevik.shutiao.model.EndGameCallback.RedGroupBean.UserInfoListBeanX resultRedGroupUserInfoList2 = null;
        com.symevik.shutiao.model.EndGameCallback.BlueGroupBean.UserInfoListBean resultBlueGroupUserInfoList0 = null;
        com.symevik.shutiao.model.EndGameCallback.BlueGroupBean.UserInfoListBean resultBlueGroupUserInfoList1 = null;
        com.symevik.shutiao.model.EndGameCallback.BlueGroupBean.UserInfoListBean resultBlueGroupUserInfoList2 = null;
        java.lang.String resultRedGroupUserInfoList0UserName = null;
        java.lang.String resultRedGroupUserInfoList0IconBig = null;
        int resultRedGroupUserInfoList0TotalScore = 0;
        java.lang.String resultRedGroupUserInfoList0TotalScoreJavalangString = null;
        java.lang.String resultRedGroupUserInfoList1UserName = null;
        java.lang.String resultRedGroupUserInfoList1IconBig = null;
        int resultRedGroupUserInfoList1TotalScore = 0;
        java.lang.String resultRedGroupUserInfoList1TotalScoreJavalangString = null;
        java.lang.String resultRedGroupUserInfoList2UserName = null;
        java.lang.String resultRedGroupUserInfoList2IconBig = null;
        int resultRedGroupUserInfoList2TotalScore = 0;
        java.lang.String resultRedGroupUserInfoList2TotalScoreJavalangString = null;
        java.lang.String resultBlueGroupUserInfoList0UserName = null;
        java.lang.String resultBlueGroupUserInfoList0IconBig = null;
        int resultBlueGroupUserInfoList0TotalScore = 0;
        java.lang.String resultBlueGroupUserInfoList0TotalScoreJavalangString = null;
        java.lang.String resultBlueGroupUserInfoList1UserName = null;
        java.lang.String resultBlueGroupUserInfoList1IconBig = null;
        int resultBlueGroupUserInfoList1TotalScore = 0;
        java.lang.String resultBlueGroupUserInfoList1TotalScoreJavalangString = null;
        java.lang.String resultBlueGroupUserInfoList2UserName = null;
        java.lang.String resultBlueGroupUserInfoList2IconBig = null;
        int resultBlueGroupUserInfoList2TotalScore = 0;
        java.lang.String resultBlueGroupUserInfoList2TotalScoreJavalangString = null;

        // Either bit, 0x1 from setResult or 0x2 from invalidateAll, forces everything to be
        // recomputed, because every view depends only on result.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null result leaves both groups null, so every later step keeps its default:
                // names and avatar URLs stay null and scores stay 0.
                if (result != null) {
                    // read result.red_group
                    resultRedGroup = result.getRed_group();
                    // read result.blue_group
                    resultBlueGroup = result.getBlue_group();
                }


                // A group without data leaves its total at 0; the String.valueOf calls after the
                // red list step turn that into "0", e.g. a result with no red_group shows "0" as
                // the red total.
                if (resultRedGroup != null) {
                    // read result.red_group.user_info_list
                    resultRedGroupUserInfoList = resultRedGroup.getUser_info_list();
                    // read result.red_group.total_score
                    resultRedGroupTotalScore = resultRedGroup.getTotal_score();
                }


                if (resultBlueGroup != null) {
                    // read result.blue_group.total_score
                    resultBlueGroupTotalScore = resultBlueGroup.getTotal_score();
                    // read result.blue_group.user_info_list
                    resultBlueGroupUserInfoList = resultBlueGroup.getUser_info_list();
                }


                // get(0), get(1) and get(2) run with no size check, so a non-null list must hold
                // at least three entries or IndexOutOfBoundsException is thrown; null entries
                // inside the list are tolerated.
                if (resultRedGroupUserInfoList != null) {
                    // read result.red_group.user_info_list[1]
                    resultRedGroupUserInfoList1 = resultRedGroupUserInfoList.get(1);
                    // read result.red_group.user_info_list[0]
                    resultRedGroupUserInfoList0 = resultRedGroupUserInfoList.get(0);
                    // read result.red_group.user_info_list[2]
                    resultRedGroupUserInfoList2 = resultRedGroupUserInfoList.get(2);
                }
            // read String.valueOf(result.red_group.total_score)
            resultRedGroupTotalScoreJavalangString = java.lang.String.valueOf(resultRedGroupTotalScore);
            // read String.valueOf(result.blue_group.total_score)
            resultBlueGroupTotalScoreJavalangString = java.lang.String.valueOf(resultBlueGroupTotalScore);


                // The blue list has the same three-entry requirement as the red list; the reads
                // run in the order 2, 0, 1, but each result lands in its own local, so the order
                // has no effect.
                if (resultBlueGroupUserInfoList != null) {
                    // read result.blue_group.user_info_list[2]
                    resultBlueGroupUserInfoList2 = resultBlueGroupUserInfoList.get(2);
                    // read result.blue_group.user_info_list[0]
                    resultBlueGroupUserInfoList0 = resultBlueGroupUserInfoList.get(0);
                    // read result.blue_group.user_info_list[1]
                    resultBlueGroupUserInfoList1 = resultBlueGroupUserInfoList.get(1);
                }


                // Each entry is checked separately, so one null player leaves only that player's
                // name and avatar null and its score 0, which the String.valueOf calls below
                // render as "0".
                if (resultRedGroupUserInfoList1 != null) {
                    // read result.red_group.user_info_list[1].icon_big
                    resultRedGroupUserInfoList1IconBig = resultRedGroupUserInfoList1.getIcon_big();
                    // read result.red_group.user_info_list[1].total_score
                    resultRedGroupUserInfoList1TotalScore = resultRedGroupUserInfoList1.getTotal_score();
                    // read result.red_group.user_info_list[1].user_name
                    resultRedGroupUserInfoList1UserName = resultRedGroupUserInfoList1.getUser_name();
                }
                if (resultRedGroupUserInfoList0 != null) {
                    // read result.red_group.user_info_list[0].total_score
                    resultRedGroupUserInfoList0TotalScore = resultRedGroupUserInfoList0.getTotal_score();
                    // read result.red_group.user_info_list[0].user_name
                    resultRedGroupUserInfoList0UserName = resultRedGroupUserInfoList0.getUser_name();
                    // read result.red_group.user_info_list[0].icon_big
                    resultRedGroupUserInfoList0IconBig = resultRedGroupUserInfoList0.getIcon_big();
                }
                if (resultRedGroupUserInfoList2 != null) {
                    // read result.red_group.user_info_list[2].user_name
                    resultRedGroupUserInfoList2UserName = resultRedGroupUserInfoList2.getUser_name();
                    // read result.red_group.user_info_list[2].total_score
                    resultRedGroupUserInfoList2TotalScore = resultRedGroupUserInfoList2.getTotal_score();
                    // read result.red_group.user_info_list[2].icon_big
                    resultRedGroupUserInfoList2IconBig = resultRedGroupUserInfoList2.getIcon_big();
                }
                if (resultBlueGroupUserInfoList2 != null) {
                    // read result.blue_group.user_info_list[2].icon_big
                    resultBlueGroupUserInfoList2IconBig = resultBlueGroupUserInfoList2.getIcon_big();
                    // read result.blue_group.user_info_list[2].user_name
                    resultBlueGroupUserInfoList2UserName = resultBlueGroupUserInfoList2.getUser_name();
                    // read result.blue_group.user_info_list[2].total_score
                    resultBlueGroupUserInfoList2TotalScore = resultBlueGroupUserInfoList2.getTotal_score();
                }
                if (resultBlueGroupUserInfoList0 != null) {
                    // read result.blue_group.user_info_list[0].user_name
                    resultBlueGroupUserInfoList0UserName = resultBlueGroupUserInfoList0.getUser_name();
                    // read result.blue_group.user_info_list[0].icon_big
                    resultBlueGroupUserInfoList0IconBig = resultBlueGroupUserInfoList0.getIcon_big();
                    // read result.blue_group.user_info_list[0].total_score
                    resultBlueGroupUserInfoList0TotalScore = resultBlueGroupUserInfoList0.getTotal_score();
                }
                if (resultBlueGroupUserInfoList1 != null) {
                    // read result.blue_group.user_info_list[1].icon_big
                    resultBlueGroupUserInfoList1IconBig = resultBlueGroupUserInfoList1.getIcon_big();
                    // read result.blue_group.user_info_list[1].user_name
                    resultBlueGroupUserInfoList1UserName = resultBlueGroupUserInfoList1.getUser_name();
                    // read result.blue_group.user_info_list[1].total_score
                    resultBlueGroupUserInfoList1TotalScore = resultBlueGroupUserInfoList1.getTotal_score();
                }
            // read String.valueOf(result.red_group.user_info_list[1].total_score)
            resultRedGroupUserInfoList1TotalScoreJavalangString = java.lang.String.valueOf(resultRedGroupUserInfoList1TotalScore);
            // read String.valueOf(result.red_group.user_info_list[0].total_score)
            resultRedGroupUserInfoList0TotalScoreJavalangString = java.lang.String.valueOf(resultRedGroupUserInfoList0TotalScore);
            // read String.valueOf(result.red_group.user_info_list[2].total_score)
            resultRedGroupUserInfoList2TotalScoreJavalangString = java.lang.String.valueOf(resultRedGroupUserInfoList2TotalScore);
            // read String.valueOf(result.blue_group.user_info_list[2].total_score)
            resultBlueGroupUserInfoList2TotalScoreJavalangString = java.lang.String.valueOf(resultBlueGroupUserInfoList2TotalScore);
            // read String.valueOf(result.blue_group.user_info_list[0].total_score)
            resultBlueGroupUserInfoList0TotalScoreJavalangString = java.lang.String.valueOf(resultBlueGroupUserInfoList0TotalScore);
            // read String.valueOf(result.blue_group.user_info_list[1].total_score)
            resultBlueGroupUserInfoList1TotalScoreJavalangString = java.lang.String.valueOf(resultBlueGroupUserInfoList1TotalScore);
        }

        // Tests the same mask as the read phase and writes all twenty views on each pass: avatar N
        // and its name and score come from entry N-1 of the matching group.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the icon_big URL, possibly null, to the app's DataBindAdapter.setImageUrl for
            // each blue avatar.
            com.symevik.shutiao.adapter.DataBindAdapter.setImageUrl(this.blueHead1, resultBlueGroupUserInfoList0IconBig);
            com.symevik.shutiao.adapter.DataBindAdapter.setImageUrl(this.blueHead2, resultBlueGroupUserInfoList1IconBig);
            com.symevik.shutiao.adapter.DataBindAdapter.setImageUrl(this.blueHead3, resultBlueGroupUserInfoList2IconBig);
            // TextViewBindingAdapter.setText leaves a view alone when the new text equals the
            // current one, so a repeated pass with the same result does not rewrite unchanged
            // texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resultRedGroupTotalScoreJavalangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, resultRedGroupUserInfoList2UserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, resultRedGroupUserInfoList2TotalScoreJavalangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, resultBlueGroupUserInfoList0UserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, resultBlueGroupUserInfoList0TotalScoreJavalangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, resultBlueGroupUserInfoList1UserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, resultBlueGroupUserInfoList1TotalScoreJavalangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, resultBlueGroupUserInfoList2UserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resultBlueGroupTotalScoreJavalangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, resultBlueGroupUserInfoList2TotalScoreJavalangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, resultRedGroupUserInfoList0UserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, resultRedGroupUserInfoList0TotalScoreJavalangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, resultRedGroupUserInfoList1UserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, resultRedGroupUserInfoList1TotalScoreJavalangString);
            // Red avatars come last, but no view write depends on another, so this order has no
            // effect.
            com.symevik.shutiao.adapter.DataBindAdapter.setImageUrl(this.redHead1, resultRedGroupUserInfoList0IconBig);
            com.symevik.shutiao.adapter.DataBindAdapter.setImageUrl(this.redHead2, resultRedGroupUserInfoList1IconBig);
            com.symevik.shutiao.adapter.DataBindAdapter.setImageUrl(this.redHead3, resultRedGroupUserInfoList2IconBig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
