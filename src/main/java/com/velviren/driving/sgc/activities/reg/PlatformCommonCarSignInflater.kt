/*
 * A function object that inflates ActivityPlatformCommonCarSignBinding from a LayoutInflater, so
 * it fits wherever a (LayoutInflater) -> binding factory is expected.
 */
package com.velviren.driving.sgc.activities.reg

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityPlatformCommonCarSignBinding

internal object PlatformCommonCarSignInflater : (LayoutInflater) -> ActivityPlatformCommonCarSignBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityPlatformCommonCarSignBinding = ActivityPlatformCommonCarSignBinding.inflate(layoutInflater)
}
