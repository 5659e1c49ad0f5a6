/*
 * Plays a course video full screen and, once it ends, loads the course's chapters and shows them
 * in a study view. In onCreate the activity hides the system bars and registers itself as the
 * player's listener. It then plays the video if the network is available, or shows an error page
 * with a retry. Player callbacks keep the last position in progress: onPlayStart seeks back to it
 * and onReplay resets it. Chapter data flows from viewModel.questions into onChaptersLoaded, and
 * any upload result on learningResult finishes the activity.
 */
package com.velviren.driving.activity

import ab.ConfirmCallback
import ab.StudyViewListener
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.baidu.platform.comapi.util.NetworkUtil
import com.google.gson.l_2
import com.gyf.immersionbar.BarHide
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.App
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.ActivityCourseStudyBinding
import com.velviren.driving.mvvm.CourseViewModel
import com.velviren.driving.view.widget.PlayerView
import com.velviren.driving.view.widget.PlayerView.PlayerListener
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import v7.CourseChapter
import v7.CourseLesson
import v7.CourseStudyInfo
import xa.PageHost

class CourseStudyActivity : BaseActivity<ActivityCourseStudyBinding>(), PlayerListener, PageHost {

    /**
     * Extras are read lazily on first use. A missing string extra is null, which callers turn into
     * an empty string with orEmpty, and a missing type becomes 0.
     */
    private val batchId by lazy { intent.getStringExtra("batchId") }
    private val videoUrl by lazy { intent.getStringExtra("video") }
    private val courseTitle by lazy { intent.getStringExtra("title") }
    private val courseType by lazy { intent.getIntExtra("type", 0) }
    private val coverImg by lazy { intent.getStringExtra("coverImg") }

    /**
     * Parallel lists where index i of chapters and of studyInfos come from the same CourseChapter.
     * They are cleared and rebuilt together in onChaptersLoaded.
     */
    private val chapters = ArrayList<List<CourseLesson>>()
    private val studyInfos = ArrayList<CourseStudyInfo>()

    private val viewModel: CourseViewModel by viewModels<CourseViewModel>()

    /**
     * Last position reported by the player, where 0 means playback starts from the beginning.
     */
    private var progress = 0

