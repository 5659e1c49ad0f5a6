/*
 * Shows and edits a list of daily work-hour rows, each with a start time, an end time and a type,
 * under a header whose switch turns work-hour mode on or off. On create the rows come from cached
 * JSON if there is any, and otherwise from the view model, whose workHourModel observer fills the
 * list and adds the header once. Edits arrive as child-view clicks. The time fields open a 24-hour
 * picker and the settings button opens a mode dialog, and either path changes the matching row in
 * place and sends the whole list as JSON to updateWorkHour. That update's result triggers a fresh
 * getWorkingHours, which comes back through the same observer.
 */
package com.velviren.driving.activity

import ab.OnModeSelectedListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.adapter.WorkHourAdapter
import com.velviren.driving.comm.dialog.ModeTypeSelectedDialog
import com.velviren.driving.databinding.ActivityWorkingHourBinding
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import r7.MessageUnreadCounts
import xa.PageHost
import z7.JsonUtils

class WorkingHourActivity : BaseActivity<ActivityWorkingHourBinding>(), PageHost {

    private val viewModel: UserViewModel by viewModels()

    /**
     * Lazy, so one adapter instance is shared by the RecyclerView, the header binding and every
     * click handler.
     */
    private val adapter by lazy {
        WorkHourAdapter()
    }

    /**
     * The last parsed or fetched rows. They are kept while mode is off, so switching back on can
     * show them again without a request.
     */
    private var workHours: List<WorkHour>? = null

    /**
     * Set only when the header is bound, so until then the observer treats the switch as
     * unchecked.
     */
    private var modeSwitch: SwitchButton? = null

    private var pendingUpdate = false

