/*
 * Binds one ranked entry per row of the nested list in the ranking screen: name, rank number,
 * score, an avatar loaded with Glide, and a divider whose visibility follows showLine.
 */
package com.velviren.driving.ui.adapter.rank

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.RankingBean
import com.velviren.core.ext.formatDecimal
import com.velviren.driving.R
import app.driving.prefs.DrivingPreferences

class RankingNormalAdapter : BaseQuickAdapter<RankingBean,BaseViewHolder>(R.layout.item_ranking_normal) {
    override fun convert(holder: BaseViewHolder, item: RankingBean?) {
        item?.let {
            holder.setText(R.id.tv_rank_name,it.name)
            holder.setText(R.id.tv_rank,it.rank.toString())
            setScoreText(it,holder.getView(R.id.tv_rank_score))

            Glide.with(mContext).load(it.headImg).into(holder.getView<ImageView>(R.id.iv_rank_header))

            // setVisible hides with INVISIBLE rather than GONE, so the divider keeps its space
            // when showLine is false.
            holder.setVisible(R.id.view_rank,it.showLine)
        }
    }

    /**
     * Applies the same masking rule as RankingAdapter: only the current user's own score, matched
     * by userId string, becomes two asterisks, and only when MainManager.isVipOrTrial() is false.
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
}
