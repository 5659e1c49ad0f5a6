/*
 * Loads and saves risk categories, risk sources and risk point details, and reports each result
 * through a one-shot event channel per kind of request. Each public method gives rxLaunch a
 * request block plus success and error callbacks. Each channel send runs in a coroutine launched
 * in viewModelScope. A failed or unsuccessful request ends as false or null, so observers must
 * read null as failure.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.RRACategoryBody
import com.gyf.cactus.core.bean.RRARiskCategoryBean
import com.gyf.cactus.core.bean.RRARiskPointDetailBean
import com.gyf.cactus.core.bean.RRARiskSourceBean
import com.gyf.cactus.core.bean.RRARiskSourceBody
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class RRAViewModel : BaseViewModel() {
  /**
   * These channels are var, so assigning a new instance would leave any existing observer on the
   * old one.
   */
  var rraAddCategorytModel = SingleEventChannel<Boolean>() //新增危险源分类
  var rraAddRiskSourcetModel = SingleEventChannel<Boolean>() //新增风险源
  var rraRiskPointDetailModel = SingleEventChannel<RRARiskPointDetailBean?>() //风险点详情
  var rraRiskCategoryListModel = SingleEventChannel<List<RRARiskCategoryBean>?>() //获取分类列表
  var rraRiskSourceListModel = SingleEventChannel<List<RRARiskSourceBean>?>() //获取风险源列表


  fun saveCustomCategory(body: RRACategoryBody?) {
    viewModelScope.rxLaunch<ZMResponse<Any>> {
      // A null body throws NullPointerException inside the block, not at the call site.
      block = { saveCategoryOnIo(body!!) }
      onSuccess = SaveCategoryResponseHandler(this@RRAViewModel)
      onError = SaveCategoryErrorHandler(this@RRAViewModel)
    }
  }

  /**
   * This overload takes a risk source body and reports to the risk source channel, not the
   * category channel.
   */
  fun saveCustomCategory(body: RRARiskSourceBody?) {
    viewModelScope.rxLaunch<ZMResponse<Any>> {
      block = { drivingApi.saveCustomRiskSource(body) }
      onSuccess = { response ->
        viewModelScope.launch {
          if (response.success) {
            rraAddRiskSourcetModel.send(true)
          } else {
            rraAddRiskSourcetModel.send(false)
          }
        }
      }
      onError = {
        viewModelScope.launch {
          rraAddRiskSourcetModel.send(false)
        }
      }
    }
  }

  /**
   * Unlike the other loaders, this block catches every Throwable from the API call and turns it
   * into a response, so those failures reach onSuccess rather than onError.
   */
  fun getRiskCategory(id: Int?) {
    viewModelScope.rxLaunch<ZMResponse<MutableList<RRARiskCategoryBean>>> {
      block = {
        withContext(Dispatchers.IO) {
          try {
            val response = drivingApi.getRiskCategories(id)
            Log.d("zmResponse", "TypeToken = " + response.code)
            // A toast appears only when the code is not 200, the message is non-empty and the
            // message does not contain "接口". For example, code 500 with a non-empty message that
            // lacks that text is shown.
            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
              // The block runs on Dispatchers.IO, so the toast is posted through the app handler.
              CoreApp.CONTEXT.sHandler.post {
                ToastUtils.showToast(
                  CoreApp.CONTEXT,
                  response.msg
                )
              }
            }
            response
          } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse","error = "+e)
            val msg = when (e) {
              is HttpException, is ConnectException -> {
                "网络连接失败，请稍后尝试"
              }
              is SocketTimeoutException -> {
                "网络连接超时"
              }
              is JsonParseException -> {
                "数据解析异常"
              }
              is CancellationException -> {
                ""
              }
              else -> {
                e.message ?: "No Message Error"
              }
            }
            // A synthetic response with code 110 carries the message. A socket timeout, for
            // example, yields code 110 with the timeout text and null data.
            ZMResponse(msg, 110, null, null, null)
          }
        }
      }
      onSuccess = {
        viewModelScope.launch {
          if (it.success) {
            rraRiskCategoryListModel.send(it.data)
          } else {
            rraRiskCategoryListModel.send(null)
          }
        }
      }
      onError = {
        viewModelScope.launch {
          rraRiskCategoryListModel.send(null)
        }
      }
    }
  }

  fun getRiskPointDetail(id: Long?) {
    viewModelScope.rxLaunch<ZMResponse<RRARiskPointDetailBean>> {
      // Fetching and both callbacks are delegated to helper objects, with a new instance created
      // on each call.
      block = { RiskPointDetailFetch(this@RRAViewModel, id)() }
      onSuccess = { RiskPointDetailSuccessHandler(this@RRAViewModel)(it) }
      onError = { RiskPointDetailErrorHandler(this@RRAViewModel)(it) }
    }
  }

  /**
   * Despite its name, this method loads risk sources for the id and sends the list, or null, to
   * the risk source channel.
   */
  fun getRiskSourceCategory(id: Int?) {
    viewModelScope.rxLaunch<ZMResponse<MutableList<RRARiskSourceBean>>> {
      block = { drivingApi.getRiskSources(id) }
      onSuccess = { response ->
        viewModelScope.launch {
          if (response.success) {
            rraRiskSourceListModel.send(response.data)
          } else {
            rraRiskSourceListModel.send(null)
          }
        }
      }
      onError = {
        viewModelScope.launch {
          rraRiskSourceListModel.send(null)
        }
      }
    }
  }
}
