package com.gyf.cactus.core.bean

/** The article the app opens from a notice or the article list: its id, title, page address, and the text and cover image of an in-app article. */
class Article(
    var id: Int? = null, var mainTitle: String? = null, var h5Link: String? = null,
    var content: String? = null, var coverImage: String? = null
)
