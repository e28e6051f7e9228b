/*
 * Runs a two-step phone sign-in screen: the user types a mainland mobile number, asks for an SMS
 * code, fills it into four one-character boxes and submits it. The phone field's watcher shows the
 * shared action button only while StringUtil.isChinaPhoneLegal accepts the text. Taps on that
 * button are routed by loginBtnState, first to getMsg and, once checkLoginEnable finds all four
 * boxes filled, to login. Both requests put a JSON payload through StringUtil.encrypt into a form
 * map with the client time, run on the io scheduler and are handled on the main thread. A
 * successful login stores the returned user and opens HomeGameActivity, while a failed one
 * switches the button to its error look.
 */
package com.symevik.shutiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.HomeGameActivity;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.EnvironmentUtil;
import com.symevik.shutiao.util.Installation;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.widget.MessageCountDownTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginMobileFragment extends BaseFragment {

    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.tip_text)
    TextView mTipText;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.mobile_edit_layout)
    FrameLayout mMobileEditLayout;
    @BindView(R.id.button_text)
    TextView mButtonText;
    @BindView(R.id.button_icon)
    ImageView mButtonIcon;
    @BindView(R.id.get_msg_btn)
    FrameLayout mGetMsgBtn;
    @BindView(R.id.resend_text)
    TextView mResendText;
    @BindView(R.id.code_img1)
    ImageView mCodeImg1;
    @BindView(R.id.code_edit1)
    EditText mCodeEdit1;
    @BindView(R.id.code_img2)
    ImageView mCodeImg2;
    @BindView(R.id.code_edit2)
    EditText mCodeEdit2;
    @BindView(R.id.code_img3)
    ImageView mCodeImg3;
    @BindView(R.id.code_edit3)
    EditText mCodeEdit3;
    @BindView(R.id.code_img4)
    ImageView mCodeImg4;
    @BindView(R.id.code_edit4)
    EditText mCodeEdit4;
    @BindView(R.id.code_edit_layout)
    LinearLayout mCodeEditLayout;

    /**
     * Starts at 1 so the first tap asks for a code. checkLoginEnable sets 2 and a failed login
     * sets 3, and in state 3 onMGetMsgBtnClicked matches no branch.
     */
    private int loginBtnState = 1;//1->获取验证码 2->登录 3->错误
    Unbinder unbinder;
    /**
     * Resend countdown, created only after a successful code request and null until then, so
     * onDestroyView checks it before cancelling.
     */
    CountDownTimer timer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_mobile, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Waits 500 ms before focusing the phone field with the keyboard. A Handler created here
        // posts to the main looper, because onCreateView runs on it.
        new Handler().postDelayed(() -> {
            EnvironmentUtil.showKeyboard(mEditPhone);
        }, 500);

        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole field is checked again after every edit, so deleting one digit from a
                // valid number hides the button again.
                if (StringUtil.isChinaPhoneLegal(mEditPhone.getText().toString())) {
                    mTipText.setText("好了，GO ON!");
                    mGetMsgBtn.setVisibility(View.VISIBLE);
                } else {
                    mTipText.setText("留下你的手机号码");
                    mGetMsgBtn.setVisibility(View.GONE);
                }
            }
        });

        mCodeEdit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-empty box moves focus forward. Clearing a box does nothing here,
                // because the delete-key listeners below handle moving backwards.
                if (mCodeEdit1.getText().toString().length() > 0) {
                    mCodeImg1.setVisibility(View.GONE);
                    // Example: typing 5 into box 1 hides its placeholder image, moves the keyboard
                    // to box 2 and checks again whether all four boxes are filled.
                    EnvironmentUtil.showKeyboard(mCodeEdit2);
                    checkLoginEnable();
                }
            }
        });

        mCodeEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mCodeEdit2.getText().toString().length() > 0) {
                    mCodeImg2.setVisibility(View.GONE);
                    EnvironmentUtil.showKeyboard(mCodeEdit3);
                    checkLoginEnable();
                }
            }
        });


        mCodeEdit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mCodeEdit3.getText().toString().length() > 0) {
                    mCodeImg3.setVisibility(View.GONE);
                    EnvironmentUtil.showKeyboard(mCodeEdit4);
                    checkLoginEnable();
                }
            }
        });

        mCodeEdit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mCodeEdit4.getText().toString().length() > 0) {
                    mCodeImg4.setVisibility(View.GONE);
                    // The last box has no next box, so it closes the keyboard instead of moving
                    // focus.
                    EnvironmentUtil.hideKeyboard(mCodeEdit4);
                    checkLoginEnable();
                }
            }
        });

        // On delete key-down, an already empty box clears the previous box, focuses it and shows
        // its placeholder, while a filled box only clears itself. Example: box 3 empty and delete
        // pressed means box 2 is emptied and gets focus. Returning false lets the EditText still
        // handle the key.
        mCodeEdit2.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(mCodeEdit2.getText().toString())) {
                    mCodeEdit1.setText("");
                    EnvironmentUtil.showKeyboard(mCodeEdit1);
                    mCodeImg1.setVisibility(View.VISIBLE);
                } else {
                    mCodeEdit2.setText("");
                    mCodeImg2.setVisibility(View.VISIBLE);
                }
                // At least one box is empty after either branch, so this call always hides the
                // action button.
                checkLoginEnable();
            }
            return false;
        });

        mCodeEdit3.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(mCodeEdit3.getText().toString())) {
                    mCodeEdit2.setText("");
                    EnvironmentUtil.showKeyboard(mCodeEdit2);
                    mCodeImg2.setVisibility(View.VISIBLE);
                } else {
                    mCodeEdit3.setText("");
                    mCodeImg3.setVisibility(View.VISIBLE);
                }
                checkLoginEnable();
            }
            return false;
        });

        mCodeEdit4.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(mCodeEdit4.getText().toString())) {
                    mCodeEdit3.setText("");
                    EnvironmentUtil.showKeyboard(mCodeEdit3);
                    mCodeImg3.setVisibility(View.VISIBLE);
                } else {
                    mCodeEdit4.setText("");
                    mCodeImg4.setVisibility(View.VISIBLE);
                }
                checkLoginEnable();
            }
            return false;
        });
    }


    @OnClick(R.id.back_btn)
    public void onMBackBtnClicked() {
        back();
    }

    @OnClick({R.id.get_msg_btn})
    public void onMGetMsgBtnClicked() {
        // State 3 matches neither branch, so after a wrong code the button does nothing until
        // checkLoginEnable sets 2 again.
        if (loginBtnState == 1) {
            getMsg();
        } else if (loginBtnState == 2) {
            login();
        }
    }

    private void getMsg() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Code-request payload with a fixed nationCode of 86 and the number as typed.
            jsonObject.put("type", 1);
            jsonObject.put("nationCode", "86");
            jsonObject.put("mobilephone", mEditPhone.getText().toString());

            HashMap<String, String> map = new HashMap<>();
            // client_time is milliseconds since the epoch as a decimal string, and params carries
            // the JSON text after StringUtil.encrypt.
            map.put("client_time", String.valueOf(System.currentTimeMillis()));
            map.put("params", StringUtil.encrypt(jsonObject.toString()));

            // subscribeOn moves the call to the io scheduler, and observeOn brings results back to
            // the main thread so onSuccess can touch views.
            ShutiaoFactory.getShutiaoApi().getSmsCode(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                        @Override
                        public void onSuccess(Object object) {
                            // Swaps the phone input for the four code boxes and the resend text,
                            // and hides the action button until checkLoginEnable shows it again.
                            mMobileEditLayout.setVisibility(View.GONE);
                            mTipText.setText("快输入验证码，乖！");
                            mGetMsgBtn.setVisibility(View.GONE);
                            mCodeEditLayout.setVisibility(View.VISIBLE);
                            mResendText.setVisibility(View.VISIBLE);

                            // 60000 ms in total with a 1000 ms interval gives sixty ticks on
                            // mResendText. The new timer is assigned to the field that
                            // onDestroyView cancels.
                            timer = new MessageCountDownTimer(mResendText, 60000L, 1000L);
                            timer.start();

                            getActivity().runOnUiThread(() -> {
                                new Handler().postDelayed(() -> {
                                    // The view may be gone by the time the 300 ms delay ends, so
                                    // the keyboard is only shown while getView() is still
                                    // non-null.
                                    if (getView() != null) {
                                        EnvironmentUtil.showKeyboard(mCodeEdit1);
                                    }
                                }, 300);
                            });
                        }
                    });

        } catch (JSONException e) {
            // put can throw JSONException. When it does, the trace is printed and no request is
            // sent.
            e.printStackTrace();
        }
    }

    private void login() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("mobilephone", mEditPhone.getText().toString());
            // The four boxes are joined in order, for example 1, 2, 3 and 4 give sms_code "1234".
            jsonObject.put("sms_code", mCodeEdit1.getText().toString() +
                    mCodeEdit2.getText().toString() + mCodeEdit3.getText().toString() +
                    mCodeEdit4.getText().toString());
            jsonObject.put("platform", 2);
            jsonObject.put("account_type", 3);
            jsonObject.put("source", "xiaomi");
            // device_id comes from Installation.id. The other fields are fixed values sent with
            // every login.
            jsonObject.put("device_id", Installation.id(mContext));
            jsonObject.put("version", "1.2");
            jsonObject.put("release_version", 1200);

            HashMap<String, String> map = new HashMap<>();
            map.put("client_time", String.valueOf(System.currentTimeMillis()));
            map.put("params", StringUtil.encrypt(jsonObject.toString()));

            ShutiaoFactory.getShutiaoApi().login(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<User>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(User user) {
                            // Global addresses and the stored user are written before the view
                            // check, so they are saved even if the fragment's view was destroyed
                            // while the request was running.
                            Constant.WS_ADDRESS = user.getGame_url();
                            Constant.INVITE_FRIEND_URL = user.getConfig_list().getApp_down_url();
                            SPUtil.setUser(user);
                            if (getView() == null) {
                                return;
                            }
                            //登录成功
                            Intent intent = new Intent(mContext, HomeGameActivity.class);
                            // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeGameActivity instance
                            // in the task has the activities above it finished.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // putExtra with an object needs User to be Serializable or Parcelable.
                            intent.putExtra("user", user);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(int code, String service_remark) {
                            // The base handling runs first, and it still runs when the view is
                            // gone.
                            super.onFailure(code, service_remark);
                            if (getView() == null) {
                                return;
                            }
                            //验证码错误
                            loginBtnState = 3;
                            mButtonText.setText("验证码错误");
                            mButtonText.setTextColor(ContextCompat.getColor(mContext, R.color.deep_red));
                            mButtonIcon.setImageResource(R.drawable.register_icon_tip);
                            mGetMsgBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_warning_radius25));
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.resend_text)
    public void onMResendTextClicked() {
        // Calls getMsg whatever loginBtnState is. A successful request resets the layout and
        // starts a new countdown.
        getMsg();
    }

    private void checkLoginEnable() {
        // All four boxes must be non-empty. Example: "1", "2", "", "4" fails, so the button is
        // hidden but loginBtnState keeps its previous value. The passing case restores the normal
        // colours and sets state 2.
        if (!TextUtils.isEmpty(mCodeEdit1.getText().toString())
                && !TextUtils.isEmpty(mCodeEdit2.getText().toString())
                && !TextUtils.isEmpty(mCodeEdit3.getText().toString())
                && !TextUtils.isEmpty(mCodeEdit4.getText().toString())) {
            mGetMsgBtn.setVisibility(View.VISIBLE);
            loginBtnState = 2;
            mButtonText.setText("搞定");
            mButtonText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mButtonIcon.setImageResource(R.drawable.register_icon_ok);
            mGetMsgBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_primary_radius25));
        } else {
            mGetMsgBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped before the bindings are released, so no further ticks arrive
        // afterwards.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
        // unbind nulls every bound field, so view fields must not be used after this point.
        unbinder.unbind();
    }

    /**
     * Removes any fragment already tagged "login_mobile", then adds a new one into R.id.content
     * with slide animations and puts it on the back stack.
     */
    public static LoginMobileFragment showFragment(FragmentActivity activity) {
        Fragment taskFragment = activity.getSupportFragmentManager().findFragmentByTag("login_mobile");
        if (taskFragment != null && taskFragment instanceof LoginMobileFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(taskFragment).commitAllowingStateLoss();
        }
        LoginMobileFragment fragment = new LoginMobileFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        transaction.add(R.id.content, fragment, "login_mobile");
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets both commits happen even after the activity saved its
        // state, but they are lost if that state is later restored.
        transaction.commitAllowingStateLoss();
        return fragment;
    }

}