    /**
     * Order matters: the adapter and the observers must exist before loadWorkHours, since its
     * fallback fetch reports only through workHourModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initListeners()
        loadWorkHours()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun bindHeader(headView: View?) {
        modeSwitch = headView?.findViewById(R.id.sw_mode)
        val switchArea = headView?.findViewById<ConstraintLayout>(R.id.cl_mode_switch)
        val recycleView = headView?.findViewById<AppCompatTextView>(R.id.tv_desc)
        val emptyView = headView?.findViewById<ConstraintLayout>(R.id.cl_empty)
        if (MainManager.isWorkHourMode()) {
            modeSwitch?.isChecked = true
            adapter.setNewData(workHours)
            recycleView?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        } else {
            modeSwitch?.isChecked = false
            recycleView?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
            modeSwitch?.isChecked = false
        }
        modeSwitch?.isChecked = MainManager.isWorkHourMode()
        // Clicks are taken on the whole switch area rather than the switch, and onModeSwitchClick
        // sets the switch state by hand.
        switchArea?.setOnClickListener { clickView ->
            onModeSwitchClick(this, recycleView, emptyView, clickView)
        }
    }

    private fun loadWorkHours() {
        // The cached path dismisses the loading state at once; the network path leaves that to the
        // workHourModel observer.
        showLoading()
        val list = MessageUnreadCounts.getWorkHoursJson()
        // Non-empty cached JSON is used as it is, and no request is made.
        if (list.isEmpty().not()) {
            dismissPD()
            showComplete()
            workHours = JsonUtils.parseList(list, WorkHour::class.java)
            // The header is inflated and added only once, and later loads reuse it.
            if (adapter.headerLayout == null) {
                val headView = LayoutInflater.from(this).inflate(R.layout.layout_mode_header, null)
                bindHeader(headView)
                adapter.addHeaderView(headView)
            }
        } else {
            viewModel.getWorkingHours()
        }
    }

    private fun initListeners() {
        viewModel.workHourModel.observe(this) {
            workHours = it
            dismissPD()
            // A null or empty result shows the empty state, whose retry action shows loading and
            // fetches again. With data, the first emission builds the header, which fills the list
            // only if mode is on. Later emissions refresh the list only while the switch is
            // checked, so the list stays empty in off mode.
            if (workHours.isNullOrEmpty().not()) {
                showComplete()
                if (adapter.headerLayout == null) {
                    val headView = LayoutInflater.from(this).inflate(R.layout.layout_mode_header, null)
                    bindHeader(headView)
                    adapter.addHeaderView(headView)
                } else if (modeSwitch?.isChecked == true) {
                    adapter.setNewData(workHours)
                }
            } else {
                showEmpty {
                    showLoading()
                    viewModel.getWorkingHours()
                }
            }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }

        // Any emitted value, whatever it holds, leads to a refetch.
        viewModel.updateWorkHourModel.observe(this) {
            // 刷新行程列表
            viewModel.getWorkingHours()
        }
        // The emitted value only gates the call; the driving manager gets the user stored in
        // MessageUnreadCounts.
        viewModel.userInfo.observe(this) { userInfo ->
            userInfo?.let {
                MainManager.getDrivingManager()?.updateUser(MessageUnreadCounts.getUser())
            }
        }
    }

    private fun initRecyclerView() {
        getViewBinding().rvWorkHour.apply {
            layoutManager = LinearLayoutManager(this@WorkingHourActivity)
            adapter = this@WorkingHourActivity.adapter
            layoutManager = LinearLayoutManager(this@WorkingHourActivity)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showTimePicker(view: View, position: Int, isEnd: Boolean) {
        // Times are "HH:mm" strings, and a missing or empty time such as "" gives 0.
        try {
            // The row is read from adapter.data at the clicked position.
            val data = adapter.data[position]
            val hour = (data as WorkHour?)

            // Example: a start time of "08:30" presets the picker to hour 8, minute 30.
            val hourTmp = if (isEnd) {
                val defaultTime = hour?.endTime?.split(":")
                defaultTime?.getOrNull(0)?.toIntOrNull() ?: 0
            } else {
                val defaultTime = hour?.startTime?.split(":")
                defaultTime?.getOrNull(0)?.toIntOrNull() ?: 0
            }

            val minuteTmp = if (isEnd) {
                val defaultTime = hour?.endTime?.split(":")
                defaultTime?.getOrNull(1)?.toIntOrNull() ?: 0
            } else {
                val defaultTime = hour?.startTime?.split(":")
                defaultTime?.getOrNull(1)?.toIntOrNull() ?: 0
            }

            val title = if (isEnd) {
                "设置下班时间"
            } else {
                "设置上班时间"
            }

            // The picker uses keyboard input on a 24-hour clock and is preset to the row's current
            // time.
            val picker =
                MaterialTimePicker.Builder().setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                    .setTimeFormat(TimeFormat.CLOCK_24H).setTitleText(title).setHour(hourTmp)
                    .setMinute(minuteTmp).build()
            picker.addOnPositiveButtonClickListener {
                onTimePicked(picker, view, this, position, isEnd, it)
            }
            // Any exception, such as a position outside adapter.data, ends the method with no
            // picker and no message.
            picker.show(supportFragmentManager, "MaterialTimePicker")
        } catch (e: Exception) {
        }
    }

    /**
     * The binding's workingStatus view is given to the base class as the status layout.
     */
    override fun getStatusLayout() = getViewBinding().workingStatus

    override val titleTitle: String
        get() = "行程检测"

    /**
     * The toggle follows the switch's current state. Going from on to off clears the shown list
     * but keeps workHours, shows the empty view and calls editRecordWay(2). Going from off to on
     * restores workHours and calls editRecordWay(0).
     */
    private fun onModeSwitchClick(activity: WorkingHourActivity, descView: AppCompatTextView?, emptyView: ConstraintLayout?, headView: View) {
        if (activity.modeSwitch?.isChecked == true) {
            activity.adapter.setNewData(ArrayList())
            descView?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
            activity.modeSwitch?.isChecked = false

            activity.viewModel.editRecordWay(2)
        } else {
            activity.adapter.setNewData(activity.workHours)
            descView?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
            activity.modeSwitch?.isChecked = true

            activity.viewModel.editRecordWay(0)
        }
    }

