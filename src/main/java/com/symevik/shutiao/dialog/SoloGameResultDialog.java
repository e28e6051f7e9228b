/*
 * Shows an end-of-round result panel as a fragment laid over the activity's content view.
 * showDialog packs the game result and current user into the arguments, onCreate reads them back,
 * and onCreateView works out whether the current user played (my_index) or only watched
 * (isViewer). It then binds the participants to six head slots and asks the server for friend
 * status to set up the add-friend icons. Viewers get a 10-second countdown that leaves on its own,
 * and the again, back and share buttons report to OnResultListener. Head taps load a user card,
 * and onDestroyView stops the countdown.
 */
package com.symevik.shutiao.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevik.shutiao.R;
import com.symevik.shutiao.activity.ReplayActivity;
import com.symevik.shutiao.common.BaseFragment;
import com.symevik.shutiao.databinding.DialogSoloResultBinding;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.model.ReviewBean;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SoloGameResultDialog extends BaseFragment {

    private DialogSoloResultBinding binding;


    /**
     * The game-end payload from the "result" argument; the order of its user info list fixes which
     * head slot (1 to 6) each participant gets.
     */
    private EndGameCallback result;

    private ImageView add1;
    private ImageView add2;
    private ImageView add3;
    private ImageView add4;
    private ImageView add5;
    private ImageView add6;
    /**
     * Maps 1-based slot numbers to add-friend icons, so keys line up with my_index and with i + 1
     * in getFriendList.
     */
    HashMap<Integer, ImageView> mAddMap = new HashMap<>();

    /**
     * Read only while onCreateView runs; if it is still null then, the again, back and share
     * buttons get no click handlers.
     */
    private OnResultListener listener;

    User user;
    List<EndGameCallback.UserInfo> userList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance; when non-null it is sent to ReplayActivity
     * instead of the review inside result.
     */
    public static ReviewBean reviewBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are supplied by showDialog; a fragment created without arguments gets null
        // from getArguments() and fails here.
        result = (EndGameCallback) getArguments().getSerializable("result");
        user = (User) getArguments().getSerializable("user");
    }


    /**
     * Returns this so it can be chained after showDialog; that method's add transaction is
     * committed asynchronously, so a listener set right away is in place before onCreateView runs.
     */
    public SoloGameResultDialog setResultListener(OnResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapping the activity in the translucent no-title theme makes the layout inflate with
        // that style whatever the host's theme is.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Translucent_NoTitle);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        View root = localInflater.inflate(R.layout.dialog_solo_result, null);
        // An empty click handler makes the root consume taps so they don't fall through to the
        // activity views under the overlay.
        root.findViewById(R.id.fl_root).setOnClickListener(view -> {

        });
        tv_viewer_countdown = (TextView) root.findViewById(R.id.tv_viewer_countdown);
        // The viewer countdown label also acts as a leave button; the timer is cancelled first so
        // onFinish cannot fire back() a second time.
        tv_viewer_countdown.setOnClickListener(view -> {
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            if (null != listener) {
                listener.back();
            }
            if (getActivity() != null) back();
        });
        add1 = (ImageView) root.findViewById(R.id.add_friend1);
        add2 = (ImageView) root.findViewById(R.id.add_friend2);
        add3 = (ImageView) root.findViewById(R.id.add_friend3);
        add4 = (ImageView) root.findViewById(R.id.add_friend4);
        add5 = (ImageView) root.findViewById(R.id.add_friend5);
        add6 = (ImageView) root.findViewById(R.id.add_friend6);
        // Every add icon starts hidden and is shown only once the friend-status reply arrives.
        add1.setVisibility(View.INVISIBLE);
        add2.setVisibility(View.INVISIBLE);
        add3.setVisibility(View.INVISIBLE);
        add4.setVisibility(View.INVISIBLE);
        add5.setVisibility(View.INVISIBLE);
        add6.setVisibility(View.INVISIBLE);
        mAddMap.put(1, add1);
        mAddMap.put(2, add2);
        mAddMap.put(3, add3);
        mAddMap.put(4, add4);
        mAddMap.put(5, add5);
        mAddMap.put(6, add6);
        binding = DialogSoloResultBinding.bind(root);
        // Collects participant ids with a trailing comma, e.g. ids 7 and 9 give "7,9,", and the
        // last comma is removed before the request.
        StringBuffer ids = new StringBuffer();
        if (result.getUser_info_list() != null) {
            for (int i = 0; i < result.getUser_info_list().size(); i++) {
                EndGameCallback.UserInfo user_info = result.getUser_info_list().get(i);
                // A match with the current user marks a player: isViewer stays true otherwise, and
                // my_index becomes the 1-based slot, e.g. list position 2 gives my_index 3.
                if (user_info.getUser_id() == user.getUser_id()) {
                    isViewer = false;
                    my_index = i + 1;
                }
                ids.append(String.valueOf(user_info.getUser_id()));
                ids.append(",");
                userList.add(user_info);

            }
        }
        TextView tv_title = (TextView) root.findViewById(R.id.tv_title);
        tv_title.setText("派对结束");
        // For viewers, share, review and back-to-hall are hidden and the again button is
        // relabelled, so the only ways out are again, the label and the timer.
        if (isViewer) {
            ((Button) root.findViewById(R.id.again_btn)).setText("一起嗨皮");
            root.findViewById(R.id.share_bi).setVisibility(View.GONE);
            root.findViewById(R.id.review_btn).setVisibility(View.GONE);
            root.findViewById(R.id.back_hall).setVisibility(View.GONE);
            tv_viewer_countdown.setVisibility(View.VISIBLE);
            tv_viewer_countdown.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Viewers get 10 seconds with a tick every 300 ms. d truncates, so 9700 ms shows "9s"
            // and the last ticks show "0s".
            countDownTimer = new CountDownTimer(10000, 300) {
                @Override
                public void onTick(long l) {
                    int d = (int) (l / 1000);
                    tv_viewer_countdown.setText("继续围观(" + d + "s)");
                }

                @Override
                public void onFinish() {
                    if (null != listener) {
                        listener.back();
                    }
                    if (getActivity() != null) back();
                }
            };
            countDownTimer.start();
        }


        // Pad the list so that every head slot has an entry to bind and click
        userList.add(new EndGameCallback.UserInfo(0, 0, user.getIcon_big(), user.getUser_id(), user.getName(), "", "", 1, 1, user.getSex()));
        userList.add(new EndGameCallback.UserInfo(0, 0, user.getIcon_big(), user.getUser_id(), user.getName(), "", "", 1, 1, user.getSex()));
        userList.add(new EndGameCallback.UserInfo(0, 0, user.getIcon_big(), user.getUser_id(), user.getName(), "", "", 1, 1, user.getSex()));
        userList.add(new EndGameCallback.UserInfo(0, 0, user.getIcon_big(), user.getUser_id(), user.getName(), "", "", 1, 1, user.getSex()));
        userList.add(new EndGameCallback.UserInfo(0, 0, user.getIcon_big(), user.getUser_id(), user.getName(), "", "", 1, 1, user.getSex()));
        userList.add(new EndGameCallback.UserInfo(0, 0, user.getIcon_big(), user.getUser_id(), user.getName(), "", "", 1, 1, user.getSex()));

        // Because of the padding, userList has at least six entries; with four players, slots 5
        // and 6 show the current user's own data.
        binding.setList(userList);
        // Each head opens the card for the entry at the same index, so a padded slot opens the
        // current user's card.
        root.findViewById(R.id.head0).setOnClickListener(view -> {
            showUserInfoCard(userList.get(0).getUser_id());
        });
        root.findViewById(R.id.head1).setOnClickListener(view -> {
            showUserInfoCard(userList.get(1).getUser_id());
        });
        root.findViewById(R.id.head2).setOnClickListener(view -> {
            showUserInfoCard(userList.get(2).getUser_id());
        });
        root.findViewById(R.id.head3).setOnClickListener(view -> {
            showUserInfoCard(userList.get(3).getUser_id());
        });
        root.findViewById(R.id.head4).setOnClickListener(view -> {
            showUserInfoCard(userList.get(4).getUser_id());
        });
        root.findViewById(R.id.head5).setOnClickListener(view -> {
            showUserInfoCard(userList.get(5).getUser_id());
        });
        // A length above 1 means at least one id was added; with no participants no request is
        // sent and every add icon stays hidden.
        if (ids.length() > 1) {
            ids.deleteCharAt(ids.length() - 1);
            getFriendList(ids.toString());
        }
        LogUtil.e(ids.toString());
        // For a player, the own add icon is hidden and the matching "mine" marker is shown; the
        // ternary maps 1 to 5 to mine1 to mine5 and anything else to mine6.
        if (my_index != 0) {
            mAddMap.get(my_index).setVisibility(View.INVISIBLE);
            root.findViewById(my_index == 1 ? R.id.mine1 : my_index == 2 ? R.id.mine2 : my_index == 3 ? R.id.mine3 : my_index == 4 ? R.id.mine4 : my_index == 5 ? R.id.mine5 : R.id.mine6).setVisibility(View.VISIBLE);
            // Review replay is offered only to players whose result carries a non-empty question
            // list; viewers never see it.
            if (result.getReview() == null || result.getReview().getQuestions() == null || result.getReview().getQuestions().size() <= 0) {
                root.findViewById(R.id.review_btn).setVisibility(View.GONE);
            } else {
                root.findViewById(R.id.review_btn).setOnClickListener(view -> {
                    Intent t = new Intent(getContext(), ReplayActivity.class);
                    t.putExtra("type", 0);
                    t.putExtra("reviewBean", reviewBean == null ? result.getReview() : reviewBean);
                    getActivity().startActivity(t);
                });
            }
        } else {
            root.findViewById(R.id.review_btn).setVisibility(View.GONE);
        }
        // Without a listener these three buttons stay inert.
        if (listener != null) {
            root.findViewById(R.id.again_btn).setOnClickListener(view -> {
                MobclickAgent.onEvent(mContext, "50011");
                // Cancels the viewer countdown so its onFinish cannot call back() after "again"
                // has already been handled.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                listener.again();
                if (getActivity() != null) back();
            });
            root.findViewById(R.id.back_hall).setOnClickListener(view -> {
                MobclickAgent.onEvent(mContext, "50012");
                listener.back();
                if (getActivity() != null) back();
            });
            root.findViewById(R.id.share_bi).setOnClickListener(view -> {
                MobclickAgent.onEvent(mContext, "50013");
                listener.share();
            });

        }
        return root;
    }

    /**
     * Sends the comma-joined ids with the token URL-encoded and gets back one status per id, in
     * the order sent; status i drives slot i + 1. JSON errors are only printed, leaving the icons
     * hidden.
     */
    private void getFriendList(String idslist) {
        try {
            JSONObject params = new JSONObject().put("friend_ids", idslist)
                    .put("user_token", user.getUser_token());
            ShutiaoFactory.getShutiaoApi().getFriendlistIs(StringUtil.toURLEncoded(params.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<Integer>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(final List<Integer> list) {
                            for (int i = 0; i < list.size(); i++) {
                                final ImageView imageView = mAddMap.get(i + 1);
                                // Status 1 hides the icon, 2 shows the off image and ignores taps,
                                // and any other value shows the on image and sends a request on
                                // tap; e.g. [1, 2, 0] gives hidden, inert, clickable.
                                imageView.setVisibility(list.get(i) == 1 ? View.INVISIBLE : View.VISIBLE);
                                imageView.setImageResource(list.get(i) == 2 ? R.drawable.js_btn_tianjiahaoyou1_off : R.drawable.js_btn_tianjiahaoyou1_on);
                                // Copies i into an effectively final local so the lambda can
                                // capture it.
                                final int index = i;
                                imageView.setOnClickListener(view -> {
                                    MobclickAgent.onEvent(SoloGameResultDialog.this.mContext, "50014");
                                    // Reads the status captured when the reply arrived, so this
                                    // check doesn't change after a successful request; removing
                                    // the listener on success is what blocks repeats.
                                    if (list.get(index) == 2) {
                                        return;
                                    }
                                    try {
                                        // Builds a friend operation of type 1 aimed at the
                                        // participant in this slot; params are encrypted and sent
                                        // with the current time in milliseconds as client_time.
                                        JSONObject json = new JSONObject();
                                        json.put("user_token", user.getUser_token());
                                        json.put("type", 1);
                                        // userList starts with the participants in the same order
                                        // as the ids sent, so index here matches the status index.
                                        json.put("friend_id", userList.get(index).getUser_id());
                                        HashMap<String, String> info = new HashMap<>();
                                        info.put("client_time", String.valueOf(System.currentTimeMillis()));
                                        info.put("params", StringUtil.encrypt(json.toString()));

                                        ShutiaoFactory.getShutiaoApi().friendOperate(info)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseObserver<Object>(getActivity(), true, false) {
                                                    @Override
                                                    public void onSuccess(Object obj) {
                                                        // On success the icon switches to the off image and
                                                        // loses its listener, so further taps send nothing.
                                                        imageView.setImageResource(R.drawable.js_btn_tianjiahaoyou1_off);
                                                        imageView.setOnClickListener(null);

                                                    }
                                                });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                            // The loop may have made the player's own icon visible again, so it is
                            // hidden once more.
                            if (my_index != 0)
                                mAddMap.get(my_index).setVisibility(View.INVISIBLE);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes any added instance under the same tag, then adds a new one into R.id.content;
     * commitAllowingStateLoss lets this run even after the activity has saved its state.
     */
    public static SoloGameResultDialog showDialog(FragmentActivity activity, EndGameCallback endGameCallback, User user) {
        SoloGameResultDialog dialog = (SoloGameResultDialog) activity.getSupportFragmentManager().findFragmentByTag("solo_result_dialog");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog = new SoloGameResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", endGameCallback);
        bundle.putSerializable("user", user);
        dialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content, dialog, "solo_result_dialog").commitAllowingStateLoss();
        return dialog;
    }

    /**
     * Loads the chosen user's profile with the current user's token and opens it in UserInfoDialog
     * on the main thread; a JSON error is only printed and nothing is shown.
     */
    private void showUserInfoCard(long userId) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("user_token", user.getUser_token());
            json.put("user_id", userId);
            ShutiaoFactory.getShutiaoApi().getUserinfo(StringUtil.toURLEncoded(json.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(UserInfoCard userInfoCard) {
                            UserInfoDialog.showDialog(getActivity(), userInfoCard, user, false, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for the panel's buttons; back() is also invoked when a viewer's countdown ends or
     * its label is tapped.
     */
    public interface OnResultListener {
        void again();

        void share();

        void back();
    }

    /**
     * Created only for viewers and null for players, hence the null checks wherever it is
     * cancelled.
     */
    private CountDownTimer countDownTimer;
    public TextView tv_viewer_countdown;
    /**
     * True by default and cleared only when the current user's id appears in the result's list.
     */
    private boolean isViewer = true;
    /**
     * 0 means the current user did not play; otherwise it is the 1-based slot between 1 and the
     * list size.
     */
    int my_index = 0;

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick from writing to a destroyed view and onFinish from calling
        // back() after the view is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
