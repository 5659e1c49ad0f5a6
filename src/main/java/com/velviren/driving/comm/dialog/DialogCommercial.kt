/*
 * Bottom-sheet dialog that collects a commercial-insurance expiry date and four insurance values,
 * then passes them to a CommercialListener. show() stores the listener on the instance and puts
 * the licence JSON and an update flag into the arguments. initViews reads these, pre-fills the
 * date picker and insurance view in update mode, and wires callbacks that keep the date and
 * insurance fields current. On confirm all four values must be non-empty; the date is zero-padded
 * and copied into the single CommercialBean, which goes to the listener before the dialog closes.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import cn.hutool.core.date.DateTime
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.ext.showToast
import com.velviren.driving.databinding.DialogDriverCommercialBinding
import com.velviren.driving.mvvm.bean.CommercialBean
import com.velviren.stepcounter.utils.DateUtils2
import app.device.JsonUtils
import analytics.TagLogger
import app.listener.CommercialListener
import java.util.concurrent.TimeUnit

class DialogCommercial : BaseBottomDialog<DialogDriverCommercialBinding>() {

    /**
     * Set only in show(), not through arguments; when null, confirm closes the dialog without
     * reporting anything.
     */
    private var listener: CommercialListener? = null
    /**
     * These four are filled only by the bindInfo callback and stay empty until it fires, so
     * confirm shows a toast and returns.
     */
    private var lossInsurance = ""
    private var thirdPartyInsurance = ""
    private var driverInsurance = ""
    private var passengerInsurance = ""

    /**
     * These three start at today's date, with the month counted from 1, and are replaced only by
     * the date-selected listener in initViews.
     */
    private var year = DateTime.now().year()
    private var month = DateTime.now().monthBaseOne()
    private var day = DateTime.now().dayOfMonth()
    /**
     * One instance is reused across confirms, and its fields are overwritten each time before it
     * is passed to the listener.
     */
    private val commercialBean = CommercialBean()

    companion object {
        val TAG: String = DialogCommercial::class.java.simpleName
        const val ARG_LICENCE_DATA = "licence_data"
        const val ARG_IS_UPDATE = "is_update"

        fun show(
            fm: FragmentManager,
            data: String,
            isUpdate: Boolean,
            listener: CommercialListener? = null,
        ) {
            DialogCommercial().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putString(ARG_LICENCE_DATA, data)
                    putBoolean(ARG_IS_UPDATE, isUpdate)
                }
            }.showSafely(fm, "DialogDriverLicence")
        }
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        // 修改时获取商业险日期
        val isUpdate = arguments?.getBoolean(ARG_IS_UPDATE) ?: false
        // In update mode, a missing JSON string or a missing becomeDate closes the dialog at once,
        // before any click listener is wired.
        if (isUpdate) {
            // 获取 ARG_LICENCE_DATA 的数据
            val dataJson = arguments?.getString(ARG_LICENCE_DATA)
            if (TextUtils.isEmpty(dataJson)) {
                dismissAllowingStateLoss()
                return
            }
            // 获取 becomeDate
            val bean = JsonUtils.fromJson(dataJson!!, LicenseBean::class.java)
            val becomeDate = bean?.certificateInfo?.becomeDate
            if (TextUtils.isEmpty(becomeDate)) {
                dismissAllowingStateLoss()
                return
            }
            // 显示领证时间
            if (becomeDate != null) {
                val licenceYear = DateUtils2.getYearOf(becomeDate)
                val licenceMonth = DateUtils2.getMonthOf(becomeDate)
                val licenceDay = DateUtils2.getDayOfMonth(becomeDate)
                binding.licenceInspectTimeView?.setTitleAndDate(
                    "选择商业险到期时间", licenceYear, licenceMonth, licenceDay
                )
            }

            // The callback gets the values in loss, third-party, driver, passenger order and
            // stores each in its field.
            binding.commercialView?.bindInfo(bean?.certificateInfo) { loss, thirdParty, driver, passenger ->
                lossInsurance = loss
                thirdPartyInsurance = thirdParty
                driverInsurance = driver
                passengerInsurance = passenger
            }
        } else {
            binding.licenceInspectTimeView?.setTitle("选择商业险到期时间")
            binding.commercialView?.bindInfo(null) { loss, thirdParty, driver, passenger ->
                lossInsurance = loss
                thirdPartyInsurance = thirdParty
                driverInsurance = driver
                passengerInsurance = passenger
            }
        }


        // 设置标题
        binding.tvTitle?.text = "添加商业险信息"

        // 设置监听
        binding.licenceInspectTimeView?.setDateSelectedListener { year, month, day ->
            this.year = year
            this.month = month
            this.day = day
        }
        // throttleFirst drops further clicks within one second of the first, so a double tap runs
        // the handler once.
        binding.flClose.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onCloseClick(it) }
        binding.btnConfirm.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onConfirmClick(it) }
    }

    /**
     * 关闭弹窗
     */
    private fun onCloseClick(unit: Any) {
        dismissAllowingStateLoss()
    }

    /**
     * 确定按钮
     */
    private fun onConfirmClick(unit: Any) {
        // The checks run in field order and stop at the first empty value, so each tap shows at
        // most one toast.
        if (TextUtils.isEmpty(lossInsurance)) {
            context?.showToast("请输入机动车损失保险")
            return
        }
        if (TextUtils.isEmpty(thirdPartyInsurance)) {
            context?.showToast("机动车第三者责任保险")
            return
        }
        if (TextUtils.isEmpty(driverInsurance)) {
            context?.showToast("机动车车上人员责任保险-司机")
            return
        }
        if (TextUtils.isEmpty(passengerInsurance)) {
            context?.showToast("机动车车上人员责任保险-乘客")
            return
        }
        TagLogger.logTagMapDebug(
            "select driving commercial", mapOf(
                "year" to year,
                "month" to month,
                "day" to day,
                "value01" to lossInsurance,
                "value02" to thirdPartyInsurance,
                "value03" to driverInsurance,
                "value04" to passengerInsurance
            )
        )
        // Single-digit values are padded to two characters: day 7 becomes "07" and day 12 stays
        // "12". The month is padded the same way below.
        var dayString = ""
        dayString = if (day <= 9) {
            "0$day"
        } else {
            day.toString()
        }
        var monthString = ""
        monthString = if (month <= 9) {
            "0$month"
        } else {
            month.toString()
        }
        commercialBean.run {
            this.year = this@DialogCommercial.year.toString()
            this.month = monthString
            this.day = dayString
            this.value1 = lossInsurance
            this.value2 = thirdPartyInsurance
            this.value3 = driverInsurance
            this.value4 = passengerInsurance
        }
        // The listener gets the shared bean; the dialog is dismissed afterwards whether or not a
        // listener was set.
        listener?.onCommercialSelected(commercialBean)
        dismissAllowingStateLoss()
    }
}
