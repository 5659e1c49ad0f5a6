/*
 * Binds the rows of an accident registration form to five layouts chosen by item type: a header
 * with a time picker, tag rows with an optional text field, a plain text field, a photo grid, and
 * a damage-tag row with a 17-cell damage-position grid. Each binder writes user input straight
 * back into the AccidentEntity and sends the change to AccidentCache under the adapter's mode.
 * Text fields share bindEditText, which writes back only while a field has focus and still belongs
 * to the bound position. Tag and damage-cell clicks go through companion functions that toggle
 * selection, recompute isFilled and tagOtherTips, and redraw.
 */
package com.velviren.driving.ui.adapter.accident

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.driving.prefs.DrivingPreferences
import app.listener.AccidentPhotoListener
import app.listener.InspectionEventListener
import analytics.TagLogger
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.google.gson.Gson
import com.gyf.cactus.core.net.driving.bean.AccidentData
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.LeakDateTimePicker
import com.velviren.driving.manager.AccidentCache
import com.velviren.driving.manager.PhotoPicker
import com.velviren.driving.mvvm.bean.DamageBean
import com.velviren.driving.ui.adapter.common.DamageAdapter
import com.velviren.driving.utils.GridItemDecoration
import com.velviren.driving.view.widget.AccidentInfoView
import com.velviren.driving.view.widget.TagCloudView

/**
 * 事故登记记录表Adapter
 */
