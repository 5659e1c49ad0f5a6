/*
 * Holds one course video as the server describes it, with every field non-null. Parcelize lets it
 * travel between screens in an Intent or Bundle.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and the CREATOR from the constructor properties, so a new
 * property is carried through the parcel with no extra code.
 */
@Parcelize
data class CourseVideoRecord(
    /**
     * 车辆类型id
     */
    val carTypeId: String,

    /**
     *车辆类型名称
     */
    val carTypeName: String,

    /**
     * 课程图标
     */
    val courseIcon: String,

    /**
     * 课程地址
     */
    val courseUrl: String,

    /**
     * 创建时间
     */
    val createDate: String,

    /**
     * 创建者
     */
    val createUser: String,

    /**
     * 创建者ID
     */
    val createUserId: String,

    /**
     * 课程描述
     */
    val describe: String,

    /**
     * 索引码
     */
    val id: String,

    /**
     * 名称
     */
    val name: String,

    /**
     * 排序
     */
    val sort: Int,

    /**
     * 类型
     */
    val type: Int,

    /**
     * 更新时间
     */
    val updateDate: String,

    /**
     * 更新者
     */
    val updateUser: String,

    /**
     * 更新者id
     */
    val updateUserId: String
) :Parcelable
