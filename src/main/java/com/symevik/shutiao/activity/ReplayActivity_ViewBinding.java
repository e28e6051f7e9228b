/*
 * Binds ReplayActivity's view fields to views found under a source view, and sends taps on seven
 * of them to the activity's single onViewClicked method. The constructor looks up each id with
 * ButterKnife's Utils, which throws if the id is absent or the view has the wrong type, and stores
 * the result in the target's field. For each clickable view it also keeps the view in a private
 * field, so that unbind can later detach the listener it attached. unbind may run only once after
 * a completed constructor, because it clears target and a second call throws.
 */
package com.symevik.shutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.symevik.shutiao.widget.CompletionQuestionView;
import com.symevik.shutiao.widget.VoiceQuestionView;

public class ReplayActivity_ViewBinding<T extends ReplayActivity> implements Unbinder {
  /**
   * The activity whose fields are filled and whose onViewClicked receives taps; it is set to null
   * by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the six after it each keep one clickable view, so that unbind can remove its
   * listener; all seven are set by the constructor before it returns.
   */
  private View view2131296951;

  private View view2131297292;

  private View view2131296892;

  private View view2131296917;

  private View view2131297531;

  private View view2131297554;

  private View view2131296863;

  @UiThread
  public ReplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view, because that view is needed both for the
    // cast into the field and for attaching the listener.
    View view;
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    // The description string goes into the exception message and names both the field and the
    // method, so a failed lookup shows which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Kept for unbind; without this reference, the listener and the target it captures would stay
    // attached to the view.
    view2131296951 = view;
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until the main
    // looper has run again, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same method with the tapped view p0, so onViewClicked
        // has to tell them apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, and no reference is kept beyond
    // the target's field.
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvQuestionStr = Utils.findRequiredViewAsType(source, R.id.tv_question_str, "field 'tvQuestionStr'", TextView.class);
    target.choiceQuestion = Utils.findRequiredViewAsType(source, R.id.choice_question, "field 'choiceQuestion'", ChoiceQuestionView.class);
    target.voiceQuestion = Utils.findRequiredViewAsType(source, R.id.voice_question, "field 'voiceQuestion'", VoiceQuestionView.class);
    target.completionQuestion = Utils.findRequiredViewAsType(source, R.id.completion_question, "field 'completionQuestion'", CompletionQuestionView.class);
    target.tvReplayAnswer = Utils.findRequiredViewAsType(source, R.id.tv_replay_answer, "field 'tvReplayAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sdv_user_icon, "field 'sdvUserIcon' and method 'onViewClicked'");
    target.sdvUserIcon = Utils.castView(view, R.id.sdv_user_icon, "field 'sdvUserIcon'", SimpleDraweeView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMakerName = Utils.findRequiredViewAsType(source, R.id.tv_maker_name, "field 'tvMakerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dislike, "field 'ivDislike' and method 'onViewClicked'");
    target.ivDislike = Utils.castView(view, R.id.iv_dislike, "field 'ivDislike'", ImageView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Result = Utils.findRequiredViewAsType(source, R.id._result, "field 'Result'", ImageView.class);
    target.contentTop = Utils.findRequiredViewAsType(source, R.id.content_top, "field 'contentTop'", FrameLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
    target.contentBottom = Utils.findRequiredViewAsType(source, R.id.content_bottom, "field 'contentBottom'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReplayNum = Utils.findRequiredViewAsType(source, R.id.tv_replay_num, "field 'tvReplayNum'", TextView.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    target.userAnswerHead = Utils.findRequiredViewAsType(source, R.id.user_answer_head, "field 'userAnswerHead'", SimpleDraweeView.class);
    target.userAnswerText = Utils.findRequiredViewAsType(source, R.id.user_answer_text, "field 'userAnswerText'", TextView.class);
    target.userAnswerLayout = Utils.findRequiredViewAsType(source, R.id.user_answer_layout, "field 'userAnswerLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; if it returns, every field and all seven listeners are in place.
    target.tvWinChance = Utils.findRequiredViewAsType(source, R.id.tv_win_chance, "field 'tvWinChance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so they can be released
    // even while the activity object is still reachable.
    target.tvQuestionNum = null;
    target.ivShare = null;
    target.tvQuestionType = null;
    target.tvQuestionStr = null;
    target.choiceQuestion = null;
    target.voiceQuestion = null;
    target.completionQuestion = null;
    target.tvReplayAnswer = null;
    target.sdvUserIcon = null;
    target.tvMakerName = null;
    target.ivDislike = null;
    target.ivLike = null;
    target.Result = null;
    target.contentTop = null;
    target.tvAnalysis = null;
    target.llAnalysis = null;
    target.contentBottom = null;
    target.llContent = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvReplayNum = null;
    target.flBottom = null;
    target.userAnswerHead = null;
    target.userAnswerText = null;
    target.userAnswerLayout = null;
    target.ivBack = null;
    target.tvWinChance = null;

    // Each listener is detached before its saved view is dropped. None of these seven fields can
    // be null here, because the constructor set them all before it returned.
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;

    // Clearing target marks this binding as used up and also releases the activity.
    this.target = null;
  }
}
