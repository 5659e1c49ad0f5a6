package com.gyf.cactus.core.manager

import app.driving.prefs.DrivingPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.gyf.cactus.core.net.driving.bean.InspectionImages
import com.velviren.driving.mvvm.bean.UpdateInspection
import com.velviren.driving.mvvm.bean.UploadChild
import com.velviren.stepcounter.utils.DateUtils2

/**
 * The draft of the daily vehicle inspection (or of a reform, in reformMode): the groups as the
 * screen last changed them, kept in memory and saved to the preferences; a new inspection's draft
 * is restored on the day it was saved only.
 */
object InspectionCacheManager {

    var reformMode: Boolean = false

    private var cachedConfig: List<InspectionGroup>? = null
    private var cachedReform = false

    fun setCachedConfig(list: List<InspectionGroup>?) {
        cachedConfig = list
        cachedReform = reformMode
    }

    fun saveConfig() {
        val json = Gson().toJson(cachedConfig ?: return)
        if (cachedReform) {
            DrivingPreferences.updateInspectionConfig = json
        } else {
            DrivingPreferences.inspectionConfig = json
            DrivingPreferences.inspectionConfigDate = DateUtils2.getCurrentDate()
        }
    }

    fun clearConfig() {
        cachedConfig = null
        if (reformMode) DrivingPreferences.updateInspectionConfig = "" else DrivingPreferences.inspectionConfig = ""
    }

    /**
     * In reform mode every group and item is an abnormal one. The saved draft of the same mode
     * then gives back each item's state, photos and text, matched by group and item id.
     */
    fun markDetailsUnlike(isUpdate: Boolean, list: List<InspectionGroup>): List<InspectionGroup> {
        if (isUpdate) {
            list.forEach { group ->
                group.type = InspectionGroup.TYPE_UNLIKE
                group.detailList?.forEach {
                    it.type = InspectionChild.TYPE_UNLIKE
                    it.expand = true
                    it.isFilled = !it.photos.isNullOrEmpty()
                }
            }
        }
        val draft = loadDraft(isUpdate) ?: return list
        list.forEach { group ->
            val saved = draft.firstOrNull { it.id == group.id && it.inspectType == group.inspectType } ?: return@forEach
            group.type = saved.type
            group.childShow = saved.childShow
            group.detailList?.forEach { child ->
                val old = saved.detailList?.firstOrNull { it.id == child.id } ?: return@forEach
                child.type = old.type
                child.expand = old.expand
                child.isFilled = old.isFilled
                child.photos = old.photos
                child.context = old.context
            }
        }
        return list
    }

    private fun loadDraft(isUpdate: Boolean): List<InspectionGroup>? {
        val json = if (isUpdate) DrivingPreferences.updateInspectionConfig else {
            if (DrivingPreferences.inspectionConfigDate != DateUtils2.getCurrentDate()) return null
            DrivingPreferences.inspectionConfig
        }
        if (json.isEmpty()) return null
        return try {
            Gson().fromJson(json, object : TypeToken<List<InspectionGroup>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    private fun images(child: InspectionChild) = child.photos?.map { InspectionImages(imgPath = it) }

    /**
     * A new inspection sends its abnormal items; a reform (id given) sends each item's reform text
     * and photos.
     */
    fun buildUploadJson(id: Int = -1): String {
        val groups = cachedConfig.orEmpty()
        if (id != -1) {
            return Gson().toJson(groups.flatMap { group ->
                group.detailList.orEmpty().map {
                    UpdateInspection(id.toString(), it.id.toString(), group.id.toString(), it.context, images(it))
                }
            })
        }
        return Gson().toJson(groups.flatMap { group ->
            group.detailList.orEmpty().filter { it.type == InspectionChild.TYPE_UNLIKE }.map {
                UploadChild(DrivingPreferences.userId.toString(), group.id, it.id, group.id, 1, images(it))
            }
        })
    }

    fun updateChildContext(group: InspectionGroup?, child: InspectionChild, text: String?) {
        child.context = text
        group?.detailList?.firstOrNull { it.id == child.id }?.context = text
    }
}
