/*
 * Inflates the sign-screen view binding from the LayoutInflater it is given. Because it is a
 * function value, callers can pass it wherever a binding factory is expected.
 */
package com.velviren.driving.sgc.activities.reg

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityPlatformResentCarSignBinding

/**
 * [ActivityPlatformResentCarSignBinding] factory for [PlatformResentCarRegActivity].
 */
internal object SignBindingInflater : (LayoutInflater) -> ActivityPlatformResentCarSignBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityPlatformResentCarSignBinding =
        ActivityPlatformResentCarSignBinding.inflate(layoutInflater)
}
