/*
 * Receives timer ticks, pose samples and filtered poses; onTimer alone defaults to doing nothing.
 */
package app.listener

import app.tracking.FilteredPose
import app.tracking.PoseSample

interface ChatMotionListener {
    fun onTimer() {}
    fun onChatStatus(status: PoseSample)
    fun onMotionStatus(status: FilteredPose)
}
