/*
 * Base activity that wraps each screen in a shared title frame. The constructor passes the frame
 * layout up, and setContentView inflates that frame and then the subclass's layoutId into the
 * frame's root, handing the resulting binding to onBindViewModel. onCreate then sets up
 * ImmersionBar with a transparent status bar and titleLayout as the title bar, and wires tvLeft to
 * back navigation. The setTitle overrides keep tvTitle in step with the activity title.
 */
package com.velviren.driving.baseActivity

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityBaseBindingTitleBinding

abstract class BaseBindingTitleActivity<B : ViewDataBinding>(@LayoutRes val layoutId: Int) :
    AppActivity(R.layout.activity_base_binding_title) {

    val baseRoot: ViewGroup by lazy { findViewById<ViewGroup>(R.id.baseRoot)!! }
    lateinit var titleBinding: ActivityBaseBindingTitleBinding
    lateinit var binding: B
    val titleLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.titleLayout)!! }
    private val tvTitle: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvTitle)!! }
    val tvLeft: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvLeft)!! }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.transparentStatusBar()
            .statusBarDarkFont(shouldFitSystemWindows())
            .keyboardEnable(shouldOverlayTitle())
            .titleBar(titleLayout)
            .init()
        tvLeft.setOnClickListener { onBackPressed() }
    }

    // Inflates the title frame first, then the subclass layout into its root.
    override fun setContentView(@LayoutRes layoutResID: Int) {
        // layoutResID here is the frame layout given to the constructor, which AppCompatActivity
        // passes to setContentView during super.onCreate. So binding and onBindViewModel are ready
        // before the ImmersionBar setup in onCreate runs.
        titleBinding = DataBindingUtil.inflate(layoutInflater, layoutResID, window.decorView.findViewById<ViewGroup>(android.R.id.content),false)
        titleBinding.lifecycleOwner = this
        // This calls the View overload, so this method is not entered again.
        setContentView(titleBinding.root)
        (titleBinding.root as? ViewGroup)?.let { root ->
            binding = DataBindingUtil.inflate(layoutInflater, layoutId, root, false)
            binding.lifecycleOwner = this
            root.addView(binding.root)
            onBindViewModel(binding)
        }
    }

    abstract fun onBindViewModel(binding: B)

    fun setTitleTextColor(@ColorRes textColor: Int = R.color.color_333333) = tvTitle.setTextColor(
        ContextCompat.getColor(this,textColor))

    open fun shouldFitSystemWindows(): Boolean = true

    open fun shouldOverlayTitle(): Boolean = false

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        tvTitle.text = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        tvTitle.text = getString(titleId)
    }
}
