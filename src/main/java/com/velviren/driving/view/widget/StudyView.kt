/*
 * A quiz view that walks through questions, with answers[i] holding the options for questions[i].
 * setData stores both lists and shows the question at currentIndex. Each press of the check button
 * goes through nextStep, which alternates mode between "default" (options selectable, picture
 * shown) and "check" (options locked and revealed, text answer shown), and advances currentIndex
 * after entering check. In a non-default mode, showQuestion records the user's choice for a new
 * question id into submitRecords. Once currentIndex passes the end, mode becomes "complete", and
 * the next press hands submitRecords to the listener.
 */
package com.velviren.driving.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.TagLogger
import app.course.Answer
import app.course.CourseQuestion
import app.listener.ListLoadListener
import ce.f
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.velviren.driving.databinding.LayoutStudyBinding
import com.velviren.driving.ui.adapter.common.CourseAnserAdapter
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

class StudyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding:LayoutStudyBinding
    /**
     * Copied into every submission record built in showQuestion.
     */
    var batchId:String? = null
    private var backListener : ListLoadListener? = null
    var questions:List<CourseQuestion> = mutableListOf()
    /**
     * questions and answers are indexed separately with their own bounds checks, so lists of
     * different length leave part of the screen unchanged instead of failing.
     */
    var answers:List<List<Answer>>? = mutableListOf()
    /**
     * One adapter serves every question; setNewData swaps its rows.
     */
    private val mAdapter by lazy { CourseAnserAdapter() }
    //答题结果，用于提交
    var submitRecords = arrayListOf<JsonObject>()
    /**
     * Index of the question on screen. It is incremented only right after a question enters check
     * mode, so the following default pass shows the next question.
     */
    var currentIndex = 0
    /**
     * Holds one of the companion values. showQuestion reads it to choose a layout, and the check
     * button reads it to choose an action.
     */
    var mode = "default"
    /**
     * Tells nextStep which half of the select/check cycle it is in.
     */
    var checking = false
    var chapterId : String? = ""
    /**
     * Keeps one record per question when showQuestion runs again for the same question in a
     * non-default mode.
     */
    var lastQuestionId = ""

    init {
        binding = LayoutStudyBinding.inflate(LayoutInflater.from(context),this,true)
        bindClicks()
    }

    /**
     * 传入数据，显示
     */
    fun setData(
        title: String?,
        questions: List<CourseQuestion>?,
        answers: List<List<Answer>>?,
        batchId: String?,
        chapterId: String?
    ) {
        this.batchId = batchId
        this.chapterId = chapterId
        binding.tvPlayerViewTitle?.text = title
        // Null lists become empty, so the size checks in nextStep still work.
        this.questions = questions ?: emptyList()
        this.answers = answers ?: emptyList()
        // The raw parameters go through here and may be null; showQuestion checks them.
        showQuestion(questions,answers)
    }

    /**
     * 绑定点击事件
     */
    @SuppressLint("CheckResult")
    fun bindClicks() {
        //下一步/答案
        binding.btnCheck.f().n6(1,TimeUnit.SECONDS).A5 {
            // Both "default" and "check" go to nextStep, which picks the next state from checking.
            when (mode) {
                "default" -> {
                    nextStep()
                }
                "check" -> {
                    nextStep()
                }
                "complete" -> {
                    //如果是完成，说明要提交
                    TagLogger.logTagMapDebug("upload", mapOf("data" to submitRecords.toString()))
                    // submitRecords is not cleared here, so another press sends the same list
                    // again.
                    backListener?.onJsonListLoaded(submitRecords)
                }
            }
        }
        //close
        binding.ivPlayerViewLeft.f().n6(1,TimeUnit.SECONDS).A5 {
            backListener?.onLoadFinish()
        }
        //重新答题
        binding.buttonRePlay.f().n6(1,TimeUnit.SECONDS).A5 {
            // Only the listener is notified; currentIndex, mode and submitRecords stay as they
            // are.
            backListener?.onLoadStart()
        }
    }

    /**
     * 显示问题，根据 mode 不同答案显示区域会有所区别
     */
    fun showQuestion(questions: List<CourseQuestion>?, answers: List<List<Answer>>?) {
        try {
            var questionId = ""
            var courseId = ""
            // Skipped once currentIndex is past the end, so in complete mode the last question
            // stays on screen.
            if (questions != null && questions.isNotEmpty() && questions.size > currentIndex) {
                val question = questions[currentIndex]
                //题号
                binding.tvXuhao.text = "${currentIndex + 1}/${questions.size}"
                //问题
                binding.tvQusion.text = question.getqDesc().toString()
                //答案
                binding.tvAnswer?.text = question.getqChoose()
                //图片
                val url = question.getUrl()
                // The last three characters pick the loader: "x.GIF" becomes "gif" and loads as an
                // animation. A null or shorter URL loads as a plain image.
                val type = url?.takeLast(3) ?: ""
                val lowerType = type.lowercase()
                if (lowerType == "gif") {
                    Glide.with(context).asGif().load(url).C().into(binding.ivPic)
                }else{
                    Glide.with(context).load(url).into(binding.ivPic)
                }
                courseId = question.getCourseId()
                questionId = question.getQuestionId()
                //如果是默认模式,图片显示
                if (mode == "default") {
                    binding.ivPic?.visibility = VISIBLE
                    binding.tvAnswerTitle?.visibility = GONE
                    binding.tvAnswer?.visibility = GONE
                }else{
                    binding.ivPic?.visibility = GONE
                    binding.tvAnswerTitle?.visibility = VISIBLE
                    binding.tvAnswer?.visibility = VISIBLE
                }
            }
            if (answers != null && answers.isNotEmpty() && answers.size > currentIndex) {
                val list = answers[currentIndex]
                // The layout manager and adapter are reassigned on every call.
                binding.rvAnswer.layoutManager = LinearLayoutManager(context)
                binding.rvAnswer.adapter = mAdapter
                //如果是默认模式,可选
                if (mode == "default") {
                    // The Answer objects are changed in place, so each default pass clears the
                    // reveal state left by the previous check pass.
                    for (e in list) {
                        e.setShowAnswer(false)
                        e.setClickEnable(true)
                    }
                }else{
                    //否则不可选
                    for (e in list) {
                        e.setShowAnswer(true)
                        e.setClickEnable(false)
                    }
                }
                mAdapter.setNewData(list)
            }
            // The listener is set again on every call. It reads mode at click time, so clicks
            // toggle a selection only in default mode.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (mode == "default") {
                    val datas = mAdapter.data
                    for ((index,entity) in datas.withIndex()) {
                        //选中的变换，其他的不变
                        val answer = entity as Answer
                        if (position == index) {
                            // A click toggles only that row, so several options can be selected at
                            // once.
                            answer.setSelected(!answer.isSelectedValue())
                            TagLogger.logTagMapDebug("selected", mapOf("selected" to answer.isSelectedValue(),"content" to answer.getOptionsText()))
                        }
                    }
                    mAdapter.notifyItemChanged(position)
                }
            }
            // The selection is recorded only in a non-default mode, for a non-empty question id
            // that differs from the last one recorded.
            if (lastQuestionId != questionId && !TextUtils.isEmpty(questionId) && mode != "default") {
                lastQuestionId = questionId
                val datas = mAdapter.data
                //选中的答案id
                val arr = arrayListOf<Any>()
                // 1 means correct and 2 means wrong. It is 1 only when every selected answer is
                // correct. With no selection it stays 2 and "choose" is empty.
                var isRight = 2
                for (entity in datas) {
                    val answer = entity as Answer
                    if (answer.isSelectedValue()) {
                        // getCorrectIndex() == 1 marks a correct option. Example: correct then
                        // correct gives 1; correct then wrong gives 2; wrong then correct stays 2,
                        // because arr is no longer empty and isRight is already 2.
                        isRight = if (answer.getCorrectIndex() == 1 && (arr.isEmpty() || isRight == 1)) 1 else 2
                        val selected = answer.getAnswerId()
                        arr.add(selected)
                    }
                }
                TagLogger.logTagMapDebug("arr", mapOf("arr" to arr.toString()))
                //之前的答题id是 xxx,xxxxx,xxxx,xxx,xxx 根据选中的自动get到
                val user = arr.toString().substring(1,arr.toString().length - 1)
                val obj = JsonObject()
                obj.addProperty("choose",user)
                obj.addProperty("batchId",batchId)
                obj.addProperty("correct",isRight)
                obj.addProperty("courseId",courseId)
                obj.addProperty("questionId",questionId)
                //每一道题所有答卷都加进去
                submitRecords.add(obj)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Trace with 2 questions: press 1 sets check, records q0, index 1; press 2 sets default and
     * shows q1; press 3 sets check, records q1, index 2, then the second block switches to
     * complete.
     */
    fun nextStep() {
        if (questions.size > currentIndex) {
            if (checking) {
                mode = "default"
                checking = false
                showQuestion(questions,answers)
                binding.btnCheck?.text = "检查答案"
            }else{
                mode = "check"
                checking = true
                showQuestion(questions,answers)
                currentIndex++
                binding.btnCheck?.text = "继续答题"
            }
        }
        // This is checked after the first block, so the press that checks the last question moves
        // straight to complete and overwrites the button text.
        if (questions.size <= currentIndex) {
            mode = "complete"
            binding.btnCheck?.text = "完成"
            // With currentIndex past the end, this call only resets the click listener; the
            // revealed answers of the last question stay on screen.
            showQuestion(questions,answers)
        }
    }

    fun setBackListener(backListener : ListLoadListener) {
        this.backListener = backListener
    }

    /**
     * The code compares mode against string literals that match these constants.
     */
    companion object {
        //答题模式
        const val MODE_DEFAULT = "default"
        const val MODE_CHECK = "check"
        const val MODE_COMPLETE = "complete"
    }
}
