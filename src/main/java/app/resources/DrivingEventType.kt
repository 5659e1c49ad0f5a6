package app.resources

/**
 * The driving events the app announces, and the sound of each.
 */
object DrivingEventType {

    /** Each sound's text is its raw resource path ("raw/brakes"), as the player resolves it. */
    enum class SoundType {
        end_driving, start_driving, brakes, accelerate, sharp_turn, emergency_braking, gps,
        distracted, smooth_driving, smooth_start, smooth_brake, dingdong, dudu;

        override fun toString(): String = "raw/$name"
    }
}
