/*
 * A debug screen for driving detection. It loads tuning values from DrivingPreferences into
 * checkboxes, radio buttons and edit fields, and writes each valid edit straight back to the
 * preference it came from, so DrivingPreferences is the state that the listeners and the labels
 * share. Live state from MainManager and Cactus is shown by refreshStatusViews, which runs once in
 * onCreate and then every two seconds from the coroutine ticker that initData starts. FilteredPose
 * callbacks feed three ChartService charts; initCharts must have run first, because until then the
 * chart fields are null and the safe calls skip plotting.
 */
package com.velviren.driving.debug

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.manager.MainManager
import com.zhy.http.okhttp.OkHttpUtils
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.formatDoubleFixed
import com.velviren.core.ext.showToast
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityDrivingDebugBinding
import com.velviren.driving.service.ChartService
import com.velviren.driving.ui.activity.common.FenceActivity
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.DateUtils2
import app.device.DeviceHelper
import app.driving.prefs.DrivingPreferences
import app.listener.ChatMotionListener
import app.tracking.FilteredPose
import app.tracking.PoseSample
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * As a ChatMotionListener it receives both PoseSample and FilteredPose callbacks, but only the
 * FilteredPose callback changes the screen.
 */
class DrivingDebugActivity :
    BaseActivity<ActivityDrivingDebugBinding>(
        ActivityDrivingDebugBinding::inflate
    ), ChatMotionListener {
    /**
     * Chart that receives the absolute pitch from each FilteredPose. It stays null until
     * initCharts runs.
     */
    private var wService: ChartService? = null
    /**
     * Chart that receives the absolute roll from each FilteredPose. It stays null until initCharts
     * runs.
     */
    private var wxyService: ChartService? = null
    /**
     * Despite its name, this chart is fed motionData.speed, not yaw.
     */
    private var aService: ChartService? = null

    /**
     * Copies five sensor thresholds into their edit fields as toString() text, so a Float such as
     * 2 shows as "2.0", and then starts the status ticker.
     */
    override fun initData() {
        viewBinding?.etW?.setText(DrivingPreferences.sensorW.toString())
        viewBinding?.etWxy?.setText(DrivingPreferences.sensorWxy.toString())
        viewBinding?.etAy?.setText(DrivingPreferences.sensorAnorm.toString())
        viewBinding?.etStill?.setText(DrivingPreferences.sensorStill.toString())
        viewBinding?.etStableTime?.setText(DrivingPreferences.sensorStableTime.toString())
        // Each call launches a new collecting coroutine, so every call to initData adds another
        // ticker on lifecycleScope.
        startTimer()
    }

    /**
     * Returns the fixed text "Debug" to BaseActivity, which owns the screen's title.
     */
    override fun getTitleTitle(): String {
        return "Debug"
    }

    /**
     * The Rx subscriptions below are never kept or disposed, and CheckResult is suppressed because
     * lint flags a Disposable whose return value is dropped.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding?.btnFence?.let {
            // throttleFirst passes only the first click in each one-second window. Taps at 0.0 s,
            // 0.4 s and 1.2 s open FenceActivity twice, at 0.0 s and 1.2 s.
            it.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
                startActivity<FenceActivity>()
            }
        }
        // Counts the stored journeys for the current userId once, when the listeners are set up.
        // The timer does not refresh this count, so it stays as it was until the screen is
        // rebuilt.
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding?.tvSync?.let {
                val userId = DrivingPreferences.userId
                val userJourneys = DBJourneyHelper.getJourneys(userId)
                it.text = "待同步的行程数：${userJourneys.size}"
            }
        }
        MainManager.getAlgorithmConfig()
        viewBinding?.btnCalcDistance?.let {
            it.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
                // A null binding or null text becomes "", and the blank check below then shows the
                // empty-URL toast.
                val text = viewBinding?.etUrl?.text?.toString() ?: ""
                // Only the space character is removed, so " a b " becomes "ab", while tabs and
                // newlines are kept.
                val replace = text.replace(" ", "")
                if (!TextUtils.isEmpty(replace)) {
                    val cactusModel = Cactus.instance.viewModel
                    // If Cactus.instance.viewModel is null, the URL is dropped without any message.
                    cactusModel?.requestJourneyWay(replace)
                } else {
                    showToast("url不能为空")
                }
            }
        }
        viewBinding?.btnEnterAir?.let {
            it.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
                // Sets the wall-clock time before raising the isInAir flag, so inAirTime already
                // holds this click's time once the flag is set.
                if (viewBinding?.btnEnterAir != null) {
                    MainManager.inAirTime = System.currentTimeMillis()
                    MainManager.isInAir = true
                }
            }
        }
    }

    /**
     * Sets the two checkboxes from their preferences. The listeners that write changes back are
     * attached later, in onCreate.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.cbIsNewAlgorithm?.isChecked = DrivingPreferences.isNewAlgorithm
        viewBinding?.cbIsLog?.isChecked = DrivingPreferences.isOpenLog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The algorithm config comes from MainManager.getAlgorithmConfig() and is shown once, when
        // the activity is created.
        val algorithmConfig = MainManager.getAlgorithmConfig()
        viewBinding?.tvConfig?.text = "算法配置：$algorithmConfig"
        // The extra "status" = "" goes through the String branch of the private startActivity
        // helper.
        viewBinding?.btnCalcScore?.setOnClickListener {
            startActivity<DebugCalcActivity>("status" to "")
        }
        viewBinding?.btnConfig?.setOnClickListener {
            startActivity<ConfigActivity>("status" to "")
        }
        // Each click sends a fresh GET request and hands the response to a new GuideJsonCallback
        // instance.
        viewBinding?.btnCalc?.setOnClickListener {
            val url =
                "http://files.example/journety/2023-08-05-13:24:02-1691217805084.txt"
            OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(GuideJsonCallback())
        }
        viewBinding?.btnTest01?.setOnClickListener {
        }
        viewBinding?.btnTest02?.setOnClickListener {
        }
        viewBinding?.btnLocation?.setOnClickListener {
        }
        // This label is never updated anywhere in the code, so it always shows the unknown state.
        viewBinding?.tvDrivingStatus?.text = "当前状态：未知"
        // Only modes 1 and 2 get a label. Any other value leaves tvDrivingMode with its layout
        // text.
        when (DrivingPreferences.drivingMode) {
            1 -> viewBinding?.tvDrivingMode?.text = "驾驶模式：上班模式"
            2 -> viewBinding?.tvDrivingMode?.text = "驾驶模式：下班模式"
        }
        // Fills the status labels right away instead of waiting for the ticker.
        refreshStatusViews()
        // Each button writes isDebug and env together, so the two never disagree. Local and dev
        // both count as debug. The listener is attached before the buttons are checked below, so
        // the programmatic check fires it and writes back the values just read.
        viewBinding?.rgCheck?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_local -> {
                    DrivingPreferences.isDebug = true
                    DrivingPreferences.env = "local"
                }

                R.id.rb_debug -> {
                    DrivingPreferences.isDebug = true
                    DrivingPreferences.env = "dev"
                }

                R.id.rb_release -> {
                    DrivingPreferences.isDebug = false
                    DrivingPreferences.env = "release"
                }
            }
        }
        // Attached before cbSensor.isChecked is set from the preference. A state change during
        // that set calls this listener, which writes back the value that was just read.
        viewBinding?.cbSensor?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPreferences.setCollSensor(isChecked)
        }

        viewBinding?.cbOpenPlatform?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPreferences.isOpenPlatform = isChecked
        }
        viewBinding?.cbOpenSensor?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPreferences.isSensorStart = isChecked
        }
        viewBinding?.cbSensorSwitch?.setOnCheckedChangeListener { _, _ ->
        }
        // An env other than these three checks no button and leaves Cactus's debug flag alone. The
        // release case also does not clear that flag.
        when (DrivingPreferences.env) {
            "release" -> {
                viewBinding?.rbRelease?.isChecked = true
            }

            "local" -> {
                viewBinding?.rbLocal?.isChecked = true
                Cactus.instance.config.defaultConfig.isDebug = true
            }

            "dev" -> {
                viewBinding?.rbDebug?.isChecked = true
                Cactus.instance.config.defaultConfig.isDebug = true
            }
        }

        viewBinding?.cbSensor?.isChecked = DrivingPreferences.isCollSensor()
        viewBinding?.cbOpenPlatform?.isChecked = DrivingPreferences.isOpenPlatform
        viewBinding?.cbOpenSensor?.isChecked = DrivingPreferences.isSensorStart
        // Every numeric watcher below follows one rule. Empty text is ignored, so deleting the
        // field keeps the old preference. Text that does not parse, such as "-", makes `?: return`
        // leave afterTextChanged before anything is stored or relabeled.
        viewBinding?.etSensor?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                if (value.isNotEmpty()) {
                    // The value is saved on every keystroke. Typing "0.25" stores 0.0, 0.0, 0.2
                    // and then 0.25 in turn.
                    DrivingPreferences.sensorValueHigh = value.toFloatOrNull() ?: return
                    viewBinding?.tvSensor?.text =
                        "当前sensor阈值：${DrivingPreferences.sensorValueHigh}"
                }
            }

        })
        viewBinding?.etStartMinSensor?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                if (value.isNotEmpty()) {
                    // Nothing checks this minimum against startSensorMaxValue, so the minimum can
                    // end up above the maximum.
                    DrivingPreferences.startSensorMinValue = value.toFloatOrNull() ?: return
                    viewBinding?.tvStartMinSensor?.text =
                        "当前行程启动最低sensor阈值：${DrivingPreferences.startSensorMinValue}"
                }
            }

        })
        viewBinding?.etStartMaxSensor?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                if (value.isNotEmpty()) {
                    DrivingPreferences.startSensorMaxValue = value.toFloatOrNull() ?: return
                    viewBinding?.tvStartMaxSensor?.text =
                        "当前行程启动最大sensor阈值：${DrivingPreferences.startSensorMaxValue}"
                }
            }

        })
        viewBinding?.etRangeTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                if (value.isNotEmpty()) {
                    // toIntOrNull rejects fractions, so "1.5" leaves rangeTime unchanged.
                    DrivingPreferences.rangeTime = value.toIntOrNull() ?: return
                    viewBinding?.tvRangeTime?.text =
                        "启动连续时间阈值：${DrivingPreferences.rangeTime}"
                }
            }

        })
        viewBinding?.etSensorTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                if (value.isNotEmpty()) {
                    DrivingPreferences.sensorTime = value.toIntOrNull() ?: return
                    viewBinding?.tvSensorTime?.text =
                        "当前传感器收集数据时间阈值：${DrivingPreferences.sensorTime}"
                }
            }

        })
        viewBinding?.etSensorEndTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                if (value.isNotEmpty()) {
                    // Integer parse: "30" stores 30, while "30.0" stores nothing and the label
                    // keeps its old text.
                    DrivingPreferences.enddrivingSensorTime = value.toIntOrNull() ?: return
                    viewBinding?.tvSensorEndTime?.text =
                        "当前传感器结束行程时间阈值：${DrivingPreferences.enddrivingSensorTime}"
                }
            }

        })
        viewBinding?.etSensorEndValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                if (value.isNotEmpty()) {
                    // Float parse, so both "3" and "3.0" store 3.0.
                    DrivingPreferences.enddrivingSensorValue = value.toFloatOrNull() ?: return
                    viewBinding?.tvSensorEndValue?.text =
                        "当前传感器结束行程阈值：${DrivingPreferences.enddrivingSensorValue}"
                }
            }

        })
        viewBinding?.etAngleValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Both fields are filled before their watchers are attached on the next lines, so the
        // initial setText does not run them.
        viewBinding?.etNewAngleValue?.setText(DrivingPreferences.angleValue.toString())
        viewBinding?.etFilterAngleValue?.setText(DrivingPreferences.filterAngleValue.toString())
        viewBinding?.etNewAngleValue?.addTextChangedListener(AngleValueWatcher())
        viewBinding?.etFilterAngleValue?.addTextChangedListener(FilterAngleValueWatcher())
        // The direction field is filled from the preference by refreshStatusViews, not here.
        viewBinding?.etNewDirectionValue?.addTextChangedListener(FilterAngleDirectionWatcher())
        // The five sensor fields filled in initData get their watchers here. The watcher classes
        // are defined elsewhere.
        viewBinding?.etW?.addTextChangedListener(SensorWWatcher())
        viewBinding?.etWxy?.addTextChangedListener(SensorWxyWatcher())
        viewBinding?.etAy?.addTextChangedListener(SensorAnormWatcher())
        viewBinding?.etStill?.addTextChangedListener(SensorStillWatcher())
        viewBinding?.etStableTime?.addTextChangedListener(SensorStableTimeWatcher())
        // initView sets this checkbox's initial state, and only later edits reach the preference
        // through this listener.
        viewBinding?.cbIsNewAlgorithm?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPreferences.isNewAlgorithm = isChecked
        }
        viewBinding?.cbIsLog?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPreferences.isOpenLog = isChecked
        }
        // This watcher is attached on every device, but refreshStatusViews shows the field only on
        // Huawei devices.
        viewBinding?.etHmsValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                if (value.isNotEmpty()) {
                    DrivingPreferences.hmsConfidence = value.toFloatOrNull() ?: return
                    viewBinding?.tvHmsValue?.text =
                        "当前华为可信度：${DrivingPreferences.hmsConfidence}"
                }
            }

        })
        // DrivingPreferences.dangerousOpen counts as on only when it equals 1. Any other value shows
        // false.
        viewBinding?.tvSwitch?.text = "风险行为开关：${DrivingPreferences.dangerousOpen == 1}"
        // The mute state is read here and again in onResume, and nowhere else on this screen.
        viewBinding?.tvSilence?.text = "是否是静音状态：${MainManager.isSilent()}"
        viewBinding?.tvSensor?.text =
            "当前sensor值：${DrivingPreferences.sensorValueHigh}"
        viewBinding?.tvStartMinSensor?.text =
            "当前行程启动最低sensor阈值：${DrivingPreferences.startSensorMinValue}"
        viewBinding?.tvStartMaxSensor?.text =
            "当前行程启动最大sensor阈值：${DrivingPreferences.startSensorMaxValue}"
        // The starting labels can use different wording from the watcher labels for the same
        // value. After the first valid edit, a label switches to the watcher's wording.
        viewBinding?.tvRangeTime?.text =
            "当前时间值：${DrivingPreferences.rangeTime}"
        viewBinding?.tvSensorTime?.text =
            "当前传感器收集数据时间阈值：${DrivingPreferences.sensorTime}"
        viewBinding?.tvSensorEndTime?.text =
            "当前传感器结束行程时间阈值：${DrivingPreferences.enddrivingSensorTime}"
        viewBinding?.tvSensorEndValue?.text =
            "当前传感器结束行程阈值：${DrivingPreferences.enddrivingSensorValue}"
        // The charts are built last, after their container views have been inflated with the
        // binding.
        initCharts()
    }

    override fun onChatStatus(calcData: PoseSample) {

    }

    /**
     * Pitch and roll are taken as absolute values, so -0.05 and 0.05 plot the same. Speed goes to
     * aService and is also printed under the aNorm label.
     */
    override fun onMotionStatus(motionData: FilteredPose) {
        val w = kotlin.math.abs(motionData.pitch)
        val wxy = kotlin.math.abs(motionData.roll)
        val ayNorm = motionData.yaw
        val speed = motionData.speed
        val isReady = motionData.isReady
        // Only the middle argument carries the sample. The first and last arguments are the
        // constant 0f.
        wService?.refreshSeries(0f, w.toFloat(), 0f)
        wxyService?.refreshSeries(0f, wxy.toFloat(), 0f)
        aService?.refreshSeries(0f, speed.toFloat(), 0f)
        viewBinding?.tvRealW?.text = "w值：${formatDoubleFixed(w, 3)}"
        viewBinding?.tvRealWxy?.text = "wxy值：${formatDoubleFixed(wxy, 3)}"
        viewBinding?.tvRealAy?.text = "aNorm值：${formatDoubleFixed(speed, 3)}"
        // stableTime is read from MainManager at the moment each sample arrives.
        viewBinding?.tvSensorDriving?.text =
            "传感器驾驶状态：$isReady，持续时间：${MainManager.stableTime}"
    }

    /**
     * Builds three charts in the same order: a new ChartService, a dataset with three series
     * titles, renderer settings, and then a chart view added to its group so that it fills the
     * parent. A second call would replace the services and add another view to each group.
     */
    fun initCharts() {
        wService = ChartService(this)
        wService?.createDataset("无", "阈值", "无")
        wService?.configureRenderer(
            0.0, 10.0, -0.100, 0.100, "急转弯", "时间 /s", "", Color.BLACK, Color.BLACK,
            Color.BLUE, Color.RED, Color.CYAN, Color.BLACK
        )
        // The view comes from the ChartService just configured, so createDataset and
        // configureRenderer have to run before it.
        val wView = wService?.createChartView()
        viewBinding?.wGroup?.addView(
            wView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        )
        wxyService = ChartService(this)
        wxyService?.createDataset("无", "阈值", "无")
        wxyService?.configureRenderer(
            0.0, 10.0, -0.100, 0.100, "波动", "时间 /s", "", Color.BLACK, Color.BLACK,
            Color.BLUE, Color.RED, Color.CYAN, Color.BLACK
        )
        val wxyView = wxyService?.createChartView()
        viewBinding?.wxyGroup?.addView(
            wxyView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        )
        aService = ChartService(this)
        aService?.createDataset("无", "阈值", "无")
        aService?.configureRenderer(
            0.0, 10.0, -5.0, 5.0, "波动", "时间 /s", "", Color.BLACK, Color.BLACK,
            Color.BLUE, Color.RED, Color.CYAN, Color.BLACK
        )
        val aView = aService?.createChartView()
        viewBinding?.aGroup?.addView(
            aView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    // Starts activity T, putting each pair as an extra according to the value's type
    private inline fun <reified T> startActivity(vararg params: Pair<String, Any?>) {
        // The vararg arrives as an array and is copied into a list before being iterated.
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(params)
        val intent = Intent(this, T::class.java)
        // The first matching branch wins, so a String goes through the String overload before
        // CharSequence, and a Parcelable that is also Serializable is sent as Parcelable. Array
        // and ArrayList are cast so that the Serializable overload is chosen. A null value, or any
        // other type, adds no extra.
        for ((name, value) in list) {
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value)
                else -> Unit
            }
        }
        // Calls the Activity's own startActivity(Intent), not this generic helper.
        startActivity(intent)
    }

    /**
     * Replaces the builder's detailDaoList with a one-item list of fixed test values. If the
     * builder is null, nothing is assigned and the list is discarded.
     */
    fun addTestDangerousAddress(builder: UploadBean?) {
        val addressList: MutableList<DangerousAddress> = ArrayList<DangerousAddress>()
        val address = DangerousAddress()
        address.address = "测试G"
        address.angle = 40f
        address.latitude = 30.945486
        address.gravityValue = 0.65f
        address.longitude = 118.744063
        address.dangerousBehavior = 6
        address.speed = 40f
        // Only happenTime changes between calls. It takes the current time from DateUtils2.
        address.happenTime = DateUtils2.getNowDateTimeOrEmpty()
        address.limitSpeed = 40f
        addressList.add(address)
        builder?.detailDaoList = addressList
    }

    /**
     * Rebuilds every live-status label from MainManager, Cactus and DrivingPreferences. It runs
     * once in onCreate and then on even ticks of startTimer.
     */
    fun refreshStatusViews() {
        val speedArray = MainManager.speedList
        // Shows only the newest 20 speeds. With 25 entries, subList(5, 25) keeps indexes 5 to 24.
        // The sublist is printed at once, while it is still a view of the list.
        val speeds = if (speedArray.size > 20) {
            speedArray.subList(speedArray.size - 20, speedArray.size)
        } else speedArray
        viewBinding?.tvSpeed?.text = "速度：$speeds,里程：${MainManager.totalDistance}"
        // MainManager.lastLocation?.gpsAccuracyStatus maps 1 to "good", 0 to "bad" and -1 to "unknown". Any other value gives
        // an empty label.
        val accuracyStr = if (MainManager.lastLocation?.gpsAccuracyStatus == 1) {
            "good"
        } else if (MainManager.lastLocation?.gpsAccuracyStatus == 0) {
            "bad"
        } else if (MainManager.lastLocation?.gpsAccuracyStatus == -1) {
            "unknown"
        } else {
            ""
        }
        // If lastLocation is null, the string template prints "null" for each missing field.
        viewBinding?.tvAccuracy?.text =
            "精度：${MainManager.lastLocation?.accuracy}，${MainManager.lastLocation?.conScenario}"
        val gpsCount = MainManager.lastLocation?.satellites
        viewBinding?.tvGps?.text =
            "gns状态：$accuracyStr,卫星颗数：$gpsCount，开启：${MainManager.isLocationStarted}"
        // Prints "null" when Cactus has no viewModel.
        viewBinding?.tvJobs?.text = "Jobs数：${Cactus.instance.viewModel?.jobs?.size}"
        val stepArray = MainManager.stepList
        // Step history is cut to the newest 30 entries, and sensor steps below to the newest 35,
        // using the same subList rule as the speeds.
        val steps = if (stepArray.size > 30) {
            stepArray.subList(stepArray.size - 30, stepArray.size)
        } else stepArray
        val sensorStepArray = MainManager.sensorStepList
        val sensorSteps = if (sensorStepArray.size > 35) {
            sensorStepArray.subList(sensorStepArray.size - 35, sensorStepArray.size)
        } else sensorStepArray
        viewBinding?.tvStep?.text = "步数：$steps，传感器步数：$sensorSteps"

        // The Huawei activity label, the confidence field and its label are shown only on Huawei
        // devices and hidden with GONE on all others.
        if (DeviceHelper.isHuaweiDevice()) {
            val huaweiActivityType = MainManager.lastActivityType
            // Only codes 0, 1, 2, 3, 7 and 8 get a name. Every other value from MainManager.lastActivityType
            // is shown as "UNKNOWN".
            val str = when (huaweiActivityType) {
                0 -> {
                    "IN_VEHICLE"
                }

                1 -> {
                    "ON_BICYCLE"
                }

                2 -> {
                    "ON_FOOT"
                }

                3 -> {
                    "STILL"
                }

                7 -> {
                    "WALKING"
                }

                8 -> {
                    "RUNNING"
                }

                else -> {
                    "UNKNOWN"
                }
            }
            viewBinding?.hmsDrivingStatus?.visibility = View.VISIBLE
            viewBinding?.etHmsValue?.visibility = View.VISIBLE
            viewBinding?.tvHmsValue?.visibility = View.VISIBLE
            viewBinding?.hmsDrivingStatus?.text =
                "华为状态：$str，confidence：${MainManager.activityConfidence}"
            viewBinding?.tvHmsValue?.text =
                "当前华为可信度：${DrivingPreferences.hmsConfidence}"
        } else {
            viewBinding?.hmsDrivingStatus?.visibility = View.GONE
            viewBinding?.etHmsValue?.visibility = View.GONE
            viewBinding?.tvHmsValue?.visibility = View.GONE
        }
        // This rewrites the field whenever refreshStatusViews runs while the field is not focused,
        // and the timer calls it every two seconds. The FilterAngleDirectionWatcher on this field
        // sees each of these writes.
        if (viewBinding?.etNewDirectionValue?.hasFocus() != true) {
            viewBinding?.etNewDirectionValue?.setText(DrivingPreferences.filterAngleDirectionValue.toString())
        }

        // Either config can be null, and then its fields print as "null".
        val normalSpeed = MainManager.getNormalSpeedConfig()
        val type2Speed = MainManager.getType2SpeedConfig()
        viewBinding?.tvOverspeedConfig?.text =
            "固定配置：速度：${normalSpeed?.overspeed}，状态：${normalSpeed?.state}；分段配置：速度：${type2Speed?.overspeed}，时间：${type2Speed?.speedTime}，状态：${type2Speed?.state}"
        viewBinding?.tvBluetoothName?.text = "连接蓝牙名称：${MainManager.bluetoothName}"
    }

    /**
     * Refreshes the risk-switch and mute labels, whose values may change while another screen is
     * in front.
     */
    override fun onResume() {
        super.onResume()
        viewBinding?.tvSwitch?.text = "风险行为开关：${DrivingPreferences.dangerousOpen == 1}"
        viewBinding?.tvSilence?.text = "是否是静音状态：${MainManager.isSilent()}"
    }

    //启动定时器
    fun startTimer() {
        lifecycleScope.launch() {
            flow {
                var tick = 0
                while (true) {
                    emit(tick++)
                    delay(1000L)
                }
            }.collect {
                if (it % 2 == 0) {
                    //UI变化
                    refreshStatusViews()
                }
            }
        }
    }

    /**
     * The ticker is not stopped here. lifecycleScope cancels it when the lifecycle is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
