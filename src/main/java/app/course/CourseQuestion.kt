/*
 * Read-only data class for one question of a course, with audit fields and a boolean flag
 * defaulting to false.
 */
package app.course

data class CourseQuestion(
        val bgImg: String,
        val courseId: String,
        val createDate: String,
        val createUser: Any,
        val createUserId: Any,
        val id: String,
        val parsing: String,
        val sort: Int,
        val title: String,
        val updateDate: String,
        val updateUser: Any,
        val updateUserId: Any,
        val isFalge:Boolean=false
)
