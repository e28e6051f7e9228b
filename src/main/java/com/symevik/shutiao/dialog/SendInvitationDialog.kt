/*
 * Shows a bottom-anchored dialog with a room emoji and a single button whose label depends on a
 * platform code. Tapping the button dismisses the dialog and then calls the registered listener.
 * showDialog is the entry point: it puts the emoji and platform into the fragment arguments,
 * onCreate reads them back, and onCreateDialog then builds the view from them.
 */
package com.symevik.shutiao.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.symevik.shutiao.R
import com.symevik.shutiao.util.DimensionUtil

class SendInvitationDialog : DialogFragment() {

    /**
     * These defaults (empty emoji, platform 1) apply only when the fragment has no arguments.
     */
    private var roomEmoji = ""
    private var platform = 1

    /**
     * The listener is kept only in this field and is not put in the arguments, so a recreated
     * dialog has no listener and its button only dismisses.
     */
    private var listener: OnOpenClickListener? = null

    /**
     * Returns this, so it can be chained onto the result of showDialog.
     */
    fun setListener(listener: OnOpenClickListener): SendInvitationDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if arguments exist without a "roomEmoji" entry; showDialog always puts
            // one.
            roomEmoji = it.getString("roomEmoji")!!
            platform = it.getInt("platform")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context, R.style.Bottom_Translucent_NoTitle_NoDimEnabled)
        val view = activity?.layoutInflater?.inflate(R.layout.dialog_send_invitation, null)
        dialog.setContentView(view)
        val lp = dialog.window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is fixed at 245 dp converted to pixels, while the width fills the window and
        // gravity keeps the dialog at the bottom.
        val dpToPx = DimensionUtil.dp2pxInt(245f)
        lp?.height = dpToPx
        lp?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = lp

        view?.findViewById<TextView>(R.id.room_emoji)?.text = roomEmoji
        // A platform of 1 selects the first label, and any other value selects the second.
        view?.findViewById<Button>(R.id.btn_open)?.text = if (1 == platform) {
            "打开QQ"
        } else {
            "打开微信"
        }
        view?.findViewById<Button>(R.id.btn_open)?.setOnClickListener {
            // The dialog is dismissed before the listener runs; the state-loss variant does not
            // throw if the activity state is already saved.
            dismissAllowingStateLoss()
            listener?.onOpen()
        }
        return dialog
    }

    companion object {
        private const val TAG = "send_invitation"

        fun showDialog(activity: FragmentActivity?, roomEmoji: String, platform: Int): SendInvitationDialog {
            var fragment = activity?.supportFragmentManager?.findFragmentByTag(TAG)
            // A fragment found under the tag but not added is dropped, so a fresh dialog is built
            // below.
            fragment?.let {
                if (it.isAdded) {
                    activity?.supportFragmentManager?.beginTransaction()?.remove(it)
                            ?.commitAllowingStateLoss()
                } else {
                    fragment = null
                }
            }
            return if (fragment == null) {
                val data = Bundle()
                data.putString("roomEmoji", roomEmoji)
                data.putInt("platform", platform)
                val newDialog = SendInvitationDialog()
                newDialog.arguments = data
                activity?.supportFragmentManager
                        ?.beginTransaction()
                        ?.add(newDialog, TAG)
                        ?.commitAllowingStateLoss()
                newDialog
            } else {
                fragment as SendInvitationDialog
            }
        }
    }

    interface OnOpenClickListener {
        fun onOpen()
    }
}
