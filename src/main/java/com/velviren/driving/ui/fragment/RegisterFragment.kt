/*
 * Wraps a RegisterView in a fragment. The Factory gives a new instance its index and listener;
 * initData passes index and pendingText to showError, and initListeners passes the listener to
 * setListener.
 */
package com.velviren.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velviren.core.base.BaseFragment
import com.velviren.driving.databinding.FragmentRegisterBinding
import com.velviren.driving.view.RegisterView
import app.listener.MultiValueListener

class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {

    private var index: Int = 0
    /**
     * Public so callers can set it before initData reads it; otherwise showError gets the empty
     * default.
     */
    var pendingText: String? = ""
    private var listener: MultiValueListener? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRegisterBinding =
        FragmentRegisterBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {}

    override fun initData() {
        // The safe call skips this when the binding has no registerView.
        binding.registerView?.showError(index, pendingText)
    }

    override fun initListeners() {
        binding.registerView?.setListener(listener)
    }

    fun resetView() {
        binding.registerView?.resetVisibleForm()
    }

    companion object Factory {
        /**
         * An instance built without this factory keeps index 0 and a null listener, and
         * initListeners hands that null to setListener.
         */
        fun create(index: Int, listener: MultiValueListener): RegisterFragment {
            val configFragment = RegisterFragment()
            configFragment.index = index
            configFragment.listener = listener
            return configFragment
        }
    }
}
