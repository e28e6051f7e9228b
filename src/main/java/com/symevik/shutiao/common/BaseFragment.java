package com.symevik.shutiao.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Base of the app's full-screen fragments: keeps the context, hands clicks to onBaseClick and
 * closes itself with back().
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        onBaseClick(v);
    }

    public void onBaseClick(View v) {
    }

    /**
     * Called by the host on the Back key; true means the fragment handled it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Closes this fragment: one shown with addToBackStack pops its entry, and one added without a
     * back stack entry (the result overlays) is removed directly.
     */
    public void back() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        if (isInBackStack()) {
            fm.popBackStack();
        } else {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Fragment.isInBackStack() is package-private in the support library.
     */
    private boolean isInBackStack() {
        try {
            Method method = Fragment.class.getDeclaredMethod("isInBackStack");
            method.setAccessible(true);
            return (Boolean) method.invoke(this);
        } catch (Exception e) {
            return false;
        }
    }
}
