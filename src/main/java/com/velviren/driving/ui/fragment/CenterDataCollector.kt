/*
 * Applies each center-data emission to CompanyCenterFragment: it ends the pull-to-refresh and
 * updates the mode view, then a non-null bean fills score, trend, analysis pages and articles and
 * shows the content, while null may show a retry error.
 */
package com.velviren.driving.ui.fragment

import android.view.View

import com.velviren.driving.mvvm.bean.CenterBean

import app.driving.prefs.DrivingPreferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * 中心数据Flow收集
 *
 * @property fragment CompanyCenterFragment
 */
internal class CenterDataCollector(
    private val fragment: CompanyCenterFragment
) : FlowCollector<CenterBean?> {
    override suspend fun emit(value: CenterBean?) {
        fragment.bindingOf().rootRefresh?.finishRefresh()
        fragment.updateModeView()
        if (value != null) {
            val responses = value.journeyHomeData
            val totalModel = value.centerTotalModel
            val topNumber = value.routeTopNumber
            // A missing total model or flag stores false.
            DrivingPreferences.setIsOk(totalModel?.isOk?:false)
            fragment.setRouteTopNumber(topNumber)
            fragment.updateCenterScore(totalModel)
            // A null list counts as 0 and takes the blank branch; for example 9 records show
            // tvBlank, while 10 show the trend view.
            val records = responses?.size ?: 0
            // 记录不足10条时显示空白提示
            if (records >= 10){
                fragment.mainBindingOf()?.trendView?.visibility = View.VISIBLE
                fragment.mainBindingOf()?.tvBlank?.visibility = View.GONE
                fragment.mainBindingOf()?.trendView?.setRecords(responses?.toMutableList())
            }else{
                fragment.mainBindingOf()?.tvBlank?.visibility = View.VISIBLE
                fragment.mainBindingOf()?.trendView?.visibility = View.GONE
            }
            fragment.updateAnalysisPages(value.analyseData)
            fragment.adapterOf()?.updateData(value.articleResponse)
            fragment.showComplete()
        } else {
            // The == true check skips the error when the adapter or its data is null, and already
            // loaded content stays visible after a null emission.
            if (fragment.getChartAdapter()?.data?.isEmpty() == true) {
                fragment.showError(RetryClickListener(fragment))
            }
        }
    }
}
