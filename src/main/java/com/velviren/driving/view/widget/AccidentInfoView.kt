/*
 * Shows an accident report's time, place and plate number, and keeps the bound AccidentEntity and
 * AccidentCache in step with plate edits. mode is the cache key (as a string) and the "type" extra
 * for the location screen. A time tap goes to the owner's listener. The place is only displayed
 * here and comes in through bind.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.velviren.driving.databinding.LayoutAccidentInfoBinding
import com.velviren.driving.manager.AccidentCache
import com.velviren.driving.ui.activity.accident.AccidentLocationActivity

/**
 * The header of an accident report (row type 200): plate number, place and time. The row counts
 * as filled when all three are there; headerTips names the first one missing.
 */
class AccidentInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutAccidentInfoBinding.inflate(LayoutInflater.from(context), this, true)
    private var data: AccidentEntity? = null
    private var mode = 0
    private var clickListener: (() -> Unit)? = null

    init {
        binding.tvAccidentTime.setOnClickListener { clickListener?.invoke() }
        binding.etLocation.setOnClickListener {
            context.startActivity(Intent(context, AccidentLocationActivity::class.java).putExtra("type", mode).putExtra("source", "LOCATION_SOURCE_ACCIDENT"))
        }
        // Runs only while an entity is bound. Text equal to the stored plate is skipped, so no
        // save repeats for an unchanged value.
        binding.etVehicle.doAfterTextChanged { text ->
            val entity = data ?: return@doAfterTextChanged
            if (entity.plateNum == text?.toString()) return@doAfterTextChanged
            entity.plateNum = text?.toString()
            AccidentCache.setPlateNum(entity.plateNum, mode.toString())
            updateFilled(entity)
            AccidentCache.saveAccidents(mode)
        }
    }

    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    fun bind(happenTime: String?, data: AccidentEntity?, mode: Int) {
        // data is cleared before setText, so the text watcher returns early and does not write the
        // bound value back to the cache.
        this.data = null
        this.mode = mode
        // The time is stored on the entity even when null, but it reaches the cache only when
        // non-empty.
        data?.happenTime = happenTime
        if (!TextUtils.isEmpty(happenTime)) AccidentCache.setHappenTime(happenTime, mode.toString())
        binding.tvAccidentTime.text = happenTime.orEmpty()
        binding.etLocation.text = data?.address.orEmpty()
        // Setting text only when it differs keeps the cursor of a field being edited.
        if (binding.etVehicle.text?.toString() != data?.plateNum.orEmpty()) binding.etVehicle.setText(data?.plateNum)
        this.data = data
        data?.let { updateFilled(it) }
    }

    private fun updateFilled(entity: AccidentEntity) {
        // The tip names the first missing field, checked in this order: plate, then place, then
        // time.
        entity.headerTips = when {
            TextUtils.isEmpty(entity.plateNum) -> "请输入车牌号"
            TextUtils.isEmpty(entity.address) -> "请选择事故地点"
            TextUtils.isEmpty(entity.happenTime) -> "请选择事故时间"
            else -> null
        }
        entity.isFilled = entity.headerTips == null
    }
}
