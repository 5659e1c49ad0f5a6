package app.loveddt.com.bean

/**
 * One sign question: the sign picture and its options.
 */
class TrafficQuestionBean(
    var id: String? = null,
    var questionId: String? = null,
    var questionType: Int? = null,
    var imgUrl: String? = null,
    var list: MutableList<TrafficQuestionOptionBean>? = null,
    var isSelected: Boolean = false
)
