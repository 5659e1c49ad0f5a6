/*
 * Collects updateModel into an EmailBindCollector only while the activity is at least
 * minActiveState, starting a fresh collector on each restart.
 */
package com.velviren.driving.ui.activity.user

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PersonalInfoActivity.collectEmailBind(activity: AppCompatActivity, minActiveState: Lifecycle.State) =
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        userViewModel.updateModel.flow()
            .collect(EmailBindCollector(this@collectEmailBind))
    }
