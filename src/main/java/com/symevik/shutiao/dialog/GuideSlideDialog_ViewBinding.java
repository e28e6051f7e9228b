/*
 * Binds the two animation views and the root layout of a GuideSlideDialog from an inflated view
 * into its fields, and clears them on unbind. No click listeners are attached here, because the
 * dialog registers its own in initView.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.symevik.shutiao.R;

public class GuideSlideDialog_ViewBinding<T extends GuideSlideDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GuideSlideDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.svga_vertical = Utils.findRequiredViewAsType(source, R.id.svga_vertical, "field 'svga_vertical'", SVGAImageView.class);
    target.svga_horizontal = Utils.findRequiredViewAsType(source, R.id.svga_horizontal, "field 'svga_horizontal'", SVGAImageView.class);
    target.ff_guide_layout = Utils.findRequiredViewAsType(source, R.id.ff_guide_layout, "field 'ff_guide_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.svga_vertical = null;
    target.svga_horizontal = null;
    target.ff_guide_layout = null;

    this.target = null;
  }
}
