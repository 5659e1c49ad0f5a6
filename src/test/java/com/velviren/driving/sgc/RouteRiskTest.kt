/*
 * Drives the route risk screen that the vehicle use form opens. Start and end are typed into the
 * way-point list and resolved through a shadowed geocoder. The planned route's city then brings
 * the server's forecast and disaster warning onto the screen. Confirming uploads the route file
 * and fills the form's mileage and weather fields. A second test fills the way-point list to its
 * limit and checks the refusal toast. Both tests first confirm a use date on the form before
 * tapping its start field.
 */
package com.velviren.driving.sgc

import android.Manifest
import android.content.Intent
import android.location.Address
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.AndroidGeocoding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gyf.cactus.Cactus
import com.velviren.driving.R
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.sgc.activities.use.CommonUseCarActivity
import com.velviren.driving.sgc.activities.use.RRAWayPositionActivity
import com.velviren.driving.ui.activity.common.ServerTestSupport
import com.velviren.driving.view.widget.PlatformInputView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGeocoder
import server.Store
import java.time.LocalDate
import java.util.Locale

/** Route risk assessment: a route planned for a vehicle use brings the weather of its cities to the use form. */
@RunWith(RobolectricTestRunner::class)
class RouteRiskTest : ServerTestSupport() {
    /**
     * Robolectric's application, used to register Cactus, grant permissions, shadow the geocoder
     * and build intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** What the device's geocoder answers for a place in Guangzhou. */
    private fun place(name: String, district: String, latitude: Double, longitude: Double) = Address(Locale.CHINA).apply {
        // Both picked places get the same province and city. The weather check below therefore
        // expects a single row, for that city.
        featureName = name; adminArea = "广东省"; locality = "广州市"; subLocality = district
        // The first address line joins province, city, district and feature name into one full
        // address.
        this.latitude = latitude; this.longitude = longitude; setAddressLine(0, "广东省广州市$district$name")
    }

