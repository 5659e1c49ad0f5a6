/*
 * Loads paged goods lists and exchange records, checks a user's points and places an exchange
 * order, reporting results to the UI through one-shot event channels. Each public method starts a
 * request with rxLaunch, whose block yields a ZMResponse for onSuccess to inspect and whose
 * onError receives thrown errors. A successful response goes to the matching channel, and a failed
 * one usually leads to a delayed toast. The goods and record loaders share one page counter, which
 * a first load resets and a "more" load advances, rolling it back on failure. checkUserPoints and
 * exchange catch their own exceptions on the IO dispatcher and turn them into a response with code
 * 110.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.GoodsBean
import com.gyf.cactus.core.bean.GoodsRecordBean
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class GoodsViewModel : BaseViewModel() {

    /**
     * Each list has a first-load channel and a More channel, so observers can tell a fresh first
     * page from an appended later page.
     */
    val goodsEvents = SingleEventChannel<GoodsBean>()
    val goodsMoreEvents = SingleEventChannel<GoodsBean>()

    val recordEvents = SingleEventChannel<GoodsRecordBean>()
    val recordMoreEvents = SingleEventChannel<GoodsRecordBean>()

    /**
     * Receives true after a successful exchange, and false after a failed response or a thrown
     * error.
     */
    val exchangeEvents = SingleEventChannel<Boolean>()

    /**
     * Receives the points check result, with a failed response, an error or null data all reported
     * as false.
     */
    val pointsEvents = SingleEventChannel<Boolean>()

    /**
     * One counter serves both the goods and record loaders, so starting either list from its first
     * load resets paging for the other as well.
     */
    var page = 1
    var pageSize = 20

    /**
     * 加载第一次获取商品页
     */
    fun requestGoods() {
        // Reset before launching, so a later requestGoodsMore counts on from the first page.
        page = 1
        viewModelScope.rxLaunch<ZMResponse<GoodsBean>> {
            block = {
                requestGoodsRequest()
            }
            onSuccess = { zmResponse ->
                if(zmResponse.success) {
                    viewModelScope.launch {
                        goodsEvents.send(zmResponse.data)
                    }
                } else {
                    // The failure toast waits 100 ms on the main dispatcher and is then posted
                    // through sHandler, so it runs as a separate message after the delay.
                    viewModelScope.launch(Dispatchers.Main) {
                        delay(100)
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                        }
                    }
                }
            }
            // Thrown errors are only printed, and no event is sent for this load.
            onError = { throwable ->
                throwable.printStackTrace()
            }
        }
    }

    /**
     * 加载第一次获取商品页更多
     */
    fun requestGoodsMore() {
        // Advanced before the request so the next page is asked for, e.g. 1 becomes 2 after a
        // first load.
        page++
        viewModelScope.rxLaunch<ZMResponse<GoodsBean>> {
            block = {
                fetchGoodsMore()
            }
            onSuccess = { zmResponse ->
                if(zmResponse.success) {
                    viewModelScope.launch {
                        goodsMoreEvents.send(zmResponse.data)
                    }
                } else {
                    // Rolled back on a failed response so a retry asks for the same page, e.g. 2
                    // returns to 1 and the next call requests 2 again.
                    page--
                    viewModelScope.launch(Dispatchers.Main) {
                        delay(100)
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                        }
                    }
                }
            }
            // Unlike a first load, a thrown error here also rolls the page back.
            onError = { throwable ->
                throwable.printStackTrace()
                page--
            }
        }

    }

    /**
     * 加载第一次获取商品记录
     */
    fun requestRecordGoods() {
        // This reset also restarts goods paging, because the counter is shared.
        page = 1
        viewModelScope.rxLaunch<ZMResponse<GoodsRecordBean>> {
            block = {
                fetchGoodsRecord()
            }
            onSuccess = { zmResponse ->
                if(zmResponse.success) {
                    viewModelScope.launch {
                        recordEvents.send(zmResponse.data)
                    }
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        delay(100)
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                        }
                    }
                }
            }
            onError = { throwable ->
                throwable.printStackTrace()
            }
        }

    }

    /**
     * 加载第二次获取商品记录更多
     */
    fun requestRecordGoodsMore() {
        // Uses the same advance and rollback rules as requestGoodsMore, on the shared counter.
        page++
        viewModelScope.rxLaunch<ZMResponse<GoodsRecordBean>> {
            block = {
                requestRecordGoodsMoreCall()
            }
            onSuccess = { zmResponse ->
                if(zmResponse.success) {
                    viewModelScope.launch {
                        recordMoreEvents.send(zmResponse.data)
                    }
                } else {
                    page--
                    viewModelScope.launch(Dispatchers.Main) {
                        delay(100)
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                        }
                    }
                }
            }
            onError = { throwable ->
                throwable.printStackTrace()
                page--
            }
        }

    }

    fun checkUserPoints(id:Int?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.checkUserPoints(id)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // The !! is reached only after TextUtils.isEmpty has ruled out a null or
                        // empty msg, since && short-circuits, and messages containing 接口 are not
                        // toasted.
                        if(response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg!!.contains("接口")) {
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, response.msg)
                        }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Network and HTTP errors, timeouts and parse errors get fixed text, and
                        // cancellation gets an empty message. Anything else uses its own message
                        // or a fallback.
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // The exception is returned as a response with code 110, so the block
                        // completes with a value instead of throwing.
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if(it.success) {
                        // A successful response with null data is sent as false.
                        pointsEvents.send(it.data ?: false)
                    } else {
                        pointsEvents.send(false)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    // Errors that reach onError also send false, so the observer still gets a
                    // result.
                    pointsEvents.send(false)
                }
            }
        }
    }

    /**
     * 用户兑换商品(相当于用户下单)
     */
    fun exchange(phone: String, code: String, commodityId: Int) {
        // Captured by the block and read in onSuccess so a failure message is not shown twice. For
        // example, a response with code 500 and msg "out of stock" is toasted inside the block and
        // sets this flag, so the delayed failure toast is skipped.
        var msgShown = false
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val response = exchangeRequest(phone, code, commodityId)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        if(response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg!!.contains("接口")) {
                        msgShown = true
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, response.msg)
                        }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            onSuccess = { zmResponse ->

                if(zmResponse.success) {
                    // The event send and the success toast run in separate coroutines, so a send
                    // that suspends cannot hold back the toast.
                    viewModelScope.launch {
                        exchangeEvents.send(true)
                    }
                    viewModelScope.launch {
                        // The deducted amount shown is zmResponse.data, inserted directly into the
                        // text.
                        ToastUtils.show(CoreApp.CONTEXT, "兑换成功,扣除${zmResponse.data} 积分")
                    }
                } else {
                    // 兑换失败
                    viewModelScope.launch {
                        exchangeEvents.send(false)
                    }
                    viewModelScope.launch {
                        // The failure toast is delayed 100 ms, then posted through sHandler, unless
                        // the IO block already showed the message.
                        if (msgShown) return@launch
                        delay(100)
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                        }
                    }
                }
            }
            // A thrown error sends false but shows no toast.
            onError = { throwable ->
                throwable.printStackTrace()
                viewModelScope.launch {
                    exchangeEvents.send(false)
                }
            }
        }
    }

}
