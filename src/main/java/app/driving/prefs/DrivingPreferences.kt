/*
 * Maps each app setting onto a string key in KeyValueStore and exposes it as a typed property or
 * as a get/set function pair. Every getter and setter calls the store directly, and none of them
 * keeps a copy in the object, so each read goes back to the store. Most entries live in
 * KeyValueStore.default, some live in the store that KeyValueStore.get(KEY_DRIVING) returns, and
 * per-reminder weather flags live in the store named by WEATHER_KEY_DRIVING. Each getter passes
 * its own fallback, which is what callers receive when no value is stored.
 */
package app.driving.prefs

import com.gyf.cactus.core.bean.AddressBean
import com.gyf.cactus.core.bean.UserInfoData
import app.storage.KeyValueStore

/**
 * 驾驶相关配置的本地键值读写。
 */
object DrivingPreferences {
    /**
     * Key of the automatic property further down, which stores an Int in the default store, not a
     * Boolean. Every const val here is public, so code outside the object can reach the same entry
     * by key. It must use the same store and value type as the property that owns the key.
     */
    const val IS_AUTOMATIC = "IS_AUTOMATIC"

    //    是否是车机模式
    const val IS_DOG_CAR = "IS_DOG_CAR"

    //    登录的环境
    const val ENV_ = "env_"

    /**
     * Read and written as a Boolean by isCalling in the default store, with fallback false.
     */
    const val CALLING = "CALLING"

    const val ID_TYPE = "ID_TYPE"

    /**
     * Holds the same text as the literal that isNewAlgorithm reads and writes, so the constant and
     * that property name one entry in the default store.
     */
    const val IS_NEW_ALGORITHM = "is_new_algorithm"

    const val IS_OK = "IS_OK"

    /**
     * Written only through setIsPassenger and read through the val isPassenger, so there is no
     * property setter for this entry.
     */
    const val IS_PASSENGER = "IS_PASSENGER"

    /**
     * Used by isStartLocation, a Boolean in the default store that falls back to false.
     */
    const val IS_START_LOCATION = "isStartLocation"

    const val IS_SHOW_REWARD = "IS_SHOW_REWARD"

    const val CALL_PHONE = "CALL_PHONE"

    /**
     * Used by enddrivingSensorValue, a Float in the default store with fallback 0.1f.
     */
    const val ENDDRIVING_SENSOR_VALUE = "enddriving_sensor_value"

    /**
     * Used by inspectionConfigDate. That entry is separate from INSPECTION_CONFIG and
     * UPDATE_INSPECTION_CONFIG, so writing the date changes neither config string.
     */
    const val INSPECTION_CONFIG_DATE = "INSPECTION_CONFIG_DATE"

    const val SYNC_TIME = "sync_time"

    const val DRIVING_FENCE = "driving_fence"

    const val TEMP_SNOWSHAKE_ID = "temp_snowshake_id"

    const val NOTICE_COUNT = "notice_count"

    const val SCORE_COUNT = "score_count"

    const val SMOOTH_DRIVING_VOICE_MASTER_OPEN = "smooth_driving_voice_master_open"

    const val SMOOTH_STARTING_VOICE_OPEN = "smooth_starting_voice_open"

    const val SMOOTH_PARKING_VOICE_OPEN = "smooth_parking_voice_open"

    const val SMOOTH_DRIVING_VOICE = "smooth_driving_voice"

    const val SENSOR_AY = "sensor_ay"

    /**
     * Used by drivingEndTime, which is stored in the KEY_DRIVING store rather than the default
     * store.
     */
    const val DRIVING_END_TIME = "driving_end_time"

    const val DRIVING_SUNSET = "driving_sunset"

    const val DRIVING_START_CONDITION = "driving_start_condition"

    /**
     * Used by isLoginStatus, which falls back to true rather than false.
     */
    const val LOGIN_STATUS = "login_status"

    /**
     * Both account keys are read and written only through the KEY_DRIVING store, by userAccount
     * and userPersonalAccount.
     */
    const val USER_ACCOUNT_ACCOUNT = "USER_ACCOUNT_ACCOUNT"

    const val USER_PERAONAL_ACCOUNT = "USER_PERAONAL_ACCOUNT"

    const val WORK_HOUR = "WORK_HOUR"

    const val AD_CODE = "AD_CODE"

    const val CLICK_CHANGEMODE_TIME = "CLICK_CHANGEMODE_TIME"

    const val CLICK_EXACT_CHANGEMODE_TIME = "CLICK_EXACT_CHANGEMODE_TIME"

    const val START_SENSOR_MIN_VALUE = "start_sensor_min_value"

    const val START_SENSOR_MAX_VALUE = "start_sensor_max_value"

    /**
     * Holds the same text as the literal in drivingMode, so the constant and that property address
     * one Int entry.
     */
    const val DRIVING_MODE = "driving_mode"

    //    不要上传的Json数据 绑定车主的时候
    const val NOT_START_DATA = "NOT_START_DATA"

