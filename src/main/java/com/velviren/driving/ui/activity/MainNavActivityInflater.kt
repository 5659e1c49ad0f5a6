/*
 * A function object that inflates ActivityMianNavBinding from a LayoutInflater, so it can be
 * passed wherever such a binding factory is expected.
 */
package com.velviren.driving.ui.activity

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityMianNavBinding

internal object MainNavActivityInflater : (LayoutInflater) -> ActivityMianNavBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMianNavBinding {
        return ActivityMianNavBinding.inflate(inflater)
    }
}
