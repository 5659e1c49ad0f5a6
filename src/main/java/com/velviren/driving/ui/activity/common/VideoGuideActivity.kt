/*
 * Plays a guide video full screen, from the URL passed in the launching intent, with the system
 * bars and title bar hidden. The activity listens to its own player: each progress callback stores
 * the position, and each start seeks back to it, so playback that starts again resumes where it
 * left off. The player is released when the activity is destroyed.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityVideoGuideBinding
import com.velviren.driving.view.widget.PlayerView

/**
 * 视频教程
 */
class VideoGuideActivity : BaseActivity<ActivityVideoGuideBinding>(ActivityVideoGuideBinding::inflate),
    PlayerView.PlayerListener {
    override fun getTitleTitle(): String {
        return ""
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR)
        viewBinding.pvVideoPlayView?.setLifecycleOwner(this)
        viewBinding.pvVideoPlayView?.setOnPlayListener(this)
        viewBinding.pvVideoPlayView?.setVideoTitle("视频教程")
        viewBinding.pvVideoPlayView?.setVideoSource(videoUrl)
        viewBinding.pvVideoPlayView?.setGestureEnabled(true)
        viewBinding.pvVideoPlayView?.startPlay(true)
    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    /**
     * Read lazily, on first use in initView, from the "url" extra; it is null when the extra is
     * absent.
     */
    private val videoUrl by lazy {
        intent.getStringExtra("url")
    }

    override fun onClickBack(v: PlayerView?) {
        super.onClickBack(v)
        onBackPressed()
    }

    // 记录播放进度
    private var lastProgress = 0

    override fun onPlayProgress(v: PlayerView?) {
        super.onPlayProgress(v)
        lastProgress = v?.progress ?: 0
    }

    override fun onPlayStart(v: PlayerView?) {
        super.onPlayStart(v)
        // A stored value of 0 skips the seek, so the first start plays from the beginning.
        if (lastProgress > 0) viewBinding.pvVideoPlayView?.setProgress(lastProgress)
    }

    override fun onDestroy() {
        viewBinding.pvVideoPlayView?.release()
        super.onDestroy()
    }
}
