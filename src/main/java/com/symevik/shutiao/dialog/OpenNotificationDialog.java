/*
 * Shows a bottom-anchored prompt with an open action and a close icon. It reports the user's
 * choice to an optional OnDialogListener and then dismisses itself. showDialog adds it under the
 * tag "notification_dialog", and setListener can be chained on the returned instance. Views are
 * bound with ButterKnife in onCreateDialog and unbound in onDestroyView.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symevik.shutiao.R;

public class OpenNotificationDialog extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_open_notification)
    TextView tv_open_notification;


    private OpenNotificationDialog.OnDialogListener listener;

    /**
     * Returns this so the call can be chained after showDialog. If no listener is set, clicks only
     * dismiss the dialog.
     */
    public OpenNotificationDialog setListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_open_notification, null);
        // Binding must happen before the setOnClickListener calls below, which use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        OpenNotificationDialog self = this;
        // Each click notifies the listener, if one is set, and then dismisses. The
        // allowing-state-loss variant avoids an exception if the host has already saved its state.
        tv_open_notification.setOnClickListener(v -> {
            if (self.listener != null) {
                self.listener.openNotification();
            }
            self.dismissAllowingStateLoss();
        });

        iv_close.setOnClickListener(v -> {
            if (self.listener != null) {
                self.listener.closeDialog();
            }
            self.dismissAllowingStateLoss();
        });
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings that onCreateDialog created.
        unbinder.unbind();
    }

    public static OpenNotificationDialog showDialog(FragmentActivity activity) {
        OpenNotificationDialog dialog = (OpenNotificationDialog) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        // Acts as a toggle. If a dialog with the tag is already added, it is removed and that same
        // instance is returned; otherwise a fresh one is added.
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        } else {
            dialog = new OpenNotificationDialog();
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "notification_dialog").commitAllowingStateLoss();
        }
        return dialog;
    }


    /**
     * Both callbacks are called from the click handlers, each one just before the dialog
     * dismisses.
     */
    public interface OnDialogListener {
        void openNotification();
        void closeDialog();

    }

}
