/*
 * Holds one driving score record as plain data: event measures such as brakes, overspeed and
 * tiredTime as Doubles, beside ids, dates and counts.
 */
package com.velviren.driving.viewmodel

/**
 * Fields typed Any accept a value of any type but never null.
 */
data class AnalyseScoreModel(
    val brakes: Double,
    val carTypeId: String,
    val createDate: String,
    val createUser: Any,
    val createUserId: String,
    val distraction: Double,
    val tiredTime: Double,
    val feedbackId: String,
    val id: String,
    val isDormancy: Int,
    val journeys: Int,
    val kms: Double,
    val name: Any,
    val newestScore: Double,
    val overspeed: Double,
    val quickTurn: Double,
    val rapidlyAccelerate: Double,
    val risk: Int,
    val type: Int,
    val updateDate: String,
    val updateUser: Any,
    val updateUserId: Any,
    val userId: String,
    val brakesMax: Double
)
