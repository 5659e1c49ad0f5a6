/*
 * Queries disaster weather for the screen. The weather view reports the two values the user chose.
 * The view model requests data for them, and its LiveData pushes the result back into the same
 * view.
 */
package com.velviren.driving.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.velviren.driving.R
import com.velviren.driving.baseActivity.BaseTitleActivity
import com.velviren.driving.mvvm.AnalyseViewModel
import com.velviren.driving.view.NewWeatherView
import app.driving.prefs.DrivingPreferences

class OldWeatherActivity : BaseTitleActivity(R.layout.activity_old_weather) {
    private val analyseViewModel: AnalyseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "灾害气象查询"
        initData()
    }

    private fun initData() {
        // Observing with the activity as owner ties delivery to its lifecycle. Results reach the
        // view only while the activity is at least started.
        analyseViewModel.weatherLiveData.observe(this) {
            updateWeather(it)
        }
        // The weather view reports the two query values chosen by the user
        findViewById<NewWeatherView>(R.id.view_weather)?.setupAddress(this, DrivingPreferences.currentDistrict) { first, second ->
            analyseViewModel.requestWeather(first, second)
        }
    }

    /**
     * The view is looked up on every update. If the view is missing, the safe call does nothing,
     * and a null result is passed to the view unchanged.
     */
    private fun updateWeather(it: DistasterWeatherInfo?) {
        findViewById<NewWeatherView>(R.id.view_weather)?.setWeatherInfo(it)
    }
}
