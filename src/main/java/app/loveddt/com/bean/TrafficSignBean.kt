package app.loveddt.com.bean

/**
 * A traffic sign category: its signs (list), how many (num), and the share of them learned (rate, 0 to 1).
 */
class TrafficSignBean(
    var typeId: String? = null,
    var typeName: String? = null,
    var num: Int? = null,
    var rate: Float? = null,
    var list: MutableList<TrafficSignDetailBean>? = null
)
