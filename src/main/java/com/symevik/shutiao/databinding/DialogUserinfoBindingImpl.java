/*
 * Fills the user info dialog from a UserInfoCard. setInfo stores the card, marks bit 0x1 and
 * requests a rebind, and executeBindings then reads the nested user_info object and writes the
 * avatar URL, nickname, formatted id, age, constellation, school, game wins, exp and charm into
 * their views. All nine updates share one condition, so any change to the card rewrites every
 * field. A missing card or missing user_info yields null texts and "0" for each number, and the
 * five controls listed in sViewsWithIds are only located for the base class, never written to
 * here.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.adapter.DataBindAdapter;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.util.StringUtil;

public class DialogUserinfoBindingImpl extends DialogUserinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more_btn, 10);
        sViewsWithIds.put(R.id.sex_bg, 11);
        sViewsWithIds.put(R.id.gift_btn, 12);
        sViewsWithIds.put(R.id.friend_btn, 13);
        sViewsWithIds.put(R.id.close_dialog, 14);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView nickText;
    @NonNull
    private final TextView shutiaoIdText;
    @NonNull
    private final TextView ageText;
    @NonNull
    private final TextView constellationText;
    @NonNull
    private final TextView schoolText;
    @NonNull
    private final TextView gameWinText;
    @NonNull
    private final TextView expText;
    @NonNull
    private final TextView charmText;

    public DialogUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: 0 to 9 for views with bound values and 10 to 14 for the
        // id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the base constructor: slot 14 is closeDialog, 13 friendBtn, 12
     * giftBtn, 1 headImage, 10 moreBtn and 11 sexBg. Each bound view then has its tag cleared
     * after lookup.
     */
    private DialogUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (Button) bindings[13]
            , (ImageView) bindings[12]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            );
        this.headImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickText = (TextView) bindings[2];
        this.nickText.setTag(null);
        this.shutiaoIdText = (TextView) bindings[3];
        this.shutiaoIdText.setTag(null);
        this.ageText = (TextView) bindings[4];
        this.ageText.setTag(null);
        this.constellationText = (TextView) bindings[5];
        this.constellationText.setTag(null);
        this.schoolText = (TextView) bindings[6];
        this.schoolText.setTag(null);
        this.gameWinText = (TextView) bindings[7];
        this.gameWinText.setTag(null);
        this.expText = (TextView) bindings[8];
        this.expText.setTag(null);
        this.charmText = (TextView) bindings[9];
        this.charmText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh bit, and the single mask 0x3 in executeBindings includes
                // it, so the next pass writes all views.
                mDirtyFlags = 0x2L;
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
        // Only id 15 is accepted, which is the same id setInfo reports through
        // notifyPropertyChanged. A value that is not a UserInfoCard throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setInfo((UserInfoCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable UserInfoCard Info) {
        // A null card is accepted, and the next pass then shows null texts and "0" for every
        // number.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock keeps a setInfo call made during binding
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoCard info = mInfo;
        String infoUserInfoIcon_big = null;
        String infoUserInfoNick = null;
        String expStr = null;
        String infoUserInfoConstellation = null;
        String infoUserInfoSchool = null;
        String charmStr = null;
        String gameWinStr = null;
        String shutiaoIdStr = null;
        UserInfoCard.UserInfoBean infoUserInfo = null;
        // These numeric defaults are what gets shown when info or user_info is null: each one
        // becomes the string "0".
        int infoUserInfoGame_win = 0;
        int infoUserInfoCharm = 0;
        long infoUserInfoUser_id = 0L;
        int infoUserInfoExp = 0;
        int infoUserInfoAge = 0;
        String ageStr = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The two null checks guard the chained reads, because a null info leaves
                // infoUserInfo null, which skips every getter below.
                if (info != null) {
                    // read info.user_info
                    infoUserInfo = info.getUser_info();
                }

                if (infoUserInfo != null) {
                    // read info.user_info.game_win
                    infoUserInfoGame_win = infoUserInfo.getGame_win();
                    // read info.user_info.constellation
                    infoUserInfoConstellation = infoUserInfo.getConstellation();
                    // read info.user_info.school
                    infoUserInfoSchool = infoUserInfo.getSchool();
                    // read info.user_info.charm
                    infoUserInfoCharm = infoUserInfo.getCharm();
                    // read info.user_info.user_id
                    infoUserInfoUser_id = infoUserInfo.getUser_id();
                    // read info.user_info.exp
                    infoUserInfoExp = infoUserInfo.getExp();
                    // read info.user_info.icon_big
                    infoUserInfoIcon_big = infoUserInfo.getIcon_big();
                    // read info.user_info.nick
                    infoUserInfoNick = infoUserInfo.getNick();
                    // read info.user_info.age
                    infoUserInfoAge = infoUserInfo.getAge();
                }

                // Numbers become text here; for example, an age of 23 gives "23", and a missing
                // user_info gives "0".
                gameWinStr = String.valueOf(infoUserInfoGame_win);
                charmStr = String.valueOf(infoUserInfoCharm);
                // The user id, which is 0 when user_info is missing, is formatted by
                // StringUtil.getShutiaoIDStr rather than String.valueOf.
                shutiaoIdStr = StringUtil.getShutiaoIDStr(infoUserInfoUser_id);
                expStr = String.valueOf(infoUserInfoExp);
                ageStr = String.valueOf(infoUserInfoAge);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar URL, which may be null, goes through the app's
            // DataBindAdapter.setImageUrl into the SimpleDraweeView, and the other eight calls are
            // plain text updates.
            DataBindAdapter.setImageUrl(this.headImage, infoUserInfoIcon_big);
            TextViewBindingAdapter.setText(this.nickText, infoUserInfoNick);
            TextViewBindingAdapter.setText(this.shutiaoIdText, shutiaoIdStr);
            TextViewBindingAdapter.setText(this.ageText, ageStr);
            TextViewBindingAdapter.setText(this.constellationText, infoUserInfoConstellation);
            TextViewBindingAdapter.setText(this.schoolText, infoUserInfoSchool);
            TextViewBindingAdapter.setText(this.gameWinText, gameWinStr);
            TextViewBindingAdapter.setText(this.expText, expStr);
            TextViewBindingAdapter.setText(this.charmText, charmStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): all bindings (invalidateAll)
    flag mapping end*/
}
