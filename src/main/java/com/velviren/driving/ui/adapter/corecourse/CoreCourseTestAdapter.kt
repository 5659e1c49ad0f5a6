/*
 * Binds each CoreCourseQuestionBean to a question card: a title with a tag marking single or
 * multiple choice, an optional image or muted looping video, a nested option list and a submit
 * button whose label follows btnType. Each bind builds a fresh CoreCourseOptionAdapter over the
 * question's optionList. While btnType is 0, taps on an option go through handleOptionClick to
 * selectSingleOption or toggleMultiSelect, which set userSelect on the option beans and add or
 * remove entries in correctOptionList and correctOptionId. When btnType is not 0, the card shows
 * the tips and explanation areas and ignores option taps. Submit taps report the card's position
 * through the callback given to setListeners, so that call must come first for submits to reach
 * anyone.
 */
package com.velviren.driving.ui.adapter.corecourse

import android.annotation.SuppressLint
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
import com.gyf.cactus.core.net.course.bean.CoreCourseOptionBean
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestionBean
import com.view.text.addTag
import com.view.text.config.Type
import com.yqritc.scalablevideoview.ScalableVideoView
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils
import java.io.IOException

/**
 * [CoreCourseTestAdapter] controls the test questions adapter
 *
 * @constructor Create empty Core course test adapter
 */
