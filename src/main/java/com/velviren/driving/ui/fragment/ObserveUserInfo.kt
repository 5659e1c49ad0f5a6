package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Fragment.observeUserInfo(
    minActiveState: Lifecycle.State,
    owner: CompanyMeFragment
) {
    lifecycle.repeatOnLifecycle(minActiveState) {
        owner.collectUserInfo()
    }
}

internal suspend fun Fragment.observeUserInfo(
    minActiveState: Lifecycle.State,
    fragment: MeFragment,
) {
    // Collection is cancelled below minActiveState and restarted on each return to it.
    lifecycle.repeatOnLifecycle(minActiveState) {
        fragment.collectUserInfo()
    }
}
