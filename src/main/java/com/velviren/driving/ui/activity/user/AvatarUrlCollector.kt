/*
 * A non-empty uploaded avatar URL is saved on the activity and passed to updateUser, while an
 * empty or null one just closes the progress dialog.
 */
package com.velviren.driving.ui.activity.user

import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector

internal class AvatarUrlCollector(
    private val activity: PersonalInfoActivity,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) = saveAvatarUrl(value)

    private fun saveAvatarUrl(avatarUrl: String?) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            activity.pendingAvatarUrl = avatarUrl.orEmpty()
            activity.userViewModel.updateUser(avatarUrl)
        } else {
            activity.dismissPD()
        }
    }
}
