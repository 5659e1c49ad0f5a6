/*
 * Reacts to a sensor-upload response inside the view model's coroutine scope. When data is true,
 * it deletes the journey's local sensor record, uploads the journey file if a name is present, and
 * removes the job key. Otherwise it records the failure time, stores the journey id and URL
 * locally if they are not already stored, and removes the job key.
 */
package com.gyf.cactus.core.net

import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.db.DBJourneyHelper
import kotlinx.coroutines.launch

internal class JourneySensorSuccessHandler(
    private val model: CactusViewModel,
    private val journeyId: Int?,
    private val sensorUrl: String,
    private val journeyName: String?,
    private val sensorServerJobKey: String,
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(it: ZMResponse<Boolean>) {
        // Null data counts as failure, so a response without a body takes the else branch.
        val isSuccess = it.data ?: false
        model.viewModelScope.launch {
            if (isSuccess) {
                //从本地删除对应上传成功记录
                if (DBJourneyHelper.getSensorJourneyById(journeyId) != null) {
                    DBJourneyHelper.removeSensorJourney(journeyId)
                }
                if (!journeyName.isNullOrBlank()) {
                    model.uploadSensorDataFile(journeyId, journeyName, MainManager.getJourneyFile(journeyName))
                }
                model.jobs.remove(sensorServerJobKey)
            } else {
                //请求失败记录时间
                DrivingPreferences.failedTime = System.currentTimeMillis()
                //保存当前的数据
                if (DBJourneyHelper.getSensorJourneyById(journeyId) == null) {
                    DBJourneyHelper.saveSensorJourney(journeyId, sensorUrl)
                }
                model.jobs.remove(sensorServerJobKey)
            }
        }
    }
}
