/*
 * Feeds live motion, orientation and step data into MainManager's shared fields and lists.
 * startDisasterSensor first calls stopSensor, then fetches the SensorManager and registers one
 * DisasterSensorListener for gravity, linear acceleration, magnetic field, rotation vector and
 * gyroscope. It then calls startStepSensor, which must come after the manager is set because it
 * registers through it. The accelerometer reaches this class only through StepDetector, whose
 * callback drives handleAccelerometer, and its values meet the stored magnetic values in
 * updateOrientation. Steps from StepCounterListener accumulate in step, and the StepCounter
 * callback reports them, throttled, together with lastStepSum.
 */
package app.driving

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.device.DeviceHelper
import app.device.SensorSmoother
import app.driving.prefs.DrivingPreferences
import app.step.StepCounter
import app.step.StepDetector
import app.step.StepListener
import com.gyf.cactus.core.manager.MainManager
import com.tencent.bugly.crashreport.CrashReport
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils

/**
 * Collects driving sensor readings and forwards them into MainManager. It holds its listener
 * references in fields, so stopSensor must run on the same instance that started them.
 */
class DrivingSensors {

    companion object {
        const val LOG_PREFIX = "doi_"
    }

    /** 传感器管理器实例 */
    private var sensorManager: SensorManager? = null

    /** 灾难场景传感器监听器 */
    private var disasterListener: DisasterSensorListener? = null

    /** 计步检测器 */
    private var stepDetector: StepDetector? = null

    /** 计步传感器监听器 */
    private var stepCounterListener: StepCounterListener? = null

    /** 经过计算处理后准确的计步次数 */
    private var step = 0

    /** 上一次收到计步变化的值 */
    private var lastStepSum = 0

    /** 传感器是否初始化的标记 */
    private var initStep = false

    /** 传感器变化分取样更新时间 */
    private var lastStepReportTime = 0L

    /** 计步初始值  */
    private var initNum = 0

    /** 计步变化中间值 */
    private var changeNum = 0

    /** 磁力计数据 */
    private var magneticField = FloatArray(3)

    /** 加速计数据 */
    private var accelerometerValues = FloatArray(3)

    /** 重映射旋转矩阵 */
    private val remappedRotationMatrix = FloatArray(9)

    /** 重映射方向角数据 */
    private val remappedOrientation = FloatArray(3)

    /** 由旋转向量得到的旋转矩阵（用于重映射） */
    private val allRotationMatrix = FloatArray(9)

    /** 由旋转向量得到的旋转矩阵（未重映射） */
    private val dRotationMatrix = FloatArray(9)

    /** 方向角数据（未重映射） */
    private val dOrientationValues = FloatArray(3)

