/*
 * Handles an avatar update result: the progress dialog always closes, and the header image reloads
 * only on success.
 */
package com.velviren.driving.ui.activity.user

import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

internal class AvatarLoadCollector(
    private val activity: PersonalInfoActivity,
) : FlowCollector<Boolean?> {
    /**
     * A null result counts as failure.
     */
    override suspend fun emit(value: Boolean?) = showAvatar(value == true)

    private fun showAvatar(success: Boolean) {
        activity.dismissPD()
        if (success) {
            Glide.with(activity).load(activity.pendingAvatarUrl).into(activity.viewBinding.rvHeader)
        }
    }
}
