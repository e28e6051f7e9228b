/*
 * Connects ShareDialog's five view fields to the inflated layout and sends clicks on those views,
 * plus the bg view, to onViewClicked. The constructor resolves each id, fails if one is absent,
 * casts the view to its field type and keeps all six views so unbind can remove their listeners.
 * unbind then nulls the fields, the kept views and the target, and a second call throws.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  /**
   * Nulled at the end of unbind; the null check there depends on it.
   */
  protected T target;

  /**
   * The six private view fields hold the clickable views only so unbind can clear their listeners;
   * each is set once in the constructor.
   */
  private View view2131297343;

  private View view2131297196;

  private View view2131297065;

  private View view2131297192;

  private View view2131297678;

  private View view2131296369;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // share_bg is both a field and a click source, so findRequiredView is followed by castView to
    // SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.share_bg, "field 'mShareBg' and method 'onViewClicked'");
    target.mShareBg = Utils.castView(view, R.id.share_bg, "field 'mShareBg'", SimpleDraweeView.class);
    view2131297343 = view;
    // Debounced, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The wechat row is kept in view2131297678 for unbind.
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", LinearLayout.class);
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The moments, qq and qzone rows follow the same steps, stored in view2131297065,
    // view2131297192 and view2131297196.
    view = Utils.findRequiredView(source, R.id.moments, "field 'mMoments' and method 'onViewClicked'");
    target.mMoments = Utils.castView(view, R.id.moments, "field 'mMoments'", LinearLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onViewClicked'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", LinearLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qzone, "field 'mQzone' and method 'onViewClicked'");
    target.mQzone = Utils.castView(view, R.id.qzone, "field 'mQzone'", LinearLayout.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // bg has no field in ShareDialog, only a click binding, so it is looked up without a cast and
    // kept in view2131296369.
    view = Utils.findRequiredView(source, R.id.bg, "method 'onViewClicked'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets ShareDialog stop referencing its views once they are destroyed.
    target.mShareBg = null;
    target.mWechat = null;
    target.mMoments = null;
    target.mQq = null;
    target.mQzone = null;

    // Each kept view loses its listener, which held the last reference to target from that view.
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
