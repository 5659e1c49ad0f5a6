/*
 * Shows a full-screen frameless dialog that collects an email address and passes it to the caller
 * once it is non-empty and passes isEmail. The show helper stores the update flag in arguments,
 * and onViewCreated reads it to choose between the change and bind titles and to decide whether
 * the tip is shown. A TextWatcher mirrors the field into email, and the throttled confirm stream
 * validates that copy, showing a toast on failure and otherwise calling the callback and
 * dismissing.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.showToast
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogChangeEmailBinding
import app.listener.StringResultListener
import java.util.concurrent.TimeUnit

/**
 * Des:输入邮箱dialog
 *
 */
class EmailDialog : BaseDialogFragment() {

    private lateinit var binding: DialogChangeEmailBinding

    companion object {
        private val TAG: String = EmailDialog::class.java.simpleName
        const val ARG_UPDATE_EMAIL = "update_email"
        val logTag: String
            get() = TAG

        /**
         * The callback is set on the instance while the flag goes into arguments. updateEmail
         * defaults to false, which gives the bind layout.
         */
        fun show(fragmentManager: FragmentManager, updateEmail: Boolean = false, callback: StringResultListener?) {
            val dialog = EmailDialog()
            dialog.callback = callback
                val args = Bundle()
                args.putBoolean(ARG_UPDATE_EMAIL, updateEmail)
                dialog.arguments = args

            dialog.show(fragmentManager, "UpdateUserDialog")
        }
    }

    /**
     * Holds the latest field text, kept current by the TextWatcher. It starts empty, so confirming
     * before typing shows the empty-input toast.
     */
    private var email: String = ""

    private var callback: StringResultListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // Called after setCanceledOnTouchOutside, so the dialog ends up non-cancelable and only
        // the confirm and close controls dismiss it.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChangeEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments neither branch runs, and the title and tip keep their inflated state.
        arguments?.let {
            val updateEmail = it.getBoolean(ARG_UPDATE_EMAIL)
            if (updateEmail) {
                binding.tvTitle?.text = "更改邮箱"
                binding.tvTips?.visibility = View.GONE
            } else {
                binding.tvTitle?.text = "绑定邮箱"
                binding.tvTips?.visibility = View.VISIBLE
            }
        }
        binding.etContent?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is stored as an empty string, so the checks below never see
                    // null.
                    email = s?.toString()?:""
                }

            })
        }

        // throttleFirst passes the first click and drops further clicks for one second, so a quick
        // double tap cannot call the callback twice.
        binding.tvConfirm.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Empty input is checked first, so it gets its own toast instead of the format
                // error.
                if (TextUtils.isEmpty(email)){
                    requireContext().showToast("请输入邮箱")
                    return@subscribe
                }
                if(!isEmail(email)){
                    requireContext().showToast("请输入正确邮箱")
                    return@subscribe
                }
                // Reached only when both checks pass; the dialog then closes itself.
                callback?.onResult(email)
                this.dismissAllowingStateLoss()
            }

        // Closing here dismisses without calling the callback.
        binding.flClose?.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
    }

}
