/*
 * Requests the latest driving score, registers a push id and updates the last score. Each method
 * launches a coroutine in viewModelScope through rxLaunch and runs its network call on
 * Dispatchers.IO. It reports the result by setting a SingleLiveEvent that the UI observes. Errors
 * post null or false, so observers see a failure the same way as an unsuccessful response.
 */
package com.velviren.driving.mvvm

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.RetrofitHolder
import com.gyf.cactus.core.net.driving.bean.LastScoreBean
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.api.UserApi

class MainViewModel : BaseViewModel() {
        val silenceEvent = SingleLiveEvent<Boolean>()
    val lastScoreEvent = SingleLiveEvent<LastScoreBean?>()
    val updateResultEvent = SingleLiveEvent<Boolean?>()
    /**
     * Built once per view model with the "/love-user/" path, so push registration goes through
     * this service and not through drivingApi.
     */
    val userApi: UserApi = RetrofitHolder.buildRetrofit("/love-user/")
        .create(UserApi::class.java)
    fun getLastScore() {
        viewModelScope.rxLaunch<ZMResponse<LastScoreBean>?> {
            block {
                withContext(Dispatchers.IO){
                    drivingApi.getLastScore()
                }
            }
            onSuccess {
                // Only a response whose success flag is true passes its data on. A null response
                // or success false posts null, the same value onError posts, so observers cannot
                // tell a failure from a missing score.
                lastScoreEvent.value = if(it?.success == true){
                    it.data
                }else{
                    null
                }
            }
            onError {
                lastScoreEvent.value = null
            }
        }
    }

    /**
     * 请求推送
     */
    fun requestJpush(id: String) {
        viewModelScope.rxLaunch<Boolean?> {
            block {
                withContext(Dispatchers.IO) {
                    val response = userApi.registerJpush(id)
                    response?.data
                }
            }
            onSuccess {

            }
            onError {

            }
        }
    }

    /**
     * 更新积分
     */
    fun updateLastScore(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Any>?> {
            block {
                withContext(Dispatchers.IO) {
                    drivingApi.updateLastScore(id)
                }
            }
            onSuccess {
                // A null response posts null here, unlike onError, which posts false.
                updateResultEvent.value = it?.success
            }
            onError {
                updateResultEvent.value = false
            }
        }
    }
}
