/*
 * Immutable holder compared by value, where every field must be supplied; carTypeName and the four
 * create/update user fields are typed Any, so they accept values of any type.
 */
package com.velviren.driving.viewmodel

data class Record(
    val carTypeId: String,
    val carTypeName:Any,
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
