package app.loveddt.com.bean

/**
 * One traffic sign: picture, name (title) and meaning (context); isLearning 1 = learned, isCollect 1 = collected; showContent whether the reader shows its meaning.
 */
class TrafficSignDetailBean(
    var id: String? = null,
    var typeId: String? = null,
    var title: String? = null,
    var imgUrl: String? = null,
    var context: String? = null,
    var isLearning: Int? = null,
    var isCollect: Int? = null,
    var showContent: Boolean = false
) {
    val isShowContent: Boolean
        get() = showContent
}
