/*
 * Gives bottom-sheet dialogs the same show path as BaseDialogFragment.showSafely, which tolerates
 * saved state, but without a dismiss callback.
 */
package com.velviren.driving.comm.dialog

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.Field

open class BaseSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * 通过反射标记为已显示后以 commitAllowingStateLoss 添加，反射失败时退回 show()
     */
    open fun showSafely(manager: FragmentManager, tag: String?) {
        // Fragments that are already added are left as they are.
        if (!this.isAdded) {
            var fallback = false
            try {
                try {
                    // The fields are looked up on DialogFragment, where they are declared, because
                    // getDeclaredField does not search superclasses of the bottom-sheet class.
                    val clazz = Class.forName("androidx.fragment.app.DialogFragment")
                    var field : Field

                    field = clazz.getDeclaredField("mDismissed")
                    field.apply {
                        isAccessible = true
                        set(this@BaseSheetDialogFragment,false)
                    }

                    field = clazz.getDeclaredField("mShownByMe")
                    field.apply {
                        isAccessible = true
                        set(this@BaseSheetDialogFragment,true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure, the finally block commits nothing and show() adds the fragment
                    // instead, so exactly one path runs.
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
}
