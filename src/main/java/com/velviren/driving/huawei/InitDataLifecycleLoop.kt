/*
 * Runs the data-initialising block whenever the fragment's lifecycle is at least the given state.
 */
package com.velviren.driving.huawei

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 在 Fragment 生命周期达到 [minActiveState] 时启动初始化数据协程，离开该状态时取消，再次进入时重新启动。
 */
internal suspend fun Fragment.initDataLifecycleLoop(
    minActiveState: Lifecycle.State,
    viewModel: MeMewFragment
) {
    // repeatOnLifecycle suspends the caller until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(minActiveState) {
        initDataBlock(viewModel)
    }
}
