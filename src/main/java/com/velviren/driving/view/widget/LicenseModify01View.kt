/*
 * Renders one license card from a LicenseBean: title, driver-type subtitle, expiry date,
 * Glide-loaded image, delete-icon visibility and a status tag. Construction inflates the layout
 * first and then hands the delete icon and modify button to base-class helpers, so the binding
 * must exist before those helpers run. bindData stores the listener and bean on the base class
 * before drawing, so a null bean updates that stored state but leaves earlier text untouched.
 */
package com.velviren.driving.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.driving.databinding.LayoutLicenseModify01Binding
import app.listener.CertificateResultListener

class LicenseModify01View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseLicenceModifyView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutLicenseModify01Binding

    init {
        binding = LayoutLicenseModify01Binding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        setupActions()
    }

    fun initViews() {

    }

    @SuppressLint("CheckResult")
    fun setupActions() {

        bindDeleteClick(binding.ivLicenseDelete)
        updateLicense(binding.btnModify, true)
    }

    fun bindData(bean: LicenseBean?,resultListener: CertificateResultListener?) {
        this.mListener = resultListener
        this.mData = bean
        bean?.let { bean ->
            binding.tvTitle?.text = bean.certificateName
            // A null certificateInfo makes the template print the word null after the label.
            binding.tvSubtitle?.text = "准驾车型：${bean.certificateInfo?.driverType}"
            binding.tvExpireDate?.text = "到期时间：${bean.certificateInfo?.becomeDate}"
            Glide.with(context).load(bean.imgPath).into(binding.ivLicence)
            setImageVisible(binding.ivLicenseDelete,bean.deleteStatus)

            applyStatusStyle(binding.tvLicenseTag, bean.certificateInfo)
        }
    }
}
