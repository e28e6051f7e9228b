/*
 * Shows a nickname editor prefilled from the "name" argument, with a save action that is enabled
 * only while the trimmed text is non-empty. showFragment creates the fragment, removes any earlier
 * one under the "edit_name" tag, and pushes the new one onto the back stack. The caller registers
 * an EditNameListener through setListener. When save is pressed, that listener receives the text
 * and the fragment then goes back.
 */
package com.symevik.shutiao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.util.EnvironmentUtil;

/**
 * 说明:编辑姓名
 */
public class EditNameFragment extends BaseFragment {

    /**
     * ButterKnife.bind in onCreateView fills these fields through EditNameFragment_ViewBinding,
     * and unbind in onDestroyView sets them back to null.
     */
    @BindView(R.id.back_btn)
    AppCompatImageView mBackBtn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.attached_text)
    TextView mAttachedText;
    @BindView(R.id.nick_editText)
    EditText mNickEditText;
    @BindView(R.id.delete_imageView0)
    ImageView mDeleteImageView0;
    @BindView(R.id.nick_layout)
    LinearLayout mNickLayout;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView must call unbind on it exactly once,
     * because a second call throws.
     */
    Unbinder unbinder;
    /**
     * Stays null until setListener is called; while it is null, the save action does nothing.
     */
    private EditNameListener listener;

    /**
     * Returns this so the call can be chained onto the fragment returned by showFragment.
     */
    public EditNameFragment setListener(EditNameListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_name, null);
        unbinder = ButterKnife.bind(this, view);
        mTitleText.setText("我的昵称");
        mAttachedText.setText("保存");
        // Requires arguments holding "name", which showFragment supplies; a fragment created any
        // other way has null arguments and fails here.
        mNickEditText.setText(getArguments().getString("name"));
        mNickEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so "  " counts as empty and disables save. The colour
                // switches between title_black and grey to match the enabled state.
                boolean state = !TextUtils.isEmpty(mNickEditText.getText().toString().trim());
                mAttachedText.setEnabled(state);
                mAttachedText.setTextColor(ContextCompat.getColor(mContext, state ? R.color.title_black : R.color.grey));
            }
        });

        // The watcher was added after setText, so the prefilled name never reached it; the same
        // check runs here once so a prefilled name such as "Tom" starts with save enabled.
        boolean state = !TextUtils.isEmpty(mNickEditText.getText().toString().trim());
        mAttachedText.setEnabled(state);
        mAttachedText.setTextColor(ContextCompat.getColor(mContext, state ? R.color.title_black : R.color.grey));

        // The text is sent untrimmed, so " Tom " arrives with its spaces. Without a listener, the
        // click is ignored and the screen stays open.
        mAttachedText.setOnClickListener(v -> {
            if (listener != null) {
                listener.name(mNickEditText.getText().toString());
                back();
            }
        });
        mDeleteImageView0.setOnClickListener(v -> {
            // Clearing the text also fires afterTextChanged, which already disables save; the next
            // two lines set the same state directly.
            mNickEditText.setText("");
            mAttachedText.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            mAttachedText.setEnabled(false);
        });
        mBackBtn.setOnClickListener(v -> {
            EnvironmentUtil.hideKeyboard(mNickEditText);
            back();
        });

        // Shows the keyboard 500 ms after the view is created.
        new Handler().postDelayed(() -> EnvironmentUtil.showKeyboard(mNickEditText), 500);

        // Puts the cursor after the prefilled text; for "Tom" the selection index is 3.
        mNickEditText.setSelection(mNickEditText.getText().toString().length());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static EditNameFragment showFragment(FragmentActivity fragmentActivity, String name) {
        Fragment fragment1 = fragmentActivity.getSupportFragmentManager().findFragmentByTag("edit_name");
        // The old instance is removed in its own transaction, committed before the new fragment is
        // added.
        if (fragment1 != null && fragment1 instanceof EditNameFragment) {
            fragmentActivity.getSupportFragmentManager().beginTransaction().remove(fragment1).commitAllowingStateLoss();
        }
        EditNameFragment fragment = new EditNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so the screen slides in
        // from the right and out to the right both on show and on pop.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        // Uses add rather than replace, so the fragment already in R.id.content stays underneath.
        transaction.add(R.id.content, fragment, "edit_name");
        transaction.addToBackStack(null);
        // Does not throw if the activity state was already saved, but then the transaction can be
        // lost when the activity is restored.
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    public interface EditNameListener {
        void name(String nickName);
    }

}
