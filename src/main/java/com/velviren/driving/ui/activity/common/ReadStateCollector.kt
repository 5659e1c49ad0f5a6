/*
 * Handles the result of marking messages read. It always hides the progress dialog. On success it
 * sets every row in the activity's adapter to read and redraws the whole list.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import com.gyf.cactus.core.net.driving.bean.MessageBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 已读状态的收集
 */
class ReadStateCollector(
    private val activity: SgcMessageDetailActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleReadState(value)
    }

    @SuppressLint("NotifyDataSetChanged")
    private suspend fun handleReadState(value: Boolean) {
        activity.dismissPD()
        if (value) {
            val adapterData: List<MessageBean> = activity.mAdapter.data
            // map changes each existing row in place and returns the same objects, so setNewData
            // receives those same rows.
            val list = adapterData.map {
                it.readType = 1
                it
            }
            activity.mAdapter.setNewData(list)
            activity.mAdapter.notifyDataSetChanged()
        }
    }
}
