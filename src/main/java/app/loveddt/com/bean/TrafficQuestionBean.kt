package app.loveddt.com.bean

/**
 * One sign question: the sign picture, the question (title), its options and the answer; isRight and iComplete hold the user's answer on this screen.
 */
class TrafficQuestionBean(
    var id: String? = null,
    var questionId: String? = null,
    var questionType: Int? = null,
    var title: String? = null,
    var imgUrl: String? = null,
    var answer: String? = null,
    var options: MutableList<TrafficQuestionOptionBean>? = null,
    var isRight: Int? = null,
    var iComplete: Boolean = false,
    var isSelected: Boolean = false
)
