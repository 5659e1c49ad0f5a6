package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.sgc.activities.tools.AddAssociateCarActivity
import com.velviren.driving.sgc.adapter.UseVehicleAdapter
import com.velviren.driving.utils.GlideImageEngine
import ej.g_2
import java.io.File
import pd.c
import pd.v_2
import pl.i_2
import top.zibin.luban.Luban

/**
 * 我的连接车辆
 */
@SuppressLint("NotifyDataSetChanged")
class LongResentUseCarActivity : BaseActivity() {
    private val viewModel by viewModels<LongResentUseCarViewModel>()

    private val mUseVehicleAdapter by lazy { UseVehicleAdapter() }

    val mImageEngine by lazy { GlideImageEngine.getInstance() }

    //数据
    private var carList: List<Item> = listOf()

    override fun onCreateBinding() = ActivityLongResentUseCarBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBar.setTitle("长租车辆")
            titleBar.setLeftOnClickListener { finish() }

            titleBar.setRightOnClickListener {
                // The title bar's right button and llAdd open the same add-car screen.
                LaunchAddAssociateCar().invoke()
            }

            rvList.layoutManager = LinearLayoutManager(this@LongResentUseCarActivity)
            rvList.addItemDecoration(RecyclerViewDivider.newDefaultDivider(this@LongResentUseCarActivity, R.color.transparent, R.dimen.line))
            rvList.adapter = mUseVehicleAdapter
            mUseVehicleAdapter.itemBtEven { name, position ->

                // 判断是否为问题用户
                if (UserHelper.userInfo?.isIssue == 1) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "您目前为问题用户，无法发起借还申请，请前往PC端进行处理")
                    return@itemBtEven
                }

                // 点击事件
                startActivity<LongResentPatrolActivity>("data" to DriverApplyData(name, data.carCollection, data.carList[position].id))
            }

            llAdd.setOnClickListener {
                LaunchAddAssociateCar().invoke()
            }

            selectLayout.setOnClickListener {
                requestUserHelperDriverInfo()
            }

            tvSure.setOnClickListener {
                // A license photo must have been chosen, which shows as non-empty text, before the
                // driver info is submitted.
                if (TextUtils.isEmpty(mViewBinding.viewLicense.text)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请选择驾驶证照片")
                } else {
                    viewModel.addDriverInfo(image!!)
                }
            }
        }

        // These loading and toast observers are tied to this activity's lifecycle, so they stop
        // when it is destroyed.
        viewModel.showLoadingLiveData.observe(this) {
            showLoadingDialog()
        }
        viewModel.hideLoadingLiveData.observe(this) {
            hideLoadingDialog()
        }
        viewModel.toastMessageLiveData.observe(this) {
            ToastUtils.showToast(this, it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun putData() {
        //查看绑定信息
        requestUserHelperDriverInfo()

        viewModel.longResentUseCarLiveData.observe(this) {
            it.isSuccess {
                // Each entry is appended to carList, so items from every emission accumulate. A
                // collection with 3 cars and carListSurplusNum 2 is shown as "车辆（共3辆，已使用2辆）".
                for (carCollection in it.whenSuccess()?.carCollectionList ?: listOf()) {
                    var item = Item()
                    val carListSurplusNum = carCollection.carListSurplusNum
                    item.name = "车辆（共" + carCollection.carList.size + "辆，已使用" + carListSurplusNum + "辆）"
                    item.data = carCollection
                    carList += item
                }
                mUseVehicleAdapter.submitList(carList)
                // The full rebind after submitList is why the class suppresses the
                // NotifyDataSetChanged lint.
                mUseVehicleAdapter.notifyDataSetChanged()
            }
        }

        viewModel.requestData()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, so binding done on another page shows up
        // without a restart.
        requestUserHelperDriverInfo()
    }

    /**
     * 获取驾驶员唯一支持查看绑定信息,就是数据是否有驾驶员和行驶证信息
     * */
    private fun requestUserHelperDriverInfo() {
        LLogger.i("我的连接车辆 resetContentView   UserHelper.resetDriverInfo1111")

        // This needs a logged-in user, because a null user or id throws here before any request is
        // made.
        UserHelper.resetDriverInfo(UserHelper.userInfo?.id!!) { driverInfo ->

            runOnUiThread {
                // A null driverInfo means nothing is bound, so the bind entry is shown instead of
                // the bound details.
                if (driverInfo != null) {
                    //绑定成功 显示绑定信息
                    val userInfo = UesInfo(
                        userInfo?.truename,
                        driverInfo.cardNo,
                        driverInfo.endDate,
                        UserHelper.userInfo?.telephone,

                        )
                    binding.apply {
                        tvSuccess.visibility = View.GONE
                        selectLayout.visibility = View.GONE
                        mViewBinding.clBand.visibility = View.VISIBLE

                        mViewBinding.tvTel.text = userInfo.telTx
                        mViewBinding.viewDriverTime.text = userInfo.validity
                        mViewBinding.viewNum.text = userInfo.numberTx

                    }

                } else {
                    //显示绑定界面
                    binding.apply {
                        tvSuccess.visibility = View.VISIBLE
                        selectLayout.visibility = View.VISIBLE
                        mViewBinding.clBand.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun selectPictures(imageEngine: GlideImageEngine, maxCount: Int, minCount: Int) {
        PictureSelector.create(this@LongResentUseCarActivity)//声明（Activity传this，Fragment使用this或getActivity()）
            .openGallery(SelectMimeType.ofImage())//要加载的媒体类型
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(imageEngine)//图片加载引擎
            .setCompressEngine(CompressFileEngine { context, source, call ->
                //使用 Luban 压缩
                Luban.with(context)
                    .load(source)
                    .ignoreBy(60)  //阈值，低于这个值不进行压缩
                    .filter {
                        // Only non-empty paths are handed to compression.
                        return@filter it != null && !TextUtils.isEmpty(it)
                    }
                    .setCompressListener(CompressCallbackListener(call))
                    .launch()
            })
            .setMaxSelectNum(maxCount)//最大图片选择数量
            .setMinSelectNum(minCount)//最小选择数量
            .isDisplayCamera(false)//是否显示拍照
            .isDirectReturnSingle(true)  // 单选模式下直接返回
            .setImageSpanCount(4)
            .setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        // The picker runs in single mode with direct return, so this list normally
                        // holds one file. It is the compressed copy when one exists and the real
                        // path otherwise.
                        image = result.map {
                            if (it.isCompressed) {
                                File(it.compressPath)
                            }else{
                                File(it.realPath)
                            }
                        }
                        // The preview uses the first item, falling back to realPath when
                        // compressPath is null.
                        val file = File(result[0].compressPath ?: result[0].realPath)
                        Glide.with(this@LongResentUseCarActivity).load(file).into(mViewBinding.ivImage)
                        setText(file.absolutePath, file)
                    }
                }

                override fun onCancel() {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "已取消选择")
                }
            })
    }

    private val mViewBinding by lazy {
        // This is lazy so it binds only after the activity binding exists. It is bound onto
        // tvSuccess.
        LayoutAddDriverInforBinding.bind(binding.tvSuccess)
    }

    private var image: List<File> = listOf()
    /**
     * Both arguments are ignored, and the only effect is hiding tvSuccess.
     */
    private val setText: (String?, File) -> Unit = { _, _ ->
        binding.tvSuccess.visibility = View.GONE
    }

    /**
     * 跳转到添加关联车辆页面
     */
    private inner class LaunchAddAssociateCar : () -> Unit {
        override fun invoke() {
            var intent = Intent(this@LongResentUseCarActivity, AddAssociateCarActivity::class.java)
            startActivity(intent)
        }

    }

    /***
     * 设置驾驶证文本，为空时设为空字符串
     */
    class LicenseTextSetter(private val activity: LongResentUseCarActivity) : (String?, Int) -> Unit {

        override fun invoke(p1: String?, p2: Int) {
            // A null text becomes an empty string, so the view never receives null.
            activity.mViewBinding.viewLicense.setText(p1 ?: "")
        }

    }

    /**
     * 压缩图片回调
     */
    private class CompressCallbackListener(private val listener: OnKeyValueResultCallbackListener?) : i_2 {
        override fun onStart() {}

        override fun b(source: String, compressFile: File) {
            // On success the compressed file's absolute path is reported for the source key.
            listener?.onCallback(source, compressFile.absolutePath)
        }

        override fun a(source: String, e: Throwable) {
            // On failure null is reported as the compressed path for that source.
            listener?.onCallback(source, null)
        }
    }

}

/**
 *  忽略异常的消费者
 */
object ThrowableIgnoringConsumer : g_2<Throwable> {

    /**
     * The throwable is passed to an empty handler, so errors routed here are dropped.
     */
    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * 异常不做处理
     * @param throwable 异常
     */
    fun onError(throwable: Throwable) {

    }

}

/**
 *  忽略异常的消费者
 */
object ErrorIgnoringConsumer2 : g_2<Throwable> {

    /**
     * This matches ThrowableIgnoringConsumer, and the throwable is discarded.
     */
    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * 异常不做处理
     * @param throwable 异常
     */
    fun onError(throwable: Throwable) {

    }

}

class PermissionResultCallback(
    private val activity: LongResentUseCarActivity,
    private val maxCount: Int,
    private val minCount: Int
) : c {
    override fun a(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            // 上次勾选了再也不提醒,此时需要自己拉起系统设置页面重新配置权限
            v_2.w(activity)
        } else {
            // This branch runs when the denied permissions can still be asked for again.
            ToastUtils.showToast(activity, "获取权限失败")
        }
    }

    override fun b(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            // The gallery opens only when every requested permission was granted, and uses the
            // counts given at construction.
            activity.selectPictures(activity.mImageEngine, maxCount, minCount)
        } else {
            ToastUtils.showToast(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }
}
