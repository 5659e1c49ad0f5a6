/*
 * Shows a line chart of stability values. initData builds a fixed list of five StableData values
 * and passes it to renderChart. For an empty list renderChart shows the blank text view; otherwise
 * it sets up the LineChart, turns the list into points with buildEntries and hands them to
 * setChartData, which sets them on the chart as one line data set. renderChart then configures the
 * legend and both axes. The fragment registers itself as the chart's value-selection listener, but
 * both of its callbacks have empty bodies.
 */
package com.velviren.driving.ui.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.velviren.core.base.BaseFragment
import com.velviren.driving.databinding.FragmentStableBinding
import com.velviren.driving.viewmodel.StableData
import kotlin.math.min

class StableFragment : BaseFragment<FragmentStableBinding>(), OnChartValueSelectedListener {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentStableBinding =
        FragmentStableBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }
    override fun initListeners() {
    }
    override fun onBindingCreated(view: View) {
    }

    override fun initData() {
        // The values are fixed in code; with five items the points sit at x = 1 through x = 5.
        val data: MutableList<StableData> = ArrayList()
        data.add(StableData(0.1))
        data.add(StableData(0.2))
        data.add(StableData(0.05))
        data.add(StableData(0.3))
        data.add(StableData(0.08))
        renderChart(binding.stableChartView, data)
    }

    companion object {
        fun newInstance() = StableFragment()
    }

    /**
     * 将StableData数据转换为Entry列表
     */
    fun buildEntries(dataList: List<StableData>): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        // x starts at 1, not 0, so the axis counts items from one; e.g. the third item, 0.05,
        // becomes Entry(3, 0.05).
        for ((index, item) in dataList.withIndex()) {
            val x = (index + 1).toFloat()
            val y = item.gravityValue.toFloat()
            entries.add(Entry(x, y))
        }
        return entries
    }

    /**
     * 渲染稳定性折线图
     */
    fun renderChart(chart: LineChart, list: List<StableData>) {
        // An empty list hides the chart with INVISIBLE, which keeps its layout space, and shows
        // the blank text instead; none of the chart setup below runs.
        if(list.isEmpty()){
            binding.stableChartView?.visibility = View.INVISIBLE
            binding.tvBlank?.visibility = View.VISIBLE
            return
        }else{
            binding.stableChartView?.visibility = View.VISIBLE
            binding.tvBlank?.visibility = View.GONE
        }
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.isDragEnabled = false
        chart.setScaleEnabled(true)
        chart.setPinchZoom(true)
        chart.setOnChartValueSelectedListener(this)
        //设置图表数据
        setChartData(chart, "", buildEntries(list))

        // animateX(0) draws without animation, and invalidate only schedules a redraw, so the
        // legend and axis settings that follow still apply to that draw.
        chart.animateX(0)
        chart.invalidate()
        chart.legend.form = Legend.LegendForm.NONE

        val x = chart.getXAxis()
        x.position = XAxis.XAxisPosition.BOTTOM
        x.setDrawGridLines(false)
        x.setDrawAxisLine(false)

        // A step of 1 keeps axis labels on whole units, so the integer formatter below gives no
        // repeated labels.
        x.granularity = 1f

        //设置X轴最大刻度 = 最多展示10个点
        x.axisMaximum = min(10, list.size).toFloat()  // 第10个点对应 axisMaximum
        x.labelCount = min(10, list.size) // 只显示实际有的点
        // X轴标签显示为整数
        x.setValueFormatter { value, _ ->
            "${value.toInt()}"
        }

        // Both y axes start at zero, so point heights are measured from zero rather than from the
        // smallest value.
        chart.axisLeft.axisMinimum = 0f
        chart.axisRight.axisMinimum = 0f

    }

    /**
     * Wraps the entries in one LineDataSet with a single line color and a circle color for each
     * point, then replaces the chart's data with it.
     */
    fun setChartData(chart: LineChart, label: String, entries: ArrayList<Entry>) {
        // 设置统一颜色
        val color = Color.parseColor("#49989E")
        // 根据y值动态设置每个点的颜色
        val pointColors = mutableListOf<Int>()
        //创建数据集
        val dataSet = LineDataSet(entries, label)

        val fillColor = Color.parseColor("#EBF3FE")

        // Circle colors are added in entry order, so setCircleColors matches them to points by
        // index; the sample values 0.1, 0.2, 0.05, 0.3, 0.08 give orange, orange, green, red,
        // green.
        for (entry in entries) {
            // Widening the Float y to Double puts 0.1 at about 0.1000000015 and 0.3 at about
            // 0.3000000119, so both boundary values land in the higher band.
            val value = entry.y.toDouble()
            val color = when {
                value >= 0.3 -> Color.parseColor("#D23D24")  // 红色
                value >= 0.1 && value < 0.3 -> Color.parseColor("#ffc04d")  // 橙色
                else -> Color.parseColor("#419462")                             // 绿色
            }
            pointColors.add(color)
        }

        dataSet.color = color
        dataSet.setCircleColors(pointColors)
        dataSet.lineWidth = 2.5f
        dataSet.circleRadius = 4.5f
        dataSet.setDrawCircleHole(true)
        dataSet.setDrawFilled(false)  // 或 true 显示区域填充
        dataSet.formLineWidth = 1f
        // The form settings shape only the legend entry, and renderChart sets the legend form to
        // NONE.
        dataSet.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        dataSet.formSize = 15f
        dataSet.fillColor = fillColor
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(dataSet)
        chart.data = LineData(dataSets)
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }
}
