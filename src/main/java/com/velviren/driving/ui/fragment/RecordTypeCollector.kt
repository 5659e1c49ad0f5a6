/*
 * Applies a successful type change to the fragment's current record and posts it through
 * RxNPBusUtils; null or false emissions are ignored.
 */
package com.velviren.driving.ui.fragment

import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector 实现：成功时更新 currentRecord 的行程类型，
 * 并通过 RxNPBusUtils 广播该行程。
 */
internal class RecordTypeCollector(
    private val fragment: RouteFragment
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        applyRecordType(value == true)
    }

    private fun applyRecordType(success: Boolean) {
        if (success) {
            // A selectedType of -1 leaves the type unchanged, but the record is still posted
            // below.
            if (fragment.currentRecord != null && fragment.selectedType != -1) {
                fragment.currentRecord?.apply {
                    type = fragment.selectedType
                }
            }
            fragment.currentRecord?.let { RxNPBusUtils.post(it) }
        }
    }
}