class AccidentAdapter(
    val activity: AppCompatActivity,
    val mode: Int,
    val callback: AccidentPhotoListener?
) : BaseMultiItemQuickAdapter<AccidentEntity, BaseViewHolder>(arrayListOf()) {
    /**
     * The ids registered here are the ones convert switches on, so a new row kind needs both a
     * layout and a branch there.
     */
    init {
        addItemType(200, R.layout.layout_accident_style_header)
        addItemType(1, R.layout.layout_accident_style_1)
        addItemType(2, R.layout.layout_accident_style_2) // 事故描述
        addItemType(3, R.layout.layout_accident_style_3) // 事故图片
        addItemType(4, R.layout.layout_accident_style_4)
    }


    /**
     * An item whose type matches no branch is left unbound, showing whatever its layout holds.
     */
    override fun convert(holder: BaseViewHolder, item: AccidentEntity?) {
        when (holder.itemViewType) {
            1 -> bindNormalTags(holder, item)
            2 -> bindTextInput(holder, item)
            3 -> bindPhotos(holder, item)
            4 -> bindDamage(holder, item)
            200 -> bindHeader(activity, holder, item)
        }

    }

    /**
     * Binds a tag cloud whose "其他" tag reveals a free-text field. If "其他" is selected and context
     * is empty, tagOtherTips takes the item's tips and isFilled becomes false.
     */
    private fun bindNormalTags(holder: BaseViewHolder, item: AccidentEntity?) {
        holder.setText(R.id.tv_normal_title, item?.typeName)
        holder.setGone(R.id.tv_tips, item?.isMust == 1)
        var tag: TagCloudView = holder.getView(R.id.tag_normal)
        val etHint: EditText = holder.getView(R.id.et_hint)
        tag.setAccidentTags(item?.list, false)
        // The field is hidden first and shown again only when "其他" is selected, so a recycled view
        // does not keep the visibility of the row it showed before.
        etHint.visibility = View.GONE
        item?.list?.forEach() {
            if (it.accidentTypeData == "其他" && it.isSelected) {
                etHint.visibility = View.VISIBLE
                if (etHint.visibility == View.VISIBLE) {
                    if (TextUtils.isEmpty(item?.context)) {
                        item?.tagOtherTips = item.tips
                        item?.isFilled = false
                    } else {
                        item?.tagOtherTips = ""
                    }
                }
            }
        }
        tag.setOnTagClickListener { index, view ->
            onTagClick(item, etHint, tag, this, index, view)
        }
        holder.setGone(R.id.tv_normal_status, item?.isMany == 1)
        // This map is stored as the EditText's tag. It carries the bound position, and the focus
        // listener later adds a Boolean keyed by typeName.
        val positionMap = mutableMapOf<String?, Any>()
        positionMap.put("position", holder.absoluteAdapterPosition)
        etHint.hint = item?.tips
        // Stored text marks the row filled. Clearing the editable otherwise keeps a recycled field
        // from showing another row's text.
        if (!TextUtils.isEmpty(item?.context)) {
            item?.isFilled = true
            etHint.setText(item?.context)
        } else {
            etHint.editableText.clear()
        }
        bindEditText(etHint, item, positionMap, holder)
    }

    private fun bindTextInput(holder: BaseViewHolder, item: AccidentEntity?) {
        holder.setText(R.id.tv_normal_title, item?.typeName)
        holder.setGone(R.id.tv_tips, item?.isMust == 1)
        holder.setVisible(R.id.et_hint, true)
        val etTips: EditText = holder.getView(R.id.et_hint)
        etTips.hint = item?.tips
        val positionMap = mutableMapOf<String?, Any>()
        positionMap.put("position", holder.absoluteAdapterPosition)
        if (!TextUtils.isEmpty(item?.context)) {
            item?.isFilled = true
            etTips.setText(item?.context)
        } else {
            etTips.editableText.clear()
        }
        // A text row always counts as selecting just its own id.
        item?.selectedIds = mutableSetOf(item.id)
        bindEditText(etTips, item, positionMap, holder)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindEditText(
        etTips: EditText,
        item: AccidentEntity?,
        positionMap: MutableMap<String?, Any>,
        holder: BaseViewHolder
    ) {
        // The tag is replaced on every bind, so the watcher always reads the map from the latest
        // binding of this view.
        etTips.tag = positionMap
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Writes back only when two things hold: the stored position equals the holder's
            // current position, and the typeName flag is true. For example, with a field bound at
            // position 3 and focused, the map is {"position":3, typeName:true}. Typing "abc" sets
            // context to "abc", updates the cache, and sets isFilled true. Deleting back to empty
            // sets isFilled false.
            override fun afterTextChanged(s: Editable?) {
                val position: MutableMap<String?, Any> =
                    etTips.tag as MutableMap<String?, Any>
                if (position.get("position")
                        .toString().toInt() == holder.absoluteAdapterPosition
                ) {
                    // 仅在当前输入框获得焦点时才写回数据
                    if (position[item?.typeName] == true) {
                        item?.context = s?.toString()
                        //更新数据缓存
                        AccidentCache.updateEntity(item, mode)
                        //更新当前是否完成填写
                        item?.isFilled = !TextUtils.isEmpty(s?.toString())
                    }
                }
            }
        }
        // The watcher is attached only on focus gain and removed on loss. This keeps the setText
        // and clear calls made while binding an unfocused field from being written back as user
        // input.
        etTips.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            positionMap[item?.typeName] = hasFocus
            if (hasFocus) {
                etTips.addTextChangedListener(textWatcher)
            } else {
                etTips.removeTextChangedListener(textWatcher)
            }
        }
        etTips.setOnTouchListener(touchListener)
    }

    /**
     * One listener is shared by every text field. It lets a field keep its own touch gestures
     * inside the scrolling list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        disallowParentIntercept(view, event)
    }

    /**
     * Each bind creates a new PhotoPicker and fills its grid from the item's current result list.
     */
    private fun bindPhotos(holder: BaseViewHolder, item: AccidentEntity?) {
        holder.setText(R.id.tv_normal_title, item?.typeName)
        holder.setGone(R.id.tv_tips, item?.isMust == 1)
        val recycleView: RecyclerView = holder.getView(R.id.rv_photo)

        item?.selectedIds = mutableSetOf(item.id)

        val photoPicker = PhotoPicker()
        photoPicker.setupImageGrid(activity, recycleView, item?.result)
        photoPicker.bindAdapterCallbacks(
            activity,
            object : InspectionEventListener {
                // Stores the new list, marks the row filled, notifies the optional callback, then
                // caches the entity.
                override fun onPhotosAdded(
                    result: ArrayList<LocalMedia>,
                    group: InspectionGroup?,
                    child: InspectionChild?
                ) {
                    item?.result = result
                    item?.isFilled = true
                    callback?.onAccidentPhotosChosen(result, item)
                    AccidentCache.updateEntity(item, mode)
                }

                // Here isFilled is left as it is. Only result, the stored URL list and the cache
                // change.
                override fun onPhotoResult(
                    requestCode: Int,
                    group: InspectionGroup?,
                    child: InspectionChild?,
                    result: ArrayList<LocalMedia>?
                ) {
                    //更新数据缓存
                    item?.result = result
                    // Only compressPath values that start with "http" are kept. With one such item
                    // and one local path, accidentUrl becomes a JSON array of one string. With
                    // none, it becomes an empty string.
                    val images = ArrayList<String?>()
                    result?.forEach {
                        val compressPath = it?.compressPath
                        if (compressPath?.startsWith("http") == true)
                            images.add(compressPath)
                    }
                    if (images.isNotEmpty())
                        DrivingPreferences.accidentUrl = Gson().toJson(images)
                    else DrivingPreferences.accidentUrl = ""
                    AccidentCache.updateEntity(item, mode)

                }
            },
            null,
            null
        )

    }

    /**
     * 损伤部位 多选 如果都没选则会处于未填写状态
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindDamage(holder: BaseViewHolder, item: AccidentEntity?) {
        holder.setText(R.id.tv_normal_title, item?.typeName)
        holder.setGone(R.id.tv_tips, item?.isMust == 1)
        var recycleView: RecyclerView = holder.getView(R.id.rv_damage)
        var clDamage: View = holder.getView(R.id.cl_damage)
        val tag: TagCloudView = holder.getView(R.id.tag_normal)
        tag.setAccidentTags(item?.list, false)
        tag.setOnTagClickListener { index, view ->
            onVehicleTagClick(item, clDamage, tag, this, index, view)
        }
        // The damage grid appears only when a selected tag's text contains "受损".
        val result = item?.list?.filter {
            it.accidentTypeData?.contains("受损") == true && it.isSelected
        }?.toList()
        if (result.isNullOrEmpty()) {
            clDamage.visibility = View.GONE
        } else {
            clDamage.visibility = View.VISIBLE
        }

        val data: MutableList<DamageBean> = mutableListOf<DamageBean>()

        item?.let {
            // The comma string is the source of truth across rebinds. "0,3,12" becomes
            // ["0","3","12"], empty pieces are dropped so "" gives an empty list, and
            // damagePositions is replaced with the result on every bind.
            val positions = it.vehicleDamagePosition?.split(",")?.filter { s -> s.isNotEmpty() } ?: listOf()
            it.damagePositions = positions.toMutableList()
            TagLogger.logTagMapDebug(
                "选择损伤位置", mapOf(
                    "damagePositions" to positions.toString()
                )
            )
            // Builds 17 cells. Cell i is selected when its index as a string is in positions,
            // which matches the position strings that onDamageItemClick adds and removes. A null
            // item leaves the grid empty.
            for (i in 0 until 17) {
                data.add(
                    DamageBean(
                        R.drawable.shape_damage_default,
                        R.drawable.shape_damage_selected, positions.contains(i.toString())
                    )
                )
            }
        }
        // Sets 4dp of spacing, converted to pixels, in both directions between cells.
        val decoration = GridItemDecoration(
            DensityUtil.dip2px(activity, (4).toFloat()),
            DensityUtil.dip2px(activity, (4).toFloat())
        )
        val adapter = DamageAdapter()
        recycleView.apply {
            layoutManager = GridLayoutManager(activity, 4)
            // Recycled RecyclerViews keep their decorations, so the spacing is added only once.
            if (itemDecorationCount == 0) addItemDecoration(decoration)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // ignoreTouch returns false, so the grid still handles touches normally.
            setOnTouchListener { v, event -> ignoreTouch(v, event) }
            this.adapter = adapter
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onDamageItemClick(item, adapter, view, position)
        }
        adapter.setNewData(data)
    }

    /**
     * Shows the happen time and opens a date-time picker on click. The picked value is rebound as
     * "year-MM-dd HH:mm", and seconds are dropped.
     */
    private fun bindHeader(
        activity: AppCompatActivity,
        holder: BaseViewHolder,
        data: AccidentEntity?
    ) {
        val accidentInfoView: AccidentInfoView =
            holder.getView(R.id.view_accident_info)
        // Starts from the item's stored happenTime.
        accidentInfoView.bind(data?.happenTime, data, mode)
        accidentInfoView.setClickListener {
            // A new picker is built on each click.
            val picker = LeakDateTimePicker(activity)
            picker.setOnDatimePickedListener { year, month, day, hour, minute, second ->
                accidentInfoView.bind(StringBuilder().apply {
                    append(year)
                    append("-")
                    // Pads single digits to two places, so month 3 and minute 5 become "03" and
                    // "05".
                    append(if (month < 10) "0$month" else month.toString())
                    append("-")
                    append(if (day < 10) "0$day" else day.toString())
                    append(" ")
                    append(if (hour < 10) "0$hour" else hour.toString())
                    append(":")
                    append(if (minute < 10) "0$minute" else minute.toString())
                }.toString(), data, mode)
            }
            picker.okView?.setTextSize(14F)
            picker.cancelView?.setTextSize(14F)
            // minDate and DatimeEntity.now() are passed to setRange below, and now is also the
            // default selection.
            val minDate = DatimeEntity.now()
            // minDate is a fresh now() with its year lowered by one, so the lower end of the range
            // keeps today's month, day and time.
            minDate.date.year = DatimeEntity.now().date.year - 1//年份范围控制在一年前至今天
            picker.wheelLayout?.run {
                setDateLabel("年", "月", "日")
                setTimeLabel("时", "分", "秒")
                setSelectedTextSize(DensityUtil.dip2px(activity, 18F).toFloat())
                setTextSize(DensityUtil.dip2px(activity, 16F).toFloat())
                setRange(minDate, DatimeEntity.now())
                setDefaultValue(DatimeEntity.now())
            }
            picker.show()
        }
    }

    /**
     * Stateless helpers. They take the adapter as a parameter when they need its mode.
     */
    private companion object {
        /**
         * On ACTION_DOWN the parent is asked not to intercept, so the touched field can handle the
         * gesture itself. ACTION_UP releases this. Returning false lets the view still process the
         * event.
         */
        fun disallowParentIntercept(view: View, event: MotionEvent): Boolean {
            if (event.action === MotionEvent.ACTION_DOWN) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            } else if (MotionEvent.ACTION_UP == event.action) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }

        /**
         * 忽略触摸事件，用于防止事件冲突或穿透
         */
        fun ignoreTouch(view: View, event: MotionEvent): Boolean {
            return false
        }

        /**
         * Handles clicks on TextView tags only. In multi-select mode (isMany == 1), only the
         * clicked tag toggles. In single-select mode, the clicked tag toggles and all others
         * clear. Example in single mode: with list [A, 其他] and nothing selected, clicking index 1
         * selects 其他 and shows the field. Because context is empty, isFilled ends false and
         * tagOtherTips takes tips.
         */
        fun onTagClick(
            item: AccidentEntity?,
            editTextHint: EditText,
            tag: TagCloudView?,
            adapter: AccidentAdapter,
            position: Int,
            view: View
        ) {
            // newList holds the same AccidentData objects as item.list, so toggling isSelected
            // changes the item's list in place.
            val newList = ArrayList<AccidentData>()
            val tags = arrayListOf<String?>()
            
            when (view) {
                is TextView -> {
                    when {
                        item?.isMany == 1 -> {
                            // 多选模式
                            item.list?.forEachIndexed { index, accidentData ->
                                if (index == position) {
                                    accidentData.isSelected = !accidentData.isSelected
                                    // 检查是否选择了"其他"选项
                                    if (accidentData.accidentTypeData == "其他") {
                                        // In multi-select mode, clicking "其他" flips the field's
                                        // visibility rather than reading the tag's new state.
                                        if (editTextHint.visibility == View.GONE) {
                                            editTextHint.visibility = View.VISIBLE
                                        } else {
                                            editTextHint.visibility = View.GONE
                                        }
                                    }
                                }
                                newList.add(accidentData)
                            }
                        }
                        // Any non-null item with isMany other than 1 is treated as single-select.
                        item != null -> {
                            // 单选模式
                            item.list?.forEachIndexed { index, accidentData ->
                                if (index == position) {
                                    accidentData.isSelected = !accidentData.isSelected
                                    // 检查是否选择了"其他"选项
                                    if (accidentData.accidentTypeData == "其他") {
                                        if (editTextHint.visibility == View.GONE) {
                                            editTextHint.visibility = View.VISIBLE
                                        } else {
                                            editTextHint.visibility = View.GONE
                                        }
                                    } else {
                                        // Picking any tag other than "其他" hides the field in
                                        // single-select mode.
                                        editTextHint.visibility = View.GONE
                                    }
                                } else {
                                    accidentData.isSelected = false
                                }
                                newList.add(accidentData)
                            }
                        }
                    }
                    
                    val selectedData = newList.filter {
                        it.isSelected
                    }
                    selectedData.forEach { tags.add(it.accidentTypeData) }
                    // isFilled first reflects whether any tag is selected. A visible field with
                    // empty context then overrides it to false.
                    item?.isFilled = selectedData.isNotEmpty()
                    item?.selectedTags = tags
                    
                    // 检查其他标签
                    if (editTextHint.visibility == View.VISIBLE) {
                        if (TextUtils.isEmpty(item?.context)) {
                            item?.tagOtherTips = item?.tips
                            item?.isFilled = false
                        }
                    } else {
                        item?.tagOtherTips = ""
                    }
                    
                    TagLogger.logTagMapDebug("选择tag", mapOf("tags" to item?.selectedTags.toString()))
                    tag?.setAccidentTags(newList, false)
                    AccidentCache.updateAccidentData(item, newList, adapter.mode)
                }
            }
        }

        /**
         * Damage tags are always single-select. A selected tag containing "受损" opens the damage
         * grid and marks the row unfilled with a prompt. Any other choice clears the position
         * string and hides the grid.
         */
        fun onVehicleTagClick(
            item: AccidentEntity?,
            clDamage: View?,
            tag: TagCloudView,
            adapter: AccidentAdapter,
            position: Int,
            view: View
        ) {
            val newList = ArrayList<AccidentData>()
            
            when (view) {
                is TextView -> {
                    // 单选：只保留当前点击项的选中状态
                    item?.list?.forEachIndexed { index, accidentData ->
                        if (index == position) {
                            accidentData.isSelected = !accidentData.isSelected
                        } else {
                            accidentData.isSelected = false
                        }
                        newList.add(accidentData)
                    }
                    
                    val selectedData = newList.toList().filter {
                        it.isSelected
                    }
                    
                    val damagedData = newList.toList().filter {
                        it.accidentTypeData?.contains("受损") == true && it.isSelected
                    }
                    
                    if (!damagedData.isNullOrEmpty()) {
                        // 车辆受损 需要显示损伤部位
                        item?.isFilled = false
                        item?.tagOtherTips = "请选择车辆损伤部位"
                        //先显示出来 让用户选择
                        clDamage?.visibility = View.VISIBLE
                        item?.let {
                            // 将损伤位置集合转换为逗号分隔的字符串
                            val toList =
                                it.damagePositions.toList()
                            // joinToString uses ", " by default. Removing spaces turns ["1","5"]
                            // into "1,5", the format bindDamage parses.
                            val joinToString = toList.joinToString().replace(" ", "")
                            it.vehicleDamagePosition = joinToString
                        }
                    } else {
                        item?.tagOtherTips = ""
                        item?.isFilled = selectedData.isNotEmpty()
                        // damagePositions itself is not cleared here. The next bind rebuilds it
                        // from this empty string.
                        item?.vehicleDamagePosition = ""
                        clDamage?.visibility = View.GONE
                    }
                    
                    tag.setAccidentTags(newList, false)
                    AccidentCache.updateAccidentData(item, newList, adapter.mode)
                }
            }
        }

        /**
         * position is the grid index, 0 to 16. Example: with positions ["2"], clicking 7 gives
         * ["2","7"] and "2,7", and isFilled is true. Clicking 2 and then 7 again leaves an empty
         * list, "", and isFilled false.
         */
        fun onDamageItemClick(
            item: AccidentEntity?,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The cell's bean is toggled in place. notifyItemChanged then redraws just that cell.
            val damageBean = adapter.data[position] as DamageBean
            damageBean.isSelected = !damageBean.isSelected
            
            // 更新损伤位置集合
            if (damageBean.isSelected) {
                item?.damagePositions?.add(position.toString())
            } else {
                item?.damagePositions?.remove(position.toString())
            }
            
            // 将损伤位置集合转换为逗号分隔的字符串
            item?.let {
                it.vehicleDamagePosition = it.damagePositions.toList().joinToString().replace(" ", "")
            }
            
            // 更新表单是否完成状态
            item?.isFilled = !item?.damagePositions.isNullOrEmpty()
            
            TagLogger.logTagMapDebug(
                "damage map", mapOf(
                    "damagePositions" to item?.damagePositions.toString()
                )
            )
            adapter.notifyItemChanged(position)
        }
    }
}
