/*
 * Read-only data class describing one course entry tied to a car type, with icon and URL, sort
 * value and audit fields.
 */
package app.course

data class Record(
        val carTypeId: String,
        val carTypeName: Any,
        val courseIcon: String,
        val courseUrl: String,
        val createDate: String,
        val createUser: Any,
        val createUserId: Any,
        val describe: String,
        val id: String,
        val name: String,
        val sort: Int,
        val type: Int,
        val updateDate: String,
        val updateUser: Any,
        val updateUserId: Any
)
