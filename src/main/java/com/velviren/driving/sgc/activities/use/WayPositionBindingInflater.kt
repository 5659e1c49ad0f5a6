package com.velviren.driving.sgc.activities.use

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityWayPositionBinding

/** 规划要经过那些地方 */
internal val WayPositionBindingInflater: (LayoutInflater) -> ActivityWayPositionBinding =
    ActivityWayPositionBinding::inflate
