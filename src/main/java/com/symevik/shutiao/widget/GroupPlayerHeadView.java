/*
 * Renders a two-team board of three player slots each, red and blue, inflated from
 * view_group_player_head and bound by ButterKnife when the view is built. answerAnimationSetting
 * marks the slot whose turn it is by enlarging its head layout, showing its background and
 * rotating its answering image. setRoundResult and setQuickResult then show a right or wrong icon
 * on a slot and dim its head, and setRoundResult also shows a score. initHead sets every head
 * layout back to scale 1, undoing only the enlargement. The only state is the bound views and the
 * stored context.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.model.ShowQuestionCallback;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.LogUtil;

/**
 * Both teams use the same slot numbering, so one slot index always addresses a matching red and
 * blue set of views.
 */
public class GroupPlayerHeadView extends RelativeLayout {

    /**
     * Assigned once in initView from whichever constructor ran.
     */
    private Context context;
    /**
     * Per-slot head containers; answerAnimationSetting scales them to 1.1 and initHead scales them
     * back to 1.
     */
    @BindView(R.id.rr_blue_head_layout3)
    RelativeLayout mRrBlueHeadLayout3;
    @BindView(R.id.rr_blue_head_layout2)
    RelativeLayout mRrBlueHeadLayout2;
    @BindView(R.id.rr_blue_head_layout1)
    RelativeLayout mRrBlueHeadLayout1;
    @BindView(R.id.rr_red_head_layout3)
    RelativeLayout mRrRedHeadLayout3;
    @BindView(R.id.rr_red_head_layout2)
    RelativeLayout mRrRedHeadLayout2;
    @BindView(R.id.rr_red_head_layout1)
    RelativeLayout mRrRedHeadLayout1;
    /**
     * Containers holding each team's three slots.
     */
    @BindView(R.id.ll_blue_team)
    LinearLayout mLlBlueTeam;
    /**
     * Each slot has four views in this order: a background shown while answering, the head image
     * as a Fresco SimpleDraweeView, the result icon, and the score text.
     */
    @BindView(R.id.iv_blue_head_bg1)
    ImageView mIvBlueHeadBg1;
    @BindView(R.id.iv_blue_head1)
    SimpleDraweeView mIvBlueHead1;
    @BindView(R.id.iv_blue_result1)
    ImageView mIvBlueResult1;
    @BindView(R.id.tv_blue_score1)
    TextView mTvBlueScore1;
    @BindView(R.id.iv_blue_head_bg2)
    ImageView mIvBlueHeadBg2;
    @BindView(R.id.iv_blue_head2)
    SimpleDraweeView mIvBlueHead2;
    @BindView(R.id.iv_blue_result2)
    ImageView mIvBlueResult2;
    @BindView(R.id.tv_blue_score2)
    TextView mTvBlueScore2;
    @BindView(R.id.iv_blue_head_bg3)
    ImageView mIvBlueHeadBg3;
    @BindView(R.id.iv_blue_head3)
    SimpleDraweeView mIvBlueHead3;
    @BindView(R.id.iv_blue_result3)
    ImageView mIvBlueResult3;
    @BindView(R.id.tv_blue_score3)
    TextView mTvBlueScore3;
    @BindView(R.id.ll_red_team)
    LinearLayout mLlRedTeam;
    @BindView(R.id.iv_red_head_bg1)
    ImageView mIvRedHeadBg1;
    @BindView(R.id.iv_red_head1)
    SimpleDraweeView mIvRedHead1;
    @BindView(R.id.iv_red_result1)
    ImageView mIvRedResult1;
    @BindView(R.id.tv_red_score1)
    TextView mTvRedScore1;
    @BindView(R.id.iv_red_head_bg2)
    ImageView mIvRedHeadBg2;
    @BindView(R.id.iv_red_head2)
    SimpleDraweeView mIvRedHead2;
    @BindView(R.id.iv_red_result2)
    ImageView mIvRedResult2;
    @BindView(R.id.tv_red_score2)
    TextView mTvRedScore2;
    @BindView(R.id.iv_red_head_bg3)
    ImageView mIvRedHeadBg3;
    @BindView(R.id.iv_red_head3)
    SimpleDraweeView mIvRedHead3;
    @BindView(R.id.iv_red_result3)
    ImageView mIvRedResult3;
    @BindView(R.id.tv_red_score3)
    TextView mTvRedScore3;
    /**
     * Per-slot images that AnimationUtil.rotate animates during a slot's turn.
     */
    @BindView(R.id.iv_blue_answering1)
    ImageView mIvBlueAnswering1;
    @BindView(R.id.iv_blue_answering2)
    ImageView mIvBlueAnswering2;
    @BindView(R.id.iv_blue_answering3)
    ImageView mIvBlueAnswering3;
    @BindView(R.id.iv_red_answering1)
    ImageView mIvRedAnswering1;
    @BindView(R.id.iv_red_answering2)
    ImageView mIvRedAnswering2;
    @BindView(R.id.iv_red_answering3)
    ImageView mIvRedAnswering3;
    /**
     * Per-slot microphone indicators bound from the layout.
     */
    @BindView(R.id.iv_blue_mic1)
    ImageView mIvBlueMic1;
    @BindView(R.id.iv_blue_mic2)
    ImageView mIvBlueMic2;
    @BindView(R.id.iv_blue_mic3)
    ImageView mIvBlueMic3;
    @BindView(R.id.iv_red_mic1)
    ImageView mIvRedMic1;
    @BindView(R.id.iv_red_mic2)
    ImageView mIvRedMic2;
    @BindView(R.id.iv_red_mic3)
    ImageView mIvRedMic3;

