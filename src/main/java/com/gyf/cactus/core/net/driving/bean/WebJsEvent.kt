package com.gyf.cactus.core.net.driving.bean

/** A request of a web page's JS bridge to the app; type 1 opens url (with title) in a new web page. */
class WebJsEvent(
    var type: Int = 0,
    var url: String? = null,
    var title: String? = null
)
