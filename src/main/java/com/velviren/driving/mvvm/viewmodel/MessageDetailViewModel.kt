package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The messages of one kind, a page at a time, and reading one. Kinds: "1" score notices, "2" weather warnings,
 * any other notices (the types of getNewNoticeCount's scoreCount, weatherCount and noticeCount).
 */
class MessageDetailViewModel : BaseViewModel() {

    var pageNum = 1
    var pageSize = 20

    /** Each page; null when the request failed. */
    val messageDataChannel = SingleEventChannel<MessageData?>()

    /** The detail of a weather warning; null when the request failed. */
    val messageBeanChannel = SingleEventChannel<MessageBean?>()

    fun refreshMessageByType(type: String?) {
        pageNum = 1
        requestMessageByType(type)
    }

    fun loadMoreMessageByType(type: String?) {
        pageNum++
        requestMessageByType(type)
    }

    private fun requestMessageByType(type: String?) {
        viewModelScope.launch {
            val body = requestBody(mapOf("page" to pageNum, "pageSize" to pageSize))
            val response = call {
                when (type) {
                    "2" -> drivingApi.listWeatherNotices(body)
                    "1" -> drivingApi.listScoreNotices(body)
                    else -> drivingApi.listNotices(body)
                }
            }
            messageDataChannel.send(if (response?.success == true) response.data else null)
        }
    }

    fun requestWeatherDetail(weatherId: String) {
        viewModelScope.launch {
            val response = call { drivingApi.getWeatherPushInfo(weatherId) }
            messageBeanChannel.send(if (response?.success == true) response.data else null)
        }
    }

    /** Marks one message read; on success the unread counts drop by one and other screens hear of it. */
    fun confirmMessage(id: Int?, type: String?) {
        viewModelScope.launch {
            val response = call {
                when (type) {
                    "2" -> drivingApi.readWeatherNotice(id)
                    "1" -> drivingApi.readScoreNotice(id)
                    else -> drivingApi.readNotice(id)
                }
            }
            if (response?.success != true) return@launch
            when (type) {
                "2" -> if (DrivingPreferences.weatherCount > 0) DrivingPreferences.weatherCount -= 1
            }
            if (DrivingPreferences.totalCount > 0) DrivingPreferences.totalCount -= 1
            RxNPBusUtils.post("CONFIRM_MESSAGE")
        }
    }

    /** Runs a request; a refusal's message is shown unless it is about the interface, a failure gives null. */
    private suspend fun <T> call(request: suspend () -> ZMResponse<T>): ZMResponse<T>? = try {
        request().also {
            if (it.code != 200 && !TextUtils.isEmpty(it.msg) && it.msg?.contains("接口") != true) {
                CoreApp.CONTEXT.showToast(it.msg)
            }
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        CoreApp.CONTEXT.showToast("网络连接失败，请稍后尝试")
        null
    }
}
