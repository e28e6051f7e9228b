/*
 * Declares the typed handle for the personal-page layout. The view fields are final and are set
 * once in the constructor from views the subclass has already located, and the info card is held
 * in mInfo for getInfo. The inflate overloads inflate R.layout.fragment_personal through
 * DataBindingUtil, and the bind overloads attach to a view already inflated from that layout; the
 * overloads without a DataBindingComponent use DataBindingUtil's default one. Storing a card and
 * refreshing the views is left to setInfo in the subclass.
 */
package com.symevik.shutiao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.UserInfoCard;

public abstract class FragmentPersonalBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView achievementRcv;
    @NonNull
    public final Button editInfo;
    @NonNull
    public final SimpleDraweeView headImage;
    @NonNull
    public final ImageView settings;
    @NonNull
    public final Button sexBg;
    /**
     * Holds the card last passed to setInfo; it is protected so the subclass can write it there
     * and read it when it binds.
     */
    @Nullable
    @Bindable
    protected UserInfoCard mInfo;
    @NonNull
    public final FrameLayout userinfoLayout;

    /**
     * localFieldCount is the number of observable slots the subclass will track. Each view
     * argument must already have been found in the inflated tree, because the fields are final and
     * are assigned only here.
     */
    protected FragmentPersonalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView achievementRcv
        , Button editInfo
        , SimpleDraweeView headImage
        , ImageView settings
        , Button sexBg
        , FrameLayout userinfoLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.achievementRcv = achievementRcv;
        this.editInfo = editInfo;
        this.headImage = headImage;
        this.settings = settings;
        this.sexBg = sexBg;
        this.userinfoLayout = userinfoLayout;
    }
    /**
     * The subclass stores the card in mInfo, marks it dirty and requests a rebind, so the views
     * change on the next binding pass rather than at once.
     */
    public abstract void setInfo(@Nullable UserInfoCard info);
    @Nullable
    public UserInfoCard getInfo() {
        return mInfo;
    }

    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPersonalBinding>inflate(inflater, R.layout.fragment_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root comes back unattached, and the layout params from the XML
        // are not resolved against any container.
        return android.databinding.DataBindingUtil.<FragmentPersonalBinding>inflate(inflater, R.layout.fragment_personal, null, false, bindingComponent);
    }
    public static FragmentPersonalBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the inherited result type; the view must be the root of a
        // fragment_personal layout.
        return (FragmentPersonalBinding)bind(bindingComponent, view, R.layout.fragment_personal);
    }
}
