/*
 * The dialog's whole content is one image view. Glide loads into it the address that newInstance
 * stored in the arguments, and a click on the view dismisses the dialog.
 */
package com.velviren.driving.comm.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide

/**
 * Shows one picture (a traffic sign) on a dark background; a tap anywhere closes it.
 */
class PicPreviewDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_URL = "url"

        /**
         * The address may be null; it is stored as given and passed straight to Glide.
         */
        fun newInstance(url: String?): PicPreviewDialog =
            PicPreviewDialog().apply { arguments = bundleOf(KEY_URL to url) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(inflater.context)
        // FIT_CENTER keeps the picture's aspect ratio, so black fills the space the picture
        // leaves.
        image.setBackgroundColor(Color.BLACK)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setOnClickListener { dismiss() }
        Glide.with(image).load(arguments?.getString(KEY_URL)).into(image)
        return image
    }
}
