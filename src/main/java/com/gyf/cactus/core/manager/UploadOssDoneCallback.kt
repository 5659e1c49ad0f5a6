/*
 * Clears stored journey data, has the view model (if present) remove the journey and cancel its
 * jobs, then posts INSERT_JOURNEY_SUCCESS.
 */
package com.gyf.cactus.core.manager

import com.gyf.cactus.Cactus

/**
 * 上传成功后清理行程数据 + 取消 viewModel 倒计时 + 标记上传完成通知。
 */
internal object UploadOssDoneCallback : () -> Unit {
    override fun invoke() {
        MainManager.clearJourneyData()
        Cactus.instance.viewModel?.removeJourney()
        Cactus.instance.viewModel?.cancelJourneyJobs()
        Cactus.instance.postEvent("INSERT_JOURNEY_SUCCESS")
    }
}
