/*
 * Renders a driving Records entry as a route card with three selectable trip-type buttons and an
 * approval status area, and reports taps back through callbacks. bindData is the main entry point.
 * It stores two callbacks and the record and runs bindRecords for the record fields. It then sets
 * the type labels from MainManager.isEnterpriseUser() and the approval row from approveStatus.
 * Click listeners are attached once in init and read the record and callback fields only when
 * clicked. They therefore act on whatever was stored last, and do nothing until bindData supplies
 * callbacks.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.core.ext.colorOf
import com.velviren.core.ext.formatDoubleFixed
import com.velviren.core.ext.formatDuration
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.core.utils.SpannableTextBuilder
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutRouteViewBinding

import app.driving.prefs.DrivingPreferences

import kotlin.math.abs


class RouteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resource id read from the route_background attribute in init; it has to be read before
     * setListeners, which applies it to clTop.
     */
    private var backgroundRes = -1

    /**
     * Set by bindData. It is called with the record id, or -1 when there is no record or its id is
     * null, then the type number 1, 2 or 3 of the tapped button, then the record.
     */
    private var changeTypeListener: ((id: Int, type: Int, records: Records?) -> Unit)? = null

    /**
     * Set by bindData and called from tvReason with the record's approveReason, which may be null.
     */
    private var reasonCallback: ((reason: String?) ->Unit)? = null

    private var records: Records? = null

    lateinit var binding: LayoutRouteViewBinding

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RouteView)
        // The value -1 means no top background was set, and clTop keeps its own background.
        backgroundRes = a.getResourceId(R.styleable.RouteView_route_background, -1)
        a.recycle()

        // Inflation has to come before setListeners, because that method works through binding.
        binding = LayoutRouteViewBinding.inflate(LayoutInflater.from(context), this, true)
        setListeners()
    }

    fun bindData(
        records: Records?,
        changeTypeListener: (id: Int, type: Int, records: Records?) -> Unit,
        reasonCallback: (reason: String?) ->Unit
    ) {
        this.changeTypeListener = changeTypeListener
        this.reasonCallback = reasonCallback
        this.records = records
        // With null records, bindRecords changes nothing, but the code below still sets the type
        // labels and hides the approval row.
        bindRecords(records)
        // When MainManager.isEnterpriseUser() holds, tvType1 gets route_11 and tvType2 is hidden.
        // Otherwise tvType1 gets route_10 and tvType2 is shown.
        if (MainManager.isEnterpriseUser()) {
            binding.tvType1.text = context.resources.getString(R.string.route_11)
            binding.tvType2.gone()
        } else {
            binding.tvType1.text = context.resources.getString(R.string.route_10)
            binding.tvType2.visible()
        }
        // A null record or null approveStatus hides both journeyStatus and clBottom; any non-null
        // status shows them.
        if (records?.approveStatus != null) {
            // 0-审批中，1-审批成功，其他-审批拒绝
            when(records?.approveStatus){
                0 ->{
                    binding.journeyStatus.text = "行程变更审批中"
                    binding.ivApprove.visible()
                    binding.tvReason.gone()
                    binding.ivApprove.setImageResource(R.mipmap.iv_approving)
                    binding.journeyStatus.setTextColor(Color.parseColor("#4D4D4D"))
                }
                1->{
                    binding.journeyStatus.text = "行程变更审批成功"
                    binding.ivApprove.visible()
                    binding.tvReason.gone()
                    binding.ivApprove.setImageResource(R.mipmap.ic_approve_success)
                    binding.journeyStatus.setTextColor(Color.parseColor("#0D5F64"))
                }
                else ->{
                    // Any status other than 0 or 1 lands here, and only this case shows tvReason,
                    // whose click hands approveReason to reasonCallback.
                    binding.journeyStatus.text = "行程变更审批拒绝"
                    binding.ivApprove.gone()
                    binding.tvReason.visible()
                    binding.journeyStatus.setTextColor(Color.parseColor("#FF452A"))
                }
            }
            binding.journeyStatus.visible()
            binding.clBottom.visible()
        } else {
            binding.journeyStatus.gone()
            binding.clBottom.gone()
        }
    }

    private fun setListeners() {
        // Each type button reports a fixed type number; the current record is read when the click
        // happens, not captured here.
        binding.tvType1?.let { v ->
            v.setOnClickListener {
                changeTypeListener?.invoke(records?.id ?: -1, 1, records)
            }
        }

        binding.tvType2?.let { v ->
            v.setOnClickListener {
                changeTypeListener?.invoke(records?.id ?: -1, 2, records)
            }
        }

        binding.tvType3?.let { v ->
            v.setOnClickListener {
                changeTypeListener?.invoke(records?.id ?: -1, 3, records)
            }
        }

        // Runs once from init, after backgroundRes was read, so the attribute background is set a
        // single time.
        if (backgroundRes != -1) {
            binding.clTop?.let { cl ->
                cl.setBackgroundResource(backgroundRes)
            }
        }

        binding.tvReason.setOnClickListener {
            reasonCallback?.invoke(records?.approveReason)
        }
    }

    /**
     * Refreshes only the record-driven views; the type labels, approval row and callbacks stay as
     * the last bindData left them.
     */
    fun updateRecords(records: Records?) {
        bindRecords(records)
    }

    /**
     * Public here; it stores any non-null record into the field the click listeners read and does
     * nothing for null.
     */
    fun bindRecords(records: Records?) {
        records?.let { itRecords ->
            records?.let {
                this.records = it
            }
            var startingPoint = itRecords.startingPoint
            // Missing addresses, or any that contain the letters null, fall back to route_12.
            if (TextUtils.isEmpty(startingPoint) || startingPoint?.contains("null") == true) {
                startingPoint = context.resources.getString(R.string.route_12)
            }
            var endingPoint = itRecords.endPoint
            if (TextUtils.isEmpty(endingPoint) || endingPoint?.contains("null") == true) {
                endingPoint = context.resources.getString(R.string.route_12)
            }
            binding.tvAddress?.let {
                val address = String.format(
                    context.resources.getString(R.string.route_13),
                    startingPoint?.toString(),
                    endingPoint?.toString()
                )
                it.text = address
            }

            binding.tvStartEndTime?.let {
                // Both times lose their last three characters, so 12:34:56 becomes 12:34; strings
                // shorter than three characters make substring throw.
                val timeRange = String.format(
                    context.getString(R.string.route_14),
                    itRecords.startTime.substring(0, itRecords.startTime.length - 3).toString(),
                    itRecords.endTime.substring(0, itRecords.endTime.length - 3).toString()
                )
                it.text = timeRange
            }

            // Duration is made non-negative after toInt and styled bold at size 13 in color_0D5F64
            // after the route_15 label.
            binding.tvTimeHour?.let { tv ->
                val sourceText =
                    SpannableTextBuilder.create().append(context.resources.getString(R.string.route_15))
                        .appendStyled(
                            formatDuration(abs(itRecords.duration.toInt())).toString(),
                            R.color.color_0D5F64.colorOf(context),
                            13,
                            bold = true
                        ).build()
                tv.text = sourceText
            }

            // totalDistance is divided by 1000 and passed to formatDoubleFixed with 1; for example
            // 12345 becomes 12.345 before formatting. It appears only in the isOpenLog text.
            val distanceKm =
                formatDoubleFixed(itRecords.totalDistance / 1000.0, 1)
            // isOpenLog adds the converted totalDistance after distance, separated by a full-width
            // comma, each value followed by route_7.
            if (DrivingPreferences.isOpenLog) {
                binding.tvDistance?.let { tv ->
                    val sourceText =
                        SpannableTextBuilder.create().append(context.resources.getString(R.string.route_16))
                            .appendStyled(
                                "${formatDoubleFixed(itRecords.distance.toDouble(), 1)}${resources.getString(R.string.route_7)}，$distanceKm${resources.getString(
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
                                "${formatDoubleFixed(itRecords.distance.toDouble(), 1)}${resources.getString(R.string.route_7)}",
                                R.color.color_0D5F64.colorOf(context), 13,
                                bold = true
                            )
                            .build()
                    tv.text = sourceText
                }
            }


            // isDeal 0 replaces the distance text built above with route_17, shows the deal tag
            // and sets the row count to route_18 without using detailNumber.
            if (itRecords.isDeal == 0) {
                binding.ivShortTag.visibility = View.VISIBLE
                binding.tvDistance?.text = resources.getString(R.string.route_17)
                binding.ivShortTag.setImageResource(R.mipmap.ic_short_is_deal)
                binding.tvRowCount?.text = resources.getString(R.string.route_18)
            } else {
                // distance is rounded to one decimal first: 1.96 gives 2.0 and shows the
                // short-distance tag, while 2.06 gives 2.1 and hides it.
                if (Math.round(itRecords.distance * 10) / 10.0 <= 2.0) {
                    binding.ivShortTag.setImageResource(R.mipmap.ic_short_distance)
                    binding.ivShortTag.visibility = View.VISIBLE
                } else {
                    binding.ivShortTag.visibility = View.GONE
                }
                // route_19 is formatted with detailNumber turned into a string.
                binding.tvRowCount?.text = String.format(
                    resources.getString(R.string.route_19),
                    itRecords.detailNumber.toString()
                )
            }

            binding.viewScore.setScore(itRecords.score.toInt())

            // Types 1 to 3 select exactly one type button and clear the other two; any other type,
            // including null, leaves the previous selection states untouched.
            when (itRecords?.type) {
                1 -> {
                    binding.tvType1?.isSelected = true
                    binding.tvType2?.isSelected = false
                    binding.tvType3?.isSelected = false
                }
                2 -> {
                    binding.tvType2?.isSelected = true
                    binding.tvType1?.isSelected = false
                    binding.tvType3?.isSelected = false
                }
                3 -> {
                    binding.tvType3?.isSelected = true
                    binding.tvType1?.isSelected = false
                    binding.tvType2?.isSelected = false
                }
            }
        }
    }
}
