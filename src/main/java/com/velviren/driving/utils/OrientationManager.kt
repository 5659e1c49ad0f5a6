/*
 * Keeps a single OrientationUtils from the GSY video player library. Each attach call first
 * releases the previous instance's listener, then builds a new one for the given activity and
 * player. The call is synchronized, so concurrent callers never share a half-replaced instance.
 */
package com.velviren.driving.utils

import android.app.Activity

import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

 class OrientationManager private constructor() {

    companion object {
        @Volatile
        private var instance: OrientationManager? = null

        @Synchronized
        fun attachOrientation(activity: Activity, gsyVideoPlayer : GSYBaseVideoPlayer): OrientationUtils {
            if (instance == null) {
                instance = OrientationManager()
            }

            instance?.orientationUtils?.let{
                it.releaseListener()
            }

            instance!!.orientationUtils =  OrientationUtils(activity,gsyVideoPlayer)

            return instance!!.orientationUtils!!
        }
    }

    private var orientationUtils: OrientationUtils?=null






}
