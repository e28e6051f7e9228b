/*
 * Looks up each of TestActivity's fifteen annotated view fields under a source view, stores it in
 * the activity, and clears the fields again in unbind. No click listeners are attached here,
 * because TestActivity wires its listeners by hand in onCreate after binding. Each lookup goes
 * through ButterKnife's Utils, which throws if an id is absent or its view has a different type.
 * unbind may run only once, since it nulls target and a second call throws.
 */
package com.symevik.shutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.widget.AnswerTipsView;
import com.symevik.shutiao.widget.BottomAtmosphereView;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.symevik.shutiao.widget.CompletionQuestionView;
import com.symevik.shutiao.widget.MediaQuestionView;
import com.symevik.shutiao.widget.TopAtmosphereView;
import com.symevik.shutiao.widget.VideoQuestionView;
import com.symevik.shutiao.widget.VoiceQuestionView;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run.
   */
  protected T target;

  @UiThread
  public TestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.voiceQuestionView = Utils.findRequiredViewAsType(source, R.id.view1, "field 'voiceQuestionView'", VoiceQuestionView.class);
    target.completionQuestionView = Utils.findRequiredViewAsType(source, R.id.view2, "field 'completionQuestionView'", CompletionQuestionView.class);
    target.choiceQuestionView = Utils.findRequiredViewAsType(source, R.id.view3, "field 'choiceQuestionView'", ChoiceQuestionView.class);
    target.voiceQuestionView2 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'voiceQuestionView2'", VoiceQuestionView.class);
    target.video_question_view = Utils.findRequiredViewAsType(source, R.id.video_question_view, "field 'video_question_view'", VideoQuestionView.class);
    // The SVGA view is bound from the quick_answer id, which is the id that TestActivity.onClick
    // checks to replay the animation.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.quick_answer, "field 'svgaImageView'", SVGAImageView.class);
    target.answerTipsView = Utils.findRequiredViewAsType(source, R.id.answer_tips_view, "field 'answerTipsView'", AnswerTipsView.class);
    target.bottom_atmosphere_view = Utils.findRequiredViewAsType(source, R.id.bottom_atmosphere_view, "field 'bottom_atmosphere_view'", BottomAtmosphereView.class);
    target.top_atmosphere_view = Utils.findRequiredViewAsType(source, R.id.top_atmosphere_view, "field 'top_atmosphere_view'", TopAtmosphereView.class);
    target.btn_test = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btn_test'", Button.class);
    target.media_question = Utils.findRequiredViewAsType(source, R.id.media_question, "field 'media_question'", MediaQuestionView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", TextView.class);
    target.do_answer = Utils.findRequiredViewAsType(source, R.id.do_answer, "field 'do_answer'", TextView.class);
    target.do_end = Utils.findRequiredViewAsType(source, R.id.do_end, "field 'do_end'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all fifteen fields drops the activity's references to its views.
    target.voiceQuestionView = null;
    target.completionQuestionView = null;
    target.choiceQuestionView = null;
    target.voiceQuestionView2 = null;
    target.video_question_view = null;
    target.svgaImageView = null;
    target.answerTipsView = null;
    target.bottom_atmosphere_view = null;
    target.top_atmosphere_view = null;
    target.btn_test = null;
    target.media_question = null;
    target.show = null;
    target.do_answer = null;
    target.do_end = null;
    target.like = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
