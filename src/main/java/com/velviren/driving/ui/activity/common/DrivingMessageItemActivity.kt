/*
 * Shows the detail text of one message, taken either from a JSON "extras" payload or from plain
 * intent extras. initView picks the source: weather messages (push type or type "2") ask
 * MessageDetailViewModel for details, which arrive later through the messageBeanChannel collector
 * started in initData, while other messages set the text directly. Every path turns "||" into a
 * line break.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityDrivingMessageItemBinding
import com.velviren.driving.mvvm.viewmodel.MessageDetailViewModel
import com.velviren.driving.sgc.viewmodel.SgcViewModel
import kotlinx.coroutines.launch

class DrivingMessageItemActivity :
    BaseActivity<ActivityDrivingMessageItemBinding>(ActivityDrivingMessageItemBinding::inflate) {

    private val extras: String? by lazy {
        intent.getStringExtra("extras")
    }
    private val content: String? by lazy {
        intent.getStringExtra("content")
    }
    /**
     * Empty when the extra is absent, so the "2" and "22" checks just fall through to the
     * plain-text branch.
     */
    private val type: String by lazy {
        intent.getStringExtra("type") ?: ""
    }
    /**
     * -1 when no "id" extra was sent; that value still reaches readMsg for type "22".
     */
    private val id: Int by lazy {
        intent.getIntExtra("id", -1)
    }
    private val weatherId: String by lazy {
        intent.getStringExtra("weather_id") ?: ""
    }
    private val sgcViewModel: SgcViewModel by viewModels()
    private val messageDetailViewModel: MessageDetailViewModel by viewModels()
    override fun initData() {
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED and restarts each time it
            // returns there.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageDetailViewModel.messageBeanChannel.asFlow().collect { bean ->
                    if (bean != null) {
                        val content: String? = bean.contents
                        viewBinding.tvMsgDetail.text = content?.replace("||", "\r\n")
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        setTitle("")
        // Any exception, such as unparsable extras JSON, is caught below and leaves the detail
        // text unset.
        try {
            if (!TextUtils.isEmpty(extras)) {
                val msgBean: MessageBean =
                    Gson().fromJson(extras, MessageBean::class.java)
                // These locals shadow the intent-backed properties of the same names, so the JSON
                // values win in this branch.
                val id: Int? = msgBean.id
                val typePush: String = msgBean.typePush ?: ""
                val contents: String? = msgBean.contents
                val weatherId: String = msgBean.weatherId ?: ""
                if (typePush == "2") {
                    messageDetailViewModel.requestWeatherDetail(weatherId)
                } else {
                    viewBinding.tvMsgDetail.text = contents?.replace("||", "\r\n")
                }
//                开启确认通知
                messageDetailViewModel.confirmMessage(id, typePush)
            } else if (type == "2") {
                messageDetailViewModel.requestWeatherDetail(weatherId)
            } else if (type == "22") {
                sgcViewModel.readMsg(msgId = id)
                viewBinding.tvMsgDetail.text = content?.replace("||", "\r\n")
            } else {
                viewBinding.tvMsgDetail.text = content?.replace("||", "\r\n")
            }
        } catch (e: java.lang.Exception) {

        }
    }

    override fun initListeners() {
    }


    override fun getTitleTitle(): String {
        return "消息详情"
    }





}
