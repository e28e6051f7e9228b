/*
 * Renders a question as a card that can be shared, then shares a bitmap of that card through the
 * Umeng ShareAction. The question arrives as a Serializable argument that showDialog sets, and
 * onCreate reads it before initView fills the title, the topic and the content area that matches
 * the question's type. share snapshots mShareBg into an image, so what the card shows when a
 * platform is tapped is what gets shared. Each end callback of the share closes the dialog, and a
 * click on bg closes it directly.
 */
package com.symevik.shutiao.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseDialogFragment;
import com.symevik.shutiao.model.ReviewBean;
import com.symevik.shutiao.util.BitmapUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareQuestionDialog extends BaseDialogFragment {
    @BindView(R.id.choice_layout)
    LinearLayout mChoiceLayout;
    @BindView(R.id.iv_question_pic)
    SimpleDraweeView mIvQuestionPic;
    @BindView(R.id.picture_layout)
    FrameLayout mPictureLayout;
    @BindView(R.id.bg)
    FrameLayout mBg;
    @BindView(R.id.completion)
    TextView mCompletion;
    @BindView(R.id.solitaire_last)
    TextView mSolitaireLast;
    @BindView(R.id.solitaire_next)
    TextView mSolitaireNext;
    @BindView(R.id.solitaire_layout)
    FrameLayout mSolitaireLayout;
    @BindView(R.id.other_content)
    TextView mOtherContent;
    @BindView(R.id.detail_a_text)
    TextView mDetailAText;
    @BindView(R.id.detail_b_text)
    TextView mDetailBText;
    @BindView(R.id.detail_c_text)
    TextView mDetailCText;
    @BindView(R.id.detail_d_text)
    TextView mDetailDText;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.share_bg)
    FrameLayout mShareBg;
    @BindView(R.id.wechat)
    LinearLayout mWechat;
    @BindView(R.id.moments)
    LinearLayout mMoments;
    @BindView(R.id.qzone)
    LinearLayout mQzone;
    @BindView(R.id.qq)
    LinearLayout mQq;
    @BindView(R.id.a_layout)
    FrameLayout mALayout;
    @BindView(R.id.tv_a)
    TextView mTvA;
    @BindView(R.id.b_layout)
    FrameLayout mBLayout;
    @BindView(R.id.tv_b)
    TextView mTvB;
    @BindView(R.id.c_layout)
    FrameLayout mCLayout;
    @BindView(R.id.tv_c)
    TextView mTvC;
    @BindView(R.id.d_layout)
    FrameLayout mDLayout;
    @BindView(R.id.tv_d)
    TextView mTvD;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.topic_text)
    TextView mTopicText;

    /**
     * Set in onCreate from the "question" argument; initView reads it, so the argument must be
     * present.
     */
    private ReviewBean.QuestionsBean question;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_share_question;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager keeps the arguments, so the question is read again after the
        // fragment is recreated.
        question = (ReviewBean.QuestionsBean) getArguments().getSerializable("question");
    }

    @Override
    protected void initView() {
        // Falls back to category_max when category is null or empty, both of which
        // TextUtils.isEmpty treats as empty.
        mTitleText.setText(TextUtils.isEmpty(question.getCategory()) ? question.getCategory_max() :
                question.getCategory());
        mTopicText.setText(question.getTopic());
        // Only the area for the matching type is made visible; for a type not listed, only the
        // title, topic and user name are filled.
        switch (question.getType()) {
            case 1:
                // Type 1 fills the four detail texts from entries 0 to 3 that StringUtil.getOption
                // reads from question.getOption().
                mDetailAText.setText(StringUtil.getOption(question.getOption(), 0));
                mDetailBText.setText(StringUtil.getOption(question.getOption(), 1));
                mDetailCText.setText(StringUtil.getOption(question.getOption(), 2));
                mDetailDText.setText(StringUtil.getOption(question.getOption(), 3));
                // C and D are hidden with GONE when their option text is empty, so a question with
                // two options shows only A and B.
                mCLayout.setVisibility(TextUtils.isEmpty(StringUtil.getOption(question.getOption(), 2)) ?
                        View.GONE : View.VISIBLE);
                mDLayout.setVisibility(TextUtils.isEmpty(StringUtil.getOption(question.getOption(), 3)) ?
                        View.GONE : View.VISIBLE);
                mChoiceLayout.setVisibility(View.VISIBLE);
                break;
            case 7:
                // Two-option question: shown in the middle B and C slots
                mALayout.setVisibility(View.INVISIBLE);
                // INVISIBLE rather than GONE keeps the A and D slots taking up space, so B and C
                // stay in place; option 0 goes to B and option 1 to C.
                mDLayout.setVisibility(View.INVISIBLE);
                mTvB.setVisibility(View.INVISIBLE);
                mTvC.setVisibility(View.INVISIBLE);
                mDetailBText.setGravity(Gravity.CENTER);
                mDetailCText.setGravity(Gravity.CENTER);
                mDetailBText.setText(StringUtil.getOption(question.getOption(), 0));
                mDetailCText.setText(StringUtil.getOption(question.getOption(), 1));
                mChoiceLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Types 2, 4, 8 and 9 put the whole option string into a single text view without
                // splitting it.
                mCompletion.setText(question.getOption());
                mCompletion.setVisibility(View.VISIBLE);
                break;
            case 4:
                mSolitaireLast.setText(question.getOption());
                mSolitaireLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Type 3 shows the question's topic_icon image in mIvQuestionPic through
                // FrescoUtil.loadHead.
                FrescoUtil.loadHead(question.getTopic_icon(), mIvQuestionPic);
                mPictureLayout.setVisibility(View.VISIBLE);
                break;
            case 8:
            case 9:
                mOtherContent.setText(question.getOption());
                mOtherContent.setVisibility(View.VISIBLE);
                break;
        }
        // Set for every type, after the switch.
        mUserName.setText(StringUtil.getShareText(SPUtil.getUser().getName()));
    }

    // Shares a snapshot of the question card, closing the dialog when sharing ends
    private void share(int type) {
        // The share image is a bitmap of mShareBg, so it holds whatever initView filled in.
        UMImage shareMedia = new UMImage(getActivity(), BitmapUtil.createBitmap(mShareBg));
        shareMedia.setTitle("上薯条，让快乐炸起来");
        shareMedia.setThumb(new UMImage(getActivity(), "https://res.example/thumb.png"));
        shareMedia.setDescription("上薯条，让快乐炸起来");
        // Type codes match ShareDialog: 1 is WEIXIN, 2 is WEIXIN_CIRCLE, 3 is QQ and anything else
        // is QZONE.
        new ShareAction(getActivity())
                .setPlatform(type == 1 ? SHARE_MEDIA.WEIXIN :
                        type == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE :
                                type == 3 ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE)
                .withMedia(shareMedia)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    // Result, error and cancel all close the dialog, while onStart leaves it open
                    // during sharing; dismissAllowingStateLoss does not throw if the callback
                    // arrives after the activity has saved its state.
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        dismissAllowingStateLoss();
                    }
                })
                .share();
    }

    @OnClick({R.id.wechat, R.id.moments, R.id.qq, R.id.qzone, R.id.bg, R.id.share_bg})
    public void onViewClicked(View view) {
        // Unlike ShareDialog, no shareCall is made here; share_bg is bound but has no case.
        switch (view.getId()) {
            case R.id.wechat:
                share(1);
                break;
            case R.id.moments:
                share(2);
                break;
            case R.id.qq:
                share(3);
                break;
            case R.id.qzone:
                share(4);
                break;
            case R.id.bg:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Stores the bean under "question", the key that onCreate reads, after removing any dialog
     * already added under "share_question_dialog".
     */
    public static ShareQuestionDialog showDialog(FragmentActivity fragmentActivity, ReviewBean.QuestionsBean
            questionsBean) {
        ShareQuestionDialog dialog = (ShareQuestionDialog) fragmentActivity.getSupportFragmentManager().findFragmentByTag("share_question_dialog");
        if (dialog != null && dialog.isAdded()) {
            fragmentActivity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog = new ShareQuestionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", questionsBean);
        dialog.setArguments(bundle);
        fragmentActivity.getSupportFragmentManager().beginTransaction().add(dialog, "share_question_dialog").commitAllowingStateLoss();
        return dialog;
    }
}
