/*
 * Bottom-sheet date picker shown inside a parent fragment. showDialog attaches it with a start
 * time in its arguments, and onCreateDialog seeds the PickTimeView from that time and records each
 * selection in time. The confirm view passes the last selected millis to the listener set through
 * setListener, while the cancel view only dismisses.
 */
package com.symevik.shutiao.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.symevik.shutiao.R
import com.symevik.shutiao.util.DimensionUtil
import com.symevik.shutiao.widget.PickTimeView

class PickDateDialog : DialogFragment() {

    /**
     * Starts at the current time but is overwritten in onCreateDialog with the argument, so
     * confirming without scrolling returns the start value.
     */
    private var time = System.currentTimeMillis()
    private var time2:Long = 0
    private var listener: PickTimeView.onSelectedChangeListener? = null

    fun setListener(listener: PickTimeView.onSelectedChangeListener): PickDateDialog {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(context, R.style.Bottom_Translucent_NoTitle_NoDimEnabled)
        val contentView = activity?.layoutInflater?.inflate(R.layout.dialog_birthday, null)

        // A missing argument gives 0, so the picker starts at epoch millis 0.
        time2  = arguments?.getLong("time")?: 0

        val pickTimeView = contentView?.findViewById<PickTimeView>(R.id.pick)
        pickTimeView?.setViewType(PickTimeView.TYPE_PICK_DATE)
        pickTimeView?.setTimeMillis(time2)
        time = time2
        pickTimeView?.setOnSelectedChangeListener(object : PickTimeView.onSelectedChangeListener {
            override fun onSelected(view: PickTimeView?, timeMillis: Long) {
                time = timeMillis
            }
        })

        contentView?.findViewById<View>(R.id.textView50)?.setOnClickListener {
            this.dismissAllowingStateLoss()
        }

        // Dismisses first, then reports the last selected millis with a null view.
        contentView?.findViewById<View>(R.id.textView51)?.setOnClickListener {
            this.dismissAllowingStateLoss()
            listener?.onSelected(null, time)
        }
        dialog.setContentView(contentView)
        val lp = dialog.window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = DimensionUtil.dp2pxInt(280f)
        lp?.gravity = Gravity.BOTTOM
        dialog.window?.attributes = lp

        return dialog
    }


    companion object {
        fun showDialog(fragment: Fragment, time:Long): PickDateDialog {
            // If a picker is already attached, the call removes it and returns that same instance,
            // so a second call closes the picker rather than reopening it; the time argument is
            // not used in that case.
            var fragment1 = fragment.childFragmentManager.findFragmentByTag("pickdate")
            if (fragment1 != null && fragment1.isAdded) {
                fragment.childFragmentManager
                        .beginTransaction().remove(fragment1).commitAllowingStateLoss()
                return fragment1 as PickDateDialog
            }
            fragment1 = PickDateDialog()
            val bundle = Bundle()
            bundle.putLong("time", time)
            fragment1.arguments = bundle
            // commitAllowingStateLoss lets the add go through even after the parent has saved its
            // state, but the change can be lost if that state is later restored.
            fragment.childFragmentManager
                    .beginTransaction()
                    .add(fragment1, "pickdate")
                    .commitAllowingStateLoss()
            return fragment1
        }
    }
}
