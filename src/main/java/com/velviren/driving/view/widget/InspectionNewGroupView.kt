/*
 * Shows an inspection group header from the same layout as the adapter-bound group view, but
 * reports taps through an ActionTripleListener set separately. The init block inflates the layout
 * and subscribes the click handlers once. Those handlers read the listener field at tap time, so
 * setListener may be called before or after bindGroup. bindGroup only stores the group and
 * refreshes the title, icon and like/unlike markers. Row taps map to onThirdAction, like taps to
 * onSecondAction and unlike taps to onFirstAction.
 */
package com.velviren.driving.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.ActionTripleListener
import com.jakewharton.rxbinding4.view.clicks
import com.bumptech.glide.Glide
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutCarInspectionGroupBinding
import java.util.concurrent.TimeUnit

class InspectionNewGroupView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 车辆巡检组数据
     */
    var group: InspectionGroup? = null

    /**
     * Read on each tap rather than captured, so replacing or clearing it takes effect at once;
     * while it is null, taps are ignored.
     */
    private var listener: ActionTripleListener? = null

    /**
     * 绑定布局
     */
    lateinit var binding: LayoutCarInspectionGroupBinding

    init {
        binding = LayoutCarInspectionGroupBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs after inflation because the subscriptions need binding's views.
        setupListeners()
    }

    /**
     * A null bean clears the title text and shows both icons as default.
     */
    fun bindGroup(bean: InspectionGroup?) {
        this.group = bean
        binding.apply {
            tvCheckGroupTitle.text = bean?.inspectType
            ivCheckGroupIcon.let { Glide.with(context).asBitmap().load(bean?.inspectTypeImg).into(it) }
            if (bean?.type == "like") {
                binding.ivGroupLike.setImageResource(R.mipmap.ic_like_clicked)
                binding.ivGroupUnlike.setImageResource(R.mipmap.ic_unlike_default)
            } else if (bean?.type == "unlike") {
                binding.ivGroupLike.setImageResource(R.mipmap.ic_like_default)
                binding.ivGroupUnlike.setImageResource(R.mipmap.ic_unlike_clicked)
            } else {
                binding.ivGroupLike.setImageResource(R.mipmap.ic_like_default)
                binding.ivGroupUnlike.setImageResource(R.mipmap.ic_unlike_default)
            }
        }
    }


    /**
     * CheckResult is suppressed because the Disposables returned by subscribe are dropped, so
     * these subscriptions are never disposed here. Row and like taps are throttled, while the
     * unlike tap uses a plain listener and fires on every tap.
     */
    @SuppressLint("CheckResult")
    fun setupListeners() {
        /**
         * 点击分组状态
         */
        binding.clItem.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // throttleFirst passes the first tap and drops others within the next second. For
            // example, taps at 0 ms, 400 ms and 1200 ms yield actions at 0 ms and 1200 ms.
            listener?.onThirdAction()
        }
        /**
         * 同意
         */
        binding.flGroupLike.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            listener?.onSecondAction()
        }
        binding.ivCheckGroupIcon.let { Glide.with(context).asBitmap().load(group?.inspectTypeImg).into(it) }
        /**
         * 不同意
         */
        binding.flGroupUnlike.setOnClickListener { v ->
            listener?.onFirstAction()
        }

    }


    fun setListener(listener: ActionTripleListener?) {
        this.listener = listener
    }

}