    /**
     * Every constructor ends in initView, so the layout is inflated and bound whether the view is
     * created in code or from XML.
     */
    public GroupPlayerHeadView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GroupPlayerHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupPlayerHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run before any public method, because every bound field stays null until
     * ButterKnife.bind has run.
     */
    private void initView(@NonNull Context context) {
        this.context = context;
        // Passing this as root with attachToRoot defaulting to true adds the layout's children
        // directly into this RelativeLayout and returns this view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_group_player_head, this);
        // Binding has to follow inflation, since the @BindView ids are looked up in the hierarchy
        // just inflated.
        ButterKnife.bind(this, view);
    }


    /**
     * Resets scale on all six head layouts to 1 on both axes; it leaves the head backgrounds,
     * rotation, dimmed alpha and result icons as they are.
     */
    public void initHead() {
        mRrRedHeadLayout1.setScaleX(1);
        mRrRedHeadLayout2.setScaleX(1);
        mRrRedHeadLayout3.setScaleX(1);
        mRrBlueHeadLayout1.setScaleX(1);
        mRrBlueHeadLayout2.setScaleX(1);
        mRrBlueHeadLayout3.setScaleX(1);
        mRrRedHeadLayout1.setScaleY(1);
        mRrRedHeadLayout2.setScaleY(1);
        mRrRedHeadLayout3.setScaleY(1);
        mRrBlueHeadLayout1.setScaleY(1);
        mRrBlueHeadLayout2.setScaleY(1);
        mRrBlueHeadLayout3.setScaleY(1);

    }

    /**
     * The slot is chosen by cur_round % 3: round 4 gives 1 and slot 1, round 5 gives 2 and slot 2,
     * round 6 gives 0 and slot 3. Red and blue players in the same slot are animated together. A
     * negative round yields a negative remainder in Java, which matches no case, so nothing
     * changes.
     */
    public void answerAnimationSetting(ShowQuestionCallback callback) {
        switch (callback.getCur_round() % 3) { // 作答动画
            case 0:
                AnimationUtil.rotate(mIvRedAnswering3);
                AnimationUtil.rotate(mIvBlueAnswering3);
                mIvRedHeadBg3.setVisibility(VISIBLE);
                mIvBlueHeadBg3.setVisibility(VISIBLE);
                // A scale of 1.1 enlarges the slot by ten percent around its pivot; initHead later
                // restores it.
                mRrRedHeadLayout3.setScaleX(1.1f);
                mRrRedHeadLayout3.setScaleY(1.1f);
                mRrBlueHeadLayout3.setScaleX(1.1f);
                mRrBlueHeadLayout3.setScaleY(1.1f);
                LogUtil.e("3号作答");
                break;
            case 1:
                AnimationUtil.rotate(mIvRedAnswering1);
                AnimationUtil.rotate(mIvBlueAnswering1);
                mIvRedHeadBg1.setVisibility(VISIBLE);
                mIvBlueHeadBg1.setVisibility(VISIBLE);
                mRrRedHeadLayout1.setScaleX(1.1f);
                mRrRedHeadLayout1.setScaleY(1.1f);
                mRrBlueHeadLayout1.setScaleX(1.1f);
                mRrBlueHeadLayout1.setScaleY(1.1f);
                LogUtil.e("1号作答");
                break;
            case 2:
                AnimationUtil.rotate(mIvRedAnswering2);
                AnimationUtil.rotate(mIvBlueAnswering2);
                mIvRedHeadBg2.setVisibility(VISIBLE);
                mIvBlueHeadBg2.setVisibility(VISIBLE);
                mRrRedHeadLayout2.setScaleX(1.1f);
                mRrRedHeadLayout2.setScaleY(1.1f);
                mRrBlueHeadLayout2.setScaleX(1.1f);
                mRrBlueHeadLayout2.setScaleY(1.1f);
                LogUtil.e("2号作答");
                break;
        }
    }