class CoreCourseTestAdapter :
    BaseQuickAdapter<CoreCourseQuestionBean, BaseViewHolder>(R.layout.item_core_course_test) {
    /**
     * Click and playback handlers live outside instance scope, so each one takes the adapter it
     * acts on as a parameter and reaches that adapter's private members through it.
     */
    companion object{
        /**
         * Handle option click, This function handle the option after user select the option
         *
         * @param questionBean Question data
         * @param currentAdapter The question adapter
         * @param baseQuickAdapter Option adapter
         * @param view The clicked view
         * @param position The current position
         */
        private fun handleOptionClick(
            questionBean: CoreCourseQuestionBean,
            currentAdapter: CoreCourseTestAdapter,
            baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
            view: View,
            position: Int
        ) {
            // A btnType other than 0 is the state in which convert shows tips and explanation, so
            // option taps are dropped and the current selections stay as they are.
            if (questionBean.btnType != 0) {
                return
            }
            // quSelectType 0 allows one answer, so a tap moves the selection; any other value lets
            // each tap flip one option on or off.
            when (questionBean.quSelectType) {
                0 -> {
                    currentAdapter.selectSingleOption(baseQuickAdapter, position, questionBean)
                }

                else -> {
                    currentAdapter.toggleMultiSelect(baseQuickAdapter, position, questionBean)
                }
            }
        }

        /**
         * Called when the video is prepared
         *
         * @param videoView Video view
         * @param player Video player
         */
        private fun onVideoPrepared(videoView: ScalableVideoView, player: MediaPlayer) {
            // Playback starts as soon as prepareAsync finishes; the player argument is not used
            // because the view drives its own player.
            videoView.start()
        }

        /**
         * Click the submit button, and pass the current position to the next listener
         *
         * @param adapter Core course exam adapter
         * @param holder The current item holder
         * @param view The clicked view
         */
        private fun onSubmitClick(
            adapter: CoreCourseTestAdapter,
            holder: BaseViewHolder, view: View
        ) {
            // Reads the card's position at tap time rather than at bind time, so the callback gets
            // the current index after items shift; a null listener makes the tap do nothing.
            adapter.onNextListener?.invoke(holder.absoluteAdapterPosition)
        }
    }

    /**
     * On select listener
     */
    private var onSelectListener: ((Boolean, Int) -> Unit)? = null

    /**
     * On next listener
     */
    private var onNextListener: ((Int) -> Unit)? = null

    /**
     * Both callbacks are stored together; only the second one is invoked here, by the submit
     * button.
     */
    fun setListeners(listener: (Boolean, Int) -> Unit, onNext: (Int) -> Unit) {
        this.onSelectListener = listener
        this.onNextListener = onNext
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: CoreCourseQuestionBean?) {
        // A null item leaves the recycled views as they were.
        item?.let { questionBean ->
            val title = holder.getView<AppCompatTextView>(R.id.tv_question_title)
            holder.setText(R.id.tv_question_title, "${questionBean.quTitle}")
            // The tag config is rebuilt on every bind: its text is chosen by quSelectType, and the
            // paddings, right margin and corner radius are given in dp and converted to pixels.
            val config = TagConfig(Type.TEXT)
            when (questionBean.quSelectType) {
                0 -> {
                    config.setText(mContext.resources.getString(R.string.course_23))
                }

                else -> {
                    config.setText(mContext.resources.getString(R.string.course_24))
                }
            }
            config.setLeftPadding(
                DisplayUtils.dpToPxInt(
                    mContext,
                    6.toDouble()
                )
            )
            config.setRightPadding(
                DisplayUtils.dpToPxInt(
                    mContext,
                    6.toDouble()
                )
            )
            config.setMarginRight(
                DisplayUtils.dpToPxInt(
                    mContext,
                    6.toDouble()
                )
            )
            config.setRadius(
                DisplayUtils.dpToPxInt(
                    mContext,
                    4.toDouble()
                ).toFloat()
            )
            config.setTextColor(Color.WHITE)
            config.setBackgroundColor(Color.parseColor("#0D5F64"))
            title.addTag(config)
            val questionImage = holder.getView<AppCompatImageView>(R.id.iv_sign)
            val optionRecyclerview = holder.getView<RecyclerView>(R.id.rv_option)
            val videoContainer = holder.getView<View>(R.id.fl_container)
            val videoView = holder.getView<ScalableVideoView>(R.id.video_play_view)
            val videoUrl = questionBean.auxiliaryUrl
            val typeOfVideoUrl = questionBean.auxiliaryType
            // TextUtils.isEmpty is also true for null, which is why the else branch can assert
            // videoUrl non-null; in the empty case any player left on this recycled view is
            // released before the container is hidden.
            if (TextUtils.isEmpty(videoUrl)) {
                stopVideo(videoView)
                videoContainer.hide()
            } else {
                // auxiliaryType 2 plays the URL as a video; any other type loads it as an image
                // with Glide, after releasing a player that an earlier bind may have left on this
                // view.
                if (typeOfVideoUrl != 2) {
                    stopVideo(videoView)
                    questionImage.show()
                    videoView.hide()
                    Glide.with(mContext).load(videoUrl).into(questionImage)
                } else {
                    videoView.show()
                    questionImage.hide()
                    playVideo(videoView, videoUrl!!)
                }
                videoContainer.show()
            }

            // A new option adapter is made on each bind, so selection state lives in the option
            // beans rather than in the adapter; the click lambda captures this card's question
            // bean.
            val optionAdapter = CoreCourseOptionAdapter()
            optionRecyclerview.layoutManager = LinearLayoutManager(mContext)
            optionRecyclerview.adapter = optionAdapter
            optionAdapter.setNewData(questionBean.optionList)
            optionAdapter.setOnItemChildClickListener { adapter, view, position ->
                handleOptionClick(
                    item,
                    this,
                    (adapter as BaseQuickAdapter<Any, BaseViewHolder>),
                    view,
                    position
                )
            }
            val correctList = questionBean.correctOptionList
            // Collects into a set the quOption of every option whose correct field is 1; the
            // result is null when optionList is null.
            val userSelectList = questionBean.optionList?.filter { it.correct == 1 }?.map { it.quOption }?.toHashSet()
            val isCorrect = userSelectList == correctList
            // fl_tips and tv_explain show only when btnType is not 0, which is the same state in
            // which handleOptionClick ignores taps.
            holder.setVisible(R.id.fl_tips, questionBean.btnType != 0)
            holder.setVisible(R.id.tv_explain, questionBean.btnType != 0)
            // An empty or null quResolve shows only the course_25 text; otherwise the course_26
            // text is put in front of the resolution.
            if (TextUtils.isEmpty(questionBean.quResolve)) {
                holder.setText(
                    R.id.tv_explain,
                    "${mContext.resources.getString(R.string.course_25)}"
                )
            } else {
                holder.setText(
                    R.id.tv_explain,
                    "${mContext.resources.getString(R.string.course_26)}${questionBean.quResolve}"
                )
            }
            // Example: options flagged correct A and C, with correctOptionList holding B, give the
            // course_27 text, "A, C", a comma, the course_28 text and "B"; a null optionList
            // prints "null" for the first list.
            holder.setText(
                R.id.tv_tips,
                "${mContext.resources.getString(R.string.course_27)} ${userSelectList?.joinToString()}，${mContext.resources.getString(R.string.course_28)} ${correctList.joinToString()}"
            )
            // btnType picks the button label: 2 gives course_29, 1 gives course_30, and any other
            // value gives common_2.
            if (questionBean.btnType == 2) {
                holder.setText(R.id.btn_submit,mContext.resources.getString(R.string.course_29))
            } else if (questionBean.btnType==1){
                holder.setText(R.id.btn_submit,mContext.resources.getString(R.string.course_30))
            } else {
                holder.setText(R.id.btn_submit,mContext.resources.getString(R.string.common_2))
            }
            // The listener is replaced on each bind and passes the holder, so the position is read
            // only when the button is tapped.
            holder.getView<AppCompatTextView>(R.id.btn_submit).setOnClickListener {
                onSubmitClick(this, holder, it)
            }
        }
    }

    /**
     * Toggle multi select
     *
     * @param optionAdapter Core course exam option adapter
     * @param position The current position
     * @param item Question
     */
    private fun toggleMultiSelect(
        optionAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
        position: Int,
        item: CoreCourseQuestionBean
    ) {
        // Only the option at the tapped position changes, and the others keep their state, so
        // several options can be selected at once.
        for ((index, data) in optionAdapter.data.withIndex()) {
            if (data is CoreCourseOptionBean) {
                if (position == index) {
                    val selectList = data.userSelect
                    // A null userSelect marks the option as unselected. Example: with A selected,
                    // tapping B sets B.userSelect and appends B's quOption and id while A stays.
                    // Tapping B again removes the stored value and B's id and clears userSelect.
                    val isSelect = selectList == null
                    if (isSelect) {
                        // If not selected then add.
                        data.userSelect = data.quOption
                        // Add to the correctList
                        item.correctOptionList.add(data.quOption)
                        item.correctOptionId.add(data.id)
                    } else {
                        // If selected then remove.
                        item.correctOptionList.remove(selectList)
                        item.correctOptionId.remove(data.id)
                        data.userSelect = null
                    }
                }
            }
        }
        // Redraws every option row so that each row picks up the changed userSelect values.
        optionAdapter.notifyDataSetChanged()
    }

    /**
     * Select single option, User single select
     *
     * @param adapter Option adapter
     * @param position The position
     * @param item Question
     */
    private fun selectSingleOption(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        position: Int,
        item: CoreCourseQuestionBean
    ) {
        // Every option is visited: the tapped one is marked and added, and each other one is
        // unmarked and removed from both lists. Example: with A selected, tapping C removes A's
        // quOption and id, clears A.userSelect and adds C's quOption and id.
        for ((index, data) in adapter.data.withIndex()) {
            if (data is CoreCourseOptionBean) {
                if (position == index) {
                    data.userSelect = data.quOption
                    item.correctOptionList.add(data.quOption)
                    item.correctOptionId.add(data.id)
                } else {
                    item.correctOptionList.remove(data.quOption)
                    item.correctOptionId.remove(data.id)
                    data.userSelect = null
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Play video, This function sets up the auxiliary video
     *
     * @param videoView Auxiliary video view
     * @param videoUrl Video url
     */
    private fun playVideo(
        videoView: ScalableVideoView,
        videoUrl: String
    ) {
        // If setDataSource throws IOException, only the video view is hidden and nothing plays,
        // while convert still shows the container afterwards.
        try {
            videoView.setDataSource(mContext, Uri.parse(videoUrl))
            // Sound is muted and the clip loops; onVideoPrepared starts playback once asynchronous
            // preparation ends.
            videoView.setVolume(0f, 0f)
            videoView.setLooping(true)
            videoView.prepareAsync { player ->
                onVideoPrepared(videoView, player)
            }
        } catch (e: IOException) {
            videoView.hide()
        }
    }

    /**
     * Stop video, releases the player of a view that no longer shows a video
     *
     * @param videoView Auxiliary video view
     */
    private fun stopVideo(videoView: ScalableVideoView) {
        // release throws when this view has no player set up yet, which needs no handling.
        runCatching { videoView.release() }
    }
}
