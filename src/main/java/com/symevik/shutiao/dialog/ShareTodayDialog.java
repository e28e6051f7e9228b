/*
 * A dialog fragment that shows today's figures with the user's name and avatar, and shares a
 * picture of that card to one of four social targets. showDialog is the entry point: it replaces
 * any dialog under the tag "share_today_dialog" with a new one that carries a TodayData argument.
 * onCreate reads that argument into todayData. initView then copies its fields, plus the stored
 * user's name and avatar, into the bound views. A share button turns mShareBg into a bitmap and
 * sends it, and the dialog closes when sharing ends in any way or when bg is tapped.
 */
package com.symevik.shutiao.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseDialogFragment;
import com.symevik.shutiao.model.NoticeBeanType1;
import com.symevik.shutiao.util.BitmapUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.SPUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 今日分享
 */
public class ShareTodayDialog extends BaseDialogFragment {
    @BindView(R.id.wechat)
    LinearLayout mWechat;
    @BindView(R.id.moments)
    LinearLayout mMoments;
    @BindView(R.id.qq)
    LinearLayout mQq;
    @BindView(R.id.qzone)
    LinearLayout mQzone;
    @BindView(R.id.share_bg)
    FrameLayout mShareBg;

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdv_avatar;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_question)
    TextView tv_question;

    @BindView(R.id.tv_second)
    TextView tv_second;

    @BindView(R.id.tv_people)
    TextView tv_people;

    @BindView(R.id.tv_name)
    TextView tv_name;


    /**
     * Set only from the arguments in onCreate, and read by initView. The dialog must therefore be
     * created through showDialog or otherwise be given a "todayData" argument.
     */
    private NoticeBeanType1.TodayData todayData;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_share_today;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        todayData = (NoticeBeanType1.TodayData) getArguments().getSerializable("todayData");
    }

    @Override
    protected void initView() {
        // tv_score gets a fixed invitation line rather than a value taken from todayData.
        tv_score.setText("邀请你来派对一起嗨皮");
        tv_question.setText(todayData.getAnswer_true());
        tv_second.setText(todayData.getReceive_praise());
        tv_people.setText(todayData.getReceive_spectator());

        tv_name.setText(SPUtil.getUser().getName());
        FrescoUtil.loadHead(SPUtil.getUser().getIcon_big(), sdv_avatar);
    }

    /**
     * Each share id maps to a mode number; for example, moments leads to share(2). bg closes the
     * dialog without sharing, and any other id is ignored.
     */
    @OnClick({R.id.wechat, R.id.moments, R.id.qq, R.id.qzone, R.id.bg})
    public void onViewClicked(View view) {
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
            default:
                break;
        }
    }

    /**
     * Modes 1 to 4 select WEIXIN, WEIXIN_CIRCLE, QQ and QZONE, and any other value also ends in
     * QZONE. The bitmap is built from mShareBg at click time, so it reflects what the card
     * currently displays.
     */
    private void share(int mode) {
        Bitmap bitmap = BitmapUtil.createBitmap(mShareBg);
        UMImage imageShare = new UMImage(getActivity(), bitmap);
        imageShare.setTitle("上薯条，让快乐炸起来");
        imageShare.setThumb(new UMImage(getActivity(), "https://res.share-assets.example/shutiao1.png"));
        imageShare.setDescription("上薯条，让快乐炸起来");

        SHARE_MEDIA shareMedia;
        if (mode == 1) {
            shareMedia = SHARE_MEDIA.WEIXIN;
        } else if (mode == 2) {
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (mode == 3) {
            shareMedia = SHARE_MEDIA.QQ;
        } else {
            shareMedia = SHARE_MEDIA.QZONE;
        }
        // Result, error and cancel all dismiss the dialog, while onStart does nothing. The dialog
        // therefore stays open only until the share finishes in any way.
        ShareAction shareAction = new ShareAction(getActivity()).setPlatform(shareMedia).withMedia(imageShare).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                dismissAllowingStateLoss();
            }
        });
        shareAction.share();
    }

    /**
     * A repeat call removes an added dialog with this tag before adding the new one, so dialogs
     * are replaced rather than stacked. commitAllowingStateLoss on both transactions keeps a call
     * made after the activity has saved its state from throwing. The returned instance is always
     * the newly created one.
     */
    public static ShareTodayDialog showDialog(FragmentActivity activity, NoticeBeanType1.TodayData todayData) {
        ShareTodayDialog shareTodayDialog = (ShareTodayDialog) activity.getSupportFragmentManager().findFragmentByTag("share_today_dialog");
        if (shareTodayDialog != null && shareTodayDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(shareTodayDialog).commitAllowingStateLoss();
        }
        shareTodayDialog = new ShareTodayDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("todayData", todayData);
        shareTodayDialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(shareTodayDialog, "share_today_dialog").commitAllowingStateLoss();
        return shareTodayDialog;
    }
}
