/*
 * Hosts a login view and forwards to it. The status and listener given to the factory are kept in
 * plain fields and passed on later: the listener in initListeners and the status in initData. The
 * input is reset on every resume, and two public methods let the owner refresh the message view or
 * reset account login.
 */
package com.velviren.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velviren.core.base.BaseFragment
import com.velviren.driving.databinding.FragmentLoginBinding
import app.listener.ResultCodeListener

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    /**
     * Set only by newInstance and stored in fields rather than arguments, so a fragment rebuilt by
     * the system starts with 0 and a null listener.
     */
    private var status: Int = 0
    private var listener: ResultCodeListener? = null

    companion object Factory {
        fun newInstance(status: Int, listener: ResultCodeListener): LoginFragment {
            val loginFragment = LoginFragment()
            loginFragment.status = status
            loginFragment.listener = listener
            return loginFragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns to the foreground, so input typed before leaving is
        // cleared.
        binding.loginView?.resetLoginInput()
    }

    override fun onBindingCreated(view: View) {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun initListeners() {
        binding.loginView?.setClickListener(listener)
    }

    override fun initData() {
        binding.loginView?.setEmailPhoneEvent(status)
    }

    fun resetLoginView() {
        binding.loginView?.refreshLoginMessageView()
    }

    fun clearLoginView() {
        binding.loginView?.resetAccountLogin()
    }
}
