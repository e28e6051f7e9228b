/*
 * Shows a fixed-size dialog that lists the user's friends, each with an invite button, and offers
 * QQ and WeChat sharing of a room code. showDialog passes the user and room id as arguments,
 * onCreate reads them back, and onCreateDialog binds the views, sizes the window and starts the
 * friend-list request. That request runs on an IO thread and delivers its result on the main
 * thread. It keeps its Disposable so onDestroyView can cancel it before the views are unbound.
 * Friend invites go through IMInviteManager. Share invites map each room-id digit through
 * Constant.EMOJI_ARRAY, copy a message to the clipboard and launch the chosen app.
 */
package com.symevik.shutiao.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.common.BaseActivity;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserBaseInfo;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.tim.IMInviteManager;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.StringUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class InviteFriendDialog extends DialogFragment {
    Unbinder unbinder;
    /**
     * Set in doOnSubscribe so that a pending friend-list request can be disposed when the view is
     * destroyed.
     */
    Disposable mListDisposable;
    User user;
    String roomId;

    @BindView(R.id.invite_wechat_btn)
    Button mInviteWechatBtn;
    @BindView(R.id.invite_qq_btn)
    Button mInviteQqBtn;
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.invite_list)
    RecyclerView mInviteList;
    @BindView(R.id.empty_layout2)
    LinearLayout mEmptyLayout2;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from showDialog; a fragment created any other way has no bundle
        // and fails here.
        user = (User) getArguments().getSerializable("user");
        roomId = getArguments().getString("roomId");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_invite_friend, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window size is fixed at 345 by 590 dp, converted to pixels, whatever the screen
        // size.
        wlp.width = DimensionUtil.dp2pxInt(345);
        wlp.height = DimensionUtil.dp2pxInt(590);
        window.setAttributes(wlp);
        // The request starts only after binding, because its callback writes to the bound list and
        // empty-layout views.
        getList();
        return dialog;
    }

    private void getList() {
        try {
            // The request body is a JSON object holding type 1 and the user's token, URL-encoded
            // and sent as a single string parameter.
            JSONObject jsonObject = new JSONObject().put("type", 1).put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getFriendList(StringUtil.toURLEncoded(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> mListDisposable = d)
                    .subscribe(new BaseObserver<List<UserBaseInfo>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(List<UserBaseInfo> o) {
                            // A null or empty result shows the empty layout; otherwise a new
                            // adapter is built from the returned list for each response.
                            if (o!=null&&o.size()>0){
                                mEmptyLayout2.setVisibility(View.GONE);
                                mInviteList.setLayoutManager(new LinearLayoutManager(getContext()));
                                mInviteList.setAdapter(new CommonAdapter<UserBaseInfo>(getContext(),R.layout.item_invite_friend,o) {
                                    @Override
                                    protected void convert(ViewHolder holder, UserBaseInfo info, int position) {
                                        // Status codes as handled here: 1 can be invited, 2 and 4
                                        // are labelled offline, 3 is in a party, 5 is already
                                        // invited, and any other value gets an empty label; only
                                        // status 2 hides the online marker and dims the avatar to
                                        // 0.3.
                                        int user_status = info.getUser_status();

                                        holder.setVisible(R.id.online_state,user_status!=2);
                                        holder.getView(R.id.head).setAlpha(user_status!=2?1f:0.3f);

                                        FrescoUtil.loadHead(info.getIcon_big(), (SimpleDraweeView) holder.getView(R.id.head));
                                        holder.setText(R.id.name, info.getNick());
                                        holder.setText(R.id.school, String.valueOf(info.getSchool()));
                                        switch (user_status) {
                                            case 5:
                                                holder.setText(R.id.invite_btn,"已邀请");
                                                holder.setTextColorRes(R.id.invite_btn,R.color.color64);
                                                holder.setBackgroundRes(R.id.invite_btn,R.drawable.shape_offline_radius15_stroke2);
                                                break;
                                            case 3:
                                                holder.setText(R.id.invite_btn,"派对中");
                                                break;
                                            case 1:
                                                holder.setText(R.id.invite_btn,"邀请");
                                                break;
                                            case 2:
                                            case 4:
                                                holder.setText(R.id.invite_btn,"离线");
                                                break;
                                            default:
                                                holder.setText(R.id.invite_btn,"");
                                                break;
                                        }
                                        // invited (5) keeps the grey style set above
                                        holder.setTextColorRes(R.id.invite_btn,user_status==1?R.color.white:
                                                (user_status==2||user_status==4||user_status==5?R.color.color64:R.color.deep_red));
                                        // The button style follows the status: 1 is white on
                                        // primary, 2, 4 and 5 are grey on the offline outline, and
                                        // everything else (3 and unknown values) is deep red on
                                        // the warning shape.
                                        holder.setBackgroundRes(R.id.invite_btn,user_status==1?R.drawable.shape_primary_radius15_stroke2:
                                                (user_status==2||user_status==4||user_status==5?R.drawable.shape_offline_radius15_stroke2:R.drawable.shape_warning_radius15));
                                        // Every click is counted as an analytics event, but only
                                        // status 1 sends an IM invite; for other statuses the
                                        // click does nothing further.
                                        holder.setOnClickListener(R.id.invite_btn,(v)->{
                                            MobclickAgent.onEvent(mContext,"1025");
                                            if (user_status==1){
                                                IMInviteManager.getInstance().sendMessageTo(user, String.valueOf(info.getUser_id()), roomId, new TIMValueCallBack<TIMMessage>() {
                                                    @Override
                                                    public void onError(int i, String s) {
                                                        // A failure leaves the status at 1, so the button
                                                        // can be tapped again to retry.
                                                        ToastUtil.showShort(mContext,"邀请失败，请重试");
                                                    }

                                                    @Override
                                                    public void onSuccess(TIMMessage timMessage) {
                                                        // On success the item's status becomes 5, so a
                                                        // rebind of this row keeps the invited label and
                                                        // grey style, and later clicks send nothing.
                                                        info.setUser_status(5);
                                                        holder.setText(R.id.invite_btn,"已邀请");
                                                        holder.setTextColorRes(R.id.invite_btn,R.color.color64);
                                                        holder.setBackgroundRes(R.id.invite_btn,R.drawable.shape_offline_radius15_stroke2);
                                                    }
                                                });
                                            }
                                        });

                                    }
                                });
                            }else {
                                mEmptyLayout2.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1 QQ，2 微信
     * @param type
     */
    private void invite(int type){
        StringBuilder sb =new StringBuilder();
        // Each character of roomId must parse as a single digit from 0 to 9, which then indexes
        // Constant.EMOJI_ARRAY; a non-digit throws NumberFormatException. A newline follows the
        // fourth symbol, so "123456" yields the symbols for 1, 2, 3 and 4, a line break, then 5
        // and 6.
        for (int i = 0; i < roomId.length(); i++) {
            int number=Integer.parseInt(String.valueOf(roomId.charAt(i)));
            sb.append(Constant.EMOJI_ARRAY[number]);
            if (i==3){
                sb.append("\n");
            }
        }
        // The clipboard text embeds the inviter's name and the symbol code built above.
        String string = "[复制本消息，打开薯条]\n"+user.getName()+"在薯条答题，现在邀请你一起加入。快来快来呀~~~~~\n"+sb.toString()+"\n------------\n戳链接下载薯条\nhttp://link.example/download";
        // Copying and launching happen only when the invitation dialog calls this listener back,
        // not when invite returns.
        SendInvitationDialog dialog = SendInvitationDialog.Companion.showDialog(getActivity(), sb.toString(), type);
        dialog.setListener(() -> {
            StringUtil.copyClipString(getContext(),string);
                    try {
                        Intent intent = new Intent();
                        ComponentName cmp;
                        // Type 1 opens QQ's launcher activity and any other type opens WeChat's;
                        // if the app is missing, startActivityForResult throws, and the catch
                        // below shows a not-installed toast.
                        if (type==1){
                            cmp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                        }else {
                            cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        }
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // NEW_TASK starts the external app in its own task, outside this app's
                        // back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivityForResult(intent, 0);
                    }catch (Exception e){
                        ToastUtil.showShortCenter(getContext(),type==1?"QQ未安装":"微信未安装");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops a late response from touching views that unbind is about to clear.
        if (mListDisposable != null) {
            mListDisposable.dispose();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.invite_wechat_btn, R.id.invite_qq_btn, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The host activity must be a BaseActivity for the shareCall cast. WeChat passes 2 to
            // invite and (1, 1) to shareCall, while QQ passes 1 to invite and (1, 2) to shareCall.
            case R.id.invite_wechat_btn:
                MobclickAgent.onEvent(getContext(),"1024");
                invite(2);
                ((BaseActivity)getActivity()).shareCall(1,1);
                break;
            case R.id.invite_qq_btn:
                MobclickAgent.onEvent(getContext(),"1023");
                invite(1);
                ((BaseActivity)getActivity()).shareCall(1,2);
                break;
            case R.id.close_btn:
                dismissAllowingStateLoss();
                break;
        }
    }

    public static InviteFriendDialog showDialog(FragmentActivity activity, User user, String roomId) {
        InviteFriendDialog inviteFriendDialog = (InviteFriendDialog) activity.getSupportFragmentManager().findFragmentByTag("invite_friend");
        // Any attached instance is removed and a new one is always added, so repeated calls
        // replace the dialog rather than toggle it.
        if (inviteFriendDialog != null && inviteFriendDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(inviteFriendDialog).commitAllowingStateLoss();
        }
        inviteFriendDialog = new InviteFriendDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        bundle.putString("roomId", roomId);
        inviteFriendDialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(inviteFriendDialog,"invite_friend").commitAllowingStateLoss();
        return inviteFriendDialog;
    }
}
