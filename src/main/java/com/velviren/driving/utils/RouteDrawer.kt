/*
 * Draws trip routes on an AMap: start and end markers, a single-color or speed-gradient line, and
 * red over-speed segments, then moves the camera to fit the route and calls back. Each draw method
 * needs at least three points and both endpoints; otherwise it calls back at once without drawing
 * anything. Only the red segments are kept in polylines, so clearPolylines cannot reach the lines
 * or markers. With a null map nothing is drawn and the callback still runs exactly once.
 */
package com.velviren.driving.utils

import android.graphics.Color

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.velviren.core.CoreApp
import com.velviren.driving.R

class RouteDrawer {

    // 存储当前添加的超速路段，方便管理和清除
    val polylines = mutableListOf<Polyline?>()


    /**
     * Removes the segments from the map but keeps the list entries; null entries, which come from
     * a null map, are skipped.
     */
    fun clearPolylines() {

        polylines.forEach {
            it?.remove()
        }

    }


    /**
     * 清空已记录的超速路段，并重新绘制红色超速线
     * @param aMap 地图实例
     * @param overSpeedPoints 独立的超速路段点集合
     */
    fun drawOverSpeedPolylines(aMap: AMap?, overSpeedPoints: List<List<LatLng>>) {
        // This only drops the old references; call clearPolylines first, or the earlier red
        // segments stay on the map and can no longer be reached here.
        polylines.clear()
        overSpeedPoints.forEach { segment ->
            // 跳过空的片段
            if (segment.isNotEmpty()) {
                val speedPolylineOptions = PolylineOptions()
                    .width(14f)
                    .color(CoreApp.CONTEXT.getColor(R.color.color_ff0000))
                    .addAll(segment)

                val poly = aMap?.addPolyline(speedPolylineOptions)
                // With a null map, poly is null and a null entry is still stored.
                polylines.add(poly)
            }
        }
    }


    /**
     * 绘制路线（带独立超速标记线）
     * @param aMap 地图实例
     * @param startPoint 出发点的经纬度
     * @param endPoint 目的地的经纬度
     * @param points 1. 完整的路线点坐标（用于画绿色背景线）
     * @param overSpeedPoints 2. 独立的超速路段点集合（用于画红色线）
     * @param callback 条件不满足时立即调用的回调
     */


    fun drawRouteWithSpeedWarnings(
        aMap: AMap?,
        startPoint: LatLng?,
        endPoint: LatLng?,
        points: List<LatLng>,
        overSpeedPoints: List<List<LatLng>>, // 使用独立的超速路段线段
        callback: () -> Unit
    ) {
        // Needs three or more points, so a two-point route is treated like missing endpoints and
        // just triggers the callback.
        if (points.size > 2 && startPoint != null && endPoint != null) {
            val startBitmap: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_point_v2)
            val endBitmap: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_point_v2)
            addFlatMarker(map = aMap, startPoint, startBitmap)
            addFlatMarker(map = aMap, endPoint, endBitmap)

            // 1. 绘制完整的路线 (绿色背景)
            val backgroundPolylineOptions = PolylineOptions()
                .width(10f)
                .color(CoreApp.CONTEXT.getColor(R.color.color_0D5F64))
                .addAll(points)
            // The background line is not stored, so it stays on the map until the map itself is
            // cleared.
            aMap?.addPolyline(backgroundPolylineOptions)

            // 2. 遍历并绘制独立的红色超速路段
            overSpeedPoints.forEach { segment ->
                // 跳过空的片段
                if (segment.isNotEmpty()) {
                    val speedPolylineOptions = PolylineOptions()
                        .width(14f)
                        .color(CoreApp.CONTEXT.getColor(R.color.color_ff0000))
                        .addAll(segment) // 每一段独立的 list 都会生成一个 Polyline 对象

                    val poly = aMap?.addPolyline(speedPolylineOptions)
                    // Segments are appended without clearing polylines first, so they accumulate
                    // across calls until clearPolylines removes them from the map.
                    polylines.add(poly)
                }
            }


