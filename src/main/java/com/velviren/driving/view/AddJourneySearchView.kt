/*
 * Edits an ordered list of route points (start first, end last, and up to six points in between)
 * shown in a RecyclerView backed by PositionAdapter. setupData must be called first: it attaches
 * the layout manager and adapter, loads the list, sets the remaining-add count and enables drag
 * reordering. Typing in a row stores the text and forwards the keyword to the suggestion callback.
 * The caller then passes the chosen Tip back through onTipSelected, which writes its name and
 * coordinates into that row. Add and delete keep remainingAddCount and its label in step, and the
 * complete button passes the adapter's list to the search callback.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.RoutePointBean
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.comm.listeners.ToucheCallBack
import com.velviren.driving.databinding.LayoutSearchViewBinding
import com.velviren.driving.sgc.adapter.PositionAdapter
import com.velviren.driving.ui.activity.accident.AccidentLocationActivity
import permission.LocationPermissionHelper
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

class AddJourneySearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
): ConstraintLayout(context,attrs,defStyleAttr){

    private lateinit var binding: LayoutSearchViewBinding
    /**
     * Only changes the title text chosen in updateTexts.
     */
    private var wayMode = false // true:添加途经点; false:添加分段点
    private var sugListener: ((Int, String) -> Unit)? = null
    private var searchListener: ((List<RoutePointBean>) -> Unit)? = null
    private var viewChangeListener: (() -> Unit)? = null

    private var selectedIndex = -1
    /**
     * Holds only the coordinates of the most recently chosen middle row, formatted "lat,lng".
     */
    private var middlePoint = "" // 中间点位置
    /**
     * Set from the list ends in setupData or from onTipSelected, and sent as extras to
     * AccidentLocationActivity.
     */
    private var startPoint = "" // 起点位置
    private var endPoint = "" // 终点位置
    //最多添加途经点数量
    // 剩余可添加数量
    private val maxAddCount = 6
    /**
     * Decreases on each add and increases on each delete; handleAddClick refuses to add once it
     * reaches zero.
     */
    private var remainingAddCount = maxAddCount
    private val routePoints = mutableListOf<RoutePointBean>()
    private val mAdapter: PositionAdapter by lazy { PositionAdapter() }
    /**
     * Index of the last row whose input gained focus; handleSelectPointClick maps it to a location
     * type.
     */
    private var editPosition=0
    init {
        // The layout is inflated before initListeners runs, because the listeners read views
        // through binding.
        binding = LayoutSearchViewBinding.inflate(LayoutInflater.from(context),this,true)
        initListeners()
    }
    /**
     * Deleting a row frees one add slot. Once two or fewer rows remain, the refresh is posted so
     * it runs after the removal and hides the delete buttons on the start and end rows.
     */
    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.fl_delete) {
            remainingAddCount++
            binding.tvAddConte.text = "还可添加${remainingAddCount}个"
            mAdapter.removeItem(position)
            if (mAdapter.data.size <= 2) {
                refreshDeleteStatusLater() // 异步刷新的方式保证刷新内容
            }
        }
    }

    /**
     * The new row is appended and then swapped with the previous last row, so the end point stays
     * last. For example, [A, B] with C added becomes [A, B, C] and then [A, C, B].
     */
    private fun handleAddClick(view: View) {
        if (remainingAddCount<=0){
            ToastUtils.showToast(context,"最多可以添加${maxAddCount}")
            return
        }
        val wayPoint = RoutePointBean()
        wayPoint.isWay = true  // 标记为途经点
        wayPoint.content = "输入途经点" // 默认内容
        wayPoint.inputContent = ""
        wayPoint.deleteStatus = true
        mAdapter.addData(wayPoint)
        val size = mAdapter.data.size
        // 新途经点移到终点之前
        Collections.swap(mAdapter.data, size - 1, size - 2)
        mAdapter.moveAndNotify(size - 1, size - 2)
        // A size of three or less means the list just grew from two rows, so every row must now
        // show its delete button.
        if (mAdapter.data.size <= 3) {
            refreshDeleteStatusLater()
        }
        //更新状态 和数量
        remainingAddCount--
        binding.tvAddConte.text = "还可添加${remainingAddCount}个"
        // 滚动到底部
        binding.rvPosition.smoothScrollToPosition(mAdapter.itemCount - 1)

    }

    /**
     * Sends type 0 for the first row, 1 for the last row and 2 for any other row. For example,
     * with four rows and editPosition 3 the type is 1. With a single row the 0 branch matches
     * first.
     */
    private fun handleSelectPointClick(event: Any) {
        if (LocationPermissionHelper.hasLocationPermission(context)){
            //跳转选择位置页面
            val type = when(editPosition){
                0 ->{
                    0
                }
                mAdapter.itemCount -1->{
                    1
                }
                else ->{
                    2
                }
            }
            context.startActivity(Intent(context, AccidentLocationActivity::class.java).putExtra("startLocation",startPoint).putExtra("endLocation",endPoint).putExtra("type",type).putExtra("position",this@AddJourneySearchView.editPosition))
        }else{
            ToastUtils.showToast(context,"位置权限未开启")
        }

    }

    /**
     * Needs at least one row, because index 0 is read directly. Only the first and last rows must
     * have input; middle rows are not checked.
     */
    private fun handleCompleteClick(event: Any) {
        val routePoints =mAdapter.data
        if (TextUtils.isEmpty(routePoints[0].inputContent)){
            ToastUtils.showToast(context,"请输入起点")
            return
        }
        if (TextUtils.isEmpty(routePoints.last().inputContent)) {
            ToastUtils.showToast(context, "请输入终点")
            return
        }
        searchListener?.invoke(mAdapter.data)
    }

    private fun handleBackClick(view: View) {
        viewChangeListener?.invoke()
    }

    /**
     * Every row gets the same delete visibility: shown when there are more than two rows, hidden
     * otherwise. For example, three rows all show the button and two rows show none.
     */
    private fun refreshDeleteStatus() {
        var size = mAdapter.data.size
        for (i in 0 until size) {
            var showDeleteBtn = mAdapter.data.size > 2 // 判断总数是否大于2
            mAdapter.data[i].deleteStatus = showDeleteBtn
            mAdapter.notifyItemChanged(i) // 逐个刷新item
        }
    }


    private fun refreshDeleteStatusLater() {
        post { refreshDeleteStatus() } // 异步执行刷新操作
    }

    /**
     * Only middle points count against the limit. For example, a list of four rows leaves 6 - 2 =
     * 4 slots, and lists shorter than two rows leave all 6.
     */
    fun setupData( isWay:Boolean,list: List<RoutePointBean>) {
        this.wayMode = isWay // 保存模式状态
        remainingAddCount = maxAddCount - (list.size - 2).coerceAtLeast(0)

        // 更新按钮文字
        updateTexts()
        binding.rvPosition.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        if (list.isNotEmpty()){
            // A one-element list sets the start and end to the same point.
            startPoint= list.first().point?:""
            endPoint =list.last().point?:""
        }

        // For two rows or fewer, the incoming deleteStatus values are left unchanged.
        if (list.size>2){
            list.forEach {
                it.deleteStatus=true
            }
        }
        mAdapter.setNewData(list)
        val itemTouchHelper = ItemTouchHelper(ToucheCallBack(mAdapter))
        itemTouchHelper.attachToRecyclerView(binding.rvPosition) // 绑定 RecyclerView
    }

    fun getList():MutableList<RoutePointBean> = mAdapter.data
    /**
     * A tip without coordinates is rejected with a toast. Otherwise the row at the given position
     * receives the tip's name and coordinates. Position 0 is checked before the last index, so a
     * single row updates startPoint. For example, 31.2 and 121.4 at position 0 give startPoint
     * "31.2,121.4".
     */
    fun onTipSelected(position: Int, tip: Tip?) {
        // 遍历数据集合，找到对应位置的 RoutePointBean 并更新其状态

            if (tip != null && tip.point != null) {
                val data =mAdapter.data
                data.forEachIndexed { index, bean ->
                    if (index == position){

                        // 获取 Map 定位到的经纬度坐标
                        val mapLatitude = tip.point.latitude
                        val mapLongitude = tip.point.longitude
                        bean.apply {
                            inputContent = tip.name // 显示用户选择的地址名称
                            point = "$mapLatitude,$mapLongitude" // 存储 Map 定位到的经纬度
                            address = tip.name // 可选，存储完整地址信息
                            latitude = mapLatitude
                            longitude = mapLongitude
                        }
                        when(position){
                            0->{
                                startPoint="$mapLatitude,$mapLongitude"
                            }
                            mAdapter.itemCount-1 ->{
                                endPoint="$mapLatitude,$mapLongitude"
                            }
                            else ->{
                                middlePoint="$mapLatitude,$mapLongitude"
                            }
                        }
                    }
                }

                mAdapter.notifyItemChanged(position) // 只刷新特定位置的 item
            }else{
                ToastUtils.showToast(context,"请选择具体的地址")
            }




    }

    /**
     * Replaces all three callbacks. Until this is called they are null, and the calls made through
     * ?. do nothing.
     */
    fun setListeners(
        sugListener: ((position: Int, keyword: String) -> Unit), // 关键词联想
        searchListener: ((List<RoutePointBean>) -> Unit), // 完整搜索
        viewChangeListener:(() -> Unit)// 空间开关
    ) {
        this.sugListener = sugListener
        this.searchListener = searchListener
        this.viewChangeListener = viewChangeListener
    }

    private fun updateTexts() {
        // 更新标题和提示文字
        binding.tvAddTitle.text = if (wayMode) "添加途经点" else "添加分段点"
        binding.tvAddConte.text = "还可添加${remainingAddCount}个"
    }

    /**
     * All of these handlers are registered once in init. The adapter callbacks read mAdapter.data
     * at the moment they fire, so they always see the current list.
     */
    @SuppressLint("CheckResult")
    private fun initListeners() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleItemChildClick(adapter, view, position)
        }
        binding.flAdd.setOnClickListener { view ->
            handleAddClick(view)
        }
        binding.flArrowBack.setOnClickListener { view ->
            handleBackClick(view)
        }
        mAdapter.setCallbacks(
            locationInput = { pos, keyword ->
                val data = mAdapter.data
                data.forEachIndexed { index, bean ->
                    if (index == pos){
                        // The keyword is forwarded only when it differs from the stored text, so
                        // repeating the same text does not trigger another suggestion request.
                        if (bean.inputContent!=keyword){
                            bean.inputContent=keyword
                            sugListener?.invoke(pos,keyword)
                        }
                    }
                }
            },
            focusListener = { isCheck,pos  ->
                if (isCheck){
                    // Only focus gain is recorded, so losing focus leaves the last edited position
                    // in place.
                    editPosition = pos
                }

            }
        )

        // 1秒内只响应第一次点击
        binding.btnSelectPoint.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { event ->
                handleSelectPointClick(event)
            }
        binding.btnComplete.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { event ->
            handleCompleteClick(event)
        }
    }
}
