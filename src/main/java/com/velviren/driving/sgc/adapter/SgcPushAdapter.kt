/*
 * Binds message rows with title, content and update time; the iv_reader icon is visible only when
 * readType is 0, and any other value makes it invisible.
 */
package com.velviren.driving.sgc.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.ext.findHolderView
import com.velviren.driving.R

class SgcPushAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message) {
    override fun convert(holder: BaseViewHolder, item: MessageBean?) {
        item?.let {
            holder.setText(R.id.tv_title, it.titles)
            // Every "||" is removed from the content, e.g. "a||b" shows as "ab".
            holder.setText(R.id.tv_content, it.contents?.replace("||", ""))
            holder.setText(R.id.tv_time, it.updateDate)
            holder.findHolderView<ImageView>(R.id.iv_reader).visibility = if (it.readType != 0) View.INVISIBLE
            else View.VISIBLE
            holder.addOnClickListener(R.id.view_root)
        }
    }

}
