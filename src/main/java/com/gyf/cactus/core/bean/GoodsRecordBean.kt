/*
 * Read-only Parcelable batch of GoodRecords: a nullable list plus size and total counters, both
 * starting at 0.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class GoodsRecordBean : Parcelable {
    var records: List<GoodRecords>? = null
        private set

    var size = 0
        private set

    var total = 0
        private set
}
