/*
 * Wraps a date wheel with a title. Construction inflates the layout, colors the year, month and
 * day labels and limits the selectable range, then registers one wheel callback that forwards
 * picks to whatever listener is stored at that moment. Callers set the title together with a
 * default date, either today or given values, and may register the listener at any time after
 * construction.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.velviren.driving.databinding.LayoutLicenseTimeBinding
import com.velviren.stepcounter.utils.DateUtils2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LicenseTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutLicenseTimeBinding

    private var dateSelectedListener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    init {
        binding = LayoutLicenseTimeBinding.inflate(LayoutInflater.from(context), this, true)
        setupPickerStyle()
        setupDateListener()
    }

    fun setTitle(title: String) {
        binding.tvTitle?.text = title
        binding.dateWheel?.setDefaultValue(DateEntity.target(Date()))
    }

    fun setTitleAndDate(title: String, year: Int, month: Int, day: Int) {
        binding.tvTitle?.text = title
        binding.dateWheel?.setDefaultValue(
            DateEntity.target(
                year,
                month,
                day
            )
        )
    }


    fun setupPickerStyle() {
        val yearLabel = binding.dateWheel?.yearLabelView
        val monthLabel = binding.dateWheel?.monthLabelView
        val dayLabel = binding.dateWheel?.dayLabelView

        val color = Color.parseColor("#006066")
        yearLabel?.setTextColor(color)
        monthLabel?.setTextColor(color)
        dayLabel?.setTextColor(color)

// ✅ 限制可选日期范围
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val nowStr = df.format(Date())
        // The year comes from today's date formatted as yyyy-MM-dd and read back through
        // DateUtils2.
        val year = DateUtils2.getYearOf(nowStr)

        // With current year N, the range runs from January 1 of N−3 through December 31 of N+20,
        // using 1-based months.
        val start = DateEntity.target(year - 3, 1, 1)
        val end = DateEntity.target(year + 20, 12, 31)
        binding.dateWheel?.setRange(start, end)

    }

    fun setDateSelectedListener(listener: (year: Int, month: Int, day: Int) -> Unit) {
        this.dateSelectedListener = listener
    }

    fun setupDateListener() {
        // Registered once in init; picks made before setDateSelectedListener is called are dropped
        // because the stored listener is still null.
        binding.dateWheel?.setOnDateSelectedListener { year, month, day ->
            dateSelectedListener?.invoke(year, month, day)
        }
    }

}
