package com.gyf.cactus.core.net.driving.bean

/** One member right shown on the pay screen: its picture and description. */
class Equity(
    var imgUrl: String? = null,
    var context: String? = null
)
