/*
 * Shows a web page whose URL, optional parameter, title and display flags come from the launching
 * intent. The intent is read lazily through the delegated properties at the bottom. On creation it
 * builds current year-month strings, then subscribes to the shared bus for two kinds of messages:
 * string commands from the page's JS bridge and WebJsEvent objects. These close the screen, call
 * into the page, open nested copies of this activity or show the VIP dialog.
 */
package com.velviren.driving.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import cn.hutool.core.date.DateUtil
import com.gyf.cactus.core.net.driving.bean.WebJsEvent
import com.velviren.driving.R
import com.velviren.driving.manager.VipDialogHelper
import com.velviren.driving.utils.TimeFormatter
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.listener.WebJsBridge

class WebViewActivity : BaseWebActivity() {

    /**
     * Each lazy reads its extra once, when its property is first used; missing extras give null
     * for strings, false for fullScreen and true for showTitle.
     */
    private val urlLazy = lazy { intent.getStringExtra("url") }
    private val paramLazy = lazy { intent.getStringExtra("param") }
    private val titleLazy = lazy { intent.getStringExtra("title") }
    private val fullScreenLazy = lazy { intent.getBooleanExtra("fullScreen", false) }
    private val showTitleLazy = lazy { intent.getBooleanExtra("showTitle", true) }

    var yearMonthTitle: String = ""
    var yearMonth: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val now = DateUtil.date().toDateStr();
        val month = DateUtils2.getMonthOf(now);
        val year = DateUtils2.getYearOf(now);
        val formatMonth =  TimeFormatter.padInt(month);
        yearMonthTitle =  "${year}年${formatMonth}月"
        yearMonth = "$year-${formatMonth}"
        // The supplied title goes into tvTitle only when the base title is hidden; the safe call
        // skips layouts without that view.
        if (!TextUtils.isEmpty(title) && !isShowTitle) {
            findViewById<TextView>(R.id.tvTitle)?.text = title
        }
        // Commands posted by the page's JS bridge
        RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe({
                when (it) {
                    "WEB_JS_NOTIFY_JS_READY" -> {
                        // The parameter is sent to getUserInfo only after the page reports it is
                        // ready, so the JS side can receive it.
                        if (!TextUtils.isEmpty(param)) {
                            agentWeb.jsAccessEntrace.quickCallJs("getUserInfo", param)
                        }
                    }

                    "WEB_JS_BACK", "WEB_JS_FINISH" -> finish()
                    "WEB_JS_FAQ" -> {
                        // Opens another copy of this activity on a fixed URL from resources, with
                        // default title flags.
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("url", resources.getString(R.string.not_record_question))
                        startActivity(intent)
                    }
                    "WEB_JS_SHOW_VIP_PAGE" -> VipDialogHelper.showVipTips(supportFragmentManager)
                }
            }, {
            })
            .addTo(this)
        RxNPBusUtils.rxBus
            .ofType(WebJsEvent::class.java)
            .subscribe({
                // Only type 1 opens a page; a null url becomes empty and showTitle is false, so a
                // passed title lands in tvTitle.
                if (it.type == 1) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", it.url ?: "")
                    it.title?.let { title -> intent.putExtra("title", title) }
                    intent.putExtra("showTitle", false)
                    startActivity(intent)
                }
            })
            .addTo(this)
    }

    override fun shouldShowTitle(): Boolean = isShowTitle

    override fun onDestroy() {
        // Unregisters from the bus before the base teardown runs.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun prepareContent() {

    }

    override fun getUrl(): String {
        // A missing url extra loads as an empty string instead of null.
        return mUrl ?: ""
    }

    override fun enableFullScreen(): Boolean = isFullScreen

    override fun getJsListener(): Any? = WebJsBridge(this)

    val mUrl: String? by urlLazy
    val param: String? by paramLazy
    val title: String? by titleLazy
    val isFullScreen: Boolean by fullScreenLazy
    val isShowTitle: Boolean by showTitleLazy
}
