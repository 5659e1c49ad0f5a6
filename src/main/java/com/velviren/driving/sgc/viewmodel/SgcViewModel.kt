package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.MessageV2Model
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The daily (system) messages: pages of them by type, and marking one or all of them read. */
class SgcViewModel : BaseViewModel() {

    private var page = 1
    private val pageSize = 20

    /** The first page; null when the request failed. */
    val systemPushChannel = SingleEventChannel<MessageV2Model?>()

    /** The next pages; null when the request failed. */
    val systemMorePushChannel = SingleEventChannel<MessageV2Model?>()

    /** Whether marking as read went through. */
    val readChannel = EventChannel<Boolean>()

    fun fetchSystemPush(type: String?) {
        page = 1
        viewModelScope.launch { systemPushChannel.send(pageOf(type)) }
    }

    fun fetchSystemMorePush(type: String?) {
        page++
        viewModelScope.launch {
            val result = pageOf(type)
            if (result == null) page--
            systemMorePushChannel.send(result)
        }
    }

    private suspend fun pageOf(type: String?): MessageV2Model? = try {
        val response = drivingApi.pageMessages(requestBody(mapOf("page" to page, "pageSize" to pageSize, "type" to type)))
        if (response.success) response.data else null.also { CoreApp.CONTEXT.showToast(response.msg) }
    } catch (e: Throwable) {
        null
    }

    /** Marks one message read. */
    fun readMsg(msgId: Int) {
        viewModelScope.launch { readChannel.send(read(mapOf("id" to msgId, "all" to false))) }
    }

    /** Marks every message read when [all] is set. */
    fun readMessages(all: Boolean) {
        viewModelScope.launch { readChannel.send(read(mapOf("all" to all))) }
    }

    private suspend fun read(body: Map<String, Any>): Boolean = try {
        drivingApi.readMessage(requestBody(body)).let { it.success && it.data != false }
    } catch (e: Throwable) {
        false
    }

    /** A channel of events that are each delivered once. */
    class EventChannel<T : Any> {
        private val channel = Channel<T>(Channel.BUFFERED)
        suspend fun send(value: T) = channel.send(value)
        fun asFlow(): Flow<T> = channel.receiveAsFlow()
    }
}
