/*
 * Read-only Parcelable batch of Goods: a nullable list plus size and total counters, both starting
 * at 0.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class GoodsBean : Parcelable {
    var records: List<Goods>? = null
        private set

    var size = 0
        private set

    var total = 0
        private set
}
