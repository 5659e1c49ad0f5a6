package com.gyf.cactus.core.manager

import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.driving.DrivingDetector
import app.driving.DrivingSensors
import app.driving.RiskRecorder
import app.driving.SoundPlayer
import app.driving.TripStarter
import app.driving.prefs.DrivingPreferences
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.net.CactusViewModel
import com.gyf.cactus.core.net.RetrofitHolder
import com.velviren.main.phone.ComingCallListenManager
import com.velviren.stepcounter.db.DBDangerousHelper
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils
import app.network.api.DrivingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import phonestate.CallStateListener
import kotlin.math.sqrt

/**
 * Runs the trip recording in the background: takes the locations and the sensors, starts a trip
 * through [TripStarter] (driving speed, or by hand), records each point through [RiskRecorder],
 * checks the end rules of [DrivingDetector] once a second, and at the end keeps the trip offline
 * ([DBJourneyHelper]) and uploads it. [MainManager] holds the running instance and the trip state.
 */
class DrivingManager(private val context: Context) : AMapLocationListener, CallStateListener {

    val drivingSensors = DrivingSensors()
    val fenceClient by lazy { GeoFenceClient(context) }
    val geoFences: List<GeoFence> get() = fenceClient.allGeoFence
    var soundPlayer: SoundPlayer? = null
    private val locationClient = AMapLocationClient(context)
    private val handler = Handler(Looper.getMainLooper())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /** The offline record's writes run one after another, in the order they were asked for. */
    private val writes = Mutex()

    private fun inOrder(block: suspend () -> Unit) {
        scope.launch { writes.withLock { block() } }
    }
    private val drivingApi: DrivingApi by lazy {
        RetrofitHolder.buildRetrofit("/love-driving/").create(DrivingApi::class.java)
    }

