/*
 * Plays a course video full screen and, when it ends, asks the view model for the batch's
 * questions, then replaces the player with a study list built from them. Two coroutines collect
 * while the screen is STARTED: one turns each question result into parallel chapter lists or a
 * retry handler, the other waits for the learning upload result, then posts a completion event for
 * type 0 courses and finishes. The player reports start, progress, end and error through the
 * listener callbacks, and progress is kept so a restarted video resumes. onCreate sets up the
 * player before loading data and wiring the collectors.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.JsonObject
import com.gyf.immersionbar.BarHide
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.ActivityCourseStudyBinding
import com.velviren.driving.mvvm.viewmodel.CourseViewModel
import com.velviren.driving.utils.NetWorkUtils
import com.velviren.driving.view.widget.PlayerView
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.course.Answer
import app.course.CourseQuestion
import app.listener.ConfirmListener
import app.listener.ListLoadListener
import app.listener.StatusTitleHost
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING", "DEPRECATION")
class CourseStudyActivity : BaseActivity<ActivityCourseStudyBinding>(ActivityCourseStudyBinding::inflate),
    PlayerView.PlayerListener, StatusTitleHost {

    private val batchId by lazy {
        intent.getStringExtra("batchId")
    }
    private val videoUrl by lazy {
        intent.getStringExtra("video")
    }

    private val courseTitle by lazy {
        intent.getStringExtra("title")
    }

    private val courseType by lazy {
        intent.getIntExtra("type", 0)
    }

    private val coverImg by lazy {
        intent.getStringExtra("coverImg")
    }

    /**
     * chapters and chapterDetails are parallel lists: index i of each comes from the same
     * question, and they are cleared and filled together.
     */
    private var chapters = ArrayList<List<Answer>>()
    private var chapterDetails = ArrayList<CourseQuestion>()
    private val viewModel: CourseViewModel by viewModels()

    /**
     * Last position reported by onPlayProgress; 0 means there is nothing to restore, and replaying
     * from the list resets it to 0.
     */
    private var playProgress: Int = 0

    override val statusLayout: StatusLayout get() = mViewBinding.courseSdutyStatus
    override val titleTitle: String get() = courseTitle ?: ""

    private fun setupPlayer() {
        mViewBinding.pvVideoPlayView.apply {
            setLifecycleOwner(this@CourseStudyActivity)
            setOnPlayListener(this@CourseStudyActivity)
        }
    }

    /**
     * With no network, playback is not started here; a retry handler is registered instead that
     * shows loading and then starts playback.
     */
    override fun initData() {
        if (NetWorkUtils.isNetworkAvailable()) {
            startPlayback()
        } else {
            setOnRetryListener { layout ->
                showLoading()
                startPlayback()
            }
        }
    }

    private fun startPlayback() {
        mViewBinding.pvVideoPlayView.apply {
            setVideoTitle(courseTitle)
            setVideoSource(videoUrl)
            setGestureEnabled(true)
            setAutoPlay(true)
        }
    }

    private fun initListener() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null result leaves both lists as they were and installs a retry that queries
                // the same batch again, sending an empty string when batchId is missing.
                viewModel.courseModel.flow.collect { questions ->
                    hideLoading()
                    if (questions == null) {
                        setOnRetryListener { layout ->
                            showLoading()
                            viewModel.queryQuestion(batchId ?: "")
                        }
                    } else {
                        // Clearing first keeps a repeated query from appending its questions after
                        // the previous ones.
                        chapters.clear()
                        chapterDetails.clear()
                        for (question in questions) {
                            val answers = question.answers
                            val ques = question.question
                            chapters.add(answers)
                            chapterDetails.add(ques)
                        }
                        showStudyList()
                    }
                }
            }
        }

        mViewBinding.studyView?.setBackListener(object : ListLoadListener {
            // Going back from the list brings the video back from its beginning and hides the list
            // instead of leaving the screen.
            override fun onLoadStart() {
                playProgress = 0
                mViewBinding.pvVideoPlayView.setAutoPlay(true)
                mViewBinding.pvVideoPlayView.setVisibility(View.VISIBLE)
                mViewBinding.studyView?.setVisibility(View.GONE)
            }

            // The list hands its collected answers back here for upload, and the outcome arrives
            // through learnResultChannel below.
            override fun onJsonListLoaded(uploadData: ArrayList<JsonObject>) {
                viewModel.learningCourse(uploadData)
            }

            override fun onLoadFinish() {
                this@CourseStudyActivity.onBackPressed()
            }
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.learnResultChannel.flow.collect { result ->
                    if (result && courseType == 0) {
                        RxNPBusUtils.post("COMPLETE_COURSE")
                        ToastUtils.showToast(this@CourseStudyActivity, "恭喜您完成课程")
                    }
                    finish()
                }
            }
        }
    }

    /**
     * The player is hidden in both branches. With an empty list the study view's visibility is
     * left unchanged, setData still receives the empty lists, and a retry queries again.
     */
    private fun showStudyList() {
        mViewBinding.pvVideoPlayView.setVisibility(View.GONE)
        if (chapters.isEmpty() || chapterDetails.isEmpty()) {
            setOnRetryListener { layout ->
                reloadStudyData(layout)
            }
        } else {
            mViewBinding.studyView.setVisibility(View.VISIBLE)
        }
        mViewBinding.studyView.setData(courseTitle, chapterDetails, chapters, batchId, coverImg)
    }

    /**
     * Shows loading and queries the same batch again, so a new emission reaches the collector in
     * initListener.
     */
    private fun reloadStudyData(layout: StatusLayout) {
        showLoading()
        viewModel.queryQuestion(batchId ?: "")
    }

    override fun onClickBack(view: PlayerView?) {
        onBackPressed()
    }

    override fun isShowTitle() = false

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.s(BarHide.FLAG_HIDE_BAR)
        setupPlayer()
        // setupPlayer runs first so the listener is attached before startPlayback turns on auto
        // play and callbacks can arrive.
        initData()
        initListener()
    }

    override fun onDestroy() {
        // The player is released before the base class tears down the activity.
        mViewBinding.pvVideoPlayView.release()
        super.onDestroy()
    }

    /**
     * On a player error the user gets a dialog whose confirm goes back, the same path as the
     * player's back button.
     */
    override fun onError() {
        super<PlayerView.PlayerListener>.onError()
        MessageDialog.show(
            supportFragmentManager,
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_7),
            listener = object : ConfirmListener {
                override fun onConfirm() {
                    this@CourseStudyActivity.onBackPressed()
                }
            }
        )
    }

    /**
     * Reaching the end of the video starts the question query, and its result then swaps the
     * player for the study list.
     */
    override fun onPlayEnd(view: PlayerView?) {
        super<PlayerView.PlayerListener>.onPlayEnd(view)
        // 查询问题
        viewModel.queryQuestion(batchId ?: "")
    }

    override fun onPlayProgress(view: PlayerView?) {
        super<PlayerView.PlayerListener>.onPlayProgress(view)
        // A null view records 0, which onPlayStart treats as no position to resume from.
        playProgress = view?.progress ?: 0
    }

    override fun onPlayStart(view: PlayerView?) {
        super<PlayerView.PlayerListener>.onPlayStart(view)
        // Resumes from the last position saved by onPlayProgress when playback starts again; a
        // replay from the list (onLoadStart) has reset it to 0 and starts at the beginning.
        if (playProgress > 0) {
            mViewBinding.pvVideoPlayView.setProgress(playProgress)
        }
    }
}
