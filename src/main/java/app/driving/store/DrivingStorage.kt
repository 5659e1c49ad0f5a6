/*
 * Typed getters and setters for the driving key-value store, one pair per key constant. All pairs
 * except the step user id use the store named STORE_ID; the step user id lives in the default
 * store and then serves as the key for a per-user flag. Unset strings read as empty, booleans as
 * false and the start time as 0.
 */
package app.driving.store

import app.storage.KeyValueStore

/**
 * 功能：统一管理驾驶相关的键值存储读写。
 */
object DrivingStorage {
    const val STORE_ID = "MMKV_KEY_DRIVING"
    const val KEY_PERMISSION_PUSH_TIME = "permission_push_time"
    const val KEY_MONTH_TARGET_PUSH_TIME = "MONTH_TARGET_PUSH_TIME"
    const val KEY_STEP_USER_ID = "step_user_id"
    const val KEY_MAIN_FINISH = "main_finish"
    const val KEY_TARGET_COMPLETE = "TARGET_COMPLETE"
    /**
     * Holds the same string as KEY_TARGET_COMPLETE, so the Alt accessors read and write the very
     * same entry.
     */
    const val KEY_TARGET_COMPLETE_COPY = "TARGET_COMPLETE"
    const val KEY_GPS_BAD_TIME = "GPS_BAD_TIME"
    const val KEY_START_DRIVING_TIME = "start_driving_time"
    const val KEY_CLOCK_IN_TIME = "clock_in_time"
    const val KEY_WORK_WAKE_TIME = "work_wake_time"

    fun getPermissionPushTime(): String {
        // getString may return null, so the elvis keeps the empty-string default; the other string
        // getters follow this pattern.
        return KeyValueStore.get(STORE_ID).getString(KEY_PERMISSION_PUSH_TIME, "") ?: ""
    }

    fun setPermissionPushTime(value: String) {
        KeyValueStore.get(STORE_ID).putString(KEY_PERMISSION_PUSH_TIME, value)
    }

    fun getMonthTargetPushTime(): String {
        return KeyValueStore.get(STORE_ID).getString(KEY_MONTH_TARGET_PUSH_TIME, "") ?: ""
    }

    fun setMonthTargetPushTime(value: String) {
        KeyValueStore.get(STORE_ID).putString(KEY_MONTH_TARGET_PUSH_TIME, value)
    }

    fun getStepUserId(): String {
        // Uses the default store, not STORE_ID, unlike every other accessor here.
        return KeyValueStore.default.getString(KEY_STEP_USER_ID, "") ?: ""
    }

    fun setStepUserId(value: String) {
        KeyValueStore.default.putString(KEY_STEP_USER_ID, value)
    }

    fun isMainFinish(): Boolean {
        return KeyValueStore.get(STORE_ID).getBoolean(KEY_MAIN_FINISH, false)
    }

    fun setMainFinish(value: Boolean) {
        KeyValueStore.get(STORE_ID).putBoolean(KEY_MAIN_FINISH, value)
    }

    fun isTargetComplete(): Boolean {
        return KeyValueStore.get(STORE_ID).getBoolean(KEY_TARGET_COMPLETE, false)
    }

    fun setTargetComplete(value: Boolean) {
        KeyValueStore.get(STORE_ID).putBoolean(KEY_TARGET_COMPLETE, value)
    }

    fun isTargetCompleteAlt(): Boolean {
        return KeyValueStore.get(STORE_ID).getBoolean(KEY_TARGET_COMPLETE_COPY, false)
    }

    fun setTargetCompleteAlt(value: Boolean) {
        KeyValueStore.get(STORE_ID).putBoolean(KEY_TARGET_COMPLETE_COPY, value)
    }

    fun getGpsBadTime(): String {
        return KeyValueStore.get(STORE_ID).getString(KEY_GPS_BAD_TIME, "") ?: ""
    }

    fun setGpsBadTime(value: String) {
        KeyValueStore.get(STORE_ID).putString(KEY_GPS_BAD_TIME, value)
    }

    fun getStartDrivingTime(): Long {
        return KeyValueStore.get(STORE_ID).getLong(KEY_START_DRIVING_TIME, 0L)
    }

    fun setStartDrivingTime(value: Long) {
        KeyValueStore.get(STORE_ID).putLong(KEY_START_DRIVING_TIME, value)
    }

    fun getClockInTime(): String {
        return KeyValueStore.get(STORE_ID).getString(KEY_CLOCK_IN_TIME, "") ?: ""
    }

    fun setClockInTime(value: String) {
        KeyValueStore.get(STORE_ID).putString(KEY_CLOCK_IN_TIME, value)
    }

    fun getWorkWakeTime(): String {
        return KeyValueStore.get(STORE_ID).getString(KEY_WORK_WAKE_TIME, "") ?: ""
    }

    fun setWorkWakeTime(value: String) {
        KeyValueStore.get(STORE_ID).putString(KEY_WORK_WAKE_TIME, value)
    }

    /**
     * Reads the step user id on each call and uses it as the key, so for id "u1" the flag sits
     * under key "u1" in the STORE_ID store.
     */
    fun isStepUserFlag(): Boolean {
        val userId = getStepUserId()
        return KeyValueStore.get(STORE_ID).getBoolean(userId, false)
    }

    /**
     * setStepUserId must run first, or the flag lands under whichever id is stored at that moment.
     */
    fun setStepUserFlag(value: Boolean) {
        val userId = getStepUserId()
        KeyValueStore.get(STORE_ID).putBoolean(userId, value)
    }
}
