/*
 * Connects the two views of a ThumbnailAdapter.ThumbnailViewHolder to its fields and click
 * methods. The constructor finds each view by id and casts it into the holder's field. It then
 * sets a debouncing click listener on it that calls OnThumb or OnSelect. The clicked views are
 * kept so unbind can remove those listeners, null the fields and clear the target, and unbind can
 * do this only once.
 */
package com.symevik.shutiao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;

public class ThumbnailAdapter$ThumbnailViewHolder_ViewBinding<T extends ThumbnailAdapter.ThumbnailViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view; selectButtonClickView plays
   * the same role for the select button.
   */
  private View thumbnailImageClickView;

  private View selectButtonClickView;

  @UiThread
  public ThumbnailAdapter$ThumbnailViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View thumbnailImageView;
    // Throws an exception naming the field and method if the id is absent from source. castView
    // throws in the same way if the view is not the expected type.
    thumbnailImageView = Utils.findRequiredView(source, R.id.thumbnail_imageView, "field 'mThumbnailImageView' and method 'OnThumb'");
    target.mThumbnailImageView = Utils.castView(thumbnailImageView, R.id.thumbnail_imageView, "field 'mThumbnailImageView'", SimpleDraweeView.class);
    thumbnailImageClickView = thumbnailImageView;
    // The debouncing listener ignores a click that follows another one too quickly, so a fast
    // double tap runs OnThumb once.
    thumbnailImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnThumb(p0);
      }
    });
    View selectButtonView;
    selectButtonView = Utils.findRequiredView(source, R.id.select_button, "field 'mSelectButton' and method 'OnSelect'");
    target.mSelectButton = Utils.castView(selectButtonView, R.id.select_button, "field 'mSelectButton'", ImageButton.class);
    selectButtonClickView = selectButtonView;
    selectButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelect(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before it reaches the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mThumbnailImageView = null;
    target.mSelectButton = null;

    // Removing the listeners stops later taps from calling into a holder this binding has
    // released.
    thumbnailImageClickView.setOnClickListener(null);
    thumbnailImageClickView = null;
    selectButtonClickView.setOnClickListener(null);
    selectButtonClickView = null;

    this.target = null;
  }
}
