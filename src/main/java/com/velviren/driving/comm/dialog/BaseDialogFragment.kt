/*
 * Dialog base that adds a dismiss callback and a show path that tolerates saved state. showSafely
 * sets DialogFragment's private shown flags itself and commits the add with
 * commitAllowingStateLoss, which, unlike show(), does not throw after state has been saved.
 * onDismiss forwards every dismissal to dismissListener.
 */
package com.velviren.driving.comm.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.reflect.Field

open class BaseDialogFragment : DialogFragment() {

    /**
     * 消失回调监听
     */
    var dismissListener: (() -> Unit)? = null

    /**
     * 通过反射标记为已显示后以 commitAllowingStateLoss 添加，反射失败时退回 show()
     */
    open fun showSafely(manager: FragmentManager, tag: String?) {
        // Skips entirely when the fragment is already added, so repeated calls do not add a second
        // instance.
        if (!this.isAdded) {
            var fallback = false
            try {
                try {
                    val clazz = Class.forName("androidx.fragment.app.DialogFragment")
                    var field : Field

                    field = clazz.getDeclaredField("mDismissed")
                    field.apply {
                        isAccessible = true
                        set(this@BaseDialogFragment,false)
                    }

                    field = clazz.getDeclaredField("mShownByMe")
                    field.apply {
                       isAccessible = true
                        set(this@BaseDialogFragment,true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure to find or set either field, such as a renamed field, selects
                    // the plain show() path instead.
                    fallback = true
                }
            } finally {
                if (!fallback) {
                    val ft: FragmentTransaction = manager.beginTransaction()
                    ft.add(this, tag)
                    ft.commitAllowingStateLoss()
                }
            }
            if (fallback) {
                super.show(manager, tag)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs after the base handling, for each dismissal that reaches onDismiss.
        dismissListener?.let {
            it.invoke()
        }
    }
}
