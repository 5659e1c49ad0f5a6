/*
 * Shows a full-screen summary of the last driving journey's score, built from a JSON string given
 * to newInstance. onViewCreated parses that string into a LastScoreBean and stores the journey id
 * in DrivingPreferences and the view model. It then fills four ScoreView rows and picks the
 * background and score colour by score thresholds. Tapping the score area dismisses the dialog and
 * opens a route detail screen, with the journey handed over through RouteCacheManager. Four bus
 * strings or the close icon dismiss the dialog, and onDestroy unregisters this dialog from
 * RxNPBusUtils.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.jakewharton.rxbinding4.view.clicks
import cn.hutool.core.util.NumberUtil
import com.gyf.cactus.core.net.driving.bean.LastScoreBean
import com.gyf.cactus.core.net.driving.bean.Records
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogScoreNewBinding
import com.velviren.driving.mvvm.viewmodel.MainViewModel
import com.velviren.driving.ui.activity.route.DrivingRouteDangerousBehaviorActivity
import com.velviren.driving.ui.activity.route.RouteCacheManager
import com.velviren.driving.ui.activity.route.RouteDangerousBehaviorActivity
import com.velviren.driving.utils.DimenUtils
import com.velviren.driving.view.ScoreView
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import com.velviren.core.ext.formatDuration
import java.util.concurrent.TimeUnit

class ScoreDialog : BaseDialogFragment() {

    companion object {
        const val goodBeanKey = "good_bean"
        val tag = ScoreDialog::class.java.simpleName
        fun newInstance(
            scoreBean: String
        ): ScoreDialog = ScoreDialog().apply {
            // The JSON is kept in a plain field; onViewCreated dismisses the dialog at once when
            // it is null or empty.
            this.scoreBean = scoreBean
        }

    }

    private val viewModel: MainViewModel by viewModels()

    private var scoreBean: String? = null
    private lateinit var binding: DialogScoreNewBinding


    /**
     * Dismisses the dialog, then puts the journey in RouteCacheManager.routeRecords before
     * starting the activity, which DrivingPreferences.isSupportJourney chooses. The "id" extra is
     * added only when the journey is not null.
     */
    private fun openRouteDetail(journey: Records?, v: Any?) {

        dismissAllowingStateLoss()
        RouteCacheManager.routeRecords = journey
        val context = requireContext()
        val intent: Intent
        if (DrivingPreferences.isSupportJourney) {
            intent = Intent(context, DrivingRouteDangerousBehaviorActivity::class.java)
        } else {
            intent = Intent(context, RouteDangerousBehaviorActivity::class.java)
        }

        journey?.run {
            intent.putExtra("id", journey.id)
        }
        context.startActivity(intent)
    }

    /**
     * The whole string, unit included, is wrapped in a fresh builder, and the span helpers below
     * are given its full length.
     */
    private fun setScoreText(score: String, color: String) {
        val spannableStringBuilder = SpannableStringBuilder(score)
        binding.tvScore?.run {

            // the spans leave the trailing unit character unstyled
            val builder = SpannableStringBuilder().apply {
                append(spannableStringBuilder)
                applyColorSpan(color, 0, score.length)
                applySizeSpan(50f, 0, score.length)
            }
            setText(SpannedString(builder))
        }
    }

    /**
     * Passing end - 1 leaves the last character out of the span, so for "87分" (length 3) only
     * indices 0 and 1 get the colour.
     */
    private fun SpannableStringBuilder.applyColorSpan(color: String, start: Int, end: Int) {
        setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * The size is converted from dp to pixels, so the digits are 50dp while the unit keeps the
     * TextView's own size.
     */
    private fun SpannableStringBuilder.applySizeSpan(textSize: Float, start: Int, end: Int) {
        setSpan(
            AbsoluteSizeSpan(DimenUtils.dpToPx(textSize)),
            start, end - 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window fills the screen, so the layout's own background and centring shape what is
        // seen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogScoreNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNPBusUtils.unregister(this)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips the bus subscription and all binding, so nothing below runs without
        // a score string.
        if (TextUtils.isEmpty(scoreBean)) {
            dismissAllowingStateLoss()
            return
        }
        // Only these four strings dismiss the dialog; any other String on the bus is ignored.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe { data ->
            when (data) {

                "START_DRIVING_ACTION",
                "END_DRIVING_ACTION",
                //分析完成
                "ANALYSE_FINISH",
                "DISSMISS_DIALOG" -> {
                    dismissAllowingStateLoss()
                }
            }
        }
            .addTo(this)

        // When parsing yields null, the journey id stored is -1, the score is 0.0, the rows keep
        // their layout values, and the text shows "0分" in red on the bad background.
        val lastScore = JsonUtils.fromJsonOrNull(scoreBean!!, LastScoreBean::class.java)
        DrivingPreferences.scoreJourneyId = lastScore?.journey?.id ?: -1

        viewModel.updateLastScore(lastScore?.journey?.id)

        val score = lastScore?.score ?: 0.0
        val journey = lastScore?.journey
        lastScore?.let {
            binding.tvTitle?.run {
                text = it.title
            }
            // Distance is rounded to two decimals; durations go through toInt before
            // formatDuration.
            binding.scoreView1?.setValues(
                "${NumberUtil.round(it.distance, 2)}公里",
                formatDuration(it.duration.toInt()),
                false,
                false
            )
            // Each boolean flag is true only when its count is above zero; duration values always
            // pass false.
            binding.scoreView2?.setValues("${it.brakesCount}次", "${it.rapidlyAccelerateCount}次", it.brakesCount > 0, it.rapidlyAccelerateCount > 0)
            binding.scoreView3?.setValues("${it.sharpBendCount}次", "${it.overspeedCount}次", it.sharpBendCount > 0, it.overspeedCount > 0)
            binding.scoreView4?.setValues("${it.distractionCount}次", formatDuration(it.tiredTime.toInt()), it.distractionCount > 0, false)

        }

        // The background switches at 75, while the colour uses 90 and 60. A score of 80 gets the
        // good background and orange text, and 70 gets the bad background with orange text.
        if (score >= 75) {
            binding.clContent?.setBackgroundResource(R.mipmap.bg_score_good)
        } else {
            binding.clContent?.setBackgroundResource(R.mipmap.bg_score_bad)
        }

        // toInt truncates, so 74.6 shows "74分" while the threshold checks still use 74.6.
        val text = "${score.toInt()}分"

        if (score >= 90) {
            setScoreText(text, color = "#006066")
        } else if (score >= 60) {
            setScoreText(text, color = "#F59F20")
        } else {
            setScoreText(text, color = "#D23D24")
        }

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap opens the route detail only once.
        binding.clScore.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                openRouteDetail(journey, it)
            }

        binding.icClose?.run {
            setOnClickListener {
                onCloseClick(it)
            }
        }
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

}
