/*
 * Shows a user's name and an "ID:" label in the settings layout. setUser registers the User in
 * observable slot 0, stores it and sets dirty bit 0x1. Changes the User reports later come through
 * onFieldChange and onChangeUser, which set 0x1 for a whole-object change or 0x2 for the name
 * alone. executeBindings then clears the flags and rewrites only the texts those bits affect,
 * while the 0x4 bit from invalidateAll forces both.
 */
package com.symevik.shutiao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.symevik.shutiao.R;
import com.symevik.shutiao.model.User;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views used without expressions to slots 3–12; slots 0–2 are the root and
        // the two text views the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userinfo_layout, 3);
        sViewsWithIds.put(R.id.head_image, 4);
        sViewsWithIds.put(R.id.blacklist_layout, 5);
        sViewsWithIds.put(R.id.tickling_layout, 6);
        sViewsWithIds.put(R.id.appraise_layout, 7);
        sViewsWithIds.put(R.id.about_us_layout, 8);
        sViewsWithIds.put(R.id.clear_cache_layout, 9);
        sViewsWithIds.put(R.id.check_update_layout, 10);
        sViewsWithIds.put(R.id.protocol_layout, 11);
        sViewsWithIds.put(R.id.logout_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, indexes 0–12, for the private constructor to read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the single slot that setUser registers the User in.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass runs even before setUser; with no user, the name passed is null and the
        // ID text is "ID:0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, placed above the two tracked bits. It replaces
                // pending bits because it already triggers both texts.
                mDirtyFlags = 0x4L;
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
        // 14 is the only variable id accepted; anything else returns false. A value that is not a
        // User throws ClassCastException.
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
        // Registers the new User in slot 0 before storing it, so the changes it reports arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use. Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User User, int fieldId) {
        // fieldId 0 marks the whole User dirty (0x1), so both texts refresh. fieldId 12 sets only
        // 0x2, which refreshes the name but not the ID. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits set during this pass start a new
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringIDModelJavaLangLongGetUserId = null;
        com.symevik.shutiao.model.User user = mUser;
        java.lang.String userName = null;
        long userUserId = 0;

        // 0x7 matches the user, user.name or invalidate bit, and any of these can change the name.
        if ((dirtyFlags & 0x7L) != 0) {

                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }

            // 0x5 leaves out the name bit, so a name-only change skips rebuilding the ID text.
            if ((dirtyFlags & 0x5L) != 0) {
                if (user != null) {
                    // read user.userId
                    userUserId = user.getUser_id();
                }

                // read ("ID:") + (user.userId)
                javaLangStringIDModelJavaLangLongGetUserId = ("ID:") + (userUserId);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userName);
        }
        // The ID text is "ID:" followed by user_id; for example, user_id 42 gives "ID:42" and a
        // null user gives "ID:0".
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringIDModelJavaLangLongGetUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.name
    flag mapping end*/
}
