/*
 * Shows a two-level inspection checklist: each InspectionGroup row is bound either as an editable
 * group or as a read-only update group, according to the item type the multi-item adapter reports
 * for it. Each row hosts its own InspectChildAdapter over the group's detailList. Like and unlike
 * taps on a child come back through handleChildClick, which changes that child and recomputes the
 * group's type from all of its children. It then redraws both adapters and writes the whole group
 * list to InspectionCacheManager. mode and listener are passed unchanged into every child adapter.
 */
package com.velviren.driving.ui.adapter.inspect

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.velviren.driving.R
import app.listener.InspectionPhotoListener

class InspectAdapter(
    val activity: AppCompatActivity,
    var mode: Int,
    private val listener: InspectionPhotoListener?
) : BaseMultiItemQuickAdapter<InspectionGroup, BaseViewHolder>(mutableListOf()) {


    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_GROUP_UPDATE = 1
    }

    /**
     * Adapter position whose group divider is hidden; with the default -1 no position matches, so
     * every row shows view_group_line.
     */
    var selectedPosition = -1

    /**
     * Each item type maps to its own layout, and convert dispatches on the same two constants.
     */
    init {
        addItemType(TYPE_GROUP, R.layout.layout_car_inspection_new_group_root)
        addItemType(TYPE_GROUP_UPDATE, R.layout.layout_update_car_inspection_new_group)
    }


    /**
     * A view type other than the two registered ones binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: InspectionGroup?) {
        when (helper.itemViewType) {
            TYPE_GROUP -> {
                bindGroupView(helper, item)
            }

            // 大类
            TYPE_GROUP_UPDATE -> bindUpdateGroupView(helper, item)
        }
    }

    private fun bindGroupView(helper: BaseViewHolder, item: InspectionGroup?) {
        helper.setText(R.id.tv_check_group_title, item?.inspectType)
        // setGone shows the view when its flag is true, so only the row at selectedPosition hides
        // its line; for example, selectedPosition 2 hides the line on row 2 alone.
        val position = helper.adapterPosition
        // 控制显示/隐藏
        helper.setGone(R.id.view_group_line, position != selectedPosition)
        // A type that is null or is neither "like" nor "unlike" leaves both thumbs on their
        // default icons.
        when (item?.type) {
            "like" -> {
                helper.setImageResource(R.id.iv_group_like, R.mipmap.ic_like_clicked)
                helper.setImageResource(R.id.iv_group_unlike, R.mipmap.ic_unlike_default)
            }

            "unlike" -> {
                helper.setImageResource(R.id.iv_group_like, R.mipmap.ic_like_default)
                helper.setImageResource(R.id.iv_group_unlike, R.mipmap.ic_unlike_clicked)
            }

            else -> {
                helper.setImageResource(R.id.iv_group_like, R.mipmap.ic_like_default)
                helper.setImageResource(R.id.iv_group_unlike, R.mipmap.ic_unlike_default)
            }
        }

        helper.getView<ImageView>(R.id.iv_check_group_icon)?.let {
            Glide.with(mContext).asBitmap()
                .load(item?.inspectTypeImg)
                .into(it)
        }
        // 获取展开状态
        val isExpanded = item?.childShow ?: false
        // The child list is visible only when childShow is true, and stays gone for a null item.
        helper.setGone(R.id.cl_child, isExpanded)

        // These ids are routed to the adapter's item-child click listener: the row body and the
        // two group thumb buttons.
        helper.addOnClickListener(R.id.cl_item)
        helper.addOnClickListener(R.id.fl_group_like)
        helper.addOnClickListener(R.id.fl_group_unlike)

        // RecyclerView (子项列表)
        bindChildList(helper, item)
    }

    private fun bindChildList(helper: BaseViewHolder, item: InspectionGroup?) {
        val childList = item?.detailList

        val childRecyclerView = helper.getView<RecyclerView>(R.id.cl_child)
        // A new layout manager and child adapter are built on every bind, so per-adapter state is
        // rebuilt on each redraw; child edits survive only through the shared InspectionChild
        // objects.
        childRecyclerView.layoutManager = LinearLayoutManager(mContext)

        val childAdapter = InspectChildAdapter(activity, item, mode, listener)
        // The last child hides its divider; for example, 3 children give 2, and a null or empty
        // list gives -1, which matches no row.
        childAdapter.selectedPosition = (childList?.size ?: 0) - 1
        childAdapter.setNewData(childList) // 添加数据
        childRecyclerView.adapter = childAdapter

        // 子adapter的点击事件
        childAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleChildClick(adapter, view, position, childAdapter, item)
        }
    }

    // ✅ 独立处理子项点击事件
    private fun handleChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        childAdapter: InspectChildAdapter,
        item: InspectionGroup?
    ) {
        // Only the two child thumb buttons react, and listener.onCleared runs before the child's
        // state changes.
        when (view.id) {
            R.id.fl_child_like -> {
                listener?.onCleared()
                onChildLiked(position, childAdapter, item)
            }

            R.id.fl_child_unlike -> {
                listener?.onCleared()
                onChildUnliked(position, childAdapter, item)
            }
        }
    }

    // 处理喜欢逻辑
    private fun onChildLiked(
        position: Int,
        childAdapter: InspectChildAdapter,
        item: InspectionGroup?
    ) {
        // Only the tapped index changes: liking collapses its photo and question area and marks it
        // filled whether or not it has photos.
        childAdapter.data.forEachIndexed { index, it ->
            if (position == index) {
                it.expand = false
                it.type = "like"
                it.isFilled = true
            }
        }
        // 检查子项状态
        val allLiked =
            childAdapter.data.filter { it.type == "like" }
        val allUnliked =
            childAdapter.data.filter { it.type == "unlike" }

        // The group becomes "like" only when every child is liked. For 3 children: 3 liked gives
        // "like"; 2 liked and 1 unliked gives "unlike"; 2 liked and 1 untouched gives "default".
        val isAllLiked = item?.detailList != null && allLiked.size == item?.detailList?.size
        // 更新父item状态
        if (isAllLiked) {
            item?.type = "like"
        } else if(allUnliked.isNotEmpty()) {
            item?.type = "unlike"
        }else {
            item?.type = "default"
        }
        // Refreshing the parent rebinds every group row, which rebuilds the child adapters, before
        // the full list is cached.
        notifyDataSetChanged()
        childAdapter.notifyDataSetChanged()
        InspectionCacheManager.setCachedConfig(this.data)
    }

    // 处理不喜欢逻辑
    private fun onChildUnliked(
        position: Int,
        childAdapter: InspectChildAdapter,
        item: InspectionGroup?
    ) {
        childAdapter.data.forEachIndexed { index, it ->
            if (position == index) {
                // Unliking expands the row to show its photos and question box, and it counts as
                // filled only when photos already exist.
                it.expand = true
                it.type = "unlike"
                it.isFilled = it.photos?.isNotEmpty() ?: false
            }
        }
        // Any unliked child makes the group "unlike", the same rule onChildLiked applies, so no
        // recount is needed here.
        item?.type = "unlike"
        notifyDataSetChanged()
        childAdapter.notifyDataSetChanged()
        InspectionCacheManager.setCachedConfig(this.data)
    }


    /**
     * Sets up the same child list as bindChildList but attaches no click handler, so like and
     * unlike taps in update rows change nothing here.
     */
    private fun bindChildRecycler(helper: BaseViewHolder, item: InspectionGroup?) {
        val childList = item?.detailList
        childList.let { list ->
            val childRecyclerView = helper.getView<RecyclerView>(R.id.cl_child)
            childRecyclerView.layoutManager = LinearLayoutManager(mContext)

            val childAdapter = InspectChildAdapter(activity, item, mode, listener)
            childAdapter.selectedPosition = (list?.size ?: 0) - 1
            childAdapter.setNewData(list) // 添加数据
            childRecyclerView.adapter = childAdapter
        }
    }


    /**
     * Update rows show a title and an icon only, with no divider, no thumb state and no registered
     * clicks.
     */
    private fun bindUpdateGroupView(helper: BaseViewHolder, item: InspectionGroup?) {
        helper.setText(R.id.tv_check_group_title, item?.inspectType)
        helper.getView<ImageView>(R.id.iv_check_update_group_icon)?.let {
            Glide.with(mContext).asBitmap()
                .load(item?.inspectTypeImg)
                .into(it)
        }
        bindChildRecycler(helper, item)
    }


}
