/*
 * Groups Android runtime permissions so that a helper can request every permission of one group
 * together. Each function of Group builds a new array on every call, so a caller can sort or
 * change its result without affecting what other callers get. Nothing here checks the platform
 * level or whether a permission is already granted.
 */
package com.app.core.utils.permission.constant

import android.Manifest

/**
 * The runtime permissions of each group that the permission helpers request together.
 */
object PermissionConstants {
    object Group {
        fun calendar() = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        fun camera() = arrayOf(Manifest.permission.CAMERA)
        fun contacts() = arrayOf(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS
        )
        /**
         * Fine and coarse location come as one group, so requesting this group asks for both
         * precise and approximate access.
         */
        fun location() = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        fun microphone() = arrayOf(Manifest.permission.RECORD_AUDIO)
        fun phone() = arrayOf(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS
        )
        fun sensors() = arrayOf(Manifest.permission.BODY_SENSORS)
        fun sms() = arrayOf(
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS
        )
        fun storage() = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