    /**
     * @param duration 时长
     * @param round    轮数
     */
    private void setRoundResult(EndAnswerCallback callback, int duration, int round) {
        if (callback.getAnswer_result() == null || callback.getAnswer_result().size() == 0)
            return;
        // A duration of exactly 12 also leaves every slot unchanged.
        if (duration == 12)
            return;

        // Each result entry is placed by team and slot: group_id 1 selects red and any other value
        // selects blue, while round % 3 picks the slot with the same mapping as
        // answerAnimationSetting. For round 5 with a group_id 2 entry, 5 % 3 is 2, so blue slot 2
        // is updated. Two entries with the same group write the same views, and the later one
        // wins.
        for (EndAnswerCallback.AnswerResultBean answerResult : callback.getAnswer_result()) {
            switch (round % 3) {
                case 1:
                    if (answerResult.getGroup_id() == 1) { // 红队1号
                        // Only a result of 1 shows the right icon; any other value shows the wrong
                        // icon.
                        mIvRedResult1.setImageResource(answerResult.getResult() == 1 ?
                                R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                        mIvRedResult1.setVisibility(VISIBLE);
                        // Alpha 0.7 dims the head so a slot that has answered looks different from
                        // one still waiting.
                        mIvRedHead1.setAlpha(0.7f);
                        mTvRedScore1.setVisibility(VISIBLE);
                        // Concatenation turns the score into a String, so the CharSequence
                        // overload of setText receives it.
                        mTvRedScore1.setText(answerResult.getScore() + "");
                    } else { // 蓝队1号
                        mIvBlueResult1.setImageResource(answerResult.getResult() == 1 ?
                                R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                        mIvBlueResult1.setVisibility(VISIBLE);
                        mIvBlueHead1.setAlpha(0.7f);
                        mTvBlueScore1.setVisibility(VISIBLE);
                        mTvBlueScore1.setText(answerResult.getScore() + "");
                    }
                    break;
                // Same steps as slot 1, applied to the red or blue slot 2 views.
                case 2: // 2号
                    if (answerResult.getGroup_id() == 1) { // 红队
                        mIvRedResult2.setImageResource(answerResult.getResult() == 1 ?
                                R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                        mIvRedResult2.setVisibility(VISIBLE);
                        mIvRedHead2.setAlpha(0.7f);
                        mTvRedScore2.setVisibility(VISIBLE);
                        mTvRedScore2.setText(answerResult.getScore() + "");
                    } else {
                        mIvBlueResult2.setImageResource(answerResult.getResult() == 1 ?
                                R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                        mIvBlueResult2.setVisibility(VISIBLE);
                        mIvBlueHead2.setAlpha(0.7f);
                        mTvBlueScore2.setVisibility(VISIBLE);
                        mTvBlueScore2.setText(answerResult.getScore() + "");
                    }
                    break;
                // A remainder of 0 means the round is a multiple of 3, such as 3 or 6, and maps to
                // slot 3.
                case 0: // 3号
                    if (answerResult.getGroup_id() == 1) { // 红队
                        mIvRedResult3.setImageResource(answerResult.getResult() == 1 ?
                                R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                        mIvRedResult3.setVisibility(VISIBLE);
                        mIvRedHead3.setAlpha(0.7f);
                        mTvRedScore3.setVisibility(VISIBLE);
                        mTvRedScore3.setText(answerResult.getScore() + "");
                    } else {
                        mIvBlueResult3.setImageResource(answerResult.getResult() == 1 ?
                                R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                        mIvBlueResult3.setVisibility(VISIBLE);
                        mIvBlueHead3.setAlpha(0.7f);
                        mTvBlueScore3.setVisibility(VISIBLE);
                        mTvBlueScore3.setText(answerResult.getScore() + "");
                    }
                    break;
            }
        }

    }

    /**
     * teamPos is one flat index across both teams: 1 to 3 are red slots 1 to 3 and 4 to 6 are blue
     * slots 1 to 3, so teamPos 5 updates blue slot 2. Any other value matches no case and changes
     * nothing. Unlike setRoundResult, this shows only the icon and the dimming and never a score.
     */
    public void setQuickResult(int teamPos, int result) {
        switch (teamPos) {
            case 1:
                // As in setRoundResult, only a result of 1 maps to the right icon.
                mIvRedResult1.setImageResource(result == 1 ?
                        R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                mIvRedResult1.setVisibility(VISIBLE);
                mIvRedHead1.setAlpha(0.7f);
                break;
            case 2:
                mIvRedResult2.setImageResource(result == 1 ?
                        R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                mIvRedResult2.setVisibility(VISIBLE);
                mIvRedHead2.setAlpha(0.7f);
                break;
            case 3:
                mIvRedResult3.setImageResource(result == 1 ?
                        R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                mIvRedResult3.setVisibility(VISIBLE);
                mIvRedHead3.setAlpha(0.7f);
                break;
            // Blue slots start here, so blue slot n is teamPos n + 3.
            case 4:
                mIvBlueResult1.setImageResource(result == 1 ?
                        R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                mIvBlueResult1.setVisibility(VISIBLE);
                mIvBlueHead1.setAlpha(0.7f);
                break;
            case 5:
                mIvBlueResult2.setImageResource(result == 1 ?
                        R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                mIvBlueResult2.setVisibility(VISIBLE);
                mIvBlueHead2.setAlpha(0.7f);
                break;
            case 6:
                mIvBlueResult3.setImageResource(result == 1 ?
                        R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong);
                mIvBlueResult3.setVisibility(VISIBLE);
                mIvBlueHead3.setAlpha(0.7f);
                break;
        }
    }
}
