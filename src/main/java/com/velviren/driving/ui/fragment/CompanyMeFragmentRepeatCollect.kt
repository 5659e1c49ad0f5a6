/*
 * Starts home-data collection each time the lifecycle reaches minActiveState, and suspends until
 * that lifecycle is destroyed.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Fragment.repeatCollectHomeData(
	minActiveState: Lifecycle.State,
	companyMe: CompanyMeFragment,
) {
	// 生命周期至少处于 minActiveState 时收集，低于时取消
	lifecycle.repeatOnLifecycle(minActiveState) {
		// The lifecycle used comes from the receiver fragment, which need not be companyMe.
		with(companyMe) {
			collectHomeData()
		}
	}
}
