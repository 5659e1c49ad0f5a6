package com.velviren.driving.ui.adapter.common

import android.view.View
import android.widget.ImageView
import app.listener.IndexedConfirmListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.ext.findHolderView
import com.velviren.driving.R

/** The messages of one kind; tapping an unread one marks it read through the listener (with its id). */
class DRivingMessageAdapter(
    messages: ArrayList<MessageBean>,
    private val listener: IndexedConfirmListener
) : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message, messages) {

    override fun convert(holder: BaseViewHolder, item: MessageBean?) {
        item ?: return
        holder.setText(R.id.tv_title, item.titles)
        holder.setText(R.id.tv_content, item.contents?.replace("||", "\r\n"))
        holder.setText(R.id.tv_time, item.updateDate ?: item.createDate)
        // The unread mark shows only while readType is 0.
        holder.findHolderView<ImageView>(R.id.iv_reader).visibility =
            if (item.readType == 0) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            if (item.readType == 0) listener.onConfirm(item.id)
        }
    }
}
