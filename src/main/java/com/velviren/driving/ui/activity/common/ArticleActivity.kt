/*
 * Shows one article held in the shared MainManager.article field: its text goes into the content
 * view and its cover image is loaded with Glide. The cover view's height is set to a 16:9 ratio of
 * the screen width. The shared field is cleared when the activity is destroyed, so a caller must
 * set it before opening this screen; if it is null, the content is empty.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityArticleBinding
import com.velviren.driving.utils.DisplayUtils

class ArticleActivity : BaseActivity<ActivityArticleBinding>(ActivityArticleBinding::inflate) {

    override fun initData() {
        val article = MainManager.article
        viewBinding.tvContent.text = article?.content.orEmpty()
        Glide.with(this)
            .asDrawable()
            .load(article?.coverImage)
            .into(viewBinding.ivArticleCover)
    }

    /**
     * The title comes from the "title" intent extra and is empty if that extra is absent.
     */
    override fun getTitleTitle() = intent.getStringExtra("title").orEmpty()

    override fun initListeners() {
    }

    override fun initView(bundle: Bundle?) {
        val screenWidth = DisplayUtils.getScreenWidth(this)
        val params = viewBinding.ivArticleCover.layoutParams as LinearLayout.LayoutParams
        // For example, a 1080 px wide screen gives 1080 × 0.5625 = 607.5, which is truncated to
        // 607 px.
        params.height = (screenWidth * (9f / 16f)).toInt()
        viewBinding.ivArticleCover.layoutParams = params
    }

    override fun onDestroy() {
        MainManager.article = null
        super.onDestroy()
    }
}
