/*
 * Plays one core course video and then sends the learner on to its quiz. On start it asks
 * CourseCenterViewModel for the course detail named by the "id" extra, and every bean the view
 * model's flow emits is handed to updateDetail, which loads and starts the player. PlayerView
 * reports start, progress, error and end back through the listener methods below. The last
 * reported progress is kept in playProgress so that a new start can seek back to it. When playback
 * ends, a tip dialog's block forwards the course data to CoreCourseVideoTestActivity and closes
 * this screen.
 */
package com.velviren.driving.ui.activity.corecourse

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.immersionbar.BarHide
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CoreCourseTipDialogFragment
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.ActivityWeekStudyBinding
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.PlayerView
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.CourseCenterViewModel
import java.io.Serializable
import kotlinx.coroutines.launch
import app.listener.ConfirmListener
import app.listener.StatusTitleHost

class CoreCourseVideoActivity : BaseActivity<ActivityWeekStudyBinding>(ActivityWeekStudyBinding::inflate),
    PlayerView.PlayerListener, StatusTitleHost {

    /**
     * Read lazily from the launching intent on first use; -1 when the extra is missing, and that
     * value is still sent to the view model.
     */
    private val courseId by lazy { intent.getIntExtra("id", -1) }
    private val courseTitle by lazy { intent.getStringExtra("title") }
    private val courseType by lazy { intent.getIntExtra("type", -1) }

    private val courseViewModel by viewModels<CourseCenterViewModel>()
    private var courseDetail: CoreCourseDetailBean? = null
    /**
     * Position from the latest onPlayProgress call; 0 means no seek is made in onPlayStart.
     */
    private var playProgress = 0

    override fun initData() {
        // Without a network the detail request is not sent; showError gets a retry block that
        // shows loading and then repeats the same request.
        if (NetWorkUtils.isNetworkAvailable(this)) {
            loadCourseDetail()
        } else {
            showError {
                showLoading()
                loadCourseDetail()
            }
        }


        // Collection runs only while the activity is at least STARTED and is started again on each
        // return to that state, so every emitted bean restarts playback through updateDetail.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseViewModel.courseDetailModel.flow().collect { bean ->
                    updateDetail(bean)
                }
            }
        }

    }

    private fun loadCourseDetail() {
        // Paired with dismissPD in updateDetail, which runs only when the flow emits.
        showPD()
        courseViewModel.getCoreCourseDetail(courseId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        viewBinding.pvVideoPlayView.setLifecycleOwner(this)
        viewBinding.pvVideoPlayView.setOnPlayListener(this)

    }

    override fun initListeners() {
    }


    /**
     * A null bean is still applied: the player gets a null source but is told to start anyway.
     * Gestures and the progress control are turned off before playback starts.
     */
    private fun updateDetail(bean: CoreCourseDetailBean?) {
        dismissPD()
        this.courseDetail = bean
        viewBinding.pvVideoPlayView.setVideoTitle(courseTitle)
        viewBinding.pvVideoPlayView.setVideoSource(bean?.videoUrl)
        viewBinding.pvVideoPlayView.setGestureEnabled(false)
        viewBinding.pvVideoPlayView.setProgressEnable(false)
        viewBinding.pvVideoPlayView.startPlay(true)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while viewBinding is still in use.
        viewBinding.pvVideoPlayView.release()
        super.onDestroy()
    }

    override fun onClickBack(view: PlayerView?) {
        onBackPressed()
    }

    /**
     * On a player error a message dialog is shown, and confirming it leaves the screen through
     * onBackPressed.
     */
    override fun onError() {
        super.onError()
        MessageDialog.show(
            supportFragmentManager,
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_7),
            listener = object : ConfirmListener {
                override fun onConfirm() {
                    onBackPressed()
                }
            }
        )
    }

    override fun onPlayEnd(view: PlayerView?) {
        super.onPlayEnd(view)

        // The trailing block is the dialog's action and builds the intent for the quiz screen.
        CoreCourseTipDialogFragment.show(
            fragmentManager = supportFragmentManager,
            iconRes = R.mipmap.ic_core_course_pass,
            title = "恭喜！",
            content = "您已完成视频学习，请继续完成课后习题。",
            textColor = Color.parseColor("#1CCAD3")
        ) {
            // The course title goes in twice, as "title" and "parentTitle". "data" is null, and so
            // left out, if no detail has been received.
            val params = arrayListOf<Pair<String, Any?>>(
                "title" to courseTitle,
                "data" to courseDetail,
                "id" to courseId,
                "parentTitle" to courseTitle,
                "type" to courseType
            )
            val intent = Intent(this@CoreCourseVideoActivity, CoreCourseVideoTestActivity::class.java)
            // Put each pair as an extra by the type of its value; null values are skipped
            for ((name, value) in params) {
                // Branches are checked in order, so a String takes the String branch before
                // CharSequence. For example, a courseId of 12 matches the Int branch and is stored
                // as an int extra.
                when (value) {
                    is Int -> intent.putExtra(name, value)
                    is Byte -> intent.putExtra(name, value)
                    is Char -> intent.putExtra(name, value)
                    is Short -> intent.putExtra(name, value)
                    is Boolean -> intent.putExtra(name, value)
                    is Long -> intent.putExtra(name, value)
                    is Float -> intent.putExtra(name, value)
                    is Double -> intent.putExtra(name, value)
                    is String -> intent.putExtra(name, value)
                    is CharSequence -> intent.putExtra(name, value)
                    is Parcelable -> intent.putExtra(name, value)
                    is Array<*> -> intent.putExtra(name, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                    is Serializable -> intent.putExtra(name, value)
                    is BooleanArray -> intent.putExtra(name, value)
                    is ByteArray -> intent.putExtra(name, value)
                    is ShortArray -> intent.putExtra(name, value)
                    is CharArray -> intent.putExtra(name, value)
                    is IntArray -> intent.putExtra(name, value)
                    is LongArray -> intent.putExtra(name, value)
                    is FloatArray -> intent.putExtra(name, value)
                    is DoubleArray -> intent.putExtra(name, value)
                    is Bundle -> intent.putExtra(name, value)
                    is Intent -> intent.putExtra(name, value as Parcelable)
                    else -> Unit
                }
            }
            startActivity(intent)
            // Finishing means that going back from the quiz does not return to this video.
            finish()
        }
    }

    override fun onPlayProgress(view: PlayerView?) {
        super.onPlayProgress(view)
        // A null view stores 0, which cancels any later seek.
        playProgress = view?.progress ?: 0
    }

    override fun onPlayStart(view: PlayerView?) {
        super.onPlayStart(view)
        // For example, a stored progress of 45 makes a new start seek to 45 instead of playing
        // from the beginning.
        if (playProgress > 0) viewBinding.pvVideoPlayView.setProgress(playProgress)
    }

    override fun getStatusLayout(): StatusLayout {
        return viewBinding.courseSdutyStatus
    }

    override fun getTitleTitle(): String {
        // An empty string is returned when no "title" extra was given.
        return courseTitle ?: ""
    }

    override fun isShowTitle(): Boolean {
        return false
    }

}
