/*
 * Draws an insurance-style card: besides name, expiry, status tag, delete icon and image, it fills
 * four amount fields from certificateInfo, each suffixed with 万. Inflation comes before the
 * base-class wiring of the delete and modify actions. bindData stores the bean and listener before
 * the null check, so a null bean only updates stored state.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.driving.databinding.LayoutLicenseModify04Binding
import app.listener.CertificateResultListener

class LicenseModify04View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseLicenceModifyView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutLicenseModify04Binding

    init {
        binding = LayoutLicenseModify04Binding.inflate(LayoutInflater.from(context), this, true)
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
            binding.tvTitle?.text = bean.certificateName
            binding.tvSubtitle?.text = "到期时间：${bean.certificateInfo?.becomeDate}"
            applyStatusStyle(binding.tvLicenseTag, bean.certificateInfo)
            setImageVisible(binding.ivLicenseDelete,bean.deleteStatus)
            // Each amount is interpolated as-is, so a value of 5 shows as 5万, and a missing
            // certificateInfo or field shows null万; no number formatting or rounding is applied.
            binding.tv1?.text = "${bean.certificateInfo?.vehicleDamage}万"  // 车辆损失险
            binding.tv2?.text = "${bean.certificateInfo?.thirdLiability}万"  // 第三者责任险
            binding.tv3?.text = "${bean.certificateInfo?.seatDriver}万"  // 车上人员险(司机)
            binding.tv4?.text = "${bean.certificateInfo?.seatPassenger}万"  // 车上人员险(乘客)
            Glide.with(context).load(bean.imgPath).into(binding.ivLicence)
        }
    }


}
