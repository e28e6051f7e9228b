/*
 * Shows a full-screen guide that cannot be cancelled by tapping outside it, plays one or two swipe
 * animations, and limits how often it appears each day. isShowGuide stores the user's guide config
 * in a static field. It then compares a date and count kept in the "guide" preference file against
 * the config's daily limit and calls showDialog while under that limit. When the dialog builds its
 * view, initView reads up to two direction codes from the static config and plays the first or
 * dismisses at once. Each later click plays the second code, or dismisses once none remains.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.model.GuidleConfigBean;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;

import java.util.Date;

/**
 * 此弹窗为纯粹引导弹窗，不承载任何数据
 */
public class GuideSlideDialog extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;


    @BindView(R.id.svga_vertical)
    SVGAImageView svga_vertical;
    @BindView(R.id.svga_horizontal)
    SVGAImageView svga_horizontal;
    @BindView(R.id.ff_guide_layout)
    FrameLayout ff_guide_layout;
    /**
     * 动画对象
     */
    private SVGAParser svgaParser;


    /**
     * Written by isShowGuide and read by initView, so isShowGuide must run before the dialog is
     * created for any direction to play; the value persists across dialog instances.
     */
    public static GuidleConfigBean guidleConfigBean;
    /**
     * Direction codes: 1 plays the vertical animation, 2 the horizontal one, and any other value
     * dismisses; each code is reset to 0 once it has been used.
     */
    private int firstDirection=0;
    private int secondDirection=0;

    /**
     * Number of guides shown on the stored date; it is reloaded from preferences on each same-day
     * check.
     */
    private static int todayNumber;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_slide_guide, null);
        unbinder = ButterKnife.bind(this, view);
        svgaParser = new SVGAParser(getContext());
        // A tap outside cannot close the dialog; the guide ends only through the click sequence in
        // onClick.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        initView();

        return dialog;
    }

    private void initView() {
        // The cast requires the root's parent to be a FrameLayout; the root is stretched to the
        // stored screen size so the overlay covers the whole screen.
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) ff_guide_layout.getLayoutParams();
        layoutParams.width = ShutiaoApplication.screenWidth;
        layoutParams.height = ShutiaoApplication.screenHeight;
        ff_guide_layout.setLayoutParams(layoutParams);
        // A list longer than two falls to default and leaves both codes at 0, so the dialog
        // dismisses at once; a list of [2, 1] plays horizontal now and vertical on the first
        // click.
        if (guidleConfigBean!=null&&guidleConfigBean.getDirection()!=null&&guidleConfigBean.getDirection().size()!=0){
            switch (guidleConfigBean.getDirection().size()){
                case 1:
                    firstDirection=guidleConfigBean.getDirection().get(0);
                    break;
                case 2:
                    firstDirection=guidleConfigBean.getDirection().get(0);
                    secondDirection=guidleConfigBean.getDirection().get(1);
                    break;
                default:
                    break;
            }
        }
        switch (firstDirection){
            case 1:
                firstDirection=0;
                playVerticalGuide();
                break;
            case 2:
                firstDirection=0;
                playHorizontalGuide();
                break;
            default:
                // With no usable first code, the dialog closes as soon as it is built.
                dismissAllowingStateLoss();
                break;
        }

        // All three views share onClick, so a tap anywhere on the overlay advances the guide.
        ff_guide_layout.setOnClickListener(this);
        svga_horizontal.setOnClickListener(this);
        svga_vertical.setOnClickListener(this);
    }

    private void playHorizontalGuide() {
        svga_vertical.setVisibility(View.INVISIBLE);
        svga_horizontal.setVisibility(View.VISIBLE);
        AnimationUtil.playAnimation(svgaParser,"zuoyouhuadon",svga_horizontal);
    }

    private void playVerticalGuide() {
        svga_horizontal.setVisibility(View.INVISIBLE);
        svga_vertical.setVisibility(View.VISIBLE);
        AnimationUtil.playAnimation(svgaParser,"shangxiahuadong",svga_vertical);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static GuideSlideDialog showDialog(FragmentActivity activity) {
        // If a dialog is already attached under "guide_dialog", it is removed and that same
        // instance is returned, so a second call takes the guide down instead of showing a new
        // one.
        GuideSlideDialog guideSlideDialog = (GuideSlideDialog) activity.getSupportFragmentManager().findFragmentByTag("guide_dialog");
        if (guideSlideDialog != null && guideSlideDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(guideSlideDialog).commitAllowingStateLoss();
        } else {
            guideSlideDialog = new GuideSlideDialog();
            guideSlideDialog.setArguments(new Bundle());
            activity.getSupportFragmentManager().beginTransaction().add(guideSlideDialog,"guide_dialog").commitAllowingStateLoss();
        }
        return guideSlideDialog;
    }

    public static void isShowGuide(FragmentActivity activity, User user) {
        if (user==null){
            return;
        }
        guidleConfigBean = user.getConfig_list().getGuide_config();
        if (guidleConfigBean==null){
            return;
        }

        Date currentDate = new Date();//得到当前系统时间
        currentDate.setTime(System.currentTimeMillis());
        String currDate = StringUtil.getTimeString(currentDate, "yyyy-MM-dd"); //将日期时间格式化
        String spDate = (String) SPUtil.getByFileName("guide","date","");
        // A stored date that differs from today starts a new day: the count resets to 0, and the
        // dialog shows if the daily limit is above 0.
        if (!currDate.equals(spDate)){
            todayNumber=0;
            //今天第一次弹
            if (todayNumber<guidleConfigBean.getToday_guide()){
                showDialog(activity);
                todayNumber++;
                SPUtil.putByFileName("guide","number",todayNumber);
                SPUtil.putByFileName("guide","date",currDate);
            }
        }else {
            // On the same day, with a limit of 2 and a stored count of 1, the dialog shows and 2
            // is saved; the next call finds 2 < 2 false and shows nothing.
            todayNumber= (int) SPUtil.getByFileName("guide","number",0);
            if (todayNumber<guidleConfigBean.getToday_guide()){
                showDialog(activity);
                todayNumber++;
                SPUtil.putByFileName("guide","number",todayNumber);
                SPUtil.putByFileName("guide","date",currDate);
            }
        }

        LogUtil.e("SlideGuideDialog_out","SlideGuideDialog\n" +
                "currDate:"+currDate+"\n" +
                "spDate:"+spDate+"\n" +
                "todayNumber:"+todayNumber+"\n" +
                "today_guide:"+guidleConfigBean.getToday_guide());

    }

    @Override
    public void onClick(View view) {
        // Clicks check only the second code: it plays once and is set to 0, so the following click
        // falls to default and dismisses.
        switch (secondDirection){
            case 1:
                secondDirection=0;
                playVerticalGuide();
                break;
            case 2:
                secondDirection=0;
                playHorizontalGuide();
                break;
            default:
                dismissAllowingStateLoss();
                break;
        }
    }
}
