/*
 * On any Throwable, sets model.workHourModel's value to null.
 */
package com.velviren.driving.viewmodel

internal class WorkHoursErrorHandler(val model: AppViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.workHourModel.value = null
    }

}
