/*
 * Applies the normal driving mode: logs it, tracks a "normal" event, stores mode 1, passes 1 to u0
 * and false to l.g3, then refreshes CenterFragment's topView.
 */
package com.velviren.driving.fragment

import com.gyf.cactus.core.manager.l
import log.LogUtils
import store.MessageUnreadCounts
import tracking.EventTracker

/**
 * 选择“正常行驶”的具体动作
 */
internal class SelectNormalAction(
    private val fragment: CenterFragment
) : () -> Unit {

    override fun invoke() {
        LogUtils.log("select NORMAL")

        // requireContext throws if the fragment is detached.
        val ctx = fragment.requireContext()
        EventTracker.track(ctx, "normal")
        MessageUnreadCounts.setDrivingMode(1)

        val mgr = l.J()
        mgr?.u0(1)
        l.g3(false)

        mgr?.let { dm ->
            dm.O(l.Z(), true)
            dm.M0()
        }

        // 更新顶部视图
        fragment.mViewBinding.topView?.refresh()
    }
}
