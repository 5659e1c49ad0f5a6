/*
 * Shows one driver's authorization detail. initData calls showPD and asks AuthViewModel to load
 * the detail for the id passed in the launching intent. It then collects the view model's detail
 * flow through DriverDetailCollector, which dismisses the progress indicator and hands each value
 * to showDriverDetail. showDriverDetail writes the fields into the bound views, turning dates into
 * one pattern and boolean checklist items into yes/no labels with a color flag. Views are written
 * only inside showDriverDetail, in response to the collector's calls.
 */
package com.velviren.driving.sgc.activities.tools

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityDriverDetailBinding
import com.velviren.driving.sgc.viewmodel.AuthViewModel
import com.velviren.stepcounter.utils.DateUtils2
import kotlinx.coroutines.launch

class DriverDetailActivity : BaseActivity<ActivityDriverDetailBinding>(ActivityDriverDetailBinding::inflate) {

    val authViewModel: AuthViewModel by viewModels()
    /**
     * This is read lazily on first use in initData. It falls back to -1 when the intent has no
     * "id" extra, and that -1 is still passed to the load call.
     */
    val driverId by lazy { intent.getIntExtra("id", -1) }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        showPD()
        authViewModel.loadAuthDriverDetail(driverId)
        // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
        // starts a fresh collection each time it returns to STARTED. The enclosing launch is bound
        // to the activity's lifecycleScope.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                authViewModel.authDetailChannel.flow
                    .collect(DriverDetailCollector(this@DriverDetailActivity))
            }
        }
    }

    override fun initListeners() {
    }

    override fun getTitleTitle(): String = "驾驶员详情"

    fun showDriverDetail(bean: DriverAuthDetail?) {
        // A null detail leaves every view as it was, and the collector has already dismissed the
        // progress indicator by then.
        bean?.let {
            // Calling toString on a nullable field shows the text null rather than a blank when
            // the value is null.
            viewBinding.viewNickname.setContent(it.applicantName.toString())
            viewBinding.viewPhone.setContent(it.phone.toString())
            viewBinding.viewDriverAge.setContent(it.drivingExperience.toString())
            viewBinding.viewDept.setContent(it.deptName.toString())
            viewBinding.viewGender.setContent(it.gender.toString())
            // A missing date is passed as an empty string. Every date view repeats the same output
            // pattern, so changing the format means editing each call.
            viewBinding.viewCompanyDate.setContent(
                DateUtils2.convertPattern(
                    it.joinDate ?: "",
                    "yyyy-MM-dd HH:mm"
                )
            )
            viewBinding.viewSafeCertDate.setContent(
                DateUtils2.convertPattern(
                    it.firstLicenseDate ?: "",
                    "yyyy-MM-dd HH:mm"
                )
            )
            viewBinding.viewDriverType.setContent(it.licenseType.toString())

            // Any expiry string that contains 9999 anywhere, for example 9999-12-31, is shown as a
            // fixed long-term label instead of a formatted date.
            if (it.licenseExpiry?.contains("9999") == true) {
                viewBinding.viewDriverLicenseDate.setContent("长期")
            } else {
                viewBinding.viewDriverLicenseDate.setContent(
                    DateUtils2.convertPattern(
                        it.licenseExpiry ?: "",
                        "yyyy-MM-dd HH:mm"
                    )
                )
            }

            viewBinding.viewAuthDate.setContent(
                DateUtils2.convertPattern(
                    it.authPeriod ?: "",
                    "yyyy-MM-dd HH:mm"
                )
            )

            // When this checklist block is null, none of these views are written. Each item treats
            // null the same as false: only an explicit true gives the yes label and a true color
            // flag, so validDriverLicense = null shows no with false.
            it.peakDriverApprovalDetails?.let { details ->
                viewBinding.viewDriverLicenseEnable.setContentWithColor(
                    if (details.validDriverLicense == true) "是" else "否",
                    details.validDriverLicense == true
                )
                viewBinding.viewEyesEnable.setContentWithColor(
                    if (details.physicalConditionQualified == true) "是" else "否",
                    details.physicalConditionQualified == true
                )
                viewBinding.viewDriverCarEnable.setContentWithColor(
                    if (details.vehicleCompliance == true) "是" else "否",
                    details.vehicleCompliance == true
                )
                viewBinding.viewCompanyRuler1.setContentWithColor(
                    if (details.policyAcknowledged == true) "是" else "否",
                    details.policyAcknowledged == true
                )
                viewBinding.viewCompanyRuler2.setContentWithColor(
                    if (details.goldenRules == true) "是" else "否",
                    details.goldenRules == true
                )
                viewBinding.viewCompanyRuler3.setContentWithColor(
                    if (details.disciplineMeasures == true) "是" else "否",
                    details.disciplineMeasures == true
                )
                viewBinding.viewCompanyRuler4.setContentWithColor(
                    if (details.accidentReport == true) "是" else "否",
                    details.accidentReport == true
                )
                viewBinding.viewCert1.setContentWithColor(
                    if (details.driverLicenseCopy == true) "是" else "否",
                    details.driverLicenseCopy == true
                )
                viewBinding.viewCert2.setContentWithColor(
                    if (details.vehicleLicenseCopy == true) "是" else "否",
                    details.vehicleLicenseCopy == true
                )
                viewBinding.viewCert3.setContentWithColor(
                    if (details.insuranceCopy == true) "是" else "否",
                    details.insuranceCopy == true
                )
            }
        }
    }
}
