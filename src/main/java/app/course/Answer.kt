/*
 * Holds one answer option. The val fields are read by Gson from the keys named in @SerializedName,
 * and the var fields hold per-option selection and display state.
 */
package app.course

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("correct")
    val correct: Int,

    @SerializedName("id")
    val id: String,

    @SerializedName("options")
    val options: String,

    @SerializedName("questionId")
    val questionId: String,

    @SerializedName("sort")
    val sort: Int,

    var isFalge: Boolean = false,//标记
    var isClickEnable: Boolean = false,//是否可以选择
    var userChoose: String,//用户选择答案
    var isShowAnswer: Boolean = false,//显示answer
    var isSelected: Boolean = false,
    )
