/*
 * Reads and writes two boolean flags, privacy consent and whether the driving guide was shown, in
 * the store named PREFS_NAME; both read as false until they are first set.
 */
package app.driving.prefs

import app.storage.KeyValueStore

/**
 * 功能：驾驶引导与隐私同意状态的读写。
 */
object DrivingGuidePrefs {
    const val PREFS_NAME = "key_driving"
    const val KEY_PRIVACY_AGREED = "is_agree_company_privacy"
    const val KEY_DRIVING_GUIDE = "driving_guide"

    fun isPrivacyAgreed(): Boolean {
        return KeyValueStore.get(PREFS_NAME).getBoolean(KEY_PRIVACY_AGREED, false)
    }

    fun setPrivacyAgreed(value: Boolean) {
        KeyValueStore.get(PREFS_NAME).putBoolean(KEY_PRIVACY_AGREED, value)
    }

    fun isDrivingGuideShown(): Boolean {
        return KeyValueStore.get(PREFS_NAME).getBoolean(KEY_DRIVING_GUIDE, false)
    }

    fun setDrivingGuideShown(value: Boolean) {
        KeyValueStore.get(PREFS_NAME).putBoolean(KEY_DRIVING_GUIDE, value)
    }
}
