/*
 * Binds each answered exam question for review. A row shows the title with a single- or
 * multiple-choice tag, an optional image or a muted looping video, the correct and chosen answers,
 * the explanation, and a nested read-only option list. convert picks the media mode from
 * auxiliaryUrl and auxiliaryType and hands videos to playVideo. It creates a fresh
 * CoreCourseScoreRecordOptionAdapter on every bind for the question's optionList. Because rows are
 * recycled, the video player is released whenever a row shows no video.
 */
package com.velviren.driving.ui.adapter.corecourse

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tag.TagConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordDetail
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar
import com.view.text.addTag
import com.view.text.config.Type
import com.yqritc.scalablevideoview.ScalableType
import com.yqritc.scalablevideoview.ScalableVideoView
import com.velviren.core.ext.gone
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils
import java.io.IOException

/**
 * description 核心视频考试记录详情adapter
 */
class CoreCourseRecordDetailAdapter : BaseQuickAdapter<CoreCourseRecordDetail, BaseViewHolder>(
    R.layout.item_core_course_record_detail
) {

    override fun convert(holder: BaseViewHolder, item: CoreCourseRecordDetail?) {
        item ?: return
        val questionsDTO = item.questionsDTO
        val tvContent = holder.getView<AppCompatTextView>(R.id.tv_question_title)
        // A null questionsDTO makes the template print null as the title.
        holder.setText(R.id.tv_question_title, "${questionsDTO?.quTitle}")
        // A new TagConfig is built on each bind. A quSelectType of 0 is labelled 单选 (single
        // choice). Any other value is labelled 多选 (multiple choice), and so is a null
        // questionsDTO, because null?.quSelectType == 0 is false.
        val config = TagConfig(Type.TEXT)
        if (questionsDTO?.quSelectType == 0) {
            config.setText("单选")
        } else {
            config.setText("多选")
        }
        config.setLeftPadding(DisplayUtils.dpToPxInt(mContext, 6.0))
        config.setRightPadding(DisplayUtils.dpToPxInt(mContext, 6.0))
        config.setMarginRight(DisplayUtils.dpToPxInt(mContext, 6.0))
        config.setRadius(DisplayUtils.dpToPxInt(mContext, 4.0).toFloat())
        config.setTextColor(Color.WHITE)
        val color = Color.parseColor("#0D5F64")
        config.setBackgroundColor(color)
        tvContent.addTag(config)

        val ivSign = holder.getView<AppCompatImageView>(R.id.iv_sign)
        val rvOption = holder.getView<RecyclerView>(R.id.rv_option)
        val flMediaContainer = holder.getView<View>(R.id.fl_container)
        val videoPlayView = holder.getView<ScalableVideoView>(R.id.video_play_view)
        val progressBar = holder.getView<CircleProgressBar>(R.id.progressBar)

        val auxiliaryUrl = questionsDTO?.auxiliaryUrl
        val auxiliaryType = questionsDTO?.auxiliaryType
        // With a null or empty URL the whole media frame and the progress bar are hidden and the
        // player is released. runCatching absorbs any error thrown while releasing a player that
        // was never started.
        if (TextUtils.isEmpty(auxiliaryUrl)) {
            flMediaContainer.gone()
            progressBar.gone()
            runCatching { videoPlayView.release() }
        } else {
            // An auxiliaryType of 2 takes the video path; any other value with a non-empty URL is
            // shown as an image.
            if (auxiliaryType == 2) {
                videoPlayView.show()
                ivSign.gone()
                playVideo(videoPlayView, auxiliaryUrl, progressBar)
            } else {
                progressBar.gone()
                ivSign.show()
                videoPlayView.gone()
                // The image path also releases the player, so a recycled row that last showed a
                // video stops it.
                runCatching { videoPlayView.release() }
                Glide.with(mContext)
                    .load(auxiliaryUrl)
                    .into(ivSign)
            }
            flMediaContainer.show()
        }

        // Shows the correct answer quOpt next to the user's userOpt; a null value on either side
        // prints as null.
        holder.setText(R.id.tv_tips, "答案 ${item.quOpt}，您选择 ${item.userOpt}")

        val quResolve = questionsDTO?.quResolve
        if (TextUtils.isEmpty(quResolve)) {
            holder.setText(R.id.tv_explain, "解析：无")
        } else {
            holder.setText(R.id.tv_explain, "解析：$quResolve")
        }

        // This is the later request on ivSign, so it replaces the load in the image branch above.
        // It adds the ic_traffic_place placeholder while the image arrives.
        Glide.with(mContext)
            .load(auxiliaryUrl)
            .placeholder(R.mipmap.ic_traffic_place)
            .into(ivSign)

        // A new option adapter and layout manager are created on each bind, so the nested list
        // carries no state between recycled rows.
        val optionAdapter = CoreCourseScoreRecordOptionAdapter()
        rvOption.layoutManager = LinearLayoutManager(mContext)
        rvOption.adapter = optionAdapter
        optionAdapter.setNewData(questionsDTO?.optionList)
    }

    /**
     * 播放视频
     */
    fun playVideo(videoPlayView: ScalableVideoView, url: String?, progressBar: CircleProgressBar) {
        // An IOException raised in this block hides the video view and the progress bar. url is
        // non-empty here because convert calls this only when
        // auxiliaryUrl is not empty.
        try {
            videoPlayView.setDataSource(mContext, Uri.parse(url))

            videoPlayView.setScalableType(ScalableType.CENTER)

            // The video is muted and set to loop, so the clip repeats silently for as long as the
            // row plays it.
            videoPlayView.setVolume(0.0f, 0.0f)
            videoPlayView.setLooping(true)

            //准备完毕的监听回调
            videoPlayView.prepareAsync { player: MediaPlayer ->
                //开始播放视频
                videoPlayView.start()
            }
        } catch (e: IOException) {
            progressBar.gone()
            videoPlayView.gone()
        }
    }

}
