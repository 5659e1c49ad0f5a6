package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An article the app lists and opens: its id, titles, page address, cover image, and the text of an in-app article. */
@Parcelize
class Article(
    var id: Int? = null,
    var mainTitle: String? = null,
    var h5Link: String? = null,
    var subTitle: String? = null,
    var content: String? = null,
    var coverImage: String? = null,
) : Parcelable
