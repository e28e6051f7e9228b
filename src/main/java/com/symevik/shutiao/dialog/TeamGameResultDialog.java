/*
 * Shows a team game's end screen as a fragment laid over the activity's content, built from an
 * EndGameCallback passed in through arguments by one of the showDialog factories. onCreateView
 * pads both teams to at least three entries and binds the result to the layout. It then sets the
 * result text and victory badge and picks one of two layouts by groupId: a viewer layout with a
 * ten-second countdown that leaves on its own, or a player layout with replay, share and hall
 * buttons. After placing gold, silver and bronze crowns on seats 1–6, it asks the server which of
 * the six players are already friends and turns each seat's add-friend button on or off. The
 * listener must be set before the view is created, since the again, hall and share buttons only
 * get click handlers if it is present then.
 */
package com.symevik.shutiao.dialog;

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
import com.symevik.shutiao.databinding.DialogTeamResultBinding;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.model.ReviewBean;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.network.BaseObserver;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamGameResultDialog extends BaseFragment {
    /**
     * Holds the instance most recently created by either showDialog overload; each call replaces
     * it.
     */
    static TeamGameResultDialog dialog;

    /**
     * Returns true for every back press, so the screen is left only through its buttons or the
     * viewer countdown.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Callbacks to the host for the three exits; the dialog still calls back() itself after
     * again() and back() when the activity is present.
     */
    public interface OnResultListener {

        void back();

        void again();

        void share();


    }

    private OnResultListener listener;

    EndGameCallback result;

    private int groupId;

    private boolean isCreateRoom;

    private DialogTeamResultBinding binding;

    /**
     * Reads the arguments written by showDialog; isCreateRoom falls back to false when the
     * three-argument overload was used.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = (EndGameCallback) getArguments().getSerializable("result");
        groupId = getArguments().getInt("groupId");
        isCreateRoom = getArguments().getBoolean("isCreateRoom", false);
    }

    /**
     * Returns this so it can be chained onto showDialog; it has to run before onCreateView, which
     * checks the listener once when wiring the buttons.
     */
    public TeamGameResultDialog setResultListener(OnResultListener listener) {
        this.listener = listener;
        return this;
    }


    public TextView tv_viewer_countdown;
    private ImageView add1, add2, add3, add4, add5, add6;
    /**
     * Maps seat numbers to add-friend buttons: 1–3 are the red team's seats in list order, 4–6 the
     * blue team's.
     */
    HashMap<Integer, ImageView> mAddMap = new HashMap<>();
    /**
     * Seat number of the signed-in user, or 0 if they sit in neither team; getFriendList uses it
     * to hide that seat's own add-friend button.
     */
    int my_index = 0;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates with the translucent no-title theme layered over the activity's theme, so the
        // layout looks like a dialog though it is a plain fragment.
        LayoutInflater lf = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Translucent_NoTitle));
        View view = lf.inflate(R.layout.dialog_team_result, null);
        // An empty click handler makes the root consume taps, so they do not fall through to the
        // activity views underneath.
        view.findViewById(R.id.fl_root).setOnClickListener(v -> {
            //ignore
        });

        tv_viewer_countdown = view.findViewById(R.id.tv_viewer_countdown);
        // Cancels the countdown first so its onFinish cannot call back() a second time after this
        // tap.
        tv_viewer_countdown.setOnClickListener(v -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (listener != null) {
                listener.back();
            }
            if (getActivity() == null) {
                return;
            }
            back();
        });

        add1 = view.findViewById(R.id.add1);
        add2 = view.findViewById(R.id.add2);
        add3 = view.findViewById(R.id.add3);
        add4 = view.findViewById(R.id.add4);
        add5 = view.findViewById(R.id.add5);
        add6 = view.findViewById(R.id.add6);

        // All add-friend buttons stay hidden until the friend-status reply in getFriendList
        // decides which to show.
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


        binding = DialogTeamResultBinding.bind(view);

        // Appends three placeholder entries with user id 0 to each team so that indexes 0–2, used
        // by the head taps and seat numbering, always exist even for a team of fewer players; the
        // shared result object itself gets the extra entries.
        result.getRed_group().getUser_info_list().add(new EndGameCallback.RedGroupBean.UserInfoListBeanX(0, "", 0L, 0, "", "", 0));
        result.getRed_group().getUser_info_list().add(new EndGameCallback.RedGroupBean.UserInfoListBeanX(0, "", 0L, 0, "", "", 0));
        result.getRed_group().getUser_info_list().add(new EndGameCallback.RedGroupBean.UserInfoListBeanX(0, "", 0L, 0, "", "", 0));
        result.getBlue_group().getUser_info_list().add(new EndGameCallback.BlueGroupBean.UserInfoListBean(0, "", 0L, 0, "", "", 0));
        result.getBlue_group().getUser_info_list().add(new EndGameCallback.BlueGroupBean.UserInfoListBean(0, "", 0L, 0, "", "", 0));
        result.getBlue_group().getUser_info_list().add(new EndGameCallback.BlueGroupBean.UserInfoListBean(0, "", 0L, 0, "", "", 0));

        binding.setResult(result);

        // Each head opens the profile card of the player at that list index; a placeholder seat
        // asks for user id 0.
        view.findViewById(R.id.red_head1).setOnClickListener(v -> showUserInfoCard(result.getRed_group().getUser_info_list().get(0).getUser_id()));
        view.findViewById(R.id.red_head2).setOnClickListener(v -> showUserInfoCard(result.getRed_group().getUser_info_list().get(1).getUser_id()));
        view.findViewById(R.id.red_head3).setOnClickListener(v -> showUserInfoCard(result.getRed_group().getUser_info_list().get(2).getUser_id()));

        view.findViewById(R.id.blue_head1).setOnClickListener(v -> showUserInfoCard(result.getBlue_group().getUser_info_list().get(0).getUser_id()));
        view.findViewById(R.id.blue_head2).setOnClickListener(v -> showUserInfoCard(result.getBlue_group().getUser_info_list().get(1).getUser_id()));
        view.findViewById(R.id.blue_head3).setOnClickListener(v -> showUserInfoCard(result.getBlue_group().getUser_info_list().get(2).getUser_id()));

        // Only with a listener present do these three buttons get handlers; without one they do
        // nothing.
        if (listener != null) {
            view.findViewById(R.id.again_btn).setOnClickListener(v -> {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                listener.again();
                if (getActivity() == null) {
                    return;
                }
                back();


            });
            // Unlike the viewer link, this does not cancel the countdown; that timer is only
            // started in the viewer layout, where this button is hidden.
            view.findViewById(R.id.back_hall).setOnClickListener(v -> {
                listener.back();
                if (getActivity() == null) {
                    return;
                }
                back();

            });
            view.findViewById(R.id.share_bi).setOnClickListener(v -> listener.share());
        }

        try {
            // 0 shows no victory badge, 1 shows the red one and 2 the blue one; other values leave
            // the result text as laid out.
            switch (result.getWin_group_id()) {
                case 0:
                    ((TextView) view.findViewById(R.id.result_text)).setText("派对结束");

                    break;
                case 1:
                    ((TextView) view.findViewById(R.id.result_text)).setText("派对结束");
                    view.findViewById(R.id.victory_red).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ((TextView) view.findViewById(R.id.result_text)).setText("派对结束");
                    view.findViewById(R.id.victory_blue).setVisibility(View.VISIBLE);
                    break;
            }
            // groupId 0 picks the viewer layout: it replaces the result text and again-button
            // label, hides share, replay and hall, and shows the underlined countdown link.
            if (groupId == 0) {
                ((TextView) view.findViewById(R.id.result_text)).setText("分数");
                ((Button) view.findViewById(R.id.again_btn)).setText("一起嗨皮");
                view.findViewById(R.id.share_bi).setVisibility(View.GONE);
                view.findViewById(R.id.review_btn).setVisibility(View.GONE);
                view.findViewById(R.id.back_hall).setVisibility(View.GONE);
                tv_viewer_countdown.setVisibility(View.VISIBLE);
                tv_viewer_countdown.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // Runs for 10 s ticking every 300 ms; integer division shows whole seconds, so
                // 9700 ms left reads 9 and the last ticks read 0 before onFinish leaves the screen
                // the same way the link does.
                countDownTimer = new CountDownTimer(10000, 300) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int second = (int) (millisUntilFinished / 1000);
                        tv_viewer_countdown.setText("继续围观" + "(" + second + "s)");
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.back();
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        back();
                    }
                }.start();
            } else {
                // The replay button is kept only when the review has at least one question;
                // otherwise it is hidden.
                if (result.getReview() != null && result.getReview().getQuestions() != null && result.getReview().getQuestions().size() > 0) {
                    view.findViewById(R.id.review_btn).setOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), ReplayActivity.class);
                        intent.putExtra("type", 1);
                        // A non-null static reviewBean takes precedence over the review carried in
                        // the result.
                        intent.putExtra("reviewBean", reviewBean == null ? result.getReview() : reviewBean);
                        getActivity().startActivity(intent);
                    });
                } else {
                    view.findViewById(R.id.review_btn).setVisibility(View.GONE);
                }
            }


            // Each loop walks its team's whole list, placeholders included, giving red entries
            // seats i+1 and blue entries seats j+4; the blue loop runs second, so it overwrites
            // seats 4–6 that a padded red list of six also wrote. E.g. red [11, 0, 0, 0, 0, 0] and
            // blue [21, 22, 0, ...] end as seats 1–6 = 11, 0, 0, 21, 22, 0.
            long mine_id = SPUtil.getUser().getUser_id();
            StringBuffer stringBuffer = new StringBuffer();
            HashMap<Integer, String> mIds = new HashMap<>();
            // Seats holding the first three ids of total_score_ranking; a rank left unmatched
            // stays 0. The ranking list needs three entries, or get() throws and the catch below
            // skips the rest of the setup.
            int one_index = 0, two_index = 0, three_index = 0;
            for (int i = 0; i < result.getRed_group().getUser_info_list().size(); i++) {
                EndGameCallback.RedGroupBean.UserInfoListBeanX cn = result.getRed_group().getUser_info_list().get(i);
                mIds.put(i + 1, String.valueOf(cn.getUser_id()));
                if (cn.getUser_id() == mine_id) {
                    my_index = i + 1;
                }
                if (result.getTotal_score_ranking().get(0) == cn.getUser_id()) {
                    one_index = i + 1;
                }
                if (result.getTotal_score_ranking().get(1) == cn.getUser_id()) {
                    two_index = i + 1;
                }
                if (result.getTotal_score_ranking().get(2) == cn.getUser_id()) {
                    three_index = i + 1;
                }

            }

            for (int j = 0; j < result.getBlue_group().getUser_info_list().size(); j++) {
                EndGameCallback.BlueGroupBean.UserInfoListBean cn = result.getBlue_group().getUser_info_list().get(j);
                mIds.put(j + 4, String.valueOf(cn.getUser_id()));
                if (cn.getUser_id() == mine_id) {
                    my_index = j + 4;
                }
                if (result.getTotal_score_ranking().get(0) == cn.getUser_id()) {
                    one_index = j + 4;
                }
                if (result.getTotal_score_ranking().get(1) == cn.getUser_id()) {
                    two_index = j + 4;
                }
                if (result.getTotal_score_ranking().get(2) == cn.getUser_id()) {
                    three_index = j + 4;
                }
            }

            setCrown(view, one_index, 1);
            setCrown(view, two_index, 2);
            setCrown(view, three_index, 3);

            // Joins the six seat ids with commas and drops the trailing comma, giving e.g.
            // "11,0,0,21,22,0"; the order matches the seat order that getFriendList's reply is
            // read in.
            stringBuffer.append(mIds.get(1));
            stringBuffer.append(",");
            stringBuffer.append(mIds.get(2));
            stringBuffer.append(",");
            stringBuffer.append(mIds.get(3));
            stringBuffer.append(",");
            stringBuffer.append(mIds.get(4));
            stringBuffer.append(",");
            stringBuffer.append(mIds.get(5));
            stringBuffer.append(",");
            stringBuffer.append(mIds.get(6));
            stringBuffer.append(",");
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);

            getFriendList(stringBuffer.toString());

            LogUtil.e(stringBuffer.toString());

        } catch (Exception e) {

        }

        return view;
    }

    /**
     * Chooses the crown view for a seat and the drawable for a rank; a seat outside 1–5, including
     * 0 for an unmatched rank, falls through to crown6, and any type other than 1 or 2 gets the
     * bronze drawable.
     */
    private void setCrown(View view, int index, int type) {
        //1 金 2 银 3 铜
        ImageView crown;
        switch (index) {
            case 1:
                crown = view.findViewById(R.id.crown1);
                break;
            case 2:
                crown = view.findViewById(R.id.crown2);
                break;
            case 3:
                crown = view.findViewById(R.id.crown3);
                break;
            case 4:
                crown = view.findViewById(R.id.crown4);
                break;
            case 5:
                crown = view.findViewById(R.id.crown5);
                break;
            default:
                crown = view.findViewById(R.id.crown6);
                break;
        }
        int rid;
        switch (type) {
            case 1:
                rid = R.drawable.js_huangguan_jin;
                break;
            case 2:
                rid = R.drawable.js_huangguan_yin;
                break;
            default:
                rid = R.drawable.js_huangguan_tong;
                break;
        }
        crown.setImageResource(rid);
        crown.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the comma-joined ids with the user token as URL-encoded JSON and receives one int per
     * seat, in the same order as the ids sent.
     */
    private void getFriendList(String userids) {
        try {
            String user_token = SPUtil.getUser().getUser_token();
            JSONObject params = new JSONObject()
                    .put("friend_ids", userids)
                    .put("user_token", user_token);
            ShutiaoFactory.getShutiaoApi().getFriendlistIs(StringUtil.toURLEncoded(params.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<Integer>>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(List<Integer> data) {

                            // Reply index i is seat i+1: 1 hides that seat's button; 2 shows the
                            // off icon and ignores taps; any other value shows the on icon and
                            // allows a friend request.
                            for (int i = 0; i < data.size(); i++) {
                                ImageView view = mAddMap.get(i + 1);
                                view.setVisibility(data.get(i) == 1 ? View.INVISIBLE : View.VISIBLE);
                                int rid = data.get(i) == 2 ? R.drawable.js_btn_tianjiahaoyou_off : R.drawable.js_btn_tianjiahaoyou_on;
                                view.setImageResource(rid);
                                // Copies i so the click lambda can capture an effectively final
                                // seat index.
                                int mid = i;
                                view.setOnClickListener(v -> {
                                    if (data.get(mid) == 2) {
                                        return;
                                    }
                                    try {
                                        // Indexes 0–2 read the red list and 3–5 the blue list at
                                        // mid-3, matching the seat numbering built in
                                        // onCreateView.
                                        long friend_id = mid < 3 ? result.getRed_group().getUser_info_list().get(mid).getUser_id()
                                                : result.getBlue_group().getUser_info_list().get(mid - 3).getUser_id();
                                        JSONObject param = new JSONObject();
                                        param.put("user_token", user_token);
                                        param.put("type", 1);
                                        param.put("friend_id", friend_id);
                                        HashMap<String, String> map = new HashMap<>();
                                        // This request, unlike the others here, sends the
                                        // encrypted JSON together with the current client time as
                                        // form fields, with type 1 and the target friend_id.
                                        long client_time = System.currentTimeMillis();
                                        map.put("client_time", String.valueOf(client_time));
                                        map.put("params", StringUtil.encrypt(param.toString()));
                                        ShutiaoFactory.getShutiaoApi().friendOperate(map)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseObserver<Object>(TeamGameResultDialog.this.getActivity(), true, false) {
                                                    @Override
                                                    public void onSuccess(Object data) {
                                                        // After a successful request the button turns to the
                                                        // off icon and loses its handler, so the same player
                                                        // cannot be requested twice.
                                                        view.setImageResource(R.drawable.js_btn_tianjiahaoyou_off);
                                                        view.setOnClickListener(null);
                                                    }
                                                });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });


                            }
                            // Runs after the loop so the user's own seat stays hidden whatever
                            // status was returned for it.
                            if (my_index != 0) {
                                mAddMap.get(my_index).setVisibility(View.INVISIBLE);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes any fragment already under the "team_result_dialog" tag, then adds a fresh one into
     * R.id.content; commitAllowingStateLoss lets both commits run even after the activity has
     * saved its state.
     */
    public static TeamGameResultDialog showDialog(FragmentActivity activity, EndGameCallback result, int groupId) {
        dialog = (TeamGameResultDialog) activity.getSupportFragmentManager().findFragmentByTag("team_result_dialog");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog = new TeamGameResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", result);
        bundle.putInt("groupId", groupId);
        dialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content, dialog, "team_result_dialog").commitAllowingStateLoss();
        return dialog;
    }

    /**
     * Same as the overload above but also stores isCreateRoom in the arguments.
     */
    public static TeamGameResultDialog showDialog(FragmentActivity activity, EndGameCallback result, int groupId, boolean isCreateRoom) {
        dialog = (TeamGameResultDialog) activity.getSupportFragmentManager().findFragmentByTag("team_result_dialog");
        if (dialog != null && dialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog = new TeamGameResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", result);
        bundle.putInt("groupId", groupId);
        bundle.putBoolean("isCreateRoom", isCreateRoom);
        dialog.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content, dialog, "team_result_dialog").commitAllowingStateLoss();
        return dialog;
    }

    /**
     * When set, this review is sent to the replay screen instead of the one inside the result.
     */
    public static ReviewBean reviewBean;

    private CountDownTimer countDownTimer;

    /**
     * Stops the viewer countdown so its onFinish cannot call the listener and back() after the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Loads the tapped player's profile with the signed-in user's token and opens it in
     * UserInfoDialog, passing the signed-in user and false for both flags.
     */
    private void showUserInfoCard(long user_id) {
        try {
            User user = SPUtil.getUser();
            JSONObject params = new JSONObject();
            params.put("user_token", user.getUser_token());
            params.put("user_id", user_id);
            ShutiaoFactory.getShutiaoApi()
                    .getUserinfo(StringUtil.toURLEncoded(params.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserInfoCard>(getActivity(), false, false) {
                        @Override
                        public void onSuccess(UserInfoCard data) {
                            UserInfoDialog.showDialog(TeamGameResultDialog.this.getActivity(), data, user, false, false);
                        }
                    });
        } catch (
                JSONException e) {
            e.printStackTrace();
        }


    }


}
