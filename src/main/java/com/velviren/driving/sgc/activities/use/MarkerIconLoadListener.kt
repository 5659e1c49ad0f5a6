/*
 * Glide callback that turns a loaded bitmap into a map marker for a way point. On success the
 * image is put into the icon layout, that layout is captured as a marker icon, and a marker is
 * placed at the given coordinates with the marker info stored as JSON in its snippet.
 */
package com.velviren.driving.sgc.activities.use

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.MarkerInfo

/**
 * 自定义路线中的途经点的标记物
 */
class MarkerIconLoadListener(
    private val imageView: AppCompatImageView,
    private val iconView: View,
    private val latLng: DoubleArray,
    private val markerInfo: MarkerInfo,
    private val aMap: AMap?
) : RequestListener<Bitmap> {

    // Ovrrides
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageView.setImageBitmap(resource)
        // The image must be set before this snapshot, or the captured icon would lack it.
        val endIconBitmap = BitmapDescriptorFactory.fromView(iconView)
        // Index 0 of the array is used as latitude and index 1 as longitude.
        val desLatLng = LatLng(latLng[0], latLng[1])
        val endMarkOptions =
            MarkerOptions().position(desLatLng).icon(endIconBitmap).snippet(MainManager.gson.toJson(markerInfo))
        aMap?.addMarker(endMarkOptions)
        // Returning false lets Glide still deliver the bitmap to its target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
    ): Boolean {
        return false
    }

}
