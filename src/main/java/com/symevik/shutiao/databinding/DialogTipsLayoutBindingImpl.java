/*
 * Binds a tips dialog layout by pushing three text values (body content, confirm label and cancel
 * label) into a body TextView and two buttons. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. An empty or null button label hides
 * that button, and invalidateAll, called from the constructor, sets the bit that makes the next
 * pass refresh every view.
 */
package com.symevik.shutiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogTipsLayoutBindingImpl extends DialogTipsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView contentText;

    public DialogTipsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a 4-slot array, and the private constructor
        // below reads slots 0 to 3 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2 and 3 go to the base class as the cancel and confirm buttons, slot 0 is the root
     * LinearLayout and slot 1 the body text. The constructor clears each view's tag after lookup,
     * and invalidateAll at the end schedules the first full bind.
     */
    private DialogTipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[3]
            );
        this.cancelBtn.setTag(null);
        this.confirmBtn.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone is enough: every mask tested in
                // executeBindings (0x11, 0x12, 0x18) includes it.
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
        // Each id matches the value its setter passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setContent((CharSequence) variable);
        }
        else if (13 == variableId) {
            setOkText((String) variable);
        }
        else if (4 == variableId) {
            setTitle((String) variable);
        }
        else if (11 == variableId) {
            setCancelText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable CharSequence Content) {
        this.mContent = Content;
        // The flag is set under the same lock that executeBindings uses to read and clear
        // mDirtyFlags, so a change made during a bind pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setOkText(@Nullable String OkText) {
        this.mOkText = OkText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // This only stores the value: it sets no flag and requests no rebind, and executeBindings
        // never reads mTitle, so no view changes from this call alone.
        this.mTitle = Title;
    }
    @Override
    public void setCancelText(@Nullable String CancelText) {
        this.mCancelText = CancelText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags together under the lock means setters running while
        // views update set bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence content = mContent;
        String okText = mOkText;
        String cancelText = mCancelText;
        int confirmBtnVisibility = 0;
        int cancelBtnVisibility = 0;
        boolean okTextIsEmpty = false;
        boolean cancelTextIsEmpty = false;

        // 0x12 is okText (0x2) or full refresh (0x10). For example, after only setOkText,
        // dirtyFlags is 0x2, so this block and the confirm-button update run while both 0x18
        // cancel blocks are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            okTextIsEmpty = TextUtils.isEmpty(okText);
            if ((dirtyFlags & 0x12L) != 0) {
                if(okTextIsEmpty) {
                        // The 0x100 and 0x80 bits are written to the local copy only and are not
                        // read again in this method.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // hide the confirm button when it has no text
                confirmBtnVisibility = okTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // TextUtils.isEmpty is true for null as well as an empty string, so a null cancel
            // label also hides the button.
            cancelTextIsEmpty = TextUtils.isEmpty(cancelText);
            if ((dirtyFlags & 0x18L) != 0) {
                if(cancelTextIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // hide the cancel button when it has no text
                cancelBtnVisibility = cancelTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.cancelBtn, cancelText);
            this.cancelBtn.setVisibility(cancelBtnVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.confirmBtn, okText);
            this.confirmBtn.setVisibility(confirmBtnVisibility);
        }
        // Mask 0x11 covers content (0x1) or full refresh, and the body text has no visibility
        // rule.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): okText
        flag 2 (0x4L): title
        flag 3 (0x8L): cancelText
        flag 4 (0x10L): all bindings (invalidateAll)
        flag 5 (0x20L): cancelText is not empty
        flag 6 (0x40L): cancelText is empty
        flag 7 (0x80L): okText is not empty
        flag 8 (0x100L): okText is empty
    flag mapping end*/
}
