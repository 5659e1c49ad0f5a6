package com.velviren.driving.ui.activity.user

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects updateModel only while activity is at least minActiveState, with a fresh collector
 * per restart.
 */
internal suspend fun PersonalInfoActivity.collectAvatarLoad(activity: AppCompatActivity, minActiveState: Lifecycle.State) =
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        userViewModel.updateModel.flow()
            .collect(AvatarLoadCollector(this@collectAvatarLoad))
    }
