/*
 * Holds two button handles and four bindable values (title, content, OK label and cancel label)
 * for the dialog_tips_layout layout; a subclass provides the setters that push these values into
 * views. The getters return the stored fields. The static inflate and bind overloads create or
 * attach the binding through DataBindingUtil, and they use the default DataBindingComponent when
 * none is given.
 */
package com.symevik.shutiao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public abstract class DialogTipsLayoutBinding extends android.databinding.ViewDataBinding  {

    @Bindable
    protected String mCancelText;
    /**
     * Typed as CharSequence, unlike the three String values, so text carrying spans can be passed
     * to the content without first being turned into a String.
     */
    @Bindable
    protected CharSequence mContent;
    @Bindable
    protected String mOkText;
    @Bindable
    protected String mTitle;
    @NonNull
    public final Button cancelBtn;
    @NonNull
    public final Button confirmBtn;
    /**
     * Only the two buttons are exposed as fields; any views showing the four text values are
     * handled inside the subclass.
     */
    protected DialogTipsLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button cancelBtn, Button confirmBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
    }
    /**
     * Each implementation stores its value in the matching protected field and schedules a rebind;
     * null is accepted for all four.
     */
    public abstract void setCancelText(@Nullable String cancelText);
    public abstract void setContent(@Nullable CharSequence content);
    public abstract void setOkText(@Nullable String okText);
    public abstract void setTitle(@Nullable String title);
    /**
     * Each getter returns the last value stored by its setter, or null if the setter has not been
     * called.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @Nullable
    public CharSequence getContent() {
        return mContent;
    }
    @Nullable
    public String getCancelText() {
        return mCancelText;
    }
    @Nullable
    public String getOkText() {
        return mOkText;
    }
    /**
     * Inflates dialog_tips_layout under root; the result is added to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogTipsLayoutBinding)android.databinding.DataBindingUtil.<DialogTipsLayoutBinding>inflate(inflater, com.symevik.shutiao.R.layout.dialog_tips_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root view to a
     * window or container itself.
     */
    @NonNull
    public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogTipsLayoutBinding)android.databinding.DataBindingUtil.<DialogTipsLayoutBinding>inflate(inflater, com.symevik.shutiao.R.layout.dialog_tips_layout, null, false, bindingComponent);
    }
    public static DialogTipsLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from dialog_tips_layout, using the given component or, through
     * the one-argument overload, the default one.
     */
    public static DialogTipsLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogTipsLayoutBinding)bind(bindingComponent, view, com.symevik.shutiao.R.layout.dialog_tips_layout);
    }
}
