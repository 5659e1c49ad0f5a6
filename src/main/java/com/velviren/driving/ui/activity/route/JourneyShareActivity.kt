/*
 * Shows a finished drive as a shareable card. The route image, score, distance, duration, QR code
 * and per-type counts of risky-driving events are read from RouteDataHolder and bound once in
 * initView. The card view clShare is rendered by captureShareBitmap into a bitmap that is
 * downscaled when large. That bitmap goes one of two ways: saveImageToGallery stores it in the
 * gallery after the storage permission check, or saveBitmapToCache writes a JPEG that
 * shareToWeChat passes to the Umeng ShareAction. The activity is its own share callback, and it
 * forwards activity results, saved state and destruction to UMShareAPI.
 */
package com.velviren.driving.ui.activity.route

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.jakewharton.rxbinding4.view.clicks

import cn.hutool.core.lang.generator.SnowflakeGenerator
import cn.hutool.core.util.NumberUtil

import com.bumptech.glide.Glide
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DangerousBean
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.utils.PermissionGuide
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.databinding.ActivityJourneyShareBinding
import com.velviren.driving.ui.adapter.route.ShareRiskAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils

import app.listener.DecisionListener

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import com.velviren.core.ext.formatDuration

import image.ImageSaveUtils

import image.QrCodeUtils

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * 行程分享页：接收 Bitmap，支持保存与微信分享
 */
class JourneyShareActivity : BaseActivity<ActivityJourneyShareBinding>, ShareBoardlistener, UMShareListener {
    constructor() : super(ActivityJourneyShareBinding::inflate)

    /**
     * Created lazily on its first use in bindRiskList, which runs before initView attaches it to
     * rvRisk.
     */
    val riskAdapter by lazy { ShareRiskAdapter() }
    /**
     * Kept so onDestroy can recycle the QR bitmap when the page closes.
     */
    var qrBitmap: Bitmap? = null
    /**
     * Holds the last JPEG written by saveBitmapToCache, so the next share can delete it before
     * writing a new one.
     */
    var cachedShareFile: File? = null

    override fun initView(savedInstanceState: Bundle?) {

        viewBinding.ivMap.setImageBitmap(RouteDataHolder.routeBitmap)

        // RouteDataHolder must already hold the route data when the activity is created, because
        // onDestroy clears it.
        bindRecordSummary(RouteDataHolder.routeRecords)
        bindRiskList(RouteDataHolder.routeDetail)

        // Six columns, one for each of the six DangerousBean entries built in bindRiskList, so
        // they fit in a single row.
        viewBinding.rvRisk.layoutManager = GridLayoutManager(this, 6)
        // This guard keeps the spacing decoration from being added twice if initView runs again on
        // the same RecyclerView.
        if (viewBinding.rvRisk.itemDecorationCount == 0) {
            viewBinding.rvRisk.addItemDecoration(GridEdgeSpacingItemDecoration(6, DisplayUtils.dpToPxInt(this, 10.0)))
        }
        viewBinding.rvRisk.adapter = riskAdapter
    }

