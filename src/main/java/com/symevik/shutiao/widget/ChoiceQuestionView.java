/*
 * Renders one quiz question with four answer options, each built from a layout holding option
 * text, a result icon, two avatar slots and a dotted selection marker, all cached from one
 * inflated layout. Callers address options by the ints A to D (1 to 4), and every per-option
 * method switches on that value and ignores anything else. A round typically resets with
 * resetStateAll, marks a pick with setLayoutSelected, then reveals results through setOptionState
 * or setCorrect/setError, which also place player avatars. Judge mode is a static flag shared by
 * every instance: it hides options A and D, and the result methods then add one to the index so 1
 * and 2 land on B and C. The type field, solo or PK, decides whether a second avatar slot can be
 * filled.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.symevik.shutiao.R;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.FrescoUtil;

/**
 * Acts as the root for the inflated question layout; every view field below is looked up once in
 * initView and reused afterwards, so no later method searches the hierarchy again.
 */
public class ChoiceQuestionView extends LinearLayout {
    //类型
    public static final int TYPE_PK = -1;       //PK
    public static final int TYPE_SOLO = -2;     //单人答题

    /**
     * Option indices used by every per-option method; values outside 1 to 4 match no case and
     * leave the view unchanged. In judge mode the result methods add one before switching, so 4
     * becomes 5 and is ignored.
     */
    public static final int A = 1;
    public static final int B = 2;
    public static final int C = 3;
    public static final int D = 4;

    /**
     * Result of inflating with this view as the root, so it is this view itself and lookups
     * through it search this view's children.
     */
    View mainView;

    /**
     * Ids of the four option layouts. A listener set through setLayoutOnClickListener receives one
     * of these layouts, so comparing its getId() with these constants identifies the tapped
     * option.
     */
    public static final int A_ID = R.id.a_layout;
    public static final int B_ID = R.id.b_layout;
    public static final int C_ID = R.id.c_layout;
    public static final int D_ID = R.id.d_layout;

    /**
     * Option containers and click targets; their background drawable carries the state: white
     * after reset, blue when selected, green when correct, orange or pink when wrong.
     */
    FrameLayout a_layout;
    FrameLayout b_layout;
    FrameLayout c_layout;
    FrameLayout d_layout;

    /**
     * Only tv_b and tv_c are touched outside initView, by the judge mode toggles.
     */
    TextView tv_question;
    TextView tv_a;
    TextView tv_b;
    TextView tv_c;
    TextView tv_d;

    /**
     * Option texts written by setQuestionText; in judge mode the B and C texts are centred.
     */
    TextView detail_a_text;
    TextView detail_b_text;
    TextView detail_c_text;
    TextView detail_d_text;

    /**
     * Result icons, public so callers can reach them directly; the result methods show them and
     * resetStateAll hides them again, and setOptionState hands them to
     * AnimationUtil.playAnimation.
     */
    public SVGAImageView a_icon;
    public SVGAImageView b_icon;
    public SVGAImageView c_icon;
    public SVGAImageView d_icon;

    /**
     * Backgrounds of the primary avatar slots. Their visibility doubles as state: in PK mode
     * setOptionState fills the primary slot only while this background is INVISIBLE and uses the
     * second slot otherwise.
     */
    FrameLayout a_head_bg;
    FrameLayout b_head_bg;
    FrameLayout c_head_bg;
    FrameLayout d_head_bg;

    SimpleDraweeView a_head;
    SimpleDraweeView b_head;
    SimpleDraweeView c_head;
    SimpleDraweeView d_head;

    /**
     * Second avatar slots, filled only in PK mode once the primary slot is already showing; hidden
     * by resetStateAll.
     */
    FrameLayout a_head_bg2;
    FrameLayout b_head_bg2;
    FrameLayout c_head_bg2;
    FrameLayout d_head_bg2;

    SimpleDraweeView a_head2;
    SimpleDraweeView b_head2;
    SimpleDraweeView c_head2;
    SimpleDraweeView d_head2;

    /**
     * Selection markers shown by setLayoutSelected and hidden by resetDottedLineAll.
     */
    View a_dotted_line_bg;
    View b_dotted_line_bg;
    View c_dotted_line_bg;
    View d_dotted_line_bg;

