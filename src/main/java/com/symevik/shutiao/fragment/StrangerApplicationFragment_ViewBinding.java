/*
 * Binds the stranger-request screen's six views to the fragment's fields by id and clears them on
 * unbind, without attaching any click listener. The fragment's null checks on mStrangerSwipe
 * depend on unbind() having set that field to null.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class StrangerApplicationFragment_ViewBinding<T extends StrangerApplicationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StrangerApplicationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mStrangerList = Utils.findRequiredViewAsType(source, R.id.stranger_list, "field 'mStrangerList'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mNodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'mNodataText'", TextView.class);
    target.mStrangerSwipe = Utils.findRequiredViewAsType(source, R.id.stranger_swipe, "field 'mStrangerSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mTitleText = null;
    target.mStrangerList = null;
    target.mEmptyLayout = null;
    target.mNodataText = null;
    target.mStrangerSwipe = null;
    // The target is dropped last, so the check above trips only after every field has been
    // cleared.
    this.target = null;
  }
}