    override val statusLayout: StatusLayout
        get() = mViewBinding.courseSdutyStatus
    override val titleTitle: String
        get() = courseTitle.orEmpty()
    override val isShowTitle: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar().hideBar(BarHide.FLAG_HIDE_BAR)
        initPlayerView()
        checkNetworkAndPlay()
        initObservers()
    }

    override fun onDestroy() {
        mViewBinding.pvVideoPlayView.release()
        super.onDestroy()
    }

    override fun onError() {
        super<PlayerListener>.onError()
        // Confirming the dialog leaves the screen through onBackPressed instead of retrying
        // playback.
        MessageDialog.show(
            supportFragmentManager, "温馨提示", "当前网络状况不佳，暂时无法播放该视频。",
            listener = object : ConfirmCallback {
                override fun onConfirm() {
                    onBackPressed()
                }
            })
    }

    override fun onPlayEnd(player: PlayerView?) {
        super<PlayerListener>.onPlayEnd(player)
        // The end of the video triggers the chapter load, and its result arrives through the
        // questions observer in onChaptersLoaded.
        viewModel.queryQuestion(batchId.orEmpty())
    }

    override fun onPlayProgress(player: PlayerView?) {
        super<PlayerListener>.onPlayProgress(player)
        // A null player stores 0, so the next start plays from the beginning.
        progress = player?.getProgress() ?: 0;
    }

    override fun onPlayStart(player: PlayerView?) {
        super<PlayerListener>.onPlayStart(player)
        // Zero means nothing has been watched yet, so playback starts at the beginning; otherwise
        // playback seeks back to the saved position.
        if (progress > 0) {
            mViewBinding.pvVideoPlayView.setProgress(progress)
        }
    }

    override fun onClickBack(player: PlayerView?) {
        onBackPressed()
    }

    /**
     * Retry from the error page shown in onChaptersLoaded: it shows loading and reruns the same
     * query that onPlayEnd issues.
     */
    private fun retryCourseLoad(layout: StatusLayout) {
        showLoading()
        viewModel.queryQuestion(batchId.orEmpty())
    }

    /**
     * The same query, reached from refreshStudyView's error page when the loaded lists are empty.
     */
    private fun retryCourseLoadFromStudy(layout: StatusLayout) {
        showLoading()
        viewModel.queryQuestion(batchId.orEmpty())
    }


    private fun retryVideoPlay(layout: StatusLayout) {
        showLoading()
        playVideo()
    }

    private fun onChaptersLoaded(datas: List<CourseChapter>?) {
        hideLoading()
        // Null means the load failed. A non-null but empty list still goes to refreshStudyView,
        // which handles the empty case.
        if (datas == null) {
            showError {
                retryCourseLoad(it)
            }
        } else {
            chapters.clear()
            studyInfos.clear()
            datas.forEach {
                val questions = it.lessonList()
                val studyInfo = it.studyInfo()
                chapters.add(questions)
                studyInfos.add(studyInfo)
            }
            refreshStudyView()
        }
    }

    private fun initPlayerView() {
        mViewBinding.pvVideoPlayView.setLifecycleOwner(this)
        mViewBinding.pvVideoPlayView.setOnPlayListener(this)
    }

    private fun playVideo() {
        mViewBinding.pvVideoPlayView.setVideoTitle(courseTitle)
        mViewBinding.pvVideoPlayView.setVideoSource(videoUrl)
        mViewBinding.pvVideoPlayView.setGestureEnabled(true)
        // 开始播放
        mViewBinding.pvVideoPlayView.startPlay(true)
    }

    private fun refreshStudyView() {
        // The player is hidden in every case, but the study view only becomes visible when both
        // lists are non-empty. setData is still called with empty lists on the error path.
        mViewBinding.pvVideoPlayView.setVisibility(View.GONE);
        if (chapters.isEmpty() || studyInfos.isEmpty()) {
            showError {
                retryCourseLoadFromStudy(it)
            }
        } else {
            mViewBinding.studyView.setVisibility(View.VISIBLE);
        }
        mViewBinding.studyView.setData(
            courseTitle, studyInfos, chapters, batchId, coverImg
        )
    }

    private fun checkNetworkAndPlay() {
        // The network is checked only at creation, and the error page's retry calls playVideo
        // without checking again.
        if (NetworkUtil.isNetworkAvailable(App.getContext())) {
            playVideo()
        } else {
            showError {
                retryVideoPlay(it)
            }
        }
    }

    private fun initObservers() {
        viewModel.questions.observe(this) {
            onChaptersLoaded(it)
        }
        mViewBinding.studyView?.setOnStudyListener(object : StudyViewListener {
            override fun onReplay() {
                // Playback restarts from the beginning before the player is shown.
                progress = 0
                // progress is zeroed before startPlay, so onPlayStart skips the seek.
                mViewBinding.pvVideoPlayView.startPlay(true)
                mViewBinding.pvVideoPlayView.setVisibility(View.VISIBLE);
                mViewBinding.studyView?.setVisibility(View.GONE);
            }

            override fun onUpload(uploads: java.util.ArrayList<l_2>) {
                // The server's answer comes back through the learningResult observer below.
                viewModel.learningCourse(uploads)
            }

            override fun onBack() {
                onBackPressed()
            }

        })
        viewModel.learningResult.observe(this) { result ->
            if (result && courseType == 0) {
                RxNPBusUtils.post("COMPLETE_COURSE")
                ToastUtils.showToast(this, "恭喜您完成课程")
            }
            finish()
        }
    }

}
