/*
 * Lets the user type a school name, queries the server for matching schools as the text changes,
 * and lists the results. Tapping a result opens a confirmation dialog, and the dialog's callback
 * hands the school to the ChooseSchoolListener and closes the screen. The User passed to
 * showFragment is stored in the arguments and read back in onCreate, so each search can send its
 * token. showFragment removes any earlier instance tagged "edit_school" and pushes the new one
 * onto the back stack.
 */
package com.symevik.shutiao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.dialog.TipsDialog;
import com.symevik.shutiao.model.SchoolList;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.EnvironmentUtil;
import com.symevik.shutiao.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: 选择学校
 */
public class EditSchoolFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields in onCreateView and nulls them in onDestroyView;
     * searchSchool's callback relies on that null to detect a destroyed view.
     */
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.school_edit)
    EditText mSchoolEdit;
    @BindView(R.id.school_list)
    RecyclerView mSchoolList;
    Unbinder unbinder;

    /**
     * Read from the arguments in onCreate; searchSchool takes the token from it for every request.
     */
    private User user;
    /**
     * Package-private and set through setListener; while it is null, a confirmed school is not
     * reported and the screen stays open.
     */
    ChooseSchoolListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments holding a "user" entry, as showFragment provides; without them
        // getArguments returns null and this line fails.
        user = (User) getArguments().getSerializable("user");
    }

    public EditSchoolFragment setListener(ChooseSchoolListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_school, null);
        unbinder = ButterKnife.bind(this, view);
        mTitleText.setText("输入学校名称");
        mBackBtn.setOnClickListener(v -> {
            EnvironmentUtil.hideKeyboard(mSchoolEdit);
            back();
        });
        // The RecyclerView needs a layout manager before any adapter set later can lay out its
        // rows.
        mSchoolList.setLayoutManager(new LinearLayoutManager(mContext));


        mSchoolEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty change starts its own request. Clearing the field sends nothing
                // and leaves the last results on screen. Responses are not ordered, so only one
                // for the current text fills the list.
                String name = mSchoolEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    searchSchool(name);
                }
            }
        });


        // Shows the keyboard on the school field 500 ms after the view is created.
        new Handler().postDelayed(() ->
                EnvironmentUtil.showKeyboard(mSchoolEdit), 500);
        return view;
    }

    /**
     * Builds a JSON object with user_token and school_name and passes its text through
     * StringUtil.toURLEncoded. The request runs on the io scheduler, and the response is handled
     * on the main thread.
     */
    private void searchSchool(String name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            jsonObject.put("school_name", name);
            ShutiaoFactory.getShutiaoApi()
                    .searchSchool(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<SchoolList>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(SchoolList school) {
                            // A response that arrives after onDestroyView finds mSchoolList null
                            // and is dropped. For example, if the text has become "北京" when the
                            // reply for "北" arrives, that reply is dropped too.
                            if (mSchoolList == null || !name.equals(mSchoolEdit.getText().toString().trim())) {
                                return;
                            }
                            // Each accepted response installs a new adapter over school.getList(),
                            // replacing the previous rows entirely.
                            mSchoolList.setAdapter(new CommonAdapter<SchoolList.School>(EditSchoolFragment.this.mContext, R.layout.item_school_list, school.getList()) {
                                @Override
                                protected void convert(ViewHolder holder, SchoolList.School school, int position) {
                                    holder.setText(R.id.school_name, school.getName());
                                    // Tapping a name only opens the confirmation dialog; the
                                    // school is reported only when the dialog runs the callback
                                    // registered with setTipsCancelListener.
                                    holder.setOnClickListener(R.id.school_name, v ->
                                            TipsDialog.showDialog(EditSchoolFragment.this.getActivity(), "",
                                                    "你已选择“" + school.getName() + "”\n学校一经选择，不得更改哦~",
                                                    "确定", "重新选择")
                                                    .setTipsCancelListener(() -> {
                                                        if (listener != null) {
                                                            listener.select(school);
                                                            back();
                                                        }
                                                    }));
                                }
                            });
                        }
                    });
        } catch (JSONException e) {
            // If building the JSON fails, the trace is printed, no request is sent, and the list
            // keeps its earlier rows.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is how late search responses detect that the view is gone.
        unbinder.unbind();
    }

    /**
     * Requires a Serializable User, because it is stored with putSerializable and read back by
     * onCreate.
     */
    public static EditSchoolFragment showFragment(FragmentActivity fragmentActivity, User user) {
        Fragment fragment1 = fragmentActivity.getSupportFragmentManager().findFragmentByTag("edit_school");
        if (fragment1 != null && fragment1 instanceof EditSchoolFragment) {
            // The stale instance is removed in its own transaction, committed before the new one
            // is added.
            fragmentActivity.getSupportFragmentManager().beginTransaction().remove(fragment1).commitAllowingStateLoss();
        }
        EditSchoolFragment fragment = new EditSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        // Adds on top of R.id.content instead of replacing it; the tag lets the next showFragment
        // call find and remove this instance.
        transaction.add(R.id.content, fragment, "edit_school");
        transaction.addToBackStack(null);
        // Commits even after the activity state is saved, at the risk of losing the transaction on
        // restore.
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    public interface ChooseSchoolListener {
        void select(SchoolList.School school);
    }

}
