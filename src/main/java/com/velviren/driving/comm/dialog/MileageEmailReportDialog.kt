/*
 * Shows a full-width dialog anchored to the bottom of the screen that asks for an email address,
 * fills it in from DrivingPreferences.userEmail, and returns it through a callback. The companion
 * show stores the callback in a field and then shows the dialog. A TextWatcher copies every edit
 * into email, and the confirm handler checks that value, saves it to preferences, calls the
 * callback and dismisses. Close dismisses without calling the callback. The callback is not put in
 * arguments, so it is set only on instances created through show.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.isEmail
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogJourneyReportEmailBinding
import app.driving.prefs.DrivingPreferences

class MileageEmailReportDialog : BaseDialogFragment() {

    companion object {
        val TAG = MileageEmailReportDialog::class.java.simpleName

        fun show(
            manager: FragmentManager,
            callback: (String?) -> Unit,
        ) {
            val dialog = MileageEmailReportDialog()
            dialog.callback = callback
            // The callback is assigned before showing because onConfirmClick reads the field only
            // at click time.
            dialog.showSafely(manager, "ReportDialog")
        }
    }

    private lateinit var binding: DialogJourneyReportEmailBinding
    /**
     * Mirrors the current text of etEmail. The empty start value is replaced in onViewCreated
     * before any click can read it.
     */
    private var email: String? = ""

    private var selectedPosition = -1

    private var callback: ((String?) -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, so the dialog window exists. MATCH_PARENT width with WRAP_CONTENT
        // height makes a full-width sheet only as tall as its content.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            val lp: WindowManager.LayoutParams = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogJourneyReportEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.etEmail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    email = s?.toString()
                }
            },
        )

        binding.flClose.setOnClickListener { onCloseClick(it) }

        // The watcher is added above, so setText fires afterTextChanged and writes the same text
        // back into email.
        email = DrivingPreferences.userEmail
        binding.etEmail.setText(email)

        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // TextUtils.isEmpty is true for both null and "", so a null value from the watcher also
        // shows this prompt.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(context, "请输入邮箱")
            return
        }
        // let yields null when email is null, and != true treats both null and false as a failed
        // format check.
        if (email?.let { isEmail(it) } != true) {
            ToastUtils.showToast(context, "邮箱格式错误")
            return
        }

        // The address is saved before the callback, so the next time the dialog opens it is
        // prefilled with the confirmed value.
        DrivingPreferences.userEmail = email ?: ""
        callback?.invoke(email)
        dismissAllowingStateLoss()
    }
}
