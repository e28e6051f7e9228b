/*
 * A loading overlay that cannot be cancelled, tracked by the "loading" tag. showDialog adds one
 * only when none is added under that tag, passing whether the background should be dimmed.
 * dismissDialog flushes pending transactions and removes whatever is under the tag.
 */
package com.symevik.shutiao.fragment;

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
    /**
     * Chooses between the dimmed and the undimmed translucent style.
     */
    boolean needbg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needbg = getArguments().getBoolean("needbg");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), needbg ? R.style.Translucent_NoTitle : R.style.Translucent_NoTitle_NoDimEnabled);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.loading, null);
        // Back presses and taps outside do not close it, so dismissDialog is how it goes away.
        setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    public static LoadingDialog showDialog(FragmentActivity activity,boolean needbg) {
        LoadingDialog fragment = (LoadingDialog) activity.getSupportFragmentManager().findFragmentByTag("loading");
        // A fragment that is found but not added is replaced by a new one under the same tag.
        if (fragment == null || !fragment.isAdded()) {

            fragment = new LoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("needbg",needbg);
            fragment.setArguments(bundle);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, "loading")
                    .commitAllowingStateLoss();
        }
        return fragment;
    }
    public static void dismissDialog(FragmentActivity activity) {
        // Runs queued transactions first, so a show committed just before this call is found by
        // the tag and removed.
        activity.getSupportFragmentManager().executePendingTransactions();
        LoadingDialog fragment = (LoadingDialog) activity.getSupportFragmentManager().findFragmentByTag("loading");
        if (fragment != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;

    }

}
