/*
 * Connects the fragment's annotated view fields to views in its inflated layout and clears them
 * again on unbind. ButterKnife.bind in the fragment constructs this object, and the fragment calls
 * unbind from onDestroyView.
 */
package com.symevik.shutiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftMessageFragment_ViewBinding<T extends GiftMessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GiftMessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mGiftList = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'mGiftList'", RecyclerView.class);
    target.mGiftSwipe = Utils.findRequiredViewAsType(source, R.id.gift_swipe, "field 'mGiftSwipe'", SmartRefreshLayout.class);
    target.mNodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'mNodataText'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mTitleText = null;
    target.mGiftList = null;
    target.mGiftSwipe = null;
    target.mNodataText = null;
    target.mEmptyLayout = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
