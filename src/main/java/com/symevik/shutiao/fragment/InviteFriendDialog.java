/*
 * Shows a fixed-size invite dialog and fills its list with at most six schoolmates fetched from
 * the server for the given user. showDialog replaces any earlier instance and passes the User
 * through the arguments, which onCreate reads. onCreateDialog then inflates and binds the layout,
 * sizes the window and starts the fetch. The fetch's subscription is kept so onDestroyView can
 * cancel it before the bindings are released, since the success callback writes to the bound list.
 */
package com.symevik.shutiao.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symevik.shutiao.R;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendDialog extends DialogFragment {

    @BindView(R.id.invite_qq_btn)
    Button mInviteQqBtn;
    @BindView(R.id.invite_wechat_btn)
    Button mInviteWechatBtn;
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.invite_list)
    RecyclerView mInviteList;
    /**
     * Set in onCreateDialog, where the layout is built, and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Read from the arguments in onCreate; getList dereferences it, so the "user" argument must be
     * present.
     */
    private User user;

    /**
     * Filled by doOnSubscribe when the request starts, and set back to null once disposed.
     */
    private Disposable mListDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws if no arguments were set; showDialog always sets them.
        user = (User) getArguments().getSerializable("user");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout goes straight into a hand-built Dialog with a translucent, untitled style.
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);


        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, so the root's layout size is not applied; the window size is
        // set explicitly below.
        View view = inflater.inflate(R.layout.dialog_invite_friend, null);
        unbinder = ButterKnife.bind(this, view);


        dialog.setContentView(view);

        //set dialog size
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Converting from dp keeps the panel the same physical size, 345 by 590 dp, across screen
        // densities.
        layoutParams.width = DimensionUtil.dp2pxInt(345F);
        layoutParams.height = DimensionUtil.dp2pxInt(590F);
        dialog.getWindow().setAttributes(layoutParams);

        // get list
        getList();

        return dialog;
    }

    /**
     * Sends {"user_token": <token>} as one URL-encoded JSON string. The call runs on an IO thread
     * and the result is delivered on the main thread, where the adapter can touch views.
     */
    private void getList() {
        try {
            JSONObject itemJson = new JSONObject();
            itemJson.put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getSchoolmateList(StringUtil.toURLEncoded(itemJson.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> mListDisposable = disposable)
                    .subscribe(new BaseObserver<List<UserInfoCard.UserInfoBean>>(getActivity(), false,
                            false) {
                        @Override
                        public void onSuccess(List<UserInfoCard.UserInfoBean> o) {
                            // A null list leaves the recycler without an adapter; an empty one
                            // gets an adapter with no rows.
                            if (o != null) {
                                mInviteList.setLayoutManager(new LinearLayoutManager(InviteFriendDialog.this.getContext()));
                                mInviteList.setAdapter(new CommonAdapter<UserInfoCard.UserInfoBean>(InviteFriendDialog.this.getContext(),
                                        R.layout.item_schoolmate_list, o.size() > 6 ? o.subList(0, 6) : o) {
                                    // Each row loads the big avatar into head and shows the
                                    // nickname and school. Appending "" turns the school into
                                    // text, so a null one shows as "null".
                                    @Override
                                    protected void convert(ViewHolder holder, UserInfoCard.UserInfoBean item, int position) {
                                        FrescoUtil.loadHead(item.getIcon_big(), holder.getView(R.id.head));
                                        holder.setText(R.id.name,item.getNick());
                                        holder.setText(R.id.school,item.getSchool() + "");
                                        holder.setOnClickListener(R.id.invite_btn, view -> {//邀请按钮

                                        });
                                    }
                                });

                            }
                        }
                    });
        } catch (JSONException e) {
            // Only put can throw here; in that case no request is sent and the list stays empty.
            e.printStackTrace();
        }
    }

    /**
     * Disposing first stops a late onSuccess from using mInviteList after unbind clears it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mListDisposable != null) {
            mListDisposable.dispose();
            mListDisposable = null;
        }
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.invite_qq_btn, R.id.invite_wechat_btn})
    public void onViewClicked(View view) {
        // Only the close button has a case, and it dismisses the dialog.
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
        }
    }

    /**
     * Removes any added dialog under the "invite_friend" tag, then adds a new one carrying the
     * user. commitAllowingStateLoss avoids an exception if the activity has already saved its
     * state, but the change is lost on restore. The commits run later, so the returned fragment is
     * not yet showing.
     */
    public static InviteFriendDialog showDialog(FragmentActivity activity, User user) {
        InviteFriendDialog fragment = (InviteFriendDialog) activity.getSupportFragmentManager().findFragmentByTag("invite_friend");
        if (fragment != null && fragment.isAdded()) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }

        fragment = new InviteFriendDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user",user);
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, "invite_friend")
                .commitAllowingStateLoss();
        return fragment;
    }

}
