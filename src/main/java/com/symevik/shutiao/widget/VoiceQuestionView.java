/*
 * Compound view that inflates its layout into itself and shows one quiz question in one of three
 * sections: a picture frame, a solitaire frame or an allegorical block. setType picks the visible
 * section by hiding the other two with GONE, and the text setters fill the views inside that
 * section. setQuestionImg resolves the image address, forces the picture frame visible and loads
 * the image with Fresco, keeping the address for getQuestionImgSrc. reset hides the answer,
 * accuracy, picture and solitaire views with INVISIBLE, which keeps their space, and leaves the
 * allegorical block as it is.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;

public class VoiceQuestionView extends LinearLayout {

    /**
     * Type codes for setType, which matches them by their literal values 1 to 4 rather than by
     * these names.
     */
    public static final int TYPE_PIC = 1;

    public static final int TYPE_TEXT = 2;

    public static final int TYPE_ALLEGORICAL = 3;

    public static final int TYPE_NEW_PIC = 4;

    /**
     * Kept so setPictureLayoutBg can resolve drawables after construction.
     */
    Context mContext;

    View mainView;

    TextView tv_question;

    SimpleDraweeView iv_question_pic;

    TextView tv_answer;

    TextView tv_accuracies;

    FrameLayout picture_layout;

    TextView solitaire_last;

    TextView solitaire_next;

    FrameLayout solitaire_layout;

    LinearLayout allegorical_layout;

    TextView tv_allegorical_question;

    TextView tv_allegorical_answer_length;

    /**
     * Resolved address of the last image passed to setQuestionImg; null until that method is first
     * called.
     */
    String imgSrc;

    /**
     * Each constructor runs initView, so every child view field is set once construction returns.
     */
    public VoiceQuestionView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public VoiceQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public VoiceQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's views as its children, so the
        // lookups below search this view's own tree.
        mainView = LayoutInflater.from(context).inflate(R.layout.view_voice_question, this);
        tv_question = (TextView) mainView.findViewById(R.id.tv_question);
        iv_question_pic = (SimpleDraweeView) mainView.findViewById(R.id.iv_question_pic);
        picture_layout = (FrameLayout) mainView.findViewById(R.id.picture_layout);
        tv_answer = (TextView) mainView.findViewById(R.id.tv_answer);
        tv_accuracies = (TextView) mainView.findViewById(R.id.tv_accuracies);
        solitaire_last = (TextView) mainView.findViewById(R.id.solitaire_last);
        solitaire_next = (TextView) mainView.findViewById(R.id.solitaire_next);
        solitaire_layout = (FrameLayout) mainView.findViewById(R.id.solitaire_layout);
        allegorical_layout = (LinearLayout) mainView.findViewById(R.id.allegorical_layout);
        tv_allegorical_question = (TextView) mainView.findViewById(R.id.tv_allegorical_question);
        tv_allegorical_answer_length = (TextView) mainView.findViewById(R.id.tv_allegorical_answer_length);
    }

    public void setAllegoricalQuestion(String questionText) {
        tv_allegorical_question.setText(questionText);

    }

    public void setAnswerHint(String hint) {
        tv_allegorical_answer_length.setText(hint);

    }

    public void setQuestionTitle(String questionTitle) {
        tv_question.setText(questionTitle);

    }

    /**
     * Writes the solitaire frame's text view, not the title view that getQuestionText reads.
     */
    public void setQuestionText(String questionText) {
        solitaire_last.setText(questionText);
    }

    /**
     * Returns the title view's text, the value last given to setQuestionTitle.
     */
    public String getQuestionText() {
        return tv_question.getText().toString();
    }

    /**
     * Shows the picture frame whatever the current type, so a later setType with 2 or 3 hides it
     * again.
     */
    public void setQuestionImg(String questionImg) {
        imgSrc = StringUtil.getResourceUrl(questionImg);
        picture_layout.setVisibility(View.VISIBLE);
        FrescoUtil.loadImage(imgSrc, iv_question_pic);
    }

    public String getQuestionImgSrc() {
        return imgSrc;
    }

    /**
     * Values other than 1 to 4 change nothing. Types 1 and 4 both show the picture frame and
     * differ only in its background drawable; types 2 and 3 hide it.
     */
    public void setType(int type) {
        switch (type) {
            case 1:
                allegorical_layout.setVisibility(View.GONE);
                solitaire_layout.setVisibility(View.GONE);
                setPictureLayoutBg(R.drawable.shape_white_radius10);
                picture_layout.setVisibility(View.VISIBLE);
                break;
            case 2:
                picture_layout.setVisibility(View.GONE);
                allegorical_layout.setVisibility(View.GONE);
                solitaire_layout.setVisibility(View.VISIBLE);
                break;
            case 3:
                picture_layout.setVisibility(View.GONE);
                solitaire_layout.setVisibility(View.GONE);
                allegorical_layout.setVisibility(View.VISIBLE);
                break;
            case 4:
                // 新图片题
                allegorical_layout.setVisibility(View.GONE);
                solitaire_layout.setVisibility(View.GONE);
                setPictureLayoutBg(R.drawable.tupiandikuang1);
                picture_layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Makes the answer visible again after reset or setAnswerVisibility hid it.
     */
    public void setAnswer(String answer) {
        tv_answer.setVisibility(View.VISIBLE);
        tv_answer.setText(answer);
    }

    public void setAccuracies(String accuracies) {
        tv_accuracies.setVisibility(View.VISIBLE);
        tv_accuracies.setText(accuracies);
    }

    /**
     * INVISIBLE keeps the hidden views' space in the layout, unlike the GONE used by setType.
     */
    public void reset() {
        tv_answer.setVisibility(View.INVISIBLE);
        tv_accuracies.setVisibility(View.INVISIBLE);
        picture_layout.setVisibility(View.INVISIBLE);
        solitaire_layout.setVisibility(View.INVISIBLE);
    }

    public void settAccuraciesVisibility(int visibility) {
        tv_accuracies.setVisibility(visibility);
    }

    public void setAnswerVisibility(int visibility) {
        tv_answer.setVisibility(visibility);
    }

    /**
     * Loads the drawable through the context stored at construction; setType calls this for types
     * 1 and 4 before showing the frame.
     */
    public void setPictureLayoutBg(int resId) {
        picture_layout.setBackground(ContextCompat.getDrawable(mContext, resId));
    }
}
