/*
 * Shows a list of work hours under a header switch that turns automatic recording on or off, and
 * lets each row's start time, end time and mode be edited. initData takes the hours from the
 * cached JSON in DrivingPreferences or asks UserViewModel to fetch them. initListeners collects
 * the view model's flows while the activity is started, building the header on the first list and
 * refreshing the adapter after that. An accepted edit from the mode dialog or the time picker
 * changes the adapter's items in place, turns the whole list into JSON with MainManager.gson and
 * sends it through updateWorkHour. Each update result then triggers getWorkingHours again, which
 * refreshes the list through the same collector.
 */
package com.velviren.driving.ui.activity.user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.manager.MainManager
import com.kyleduo.switchbutton.SwitchButton
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.ModeTypeSelectedDialog
import com.velviren.driving.databinding.ActivityWorkingHourBinding
import com.velviren.driving.ui.adapter.common.WorkHourAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import app.device.JsonUtils
import kotlinx.coroutines.launch
import app.listener.IntListener
import app.listener.StatusTitleHost
import app.driving.prefs.DrivingPreferences

/**
 * @packageName: com.velviren.driving.ui.activity.user
 * @description: 工作时间设置
 */
class WorkingHourActivity : BaseActivity<ActivityWorkingHourBinding>(ActivityWorkingHourBinding::inflate),
    StatusTitleHost {

    /**
     * Taken from the inflated header, so it stays null until bindHeaderView runs; until then the
     * collector's "is checked" test is false.
     */
    private var modeSwitch: SwitchButton? = null
    /**
     * Latest list from the cache or the view model; the adapter shows it only while the switch is
     * on.
     */
    private var workHours: List<WorkHour>? = null
    private val mAdapter by lazy { WorkHourAdapter() }
    private var isSubmitting = false
    private val userViewModel: UserViewModel by viewModels()
    override fun getStatusLayout(): StatusLayout = viewBinding.workingStatus

    override fun getTitleTitle(): String = resources.getString(R.string.detection_1)

    override fun initData() {
        showLoading()
        // An empty cache starts a fetch whose result the workHourModel collector handles.
        // Otherwise the cached JSON is parsed and the header is built here, and no fetch is made.
        if (DrivingPreferences.workHour.isEmpty()) {
            userViewModel.getWorkingHours()
        } else {
            dismissPD()
            showContent()
            workHours = JsonUtils.fromJsonList(DrivingPreferences.workHour,WorkHour::class.java)

            // The same guard is used in the collector, so the header is inflated and added only
            // once.
            if (mAdapter.headerLayout == null) {
                val header = LayoutInflater.from(this).inflate(R.layout.layout_mode_header, null)
                bindHeaderView(header)
                mAdapter.addHeaderView(header)
            }
        }
    }

    override fun initListeners() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces workHours. A null or empty list shows the error state,
                // and its retry runs the fetch again.
                userViewModel.workHourModel.asFlow().collect { workHourList ->
                    workHours = workHourList
                    dismissPD()
                    if (workHourList.isNullOrEmpty()) {
                        showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(layout: StatusLayout) {
                                showLoading()
                                userViewModel.getWorkingHours()
                            }

                        })
                    } else {
                        showContent()
                        // The first non-empty list builds the header, and bindHeaderView fills the
                        // adapter when recording is automatic. Later lists reach the adapter only
                        // while the switch is on, so a list switched off stays empty.
                        if (mAdapter.headerLayout == null) {
                            val header = LayoutInflater.from(this@WorkingHourActivity).inflate(R.layout.layout_mode_header, null)
                            bindHeaderView(header)
                            mAdapter.addHeaderView(header)
                        } else if (modeSwitch?.isChecked == true) {
                            mAdapter.setNewData(workHours)
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Both time fields open the picker, and the flag selects the end or the start time. The
        // settings button opens the mode dialog for that row.
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val id = view.id
            when (id) {
                R.id.tv_work_start_time -> showTimePicker(view, position, false)
                R.id.tv_work_end_time -> showTimePicker(view, position, true)
                R.id.btn_setting -> {
                    val item = baseQuickAdapter.data[position]
                    if (item is WorkHour) {
                        ModeTypeSelectedDialog.show(supportFragmentManager,item.type,item.startTime,item.endTime,object : IntListener{
                            override fun onIntValue(type: Int) {
                                val newList = mutableListOf<WorkHour?>()
                                mAdapter.data.forEachIndexed { index, item ->
                                    if (index == position) {
                                        // Type 1 (custom) sets 08:00–18:00 when both times are
                                        // empty or the row was type 0, and otherwise keeps its
                                        // custom times. Type 2 clears both times, and any other
                                        // type spans 00:00–24:00. For example, a type 0 row at
                                        // 00:00/24:00 switched to type 1 becomes 08:00/18:00.
                                        if (type == 1){
                                            //自定义时间
                                            if (TextUtils.isEmpty(item?.startTime) && TextUtils.isEmpty(item?.endTime)) {
                                                item?.startTime = "08:00"
                                                item?.endTime = "18:00"
                                            } else {
                                                if (item?.type == 0){
                                                    item.startTime = "08:00"
                                                    item.endTime = "18:00"
                                                }
                                            }
                                        } else if (type == 2){
                                            //休息时间
                                            item?.startTime = ""
                                            item?.endTime = ""
                                        } else {
                                            item?.startTime = "00:00"
                                            item?.endTime = "24:00"
                                        }
                                        item?.type = type
                                    }
                                    // Every row is collected, changed or not, so the whole list is
                                    // submitted rather than only the edited row.
                                    newList.add(item)
                                }

                                // The items were changed in place, so the list is redrawn before
                                // the server answers.
                                baseQuickAdapter.notifyDataSetChanged()
                                isSubmitting = false
                                // The progress dialog is closed by dismissPD when the refetched
                                // list reaches the workHourModel collector.
                                showPD()
                                val json = MainManager.gson.toJson(newList)
                                userViewModel.updateWorkHour(json)
                            }

                        })
                    }

                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; every update result leads to a refetch, whose list
                // then flows through the workHourModel collector.
                userViewModel.updateWorkHourModel.asFlow().collect { _ ->
                    userViewModel.getWorkingHours()
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each non-null user-info emission passes the stored drivingMode to
                // drivingManager, if that manager is set.
                userViewModel.userInfo.asFlow().collect {
                    it?.let {
                        MainManager.drivingManager?.onModeChange(DrivingPreferences.drivingMode)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvWorkHour.run {
            layoutManager = LinearLayoutManager(this@WorkingHourActivity)
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@WorkingHourActivity)
        }
    }

    /**
     * The starting state follows MainManager.isAutomaticRecording(). When it is on, the list and
     * description show; when it is off, the empty placeholder shows instead.
     */
    private fun bindHeaderView(headerView: View?) {
        modeSwitch = headerView?.findViewById(R.id.sw_mode)
        val modeSwitchLayout = headerView?.findViewById<ConstraintLayout>(R.id.cl_mode_switch)
        val tvDesc = headerView?.findViewById<AppCompatTextView>(R.id.tv_desc)
        val empty = headerView?.findViewById<ConstraintLayout>(R.id.cl_empty)
        if (MainManager.isAutomaticRecording()) {
            modeSwitch?.isChecked = true
            mAdapter.setNewData(workHours)
            tvDesc?.visibility = View.VISIBLE
            empty?.visibility = View.GONE
        } else {
            modeSwitch?.isChecked = false
            tvDesc?.visibility = View.GONE
            empty?.visibility = View.VISIBLE
            modeSwitch?.isChecked = false
        }
        modeSwitch?.isChecked = MainManager.isAutomaticRecording()

        // Tapping the row flips the state. Turning it off clears the adapter and calls
        // editRecordWay(2). Turning it on restores workHours and calls editRecordWay(0).
        modeSwitchLayout?.setOnClickListener {
            if (modeSwitch?.isChecked == true) {
                mAdapter.setNewData(mutableListOf())
                tvDesc?.visibility = View.GONE
                empty?.visibility = View.VISIBLE
                modeSwitch?.isChecked = false
                userViewModel.editRecordWay(2)
            } else {
                mAdapter.setNewData(workHours)
                tvDesc?.visibility = View.VISIBLE
                empty?.visibility = View.GONE
                modeSwitch?.isChecked = true
                userViewModel.editRecordWay(0)
            }
        }
    }

    /**
     * The row's current "HH:mm" value sets the picker's starting time, and a null time starts at
     * 0:00. Any exception thrown before show() is caught, so no picker appears.
     */
    private fun showTimePicker(view: View, position: Int, isEndTime: Boolean) {
        try {
            val bean = mAdapter.data[position]
            val currentTime = if (isEndTime) bean?.endTime else bean?.startTime
            val defaultHour = currentTime?.split(":")?.get(0)?.toInt() ?: 0
            val defaultMinute = currentTime?.split(":")?.get(1)?.toInt() ?: 0
            val tips = if (isEndTime)
                resources.getString(R.string.detection_7)
            else
                resources.getString(R.string.detection_8)
            val picker = MaterialTimePicker.Builder()
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setTitleText(tips)
                .setHour(defaultHour)
                .setMinute(defaultMinute)
                .build()

            // Shared by the click and dismiss listeners. It stays empty when the picker is
            // cancelled or the range is rejected, so nothing is submitted.
            val newList = mutableListOf<WorkHour?>()
            picker.addOnPositiveButtonClickListener {
                val hour = picker.hour
                val minute = picker.minute
                when (view) {
                    is AppCompatTextView -> {
                        // Zero-pads both parts; for example, hour 7 and minute 5 give "07:05".
                        val time = buildString {
                            append(if (hour < 10) "0$hour" else hour)
                            append(":")
                            append(if (minute < 10) "0$minute" else minute)
                        }
                        applyTimeToItem(position, isEndTime, time, newList)
                    }

                    else -> {}
                }
            }
            // Dismiss also follows a positive click, so this is the one place where an accepted
            // edit is sent.
            picker.addOnDismissListener { dialog ->
                if (newList.isNotEmpty()) {
                    showPD()
                    val json = MainManager.gson.toJson(newList)
                    userViewModel.updateWorkHour(json)
                }
            }
            picker.show(supportFragmentManager, "MaterialTimePicker")
        } catch (e: Exception) {
        }
    }

    /**
     * Walks every row, checks the new time against the other bound of the target row, and appends
     * each row to newList. forEachIndexed is inline, so the return on rejection exits this method,
     * and rows after the target are not appended either.
     */
    private fun applyTimeToItem(
        position: Int,
        isEndTime: Boolean,
        time: String,
        newList: MutableList<WorkHour?>
    ) {
        mAdapter.data.forEachIndexed { index, item ->
            if (index == position) {
                // A null start is treated as "00:00" and a null end as "24:00" when checking the
                // range; an end of "24:00" (the whole day) is later than any start.
                val startTime = item?.startTime ?: "00:00"
                val endTime = item?.endTime ?: "24:00"

                // 如果 isEndTime 为 true，表示正在设置 endTime
                if (isEndTime) {
                    // 检查 startTime 是否早于 endTime
                    if (DateUtils2.isValidTimeRange(startTime, time)) {
                        // The new end is stored only when DateUtils2.isValidTimeRange(start, new
                        // end) returns true.
                        item?.endTime = time
                    } else {
                        ToastUtils.show(this, "时间范围选择错误，请重新选择")
                        newList.clear()
                        return
                    }
                } else {
                    // 如果 isEndTime 为 false，表示正在设置 startTime
                    if (endTime == "24:00" || DateUtils2.isValidTimeRange(time, endTime)) {
                        item?.startTime = time
                    } else {
                        ToastUtils.show(this, "时间范围选择错误，请重新选择")
                        newList.clear()
                        return
                    }
                }
                // An accepted time change marks the row as custom (type 1), the same type the mode
                // dialog uses for custom times.
                item?.type = 1
            }
            // Every row up to and including the target is added, and on success all rows are, so
            // the full list reaches updateWorkHour.
            newList.add(item)
        }
    }

}
