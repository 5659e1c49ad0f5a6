/*
 * Pairs one answer option, parsed by Gson from the named JSON keys, with mutable screen state;
 * userChoose has no default, so every construction must supply it.
 */
package com.velviren.driving.viewmodel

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
    var isFalge: Boolean=false,
    var isClickEnable: Boolean=false,
    var userChoose:String,
    var isShowAnswer:Boolean=false,
    var isSelected:Boolean=false
)
