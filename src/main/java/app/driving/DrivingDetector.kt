/*
 * Decides when a trip has ended by testing rolling windows of speed, motion-state and step data
 * held in MainManager, and raises a rest notification during long low-activity stretches. Both
 * public methods first copy MainManager's lists into local snapshots, then run their end checks in
 * a fixed order. The first check that fires clears isTripStarted, plays the end sound unless a
 * call is in progress, logs, and passes a reason code plus the speed snapshot to uploadCallback.
 * Every check also requires isTripStarted, so at most one code is reported per call. The
 * rest-notification check runs afterwards and does nothing once a trip has just ended.
 */
package app.driving

import app.device.DeviceHelper
import app.device.SequenceChecker
import app.driving.prefs.DrivingPreferences
import app.notification.NotificationHelper
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.utils.LogUtils

object DrivingDetector {

    /**
     * Number of trailing speed and step-increase entries examined by end checks 1 and 5.
     */
    private var gpsWindow = 30            // GPS速度检测窗口大小
    /**
     * Minimum difference between the newest step-increase entry and the one gpsWindow places back;
     * for example, a last value of 150 and an earlier value of 118 give 32, which meets 30.
     */
    private var gpsStepIncrease = 30      // 步数增量阈值
    /**
     * Window for checks 2 and 6 on the sensor step-increase list, and for the matching speed
     * window in check 2.
     */
    private var sensorWindow = 35         // 传感器检测窗口大小
    private var sensorStepIncrease = 35   // 传感器步数增量阈值
    var stepWindow = 30
    var speedThreshold = 11.0f    // 速度阈值

    /**
     * 检查驾驶结束的各种条件
     *
     * 检查两种结束条件：
     * 1. 传感器连续静止
     * 2. GPS速度连续低于阈值
     */
    fun checkDrivingEnd(soundPlayer: SoundPlayer?, uploadCallback: (String, ArrayList<Float>) -> Unit) {
        // 从MainManager获取各种数据
        val gpsSpeedList = ArrayList<Float>().apply { addAll(MainManager.speedList) }        // GPS速度数据
        // Copying into fresh lists fixes the data for this call, so entries added to MainManager
        // meanwhile cannot change the copies or shift the window indices used below.
        val stepCountList = ArrayList<Int>().apply { addAll(MainManager.motionStates) }         // 步数数据
        val sensorStepList = ArrayList<Int>().apply { addAll(MainManager.activityStates) }        // 传感器步数数据

        with(MainManager) {
            // 条件1：检查传感器是否连续静止
            if (isTripStarted && stepCountList.size > DrivingPreferences.enddrivingClickSensorTime) {
                // The size must exceed the window, so size - window is at least 1; with a window
                // of 20 and 25 entries, the sublist covers indices 5 to 24, and every entry must
                // be 0.
                if (SequenceChecker.allEqual(0, stepCountList.subList(stepCountList.size - DrivingPreferences.enddrivingClickSensorTime, stepCountList.size))) {
                    isTripStarted = false
                    if (!DrivingPreferences.isCalling && soundPlayer != null) {
                        soundPlayer.playEndSound()
                    }
                    LogUtils.info("did_driving", "3")
                    uploadCallback("3", gpsSpeedList)
                    // return@with leaves only this block, so the rest check below still runs, but
                    // it then finds isTripStarted false.
                    return@with
                }
            }

            // 条件2：检查速度是否连续低于阈值
            if (isTripStarted && gpsSpeedList.size > DrivingPreferences.enddrivingNoSpeenTime) {
                // Unlike check 4 in detectDrivingState, this test uses a fixed 13.0f limit rather
                // than speedThreshold.
                if (SequenceChecker.allSpeedsBelow(13.0f, gpsSpeedList.subList(gpsSpeedList.size - DrivingPreferences.enddrivingNoSpeenTime, gpsSpeedList.size))) {
                    isTripStarted = false
                    if (!DrivingPreferences.isCalling && soundPlayer != null) {
                        soundPlayer.playEndSound()
                    }
                    LogUtils.info("did_driving", "4")
                    uploadCallback("4", gpsSpeedList)
                }
            }
        }

        // 睡眠检测
        val sleepTimeWindow = 300

        with(MainManager) {
            // This needs more than 300 sensor entries, the last 300 all below 5, and more than
            // 300000 ms (5 minutes) since the last rest notice.
            if (isTripStarted && sensorStepList.size > sleepTimeWindow && SequenceChecker.allStepsBelow(5, sensorStepList.subList(
                    sensorStepList.size - sleepTimeWindow, sensorStepList.size)) && System.currentTimeMillis() - lastRestTime > 5 * 60 * 1000L) {
                // The time is stamped before sending, so the next notice needs another full five
                // minutes as well as 300 low entries.
                lastRestTime = System.currentTimeMillis()
                NotificationHelper.sendSleepNotification()
            }
        }
    }

