/*
 * Shows a summary built from a TodayData object: four text values from its getters and an SVGA
 * animation. showDialog carries the data in the arguments under one tag, and onCreate reads it
 * back. onCreateDialog binds the views with ButterKnife, fills them and starts the animation. The
 * show button opens ShareTodayDialog with the same data and leaves this dialog open; the close
 * button dismisses it.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.NoticeBeanType1;
import com.symevik.shutiao.util.AnimationUtil;

public class TodayTakeOverDialog extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.svga_vertical)
    SVGAImageView svga_vertical;
    @BindView(R.id.btn_show)
    Button btn_show;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_people)
    TextView tv_people;
    private SVGAParser svgaParser;
    private NoticeBeanType1.TodayData todayData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        todayData = (NoticeBeanType1.TodayData) getArguments().getSerializable("todayData");

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_today_take_over, null);
        unbinder = ButterKnife.bind(this, view);
        // The parser needs a context, so it is created here, where the fragment is attached,
        // before playAnimation uses it.
        svgaParser = new SVGAParser(getContext());
        dialog.setContentView(view);
        // These settings apply to the dialog object itself and also stop touches outside from
        // closing it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        btn_show.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // Each getter's result goes straight to setText, so todayData must be non-null here.
        tv_score.setText(todayData.getTotal_score());
        tv_question.setText(todayData.getAnswer_true());
        tv_second.setText(todayData.getReceive_praise());
        tv_people.setText(todayData.getReceive_spectator());
        // Starts the SVGA animation with this name in svga_vertical, using the parser created
        // above.
        AnimationUtil.playAnimation(svgaParser, "chengjizhanshi", svga_vertical);
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_show:
                // The share dialog opens on top without this dialog being dismissed.
                ShareTodayDialog.showDialog(getActivity(), todayData);
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Any dialog still added under the same tag is removed before the new one is added, so
     * repeated calls keep one.
     */
    public static TodayTakeOverDialog showDialog(FragmentActivity activity, NoticeBeanType1.TodayData todayData) {
        TodayTakeOverDialog dialog = (TodayTakeOverDialog) activity.getSupportFragmentManager().
                findFragmentByTag("today_take_over_dialog");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog = new TodayTakeOverDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("todayData", todayData);
        dialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "today_take_over_dialog")
                .commitAllowingStateLoss();
        return dialog;
    }
}
