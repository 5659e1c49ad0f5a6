/*
 * Handles the outcome of one journey upload attempt, with the request itself built by
 * UploadJourneyRequestBlock. When the server reports success, it clears the stored failure and
 * upload times, runs successCallback and deletes the journey file. When the reply reports no
 * success, or the call throws, it schedules another StepRequest.uploadJourneyToServer call on
 * MainManager's coroutine scope after getRetryDelay, passing retryCount + 1. Once the retry limit
 * is reached, it caches the journey, records the failure time and reports through retryCallback
 * instead. Both handlers clear the uploading flag on stepRequest at the end.
 */
package com.gyf.cactus.core.net

import cn.hutool.core.date.DateTime
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.ext.RxLaunchScope
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.Logger
import prefs.PreferenceStore
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * retryCount counts attempts already retried, and the same mapData, file and callbacks are passed
 * unchanged to every rescheduled attempt.
 */
internal class UploadJourneyRxBlock(
    private val mapData: UploadBean,
    private val stepRequest: StepRequest,
    private val successCallback: () -> Unit,
    private val file: File,
    private val retryCount: Int,
    private val retryCallback: ((Int) -> Unit)?
) : (RxLaunchScope<ZMResponse<Any>>) -> Unit {
    override fun invoke(rxLaunch: RxLaunchScope<ZMResponse<Any>>) {
        rxLaunch.onRequest(UploadJourneyRequestBlock(mapData, stepRequest))
        rxLaunch.onSuccess {
            if (it.success) {
                Logger.info("did_driving", "Server upload successful")
                // Zero clears the stored last-failure and last-upload times once an upload is
                // confirmed.
                PreferenceStore.setLastUploadFailTime(0)
                stepRequest.setLastUploadTime(0)
                successCallback.invoke()
                // The file is removed only on this success path, after successCallback has run;
                // every failure path keeps it for a later attempt.
                file.delete()
            } else {
                // With a limit of 3, counts 0, 1 and 2 schedule attempts logged as 1/3, 2/3 and
                // 3/3, while count 3 falls through to the give-up branch.
                if (retryCount < stepRequest.getRetryLimit()) {
                    Logger.warn(
                        "did_driving",
                        "Server upload failed, retrying (${retryCount + 1}/${stepRequest.getRetryLimit()})..."
                    )
                    // The retry waits inside a separate coroutine, so this handler returns at once
                    // instead of blocking during the delay.
                    MainManager.getCoroutineScope().launch {
                        delay(stepRequest.getRetryDelay())
                        stepRequest.uploadJourneyToServer(
                            mapData,
                            file,
                            retryCount + 1,
                            successCallback,
                            retryCallback
                        )
                    }
                } else {
                    Logger.error(
                        "did_driving",
                        "Server upload failed after ${stepRequest.getRetryLimit()} attempts"
                    )
                    stepRequest.saveCacheJourney()
                    PreferenceStore.setLastUploadFailTime(DateTime.now().time)
                    // Here the server's own code is reported, whereas the thrown-error path
                    // reports -1.
                    retryCallback?.invoke(it.code)
                }
            }
            // This runs after every reply, even right after a retry is scheduled, so the flag
            // reads false during the retry delay.
            stepRequest.setUploading(false)
        }
        rxLaunch.onError {
            Logger.error("did_driving", "Server upload error: ${it.message}")
            // This uses the same limit rule as the reply branch, so an error and a failed reply
            // each use up one retry.
            if (retryCount < stepRequest.getRetryLimit()) {
                Logger.warn(
                    "did_driving",
                    "Retrying server upload (${retryCount + 1}/${stepRequest.getRetryLimit()})..."
                )
                MainManager.getCoroutineScope().launch {
                    delay(stepRequest.getRetryDelay())
                    stepRequest.uploadJourneyToServer(
                        mapData, file, retryCount + 1, successCallback, retryCallback
                    )
                }
            } else {
                Logger.error(
                    "did_driving",
                    "Server upload failed after ${stepRequest.getRetryLimit()} attempts"
                )
                stepRequest.saveCacheJourney()
                PreferenceStore.setLastUploadFailTime(DateTime.now().time)
                retryCallback?.invoke(-1)
            }
            stepRequest.setUploading(false)
        }
    }
}
