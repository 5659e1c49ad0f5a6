/*
 * Singleton function object that inflates the new-inspection activity's view binding wherever a
 * (LayoutInflater) -> binding factory is expected.
 */
package com.velviren.driving.ui.activity.inspect

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityCarNewInspectionBinding

internal object InspectionBindingInflater : (LayoutInflater) -> ActivityCarNewInspectionBinding {

    override fun invoke(inflater: LayoutInflater): ActivityCarNewInspectionBinding =
        ActivityCarNewInspectionBinding.inflate(inflater)
}
