/*
 * Shows licences not yet added, all in the single type-0 layout, and binds each one through the
 * LicenceManagerView found in it, together with the listener.
 */
package com.velviren.driving.ui.adapter.license

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.driving.R
import com.velviren.driving.view.widget.LicenceManagerView
import app.listener.CertificateListener

/**
 * 未添加证件适配器
 */
class LicenseNotAddedAdapter :
    BaseMultiItemQuickAdapter<LicenseBean, BaseViewHolder>((mutableListOf())) {

    private var listener: CertificateListener? = null

    init {
        addItemType(0, R.layout.layout_license_not_added)
    }

    override fun convert(holder: BaseViewHolder, item: LicenseBean?) {
        holder.getView<LicenceManagerView>(R.id.licence_manager_view)
            .bindLicence(item, listener)
    }

    /**
     * Takes a non-null listener, but the field stays null until this is first called.
     */
    fun setListener(listener: CertificateListener) {
        this.listener = listener
    }
}
