/*
 * Shows the unread counts of three message kinds and opens the list screen of the row tapped. The
 * counts come from messageViewModel.messageCount, collected only while the screen is started, and
 * onResume asks for them again each time. Each row starts its screen with a "title" and a "type"
 * extra.
 */
package com.velviren.driving.ui.activity.common

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityDrivingMessageBinding
import com.velviren.driving.mvvm.viewmodel.MessageViewModel
import kotlinx.coroutines.launch

/**
 * The message hub: notices, score notices, weather warnings (each with its unread count) and the daily messages;
 * each row opens its list.
 */
class DrivingMessageActivity :
    BaseActivity<ActivityDrivingMessageBinding>(ActivityDrivingMessageBinding::inflate) {

    private val messageViewModel: MessageViewModel by viewModels()

    override fun getTitleTitle(): String = "消息"

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection is cancelled when the screen stops and starts again when it returns, so
            // counts are only drawn while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageViewModel.messageCount.asFlow().collect {
                    // A null count model shows 0 on all three rows.
                    viewBinding.viewNotice.setMessage(it?.noticeCount ?: 0)
                    viewBinding.viewScore.setMessage(it?.scoreCount ?: 0)
                    viewBinding.viewWeather.setMessage(it?.weatherCount ?: 0)
                }
            }
        }
    }

    override fun initListeners() {
        // Notices, weather warnings and score notices share one list screen and differ only by
        // type (3, 2 and 1). The daily row also sends type 1, but to a different screen.
        viewBinding.viewNotice.setOnClickListener { openList(DrivingMessageDetailActivity::class.java, "通知", 3) }
        viewBinding.viewWeather.setOnClickListener { openList(DrivingMessageDetailActivity::class.java, "天气预警", 2) }
        viewBinding.viewScore.setOnClickListener { openList(DrivingMessageDetailActivity::class.java, "评分通知", 1) }
        viewBinding.viewSystem.setOnClickListener { openList(SgcMessageDetailActivity::class.java, "日常消息", 1) }
    }

    /** Counts again on every return, so a message read in a list lowers its count here. */
    override fun onResume() {
        super.onResume()
        messageViewModel.requestMessageNum()
    }

    /**
     * The opened screen reads both extras, so their keys must stay "title" and "type".
     */
    private fun openList(screen: Class<*>, title: String, type: Int) {
        startActivity(Intent(this, screen).putExtra("title", title).putExtra("type", type))
    }
}
