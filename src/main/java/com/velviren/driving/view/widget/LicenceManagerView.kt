/*
 * Shows one licence or certificate entry with its image, name and text, plus an add button handed
 * to the inherited updateLicense during construction.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.listener.CertificateListener
import com.bumptech.glide.Glide
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.driving.databinding.LayoutLicenseManagerBinding

class LicenceManagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseLicenceModifyView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutLicenseManagerBinding

    /**
     * binding must be inflated before initAddButton, which passes btnManagerAdd to updateLicense.
     */
    init {
        binding = LayoutLicenseManagerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        setupViews()
        initAddButton()
    }

    fun setupViews() {

    }

    /**
     * Listener and bean are stored in fields inherited from BaseLicenceModifyView before the views
     * are filled. A null bean still updates those fields but leaves the shown image and text as
     * they were.
     */
    fun bindLicence(bean: LicenseBean?, listener: CertificateListener?) {
        this.mAddListener = listener
        this.mData = bean

        bean?.let {
            binding.apply {
                ivManagerLicence.let { iv -> Glide.with(context).load(it.imgPath).into(iv) }
                tvManagerTitle.text = it.certificateName
                tvManagerSubtitle.text = it.text
            }
        }
    }

    fun initAddButton() {
        binding.apply {
            updateLicense(this.btnManagerAdd, false)
        }
    }


}