    /**
     * A fixed 1080-wide, up-to-1920-high measure and layout pass makes the RecyclerView bind
     * children even though nothing is drawn. Without it getChildAt returns null. position counts
     * laid-out children, so it matches the adapter position only while the list is unscrolled.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
        return getChildAt(position)
    }

    @Test
    fun aPlannedRouteShowsItsCitysWeatherAndGoesToTheUseForm() {
        signIn(Store.User().apply { nickName = "王五"; companyId = 3 })
        // The forecast is keyed by today's date, the day the form's date sheet confirms by default
        // below.
        val today = LocalDate.now().toString()
        server.store.table("weather").add(JsonObject().apply {
            addProperty("city", "广州")
            add("future", JsonArray().apply { add(JsonObject().apply { addProperty("date", today); addProperty("weather", "大雨") }) })
        })
        // The warning's district is that of the second picked place. Its content is what the
        // weather row's disaster name shows, and, after the city name, what the form's weather
        // field shows.
        server.store.table("disasterWarnings").add(JsonObject().apply {
            addProperty("cityCode", "440100"); addProperty("district", "番禺区"); addProperty("city", "广州市")
            addProperty("type", "暴雨"); addProperty("level", "黄色预警"); addProperty("content", "暴雨黄色预警")
        })
        Cactus.getInstance().register(app) // as the app's start does: the route file is written to its files
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The shadow of the geocoder the place search uses; each pick below sets the single
        // address it answers.
        val geocoder = Shadow.extract<ShadowGeocoder>(AndroidGeocoding.geocoder(app))

        // the use form: a use time first, then its start opens the route screen
        val form = Robolectric.buildActivity(CommonUseCarActivity::class.java, Intent(app, CommonUseCarActivity::class.java).putExtra("carType", 0)).setup().get()
        form.requireViewById<View>(R.id.view_use_car_date).performClick()
        waitFor("the date sheet") { form.supportFragmentManager.findFragmentByTag("DateSheetDialog")?.view }.requireViewById<View>(R.id.btn_confirm).performClick()
        form.requireViewById<View>(R.id.view_start).performClick()
        // The route screen is built from the intent the form itself started, so it carries the
        // form's extras.
        val screen = Robolectric.buildActivity(RRAWayPositionActivity::class.java, started(form, RRAWayPositionActivity::class.java)).setup().get()

        // start and end are picked from the suggestions for what is typed
        val points = screen.requireViewById<RecyclerView>(R.id.rv_position)
        val tips = screen.requireViewById<RecyclerView>(R.id.rv_sug)
        fun pick(row: Int, typed: String, found: Address) {
            // The geocoder answer is set before the text is typed, so the suggestion produced for
            // this text is the given place.
            geocoder.setFromLocation(listOf(found))
            points.row(row).requireViewById<EditText>(R.id.et_name).setText(typed)
            // Matching the single suggestion by feature name keeps the tap from landing on the
            // previous pick's stale row.
            waitFor("the tip $typed") { screen.suggestionAdapter.data.singleOrNull()?.name == found.featureName }
            tips.row(0).requireViewById<View>(R.id.root_sug).performClick()
        }
        // Row 0 of the way-point list is the start and row 1 the end.
        pick(0, "体育中心", place("天河体育中心", "天河区", 23.1365, 113.3264))
        pick(1, "番禺广场", place("番禺广场", "番禺区", 22.9378, 113.3841))
        // Completing with both ends set plans the route, and the weather list below waits on that
        // plan.
        screen.requireViewById<View>(R.id.btn_complete).performClick()

        val weather = screen.requireViewById<RecyclerView>(R.id.rv_weather)
        // One weather row, because both ends lie in the same city.
        waitFor("the route's weather") { screen.weatherAdapter.data.size == 1 }
        assertEquals("广州", weather.row(0).requireViewById<TextView>(R.id.tv_weather_city).text.toString())
        assertEquals("暴雨黄色预警", weather.row(0).requireViewById<TextView>(R.id.tv_disaster_name).text.toString())

        // confirming keeps the route's file on the server and hands the route to the form
        screen.requireViewById<View>(R.id.btn_way_confirm).performClick()
        // singleOrNull keeps waiting until exactly one uploaded file is stored.
        val file = waitFor("the route file") { server.store.table("files").singleOrNull() }
        // The route id kept in RouteStore is the uploaded file's full address on the test server.
        // ifEmpty maps an empty id to null, so the wait does not end on a blank value.
        assertEquals(server.url() + "/files/" + file["fileName"].asString, waitFor("the route id") { RouteStore.routeId?.ifEmpty { null } })
        val mileage = form.requireViewById<PlatformInputView>(R.id.view_plan_mileage)
        // The plan's distance, shown in kilometres, marks the moment the route has reached the
        // form.
        waitFor("the route on the form") { mileage.getContent() == "22.87公里" }
        // The weather field joins the warning's city with its content.
        assertEquals("广州市暴雨黄色预警", form.requireViewById<PlatformInputView>(R.id.view_weather).getContent())
    }

    @Test
    fun theRouteScreenNamesItsWayPointLimitWhenItIsReached() {
        signIn(Store.User().apply { nickName = "王五"; companyId = 3 })
        val form = Robolectric.buildActivity(CommonUseCarActivity::class.java, Intent(app, CommonUseCarActivity::class.java).putExtra("carType", 0)).setup().get()
        form.requireViewById<View>(R.id.view_use_car_date).performClick()
        waitFor("the date sheet") { form.supportFragmentManager.findFragmentByTag("DateSheetDialog")?.view }.requireViewById<View>(R.id.btn_confirm).performClick()
        form.requireViewById<View>(R.id.view_start).performClick()
        val screen = Robolectric.buildActivity(RRAWayPositionActivity::class.java, started(form, RRAWayPositionActivity::class.java)).setup().get()

        // six way points fit; the seventh is refused with the limit
        repeat(7) { screen.requireViewById<View>(R.id.fl_add).performClick() }
        assertEquals("最多可以添加6", latestToast())
        // Eight rows remain: the start and end rows plus six way points. The refused seventh tap
        // added none.
        assertEquals(8, screen.requireViewById<RecyclerView>(R.id.rv_position).adapter!!.itemCount)
    }
}
