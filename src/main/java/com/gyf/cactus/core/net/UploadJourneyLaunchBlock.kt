/*
 * Configures the journey upload launch. The request block and success handling are delegated to
 * JourneyUploadBlock and JourneyUploadSuccess, while the error path handles retries. A failure
 * below the view model's maximum schedules a new uploadJourneyToServer call with retryCount plus
 * one after a delay, and keeps one pending retry job in jobMap. At the limit, it records the
 * failure time and reports -1 through retryCallback. The uploading flag is cleared after every
 * error.
 */
package com.gyf.cactus.core.net

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.ext.LaunchBuilder
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.LogUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.driving.prefs.DrivingPreferences

private class UploadJourneyLaunchBlock(
    private val mapData: UploadBean,
    private val viewModel: CactusViewModel,

    private val successCallback: () -> Unit,
    private val file: File,
    private val retryCount: Int,
    private val retryCallback: ((Int) -> Unit)?
) : (LaunchBuilder<ZMResponse<Int>>) -> Unit {
    override fun invoke(rxLaunch: LaunchBuilder<ZMResponse<Int>>) {
        rxLaunch.setBlock(JourneyUploadBlock(mapData, viewModel))
        rxLaunch.setOnSuccess(
            JourneyUploadSuccess(
                viewModel,
                successCallback,
                file,
                retryCount,
                retryCallback,
                mapData
            )
        )
        rxLaunch.setOnError {
            LogUtils.d("did_driving", "Server upload error: ${it.message}")
            // For example, with a maximum of 3, failures at retryCount 0, 1 and 2 schedule a
            // retry, and the failure at 3 gives up.
            if (retryCount < maxRetryCount(viewModel)) {
                LogUtils.info(
                    "did_driving",
                    "Retrying server upload (${retryCount + 1}/${maxRetryCount(viewModel)})..."
                )
                // Cancelling the delayed job stored under this key first keeps only the newest
                // retry pending.
                val job = viewModel.jobMap["JOB_UPLOAD_JOURNEY_SERVER_DELAY"]
                job?.cancel()
                val delayedJob = viewModel.viewModelScope.launch(dispatcher(viewModel)) {
                    delay(retryDelay(viewModel))
                    uploadJourneyToServer(
                        viewModel,
                        mapData,
                        file,
                        retryCount + 1,
                        successCallback,
                        retryCallback
                    )
                }
                viewModel.jobMap.put("JOB_UPLOAD_JOURNEY_SERVER_DELAY", delayedJob)
            } else {
                LogUtils.d(
                    "did_driving", "Server upload failed after ${maxRetryCount(viewModel)} attempts"
                )
                DrivingPreferences.setFailedTime(System.currentTimeMillis())
                retryCallback?.invoke(-1)
            }
            // The flag is cleared in both branches, including while a scheduled retry is still
            // waiting out its delay.
            setUploading(viewModel, false)
        }
    }

}
