package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Properties are declared in the body, so Parcelize writes none of them; a parcelled copy has the
 * defaults.
 */
@Parcelize
class DialogCauseViewModel : Parcelable {

    var id: String? = null
    var title: String? = null
    var isFalge: Boolean = false
}
