/*
 * Activity-side registry of open BaseDialogFragment instances and the one marked current.
 */
package com.velviren.core.base

interface DialogHost {
    fun addDialog(dialog: BaseDialogFragment)
    fun removeDialog(dialog: BaseDialogFragment)
    fun getCurrentDialog(): BaseDialogFragment?
    fun setCurrentDialog(dialog: BaseDialogFragment?)
}
