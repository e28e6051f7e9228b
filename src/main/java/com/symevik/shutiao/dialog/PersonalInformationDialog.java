/*
 * Asks the user, at most once per calendar day, to complete their profile when the stored school
 * is empty or still equals the literal name checked below. The dialog shows their avatar and
 * offers confirm or cancel. showDialog compares today's date string with one saved in the
 * "personal" preferences file, and it writes today back after adding the dialog. onCreate reads
 * the current user from SPUtil; confirm opens ChipsFlutterActivity with that user, and cancel just
 * dismisses.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.ChipsFlutterActivity;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;

import java.util.Date;

public class PersonalInformationDialog extends DialogFragment {

    @BindView(R.id.confirm_btn)
    Button confirm_btn;

    @BindView(R.id.icon)
    SimpleDraweeView icon;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is loaded here so onCreateDialog can fill the avatar and the confirm click can
        // pass the user on. showDialog reads the user again separately.
        user = SPUtil.getUser();
    }

    Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_personal_information, null);
        unbinder = ButterKnife.bind(this, view);
        // The avatar is loaded from the saved user's large icon URL.
        FrescoUtil.loadHeadThumbnail(user.getIcon_big(), icon);

        PersonalInformationDialog self = this;
        confirm_btn.setOnClickListener(v -> {
            // Passes type 4 and the user object as extras, and the dialog closes right after the
            // activity is started.
            self.startActivity(new Intent(self.getContext(), ChipsFlutterActivity.class).putExtra("type",4).putExtra("user", self.user));
            self.dismissAllowingStateLoss();
        });

        tv_cancel.setOnClickListener(v -> {
            self.dismissAllowingStateLoss();
        });

        dialog.setContentView(view);
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static void showDialog(FragmentActivity activity) {
        User user = SPUtil.getUser();
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        // Formatting with yyyy-MM-dd gives equal strings for any two moments on the same local
        // day, which makes the check below run per calendar day.
        String today = StringUtil.getTimeString(date, "yyyy-MM-dd");

        //如果今天没有弹出过，并且学校未填写或为默认值，则弹出完善信息弹窗
        if (!today.equals((String) SPUtil.getByFileName("personal", "date", ""))) {
            if (TextUtils.isEmpty(user.getSchool()) || "薯条大学".equals(user.getSchool())){
                PersonalInformationDialog dialog = (PersonalInformationDialog) activity.getSupportFragmentManager().findFragmentByTag("personal_information");
                // This replaces rather than toggles. Any added instance is removed, and a new one
                // is always added on this path.
                if (dialog != null && dialog.isAdded()) {
                    activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
                }
                Bundle args = new Bundle();
                dialog = new PersonalInformationDialog();
                dialog.setArguments(args);
                activity.getSupportFragmentManager().beginTransaction().add(dialog, "personal_information").commitAllowingStateLoss();
                // Today is saved only when the dialog is shown. On a day when the school was
                // already filled in, a later check the same day still runs.
                SPUtil.putByFileName("personal", "date", today);
            }
        }
    }

}
