/*
 * Wires a GameMessageDialog instance to the views of an inflated layout, and unbind tears that
 * wiring down again. The constructor looks up each required view in source and casts it into the
 * matching field of target. For five of the seven views it also attaches a debouncing click
 * listener that forwards every click, with the clicked view, to target.onViewClicked; the two
 * RecyclerView fields get no listener. unbind undoes all of this and may run only once after the
 * constructor.
 */
package com.symevik.shutiao.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevik.shutiao.R;

public class GameMessageDialog_ViewBinding<T extends GameMessageDialog> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clickable view, so unbind can remove that view's listener
   * even after target's own fields have been cleared.
   */
  private View view2131297195;

  private View view2131296604;

  private View view2131296346;

  private View view2131297459;

  private View view2131297325;

  @UiThread
  public GameMessageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // source, so a layout lacking any of these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.quickly_message, "field 'mQuicklyMessage' and method 'onViewClicked'");
    target.mQuicklyMessage = Utils.castView(view, R.id.quickly_message, "field 'mQuicklyMessage'", ImageView.class);
    view2131297195 = view;
    // Each listener captures target directly, so target stays reachable through the view until
    // unbind detaches it; the debouncing base class filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji_message, "field 'mEmojiMessage' and method 'onViewClicked'");
    target.mEmojiMessage = Utils.castView(view, R.id.emoji_message, "field 'mEmojiMessage'", ImageView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", RecyclerView.class);
    target.mEmojiList = Utils.findRequiredViewAsType(source, R.id.emoji_list, "field 'mEmojiList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.audio_btn, "field 'mAudioBtn' and method 'onViewClicked'");
    target.mAudioBtn = Utils.castView(view, R.id.audio_btn, "field 'mAudioBtn'", ImageView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_text, "field 'mTextText' and method 'onViewClicked'");
    target.mTextText = Utils.castView(view, R.id.text_text, "field 'mTextText'", TextView.class);
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'mSendBtn' and method 'onViewClicked'");
    target.mSendBtn = Utils.castView(view, R.id.send_btn, "field 'mSendBtn'", ImageView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuicklyMessage = null;
    target.mEmojiMessage = null;
    target.mMessageList = null;
    target.mEmojiList = null;
    target.mAudioBtn = null;
    target.mTextText = null;
    target.mSendBtn = null;

    // Clearing the listeners breaks the reference from each view back to target through the
    // anonymous callbacks.
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;

    this.target = null;
  }
}
