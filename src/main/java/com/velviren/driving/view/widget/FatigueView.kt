/*
 * Shows a route's day and night fatigue durations and the rule text that defines fatigue, and
 * opens a behavior-improvement web page from its button. updateRules is the only data entry point.
 * It fills the duration text, shows the button only when either duration is positive, and builds
 * the rules line from the config and the matching analysis entry. The button's listener is bound
 * once in init, but it reads the token and device id on each tap.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.device.DeviceHelper
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.net.RetrofitClient
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.velviren.core.ext.formatDuration
import com.velviren.core.ext.setInvisible
import com.velviren.core.ext.setVisible
import com.velviren.core.ext.formatDuration
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutFatigueViewBinding
import com.velviren.driving.ui.activity.WebViewActivity
import java.io.Serializable

class FatigueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction.
     */
    val binding = LayoutFatigueViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindListeners()
    }

    /**
     * 处理数据
     */
    fun updateRules(tiredConfig: TiredConfig?, data: RouteDetailModel?,list:List<AnalyseNewBean>?) {
        // A null route detail counts as zero for both, so the no-fatigue text appears.
        val tiredTime = data?.tiredTime ?: 0.0
        val nightTiredTime = data?.nightTiredTime ?: 0.0
        val hasTired = tiredTime > 0.0 || nightTiredTime > 0.0


        // Truncated to Int before formatting, so 59.9 is formatted as 59.
        val fatigueDuration = formatDuration(tiredTime.toInt())
        val nightFatigueDuration = formatDuration(nightTiredTime.toInt())
        val dailyDurations =
            tiredConfig?.dailyTriedTimes?.map { it.dailyDuration }.orEmpty().joinToString()
        // Takes the first entry with the fixed analyseType label. It is null when there is none,
        // and that null is still passed to the format.
        val fatigueExplain = list?.firstOrNull { it.analyseType == "疲劳驾驶" }?.analyseExplain



        if (hasTired) {
            binding.tvTiredTime.text = String.format(
                resources.getString(R.string.dialog_22), fatigueDuration, nightFatigueDuration
            )
            binding.btnImprove.setVisible()

        } else {
            binding.tvTiredTime.text = resources.getString(R.string.route_44)
            setInvisible(binding.btnImprove)

        }

        // Null config fields go into the format as null arguments rather than being left out.
        binding.tvRules.text =
            "*" + resources.getString(
                R.string.route_43,
                fatigueExplain,
                tiredConfig?.singleDuration,
                dailyDurations,
                tiredConfig?.timeBegin,
                tiredConfig?.timeEnd
            )
    }

    private fun bindListeners() {
        binding.btnImprove.setOnClickListener {
            // 打开行为改进网页
            val params = listOf<Pair<String, Any?>>(
                "url" to RetrofitClient.buildUrl(context.getString(R.string.behaviour_improve)) +
                        "?token=" + DrivingPreferences.token,
                "fullScreen" to false,
                "showTitle" to false,
                "param" to JsonUtils.toJson(ActivityShare().apply {
                    this.token = DrivingPreferences.token
                    this.analyseType = 5
                    this.deviceId = DeviceHelper.getUmengId(context)
                    this.brand = Build.BRAND + "-" + Build.MODEL
                })
            )
            val intent = Intent(context, WebViewActivity::class.java)
            // Each value goes to the first putExtra overload whose type matches, so the order of
            // checks matters. String is checked before CharSequence and Parcelable before
            // Serializable. Null or unmatched values are skipped without notice. Every value built
            // here is a String or a Boolean.
            for ((name, value) in params) {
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
                    is Intent -> intent.putExtra(name, value)
                    else -> Unit
                }
            }
            context.startActivity(intent)
        }
    }
}
