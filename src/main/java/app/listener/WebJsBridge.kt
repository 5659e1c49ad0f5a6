/*
 * Exposes methods that a WebView page can call from JavaScript and forwards each call as an event
 * through RxNPBusUtils. Each instance method only schedules work on the main thread through its
 * Handler; the companion's post functions do the actual posting, sending a fixed string for plain
 * signals and a WebJsEvent with type 1 plus url and title for article jumps. Subscribers must
 * match those exact strings to receive the events.
 */
package app.listener

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.gyf.cactus.core.net.driving.bean.WebJsEvent
import com.velviren.stepcounter.utils.RxNPBusUtils

class WebJsBridge(
    val context: Context,
) {
    /**
     * These post functions are static, so native code can raise the same events without a bridge
     * instance.
     */
    companion object {
        fun postJumpToArticle(url: String?, title: String?) {
            val event = WebJsEvent().apply {
                type = 1
                this.url = url
                this.title = title
            }
            RxNPBusUtils.post(event)
        }
        fun postFaq() {
            RxNPBusUtils.post("WEB_JS_FAQ")
        }

        fun postNotifyJsReady() {
            RxNPBusUtils.post("WEB_JS_NOTIFY_JS_READY")
        }

        fun postShowVipPage() {
            RxNPBusUtils.post("WEB_JS_SHOW_VIP_PAGE")
        }

        fun postGetVipComplete() {
            RxNPBusUtils.post("WEB_JS_GET_VIP_COMPLETE")
        }

        fun postFinish() {
            RxNPBusUtils.post("WEB_JS_FINISH")
        }

        fun postSaveAnswer() {
            RxNPBusUtils.post("WEB_JS_SAVE_ANSWER")
        }

        fun postBack() {
            RxNPBusUtils.post("WEB_JS_BACK")
        }
    }

    /**
     * JavaScript interface methods run on a WebView background thread, so posting through this
     * handler moves each event to the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun goToFAQ() {
        handler.post { postFaq() }
    }

    @JavascriptInterface
    fun notifyJsReady() {
        handler.post { postNotifyJsReady() }
    }

    @JavascriptInterface
    fun showVipPage() {
        handler.post { postShowVipPage() }
    }

    @JavascriptInterface
    fun getVipComplete() {
        handler.post { postGetVipComplete() }
    }

    @JavascriptInterface
    fun finish() {
        handler.post { postFinish() }
    }

    @JavascriptInterface
    fun saveAnswer() {
        handler.post { postSaveAnswer() }
    }

    @JavascriptInterface
    fun back() {
        handler.post { postBack() }
    }

    @JavascriptInterface
    fun jumpToArticleByUrl(url: String?, title: String?) {
        handler.post { postJumpToArticle(url, title) }
    }
}
