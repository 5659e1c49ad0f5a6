package route

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath

/** Draws a planned drive path on the map as one line from start through every step to the end. */
class RoutePlanner(
    context: Context, private val aMap: AMap?, drivePath: DrivePath?, start: LatLonPoint?, end: LatLonPoint?,
    @Suppress("UNUSED_PARAMETER") throughPoints: List<LatLonPoint>?
) {
    /** The line's points in order (start, each step's points, end). */
    val path: List<LatLng> = (listOfNotNull(start) + drivePath?.steps.orEmpty().flatMap { it.polyline.orEmpty() } +
        listOfNotNull(end)).map { LatLng(it.latitude, it.longitude) }
    private var colorful = true
    private var line: Polyline? = null

    fun setNodeIconVisibility(visible: Boolean) {} // no step nodes are drawn
    fun setColorfulLine(colorful: Boolean) { this.colorful = colorful }
    fun removeFromMap() { line?.remove(); line = null }
    fun addToMap() {
        line = aMap?.addPolyline(PolylineOptions().addAll(path).width(18f).color(if (colorful) Color.GREEN else Color.BLUE))
    }
    fun zoomToSpan() {
        if (path.isEmpty()) return
        val bounds = LatLngBounds.Builder().apply { path.forEach { include(it) } }.build()
        aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
    }
}
