/*
 * Exposes the platform-auth binding's inflate call as a singleton function object, usable wherever
 * a LayoutInflater-to-binding function is expected.
 */
package com.velviren.driving.sgc.activities.auth

import android.view.LayoutInflater

import com.velviren.driving.databinding.ActivityPlatformAuthBinding

internal object ActivityPlatformAuthBindingInflater : (LayoutInflater) -> ActivityPlatformAuthBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPlatformAuthBinding =
        ActivityPlatformAuthBinding.inflate(inflater)
}
