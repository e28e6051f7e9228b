/*
 * Declares the typed handle for the settings layout: ten final view fields, set once by the
 * constructor from views the subclass has located, plus a User kept in mUser. The inflate
 * overloads inflate R.layout.fragment_settings through DataBindingUtil, and the bind overloads
 * attach to a view already inflated from that layout. The overloads without a DataBindingComponent
 * use DataBindingUtil's default one. Storing a User and refreshing the views is left to setUser in
 * the subclass, and getUser returns the value last stored.
 */
package com.symevik.shutiao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.User;

public abstract class FragmentSettingsBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout aboutUsLayout;
    @NonNull
    public final FrameLayout appraiseLayout;
    @NonNull
    public final FrameLayout blacklistLayout;
    @NonNull
    public final FrameLayout checkUpdateLayout;
    @NonNull
    public final FrameLayout clearCacheLayout;
    @NonNull
    public final SimpleDraweeView headImage;
    @NonNull
    public final Button logoutBtn;
    @NonNull
    public final FrameLayout protocolLayout;
    @NonNull
    public final FrameLayout ticklingLayout;
    /**
     * Protected so the subclass can store the value in setUser; getUser returns null until then.
     */
    @Nullable
    @Bindable
    protected User mUser;
    @NonNull
    public final FrameLayout userinfoLayout;

    /**
     * The subclass passes 1 for localFieldCount, which gives the single slot where the User is
     * observed.
     */
    protected FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout aboutUsLayout
        , FrameLayout appraiseLayout
        , FrameLayout blacklistLayout
        , FrameLayout checkUpdateLayout
        , FrameLayout clearCacheLayout
        , SimpleDraweeView headImage
        , Button logoutBtn
        , FrameLayout protocolLayout
        , FrameLayout ticklingLayout
        , FrameLayout userinfoLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.aboutUsLayout = aboutUsLayout;
        this.appraiseLayout = appraiseLayout;
        this.blacklistLayout = blacklistLayout;
        this.checkUpdateLayout = checkUpdateLayout;
        this.clearCacheLayout = clearCacheLayout;
        this.headImage = headImage;
        this.logoutBtn = logoutBtn;
        this.protocolLayout = protocolLayout;
        this.ticklingLayout = ticklingLayout;
        this.userinfoLayout = userinfoLayout;
    }
    /**
     * The subclass also registers the User as an observable, so changes the User reports later
     * refresh the views.
     */
    public abstract void setUser(@Nullable User user);
    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root comes back unattached, and the layout params from the XML are
        // not resolved against any container.
        return android.databinding.DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }
    public static FragmentSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a fragment_settings layout; the cast narrows the inherited
        // result type.
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
