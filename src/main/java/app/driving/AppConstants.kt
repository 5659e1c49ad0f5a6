/*
 * Gathers the app's shared constants in one object: action names for broadcast-style events, most
 * placed next to an integer code, permission keys with a P_ prefix, server path fragments,
 * lowercase platform keys, geofence type numbers, environment and mode names, plain key names, and
 * small numbers given both as Int and as String. Senders and receivers match on the string values,
 * so changing a value here changes what every matching side compares. The integer codes are not
 * unique across the object, so a code alone does not identify an action.
 */
package app.driving

object AppConstants {
    /**
     * COMPLETE_COURSE_CODE is paired with this action by name only. Its value, 13, is also used by
     * END_DRIVING_CODE and CONTENT_CODE_THIRTEEN, so a handler that switches on the number cannot
     * tell these apart.
     */
    const val ACTION_COMPLETE_COURSE = "COMPLETE_COURSE"
    const val COMPLETE_COURSE_CODE = 13

    /**
     * Every permission key uses the P_ prefix followed by an upper-case name. The other keys of
     * this group are spread through the object, from PERMISSION_WIFI to PERMISSION_AUTO_START.
     */
    const val PERMISSION_BATTERY = "P_BATTERY"
    /**
     * The android/car/ paths have no leading or trailing slash. The PATH_LOVE_* and
     * PATH_DRIVING_COURSE fragments carry both, so any code that joins them must match each style.
     */
    const val PATH_CAR_BBS = "android/car/bbs"

    const val ACTION_CONFIRM_MESSAGE = "CONFIRM_MESSAGE"
    const val CONFIRM_MESSAGE_CODE = 14

    const val PERMISSION_WIFI = "P_WIFI"

    /**
     * The value 1 is shared with ONE_CODE, INSERT_JOURNEY_CODE, GEOFENCE_TYPE_ONE, CODE_ONE,
     * APPROVAL_CODE_ONE and COURSE_CODE_ONE.
     */
    const val DAILY_CHECK_CODE = 1

    const val ACTION_DAILY_CHECK_COMPLETE = "DAILY_CHECK_COMPLETE"
    const val DISMISS_DIALOG_CODE = 2

    const val KEY_HUAWEI_HEATH = "HUAWEI_HEATH"
    const val ACTION_DISMISS_DIALOG = "DISSMISS_DIALOG"
    const val LFSHTSSS = "LFSHTSSS"
    const val COMPLETE_INSPECT_CODE = 3

    const val ACTION_COMPLETE_INSPECT_MODIFY = "COMPLETE_INSPECT_MODIFY"
    const val UPDATE_INFO_CODE = 4
    /**
     * NONE_CODE, LOCAL_PUSH_CODE and DEFAULT_CODE all hold 0.
     */
    const val NONE_CODE = 0

    const val ACTION_UPDATE_INFO = "UPDATE_INFO"
    const val UPDATE_TOAST_CODE = 5
    const val THREE_CODE = 3

    const val ACTION_UPDATE_TOAST = "UPDATE_TOAST"
    const val UPDATE_VERSION_CODE = 6
    const val TWO_CODE = 2

    const val ACTION_UPDATE_VERSION = "UPDATE_VERSON"
    const val LOCAL_PUSH_CODE = 0
    const val ONE_CODE = 1

    const val ACTION_LOCAL_PUSH = "LOCAL_PUSH"
    const val BLUETOOTH_NAME = "Bluetooth"
    const val INSERT_JOURNEY_CODE = 1

    const val ACTION_INSERT_JOURNEY_SUCCESS = "INSERT_JOURNEY_SUCCESS"
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val END_DRIVING_CODE = 13

    const val ACTION_END_DRIVING = "END_DRIVING_ACTION"
    /**
     * START_DRIVING_CODE repeats CONFIRM_MESSAGE_CODE (14), and END_DRIVING_CODE repeats
     * COMPLETE_COURSE_CODE (13). Driving start and end are therefore told apart by their action
     * strings.
     */
    const val START_DRIVING_CODE = 14

