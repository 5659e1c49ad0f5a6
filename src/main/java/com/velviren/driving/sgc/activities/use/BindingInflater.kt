package com.velviren.driving.sgc.activities.use

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityLongResentUseCarBinding

/**
 * ActivityLongResentUseCarBinding.inflate(LayoutInflater) as a function object.
 */
internal object BindingInflater : Function1<LayoutInflater, ActivityLongResentUseCarBinding> {
    override fun invoke(p1: LayoutInflater): ActivityLongResentUseCarBinding {
        return ActivityLongResentUseCarBinding.inflate(p1)
    }
}