    // 获取不要上传的Json数据
    var notStartData: String?
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            NOT_START_DATA,
            ""
        )
        set(notStartData) {
            // Unlike most string properties here, notStartData is nullable and has no orEmpty. A
            // null returned by the store reaches the caller as null, and the setter passes the
            // given value, null included, straight to putString in the KEY_DRIVING store.
            KeyValueStore.get(KEY_DRIVING).putString(
                NOT_START_DATA,
                notStartData
            )
        }

    //    是否获取华为的权限
    const val HW_PERMISSION = "HW_PERMISSION"

    /**
     * Reads false until first written. This flag and the four battery flags below each have their
     * own key in the KEY_DRIVING store.
     */
    var isHwPermission: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            HW_PERMISSION,
            false
        )
        set(hw) {
            KeyValueStore.get(KEY_DRIVING).putBoolean(
                HW_PERMISSION,
                hw
            )
        }

    //    是否是华为手机并且授权了快递行程后台步数还在走
    const val HW_BATTERY = "HW_BATTERY"

    var isHwBattery: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            HW_BATTERY,
            false
        )
        set(isBattery) {
            KeyValueStore.get(KEY_DRIVING).putBoolean(
                HW_BATTERY,
                isBattery
            )
        }

    //    是否点击电池优化完成
    const val HW_BATTERY_COMPLETE = "HW_BATTERY_COMPLETE"

    /**
     * Kept under a separate key from isHwBattery, so setting either flag leaves the other as it
     * was.
     */
    var isHwBatteryComplete: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            HW_BATTERY_COMPLETE,
            false
        )
        set(isBattery) {
            KeyValueStore.get(KEY_DRIVING).putBoolean(
                HW_BATTERY_COMPLETE,
                isBattery
            )
        }

    //    是否是Oppo手机并且授权了快递行程后台步数还在走
    const val OPPO_BATTERY = "OPPO_BATTERY"

    var isOppoBattery: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            OPPO_BATTERY,
            false
        )
        set(isBattery) {
            KeyValueStore.get(KEY_DRIVING).putBoolean(
                OPPO_BATTERY,
                isBattery
            )
        }

    //    是否点击电池优化完成
    const val OPPO_BATTERY_COMPLETE = "OPPO_BATTERY_COMPLETE"

    /**
     * Independent of isOppoBattery. Each of the two falls back to false on its own.
     */
    var isOppoBatteryComplete: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            OPPO_BATTERY_COMPLETE,
            false
        )
        set(isBattery) {
            KeyValueStore.get(KEY_DRIVING).putBoolean(
                OPPO_BATTERY_COMPLETE,
                isBattery
            )
        }

    //    需要上传的Json数据
    const val OSS_FILE_DATA = "OSS_FILE_DATA"

    //    onActiviy是否重启
    const val SERVER_RESTART = "SERVER_RESTART"

    /**
     * Stored in the KEY_DRIVING store with fallback false.
     */
    var isServerRestart: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            SERVER_RESTART,
            false
        )
        set(value) {
            KeyValueStore.get(KEY_DRIVING).putBoolean(
                SERVER_RESTART,
                value
            )
        }

    //    需要上传的Json数据
    const val SERVER_FILE_DATA = "SERVER_FILE_DATA"

    //    是否是自动行驶
    var automatic: Int
        get() = KeyValueStore.default.getInt(IS_AUTOMATIC, 0)
        // 设置是否是自动行驶
        set(isAutomatic) {
            // Any Int is stored and returned without range checks, and 0 is the value seen before
            // the first write.
            KeyValueStore.default.putInt(IS_AUTOMATIC, isAutomatic)
        }

    //        驾驶证审核状态
    const val AUTH_STATUS = "auth_status"

    /**
     * Distinct from approveStatus below, which is an Int under APPROVE_STATUS with fallback -1,
     * even though both carry the same label. Updating one leaves the other unchanged.
     */
    var isAuthStatus: Boolean
        get() = KeyValueStore.default.getBoolean(AUTH_STATUS, false)
        set(authStatus) {
            KeyValueStore.default.putBoolean(AUTH_STATUS, authStatus)
        }
    // 公司审核状态
    const val COMPANY_STATUS = "COMPANY_STATUS"

    /**
     * Falls back to 1, not 0, so code that treats 0 as a state will not see it on a store with no
     * entry.
     */
    var companyStatus: Int
        get() = KeyValueStore.get(KEY_DRIVING).getInt(
            COMPANY_STATUS,
            1
        )
        set(companyStatus) {
            KeyValueStore.get(KEY_DRIVING).putInt(
                COMPANY_STATUS,
                companyStatus
            )
        }

    //        驾驶证审核状态
    const val APPROVE_STATUS = "approve_status"

    /**
     * A fallback of -1 lets callers tell a status that was never stored from any status the server
     * assigns.
     */
    var approveStatus: Int
        get() = KeyValueStore.default.getInt(APPROVE_STATUS, -1)
        set(approveStatus) {
            KeyValueStore.default.putInt(APPROVE_STATUS, approveStatus)
        }

    //    用户是否可以开始行程
    const val CLICK_START = "click_start"

    /**
     * The flags isClickStart, isClickServerStart and isClickServerEnd each use their own key in
     * the default store. Nothing here keeps them consistent with one another.
     */
    var isClickStart: Boolean
        get() = KeyValueStore.default.getBoolean(CLICK_START, false)
        set(clickStart) {
            KeyValueStore.default.putBoolean(CLICK_START, clickStart)
        }

    //    用户是否可以结束行程
    const val CLICK_SERVER_END = "click_server_end"

    var isClickServerEnd: Boolean
        get() = KeyValueStore.default.getBoolean(CLICK_SERVER_END, false)
        set(value) {
            KeyValueStore.default.putBoolean(CLICK_SERVER_END, value)
        }

    //    用户是否可以开始行程
    const val CLICK_SERVER_START = "click_server_start"

    var isClickServerStart: Boolean
        get() = KeyValueStore.default.getBoolean(CLICK_SERVER_START, false)
        set(value) {
            KeyValueStore.default.putBoolean(CLICK_SERVER_START, value)
        }

    /**
     * It is read back through isOk, whose fallback is false.
     */
    fun setIsOk(isOk: Boolean) {
        KeyValueStore.default.putBoolean(IS_OK, isOk)
    }

    /**
     * Pairs with the read-only isPassenger below. Both use IS_PASSENGER in the default store.
     */
    fun setIsPassenger(isPassenger: Boolean) {
        KeyValueStore.default.putBoolean(IS_PASSENGER, isPassenger)
    }

    /**
     * The only call is clearDefault. No call here clears the KEY_DRIVING store, so entries such as
     * env, loginType and drivingConfig are not touched, and the weather store has its own
     * clearWeatherKeyDriving.
     */
    fun clearAll() {
        KeyValueStore.clearDefault()
    }

    /**
     * Read-only views. The matching writes go through setIsOk and setIsPassenger above.
     */
    val isOk: Boolean
        get() = KeyValueStore.default.getBoolean(IS_OK, false)
    val isPassenger: Boolean
        get() = KeyValueStore.default.getBoolean(IS_PASSENGER, false)

    const val USER_INFO = "USER_INFO"

    // 设置用户信息
    var userInfo: String
        get() = KeyValueStore.default.getString(
            USER_INFO,
            ""
        ).orEmpty()
        set(userInfo) {
            // The getter applies orEmpty, so a null from the store reaches callers as "" and the
            // property type stays non-null.
            KeyValueStore.default.putString(
                USER_INFO,
                userInfo
            )
        }

    const val DRIVING_CURRENT_DATE = "driving_current_date"

    var drivingCurrentDate: String
        get() = KeyValueStore.default.getString(
            DRIVING_CURRENT_DATE,
            ""
        ).orEmpty()
        set(drivingCurrentDate) {
            // Kept as free text in the default store. No date format is checked on write.
            KeyValueStore.default.putString(
                DRIVING_CURRENT_DATE,
                drivingCurrentDate
            )
        }

    //    车主首页的配置信息
    const val DRIVING_CONFIG = "DRIVING_CONFIG"

    /**
     * Stored as a Parcelable UserInfoData in the KEY_DRIVING store. The property type is nullable,
     * so callers must handle a null result from decodeParcelable.
     */
    var drivingConfig: UserInfoData?
        get() = KeyValueStore.get(KEY_DRIVING).decodeParcelable(
            DRIVING_CONFIG,
            UserInfoData::class.java
        )
        set(drivingConfig) {
            KeyValueStore.get(KEY_DRIVING).putParcelable(
                DRIVING_CONFIG,
                drivingConfig
            )
        }

    const val CURRENT_DISTRICT = "current_district"

    /**
     * Stored as a Parcelable AddressBean in the default store, not in KEY_DRIVING like
     * drivingConfig. The result is nullable.
     */
    var currentDistrict: AddressBean?
        get() = KeyValueStore.default.decodeParcelable(
            CURRENT_DISTRICT,
            AddressBean::class.java
        )
        set(addressBean) {
            KeyValueStore.default.putParcelable(
                CURRENT_DISTRICT,
                addressBean
            )
        }

    /**
     * Name passed to KeyValueStore.get to pick the second store used by this object. Which store a
     * property uses decides whether clearAll's call to clearDefault reaches it.
     */
    const val KEY_DRIVING = "key_driving"

    const val HEATH_PROTECTION = "heath_protection"

    /**
     * This flag and the three other protection flags below are Booleans in the default store with
     * fallback false. The similarly named isProtection further down uses the KEY_DRIVING store
     * instead.
     */
    var isHeathProtection: Boolean
        get() = KeyValueStore.default.getBoolean(HEATH_PROTECTION, false)
        set(value) {
            KeyValueStore.default.putBoolean(HEATH_PROTECTION, value)
        }

    const val HEATH_HUAWEI_PROTECTION = "heath_huawei_protection"

    var isHeathHuaweiProtection: Boolean
        get() = KeyValueStore.default.getBoolean(
            HEATH_HUAWEI_PROTECTION,
            false
        )
        set(value) {
            KeyValueStore.default.putBoolean(HEATH_HUAWEI_PROTECTION, value)
        }

    const val PHONE_PROTECTION = "phone_protection"

    //    手机Sp
    var isPhoneProtection: Boolean
        get() = KeyValueStore.default.getBoolean(
            PHONE_PROTECTION,
            false
        )
        set(phone) {
            // Written under PHONE_PROTECTION in the default store.
            KeyValueStore.default.putBoolean(PHONE_PROTECTION, phone)
        }

    const val WIRE_PROTECTION = "wire_protection"

    const val LOCATION_PROTECTION = "location_protection"

    var isLocationProtection: Boolean
        get() = KeyValueStore.default.getBoolean(
            LOCATION_PROTECTION,
            false
        )
        set(value) {
            // Written under LOCATION_PROTECTION in the default store.
            KeyValueStore.default.putBoolean(LOCATION_PROTECTION, value)
        }

    // 高德是否定位成功
    var isStartLocation: Boolean
        get() = KeyValueStore.default.getBoolean(
            IS_START_LOCATION,
            false
        )
        set(isStartLocation) {
            // Written under IS_START_LOCATION, which is declared near the top of the object.
            KeyValueStore.default.putBoolean(
                IS_START_LOCATION,
                isStartLocation
            )
        }

    var isCalling: Boolean
        get() = KeyValueStore.default.getBoolean(CALLING, false)
        set(calling) {
            KeyValueStore.default.putBoolean(
                CALLING,
                calling
            )
        }

    /**
     * Falls back to -1, while isCalling is a separate Boolean entry.
     */
    var callPhone: Int
        get() = KeyValueStore.default.getInt(CALL_PHONE, -1)
        set(callPhone) {
            KeyValueStore.default.putInt(CALL_PHONE, callPhone)
        }

    //    是否打印日志
    const val IS_OPEN_LOG = "is_open_log"

    var isOpenLog: Boolean
        get() = KeyValueStore.default.getBoolean(IS_OPEN_LOG, false)
        set(value) {
            // Written under IS_OPEN_LOG in the default store.
            KeyValueStore.default.putBoolean(IS_OPEN_LOG, value)
        }
    /**
     * Declared here but used only by loginType much further down, which reads it from the
     * KEY_DRIVING store with fallback 1.
     */
    const val LOGIN_TYPE = "LOGIN_TYPE"

    /**
     * One of the few flags whose fallback is true, so a store with no entry reports true here.
     */
    var isLoginStatus: Boolean
        get() = KeyValueStore.default.getBoolean(LOGIN_STATUS, true)
        set(loginStatus) {
            KeyValueStore.default.putBoolean(LOGIN_STATUS, loginStatus)
        }

    const val TOKEN = "token"

    /**
     * token, userId and userEmail sit in the default store, while userAccount and
     * userPersonalAccount sit in KEY_DRIVING. Each getter turns a null into "" with orEmpty.
     */
    var token: String
        get() = KeyValueStore.default.getString(TOKEN, "").orEmpty()
        set(token) {
            KeyValueStore.default.putString(TOKEN, token)
        }
    const val USER_ID = "user_id"

    var userId: String
        get() = KeyValueStore.default.getString(USER_ID, "").orEmpty()
        set(userId) {
            KeyValueStore.default.putString(USER_ID, userId)
        }
    const val USER_EMAIL = "user_email"

    var userEmail: String
        get() = KeyValueStore.default.getString(USER_EMAIL, "").orEmpty()
        set(userEmail) {
            KeyValueStore.default.putString(USER_EMAIL, userEmail)
        }

    var userAccount: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            USER_ACCOUNT_ACCOUNT,
            ""
        ).orEmpty()
        set(account) {
            // Written to the KEY_DRIVING store, so clearAll does not reach this entry.
            KeyValueStore.get(KEY_DRIVING).putString(USER_ACCOUNT_ACCOUNT, account)
        }

    var userPersonalAccount: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            USER_PERAONAL_ACCOUNT,
            ""
        ).orEmpty()
        set(account) {
            // Written to the KEY_DRIVING store under USER_PERAONAL_ACCOUNT, with the key text
            // exactly as declared above.
            KeyValueStore.get(KEY_DRIVING).putString(USER_PERAONAL_ACCOUNT, account)
        }

    //    卡片类型code不同的接口有不同的接口返回的CODE不一样
    const val CARD_TYPE_CODE = "card_type_code"

    /**
     * A plain string with fallback "". Any per-endpoint meaning of the code is left to the caller.
     */
    var cardTypeCode: String
        get() = KeyValueStore.default.getString(
            CARD_TYPE_CODE,
            ""
        ).orEmpty()
        set(typeCode) {
            KeyValueStore.default.putString(
                CARD_TYPE_CODE,
                typeCode
            )
        }

    //    高德地定位信息
    const val DRIVING_LOCATION_INFO = "driving_location_info"

    /**
     * Stored as an opaque string. No parsing happens here, so whatever format is written is what
     * is returned.
     */
    var drivingLocationInfo: String
        get() = KeyValueStore.default.getString(
            DRIVING_LOCATION_INFO,
            ""
        ).orEmpty()
        set(info) {
            KeyValueStore.default.putString(
                DRIVING_LOCATION_INFO,
                info
            )
        }

    //    车主首界面的天气提醒
    const val DRIVING_SUNSET_STATUS = "driving_sunset_status"

    /**
     * The reminder flags isDrivingSunsetStatus, isDrivingNight and isDrivingDayu, and the string
     * drivingSunset, each use their own key in the default store and fall back to false or "".
     */
    var isDrivingSunsetStatus: Boolean
        get() = KeyValueStore.default.getBoolean(
            DRIVING_SUNSET_STATUS,
            false
        )
        set(sunsetStatus) {
            KeyValueStore.default.putBoolean(DRIVING_SUNSET_STATUS, sunsetStatus)
        }

    var drivingSunset: String
        get() = KeyValueStore.default.getString(
            DRIVING_SUNSET,
            ""
        ).orEmpty()
        set(sunset) {
            KeyValueStore.default.putString(DRIVING_SUNSET, sunset)
        }

    //    车主首界面的夜驾提醒
    const val DRIVING_NIGHT = "driving_night"

    var isDrivingNight: Boolean
        get() = KeyValueStore.default.getBoolean(DRIVING_NIGHT, false)
        set(value) {
            KeyValueStore.default.putBoolean(DRIVING_NIGHT, value)
        }

    //    车主首界面的大雨天气提醒
    const val DRIVING_DAYU = "driving_dayu"

    var isDrivingDayu: Boolean
        get() = KeyValueStore.default.getBoolean(DRIVING_DAYU, false)
        set(drivingDaYu) {
            KeyValueStore.default.putBoolean(DRIVING_DAYU, drivingDaYu)
        }

    //    行程的起点
    const val JOURNEY_WAY_NAME = "journey_way_name"

    /**
     * The getter maps a null from the store to "" through orEmpty.
     */
    var journeyWayName: String
        get() = KeyValueStore.default.getString(
            JOURNEY_WAY_NAME,
            ""
        ).orEmpty()
        set(journeyWayName) {
            KeyValueStore.default.putString(
                JOURNEY_WAY_NAME,
                journeyWayName
            )
        }

    //    行程的id
    const val JOURNEY_ID = "journey_id"

    /**
     * Stored as a Long with fallback 0. scoreJourneyId further down is a separate Int entry with
     * fallback -1, so the two never share a value.
     */
    var journeyId: Long
        get() = KeyValueStore.default.getLong(JOURNEY_ID, 0)
        set(journeyId) {
            KeyValueStore.default.putLong(JOURNEY_ID, journeyId)
        }

    //    点击过的天气的codekey
    const val WEATHER_KEY_DRIVING = "weather_key_driving"

    //    点击过的天气key集合
    fun isKeyEnabled(key: String): Boolean {
        // Reads any Boolean of the default store by raw key, with fallback false. It does not look
        // in the WEATHER_KEY_DRIVING store, so flags written by setWeatherKeyEnabled are not seen
        // through this call.
        return KeyValueStore.default.getBoolean(key, false)
    }

    // 天气提醒是否点击过，键为 id_code
    fun isWeatherKeyEnabled(id: String, code: String): Boolean {
        // Builds the key as id + "_" + code, so id "8" with code "2" reads "8_2" from the store
        // named weather_key_driving. The result is false until setWeatherKeyEnabled writes the
        // same pair.
        return KeyValueStore.get(WEATHER_KEY_DRIVING).getBoolean(id + "_" + code, false)
    }

    fun setWeatherKeyEnabled(id: String, code: String, enabled: Boolean) {
        // Uses the same key layout and store as isWeatherKeyEnabled. Both calls must pass id and
        // code in the same order for the read to find the write.
        KeyValueStore.get(WEATHER_KEY_DRIVING).putBoolean(id + "_" + code, enabled)
    }

    fun removeKey(id: String) {
        // Calls remove on the default store. Entries kept in the KEY_DRIVING or weather stores are
        // not addressed by this call.
        KeyValueStore.default.remove(id)
    }

    //    车辆品牌
    const val DRIVING_BRAND = "driving_brand"

    var drivingBrand: String
        get() = KeyValueStore.default.getString(
            DRIVING_BRAND,
            ""
        ).orEmpty()
        set(drivingBrand) {
            KeyValueStore.default.putString(
                DRIVING_BRAND,
                drivingBrand
            )
        }

    fun setBooleanByKey(key: String, boolean: Boolean) {
        // Writes a Boolean to the default store under any key. Passing IS_DRIVING writes the same
        // entry as the isDriving setter.
        KeyValueStore.default.putBoolean(key, boolean)
    }

    const val SCORE_JOURNEY_ID = "score_journey_id"
    /**
     * Int with fallback -1, kept apart from journeyId, which is a Long under JOURNEY_ID.
     */
    var scoreJourneyId: Int
        get() = KeyValueStore.default.getInt(
            SCORE_JOURNEY_ID,
            -1
        )
        set(journeyId) {
            KeyValueStore.default.putInt(SCORE_JOURNEY_ID, journeyId)
        }

    //    车辆邀请码
    const val DRIVING_INVITE_CODE = "driving_invite_code"
    /**
     * Stored in the KEY_DRIVING store with fallback "".
     */
    var drivingInviteCode: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            DRIVING_INVITE_CODE,
            ""
        ).orEmpty()
        set(inviteCode) {
            KeyValueStore.get(KEY_DRIVING).putString(
                DRIVING_INVITE_CODE,
                inviteCode
            )
        }

    //    行程轮播信息
    const val DRIVING_BROADCAST = "driving_broadcast"

    /**
     * Stored in the KEY_DRIVING store as an opaque string.
     */
    var drivingBroadcast: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            DRIVING_BROADCAST,
            ""
        ).orEmpty()
        set(broadcast) {
            KeyValueStore.get(KEY_DRIVING).putString(
                DRIVING_BROADCAST,
                broadcast
            )
        }

    //    是否开启行程
    const val IS_DRIVING = "is_driving"

    /**
     * The getter and setter use the literal "is_driving", which equals IS_DRIVING, so code using
     * the constant reaches the same entry.
     */
    var isDriving: Boolean
        get() = KeyValueStore.default.getBoolean("is_driving", false)
        set(isDriving) {
            KeyValueStore.default.putBoolean("is_driving", isDriving)
        }

    //    Apk环境
    var env: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            ENV_,
            "release"
        ) ?: "release"
        set(env) {
            // The getter falls back to "release" twice: once as the store default and once through
            // ?: in case the store still returns null. A value that was written is returned as
            // written.
            KeyValueStore.get(KEY_DRIVING).putString(ENV_, env)
        }

    const val REMIND_UPDATE = "remind_update"

    /**
     * Falls back to true, like isLoginStatus, isSupportJourney and isCollSensor.
     */
    var isRemindUpdate: Boolean
        get() = KeyValueStore.default.getBoolean(REMIND_UPDATE, true)
        set(update) {
            KeyValueStore.default.putBoolean(REMIND_UPDATE, update)
        }

    const val DRIVING_OPTIMIZE = "driving_optimize"

    var isDrivingOptimize: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            DRIVING_OPTIMIZE,
            false
        )
        set(optimize) {
            // Stored in the KEY_DRIVING store with fallback false.
            KeyValueStore.get(KEY_DRIVING).putBoolean(DRIVING_OPTIMIZE, optimize)
        }

    //        用户是否是快递行程的车辆司机
    const val DRIVING_START_DRIVER = "driving_start_driver"

    var isDrivingStartDriver: Boolean
        get() = KeyValueStore.default.getBoolean(
            DRIVING_START_DRIVER,
            false
        )
        set(isDriver) {
            // Written under DRIVING_START_DRIVER in the default store.
            KeyValueStore.default.putBoolean(DRIVING_START_DRIVER, isDriver)
        }

    var isDrivingStartCondition: Boolean
        get() = KeyValueStore.default.getBoolean(DRIVING_START_CONDITION, false)
        set(condition) {
            // Uses DRIVING_START_CONDITION, declared at the top of the object, as its key in the
            // default store.
            KeyValueStore.default.putBoolean(DRIVING_START_CONDITION, condition)
        }

    const val KEEP_ALIVE = "keep_alive"

    //    白名单和锁屏权限是否弹窗
    var isKeepAlive: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            KEEP_ALIVE,
            false
        )
        set(keepAlive) {
            // Stored in the KEY_DRIVING store, so clearAll leaves it in place.
            KeyValueStore.get(KEY_DRIVING).putBoolean(KEEP_ALIVE, keepAlive)
        }

    //    GPS权限的开启时间
    const val PERMISSION_TIME = "PERMISSION_TIME"

    var permissionTime: Long
        get() = KeyValueStore.get(KEY_DRIVING).getLong(
            PERMISSION_TIME,
            0
        )
        set(time) {
            // A Long in the KEY_DRIVING store. 0 means no time has been stored.
            KeyValueStore.get(KEY_DRIVING).putLong(PERMISSION_TIME, time)
        }

    //    是否收集传感器
    const val IS_COLL_SENSOR = "is_coll_sensor"

    // 是否收集传感器
    fun isCollSensor(): Boolean {
        // Falls back to true, so collection reads as on until setCollSensor(false) stores an
        // explicit value.
        return KeyValueStore.default.getBoolean(IS_COLL_SENSOR, true)
    }

    fun setCollSensor(isColl: Boolean) {
        // Pairs with isCollSensor. Both use IS_COLL_SENSOR in the default store.
        KeyValueStore.default.putBoolean(IS_COLL_SENSOR, isColl)
    }

    //    微保的ID
    const val SNOWSHAKE_ID = "snowshake_id"
    var snowshakeId: String
        get() = KeyValueStore.default.getString(
            SNOWSHAKE_ID,
            ""
        ).orEmpty()
        set(value) {
            // Written under SNOWSHAKE_ID in the default store. TEMP_SNOWSHAKE_ID at the top is a
            // different key.
            KeyValueStore.default.putString(SNOWSHAKE_ID, value)
        }

    //    专享驾驶协议版本
    const val PRIVACY_VERSION = "PRIVACY_VERSION"

    var privacyVersion: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            PRIVACY_VERSION,
            "v1"
        ).orEmpty()
        set(privacyVersion) {
            // Stored in the KEY_DRIVING store. The getter's fallback is "v1", and orEmpty turns a
            // null from the store into "".
            KeyValueStore.get(KEY_DRIVING).putString(
                PRIVACY_VERSION,
                privacyVersion
            )
        }

    const val API_KEY = "api_key"

    var apiKey: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            API_KEY,
            "YOUR_API_KEY"
        ).orEmpty()
        set(apiKey) {
            // Stored in the KEY_DRIVING store like the other account-level values.
            KeyValueStore.get(KEY_DRIVING).putString(API_KEY, apiKey)
        }

    const val PRIVACY_TIME = "PRIVACY_TIME"

    var privacyTime: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            PRIVACY_TIME,
            ""
        ).orEmpty()
        set(privacyTime) {
            // A string in the KEY_DRIVING store with fallback "".
            KeyValueStore.get(KEY_DRIVING).putString(
                PRIVACY_TIME,
                privacyTime
            )
        }

    const val IS_PROTECTION = "is_protection"

    var isProtection: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            IS_PROTECTION,
            false
        )
        set(isProtection) {
            // Lives in KEY_DRIVING, apart from the protection flags in the default store.
            KeyValueStore.get(KEY_DRIVING).putBoolean(
                IS_PROTECTION,
                isProtection
            )
        }

    //    登录模式
    var loginType: Int
        get() = KeyValueStore.get(KEY_DRIVING).getInt(
            LOGIN_TYPE,
            1
        )
        set(loginType) {
            // Writes LOGIN_TYPE to the KEY_DRIVING store. The getter falls back to 1.
            KeyValueStore.get(KEY_DRIVING).putInt(LOGIN_TYPE, loginType)
        }

    const val UPDATE_INSPECTION_CONFIG = "update_inspection_config"

    var updateInspectionConfig: String
        get() = KeyValueStore.default.getString(
            UPDATE_INSPECTION_CONFIG,
            ""
        ).orEmpty()
        set(inspectionConfig) {
            // Independent of inspectionConfig and inspectionConfigDate. Each of the three string
            // entries is read and written on its own.
            KeyValueStore.default.putString(
                UPDATE_INSPECTION_CONFIG,
                inspectionConfig
            )
        }

    //    验证码发送间隔
    const val LAST_SMS_CODE_TIME = "lastSmsCodeTime"

    var lastSmsCodeTime: Long
        get() = KeyValueStore.default.getLong(LAST_SMS_CODE_TIME, 0)
        set(lastSmsCodeTime) {
            // Stored as a Long. The fallback 0 is what callers see before any code has been sent.
            KeyValueStore.default.putLong(LAST_SMS_CODE_TIME, lastSmsCodeTime)
        }

    const val GOODS_TRAIN_G = "goods_train_g"

    var goodsTrainG: Float
        get() = KeyValueStore.default.getFloat(GOODS_TRAIN_G, 0f)
        set(value) {
            // A Float in the default store with fallback 0f.
            KeyValueStore.default.putFloat(GOODS_TRAIN_G, value)
        }

    //    是否是快递行程
    const val IS_GOOD_TRAIN = "is_good_train"

    var isGoodTrain: Boolean
        get() = KeyValueStore.default.getBoolean(IS_GOOD_TRAIN, false)
        set(value) {
            KeyValueStore.default.putBoolean(IS_GOOD_TRAIN, value)
        }

    //    传感器置信度
    const val HMS_CONFIDENCE = "hms_confidence"

    var hmsConfidence: Float
        get() = KeyValueStore.default.getFloat(HMS_CONFIDENCE, 50f)
        set(value) {
            // Falls back to 50f when nothing is stored.
            KeyValueStore.default.putFloat(HMS_CONFIDENCE, value)
        }

    //    每天打开是否有分享创建分数
    const val SCORE_OPEN = "score_open"
    var scoreOpen: Int
        get() = KeyValueStore.default.getInt(SCORE_OPEN, 1)
        set(scoreOpen) {
            // An Int flag with fallback 1, read and written as a whole number.
            KeyValueStore.default.putInt(SCORE_OPEN, scoreOpen)
        }

    var scoreCount: Int
        get() = KeyValueStore.default.getInt(SCORE_COUNT, 0)
        set(count) {
            // There is no increment helper. scoreCount += 1 runs the getter and then the setter as
            // two store calls, for example reading 3 and writing 4.
            KeyValueStore.default.putInt(SCORE_COUNT, count)
        }

    var noticeCount: Int
        get() = KeyValueStore.default.getInt(NOTICE_COUNT, 0)
        set(count) {
            // Same pattern as scoreCount: an Int counter with fallback 0 that callers update by
            // read and write.
            KeyValueStore.default.putInt(NOTICE_COUNT, count)
        }

    //    每日警示id
    const val DAILY_TIP_COUNT = "daily_tip_count"
    var dailyTipCount: Int
        get() = KeyValueStore.default.getInt(DAILY_TIP_COUNT, 0)
        set(tipCount) {
            // An Int in the default store with fallback 0.
            KeyValueStore.default.putInt(DAILY_TIP_COUNT, tipCount)
        }

    //    每日警示时间
    const val DAILY_TIP_TIME = "daily_tip_time"
    var dailyTipTime: String
        get() = KeyValueStore.default.getString(
            DAILY_TIP_TIME,
            ""
        ).orEmpty()
        set(tipTime) {
            // Kept as a String, while dailyTipCurrentTime below is a Long under its own key, so
            // the two are never converted into each other.
            KeyValueStore.default.putString(DAILY_TIP_TIME, tipTime)
        }

    //    每日警示时间
    const val DAILY_TIP_CURRENT_TIME = "daily_tip_current_time"

    var dailyTipCurrentTime: Long
        get() = KeyValueStore.default.getLong(DAILY_TIP_CURRENT_TIME, 0)
        set(value) {
            // A Long with fallback 0 under DAILY_TIP_CURRENT_TIME.
            KeyValueStore.default.putLong(DAILY_TIP_CURRENT_TIME, value)
        }

    const val WEATHER_PLAYED = "weather_played"

    var isWeatherPlayed: Boolean
        get() = KeyValueStore.default.getBoolean(WEATHER_PLAYED, false)
        set(weatherPlayed) {
            // A Boolean in the default store with fallback false.
            KeyValueStore.default.putBoolean(
                WEATHER_PLAYED,
                weatherPlayed
            )
        }

    const val SUPPORT_JOURNEY = "support_journey"

    var isSupportJourney: Boolean
        get() = KeyValueStore.default.getBoolean(
            SUPPORT_JOURNEY,
            true
        )
        set(value) {
            // Falls back to true, so journeys read as supported until false is stored.
            KeyValueStore.default.putBoolean(
                SUPPORT_JOURNEY,
                value
            )
        }

    //    是否打开天气的提醒
    const val WEATHER_PUSH_OPEN = "weather_push_open"

    var weatherPushOpen: Int
        get() = KeyValueStore.default.getInt(WEATHER_PUSH_OPEN, 1)
        set(value) {
            // Int switch with fallback 1. weatherEarlyOpen below is a separate entry with the same
            // fallback.
            KeyValueStore.default.putInt(
                WEATHER_PUSH_OPEN,
                value
            )
        }

    //    天气提醒的总条数
    const val WEATHER_COUNT = "weather_count"

    var weatherCount: Int
        get() = KeyValueStore.default.getInt(WEATHER_COUNT, 0)
        set(weatherCount) {
            // A count with fallback 0. Nothing here ties it to the flags in the weather store.
            KeyValueStore.default.putInt(WEATHER_COUNT, weatherCount)
        }

    //    是否打开天气的提醒
    const val WEATHER_EARLY_OPEN = "weather_early_open"

    var weatherEarlyOpen: Int
        get() = KeyValueStore.default.getInt(WEATHER_EARLY_OPEN, 1)
        set(earlyOpen) {
            // Written under WEATHER_EARLY_OPEN in the default store.
            KeyValueStore.default.putInt(
                WEATHER_EARLY_OPEN,
                earlyOpen
            )
        }

    //    回复提醒的天气的时间
    const val WEATHER_CITY_DATE = "weather_city_date"

    var weatherCityDate: String
        get() = KeyValueStore.default.getString(
            WEATHER_CITY_DATE,
            ""
        ).orEmpty()
        set(cityDate) {
            // Stored as free text with fallback "".
            KeyValueStore.default.putString(
                WEATHER_CITY_DATE,
                cityDate
            )
        }

    //    回复提醒的天气的城市
    const val WEATHER_CITY_CODE = "weather_city_code"

    var smoothDrivingVoiceMasterOpen: Int
        get() = KeyValueStore.default.getInt(SMOOTH_DRIVING_VOICE_MASTER_OPEN, 1)
        set(open) {
            // The master switch and the two voice switches below are separate Int entries, each
            // with fallback 1. Nothing here turns the others off when the master switch changes.
            KeyValueStore.default.putInt(SMOOTH_DRIVING_VOICE_MASTER_OPEN, open)
        }

    var smoothStartingVoiceOpen: Int
        get() = KeyValueStore.default.getInt(SMOOTH_STARTING_VOICE_OPEN, 1)
        set(open) {
            // Written under SMOOTH_STARTING_VOICE_OPEN.
            KeyValueStore.default.putInt(SMOOTH_STARTING_VOICE_OPEN, open)
        }

    var smoothParkingVoiceOpen: Int
        get() = KeyValueStore.default.getInt(SMOOTH_PARKING_VOICE_OPEN, 1)
        set(open) {
            // Written under SMOOTH_PARKING_VOICE_OPEN.
            KeyValueStore.default.putInt(SMOOTH_PARKING_VOICE_OPEN, open)
        }

    var smoothDrivingVoice: Int
        get() = KeyValueStore.default.getInt(SMOOTH_DRIVING_VOICE, 1)
        set(voice) {
            // Written under SMOOTH_DRIVING_VOICE with fallback 1.
            KeyValueStore.default.putInt(SMOOTH_DRIVING_VOICE, voice)
        }

    //    改版后的算法
    const val NEW_DRIVING_CODE = "new_driving_code"

    var newDrivingCode: Int
        get() = KeyValueStore.default.getInt(NEW_DRIVING_CODE, 0)
        set(newDrivingCode) {
            // An Int with fallback 0 in the default store.
            KeyValueStore.default.putInt(NEW_DRIVING_CODE, newDrivingCode)
        }

    //    选择传递单相机数据 还是gps数据
    const val ACCIDENT_CONFIG = "ACCIDENT_CONFIG"

    fun setAccidentConfig(config: String, type: Int) {
        // The key joins the base and the type with "_", so type 2 writes "ACCIDENT_CONFIG_2" and
        // type -1 writes "ACCIDENT_CONFIG_-1". Each type is its own entry.
        KeyValueStore.default.putString(ACCIDENT_CONFIG + "_" + type, config)
    }

    const val UPDATE_ACCIDENT_CONFIG = "UPDATE_ACCIDENT_CONFIG"

    fun setUpdateAccidentConfig(config: String, type: Int) {
        // Same layout with its own base, so type 2 writes "UPDATE_ACCIDENT_CONFIG_2". That entry
        // never overlaps "ACCIDENT_CONFIG_2".
        KeyValueStore.default.putString(
            UPDATE_ACCIDENT_CONFIG + "_" + type,
            config
        )
    }

    fun getUpdateAccidentConfig(type: Int): String {
        // Returns "" when no config was stored for that type, since the store default is "" and
        // orEmpty turns a null into "".
        return KeyValueStore.default.getString(UPDATE_ACCIDENT_CONFIG + "_" + type, "").orEmpty()
    }

    const val INSPECTION_CONFIG = "inspection_config"

    var inspectionConfig: String
        get() = KeyValueStore.default.getString(
            INSPECTION_CONFIG,
            ""
        ).orEmpty()
        set(inspectionConfig) {
            // Written under INSPECTION_CONFIG. The date is kept separately under
            // INSPECTION_CONFIG_DATE.
            KeyValueStore.default.putString(
                INSPECTION_CONFIG,
                inspectionConfig
            )
        }

    /**
     * Reads INSPECTION_CONFIG_DATE, which is declared near the top of the object.
     */
    var inspectionConfigDate: String
        get() = KeyValueStore.default.getString(
            INSPECTION_CONFIG_DATE,
            ""
        ).orEmpty()
        set(date) {
            KeyValueStore.default.putString(INSPECTION_CONFIG_DATE, date)
        }

    const val SPEED_CONFIG = "speed_config"

    var speedConfig: String
        get() = KeyValueStore.default.getString(
            SPEED_CONFIG,
            ""
        ).orEmpty()
        set(speedConfig) {
            // The speed, tired and mode configs are stored as opaque strings under separate keys,
            // with fallback "".
            KeyValueStore.default.putString(
                SPEED_CONFIG,
                speedConfig
            )
        }
    const val TIRED_CONFIG = "tired_config"

    var tiredConfig: String
        get() = KeyValueStore.default.getString(
            TIRED_CONFIG,
            ""
        ).orEmpty()
        set(tiredConfig) {
            KeyValueStore.default.putString(
                TIRED_CONFIG,
                tiredConfig
            )
        }

    const val MODE_CONFIG = "mode_config"

    var modeConfig: String
        get() = KeyValueStore.default.getString(
            MODE_CONFIG,
            ""
        ).orEmpty()
        set(value) {
            KeyValueStore.default.putString(
                MODE_CONFIG,
                value
            )
        }

    const val DRIVING_OVER_SPEED = "driving_over_speed"

    /**
     * A Boolean with fallback false. isDrivingSpeed110 below is a separate entry.
     */
    var isDrivingOverSpeed: Boolean
        get() = KeyValueStore.default.getBoolean(DRIVING_OVER_SPEED, false)
        set(overSpeed) {
            KeyValueStore.default.putBoolean(
                DRIVING_OVER_SPEED,
                overSpeed
            )
        }

    const val DRIVING_SPEED_110 = "driving_speed_110"

    var isDrivingSpeed110: Boolean
        get() = KeyValueStore.default.getBoolean(DRIVING_SPEED_110, false)
        set(speed110) {
            KeyValueStore.default.putBoolean(
                DRIVING_SPEED_110,
                speed110
            )
        }

    const val ACCIDENT_URL = "accident_url"

    /**
     * A string with fallback "". Nothing here checks the text that is stored.
     */
    var accidentUrl: String
        get() = KeyValueStore.default.getString(
            ACCIDENT_URL,
            ""
        ).orEmpty()
        set(url) {
            KeyValueStore.default.putString(ACCIDENT_URL, url)
        }

    /**
     * Reads what setAccidentConfig wrote for the same type, for example type 1 reads
     * "ACCIDENT_CONFIG_1". It returns "" when that type has no entry.
     */
    fun getAccidentConfig(type: Int): String {
        return KeyValueStore.default.getString(ACCIDENT_CONFIG + "_" + type, "").orEmpty()
    }

    //    行车记录仪查看数据
    const val DRIVING_SERVER_CACHES = "driving_server_caches"

    /**
     * The server and upload caches are separate strings in the KEY_DRIVING store. Writing one
     * replaces only that entry.
     */
    var drivingServerCaches: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            DRIVING_SERVER_CACHES,
            ""
        ).orEmpty()
        set(caches) {
            KeyValueStore.get(KEY_DRIVING).putString(
                DRIVING_SERVER_CACHES,
                caches
            )
        }

    //    行车记录仪上传数据
    const val DRIVING_OSS_CACHES = "driving_oss_caches"

    var drivingOssCaches: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            DRIVING_OSS_CACHES,
            ""
        ).orEmpty()
        set(caches) {
            // Written to the KEY_DRIVING store under DRIVING_OSS_CACHES.
            KeyValueStore.get(KEY_DRIVING).putString(
                DRIVING_OSS_CACHES,
                caches
            )
        }

    var drivingEndTime: String
        get() = KeyValueStore.get(KEY_DRIVING).getString(
            DRIVING_END_TIME,
            ""
        ).orEmpty()
        set(endTime) {
            // Stored in the KEY_DRIVING store, unlike the default-store timestamps finishTime and
            // failedTime.
            KeyValueStore.get(KEY_DRIVING).putString(DRIVING_END_TIME, endTime)
        }

    //    手刹上传的累加计数
    const val TOTAL_COUNT = "total_count"

    var totalCount: Int
        get() = KeyValueStore.default.getInt(TOTAL_COUNT, 0)
        set(count) {
            // A running total that callers update by read and write. Its fallback is 0.
            KeyValueStore.default.putInt(TOTAL_COUNT, count)
        }

    const val FAILED_TIME = "failed_time"

    var failedTime: Long
        get() = KeyValueStore.default.getLong(FAILED_TIME, 0)
        set(failedTime) {
            // A Long in the default store. 0 means nothing has been stored.
            KeyValueStore.default.putLong(FAILED_TIME, failedTime)
        }

    const val FILE_UPLOAD_FAILED_COUNT = "file_upload_failed_count"

    var fileUploadFailedCount: Int
        get() = KeyValueStore.default.getInt(FILE_UPLOAD_FAILED_COUNT, 0)
        set(count) {
            // Counter with fallback 0. Callers reset it by writing 0.
            KeyValueStore.default.putInt(
                FILE_UPLOAD_FAILED_COUNT,
                count
            )
        }

    const val FINISH_TIME = "finish_time"

    var finishTime: Long
        get() = KeyValueStore.default.getLong(FINISH_TIME, 0)
        set(finishTime) {
            // A Long in the default store with fallback 0.
            KeyValueStore.default.putLong(FINISH_TIME, finishTime)
        }

    var syncTime: String
        get() = KeyValueStore.default.getString(SYNC_TIME, "").orEmpty()
        set(time) {
            // The strings below, from syncTime to clickExactChangeModeTime, use keys declared at
            // the top of the object and fall back to "".
            KeyValueStore.default.putString(SYNC_TIME, time)
        }

    var drivingFence: String
        get() = KeyValueStore.default.getString(DRIVING_FENCE, "").orEmpty()
        set(fence) {
            // Written under DRIVING_FENCE in the default store.
            KeyValueStore.default.putString(DRIVING_FENCE, fence)
        }

    var workHour: String
        get() = KeyValueStore.default.getString(WORK_HOUR, "").orEmpty()
        set(hour) {
            // Written under WORK_HOUR in the default store.
            KeyValueStore.default.putString(WORK_HOUR, hour)
        }

    var adCode: String
        get() = KeyValueStore.default.getString(AD_CODE, "").orEmpty()
        set(code) {
            // Written under AD_CODE in the default store.
            KeyValueStore.default.putString(AD_CODE, code)
        }

    var clickChangeModeTime: String
        get() = KeyValueStore.default.getString(CLICK_CHANGEMODE_TIME, "").orEmpty()
        set(time) {
            // Kept apart from clickExactChangeModeTime, which has its own key.
            KeyValueStore.default.putString(CLICK_CHANGEMODE_TIME, time)
        }

    var clickExactChangeModeTime: String
        get() = KeyValueStore.default.getString(CLICK_EXACT_CHANGEMODE_TIME, "").orEmpty()
        set(time) {
            // Written under CLICK_EXACT_CHANGEMODE_TIME in the default store.
            KeyValueStore.default.putString(CLICK_EXACT_CHANGEMODE_TIME, time)
        }

    var idType: Int
        get() = KeyValueStore.default.getInt(ID_TYPE, -1)
        set(type) {
            // Falls back to -1, so a stored 0 is distinguishable from no value.
            KeyValueStore.default.putInt(ID_TYPE, type)
        }

    //    是否是车机模式
    var isDogCar: Boolean
        get() = KeyValueStore.default.getBoolean(IS_DOG_CAR, false)
        set(dogCar) {
            // Written under IS_DOG_CAR, declared at the top of the object.
            KeyValueStore.default.putBoolean(IS_DOG_CAR, dogCar)
        }

    //    出行码
    var drivingMode: Int
        get() = KeyValueStore.default.getInt("driving_mode", 1)
        set(mode) {
            // Uses the literal "driving_mode", which equals DRIVING_MODE. The fallback is 1.
            KeyValueStore.default.putInt("driving_mode", mode)
        }

    //    查看 加速度取基准值 还是绝对值
    var isNewAlgorithm: Boolean
        get() = KeyValueStore.default.getBoolean("is_new_algorithm", false)
        set(value) {
            // Uses the literal "is_new_algorithm", the same text as IS_NEW_ALGORITHM.
            KeyValueStore.default.putBoolean("is_new_algorithm", value)
        }

    //    Ay轮播信息
    const val SENSOR_VALUE = "SENSOR_VALUE"

    /**
     * sensorValue, sensorValueDefault and sensorValueHigh all read and write the one key
     * SENSOR_VALUE. A write through any of them changes what all three return, and they differ
     * only in the fallback used when nothing is stored: 0.05f here.
     */
    var sensorValue: Float
        get() = KeyValueStore.default.getFloat(SENSOR_VALUE, 0.05f)
        set(value) {
            KeyValueStore.default.putFloat(SENSOR_VALUE, value)
        }

    /**
     * Same SENSOR_VALUE entry as sensorValue. Its fallback is 0.1f.
     */
    var sensorValueDefault: Float
        get() = KeyValueStore.default.getFloat(SENSOR_VALUE, 0.1f)
        set(value) {
            KeyValueStore.default.putFloat(SENSOR_VALUE, value)
        }

    /**
     * Same SENSOR_VALUE entry again, with fallback 0.12f.
     */
    var sensorValueHigh: Float
        get() = KeyValueStore.default.getFloat(SENSOR_VALUE, 0.12f)
        set(value) {
            KeyValueStore.default.putFloat(SENSOR_VALUE, value)
        }

    /**
     * A Float with fallback 0.1f under ENDDRIVING_SENSOR_VALUE.
     */
    var enddrivingSensorValue: Float
        get() = KeyValueStore.default.getFloat(ENDDRIVING_SENSOR_VALUE, 0.1f)
        set(value) {
            KeyValueStore.default.putFloat(ENDDRIVING_SENSOR_VALUE, value)
        }

    /**
     * The minimum and maximum are separate entries with fallbacks 0.1f and 1.0f. Nothing here
     * enforces min <= max on write.
     */
    var startSensorMinValue: Float
        get() = KeyValueStore.default.getFloat(START_SENSOR_MIN_VALUE, 0.1f)
        set(value) {
            KeyValueStore.default.putFloat(START_SENSOR_MIN_VALUE, value)
        }

    var startSensorMaxValue: Float
        get() = KeyValueStore.default.getFloat(START_SENSOR_MAX_VALUE, 1.0f)
        set(value) {
            // Written under START_SENSOR_MAX_VALUE.
            KeyValueStore.default.putFloat(START_SENSOR_MAX_VALUE, value)
        }

    //    sensor启动轮播时长
    const val SENSOR_TIME = "sensor_time"

    /**
     * Falls back to 1000. The value is stored as a plain Int with no unit attached.
     */
    var sensorTime: Int
        get() = KeyValueStore.default.getInt(SENSOR_TIME, 1000)
        set(time) {
            KeyValueStore.default.putInt(SENSOR_TIME, time)
        }

    //    高德文本坐标
    const val CURRENT_POSITION = "currentPosition"

    /**
     * Falls back to 2 under CURRENT_POSITION.
     */
    var currentPosition: Int
        get() = KeyValueStore.default.getInt(CURRENT_POSITION, 2)
        set(currentPosition) {
            KeyValueStore.default.putInt(
                CURRENT_POSITION,
                currentPosition
            )
        }

    const val RANGE_TIME = "range_time"

    /**
     * Falls back to 4.
     */
    var rangeTime: Int
        get() = KeyValueStore.default.getInt(RANGE_TIME, 4)
        set(time) {
            KeyValueStore.default.putInt(RANGE_TIME, time)
        }

    //    进行中sensor触发的角位移和方向角位移
    const val ANGLE_VALUE = "angle_value"

    /**
     * angleValue and filterAngleValue share the fallback 0.28f but use separate keys, so they can
     * be tuned apart.
     */
    var angleValue: Float
        get() = KeyValueStore.default.getFloat(ANGLE_VALUE, 0.28f)
        set(value) {
            KeyValueStore.default.putFloat(ANGLE_VALUE, value)
        }

    //    csv过滤的角位移和方向角位移
    const val FILTER_ANGLE_VALUE = "filter_angle_value"

    /**
     * Written under FILTER_ANGLE_VALUE.
     */
    var filterAngleValue: Float
        get() = KeyValueStore.default.getFloat(FILTER_ANGLE_VALUE, 0.28f)
        set(value) {
            KeyValueStore.default.putFloat(FILTER_ANGLE_VALUE, value)
        }

    //    csv方向角位移
    const val FILTER_ANGLE_DIRECTION_VALUE = "filter_angle_direction_value"

    /**
     * An Int with fallback 20, unlike the Float angle entries above.
     */
    var filterAngleDirectionValue: Int
        get() = KeyValueStore.default.getInt(FILTER_ANGLE_DIRECTION_VALUE, 20)
        set(value) {
            KeyValueStore.default.putInt(FILTER_ANGLE_DIRECTION_VALUE, value)
        }

    //    在行程中有sensor触发的时间
    const val SENSOR_STABLE_TIME = "sensor_stable_time"

    /**
     * Falls back to 2000.
     */
    var sensorStableTime: Int
        get() = KeyValueStore.default.getInt(SENSOR_STABLE_TIME, 2000)
        set(time) {
            KeyValueStore.default.putInt(SENSOR_STABLE_TIME, time)
        }

    //    每日行驶时长达上线提醒一次
    const val EVERY_DAY_OPEN = "every_day_open"

    var everyDayOpen: Int
        get() = KeyValueStore.default.getInt(EVERY_DAY_OPEN, 1)
        set(open) {
            // An Int switch with fallback 1.
            KeyValueStore.default.putInt(EVERY_DAY_OPEN, open)
        }

    //    轨迹之前轮播时长 Sensor
    const val BACKGROUND_SENSOR_WAKE = "background_sensor_wake"

    var backgroundSensorWake: Int
        get() = KeyValueStore.default.getInt(BACKGROUND_SENSOR_WAKE, 900)
        set(value) {
            // Falls back to 900.
            KeyValueStore.default.putInt(BACKGROUND_SENSOR_WAKE, value)
        }

    //    轨迹之前轮播SensorAy
    const val BACKGROUND_DRIVING_SENSOR_WAKE = "background_driving_sensor_wake"

    /**
     * Falls back to 10.
     */
    var backgroundDrivingSensorWake: Int
        get() = KeyValueStore.default.getInt(
            BACKGROUND_DRIVING_SENSOR_WAKE,
            10
        )
        set(value) {
            KeyValueStore.default.putInt(
                BACKGROUND_DRIVING_SENSOR_WAKE,
                value
            )
        }

    //    点击开始时长 Sensor 900
    const val ENDDRIVING_NO_SPEEN_SENSOR_TIME = "enddriving_no_speen_sensor_time"

    /**
     * Falls back to 900.
     */
    var enddrivingNoSpeenSensorTime: Int
        get() = KeyValueStore.default.getInt(
            ENDDRIVING_NO_SPEEN_SENSOR_TIME,
            900
        )
        set(time) {
            KeyValueStore.default.putInt(
                ENDDRIVING_NO_SPEEN_SENSOR_TIME,
                time
            )
        }

    //    点击开始时长 SensorAy 420
    const val ENDDRIVING_SENSOR_TIME = "enddriving_sensor_time"

    /**
     * Written under ENDDRIVING_SENSOR_TIME.
     */
    var enddrivingSensorTime: Int
        get() = KeyValueStore.default.getInt(ENDDRIVING_SENSOR_TIME, 420)
        set(time) {
            KeyValueStore.default.putInt(ENDDRIVING_SENSOR_TIME, time)
        }

    //    点击开始时长没有Sensor 1800
    const val ENDDRIVING_NO_SPEEN_TIME = "enddriving_no_speen_time"

    /**
     * Written under ENDDRIVING_NO_SPEEN_TIME.
     */
    var enddrivingNoSpeenTime: Int
        get() = KeyValueStore.default.getInt(ENDDRIVING_NO_SPEEN_TIME, 1800)
        set(time) {
            KeyValueStore.default.putInt(ENDDRIVING_NO_SPEEN_TIME, time)
        }

    //    点击切换SENSORAY时长 1800
    const val ENDDRIVING_CLICK_SENSOR_TIME = "enddriving_click_sensor_time"

    /**
     * Falls back to 1800, the same as enddrivingNoSpeenTime, but the two use separate keys.
     */
    var enddrivingClickSensorTime: Int
        get() = KeyValueStore.default.getInt(
            ENDDRIVING_CLICK_SENSOR_TIME,
            1800
        )
        set(time) {
            KeyValueStore.default.putInt(
                ENDDRIVING_CLICK_SENSOR_TIME,
                time
            )
        }

    const val IS_FILTER = "is_filter"

    /**
     * Separate from isSensorFilter below. Each flag falls back to false on its own.
     */
    var isFilter: Boolean
        get() = KeyValueStore.default.getBoolean(IS_FILTER, false)
        set(filter) {
            KeyValueStore.default.putBoolean(IS_FILTER, filter)
        }

    const val IS_SENSOR_FILTER = "is_sensor_filter"

    //    是否过滤传感器的数据
    var isSensorFilter: Boolean
        get() = KeyValueStore.default.getBoolean(IS_SENSOR_FILTER, false)
        set(filter) {
            // Written under IS_SENSOR_FILTER.
            KeyValueStore.default.putBoolean(IS_SENSOR_FILTER, filter)
        }

    //    SensorAw策略
    const val SENSOR_W = "sensor_w"

    /**
     * Each threshold has a bike counterpart under its own key: sensorW 0.05f against sensorWBike
     * 0.09f, and sensorWxy 0.08f against sensorWxyBike 0.12f. The choice between the plain and
     * bike value is left to the caller.
     */
    var sensorW: Float
        get() = KeyValueStore.default.getFloat(SENSOR_W, 0.05f)
        set(value) {
            KeyValueStore.default.putFloat(SENSOR_W, value)
        }

    //    SensorAw策略
    const val SENSOR_W_BIKE = "sensor_w_bike"

    var sensorWBike: Float
        get() = KeyValueStore.default.getFloat(SENSOR_W_BIKE, 0.09f)
        set(value) {
            // Written under SENSOR_W_BIKE.
            KeyValueStore.default.putFloat(SENSOR_W_BIKE, value)
        }

    //    SensorWxy策略
    const val SENSOR_WXY = "sensor_wxy"

    var sensorWxy: Float
        get() = KeyValueStore.default.getFloat(SENSOR_WXY, 0.08f)
        set(value) {
            // Written under SENSOR_WXY.
            KeyValueStore.default.putFloat(SENSOR_WXY, value)
        }

    //    SensorWxy策略 0.12
    const val SENSOR_WXY_BIKE = "sensor_wxy_bike"

    var sensorWxyBike: Float
        get() = KeyValueStore.default.getFloat(SENSOR_WXY_BIKE, 0.12f)
        set(value) {
            // Written under SENSOR_WXY_BIKE.
            KeyValueStore.default.putFloat(
                SENSOR_WXY_BIKE,
                value
            )
        }

    /**
     * Falls back to 0.2f under SENSOR_AY.
     */
    var sensorAy: Float
        get() = KeyValueStore.default.getFloat(SENSOR_AY, 0.2f)
        set(value) {
            KeyValueStore.default.putFloat(SENSOR_AY, value)
        }

    fun clearWeatherKeyDriving() {
        // The literal equals WEATHER_KEY_DRIVING, so this targets the same store that
        // setWeatherKeyEnabled writes to and isWeatherKeyEnabled reads.
        KeyValueStore.clear("weather_key_driving")
    }

    const val SENSOR_START = "sensor_start"

    var isSensorStart: Boolean
        get() = KeyValueStore.default.getBoolean(SENSOR_START, false)
        set(value) {
            // A Boolean with fallback false.
            KeyValueStore.default.putBoolean(SENSOR_START, value)
        }

    //    轮播sensor异常的时候轮播一次 统计先见次数
    const val SENSOR_ANORM = "sensor_anorm"

    /**
     * Falls back to 0.5f.
     */
    var sensorAnorm: Float
        get() = KeyValueStore.default.getFloat(SENSOR_ANORM, 0.5f)
        set(value) {
            KeyValueStore.default.putFloat(SENSOR_ANORM, value)
        }

    const val SENSOR_STILL = "sensor_still"

    /**
     * Falls back to 0.005f.
     */
    var sensorStill: Float
        get() = KeyValueStore.default.getFloat(SENSOR_STILL, 0.005f)
        set(value) {
            KeyValueStore.default.putFloat(SENSOR_STILL, value)
        }

    //    正常行驶过程中疲劳驾驶提醒的code
    const val REMIND_TIME = "REMIND_TIME"

    var remindTime: Long
        get() = KeyValueStore.default.getLong(REMIND_TIME, 0)
        set(time) {
            // A Long with fallback 0 under REMIND_TIME.
            KeyValueStore.default.putLong(REMIND_TIME, time)
        }

    //    高德地图回跳的时候轮播一次 结束了多个结束行程之后轮播
    var isShowReward: Boolean
        get() = KeyValueStore.default.getBoolean(IS_SHOW_REWARD, false)
        set(value) {
            // Written under IS_SHOW_REWARD, declared near the top of the object.
            KeyValueStore.default.putBoolean(IS_SHOW_REWARD, value)
        }

    //    点击回跳的时候轮播一次，开始了多个开始行程之后轮播
    //    不是车主点击的次数
    const val DRIVING_COUNT = "driving_count"

    var drivingCount: Int
        get() = KeyValueStore.default.getInt(DRIVING_COUNT, 0)
        set(count) {
            // An Int counter with fallback 0, updated by callers through read and write.
            KeyValueStore.default.putInt(DRIVING_COUNT, count)
        }

    const val SHOW_IMPROVE_TYPE = "show_improve_type"

    var showImproveType: Int
        get() = KeyValueStore.default.getInt(SHOW_IMPROVE_TYPE, 0)
        set(type) {
            // An Int with fallback 0.
            KeyValueStore.default.putInt(SHOW_IMPROVE_TYPE, type)
        }

    const val VIP_TIPS_SHOWN = "vip_tips_shown"

    /** Whether the member-trial notice of the main screen has been shown once. */
    var vipTipsShown: Boolean
        get() = KeyValueStore.default.getBoolean(VIP_TIPS_SHOWN, false)
        set(shown) {
            // Written under VIP_TIPS_SHOWN in the default store.
            KeyValueStore.default.putBoolean(VIP_TIPS_SHOWN, shown)
        }

    //    手刹总计数
    const val DRIVING_SHARP_COUNT = "driving_sharp_count"

    /**
     * The sharp and distracted counts fall back to 0, and their frequencies fall back to 1, each
     * under its own key.
     */
    var drivingSharpCount: Int
        get() = KeyValueStore.default.getInt(DRIVING_SHARP_COUNT, 0)
        set(sharp) {
            KeyValueStore.default.putInt(DRIVING_SHARP_COUNT, sharp)
        }

    const val DRIVING_DISTRACTED_COUNT = "driving_distracted_count"

    var drivingDistractedCount: Int
        get() = KeyValueStore.default.getInt(DRIVING_DISTRACTED_COUNT, 0)
        set(value) {
            // Written under DRIVING_DISTRACTED_COUNT.
            KeyValueStore.default.putInt(
                DRIVING_DISTRACTED_COUNT,
                value
            )
        }

    const val DRIVING_SHARP_FREQUENCY = "driving_sharp_frequency"

    var drivingSharpFrequency: Int
        get() = KeyValueStore.default.getInt(DRIVING_SHARP_FREQUENCY, 1)
        set(sharp) {
            // Written under DRIVING_SHARP_FREQUENCY.
            KeyValueStore.default.putInt(
                DRIVING_SHARP_FREQUENCY,
                sharp
            )
        }

    const val DRIVING_DISTRACTED_FREQUENCY = "driving_distracted_frequency"

    var drivingDistractedFrequency: Int
        get() = KeyValueStore.default.getInt(
            DRIVING_DISTRACTED_FREQUENCY,
            1
        )
        set(value) {
            // Written under DRIVING_DISTRACTED_FREQUENCY.
            KeyValueStore.default.putInt(
                DRIVING_DISTRACTED_FREQUENCY,
                value
            )
        }

    //    ai调用危险行为的次数
    const val DANGEROUS_OPEN = "dangerous_open"

    var dangerousOpen: Int
        get() = KeyValueStore.default.getInt(DANGEROUS_OPEN, 0)
        set(open) {
            // An Int with fallback 0.
            KeyValueStore.default.putInt(DANGEROUS_OPEN, open)
        }

    //    是否支持打开行程
    const val OPEN_PLATFORM = "open_platform"

    var isOpenPlatform: Boolean
        get() = KeyValueStore.default.getBoolean(OPEN_PLATFORM, false)
        set(value) {
            // A Boolean with fallback false under OPEN_PLATFORM.
            KeyValueStore.default.putBoolean(OPEN_PLATFORM, value)
        }

    //    聚合的算法版本
    const val CORE_MOTION = "core_motion"
    /**
     * coreMotion and algorithmConfig carry the same label but are two separate string entries.
     * Writing one leaves the other unchanged.
     */
    var coreMotion: String
        get() = KeyValueStore.default.getString(
            CORE_MOTION,
            ""
        ).orEmpty()
        set(core) {
            KeyValueStore.default.putString(CORE_MOTION, core)
        }

    //    是否是首次检测
    const val SYSTEM_CPUNT = "system_cpunt"
    /**
     * An Int with fallback 0 under SYSTEM_CPUNT.
     */
    var systemCpunt: Int
        get() = KeyValueStore.default.getInt(SYSTEM_CPUNT, 0)
        set(system) {
            KeyValueStore.default.putInt(SYSTEM_CPUNT, system)
        }

    //    聚合的算法版本
    const val ALGORITHM_CONFIG = "algorithmConfig"
    var algorithmConfig: String
        get() = KeyValueStore.default.getString(
            ALGORITHM_CONFIG,
            ""
        ).orEmpty()
        set(algorithmConfig) {
            // Written under ALGORITHM_CONFIG.
            KeyValueStore.default.putString(
                ALGORITHM_CONFIG,
                algorithmConfig
            )
        }

    const val IS_DEBUG = "is_debug"
    /**
     * Stored in the KEY_DRIVING store, so clearAll does not reset it.
     */
    var isDebug: Boolean
        get() = KeyValueStore.get(KEY_DRIVING).getBoolean(
            IS_DEBUG,
            false
        )
        set(value) {
            KeyValueStore.get(KEY_DRIVING).putBoolean(IS_DEBUG, value)
        }

    //    用户是否是自动挡车辆
    const val DRIVING_MAI = "driving_mai"

    var isDrivingMai: Boolean
        get() = KeyValueStore.default.getBoolean(
            DRIVING_MAI,
            false
        )
        set(mai) {
            // Written under DRIVING_MAI in the default store.
            KeyValueStore.default.putBoolean(DRIVING_MAI, mai)
        }

    const val DRIVING_NOON = "driving_noon"
    /**
     * A Boolean in the default store with fallback false.
     */
    var isDrivingNoon: Boolean
        get() = KeyValueStore.default.getBoolean(DRIVING_NOON, false)
        set(drivingNoon) {
            KeyValueStore.default.putBoolean(DRIVING_NOON, drivingNoon)
        }

    //    低速车（电动车等）：风险事件用低速阈值
    var isLowSpeedVehicle: Boolean
        get() = KeyValueStore.default.getBoolean("is_low_speed_vehicle", false)
        set(value) {
            // The key exists only as this literal, with no const, so other code must repeat
            // "is_low_speed_vehicle" exactly to reach the entry.
            KeyValueStore.default.putBoolean("is_low_speed_vehicle", value)
        }

    //    自定义重力阈值
    var isCustomGravity: Boolean
        get() = KeyValueStore.default.getBoolean("is_custom_gravity", false)
        set(value) {
            // Same pattern: the key is only the literal "is_custom_gravity" in the default store.
            KeyValueStore.default.putBoolean("is_custom_gravity", value)
        }

    //    司机模式类型，0 为默认
    var driverModeType: Int
        get() = KeyValueStore.default.getInt("driver_mode_type", 0)
        set(value) {
            // An Int with fallback 0 under the literal "driver_mode_type".
            KeyValueStore.default.putInt("driver_mode_type", value)
        }

    //    行程上传方式，0 为默认
    var journeyUploadType: Int
        get() = KeyValueStore.default.getInt("journey_upload_type", 0)
        set(value) {
            // An Int with fallback 0 under the literal "journey_upload_type".
            KeyValueStore.default.putInt("journey_upload_type", value)
        }

    //    打卡日期、状态（1 已上班）和时间（HH:mm）
    var clickDate: String
        get() = KeyValueStore.default.getString("click_date", "").orEmpty()
        set(value) {
            // The date, status and time are three separate entries. Callers write them one by one,
            // so each read sees only its own entry.
            KeyValueStore.default.putString("click_date", value)
        }

    var clickStatus: Int
        get() = KeyValueStore.default.getInt("click_status", 0)
        set(value) {
            // Falls back to 0.
            KeyValueStore.default.putInt("click_status", value)
        }

    var clickTime: String
        get() = KeyValueStore.default.getString("click_time", "").orEmpty()
        set(value) {
            // Falls back to "".
            KeyValueStore.default.putString("click_time", value)
        }

    /** The signed-in user's avatar, name and phone as the profile screen last saved them. */
    var userAvatar: String
        get() = KeyValueStore.default.getString("user_avatar", "").orEmpty()
        set(value) { KeyValueStore.default.putString("user_avatar", value) }

    /**
     * Each profile field is its own entry, so saving the name does not touch the avatar or the
     * phone.
     */
    var userName: String
        get() = KeyValueStore.default.getString("user_name", "").orEmpty()
        set(value) { KeyValueStore.default.putString("user_name", value) }

    /**
     * Reads the literal "user_phone" and turns a null into "".
     */
    var userPhone: String
        get() = KeyValueStore.default.getString("user_phone", "").orEmpty()
        set(value) { KeyValueStore.default.putString("user_phone", value) }
}
