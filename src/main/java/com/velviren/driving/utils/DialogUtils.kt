/*
 * Shows a modal alert with a fixed tip title, the given message and one confirm button that only
 * closes it.
 */
package com.velviren.driving.utils

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.velviren.driving.R

fun showMessageDialog(activity: FragmentActivity, message: String) {
    // The dialog is built and shown in one chain and not returned, so callers cannot dismiss it
    // themselves.
    AlertDialog.Builder(activity)
        .setTitle(R.string.view_tip_title)
        .setMessage(message)
        .setPositiveButton(R.string.sure) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
        .show()
}
