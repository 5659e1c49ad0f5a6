package app.loveddt.com.bean

/**
 * The user's wrong answers of one question type.
 */
class TrafficErrorsBean(
    var questionType: String? = null,
    var list: MutableList<TrafficQuestionBean>? = null
)
