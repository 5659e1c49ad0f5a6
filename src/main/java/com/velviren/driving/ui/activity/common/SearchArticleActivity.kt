/*
 * Shows an article search screen: the query typed in the search box is sent to the view model, and
 * the matching articles are listed in a recycler view. Results come back through the view model's
 * article channel. A collector gathers them while the screen is at least started; it closes the
 * progress dialog, replaces the list data and switches between the content and empty states.
 * Tapping a result opens it one of two ways. If the article has no H5 link, it opens in the native
 * article screen. Otherwise it opens in a web view, with the token added to the URL and a JSON
 * share payload.
 */
package com.velviren.driving.ui.activity.common

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.Article
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivitySearchArticleBinding
import com.velviren.driving.mvvm.viewmodel.ArticleViewModel
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.adapter.common.ArticleAdapter
import com.velviren.driving.view.widget.StatusLayout
import app.device.DeviceHelper
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import app.listener.StatusTitleHost
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

class SearchArticleActivity : BaseActivity<ActivitySearchArticleBinding>(
    ActivitySearchArticleBinding::inflate
), StatusTitleHost {

    override fun getTitleTitle() = "搜索文章"
    override fun statusBarColor() = R.color.tran

    override fun getStatusLayout(): StatusLayout = viewBinding.statusSearch

    val viewModel by viewModels<ArticleViewModel>()

    /**
     * Lazy, so the list in initView, the click hookup in initListeners and the collector all use
     * one adapter instance.
     */
    val mAdapter by lazy { ArticleAdapter() }

    /**
     * Handles each emitted search response on the activity it holds.
     */
    private class ArticleCollector(private val activity: SearchArticleActivity) : FlowCollector<ArticleResponse?> {
        override suspend fun emit(value: ArticleResponse?) {
            activity.dismissPD()
            // A null response, or a missing page or record list, becomes an empty list, so old
            // results are cleared and the empty state is shown.
            val articles = value?.pageArticle?.records ?: listOf()
            activity.mAdapter.setNewData(articles)
            if (articles.isNotEmpty()) activity.showContent() else activity.showEmpty()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and starts again on return, so
            // the views are not updated while the screen is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.articleChannel.asFlow().collect(ArticleCollector(this@SearchArticleActivity))
            }
        }
    }

    // Puts each pair as an extra by its runtime type; values of other types are skipped.
    private infix fun Intent.putPairs(pairs: Array<out Pair<String, Any?>>): Intent {
        for ((first, second) in pairs) {
            // Branch order matters because the first match wins. String is matched before
            // CharSequence. Boxed numbers, arrays and ArrayList are matched before Serializable,
            // which would also match them. A null value falls to else and is dropped.
            when (second) {
                is Int -> putExtra(first, second)
                is Byte -> putExtra(first, second)
                is Char -> putExtra(first, second)
                is Short -> putExtra(first, second)
                is Boolean -> putExtra(first, second)
                is Long -> putExtra(first, second)
                is Float -> putExtra(first, second)
                is Double -> putExtra(first, second)
                is String -> putExtra(first, second)
                is CharSequence -> putExtra(first, second)
                is Parcelable -> putExtra(first, second)
                is Array<*> -> putExtra(first, second)
                is ArrayList<*> -> putExtra(first, second)
                is Serializable -> putExtra(first, second)
                is BooleanArray -> putExtra(first, second)
                is ByteArray -> putExtra(first, second)
                is ShortArray -> putExtra(first, second)
                is CharArray -> putExtra(first, second)
                is IntArray -> putExtra(first, second)
                is LongArray -> putExtra(first, second)
                is FloatArray -> putExtra(first, second)
                is DoubleArray -> putExtra(first, second)
                is Bundle -> putExtra(first, second)
                is Intent -> putExtra(first, second)
                else -> Unit
            }
        }
        // Returning the receiver lets the infix call sit inline inside an Intent expression.
        return this
    }

    private fun onSearchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Trimming makes input that is only spaces count as empty, so the toast appears instead of
        // a search.
        val content = viewBinding.etQuery.text.toString().trim()
        if (TextUtils.isEmpty(content)) ToastUtils.showToast(this, "请输入文章信息") else {
            // The collector dismisses this dialog when the response arrives.
            showPD()
            viewModel.getArticle(content, 100)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every item in the adapter is an Article.
        val article = adapter.data[position] as Article
        val h5Link = article.h5Link
        // With no H5 link, the whole article is placed in MainManager and only the title travels
        // as an extra.
        if (TextUtils.isEmpty(h5Link)) {
            MainManager.article = article
            val params = arrayOf(Pair("title", article.mainTitle))
            (Intent(this, ArticleActivity::class.java) putPairs params).apply { startActivity(this) }
        } else {
            val token = DrivingPreferences.token
            // Payload sent to the web page: token, article id, device id and a "brand-model"
            // string.
            val share = ActivityShare().apply {
                this@apply.token = token
                id = article.id
                deviceId = DeviceHelper.getUmengId(App.instance)
                brand = "${Build.BRAND}-${Build.MODEL}"
            }
            // The token goes after "&" if the link already has a query, otherwise after "?". For
            // example, "/page?x=1" with token abc becomes "/page?x=1&token=abc", and "/page"
            // becomes "/page?token=abc".
            val data = arrayOf(
                Pair("url", "${h5Link}${if (h5Link?.contains('?') == true) "&" else "?"}token=${token}"),
                Pair("title", article.mainTitle),
                Pair("showTitle", false),
                Pair("param", JsonUtils.toJson(share))
            )
            (Intent(this, WebViewActivity::class.java) putPairs data).apply { startActivity(this) }
        }
    }

    override fun initListeners() {
        viewBinding.tvSearch.setOnClickListener(::onSearchClick)
        // Registered as a child-click listener, so it fires for child views the adapter marks
        // clickable, not for plain row taps.
        mAdapter.setOnItemChildClickListener(::onItemClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Title bar gets a light grey background with black title text.
        titleLayout.setBackgroundColor(Color.parseColor("#F2F2F6"))
        tvTitle.setTextColor(Color.BLACK)

        // Vertical list backed by the shared adapter.
        viewBinding.rvSearch.run {
            layoutManager = LinearLayoutManager(this@SearchArticleActivity)
            adapter = this@SearchArticleActivity.mAdapter
        }
    }
}
