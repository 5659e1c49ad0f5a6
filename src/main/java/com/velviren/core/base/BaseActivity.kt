/*
 * Base activity that places each subclass's view binding inside a shared title-bar layout, styles
 * that bar, and then calls initView, initData and initListeners in that order. Header views are
 * looked up lazily by id, so they resolve only after setContentView has run. A shared static
 * locale, when set, is applied to each activity's base context. The activity also owns a lazily
 * built progress dialog and a CompositeDisposable disposed in onDestroy. It hides the keyboard on
 * taps outside a focused EditText and can strip saved fragment state.
 */
package com.velviren.core.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.os.PersistableBundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.velviren.core.R
import com.velviren.core.widget.LoadingDialog
import app.immersion.ImmersionBarProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.BaseView
import java.util.Locale

abstract class BaseActivity<VB : ViewBinding>(
    private val bindInflater: (layoutInflater: LayoutInflater) -> VB
) : AppCompatActivity(), BaseView {


    companion object {
        /**
         * Shared by every BaseActivity; it is applied in attachBaseContext, so only activities
         * created after it is set pick it up.
         */
        var locale: Locale? = null
    }
    /**
     * The binding is inflated on first access, which onCreate makes when it adds the binding root
     * to root_container.
     */
    private val viewBindingLazy = lazy { bindInflater.invoke(layoutInflater) }
    val viewBinding: VB by viewBindingLazy


    private val dialogLazy = lazy { createProgressDialog() }
    val dialog: BaseProgressDialog by dialogLazy
    open fun createProgressDialog(): BaseProgressDialog {
        return LoadingDialog(this, R.style.Theme_ProgressDialog)
    }
    val disposables = CompositeDisposable()



    private val immersionBarLazy = lazy{
        ImmersionBarProvider.forActivity(this)
    }
    val immersionBar: ImmersionBarProvider.ImmersionBarBuilder by immersionBarLazy

    /**
     * Each header lookup uses !!, so reading one before setContentView, or with a layout lacking
     * that id, throws NullPointerException.
     */
    private val baseRootLazy = lazy { findViewById<ViewGroup>(R.id.baseRoot)!! }
    val baseRoot: ViewGroup by baseRootLazy

    private val titleLayoutLazy = lazy { findViewById<ViewGroup>(R.id.titleLayout)!! }
    val titleLayout: ViewGroup by titleLayoutLazy
    private val tvTitleLazy = lazy { findViewById<AppCompatTextView>(R.id.tvTitle)!! }
    val tvTitle: AppCompatTextView by tvTitleLazy
    private val ivLeftLazy = lazy { findViewById<AppCompatImageView>(R.id.tvLeft)!! }
    val ivLeft: AppCompatImageView by ivLeftLazy
    private val flBackLazy = lazy { findViewById<View>(R.id.fl_back)!! }
    val flBack : View by flBackLazy
    private val tvTitleBottLazy = lazy { findViewById<AppCompatTextView>(R.id.tvTitleBott)!! }
    val tvTitleBott: AppCompatTextView by tvTitleBottLazy

    private val icClearLazy = lazy { findViewById<AppCompatImageView>(R.id.ic_clear)!! }
    val icClear: AppCompatImageView by icClearLazy
    private val icCommonLazy = lazy { findViewById<AppCompatImageView>(R.id.ic_common)!! }
    val icCommon: AppCompatImageView by icCommonLazy
    private val icCommon2Lazy = lazy { findViewById<AppCompatImageView>(R.id.ic_common_2)!! }
    val icCommon2: AppCompatImageView by icCommon2Lazy

    private val tvRightLazy = lazy { findViewById<AppCompatTextView>(R.id.tv_right)!! }
    val tvRight: AppCompatTextView by tvRightLazy
    private val rootTitleLazy = lazy { findViewById<ConstraintLayout>(R.id.root_title)!! }
    val rootTitle: ConstraintLayout by rootTitleLazy
    private val layoutEndLazy = lazy { findViewById<View>(R.id.ll_end)!! }
    val layoutEnd: View by layoutEndLazy
    abstract fun getTitleTitle(): String
    /**
     * Returns a color resource id, not a color value; onCreate passes it to the immersion bar
     * builder.
     */
    open fun statusBarColor(): Int {
        return R.color.white
    }
    /**
     * 是否主题模式
     */
    open fun isMainColor(): Boolean{
        return false
    }
    open fun isSwipeBackEnabled(): Boolean{
        return true
    }

    /**是否需要显示标题 */
    open fun isShowTitle(): Boolean{
        return true
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment entries are stripped before super.onCreate restores from the bundle, so no
        // saved fragments are recreated.
        if (removeSavedInstanceState()) {
            removeFragmentState(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        // Any exception while building the header is only logged, and setup continues with
        // attachLocale and the init calls below.
        try {
            setContentView(R.layout.activity_base_title)
            val container = findViewById<FrameLayout>(R.id.root_container)!!
            container.addView(viewBinding.root)
            immersionBar.statusBarColor(statusBarColor())
                .statusBarDarkFont(true)
                .titleBarView(
                    titleLayout
                ).recoverBar()

            titleLayout.visibility = if (isShowTitle()) View.VISIBLE else View.GONE

            if (isMainColor()) {
                // Theme mode gives the title bar a fixed dark background with white text and the
                // white back icon; otherwise the bar is white with black text and the black back
                // icon.
                titleLayout.setBackgroundColor(Color.parseColor("#0D5F64"))
                tvTitle.setTextColor(Color.WHITE)
                ivLeft.setImageResource(R.drawable.ic_black_white)
            } else {
                titleLayout.setBackgroundColor(Color.WHITE)
                tvTitle.setTextColor(Color.BLACK)
                ivLeft.setImageResource(R.drawable.ic_black_back)
            }

            tvTitle.text = getTitleTitle()
        } catch (e: Exception) {
            Log.e("Driving_", "error:$e")
        }
        // The returned context is discarded here; the call only assigns the static locale to this
        // activity's resources configuration object.
        attachLocale(this)
        flBack.setOnClickListener { finish() }
        initView(savedInstanceState)
        initData()
        initListeners()
    }
    open fun removeSavedInstanceState(): Boolean {
        return false
    }
    /**
     * No-op when the bundle or the nested saved-state bundle is absent; otherwise both fragment
     * keys are removed from that nested bundle.
     */
    fun removeFragmentState(savedInstanceState: Bundle?) {
        savedInstanceState?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.apply {
            remove("android:support:fragments")
            remove("android:fragments")
        }
    }
    public override fun onSaveInstanceState(outState: Bundle) {
        // Stripping runs after super has written the state, so the bundle that is kept carries no
        // fragment entries.
        super.onSaveInstanceState(outState)
        if (removeSavedInstanceState()) {
            removeFragmentState(outState)
        }
    }
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        if (removeSavedInstanceState()) {
            removeFragmentState(outState)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(attachLocale(newBase) ?: newBase)
    }

    fun attachLocale(context: Context?): Context? {
        // Null locale returns the given context unchanged; otherwise the result is a configuration
        // context built with the new locale, and null only when the context is null.
        return locale?.let { newLocale ->
            val configuration: Configuration? = context?.resources?.configuration
            val displayMetrics = context?.resources?.displayMetrics
            configuration?.locale = newLocale
            println(newLocale)

            configuration?.let { context?.createConfigurationContext(it) }
        }  ?:  context
    }
    /**
     * With z false the dialog is not cancelable and its cancel listener finishes the activity only
     * if shouldFinishOnCancel returns true. With z true it can be cancelled, including by an
     * outside touch, and no listener is set.
     */
    fun showPD(msg: String = "加载中...", z: Boolean = false) {
        if (!z) {
            dialog.setOnCancelListener {
                if (shouldFinishOnCancel()) {
                    finish()
                }
            }
        } else {
            dialog.setOnCancelListener(null)
        }

        dialog.setCanceledOnTouchOutside(z)
        dialog.setCancelable(z)

        dialog.setMessage(msg)

        // A dialog that is already showing only gets its message updated, and nothing is shown
        // once the activity is finishing.
        if (!dialog.isShowing && !isFinishing) {
            dialog.show()
        }
    }

    open fun shouldFinishOnCancel(): Boolean {
        return false
    }

    fun dismissPD() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Uses flag 0, while hideKeyboard uses HIDE_NOT_ALWAYS and also clears focus.
     */
    open fun hideSoftInput() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { manager ->
            manager.hideSoftInputFromWindow(window.peekDecorView().windowToken, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and the event is still passed to super, so the tapped view
        // receives the touch as usual.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.apply {
                if (isTouchOutsideEditText(this,ev)) {
                    hideKeyboard(windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns false for a null view or any view that is not an EditText. For a field at window
     * position (100, 200) sized 300x80, the bounds are left 100, right 400, top 200 and bottom
     * 280. A touch at (50, 240) then returns true. The comparisons are strict, so a touch exactly
     * on an edge counts as outside.
     */
    fun isTouchOutsideEditText(v: View?,ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // 如果点击的不是输入框，则返回 true
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    private fun clearCurrentFocus() {
        val view = currentFocus
        view?.clearFocus()
    }

    fun hideKeyboard(token: IBinder?) {
        token?.apply {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Focus is cleared even when the token is null and no keyboard is hidden.
        clearCurrentFocus()
    }

    public override fun onDestroy() {
        // Runs before super.onDestroy so the dialog window is closed while the activity still
        // exists. A CompositeDisposable that is already disposed also disposes anything added to
        // it later.
        dismissPD()
        disposables.dispose()
        super.onDestroy()
    }
    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initListeners()
}
