package app.driving

import android.media.MediaPlayer
import android.net.Uri
import app.resources.DrivingEventType
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.utils.LogUtils
import java.util.LinkedList

/**
 * Queued sounds play one after another on a single MediaPlayer, which is created on demand and
 * released once the queue empties.
 */
class SoundPlayer {

    private var mediaPlayer: MediaPlayer? = null

    private val resourceQueue = LinkedList<String>()

    /**
     * A function to enqueue resources for playback.
     * Handles special cases for certain resources.
     *
     * @param resources Variable list of event types or resources to enqueue.
     */
    fun enqueueResources(vararg resources: String) {
        // Unknown codes pass through unchanged and are later treated as an mp3 URI or a raw
        // resource name.
        for (resource in resources) {
            // Map event type codes to sound resources
            val resourceId: String = when (resource) {
                "-1" -> DrivingEventType.SoundType.end_driving.toString()
                "0" -> DrivingEventType.SoundType.start_driving.toString()
                "1" -> DrivingEventType.SoundType.brakes.toString()
                "2" -> DrivingEventType.SoundType.accelerate.toString()
                "3" -> DrivingEventType.SoundType.sharp_turn.toString()
                "6" -> DrivingEventType.SoundType.emergency_braking.toString()
                "7" -> DrivingEventType.SoundType.gps.toString()
                "4" -> DrivingEventType.SoundType.distracted.toString()
                "22" -> DrivingEventType.SoundType.smooth_driving.toString()
                "21" -> DrivingEventType.SoundType.smooth_start.toString()
                "20" -> DrivingEventType.SoundType.smooth_brake.toString()
                "200" -> if (DrivingPreferences.isDogCar) DrivingEventType.SoundType.dingdong.toString() else DrivingEventType.SoundType.dudu.toString()
                else -> resource // default to resource itself if it's a custom type
            }

            // Avoid duplicates in the resource queue
            if (!resourceQueue.contains(resourceId)) {
                // A sound already waiting in the queue is not added a second time.
                resourceQueue.add(resourceId)
            }
        }

        LogUtils.info("did_driving", "resourceQueue:${resourceQueue}")

        // Initialize MediaPlayer if it's null
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                // Completion chains to the next item. Because preparation is asynchronous, start
                // waits for onPrepared.
                setOnCompletionListener { onResourceCompleted() }
                setOnPreparedListener { onResourcePrepared() }
            }
        }

        // Start playing the first resource if not currently playing
        if (!MainManager.isSoundPlaying) {
            playNextResource()
        }
    }

    private fun onResourceCompleted() {
        playNextResource()
    }

    private fun onResourcePrepared() {
        mediaPlayer?.start()
    }

    fun playEndSound(){
        // "200" is queued before "-1", so the tone chosen by the car-unit setting plays ahead of the end sound.
        if(!DrivingPreferences.isCalling)enqueueResources("200", "-1")
    }

    private fun playNextResource() {
        if (resourceQueue.isNotEmpty()) {
            val resId = resourceQueue.pollFirst()
            // The playing flag is set before each item, and cleared only in releaseMediaPlayer.
            MainManager.isSoundPlaying = true
            try {
                mediaPlayer?.reset()
                val context = Cactus.instance.context
                if (context == null) {
                    releaseMediaPlayer()
                    return
                }

                context?.let {
                    // Names containing "mp3" are parsed as a URI directly. Anything else resolves
                    // as a raw resource of this package.
                    if(resId?.contains("mp3") == true){
                        mediaPlayer?.setDataSource(context, Uri.parse(resId))
                    }else {
                        mediaPlayer?.setDataSource(
                            context,
                            Uri.parse("android.resource://${context.packageName}/$resId")
                        )
                    }
                    mediaPlayer?.prepareAsync()

                }
            } catch (e: Exception) {
                // Any failure drops the whole remaining queue along with the player, not just the
                // failing item.
                releaseMediaPlayer()
                LogUtils.error("did_driving", "error:$e")
            }

        } else {
            // An empty queue frees the player, and the next enqueue creates a new one.
            releaseMediaPlayer()
        }
    }

    // Release MediaPlayer resources
    fun releaseMediaPlayer() {
        LogUtils.info("did_driving", "releaseMediaPlayer")
        MainManager.isSoundPlaying = false
        mediaPlayer?.stop()
        mediaPlayer?.release()
        resourceQueue.clear()
        mediaPlayer = null
    }
}
