package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Fragment.observeDriverMode(
    minActiveState: Lifecycle.State,
    owner: CompanyMeFragment
) {
    lifecycle.repeatOnLifecycle(minActiveState) {
        owner.collectDriverMode()
    }
}

internal suspend fun Fragment.observeDriverMode(
    minActiveState: Lifecycle.State,
    fragment: MeFragment,
) {
    // Returns only once the lifecycle is destroyed, so callers should launch it separately.
    lifecycle.repeatOnLifecycle(minActiveState) {
        fragment.collectDriverMode()
    }
}
