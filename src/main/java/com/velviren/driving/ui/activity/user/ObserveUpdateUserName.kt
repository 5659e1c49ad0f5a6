/*
 * Collects updateUserName while at least minActiveState, keeping the caller suspended until the
 * lifecycle is destroyed.
 */
package com.velviren.driving.ui.activity.user

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PersonalInfoActivity.observeUpdateUserName(minActiveState: Lifecycle.State) {
    repeatOnLifecycle(minActiveState) { collectUpdateUserName() }
}
