/*
 * Binds the settings screen's views to the fragment's fields and routes their clicks to its
 * handler methods, then undoes both on unbind. The constructor finds each view by id in the
 * inflated source, casts it to the field's type and stores it on the target. Nine of those views
 * also get a click listener that calls a target method, and this object keeps its own reference to
 * each of them. unbind() must follow the constructor once: it clears the target fields, detaches
 * the listeners and drops the target, and a second call throws.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  protected T target;

  /**
   * Views that got a click listener are held here so unbind() can still detach the listener after
   * the target's fields are cleared.
   */
  private View backBtnView;

  private View aboutUsLayoutView;

  private View logoutBtnView;

  private View clearCacheLayoutView;

  private View checkUpdateLayoutView;

  private View protocolLayoutView;

  private View blacklistLayoutView;

  private View ticklingLayoutView;

  private View appraiseLayoutView;

  @UiThread
  public SettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the same view is used for the
    // cast, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onMBackBtnClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
    backBtnView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished
    // handling the previous one, so a fast double tap calls the handler once. The anonymous class
    // captures the final target, which is why unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBackBtnClicked();
      }
    });
    // Views with no click handler are found and cast in a single call, and this object keeps no
    // reference to them.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_layout, "field 'mUserinfoLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.about_us_layout, "field 'mAboutUsLayout' and method 'onAboutUsClicked'");
    target.mAboutUsLayout = Utils.castView(view, R.id.about_us_layout, "field 'mAboutUsLayout'", FrameLayout.class);
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClicked();
      }
    });
    // The logout button is routed to onViewClicked rather than to a handler named after the
    // button.
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'mLogoutBtn' and method 'onViewClicked'");
    target.mLogoutBtn = Utils.castView(view, R.id.logout_btn, "field 'mLogoutBtn'", Button.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "field 'mClearCacheLayout' and method 'onMClearCacheLayoutClicked'");
    target.mClearCacheLayout = Utils.castView(view, R.id.clear_cache_layout, "field 'mClearCacheLayout'", FrameLayout.class);
    clearCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMClearCacheLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update_layout, "field 'mCheckUpdateLayout' and method 'onMCheckUpdateLayoutClicked'");
    target.mCheckUpdateLayout = Utils.castView(view, R.id.check_update_layout, "field 'mCheckUpdateLayout'", FrameLayout.class);
    checkUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCheckUpdateLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_layout, "field 'mProtocolLayout' and method 'onMProtocolLayoutClicked'");
    target.mProtocolLayout = Utils.castView(view, R.id.protocol_layout, "field 'mProtocolLayout'", FrameLayout.class);
    protocolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMProtocolLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_layout, "field 'mBlacklistLayout' and method 'onMBlacklistLayoutClicked'");
    target.mBlacklistLayout = Utils.castView(view, R.id.blacklist_layout, "field 'mBlacklistLayout'", FrameLayout.class);
    blacklistLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBlacklistLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tickling_layout, "field 'mTicklingLayout' and method 'onMTicklingLayoutClicked'");
    target.mTicklingLayout = Utils.castView(view, R.id.tickling_layout, "field 'mTicklingLayout'", FrameLayout.class);
    ticklingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTicklingLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.appraise_layout, "field 'mAppraiseLayout' and method 'onMAppraiseLayoutClicked'");
    target.mAppraiseLayout = Utils.castView(view, R.id.appraise_layout, "field 'mAppraiseLayout'", FrameLayout.class);
    appraiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAppraiseLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call set this.target to null, so a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mTitleText = null;
    target.mHeadImage = null;
    target.mUserinfoLayout = null;
    target.mAboutUsLayout = null;
    target.mLogoutBtn = null;
    target.mClearCacheLayout = null;
    target.mCheckUpdateLayout = null;
    target.mProtocolLayout = null;
    target.mBlacklistLayout = null;
    target.mTicklingLayout = null;
    target.mAppraiseLayout = null;

    // Each listener still reaches the target through the captured variable, so it is removed from
    // its view before the saved reference is dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    clearCacheLayoutView.setOnClickListener(null);
    clearCacheLayoutView = null;
    checkUpdateLayoutView.setOnClickListener(null);
    checkUpdateLayoutView = null;
    protocolLayoutView.setOnClickListener(null);
    protocolLayoutView = null;
    blacklistLayoutView.setOnClickListener(null);
    blacklistLayoutView = null;
    ticklingLayoutView.setOnClickListener(null);
    ticklingLayoutView = null;
    appraiseLayoutView.setOnClickListener(null);
    appraiseLayoutView = null;
    // Cleared last, so the check at the top trips only after every other step has run.
    this.target = null;
  }
}
