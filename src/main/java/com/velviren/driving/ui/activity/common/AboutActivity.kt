/*
 * Shows the about screen, with a version label and entries that check for updates, open the
 * introduction or privacy page, or open a debug page after repeated logo taps. An update check
 * works in steps: the click shows a progress indicator and asks UserViewModel to check. The result
 * comes back through appUpdateModel as a flow, which is collected only while the activity is at
 * least STARTED. UpdateCollector then hides the indicator and either queues an update dialog or
 * shows a toast. A "UPDATE_TOAST" string on the bus shows the same toast. Every page launch goes
 * through openActivityOptions, which copies typed extras into an Intent.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.AppUpdateDialog
import com.velviren.driving.databinding.ActivityAboutBinding
import com.velviren.driving.debug.DrivingDebugActivity
import com.velviren.driving.manager.DialogManager
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.driving.activity.IntroductionActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import update.UpdateChecker

class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Counts logo taps since the last debug-page launch. It lives only in this activity instance
     * and is not saved when the activity is recreated.
     */
    private var tapCount = 0

    @SuppressLint("CheckResult")
    fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 显示版本号
        viewBinding.actAboutVersion?.text = resources.getString(R.string.about_1).let {
            "$it v" + "1.1.5.2"
        }

    }

    override fun initData() {

    }

    /**
     * 连续点击 10 次进入调试页。
     */
    private fun openDebugAfterTaps(view: View) {
        // The count resets only when it reaches 10, so the tenth tap opens the page and the
        // twentieth opens it again. The taps have no time limit between them.
        tapCount++
        if (tapCount >= 10) {
            tapCount = 0
            // Passes "status" as an empty String, which is handled by the String branch of
            // openActivityOptions.
            openActivityOptions<DrivingDebugActivity>(
                "status" to ""
            )
        }
    }

    /// 功能介绍
    private fun openIntroduction() {
        openActivityOptions<IntroductionActivity>()
        "id" to ""

    }

    /// 检测更新
    fun onCheckUpdateClick(view: View?) {
        // The indicator is closed by UpdateCollector when the view model publishes a result, so it
        // stays visible until appUpdateModel emits.
        showPD()
        userViewModel.checkUpdate()

    }
    /// 隐私政策
    private fun openPrivacy() {
        openActivityOptions<PrivacyActivity>(
            "title" to resources.getString(R.string.about_4)
        )
    }

    /**
     * 以给定的 extras 启动页面，按值的类型放入 Intent。
     */
    private inline fun <reified T> openActivityOptions(vararg pairs: Pair<String, Any?>) {
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(this, T::class.java)
        for ((name, value) in list) {
            // Branches are tried in order, so String wins over CharSequence and Parcelable wins
            // over Serializable for a value that is both. Object arrays and ArrayList are cast to
            // Serializable. Null values and unmatched types add no extra.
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
                is Parcelable -> intent.putExtra(name, value)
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
                is Intent -> intent.putExtra(name, value as Parcelable)
                else -> Unit
            }
        }
        startActivity(intent)
    }

    // 版本更新检测
    // 功能介绍
    // 隐私政策
    // 增加调试页面入口（连续点击Logo 10 次触发）
    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.meViewCommon1?.setOnClickListener {
            onCheckUpdateClick(it)
        }
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap launches the page once.
        viewBinding.meViewCommon2.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                openIntroduction()
            }
        viewBinding.meViewCommon3.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                openPrivacy()
            }

        viewBinding.actAboutLogo?.setOnClickListener {
            openDebugAfterTaps(it)
        }
        // Only the exact string "UPDATE_TOAST" reacts, and other strings on the bus are ignored.
        // addTo(this) links the subscription to this activity, which onDestroy then passes to
        // RxNPBusUtils.unregister.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "UPDATE_TOAST" -> {
                    ToastUtils.show(this, resources.getString(R.string.about_5))
                }
            }
        }.addTo(this)
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns, so update results are not handled while it is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.appUpdateModel.asFlow().collect(
                    UpdateCollector(this@AboutActivity)
                )
            }
        }
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun getTitleTitle(): String {
        return resources.getString(R.string.me_7)
    }
    /**
     * 版本更新 Collector 类
     */
    private class UpdateCollector(
        private val activity: AboutActivity
    ) : FlowCollector<UpdateBean?> {

        override suspend fun emit(value: UpdateBean?) {
            handleUpdateBean(value)
        }

        private suspend fun handleUpdateBean(it: UpdateBean?) {
            // Runs first on every emission, including null, so the indicator closes whatever the
            // result.
            activity.dismissPD()
            if (it != null) {
                try {
                    // For a newer version, the dialog is queued with priority 2. A null
                    // description becomes empty text, and isUpdate == 1 is passed as the dialog's
                    // flag. Any other version falls to the same about_5 toast used for a null
                    // result.
                    if (UpdateChecker.isNewer(it.appVersion)) {
                        DialogManager.getInstance().enqueue(
                            AppUpdateDialog.newInstance(it.description ?: "", it.isUpdate == 1),
                            priority = 2,
                            fragmentManager = activity.supportFragmentManager,
                            tag = "AppUpdateDialog",
                        )
                    } else {
                        ToastUtils.show(activity, activity.resources.getString(R.string.about_5))
                    }
                } catch (e: Exception) {
                }
            } else {
                ToastUtils.show(activity, activity.resources.getString(R.string.about_5))
            }
        }
    }
}
