/*
 * Bottom sheet that lets the user pick a photo through PictureSelectHelper and, on the next
 * button, returns file paths plus a name and GPS coordinates for each picked image. The helper's
 * grid starts empty. When the helper reports committed media, the list is kept in selectedMedia
 * and the grid is rebuilt from its non-null items. The next button walks selectedMedia and builds
 * two lists in the same order. It then passes both lists to the callback from newInstance and
 * dismisses, or it shows a toast and stays open when nothing is picked.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.media.ExifInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.bean.RRAPicBody
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogRraPicUploadBinding
import com.velviren.driving.manager.PictureSelectHelper
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import app.listener.MediaSelectListener

class RRAPicSelectBottomSheetDialog : BaseSheetDialogFragment() {
    private lateinit var binding: DialogRraPicUploadBinding
    /**
     * Null until the helper first reports committed media, then the latest committed list, which
     * onConfirmClicked walks.
     */
    private  var selectedMedia: java.util.ArrayList<LocalMedia?>? = null
    private var onResultListener: ((items: List<String>, list: List<RRAPicBody>) -> Unit)? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setWindowAnimations(R.style.main_menu_animStyle)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 2.对话框无标题
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRraPicUploadBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }


    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var  myPictureSelectHelper = PictureSelectHelper()

        myPictureSelectHelper.setupGrid(requireContext(), binding.rvPhoto, ArrayList(), 1)
        myPictureSelectHelper.setResultCallback(requireContext(), object : MediaSelectListener {
            override fun onMediaSelected(sourceMedia: java.util.ArrayList<LocalMedia?>?) {
            }

            override fun onMediaCommitted(compressedMedia: java.util.ArrayList<LocalMedia?>) {
                  selectedMedia=compressedMedia
                // Rebuilds the grid from the committed list with nulls removed, so the sheet shows
                // what the user just chose.
                myPictureSelectHelper.setupGrid(requireContext(), binding.rvPhoto, java.util.ArrayList(compressedMedia.filterNotNull()), 1)
            }

        })

        // 下一步按钮防抖，1秒内只响应一次
        binding.btnNext.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            onConfirmClicked(it)
        }

        binding.flClose.setOnClickListener {
            onCloseClicked(it)
        }


    }



    /**
     * 关闭按钮点击事件
     */
    private fun onCloseClicked(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(unit: Any?) {
        // Covers both cases: no media committed yet, and an empty list committed.
        if (selectedMedia.isNullOrEmpty()){
            ToastUtils.showToast(context,"请选择图片")
            return
        }


      var   rraPicBodyList = mutableListOf<RRAPicBody>()
      var   picList= mutableListOf<String>()

        selectedMedia?.forEach {
       var   rraPicBody = RRAPicBody()

            val realPath = it?.realPath?:""
            val fileName = it?.fileName?:""
            var compressPath = it?.compressPath?:""
            // EXIF is always read from the original file, even when the compressed path is the one
            // that is returned.
            val exifInterface = ExifInterface(realPath)
          val   latitudeStr: String? = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
          val   longitudeStr: String? = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)

          var   latitude: Double = parseGpsCoordinate(latitudeStr)
          // A southern latitude is negated, and so is a western longitude two lines below. For
          // example, 30.5 with ref "S" becomes -30.5, and an image without GPS tags gives 0.0 for
          // both values.
          if (exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF) == "S") latitude = -latitude

          var  longitude: Double = parseGpsCoordinate(longitudeStr)
          if (exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF) == "W") longitude = -longitude
            // Uses the compressed file's path and falls back to the original when there is no
            // compressed path. The name and coordinates are set the same way in both branches.
            if (!TextUtils.isEmpty(compressPath)){

                rraPicBody.name=fileName
                // x gets the latitude and y the longitude, each as a decimal string such as
                // "-30.5".
                rraPicBody.x=latitude.toString()
                rraPicBody.y=longitude.toString()
                picList.add(compressPath)

            }else{
                rraPicBody.name=fileName
                picList.add(realPath)
                rraPicBody.x=latitude.toString()
                rraPicBody.y=longitude.toString()

            }
            rraPicBodyList.add(rraPicBody)


        }


        // picList[i] and rraPicBodyList[i] describe the same image, because each loop pass adds
        // exactly one entry to each list.
        onResultListener?.invoke(picList,rraPicBodyList)



                dismissAllowingStateLoss()


    }


    companion object {
        fun newInstance(
            onResultListener: (items: List<String>, list: List<RRAPicBody>) -> Unit,
        ): RRAPicSelectBottomSheetDialog {
            val sheetDialog = RRAPicSelectBottomSheetDialog()
            sheetDialog.onResultListener = onResultListener

            return sheetDialog
        }
    }


    /**
     * Turns an EXIF rational triple of degrees, minutes and seconds into decimal degrees by
     * dividing the i-th part by 60^i. For example, "30/1,30/1,36/1" gives 30 + 30/60 + 36/3600 =
     * 30.51. A null string yields 0.0, and empty parts left by a trailing comma are dropped before
     * parsing.
     */
    private fun parseGpsCoordinate(coordinateStr: String?): Double {
        if (coordinateStr == null) return 0.0
        // 解析格式如："39/1,59/1,9/1"
        val parts = coordinateStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var result = 0.0
        for (i in parts.indices) {
            val part = parts[i]
            val fraction = part.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val numerator = fraction[0].toDouble()
            val denominator = fraction[1].toDouble()
            result += numerator / denominator / 60.0.pow(i.toDouble())
        }
        return result
    }
}
