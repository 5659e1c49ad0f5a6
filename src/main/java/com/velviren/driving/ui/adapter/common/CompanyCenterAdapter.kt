/*
 * Shows a company-center list made of a fixed header row at position 0 and at most one article row
 * at position 1. The header's view comes from a binding supplied by the caller. The article row
 * hosts a nested ArticleAdapter fed from the current ArticleResponse. Callers swap the response
 * through updateData, which sends the insert, remove or change notification that keeps
 * getItemCount in step. Tapping an article opens either the in-app article screen or a web view
 * with the login token attached.
 */
package com.velviren.driving.ui.adapter.common

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.Article
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.App
import com.velviren.driving.databinding.ItemCompanyCenterMainBinding
import com.velviren.driving.databinding.ItemHomeArticleBinding
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.activity.common.ArticleActivity
import com.velviren.driving.ui.activity.common.SearchArticleActivity
import app.device.DeviceHelper
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import java.io.Serializable

/****
 * 企业中心列表
 */
class CompanyCenterAdapter(private val mainBinding: ItemCompanyCenterMainBinding) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the last response passed to updateData. hasContent, getItemCount and the article row's
     * bind all read it, so it must change only through updateData or the notifications go out of
     * step.
     */
    var articleResponse: ArticleResponse? = null
        private set

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ARTICLE = 1
    }

    init {
        // getItemId returns the view type as the id. That id stays unique because the list holds
        // at most one header and one article row.
        setHasStableIds(true)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ArticleViewHolder(private val binding: ItemHomeArticleBinding) : RecyclerView.ViewHolder(binding.root) {
        private var articleAdapter: ArticleAdapter? = null

        fun bindData(articleResponse: ArticleResponse?) {
            // A null response leaves the row's previous contents and listeners as they were.
            articleResponse ?: return
            val context = binding.root.context
            // 绑定文章列表数据
            articleAdapter = articleAdapter ?: ArticleAdapter().also {
                // The nested layout manager and ArticleAdapter are set up once per holder, and
                // later binds reuse them and only replace the data.
                binding.rvArticle.layoutManager = LinearLayoutManager(context)
                binding.rvArticle.adapter = it
            }
            // The merge order sets the display order: non-pay articles, then the single user
            // article, then weather articles, then the paged records. Null lists add nothing.
            val dataList = arrayListOf<Article>()
            dataList.addAll(articleResponse.nonPayArticle.orEmpty())
            articleResponse.userArticle?.let { dataList.add(it) }
            dataList.addAll(articleResponse.weatherArticle.orEmpty())
            val records = articleResponse.pageArticle?.records.orEmpty()
            dataList.addAll(records)
            articleAdapter!!.setNewData(dataList)
            // The listener is set again on every bind, and position indexes the merged list built
            // above.
            articleAdapter!!.setOnItemChildClickListener { adapter, _, position ->
                val article = adapter.data[position] as Article
                //解析跳转h5,还是跳转app的文章页面
                val h5Link = article.h5Link
                // An empty or null h5Link opens the in-app article screen, and the article is
                // handed over through MainManager rather than in the intent. Any other link opens
                // in the web view.
                if (TextUtils.isEmpty(h5Link)) {
                    MainManager.article = article
                    val intent = Intent(context, ArticleActivity::class.java)
                    intent.putExtraPairs("title" to article.mainTitle)
                    context.startActivity(intent)
                } else {
                    // The token is joined with the right separator: "page?a=1" becomes
                    // "page?a=1&token=T", while "page" becomes "page?token=T".
                    val url = "$h5Link${if (h5Link?.contains('?') == true) "&" else "?"}token=${DrivingPreferences.token}"
                    // The share object collects the token, article id, device id and a brand-model
                    // string, and travels as JSON in the "param" extra.
                    val share:ActivityShare= ActivityShare()
                    share.token = DrivingPreferences.token
                    share.id = article.id
                    share.deviceId = DeviceHelper.getUmengId(App.instance)
                    share.brand = Build.BRAND+"-"+Build.MODEL

                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtraPairs(
                        "url" to url,
                        "title" to article.mainTitle,
                        "showTitle" to false,
                        "param" to JsonUtils.toJson(share),
                    )
                    context.startActivity(intent)
                }
            }

            // 设置搜索按钮点击事件
            binding.ivArticleSearch.setOnClickListener {
                context.startActivity(Intent(context, SearchArticleActivity::class.java))
            }
        }
    }

    /**
     * Only paged records, non-pay articles and the user article count here. A response holding
     * weather articles alone returns false, so the article row is not shown.
     */
    fun hasContent(): Boolean {
        return articleResponse?.run {
            val articleList = pageArticle?.records ?: emptyList()
            val nonPayList = nonPayArticle ?: emptyList()
            articleList.isNotEmpty() || nonPayList.isNotEmpty() || userArticle != null
        } ?: false
    }

    /**
     * Content is checked before and after the swap, so the row at position 1 is inserted, removed
     * or refreshed to match getItemCount. For example, going from null to a response with records
     * gives false then true, which calls notifyItemInserted(1).
     */
    fun updateData(value: ArticleResponse?) {
        val originHasContent = hasContent()
        articleResponse = value
        val newHasContent = hasContent()
        if (originHasContent != newHasContent) {
            if (newHasContent) {
                notifyItemInserted(1)
            } else {
                notifyItemRemoved(1)
            }
        } else if (newHasContent) {
            notifyItemChanged(1)
        }
    }

    override fun getItemId(position: Int): Long {
        return getItemViewType(position).toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ARTICLE
    }

    /**
     * There is one header row always, plus one article row when hasContent is true.
     */
    override fun getItemCount(): Int {
        return if (hasContent()) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            // The header reuses the root of the constructor's binding instead of inflating a new
            // view.
            HeaderViewHolder(mainBinding.root)
        } else {
            ArticleViewHolder(ItemHomeArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header has nothing to bind here, because its contents come from the supplied
        // binding.
        if (holder is ArticleViewHolder) {
            holder.bindData(articleResponse)
        }
    }
}

// Puts each value with the putExtra overload matching its runtime type; values of other types are skipped.
private fun Intent.putExtraPairs(vararg params: Pair<String, Any?>) {
    // Order matters among the branches: String comes before CharSequence, and object arrays are
    // cast to Serializable ahead of the general Serializable case. An Intent is passed through the
    // Parcelable overload.
    for ((name, value) in params) {
        when (value) {
            is Int -> putExtra(name, value)
            is Byte -> putExtra(name, value)
            is Char -> putExtra(name, value)
            is Short -> putExtra(name, value)
            is Boolean -> putExtra(name, value)
            is Long -> putExtra(name, value)
            is Float -> putExtra(name, value)
            is Double -> putExtra(name, value)
            is String -> putExtra(name, value)
            is CharSequence -> putExtra(name, value)
            is Parcelable -> putExtra(name, value)
            is Array<*> -> putExtra(name, value as Serializable)
            is ArrayList<*> -> putExtra(name, value)
            is Serializable -> putExtra(name, value)
            is BooleanArray -> putExtra(name, value)
            is ByteArray -> putExtra(name, value)
            is ShortArray -> putExtra(name, value)
            is CharArray -> putExtra(name, value)
            is IntArray -> putExtra(name, value)
            is LongArray -> putExtra(name, value)
            is FloatArray -> putExtra(name, value)
            is DoubleArray -> putExtra(name, value)
            is Bundle -> putExtra(name, value)
            is Intent -> putExtra(name, value as Parcelable)
        }
    }
}
