/*
 * A bottom sheet whose three buttons each pass a fixed number to a callback and then close the
 * sheet, while cancel closes it without calling back. The callback is private and set only in
 * newInstance. onCreate sets the style, onStart sizes and places the window, and onViewCreated
 * wires the buttons once onCreateView has inflated the binding.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogMapNaviBinding

/**
 * Bottom choice of the navigation app: the listener gets 1 for Amap, 2 for Baidu Map and 3 for
 * Tencent Map.
 */
class MapNaviDialog : BaseDialogFragment() {

    private lateinit var binding: DialogMapNaviBinding
    /**
     * Null when the dialog was created without newInstance; choose then only closes the sheet.
     */
    private var listener: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(listener: (Int) -> Unit): MapNaviDialog {
            val dialog = MapNaviDialog()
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
        // Done in onStart, when the dialog's window exists: full screen width, height wrapped to
        // the buttons.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMapNaviBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAmapMap.setOnClickListener { choose(1) }
        binding.btnBaiduMap.setOnClickListener { choose(2) }
        binding.btnTencentMap.setOnClickListener { choose(3) }
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Calls back before dismissing, so the caller still learns the choice; tapping Baidu, for
     * example, invokes the listener with 2.
     */
    private fun choose(app: Int) {
        listener?.invoke(app)
        dismissAllowingStateLoss()
    }
}