            // 直接执行缩放动画，确保代码执行到这里
            zoomToBounds(aMap, points) {
                callback()
            }
            // The early return makes the callback run once, from the camera animation, instead of
            // also from the fall-through below.
            return
        }
        callback()
    }


    /**
     * 绘制路线，起点和终点使用普通marker
     *  @param aMap 地图实例
     *  @param startPoint 出发点的经纬度
     *  @param endPoint 目的地的经纬度
     *  @param points 从API获取的所有路线点坐标
     */
    fun drawRoute(
        aMap: AMap?,
        startPoint: LatLng?,
        endPoint: LatLng?,
        points: List<LatLng>,
        callback: () -> Unit
    ) {
        if (points.size > 2 && startPoint != null && endPoint != null) {
            //起点和终点查询图标
            val startBitmap: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_point_v2)
            val endBitmap: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_point_v2)
            // 绘制路线
            val polylineOptions = PolylineOptions()
                .width(10f) // 线宽
                .color(CoreApp.CONTEXT.getColor(R.color.color_0D5F64)) // 线条颜色
                .addAll(points) // 添加经过的点
            aMap?.addPolyline(polylineOptions)
            // These markers are not flat, so they stay upright when the map tilts or rotates,
            // unlike addFlatMarker.
            addMarker(map = aMap, startPoint, startBitmap)
            addMarker(map = aMap, endPoint, endBitmap)
            // 直接执行缩放动画，确保代码执行到这里
            zoomToBounds(aMap, points) {
                callback()
            }
            return
        }
        callback()
    }

    /**
     * 绘制路线，起点和终点使用平铺的marker
     */
    fun drawRouteWithMarkers(
        aMap: AMap?,
        startPoint: LatLng?,
        endPoint: LatLng?,
        points: List<LatLng>,
        callback: () -> Unit
    ) {
        if (points.size > 2 && startPoint != null && endPoint != null) {
            val startBitmap: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_point_v2)
            val endBitmap: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_point_v2)


            addFlatMarker(map = aMap, startPoint, startBitmap)
            addFlatMarker(map = aMap, endPoint, endBitmap)

            // 绘制路线
            val polylineOptions = PolylineOptions()
                .width(10f) // 线宽
                .color(CoreApp.CONTEXT.getColor(R.color.color_0D5F64)) // 线条颜色
                .addAll(points) // 添加经过的点

            aMap?.addPolyline(polylineOptions)


            // 直接执行缩放动画，确保代码执行到这里
            zoomToBounds(aMap, points) {
                callback()
            }
            return
        }
        callback()
    }

    /**
     * 绘制按速度渐变着色的路线，起点和终点使用平铺的marker
     */
    fun drawGradientRoute(
        aMap: AMap?,
        startPoint: LatLng?,
        endPoint: LatLng?,
        points: List<LatLng>,
        speeds: List<Float>,
        callback: () -> Unit
    ) {
        if (points.size > 2 && startPoint != null && endPoint != null) {
            val startBitmap: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_point_v2)
            val endBitmap: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_point_v2)


            addFlatMarker(map = aMap, startPoint, startBitmap)
            addFlatMarker(map = aMap, endPoint, endBitmap)

            // max() throws NoSuchElementException on an empty list, so at least one speed is
            // required whenever the route is drawn.
            val maxSpeed = speeds.max()

            // 根据实际数据生成颜色（而不是硬编码）
            val colors = mutableListOf<Int>()
            for (speed in speeds) {
                // Each speed is scaled by the trip maximum, for example 40 out of 90 gives 0.44,
                // which is yellow; if every speed is 0, the ratio is 0 and the line is green
                // instead of dividing by zero.
                val ratio = if (maxSpeed == 0f) 0f else speed / maxSpeed
                colors.add(speedToColor(ratio))
            }
            //router和速度点对齐
            while (colors.size < points.size) {
                // Pads with the last color so every point has one; for example, 5 points with 3
                // speeds repeat the third color twice.
                colors.add(colors.last())
            }

            // 绘制路线
            val polylineOptions = PolylineOptions()
                .width(12f)                 // 线宽
                .addAll(points)             // 添加经过的点
                .colorValues(colors)        // 每个点对应颜色
                .useGradient(true)          // 开启渐变

            aMap?.addPolyline(polylineOptions)


            // 直接执行缩放动画，确保代码执行到这里
            zoomToBounds(aMap, points) {
                callback()
            }
            return
        }
        callback()
    }


    /**
     * The ratio is clamped first, so values below 0 count as green and values above 1 as red.
     * Bands: below 0.33 is green, below 0.66 is yellow, and anything else is red, so 0.5 is yellow
     * and 0.66 is red.
     */
    private fun speedToColor(ratio: Float): Int {
        val clamped = ratio.coerceIn(0f, 1f)
        return when {
            // 绿色区间
            clamped < 0.33f -> Color.parseColor("#84B735")      // 绿色（低速）
            // 黄色区间
            clamped < 0.66f -> Color.parseColor("#FFD700")      // 黄色（中速）
            // 红色区间
            else -> CoreApp.CONTEXT.getColor(R.color.color_ff0000) // 红色（高速）
        }
    }



    /**
     * 添加平铺的marker
     */
    fun addFlatMarker(map: AMap?, target: LatLng, bitmap: BitmapDescriptor) {

        // A flat marker lies on the map surface and turns with it. Anchor (0.7, 0.7) places the
        // point at 70% of the icon's width and height, measured from its top-left corner.
        val markerOptions = MarkerOptions()
            .setFlat(true)
            .anchor(0.7f, 0.7f)
            .icon(bitmap)
            .position(target)

        map?.addMarker(markerOptions)
    }


    /**
     *添加marker
     */
    fun addMarker(map: AMap?, destination: LatLng, bitmap: BitmapDescriptor) {

        // Uses the same anchor as addFlatMarker, but the icon keeps facing the screen.
        val markerOptions = MarkerOptions()
            .anchor(0.7f, 0.7f)
            .icon(bitmap)
            .position(destination)

        map?.addMarker(markerOptions)
    }


    /**
     * 平滑移动镜头到指定位置
     */
    fun moveCameraTo(map: AMap?, latLng: LatLng) {
        // Zooms to level 16 with a 1000 ms animation and no completion callback.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f)
        map?.animateCamera(cameraUpdate, 1000, null)
    }


    // 计算包含所有点的地图边界，并进行缩放动画
    private fun zoomToBounds(map: AMap?, points: List<LatLng>, onAnimationFinish: () -> Unit) {
        // With an empty list this returns without calling onAnimationFinish; the draw methods only
        // reach it with three or more points.
        if (points.isEmpty()) return

        val boundsBuilder = LatLngBounds.Builder()
        points.forEach { point ->
            boundsBuilder.include(point)
        }
        val bounds = boundsBuilder.build()
        // Leaves 200 pixels between the route bounds and each edge of the map view.
        val padding = 200
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)

        // Both finish and cancel call onAnimationFinish, so the caller's callback runs even if
        // another camera move interrupts; with a null map the elvis branch calls it directly.
        map?.animateCamera(cameraUpdate, object : AMap.CancelableCallback {
            override fun onFinish() {
                onAnimationFinish()
            }

            override fun onCancel() {
                onAnimationFinish()
            }
        }) ?: onAnimationFinish()



    }


}
