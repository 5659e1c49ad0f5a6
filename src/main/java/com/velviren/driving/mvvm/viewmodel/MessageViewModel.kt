package com.velviren.driving.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Unread messages: the counts per kind and their sum for the badges of the main screen and the
 * me tabs, and marking a kind as read.
 */
class MessageViewModel : BaseViewModel() {

    /** Each answer of the count request; null when it failed. */
    val messageCount = SingleEventChannel<MessageCount?>()

    /** The unread sum, for observers of the me tab. */
    val messageNum = MutableLiveData<Int>()

    private val unreadTotal = MutableStateFlow(DrivingPreferences.totalCount)

    /** The latest unread sum, starting from the one stored by the last answer. */
    val totalCount: StateFlow<Int> = unreadTotal

    /** The latest counts as a title for the badge: the sum as text ("0" hides it). */
    val stateCount = MutableStateFlow(UnreadTitle(unreadTotal.value.toString()))

    class UnreadTitle(val titleMsg: String?)

    /**
     * Asks for the unread counts. The sum is stored (the main screen's badge adds it to the trips
     * not yet uploaded) before it is handed on.
     */
    fun requestMessageNum() {
        viewModelScope.launch {
            val response = try {
                drivingApi.getNewNoticeCount()
            } catch (e: Throwable) {
                null
            }
            if (response != null && response.success) {
                val sum = response.data?.sum ?: 0
                DrivingPreferences.totalCount = sum
                unreadTotal.value = sum
                stateCount.value = UnreadTitle(sum.toString())
                messageNum.value = sum
                messageCount.send(response.data)
            } else {
                messageCount.send(null)
            }
        }
    }

    /** Marks every message of the kind as read, then counts again. */
    fun requestAllMessage(type: String?, context: Context?) {
        viewModelScope.launch {
            try {
                val response = drivingApi.readAllNotices(type?.toIntOrNull() ?: 0)
                if (!response.success && !TextUtils.isEmpty(response.msg)) {
                    ToastUtils.show(context ?: CoreApp.CONTEXT, response.msg)
                }
            } catch (e: Throwable) {
                ToastUtils.show(context ?: CoreApp.CONTEXT, "网络连接失败，请稍后尝试")
            }
            requestMessageNum()
        }
    }
}
