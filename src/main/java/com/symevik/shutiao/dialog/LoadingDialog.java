/*
 * Shows a non-cancelable loading spinner as a DialogFragment under the fragment tag "loading".
 * showDialog and dismissDialog are its entry points. showDialog stores needbg in the arguments
 * bundle, onCreate reads it back, and onCreateDialog uses it to choose a dimmed or undimmed
 * translucent style.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.symevik.shutiao.R;

public class LoadingDialog extends DialogFragment {

    String msg;
    boolean needbg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // needbg is read from the arguments, which the framework restores when the fragment is
        // recreated, so the style choice survives recreation.
        needbg = getArguments().getBoolean("needbg");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When needbg is true the dimmed style is kept; when false the NoDimEnabled variant is
        // used.
        Dialog dialog = new Dialog(getActivity(), needbg ? R.style.Translucent_NoTitle : R.style.Translucent_NoTitle_NoDimEnabled);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.loading, null);
        // Back presses and outside touches do not close the dialog, so dismissDialog is the way to
        // remove it.
        this.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    public static LoadingDialog showDialog(FragmentActivity activity, boolean needbg) {
        LoadingDialog dialog = (LoadingDialog) activity.getSupportFragmentManager().findFragmentByTag("loading");
        // A new instance is added only when no fragment has the tag or the one found is not added.
        // Otherwise the existing dialog is returned and the needbg argument is ignored.
        if (dialog == null || (dialog != null && !dialog.isAdded())) {
            dialog = new LoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("needbg", needbg);
            dialog.setArguments(bundle);
            // commitAllowingStateLoss lets this run after the activity has saved its state without
            // throwing.
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "loading").commitAllowingStateLoss();
        }
        return dialog;
    }

    public static void dismissDialog(FragmentActivity activity) {
        // Flushing pending transactions first makes a dialog from a just-committed showDialog
        // findable by its tag, so calling show and then dismiss immediately still closes it.
        activity.getSupportFragmentManager().executePendingTransactions();
        LoadingDialog dialog = (LoadingDialog) activity.getSupportFragmentManager().findFragmentByTag("loading");
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
