/*
 * Full-screen translucent DialogFragment base: onCreateDialog inflates the subclass layout, binds
 * it with ButterKnife, stretches the window to match the parent and then calls initView(), so
 * bound views are ready there. The binding is released in onDestroyView.
 */
package com.symevik.shutiao.common;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.symevik.shutiao.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Full-screen translucent dialog whose layout comes from setLayoutId(). The views are bound with
 * ButterKnife before initView() runs.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    protected abstract int setLayoutId();

    protected abstract void initView();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(setLayoutId(), null);
        // The binding is kept so that onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Runs after setContentView, because the layout is sized on the window the dialog now
            // holds.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        initView();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed without onCreateDialog having bound
        // anything.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
