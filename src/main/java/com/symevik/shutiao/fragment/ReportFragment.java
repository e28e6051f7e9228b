/*
 * Shows a screen where the user picks one of four reasons for reporting another user and submits
 * that report to the server. Either static show method puts the reported user's id into the
 * arguments, replaces any fragment already tagged "report", and pushes the new one onto the back
 * stack; onCreate reads that id back. Clicking a reason row records its number in id and marks
 * only that row's select button as enabled, and checkState then styles the submit button to match.
 * Submitting sends an encrypted JSON payload off the main thread and closes the screen when the
 * server reports success.
 */
package com.symevik.shutiao.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报
 */
public class ReportFragment extends BaseFragment {
    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbinder.unbind() in
     * onDestroyView, so none of these may be touched outside that window.
     */
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears the
     * bound fields and click listeners.
     */
    Unbinder unbinder;
    /**
     * The enabled state of each select button marks whether its reason is chosen; clicks arrive on
     * the surrounding report row, not on these buttons.
     */
    @BindView(R.id.select1)
    Button mSelect1;
    @BindView(R.id.report1)
    FrameLayout mReport1;
    @BindView(R.id.select2)
    Button mSelect2;
    @BindView(R.id.report2)
    FrameLayout mReport2;
    @BindView(R.id.select3)
    Button mSelect3;
    @BindView(R.id.report3)
    FrameLayout mReport3;
    @BindView(R.id.select4)
    Button mSelect4;
    @BindView(R.id.report4)
    FrameLayout mReport4;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;

    /**
     * Id of the user being reported, copied from the arguments and sent as accuse_user_id.
     */
    private String other_id;
    /**
     * Chosen reason, 1 to 4, or 0 while nothing is chosen; checkState keeps submit disabled while
     * it is 0.
     */
    private int id = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Key "other_id" matches the one both show methods write into the argument bundle.
        other_id = getArguments().getString("other_id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is cloned with a ContextThemeWrapper so the layout is inflated under
        // R.style.Translucent_NoTitle rather than the activity's own theme; no parent is passed,
        // so the fragment manager attaches the view later.
        View view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Translucent_NoTitle)).inflate(R.layout.fragment_report, null);
        unbinder = ButterKnife.bind(this, view);
        mTitleText.setText("举报");
        mBackBtn.setOnClickListener(v -> back());
        // Clears all four select buttons, and because id starts at 0, checkState then shows submit
        // in its disabled style.
        reset();
        checkState();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Removes any earlier fragment tagged "report" first, so only one report screen exists, then
     * adds a fresh one into R.id.content2 with slide animations. The back-stack entry lets Back
     * pop it, and commitAllowingStateLoss lets the commit go through even after the activity has
     * saved its state.
     */
    public static ReportFragment showFragment(FragmentActivity activity, String other_id) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("report");
        if (fragment != null && fragment instanceof ReportFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        ReportFragment reportFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("other_id", other_id);
        reportFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_right);
        transaction.add(R.id.content2, reportFragment, "report");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        return reportFragment;
    }

    /**
     * One handler serves the four rows and the submit button. A row click resets all select
     * buttons before enabling its own, so only one is ever selected: tapping row 1 and then row 3
     * leaves only mSelect3 enabled and id at 3. checkState runs after every branch, including
     * submit.
     */
    @OnClick({R.id.report1, R.id.report2, R.id.report3, R.id.report4, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.report1:
                reset();
                mSelect1.setEnabled(true);
                id = 1;
                break;
            case R.id.report2:
                reset();
                mSelect2.setEnabled(true);
                id = 2;
                break;
            case R.id.report3:
                reset();
                mSelect3.setEnabled(true);
                id = 3;
                break;
            case R.id.report4:
                reset();
                mSelect4.setEnabled(true);
                id = 4;
                break;
            case R.id.submit_btn:
                reportUser();
                break;
        }
        checkState();
    }

    /**
     * Builds a JSON object of user_token, id and accuse_user_id, encrypts its string form with
     * StringUtil.encrypt, and sends it as "params" alongside client_time in milliseconds. The
     * request runs on the io scheduler and its callbacks run on the main thread, so onSuccess may
     * touch views. A JSONException from put is only printed, and then no request is sent.
     */
    private void reportUser() {
        try {
            JSONObject params = new JSONObject();
            // Token of the signed-in user read from SPUtil's stored user.
            params.put("user_token", SPUtil.getUser().getUser_token());
            params.put("id", id);
            params.put("accuse_user_id", other_id);
            HashMap<String, String> map = new HashMap<>();
            map.put("client_time", String.valueOf(System.currentTimeMillis()));
            map.put("params", StringUtil.encrypt(params.toString()));
            ShutiaoFactory.getShutiaoApi()
                    .reportUser(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                        @Override
                        public void onSuccess(Object response) {
                            // Pops this fragment before showing the confirmation toast.
                            back();
                            ToastUtil.showShortCenter(mContext, "举报成功，我们将尽快处理");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disabled here means not selected; used before each new selection so an earlier choice never
     * stays marked.
     */
    private void reset() {
        mSelect1.setEnabled(false);
        mSelect2.setEnabled(false);
        mSelect3.setEnabled(false);
        mSelect4.setEnabled(false);
    }

    /**
     * With id at 0, submit is disabled and given the disable drawable and its text colour; with
     * any chosen reason it is enabled and given the normal drawable and the other colour.
     */
    private void checkState() {
        if (id == 0) {
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_submit_radius25_stroke2_disable));
            mSubmitBtn.setTextColor(Color.parseColor("#313131"));
        } else {
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_submit_radius25_stroke2));
            mSubmitBtn.setTextColor(Color.parseColor("#a20000"));
        }
    }

    /**
     * Same steps as showFragment except the fragment is added to R.id.content instead of
     * R.id.content2; both use the tag "report", so each one removes a fragment left by the other.
     */
    public static ReportFragment showAnotherFragment(FragmentActivity activity, String other_id) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("report");
        if (fragment != null && fragment instanceof ReportFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        ReportFragment reportFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("other_id", other_id);
        reportFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_right);
        transaction.add(R.id.content, reportFragment, "report");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        return reportFragment;
    }
}
