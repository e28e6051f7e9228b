/*
 * Binds AboutUsFragment's views and click handlers for ButterKnife. The constructor looks up each
 * required view in the inflated layout, stores it in the fragment's fields and routes back and
 * protocol clicks to the fragment's handler methods. unbind reverses this and works only once; the
 * fragment calls it from onDestroyView.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class AboutUsFragment_ViewBinding<T extends AboutUsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach this view's listener after the fragment's field is cleared.
   */
  private View view2131296362;

  private View view2131297176;

  @UiThread
  public AboutUsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, with a message naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onMBackBtnClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
    view2131296362 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBackBtnClicked();
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'mVersionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.protocol_layout, "field 'mProtocolLayout' and method 'onMProtocolLayoutClicked'");
    target.mProtocolLayout = Utils.castView(view, R.id.protocol_layout, "field 'mProtocolLayout'", FrameLayout.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMProtocolLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mTitleText = null;
    target.mVersionText = null;
    target.mProtocolLayout = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listener classes.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
