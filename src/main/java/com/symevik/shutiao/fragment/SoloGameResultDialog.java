/*
 * Shows the end of a solo game in a non-cancelable dialog: the current user's entry apart from the
 * other players' entries. showDialog packs the result and the user into the arguments, and
 * onCreate reads them back. onCreateDialog splits the players, fills the data binding and wires
 * the buttons to an optional listener. The listener must be set before onCreateDialog runs, for
 * example on the dialog that showDialog returns, because the wiring is chosen only at that point.
 */
package com.symevik.shutiao.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.databinding.DialogSoloResultBinding;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class SoloGameResultDialog extends DialogFragment {

    private EndGameCallback result;
    private User user;
    /**
     * The listener is kept out of the arguments, so a dialog that the framework recreates loses
     * it.
     */
    private OnResultListener listener;
    private DialogSoloResultBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are filled only by showDialog, so both values depend on the dialog having
        // been created through it.
        result = (EndGameCallback) getArguments().getSerializable("result");
        user = (User) getArguments().getSerializable("user");
    }

    public SoloGameResultDialog setResultListener(OnResultListener l) {
        listener = l;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_solo_result, null);
        binding = DialogSoloResultBinding.bind(view);

        // me stays an empty UserInfo when no entry matches the user's id; if several match, the
        // last one wins.
        EndGameCallback.UserInfo me = new EndGameCallback.UserInfo();
        List<EndGameCallback.UserInfo> list = new ArrayList<>();
        // Each entry goes to exactly one side. For example, entries for ids 5, 8 and 9 with user
        // id 8 give me = 8 and list = [5, 9], in the result's order.
        for (EndGameCallback.UserInfo userInfo : result.getUser_info_list()) {
            if (userInfo.getUser_id() == user.getUser_id()) {
                me = userInfo;
            } else {
                list.add(userInfo);
            }
        }
        binding.setMe(me);
        binding.setList(list);

        // Without a listener, again and back only close the dialog and share does nothing. With one,
        // again and back close the dialog, while share leaves it open.
        if (listener != null) {
            view.findViewById(R.id.again_btn).setOnClickListener(v -> {
                listener.again();
                dismiss();
            });
            view.findViewById(R.id.back_hall).setOnClickListener(v -> {
                listener.back();
                dismiss();
            });
            view.findViewById(R.id.share_bi).setOnClickListener(v -> listener.share());
        } else {
            view.findViewById(R.id.again_btn).setOnClickListener(v -> dismiss());
            view.findViewById(R.id.back_hall).setOnClickListener(v -> dismiss());
        }

        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width leaves 30 dp of the screen width uncovered, and the height is a fixed 560 dp.
        lp.width = ShutiaoApplication.screenWidth - DimensionUtil.dp2pxInt(30f);
        lp.height = DimensionUtil.dp2pxInt(560f);
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    /**
     * An added dialog under "result_dialog" is removed before the new one is added under the same
     * tag, so repeated calls do not stack dialogs.
     */
    public static SoloGameResultDialog showDialog(FragmentActivity activity, EndGameCallback r, User u) {
        SoloGameResultDialog resultDialog = (SoloGameResultDialog) activity.getSupportFragmentManager().findFragmentByTag("result_dialog");
        if (resultDialog != null && resultDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(resultDialog).commitAllowingStateLoss();
        }

        resultDialog = new SoloGameResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", r);
        bundle.putSerializable("user", u);
        resultDialog.setArguments(bundle);
        resultDialog.setCancelable(false);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(resultDialog, "result_dialog")
                .commitAllowingStateLoss();

        return resultDialog;
    }

    public interface OnResultListener {
        void again();

        void back();

        void share();
    }
}