    /**
     * Kept for ContextCompat.getDrawable, which every background change goes through.
     */
    Context mContext;
    /**
     * TYPE_SOLO unless setType changes it; only setOptionState with an image URL reads it, and a
     * value other than the two constants makes that method place no avatar.
     */
    int type = TYPE_SOLO;
    //判断题模式：只显示B、C两个选项，传入的选项序号向后偏移一位
    public static boolean isJudge = false;
    /**
     * Each constructor stores the context before initView, because every later drawable lookup
     * uses mContext.
     */
    public ChoiceQuestionView(Context context) {
        super(context);
        mContext = context;
        initView(mContext);
    }

    public ChoiceQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(mContext);
    }

    public ChoiceQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(mContext);
    }

    /**
     * Inflates the layout and caches each child view; every other method depends on these fields,
     * and each constructor calls this, so they are set before any public method can run.
     */
    private void initView(Context context) {
        mainView = LayoutInflater.from(context).inflate(R.layout.view_choice_question, this);
        a_layout = mainView.findViewById(R.id.a_layout);
        b_layout = mainView.findViewById(R.id.b_layout);
        c_layout = mainView.findViewById(R.id.c_layout);
        d_layout = mainView.findViewById(R.id.d_layout);

        detail_a_text = mainView.findViewById(R.id.detail_a_text);
        detail_b_text = mainView.findViewById(R.id.detail_b_text);
        detail_c_text = mainView.findViewById(R.id.detail_c_text);
        detail_d_text = mainView.findViewById(R.id.detail_d_text);

        a_icon = mainView.findViewById(R.id.a_icon);
        b_icon = mainView.findViewById(R.id.b_icon);
        c_icon = mainView.findViewById(R.id.c_icon);
        d_icon = mainView.findViewById(R.id.d_icon);

        a_head_bg = mainView.findViewById(R.id.a_head_bg);
        b_head_bg = mainView.findViewById(R.id.b_head_bg);
        c_head_bg = mainView.findViewById(R.id.c_head_bg);
        d_head_bg = mainView.findViewById(R.id.d_head_bg);

        a_head = mainView.findViewById(R.id.a_head);
        b_head = mainView.findViewById(R.id.b_head);
        c_head = mainView.findViewById(R.id.c_head);
        d_head = mainView.findViewById(R.id.d_head);

        a_head_bg2 = mainView.findViewById(R.id.a_head_bg2);
        b_head_bg2 = mainView.findViewById(R.id.b_head_bg2);
        c_head_bg2 = mainView.findViewById(R.id.c_head_bg2);
        d_head_bg2 = mainView.findViewById(R.id.d_head_bg2);

        a_head2 = mainView.findViewById(R.id.a_head2);
        b_head2 = mainView.findViewById(R.id.b_head2);
        c_head2 = mainView.findViewById(R.id.c_head2);
        d_head2 = mainView.findViewById(R.id.d_head2);

        a_dotted_line_bg = mainView.findViewById(R.id.a_dotted_line_bg);
        b_dotted_line_bg = mainView.findViewById(R.id.b_dotted_line_bg);
        c_dotted_line_bg = mainView.findViewById(R.id.c_dotted_line_bg);
        d_dotted_line_bg = mainView.findViewById(R.id.d_dotted_line_bg);

        tv_a = mainView.findViewById(R.id.tv_a);
        tv_b = mainView.findViewById(R.id.tv_b);
        tv_c = mainView.findViewById(R.id.tv_c);
        tv_d = mainView.findViewById(R.id.tv_d);
        tv_question = mainView.findViewById(R.id.tv_question);
    }

    public void setQuestionTitle(String title) {
        tv_question.setText(title);
    }

    /**
     * Because isJudge is static, this switches every instance into judge mode, not just this one;
     * setCorrect, setError and setOptionState then shift their index by one. Options A and D
     * become GONE so they take no space, and tv_b and tv_c are hidden. setQuestionText,
     * setLayoutVisibility, setLayoutSelected and the other helpers are not shifted, so callers
     * pass B and C to them directly.
     */
    public void openJudgeMode() {
        isJudge = true;
        tv_c.setVisibility(GONE);
        tv_b.setVisibility(GONE);
        setLayoutVisibility(A,GONE);
        setLayoutVisibility(D,GONE);
        detail_c_text.setGravity(Gravity.CENTER);
        detail_b_text.setGravity(Gravity.CENTER);
    }

    /**
     * Undoes openJudgeMode, again for all instances: shows the four option layouts and tv_b/tv_c,
     * and sets left gravity on the B and C texts.
     */
    public void closeJudgeMode() {
        isJudge = false;
        tv_b.setVisibility(VISIBLE);
        tv_c.setVisibility(VISIBLE);
        setLayoutVisibility(A,VISIBLE);
        setLayoutVisibility(D,VISIBLE);
        detail_c_text.setGravity(Gravity.LEFT);
        detail_b_text.setGravity(Gravity.LEFT);
    }

    /**
     * Marks an already shifted option correct without touching avatars: green background and
     * visible icon, with no animation, unlike setOptionState.
     */
    private void setCorrect(int s) {
        switch (s) {
            case A:
                a_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_green_radius17));
                a_icon.setVisibility(VISIBLE);
                break;
            case B:
                b_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_green_radius17));
                b_icon.setVisibility(VISIBLE);
                break;
            case C:
                c_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_green_radius17));
                c_icon.setVisibility(VISIBLE);
                break;
            case D:
                d_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_green_radius17));
                d_icon.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Marks the option correct and puts an avatar of the given style in its primary slot. In judge
     * mode s is shifted first, so s = 1 becomes 2 and marks B. Style 0 picks the white oval, 1 the
     * orange oval and any other value the blue one. An empty imgUrl leaves the slot INVISIBLE,
     * which in PK mode keeps it free for setOptionState.
     */
    public void setCorrect(int s,String imgUrl,int style) {
        if (isJudge) {
            s += 1;
        }
        switch (s) {
            case A:
                setCorrect(s);
                a_head_bg.setBackground(ContextCompat.getDrawable(mContext,
                        style == 0? R.drawable.shape_oval_white : (style == 1? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue)));
                a_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE: VISIBLE);
                FrescoUtil.loadHead(imgUrl,a_head);
                break;
            case B:
                setCorrect(s);
                b_head_bg.setBackground(ContextCompat.getDrawable(mContext,
                        style == 0? R.drawable.shape_oval_white : (style == 1? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue)));
                b_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE: VISIBLE);
                FrescoUtil.loadHead(imgUrl,b_head);
                break;
            case C:
                setCorrect(s);
                c_head_bg.setBackground(ContextCompat.getDrawable(mContext,
                        style == 0? R.drawable.shape_oval_white : (style == 1? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue)));
                c_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE: VISIBLE);
                FrescoUtil.loadHead(imgUrl,c_head);
                break;
            case D:
                setCorrect(s);
                d_head_bg.setBackground(ContextCompat.getDrawable(mContext,
                        style == 0? R.drawable.shape_oval_white : (style == 1? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue)));
                d_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE : VISIBLE);
                FrescoUtil.loadHead(imgUrl,d_head);
                break;
        }
    }

    /**
     * Same flow as the public setCorrect with the orange error background, but the avatar
     * background is made VISIBLE even for an empty imgUrl. Since it becomes visible, a later
     * PK-mode setOptionState on the same option fills the second slot.
     */
    public void setError(int s,String imgUrl,int style) {
        if (isJudge) {
            s += 1;
        }
        switch (s) {
            case A:
                setError(s);
                a_head_bg.setBackground(ContextCompat.getDrawable(mContext,
                        style == 0? R.drawable.shape_oval_white : (style == 1? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue)));
                a_head_bg.setVisibility(VISIBLE);
                FrescoUtil.loadHead(imgUrl,a_head);
                break;
            case B:
                setError(s);
                b_head_bg.setBackground(ContextCompat.getDrawable(mContext,
                        style == 0? R.drawable.shape_oval_white : (style == 1? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue)));
                b_head_bg.setVisibility(VISIBLE);
                FrescoUtil.loadHead(imgUrl,b_head);
                break;
            case C:
                setError(s);
                c_head_bg.setBackground(ContextCompat.getDrawable(mContext,
                        style == 0? R.drawable.shape_oval_white : (style == 1? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue)));
                c_head_bg.setVisibility(VISIBLE);
                FrescoUtil.loadHead(imgUrl,c_head);
                break;
            case D:
                setError(s);
                d_head_bg.setBackground(ContextCompat.getDrawable(mContext,
                        style == 0? R.drawable.shape_oval_white : (style == 1? R.drawable.shape_oval_orange : R.drawable.shape_oval_blue)));
                d_head_bg.setVisibility(VISIBLE);
                FrescoUtil.loadHead(imgUrl,d_head);
                break;
        }
    }

    /**
     * Error counterpart of the private setCorrect: orange background and visible icon, for an
     * index that is already shifted.
     */
    private void setError(int s) {
        switch (s) {
            case A:
                a_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_orange_radius17));
                a_icon.setVisibility(VISIBLE);
                break;
            case B:
                b_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_orange_radius17));
                b_icon.setVisibility(VISIBLE);
                break;
            case C:
                c_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_orange_radius17));
                c_icon.setVisibility(VISIBLE);
                break;
            case D:
                d_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_orange_radius17));
                d_icon.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Shows or hides a whole option by raw index, with no judge-mode shift; openJudgeMode and
     * closeJudgeMode use it with A and D.
     */
    public void setLayoutVisibility(int s, int visibility) {
        switch (s) {
            case A:
                a_layout.setVisibility(visibility);
                break;
            case B:
                b_layout.setVisibility(visibility);
                break;
            case C:
                c_layout.setVisibility(visibility);
                break;
            case D:
                d_layout.setVisibility(visibility);
                break;
        }
    }

    /**
     * Sets option text by raw index with no judge-mode shift, so in judge mode callers write to B
     * and C themselves.
     */
    public void setQuestionText(int s, String text) {
        switch (s) {
            case A:
                detail_a_text.setText(text);
                break;
            case B:
                detail_b_text.setText(text);
                break;
            case C:
                detail_c_text.setText(text);
                break;
            case D:
                detail_d_text.setText(text);
                break;
        }
    }

    /**
     * Shows the primary avatar and loads url into it; because the background becomes visible, a
     * following PK-mode setOptionState on this option fills the second slot instead.
     */
    public void setHead(int s,String url) {
        switch (s) {
            case A:
                a_head_bg.setVisibility(VISIBLE);
                FrescoUtil.loadHead(url,a_head);
                break;
            case B:
                b_head_bg.setVisibility(VISIBLE);
                FrescoUtil.loadHead(url,b_head);
                break;
            case C:
                c_head_bg.setVisibility(VISIBLE);
                FrescoUtil.loadHead(url,c_head);
                break;
            case D:
                d_head_bg.setVisibility(VISIBLE);
                FrescoUtil.loadHead(url,d_head);
                break;
        }
    }

    /**
     * Like setHead but swaps the avatar background drawable; id must be a drawable resource id,
     * resolved through mContext.
     */
    public void setHeadBG(int s, int id) {
        switch (s) {
            case A:
                a_head_bg.setVisibility(VISIBLE);
                a_head_bg.setBackground(ContextCompat.getDrawable(mContext,id));
                break;
            case B:
                b_head_bg.setVisibility(VISIBLE);
                b_head_bg.setBackground(ContextCompat.getDrawable(mContext,id));
                break;
            case C:
                c_head_bg.setVisibility(VISIBLE);
                c_head_bg.setBackground(ContextCompat.getDrawable(mContext,id));
                break;
            case D:
                d_head_bg.setVisibility(VISIBLE);
                d_head_bg.setBackground(ContextCompat.getDrawable(mContext,id));
                break;
        }
    }

    /**
     * Returns all four options to the unanswered look: white backgrounds, and hidden icons, avatar
     * slots and dotted markers. Hiding the primary avatar backgrounds matters in PK mode, since
     * setOptionState picks the slot from that visibility. Text, clickability, layout visibility
     * and judge mode stay as they are.
     */
    public void resetStateAll() {
        a_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_white_radius17));
        b_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_white_radius17));
        c_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_white_radius17));
        d_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_white_radius17));
        a_icon.setVisibility(INVISIBLE);
        b_icon.setVisibility(INVISIBLE);
        c_icon.setVisibility(INVISIBLE);
        d_icon.setVisibility(INVISIBLE);
        a_head_bg.setVisibility(INVISIBLE);
        b_head_bg.setVisibility(INVISIBLE);
        c_head_bg.setVisibility(INVISIBLE);
        d_head_bg.setVisibility(INVISIBLE);
        a_head_bg2.setVisibility(INVISIBLE);
        b_head_bg2.setVisibility(INVISIBLE);
        c_head_bg2.setVisibility(INVISIBLE);
        d_head_bg2.setVisibility(INVISIBLE);
        resetDottedLineAll();
    }

    /**
     * One listener serves all four options, so it must tell them apart itself, for example by
     * comparing the clicked view's id with A_ID to D_ID.
     */
    public void setLayoutOnClickListener(View.OnClickListener listener) {
        a_layout.setOnClickListener(listener);
        b_layout.setOnClickListener(listener);
        c_layout.setOnClickListener(listener);
        d_layout.setOnClickListener(listener);
    }

    /**
     * Enables or disables one option by raw index, with no judge-mode shift.
     */
    public void setLayoutClickable(int s, boolean able) {
        switch (s) {
            case A:
                a_layout.setClickable(able);
                break;
            case B:
                b_layout.setClickable(able);
                break;
            case C:
                c_layout.setClickable(able);
                break;
            case D:
                d_layout.setClickable(able);
                break;
        }
    }

    /**
     * Reveals the result on one option. Clears every dotted marker first so the earlier selection
     * marker goes away, then sets green for correct or pink for wrong, shows the icon and passes
     * it to AnimationUtil.playAnimation under the name gou when correct and cha otherwise. Example
     * in judge mode: s = 2 with correct false turns C pink and plays cha.
     */
    public void setOptionState(int s ,boolean correct ,SVGAParser parser) {
        if (isJudge) {
            s += 1;
        }
        String stateAnim = correct? "gou" : "cha";
        resetDottedLineAll();
        switch (s) {
            case A:
                a_layout.setBackground(ContextCompat.getDrawable(mContext,
                        correct? R.drawable.shape_choice_green_radius17 : R.drawable.shape_choice_pink_radius17));
                a_icon.setVisibility(VISIBLE);
                AnimationUtil.playAnimation(parser,stateAnim,a_icon);
                break;
            case B:
                b_layout.setBackground(ContextCompat.getDrawable(mContext,
                        correct? R.drawable.shape_choice_green_radius17 : R.drawable.shape_choice_pink_radius17));
                b_icon.setVisibility(VISIBLE);
                AnimationUtil.playAnimation(parser,stateAnim,b_icon);
                break;
            case C:
                c_layout.setBackground(ContextCompat.getDrawable(mContext,
                        correct? R.drawable.shape_choice_green_radius17 : R.drawable.shape_choice_pink_radius17));
                c_icon.setVisibility(VISIBLE);
                AnimationUtil.playAnimation(parser,stateAnim,c_icon);
                break;
            case D:
                d_layout.setBackground(ContextCompat.getDrawable(mContext,
                        correct? R.drawable.shape_choice_green_radius17 : R.drawable.shape_choice_pink_radius17));
                d_icon.setVisibility(VISIBLE);
                AnimationUtil.playAnimation(parser,stateAnim,d_icon);
                break;
        }
    }

    /**
     * Runs setOptionState and then places an avatar. The inner call receives the unshifted s and
     * shifts its own copy, so shifting here afterwards targets the same option; moving this shift
     * above the call would apply it twice.
     */
    public void setOptionState(int s ,boolean correct ,SVGAParser parser, String imgUrl) {
        setOptionState(s,correct,parser);

        if (isJudge) {
            s += 1;
        }

        // With an empty URL only the colour and icon change; past this point imgUrl is non-empty.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        switch (s) {
            case A:
                switch (type) {
                    // Solo mode loads into the primary slot, replacing any avatar shown there
                    // before.
                    case TYPE_SOLO: {
                        a_head_bg2.setVisibility(INVISIBLE);
                        a_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                        FrescoUtil.loadHead(imgUrl,a_head);
                        break;
                    }
                    // PK mode fills the primary slot first and the second slot after it. Example:
                    // after resetStateAll, a first call for A fills a_head; a second call for A
                    // finds a_head_bg VISIBLE and fills a_head2. A third call overwrites a_head2,
                    // so at most two avatars show per option.
                    case TYPE_PK: {
                        if (a_head_bg.getVisibility() == INVISIBLE) {
                            a_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                            FrescoUtil.loadHead(imgUrl,a_head);
                        } else {
                            a_head_bg2.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                            FrescoUtil.loadHead(imgUrl,a_head2);
                        }
                        break;
                    }
                }
                break;
            case B:
                switch (type) {
                    case TYPE_SOLO: {
                        b_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                        FrescoUtil.loadHead(imgUrl,b_head);
                        break;
                    }
                    // Same two-slot rule as option A, using b_head and b_head2.
                    case TYPE_PK: {
                        if (b_head_bg.getVisibility() == INVISIBLE) {
                            b_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                            FrescoUtil.loadHead(imgUrl,b_head);
                        } else {
                            b_head_bg2.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                            FrescoUtil.loadHead(imgUrl,b_head2);
                        }
                        break;
                    }
                }
                break;
            case C:
                switch (type) {
                    case TYPE_SOLO: {
                        c_head_bg2.setVisibility(INVISIBLE);
                        c_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                        FrescoUtil.loadHead(imgUrl,c_head);
                        break;
                    }
                    // Same two-slot rule as option A, using c_head and c_head2.
                    case TYPE_PK: {
                        if (c_head_bg.getVisibility() == INVISIBLE) {
                            c_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                            FrescoUtil.loadHead(imgUrl,c_head);
                        } else {
                            c_head_bg2.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                            FrescoUtil.loadHead(imgUrl,c_head2);
                        }
                        break;
                    }
                }
                break;
            case D:
                switch (type) {
                    case TYPE_SOLO: {
                        d_head_bg2.setVisibility(INVISIBLE);
                        d_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                        FrescoUtil.loadHead(imgUrl,d_head);
                        break;
                    }
                    // Same two-slot rule as option A, using d_head and d_head2.
                    case TYPE_PK: {
                        if (d_head_bg.getVisibility() == INVISIBLE) {
                            d_head_bg.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                            FrescoUtil.loadHead(imgUrl,d_head);
                        } else {
                            d_head_bg2.setVisibility(TextUtils.isEmpty(imgUrl) ? INVISIBLE:VISIBLE);
                            FrescoUtil.loadHead(imgUrl,d_head2);
                        }
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Sets clickability of all four options at once; unlike setLayoutClickable it takes no index,
     * so judge mode makes no difference.
     */
    public void setLayoutClickableAll(boolean able) {
        a_layout.setClickable(able);
        b_layout.setClickable(able);
        c_layout.setClickable(able);
        d_layout.setClickable(able);
    }

    /**
     * Highlights a pick in blue and shows its dotted marker, by raw index. It does not clear an
     * earlier pick: resetDottedLineAll hides only the earlier marker, and the earlier option keeps
     * its blue background until resetStateAll or a result method repaints it.
     */
    public void setLayoutSelected(int s) {
        switch (s) {
            case A:
                a_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_blue_radius17));
                a_dotted_line_bg.setVisibility(VISIBLE);
                break;
            case B:
                b_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_blue_radius17));
                b_dotted_line_bg.setVisibility(VISIBLE);
                break;
            case C:
                c_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_blue_radius17));
                c_dotted_line_bg.setVisibility(VISIBLE);
                break;
            case D:
                d_layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_choice_blue_radius17));
                d_dotted_line_bg.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Hides only the dotted markers and leaves backgrounds as they are; setOptionState and
     * resetStateAll both call it.
     */
    public void resetDottedLineAll() {
        a_dotted_line_bg.setVisibility(INVISIBLE);
        b_dotted_line_bg.setVisibility(INVISIBLE);
        c_dotted_line_bg.setVisibility(INVISIBLE);
        d_dotted_line_bg.setVisibility(INVISIBLE);
    }

    /**
     * Read by setOptionState with an image URL to choose between the solo and PK avatar rules.
     */
    public int getType() {
        return type;
    }

    /**
     * Set this before revealing results, because setOptionState with an image URL branches on it
     * when the avatar is placed.
     */
    public void setType(int type) {
        this.type = type;
    }
}
