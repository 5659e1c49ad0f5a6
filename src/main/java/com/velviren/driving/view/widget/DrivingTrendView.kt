/*
 * Draws one vertical bar per driving record, prints its score above it in the same color band, and
 * reports a tapped bar's record through a callback. setRecords copies the list and requests a
 * redraw. Each draw rebuilds barRects, which onTouchEvent hit-tests, so taps only resolve against
 * bars that have been drawn. A tap counts only if the finger goes down and up on the same bar
 * without moving past the system touch slop.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.stepcounter.utils.LogUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil
import kotlin.math.abs

internal class DrivingTrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var itemClickCallback: ((Records?) -> Unit)? = null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Pixel sizes set in initDimens: a score of 100 fills barMaxHeight, and topMargin is the label
     * band above that.
     */
    private var barMaxHeight = 0f
    private var barSpacing = 0f
    private var topMargin = 0f
    /**
     * Maps each bar index to its last drawn rectangle. It is cleared by setRecords and at the
     * start of every draw.
     */
    private val barRects = mutableMapOf<Int, RectF>()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var records = mutableListOf<Records>()

    // 按下时的坐标和柱子下标
    private var downX = 0f
    private var downY = 0f
    /**
     * -1 when the down event missed every bar, which makes move events go unhandled.
     */
    private var pressedIndex = -1
    private var isMoved = false


    init {
        // 初始化画笔
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.parseColor("#93B0B2")

        textPaint.style = Paint.Style.FILL
        textPaint.strokeWidth = 8f
        textPaint.color = Color.BLACK
        textPaint.textSize = 28f
        textPaint.textAlign = Paint.Align.CENTER

        linePaint.color = Color.parseColor("#0A6064")
        linePaint.strokeWidth = 4f
        // 初始化尺寸
        initDimens()
    }

    /**
     * Called only from init with its defaults, so sizes follow screen density.
     */
    private fun initDimens(
        maxHeightDp: Double = 160.0,  // 最大高度(dp)
        spacingDp: Double = 18.0,     // 间隔(dp)
        topMarginDp: Double = 20.0,   // 顶部边距(dp)
    ) {
        barMaxHeight = UIUtil.dip2px(context, maxHeightDp).toFloat()
        barSpacing = UIUtil.dip2px(context, spacingDp).toFloat()
        topMargin = UIUtil.dip2px(context, topMarginDp).toFloat()
    }


    fun setRecords(list: MutableList<Records>?) {
        barRects.clear()
        records.clear()
        // Copies the caller's list, so later changes to it don't alter the bars; null becomes an
        // empty list, which draws nothing.
        records = list?.toMutableList() ?: arrayListOf()
        invalidate()
    }

    fun setOnItemClickListener(callback: (Records?) -> Unit) {
        itemClickCallback = callback
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBars(canvas)
    }

    private fun drawBars(canvas: Canvas?) {
        barRects.clear()
        if (records.isEmpty()) return

        // Nine gaps are reserved whatever the record count, with no gap before the first bar. For
        // example, a width of 1080 px, spacing of 54 px and 10 records give (1080 − 486) / 10 =
        // 59.4 px, and the tenth bar then ends at 1080.
        val barWidth = (abs(measuredWidth) - 9 * barSpacing) / records.size
        LogUtils.debug(TAG, "width:${barWidth}")
        records.forEachIndexed(action = { index, record ->
            drawBar(canvas, barWidth, index, record.score.toInt())
        })

    }

    private fun drawBar(canvas: Canvas?, barWidth: Float, index: Int, score: Int) {

        // 设置柱状图颜色
        setBarColor(index, fillPaint)
        setBarColor(index, textPaint)

        // This gives the bar's top y. For example, score 75 gives 0.25 × 160 = 40 dp, plus the 20
        // dp margin, so the bar spans 60 to 180 dp and is 120 dp tall.
        val percentage = (100 - score) / 100.0
        val calculatedHeight = percentage * 160.0

        val barHeight = UIUtil.dip2px(context, calculatedHeight) + topMargin

        val left = index * barWidth + index * barSpacing
        val right = left + barWidth

        val rect = RectF(left, barHeight, right, barMaxHeight + topMargin)
        barRects[index] = rect
        canvas?.drawRect(rect, fillPaint)

        val fm = textPaint.fontMetrics
        // Offset from the box center to the baseline that centers the digits in the band just
        // above the bar.
        val baseline = (fm.bottom - fm.top) / 2 - fm.bottom
        val textRect = RectF(left, barHeight - topMargin, right, barHeight)
        val textY = textRect.centerY() + baseline

        canvas?.drawText(score.toString(), textRect.centerX(), textY, textPaint)
    }

    // 连接当前柱子与下一个柱子的折线
    fun drawLine(canvas: Canvas?, barWidth: Float, index: Int) {
        // Needs index + 1 < records.size, or records[nextIndex] throws. Each height is score × 1.6
        // dp, the same share of 160 dp that drawBar uses.
        val startHeight = UIUtil.dip2px(context, records[index].score) * 1.6f
        val nextIndex = index + 1
        val endHeight = UIUtil.dip2px(context, records[nextIndex].score) * 1.6f
        val startLeft = barSpacing * index + index * barWidth
        val startX = RectF(startLeft, 0f, startLeft + barWidth, startHeight).centerX()
        val startY = barMaxHeight - startHeight + barSpacing
        val endLeft = barSpacing * nextIndex + nextIndex * barWidth
        val endX = RectF(endLeft, 0f, barWidth + endLeft, endHeight).centerX()
        val endY = barMaxHeight - endHeight + barSpacing
        canvas?.drawLine(startX, startY, endX, endY, linePaint)
    }

    private fun findBarIndex(x: Float, y: Float): Int {
        // Empty until the first draw, so earlier touches match no bar.
        for ((index, rect) in barRects) {
            if (rect.contains(x, y)) {
                return index
            }
        }
        return -1
    }

    private fun resetTouch() {
        pressedIndex = -1
        isMoved = false
    }

    /**
     * The bands are 90 and above, 60 up to 90, and below 60; for example, 60 falls in the middle
     * band.
     */
    private fun setBarColor(index: Int, paint: Paint) {
        when {
            records[index].score >= 90 -> paint.color = Color.parseColor("#4C8187")
            records[index].score >= 60 -> paint.color = Color.parseColor("#F5C86C")
            else -> paint.color = Color.parseColor("#DF706E")
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                pressedIndex = findBarIndex(downX, downY)
                isMoved = false
                // Returning false for a press outside every bar declines the gesture, so its later
                // events don't reach this view.
                return pressedIndex >= 0
            }
            MotionEvent.ACTION_MOVE -> {
                if (pressedIndex < 0) return false
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                // Once set, isMoved stays true even if the finger comes back.
                if (dx > touchSlop || dy > touchSlop) {
                    isMoved = true
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // 只有按下和抬起落在同一根柱子上且未滑动时才算点击
                if (pressedIndex >= 0 && !isMoved) {
                    val index = findBarIndex(event.x, event.y)
                    if (index == pressedIndex) {
                        itemClickCallback?.invoke(records.getOrNull(pressedIndex))
                        // This also runs any standard OnClickListener set on the view.
                        performClick()
                    }
                }
                resetTouch()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                resetTouch()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }


    companion object {
        private const val TAG = "DrivingTrendView"
    }
}
