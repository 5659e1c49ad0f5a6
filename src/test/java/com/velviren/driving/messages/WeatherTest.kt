/*
 * Tests weather lookups against the test server's weather and disasterWarnings tables, first
 * through WeatherViewModel directly and then through WeatherActivity. The view model's
 * allWeatherChannel gives one AllWeather that holds the city's forecast together with the warnings
 * that match the codes passed in. The screen tests show which place the weather screen asks about:
 * a default place when no fix exists, or the city found from MainManager.lastLocation once the
 * home tab has located. Because lastLocation is global state, it is cleared before each test.
 */
package com.velviren.driving.messages

import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.lifecycle.viewModelScope
import com.amap.api.services.core.AndroidGeocoding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gyf.cactus.core.bean.AllWeather
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.mvvm.viewmodel.WeatherViewModel
import com.velviren.driving.ui.fragment.MainTestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.widget.TextView
import com.velviren.driving.R
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.driving.ui.activity.common.WeatherActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGeocoder
import java.util.Locale

/** The weather of a city from the weather service (its own answer form) with the district's warnings. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest : MainTestSupport() {

    /** No fix of an earlier test: the weather screen starts from its own. */
    @Before
    fun noFixYet() {
        // Without this, a fix left by the home-tab test would carry over, and the default-place
        // test would ask about another city.
        MainManager.lastLocation = null
    }

    private fun allWeather(city: String, district: String, cityCode: String): AllWeather {
        val viewModel = WeatherViewModel()
        var weather: AllWeather? = null
        // The collector is launched before the request so the single combined result is caught.
        viewModel.viewModelScope.launch { weather = viewModel.allWeatherChannel.flow.first() }
        viewModel.requestAllWeather(city, district, cityCode)
        return waitFor("the weather") { weather }
    }

    /**
     * The weather row names the city as 北京, while requests name 北京市, so the lookup has to match
     * the two forms; the warning is filed under code 110105 and 朝阳区.
     */
    private fun keepBeijing() {
        server.store.table("weather").add(JsonObject().apply {
            addProperty("city", "北京")
            add("realtime", JsonObject().apply { addProperty("info", "小雨"); addProperty("temperature", "12") })
            add("future", JsonArray().apply {
                add(JsonObject().apply { addProperty("date", "2026-12-16"); addProperty("weather", "小雨转阴") })
                add(JsonObject().apply { addProperty("date", "2026-12-17"); addProperty("weather", "晴") })
            })
        })
        server.store.table("disasterWarnings").add(JsonObject().apply {
            addProperty("cityCode", "110105"); addProperty("district", "朝阳区"); addProperty("content", "大风蓝色预警")
        })
    }

    @Test
    fun aCitysWeatherAndItsDistrictsWarningsAreShown() {
        keepBeijing()

        val beijing = allWeather("北京市", "朝阳区", "110105")
        assertEquals(0, beijing.weatherInfo!!.errorCode)
        assertEquals("12", beijing.weatherInfo!!.result.realtime.temperature)
        assertEquals(listOf("小雨转阴", "晴"), beijing.weatherInfo!!.result.futures.map { it.weather })
        // Only the warning seeded for this code and district comes back.
        assertEquals(listOf("大风蓝色预警"), beijing.diasterWeatherInfo!!.map { it.content })

        // a city the service does not know: its error code, no result and no warnings of another district
        val unknown = allWeather("上海市", "黄浦区", "310101")
        // The service's error code is passed through unchanged, and result is null alongside it,
        // so readers of result must check errorCode first.
        assertEquals(207301, unknown.weatherInfo!!.errorCode)
        assertNull(unknown.weatherInfo!!.result)
        // The Beijing warning is not returned for another code; the list is empty rather than
        // null.
        assertEquals(0, unknown.diasterWeatherInfo!!.size)
    }

    @Test
    fun theWeatherScreenShowsTheServedWeatherOfTheDefaultPlace() {
        keepBeijing()
        // A second warning under another code and district. The default-place screen shows this
        // one, not the 朝阳区 warning, so the default place resolves to this code.
        server.store.table("disasterWarnings").add(JsonObject().apply {
            addProperty("cityCode", "110100"); addProperty("district", "大兴区"); addProperty("content", "道路结冰||黄色预警")
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()

        val temperature = screen.requireViewById<TextView>(R.id.tv_temp)
        // The text is polled until it equals 12° because the server's answer arrives
        // asynchronously.
        assertEquals("12°", waitFor("the weather") { temperature.text.toString().takeIf { it == "12°" } })
        assertEquals("小雨", screen.requireViewById<TextView>(R.id.tv_weather).text.toString())
        // The || separators in the stored warning become CRLF line breaks on screen.
        assertEquals("道路结冰\r\n黄色预警", screen.requireViewById<TextView>(R.id.tv_expand).text.toString())
    }

    @Test
    fun theWeatherScreenShowsTheWeatherOfTheCityTheHomeTabLocated() {
        server.store.table("weather").add(JsonObject().apply {
            addProperty("city", "广州")
            add("realtime", JsonObject().apply { addProperty("info", "晴"); addProperty("temperature", "28") })
        })
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The geocoder shadow returns this address for any location, which gives the home tab a
        // city and district to look up.
        Shadow.extract<ShadowGeocoder>(AndroidGeocoding.geocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            adminArea = "广东省"; locality = "广州市"; subLocality = "天河区"; featureName = "天河体育中心"
        }))
        val main = Robolectric.buildActivity(MainNavActivity::class.java).setup().get()

        // the home tab locates once the map key has come
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.1365; longitude = 113.3264; accuracy = 5f }
        // The fix is simulated inside the poll because the home tab starts listening only after
        // its map key has come; repeated fixes cover that delay. The adCode awaited comes from the
        // geocoded address.
        assertEquals("440106", waitFor("the home tab's fix") { locations.simulateLocation(fix); MainManager.lastLocation?.adCode })
        main.requireViewById<View>(R.id.action_item_3).performClick()
        // The intent the main screen started is built into a WeatherActivity here, so the screen
        // gets the same extras the app passes.
        val screen = Robolectric.buildActivity(WeatherActivity::class.java, started(main, WeatherActivity::class.java)).setup().get()

        val temperature = screen.requireViewById<TextView>(R.id.tv_temp)
        // 28° can come only from the 广州 row, so the screen used the located city rather than the
        // default place.
        assertEquals("28°", waitFor("the weather") { temperature.text.toString().takeIf { it == "28°" } })
        assertEquals("晴", screen.requireViewById<TextView>(R.id.tv_weather).text.toString())
    }
}
