/*
 * Parcelable reply that keeps separate code-and-message pairs for the account check and for the
 * code.
 */
package com.gyf.cactus.core.net.user.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendCodeModel(
    val accountCode: Int,
    val accountMessage: String,
    val codeCode: Int,
    val codeMessage: String,
) : Parcelable
