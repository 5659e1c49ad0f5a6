/*
 * Uploads a permission summary by sending content.element as the "purview" field through
 * stepRequest.drivingApi.uploadPermission on the IO dispatcher. A non-200 reply that carries a
 * message is shown to the user by posting a ToastRunnable to the app's handler. A thrown error is
 * caught and turned into a ZMResponse with code 110 and a message chosen by exception type. Either
 * way, the request block returns a response instead of throwing.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.RxLaunchScope
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * content is read only when the request runs, so a value assigned to the Ref after construction is
 * the one that gets sent.
 */
internal class UploadPermissionRxBlock(
    private val content: Ref.ObjectRef<String>,
    private val stepRequest: StepRequest
) : (RxLaunchScope<ZMResponse<Any>>) -> Unit {

    override fun invoke(rxLaunch: RxLaunchScope<ZMResponse<Any>>) {
        rxLaunch.onRequest {
            withContext(Dispatchers.IO) {
                val params = mapOf(
                    "purview" to content.element
                )
                val body = stepRequest.createRequestBody(params)
                try {
                    val response: ZMResponse<Any> = stepRequest.drivingApi.uploadPermission(body)
                    Log.d("zmResponse", "TypeToken = ${response.code}")
                    // A toast appears only when the code isn't 200, the message is non-empty and
                    // the message lacks "接口"; for example, code 500 with "busy" toasts, while any
                    // code-200 reply never does.
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains(
                            "接口"
                        )
                    ) {
                        // The toast goes through the app handler rather than being shown from this
                        // IO coroutine.
                        CoreApp.getInstance()
                            .sHandler
                            .post(ToastRunnable(response))
                    }
                    response
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    Log.d("zmResponse", "error = $throwable")
                    // A cancellation maps to an empty message, and any unlisted exception falls
                    // back to its own message or to a fixed text.
                    val msg = when (throwable) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> throwable.message ?: "No Message Error"
                    }
                    // Code 110 marks a response built locally from the caught error, with every
                    // field after the code left null.
                    ZMResponse<Any>(msg, 110, null, null, null)
                }
            }
        }
        rxLaunch.onSuccess {

        }
        rxLaunch.onError {

        }
    }
}
