/*
 * Passes the backup course list result into backupCourseModel from a coroutine in viewModelScope,
 * because the send call suspends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.BackupCourse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

// 成功处理 lambda
internal class SuppCourseListSuccessHandler(
    private val model: CourseCenterViewModel
) : (ZMResponse<List<BackupCourse>>) -> Unit {
    override fun invoke(response: ZMResponse<List<BackupCourse>>) {
        model.viewModelScope.launch {
            // An unsuccessful response sends null instead of its data, so receivers see null here
            // just as they do for a thrown error.
            if (response.success) {
                model.backupCourseModel.send(response.data)
            } else {
                model.backupCourseModel.send(null)
            }
        }
    }
}
