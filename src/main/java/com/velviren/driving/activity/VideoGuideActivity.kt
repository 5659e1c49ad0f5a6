/*
 * Plays a guide video full screen. onCreate hides the system bars and then initPlayer gives the
 * PlayerView this activity as lifecycle owner and listener, the "url" intent extra as source, and
 * starts playback. Progress callbacks store the position in lastProgress, and each later start
 * seeks back to it. onDestroy releases the player.
 */
package com.velviren.driving.activity

import android.os.Bundle
import com.gyf.immersionbar.BarHide
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityVideoGuideBinding
import com.velviren.driving.view.widget.PlayerView

class VideoGuideActivity: BaseActivity<ActivityVideoGuideBinding>(ActivityVideoGuideBinding::inflate),
    PlayerView.PlayerListener {
    override fun initListeners() {}
    override fun initView(savedInstanceState: Bundle?) {}

    /**
     * Read once, on first access in initPlayer; null when the intent carries no "url" extra.
     */
    val videoUrl by lazy {
        intent.getStringExtra("url")
    }

    override fun isShowTitle(): Boolean
        = false
    override fun getTitleTitle(): String
        = ""

    var lastProgress = 0

    override fun onClickBack(v: PlayerView?) {
        super.onClickBack(v)
        onBackPressed()
    }

    override fun onPlayStart(player: PlayerView?) {
        super.onPlayStart(player)
        // Zero means no progress was recorded, so the first start plays from its default position.
        if (lastProgress > 0) {
            viewBinding.pvVideoPlayView?.progress = lastProgress
        }
    }

    override fun onPlayProgress(player: PlayerView?) {
        super.onPlayProgress(player)
        lastProgress = player?.progress ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //立即沉浸
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        initPlayer()
        initView()
        initData()
    }

    fun initView() {

    }

    override fun initData() {

    }

    override fun onDestroy() {
        // The player is released before the base class tears down the activity.
        viewBinding.pvVideoPlayView?.release()
        super.onDestroy()
    }

    fun initPlayer() {
        viewBinding.pvVideoPlayView?.setLifecycleOwner(this)
        viewBinding.pvVideoPlayView?.setOnPlayListener(this)
        viewBinding.pvVideoPlayView?.setVideoTitle("视频教程")
        viewBinding.pvVideoPlayView?.setVideoSource(videoUrl)
        viewBinding.pvVideoPlayView?.setGestureEnabled(true)
        viewBinding.pvVideoPlayView?.startPlay(true)
    }

}
