/*
 * Binds a LicenseBean to a card showing name, expiry date, status tag, delete icon and image, with
 * the delete and modify actions wired by base-class helpers right after inflation. bindData sets
 * mData before mListener, and both are stored before the null check, so passing null replaces the
 * stored bean without resetting the displayed fields.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.driving.databinding.LayoutLicenseModify03Binding
import app.listener.CertificateResultListener

class LicenseModify03View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseLicenceModifyView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutLicenseModify03Binding

    init {
        binding = LayoutLicenseModify03Binding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        setupActions()
    }

    fun initViews() {

    }

    fun setupActions() {


        bindDeleteClick(binding.ivLicenseDelete)
        updateLicense(binding.btnModify, true)
    }

    fun bindData(bean: LicenseBean?,resultListener: CertificateResultListener?) {
        this.mData = bean
        this.mListener = resultListener
        bean?.let { bean ->
            // ✅ 设置标题和到期时间
            binding.tvTitle?.text = bean.certificateName
            binding.tvSubtitle?.text = "到期时间：${bean.certificateInfo?.becomeDate}"
            applyStatusStyle(binding.tvLicenseTag, bean.certificateInfo)
            setImageVisible(binding.ivLicenseDelete,bean.deleteStatus)
            // The image request starts after the text, tag and icon are set; Glide loads it
            // asynchronously, so the picture can appear after the text.
            Glide.with(context).load(bean.imgPath).into(binding.ivLicence)
        }
    }

}