    /**
     * 开始完整的计步传感器初始化过程
     * 包括：
     * 1. 初始化步行检测器并设置传感器事件回调
     * 2. 注册加速度传感器监听
     * 3. 注册计步计数器或步行检测器
     * 4. 初始化步长估计器
     */
    private fun startStepSensor() {
        LogUtils.debug("did_driving", "step sensor start")

        // 初始化步行检测器并设置传感器事件回调
        stepDetector = StepDetector().apply {
            // Accelerometer events that StepDetector passes on are handed to handleAccelerometer.
            // That method updates accelerometerValues, the compass direction and the smoothing
            // buffers, so none of these change unless this registration is active.
            setOnSensorEvent {
                handleAccelerometer(it)
            }
        }

        // 获取并注册不同类型的传感器
        val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // This listener is registered at SENSOR_DELAY_NORMAL, a slower rate than the
        // SENSOR_DELAY_GAME used for the other motion sensors. Compass updates driven by the
        // accelerometer therefore arrive less often than rotation-vector updates.
        sensorManager?.registerListener(stepDetector, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)

        val stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val stepDetectorSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        stepCounterListener = StepCounterListener()

        // 根据可用性注册不同类型的计步传感器
        if (stepSensor != null) {
            // TYPE_STEP_COUNTER is preferred, and TYPE_STEP_DETECTOR is registered only when no
            // counter exists, so StepCounterListener receives events of one type only. If neither
            // sensor exists, step keeps its current value.
            sensorManager?.registerListener(stepCounterListener, stepSensor, SensorManager.SENSOR_DELAY_NORMAL)
        } else if (stepDetectorSensor != null) {
            sensorManager?.registerListener(stepCounterListener, stepDetectorSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }

        // 初始化步长估计器并设置监听器
        StepCounter().apply {
            setListener(object : StepListener {
                override fun onSample(step: Int, length: Float, isRunning: Boolean) {
                    MainManager.drivingManager?.onStepSample(step, length)
                    // checkTime runs before the throttle test, so a clock that has moved backwards
                    // has already pulled lastStepReportTime back to now. Example: with
                    // lastStepReportTime at 10,000 ms, a sample at 10,600 ms gives 600 < 1000 and
                    // nothing is sent; a sample at 11,050 ms sends a report and stores 11,050.
                    checkTime()
                    // 每秒最多上报一次步数
                    if (System.currentTimeMillis() - lastStepReportTime >= AppConstants.DELAY_ONE_SECOND) {
                        lastStepReportTime = System.currentTimeMillis()
                        MainManager.drivingManager?.onStepCount(this@DrivingSensors.step, lastStepSum)
                    }
                }

                override fun onCount(count: Int) {
                    lastStepSum = count
                }
            })
            // No field keeps this StepCounter; it is reached only through stepDetector.
            stepDetector?.attachStepCounter(this)
        }
    }

    /** 加速计和磁力计数据旋转矩阵 */
    private val rotationMatrix = FloatArray(9)

    /** 方向角数据 */
    private val orientationAngles = FloatArray(3)

    /**
     * 根据加速度和磁力计数据更新设备方向角
     * 计算流程：
     * 1. 通过加速度计和磁力计数据计算旋转矩阵
     * 2. 从旋转矩阵计算方向角（方位角、俯仰角、横滚角）
     * 3. 将弧度值转换为角度值
     * 4. 标准化方位角到0-360度范围
     * 5. 更新主管理器中的指南针方向值
     */
    private fun updateOrientation() {
        // 计算旋转矩阵和方向角
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticField)
        // getOrientation writes azimuth, pitch and roll in radians into orientationAngles. This
        // overwrites the degree values left there by the previous call.
        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        // 将弧度值转换为角度值
        orientationAngles[0] = Math.toDegrees(orientationAngles[0].toDouble()).toFloat() // 方位角
        orientationAngles[1] = Math.toDegrees(orientationAngles[1].toDouble()).toFloat() // 俯仰角
        orientationAngles[2] = Math.toDegrees(orientationAngles[2].toDouble()).toFloat() // 横滚角

        // 标准化方位角到0-360度范围
        val directionValue = (orientationAngles[0] + 360) % 360
        // Only the azimuth is kept. Adding 360 before the modulo maps the -180..180 degree range
        // onto 0..360: -90 becomes 270, and 45 becomes 405 % 360 = 45. toInt then truncates, so
        // 270.8 becomes 270.
        MainManager.lastDirection = directionValue.toInt()
    }

    /**
     * 检查时间回退并重置日期相关标志
     * 处理场景：
     * 1. 当前时间早于记录的时间
     * 2. 日期变更时重置日间/夜间状态标志
     */
    private fun checkTime() {
        // The clock is read once here, and every stored time that lies ahead of it is pulled back
        // to the present.
        val currentTime = System.currentTimeMillis()

        // 处理时间回退情况
        if (DrivingPreferences.dailyTipCurrentTime > currentTime) {
            DrivingPreferences.dailyTipCurrentTime = System.currentTimeMillis()
        }
        // If the wall clock moves backwards, lastStepReportTime is pulled back to now. Otherwise the
        // once-per-second check in onSample would stay negative until the clock caught up, and no
        // reports would be sent.
        if (lastStepReportTime > currentTime) {
            lastStepReportTime = currentTime
        }
        // MainManager.journeyStopTime is pulled back in the same way whenever it lies in the
        // future.
        if (MainManager.journeyStopTime > currentTime) {
            MainManager.journeyStopTime = currentTime
        }

        // 日期变更时重置日间/夜间状态标志
        if (DateUtils2.getCurrentDate() != DrivingPreferences.drivingCurrentDate) {
            // checkTime runs only from onSample, so these four flags reset on the first step
            // sample after the date changes, not at the change itself.
            DrivingPreferences.drivingCurrentDate = DateUtils2.getCurrentDate()
            DrivingPreferences.isDrivingNoon = false
            DrivingPreferences.isDrivingSunsetStatus = false
            DrivingPreferences.isDrivingNight = false
            DrivingPreferences.isDrivingDayu = false
        }
    }

    /**
     * 记录加速度原始数据（标准化到G值）
     * @param event 传感器事件
     */
    private fun recordAccelerometerData(event: SensorEvent) {
        // Dividing by 9.8 m/s² gives values in g; for example, 4.9 becomes 0.5. Each call appends
        // exactly one entry to each of the three MainManager lists.
        val accx = event.values[0] / 9.8f  // X轴加速度
        val accy = event.values[1] / 9.8f  // Y轴加速度
        val accz = event.values[2] / 9.8f  // Z轴加速度

        MainManager.linearAccXList.add(accx)
        MainManager.linearAccYList.add(accy)
        MainManager.linearAccZList.add(accz)
    }

