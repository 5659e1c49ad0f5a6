/*
 * Dialog built on BaseBottomDialog whose two option buttons both lead, after a runtime permission
 * check, to a single-image gallery picker, while cancel only dismisses it. onClick picks the
 * permissions to check by SDK level and calls openGallery either at once or from the grant
 * callback. openGallery sets up PictureSelector with a compress engine that renames and compresses
 * the picked file. On result it posts the first item's compressed path as HeaderImages through
 * RxNPBusUtils on the UI thread and then dismisses the dialog. Apart from the lazily obtained
 * image engine, the dialog keeps no state of its own.
 */
package com.velviren.driving.comm.dialog

import android.Manifest
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import analytics.TagLogger
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentTwoOptionsDialogBinding
import com.velviren.driving.mvvm.bean.HeaderImages
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.hjq.permissions.OnPermissionCallback
import permission.PermissionGroups
import com.hjq.permissions.XXPermissions
import compress.CompressBuilder
import compress.CompressListener
import java.io.File

class ImagePickDialog : BaseBottomDialog<FragmentTwoOptionsDialogBinding>(), View.OnClickListener {
    companion object {
        /**
         * Each call creates a fresh dialog and shows it through showSafely under this fixed tag.
         */
        fun show(fragment: FragmentManager): Unit = ImagePickDialog().showSafely(fragment,"ImagePickDialog")
    }

    /**
     * Fetched from GlideImageEngine.getInstance on first use and passed to every openGallery call
     * made by onClick.
     */
    private val mImageEngine by lazy { GlideImageEngine.getInstance() }
    /**
     * One listener handles all three buttons; if binding is null, no listener is attached.
     */
    override fun initViews() {
        binding?.option1?.setOnClickListener(this)
        binding?.option2?.setOnClickListener(this)
        binding?.cancel?.setOnClickListener(this)
    }

    /**
     * Opens an image-only picker with preview, limited to one selection; the outcome arrives later
     * in the forResult callback, not as a return value.
     */
    fun openGallery(imageEngine: GlideImageEngine) {
        PictureSelector.create(requireContext())
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setMaxSelectNum(1)
            // 压缩图片
            .setCompressEngine(CompressFileEngine { context, list, listener ->
                CompressBuilder.with(context)
                    .load(list)
                    .ignoreBy(100)
                    .setRenameListener { filePath ->
                        val indexOf = filePath.lastIndexOf(".")
                        // Keeps the extension with its dot, so /a/b/photo.png gives .png; a path
                        // with no dot falls back to .jpg.
                        val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                        // The new name is a generated file name with the CMP_ prefix, followed by
                        // that extension.
                        DateUtils.getCreateFileName("CMP_") + postfix
                    }
                    .filter { path: String? ->
                        (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(
                            path
                        )
                    }
                    .setCompressListener(object : CompressListener {
                        override fun onStart() {
                        }

                        // Reports the compressed file's absolute path back to the picker for this
                        // source.
                        override fun onCompressSuccess(source: String, compressFile: File) {
                            listener?.onCallback(source, compressFile.absolutePath)
                        }

                        // Reports null instead of a path, so this source still gets a callback
                        // when compression throws.
                        override fun onCompressError(source: String, e: Throwable) {
                            listener?.onCallback(source, null)
                        }
                    }).launch()
            })
            .setImageEngine(imageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // The header update runs only if presenter, cast to Activity, is an
                // AppCompatActivity; the dialog is dismissed afterwards either way.
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    (presenter as Activity?)?.let { activity ->
                        if (activity is AppCompatActivity) {
                            // Moves the post onto the main thread.
                            activity.runOnUiThread {
                                //处理压缩后的图片
                                if (result?.isNotEmpty() == true) {
                                    // Only the first result is used; compressPath is nullable, and
                                    // a null is posted unchanged.
                                    val header = result.firstOrNull()?.compressPath
                                    TagLogger.logValueDebug("header :$header")
                                    RxNPBusUtils.post(HeaderImages(header))
                                }
                            }
                        }
                    }
                    // dismissAllowingStateLoss does not throw if the host has already saved its
                    // state.
                    dismissAllowingStateLoss()
                }

                // Cancelling the picker leaves this dialog open.
                override fun onCancel() {
                }
            })
    }

    /**
     * Both option ids share one path: check permissions for the SDK level, request any that are
     * missing, then open the gallery.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.option_1, R.id.option_2 -> {
                // On API 33 (TIRAMISU) and later, only READ_MEDIA_IMAGES is checked, though the
                // request below also asks for CAMERA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!XXPermissions.isGranted(
                            requireContext(), Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        // The request is tied to this fragment; openGallery runs from onGranted
                        // only when allGranted is true.
                        XXPermissions.requestFor(this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES)
                            .permission(Manifest.permission.CAMERA)
                            .request(object : OnPermissionCallback {
                                override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
                                    // If the user chose not to be asked again, the app settings
                                    // page opens for the denied permissions instead of a toast.
                                    if (neverAskAgain) {
                                        XXPermissions.openSettings(this@ImagePickDialog, permissions)
                                    } else {
                                        ToastUtils.show(this@ImagePickDialog, "获取权限失败")
                                    }
                                }

                                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                    // A partial grant shows a toast and leaves the gallery closed.
                                    if (allGranted) {
                                        openGallery(mImageEngine)
                                    } else {
                                        ToastUtils.show(this@ImagePickDialog, "获取部分权限成功，但部分权限未正常授予")
                                    }
                                }
                            })
                    } else {
                        // Everything is already granted, so the picker opens without a request.
                        openGallery(mImageEngine)
                    }
                } else {
                    // Below API 33, a request is made if CAMERA or any permission in
                    // PermissionGroups.Camera.PERMISSIONS is not granted.
                    if (!XXPermissions.isGranted(
                            requireContext(), Manifest.permission.CAMERA
                        ) || !XXPermissions.isGrantedAll(
                            requireContext(), PermissionGroups.Camera.PERMISSIONS
                        )
                    ) {
                        XXPermissions.requestFor(this)
                            .permission(Manifest.permission.CAMERA)
                            .permissionGroups(PermissionGroups.Camera.PERMISSIONS)
                            .request(object : OnPermissionCallback {
                                override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
                                    if (neverAskAgain) {
                                        XXPermissions.openSettings(this@ImagePickDialog, permissions)
                                    } else {
                                        ToastUtils.show(this@ImagePickDialog, "获取权限失败")
                                    }
                                }

                                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                    if (allGranted) {
                                        openGallery(mImageEngine)
                                    } else {
                                        ToastUtils.show(this@ImagePickDialog, "获取部分权限成功，但部分权限未正常授予")
                                    }
                                }
                            })
                    } else {
                        openGallery(mImageEngine)
                    }
                }

            }
            //取消
            R.id.cancel -> dismissAllowingStateLoss()
            else -> Unit
        }
    }

}
