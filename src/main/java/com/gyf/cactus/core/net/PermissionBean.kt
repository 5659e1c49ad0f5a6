package com.gyf.cactus.core.net

/** The phone's permissions and settings that matter to the recording, as uploaded to the server. */
class PermissionBean {
    var location = false
    var backgroundLocation = false
    var activityRecognition = false
    var phoneState = false
    var optimizations = false
    var storage = false
    var batteryMode = false
    var notification = false
    var bluetooth = false
    var airPlane = false
    var bike = false
    var brand = ""
    var scanTime = 0L
    var wifi = false
    var locationEnabled = false
    var locType = 0
    var supportAccelerometer = false
    var supportRotationVector = false
    var supportGyroscope = false
}
