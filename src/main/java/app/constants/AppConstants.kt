/*
 * Holds shared integer and string constants in a companion object, so they are read without an
 * instance.
 */
package app.constants

class AppConstants {

    companion object {
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1
        const val REQUEST_CODE = 110
        const val CHANNEL_ID = "120"
        const val STEP_SERVICE_NAME = "StepService"
    }
}
