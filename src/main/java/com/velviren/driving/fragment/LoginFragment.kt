/*
 * Hosts a login view and passes the callback from create() to it, plus clear, submit and refresh
 * calls from outside. The listener is a plain field set by create(), not a bundle argument, so a
 * fragment the system recreates keeps a null listener, which initData hands to the view as it is.
 * onResume refreshes the view each time the fragment comes back to the foreground.
 */
package com.velviren.driving.fragment

import callback.LoginCallback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velviren.core.base.BaseFragment
import com.velviren.driving.databinding.FragmentLoginBinding

class LoginFragment : BaseFragment<FragmentLoginBinding>() {
    /**
     * Set only by create(), and it must be set before initData runs, because that is the only
     * place it reaches the view.
     */
    private var listener: LoginCallback? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {

    }

    override fun initData() {
        binding.loginView?.setListener(listener)
    }

    fun clearLoginView() {
        binding.loginView?.clear()
    }

    fun submitLogin() {
        binding.loginView?.submit()
    }

    override fun onResume() {
        super.onResume()
        binding.loginView?.refresh()
    }

    companion object Factory {
        fun create(listener: LoginCallback): LoginFragment {
            return LoginFragment().apply {
                this.listener = listener
            }
        }
    }
}