    /**
     * 记录重力传感器的Y轴、Z轴数据
     * @param event 传感器事件
     */
    private fun recordTiltData(event: SensorEvent) {
        // The X component is dropped. Only Y and Z are written, replacing the previous values.
        val gravityY = event.values[1]  // Y轴分量
        val gravityZ = event.values[2]  // Z轴分量

        MainManager.gravityY = gravityY
        MainManager.gravityZ = gravityZ
    }

    /**
     * 对加速度数据进行平滑处理
     * @param event 传感器事件
     */
    private fun processAccelerationSmoothing(event: SensorEvent) {
        val accx = event.values[0] / 9.8f  // X轴加速度
        val accy = event.values[1] / 9.8f  // Y轴加速度
        val accz = event.values[2] / 9.8f  // Z轴加速度

        // The buffering runs only when the DeviceHelper device check returns true. Otherwise this
        // method computes the g values and stores nothing.
        if (DeviceHelper.isSamsungDevice()) {
            val rawAccelX = MainManager.accXList
            val rawAccelY = MainManager.accYList
            val rawAccelZ = MainManager.accZList

            // 维护平滑数据缓冲区（最多5个样本）
            if (rawAccelX.size >= 5) {
                // Each axis keeps a window of five samples. The first five samples only fill it;
                // from the sixth on, each sample drops the oldest, joins the window and appends
                // SensorSmoother.average of the window. Example: after a1..a5, sample a6 leaves
                // a2..a6 and appends their average.
                rawAccelX.removeFirst()
                rawAccelX.add(accx)
                // The average still holds gravity, so it goes to the gravity lists, not to the
                // linear-acceleration lists that recordAccelerometerData fills.
                MainManager.gravityXList.add(SensorSmoother.average(rawAccelX))
            } else {
                rawAccelX.add(accx)
            }

            // The three axes are buffered independently. They stay aligned because every call adds
            // one sample to each axis.
            if (rawAccelY.size >= 5) {
                rawAccelY.removeFirst()
                rawAccelY.add(accy)
                MainManager.gravityYList.add(SensorSmoother.average(rawAccelY))
            } else {
                rawAccelY.add(accy)
            }

            if (rawAccelZ.size >= 5) {
                rawAccelZ.removeFirst()
                rawAccelZ.add(accz)
                MainManager.gravityZList.add(SensorSmoother.average(rawAccelZ))
            } else {
                rawAccelZ.add(accz)
            }
        }
    }

    /**
     * 传感器事件分发处理器
     * 根据传感器类型分发到对应处理逻辑
     * @param event 传感器事件
     */
    private fun handleSensorEvent(event: SensorEvent) {
        // All five sensors registered with this handler deliver at least three values. The
        // rotation-vector branch also reads values[3].
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        when (event.sensor.type) {
            // 旋转矩阵计算（用于计算方位角、俯仰角、横滚角）
            Sensor.TYPE_ROTATION_VECTOR -> {
                MainManager.rotationVectorX = x
                MainManager.rotationVectorY = y
                MainManager.rotationVectorZ = z
                MainManager.rotationVectorW = event.values[3]

                // 计算设备方向角
                SensorManager.getRotationMatrixFromVector(allRotationMatrix, event.values)
                // The rotation-vector matrix is remapped with AXIS_X and AXIS_Z, so the device's Z
                // axis takes the place of its Y axis before the angles are read. The car* fields
                // receive these remapped angles.
                SensorManager.remapCoordinateSystem(
                    allRotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedRotationMatrix
                )
                SensorManager.getOrientation(remappedRotationMatrix, remappedOrientation)

                // 不重映射坐标系计算方向角
                SensorManager.getRotationMatrixFromVector(dRotationMatrix, event.values)
                // dRotationMatrix is built from the same vector without remapping. It gives the
                // plain azimuth, pitch and roll that are stored alongside the car* values.
                SensorManager.getOrientation(dRotationMatrix, dOrientationValues)

                // 更新方向数据（弧度转角度）
                MainManager.carAzimuth = Math.toDegrees(remappedOrientation[0].toDouble()).toFloat()
                MainManager.carPitch = Math.toDegrees(remappedOrientation[1].toDouble()).toFloat()
                MainManager.carRoll = Math.toDegrees(remappedOrientation[2].toDouble()).toFloat()

                // 更新未重映射的方向数据（弧度转角度）
                MainManager.azimuth = Math.toDegrees(dOrientationValues[0].toDouble()).toFloat()
                MainManager.pitch = Math.toDegrees(dOrientationValues[1].toDouble()).toFloat()
                MainManager.roll = Math.toDegrees(dOrientationValues[2].toDouble()).toFloat()
            }

            // 线性加速度（去除重力影响）
            Sensor.TYPE_LINEAR_ACCELERATION -> {
                // Within this class, the current fields and the last* fields both receive the same
                // sample.
                MainManager.linearAccelerationX = x
                MainManager.linearAccelerationY = y
                MainManager.linearAccelerationZ = z
                MainManager.lastLinearAccelerationX = x
                MainManager.lastLinearAccelerationY = y
                MainManager.lastLinearAccelerationZ = z
                recordAccelerometerData(event)
            }

            // 陀螺仪数据（角速度）
            Sensor.TYPE_GYROSCOPE -> {
                MainManager.gyroscopeX = x
                MainManager.gyroscopeY = y
                MainManager.gyroscopeZ = z
            }

            // 磁力计数据
            Sensor.TYPE_MAGNETIC_FIELD -> {
                // The array is kept for updateOrientation, which pairs it with the most recent
                // accelerometerValues. As a result, the compass direction is refreshed by both
                // magnetic and accelerometer events.
                magneticField = event.values
                MainManager.magneticX = x
                MainManager.magneticY = y
                MainManager.magneticZ = z
                updateOrientation()
            }

            // 重力数据
            Sensor.TYPE_GRAVITY -> {
                recordTiltData(event)
            }
        }
    }

