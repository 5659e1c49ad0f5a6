package app.loveddt.com.bean

/**
 * The user's wrong answers of one question type.
 */
class TrafficErrorsBean(
    var questionType: Int? = null,
    var list: MutableList<TrafficQuestionBean>? = null
)