    fun bindRecordSummary(records: Records?) {
        // The score is truncated to an Int and falls back to 0 when the record or its score is
        // missing. The marker offset below uses the same value.
        val score = records?.score?.toInt() ?: 0
        viewBinding.tvScore.text = score.toString()

        val userInfo = MainManager.userInfo
        Glide.with(this)
            .load(userInfo?.avatar)
            .into(viewBinding.ivHeader)

        viewBinding.tvNickName.text = userInfo?.nickName
        viewBinding.tvDate.text =
            DateUtils2.convertPattern(records?.createDate ?: "", "yyyy年MM月dd日")

        // Rounds to two decimals, so a distance of 3.456 is shown as 3.46公里.
        viewBinding.tvDistance.text = "${NumberUtil.round(records?.distance ?: 0.0, 2)}公里"
        viewBinding.tvTime.text =
            formatDuration(records?.duration?.toInt() ?: 0)

        // flScore has no width until layout. The marker offset is therefore computed in the first
        // global-layout pass, and the listener removes itself so it runs only once.
        viewBinding.flScore.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewBinding.flScore.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val width = viewBinding.flScore.measuredWidth
                    // The score is treated as a percentage of the bar width. With a width of 600
                    // px and a score of 85, the offset is 85*600/100 = 510 px. Multiplying before
                    // dividing keeps small scores from becoming 0: a score of 5 gives 30 px.
                    viewBinding.ivCurrentScore.translationX = (score * width / 100).toFloat()
                }
            })

        qrBitmap = QrCodeUtils.createQrCode(PermissionGuide.getInstance().getQrCodeContent(), 600)
        viewBinding.ivQrCode.setImageBitmap(qrBitmap)
    }

    fun bindRiskList(model: RouteDetailModel?) {
        // Each missing list becomes empty, so the counts below are 0 rather than failing.
        val brakesList = model?.brakesList ?: emptyList()
        val emergencyBrakeList = model?.emergencyBrakeList ?: emptyList()
        val quickTurnList = model?.quickTurnList ?: emptyList()
        val distractionList = model?.distractionList ?: emptyList()
        val overSpeedList = model?.overSpeedList ?: emptyList()
        val rapidlyAccelerateList = model?.rapidlyAccelerateList ?: emptyList()

        // These lists are merged only to count the total. For example, 2 brakes and 3 speeding
        // events show 5 in tvRiskCount.
        val riskList = arrayListOf<RecordRoute>().apply {
            addAll(brakesList)
            addAll(emergencyBrakeList)
            addAll(quickTurnList)
            addAll(distractionList)
            addAll(overSpeedList)
            addAll(rapidlyAccelerateList)
        }
        viewBinding.tvRiskCount.text = riskList.size.toString()

        // The adapter shows entries in list order, not type order: types 1, 6, 2, 3, 5, 4. Each
        // entry carries its own event list in datas and starts unselected.
        val dangerousData = arrayListOf(
            DangerousBean().apply {
                type = 1
                num = brakesList.size
                icon = R.mipmap.ic_route_brake
                defaultIcon = R.mipmap.ic_route_brake_default
                numBg = R.drawable.shape_route_brake
                datas = brakesList
                text = "急刹"
                isSelected = false
            },
            DangerousBean().apply {
                type = 6
                num = emergencyBrakeList.size
                icon = R.mipmap.ic_route_emergency
                defaultIcon = R.mipmap.ic_route_emergency_default
                numBg = R.drawable.shape_route_emergency
                datas = emergencyBrakeList
                text = "紧急制动"
                isSelected = false
            },
            DangerousBean().apply {
                type = 2
                num = rapidlyAccelerateList.size
                icon = R.mipmap.ic_route_acc
                defaultIcon = R.mipmap.ic_route_acc_default
                numBg = R.drawable.shape_route_acc
                datas = rapidlyAccelerateList
                text = "急加"
                isSelected = false
            },
            DangerousBean().apply {
                type = 3
                num = quickTurnList.size
                icon = R.mipmap.ic_route_angle
                defaultIcon = R.mipmap.ic_route_angle_default
                numBg = R.drawable.shape_route_angle
                datas = quickTurnList
                text = "急转"
                isSelected = false
            },
            DangerousBean().apply {
                type = 5
                num = overSpeedList.size
                icon = R.mipmap.ic_route_overspeed
                defaultIcon = R.mipmap.ic_route_overspeed_default
                numBg = R.drawable.shape_route_overspeed
                datas = overSpeedList
                text = "超速"
                isSelected = false
            },
            DangerousBean().apply {
                type = 4
                num = distractionList.size
                icon = R.mipmap.ic_route_phone
                defaultIcon = R.mipmap.ic_route_phone_default
                numBg = R.drawable.shape_route_phone
                datas = distractionList
                text = "分神"
                isSelected = false
            },
        )
        riskAdapter.setNewData(dangerousData)
    }

    override fun initData() {}

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.btnCancel.setOnClickListener { finish() }
        // throttleFirst ignores repeat taps within one second, so a double tap saves or shares
        // only once.
        viewBinding.llDownload.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The image is saved at once only when MANAGE_EXTERNAL_STORAGE is already granted.
                // Otherwise an explanation dialog is shown before the permission is requested.
                if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    saveImageToGallery()
                } else {
                    requestStoragePermission()
                }
            }
        viewBinding.llWechatCircle.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { shareToWeChat(SHARE_MEDIA.WEIXIN_CIRCLE) }
        viewBinding.llWechatFriends.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { shareToWeChat(SHARE_MEDIA.WEIXIN) }
    }

    /** 截取分享区域为 RGB_565 图片，像素超过 300 万时按比例缩小，避免 OOM */
    fun captureShareBitmap(): Bitmap? {
        val content = viewBinding.clShare
        val w = content.width
        val h = content.height
        // A view that has not been laid out has zero size. In that case the method returns null,
        // and every caller treats null as failure.
        if (w <= 0 || h <= 0) return null

        val maxPixels = 3_000_000L
        val imgPixels = w.toLong() * h.toLong()
        val scale = if (imgPixels <= maxPixels) {
            1f
        } else {
            // The same factor scales both sides, so its square root is taken. For example,
            // 2000×2000 = 4,000,000 px gives a factor of sqrt(0.75) ≈ 0.866, so the bitmap is
            // 1732×1732, about 3,000,000 px.
            sqrt(maxPixels / imgPixels.toDouble()).toFloat()
        }
        // Using max with 1 keeps createBitmap from receiving a zero dimension after rounding.
        val targetW = max(1, (w * scale).roundToInt())
        val targetH = max(1, (h * scale).roundToInt())

        val bitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // RGB_565 has no alpha channel, so the white fill becomes the background behind any
        // transparent parts of the view.
        canvas.drawColor(Color.WHITE)
        if (scale < 1f) {
            // Scaling the canvas draws the whole view into the smaller bitmap instead of cropping
            // it.
            canvas.scale(scale, scale)
        }
        content.draw(canvas)
        return bitmap
    }

    /**
     * The permission is requested only if the user confirms the dialog. Cancelling does nothing.
     */
    fun requestStoragePermission() {
        val dialog = CommonMessageDialog.newInstance(
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_10),
            object : DecisionListener {
                override fun onConfirm() {
                    XXPermissions.with(this@JourneyShareActivity)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(StoragePermissionCallback(this@JourneyShareActivity))
                }

                override fun onCancel() {
                }
            }
        )
        dialog.show(supportFragmentManager, "CommonMessageDialog")
    }

    fun saveImageToGallery() {
        var bitmap: Bitmap? = null
        try {
            // The captured bitmap is recycled in finally, whether saving succeeds, returns null or
            // throws.
            bitmap = captureShareBitmap()
            if (bitmap != null) {
                // A Snowflake ID gives each save a unique file name, so saves never overwrite
                // earlier images.
                val fileName = "${SnowflakeGenerator().next()}.jpg"
                val uri = ImageSaveUtils.saveToGallery(
                    bitmap = bitmap,
                    context = this,
                    fileName = fileName,
                    subDir = "driving"
                )

                // If no uri comes back, nothing is shown to the user.
                if (uri != null) {
                    ToastUtils.showWithDuration(this, "保存成功: 内部存储 Pictures/driving/$fileName", Toast.LENGTH_LONG)
                }
            }
        } catch (e: OutOfMemoryError) {
            ToastUtils.show(this, "保存图片失败")
        } catch (e: Exception) {
            ToastUtils.show(this, "保存失败")
        } finally {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /** 渲染分享图并写入缓存目录，替换上一次的缓存文件 */
    fun saveBitmapToCache(): File? {
        // A null capture returns null, and shareToWeChat then shows its failure toast.
        val bitmap = captureShareBitmap() ?: return null
        return try {
            cachedShareFile?.let { if (it.exists()) it.delete() }
            // The timestamp gives each share a new path in cacheDir.
            val file = File(cacheDir, "journey_share_${System.currentTimeMillis()}.jpg")
            // use closes the stream even if compress throws. The JPEG is written at quality 90.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            }
            cachedShareFile = file
            file
        } finally {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /** 微信分享：先检查微信是否安装，再通过友盟分享缓存的图片 */
    fun shareToWeChat(platform: SHARE_MEDIA) {
        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Installation is checked before anything is rendered, so no cache file is written when
        // WeChat is missing.
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.show(this, "请先安装微信客户端")
            return
        }
        try {
            val imageFile = saveBitmapToCache()
            if (imageFile == null) {
                ToastUtils.show(this, "分享失败")
                return
            }
            val umImage = UMImage(this, imageFile)
            // The shared image also serves as its own thumbnail.
            umImage.setThumb(umImage)
            umImage.compressStyle = UMImage.CompressStyle.SCALE
            umImage.compressFormat = Bitmap.CompressFormat.JPEG

            // setCallback(this) sends the share events to the UMShareListener methods below.
            ShareAction(this)
                .withMedia(umImage)
                .setPlatform(platform)
                .setCallback(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .share()
        } catch (e: OutOfMemoryError) {
            ToastUtils.show(this, "分享图片生成失败")
        } catch (e: Exception) {
            ToastUtils.show(this, "分享失败")
        }
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        LogUtils.debug("journey_share", "onCancel")
    }

    override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
        LogUtils.debug("journey_share", "onError")
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        LogUtils.debug("journey_share", "onResult")
    }

    /**
     * Closes the page as soon as the share starts. This runs onDestroy, which clears
     * RouteDataHolder.
     */
    override fun onStart(platform: SHARE_MEDIA?) {
        LogUtils.debug("journey_share", "onStart")
        finish()
    }

    /**
     * Callback from ShareBoardlistener that only logs the event.
     */
    override fun onclick(snsPlatform: SnsPlatform?, shareMedia: SHARE_MEDIA?) {
        LogUtils.debug("journey_share", "onclick")
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun getTitleTitle(): String {
        return ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the share SDK can finish a share that returns from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Recycles the QR bitmap and drops the images so the bitmaps are not held after the page
        // closes.
        qrBitmap?.takeIf { !it.isRecycled }?.recycle()
        qrBitmap = null
        viewBinding.ivMap.setImageDrawable(null)
        viewBinding.ivQrCode.setImageDrawable(null)
        // Clears the shared route data once this page is done with it.
        RouteDataHolder.clear()
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the share SDK keep its own state across activity recreation.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    /**
     * Handles the result of the storage permission request. A full grant continues the save. A
     * partial grant only shows a warning. A permanent denial opens the permission settings page
     * through startPermissionActivity.
     */
    class StoragePermissionCallback(val activity: JourneyShareActivity) :
        OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            if (allGranted) {
                activity.saveImageToGallery()
            } else {
                ToastUtils.show(activity, "仅获得部分权限，保存图片可能失败")
            }
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            if (doNotAskAgain) {
                XXPermissions.startPermissionActivity(activity, permissions)
            } else {
                ToastUtils.show(activity, "获取权限失败")
            }
        }
    }
}
