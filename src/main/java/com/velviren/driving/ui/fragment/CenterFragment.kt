package com.velviren.driving.ui.fragment

import android.view.View
import com.gyf.cactus.core.bean.AllWeather
import com.velviren.core.ext.gone
import com.velviren.core.ext.launchAndRepeatWithViewLifecycle
import com.velviren.driving.mvvm.bean.CenterBean
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector
import app.listener.DecisionListener

class CenterFragment {

    private fun initData() {
        // 天气信息：更新顶部天气，并展示第一条灾害预警
        launchAndRepeatWithViewLifecycle {
            weatherViewModel.liveMinuteDataState.flow.collect { weather: AllWeather? ->
                val info = weather?.weatherInfo
                val diasterWeatherInfo = weather?.diasterWeatherInfo
                binding.topView?.showWeather(info)
                // Only the first disaster warning is shown. A null or empty list passes null so
                // the warning is cleared.
                if (!diasterWeatherInfo.isNullOrEmpty()) {
                    showDisasterInfoAction(diasterWeatherInfo.first())
                } else {
                    showDisasterInfoAction(null)
                }
            }
        }

        launchAndRepeatWithViewLifecycle {
            centerViewModel.liveLocationData.flow.collect {
                LogUtils.log("did_driving", "center requestLocation")
                onBackgroundToFront()
            }
        }

        // ApiKey更新后重新获取位置
        launchAndRepeatWithViewLifecycle {
            // The emitted key is ignored; every emission re-runs location setup.
            userViewModel.apiKeyeData.flow.collect { _: String? ->
                initLocationAction()
            }
        }
    }

    /** 收集中心页数据：不足10条行程时显示空白提示，否则显示趋势图 */
    private val centerDataCollector = FlowCollector<CenterBean?> { bean ->
        binding.rootRefresh?.p()
        if (bean != null) {
            val journeyHomeData = bean.journeyHomeData
            val centerTotalModel = bean.centerTotalModel
            val routeTopNumber = bean.routeTopNumber
            centerRouteTopNumberState = routeTopNumber
            binding.topView?.showTotalData(centerTotalModel)
            // A null list counts as 0 records, so 9 records show the blank hint and 10 or more
            // show the trend chart.
            if ((journeyHomeData?.size ?: 0) >= 10) {
                prepareTrendView()
                binding.trendView?.visibility = View.VISIBLE
                binding.tvBlank?.visibility = View.GONE
                // The chart receives a new mutable copy, not the bean's list.
                binding.trendView?.setData(journeyHomeData?.toMutableList())
            } else {
                binding.llBlur.gone()
                binding.tvBlank?.visibility = View.VISIBLE
                binding.trendView?.visibility = View.GONE
            }
            showContent()
        } else if (chartAdapter?.records?.isEmpty() == true) {
            // 没有数据可显示时展示错误页，点击重试重新加载
            showError(StatusLayout.OnRetryListener {
                showLoading()
                refreshData()
            })
        }
    }

    /**
     * Adapts two lambdas to DecisionListener, one per button.
     */
    private fun dialogListener(onCancel: () -> Unit, onConfirm: () -> Unit): DecisionListener =
        object : DecisionListener {
            override fun onCancel() {
                onCancel.invoke()
            }

            override fun onConfirm() {
                onConfirm.invoke()
            }
        }

    private fun confirmDialogListener(onCancel: () -> Unit, onConfirm: () -> Unit): DecisionListener =
        object : DecisionListener {
            override fun onCancel() {
                onCancel.invoke()
            }

            override fun onConfirm() {
                onConfirm.invoke()
            }
        }
}
