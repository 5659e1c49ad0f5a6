/*
 * Lets the user crop an image given by file path and hands the cropped file's path back to the
 * caller. onCreate reads shape, aspect ratio and crop size from the intent extras, stacks a
 * zoomable image view under a border overlay, and decodes the source bitmap in an Rx chain. The
 * confirm button asks the zoom view to crop at cropSize. returnCroppedResult then writes the crop
 * as a JPEG to the path held in url and finishes with RESULT_OK. The companion functions are the
 * entry points: they pack the four extras into an intent and start the activity for a result from
 * a fragment or an activity.
 */
package com.velviren.core.base

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velviren.core.widget.ClipImageBorderView
import com.velviren.core.widget.ClipZoomImageView
import com.velviren.driving.R
import app.common.core.storage.StorageUtil
import app.common.core.util.DensityUtil
import app.common.core.util.ToastUtil
import app.common.core.util.io
import app.common.core.util.main
import app.common.core.image.ImageUtil
import shared.lib.strings.EncodedStrings
import g.a.b1.p.b_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableSubscriber
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import org.reactivestreams.Subscription

/**
 * Description:图片裁剪
 *
 */
class CropImageActivity : BaseActivity(R.layout.activity_crop_image) {
    /**
     * Created on first use, which is the addView call in onCreate; it holds the image the user
     * moves and produces the cropped bitmap.
     */
    private val zoomView: ClipZoomImageView by lazy {
        ClipZoomImageView(this)
    }
    /**
     * Starts at 200, is replaced by the intent extra, and is replaced again once the source image
     * is decoded.
     */
    private var cropSize = 200
    /**
     * The target file path, rebuilt on each confirm tap; saveBitmapToFile relies on it being set
     * before the crop runs.
     */
    var url: String? = null
    /**
     * Keeps the decoded source image so onDestroy can recycle it.
     */
    var bitmap: Bitmap? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_left)?.setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.crop_image)
        findViewById<TextView>(R.id.tv_right).apply {
            this.text = getString(R.string.sure)
            setOnClickListener {
                // Compares the external storage state with a decoded constant; on a mismatch it
                // shows the no-SD-card toast and does not crop.
                if (Environment.getExternalStorageState() != EncodedStrings.decode("")) {
                    val no_sd_card = getString(R.string.no_sd_card)
                    ToastUtil.show(this@CropImageActivity, no_sd_card)
                    return@setOnClickListener
                }

                val loading = getString(R.string.loading)
                // The progress dialog stays up until returnCroppedResult reaches onNext or
                // onError.
                showPD(loading)
                // Each tap gets a fresh name from the current time in milliseconds, so a value of
                // 12345 gives the cache dir path plus "/12345" and the decoded suffix.
                url = StorageUtil.cacheDir().absolutePath + "/" + System.currentTimeMillis() + EncodedStrings.decode("")
                // The crop size at tap time is used, so the decoded-image width applies once
                // loading has finished.
                zoomView.cropImage(cropSize, object : ClipZoomImageView.CropCallback {
                    override fun onCropped(bitmap: Bitmap) {
                        returnCroppedResult(bitmap)
                    }
                })
            }
        }


        val rlContent = findViewById<RelativeLayout>(R.id.rl_content)
        val clipImageBorderView = ClipImageBorderView(this)
        // Defaults when an extra is absent: scale 1.0, mode 0, crop size 200.
        val imageScale = intent.getFloatExtra(aspectRatioExtra, 1.0f)
        val mode = intent.getIntExtra(shapeModeExtra, 0)
        cropSize = intent.getIntExtra(cropSizeExtra, 200)
        // Only mode 1 switches the overlay to a circle; any other value keeps the border view's
        // default shape.
        if (mode == 1) {
            clipImageBorderView.setMode(ClipImageBorderView.Mode.Circle)
        }
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        rlContent.addView(clipImageBorderView, lp)
        // Index 0 puts the zoom view first among the children, so it is drawn under the border
        // overlay added just before.
        rlContent.addView(zoomView, 0, lp)
        // A scale below 1 gets 5dp side padding; for example 0.75 gives 5dp, while 1.0 or more
        // gives 10dp. Both views get the same padding and scale so the frame lines up with the
        // image.
        val padding = if (imageScale < 1) DensityUtil.dp2px(this, 5) else DensityUtil.dp2px(this, 10)
        zoomView.setHorizontalPadding(padding)
        clipImageBorderView.setHorizontalPadding(padding)
        zoomView.setImageScale(imageScale)
        clipImageBorderView.setImageScale(imageScale)
        // Without a path extra nothing is decoded and the zoom view stays empty.
        val imagePath = intent.getStringExtra(imagePathExtra)
        if (imagePath != null) {
            val loading = getString(R.string.loading)
            showPD(loading)
            Flowable.just("")
                    .io()
                    .flatMap {
                        // Stored in the field as well as emitted, so onDestroy can recycle it.
                        bitmap = ImageUtil.decodeBitmap(this, imagePath)
                        // Circle mode keeps the requested size, otherwise the image width is used
                        cropSize = when (mode) {
                            1 -> cropSize
                            else -> bitmap?.width ?: 200
                        }
                        // In non-circle mode a null decode leaves cropSize at 200, and a
                        // 1080-pixel-wide image gives 1080. Flowable.just rejects null, so a
                        // failed decode ends in onError.
                        Flowable.just(bitmap)
                    }
                    .main()
                    .subscribeWith(object : b_2<Bitmap?>() {
                        override fun onNext(bitmap: Bitmap?) {
                            dismissPD()
                            if (bitmap == null) {
                                val open_pic_permission_error = getString(R.string.open_pic_permission_error)
                                ToastUtil.show(this@CropImageActivity, open_pic_permission_error)
                            } else {
                                zoomView.setImageBitmap(bitmap)
                            }
                        }

                        // Shows the same message as a null bitmap, so the user sees one error for
                        // any failed load.
                        override fun onError(tt: Throwable?) {
                            dismissPD()
                            val open_pic_permission_error = getString(R.string.open_pic_permission_error)
                            ToastUtil.show(this@CropImageActivity, open_pic_permission_error)
                        }

                        override fun onComplete() {
                        }
                    })
        }
    }

    /**
     * Frees the decoded source image's pixel memory when the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bitmap != null) {
            if (bitmap != null) {
                bitmap!!.recycle()
            }
        }
    }

    /**
     * Saves the crop off the main thread, then emits url and switches back to the main thread to
     * build the result.
     */
    private fun returnCroppedResult(bitmap: Bitmap) {
        Flowable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    saveBitmapToFile(it)
                    Flowable.just(url)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : FlowableSubscriber<String?> {
                    // Asks for one item only; without a request the subscriber would receive
                    // nothing, and one is all this chain emits.
                    override fun onSubscribe(s: Subscription) {
                        s.request(1)
                    }

                    // s carries the same path as url; the intent extra uses the decoded key, and
                    // finish returns the path to the caller.
                    override fun onNext(s: String?) {
                        dismissPD()
                        val result = Intent()
                        result.putExtra(EncodedStrings.decode(""), url)
                        setResult(Activity.RESULT_OK, result)
                        finish()
                    }

                    // Reached when saving throws; the activity stays open so the user can tap
                    // confirm again.
                    override fun onError(t: Throwable?) {
                        val process_error = getString(R.string.process_error)
                        ToastUtil.show(this@CropImageActivity, process_error)
                        dismissPD()
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Creates the cache dir if needed, then writes a JPEG to url; any IOException reaches the
     * caller's Rx chain.
     */
    private fun saveBitmapToFile(bitmap: Bitmap) {
        val dir = StorageUtil.cacheDir()

        if (!dir.exists()) {
            dir.mkdirs()
        }

        // The !! depends on the click handler setting url before cropImage is called.
        val file = File(url!!)
        try {
            val out = FileOutputStream(file)
            // Quality 100 is the highest JPEG quality; the stream is flushed and closed only after
            // a successful compress.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush()
                out.close()
            } else {
                // compress answers false when the stream fails (e.g. storage full).
                out.close()
                throw IOException("the cropped image could not be written")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Passed on, so returnCroppedResult reaches onError instead of returning RESULT_OK.
            throw e
        }

    }

    companion object {
        private val imagePathExtra = EncodedStrings.decode("")
        private val shapeModeExtra = EncodedStrings.decode("")
        private val cropSizeExtra = EncodedStrings.decode("")
        private val aspectRatioExtra = EncodedStrings.decode("")
        @JvmField
        val DATA = EncodedStrings.decode("")

        /**
         * Starts the crop from a fragment, so the result arrives in that fragment's
         * onActivityResult. Unlike startForResult, shapeMode defaults to 1 here, which means
         * circle.
         */
        fun startForResultFromFragment(fragment: Fragment, requestCode: Int, imagePath: String,
                                       shapeMode: Int = 1, aspectRatio: Float = 1f, cropSize: Int = 200) {
            val pairs = arrayOf(shapeModeExtra to shapeMode, imagePathExtra to imagePath,
                    aspectRatioExtra to aspectRatio, cropSizeExtra to cropSize)
            // Does nothing when the fragment is not attached to an activity.
            if (fragment.activity != null) {
                val params = ArrayList<Pair<String, Any?>>()
                params.addAll(pairs)
                val activity = fragment.activity
                val intent: Intent?
                if (activity == null) {
                    intent = null
                } else {
                    intent = Intent(activity, CropImageActivity::class.java)
                    // Put each extra with the overload matching its runtime type
                    for ((key, value) in params) {
                        // With these four pairs, only the Int, String and Float branches match:
                        // shapeMode and cropSize as Int, imagePath as String, aspectRatio as
                        // Float. A value matching no branch, such as null, is skipped because the
                        // when has no else.
                        when (value) {
                            is Int -> intent.putExtra(key, value)
                            is Byte -> intent.putExtra(key, value)
                            is Char -> intent.putExtra(key, value)
                            is Short -> intent.putExtra(key, value)
                            is Boolean -> intent.putExtra(key, value)
                            is Long -> intent.putExtra(key, value)
                            is Float -> intent.putExtra(key, value)
                            is Double -> intent.putExtra(key, value)
                            is String -> intent.putExtra(key, value)
                            is CharSequence -> intent.putExtra(key, value)
                            is Parcelable -> intent.putExtra(key, value)
                            is Array<*> -> intent.putExtra(key, value as Serializable)
                            is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                            is Serializable -> intent.putExtra(key, value)
                            is BooleanArray -> intent.putExtra(key, value)
                            is ByteArray -> intent.putExtra(key, value)
                            is ShortArray -> intent.putExtra(key, value)
                            is CharArray -> intent.putExtra(key, value)
                            is IntArray -> intent.putExtra(key, value)
                            is LongArray -> intent.putExtra(key, value)
                            is FloatArray -> intent.putExtra(key, value)
                            is DoubleArray -> intent.putExtra(key, value)
                            is Bundle -> intent.putExtra(key, value)
                            is Intent -> intent.putExtra(key, value as Parcelable)
                        }
                    }
                }
                // requestCode comes back in onActivityResult so the caller can tell this result
                // apart.
                fragment.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Same as the fragment version but launched from an activity, with shapeMode defaulting to
         * 0, the non-circle mode.
         */
        fun startForResult(context: Activity, requestCode: Int, imagePath: String,
                           shapeMode: Int = 0, aspectRatio: Float = 1f, cropSize: Int = 200) {
            val pairs = arrayOf(shapeModeExtra to shapeMode, imagePathExtra to imagePath,
                    aspectRatioExtra to aspectRatio, cropSizeExtra to cropSize)
            val params = ArrayList<Pair<String, Any?>>()
            params.addAll(pairs)
            val intent = Intent(context, CropImageActivity::class.java)
            // Put each extra with the overload matching its runtime type
            for ((key, value) in params) {
                // Branches are checked in order, so a String takes the String overload before the
                // CharSequence one.
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                    is Serializable -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                }
            }
            context.startActivityForResult(intent, requestCode)
        }
    }
}
