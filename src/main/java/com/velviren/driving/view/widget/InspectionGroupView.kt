/*
 * Shows the header row of one inspection group: an icon loaded by Glide, a title, and like/unlike
 * markers that reflect group.type. bindGroup sets all of these and rewires both tap areas on each
 * call, capturing that call's group and adapter position. Like taps reach the listener's
 * onGroupSelected with the position, and unlike taps reach onGroupRemoved. A null listener makes
 * both taps do nothing.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.InspectionEventListener
import com.bumptech.glide.Glide
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutCarInspectionGroupBinding

/**
 * 车况检查
 */
class InspectionGroupView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 绑定布局
     */
    lateinit var binding: LayoutCarInspectionGroupBinding

    init {
        binding = LayoutCarInspectionGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Click listeners are replaced on every call, so taps always report the group and position
     * passed most recently.
     */
    fun bindGroup(
        group: InspectionGroup,
        adapterPosition: Int,
        listener: InspectionEventListener?
    ) {
        binding.apply {
            flGroupLike.setOnClickListener { v ->
                onLikeClick(listener, group, adapterPosition, v)
            }
            // Glide decodes the image as a Bitmap into the icon, using the view's Context.
            ivCheckGroupIcon.let { Glide.with(context).asBitmap().load(group.inspectTypeImg).into(it) }
            flGroupUnlike.setOnClickListener { v ->
                onUnlikeClick(listener, group, v)
            }
            tvCheckGroupTitle.text = group.inspectType
            // Only "like" and "unlike" highlight an icon; any other value, including null, resets
            // both to the default image.
            if (group.type == "like") {
                binding.ivGroupLike.setImageResource(R.mipmap.ic_like_clicked)
                binding.ivGroupUnlike.setImageResource(R.mipmap.ic_unlike_default)
            } else if (group.type == "unlike") {
                binding.ivGroupLike.setImageResource(R.mipmap.ic_like_default)
                binding.ivGroupUnlike.setImageResource(R.mipmap.ic_unlike_clicked)
            } else {
                binding.ivGroupLike.setImageResource(R.mipmap.ic_like_default)
                binding.ivGroupUnlike.setImageResource(R.mipmap.ic_unlike_default)
            }
        }
    }

    companion object {
        /**
         * Passes adapterPosition along with the group, while the unlike path below sends only the
         * group.
         */
        private fun onLikeClick(
            listener: InspectionEventListener?,
            group: InspectionGroup,
            adapterPosition: Int,
            v: View
        ) {
            listener?.onGroupSelected(group, adapterPosition)
        }

        private fun onUnlikeClick(
            listener: InspectionEventListener?,
            group: InspectionGroup,
            v: View
        ) {
            listener?.onGroupRemoved(group)
        }
    }

}
