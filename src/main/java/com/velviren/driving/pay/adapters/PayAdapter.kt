/*
 * Draws each payment product card with its description and amount, and shows the tick and
 * background that match the product's isSelected flag.
 */
package com.velviren.driving.pay.adapters

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.Product
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R

class PayAdapter : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_pay_product) {

    override fun convert(helper: BaseViewHolder, item: Product?) {
        if (item != null) {
            helper.setText(R.id.tv_desc, item.context)
            helper.setText(R.id.tv_amount, item.amount.toString())

            val selectedView = helper.getView<View>(R.id.iv_selected)
            if (item.isSelected) {
                selectedView.show()
                helper.setBackgroundRes(R.id.cl_pay, R.drawable.shape_pay_selected)

            } else {
                selectedView.hide()
                helper.setBackgroundRes(R.id.cl_pay, R.drawable.shape_pay_default)
            }
        }


        // This runs even for a null item, so every card's cl_pay tap reaches the child-click
        // listener that DrivingVipAdapter.bindProducts attaches.
        helper.addOnClickListener(R.id.cl_pay)
    }
}
