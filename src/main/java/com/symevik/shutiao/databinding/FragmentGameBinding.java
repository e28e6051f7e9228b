/*
 * Declares the view handles and the User variable for the fragment_game layout, plus static
 * factories that inflate or bind that layout through DataBindingUtil. A subclass constructor hands
 * in views it has already located, and they are stored in public final fields that callers reach
 * directly. setUser is left to the subclass, which decides how the user is observed and how its
 * values reach the views. Every factory overload without a component argument uses
 * DataBindingUtil's default component.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.User;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class FragmentGameBinding extends ViewDataBinding {

    /**
     * Holds the current user; the subclass's setUser writes it, getUser returns it, and it is null
     * until one is set.
     */
    @Bindable
    protected User mUser;
    @NonNull
    public final FrameLayout blackBoard;
    @NonNull
    public final FrameLayout blackBoardLayout;
    @NonNull
    public final ImageView charmIcon;
    @NonNull
    public final TextView charmNum;
    @NonNull
    public final ImageView createRoom;
    @NonNull
    public final DanmakuView danmakuView;
    @NonNull
    public final SimpleDraweeView headImage;
    /**
     * There are ten SVGA players, p1 to p10, listed in name order so that p10 follows p1; the
     * constructor parameters follow the same order.
     */
    @NonNull
    public final SVGAImageView p1;
    @NonNull
    public final SVGAImageView p10;
    @NonNull
    public final SVGAImageView p2;
    @NonNull
    public final SVGAImageView p3;
    @NonNull
    public final SVGAImageView p4;
    @NonNull
    public final SVGAImageView p5;
    @NonNull
    public final SVGAImageView p6;
    @NonNull
    public final SVGAImageView p7;
    @NonNull
    public final SVGAImageView p8;
    @NonNull
    public final SVGAImageView p9;
    @NonNull
    public final LinearLayout personLayout;
    @NonNull
    public final ImageView redPoint;
    @NonNull
    public final ImageView searchRoom;
    @NonNull
    public final ImageView soloPlay;
    @NonNull
    public final ImageView stIcon;
    @NonNull
    public final TextView stNum;
    @NonNull
    public final ImageView tabHonor;
    @NonNull
    public final ImageView tabRank;
    @NonNull
    public final ImageView tabTask;
    @NonNull
    public final ImageView teamPlay;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final LinearLayout userinfoLayout;

    /**
     * Stores the views in parameter order, and localFieldCount goes to ViewDataBinding to size its
     * table of observed objects. A subclass must pass the views in exactly this order: many of
     * them share a type, so a swapped argument still compiles and silently binds the wrong view.
     */
    protected FragmentGameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout blackBoard
        , FrameLayout blackBoardLayout
        , ImageView charmIcon
        , TextView charmNum
        , ImageView createRoom
        , DanmakuView danmakuView
        , SimpleDraweeView headImage
        , SVGAImageView p1
        , SVGAImageView p10
        , SVGAImageView p2
        , SVGAImageView p3
        , SVGAImageView p4
        , SVGAImageView p5
        , SVGAImageView p6
        , SVGAImageView p7
        , SVGAImageView p8
        , SVGAImageView p9
        , LinearLayout personLayout
        , ImageView redPoint
        , ImageView searchRoom
        , ImageView soloPlay
        , ImageView stIcon
        , TextView stNum
        , ImageView tabHonor
        , ImageView tabRank
        , ImageView tabTask
        , ImageView teamPlay
        , LinearLayout textLayout
        , LinearLayout userinfoLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.blackBoard = blackBoard;
        this.blackBoardLayout = blackBoardLayout;
        this.charmIcon = charmIcon;
        this.charmNum = charmNum;
        this.createRoom = createRoom;
        this.danmakuView = danmakuView;
        this.headImage = headImage;
        this.p1 = p1;
        this.p10 = p10;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.personLayout = personLayout;
        this.redPoint = redPoint;
        this.searchRoom = searchRoom;
        this.soloPlay = soloPlay;
        this.stIcon = stIcon;
        this.stNum = stNum;
        this.tabHonor = tabHonor;
        this.tabRank = tabRank;
        this.tabTask = tabTask;
        this.teamPlay = teamPlay;
        this.textLayout = textLayout;
        this.userinfoLayout = userinfoLayout;
    }

    /**
     * getUser only returns mUser, so it reflects a value passed here only if the implementation
     * assigns that field.
     */
    public abstract void setUser(@Nullable User User);

    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * Inflates under root with the default component; when attachToRoot is true, the new view tree
     * is added to root.
     */
    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id fixes which layout is inflated, and the DataBindingUtil result is cast to this
     * type.
     */
    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGameBinding)DataBindingUtil.<FragmentGameBinding>inflate(inflater, R.layout.fragment_game, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root view's layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGameBinding)DataBindingUtil.<FragmentGameBinding>inflate(inflater, R.layout.fragment_game, null, false, bindingComponent);
    }
    /**
     * Binds views that already exist; the view passed in must be the root of an inflated
     * fragment_game layout.
     */
    public static FragmentGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the component and the layout id to ViewDataBinding.bind and casts the result.
     */
    public static FragmentGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGameBinding)bind(bindingComponent, view, R.layout.fragment_game);
    }
}