    // 围栏事件广播id
    const val ACTION_GEOFENCE_BROADCAST = "geofence_broadcast_action"

    const val ACTION_START_DRIVING = "START_DRIVING_ACTION"

    /**
     * Geofence types run from 1 through 8 in steps of one and are interleaved with the action
     * constants below. Their values overlap with other codes, such as ROUTE_TOP_CODE (2).
     */
    const val GEOFENCE_TYPE_ONE = 1

    const val ACTION_ROUTE_TOP = "ROUTE_TOP_ACTION"

    const val ROUTE_TOP_CODE = 2

    const val GEOFENCE_TYPE_TWO = 2;

    const val ACTION_ANALYSE_FINISH = "ANALYSE_FINISH";

    const val ANALYSE_FINISH_CODE = 6
    const val GEOFENCE_TYPE_THREE = 3;

    const val ACTION_REFRESH_TRAFFIC_RULER = "REFRESH_TRAFFIC_RULER";

    const val REFRESH_TRAFFIC_CODE = 3
    const val GEOFENCE_TYPE_FOUR = 4;

    const val ACTION_COMPLETE_CORE_COURSE = "COMPLETE_CORE_COURSE";

    const val CORE_COURSE_CODE = 4
    const val GEOFENCE_TYPE_FIVE = 5;

    const val ACTION_COMPLETE_TRAFFIC_REMEMBER = "COMPLETE_TRAFFIC_REMEMBER";

    const val TRAFFIC_REMEMBER_CODE = 5
    const val GEOFENCE_TYPE_SIX = 6;

    const val ACTION_COMPLETE_TRAFFIC_COMPLETE = "COMPLETE_TRAFFIC_COMPLETE";

    const val TRAFFIC_COMPLETE_CODE = 4
    const val GEOFENCE_TYPE_SEVEN = 7;

    const val ACTION_WEB_JS_BACK = "WEB_JS_BACK";

    const val WEB_JS_BACK_CODE = 7
    const val GEOFENCE_TYPE_EIGHT = 8;

    const val ACTION_WEB_JS_FINISH = "WEB_JS_FINISH";

    const val WEB_JS_FINISH_CODE = 8

    /**
     * Platform keys are lowercase snake case: a platform_ prefix, then a car, manager or tools
     * section. Unlike the actions, they have no paired integer codes.
     */
    const val PLATFORM_CAR_AUTH = "platform_car_auth";

    const val ACTION_WEB_JS_SAVE_ANSWER = "WEB_JS_SAVE_ANSWER";

    const val WEB_JS_SAVE_CODE = 9

    const val PLATFORM_CAR_BUSINESS_REG = "platform_car_business_reg";

    const val ACTION_WEB_JS_GET_VIP = "WEB_JS_GET_VIP_COMPLETE";

    const val WEB_JS_VIP_CODE = 10
    const val PLATFORM_CAR_BUSINESS_USE = "platform_car_business_use";
    const val ACTION_WEB_JS_READY = "WEB_JS_NOTIFY_JS_READY";

    /**
     * WEB_JS_READY_CODE repeats WEB_JS_VIP_CODE (10), and ALL_CODE is also 10.
     */
    const val WEB_JS_READY_CODE = 10
    const val PLATFORM_CAR_PRIVACY_REG = "platform_car_privacy_reg";
    const val ACTION_WEB_JS_SHARE_ROUTE = "WEB_JS_SHARE_ROUTE_OVERVIEW";

    const val WEB_JS_SHARE_CODE = 11
    const val PLATFORM_CAR_PRIVACY_USE = "platform_car_privacy_use";
    const val ACTION_WEB_JS_SHOW_VIP = "WEB_JS_SHOW_VIP_PAGE";

    const val WEB_JS_SHOW_VIP_CODE = 12
    const val PLATFORM_CAR_RESENT = "platform_car_resent";
    const val ACTION_WEB_JS_FAQ = "WEB_JS_FAQ";

