/*
 * Shows a share sheet with an image and a text picked at random from the saved user's
 * configuration, and posts them through the Umeng ShareAction to one of four platforms. initView
 * first picks shareUrl and shareContent, then loads the image into mShareBg. share builds a
 * UMImage from those values and maps the type code to a SHARE_MEDIA value. Each platform click
 * both starts the share and reports to the hosting BaseActivity through shareCall, and a click on
 * bg closes the dialog.
 */
package com.symevik.shutiao.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.adapter.UMShareListenrAdapter;
import com.symevik.shutiao.common.BaseActivity;
import com.symevik.shutiao.common.BaseDialogFragment;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Random;

public class ShareDialog extends BaseDialogFragment {
    @BindView(R.id.share_bg)
    SimpleDraweeView mShareBg;
    @BindView(R.id.wechat)
    LinearLayout mWechat;
    @BindView(R.id.moments)
    LinearLayout mMoments;
    @BindView(R.id.qq)
    LinearLayout mQq;
    @BindView(R.id.qzone)
    LinearLayout mQzone;

    /**
     * Filled by initShareContent before initView loads the image; both stay empty until then.
     */
    String shareUrl = "";
    String shareContent = "";

    @Override
    protected void initView() {
        // Must run before loadImage, which reads shareUrl.
        initShareContent();
        FrescoUtil.loadImage(shareUrl, mShareBg);
    }

    // Picks a random share image and share text from the user's config
    private void initShareContent() {
        User user = SPUtil.getUser();
        Random random = new Random();
        // Both lists must be non-empty, because Random.nextInt throws IllegalArgumentException for
        // a bound of 0; with three icons, nextInt(3) returns 0, 1 or 2.
        int index = random.nextInt(user.getConfig_list().getShare_icon().size());
        shareUrl = StringUtil.getResourceUrl(user.getConfig_list().getShare_icon().get(index));
        // A second, independent draw, so the text is not tied to the chosen image.
        index = random.nextInt(user.getConfig_list().getShare_content().size());
        shareContent = user.getConfig_list().getShare_content().get(index);
    }

    /**
     * Type codes map 1 to WEIXIN, 2 to WEIXIN_CIRCLE, 3 to QQ and any other value to QZONE; the
     * image is built from shareUrl when share is called.
     */
    private void share(int type) {
        UMImage shareMedia = new UMImage(getActivity(), shareUrl);
        // The title carries the randomly picked text, while the thumb and description are fixed.
        shareMedia.setTitle(shareContent);
        shareMedia.setThumb(new UMImage(getActivity(), "https://res.example/thumb.png"));
        shareMedia.setDescription("上薯条，让快乐炸起来");
        // The callback is an empty subclass of UMShareListenrAdapter, and nothing in this class
        // dismisses the dialog after sharing; only the bg click does.
        new ShareAction(getActivity())
                .setPlatform(type == 1 ? SHARE_MEDIA.WEIXIN :
                        type == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE :
                                type == 3 ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE)
                .withMedia(shareMedia)
                .setCallback(new UMShareListenrAdapter() {
                })
                .share();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_share;
    }

    @OnClick({R.id.bg, R.id.moments, R.id.qq, R.id.qzone, R.id.wechat, R.id.share_bg})
    public void onViewClicked(View view) {
        // share_bg is listed in @OnClick but has no case here, so tapping the image does nothing.
        switch (view.getId()) {
            case R.id.bg:
                dismissAllowingStateLoss();
                break;
            case R.id.moments:
                // The share type and the second shareCall argument differ per platform: moments
                // uses 2 and 3, qq uses 3 and 2, qzone uses 4 and 4, and wechat uses 1 and 1.
                share(2);
                ((BaseActivity)getActivity()).shareCall(4,3);
                break;
            case R.id.qq:
                share(3);
                ((BaseActivity)getActivity()).shareCall(4,2);
                break;
            case R.id.qzone:
                share(4);
                ((BaseActivity)getActivity()).shareCall(4,4);
                break;
            case R.id.wechat:
                share(1);
                ((BaseActivity)getActivity()).shareCall(4,1);
                break;
        }
    }

    /**
     * Uses the same replace-then-add steps as SearchRoomDialog.showDialog under the "share_dialog"
     * tag, but leaves the dialog cancelable.
     */
    public static ShareDialog showDialog(FragmentActivity fragmentActivity) {
        ShareDialog dialog = (ShareDialog) fragmentActivity.getSupportFragmentManager().findFragmentByTag("share_dialog");
        if (dialog != null && dialog.isAdded()) {
            fragmentActivity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog = new ShareDialog();
        dialog.setArguments(new Bundle());
        fragmentActivity.getSupportFragmentManager().beginTransaction().add(dialog, "share_dialog").commitAllowingStateLoss();
        return dialog;
    }
}
