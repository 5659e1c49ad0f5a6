package com.velviren.driving.ui.adapter.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R
import com.velviren.driving.mvvm.bean.DamageBean

/**
 * The cells of the damaged-part grid; a tap on a cell is a child click.
 */
class DamageAdapter : BaseQuickAdapter<DamageBean, BaseViewHolder>(R.layout.item_damage) {

    override fun convert(helper: BaseViewHolder, item: DamageBean?) {
        item ?: return
        helper.setImageResource(R.id.iv_damage, if (item.isSelected) item.selectedRes else item.defaultRes)
        helper.addOnClickListener(R.id.iv_damage)
    }
}
