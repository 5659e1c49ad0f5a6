/*
 * Groups a CourseQuestion together with a list of Answer objects.
 */
package app.course

data class CourseContentModel(
    val answerList: List<Answer>,
    val courseQuestion: CourseQuestion
)
