/*
 * Renders a ranking screen as a multi-type list: a header row with a podium for the first three
 * entries, and normal rows that each host a nested list of entries. Each RankingUiBean's item type
 * selects the layout registered in init, and convert dispatches to bindHeader or bindNormalItem.
 * Scores are shown with one decimal place, except that the current user's own score is masked
 * unless MainManager.isVipOrTrial() returns true.
 */
package com.velviren.driving.ui.adapter.rank

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driving.prefs.DrivingPreferences
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.RankingBean
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.velviren.core.ext.formatDecimal
import com.velviren.driving.R

class RankingAdapter : BaseMultiItemQuickAdapter<RankingUiBean, BaseViewHolder>(arrayListOf()) {
    /**
     * Read only inside bindHeader: 0 gives the by-department label and any other value the
     * by-company label. A change therefore appears only after the header item is rebound.
     */
    var sortMode = 0

    companion object {
        const val Normal_Type = 0
        const val Header_Type = 200
    }

    init {
        addItemType(Header_Type,R.layout.layout_ranking_header)
        addItemType(Normal_Type,R.layout.layout_ranking_normal)
    }

    override fun convert(holder: BaseViewHolder, item: RankingUiBean?) {
        when(holder.itemViewType){
            Normal_Type -> {
                bindNormalItem(holder,item)
            }
            Header_Type -> {
                bindHeader(holder,item)
            }
        }
     }

    private fun bindNormalItem(holder: BaseViewHolder, item: RankingUiBean?){
            // A fresh RankingNormalAdapter and LinearLayoutManager are attached on every bind, so
            // a recycled row never keeps the previous item's nested list.
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_rank_normal)
            val adapter = RankingNormalAdapter()
            recyclerView?.layoutManager = LinearLayoutManager(mContext)
            recyclerView?.adapter  = adapter

            adapter.setNewData(item?.list)
    }

    /**
     * Masks only the current user's own row, matched by the string form of userId against
     * DrivingPreferences.userId. For example, userId 42 with a stored "42" shows two asterisks to
     * a viewer who is neither VIP nor trial. Any other row, and every row for a VIP or trial
     * viewer, shows newestScore via formatDecimal(1).
     */
    private fun setScoreText(bean: RankingBean, score: TextView){
        if (!MainManager.isVipOrTrial()){
            if (bean.userId.toString() == DrivingPreferences.userId){
                score.text = "**"
            } else {
                score.text = bean.newestScore.formatDecimal(1)
            }
        } else {
            score.text = bean.newestScore.formatDecimal(1)
        }
    }

    /**
     * Only indices 0, 1 and 2 fill the podium slots, and further entries are ignored. The sort
     * label and click target are set only when the list is non-null.
     */
    private fun bindHeader(holder: BaseViewHolder, item: RankingUiBean?){
        item?.list?.let { list ->
            list.forEachIndexed{ index,bean ->
                when(index){
                    0 -> {
                        setScoreText(bean,holder.getView(R.id.tv_rank_score_1))
                        holder.setText(R.id.tv_rank_name_1,bean.name)
                        Glide.with(mContext)
                            .load(bean.headImg)
                            .placeholder(R.mipmap.ic_place_avater)
                            .into(holder.getView<ImageView>(R.id.iv_top_1))

                        Glide.with(mContext).load(R.mipmap.iv_top_1).into(holder.getView<ImageView>(R.id.iv_rank_1))
                    }
                    1 -> {
                        setScoreText(bean,holder.getView(R.id.tv_rank_score_2))
                        holder.setText(R.id.tv_rank_name_2,bean.name)
                        Glide.with(mContext)
                            .load(bean.headImg)
                            .placeholder(R.mipmap.ic_place_avater)
                            .into(holder.getView<ImageView>(R.id.iv_top_2))
                        Glide.with(mContext).load(R.mipmap.iv_top_2).into(holder.getView<ImageView>(R.id.iv_rank_2))
                    }
                    2 -> {
                        setScoreText(bean,holder.getView(R.id.tv_rank_score_3))
                        holder.setText(R.id.tv_rank_name_3,bean.name)
                        Glide.with(mContext)
                            .load(bean.headImg)
                            .placeholder(R.mipmap.ic_place_avater)
                            .into(holder.getView<ImageView>(R.id.iv_top_3))
                        Glide.with(mContext).load(R.mipmap.iv_top_3).into(holder.getView<ImageView>(R.id.iv_rank_3))
                    }
                }
            }
            // Runs after the loop, so a non-null but empty list still sets the label and click
            // target while leaving the podium slots untouched.
            if (sortMode == 0){
                holder.setText(R.id.btn_sort,"按部门")
            } else {
                holder.setText(R.id.btn_sort,"按公司")
            }
            // Registering btn_sort makes taps on it arrive through the adapter's child-click
            // listener, with the header's position.
            holder.addOnClickListener(R.id.btn_sort)
        }
    }


}
