/*
 * newInstance puts the title, content, button text and type into the arguments, with a default
 * button text and type 0. onViewCreated reads them back into the dialog_vip_tips views. Type 1
 * hides cancel and makes confirm only close the dialog. Any other type keeps cancel and makes
 * confirm start DrivingPayActivity before closing. showDialog shows the dialog through showSafely
 * with the caller's tag.
 */
package com.velviren.driving.comm.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velviren.driving.R
import com.velviren.driving.pay.DrivingPayActivity

/**
 * Member tips. Type 0 tells a non-member that the feature is for paying members and its button
 * opens the payment screen; type 1 is a notice (for example a granted trial) that only closes.
 */
class VipTipsDialog : BaseDialogFragment() {

    companion object {
        const val KEY_TITLE = "VIP_TITLE"
        const val KEY_CONTENT = "VIP_CONTENT"
        const val KEY_BUTTON = "VIP_BUTTON"
        const val KEY_TYPE = "VIP_TYPE"

        fun newInstance(
            title: String?,
            content: String?,
            button: String = "去开通",
            type: Int = 0,
        ): VipTipsDialog = VipTipsDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_CONTENT, content)
                putString(KEY_BUTTON, button)
                putInt(KEY_TYPE, type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_vip_tips, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 for a missing key, and the ?: 0 covers missing arguments, so both cases
        // fall back to the membership prompt.
        val type = arguments?.getInt(KEY_TYPE) ?: 0
        view.requireViewById<TextView>(R.id.tv_vip_tips_title).text = arguments?.getString(KEY_TITLE)
        view.requireViewById<TextView>(R.id.tv_vip_tips_content).text = arguments?.getString(KEY_CONTENT)
        val confirm = view.requireViewById<TextView>(R.id.btn_vip_tips_confirm)
        confirm.text = arguments?.getString(KEY_BUTTON)
        val cancel = view.requireViewById<TextView>(R.id.btn_vip_tips_cancel)
        // A notice has one button; the membership prompt can also be declined.
        cancel.visibility = if (type == 1) View.GONE else View.VISIBLE
        cancel.setOnClickListener { dismissAllowingStateLoss() }
        // requireContext needs the fragment attached, so the pay screen is started before the
        // dismissal.
        confirm.setOnClickListener {
            if (type != 1) {
                startActivity(Intent(requireContext(), DrivingPayActivity::class.java))
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Unlike MessageDialog and UpdateUserDialog, this one takes its tag from the caller and hands
     * it unchanged to showSafely.
     */
    fun showDialog(manager: FragmentManager, tag: String?) = showSafely(manager, tag)
}
