/*
 * Wraps each subclass screen in a shared title-bar frame. setContentView inflates the subclass
 * layout (layoutResId) into baseRoot, and the title views below are looked up lazily from that
 * combined hierarchy. onCreate styles the status bar through the inherited immersionBar, registers
 * titleLayout with it, and wires the back view. dispatchTouchEvent hides the soft keyboard when a
 * press lands outside the focused EditText, then calls clearFocus, which subclasses may override.
 * Both setTitle overloads also copy the title into tvTitle.
 */
package com.velviren.driving.baseActivity

import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.velviren.driving.R

open class BaseTitleActivity(@LayoutRes private val layoutResId: Int) :
    AppActivity(R.layout.activity_base_title) {

    /**
     * 获取 ContentView 父布局
     */
    val baseRoot by lazy { findViewById<ViewGroup>(R.id.baseRoot) }
    /**
     * Each lookup runs once, on first access, and the result is cached, so it resolves against
     * whatever content view is set at that moment.
     */
    val titleLayout by lazy { findViewById<ViewGroup>(R.id.base_main_title_layout) }
    val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.base_main_title_text) }
    val tvLeft by lazy { findViewById<AppCompatImageView>(R.id.base_main_left) }
    val flBack by lazy { findViewById<View>(R.id.titleBack) }
    val tvTitleBott by lazy { findViewById<AppCompatTextView>(R.id.tvTitleBott) }
    val icClear by lazy { findViewById<AppCompatImageView>(R.id.ic_clear) }
    val icCommon by lazy { findViewById<AppCompatImageView>(R.id.ic_common) }
    val tvRight by lazy { findViewById<AppCompatTextView>(R.id.base_main_right) }

    /**
     * A value of 0 means no child layout, and setContentView then skips inflation.
     */
    fun getLayoutId(): Int {
        return layoutResId
    }

    /**
     * 监听屏幕触摸事件，用于处理点击EditText区域外时的逻辑
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is inspected, so the keyboard check runs once per gesture. The event is
        // always handed on to super afterwards, so normal dispatch is unchanged.
        ev?.let {
            // 获取当前触摸事件的类型
            val action = it.action

            // 检查是否是按下屏幕的动作
            if (action == MotionEvent.ACTION_DOWN) {
                // 获取当前页面的焦点视图
                val currentFocusView = currentFocus

                // 检查当前焦点视图和事件坐标，判断是否点击在了EditText区域外部
                if (currentFocusView != null && isTouchOutsideEditText(currentFocusView, it)) {
                    // 隐藏键盘
                    hideKeyboard(currentFocusView.windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 检查点击事件是否发生在指定的EditText区域外
     */
    private fun isTouchOutsideEditText(editText: View?, ev: MotionEvent): Boolean {
        // 检查传入的视图是否不为空并且是EditText类型
        if (editText != null && editText is EditText) {
            // 存储EditText的位置的数组
            val leftTop = intArrayOf(0, 0)

            // 获取EditText在窗口中的位置
            editText.getLocationInWindow(leftTop)

            // 计算EditText的边界
            val left = leftTop[0]
            // Example: an EditText at (40,200) that is 300x60 gives right 340 and bottom 260. A
            // touch at (100,230) is inside and returns false, while (100,300) is outside and
            // returns true. The comparisons are strict, so a touch exactly on an edge counts as
            // outside.
            val top = leftTop[1]
            val right = left + editText.width
            val bottom = top + editText.height

            // 检查点击事件坐标是否在EditText的边界内
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }

        // Focus on a view that is not an EditText returns false, so the keyboard is left alone.
        return false
    }

    /**
     * 隐藏软键盘的方法
     */
    private fun hideKeyboard(token: IBinder?) {
        // A null token skips hiding the keyboard, but clearFocus still runs.
        if (token != null) {
            // 获取输入法管理器
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

            // 隐藏软键盘
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        // 清除输入焦点
        clearFocus()
    }

    /**
     * 处理清除焦点的方法
     */
    open fun clearFocus() {
        // 默认不做任何操作，可以在子类中重写
    }

    open fun shouldShowTitleBar(): Boolean {
        return true
    }

    /**
     * Passed to fitsSystemWindows in onCreate.
     */
    open fun shouldFitStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a white status bar with dark icons and gives titleLayout to immersionBar as the
        // title bar.
        immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true)
            .fitsSystemWindows(shouldFitStatusBar()).titleBar(titleLayout).init()
        // Tapping the back view routes to onBackPressed. The safe call skips wiring when the
        // layout has no titleBack view.
        flBack?.setOnClickListener { onBackPressed() }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        val childLayoutId = getLayoutId()
        // attachToRoot is true, so the child hierarchy is added directly under baseRoot. When the
        // id is 0, baseRoot stays empty.
        if (childLayoutId != 0) {
            layoutInflater.inflate(childLayoutId, baseRoot, true)
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Keeps the window title and the visible tvTitle in sync.
        tvTitle?.text = title
    }

    /**
     * The default is R.color.color_333333, and the resource is resolved to a color int through
     * ContextCompat.
     */
    fun setTitleTextColor(@ColorRes textColor: Int = R.color.color_333333) {
        tvTitle?.setTextColor(ContextCompat.getColor(this, textColor))
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        tvTitle?.text = getString(titleId)
    }


}
