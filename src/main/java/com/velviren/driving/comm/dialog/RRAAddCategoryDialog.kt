/*
 * A centred input dialog. Its title depends on a selectType argument, and its next button checks
 * the typed name before handing it on. newInstance stores selectType in the arguments and keeps
 * the listener on the instance. onViewCreated sets the title and wires the close and next buttons.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogRraAddCategoryBinding

/**
 * Asks for the name of a custom risk category (selectType 1) or sub-category (any other type) and
 * hands the trimmed name to the listener.
 */
class RRAAddCategoryDialog : BaseDialogFragment() {

    private lateinit var binding: DialogRraAddCategoryBinding
    /**
     * Read from the arguments on each access; with no arguments or no key it is 1, so the title
     * falls back to the category wording.
     */
    private val selectType get() = arguments?.getInt("selectType", 1) ?: 1
    private var listener: ((String) -> Unit)? = null

    companion object {
        fun newInstance(selectType: Int, listener: (String) -> Unit): RRAAddCategoryDialog {
            val dialog = RRAAddCategoryDialog()
            dialog.arguments = bundleOf("selectType" to selectType)
            dialog.listener = listener
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRraAddCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only 1 selects the category title; 2 or any other value selects the sub-category title.
        binding.tvCategoryTitle.text = if (selectType == 1) "添加风险类别" else "添加风险子类别"
        binding.flClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnNext.setOnClickListener {
            // Trimmed first, so input of only spaces counts as empty; "  tyre  " reaches the
            // listener as "tyre".
            val name = binding.etContent.text.toString().trim()
            // An empty name shows a toast and returns, which leaves the dialog open for another
            // try.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(requireContext(), "请输入类别名称")
                return@setOnClickListener
            }
            // The listener runs before dismissal; with no listener, the name is dropped and the
            // dialog just closes.
            listener?.invoke(name)
            dismissAllowingStateLoss()
        }
    }
}
