/*
 * Shows an invitation prompt with the inviter's name and avatar; on confirm, it looks up the
 * invited room and tries to join it. showDialog stores the caller's ReceiveInvite callback in a
 * static field and attaches a fresh instance with name, icon and roomId as arguments. onCreate
 * reads those arguments back, and onCreateDialog binds the views and fills them in. Confirming
 * runs enterRoom, which searches for the room on a background thread and checks the charm limit
 * for type 1 rooms. It then asks for audio and storage permissions and switches the shared socket
 * to the room's game URL. Once the socket reports connected, it logs in and hands the room to the
 * callback.
 */
package com.symevik.shutiao.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.SearchRoomInfo;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.service.CommonSocket;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.SocketCommand;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveInviteDialog extends DialogFragment {

    private String name, icon, roomId;

    private FragmentActivity mActivity;

    /**
     * Static, so every instance shares it and each showDialog call replaces it; enterRoom calls it
     * only when it is non-null.
     */
    public static ReceiveInvite mReceiveInvite;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys match the Bundle built in showDialog, which is where the arguments come from.
        name = getArguments().getString("name");
        icon = getArguments().getString("icon");
        roomId = getArguments().getString("roomId");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_receive_invitation, null);
        // Binding must come before the setText and loadHead calls below, because it is what
        // assigns mName and mIcon.
        unbinder = ButterKnife.bind(this, view);
        mDialog.setContentView(view);

        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // Fixed window size of 297 by 280 dp, converted to pixels for the current screen density.
        attributes.width = DimensionUtil.dp2pxInt(297);
        attributes.height = DimensionUtil.dp2pxInt(280);
        mDialog.getWindow().setAttributes(attributes);

        mName.setText(name);
        FrescoUtil.loadHead(icon, mIcon);
        return mDialog;
    }

    private WebSocketListener webSocketListener = new WebSocketListener() {
        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
        }
    };

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references assigned in onCreateDialog so they do not outlive the
        // dialog's view.
        unbinder.unbind();
    }

    @BindView(R.id.icon)
    SimpleDraweeView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.cancel_btn)
    Button mCancelBtn;

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Confirm starts the join flow and leaves the dialog open until that flow dismisses it;
        // cancel closes it right away.
        switch (view.getId()) {
            case R.id.confirm_btn:

                enterRoom();

                break;
            case R.id.cancel_btn:

                dismissAllowingStateLoss();

                break;
        }
    }

    private void enterRoom() {

        try {
            User user = SPUtil.getUser();
            // With no saved user the method returns quietly and the dialog stays open.
            if (user == null) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", user.getUser_token());
            // roomId is sent under room_name, and the whole JSON is URL-encoded into the single
            // string that searchRoom takes.
            jsonObject.put("room_name", roomId);

            ShutiaoFactory.getShutiaoApi()
                    .searchRoom(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<SearchRoomInfo>(getActivity(), true, false) {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onSuccess(SearchRoomInfo searchRoomInfo) {

                            // An empty room name in the reply means the room cannot be joined: a
                            // toast is shown and the dialog stays open so the user can still
                            // cancel.
                            if (TextUtils.isEmpty(searchRoomInfo.getRoom_name())) {
                                ToastUtil.showShortCenter(getContext(), getString(R.string.room_disable));
                            } else {
                                // Type 1 rooms require the user's charm to reach the configured
                                // join limit; for example, charm 30 against a limit of 50 closes
                                // this dialog and shows TipsCharmDialog instead.
                                if (searchRoomInfo.getRoom_type() == 1 && user.getCharm() < user.getConfig_list().getJoin_game_limit().getCharm()) {

                                    dismissAllowingStateLoss();

                                    TipsCharmDialog.showDialog(getActivity(), user.getConfig_list());

                                } else {

                                    // RxPermissions emits a single true only when both permissions
                                    // are granted; any denial skips the socket switch entirely.
                                    new RxPermissions(getActivity())
                                            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(aBoolean -> {
                                                if (aBoolean) {

                                                    // The listener is set before changeSocket so it sees
                                                    // the completion of this switch; it sends the login
                                                    // command and calls Agree only if the socket then
                                                    // reports connected.
                                                    CommonSocket.getCommonSocket().setCompletionListener(() -> {

                                                        if (CommonSocket.connected) {
                                                            CommonSocket.getSocket().send(new SocketCommand(String.valueOf(user.getUser_id())).login(user.getUser_token()));

                                                            if (mReceiveInvite != null) {
                                                                mReceiveInvite.Agree(searchRoomInfo);
                                                            }
                                                        }

                                                        // Clearing the listener makes this callback run
                                                        // once, so later socket changes do not resend the
                                                        // login or repeat Agree.
                                                        CommonSocket.getCommonSocket().setCompletionListener(null);
                                                    }).changeSocket(searchRoomInfo.getGame_url());
                                                }
                                                // Runs whether or not permissions were granted and
                                                // without waiting for the socket switch, so the
                                                // dialog closes as soon as the permission result
                                                // arrives.
                                                dismissAllowingStateLoss();
                                            });


                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // super.onFailure runs first, then the dialog closes on any failed
                            // room lookup.
                            super.onFailure(code, msg);
                            dismissAllowingStateLoss();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static ReceiveInviteDialog showDialog(FragmentActivity activity, String name, String icon, String roomId, ReceiveInvite receiveInvite) {

        mReceiveInvite = receiveInvite;

        // Any instance already attached under the same tag is removed first, so only the newest
        // invitation is shown; state-loss commits let this run even after the activity has saved
        // its state.
        ReceiveInviteDialog mDialog = (ReceiveInviteDialog) activity.getSupportFragmentManager().findFragmentByTag("receive_invite");
        if (mDialog != null && mDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(mDialog).commitAllowingStateLoss();
        }
        mDialog = new ReceiveInviteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("icon", icon);
        bundle.putString("roomId", roomId);
        mDialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(mDialog, "receive_invite").commitAllowingStateLoss();
        return mDialog;
    }

    /**
     * Implemented by the caller of showDialog; Agree receives the room found by searchRoom once
     * the socket has switched, reported connected, and the login command was sent.
     */
    public interface ReceiveInvite {
        void Agree(SearchRoomInfo searchRoomInfo);
    }
}
