/*
 * Holds typed references to the views of the dialog_solo_result layout and the list of player
 * results shown in it, and offers static entry points that either inflate that layout or wrap a
 * view already inflated from it. Each entry point delegates to the data binding library and casts
 * the binding it returns to this type. The subclass implements setList and copies the list into
 * the views. Callers get an instance from inflate or bind, then call setList; getList returns
 * whatever was last stored in mList.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.EndGameCallback;

import java.util.List;

public abstract class DialogSoloResultBinding extends ViewDataBinding {
    /**
     * addFriend1 to addFriend6 form one set of six image views; executeBindings never writes to
     * them, so any behaviour they have is set up by callers.
     */
    @NonNull
    public final ImageView addFriend1;

    @NonNull
    public final ImageView addFriend2;

    @NonNull
    public final ImageView addFriend3;

    @NonNull
    public final ImageView addFriend4;

    @NonNull
    public final ImageView addFriend5;

    @NonNull
    public final ImageView addFriend6;

    @NonNull
    public final Button againBtn;

    @NonNull
    public final LinearLayout backHall;

    @NonNull
    public final FrameLayout flRoot;

    /**
     * head0 to head5 count from zero while the mine and addFriend views count from one;
     * executeBindings loads list entry N into headN.
     */
    @NonNull
    public final SimpleDraweeView head0;

    @NonNull
    public final SimpleDraweeView head1;

    @NonNull
    public final SimpleDraweeView head2;

    @NonNull
    public final SimpleDraweeView head3;

    @NonNull
    public final SimpleDraweeView head4;

    @NonNull
    public final SimpleDraweeView head5;

    /**
     * mine1 to mine6 are located by id only and, like the addFriend views, get no bound data.
     */
    @NonNull
    public final ImageView mine1;

    @NonNull
    public final ImageView mine2;

    @NonNull
    public final ImageView mine3;

    @NonNull
    public final ImageView mine4;

    @NonNull
    public final ImageView mine5;

    @NonNull
    public final ImageView mine6;

    @NonNull
    public final Button reviewBtn;

    @NonNull
    public final LinearLayout shareBi;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewerCountdown;

    @Bindable
    protected List<EndGameCallback.UserInfo> mList;

    /**
     * Receives each view already located in the inflated hierarchy and stores it; _localFieldCount
     * is passed to ViewDataBinding unchanged.
     */
    protected DialogSoloResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView addFriend1, ImageView addFriend2, ImageView addFriend3, ImageView addFriend4,
        ImageView addFriend5, ImageView addFriend6, Button againBtn, LinearLayout backHall, FrameLayout flRoot,
        SimpleDraweeView head0, SimpleDraweeView head1, SimpleDraweeView head2, SimpleDraweeView head3,
        SimpleDraweeView head4, SimpleDraweeView head5, ImageView mine1, ImageView mine2, ImageView mine3,
        ImageView mine4, ImageView mine5, ImageView mine6, Button reviewBtn, LinearLayout shareBi, TextView tvTitle,
        TextView tvViewerCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFriend1 = addFriend1;
        this.addFriend2 = addFriend2;
        this.addFriend3 = addFriend3;
        this.addFriend4 = addFriend4;
        this.addFriend5 = addFriend5;
        this.addFriend6 = addFriend6;
        this.againBtn = againBtn;
        this.backHall = backHall;
        this.flRoot = flRoot;
        this.head0 = head0;
        this.head1 = head1;
        this.head2 = head2;
        this.head3 = head3;
        this.head4 = head4;
        this.head5 = head5;
        this.mine1 = mine1;
        this.mine2 = mine2;
        this.mine3 = mine3;
        this.mine4 = mine4;
        this.mine5 = mine5;
        this.mine6 = mine6;
        this.reviewBtn = reviewBtn;
        this.shareBi = shareBi;
        this.tvTitle = tvTitle;
        this.tvViewerCountdown = tvViewerCountdown;
    }

    /**
     * The subclass stores the list, marks it dirty and requests a rebind; null is accepted and
     * leaves every slot at its defaults.
     */
    public abstract void setList(@Nullable List<EndGameCallback.UserInfo> list);

    @Nullable
    public List<EndGameCallback.UserInfo> getList() {
        return mList;
    }

    /**
     * Delegates with the default binding component, so any adapters that component supplies are
     * used.
     */
    @NonNull
    public static DialogSoloResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only provides layout parameters and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static DialogSoloResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSoloResultBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_solo_result, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root is detached and gets no layout parameters from
     * a container.
     */
    @NonNull
    public static DialogSoloResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSoloResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSoloResultBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_solo_result, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view using the default binding component.
     */
    public static DialogSoloResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view already inflated from dialog_solo_result instead of inflating a new one.
     */
    public static DialogSoloResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSoloResultBinding)bind(bindingComponent, view, R.layout.dialog_solo_result);
    }
}
