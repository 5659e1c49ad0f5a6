/*
 * A function object that inflates ActivityCommonUseCarBinding, usable wherever a (LayoutInflater)
 * -> binding factory is expected, with no captured state.
 */
package com.velviren.driving.sgc.activities.use

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityCommonUseCarBinding

internal object UseCarBindingInflater : (LayoutInflater) -> ActivityCommonUseCarBinding {
    override fun invoke(inflater: LayoutInflater): ActivityCommonUseCarBinding {
        return ActivityCommonUseCarBinding.inflate(inflater)
    }
}
