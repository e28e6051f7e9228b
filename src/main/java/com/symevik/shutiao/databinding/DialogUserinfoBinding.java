/*
 * Declares the binding contract for the user info dialog layout, holding the six views the layout
 * exposes by id and the UserInfoCard that a subclass renders. The static inflate overloads inflate
 * R.layout.dialog_userinfo through DataBindingUtil and cast the result. The bind overloads wrap a
 * view already built from that layout. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default one.
 */
package com.symevik.shutiao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.UserInfoCard;

public abstract class DialogUserinfoBinding extends ViewDataBinding {

    /**
     * Written through the subclass's setInfo; getInfo returns whatever was last stored here, or
     * null before any store.
     */
    @Bindable
    protected UserInfoCard mInfo;

    @NonNull
    public final ImageView closeDialog;

    @NonNull
    public final Button friendBtn;

    @NonNull
    public final ImageView giftBtn;

    @NonNull
    public final SimpleDraweeView headImage;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final ImageView sexBg;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the views are supplied by the
     * subclass, which finds them in the inflated layout.
     */
    protected DialogUserinfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView closeDialog, Button friendBtn, ImageView giftBtn, SimpleDraweeView headImage,
        ImageView moreBtn, ImageView sexBg) {
        super(bindingComponent, root, localFieldCount);
        this.closeDialog = closeDialog;
        this.friendBtn = friendBtn;
        this.giftBtn = giftBtn;
        this.headImage = headImage;
        this.moreBtn = moreBtn;
        this.sexBg = sexBg;
    }

    public abstract void setInfo(@Nullable UserInfoCard info);

    @Nullable
    public UserInfoCard getInfo() {
        return mInfo;
    }
    @NonNull
    public static DialogUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned binding's root view is not
        // attached to any view group.
        return (DialogUserinfoBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_userinfo, null, false, bindingComponent);
    }
    @NonNull
    public static DialogUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUserinfoBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_userinfo, root, attachToRoot, bindingComponent);
    }
    public static DialogUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogUserinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view having been inflated from R.layout.dialog_userinfo, since the
        // binding class is resolved from that layout id.
        return (DialogUserinfoBinding)bind(bindingComponent, view, R.layout.dialog_userinfo);
    }
}
