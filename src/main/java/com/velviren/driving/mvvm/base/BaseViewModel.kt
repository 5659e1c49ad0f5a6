/*
 * Runs ViewModel work in viewModelScope under a 30-second timeout and reports the outcome through
 * single-shot events or caller callbacks. Each launchUI variant catches failures into the error
 * event or errorHandler, and its finally step posts 200 to `finally` whether the block succeeded
 * or not. request runs a network call on Dispatchers.IO and turns any non-200 response into code
 * 110, while requestBody serializes an object to JSON for drivingApi calls.
 */
package com.velviren.driving.mvvm.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gyf.cactus.core.net.RetrofitHolder
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import app.network.api.DrivingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * ViewModel 基类
 */

open class BaseViewModel : ViewModel(), LifecycleObserver {

    private val error: SingleLiveEvent<Exception> by lazy { SingleLiveEvent() }
    internal val `finally`: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }

    /**
     * 在 viewModelScope 中启动协程，超时 30 秒，异常发送到 error
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        try {
            // 30 * 1000 is in milliseconds; when it expires, withTimeout throws
            // TimeoutCancellationException, which is an Exception and so ends up in the catch
            // below.
            withTimeout(30 * 1000) { block() }
        } catch (e: Exception) {
            error.value = e
            e.printStackTrace()
        } finally {
            `finally`.value = 200
        }
    }

    /**
     * Built once per ViewModel instance, against the /love-driving/ base path.
     */
    val drivingApi = RetrofitHolder.buildRetrofit("/love-driving/").create(DrivingApi::class.java)

    suspend fun <T> request(call: suspend () -> ZMResponse<T>): ZMResponse<T> {
        val response = withContext(Dispatchers.IO) { call() }
        // A failed call keeps only its message: for example, code 500 becomes code 110 with null
        // for the other fields.
        if (response.code != 200) return ZMResponse<T>(response.msg, 110, null, null, null)
        return response
    }

    /**
     * 将对象转换为 JSON 请求体
     *
     * @param map
     */
    fun requestBody(map: Any): RequestBody {
        val gson = Gson()
        val json = gson.toJson(map)
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
    }

    /**
     * 对外提供给调用界面的方法
     * showLoading：加载状态回调
     * tryCoroutinesBlock：请求代码块
     * errorHandler：错误回调
     */
    fun launchUI(
        showLoading: (Boolean) -> Unit,
        tryCoroutinesBlock: suspend CoroutineScope.() -> Unit,
        errorHandler: (Exception) -> Unit,
    ) = viewModelScope.launch {
        try {
            //显示loading
            showLoading(true)
            // showLoading(true) has already run before the timeout starts, and the finally block
            // pairs it with showLoading(false) even after an error.
            withTimeout(30 * 1000) { tryCoroutinesBlock() }
        } catch (e: Exception) {
            errorHandler(e)
        } finally {
            `finally`.value = 200
            //取消显示loading
            showLoading(false)
        }
    }

    /**
     *
     * showLoading：加载状态回调
     * tryCoroutinesBlocks传递多个方法、即多个request，依次执行
     */
    fun launchUI(
        showLoading: (Boolean) -> Unit,
        tryCoroutinesBlocks: Array<suspend CoroutineScope.() -> Unit>,
        errorHandler: (Exception) -> Unit,
    ) = viewModelScope.launch {
        try {
            showLoading(true)
            withTimeout(30 * 1000) {
                // Blocks run in array order and share a single 30-second budget; the first
                // exception skips the remaining blocks and goes to errorHandler.
                for (block in tryCoroutinesBlocks) {
                    block()
                }
            }
        } catch (e: Exception) {
            errorHandler(e)
        } finally {
            `finally`.value = 200
            showLoading(false)
        }
    }

}
