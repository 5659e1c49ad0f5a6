/*
 * Binds licences that have already been added to one of four custom widget layouts, chosen by each
 * bean's item type. The init block maps item types 0 to 4 to layouts. convert then finds that
 * layout's widget by id and calls bindData with the item and the shared listener. The listener is
 * read at bind time, so rows bound before setListener is called receive null.
 */
package com.velviren.driving.ui.adapter.license

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.driving.R
import com.velviren.driving.view.widget.LicenseModify01View
import com.velviren.driving.view.widget.LicenseModify02View
import com.velviren.driving.view.widget.LicenseModify03View
import com.velviren.driving.view.widget.LicenseModify04View
import app.listener.CertificateResultListener

/**
 * 已添加证件适配器
 */
class LicenseAddedAdapter :
    BaseMultiItemQuickAdapter<LicenseBean, BaseViewHolder>((mutableListOf())) {

    /**
     * Null until setListener runs. It is handed unchanged to whichever widget convert binds.
     */
    private var listener: CertificateResultListener? = null

    init {
        addItemType(0, R.layout.layout_license_not_added)
        addItemType(1, R.layout.layout_license_type_1)
        addItemType(2, R.layout.layout_license_type_2)
        addItemType(3, R.layout.layout_license_type_3)
        addItemType(4, R.layout.layout_license_type_4)
    }

    override fun convert(holder: BaseViewHolder, item: LicenseBean?) {
        // Type 0 is registered with the not-added layout but has no branch here, so such rows are
        // shown with nothing bound.
        when (holder.itemViewType) {
            1 -> {
                holder.getView<LicenseModify01View>(R.id.license_modify01_view)
                    .bindData(item, listener)
            }
            2 -> {
                holder.getView<LicenseModify02View>(R.id.license_modify02_view)
                    .bindData(item, listener)
            }
            3 -> {
                holder.getView<LicenseModify03View>(R.id.license_modify03_view)
                    .bindData(item, listener)
            }
            4 -> {
                holder.getView<LicenseModify04View>(R.id.license_modify04_view)
                    .bindData(item, listener)
            }
        }
    }

    fun setListener(listener: CertificateResultListener?) {
        this.listener = listener
    }
}
