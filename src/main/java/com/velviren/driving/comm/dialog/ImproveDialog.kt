/*
 * Full-screen, non-cancellable dialog that shows a message chosen by analysis type and, on
 * confirm, opens WebViewActivity on an improvement page. The type and subtype travel in the
 * fragment arguments, and onViewCreated reads the type to pick one of six messages or a generic
 * one. On confirm it packs the token, type, subtype, device id and device brand into an
 * ActivityShare and serializes it with JsonUtils. That JSON, a URL built from a string resource
 * plus the token, and two display flags go into the Intent as extras. Both buttons dismiss the
 * dialog first.
 */
package com.velviren.driving.comm.dialog

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.device.DeviceHelper
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.RetrofitClient
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogImproveBinding
import com.velviren.driving.ui.activity.WebViewActivity
import java.io.Serializable

/**
 * Setup is spread across lifecycle steps: the style in onCreate, the view in onCreateView, and the
 * window layout in onActivityCreated, once the dialog exists.
 */
class ImproveDialog : BaseDialogFragment() {
    companion object {
        /**
         * Values go into the fragment arguments, so a fragment the system recreates keeps them.
         */
        fun newInstance(analyseType: Int, subAnalyseType: String?): ImproveDialog {
            return ImproveDialog().apply {
                arguments = bundleOf("analyseType" to analyseType, "subAnalyseType" to subAnalyseType)
            }
        }

    }

    /**
     * Read from the arguments on each access; missing arguments or a missing key both give 0,
     * which selects the generic message.
     */
    private val analyseType get() = arguments?.getInt("analyseType") ?: 0
    /**
     * Null when absent; it is copied into ActivityShare as is.
     */
    private val subAnalyseType get() = arguments?.getString("subAnalyseType")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window exists by this point, so the dialog can be stretched to fill the screen both
        // ways.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        // With both turned off, neither back nor an outside touch closes the dialog; only the two
        // buttons do.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // is done here.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogImproveBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        binding = DialogImproveBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userInfo = MainManager.userInfo
        // Types 1 to 6 each get their own sentence, and any other value, including the default 0,
        // gets the generic one; a null nickName is rendered as the text null by the string
        // template.
        binding.tvImproveInfo.text = when (analyseType) {
            1 -> "Hi！${userInfo?.nickName}，你似乎在刹车方面遇到了一些问题，让我们一起解决它。"
            2 -> "Hi！${userInfo?.nickName}，你似乎在加速方面遇到了一些问题，让我们一起解决它。"
            3 -> "Hi！${userInfo?.nickName}，你似乎在转弯方面遇到了一些问题，让我们一起解决它。"
            4 -> "Hi！${userInfo?.nickName}，你似乎在分神方面遇到了一些问题，让我们一起解决它。"
            5 -> "Hi！${userInfo?.nickName}，你似乎在疲劳方面遇到了一些问题，让我们一起解决它。"
            6 -> "Hi！${userInfo?.nickName}，你似乎在制动方面遇到了一些问题，让我们一起解决它。"
            else -> "Hi！${userInfo?.nickName}，你似乎遇到了一些问题，让我们一起解决它。"
        }
        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setOnClickListener {
            // The dialog is dismissed first; if the dialog has no activity nothing is launched.
            dismissAllowingStateLoss()
            // The qualified this@ImproveDialog is needed because inside apply the names
            // analyseType and subAnalyseType resolve to ActivityShare's own properties.
            val share = ActivityShare().apply {
                token = DrivingPreferences.token
                analyseType = this@ImproveDialog.analyseType
                subAnalyseType = this@ImproveDialog.subAnalyseType
                deviceId = DeviceHelper.getUmengId(App.instance)
                // Joins maker and model with a hyphen, e.g. Google and Pixel 7 give Google-Pixel
                // 7.
                brand = "${Build.BRAND}-${Build.MODEL}"
            }
            // url is the behaviour_improve endpoint resolved by RetrofitClient with the token as a
            // query parameter, and param carries the JSON form of share.
            val pairs = arrayOf<Pair<String, Any?>>(
                "url" to "${RetrofitClient.buildUrl(getString(R.string.behaviour_improve))}?token=${DrivingPreferences.token}",
                "fullScreen" to false,
                "showTitle" to false,
                "param" to JsonUtils.toJson(share),
            )
            activity?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                // 按参数值的类型写入 Intent，不支持的类型（含 null）跳过
                for ((name, value) in pairs) {
                    // Branch order picks the putExtra overload: String is matched before
                    // CharSequence, and Array and ArrayList before the general Serializable case;
                    // url is a String and the two flags are Booleans.
                    when (value) {
                        is Int -> intent.putExtra(name, value)
                        is Byte -> intent.putExtra(name, value)
                        is Char -> intent.putExtra(name, value)
                        is Short -> intent.putExtra(name, value)
                        is Boolean -> intent.putExtra(name, value)
                        is Long -> intent.putExtra(name, value)
                        is Float -> intent.putExtra(name, value)
                        is Double -> intent.putExtra(name, value)
                        is String -> intent.putExtra(name, value)
                        is CharSequence -> intent.putExtra(name, value)
                        is android.os.Parcelable -> intent.putExtra(name, value)
                        is Array<*> -> intent.putExtra(name, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                        is Serializable -> intent.putExtra(name, value)
                        is BooleanArray -> intent.putExtra(name, value)
                        is ByteArray -> intent.putExtra(name, value)
                        is ShortArray -> intent.putExtra(name, value)
                        is CharArray -> intent.putExtra(name, value)
                        is IntArray -> intent.putExtra(name, value)
                        is LongArray -> intent.putExtra(name, value)
                        is FloatArray -> intent.putExtra(name, value)
                        is DoubleArray -> intent.putExtra(name, value)
                        is Bundle -> intent.putExtra(name, value)
                        is Intent -> intent.putExtra(name, value)
                    }
                }
                // WebViewActivity receives the extras under the names url, fullScreen, showTitle
                // and param.
                startActivity(intent)
            }
        }
    }
}
