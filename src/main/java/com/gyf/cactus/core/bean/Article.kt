package com.gyf.cactus.core.bean

/** The article the app opens from a notice: its id, title and page address. */
class Article(var id: Int? = null, var mainTitle: String? = null, var h5Link: String? = null)
