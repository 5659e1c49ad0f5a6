/*
 * Runs the background side of trip recording. It calls the driving and user services, writes trip,
 * fence and hazard records to local storage, and pushes recorded journey and sensor files to the
 * server with retries. Most public methods follow one pattern: cancel the job stored under their
 * key in jobs, launch a new coroutine in viewModelScope, and store that job under the same key, so
 * a repeated call replaces the earlier one. Journey uploads go through uploadJourney, which writes
 * the trip file under tripMutex, and then through uploadJourneyToServer, which fills in start and
 * end data and retries an hour apart. Sensor files go either to a file upload or, when a journey
 * already has a sensor address, to insertJourneySensor. uploadPendingSensorData picks that path
 * per file from stored upload meta, and a sensor upload that runs out of retries sets a shared
 * failure time that pauses the scan for thirty minutes.
 */
package com.gyf.cactus.core.net

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.AMapLocation
import com.amap.api.location.DPoint
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.DriverConfig
import com.gyf.cactus.core.bean.SpeedConfig
import com.gyf.cactus.core.bean.StartBean
import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.tencent.bugly.crashreport.CrashReport
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.db.DBDangerousHelper
import com.velviren.stepcounter.db.DBFenceHelper
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils
import app.device.DeviceHelper
import app.network.api.DrivingApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.velviren.stepcounter.utils.NetWorkUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import permission.PermissionUtils
import app.network.api.UserApi
import java.io.File
import java.util.Locale

/**
 * Coroutines launched in viewModelScope are cancelled when the view model is cleared. The jobs map
 * only tracks them so that callers can replace or cancel them by key.
 */
class CactusViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both clients come from the same builder with different path prefixes. drivingApi carries the
     * file uploads and the journey insert seen in this class.
     */
    val drivingApi: DrivingApi =
        RetrofitHolder.buildRetrofit("/love-driving/").create(DrivingApi::class.java)

    val userApi: UserApi =
        RetrofitHolder.buildRetrofit("/love-user/").create(UserApi::class.java)

    /**
     * Number of retries after the first attempt, for sensor files and for journey inserts. Retry
     * counts start at 0, so an upload is tried at most six times.
     */
    private val maxRetries = 5

    private val sampleIntervalMs = 100L
    /**
     * Pause between sensor file retries, so five retries add about fifteen seconds on top of the
     * upload times themselves.
     */
    private val retryDelayMs = 3_000L
    /**
     * Thirty minutes (1,800,000 ms) during which uploadPendingSensorData skips its scan after a
     * sensor upload has used up its retries.
     */
    private val failedCooldownMs = 30 * 60 * 1000L
    private var lastLocationTime = 0L
    /**
     * Times of the first and last path entries from the latest calculateTripDistance run.
     * uploadJourneyToServer uses them when the upload bean has no start or end time of its own.
     */
    private var lastStartTime = ""
    private var lastEndTime = ""
    /**
     * Wall-clock time of the last successful journey insert, or 0 until one succeeds.
     */
    internal var lastUploadTime = 0L
    /**
     * Orders database trip updates against the writing of the journey upload file, so the file is
     * not built while a batch is being applied.
     */
    private val tripMutex = Mutex()
    private var isRecording = false
    private val recordIntervalMs = 5 * 60 * 1000L
    /**
     * One hour, which is also the wait before each retry of a failed journey insert.
     */
    private val uploadCooldownMs = 60 * 60 * 1000L
    /** The timer's status uploads (heartbeat, permissions, app status, key): at once, then hourly. */
    internal val initialUploadInterval = recordIntervalMs
    internal val uploadInterval = uploadCooldownMs
    /**
     * Fetched on the first permission upload that has a context, and reused for later ones.
     */
    private var sensorManager: SensorManager? = null

    /**
     * Failures in launched coroutines are reported and logged, so a failing database or retry job
     * does not crash the app.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    /**
     * Keys are the constants below, or names built from a journey id or a file name. An entry may
     * still hold a finished job, because only some success paths remove their key.
     */
    val jobs = mutableMapOf<String, Job>()

    /**
     * Job keys for the jobs map. Helpers that reuse a key cancel the job already stored under it
     * before they launch a new one.
     */
    companion object {
        const val JOB_JOURNEY_WAY_URL = "JOB_JOURNEY_WAY_URL"
        const val JOB_JOURNEY_SPEED_CONFIG = "JOB_JOURNEY_SPEED_CONFIG"
        const val JOB_JOURNEY_TIRED_CONFIG = "JOB_JOURNEY_TIRED_CONFIG"
        const val JOB_JOURNEY_DRIVER_CONFIG = "JOB_JOURNEY_DRIVER_CONFIG"
        const val JOB_JOURNEY_ALGORITHM_CONFIG = "JOB_JOURNEY_ALGORITHM_CONFIG"
        const val JOB_JOURNEY_START = "JOB_JOURNEY_START"
        const val JOB_JOURNEY_DISASTER = "JOB_JOURNEY_DISASTER"
        const val JOB_CORE_MOTION = "JOB_CORE_MOTION"
        const val JOB_HEART = "JOB_HEART"
        const val JOB_APP_STATUS = "JOB_APP_STATUS"
        const val JOB_UPLOAD_PERMISSION = "JOB_UPLOAD_PERMISSION"
        const val JOB_DB_REMOVE_JOURNEY = "JOB_DB_REMOVE_JOURNEY"
        const val JOB_DB_SAVE_JOURNEY = "JOB_DB_SAVE_JOURNEY"
        const val JOB_DB_UPDATE_JOURNEY = "JOB_DB_UPDATE_JOURNEY"
        const val JOB_DB_DEFAULT_FENCE = "JOB_DB_DEFAULT_FENCE"
        const val JOB_DB_ADD_FENCE = "JOB_DB_ADD_FENCE"
        const val JOB_DB_REMOVE_FENCE = "JOB_DB_REMOVE_FENCE"
        const val JOB_DB_REMOVE_USER = "JOB_DB_REMOVE_USER"
        const val JOB_DB_DANGEROUS = "JOB_DB_DANGEROUS"
        const val JOB_API_KEY = "JOB_API_KEY"
        const val JOB_PENDING_JOURNEY_SENSOR = "JOB_PENDING_JOURNEY_SENSOR"
        const val JOB_TIMER = "JOB_TIMER"
        const val JOB_UPLOAD_JOURNEY = "JOB_UPLOAD_JOURNEY"
        const val JOB_UPLOAD_JOURNEY_DELAY = "JOB_UPLOAD_JOURNEY_DELAY"
        const val JOB_UPLOAD_JOURNEY_SERVER = "JOB_UPLOAD_JOURNEY_SERVER"
        const val JOB_UPLOAD_JOURNEY_SERVER_DELAY = "JOB_UPLOAD_JOURNEY_SERVER_DELAY"
        const val JOB_UPLOAD_JOURNEY_LOCATION = "JOB_UPLOAD_JOURNEY_LOCATION"
    }

    /**
     * Only the newest save runs: a call made while an earlier save is still in progress cancels
     * it, so rapid location updates can drop intermediate saves.
     */
    fun saveJourney(location: AMapLocation) {
        jobs[JOB_DB_SAVE_JOURNEY]?.cancel()
        jobs[JOB_DB_SAVE_JOURNEY] = viewModelScope.launch(context = exceptionHandler) {
            saveJourneyJob(location)
        }
    }

    /**
     * The returned job is stored so that cancelJourneyJobs can stop it.
     */
    fun startRecordCoordinate() {
        jobs[JOB_JOURNEY_START]?.cancel()
        val job = rxLaunch<ZMResponse<Any>>(viewModelScope) {
            block = { requestStartRecordCoordinate() }
            onSuccess = RecordCoordinateSuccessCallback
            onError = RecordCoordinateErrorCallback
        }
        jobs[JOB_JOURNEY_START] = job
    }

    fun drivingRequestHeart() {
        // The city is read once, before launching, so a later change does not affect a request
        // that has already started.
        val city = MainManager.city
        jobs[JOB_HEART]?.cancel()
        val requestHeartJob = rxLaunch<Any?>(viewModelScope) {
            block = { drivingHeartRequest(city) }
            onSuccess = DrivingHeartSuccess
            onError = DrivingHeartError
        }
        jobs[JOB_HEART] = requestHeartJob
    }

    fun queryAlgorithmConfig() {
        jobs[JOB_JOURNEY_ALGORITHM_CONFIG]?.cancel()
        val job = rxLaunch<ZMResponse<BaseAlgorithmConfig>>(viewModelScope) {
            block = { queryAlgorithmConfigFetch(this@CactusViewModel) }
            onSuccess = queryAlgorithmConfigSuccess
            onError = queryAlgorithmConfigError
        }
        jobs[JOB_JOURNEY_ALGORITHM_CONFIG] = job
    }

    fun getCompanySpeed() {
        jobs[JOB_JOURNEY_SPEED_CONFIG]?.cancel()
        val job = rxLaunch<ZMResponse<List<SpeedConfig>>>(viewModelScope) {
            block = { companySpeedJob() }
            onSuccess = FetchCompanySpeedSuccess
            onError = FetchCompanySpeedError
        }
        jobs[JOB_JOURNEY_SPEED_CONFIG] = job
    }

    fun getTiredTime() {
        jobs[JOB_JOURNEY_TIRED_CONFIG]?.cancel()
        val job = rxLaunch<ZMResponse<TiredConfig>>(viewModelScope) {
            block = { fetchTiredTime() }
            onSuccess = fetchTiredTimeSuccessHandler
            onError = fetchTiredTimeErrorHandler
        }
        jobs[JOB_JOURNEY_TIRED_CONFIG] = job
    }

    fun getTotalDriverTime() {
        jobs[JOB_JOURNEY_DRIVER_CONFIG]?.cancel()
        val job = rxLaunch<ZMResponse<DriverConfig>>(viewModelScope) {
            block = { loadTotalDriverTime(this@CactusViewModel) }
            onSuccess = DriverTimeSuccessHandler
            onError = DriverTimeErrorHandler
        }
        jobs[JOB_JOURNEY_DRIVER_CONFIG] = job
    }

    /**
     * A null journey id maps to the suffix -1, so all inserts without an id share one slot and
     * cancel each other.
     */
    private fun getJourneySensorKey(journeyId: Int?): String =
        "JOB_INSERT_JOURNEY_SENSOR_${journeyId ?: -1}"

    /**
     * Both sensor upload paths use this key. Starting either upload for a file name therefore
     * cancels any upload, or waiting retry, of the other path for that same name.
     */
    private fun getUploadSensorKey(name: String): String = "JOB_UPLOAD_JOURNEY_SENSOR_$name"

    fun requestUploadCoordinate(location: AMapLocation, address: String) {
        // Nothing is sent unless the converted result holds at least two values and a user id is
        // stored. In that case any earlier coordinate upload keeps running.
        val wgs84 = CoordinateConverter.convert(location.latitude, location.longitude)
        if (wgs84.size < 2 || TextUtils.isEmpty(DrivingPreferences.userId)) {
            return
        }
        // Only the latest coordinate report is kept in flight.
        jobs[JOB_UPLOAD_JOURNEY_LOCATION]?.cancel()
        jobs[JOB_UPLOAD_JOURNEY_LOCATION] =
            rxLaunch(viewModelScope, UploadCoordinateLaunch(location, address, wgs84, this))
    }

    fun requestDisasterWeather(
        param: Map<String, Any>,
        resultCallback: ((StartBean?) -> Unit)? = null,
    ) {
        jobs[JOB_JOURNEY_DISASTER]?.cancel()
        val work = rxLaunch<StartBean?>(viewModelScope) {
            // The fetch receives a mutable copy of the parameters, so any changes it makes do not
            // reach the caller's map.
            block = { requestDisasterWeatherFetch(this@CactusViewModel, param.toMutableMap()) }
            onSuccess = requestDisasterWeatherCallback(resultCallback)
            // On error the caller receives null, so each finished request produces one callback.
            onError = RequestDisasterWeatherOnError(resultCallback)
        }
        jobs[JOB_JOURNEY_DISASTER] = work
    }

    /**
     * Sums the distance along a serialized path. Entries are separated by commas and fields within
     * an entry by '|', and only entries with at least 11 fields are read: latitude, longitude and
     * time at fields 0 to 2, and an integer at field 10. As a side effect, the first and last
     * entries set lastStartTime and lastEndTime even when their points are filtered out.
     */
    private fun calculateTripDistance(path: String): Double {
        return try {
            val filteredPoints = mutableListOf<LatLng>()

            val pointsData = path.split(",")
            for ((index, pointData) in pointsData.withIndex()) {
                val parts = pointData.split("|")
                // Shorter entries are skipped. If the first or last entry is one of them, the
                // matching time keeps its value from the previous run.
                if (parts.size >= 11) {
                    val lat = parts[0]
                    val lng = parts[1]
                    val time = parts[2]
                    if (index == 0) {
                        // A null format result becomes an empty string, which
                        // uploadJourneyToServer treats as no time.
                        lastStartTime = DateUtils2.formatDateTime(time.toLong()) ?: ""
                    }
                    if (index == pointsData.size - 1) {
                        lastEndTime = DateUtils2.formatDateTime(time.toLong()) ?: ""
                    }
                    val allZ = parts[10].toInt()
                    // The point is built before the filter is applied. A latitude or longitude
                    // that cannot be parsed throws here, and the outer catch then returns 0.0 for
                    // the whole path.
                    val latLng = LatLng(lat.toDouble(), lng.toDouble())

                    // 过滤条件：只缓冲有效坐标点

                    if (allZ > 5 && lat.toDouble() != 0.0 && try {
                            lng.toDouble()
                        } catch (e: Exception) {
                            return 0.0
                        } != 0.0
                    ) {
                        // A point is kept only when field 10 exceeds 5 and neither coordinate is
                        // exactly 0.0.
                        filteredPoints.add(latLng)
                    }
                }
            }
            var totalDistance = 0.0
            // Each pair of consecutive kept points forms a segment, and any segment longer than
            // 10,000 m is left out of the sum. Example: kept points A, B and C, with A–B 500 m and
            // B–C 12,000 m, give 500.0. Fewer than two kept points give 0.0.
            for (i in 0 until filteredPoints.size - 1) {
                val distance =
                    AMapUtils.calculateLineDistance(filteredPoints[i], filteredPoints[i + 1])
                LogUtils.debug("distance_step:$distance")
                if (distance > 10000f) {
                    continue
                } else {
                    totalDistance += distance
                }
            }

            totalDistance
        } catch (e: Exception) {
            0.0
        }
    }

    /**
     * The name defaults to MainManager.buildSensorFileKey(), evaluated at call time.
     */
    fun uploadDrivingSensorData(journeyName: String = MainManager.buildSensorFileKey()) {
        val sensorDataFile = MainManager.getJourneyFile(journeyName)
        uploadDrivingSensorDataFile(journeyName, sensorDataFile)
    }

    // 上传行车传感器数据文件
    private fun uploadDrivingSensorDataFile(
        name: String, sensorDataFile: File?, retryTimes: Int = 0,
    ) {
        // A null file does nothing. A file that is absent or empty has its record cleared by name
        // and is not uploaded.
        if (sensorDataFile == null) {
            return
        }
        if (!sensorDataFile.exists() || sensorDataFile.length() <= 0) {
            MainManager.clearJourneyFile(journeyName = name)
            return
        }
        val uploadKey = getUploadSensorKey(name)
        jobs[uploadKey]?.cancel()
        // The file is sent as an octet-stream part named "file" with the name sensor_<name>.jk,
        // and the same name is passed as a second argument.
        jobs[uploadKey] = rxLaunch<ZMResponse<String>>(viewModelScope) {
            block = {
                val request =
                    RequestBody.create("application/octet-stream".toMediaTypeOrNull(), sensorDataFile)
                val multipart = MultipartBody.Part.createFormData("file", "sensor_${name}.jk", request)
                drivingApi.uploadFile(multipart, "sensor_${name}.jk")
            }
            // Success resets the shared failure time to 0, which ends the thirty-minute pause for
            // every pending file. The local copy is then deleted.
            onSuccess = {
                DrivingPreferences.failedTime = 0L
                sensorDataFile.delete()
                jobs.remove(uploadKey)
            }
            // Any upload error goes to the retry path with the count this attempt was made with.
            onError = {
                retryDrivingSensorUpload(name, sensorDataFile, retryTimes, uploadKey)
            }
        }
    }

    // 重试上传行车传感器数据文件
    private fun retryDrivingSensorUpload(
        name: String,
        sensorDataFile: File,
        retryCount: Int,
        uploadKey: String,
    ) {
        // retryCount is the number of retries already made. At 0 to 4, another attempt is
        // scheduled 3 s later with the count raised by one. At 5, the file is kept and the failure
        // time starts the cooldown.
        if (retryCount < maxRetries) {
            val retryJob = viewModelScope.launch(context = exceptionHandler) {
                delay(retryDelayMs)
                uploadDrivingSensorDataFile(name, sensorDataFile, retryCount + 1)
            }
            // The waiting retry takes over the upload key, so a new upload for the same name
            // cancels it.
            jobs[uploadKey] = retryJob
        } else {
            LogUtils.error("did_driving", "uploadDrivingSensor failed after retry, keep pending file:${sensorDataFile.absolutePath}")
            // 达到最大重试次数：记录失败时间，进入失败冷却窗口
            DrivingPreferences.failedTime = System.currentTimeMillis()
            jobs.remove(uploadKey)
        }
    }

    /**
     * Does nothing without a journey id. The name-to-id meta is written before launching, so a
     * later pending scan treats this file as a journey file. The launched job is not kept in jobs.
     */
    fun uploadSensorData(journeyId: Int?, journeyName: String = DrivingPreferences.journeyWayName) {
        if (journeyId == null) return
        MainManager.writeSensorUploadMeta(journeyName, journeyId)
        viewModelScope.launch(context = exceptionHandler) {
            // A sensor address already on record is inserted; else the file is uploaded.
            uploadSensorData(this@CactusViewModel, journeyId, journeyName)
        }
    }

    fun insertJourneySensor(journeyId: Int?, sensorUrl: String?, journeyName: String? = null) {
        // The slot is per journey id, so inserts for different journeys run side by side.
        val sensorServerJobKey = getJourneySensorKey(journeyId)
        jobs[sensorServerJobKey]?.cancel()
        val work = rxLaunch<ZMResponse<Boolean>>(viewModelScope) {
            block = { requestJourneySensor(this@CactusViewModel, journeyId, sensorUrl.orEmpty()) }
            // A refused insert keeps the sensor address for a later try; the key is dropped either way.
            onSuccess = JourneySensorSuccessHandler(this@CactusViewModel, journeyId, sensorUrl.orEmpty(), journeyName, sensorServerJobKey)
            onError = JourneySensorErrorHandler(this@CactusViewModel, sensorServerJobKey)
        }
        jobs[sensorServerJobKey] = work
    }

    // 检查文件存在性并开始上传行程传感器数据
    internal fun uploadSensorDataFile(
        journeyId: Int?, name: String, sensorDataFile: File?, retryCount: Int = 0,
    ) {
        // Same flow as the driving-record upload, but tied to a journey id. A null id or null file
        // does nothing, and a missing or empty file only clears its record.
        if (journeyId == null) return
        if (sensorDataFile == null) return
        if (!sensorDataFile.exists() || sensorDataFile.length() <= 0) {
            MainManager.clearJourneyFile(journeyName = name)
            return
        }
        val uploadKey = getUploadSensorKey(name)
        jobs[uploadKey]?.cancel()
        jobs[uploadKey] = rxLaunch<ZMResponse<String>>(viewModelScope) {
            block = {
                val request =
                    RequestBody.create("application/octet-stream".toMediaTypeOrNull(), sensorDataFile)
                val multipart = MultipartBody.Part.createFormData("file", "sensor_${name}.jk", request)
                drivingApi.uploadFile(multipart, "sensor_${name}.jk")
            }
            onSuccess = {
                DrivingPreferences.failedTime = 0L
                // 上传成功，删除本地数据
                sensorDataFile.delete()
                jobs.remove(uploadKey)
            }
            onError = {
                // 上传失败，重试
                retrySensorUpload(journeyId, name, sensorDataFile, retryCount, uploadKey)
            }
        }
    }

    // 重试上传行程传感器数据文件
    private fun retrySensorUpload(
        journeyId: Int,
        name: String,
        sensorDataFile: File,
        retryCount: Int,
        uploadKey: String,
    ) {
        // Same limits as the driving-record retry: up to five retries 3 s apart, after which the
        // shared failure time is set.
        if (retryCount < maxRetries) {
            val job = viewModelScope.launch(context = exceptionHandler) {
                delay(retryDelayMs)
                uploadSensorDataFile(journeyId, name, sensorDataFile, retryCount + 1)
            }
            jobs[uploadKey] = job
        } else {
            // 达到最大重试次数，保留本地文件并记录失败时间
            LogUtils.error("did_driving", "uploadSensor failed after retry, keep pending file:${sensorDataFile.absolutePath}")
            DrivingPreferences.failedTime = System.currentTimeMillis()
            jobs.remove(uploadKey)
        }
    }

    /**
     * Serializes any map to a JSON body, using a new Gson instance and the application/json utf-8
     * media type.
     */
    fun <K, V> buildRequestBody(map: Map<K, V>): RequestBody = map.toRequestBody()

    private fun <K, V> Map<K, V>.toRequestBody(): RequestBody {
        return RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            Gson().toJson(this)
        )
    }

    /**
     * Stops the trip-related network and config jobs and drops their keys. Database, fence, timer
     * and sensor upload jobs are not touched.
     */
    fun cancelJourneyJobs() {
        jobs[JOB_UPLOAD_JOURNEY]?.cancel()
        jobs[JOB_UPLOAD_JOURNEY_DELAY]?.cancel()
        jobs[JOB_UPLOAD_JOURNEY_SERVER]?.cancel()
        jobs[JOB_UPLOAD_JOURNEY_SERVER_DELAY]?.cancel()
        jobs[JOB_UPLOAD_JOURNEY_LOCATION]?.cancel()
        jobs[JOB_JOURNEY_WAY_URL]?.cancel()
        jobs[JOB_JOURNEY_SPEED_CONFIG]?.cancel()
        jobs[JOB_JOURNEY_TIRED_CONFIG]?.cancel()
        jobs[JOB_JOURNEY_DRIVER_CONFIG]?.cancel()
        jobs[JOB_JOURNEY_ALGORITHM_CONFIG]?.cancel()
        jobs[JOB_JOURNEY_START]?.cancel()
        jobs[JOB_JOURNEY_DISASTER]?.cancel()

        jobs.remove(JOB_UPLOAD_JOURNEY)
        jobs.remove(JOB_UPLOAD_JOURNEY_DELAY)
        jobs.remove(JOB_UPLOAD_JOURNEY_SERVER)
        jobs.remove(JOB_UPLOAD_JOURNEY_SERVER_DELAY)
        jobs.remove(JOB_UPLOAD_JOURNEY_LOCATION)
        jobs.remove(JOB_JOURNEY_WAY_URL)
        jobs.remove(JOB_JOURNEY_SPEED_CONFIG)
        jobs.remove(JOB_JOURNEY_TIRED_CONFIG)
        jobs.remove(JOB_JOURNEY_DRIVER_CONFIG)
        jobs.remove(JOB_JOURNEY_START)
        jobs.remove(JOB_JOURNEY_DISASTER)
        LogUtils.debug("did_driving", "cancelJourneyJobs")
    }

    fun getCoreMotion() {
        jobs[JOB_CORE_MOTION]?.cancel()
        val work = rxLaunch<ZMResponse<CoreMotion>>(viewModelScope) {
            block = { fetchCoreMotion() }
            onSuccess = fetchCoreMotionSuccessHandler
            onError = fetchCoreMotionErrorHandler
        }
        jobs[JOB_CORE_MOTION] = work
    }

    fun updateApiKey() {
        jobs[JOB_API_KEY]?.cancel()
        val work = rxLaunch<ZMResponse<String>>(viewModelScope) {
            block = { updateApiKeyJob(this@CactusViewModel) }
            onSuccess = ApiKeyUpdateSuccess
            onError = ApiKeyUpdateFailure
        }
        jobs[JOB_API_KEY] = work
    }

    fun uploadAppStatus() {
        // Mode 1 reports "1", and every other value reports "0".
        val type = if (DrivingPreferences.drivingMode == 1) "1" else "0"
        jobs[JOB_APP_STATUS]?.cancel()
        val work = rxLaunch<ZMResponse<Any>>(viewModelScope) {
            block = { uploadAppStatusJob(this@CactusViewModel, type) }
            onSuccess = UploadAppStatusSuccessCallback
            onError = UploadAppStatusErrorCallback
        }
        jobs[JOB_APP_STATUS] = work

    }

    fun uploadPermissionSetting() {
        // Skipped while no api key is stored. If no app context is available, the upload still
        // goes out with an empty parameter string.
        if (TextUtils.isEmpty(DrivingPreferences.apiKey)) {
            return
        }
        var param = ""
        val application = Cactus.instance.context
        val location = MainManager.lastLocation
        val locType = location?.errorCode
        val locationOptions = MainManager.locationOption
        val bean = PermissionBean()
        if (application != null) {
            bean.location = hasLocationPermission(application)
            bean.backgroundLocation = hasBackgroundLocationPermission(application)
            // Activity recognition became a runtime permission in Android 10 (Q), so older systems
            // report it as granted. On Huawei devices, the HMS variant must be granted as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (DeviceHelper.isHuaweiDevice()) {
                    bean.activityRecognition = hasActivityRecognitionPermission(application) && hasHmsActivityRecognitionPermission(application)
                } else {
                    bean.activityRecognition = hasActivityRecognitionPermission(application)
                }
            } else {
                bean.activityRecognition = true
            }
            // 检查传感器可用性
            if (sensorManager == null) {
                sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
            // Each flag is true when the device has a default sensor of that type.
            val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val rotationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            val gyroscopeSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            bean.phoneState = hasPhoneStatePermission(application)
            bean.optimizations = hasBatteryOptimizationPermission(application)
            bean.storage = isManageExternalStorage(application)
            bean.batteryMode = isPowerSaveMode(application)
            bean.notification = areNotificationsEnabled(application)
            bean.bluetooth = hasBluetoothPermission(application)
            bean.airPlane = MainManager.isInAir
            bean.bike = DrivingPreferences.drivingMode == 3
            bean.brand = Build.BRAND.lowercase(Locale.getDefault())
            // The interval of the current location option, or 0 when no option is set.
            bean.scanTime = locationOptions?.interval ?: 0L
            bean.wifi = NetWorkUtils.getNetworkType(application) == NetWorkUtils.NetworkType.TYPE_WIFI
            bean.locationEnabled = isGpsEnabled(application)
            // Error code of the last fix, or 0 when there is no fix.
            bean.locType = locType ?: 0
            bean.supportAccelerometer = accelerometerSensor != null
            bean.supportRotationVector = rotationSensor != null
            bean.supportGyroscope = gyroscopeSensor != null
            param = MainManager.gson.toJson(bean)
        }
        jobs[JOB_UPLOAD_PERMISSION]?.cancel()
        // The JSON is handed to PermissionSettingLaunchBlock together with this view model, and
        // only the latest report is kept in flight.
        jobs[JOB_UPLOAD_PERMISSION] = rxLaunch(viewModelScope, PermissionSettingLaunchBlock(param, this))
    }

    fun updateTrip(tripDataBuffer: List<String>, location: AMapLocation) {
        if (tripDataBuffer.isEmpty()) return
        // Unlike the other helpers, this does not cancel an earlier update, so every buffered
        // batch is written. The map entry holds only the newest job. The mutex orders these writes
        // against writeJourneyOssFile in uploadJourney.
        val job = viewModelScope.launch(context = exceptionHandler) {
            tripMutex.withLock {
                DBJourneyHelper.updateTrip(tripDataBuffer, location)
            }
        }
        jobs[JOB_DB_UPDATE_JOURNEY] = job
    }

    fun updateDangerous(dangerousAddress: DangerousAddress) {
        jobs[JOB_DB_DANGEROUS]?.cancel()
        jobs[JOB_DB_DANGEROUS] = viewModelScope.launch(context = exceptionHandler) {
            updateDangerousJob(dangerousAddress)
        }
    }

    fun removeUser() {
        jobs[JOB_DB_REMOVE_USER]?.cancel()
        jobs[JOB_DB_REMOVE_USER] = viewModelScope.launch(context = exceptionHandler) {
            removeUserJob()
        }
    }

    /**
     * This literal key is separate from the update key, so a removal does not cancel a pending
     * update of a dangerous address.
     */
    fun removeDangerous(dangerousAddress: DangerousAddress) {
        jobs["JOB_DB_DANGEROUS_REMOVE"]?.cancel()
        jobs["JOB_DB_DANGEROUS_REMOVE"] = viewModelScope.launch(context = exceptionHandler) {
            removeDangerousJob(dangerousAddress)
        }
    }

    fun removeJourney() {
        jobs[JOB_DB_REMOVE_JOURNEY]?.cancel()
        jobs[JOB_DB_REMOVE_JOURNEY] = viewModelScope.launch(context = exceptionHandler) {
            removeJourneyJob()
        }
    }

    fun startTimer(callback: () -> Unit) {
        jobs[JOB_TIMER]?.cancel()
        // The callback fires every second, and the status uploads go out at once, then hourly,
        // while signed in, until the job is cancelled or the view model is cleared. A new call
        // replaces the running timer.
        val job = viewModelScope.launch(context = exceptionHandler) {
            startTimerJob(callback, this@CactusViewModel)
        }
        jobs[JOB_TIMER] = job
    }

    // 统一上传入口：自动检测并上传所有待处理的传感器数据
    fun uploadPendingSensorData(force: Boolean = false) {
        // Without force, a sensor upload failure within the last thirty minutes stops the scan.
        // Force skips this check.
        if (!force && isInFailedCooldown()) {
            LogUtils.debug(
                "did_driving",
                "uploadPendingSensorData skipped by failed cooldown:${DrivingPreferences.failedTime}"
            )
            return
        }
        jobs[JOB_PENDING_JOURNEY_SENSOR]?.cancel()
        val job = viewModelScope.launch(context = exceptionHandler) {
            // Each file is routed by its stored meta. No journey id means a driving-record upload.
            // An id with a stored sensor address means only the database insert, and an id without
            // one means the file upload. Each route launches its own keyed job in viewModelScope,
            // so files upload in parallel and cancelling this scan does not stop them.
            val sensorFiles = MainManager.listSensorFiles()
            for (file in sensorFiles) {
                val recordName = MainManager.getJourneyKeyFromFile(file)
                if (MainManager.readSensorUploadMeta(recordName) == null) {
                    // 处理行车记录数据
                    uploadDrivingSensorDataFile(recordName, file)
                    continue
                }
                // 处理行程数据
                val journeyId = MainManager.readSensorUploadMeta(recordName)
                if (journeyId != null) {
                    val sensorUrl = DBJourneyHelper.getSensorJourneyUrl(journeyId)
                    if (!sensorUrl.isNullOrBlank()) {
                        // 已有传感器地址，写入行程传感器记录
                        insertJourneySensor(journeyId, sensorUrl, recordName)
                    } else {
                        // 没有传感器地址，直接上传传感器文件
                        uploadSensorDataFile(journeyId, recordName, file)
                    }
                }
            }
        }
        jobs[JOB_PENDING_JOURNEY_SENSOR] = job
    }

    /**
     * Both fine and coarse location must be granted.
     */
    private fun hasLocationPermission(context: Context): Boolean {
        return PermissionUtils.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
            PermissionUtils.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun hasBluetoothPermission(context: Context): Boolean {
        return PermissionUtils.isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)
    }

    private fun hasBackgroundLocationPermission(context: Context): Boolean {
        return PermissionUtils.isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    private fun hasActivityRecognitionPermission(context: Context): Boolean {
        return PermissionUtils.isGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)
    }

    private fun hasHmsActivityRecognitionPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            "com.huawei.hms.permission.ACTIVITY_RECOGNITION"
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    private fun hasPhoneStatePermission(context: Context): Boolean {
        return PermissionUtils.isGranted(context, Manifest.permission.READ_PHONE_STATE)
    }

    fun isManageExternalStorage(context: Context?): Boolean {
        return PermissionUtils.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * True when either the GPS provider or the network provider is on. A null context makes the
     * cast to LocationManager throw, which is caught and reported as false.
     */
    fun isGpsEnabled(context: Context?): Boolean {
        return try {
            val manager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    private fun hasBatteryOptimizationPermission(context: Context): Boolean {
        return PermissionUtils.isGranted(
            context,
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        )

    }

    /**
     * Any error while reading the service is reported as not in power-save mode.
     */
    fun isPowerSaveMode(context: Context): Boolean {
        return try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.isPowerSaveMode
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A plain asynchronous GET that runs outside viewModelScope and the jobs map, so neither
     * cancelJourneyJobs nor clearing the view model stops it. The result goes to DistanceCallback.
     */
    fun requestJourneyWay(url: String) {
        OkHttpUtils.get()
            .url(url)
            .build()
            .execute(DistanceCallback())
    }

    /**
     * Keeps the first registered fence and removes the rest. With one fence or none, nothing
     * happens. Errors are reported to the crash service and logged instead of being thrown.
     */
    fun removeFence(geoFenceClient: GeoFenceClient?) {
        try {
            val list = geoFenceClient?.allGeoFence ?: emptyList()
            if (list.size <= 1) return
            val removeList = list.drop(1)
            jobs[JOB_DB_REMOVE_FENCE]?.cancel()
            jobs[JOB_DB_REMOVE_FENCE] = viewModelScope.launch(context = exceptionHandler) {
                removeFenceJob(removeList, geoFenceClient)
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(Exception("removeFence error:${e.message}"))
            LogUtils.error("did_driving", "removeFence error:$e")
        }
    }

    fun addDefaultFence(location: AMapLocation?, fenceClient: GeoFenceClient?) {
        jobs[JOB_DB_DEFAULT_FENCE]?.cancel()
        jobs[JOB_DB_DEFAULT_FENCE] = viewModelScope.launch(context = exceptionHandler) {
            // Fences stored for the current user are registered again with the client. A new fence
            // is built from the location only when none are stored.
            val fences = DBFenceHelper.getAllFence(DrivingPreferences.userId)
            if (fences.isNotEmpty()) {
                fences.forEach {
                    addGeoFence(
                        fenceClient, it.latitude, it.longitude, it.customId.orEmpty(), it.radius
                    )
                }
            } else {
                addFence(location, fenceClient)
            }
        }
    }

    fun addFence(location: AMapLocation?, geoFenceClient: GeoFenceClient?) {
        // A null location, or a latitude or longitude of exactly 0.0, is treated as no fix and
        // ignored.
        val lat = location?.latitude ?: 0.0
        val lng = location?.longitude ?: 0.0
        if (location == null || lat == 0.0 || lng == 0.0
        ) {
            return
        }
        jobs[JOB_DB_ADD_FENCE]?.cancel()
        jobs[JOB_DB_ADD_FENCE] = viewModelScope.launch(context = exceptionHandler) {
            // Only the first stored fence is checked.
            val fence = DBFenceHelper.getAllFence(DrivingPreferences.userId).firstOrNull()
            if (fence == null) {
                addFenceJob(location, lat, lng, geoFenceClient)
            } else {
                // When a fence is already stored, the coordinate is reported with an empty address
                // instead.
                requestUploadCoordinate(location, "")
            }
        }
    }

    internal fun addGeoFence(
        geoFenceClient: GeoFenceClient?,
        lat: Double,
        lng: Double,
        customId: String,
        radius: Float,
    ) {
        // A null client makes this a no-op.
        val point = DPoint(lat, lng)
        geoFenceClient?.addGeoFence(point, radius, customId)
    }

    /**
     * 检查是否在失败冷却窗口内
     * @return true 表示在冷却窗口内
     */
    private fun isInFailedCooldown(): Boolean {
        val lastFailedTime = DrivingPreferences.failedTime
        if (lastFailedTime <= 0) return false
        // Example: a failure at 10:00 checked at 10:20 gives 1,200,000 ms, which is inside the
        // 1,800,000 ms window, so the result is true. Checked at 10:31, the result is false. A
        // clock set back before the failure gives a negative elapsed time, which also returns
        // false.
        val elapsed = System.currentTimeMillis() - lastFailedTime
        return elapsed in 0 until failedCooldownMs
    }

    /**
     * 上传本地行程
     */
    fun uploadJourney(
        fileName: String, uploadBean: UploadBean?, isForce: Boolean = false,
        retryCount: Int = 0,
        successCallback: () -> Unit,
        onFailed: ((Int) -> Unit)? = null,
    ) {
        LogUtils.debug("did_driving", "Starting uploadJourney: fileName=$fileName, retryCount=$retryCount")
        jobs[JOB_UPLOAD_JOURNEY]?.cancel()
        // Only the file-writing step runs in this job. The server upload is launched as its own
        // job under JOB_UPLOAD_JOURNEY_SERVER, so cancelling this key after that point does not
        // stop the upload.
        jobs[JOB_UPLOAD_JOURNEY] = viewModelScope.launch(context = exceptionHandler) {
            // 在锁内读取行程数据，避免与 updateTrip 同时写入
            val journeyFile = tripMutex.withLock {
                var written = false
                // The file counts only if the callback has set true by the time
                // writeJourneyOssFile returns. A missing context or a false flag gives null.
                MainManager.writeJourneyOssFile(isForce, fileName) { written = it }
                Cactus.instance.context?.let { File(it.filesDir, "$fileName.txt") }?.takeIf { written }
            }
            if (journeyFile == null) {
                // A failed write is reported with the current retry count and is not retried here.
                onFailed?.invoke(retryCount)
                return@launch
            }
            uploadJourneyToServer(uploadBean, journeyFile, retryCount, successCallback, onFailed)
        }
    }

    private fun uploadJourneyToServer(
        uploadBean: UploadBean?,
        journeyFile: File?,
        retryCount: Int = 0,
        successCallback: () -> Unit,
        onFailed: ((Int) -> Unit)?,
    ) {
        LogUtils.debug("did_driving", "Starting uploadJourneyToServer: retryCount=$retryCount")
        // The flags are rewritten as 1 or 0 on every attempt, delayed retries included, so they
        // follow how the trip started and ended.
        if (MainManager.isAutoStart) {
            uploadBean?.startType = 1
        } else {
            uploadBean?.startType = 0
        }
        if (!DrivingPreferences.isClickServerEnd) {
            uploadBean?.overType = 1
        } else {
            uploadBean?.overType = 0
        }
        var startTime = uploadBean?.startTime ?: ""
        var endTime = uploadBean?.endTime ?: ""
        // 起止时间缺失时，使用最近一次计算里程时得到的时间
        if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(lastStartTime)) {
            startTime = lastStartTime
            uploadBean?.startTime = startTime
        }
        if (TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(lastEndTime)) {
            endTime = lastEndTime
            uploadBean?.endTime = endTime
        }
        // If the end comes before the start, the end is set to the start. Example: a start of
        // 10:30 and an end of 10:05 upload with an end of 10:30.
        if (DateUtils2.parseDateTimeMillis(endTime) < DateUtils2.parseDateTimeMillis(startTime)) {
            uploadBean?.endTime = startTime
        }
        jobs[JOB_UPLOAD_JOURNEY_SERVER]?.cancel()
        jobs[JOB_UPLOAD_JOURNEY_SERVER] = rxLaunch<ZMResponse<Int>>(viewModelScope) {
            // The file is uploaded first, and its returned address is stored in wayUrl before the
            // bean is serialized, so the insert carries it. A failure in either call goes to
            // onError.
            block = {
                val body = journeyFile?.let {
                    MultipartBody.Part.createFormData(
                        "file",
                        it.name,
                        RequestBody.create("application/octet-stream".toMediaTypeOrNull(), it)
                    )
                }
                uploadBean?.wayUrl = drivingApi.uploadFile(body, journeyFile?.name).data
                drivingApi.insertJourney(Gson().toJson(uploadBean).toRequestBody("application/json".toMediaTypeOrNull()))
            }
            // Success records the time in lastUploadTime before invoking the callback.
            onSuccess = {
                lastUploadTime = System.currentTimeMillis()
                successCallback.invoke()
            }
            // Up to five further attempts are made, each an hour after a failure. The delayed job
            // runs this whole method again, so the bean flags and times are rebuilt and the file
            // is uploaded again. When the fifth retry fails, onFailed receives 5.
            onError = {
                if (retryCount < maxRetries) {
                    // 延时重试
                    jobs[JOB_UPLOAD_JOURNEY_SERVER_DELAY] = viewModelScope.launch(exceptionHandler) {
                        delay(uploadCooldownMs)
                        uploadJourneyToServer(uploadBean, journeyFile, retryCount + 1, successCallback, onFailed)
                    }
                } else {
                    onFailed?.invoke(retryCount)
                }
            }
        }
    }

}
