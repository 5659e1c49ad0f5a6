/*
 * Plays one course video full-screen and reports when learning starts and finishes. The course id,
 * video source and title come from intent extras. initView hides the system bars and registers
 * this activity as the player's listener, and initData loads the video into the player, or shows
 * an error state with a retry action when there is no network. The player's start and end
 * callbacks call the view model. Collectors in initListeners turn the view model's results into
 * CourseEvent bus posts, and on completion they also close the progress dialog and the page.
 */
package com.velviren.driving.ui.activity.week

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.cactus.core.bean.CourseEvent
import com.gyf.immersionbar.BarHide
import app.listener.ConfirmListener
import app.listener.StatusTitleHost
import com.velviren.core.base.BaseActivity
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.ActivityWeekStudyBinding
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.PlayerView
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

/**
 * 视频学习播放页面
 */
class WeekStudyActivity :
    BaseActivity<ActivityWeekStudyBinding>({ ActivityWeekStudyBinding.inflate(it) }),
    PlayerView.PlayerListener,StatusTitleHost {

    // Stores the last position reported by onPlayProgress, or 0 if the view is null. onPlayStart
    // seeks back to it only when it is above zero, so a restarted playback resumes where it
    // stopped.
    private var lastProgress:Int = 0
    // The course id is read once from the "id" extra and is -1 when the extra is absent. That -1
    // is passed unchanged to the view model and the bus events.
    @get:JvmName("courseIdExtra")
    private val courseId: Int by lazy { intent.getIntExtra("id",-1) }
    @get:JvmName("videoSourceExtra")
    private val videoSource: String? by lazy { intent.getStringExtra("video") }
    @get:JvmName("videoTitleExtra")
    private val videoTitle: String? by lazy { intent.getStringExtra("title") }
    private val viewModel: CourseCenterViewModel by viewModels()
    fun getCourseId(): Int = courseId
    fun getCourseViewModel(): CourseCenterViewModel = viewModel
    fun getVideoTitle(): String? = videoTitle
    fun getVideoSource(): String? = videoSource

    override fun initData() {
        if (NetWorkUtils.isNetworkAvailable(this)) {
            setupPlayer()
        }else{
            // The retry action does not check the network again. It shows loading, loads the
            // player and switches straight to content.
            showError {
                showLoading()
                setupPlayer()
                showContent()
            }
        }
    }

    private fun setupPlayer() {
        viewBinding.pvVideoPlayView.apply {
            setVideoTitle(getVideoTitle())
            setVideoSource(getVideoSource())
            setGestureEnabled(true)
            setIsWifiTip(true)
        }
    }

    override fun initListeners() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and started again on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getCourseViewModel().accidentCompleteModel.flow().collect {
                    // Type 1 marks completion. The event is posted before finish() so it is sent
                    // while the page is still alive.
                    RxNPBusUtils.post(CourseEvent(1, getCourseId())) // 发送事件并结束页面
                    dismissPD()
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getCourseViewModel().accidentStartModel.flow().collect {
                    // Type 2 marks the start of learning for this course id.
                    RxNPBusUtils.post(CourseEvent(2, getCourseId()))
                }
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        viewBinding.pvVideoPlayView.setLifecycleOwner(this)
        viewBinding.pvVideoPlayView.setOnPlayListener(this)
    }

    override fun onDestroy() {
        // The player is released before the base class tears the activity down.
        viewBinding.pvVideoPlayView.release()
        super.onDestroy()
    }
    /**
     * 播放结束
     */
    override fun onPlayEnd(view: PlayerView?) {
        super.onPlayEnd(view)
        // This dialog stays up until the completion collector dismisses it.
        showPD("保存记录中")
        getCourseViewModel().learningComplete(getCourseId())
    }

    /**
     * 播放失败
     */
    override fun onError() {
        super.onError()
        MessageDialog.show(
            supportFragmentManager,
            resources.getString(com.velviren.driving.R.string.dialog_1),
            resources.getString(com.velviren.driving.R.string.dialog_7), null,
            object : ConfirmListener {
                override fun onConfirm() {
                    onBackPressed()
                }
            })
    }

    override fun onPlayProgress(view: PlayerView?) {
        super.onPlayProgress(view)
        lastProgress = view?.getProgress() ?: 0
    }
    override fun onPlayStart(view: PlayerView?) {
        super.onPlayStart(view)
        // Seeks only when an earlier progress value was saved. learningStartById is still called
        // on every playback start.
        if (lastProgress>0) viewBinding.pvVideoPlayView.setProgress(lastProgress)
        getCourseViewModel().learningStartById(getCourseId())
    }

    override fun getStatusLayout(): StatusLayout {return viewBinding.courseSdutyStatus}

    /**
     * 监听播放界面退出事件
     */
    override fun onClickBack(view: PlayerView?) { onBackPressed()}

    override fun isShowTitle(): Boolean { return false }
    // The title bar is hidden, but the host still gets the video title, or an empty string when
    // there is none.
    override fun getTitleTitle(): String { return getVideoTitle() ?: "" }
}
