/*
 * Handles the outcome of writing a journey text file. When the write succeeded, it reads the file
 * from app storage, puts the parsed distance into the upload bean and uploads the file to object
 * storage. On a successful upload it stores the returned URL, processes that URL in the journey
 * database and passes the file to StepRequest.uploadJourneyFile. A failed write or a failed upload
 * is retried by calling StepRequest.uploadJourney again after retryDelay, with retryCount raised
 * by one, until retryLimit is reached. When the retries run out, retryCallback receives -1.
 */
package com.gyf.cactus.core.net

import cn.hutool.core.date.DateTime
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.Logger
import prefs.PreferenceStore
import oss.OssClient
import util.FileHelper
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UploadJourneyCallback(
    private val fileName: String,
    private val retryCallback: ((Int) -> Unit)?,
    private val context: StepRequest,
    private val mapData: UploadBean?,
    private val retryCount: Int,
    private val successCallback: () -> Unit,
    private val isSync: Boolean
) : (Boolean) -> Unit {
    override fun invoke(fileWritten: Boolean) {
        if (fileWritten) {
            // The path is filesDir, then the bare name, then .txt. If the app context is null,
            // Kotlin's nullable plus turns the prefix into the text "null", so the existence check
            // fails and the missing-file branch runs.
            val fileName = Cactus.instance.context?.filesDir?.absolutePath + "/" + this.fileName + ".txt"
            val file = File(fileName)

            Logger.info("did_driving", "File path: $fileName, exists: ${file.exists()}")
            if (FileHelper.exists(file)) {
                val ossClient = OssClient(
                    Cactus.instance.context, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET",
                    "oss-cn-hangzhou.aliyuncs.com", "YOUR_OSS_BUCKET"
                )
                // The distance comes from the whole file text and goes into both distance and
                // totalDistance before the upload, so the later server request carries it. A null
                // mapData skips both assignments.
                val distance = context.parseDistance(FileHelper.readText(fileName))
                mapData?.distance = distance
                mapData?.totalDistance = distance
                ossClient.start()
                val ossFileName = "android/journey/${file.name}"
                Logger.info("did_driving", "OSS file name: $ossFileName")
                // Receives the upload result as a success flag and the uploaded object's URL.
                val ossCallback: (Boolean, String) -> Unit = { success, wayUrl ->
                    if (success) {
                        Logger.info("did_driving", "OSS upload successful: wayUrl=$wayUrl")

                        // 更新mapData中的wayUrl
                        MainManager.scope.launch {
                            mapData?.apply {
                                this.wayUrl = wayUrl
                            }
                            // wayUrl is set on mapData before uploadJourneyFile runs, so the
                            // server upload includes it. retryCount is passed on unchanged.
                            DBJourneyHelper.processJourney(wayUrl)
                            context.uploadJourneyFile(mapData, file, retryCount, successCallback, retryCallback)
                        }
                    } else {
                        // With retryLimit 3, retryCount goes 0, 1, 2, 3, so up to four uploads
                        // run; a failure at 3 fails the 3 < 3 test and gives up.
                        if (retryCount < context.retryLimit) {
                            Logger.warn("did_driving", "OSS upload failed, retrying (${retryCount + 1}/${context.retryLimit})...")
                            MainManager.scope.launch {
                                delay(context.retryDelay)
                                // The qualified name is needed because the local fileName holds
                                // the full path, while uploadJourney is given the bare name here,
                                // as it is in the write-failure branch.
                                context.uploadJourney(
                                    this@UploadJourneyCallback.fileName,
                                    mapData, isSync, retryCount + 1, successCallback, retryCallback
                                )
                            }
                        } else {
                            Logger.error("did_driving", "OSS upload failed after ${context.retryLimit} attempts")
                            // After the last failed upload, the upload time is still recorded and
                            // the journey is cached through saveCacheJourney before -1 ends the
                            // flow.
                            PreferenceStore.setLastUploadTime(DateTime.now().time)
                            retryCallback?.invoke(-1)
                            context.saveCacheJourney()
                        }
                    }
                }
                // The callback is attached before upload() is called, so it is already in place
                // when the upload reports back.
                ossClient.setCallback(ossCallback)
                ossClient.upload("android/journey/${file.name}", fileName)
            } else {
                Logger.error("did_driving", "File does not exist: $fileName")
                // A missing file is not retried and ends at once with -1.
                retryCallback?.invoke(-1)
            }
        } else {
            // Write failures use the same retry count and delay as upload failures, but at the
            // limit nothing is cached.
            if (retryCount < context.retryLimit) {
                Logger.warn("did_driving", "File write failed, retrying (${retryCount + 1}/${context.retryLimit})...")
                MainManager.scope.launch {
                    delay(context.retryDelay)
                    // Here fileName is the constructor's bare name, because the local path
                    // variable exists only in the other branch.
                    context.uploadJourney(fileName, mapData, isSync, retryCount + 1, successCallback, retryCallback)
                }
            } else {
                Logger.error("did_driving", "File write failed after ${context.retryLimit} attempts")
                retryCallback?.invoke(-1)
            }
        }

    }
}
