package app.course

/** A course in a page of courses (CourseModel.records). Written from its callers; Gson fills it. */
data class Course(
    var id: String? = null,
    var title: String? = null
)