    /**
     * 停止所有传感器监听
     */
    fun stopSensor() {
        // stopSensor unregisters all three listeners and clears sensorManager, so the next
        // startDisasterSensor fetches a new one. The step-counting fields (step, initStep,
        // initNum, changeNum) are not reset, so a restart on the same instance keeps the old
        // baseline and total. Exceptions are reported to CrashReport rather than thrown.
        try {
            sensorManager?.unregisterListener(disasterListener)
            disasterListener = null
            sensorManager?.unregisterListener(stepDetector)
            stepDetector = null
            sensorManager?.unregisterListener(stepCounterListener)
            stepCounterListener = null
            sensorManager = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(Exception("sensor error:$e"))
        }
    }

    /**
     * 灾难场景数据监听器
     * @property onchange 数据变化回调
     */
    private inner class DisasterSensorListener(val onchange: () -> Unit) :
        SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null) {
                // onchange fires after handleSensorEvent, once per event from any of the five
                // sensors, so the callback sees MainManager already updated.
                handleSensorEvent(event)
                onchange.invoke()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // 不处理精度变化
        }
    }

    /**
     * 计步传感器监听器
     * 处理步行计步相关传感器事件
     */
    private inner class StepCounterListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event?.let { ev ->
                when (ev.sensor.type) {
                    Sensor.TYPE_STEP_COUNTER -> { // 累计步数事件
                        val totalSteps = ev.values[0].toInt()
                        // The first counter event only records the baseline; each later event adds
                        // the growth since the previous event. Example: 5000 sets initNum; 5003
                        // gives tempStep 3 and adds 3; 5010 gives tempStep 10 and adds 7, with
                        // changeNum holding the last tempStep.
                        if (!initStep) {
                            initStep = true
                            initNum = totalSteps
                        } else {
                            val tempStep = totalSteps - initNum
                            step += tempStep - changeNum
                            changeNum = tempStep
                        }
                    }

                    Sensor.TYPE_STEP_DETECTOR -> { // 单次计步检测事件
                        // A detector event carries 1.0 for each detected step, so each such event
                        // adds one.
                        if (ev.values[0] == 1f) {
                            step++
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // 不处理精度变化
        }
    }

    /**
     * 启动灾难场景数据监听（主入口方法）
     * @param context 应用上下文
     * @param onchange 数据变化回调
     */
    fun startDisasterSensor(context: Context, onchange: () -> Unit) {
        LogUtils.debug("dop_", "startDisasterSensor")
        // Stopping first means a repeated call does not leave earlier listeners registered.
        stopSensor()

        // 初始化传感器管理器
        if (sensorManager == null) {
            // stopSensor above clears any earlier manager, so it is fetched again here.
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }

        // 注册传感器监听
        disasterListener = DisasterSensorListener(onchange).apply {
            // One listener serves all five sensors at SENSOR_DELAY_GAME, and handleSensorEvent
            // tells them apart by type. If a sensor is absent, getDefaultSensor returns null and
            // that registration adds nothing.
            sensorManager?.registerListener(
                this, sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY), SensorManager.SENSOR_DELAY_GAME
            )
            sensorManager?.registerListener(
                this, sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_GAME
            )
            sensorManager?.registerListener(
                this, sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME
            )
            sensorManager?.registerListener(
                this, sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_GAME
            )
            sensorManager?.registerListener(
                this, sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME
            )
        }

        // 启动计步传感器
        startStepSensor()
    }

    /**
     * 处理加速度传感器事件
     * @param event 传感器事件
     */
    private fun handleAccelerometer(event: SensorEvent?) {
        event?.let {
            // accelerometerValues is set before updateOrientation, so the direction uses this
            // sample together with the last magnetic values. Smoothing then runs on the same
            // event.
            accelerometerValues = it.values
            updateOrientation()
            processAccelerationSmoothing(it)
        }
    }

}