    const val WEB_JS_FAQ_CODE = 20
    const val PLATFORM_CAR_RESENT_USE = "platform_car_resent_use";
    const val ACTION_WEATHER_PAGE_INFO = "WEATHER_PAGE_INFO";

    const val WEATHER_PAGE_CODE = 21
    const val PLATFORM_CAR_SHORT_RESENT_USE = "platform_car_short_resent_use";
    const val COURSE_UPDATE_CODE = 22
    const val PLATFORM_MANAGER_DRIVER = "platform_manager_driver";
    /**
     * This value is in milliseconds. DrivingSensors uses it to allow at most one step-count report
     * per second.
     */
    const val DELAY_ONE_SECOND: Long = 1000

    const val PLATFORM_MANAGER_CAR = "platform_manager_car";
    const val DEFAULT_CODE = 0
    const val ACTION_BUY_VIP_SUCCESS = "BUY_VIP_SUCCESS"
    /**
     * VALUE_ONE through VALUE_EIGHT are the text forms "1" to "8". CODE_ONE to CODE_FIVE are the
     * matching Int values, for places that compare numbers rather than strings.
     */
    const val VALUE_ONE = "1"

    const val PLATFORM_MANAGER_WORKING_CAR = "platform_manager_working_car";
    const val ACTION_COURSE_UPDATE = "COURSE_UPDATE";
    const val CODE_ONE = 1
    const val VALUE_TWO = "2"

    const val PLATFORM_TOOLS_CHECK_CAR = "platform_tools_check_car";
    /**
     * This is the same string as ACTION_BUY_VIP_SUCCESS, so a receiver filtering on either name
     * matches the same events.
     */
    const val ACTION_BUY_VIP_SUCCESS_ALT = "BUY_VIP_SUCCESS"
    const val CODE_TWO = 2
    const val VALUE_THREE = "3"

    const val PLATFORM_TOOLS_WEATHER = "platform_tools_weather";
    const val LOCATION_SOURCE_WEATHER = "LOCATION_SOURCE_WEATHER";
    const val CODE_THREE = 3
    const val VALUE_FOUR = "4"
    const val PLATFORM_TOOLS_ACCIDENT = "platform_tools_accident";
    const val ACTION_RETURN_CAR = "RETURN_CAR"

    const val LOCATION_SOURCE_ACCIDENT = "LOCATION_SOURCE_ACCIDENT";
    const val CODE_FOUR = 4
    const val VALUE_FIVE = "5"

    const val PLATFORM_TOOLS_NEAR_MISS = "platform_tools_near_miss";
    const val ACTION_ASSOCIATION_CAR = "ASSOCIATION_CAR"

    const val CODE_FIVE = 5
    const val VALUE_SIX = "6"

    const val PLATFORM_TOOLS_LICENSE = "platform_tools_license";
    /**
     * ENV_DEV, ENV_RELEASE and ENV_LOCAL are lowercase environment names, and string equality on
     * them is case-sensitive.
     */
    const val ENV_DEV = "dev"
    const val ACTION_DELETE_RISK = "DELETE_RISK"
    const val VALUE_SEVEN = "7"

    const val PLATFORM_TOOLS_REPORT = "platform_tools_report";
    const val ENV_RELEASE = "release"
    const val ACTION_APPROVAL_COMPLETE = "APPROVAL_COMPLETE"
    const val VALUE_EIGHT = "8"

    const val PLATFORM_TOOLS_BBS = "platform_tools_bbs";
    const val ENV_LOCAL = "local"
    const val ACTION_APPROVAL_CANCEL = "APPROVAL_CANCEL"

    const val APPROVAL_CODE_ONE = 1
    /**
     * PATH_LOVE_USER, PATH_LOVE_DRIVING, PATH_LOVE_TRAFFIC and PATH_DRIVING_COURSE begin and end
     * with a slash, so they can sit between a base and a resource name without extra separators.
     */
    const val PATH_LOVE_USER = "/love-user/"
    const val ACTION_RISK_EVENT = "RISK_EVENT"

