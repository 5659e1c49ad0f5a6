package com.gyf.cactus.core.net.driving.bean

/**
 * One tab of the company home's dangerous-behaviour indicator: its title and behaviour type.
 */
class AnalyseCenter {
    var text: String? = null
    var type: Int = 0
}
