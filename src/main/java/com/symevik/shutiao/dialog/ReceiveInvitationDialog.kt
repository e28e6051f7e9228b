/*
 * Bottom-sheet invitation that shows an inviter name and an emoji room code, and on the join
 * button hands a decoded numeric room id to an OnJoinRoomListener. showDialog passes name and
 * roomId through the fragment arguments, onCreate reads them back, and onCreateDialog builds the
 * view and decodes the id once, before any click. Without a listener set through setListener, the
 * join button only dismisses.
 */
package com.symevik.shutiao.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.symevik.shutiao.R
import com.symevik.shutiao.common.Constant
import com.symevik.shutiao.util.DimensionUtil

class ReceiveInvitationDialog : DialogFragment() {

    /**
     * The empty defaults stand when there are no arguments, which gives a blank name and an empty
     * decoded id.
     */
    private var name: String = ""
    private var roomId: String = ""
    private var listener: OnJoinRoomListener? = null

    fun setListener(listener: OnJoinRoomListener): ReceiveInvitationDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            name = arguments!!.getString("name")
            roomId = arguments!!.getString("roomId")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context, R.style.Bottom_Translucent_NoTitle_NoDimEnabled)
        val contentView = activity?.layoutInflater?.inflate(R.layout.dialog_join_invitation, null)
        dialog.setContentView(contentView)
        val lp = dialog.window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = DimensionUtil.dp2pxInt(245f)
        lp?.gravity = Gravity.BOTTOM
        dialog.window?.attributes = lp
        contentView?.findViewById<TextView>(R.id.text_invite)?.text = name

        // Only the first line break is dropped for display; any later ones and all spaces stay in
        // the displayed code.
        val realRoomId = roomId.replaceFirst("\n", "")
        contentView?.findViewById<TextView>(R.id.room_emoji)?.text = realRoomId

        // Each emoji occupies two chars; map every pair to its index in EMOJI_ARRAY to rebuild the numeric id
        val oldId = roomId.replace("\n", "").replace(" ", "")
        val stringBuilder = StringBuilder()
        // Each odd index closes a pair, so for a length of 5 only pairs 0-1 and 2-3 are checked
        // and the last char is ignored. A pair that matches no entry adds nothing, and indices are
        // appended as decimal text, so matches at 3 and 12 give "312".
        for (i in oldId.indices) {
            if (i % 2 == 1) {
                val tempStr = oldId.substring(i - 1, i + 1)
                for (j in Constant.EMOJI_ARRAY.indices) {
                    if (tempStr == Constant.EMOJI_ARRAY[j]) {
                        stringBuilder.append(j.toString())
                        break
                    }
                }
            }
        }

        // The listener receives the id decoded when the dialog was created, after the dialog is
        // dismissed.
        contentView?.findViewById<View>(R.id.btn_join_room)?.setOnClickListener {
            this.dismissAllowingStateLoss()
            listener?.joinRoom(stringBuilder.toString())
        }
        return dialog
    }

    interface OnJoinRoomListener {
        fun joinRoom(roomId: String)
    }

    companion object {
        /**
         * A call made while "join_invitation" is attached replaces that dialog with the new
         * invitation. With a null activity nothing is shown, but a new instance is still returned.
         */
        fun showDialog(activity: FragmentActivity?,
                       name: String,
                       roomId: String): ReceiveInvitationDialog {
            var fragment = activity?.supportFragmentManager?.findFragmentByTag("join_invitation")
            if (fragment != null && fragment.isAdded) {
                activity?.supportFragmentManager
                        ?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
            }
            // The values travel in the arguments bundle, so onCreate can read them again if the
            // fragment is recreated.
            fragment = ReceiveInvitationDialog()
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("roomId", roomId)
            fragment.arguments = bundle
            activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.add(fragment, "join_invitation")?.commitAllowingStateLoss()
            return fragment
        }
    }
}
