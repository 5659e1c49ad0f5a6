/*
 * Draws the same card pattern as the other modify views, but the subtitle carries the expiry date
 * and there is no driver-type line. The constructor inflates the binding before wiring the delete
 * and modify actions through base-class helpers. bindData records the listener and bean first, so
 * the base class holds them even when bean is null and nothing is redrawn.
 */
package com.velviren.driving.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.driving.databinding.LayoutLicenseModify02Binding
import app.listener.CertificateResultListener

class LicenseModify02View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseLicenceModifyView(context, attrs, defStyleAttr) {



    lateinit var binding: LayoutLicenseModify02Binding

    init {
        binding = LayoutLicenseModify02Binding.inflate(LayoutInflater.from(context), this, true)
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
        bean?.let { data ->
            binding.tvTitle?.text = data.certificateName
            binding.tvSubtitle?.text = "到期时间：${data.certificateInfo?.becomeDate}"
            Glide.with(context).load(data.imgPath).into(binding.ivLicence)
            // deleteStatus decides whether the delete icon shows, through the base-class
            // setImageVisible helper.
            setImageVisible(binding.ivLicenseDelete,data.deleteStatus)

            applyStatusStyle(binding.tvLicenseTag, data.certificateInfo)

        }
    }

}
