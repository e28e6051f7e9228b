/*
 * A floating tip that shows either a row of up to three avatar thumbnails or a line of text,
 * entering and leaving from the left or right side. The constructor inflates view_score_tips into
 * this layout, binds the child fields, and then init reads the draw mode from XML and picks the
 * matching background. The draw mode later selects which AnimationUtil show and hide animations
 * run. exceed and showMessage each make the view visible and switch between the avatar row and the
 * text, so whichever of them ran last decides what is on screen.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.StringUtil;

import java.util.List;

public class ScoreTipsView extends FrameLayout {

    /**
     * Draw mode values; any mode other than FROM_LEFT, such as an XML value of 3, is handled as
     * the right side by both the background choice and the animations.
     */
    public static final int FROM_LEFT  = 1;
    public static final int FROM_RIGHT = 2;

    @BindView(R.id.tv_message)
    TextView        mTvMessage;
    @BindView(R.id.head1)
    SimpleDraweeView mHead1;
    @BindView(R.id.head1_fl)
    FrameLayout     mHead1Fl;
    @BindView(R.id.head2)
    SimpleDraweeView mHead2;
    @BindView(R.id.head2_fl)
    FrameLayout     mHead2Fl;
    @BindView(R.id.head3)
    SimpleDraweeView mHead3;
    @BindView(R.id.head3_fl)
    FrameLayout     mHead3Fl;
    @BindView(R.id.exceed_layout)
    LinearLayout    mExceedLayout;
    @BindView(R.id.bg)
    ImageView       mBg;

    private int     mDrawMode = FROM_LEFT;
    private Context context;

    /**
     * Used for XML inflation; passes a default style attribute of 0 to the three-argument
     * constructor.
     */
    public ScoreTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout directly, and binding must finish before
        // init because init writes to mBg.
        ButterKnife.bind(this, LayoutInflater.from(context)
                .inflate(R.layout.view_score_tips, this));
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Ignored when attrs is null, as when the view is built in code, which keeps the
            // default FROM_LEFT mode.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ScoreTipsView);
            // first attribute of the ScoreTipsView styleable: the draw mode
            mDrawMode = a.getInt(0, mDrawMode);
            // Recycling returns the TypedArray to the framework pool; it must not be read after
            // this point.
            a.recycle();
        }
        // The background is fixed once here, so changing mDrawMode later would change the
        // animations but not the image.
        mBg.setImageResource(mDrawMode == FROM_LEFT ? R.drawable.ruotishi_bg : R.drawable.ruotishi_bg2);
    }


    /**
     * Shared entry step for both display methods: make the view visible, then start the enter
     * animation for its side.
     */
    private void initView() {
        setVisibility(VISIBLE);
        if (mDrawMode == FROM_LEFT) {
            AnimationUtil.showLeftScoreTips(this);
        } else {
            AnimationUtil.showRightScoreTips(this);
        }
    }

    /**
     * 显示最多三个用户头像
     */
    public void exceed(List<String> heads) {
        // Null or empty input is ignored without showing or changing anything.
        if (heads == null || heads.size() == 0) {
            return;
        }
        initView();
        mTvMessage.setVisibility(GONE);
        mExceedLayout.setVisibility(VISIBLE);

        // Lists longer than three show only their first three entries; for example five heads fill
        // head1 to head3 from indexes 0, 1 and 2 and the rest are dropped.
        if (heads.size() == 1) {
            mHead1Fl.setVisibility(VISIBLE);
            mHead2Fl.setVisibility(GONE);
            mHead3Fl.setVisibility(GONE);
            FrescoUtil.loadHeadThumbnail(heads.get(0), mHead1);
        } else if (heads.size() == 2) {
            mHead1Fl.setVisibility(VISIBLE);
            mHead2Fl.setVisibility(VISIBLE);
            mHead3Fl.setVisibility(GONE);
            FrescoUtil.loadHeadThumbnail(heads.get(0), mHead1);
            FrescoUtil.loadHeadThumbnail(heads.get(1), mHead2);
        } else {
            mHead1Fl.setVisibility(VISIBLE);
            mHead2Fl.setVisibility(VISIBLE);
            mHead3Fl.setVisibility(VISIBLE);
            FrescoUtil.loadHeadThumbnail(heads.get(0), mHead1);
            FrescoUtil.loadHeadThumbnail(heads.get(1), mHead2);
            FrescoUtil.loadHeadThumbnail(heads.get(2), mHead3);
        }
        invalidate();
    }


    /**
     * @param text 多种形式信息
     */
    public void showMessage(String text) {
        // Null or empty text returns before any visibility change, so the previous content stays
        // as it was.
        if (TextUtils.isEmpty(text)) return;
        initView();
        mExceedLayout.setVisibility(GONE);
        mTvMessage.setVisibility(VISIBLE);
        LogUtil.e("socket", text);
        LogUtil.e("socket", "文本显示:" + (mTvMessage.getVisibility() == VISIBLE));
        // Only text containing this phrase is rewritten by StringUtil.getFirstTimes before
        // display; all other text is shown trimmed as is.
        if (text.contains("连续第一")) {
            mTvMessage.setText(StringUtil.getFirstTimes(text.trim()));
        } else {
            mTvMessage.setText(text.trim());
        }
        invalidate();
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Starts the exit animation matching the side used for showing; this method does not set
        // visibility itself.
        if (mDrawMode == FROM_LEFT) {
            AnimationUtil.hideLeftScoreTips(this);
        } else {
            AnimationUtil.hideRightScoreTips(this);
        }
    }

}
