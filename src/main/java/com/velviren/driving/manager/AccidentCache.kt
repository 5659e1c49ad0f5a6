/*
 * Holds the accident report being edited as process-wide state and persists it per id through
 * DrivingPreferences as Gson JSON. editMode decides which of two lists and which of two preference
 * slots each load, save, clear and build works on, so it must be set before those calls. A list
 * read by loadAccidents can be normalised by prepareAccidents and installed with replaceAccidents.
 * Header fields written by the setters reach the stored list only through saveAccidents.
 * buildUploadJson turns the active list into the upload body: type 200 entries fill the header and
 * other types become upload items.
 */
package com.velviren.driving.manager

import android.text.TextUtils
import app.driving.prefs.DrivingPreferences
import analytics.TagLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.cactus.core.net.driving.bean.AccidentData
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.driving.mvvm.bean.UploadAccident
import com.velviren.driving.mvvm.bean.UploadAccidentItem

/**
 * 事故处理
 * 缓存事故数据
 * 加载事故数据
 * 存储事故数据
 * 构建上传数据
 * 清理事故数据
 */
object AccidentCache {

    private const val PLATE_NUM_KEY = "PLATE_NUM"

    private const val HAPPENTIME_KEY = "HAPPENTIME"

    private const val ADDRESS_KEY = "ADDRESS"

    private const val LAT_KEY = "Lat"

    /**
     * When true, every list, preference and clear operation targets the edit copy
     * (editAccidentList and the update config) instead of the normal one.
     */
    @get:JvmName("isEditMode")
    var editMode: Boolean = false

    /**
     * Reused between buildUploadJson calls, so header fields from an earlier build persist until
     * clear or replaceAccidents swaps in a fresh instance.
     */
    var uploadData: UploadAccident = UploadAccident()

    var accidentList: MutableList<AccidentEntity>? = ArrayList()

    var editAccidentList: MutableList<AccidentEntity>? = ArrayList()

    /**
     * Keys are a field prefix joined to the id, so setPlateNum("x", "7") stores under
     * "PLATE_NUM7", which saveAccidents reads back as PLATE_NUM_KEY + 7.
     */
    var fieldValues: MutableMap<String, String?> = mutableMapOf()

    /**
     * 清理事故数据
     */
    fun clear(id: Int) {
        this.uploadData = UploadAccident()
        if (this.editMode) {
            this.editAccidentList?.clear()
            // Blanking the stored config makes the next loadAccidents for this id return an empty
            // list.
            DrivingPreferences.setUpdateAccidentConfig("", id)
        } else {
            this.accidentList?.clear()
            DrivingPreferences.setAccidentConfig("", id)
        }
        // accidentUrl holds a single image list that does not depend on the id, so it is blanked
        // in both modes.
        DrivingPreferences.accidentUrl = ""
    }

    /**
     * 加载事故数据
     */
    fun loadAccidents(id: Int): MutableList<AccidentEntity>? {
        val accidentConfig = if (this.editMode) {
            DrivingPreferences.getUpdateAccidentConfig(id)
        } else {
            DrivingPreferences.getAccidentConfig(id)
        }
        return try {
            // An empty or missing config yields a fresh empty list instead of null.
            if (TextUtils.isEmpty(accidentConfig)) ArrayList() else {
                val type = object :
                    TypeToken<MutableList<AccidentEntity>>() {}.type
                TagLogger.logTagMapError("获取事故缓存", mapOf("accidentConfig" to accidentConfig))
                Gson().fromJson(accidentConfig, type)
            }
        } catch (e: Exception) {
            TagLogger.logTagMapError("获取事故缓存失败", mapOf("error" to e.toString(), "accidentConfig" to accidentConfig))
            // Malformed JSON is logged together with the raw config and degrades to an empty list,
            // so the exception never reaches callers.
            ArrayList()
        }
    }

