/*
 * Declares the binding for the detailed user info dialog layout, exposing a RecyclerView, the
 * close, more and confirm controls, the avatar, a Button typed sexBg, and the UserInfoCard to be
 * shown. The inflate overloads create R.layout.dialog_userinfo_detail through DataBindingUtil, and
 * the bind overloads wrap an existing view of that layout. Calls without a DataBindingComponent
 * use DataBindingUtil's default one.
 */
package com.symevik.shutiao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.UserInfoCard;

public abstract class DialogUserinfoDetailBinding extends ViewDataBinding {

    /**
     * Written through the subclass's setInfo; getInfo returns it, or null until then.
     */
    @Bindable
    protected UserInfoCard mInfo;

    @NonNull
    public final RecyclerView achievementRcv;

    @NonNull
    public final ImageView closeDialog;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final SimpleDraweeView headImage;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final Button sexBg;

    /**
     * The subclass passes in the views it located in the inflated layout, and this constructor
     * only stores them in the public final fields.
     */
    protected DialogUserinfoDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RecyclerView achievementRcv, ImageView closeDialog, Button confirmBtn,
        SimpleDraweeView headImage, ImageView moreBtn, Button sexBg) {
        super(bindingComponent, root, localFieldCount);
        this.achievementRcv = achievementRcv;
        this.closeDialog = closeDialog;
        this.confirmBtn = confirmBtn;
        this.headImage = headImage;
        this.moreBtn = moreBtn;
        this.sexBg = sexBg;
    }

    /**
     * This is abstract so that the concrete binding decides how the card reaches the views.
     */
    public abstract void setInfo(@Nullable UserInfoCard info);

    @Nullable
    public UserInfoCard getInfo() {
        return mInfo;
    }
    @NonNull
    public static DialogUserinfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserinfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUserinfoDetailBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_userinfo_detail, null, false, bindingComponent);
    }
    @NonNull
    public static DialogUserinfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null root with attachToRoot false gives a detached root view, while a non-null root with
     * attachToRoot true adds the inflated layout to that root.
     */
    @NonNull
    public static DialogUserinfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUserinfoDetailBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_userinfo_detail, root, attachToRoot, bindingComponent);
    }
    public static DialogUserinfoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view came from R.layout.dialog_userinfo_detail, since the binding class is
     * resolved from that layout id.
     */
    public static DialogUserinfoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUserinfoDetailBinding)bind(bindingComponent, view, R.layout.dialog_userinfo_detail);
    }
}
