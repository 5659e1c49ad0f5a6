package com.gyf.cactus.core.manager

import com.gyf.cactus.Cactus

/**
 * 行程归档红点回调：清理行程数据 + 发送 RED_POINT 事件 + 取消 viewModel 倒计时。
 */
internal object UploadOssRedPointCallback : (Int?) -> Unit {
    /**
     * The Int argument is ignored, and the journey is not removed here.
     */
    override fun invoke(integer: Int?) {
        MainManager.clearJourneyData()
        Cactus.instance.postEvent("RED_POINT")
        Cactus.instance.viewModel?.cancelJourneyJobs()
    }
}
