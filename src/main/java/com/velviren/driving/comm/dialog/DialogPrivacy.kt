package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.listener.SimpleChoiceListener
import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.driving.R

/**
 * Asks the user to agree to the privacy policy of the given version. Agreeing and declining are
 * both handed to the listener; only the two buttons close the dialog.
 */
class DialogPrivacy : BaseDialogFragment() {

    private var privacy: PrivacyBean? = null
    private var update = false
    private var listener: SimpleChoiceListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_privacy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setGravity(Gravity.CENTER)
        // A changed policy gets its own title, so a returning user sees why it is asked again.
        view.findViewById<TextView>(R.id.tv_privacy_title)?.setText(
            if (update) R.string.privacy_update_title else R.string.privacy_title
        )
        view.findViewById<TextView>(R.id.tv_privacy_version)?.text =
            getString(R.string.privacy_version, privacy?.privacyVersion ?: "")
        view.findViewById<TextView>(R.id.btn_privacy_agree)?.setOnClickListener {
            listener?.onConfirm()
        }
        view.findViewById<TextView>(R.id.btn_privacy_disagree)?.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onCancel()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(privacy: PrivacyBean?, update: Boolean, listener: SimpleChoiceListener): DialogPrivacy {
            return DialogPrivacy().also {
                it.privacy = privacy
                it.update = update
                it.listener = listener
            }
        }
    }
}
