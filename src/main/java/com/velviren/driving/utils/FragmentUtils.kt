/*
 * Runs fragment transactions that add, remove or swap the fragment in a container. Each one
 * commits with commitAllowingStateLoss, so it still runs after the host has saved its state. Any
 * Throwable is caught and logged, not passed to the caller.
 */
package com.velviren.driving.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.velviren.stepcounter.utils.LogUtils

import com.velviren.driving.R

object FragmentUtils {

    fun addFragment(manager: FragmentManager, @IdRes id: Int, fragment: Fragment) {
        try {
            // Skipping a fragment that is already added avoids the IllegalStateException that
            // adding the same instance twice raises.
            if (!fragment.isAdded) {
                val transaction = manager.beginTransaction()
                transaction.add(id, fragment)
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Throwable) {
            LogUtils.error(e.toString(), "replaceFragment")
        }
    }



    fun removeFragment(manager: FragmentManager, @IdRes id: Int, fragment: Fragment) {
        try {
            val transaction = manager.beginTransaction()
            val fragmentList = manager.fragments
            // The fragment is removed only if the manager currently holds that same instance; if
            // there is no match, an empty transaction is still committed.
            for (existing in fragmentList) {
                if (existing != null) {
                    if (existing == fragment) {
                        transaction.remove(fragment)
                    }
                }
            }
            transaction.commitAllowingStateLoss()
        } catch (e: Throwable) {
            LogUtils.error(e.toString(), "replaceFragment")
        }
    }

    fun replaceFragment(manager: FragmentManager, @IdRes id: Int, fragment: Fragment) {
        try {
            val transaction = manager.beginTransaction()
            // Every fragment the manager holds is removed first, not only the one in the target
            // container, so fragments in other containers disappear too.
            manager.fragments.forEach {
                if (it == null) {
                    return@forEach
                }
                transaction.remove(it)
            }

            // The four resources set the enter, exit, pop-enter and pop-exit animations; they must
            // be set before replace or they do not apply to it.
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            transaction.replace(id, fragment)
            transaction.commitAllowingStateLoss()
        } catch (e: Throwable) {
            LogUtils.error(e.toString(), "replaceFragment")
        }
    }



}
