/*
 * Shows one of three help pages picked by the integer "state" intent extra. onCreate sets both
 * titles from that value, then asks UserViewModel for the content of a matching group name. A
 * lifecycle-bound collector renders each non-null meItemInfoModel into the WebView as rich text. A
 * long-press handler on the WebView copies email addresses that are long-pressed.
 */
package com.velviren.driving.ui.activity.user

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebView.HitTestResult
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.runInLifeCycle
import com.velviren.driving.databinding.ActivityMeItemInfoBinding
import com.velviren.driving.utils.copyText
import com.velviren.driving.utils.loadRichText
import com.velviren.driving.viewmodel.UserViewModel
import kotlinx.coroutines.launch

/**
 * 我的关于，帮助和建议等详情
 */
class MeItemInfoActivity : BaseActivity<ActivityMeItemInfoBinding>(ActivityMeItemInfoBinding::inflate) {

    /**
     * Shared by the fetch in runInLifeCycle and the collector below, so results of getByGroupName
     * reach meItemInfoModel.
     */
    val userViewModel: UserViewModel by viewModels()

    /**
     * Left blank here because onCreate writes the real title into tvTitle itself.
     */
    override fun getTitleTitle(): String {
        return ""
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 0 常见问题  1 服务条款与隐私政策  2 使用说明
        val intExtra = intent?.getIntExtra("state", -1)
        // intExtra is null when there is no intent and -1 when the extra is absent; both fall to
        // else and give an empty title.
        val tilte = when (intExtra) {
            0 -> "常见问题"

            1 -> "服务条款与隐私政策"

            2 -> "使用说明"

            else -> ""
        }
        tvTitle.text = tilte
        viewBinding.tvTitleInfo.text = tilte

        runInLifeCycle {
            // Unknown states still load content: for example, state 5 shows an empty title but
            // requests "TECHNICALSUPPORT".
            val groupName = when (intExtra) {
                0 -> "TECHNICALPROBLEMS"  // 技术问题

                1 -> "AGREEMENT" // 服务条款与隐私政策

                2 -> "GETTINGSTARTED" // 使用说明

                else -> "TECHNICALSUPPORT"
            }
            // The email block is hidden and the WebView shown before any content arrives.
            viewBinding.clEmail.visibility = View.GONE
            viewBinding.wbDescription.visibility = View.VISIBLE
            userViewModel.getByGroupName(groupName)
        }

        // 监听 meItemInfoModel 的变化
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest value is loaded
            // into the WebView again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.meItemInfoModel.asFlow().collect { meItemInfoModel ->
                    // 当 meItemInfoModel 不为空时更新界面
                    meItemInfoModel?.let {
                        loadRichText(viewBinding.wbDescription, it.configValue)
                    }
                }
            }
        }

        // Every branch returns false, so the long press is never consumed and the WebView's own
        // handling still runs.
        viewBinding.wbDescription.setOnLongClickListener { v ->
            val hitTestResult = (v as WebView).hitTestResult //取得当前触摸到的链接的类型
            val hrType = hitTestResult.type
            if (hrType == HitTestResult.UNKNOWN_TYPE) { //未知类型的
                return@setOnLongClickListener false
            } else if (hrType == HitTestResult.SRC_ANCHOR_TYPE) {
                // 点击的是带有href的a标签的，会走这里
                if (hitTestResult.extra.isNullOrEmpty()) {
                    Log.e("TGA---->null", "null")
                    return@setOnLongClickListener false
                } else {
                    Log.e("TGA---->extra", hitTestResult.extra!!)
                    return@setOnLongClickListener false
                }
            } else if (hrType == HitTestResult.EMAIL_TYPE) {

                if (hitTestResult.extra.isNullOrEmpty()) {
                    Log.e("TGA---->null", "null")
                    return@setOnLongClickListener false
                } else {
                    Log.e("TGA---->extra", hitTestResult.extra!!)
                    // Only email hits are copied; anchor links are just logged.
                    copyText(hitTestResult.extra!!, this)
                    return@setOnLongClickListener false
                }
            }
            return@setOnLongClickListener false
        }
    }
}
