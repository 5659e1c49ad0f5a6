/*
 * Parcelable event holding a nullable auth type and nullable process and cancel flags.
 */
package com.gyf.cactus.core.bean.rx

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ApprovalEvent : Parcelable {
    var authType: Int? = null
    var isProcess: Boolean? = null
    var isCancel: Boolean? = null
}
