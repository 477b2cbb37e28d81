/*
 * Wraps an AlertDialog that the caller builds inside a DialogFragment. The caller calls
 * newInstance, builds on the builder from getDialogBuilder, and only then lets the fragment create
 * its dialog, because onCreateDialog reads that builder. The cancel-on-outside-touch flag is
 * carried in the arguments bundle.
 */
package com.pi.general

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

private const val ARG_CANCELED_ON_TOUCH_OUTSIDE = "canceledOnTouchOutside"

/**
 * Shows the dialog that the caller sets up on [getDialogBuilder]. A DialogFragment takes the
 * dialog's dismiss listener for itself, so the one given to the builder is kept and run from
 * [onDismiss].
 */
class SimpleDialogFragment : DialogFragment() {

    private var builder: AlertDialog.Builder? = null
    /**
     * Set only through the builder's setOnDismissListener override, and null when the caller gave
     * no listener.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun getDialogBuilder(context: Context): AlertDialog.Builder =
        object : AlertDialog.Builder(context) {
            override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): AlertDialog.Builder {
                onDismissListener = listener
                return super.setOnDismissListener(listener)
            }
        }.also { builder = it }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a builder, for example after the fragment is recreated, the plain DialogFragment
        // dialog is used and the touch-outside flag is not applied.
        val dialog = builder?.create() ?: return super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(requireArguments().getBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss handling.
        onDismissListener?.onDismiss(dialog)
    }

    companion object {
        fun newInstance(cancelable: Boolean, canceledOnTouchOutside: Boolean) = SimpleDialogFragment().apply {
            isCancelable = cancelable
            arguments = Bundle().apply { putBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside) }
        }
    }
}
