package com.gyf.cactus.core.bean

/** An article the app lists and opens: its id, titles, cover image and page address. */
class Article(
    var id: Int? = null,
    var mainTitle: String? = null,
    var h5Link: String? = null,
    var subTitle: String? = null,
    var coverImage: String? = null,
)
