/*
 * Wraps network calls so that failures come back as ZMResponse values instead of thrown
 * exceptions, and launches coroutines tied to an Activity, Fragment view or ViewModel lifetime.
 * safeRequest runs a request block, posts a ToastUtils message for non-200 replies and maps any
 * caught Throwable to a response with code 110 and a readable message. ResponseBody.to parses a
 * raw body into ZMResponse on the IO dispatcher.
 */
package com.velviren.core.ext

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * 安全执行block中的请求接口
 */
fun <R> safeRequest(
    block: () -> ZMResponse<R>
): ZMResponse<R> {
    return try {
        val zmResponse = block()

        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")

        // Posts the message only when the code is not 200, msg is non-empty and msg lacks "接口";
        // for example, code 500 with msg "error" posts it, while code 200 posts nothing.
        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) &&
            zmResponse.msg.orEmpty().contains("接口") != true
        ) {
            CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg) }
        }
        zmResponse
    } catch (e: Throwable) {
        //捕获异常
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Every caught Throwable, cancellation included, yields code 110; cancellation gets an
        // empty message, and anything unmapped falls back to its own message.
        val code = 110
        val message = if (e is HttpException || e is ConnectException) {
            "网络连接失败，请稍后尝试"
        } else if (e is SocketTimeoutException) {
            "网络连接超时"
        } else if (e is JsonParseException) {
            "数据解析异常"
        } else if (e is CancellationException) {
            ""
        } else {
            e.message ?: "No Message Error"
        }
        ZMResponse(message, code, null, null, null)
    }
}

/**
 *  启动协程
 *
 *   block    协程块    内部的suspend函数，将包裹在协程中执行
 */
fun AppCompatActivity.runInLifeCycle(block: suspend () -> Unit) {
    lifecycleScope.launch {
        block()
    }
}

/**
 *  启动协程
 *
 *   block    协程块    内部的suspend函数，将包裹在协程中执行
 */
fun Fragment.runInLifeCycle(block: suspend () -> Unit) {
    // Uses the view's lifecycle, so the job is cancelled in onDestroyView; calling this before the
    // view exists throws.
    viewLifecycleOwner.lifecycleScope.launch {
        block()
    }
}

/**
 *  启动协程
 *
 *   @param block   协程块    内部的suspend函数，将包裹在协程中执行
 */
fun ViewModel.runInLifeCycle(block: suspend () -> Unit) {
    viewModelScope.launch {
        block()
    }
}

/**
 *  启动协程  使用 Dispatchers.IO 分配器
 */
fun AppCompatActivity.runInLifeCycleIO(block: suspend () -> Unit) {
    lifecycleScope.launch(Dispatchers.IO) {
        block()
    }
}

/**
 *  启动协程  使用 Dispatchers.IO 分配器
 */
fun Fragment.runInLifeCycleIO(block: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        block()
    }
}

// 在 IO 线程中将响应体解析为 ZMResponse
suspend inline fun <reified T> ResponseBody.to(): ZMResponse<T> = withContext(Dispatchers.IO) {
    // The reified T lets TypeToken keep the full generic type for Gson; string() consumes the
    // body, so it can be read only once.
    val parse: ResponseBody.() -> ZMResponse<T> = {
        Gson().fromJson(string(), object : TypeToken<ZMResponse<T>>() {}.type)
    }
    this@to.parse()
}
