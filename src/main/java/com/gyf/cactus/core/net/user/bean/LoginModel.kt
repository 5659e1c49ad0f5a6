/*
 * Parcelable login result: two tokens, the user id and its id type; only inviteCode may be null.
 */
package com.gyf.cactus.core.net.user.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginModel(
    val accessToken: String,
    val refreshToken: String,
    val userId: String,
    val idType: Int,
    val inviteCode: String?,

    ) : Parcelable
