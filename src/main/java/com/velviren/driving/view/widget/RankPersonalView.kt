/*
 * Fills one leaderboard row from a RankingBean: bind writes the rank, name and score text, then
 * loads the head image with Glide. The score text depends on two flags, DrivingPreferences.isOk
 * and MainManager.isVipOrTrial.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.driving.prefs.DrivingPreferences
import com.bumptech.glide.Glide
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.RankingBean
import com.velviren.core.ext.formatDecimal
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutPersonalRankingBinding

class RankPersonalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutPersonalRankingBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutPersonalRankingBinding.inflate(inflater, this, true)
    }
    fun bind(driver: RankingBean){
        // A null num shows "--" rather than the text "null".
        if (driver.num == null) {
            binding.tvRank?.text = "--"
        } else {
            binding.tvRank?.text = driver.num.toString()
        }
        binding.tvRankName?.text = driver.name
        // The score is shown only when DrivingPreferences.isOk; otherwise the row shows the
        // home_11 text.
        if(DrivingPreferences.isOk){
            // Members who pass isVipOrTrial see the formatted newestScore inside the route_20
            // template; others see the same template with "**" in place of the number.
            if(MainManager.isVipOrTrial()){
                binding.tvRankScore?.text = String.format(resources.getString(R.string.route_20),driver.newestScore.formatDecimal().toString())
            }else{
                binding.tvRankScore?.text = String.format(resources.getString(R.string.route_20),"**")
            }
        }else{
            binding.tvRankScore?.text = resources.getString(R.string.home_11)
        }

        // Requested on every bind, so rebinding the row replaces the previous driver's image
        // request.
        Glide.with(context).load(driver.headImg).into(binding.ivRankHeader)
    }

}
