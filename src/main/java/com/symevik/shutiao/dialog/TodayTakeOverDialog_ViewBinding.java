/*
 * Connects a TodayTakeOverDialog's seven view fields to the views of its layout and clears them on
 * unbind. The constructor looks up every id in source. unbind must run once, after the
 * constructor, and the dialog's onDestroyView is what calls it.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.symevik.shutiao.R;

public class TodayTakeOverDialog_ViewBinding<T extends TodayTakeOverDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TodayTakeOverDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The view is checked to be an SVGAImageView, so a wrong view type under this id throws here
    // rather than later in playAnimation.
    target.svga_vertical = Utils.findRequiredViewAsType(source, R.id.svga_vertical, "field 'svga_vertical'", SVGAImageView.class);
    target.btn_show = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btn_show'", Button.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    ((T) target).svga_vertical = null;
    ((T) target).btn_show = null;
    ((T) target).iv_close = null;
    ((T) target).tv_score = null;
    ((T) target).tv_question = null;
    ((T) target).tv_second = null;
    ((T) target).tv_people = null;

    // Nulling target drops the reference to the dialog and marks this binding as used up.
    this.target = null;
  }
}
