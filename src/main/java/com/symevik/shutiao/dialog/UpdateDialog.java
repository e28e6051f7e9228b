/*
 * Shows an app update prompt with the version and the change text. Its update button opens the
 * download address in another app, and its close button is hidden when the update is forced.
 * showDialog carries the values in the arguments, and onCreate reads them back. onCreateDialog
 * binds the views with ButterKnife, fills them and turns off closing by back press or outside
 * touch; the close button dismisses it.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.util.ToastUtil;

/**
 * 版本更新对话框
 */
public class UpdateDialog extends DialogFragment {
    Unbinder unbinder;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.tv_update_now)
    TextView tvUpdateNow;
    private boolean isForce;
    private String updateVersion;
    private String updateContent;
    private String updateUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isForce = getArguments().getBoolean("isForce");
        updateVersion = getArguments().getString("updateVersion");
        updateContent = getArguments().getString("updateContent");
        updateUrl = getArguments().getString("updateUrl");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_update, null);
        unbinder = ButterKnife.bind(this, view);
        // INVISIBLE keeps the button's space in the layout, so the rest of the dialog does not
        // shift when the update is forced.
        ivClose.setVisibility(isForce ? View.INVISIBLE : View.VISIBLE);
        tvVersion.setText(updateVersion);
        tvUpdateContent.setText(updateContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // This is the fragment-level setting, so a back press does not dismiss the dialog either.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * If a dialog under this tag is already added, it is removed and no new one is shown;
     * otherwise a new one is built and added. For example, two calls in a row leave no dialog,
     * provided the first commit has run before the second call.
     */
    public static void showDialog(FragmentActivity activity, boolean isForce, String updateContent, String
            updateVersion, String updateUrl) {
        UpdateDialog dialog = (UpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("update_dialog");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        } else {
            dialog = new UpdateDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isForce", isForce);
            bundle.putString("updateVersion", updateVersion);
            bundle.putString("updateContent", updateContent);
            bundle.putString("updateUrl", updateUrl);
            dialog.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "update_dialog").commitAllowingStateLoss();
        }

    }

    @OnClick({R.id.tv_update_now, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_now:
                // Any failure is caught and shown as a short toast. A null address throws in
                // Uri.parse, and no app for the VIEW intent throws ActivityNotFoundException. The
                // dialog stays open after the launch.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(updateUrl);
                    intent.setData(content_url);
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showShort(getContext(), "地址不正确");
                }

                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }
    }
}
