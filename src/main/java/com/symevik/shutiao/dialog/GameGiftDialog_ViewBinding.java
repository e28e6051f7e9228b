/*
 * Looks up every view a GameGiftDialog needs inside an inflated root view, stores each one in the
 * dialog's fields, and wires clicks: the six bg frames call onUserClicked and the three gift
 * layouts call onGiftClicked, each passing the clicked view. The constructor does all binding at
 * once and must run on the UI thread after the root has been inflated. unbind undoes it by nulling
 * the dialog's fields, detaching the nine click listeners and dropping the target. The private
 * view fields exist only so unbind can reach the clickable views after construction.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

/**
 * Generic over T so a subclass of GameGiftDialog can be bound by the same code.
 */
public class GameGiftDialog_ViewBinding<T extends GameGiftDialog> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Kept after binding so unbind can remove its listener; bg2View through gift3View do the same
   * for the other eight clickable views.
   */
  private View bg1View;

  private View bg2View;

  private View bg3View;

  private View bg4View;

  private View bg5View;

  private View bg6View;

  private View gift1View;

  private View gift2View;

  private View gift3View;

  @UiThread
  public GameGiftDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so one instance is cast into the dialog's field, remembered
    // for unbind and given a listener.
    View view;
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    target.mRed1 = Utils.findRequiredViewAsType(source, R.id.red1, "field 'mRed1'", SimpleDraweeView.class);
    target.mS1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 'mS1'", Button.class);
    target.mR1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'mR1'", FrameLayout.class);
    target.mRed2 = Utils.findRequiredViewAsType(source, R.id.red2, "field 'mRed2'", SimpleDraweeView.class);
    target.mS2 = Utils.findRequiredViewAsType(source, R.id.s2, "field 'mS2'", Button.class);
    target.mR2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'mR2'", FrameLayout.class);
    target.mRed3 = Utils.findRequiredViewAsType(source, R.id.red3, "field 'mRed3'", SimpleDraweeView.class);
    target.mS3 = Utils.findRequiredViewAsType(source, R.id.s3, "field 'mS3'", Button.class);
    target.mR3 = Utils.findRequiredViewAsType(source, R.id.r3, "field 'mR3'", FrameLayout.class);
    target.mBlue1 = Utils.findRequiredViewAsType(source, R.id.blue1, "field 'mBlue1'", SimpleDraweeView.class);
    target.mS4 = Utils.findRequiredViewAsType(source, R.id.s4, "field 'mS4'", Button.class);
    target.mB1 = Utils.findRequiredViewAsType(source, R.id.b1, "field 'mB1'", FrameLayout.class);
    target.mBlue2 = Utils.findRequiredViewAsType(source, R.id.blue2, "field 'mBlue2'", SimpleDraweeView.class);
    target.mS5 = Utils.findRequiredViewAsType(source, R.id.s5, "field 'mS5'", Button.class);
    target.mB2 = Utils.findRequiredViewAsType(source, R.id.b2, "field 'mB2'", FrameLayout.class);
    target.mBlue3 = Utils.findRequiredViewAsType(source, R.id.blue3, "field 'mBlue3'", SimpleDraweeView.class);
    target.mS6 = Utils.findRequiredViewAsType(source, R.id.s6, "field 'mS6'", Button.class);
    target.mB3 = Utils.findRequiredViewAsType(source, R.id.b3, "field 'mB3'", FrameLayout.class);
    target.mMyStNum = Utils.findRequiredViewAsType(source, R.id.my_st_num, "field 'mMyStNum'", TextView.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'mSendBtn'", Button.class);
    // Clickable views are found untyped and cast separately because one view serves both the mBg1
    // field and the onUserClicked binding, and the error text names both.
    view = Utils.findRequiredView(source, R.id.bg1, "field 'mBg1' and method 'onUserClicked'");
    target.mBg1 = Utils.castView(view, R.id.bg1, "field 'mBg1'", FrameLayout.class);
    bg1View = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous click, so a fast double tap calls onUserClicked once. The
    // clicked view is passed on so the dialog can tell the six frames apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg2, "field 'mBg2' and method 'onUserClicked'");
    target.mBg2 = Utils.castView(view, R.id.bg2, "field 'mBg2'", FrameLayout.class);
    bg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg3, "field 'mBg3' and method 'onUserClicked'");
    target.mBg3 = Utils.castView(view, R.id.bg3, "field 'mBg3'", FrameLayout.class);
    bg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg4, "field 'mBg4' and method 'onUserClicked'");
    target.mBg4 = Utils.castView(view, R.id.bg4, "field 'mBg4'", FrameLayout.class);
    bg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg5, "field 'mBg5' and method 'onUserClicked'");
    target.mBg5 = Utils.castView(view, R.id.bg5, "field 'mBg5'", FrameLayout.class);
    bg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg6, "field 'mBg6' and method 'onUserClicked'");
    target.mBg6 = Utils.castView(view, R.id.bg6, "field 'mBg6'", FrameLayout.class);
    bg6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked(p0);
      }
    });
    // Gift layouts bind like the bg frames but route to onGiftClicked, passing the layout so the
    // three gifts can be told apart.
    view = Utils.findRequiredView(source, R.id.gift1_layout, "field 'mGift1' and method 'onGiftClicked'");
    target.mGift1 = Utils.castView(view, R.id.gift1_layout, "field 'mGift1'", FrameLayout.class);
    gift1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift2_layout, "field 'mGift2' and method 'onGiftClicked'");
    target.mGift2 = Utils.castView(view, R.id.gift2_layout, "field 'mGift2'", FrameLayout.class);
    gift2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift3_layout, "field 'mGift3' and method 'onGiftClicked'");
    target.mGift3 = Utils.castView(view, R.id.gift3_layout, "field 'mGift3'", FrameLayout.class);
    gift3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftClicked(p0);
      }
    });
    // Icon, name, price and charm views of the three gift slots get no listener, so unbind only
    // nulls them.
    target.mGift1Icon = Utils.findRequiredViewAsType(source, R.id.gift1_icon, "field 'mGift1Icon'", SimpleDraweeView.class);
    target.mGift1Name = Utils.findRequiredViewAsType(source, R.id.gift1_name, "field 'mGift1Name'", TextView.class);
    target.mGift1Price = Utils.findRequiredViewAsType(source, R.id.gift1_price, "field 'mGift1Price'", TextView.class);
    target.mGift1Charm = Utils.findRequiredViewAsType(source, R.id.gift1_charm, "field 'mGift1Charm'", TextView.class);
    target.mGift2Icon = Utils.findRequiredViewAsType(source, R.id.gift2_icon, "field 'mGift2Icon'", SimpleDraweeView.class);
    target.mGift2Name = Utils.findRequiredViewAsType(source, R.id.gift2_name, "field 'mGift2Name'", TextView.class);
    target.mGift2Price = Utils.findRequiredViewAsType(source, R.id.gift2_price, "field 'mGift2Price'", TextView.class);
    target.mGift2Charm = Utils.findRequiredViewAsType(source, R.id.gift2_charm, "field 'mGift2Charm'", TextView.class);
    target.mGift3Icon = Utils.findRequiredViewAsType(source, R.id.gift3_icon, "field 'mGift3Icon'", SimpleDraweeView.class);
    target.mGift3Name = Utils.findRequiredViewAsType(source, R.id.gift3_name, "field 'mGift3Name'", TextView.class);
    target.mGift3Price = Utils.findRequiredViewAsType(source, R.id.gift3_price, "field 'mGift3Price'", TextView.class);
    target.mGift3Charm = Utils.findRequiredViewAsType(source, R.id.gift3_charm, "field 'mGift3Charm'", TextView.class);
  }

  /**
   * A second call finds target null and throws. Overrides must call super, as CallSuper marks, or
   * these bindings stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the dialog's references to the view tree, so a retained dialog
    // does not keep the destroyed views alive.
    target.mCloseBtn = null;
    target.mRed1 = null;
    target.mS1 = null;
    target.mR1 = null;
    target.mRed2 = null;
    target.mS2 = null;
    target.mR2 = null;
    target.mRed3 = null;
    target.mS3 = null;
    target.mR3 = null;
    target.mBlue1 = null;
    target.mS4 = null;
    target.mB1 = null;
    target.mBlue2 = null;
    target.mS5 = null;
    target.mB2 = null;
    target.mBlue3 = null;
    target.mS6 = null;
    target.mB3 = null;
    target.mMyStNum = null;
    target.mSendBtn = null;
    target.mBg1 = null;
    target.mBg2 = null;
    target.mBg3 = null;
    target.mBg4 = null;
    target.mBg5 = null;
    target.mBg6 = null;
    target.mGift1 = null;
    target.mGift2 = null;
    target.mGift3 = null;
    target.mGift1Icon = null;
    target.mGift1Name = null;
    target.mGift1Price = null;
    target.mGift1Charm = null;
    target.mGift2Icon = null;
    target.mGift2Name = null;
    target.mGift2Price = null;
    target.mGift2Charm = null;
    target.mGift3Icon = null;
    target.mGift3Name = null;
    target.mGift3Price = null;
    target.mGift3Charm = null;

    // Each anonymous listener holds the target, so it is removed before the stored view is
    // dropped; otherwise the view would keep the dialog reachable.
    bg1View.setOnClickListener(null);
    bg1View = null;
    bg2View.setOnClickListener(null);
    bg2View = null;
    bg3View.setOnClickListener(null);
    bg3View = null;
    bg4View.setOnClickListener(null);
    bg4View = null;
    bg5View.setOnClickListener(null);
    bg5View = null;
    bg6View.setOnClickListener(null);
    bg6View = null;
    gift1View.setOnClickListener(null);
    gift1View = null;
    gift2View.setOnClickListener(null);
    gift2View = null;
    gift3View.setOnClickListener(null);
    gift3View = null;

    // Cleared last, so a repeated unbind trips the check at the top.
    this.target = null;
  }
}
