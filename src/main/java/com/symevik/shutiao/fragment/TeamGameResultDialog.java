/*
 * Shows the end of a team game in a non-cancelable dialog and picks win, loss or draw artwork by
 * comparing the winning group with the viewer's group. showDialog stores the result and the group
 * id in the arguments, and onCreate reads them. onCreateDialog binds the result, wires the buttons
 * to an optional listener and sets the images. The listener is read only while the dialog is
 * built, so it must be set before then, such as on the dialog that showDialog returns.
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
import android.widget.ImageView;

import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.databinding.DialogTeamResultBinding;
import com.symevik.shutiao.model.EndGameCallback;
import com.symevik.shutiao.util.DimensionUtil;

public class TeamGameResultDialog extends DialogFragment {

    private EndGameCallback result;
    /**
     * The viewer's group. getInt yields 0 if the key is absent, and 0 matches neither group 1 nor
     * group 2.
     */
    private int groupId;
    /**
     * The listener is not in the arguments, so a recreated dialog has no listener and its buttons
     * only dismiss.
     */
    private OnResultListener listener;
    private DialogTeamResultBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = (EndGameCallback) getArguments().getSerializable("result");
        groupId = getArguments().getInt("groupId");
    }

    public TeamGameResultDialog setResultListener(OnResultListener l) {
        listener = l;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_team_result, null);
        binding = DialogTeamResultBinding.bind(view);

        binding.setResult(result);

        // Without a listener, again and back only dismiss and share does nothing. With one, again
        // and back dismiss after calling back, while share keeps the dialog open.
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

        // 0 means a draw for everyone, while 1 or 2 names the winning group. For example, a win
        // for group 2 shows the lost images when groupId is 1 and the win images when groupId is
        // 2. Any other value leaves both images unchanged.
        switch (result.getWin_group_id()) {
            case 0:
                ((ImageView) view.findViewById(R.id.result_bg)).setImageResource(R.drawable.teamup_role_draw);
                ((ImageView) view.findViewById(R.id.result_icon)).setImageResource(R.drawable.teamup_drawtext_settleaccounts);
                break;
            case 1:
                ((ImageView) view.findViewById(R.id.result_bg)).setImageResource(groupId == 1 ? R.drawable.teamup_role_win : R.drawable.teamup_role_lost);
                ((ImageView) view.findViewById(R.id.result_icon)).setImageResource(groupId == 1 ? R.drawable.teamup_wintext_settleaccounts : R.drawable.teamup_losttext_settleaccounts);
                break;
            case 2:
                ((ImageView) view.findViewById(R.id.result_bg)).setImageResource(groupId == 2 ? R.drawable.teamup_role_win : R.drawable.teamup_role_lost);
                ((ImageView) view.findViewById(R.id.result_icon)).setImageResource(groupId == 2 ? R.drawable.teamup_wintext_settleaccounts : R.drawable.teamup_losttext_settleaccounts);
                break;
        }

        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width leaves 30 dp of the screen width uncovered, and the height is a fixed 453 dp.
        lp.width = ShutiaoApplication.screenWidth - DimensionUtil.dp2pxInt(30f);
        lp.height = DimensionUtil.dp2pxInt(453f);
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    /**
     * Removes an added dialog under "result_dialog" before adding the new one under that tag. The
     * commits allow state loss, so they do not throw once the activity has saved its state.
     */
    public static TeamGameResultDialog showDialog(FragmentActivity activity, EndGameCallback r, int i) {
        TeamGameResultDialog resultDialog = (TeamGameResultDialog) activity.getSupportFragmentManager().findFragmentByTag("result_dialog");
        if (resultDialog != null && resultDialog.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(resultDialog).commitAllowingStateLoss();
        }

        resultDialog = new TeamGameResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", r);
        bundle.putInt("groupId", i);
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
