/*
 * Inflates ActivityShortResentUseCarBinding from the given LayoutInflater through the generated
 * inflate overload with no parent view, as a reusable function object.
 */
package com.velviren.driving.sgc.activities.use

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityShortResentUseCarBinding

//region 初始化ViewBinding
internal object ShortResentUseCarActivityBindingInflater :
    (LayoutInflater) -> ActivityShortResentUseCarBinding {
    override operator fun invoke(inflater: LayoutInflater): ActivityShortResentUseCarBinding =
        ActivityShortResentUseCarBinding
            .inflate(inflater)
}
//endregion