    /** The last locations before a trip, which [TripStarter] tests for driving speed. */
    private val recentGns = ArrayList<GnsBean>()
    private var accelerometerSteps = 0
    private var sensorSteps = 0
    private var lastSensorSteps = 0
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            onSecond()
            if (running) handler.postDelayed(this, 1000L)
        }
    }

    fun start() {
        if (running) return
        running = true
        MainManager.drivingManager = this
        MainManager.isServiceRunning = true
        val option = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            interval = MainManager.locationInterval
        }
        MainManager.locationOption = option
        locationClient.setLocationOption(option)
        locationClient.setLocationListener(this)
        locationClient.startLocation()
        MainManager.isLocationStarted = true
        handler.postDelayed(tick, 1000L)
        // the company's driving settings, then the status uploads while the recorder runs
        Cactus.getInstance().viewModel?.run {
            getCompanySpeed()
            getTiredTime()
            queryAlgorithmConfig()
            getCoreMotion()
            startTimer {}
        }
        ComingCallListenManager.getInstance(context).connect(object : ComingCallListenManager.ManagerListener {
            override fun onConnectionChanged(connected: Boolean) {
                val calls = ComingCallListenManager.getInstance(context)
                calls.setListener(this@DrivingManager)
                calls.startPhoneStateListening()
            }

            override fun onDisconnected() {}
        })
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
        Cactus.getInstance().viewModel?.jobs?.remove(CactusViewModel.JOB_TIMER)?.cancel()
        locationClient.stopLocation()
        drivingSensors.stopSensor()
        ComingCallListenManager.getInstance(context).stopPhoneListening()
        MainManager.isLocationStarted = false
        MainManager.isSensorStarted = false
        MainManager.isServiceRunning = false
        if (MainManager.drivingManager === this) MainManager.drivingManager = null
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (location == null || location.errorCode != AMapLocation.LOCATION_SUCCESS) return
        val speedKmh = location.speed * 3.6f
        with(MainManager) {
            lastLocation = location
            lastLocationTime = System.currentTimeMillis()
            currentSpeed = speedKmh
            currentLatitude = location.latitude
            currentLongitude = location.longitude
            province = location.province ?: province
            city = location.city ?: city
            district = location.district ?: district
            speedList.add(speedKmh)
            addRecentSpeed(speedKmh)
            // The time the car came to a stop, for the walk-away end rules.
            if (speedKmh < 1f) {
                if (lastStaticTime == 0L) lastStaticTime = System.currentTimeMillis()
            } else {
                lastStaticTime = 0L
            }
        }
        val gns = GnsBean(location).apply {
            speed = location.speed
            time = location.time
            heading = location.bearing
            accelerometerXs.addAll(MainManager.linearAccXList)
            accelerometerYs.addAll(MainManager.linearAccYList)
            accelerometerZs.addAll(MainManager.linearAccZList)
        }
        val config = MainManager.getAlgorithmConfig()
        if (!MainManager.isTripStarted) {
            recentGns.add(gns)
            while (recentGns.size > START_WINDOW) recentGns.removeAt(0)
            TripStarter.startTripIfNeeded(ArrayList(recentGns), config, location, drivingSensors, false,
                { type -> onTripStarted(type, location) }, { MainManager.isSensorStarted = true })
        } else {
            MainManager.gnsList.add(gns)
            RiskRecorder.appendLocation(MainManager.gnsList, location, config)
            MainManager.uploadJourney()
        }
    }

    /**
     * The call state: a call taken while driving faster than the distraction speed is a phone-use
     * risk event (behavior 4), kept with the trip's other events.
     */
    override fun onStateChanged(state: Int, message: String?) {
        DrivingPreferences.isCalling = state != 0
        MainManager.isPhoneUsing = state == 1
        val minSpeed = MainManager.getAlgorithmConfig()?.distractionMinSpeed ?: 30.0
        if (state != 1 || !MainManager.isTripStarted || MainManager.currentSpeed < minSpeed) return
        MainManager.lastCallTime = System.currentTimeMillis()
        val event = DangerousAddress(
            journeyId = DrivingPreferences.journeyId,
            dangerousBehavior = PHONE_USE,
            happenTime = DateUtils2.getNowDateTime(),
            latitude = MainManager.currentLatitude,
            longitude = MainManager.currentLongitude,
            speed = MainManager.currentSpeed,
        )
        MainManager.dangerousAddresses.add(event)
        soundPlayer?.enqueueResources(PHONE_USE.toString())
        inOrder { DBDangerousHelper.updateDangerous(event) }
    }

    /** Starts a trip by hand, whatever the speed. */
    fun startDriving() {
        if (MainManager.isTripStarted) return
        val location = MainManager.lastLocation
        TripStarter.startTripIfNeeded(ArrayList(recentGns), MainManager.getAlgorithmConfig(), location, drivingSensors, true,
            { type -> onTripStarted(type, location) }, { MainManager.isSensorStarted = true })
    }

    private fun onTripStarted(type: String, location: AMapLocation?) {
        LogUtils.info("did_driving", "trip started: $type")
        MainManager.isAutoStart = type == "auto"
        MainManager.gnsList.addAll(recentGns)
        recentGns.clear()
        accelerometerSteps = 0
        sensorSteps = 0
        lastSensorSteps = 0
        soundPlayer?.enqueueResources("0")
        if (location != null) {
            inOrder { DBJourneyHelper.saveJourney(location) }
        }
    }

    /** Once a second: samples the steps and the motion, and checks the end rules. */
    fun onSecond() {
        if (!MainManager.isTripStarted) return
        with(MainManager) {
            stepList.add(accelerometerSteps)
            sensorStepList.add(sensorSteps)
            val acceleration = sqrt(linearAccelerationX * linearAccelerationX +
                    linearAccelerationY * linearAccelerationY + linearAccelerationZ * linearAccelerationZ)
            motionStates.add(if (acceleration < STILL_ACCELERATION) 0 else 1)
            activityStates.add(sensorSteps - lastSensorSteps)
            lastSensorSteps = sensorSteps
            for (list in listOf(stepList, sensorStepList, motionStates, activityStates)) {
                while (list.size > MAX_SAMPLES) list.removeAt(0)
            }
            while (speedList.size > MAX_SAMPLES) speedList.removeAt(0)
        }
        DrivingDetector.detectDrivingState(soundPlayer) { reason, _ -> stopJourney(reason) }
    }

    /** A step found in the accelerometer: the count so far and its length. */
    fun onStepSample(step: Int, length: Float) {
        accelerometerSteps = step
    }

    /** The step sensor's count and the accelerometer's count. */
    fun onStepCount(step: Int, stepSum: Int) {
        sensorSteps = step
        accelerometerSteps = stepSum
    }

    /** Ends the trip (the reason is the end rule, "10" by hand): records the last point, keeps the trip offline and uploads it. */
    fun stopJourney(reason: String = "10") {
        if (!DrivingPreferences.isDriving) return
        LogUtils.info("did_driving", "trip ended: $reason")
        with(MainManager) {
            isTripStarted = false
            isDriving = false
            journeyStopTime = System.currentTimeMillis()
        }
        DrivingPreferences.isDriving = false
        RiskRecorder.appendLocation(MainManager.gnsList, MainManager.lastLocation, MainManager.getAlgorithmConfig(),
            finalUpload = true, reason = reason)
        MainManager.uploadJourney(true)
        drivingSensors.stopSensor()
        MainManager.isSensorStarted = false
        soundPlayer?.playEndSound()
        val userId = DrivingPreferences.userId
        inOrder { DBJourneyHelper.syncData(userId, true) }
    }

    /** Keeps a batch of recorded lines with the trip's offline record. */
    fun updateTrip(records: List<String>, location: AMapLocation) {
        if (records.isEmpty()) return
        inOrder { DBJourneyHelper.updateTrip(records, location) }
    }

    /**
     * Uploads a kept trip: its lines as the file [fileName].txt, then the trip itself with the
     * file's address. Calls [successCallback] once the server has it, else [onFailed] with the code.
     */
    fun uploadJourney(
        fileName: String, uploadBean: UploadBean?, isForce: Boolean = false,
        retryCount: Int = 0,
        successCallback: () -> Unit,
        onFailed: ((Int) -> Unit)? = null,
    ) {
        scope.launch {
            val code = try {
                val journey = DBJourneyHelper.getJourneys(DrivingPreferences.userId).firstOrNull { it.fileName == fileName }
                val content = journey?.trip?.joinToString("\n").orEmpty()
                val part = MultipartBody.Part.createFormData("file", "$fileName.txt",
                    content.toRequestBody("text/plain".toMediaType()))
                val file = drivingApi.uploadFile(part, "$fileName.txt")
                if (file.code != 200) {
                    file.code
                } else {
                    uploadBean?.wayUrl = file.data
                    val body = Gson().toJson(uploadBean).toRequestBody("application/json".toMediaType())
                    drivingApi.insertJourney(body).code
                }
            } catch (e: Exception) {
                LogUtils.error("did_driving", "upload journey: $e")
                -2
            }
            if (code == 200) successCallback() else onFailed?.invoke(code)
        }
    }

    /**
     * The server's motion settings changed: with [useCoreMotion] they are kept (MainManager reads
     * them), else the kept ones are dropped and the defaults apply again.
     */
    fun changeStartAlgorithm(useCoreMotion: Boolean, coreMotion: CoreMotion?) {
        DrivingPreferences.coreMotion = if (useCoreMotion && coreMotion != null) Gson().toJson(coreMotion) else ""
    }

    /**
     * The user's info came (before its car type is kept): when the car type changed, the recorder
     * loads the algorithm settings again, which carry the rules of that type.
     */
    fun updateCarType(user: UserInfoData) {
        if (user.carTypeCode != DrivingPreferences.cardTypeCode) Cactus.getInstance().viewModel?.queryAlgorithmConfig()
    }

    /** The user picked a mode: 1 records trips, 2 stops recording (a running trip ends). */
    fun onModeChange(mode: Int) {
        DrivingPreferences.drivingMode = mode
        if (mode == 2 && MainManager.isTripStarted) stopJourney()
    }

    /** Back in the foreground: the disaster-weather warnings of the current district are asked for again. */
    fun requestWifiAndWeather() = reportAdCode()

    /** The district the home screen located goes to the server, which answers with its disaster-weather warnings. */
    fun reportAdCode() {
        val district = DrivingPreferences.currentDistrict ?: return
        Cactus.getInstance().viewModel?.requestDisasterWeather(
            mapOf("cityCode" to district.adcode.orEmpty(), "district" to district.district.orEmpty())
        )
    }

    private companion object {
        /** The risk behavior of a phone call while driving (distraction). */
        const val PHONE_USE = 4
        /** TripStarter needs more than 8 locations and tests the first 8. */
        const val START_WINDOW = 9
        const val MAX_SAMPLES = 3600
        /** Linear acceleration (m/s²) below which the phone counts as still. */
        const val STILL_ACCELERATION = 0.15f
    }
}
