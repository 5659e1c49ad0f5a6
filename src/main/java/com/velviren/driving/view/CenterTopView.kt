/*
 * Renders the home screen's top panel: a three-slot score ranking, a headline score, the mode and
 * driving toggles, a car-check entry, a nearby-inspection badge and a weather view. The
 * constructor inflates the layout and wires click handlers. bindTotal turns a CenterTotalModel
 * into ScoreItems, sorts them, fills the slots, then refreshes the toggles and the car-check entry
 * from MainManager and DrivingPreferences. bindTotal stores the model's isOk flag in
 * DrivingPreferences, and onScoreClick reads it back later. Mode and driving taps do nothing until
 * setListeners supplies callbacks.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.velviren.core.ext.formatNumber
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutCenterTopBinding
import com.velviren.driving.pay.DrivingPayActivity
import com.velviren.driving.ui.activity.common.RankingActivity
import com.velviren.driving.ui.activity.common.WeatherActivity
import com.velviren.driving.ui.activity.inspect.InspectionActivity
import com.velviren.driving.utils.formatDouble
import app.driving.prefs.DrivingPreferences
import com.jakewharton.rxbinding4.view.clicks
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

/**
 * 首页 顶部
 *
 *
 */
class CenterTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Assigned in init before any other member runs, so every later method can use it without a
     * check.
     */
    lateinit var binding: LayoutCenterTopBinding
    /**
     * Called on mode taps; null until setListeners, so a tap before then is ignored.
     */
    private var listener: (() -> Unit)? = null
    /**
     * Called on driving taps; like listener, it stays null until setListeners.
     */
    private var drivingCallback: (() -> Unit)? = null

    init {
        // Attaches to this view as the root, and must come before bindClicks, which reads the
        // inflated children.
        binding = LayoutCenterTopBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        bindClicks()
    }

    private fun initViews() {}

    /**
     * 绑定主趣检查 分数 ...
     * @param model CenterTotalModel?
     *
     */
    fun bindTotal(model: CenterTotalModel?) {
        // Stays empty when the model is null, so the slot section below is skipped and the slots
        // keep their previous content.
        val items = mutableListOf<ScoreItem>()
        // With a model, the two company entries are always added, with a label that depends on VIP
        // status, so the list always ends with three items.
        model?.let { centerTotalModel ->
            if (MainManager.isVip()) {
                items.add(
                    ScoreItem(
                        centerTotalModel.companyTopScore,
                        resources.getString(R.string.home_6), false
                    )
                )
            } else {
                items.add(
                    ScoreItem(
                        centerTotalModel.companyTopScore,
                        resources.getString(R.string.home_7), false
                    )
                )
            }
            if (MainManager.isVip()) {
                items.add(
                    ScoreItem(
                        centerTotalModel.companyScore,
                        resources.getString(R.string.home_8), false
                    )
                )
            } else {
                items.add(
                    ScoreItem(
                        centerTotalModel.companyScore,
                        resources.getString(R.string.home_9), false
                    )
                )
            }
            if (centerTotalModel.isOk) {
                items.add(
                    ScoreItem(centerTotalModel.score, resources.getString(R.string.home_10), true)
                )
            }
            // This is always true here, because the two company entries are already in the list.
            if (items.size > 1) {
                // The comparator subtracts 1 from both scores, which keeps their order, so the
                // sort is ascending by score.
                items.sortWith(ScoreComparator())
            }
            // Persisted for onScoreClick, which decides from this stored flag whether a score tap
            // opens the pay screen.
            DrivingPreferences.setIsOk(centerTotalModel.isOk)
            // When the score is not ok, the user entry is inserted after sorting, so it lands in
            // slot 3 whatever its value. For example, company scores 90 and 70 sort to [70, 90],
            // and the insert gives [user, 70, 90].
            if (!centerTotalModel.isOk) {
                items.add(
                    0, ScoreItem(centerTotalModel.score, resources.getString(R.string.home_10), true)
                )
                binding.tvScore?.let {
                    it.textSize = 20f
                }
                binding.tvScore?.let {
                    it.text = resources.getString(R.string.home_11)
                }
            } else {
                // The score is ok but the user has neither VIP nor trial, so a prompt text
                // replaces the number at the smaller size.
                if (!MainManager.isVipOrTrial()) {
                    binding.tvScore?.let {
                        it.textSize = 20f
                    }
                    binding.tvScore?.let {
                        it.text = resources.getString(R.string.home_12)
                    }
                } else {
                    binding.tvScore?.let {
                        it.textSize = 36f
                    }
                    binding.tvScore?.let {
                        it.text = String.format(
                            resources.getString(R.string.route_20),
                            formatDouble(centerTotalModel.score)
                        )
                    }
                }
            }
        }

        // Slots are filled from the high end: items[2] goes to slot 1 and items[0] to slot 3. For
        // example, sorted scores 70, 80 and 90 show 90 in slot 1 and 70 in slot 3.
        if (items.size >= 3) {
            val item3 = items[2]
            val item2 = items[1]
            val item1 = items[0]

            // Only the user's own entry has highlighted set, so at most one of the three clMe
            // views is shown.
            setViewVisible(binding.clMe1, item3.highlighted)
            setViewVisible(binding.clMe2, item2.highlighted)
            setViewVisible(binding.clMe3, item1.highlighted)

            binding.tvCenterTitle1?.text = item3.content
            binding.tvCenterTitle2?.text = item2.content
            binding.tvCenterTitle3?.text = item1.content

            bindScoreText(binding.tvCenterScore1, item3, model)
            bindScoreText(binding.tvCenterScore2, item2, model)
            bindScoreText(binding.tvCenterScore3, item1, model)
        }

        // Both toggles are redrawn on every bind, so their look follows the current MainManager
        // and DrivingPreferences state.
        updateModeState()
        updateDrivingState()
        // VIP users get a weather entry here instead of the car check, the same split that
        // onCarCheckClick uses.
        if (MainManager.isVip()) {
            binding.ivCenterCarCheck.setImageResource(R.mipmap.ic_weather_action)
            binding.tvCenterCarCheck.text = resources.getString(R.string.home_13)
        } else {
            binding.ivCenterCarCheck.setImageResource(R.mipmap.ic_center_car_check)
            binding.tvCenterCarCheck.text = resources.getString(R.string.home_14)
        }
    }

    /**
     * GONE takes the view out of the layout, rather than only hiding it. A null view is ignored.
     */
    fun setViewVisible(view: View?, isShow: Boolean) {
        if (isShow) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    fun updateDrivingState() {
        // The selected and default looks differ in icon, text colour, background and label.
        if (MainManager.isDriving) {
            binding.ivDriving?.setImageResource(R.mipmap.ic_driving_selected)
            binding.tvDriving?.setTextColor(Color.parseColor("#FFFFFF"))
            binding.clTopDriving?.setBackgroundResource(R.drawable.shape_center_driving_selected)
            binding.tvDriving?.text = resources.getString(R.string.home_18)
        } else {
            binding.ivDriving?.setImageResource(R.mipmap.ic_driving_default)
            binding.tvDriving?.setTextColor(Color.parseColor("#0A6064"))
            binding.clTopDriving?.setBackgroundResource(R.drawable.shape_center_driving_default)
            binding.tvDriving?.text = resources.getString(R.string.home_19)
        }
    }

    fun updateModeState() {
        // Only mode value 1 shows the default look, and every other value shows the selected look.
        if (DrivingPreferences.drivingMode == 1) {
            binding.ivMode?.setImageResource(R.mipmap.ic_mode_default)
            binding.tvMode?.setTextColor(Color.parseColor("#0A6064"))
            binding.clMode?.setBackgroundResource(R.drawable.shape_center_mode_default)
            binding.tvMode?.text = resources.getString(R.string.home_16)
        } else {
            binding.ivMode?.setImageResource(R.mipmap.ic_mode_selected)
            binding.tvMode?.setTextColor(Color.parseColor("#FFFFFF"))
            binding.clMode?.setBackgroundResource(R.drawable.shape_center_mode_selected)
            binding.tvMode?.text = resources.getString(R.string.home_17)
        }
    }

    fun updatePointCheck() {
        // The badge shows only when user info exists and isInspectNear is exactly 1. Otherwise it
        // is hidden.
        val userInfo = MainManager.userInfo
        if (userInfo != null) {
            val userConfig = userInfo.userConfig
            if (userConfig.isInspectNear == 1) {
                binding.pointCheck?.visibility = View.VISIBLE
            } else {
                binding.pointCheck?.visibility = View.GONE
            }
        } else {
            binding.pointCheck?.visibility = View.GONE
        }
    }

    fun setListeners(listener: () -> Unit, drivingCallback: () -> Unit) {
        this.listener = listener
        this.drivingCallback = drivingCallback
    }

    /** Clicks on the mode, car check, rank and score views are throttled to one per second. */
    @SuppressLint("CheckResult")
    private fun bindClicks() {
        binding.clMode.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            onModeClick(it)
        }
        // The driving toggle uses a plain listener without throttling, so every tap reaches
        // drivingCallback.
        binding.clTopDriving?.setOnClickListener {
            onDrivingClick(it)
        }
        binding.clCarCheck.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            onCarCheckClick(it)
        }
        binding.clRank.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            onRankClick(it)
        }
        binding.tvScore.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            onScoreClick(it)
        }
    }

    private fun onModeClick(view: Any?) {
        listener?.invoke()
    }

    fun bindScoreText(view: AppCompatTextView?, item: ScoreItem, model: CenterTotalModel?) {
        // Highlighted means the user's own entry. With an ok score, VIP or trial users see the
        // number and others see "**". With a score that is not ok, a fixed string is shown.
        // Company entries always show their number.
        if (item.highlighted) {
            if (model?.isOk == true) {
                if (MainManager.isVipOrTrial()) {
                    view?.text = String.format(
                        resources.getString(R.string.route_20), item.score.formatNumber().toString()
                    )
                } else {
                    view?.text = String.format(resources.getString(R.string.route_20), "**")
                }
            } else {
                view?.text = resources.getString(R.string.home_15)
            }
        } else {
            view?.text = String.format(
                resources.getString(R.string.route_20), item.score.formatNumber().toString()
            )
        }
    }

    private fun onDrivingClick(view: View?) {
        drivingCallback?.invoke()
    }

    private fun onCarCheckClick(view: Any?) {
        // Reads VIP status at tap time, so the target matches the icon only if bindTotal ran after
        // the last status change.
        if (MainManager.isVip()) {
            context.startActivity<WeatherActivity>()
        } else {
            context.startActivity<InspectionActivity>()
        }
    }

    private fun onRankClick(view: Any?) {
        context.startActivity<RankingActivity>()
    }

    private fun onScoreClick(view: Any?) {
        // Opens payment only in the state where bindTotal showed the prompt text: score ok, with
        // neither VIP nor trial.
        if (DrivingPreferences.isOk && !MainManager.isVipOrTrial()) {
            context.startActivity<DrivingPayActivity>()
        }
    }

    /** Starts activity [T], passing each pair as an intent extra. */
    private inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
        // Copies the vararg pairs into a list. Every call in this class passes no pairs, so the
        // intent carries only the target class.
        val pairs = ArrayList<Pair<String, Any?>>()
        pairs.addAll(params)
        val intent = Intent(this, T::class.java)
        for (pair in pairs) {
            val name = pair.first
            // Branch order decides the extra type. String is matched before CharSequence, and
            // Parcelable before Serializable. A value that matches no branch, null included, is
            // skipped without error.
            when (val value = pair.second) {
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
                is Intent -> intent.putExtra(name, value)
            }
        }
        startActivity(intent)
    }

    /**
     * Plain holder. highlighted marks the user's own score, as opposed to the company entries.
     */
    class ScoreItem(val score: Double, val content: String, val highlighted: Boolean)

    class ScoreComparator : Comparator<ScoreItem> {
        override fun compare(o1: ScoreItem?, o2: ScoreItem?): Int {
            // The !! assertions throw on a null entry. The lists built in bindTotal never hold
            // nulls.
            return compareValues(o1!!.score - 1, o2!!.score - 1)
        }
    }

    fun showWeather(weatherInfo: WeatherBeanInfo?) {
        // A null weather leaves realtimeView as it was. This method only ever makes it visible,
        // never hides it.
        weatherInfo?.let {
            binding.realtimeView?.visibility = View.VISIBLE
            binding.realtimeView?.bindWeather(it)
        }
    }
}
