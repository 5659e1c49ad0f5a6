/*
 * Singleton function object that inflates the route screen's view binding, passable wherever a
 * (LayoutInflater) -> binding function is expected.
 */
package com.velviren.driving.ui.activity.route

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityDrivingRouteDangerousBinding

object InflateBindingFunction : (LayoutInflater) -> ActivityDrivingRouteDangerousBinding {
    override operator fun invoke(inflater: LayoutInflater) = ActivityDrivingRouteDangerousBinding.inflate(inflater)
}
