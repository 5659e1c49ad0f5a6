package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Properties are declared in the primary constructor, so Parcelize writes all of them; a parcelled
 * copy keeps their values.
 */
@Parcelize
class DialogCauseViewModel(

    var id: String? = null,
    var title: String? = null,
    var isFalge: Boolean = false
) : Parcelable
