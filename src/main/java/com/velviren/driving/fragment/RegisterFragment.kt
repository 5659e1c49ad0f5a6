/*
 * Hosts a register view and passes the callback from create() to it, and lets outside code ask it
 * to refresh. The listener is a plain field rather than a bundle argument, so a fragment the
 * system recreates holds null, and initData passes that null to the view.
 */
package com.velviren.driving.fragment

import callback.RegisterCallback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velviren.core.base.BaseFragment
import com.velviren.driving.databinding.FragmentRegisterBinding

class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {
    /**
     * Assigned in create() before the fragment is attached, and read once in initData.
     */
    private var listener: RegisterCallback? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRegisterBinding {
        return FragmentRegisterBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {

    }

    override fun initData() {
        binding.registerView?.setListener(listener)
    }

    /**
     * This method has no lifecycle hook calling it, so unlike the login fragment the view
     * refreshes only when outside code calls it.
     */
    fun refreshRegisterView() {
        binding.registerView?.refresh()
    }

    companion object Factory {
        fun create(listener: RegisterCallback): RegisterFragment {
            return RegisterFragment().apply {
                this.listener = listener
            }
        }
    }
}
