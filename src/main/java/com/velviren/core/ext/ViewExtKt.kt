/*
 * View helpers for visibility, keyboard, measuring, window positions and RecyclerView holders and
 * scrolling. Most top-level functions take a nullable view and return early, or return an empty
 * Point, when it is null. setGone, setInvisible and setVisible write visibility only when it
 * differs, while visible, show, gone, hide and invisible always write it.
 */
package com.velviren.core.ext

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Same values as ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
 */
const val MATCH_PARENT: Int = -1
const val WRAP_CONTENT: Int = -2

fun getBottomCenterInWindow(view: View?): Point {
    view ?: return Point()
    val location = IntArray(2)
    view.getLocationInWindow(location)
    val h = view.measuredHeight
    val w = view.measuredWidth
    // x is the horizontal center and y the bottom edge in window coordinates; location (100,200)
    // with size 60x40 gives (130,240). Measured size is used, so it is zero before the view is
    // measured.
    return Point(location[0] + w / 2, location[1] + h)
}

fun AppCompatTextView.measureHeightForWidth(width: Int = 0): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)
    val widthMeasureSpec: Int =
        View.MeasureSpec.makeMeasureSpec(if (width == 0) size.x else width, View.MeasureSpec.AT_MOST)
    // UNSPECIFIED height lets the text take as many lines as it needs, so measuredHeight is its
    // full wrapped height.
    val heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    this.requestLayout()
    this.measure(widthMeasureSpec, heightMeasureSpec)
    return measuredHeight
}

fun getCenterInWindow(view: View?): Point {
    view ?: return Point()
    val location = IntArray(2)
    view.getLocationInWindow(location)
    val h = view.measuredHeight
    val w = view.measuredWidth
    // Location (100,200) with a 60x40 measured size gives (130,220).
    return Point(location[0] + w / 2, location[1] + h / 2)
}

fun setGone(view: View?) {
    view ?: return
    if (view.visibility != View.GONE) view.visibility = View.GONE
}

fun setVisibleOrGone(view: View?, condition: (() -> Boolean)?) {
    // A null condition counts as false and hides the view.
    if (condition?.invoke() == true) view.setVisible() else setGone(view)
}

fun hideKeyboard(view: View?) {
    view ?: return
    val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
    imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun setInvisible(view: View?) {
    view ?: return
    if (view.visibility != View.INVISIBLE) view.visibility = View.INVISIBLE
}

fun getTopAndBottom(view: View?): Point {
    if (view != null) {
        // x holds top and y holds bottom, both relative to the parent, not a coordinate pair.
        return Point(view.top, view.bottom)
    }
    return Point()
}

fun ViewGroup.replaceChildWith(view: View) {
    removeAllViews()
    // Expects the view to already have layout params; they are changed to fill the width and wrap
    // the height.
    val lp = view.layoutParams
    lp.height = WRAP_CONTENT
    lp.width = MATCH_PARENT
    view.layoutParams = lp
    this.addView(view)
}

fun setTextOrGone(view: AppCompatTextView?, text: String?) {
    if (text.isNullOrEmpty()) {
        setGone(view)
    } else {
        view?.setVisible()
        view?.text = text
    }
}

fun setVisibleIf(view: View?, block: () -> Boolean) {
    if (block()) {
        // Unlike setVisibleOrGone, this writes visibility even when unchanged, and block still
        // runs when view is null.
        view?.visibility = View.VISIBLE
    } else {
        view?.visibility = View.GONE
    }
}

fun requestFocusAndShowKeyboard(text: AppCompatEditText?) {
    if(text==null)return
    // The focus flags are set first so requestFocus can succeed on a view that was not focusable.
    text.isFocusable = true
    text.isFocusableInTouchMode = true
    text.requestFocus()
    val imm= text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(text,0)
}

fun RecyclerView.smoothScrollToPosition(position: Int, speedFactor: Float = 1.0f) {
    val scroller: RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(context) {
            // Aligns the center of the target view with the center of the list
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int,
            ): Int {
                // Offset between box center and view center; box 0..1000 and view 100..300 give
                // 500 - 200 = 300.
                return (boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2))
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel, so a larger speedFactor scrolls slower; 480 dpi at
                // factor 1 gives about 0.052.
                return 25f / displayMetrics.densityDpi.toFloat() * speedFactor
            }
        }
    scroller.targetPosition = position
    // Nothing scrolls when no layout manager is set.
    layoutManager?.startSmoothScroll(scroller)
}

fun setUnderline(view: AppCompatTextView?) {
    view ?: return
    // Assigning flags replaces every other paint flag with the underline flag, so anti-aliasing is
    // turned back on next.
    view.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    view.paint.isAntiAlias = true
}

fun getParentGaps(view: View?): Point {
    view ?: return Point()
    // The parent is cast to View; a parent measured at 800 with the view's bottom at 700 gives
    // gapBottom 100.
    val gapBottom = (view.parent as View).measuredHeight - view.bottom
    val gapTop = view.top
    return Point(gapTop, gapBottom)
}

fun View?.setVisible() {
    if (this != null && this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
}

fun <T : View> RecyclerView.ViewHolder.findHolderView(id: Int): T {
    // Throws NullPointerException when itemView has no view with this id.
    return itemView.findViewById<T>(id)!!
}

fun RecyclerView.ViewHolder.getHolderColor(id: Int): Int = ContextCompat.getColor(itemView.context, id)

fun RecyclerView.ViewHolder.getHolderDrawable(id: Int): Drawable? = ContextCompat.getDrawable(itemView.context, id)

fun RecyclerView.ViewHolder.getHolderString(id: Int): String = itemView.context.getString(id)

/**
 * args fill the format placeholders of the string resource.
 */
fun RecyclerView.ViewHolder.getHolderFormattedString(id: Int, vararg args: Any): String = itemView.context.getString(id, *args)

fun measureView(view: View?) {
    view ?: return
    // Specs of 0 are UNSPECIFIED with size 0, so the view reports its natural size.
    view.measure(0, 0)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Same as gone; both always write visibility, unlike setGone.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
