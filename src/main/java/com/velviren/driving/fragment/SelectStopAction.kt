/*
 * Follows the same steps as the normal action, but with mode 2, a "stop" event and no l.g3 call,
 * and it ends with a topView refresh.
 */
package com.velviren.driving.fragment

import com.gyf.cactus.core.manager.l
import log.LogUtils
import store.MessageUnreadCounts
import tracking.EventTracker

/**
 * 选择“停车”的具体动作
 */
internal class SelectStopAction(
    private val fragment: CenterFragment
) : () -> Unit {

    override fun invoke() {
        LogUtils.log("select STOP")

        val ctx = fragment.requireContext()
        EventTracker.track(ctx, "stop")
        MessageUnreadCounts.setDrivingMode(2)

        // When l.J() returns null, the u0, O and M0 calls are all skipped.
        val mgr = l.J()
        mgr?.u0(2)

        mgr?.let { dm ->
            dm.O(l.Z(), true)
            dm.M0()
        }

        // 更新顶部视图
        fragment.mViewBinding.topView?.refresh()
    }
}
