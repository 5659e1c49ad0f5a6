/*
 * Replaces the layout-ID form of setContentView so the activity's layout is inflated through data
 * binding. The binding is tied to the activity's lifecycle, set as the content view, and then
 * handed to the subclass to bind.
 */
package com.velviren.core.base.binding

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.velviren.core.base.BaseActivity

import shared.core.app.base.binding.BindingFragmentBase

abstract class BaseBindingActivity<B : ViewDataBinding, H : BindingFragmentBase>(
    @LayoutRes layoutID: Int
) : BaseActivity(layoutID) {
    lateinit var binding: B

    override fun setContentView(layoutResID: Int) {
        (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).let {
            // Inflates against the content frame so that the root's layout params resolve, but
            // without attaching it; the attach happens in the setContentView(View) call below.
            binding = DataBindingUtil.inflate(
                layoutInflater,
                layoutResID,
                it,
                false
            )
            binding.lifecycleOwner = this@BaseBindingActivity
            // This is the View overload, so it does not recurse into this method.
            setContentView(binding.root)
            // Runs only after the binding is set and attached, so subclasses can use it right
            // away.
            onBindViewModel(binding)
        }
    }

    /**
     * 子类自己去绑定
     */
    abstract fun onBindViewModel(binding: B)

}
