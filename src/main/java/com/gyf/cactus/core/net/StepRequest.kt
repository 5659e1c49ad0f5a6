/*
 * Wraps the app's calls to a driving backend and two java.util.Timer schedules that drive part of
 * them. startHeartbeat schedules a task that, once a token is stored, sends a heartbeat with the
 * city, fetches user config and working hours, and reports permission and app status.
 * startCoordinateTimer runs a caller-supplied callback every second. Most requests go through
 * rxLaunch on MainManager.scope with bodies from buildJsonBody, and journey uploads load a file
 * through MainManager and retry up to retryLimit times. The timer fields are shared state: each
 * start method does nothing while its timer exists, and the cancel methods or stopTimers null them
 * so they can be started again.
 */
package com.gyf.cactus.core.net

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import cn.hutool.core.date.DateTime
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.StartBean
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.tencent.bugly.crashreport.CrashReport
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.bean.CacheJourney
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.Logger
import fa.PreferenceStore
import ja.DrivingApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import la.UserApi
import na.PermissionVersion
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import qa.PermissionChecker
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class StepRequest {
    private var heartTask: TimerTask? = null
    private var heartTimer: Timer? = null
    private var coordinateTask: TimerTask? = null
    private var coordinateTimer: Timer? = null
    /**
     * Set to true just before startRecordCoordinate's travelInfo request and back to false once
     * that request returns.
     */
    private var running: Boolean = false

    /**
     * Both APIs are created when StepRequest is constructed, each from a Retrofit instance built
     * with its own path prefix.
     */
    val drivingApi: DrivingApi = RetrofitHolder.buildRetrofit("/love-driving/").create(DrivingApi::class.java)
    val userApi: UserApi = RetrofitHolder.buildRetrofit("/love-user/").create(UserApi::class.java)

    /**
     * Epoch milliseconds written after travelInfo returns without throwing; it stays 0 until then.
     */
    private var lastUploadTime = 0L

    /**
     * Journey retries start at retryCount 0 and stop once the count reaches 3, so one journey gets
     * at most four attempts in total.
     */
    private val retryLimit = 3
    private val retryDelay = 1000L

    /**
     * Builds a JSON request body
     */
    private fun <K, V> buildJsonBody(params: Map<K, V>): RequestBody {
        // Gson turns the map into one JSON object, for example mapOf("city" to "X") becomes
        // {"city":"X"}.
        val json = Gson().toJson(params)
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
    }

    /**
     * 启动心跳
     * @param resultCallback 成功的回调
     * @param errorCallback 错误的回调
     */
    fun startHeartbeat(
        resultCallback: (UserInfoData) -> Unit,
        errorCallback: () -> Unit
    ) {
        try {
            // While a timer exists, repeated calls do nothing, and their callbacks are ignored
            // until cancelHeartTimer clears the field.
            if (heartTimer == null) {
                heartTask = object : TimerTask() {
                    override fun run() {
                        // The heartbeat time is saved on every run, even when the token check
                        // below skips all network work.
                        MainManager.saveHeartbeatTime(DateTime.now().time)
                        // TextUtils.isEmpty is true for both null and "", so nothing is sent until
                        // a token is stored.
                        if (!TextUtils.isEmpty(PreferenceStore.token)) {
                            drivingRequestHeart()
                            // The resultCallback captured here is the one from the first start,
                            // and it receives every later config response.
                            requestConfig(resultCallback)
                            getWorkingHours()
                            uploadPermissionSetting()
                            uploadAppStatus()
                        }
                    }
                }
                heartTimer = Timer().apply {
                    // The first run comes after 300000 ms (5 minutes), then once every 3600000 ms
                    // (one hour), each delay measured from the end of the previous run.
                    schedule(heartTask, 1000L * 60 * 5, 1000L * 60 * 60)
                }
            }
        } catch (e: Exception) {
            // Failures while starting the timer are ignored
        }
    }

    /**
     * Upload location coordinate to server
     */
    fun requestUploadCoordinate(bdLocation: AMapLocation) {
        // The converted pair is used only when it has at least two entries: [0] as latitude and
        // [1] as longitude. Accuracy is taken unchanged from the AMap location.
        val wgs84 = CoordinateConverter.convert(bdLocation.latitude, bdLocation.longitude)
        if (wgs84.size >= 2) {
            // No success or error handler is given, so the response is dropped.
            rxLaunch<ZMResponse<Any>>(MainManager.scope, {
                onBlock {
                    drivingApi.uploadCoordinate(
                        buildJsonBody(
                            mapOf(
                                "latitude" to wgs84[0],
                                "longitude" to wgs84[1],
                                "accuracy" to bdLocation.accuracy
                            )
                        )
                    )
                }
            })
        }
    }

    /**
     * 启动坐标定时器
     */
    fun startCoordinateTimer(callback: () -> Unit) {
        try {
            // Same guard as the heartbeat: the callback of a second call is ignored while a
            // coordinate timer exists.
            if (coordinateTimer == null) {
                coordinateTask = object : TimerTask() {
                    override fun run() {
                        callback()
                    }
                }
                coordinateTimer = Timer().apply {
                    // A delay of 0 and a period of 1000 ms run the callback at once and then every
                    // second on the Timer's own thread. An exception thrown by the callback ends
                    // that thread, and with it later ticks.
                    schedule(coordinateTask, 0L, 1000L)
                }
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * Upload application running status
     */
    fun uploadAppStatus() {
        // An appStatus of 1 is sent as "1", and any other value as "0".
        val type = if (PreferenceStore.appStatus == 1) "1" else "0"
        rxLaunch<ZMResponse<Any>>(MainManager.scope, {
            onBlock {
                drivingApi.appStatus(type)
            }
            onSuccess {
            }
            onError {
            }
        })
    }

    /**
     * Sends one file as a multipart upload and reports the outcome through exactly one of the two
     * callbacks.
     */
    fun uploadFile(
        file: File,
        successCallback: (String) -> Unit,
        failedCallback: (String) -> Unit
    ) {
        // The whole file is the part body, sent under the form field "file" with the file's own
        // name.
        val requestFile = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            file
        )
        val picPart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            requestFile
        )
        rxLaunch<ZMResponse<String>>(MainManager.scope, {
            onBlock {
                drivingApi.uploadFile(picPart)
            }
            onSuccess {
                // A reply with a non-zero code counts as failure even though the call itself
                // succeeded. Null data or message is passed on as "".
                if (it.code == 0) {
                    successCallback(it.data ?: "")
                } else {
                    failedCallback(it.message ?: "")
                }
            }
            onError {
                // Network or parsing failures end up here, and a null exception message becomes
                // "".
                failedCallback(it.message ?: "")
            }
        })
    }

    /**
     * Uploads a journey
     */
    fun uploadJourney(
        fileName: String,
        bean: UploadBean?,
        post: Boolean = false,
        retryCount: Int = 0,
        successCallback: () -> Unit,
        preUpload: ((Int) -> Unit)? = null
    ) {
        Logger.logTag("did_driving", "Starting uploadJourney: fileName=$fileName, retryCount=$retryCount")
        // A null file means loading failed. The same call is repeated at once with retryCount + 1,
        // with no delay. At count 3 it stops and still calls successCallback, so the caller goes
        // on as if the upload were done.
        MainManager.loadJourneyFile(post, fileName) { file ->
            if (file == null) {
                Logger.logTag("did_driving", "Journey query returned null, retrying: retryCount=$retryCount")
                if (retryCount >= retryLimit) {
                    successCallback()
                    Logger.logTag("did_driving", "Max retry limit reached, aborting")
                    return@loadJourneyFile
                }
                uploadJourney(fileName, bean, post, retryCount + 1, successCallback, preUpload)
                return@loadJourneyFile
            }
            // The retry count spent on loading carries over: a file found at retryCount 2 leaves
            // the upload only one retry before the limit of 3 is hit.
            uploadJourneyToServer(bean, file, retryCount, successCallback, preUpload)
        }
    }

    private fun uploadJourneyToServer(
        bean: UploadBean?,
        file: File,
        retryCount: Int = 0,
        successCallback: () -> Unit,
        preUpload: ((Int) -> Unit)?
    ) {
        Logger.logTag("did_driving", "Starting uploadJourneyToServer: retryCount=$retryCount")
        // startType and overType are set to 1 or 0 from the stored auto start and auto over flags.
        // With a null bean the safe calls skip them, and Gson serializes the bean as "null".
        if (PreferenceStore.isAutoStart()) {
            bean?.startType = 1
        } else {
            bean?.startType = 0
        }
        if (PreferenceStore.isAutoOver()) {
            bean?.overType = 1
        } else {
            bean?.overType = 0
        }
        rxLaunch<ZMResponse<Any>>(MainManager.scope, {
            onBlock {
                // The journey file goes as a text/plain part named "file". The bean is serialized
                // to a JSON string and then wrapped as the value of "meta", so the metadata is
                // JSON encoded inside JSON.
                val requestBody = RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), file)
                val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
                drivingApi.uploadJourney(
                    filePart,
                    buildJsonBody(mapOf("meta" to MainManager.gson.toJson(bean)))
                )
            }
            // Any response that arrives counts as success, and its code is not checked here.
            onSuccess {
                successCallback()
            }
            onError { error ->
                Logger.logTag("did_driving", "uploadJourney error: ${error.message}")
                // Same limit as when loading. Once it is reached, successCallback is still called
                // so the caller is not left waiting.
                if (retryCount >= retryLimit) {
                    successCallback()
                    Logger.logTag("did_driving", "Max retry limit reached, aborting")
                    return@onError
                }
                // The retry happens immediately, with the same bean and file and the count raised
                // by one.
                uploadJourneyToServer(bean, file, retryCount + 1, successCallback, preUpload)
            }
        })
    }

    /**
     * 权限参数上报
     */
    fun uploadPermissionSetting() {
        // Without a token nothing is collected or sent.
        if (TextUtils.isEmpty(PreferenceStore.token)) return
        // If the context is null, this stays "" and the request below is still sent with "meta"
        // set to that value.
        var jsonPermission = ""

        val context = Cactus.instance.context
        val amapLocation = MainManager.lastLocation
        // A null lastLocation gives a null errorCode, which is reported as locType 0.
        val errorCode = amapLocation?.errorCode
        val option = MainManager.locationOption

        val currentPermission = PermissionBean()
        if (context != null) {
            // 1. 位置权限
            currentPermission.location = hasLocationPermission(context)
            // 2. 后台定位权限
            currentPermission.backgroundLocation = hasBackgroundLocationPermission(context)
            // Where activity recognition is not required, it is reported as granted. Where HMS is
            // needed, both the platform permission and the Huawei permission must be granted.
            if (!PermissionVersion.activityRecognitionNotRequired()) {
                // 3. 运动权限
                if (PermissionVersion.needsHmsActivityPermission()) {
                    currentPermission.activityRecognition =
                        hasActivityRecognitionPermission(context) && hasHuaweiActivityPermission(
                            context
                        )
                } else {
                    currentPermission.activityRecognition = hasActivityRecognitionPermission(context)
                }
            } else {
                // 3. 运动权限
                currentPermission.activityRecognition = true
            }
            // 4. 手机状态权限
            currentPermission.phoneState = hasPhoneStatePermission(context)
            // 5. 电池白名单权限
            currentPermission.optimizations = isIgnoringBatteryOptimizations(context)
            // 6. 存储权限
            currentPermission.storage = hasStoragePermission(context)
            // 7. 通知权限
            currentPermission.notification = hasNotificationPermission(context)
            // 8. 飞行模式
            currentPermission.airPlane = MainManager.isAirPlaneMode()
            currentPermission.bike = MainManager.isBike()
            // 9. 设备品牌
            currentPermission.brand = Build.BRAND.lowercase(Locale.getDefault())
            // 10. 定位间隔
            currentPermission.scanTime = option?.interval ?: 0L
            // 11. WiFi是否开启
            currentPermission.wifi = MainManager.isWifiEnabled()
            // 12. 设备定位服务
            currentPermission.locationEnabled = isLocationEnabled(context)
            // 13. 定位错误码
            currentPermission.locType = errorCode ?: 0
            jsonPermission = MainManager.gson.toJson(currentPermission)
        }
        // This request runs on GlobalScope instead of MainManager.scope, so it is not tied to that
        // scope's lifetime.
        rxLaunch<ZMResponse<Any>>(GlobalScope, {
            onBlock {
                drivingApi.permissionSetting(buildJsonBody(mapOf("meta" to jsonPermission)))
            }
            onError {
                // Fail silently
            }
        })
    }

    /**
     * Calculate distance from a coordinate string
     */
    private fun calculateDistance(coordinates: String): Double {
        return try {
            val latLngList = ArrayList<LatLng>()
            // Points are separated by "," and fields by "|". Field 0 is latitude, field 1 is
            // longitude and field 10 is accuracy.
            coordinates.split(",").forEach { coord ->
                val parts = coord.split("|")
                // Points with fewer than 11 fields are skipped without error.
                if (parts.size < 11) return@forEach
                val latitude = parts[0]
                val longitude = parts[1]
                val accuracy = parts[10].toInt()
                val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                // A point is kept only when its accuracy field is above 5 and both its latitude
                // and longitude are non-zero.
                if (accuracy > 5 && latitude.toDouble() != 0.0 && longitude.toDouble() != 0.0) {
                    latLngList.add(latLng)
                }
            }
            var totalDistance = 0.0
            // Sums the straight-line distances between each pair of neighbouring kept points. For
            // kept points A, B and C the total is d(A,B)+d(B,C). Zero or one kept point gives 0.
            for (i in 0 until latLngList.size - 1) {
                val distance = AMapUtils.calculateLineDistance(latLngList[i], latLngList[i + 1])
                Logger.log("distance_step:$distance")
                totalDistance += distance
            }
            totalDistance
        } catch (e: Exception) {
            0.0
        }
    }

    /**
     * 取消坐标定时器
     */
    fun cancelCoordinateTimer() {
        try {
            // cancel stops future runs, purge drops the cancelled tasks from the queue, and
            // setting the field to null lets startCoordinateTimer create a new timer.
            if (coordinateTimer != null) {
                coordinateTimer?.cancel()
                coordinateTimer?.purge()
                coordinateTimer = null
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(Exception("timer:$e"))
        }
    }

    /**
     * 发送心跳包
     */
    fun drivingRequestHeart() {
        // The city is read once, before the request is launched, and the same value is used in
        // both log lines.
        val city = MainManager.city
        rxLaunch<Any>(MainManager.scope, {
            onBlock {
                drivingApi.heart(buildJsonBody(mapOf("city" to city)))
            }
            onSuccess {
                Logger.logTag("did_driving", "heart success: $city")
            }
            onError {
                Logger.logTag("did_driving", "heart error: $city ${it.message}")
            }
        })
    }

    /**
     * Requests working hours
     */
    fun getWorkingHours() {
        rxLaunch<ZMResponse<List<WorkHour>>>(MainManager.scope, {
            onBlock {
                drivingApi.getWorkingHours()
            }
            onSuccess {
                // it.data is passed on as it is, including when it is null.
                MainManager.saveWorkHours(it.data)
            }
            onError {
            }
        })
    }

    /**
     * 取消心跳定时器
     */
    fun cancelHeartTimer() {
        try {
            if (heartTimer != null) {
                heartTimer?.cancel()
                heartTimer?.purge()
                heartTimer = null
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(Exception("heart:$e"))
        }
    }

    /**
     * Check location permissions
     *
     * @param context [Context]
     * @return Boolean
     */
    private fun hasLocationPermission(context: Context): Boolean {
        // Both fine and coarse location must be granted for this to be true.
        return PermissionChecker.isGranted(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) && PermissionChecker.isGranted(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Judge whether the position service is turned on
     *
     * @param ctx [Context]
     * @return Boolean
     */
    private fun isLocationEnabled(ctx: Context?): Boolean {
        return try {
            // A null ctx makes the cast to LocationManager throw, and the catch turns that into
            // false. Otherwise the service counts as on if either the GPS or the network provider
            // is enabled.
            val locationManager = ctx?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Background positioning permissions
     *
     * @param context [Context]
     * @return Boolean
     */
    private fun hasBackgroundLocationPermission(context: Context): Boolean {
        return PermissionChecker.isGranted(
            context,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    /**
     * Motion permissions
     *
     * @param context [Context]
     * @return Boolean
     */
    private fun hasActivityRecognitionPermission(context: Context): Boolean {
        return PermissionChecker.isGranted(context, android.Manifest.permission.ACTIVITY_RECOGNITION)
    }

    /**
     * Huawei activity recognition permission
     *
     * @param context [Context]
     * @return Boolean
     */
    private fun hasHuaweiActivityPermission(context: Context): Boolean {
        // This is a custom permission string, so it is checked directly with ContextCompat against
        // PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(
            context,
            "com.huawei.hms.permission.ACTIVITY_RECOGNITION"
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Battery optimization whitelist permission
     *
     * @param context [Context]
     * @return Boolean
     */
    private fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        return PermissionChecker.isGranted(context, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
    }

    /**
     * Cancels both timers. Each cancel does nothing when its timer is not running.
     */
    fun stopTimers() {
        cancelHeartTimer()
        cancelCoordinateTimer()
    }

    /**
     * Request configuration
     */
    fun requestConfig(resultCallback: (UserInfoData) -> Unit) {
        // Failures are dropped silently, so resultCallback is called only when the call succeeds.
        rxLaunch<UserInfoData>(MainManager.scope, {
            onBlock {
                userApi.getUserConfig()
            }
            onSuccess {
                resultCallback(it)
            }
            onError {
            }
        })
    }

    /**
     * The callback receives null on failure, so callers can tell a failed request from a result.
     */
    fun requestDisasterWeather(param: Map<String, Any>, resultCallback: ((StartBean?) -> Unit)? = null) {
        rxLaunch<StartBean>(MainManager.scope, {
            onBlock {
                drivingApi.disasterWeather(buildJsonBody(param))
            }
            onSuccess {
                resultCallback?.invoke(it)
            }
            onError {
                resultCallback?.invoke(null)
            }
        })
    }

    /**
     * Upload cached journeys
     */
    fun saveCacheJourney() {
        // Reads the stored journeys for the current userId. When there are none, it returns before
        // any request is made.
        MainManager.scope.launch {
            val journeys = DBJourneyHelper.queryJourneys(PreferenceStore.userId)
            if (journeys.isEmpty()) return@launch
            val historyList = ArrayList<CacheJourney>()
            journeys.forEach { journey ->
                historyList.add(
                    CacheJourney().also {
                        it.userId = PreferenceStore.userId
                        it.termType = 1
                        // Coordinates are joined as "latitude_longitude" strings for both the
                        // start and end points.
                        it.startingLocation = "${journey.startLatitude}_${journey.startLongitude}"
                        it.startingPoint = journey.startLocation
                        it.endPoint = journey.endLocation
                        it.endLocation = "${journey.endLatitude}_${journey.endLongitude}"
                        it.startTime = journey.startTime
                        it.endTime = journey.endTime
                        it.wayUrl = journey.wayUrl
                        it.detailDaoList = journey.detailDaoList
                    }
                )
            }
            // Each cached journey is sent as its own request. Results and failures are ignored,
            // and one failed upload does not stop the others.
            historyList.forEach {
                rxLaunch<ZMResponse<Any>>(MainManager.scope, {
                    onBlock {
                        drivingApi.uploadCacheJourney(it)
                    }
                })
            }
        }
    }

    /**
     * Start coordinate upload
     */
    fun startRecordCoordinate() {
        rxLaunch<ZMResponse<Any>>(MainManager.scope, {
            onBlock {
                running = true
                val response = drivingApi.travelInfo()
                // lastUploadTime is updated only when travelInfo returns without throwing.
                lastUploadTime = System.currentTimeMillis()
                running = false
                response
            }
            onSuccess {
            }
            onError {
            }
        })
    }

    /**
     * Fetches the given url
     */
    fun fetchUrl(url: String) {
        // A plain GET through OkHttpUtils. Both the response body and any error are ignored.
        OkHttpUtils
            .get()
            .url(url)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(response: String?, id: Int) {
                }
            })
    }

    /**
     * Uploads collected data
     */
    fun collectionData(type: String, content: String) {
        rxLaunch<ZMResponse<Any>>(MainManager.scope, {
            onBlock {
                // The body is {"type": type, "data": content}, and the response is ignored.
                drivingApi.collectError(buildJsonBody(mapOf("type" to type, "data" to content)))
            }
        })
    }

    /**
     * Notification status
     *
     * @param context [Context]
     * @return Boolean
     */
    private fun hasNotificationPermission(context: Context): Boolean {
        // Checks whether notifications are enabled for the app, not whether a runtime permission
        // is granted.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Whether the phone status permission is enabled
     *
     * @param context [Context]
     * @return Boolean
     */
    private fun hasPhoneStatePermission(context: Context): Boolean {
        return PermissionChecker.isGranted(context, android.Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * Whether to turn on storage permissions
     *
     * @param context [Context]
     * @return Boolean
     */
    private fun hasStoragePermission(context: Context?): Boolean {
        // Storage is reported through the MANAGE_EXTERNAL_STORAGE permission only.
        return PermissionChecker.isGranted(
            context,
            android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }
}
