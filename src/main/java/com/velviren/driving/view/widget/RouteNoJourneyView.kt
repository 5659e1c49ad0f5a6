/*
 * Renders one driving Records entry into an inflated card layout: addresses, trimmed start and end
 * times, duration, distance text, a deal or short-distance tag image, and a score. setRecords and
 * updateRecords both lead into bindRecords, which also stores any non-null record in the records
 * field. Because of that, the two entry points differ only in that setRecords can also store null.
 * A null record leaves every view showing what it showed before. The distance text depends on the
 * DrivingPreferences.isOpenLog flag as read at bind time.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.core.ext.colorOf
import com.velviren.core.ext.formatDecimal
import com.velviren.core.ext.formatDuration
import com.velviren.core.utils.SpannableTextBuilder
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutRouteNoJourneyViewBinding

import app.driving.prefs.DrivingPreferences

import kotlin.math.abs


class RouteNoJourneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last record seen; bindRecords overwrites it with any non-null record, while setRecords can
     * also clear it to null.
     */
    private var records: Records? = null

    lateinit var binding: LayoutRouteNoJourneyViewBinding

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RouteView)
        a.recycle()

        // Inflates with attachToParent true, so the layout's views become children of this
        // ConstraintLayout, and binding exists before any bind call can reach it.
        binding = LayoutRouteNoJourneyViewBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    /**
     * Stores the record, even null, then binds it; with null the views keep their earlier content.
     */
    fun setRecords(records: Records?) {
        this.records = records
        bindRecords(records)
    }

    /**
     * Binds without assigning the field first, yet the field still changes inside bindRecords
     * whenever the record is non-null.
     */
    fun updateRecords(records: Records?) {
        bindRecords(records)
    }

    fun init() {

    }

    private fun bindRecords(records: Records?) {
        records?.let { itRecords ->
            records?.let {
                this.records = it
            }
            var startingPoint = itRecords.startingPoint
            // A missing address, or one containing the text null anywhere, is replaced by the
            // route_12 string; this is a substring test, so any address containing those four
            // letters is replaced too.
            if (TextUtils.isEmpty(startingPoint) || startingPoint?.contains("null") == true) {
                startingPoint = context.resources.getString(R.string.route_12)
            }
            var endingPoint = itRecords.endPoint
            if (TextUtils.isEmpty(endingPoint) || endingPoint?.contains("null") == true) {
                endingPoint = context.resources.getString(R.string.route_12)
            }
            binding.tvAddress?.let {
                // route_13 is used as a format string with the start and end address as its two
                // arguments.
                val address = String.format(
                    context.resources.getString(R.string.route_13),
                    startingPoint?.toString(),
                    endingPoint?.toString()
                )
                it.text = address
            }

            binding.tvStartEndTime?.let {
                // Drops the last three characters of each time, so a value like 12:34:56 shows as
                // 12:34; a time shorter than three characters makes substring throw.
                val timeRange =
                    String.format(
                        context.getString(R.string.route_14),
                        itRecords.startTime.substring(0, itRecords.startTime.length - 3).toString(),
                        itRecords.endTime.substring(0, itRecords.endTime.length - 3).toString()
                    )
                it.text = timeRange
            }

            // The duration goes through toInt and then abs, so -90 and 90 render the same, and is
            // appended bold at size 13 in color_0D5F64 after the route_15 label.
            binding.tvTimeHour?.let { tv ->
                val sourceText =
                    SpannableTextBuilder.create().append(context.resources.getString(R.string.route_15))
                        .appendStyled(
                            formatDuration(abs(itRecords.duration.toInt())),
                            R.color.color_0D5F64.colorOf(context),
                            13,
                            bold = true
                        ).build()
                tv.text = sourceText
            }

            // totalDistance is divided by 1000 before formatting, for example 12345 gives 12.345;
            // the result is shown only when isOpenLog is set.
            val distanceKm =
                (itRecords.totalDistance / 1000.0).formatDecimal(1)
            // With isOpenLog the text shows distance and the converted totalDistance side by side,
            // each followed by route_7; otherwise it shows only distance.
            if (DrivingPreferences.isOpenLog) {
                binding.tvDistance?.let { tv ->
                    val sourceText =
                        SpannableTextBuilder.create().append(context.resources.getString(R.string.route_16))
                            .appendStyled(
                                "${itRecords.distance.toDouble().formatDecimal(1)}${resources.getString(R.string.route_7)}，$distanceKm${resources.getString(
                                    R.string.route_7
                                )}",
                                R.color.color_0D5F64.colorOf(context), 13,
                                bold = true
                            )
                            .build()
                    tv.text = sourceText
                }
            } else {
                binding.tvDistance?.let { tv ->
                    val sourceText =
                        SpannableTextBuilder.create().append(context.resources.getString(R.string.route_16))
                            .appendStyled(
                                "${itRecords.distance.toDouble().formatDecimal(1)}${resources.getString(R.string.route_7)}",
                                R.color.color_0D5F64.colorOf(context), 13,
                                bold = true
                            )
                            .build()
                    tv.text = sourceText
                }
            }

            // isDeal 0 takes priority over the distance text built above: tvDistance is
            // overwritten with route_17 and the deal tag is shown regardless of distance.
            if(itRecords.isDeal == 0){
                binding.ivShortTag.visibility = View.VISIBLE
                binding.tvDistance?.text = resources.getString(R.string.route_17)
                binding.ivShortTag.setImageResource(R.mipmap.ic_short_is_deal)
            }else {
                // Rounds distance to one decimal before comparing, so 2.04 becomes 2.0 and shows
                // the short-distance tag, while 2.06 becomes 2.1 and hides it.
                if (Math.round(itRecords.distance.toDouble() * 10) / 10.0 <= 2.0) {
                    binding.ivShortTag.setImageResource(R.mipmap.ic_short_distance)
                    binding.ivShortTag.visibility = View.VISIBLE
                } else {
                    binding.ivShortTag.visibility = View.GONE
                }
            }

            // The score is passed to scoreView after toInt().
            binding.scoreView.setScore(itRecords.score.toInt())
        }
    }
}
