package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The articles of the home page, by kind. Written from the fields its callers read; Gson fills it. */
@Parcelize
data class ArticleResponse(
    var pageArticle: ArticlePage? = null,
    var nonPayArticle: List<Article>? = null,
    var userArticle: Article? = null,
    var weatherArticle: List<Article>? = null
) : Parcelable

/** A page of articles. */
@Parcelize
data class ArticlePage(
    var records: List<Article>? = null,
    var total: Int? = null
) : Parcelable
