/*
 * Shows a centered update prompt whose text and force flag arrive either through show(), which
 * packs them into arguments, or through newInstance, which sets the fields directly. onCreate
 * reads the arguments before the view exists, so onViewCreated can use forceUpdate to lock or
 * allow dismissal and can fill in the text. Both buttons are RxBinding click streams throttled to
 * one event per second. The update button starts the update through PermissionGuide, and both
 * buttons close the dialog.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.utils.PermissionGuide
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutDialogUpdateBinding
import java.util.concurrent.TimeUnit

/**
 * 应用更新弹窗
 */
class AppUpdateDialog : BaseDialogFragment() {
    private lateinit var binding: LayoutDialogUpdateBinding
    /**
     * When true, neither the back key nor an outside touch dismisses the dialog, and the close row
     * is hidden.
     */
    private var forceUpdate = false
    private var content : String = ""

    /**
     * Window sizing runs here because the dialog exists by now: full width, with height fitted to
     * the content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.BaseDialog)
        // 通过 show() 传入的参数
        arguments?.let {
            // The current field values act as defaults, so a missing key keeps whatever
            // newInstance set, and a null string also keeps the existing content.
            forceUpdate = it.getBoolean(FORCE_UPDATE_KEY, forceUpdate)
            content = it.getString(CONTENT_KEY) ?: content
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutDialogUpdateBinding.inflate(inflater,container,false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (forceUpdate){
            dialog?.setCanceledOnTouchOutside(false)
            isCancelable = false
            binding.llClose?.visibility = View.GONE
        }else{
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
            binding.llClose?.visibility = View.VISIBLE
        }
        // The stored text uses "||" as a line separator, so "Fixes||Speed" shows as two lines.
        binding.tvUpdateInfo?.text = content.replace("||","\r\n")
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap dismisses only once.
        binding.llClose.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onCloseClick)
        binding.btnUpdate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onUpdateClick)
    }

    private fun onCloseClick(unit: Any) {
        dismissAllowingStateLoss()
    }

    private fun onUpdateClick(unit: Any){
        PermissionGuide.getInstance().startUpdate(context)
        dismissAllowingStateLoss()
    }

    companion object {
        const val FORCE_UPDATE_KEY = "UPDATE_FOCE"
        const val CONTENT_KEY = "UPDATE_CONTENT"
        val LOG_TAG: String = AppUpdateDialog::class.java.simpleName
        /**
         * Values bypass arguments, and onCreate overwrites them only when arguments are present.
         */
        fun newInstance(
            content: String,
            forceUpdate: Boolean = false
        ): AppUpdateDialog = AppUpdateDialog().also {
            it.content = content
            it.forceUpdate = forceUpdate
        }

        /**
         * Values travel in arguments, which the fragment framework keeps with the fragment when it
         * is recreated.
         */
        fun show(
            manager: FragmentManager,
            content: String,
            forceUpdate: Boolean = false
        ){
            AppUpdateDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(FORCE_UPDATE_KEY,forceUpdate)
                    putString(CONTENT_KEY,content)
                }
            }.show(manager,"UpdateUserDialog")
        }
    }
}
