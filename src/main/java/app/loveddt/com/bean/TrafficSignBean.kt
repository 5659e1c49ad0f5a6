package app.loveddt.com.bean

/**
 * A traffic sign category: its signs (list), how many, and whether collected.
 */
class TrafficSignBean(
    var typeId: String? = null,
    var typeName: String? = null,
    var num: Int? = null,
    var list: MutableList<TrafficSignDetailBean>? = null
)