    /**
     * 根据选中状态整理事故数据，并收集图片路径
     */
    fun prepareAccidents(accidentList: MutableList<AccidentEntity>): MutableList<AccidentEntity>? {
        val list: ArrayList<AccidentEntity> = ArrayList()
        val media: ArrayList<LocalMedia> = ArrayList()
        for (item in accidentList) {
            // Rebuilt for each entity from the persisted isSelect flag, where 1 means selected.
            // This also syncs the in-memory isSelected flag that updateAccidentData and
            // buildUploadJson read.
            val selectedIds: MutableSet<Int> = mutableSetOf()
            item.list?.forEach {
                it.isSelected = (it.isSelect == 1)
                if (it.isSelect == 1) {
                    selectedIds.add(element = it.accidentDataId)
                }
            }
            item.selectedIds = selectedIds
            item.imgPaths?.let { paths ->
                paths.forEach {
                    // media is shared across loop iterations, so it accumulates compressed paths
                    // from every entity processed so far.
                    media.add(LocalMedia().apply { compressPath = it })
                }
                if (paths.isNotEmpty()) {
                    val pathsJson = Gson().toJson(item.imgPaths)
                    // Each entity with images overwrites accidentUrl, so after the loop it holds
                    // the JSON of the last such entity's paths; buildUploadJson reads it back for
                    // type 3.
                    DrivingPreferences.accidentUrl = pathsJson
                }
            }
            item.isFilled = true
            // Every entity receives the same media list instance, so after the loop all result
            // fields point to one list holding every path.
            item.result = media
            list.add(item)
        }
        return list
    }

    /**
     * 保存事故数据
     */
    fun saveAccidents(id: Int) {
        val gson: Gson = Gson()
        val accidentData = if (this.editMode) this.editAccidentList else this.accidentList
        accidentData?.let {
            it.forEach { item ->
                if (item.type == 200) {
                    val plateNum = this.fieldValues[PLATE_NUM_KEY + id]
                    val address = this.fieldValues[ADDRESS_KEY + id]
                    val happenTime = this.fieldValues[HAPPENTIME_KEY + id]
                    val lat = this.fieldValues[LAT_KEY + id]
                    // Empty or null field values leave the entity's existing value in place, so an
                    // unset field never erases a loaded one.
                    if (!TextUtils.isEmpty(plateNum)) {
                        item.plateNum = plateNum
                    }
                    if (!TextUtils.isEmpty(address)) {
                        item.address = address
                    }
                    if (!TextUtils.isEmpty(happenTime)) {
                        item.happenTime = happenTime
                    }
                    if (!TextUtils.isEmpty(lat)) {
                        item.longitudeAndLatitude = lat
                    }
                }
            }
        }
        // Serialised after the header merge, so the stored JSON includes the merged fields.
        val json = gson.toJson(accidentData)
        TagLogger.logTagMapError("保存事故缓存", mapOf("accidentConfig" to json, "type" to id))
        if (this.editMode) {
            DrivingPreferences.setUpdateAccidentConfig(json, id)
        } else {
            DrivingPreferences.setAccidentConfig(json, id)
        }
    }

    fun updateEntity(update: AccidentEntity?, id: Int) {
        val accidentData = if (this.editMode) this.editAccidentList else this.accidentList
        accidentData?.let { oldList ->
            val mutableList: ArrayList<AccidentEntity> = ArrayList<AccidentEntity>()
            update?.let { new ->
                oldList.forEach { old ->
                    if (old.typeName == new.typeName) {
                        mutableList.add(new)
                    } else {
                        mutableList.add(old)
                    }
                }
            }
        }
        // Persists the active list for this id, including any in-place changes to its entities.
        saveAccidents(id)
    }

