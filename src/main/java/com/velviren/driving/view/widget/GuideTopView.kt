package com.velviren.driving.view.widget

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velviren.driving.mvvm.bean.GuideChildBean
import permission.LocationPermissionHelper

/**
 * The head of one guide step: its icon, title and text, and a button to the settings page the step is about (the
 * app's permission page for a "permission" step, the system settings for a "setting" step).
 */
class GuideTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val icon = ImageView(context)
    private val title = TextView(context).apply { textSize = 17f; setTextColor(0xFF333333.toInt()) }
    private val content = TextView(context).apply { setTextColor(0xFF666666.toInt()) }
    private val goTo = TextView(context).apply { text = "去设置"; setTextColor(0xFF006066.toInt()) }
    private var guide: GuideChildBean? = null

    init {
        orientation = VERTICAL
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(title)
        addView(content)
        addView(goTo)
        goTo.setOnClickListener {
            if (guide?.goToType == GuideChildBean.PERMISSION) LocationPermissionHelper.openAppSettings(context)
            else context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun bindGuide(guide: GuideChildBean?) {
        this.guide = guide
        title.text = guide?.title
        content.text = guide?.content
        Glide.with(this).load(guide?.iconImage).into(icon)
    }
}