    /**
     * Runs end checks with codes 1 to 7 in order, each ending in return@with so the later checks
     * are skipped once one fires, and then runs the rest check.
     */
    fun detectDrivingState(soundPlayer: SoundPlayer?, uploadCallback: (String, ArrayList<Float>) -> Unit) {
        val gpsSpeedList = ArrayList<Float>().apply { addAll(MainManager.speedList) }
        val stepCountList = ArrayList<Int>().apply { addAll(MainManager.motionStates) }
        val sensorStepList = ArrayList<Int>().apply { addAll(MainManager.activityStates) }
        val stepIncreaseList = ArrayList<Int>().apply { addAll(MainManager.stepList) }
        val sensorStepIncreaseList = ArrayList<Int>().apply { addAll(MainManager.sensorStepList) }

        with(MainManager) {
            // Check 1 is skipped on Huawei devices; both lists must be longer than gpsWindow so
            // both index expressions stay in range.
            if (isTripStarted && gpsSpeedList.size > gpsWindow && !DeviceHelper.isHuaweiDevice() &&
                stepIncreaseList.size > gpsWindow) {
                // Compares the newest step-increase entry with the one gpsWindow positions from
                // the end; with 40 entries, that is index 39 against index 10.
                if (stepIncreaseList.last() - stepIncreaseList[stepIncreaseList.size - gpsWindow] >= gpsStepIncrease) {
                    // Steps rising while the last gpsWindow speeds all stay under speedThreshold
                    // ends the trip with code 1.
                    if (SequenceChecker.allSpeedsBelow(speedThreshold, gpsSpeedList.subList(gpsSpeedList.size - gpsWindow, gpsSpeedList.size))) {
                        isTripStarted = false
                        if (!DrivingPreferences.isCalling && soundPlayer != null) {
                            soundPlayer.playEndSound()
                        }
                        LogUtils.info("did_driving", "1")
                        uploadCallback("1", gpsSpeedList)
                        return@with
                    }
                }
            }

            // This is the same pattern as above, but on the sensor increase list with the
            // sensorWindow and sensorStepIncrease values.
            if (isTripStarted && gpsSpeedList.size > sensorWindow && sensorStepIncreaseList.size > sensorStepIncrease) {
                if (sensorStepIncreaseList.last() - sensorStepIncreaseList[sensorStepIncreaseList.size - sensorWindow] >= sensorStepIncrease) {
                    if (SequenceChecker.allSpeedsBelow(speedThreshold, gpsSpeedList.subList(gpsSpeedList.size - sensorWindow, gpsSpeedList.size))) {
                        isTripStarted = false
                        if (!DrivingPreferences.isCalling && soundPlayer != null) {
                            soundPlayer.playEndSound()
                        }
                        LogUtils.info("did_driving", "2")
                        uploadCallback("2", gpsSpeedList)
                        return@with
                    }
                }
            }

            // This is the same all-zero test as in checkDrivingEnd, but with the
            // enddrivingSensorTime window.
            if (isTripStarted && stepCountList.size > DrivingPreferences.enddrivingSensorTime) {
                if (SequenceChecker.allEqual(0, stepCountList.subList(stepCountList.size - DrivingPreferences.enddrivingSensorTime, stepCountList.size))) {
                    isTripStarted = false
                    if (!DrivingPreferences.isCalling && soundPlayer != null) {
                        soundPlayer.playEndSound()
                    }
                    LogUtils.info("did_driving", "3")
                    uploadCallback("3", gpsSpeedList)
                    return@with
                }
            }

            if (isTripStarted && gpsSpeedList.size > DrivingPreferences.enddrivingNoSpeenTime) {
                // Code 4 uses the same enddrivingNoSpeenTime window as checkDrivingEnd but
                // compares against speedThreshold.
                if (SequenceChecker.allSpeedsBelow(speedThreshold, gpsSpeedList.subList(gpsSpeedList.size - DrivingPreferences.enddrivingNoSpeenTime, gpsSpeedList.size))) {
                    isTripStarted = false
                    if (!DrivingPreferences.isCalling && soundPlayer != null) {
                        soundPlayer.playEndSound()
                    }
                    LogUtils.info("did_driving", "4")
                    uploadCallback("4", gpsSpeedList)
                    return@with
                }
            }

            // This needs lastStaticTime set and more than 30000 ms since it (40000 on Huawei). Unlike checks
            // 1 and 2, no speed window is tested, and isTripStarted is checked last.
            if (lastStaticTime > 0 && (System.currentTimeMillis() - lastStaticTime) >
                (if (DeviceHelper.isHuaweiDevice()) 40000 else 30000) &&
                stepIncreaseList.size > gpsWindow && !DeviceHelper.isXiaomiOrRedmi &&
                !DeviceHelper.isHuaweiDevice()) {
                // isTripStarted is tested only here, after the step difference, so without a
                // started trip this check does nothing.
                if (stepIncreaseList.last() - stepIncreaseList[stepIncreaseList.size - gpsWindow] >= gpsStepIncrease && isTripStarted) {
                    isTripStarted = false
                    if (!DrivingPreferences.isCalling && soundPlayer != null) {
                        soundPlayer.playEndSound()
                    }
                    LogUtils.info("did_driving", "5")
                    uploadCallback("5", gpsSpeedList)
                    return@with
                }
            }

            // Check 6 applies the 30000/40000 ms rule to the sensor step-increase list with no
            // device exclusions; the required increase here is sensorWindow.
            if (lastStaticTime > 0 && System.currentTimeMillis() - lastStaticTime > (if (DeviceHelper.isHuaweiDevice()) 40000 else 30000) &&
                sensorStepIncreaseList.size > sensorWindow) {
                if (sensorStepIncreaseList.last() - sensorStepIncreaseList[sensorStepIncreaseList.size - sensorWindow] >= sensorWindow && isTripStarted) {
                    isTripStarted = false
                    if (!DrivingPreferences.isCalling && soundPlayer != null) {
                        soundPlayer.playEndSound()
                    }
                    LogUtils.info("did_driving", "6")
                    uploadCallback("6", gpsSpeedList)
                    return@with
                }
            }

            // This fires once the last location is at least 1800000 ms (30 minutes) after the low-speed mark.
            // As the final check, it needs no return.
            if (isTripStarted && gnsList.isNotEmpty() && lastLowSpeedTime > 0) {
                if (gnsList.last().time - lastLowSpeedTime >= 30 * 60 * 1000L) {
                    isTripStarted = false
                    if (!DrivingPreferences.isCalling && soundPlayer != null) {
                        soundPlayer.playEndSound()
                    }
                    LogUtils.info("did_driving", "7")
                    uploadCallback("7", gpsSpeedList)
                }
            }
        }

        val sleepTimeWindow = 300

        with(MainManager) {
            // This is the same rest check as in checkDrivingEnd; if any end check above fired,
            // isTripStarted is now false and no notice is sent.
            if (isTripStarted && sensorStepList.size > sleepTimeWindow && SequenceChecker.allStepsBelow(5, sensorStepList.subList(
                    sensorStepList.size - sleepTimeWindow, sensorStepList.size)) && System.currentTimeMillis() - lastRestTime > 5 * 60 * 1000L) {
                lastRestTime = System.currentTimeMillis()
                NotificationHelper.sendSleepNotification()
            }
        }
    }
}