    /**
     * Child clicks are routed by view id; ids other than these three are ignored.
     */
    private fun onItemChildClick(activity: WorkingHourActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_work_start_time -> {
                activity.showTimePicker(view, position, false)
            }

            R.id.btn_setting -> {
                val data = adapter.data[position]
                // Data that is not a WorkHour opens no dialog.
                if (data is WorkHour) {
                    ModeTypeSelectedDialog.show(
                        activity.supportFragmentManager,
                        (data as WorkHour).type,
                        data.startTime,
                        data.endTime,
                        object : OnModeSelectedListener {
                            override fun onModeSelected(mode: Int) {
                                // The rows are the same objects as in adapter.data, so the chosen
                                // row is changed in place, and the whole list is sent rather than
                                // that row alone.
                                val list = mutableListOf<WorkHour?>()
                                activity.adapter.data.forEachIndexed { index, any ->
                                    val wd = any as WorkHour?
                                    if (index == position) {
                                        when (mode) {
                                            1 -> {
                                                // 只在时间未设置或类型为 0 时使用默认时间，避免覆盖已设置的时间
                                                val start = wd?.startTime
                                                val end = wd?.endTime
                                                // The && binds tighter than the ||, and the row's
                                                // old type is read because type is set only
                                                // afterwards. Example: type 0 with "09:00"–"17:00"
                                                // becomes "08:00"–"18:00", while type 1 with
                                                // "09:00"–"17:00" keeps its times.
                                                if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end) || wd?.type?.toInt() == 0) {
                                                    wd?.startTime = "08:00"
                                                    wd?.endTime = "18:00"
                                                }
                                            }

                                            2 -> {
                                                wd?.startTime = ""
                                                wd?.endTime = ""
                                            }

                                            else -> {
                                                // Any mode other than 1 or 2, including 0, gets the
                                                // whole day.
                                                wd?.startTime = "00:00"
                                                wd?.endTime = "24:00"
                                            }
                                        }
                                        wd?.type = mode
                                    }
                                    list.add(wd)
                                }
                                // The list is redrawn at once, before the server answers.
                                adapter.notifyDataSetChanged()
                                activity.pendingUpdate = false
                                activity.showPD()
                                val cactusErrorStr =
                                    MainManager.gson.toJson(list)
                                // A result comes back through updateWorkHourModel, whose observer
                                // refetches the rows.
                                activity.viewModel.updateWorkHour(
                                     cactusErrorStr
                                )
                            }

                        })
                }
            }

            R.id.tv_work_end_time -> {
                activity.showTimePicker(view, position, true)
            }

        }
    }

    private fun onTimePicked(picker: MaterialTimePicker, view: View, activity: WorkingHourActivity, position: Int, isEnd: Boolean, it: View) {
        // In the 24-hour format the picker gives an hour from 0 to 23 and a minute from 0 to 59.
        val hour = picker.hour
        val minute = picker.minute
        val clickBtn = view
        // Only a text view gets handled; any other view makes the pick do nothing.
        if (clickBtn is AppCompatTextView) {
            // Both parts are zero-padded: hour 9 and minute 5 give "09:05", and hour 14 and minute
            // 30 give "14:30".
            val timeStr = if (hour >= 10) {
                if (minute >= 10) {
                    "$hour:${minute}"
                } else {
                    "$hour:0${minute}"
                }
            } else {
                if (minute >= 10) {
                    "0$hour:$minute"
                } else {
                    "0$hour:0$minute"
                }
            }
            // A start after the row's end, or an end before its start, is refused. An unset start
            // counts as "00:00"; an unset end, like "24:00" (the whole day), is later than any start.
            val row = activity.adapter.data[position] as WorkHour?
            val start = if (isEnd) row?.startTime.orEmpty().ifEmpty { "00:00" } else timeStr
            val end = if (isEnd) timeStr else row?.endTime.orEmpty().ifEmpty { "24:00" }
            if (end != "24:00" && !DateUtils2.isValidTimeRange(start, end)) {
                ToastUtils.show(activity, "时间范围选择错误，请重新选择")
                return
            }
            // The text is written only after the check passes, and the row's time is then read
            // back from that text.
            clickBtn.text = timeStr
            // 更新数据
            val list = mutableListOf<WorkHour?>()
            activity.adapter.data.forEachIndexed { index, any ->
                val wd = any as WorkHour?
                if (index == position) {
                    if (isEnd) {
                        wd?.endTime = clickBtn.text.toString()
                    } else {
                        wd?.startTime = clickBtn.text.toString()
                    }
                    // Any time edit sets type 1, whatever the row's mode was before.
                    wd?.type = 1
                }
                list.add(wd)
            }
            // The progress dialog stays up until the refetch that this update triggers comes back
            // through workHourModel.
            activity.showPD()
            val cactusToHealthEffectivelyStr =
                MainManager.gson.toJson(list)
            activity.viewModel.updateWorkHour(
                cactusToHealthEffectivelyStr
            )
        }
    }

}
