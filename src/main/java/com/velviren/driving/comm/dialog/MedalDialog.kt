/*
 * Shows a title, a text, an optional picture loaded from a web address and a confirm button that
 * closes the dialog. newInstance puts the three strings into the fragment arguments, which survive
 * recreation. onViewCreated reads them back into the views of dialog_medal, and onCreate sets the
 * style before the dialog is built.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.velviren.driving.R

/**
 * A medal the user has just earned (push type 13): its picture, title and text.
 */
class MedalDialog : BaseDialogFragment() {

    companion object {
        /**
         * Private keys into the arguments bundle; only this class writes and reads them.
         */
        private const val KEY_TITLE = "MEDAL_TITLE"
        private const val KEY_CONTENT = "MEDAL_CONTENT"
        private const val KEY_URL = "MEDAL_URL"

        fun newInstance(title: String, content: String, achieveUrl: String): MedalDialog =
            MedalDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_CONTENT, content)
                    putString(KEY_URL, achieveUrl)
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
    ): View = inflater.inflate(R.layout.dialog_medal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields null, which leaves the text view empty.
        view.requireViewById<TextView>(R.id.tv_medal_dialog_title).text = arguments?.getString(KEY_TITLE)
        view.requireViewById<TextView>(R.id.tv_medal_dialog_content).text = arguments?.getString(KEY_CONTENT)
        val url = arguments?.getString(KEY_URL)
        // A null or empty address skips Glide entirely, so the image view keeps whatever the
        // layout gives it.
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(url).into(view.requireViewById<ImageView>(R.id.iv_medal_dialog))
        }
        // dismissAllowingStateLoss closes the dialog even after the host's state is saved, where a
        // plain dismiss would throw.
        view.requireViewById<View>(R.id.btn_medal_dialog_confirm).setOnClickListener { dismissAllowingStateLoss() }
    }
}
