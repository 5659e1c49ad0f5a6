package com.gyf.cactus.core.bean

/** The articles of the home page, by kind. Written from the fields its callers read; Gson fills it. */
data class ArticleResponse(
    var pageArticle: ArticlePage? = null,
    var nonPayArticle: List<Any>? = null,
    var userArticle: Any? = null,
    var weatherArticle: List<Any>? = null
)

/** A page of articles. */
data class ArticlePage(
    var records: List<Any>? = null,
    var total: Int? = null
)
