/*
 * Lists drivers with their nickname, masked phone and an avatar that Glide loads into the row
 * image; a tap on the whole row reaches the screen as a child click.
 */
package com.velviren.driving.sgc.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.ext.maskPhone
import com.velviren.driving.R

class DriverAdapter : BaseQuickAdapter<UserInfoData, BaseViewHolder>(R.layout.item_driver) {
    override fun convert(holder: BaseViewHolder, bean: UserInfoData?) {
        bean?.let { d ->
            holder.setText(R.id.tv_nick_name, d.nickName)
            // Only the masked form of the phone number is put on screen.
            holder.setText(R.id.tv_phone, d.phone.maskPhone())
            Glide.with(mContext)
                .load(d.avatar)
                .into(holder.getView<ImageView>(R.id.iv_avatar))
        }
        // Registered outside the null check, so it applies even to a null item.
        holder.addOnClickListener(R.id.root_driver)
    }
}
