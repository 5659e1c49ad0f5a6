/*
 * Loads the user's driving-license list and sends add, update and delete requests through
 * drivingApi, publishing outcomes on two SingleLiveEvent fields. Each method starts rxLaunch in
 * viewModelScope, runs the network call on Dispatchers.IO inside block, then sets an event in
 * onSuccess or onError. The three mutation methods share operationResult, so an observer cannot
 * tell which operation a Boolean belongs to.
 */
package com.velviren.driving.mvvm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.CertificateInfo
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LicenseViewModel : BaseViewModel() {

    // 驾驶证列表
    val licenseList = SingleLiveEvent<List<LicenseBean>?>()

    // 添加、修改、删除驾驶证的结果
    val operationResult = SingleLiveEvent<Boolean>()

    /**
     * 获取驾驶证
     */
    fun queryCertificate() {
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    drivingApi.queryCertificates()
                }
            }
            onSuccess {
                // A response whose success flag is false also publishes null, so observers see the
                // same value for a rejected request as for a thrown error.
                if (it.success) {
                    licenseList.value = it.data
                } else {
                    licenseList.value = null
                }
            }
            onError { licenseList.value = null }
        }
    }

    /**
     * 添加驾驶证
     */
    fun addLicense(certificateInfo: CertificateInfo?) {
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    // The certificate is sent as one JSON string under the "jsonData" key; Gson
                    // turns a null certificateInfo into the text "null".
                    val requestBody = requestBody(mapOf("jsonData" to Gson().toJson(certificateInfo)))
                    // A null response yields null here, which onSuccess then reports as false.
                    drivingApi.addCertificate(requestBody)?.data
                }
            }
            // A null result counts as a failed operation.
            onSuccess { operationResult.value = it ?: false }
            onError { operationResult.value = false }
        }
    }

    /**
     * 修改驾驶证
     */
    fun updateLicense(certificateInfo: CertificateInfo?) {
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    val requestBody = requestBody(mapOf("jsonData" to Gson().toJson(certificateInfo)))
                    drivingApi.updateCertificate(requestBody)?.data
                }
            }
            onSuccess { operationResult.value = it ?: false }
            onError { operationResult.value = false }
        }
    }

    /**
     * 删除驾驶证
     */
    fun deleteLicense(id: Int?) {
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    // A null id is sent to the server as -1.
                    drivingApi.deleteCertificate(id ?: -1)?.data
                }
            }
            onSuccess { operationResult.value = it ?: false }
            onError { operationResult.value = false }
        }
    }
}
