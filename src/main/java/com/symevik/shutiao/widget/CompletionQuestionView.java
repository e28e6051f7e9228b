/*
 * Fill-in question panel inflated from view_completion_question. setInputMode chooses between the
 * large-text prompt and the riddle prompt. The caller shows or hides the edit layout, confirm
 * button, answer and accuracy texts one by one, and reads the typed answer through
 * getEditTextValue. Every constructor calls initView, so the child fields are set before any
 * setter can run.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevik.shutiao.R;
import com.symevik.shutiao.util.EnvironmentUtil;

/**
 * 填空题：大字题面（mode 1）或谜语题面（mode 2），答题输入框与确认按钮，以及答案和答对率。
 */
public class CompletionQuestionView extends LinearLayout {
    View mainView;
    TextView completion_large_text;
    TextView completion_riddle_text;
    FrameLayout completion_edit_layout;
    EditText completion_edittext;
    Button completion_confirm_btn;
    TextView completion_answer_text;
    TextView completion_accuracies_text;

    public CompletionQuestionView(Context context) {
        super(context);
        initView(context);
    }

    public CompletionQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CompletionQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children to this LinearLayout and
        // returns this same view, so the lookups below search its own children.
        mainView = LayoutInflater.from(context).inflate(R.layout.view_completion_question, this);
        completion_large_text = (TextView) mainView.findViewById(R.id.completion_large_text);
        completion_riddle_text = (TextView) mainView.findViewById(R.id.completion_riddle_text);
        completion_edit_layout = (FrameLayout) mainView.findViewById(R.id.completion_edit_layout);
        completion_edittext = (EditText) mainView.findViewById(R.id.completion_edittext);
        completion_confirm_btn = (Button) mainView.findViewById(R.id.completion_confirm_btn);
        completion_answer_text = (TextView) mainView.findViewById(R.id.completion_answer_text);
        completion_accuracies_text = (TextView) mainView.findViewById(R.id.completion_accuracies_text);
    }

    /**
     * 1 大字填空，2 谜语；决定显示哪一种题面
     */
    public void setInputMode(int mode) {
        // Any mode other than 2, such as 0 or 3, shows the large text: mode 1 shows large and
        // hides riddle, and mode 2 does the reverse.
        completion_large_text.setVisibility(mode == 2 ? GONE : VISIBLE);
        completion_riddle_text.setVisibility(mode == 2 ? VISIBLE : GONE);
    }

    public void setLargeText(String text) {
        completion_large_text.setText(text);
    }

    public void setRiddleText(String text) {
        completion_riddle_text.setText(text);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, as do the other visibility setters.
     */
    public void setEditLayoutVisibility(int visibility) {
        completion_edit_layout.setVisibility(visibility);
    }

    public void setCompletionEditText(String text) {
        completion_edittext.setText(text);
    }

    public void setEditTextEnabled(boolean enabled) {
        completion_edittext.setEnabled(enabled);
    }

    /**
     * Leading and trailing spaces are dropped, so "  abc " gives "abc" and blank input gives an
     * empty string.
     */
    public String getEditTextValue() {
        return completion_edittext.getText().toString().trim();
    }

    public void setConfirmBtnVisibility(int visibility) {
        completion_confirm_btn.setVisibility(visibility);
    }

    public void setConfirmBtnOnClickListener(View.OnClickListener listener) {
        completion_confirm_btn.setOnClickListener(listener);
    }

    public void setAnswerVisibility(int visibility) {
        completion_answer_text.setVisibility(visibility);
    }

    public void setAnswerText(String answer) {
        completion_answer_text.setText(answer);
    }

    public void setAccuraciesVisibility(int visibility) {
        completion_accuracies_text.setVisibility(visibility);
    }

    public void setAccuracies(String accuracies) {
        // Setting the text also makes it visible, so callers need no separate
        // setAccuraciesVisibility(VISIBLE).
        completion_accuracies_text.setVisibility(VISIBLE);
        completion_accuracies_text.setText(accuracies);
    }

    /**
     * 延迟delay毫秒后弹出键盘
     */
    public void showKeyboard(int delay) {
        // new Handler() binds to the calling thread's Looper, so this is meant to be called on the
        // UI thread. Nothing cancels the post, so the keyboard request runs after delay
        // milliseconds regardless of what happens in between.
        new Handler().postDelayed(() -> EnvironmentUtil.showKeyboard(completion_edittext), delay);
    }

    public void hideKeyboard() {
        EnvironmentUtil.hideKeyboard(completion_edittext);
    }
}
