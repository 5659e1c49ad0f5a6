package app.loveddt.com.bean

/**
 * One option of a sign question; isRight 1 = the right one.
 */
class TrafficQuestionOptionBean(
    var id: String? = null,
    var questionId: String? = null,
    var optionContext: String? = null,
    var context: String? = null,
    var isRight: Int? = null,
    var isSelected: Int? = 0
)
