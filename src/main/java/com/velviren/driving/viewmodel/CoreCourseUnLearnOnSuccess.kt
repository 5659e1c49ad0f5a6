/*
 * Success callback for the un-learned request: it launches in viewModelScope and passes the
 * response to CoreCourseUnLearnStore, which sends either the data or null to courseHomeModel.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CoreCourseUnLearnOnSuccess(private val model: CourseCenterViewModel): (ZMResponse<CoreCourseVideoBean?>) -> Unit{
    override fun invoke(response: ZMResponse<CoreCourseVideoBean?>) {
        model.viewModelScope.launch { CoreCourseUnLearnStore(response,model)() }
    }
}
