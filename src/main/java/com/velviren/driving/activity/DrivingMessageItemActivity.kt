/*
 * Shows one message's detail text, taken either from plain intent extras or from a JSON push
 * payload in the "extras" extra. Weather messages (type "2") are instead fetched through
 * MessageDetailViewModel, whose messageBeanEvent later fills the same text view. Push-payload
 * messages are also reported back through confirmMessage.
 */
package com.velviren.driving.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.google.gson.Gson
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityDrivingMessageItemBinding
import com.velviren.driving.mvvm.MessageDetailViewModel

class DrivingMessageItemActivity : BaseActivity<ActivityDrivingMessageItemBinding>(){
    private val extras by lazy { intent.getStringExtra("extras")}
    private val content by lazy { intent.getStringExtra("content") }
    private val type by lazy { intent.getStringExtra("type") ?: "" }
    private val weatherId by lazy { intent.getStringExtra("weather_id") ?: "" }
    private val viewModel: MessageDetailViewModel by viewModels()

    override fun getTitleTitle(): String  = "消息详情"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        try {
            // A missing or empty "extras" string means the screen got separate type, content and
            // weather_id extras rather than a push payload.
            if(TextUtils.isEmpty(extras)){
                when(type){
                    "2" -> {
                        viewModel.requestWeatherDetail(weatherId)
                    }else -> {
                        // Stored text uses "||" as a line separator, so "a||b" is shown as two
                        // lines.
                        val contentTxt  = content?.replace("||","\r\n")
                        binding.tvMsgDetail.text = contentTxt
                    }
                }
            }else{
                val bean  = Gson().fromJson<MessageBean>(extras, MessageBean::class.java)
                val id = bean.id
                val typePush = bean.typePush
                val contents = bean.contents
                // This local weatherId shadows the intent-based field, so the payload's value is
                // used in this branch.
                val weatherId = bean.weatherId ?: ""
                when(typePush){
                    "2" -> {
                        viewModel.requestWeatherDetail(weatherId)
                    }else -> {
                        val contentTxt  = contents?.replace("||","\r\n")
                        binding.tvMsgDetail.text = contentTxt
                    }
                }
                // Runs for both weather and plain payload messages, with an empty id when the
                // payload has none.
                viewModel.confirmMessage(id?:"",typePush)
            }

        }catch (e:Exception){

        }
        // Receives the requested weather detail and applies the same "||" conversion; a null value
        // leaves the text unchanged.
        viewModel.messageBeanEvent.observe(this){
            if (it != null) {
                binding.tvMsgDetail.text = it.contents?.replace("||","\r\n")
            }
        }
    }

}
