/*
 * Base fragment that inflates a view binding through the subclass, exposes it only while the view
 * exists, and runs init steps once the view is created. The order is inflateBinding, then
 * onBindingCreated with the root, then initView, initData and initListeners from onViewCreated.
 * Like the dialog base, it builds a progress dialog lazily and closes it on detach, reporting any
 * exception to Bugly instead of rethrowing.
 */
package com.velviren.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tencent.bugly.crashreport.CrashReport
import com.velviren.core.R
import com.velviren.core.widget.LoadingDialog
import app.immersion.ImmersionBarProvider

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Runtime subclass's simple name, taken at construction.
     */
    private val className: String = javaClass.simpleName

    private val progressDialogLazy: Lazy<BaseProgressDialog> = lazy { createProgressDialog() }

    open fun createProgressDialog(): BaseProgressDialog =
        LoadingDialog(requireContext(), R.style.Theme_ProgressDialog)

    private val progressDialog: BaseProgressDialog
        get() = progressDialogLazy.value

    /**
     * 关闭进度条弹窗
     */
    fun dismissProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    fun showProgressDialog(msg: String = "加载中...", cancelable: Boolean = true) {
        if (context == null) {
            return
        }
        progressDialog.apply {
            setCanceledOnTouchOutside(cancelable)
            setCancelable(cancelable)
            setMessage(msg)
            // Returns from showProgressDialog, after updating the shown dialog's options and
            // message.
            if (isShowing) {
                return
            }
            if (activity != null && activity?.isFinishing == false) {
                show()
            }
        }
    }

    private var _binding: VB? = null
    /**
     * Built for this fragment on first read of immersionBar.
     */
    private val immersionBarLazy: Lazy<ImmersionBarProvider.ImmersionBarBuilder> =
        lazy { ImmersionBarProvider.forFragment(this) }

    val immersionBar: ImmersionBarProvider.ImmersionBarBuilder
        get() = immersionBarLazy.value

    /**
     * Open default of true; subclasses override it to report immersion off.
     */
    open fun isImmersionEnabled(): Boolean = true

    protected open fun onBindingCreated(rootView: View) {
        // Hook for subclasses, called right after the binding is inflated.
    }

    abstract fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): VB

    val binding: VB
        get() = _binding
            ?: throw IllegalArgumentException("ViewBinding is only valid between onCreateView and onDestroyView.")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBinding(inflater, container, savedInstanceState)
        // onBindingCreated sees the root before onCreateView returns it, so before onViewCreated.
        val rootView = _binding!!.root
        onBindingCreated(rootView)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone keeps the fragment from holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onDetach() {
        try {
            dismissProgressDialog()
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called in this fixed order, each once per created view.
        initView(view, savedInstanceState)
        initData()
        initListeners()
    }

    abstract fun initView(rootView: View, savedInstanceState: Bundle?)
    protected abstract fun initData()
    protected abstract fun initListeners()

    fun getClassName() = className
}