    fun updateAccidentData(update: AccidentEntity?, dataList: MutableList<AccidentData>?, id: Int) {
        val accidentData = if (editMode) editAccidentList else accidentList
        accidentData?.let { oldList ->
            val mutableList: ArrayList<AccidentEntity> = ArrayList<AccidentEntity>()
            dataList?.let { newData ->
                oldList.forEach { old ->
                    if (old.typeName == update?.typeName) {
                        val mutableSet: MutableSet<Int> = mutableSetOf()
                        // The matching entity is changed in place, which is why the following
                        // saveAccidents persists the new data. For example, newData with ids 5 and
                        // 9 selected gives selectedIds {5, 9}.
                        old.list = newData
                        newData.forEach {
                            if (it.isSelected) {
                                mutableSet.add(it.accidentDataId)
                            }
                        }
                        old.selectedIds = mutableSet
                    }
                    mutableList.add(old)
                }
            }
        }
        saveAccidents(id)
    }

    /**
     * Switching lists also discards any upload header built from the previous list.
     */
    fun replaceAccidents(list: MutableList<AccidentEntity>?) {
        if (this.editMode) {
            this.editAccidentList = list
        } else {
            this.accidentList = list
        }
        this.uploadData = UploadAccident()
    }

    fun getPlateNum(id: String): String? {
        // Returns the raw value set by setPlateNum for the same id, or null if it was never set.
        return fieldValues["$PLATE_NUM_KEY$id"]
    }

    fun setAddress(str: String?, id: String) {
        fieldValues["$ADDRESS_KEY$id"] = str
    }

    fun setLat(str: String?, id: String) {
        fieldValues["$LAT_KEY$id"] = str
    }

    fun setHappenTime(str: String?, id: String) {
        fieldValues["$HAPPENTIME_KEY$id"] = str
    }

    fun setPlateNum(str: String?, id: String) {
        fieldValues["$PLATE_NUM_KEY$id"] = str
    }

    fun buildUploadJson(type: String): String {
        val accidentData = if (this.editMode) this.editAccidentList else this.accidentList
        val list = mutableListOf<UploadAccidentItem>()
        accidentData?.forEach { item ->
            if (item.type != 200) {
                val uploadAccidentItem = UploadAccidentItem()
                uploadAccidentItem.type = item.type.toString()
                if (item.type == 4) {
                    uploadAccidentItem.vehicleDamagePosition = item.vehicleDamagePosition
                }
                // Defaults accidentType to the entity id. For type 1, each selected data item
                // overrides it, so the last selected one wins.
                uploadAccidentItem.accidentType = item.id.toString()
                item.list?.forEach { data ->
                    if (item.type == 1 && data.isSelected) {
                        uploadAccidentItem.accidentType = data.accidentDataId.toString()
                    }
                }
                val toList = item.selectedIds.toList()
                // For ids {3, 8}, joinToString gives "3, 8" and removing the spaces yields "3,8".
                // An empty set gives an empty string and leaves ids unset.
                val nowIds = toList.joinToString().replace(" ", "")
                uploadAccidentItem.context = item.context
                if (!TextUtils.isEmpty(nowIds)) {
                    uploadAccidentItem.ids = nowIds
                }
                // Type 3 images come from the accidentUrl JSON, and only when the entity's result
                // media list is non-empty.
                if (item.type ==3){
                    val imageUrl = DrivingPreferences.accidentUrl
                    item.result?.let {
                        if (!TextUtils.isEmpty(imageUrl) && it.isNotEmpty()) {
                            uploadAccidentItem.imgPaths =
                                Gson().fromJson(imageUrl, List::class.java) as MutableList<String>
                        }
                    }
                }
                list.add(uploadAccidentItem)
            } else {
                this.uploadData.plateNum = item.plateNum
                this.uploadData.address = item.address
                this.uploadData.happenTime = item.happenTime
                this.uploadData.longitudeAndLatitude = item.longitudeAndLatitude
            }
        }
        // The item list and type are written onto the shared uploadData on each call.
        this.uploadData.dataJson = list
        this.uploadData.type = type
        val json = Gson().toJson(this.uploadData).apply {
            TagLogger.logTagMapDebug("upload", mapOf("json" to this))
        }
        return json
    }

}
