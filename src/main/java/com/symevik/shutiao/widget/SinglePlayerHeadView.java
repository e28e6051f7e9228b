/*
 * Shows up to six players as avatar slots numbered 1 to 6. Each slot has a container, a head
 * image, a background view, a spinner, a result badge and a score label. Construction inflates the
 * layout, binds the views and puts every slot in the idle state. Callers then fill heads with
 * setUserIcon, mark the current answerer with answeringHead and show each player's outcome with
 * setRightAndWrong. resetAll is the only method here that shrinks the containers back and hides
 * the badges, backgrounds and spinners again.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.EndAnswerCallback;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;

public class SinglePlayerHeadView extends LinearLayout {

    /**
     * Seven views per slot; the digit in each id and field name is the slot number that
     * setRightAndWrong and answeringHead switch on. ButterKnife assigns these fields from
     * SinglePlayerHeadView_ViewBinding, so they must stay non-private, and they stay null until
     * initView has bound them.
     */
    @BindView(R.id.iv_head_bg1)
    ImageView      ivHeadBg1;
    @BindView(R.id.iv_head1)
    SimpleDraweeView       ivHead1;
    @BindView(R.id.iv_mic1)
    ImageView      ivMic1;
    @BindView(R.id.iv_result1)
    ImageView      ivResult1;
    @BindView(R.id.iv_answering1)
    ImageView      ivAnswering1;
    @BindView(R.id.rr_head_layout1)
    RelativeLayout rrHeadLayout1;
    @BindView(R.id.tv_score1)
    TextView       tvScore1;
    @BindView(R.id.iv_head_bg2)
    ImageView      ivHeadBg2;
    @BindView(R.id.iv_head2)
    SimpleDraweeView       ivHead2;
    @BindView(R.id.iv_mic2)
    ImageView      ivMic2;
    @BindView(R.id.iv_result2)
    ImageView      ivResult2;
    @BindView(R.id.iv_answering2)
    ImageView      ivAnswering2;
    @BindView(R.id.rr_head_layout2)
    RelativeLayout rrHeadLayout2;
    @BindView(R.id.tv_score2)
    TextView       tvScore2;
    @BindView(R.id.iv_head_bg3)
    ImageView      ivHeadBg3;
    @BindView(R.id.iv_head3)
    SimpleDraweeView       ivHead3;
    @BindView(R.id.iv_mic3)
    ImageView      ivMic3;
    @BindView(R.id.iv_result3)
    ImageView      ivResult3;
    @BindView(R.id.iv_answering3)
    ImageView      ivAnswering3;
    @BindView(R.id.rr_head_layout3)
    RelativeLayout rrHeadLayout3;
    @BindView(R.id.tv_score3)
    TextView       tvScore3;
    @BindView(R.id.iv_head_bg6)
    ImageView      ivHeadBg6;
    @BindView(R.id.iv_head6)
    SimpleDraweeView       ivHead6;
    @BindView(R.id.iv_mic6)
    ImageView      ivMic6;
    @BindView(R.id.iv_result6)
    ImageView      ivResult6;
    @BindView(R.id.iv_answering6)
    ImageView      ivAnswering6;
    @BindView(R.id.rr_head_layout6)
    RelativeLayout rrHeadLayout6;
    @BindView(R.id.tv_score6)
    TextView       tvScore6;
    @BindView(R.id.iv_head_bg5)
    ImageView      ivHeadBg5;
    @BindView(R.id.iv_head5)
    SimpleDraweeView       ivHead5;
    @BindView(R.id.iv_mic5)
    ImageView      ivMic5;
    @BindView(R.id.iv_result5)
    ImageView      ivResult5;
    @BindView(R.id.iv_answering5)
    ImageView      ivAnswering5;
    @BindView(R.id.rr_head_layout5)
    RelativeLayout rrHeadLayout5;
    @BindView(R.id.tv_score5)
    TextView       tvScore5;
    @BindView(R.id.iv_head_bg4)
    ImageView      ivHeadBg4;
    @BindView(R.id.iv_head4)
    SimpleDraweeView       ivHead4;
    @BindView(R.id.iv_mic4)
    ImageView      ivMic4;
    @BindView(R.id.iv_result4)
    ImageView      ivResult4;
    @BindView(R.id.iv_answering4)
    ImageView      ivAnswering4;
    @BindView(R.id.rr_head_layout4)
    RelativeLayout rrHeadLayout4;
    @BindView(R.id.tv_score4)
    TextView       tvScore4;

    /**
     * Context passed to whichever constructor ran; initView stores it.
     */
    private Context mContext;

    /**
     * Every constructor ends in initView, so inflation, binding and reset happen however the view
     * is created, including XML inflation, which uses the two-argument form.
     */
    public SinglePlayerHeadView(Context context) {
        super(context);
        initView(context);
    }

    public SinglePlayerHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SinglePlayerHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // The two-argument inflate with this as root attaches the layout's content under this
        // LinearLayout and returns the root, so view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_single_player_head, this);
        // Binding must come before resetAll, because resetAll touches the bound fields and they
        // are null until this call fills them.
        ButterKnife.bind(this, view);
        resetAll();
    }

    /**
     * 重置所有头像状态
     */
    public void resetAll() {
        // Returns every slot to idle: a 48dp container, score and result hidden, head fully
        // opaque, background and spinner hidden. Each container keeps its own params object.
        resizeHead(rrHeadLayout1, 48);
        resizeHead(rrHeadLayout2, 48);
        resizeHead(rrHeadLayout3, 48);
        resizeHead(rrHeadLayout4, 48);
        resizeHead(rrHeadLayout5, 48);
        resizeHead(rrHeadLayout6, 48);
        tvScore1.setVisibility(INVISIBLE);
        tvScore2.setVisibility(INVISIBLE);
        tvScore3.setVisibility(INVISIBLE);
        tvScore4.setVisibility(INVISIBLE);
        tvScore5.setVisibility(INVISIBLE);
        tvScore6.setVisibility(INVISIBLE);
        ivResult1.setVisibility(INVISIBLE);
        ivResult2.setVisibility(INVISIBLE);
        ivResult3.setVisibility(INVISIBLE);
        ivResult4.setVisibility(INVISIBLE);
        ivResult5.setVisibility(INVISIBLE);
        ivResult6.setVisibility(INVISIBLE);
        ivHead1.setAlpha(1.0f);
        ivHead2.setAlpha(1.0f);
        ivHead3.setAlpha(1.0f);
        ivHead4.setAlpha(1.0f);
        ivHead5.setAlpha(1.0f);
        ivHead6.setAlpha(1.0f);
        ivHeadBg1.setVisibility(View.INVISIBLE);
        ivAnswering1.setVisibility(View.INVISIBLE);
        ivHeadBg2.setVisibility(View.INVISIBLE);
        ivAnswering2.setVisibility(View.INVISIBLE);
        ivHeadBg3.setVisibility(View.INVISIBLE);
        ivAnswering3.setVisibility(View.INVISIBLE);
        ivHeadBg4.setVisibility(View.INVISIBLE);
        ivAnswering4.setVisibility(View.INVISIBLE);
        ivHeadBg5.setVisibility(View.INVISIBLE);
        ivAnswering5.setVisibility(View.INVISIBLE);
        ivHeadBg6.setVisibility(View.INVISIBLE);
        ivAnswering6.setVisibility(View.INVISIBLE);
    }

    /**
     * 每道题结束后改变用户头像状态
     */
    public void setRightAndWrong(EndAnswerCallback endAnswerCallback, int questionDb) {
        // Only slots named in the result list are changed; slots with no entry keep their previous
        // state, and an empty list changes nothing.
        for (EndAnswerCallback.AnswerResultBean answerResultBean : endAnswerCallback.getAnswer_result()) {
            // When questionDb is 12, every entry is skipped, so no slot changes for that value.
            if (questionDb == 12) {
                continue;
            }
            // room_index selects the slot; any value outside 1 to 6 falls to default and the entry
            // is ignored.
            switch (answerResultBean.getRoom_index()) {
                case 1:
                    tvScore1.setText(String.valueOf(answerResultBean.getTotal_score()));
                    // A result of 0 shows the wrong icon; any other value, such as 1 or 2, shows
                    // the right icon.
                    ivResult1.setImageResource(answerResultBean.getResult() == 0 ? R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    ivResult1.setVisibility(VISIBLE);
                    // Dims the head to 0.6 to mark that the player's answer is settled; resetAll
                    // restores it to 1.0, and a later setUsersImage call for a seated player
                    // overwrites it with 1.0 or 0.5.
                    ivHead1.setAlpha(0.6f);
                    break;
                case 2:
                    tvScore2.setText(String.valueOf(answerResultBean.getTotal_score()));
                    ivResult2.setImageResource(answerResultBean.getResult() == 0 ? R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    ivResult2.setVisibility(VISIBLE);
                    ivHead2.setAlpha(0.6f);
                    break;
                case 3:
                    tvScore3.setText(String.valueOf(answerResultBean.getTotal_score()));
                    ivResult3.setImageResource(answerResultBean.getResult() == 0 ? R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    ivResult3.setVisibility(VISIBLE);
                    ivHead3.setAlpha(0.6f);
                    break;
                case 4:
                    tvScore4.setText(String.valueOf(answerResultBean.getTotal_score()));
                    ivResult4.setImageResource(answerResultBean.getResult() == 0 ? R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    ivResult4.setVisibility(VISIBLE);
                    ivHead4.setAlpha(0.6f);
                    break;
                case 5:
                    tvScore5.setText(String.valueOf(answerResultBean.getTotal_score()));
                    ivResult5.setImageResource(answerResultBean.getResult() == 0 ? R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    ivResult5.setVisibility(VISIBLE);
                    ivHead5.setAlpha(0.6f);
                    break;
                case 6:
                    tvScore6.setText(String.valueOf(answerResultBean.getTotal_score()));
                    ivResult6.setImageResource(answerResultBean.getResult() == 0 ? R.drawable.multiple_icon_wrong : R.drawable.multiple_icon_right);
                    ivResult6.setVisibility(VISIBLE);
                    ivHead6.setAlpha(0.6f);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reuses the container's existing params object rather than creating one, so the parent's
     * layout type is kept. Passing it back through setLayoutParams is what makes the new size take
     * effect. Width and height are set to the same value, so the slot stays square. The int cast
     * drops any fraction, so a conversion result of 157.5 becomes 157 px. The params are non-null
     * only once the container sits in the inflated layout.
     */
    private void resizeHead(RelativeLayout headLayout, int dp) {
        ViewGroup.LayoutParams params = headLayout.getLayoutParams();
        params.width = (int) DimensionUtil.dp2px(dp);
        params.height = (int) DimensionUtil.dp2px(dp);
        headLayout.setLayoutParams(params);
    }

    /**
     * 答题开始后，答题头像展示状态
     */
    public void answeringHead(int index) {
        // Enlarges the slot from the idle 48dp to 52dp and shows its background and spinner. Other
        // slots are not cleared, so calling this for index 2 and then index 5 leaves both slots in
        // the answering state until resetAll. Any index outside 1 to 6 does nothing.
        switch (index) {
            case 1:
                resizeHead(rrHeadLayout1, 52);
                ivHeadBg1.setVisibility(View.VISIBLE);
                ivAnswering1.setVisibility(View.VISIBLE);
                // The spinner is made visible before AnimationUtil.rotate is called on it; calling
                // answeringHead again for the same index calls rotate again.
                AnimationUtil.rotate(ivAnswering1);
                break;
            case 2:
                resizeHead(rrHeadLayout2, 52);
                ivHeadBg2.setVisibility(View.VISIBLE);
                ivAnswering2.setVisibility(View.VISIBLE);
                AnimationUtil.rotate(ivAnswering2);
                break;
            case 3:
                resizeHead(rrHeadLayout3, 52);
                ivHeadBg3.setVisibility(View.VISIBLE);
                ivAnswering3.setVisibility(View.VISIBLE);
                AnimationUtil.rotate(ivAnswering3);
                break;
            case 4:
                resizeHead(rrHeadLayout4, 52);
                ivHeadBg4.setVisibility(View.VISIBLE);
                ivAnswering4.setVisibility(View.VISIBLE);
                AnimationUtil.rotate(ivAnswering4);
                break;
            case 5:
                resizeHead(rrHeadLayout5, 52);
                ivHeadBg5.setVisibility(View.VISIBLE);
                ivAnswering5.setVisibility(View.VISIBLE);
                AnimationUtil.rotate(ivAnswering5);
                break;
            case 6:
                resizeHead(rrHeadLayout6, 52);
                ivHeadBg6.setVisibility(View.VISIBLE);
                ivAnswering6.setVisibility(View.VISIBLE);
                AnimationUtil.rotate(ivAnswering6);
                break;
            default:
                break;
        }
    }

    /**
     * 设置房间里所有成员的头像
     */
    public void setUserIcon(RoomInfo.UserListBean[] userListBeans) {
        // The array must have at least six entries, and entry i fills slot i+1. A shorter array
        // throws ArrayIndexOutOfBoundsException partway through, after the earlier slots are
        // already set. A null entry fails inside setUsersImage.
        setUsersImage(userListBeans[0], ivHead1);
        setUsersImage(userListBeans[1], ivHead2);
        setUsersImage(userListBeans[2], ivHead3);
        setUsersImage(userListBeans[3], ivHead4);
        setUsersImage(userListBeans[4], ivHead5);
        setUsersImage(userListBeans[5], ivHead6);
    }

    public void setUsersImage(RoomInfo.UserListBean userListBean, SimpleDraweeView ivHeadImage) {
        // A user_id of 0 marks an empty seat: the placeholder drawable is loaded, and this branch
        // does not change the head's alpha.
        if (userListBean.getUser_id() == 0) {
            FrescoUtil.loadResPic(ivHeadImage, R.drawable.teamup_bg_emptyanswers);
        } else {
            // The icon_big value is turned into a full URL by StringUtil.getResourceUrl before
            // FrescoUtil loads it into the slot's SimpleDraweeView.
            FrescoUtil.loadImage(StringUtil.getResourceUrl(userListBean.getIcon_big()), ivHeadImage);
            // A player who is not ready is drawn at 0.5 alpha and a ready one at 1.0, so a player
            // who turns ready shows fully opaque on the next setUserIcon call.
            ivHeadImage.setAlpha(userListBean.isIs_ready() ? 1.0f : 0.5f);
        }
    }
}
