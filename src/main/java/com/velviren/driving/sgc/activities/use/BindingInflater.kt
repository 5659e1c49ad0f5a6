/*
 * Exposes the generated binding's inflate call as a singleton function object, for code that takes
 * a LayoutInflater-to-binding lambda.
 */
package com.velviren.driving.sgc.activities.use

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityLongResentUseCarBinding

/**
 * ActivityLongResentUseCarBinding.inflate(LayoutInflater) as a function object.
 */
internal object BindingInflater : (LayoutInflater) -> ActivityLongResentUseCarBinding {
    /**
     * Inflates with no parent view and without attaching.
     */
    override fun invoke(inflater: LayoutInflater): ActivityLongResentUseCarBinding {
        return ActivityLongResentUseCarBinding.inflate(inflater)
    }
}
