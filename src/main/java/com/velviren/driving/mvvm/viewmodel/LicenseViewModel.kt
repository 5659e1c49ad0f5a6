/*
 * Loads, adds, deletes and updates driving-licence certificates through drivingApi and reports
 * outcomes to observers over two single-event channels. Each request runs on Dispatchers.IO inside
 * rxLaunch, and its success or error callback pushes one value. queryCertificate feeds
 * licenseList, while add, delete and update all share operationResult, so a result carries nothing
 * saying which operation produced it.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.CertificateInfo
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LicenseViewModel : BaseViewModel() {

    /**
     * 驾驶证数据
     */
    val licenseList = SingleEventChannel<List<LicenseBean>?>()
    /**
     * Shared by addLicense, deleteLicense and updateLicense: true only when the response data is
     * true, false on null data or error.
     */
    val operationResult = SingleEventChannel<Boolean>()

    fun queryCertificate(){
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    drivingApi.queryCertificates()
                }
            }
            onSuccess {
                // The send is wrapped in a new coroutine in viewModelScope, so the value is pushed
                // from a coroutine tied to this view model's lifetime.
                viewModelScope.launch {
                    if (it.success) {
                        licenseList.send(it.data)
                    } else {
                        // Null tells observers the query failed, the same signal as an error.
                        licenseList.send(null)
                    }
                }
            }
            onError {
                viewModelScope.launch { licenseList.send(null) }
            }
        }
    }

    fun addLicense(certificateInfo:CertificateInfo?){
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    (drivingApi.addCertificate(
                        requestBody(mapOf("jsonData" to Gson().toJson(certificateInfo)))
                    ))?.data
                }
            }
            onSuccess {
                // Null response data counts as failure.
                viewModelScope.launch { operationResult.send(it?:false) }
            }
            onError {
                viewModelScope.launch { operationResult.send(false) }
            }
        }
    }

    fun deleteLicense(licenseId:Int?){
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    (drivingApi.deleteCertificate(licenseId?:-1))?.data
                }
            }
            onSuccess {
                viewModelScope.launch { operationResult.send(it?:false) }
            }
            onError {
                viewModelScope.launch { operationResult.send(false) }
            }
        }
    }

    fun updateLicense(certificateInfo: CertificateInfo?){
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    (drivingApi.updateCertificate(
                        requestBody(mapOf("jsonData" to Gson().toJson(certificateInfo)))
                    ))?.data
                }
            }
            onSuccess {
                viewModelScope.launch { operationResult.send(it?:false) }
            }
            onError {
                viewModelScope.launch { operationResult.send(false) }
            }
        }
    }

}
