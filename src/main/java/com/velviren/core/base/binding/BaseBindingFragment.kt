/*
 * Inflates a fragment's layout through data binding in onCreateView and makes the fragment itself
 * the lifecycle owner. It lets the subclass bind data before the root view is returned to the
 * fragment manager.
 */
package com.velviren.core.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.velviren.core.base.BaseFragment

import shared.core.app.base.binding.BindingFragmentBase

abstract class BaseBindingFragment<B : ViewDataBinding, H : BindingFragmentBase>(
    @LayoutRes val layoutId: Int
) : BaseFragment(layoutId) {

    lateinit var binding: B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the constructor's layoutId and the fragment's own layoutInflater rather than the
        // inflater argument. The view is not attached because the fragment manager adds the
        // returned root.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            layoutId,
            container,
            false
        )
        // Lets LiveData in layout expressions update only while this fragment is active.
        binding.lifecycleOwner = this
        onBindViewModel(binding)
        return binding.root
    }

    /**
     * 子类自己去绑定需要操作binding.XXX来显示数据
     */
    abstract fun onBindViewModel(binding: B)

}
