/*
 * Declares the typed view handles and the single bindable value, an EndGameCallback, for the
 * dialog_team_result layout; the subclass does the actual view updates through the abstract
 * setResult. The static inflate overloads inflate that layout through DataBindingUtil, and the
 * bind overloads wrap a view that has already been inflated. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component. Each view field is final and set
 * once in the constructor, so callers can use the buttons, avatars and texts directly.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.model.EndGameCallback;

public abstract class DialogTeamResultBinding extends android.databinding.ViewDataBinding  {

    /**
     * Last value given to setResult and returned unchanged by getResult; it stays null until a
     * result is set.
     */
    @Bindable
    protected EndGameCallback mResult;
    @NonNull
    public final ImageView add1;
    @NonNull
    public final ImageView add2;
    @NonNull
    public final ImageView add3;
    @NonNull
    public final ImageView add4;
    @NonNull
    public final ImageView add5;
    @NonNull
    public final ImageView add6;
    @NonNull
    public final Button againBtn;
    @NonNull
    public final LinearLayout backHall;
    @NonNull
    public final SimpleDraweeView blueHead1;
    @NonNull
    public final SimpleDraweeView blueHead2;
    @NonNull
    public final SimpleDraweeView blueHead3;
    @NonNull
    public final ImageView crown1;
    @NonNull
    public final ImageView crown2;
    @NonNull
    public final ImageView crown3;
    @NonNull
    public final ImageView crown4;
    @NonNull
    public final ImageView crown5;
    @NonNull
    public final ImageView crown6;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final SimpleDraweeView redHead1;
    @NonNull
    public final SimpleDraweeView redHead2;
    @NonNull
    public final SimpleDraweeView redHead3;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final Button reviewBtn;
    @NonNull
    public final LinearLayout shareBi;
    @NonNull
    public final TextView tvViewerCountdown;
    @NonNull
    public final ImageView victoryBlue;
    @NonNull
    public final ImageView victoryRed;
    /**
     * Stores each view that the subclass has already located; _localFieldCount is forwarded to the
     * base class, which sizes its table of watched observable fields from it.
     */
    protected DialogTeamResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView add1, ImageView add2, ImageView add3, ImageView add4, ImageView add5, ImageView add6,
        Button againBtn, LinearLayout backHall, SimpleDraweeView blueHead1, SimpleDraweeView blueHead2,
        SimpleDraweeView blueHead3, ImageView crown1, ImageView crown2, ImageView crown3, ImageView crown4,
        ImageView crown5, ImageView crown6, FrameLayout flRoot, SimpleDraweeView redHead1,
        SimpleDraweeView redHead2, SimpleDraweeView redHead3, TextView resultText, Button reviewBtn,
        LinearLayout shareBi, TextView tvViewerCountdown, ImageView victoryBlue, ImageView victoryRed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add1 = add1;
        this.add2 = add2;
        this.add3 = add3;
        this.add4 = add4;
        this.add5 = add5;
        this.add6 = add6;
        this.againBtn = againBtn;
        this.backHall = backHall;
        this.blueHead1 = blueHead1;
        this.blueHead2 = blueHead2;
        this.blueHead3 = blueHead3;
        this.crown1 = crown1;
        this.crown2 = crown2;
        this.crown3 = crown3;
        this.crown4 = crown4;
        this.crown5 = crown5;
        this.crown6 = crown6;
        this.flRoot = flRoot;
        this.redHead1 = redHead1;
        this.redHead2 = redHead2;
        this.redHead3 = redHead3;
        this.resultText = resultText;
        this.reviewBtn = reviewBtn;
        this.shareBi = shareBi;
        this.tvViewerCountdown = tvViewerCountdown;
        this.victoryBlue = victoryBlue;
        this.victoryRed = victoryRed;
    }
    /**
     * Implementations store the value in mResult and schedule a rebind; null is accepted.
     */
    public abstract void setResult(@Nullable EndGameCallback result);
    /**
     * Returns the stored field without recomputing anything, so it reflects the last setResult
     * call even when no binding pass has run yet.
     */
    @Nullable
    public EndGameCallback getResult() {
        return mResult;
    }
    /**
     * Inflates dialog_team_result with root as the parent; the new hierarchy is added to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static DialogTeamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTeamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogTeamResultBinding)android.databinding.DataBindingUtil.<DialogTeamResultBinding>inflate(inflater, com.symevik.shutiao.R.layout.dialog_team_result, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attaching, so the root's layout_* params are not resolved
     * against any container.
     */
    @NonNull
    public static DialogTeamResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTeamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogTeamResultBinding)android.databinding.DataBindingUtil.<DialogTeamResultBinding>inflate(inflater, com.symevik.shutiao.R.layout.dialog_team_result, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view; the dialog_team_result layout id tells the binder which
     * binding class to build for it.
     */
    public static DialogTeamResultBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogTeamResultBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogTeamResultBinding)bind(bindingComponent, view, com.symevik.shutiao.R.layout.dialog_team_result);
    }
}