    const val RISK_CODE_TWO = 2
    const val PLATFORM_TOOLS_DISTANCE_REPORT = "platform_tools_distance_report";
    const val PATH_LOVE_DRIVING = "/love-driving/"
    const val ACTION_LOADING = "LOADING"

    const val LOADING_CODE_THREE = 3
    const val PLATFORM_TOOLS_RETURN_CAR = "platform_tools_return_car";
    const val PATH_LOVE_TRAFFIC = "/love-traffic/"
    const val ACTION_LOADING_DISMISS = "LOADING_DISMISS"

    const val LOADING_CODE_FOUR = 4
    const val PLATFORM_TOOLS_ASSOCIATE_CAR = "platform_tools_associate_car";
    const val PATH_DRIVING_COURSE = "/driving-course/"
    const val COURSE_CODE_ONE = 1

    /**
     * MODE_AUTOMATIC is upper case, while MODE_REGISTER, MODE_LOGIN, MODE_CUSTOM and MODE_ALL are
     * lower case. Plain == comparisons against them are case-sensitive.
     */
    const val MODE_AUTOMATIC = "AUTOMATIC"
    const val PLATFORM_TOOLS_GOODS = "platform_tools_goods";
    /**
     * EXTRAS_KEY, CONTENT_KEY, TYPE_KEY, ID_KEY and WEATHER_ID_KEY are plain key names. The two
     * numbered constants beside each key differ by ten, for example EXTRAS_CODE_TWO (2) and
     * EXTRAS_CODE_TWELVE (12).
     */
    const val EXTRAS_KEY = "extras"
    const val EXTRAS_CODE_TWO = 2

    const val MODE_REGISTER = "register"
    const val EXTRAS_CODE_TWELVE = 12
    const val CONTENT_KEY = "content"
    const val CONTENT_CODE_THREE = 3
    const val MODE_LOGIN = "login"
    const val CONTENT_CODE_THIRTEEN = 13
    const val TYPE_KEY = "type"
    const val TYPE_CODE_FOUR = 4
    const val PERMISSION_NOTIFICATION = "P_NOTIFICATION"
    const val TYPE_CODE_FOURTEEN = 14
    const val ID_KEY = "id"
    const val ID_CODE_FIVE = 5
    const val PERMISSION_LOCATION_INFO = "P_LOCATION_INFO"
    const val ID_CODE_FIFTEEN = 15
    const val WEATHER_ID_KEY = "weather_id"
    const val WEATHER_CODE_SIX = 6
    const val PERMISSION_LOCATION = "P_LOCATION"
    const val WEATHER_CODE_SIXTEEN = 16
    const val ACTION_NET_STATUS = "NET_STATUS"
    const val NET_STATUS_CODE = 7
    const val PERMISSION_HEATH = "P_HEATH"
    const val PATH_CAR_REG = "android/car/reg"
    const val ACTION_PASSENGER_END = "PASSENGER_END"
    const val PASSENGER_END_CODE = 8
    const val PERMISSION_STORAGE = "P_STORAGE"
    const val PATH_CAR_AUTH = "android/car/auth"
    const val MODE_CUSTOM = "custom"
    const val CUSTOM_CODE = 9
    const val PERMISSION_PHONE = "P_PHONE"
    const val PATH_CAR_RISK = "android/car/risk"
    const val MODE_ALL = "all"
    const val ALL_CODE = 10
    const val PERMISSION_HMS = "P_HMS"
    const val PATH_CAR_USE = "android/car/use"
    const val ACTION_BACKGROUND_TO_FRONT = "BACKGROUND_TO_FRONT"
    const val BACKGROUND_CODE = 11
    const val PERMISSION_BACKGROUND = "P_BACKGROUND"
    const val PATH_CAR_ROUTE = "android/car/route"
    const val ACTION_RED_POINT = "RED_POINT"
    const val RED_POINT_CODE = 12
    const val PERMISSION_AUTO_START = "P_AUTO_START"
    const val PATH_CAR_RETURN = "android/car/return"
}
