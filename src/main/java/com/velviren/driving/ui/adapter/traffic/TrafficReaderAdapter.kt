/*
 * Binds one sign per row, with its image and a description that shows only when isShowContent is
 * true or isLearning equals 1. A tap on the image opens a preview dialog for the same image URL.
 */
package com.velviren.driving.ui.adapter.traffic

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.loveddt.com.bean.TrafficSignDetailBean
import com.jakewharton.rxbinding4.view.clicks
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.PicPreviewDialog
import java.util.concurrent.TimeUnit

class TrafficReaderAdapter :
    BaseQuickAdapter<TrafficSignDetailBean, BaseViewHolder>(R.layout.item_traffic_reader) {

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, bean: TrafficSignDetailBean?) {
        bean?.let {
            Glide.with(mContext).load(bean.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            holder.setText(R.id.tv_sign_tips, bean.context)
            // Both branches are needed, because a recycled row may come back with the description
            // visible or hidden from an earlier sign.
            holder.getView<TextView>(R.id.tv_sign_tips).run {
                if (bean.isShowContent || bean.isLearning == 1) {
                    this.show()
                } else {
                    this.hide()
                }
            }
            // throttleFirst lets the first tap through and drops further taps for one second, so a
            // double tap opens one dialog. mContext must be an AppCompatActivity for the cast
            // below to succeed.
            holder.getView<View>(R.id.iv_sign).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                PicPreviewDialog.newInstance(bean.imgUrl).showSafely(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    "PicPreviewDialog"
                )
            }
        }
    }
}
