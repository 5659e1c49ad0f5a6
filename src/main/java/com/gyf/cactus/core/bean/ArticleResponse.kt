package com.gyf.cactus.core.bean

/** The articles of the home page, by kind. Written from the fields its callers read; Gson fills it. */
data class ArticleResponse(
    var pageArticle: ArticlePage? = null,
    var nonPayArticle: List<Article>? = null,
    var userArticle: Article? = null,
    var weatherArticle: List<Article>? = null
)

/** A page of articles. */
data class ArticlePage(
    var records: List<Article>? = null,
    var total: Int? = null
)
