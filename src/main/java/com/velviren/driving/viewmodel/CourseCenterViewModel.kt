/*
 * Drives the driving-course screens: each public method starts a coroutine in viewModelScope
 * through rxLaunch. The coroutine's block makes one request, and its onSuccess or onError either
 * publishes the outcome to one of the SingleEventChannel fields or shows a toast. Paged lists
 * share a single page counter and pageSize: a first-page method sets page to 1 and its More method
 * increments it, so a More call continues whichever list last set or advanced the cursor. Several
 * requests publish to the same channel, such as courseV2Model or courseHomeModel, so a consumer
 * receives whichever response arrives. The V2 load-more path runs on Dispatchers.IO and turns
 * request exceptions into a failure response before its success handler runs.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.network.api.CourseApi
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.RetrofitHolder
import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.gyf.cactus.core.net.course.bean.BackupCourse
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestion
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordList
import com.gyf.cactus.core.net.course.bean.CoreCourseResult
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.gyf.cactus.core.net.course.bean.CourseHome
import com.gyf.cactus.core.net.course.bean.RecordBody
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Keeps only the API client, the result channels and the two paging numbers, so results leave this
 * class only through a channel or a toast.
 */
class CourseCenterViewModel : BaseViewModel() {


    /**
     * Created once per instance from the Retrofit built for the "/driving-course/" base path; the
     * requests written out in this class all go through it.
     */
    val courseApi: CourseApi = RetrofitHolder.buildRetrofit("/driving-course/").create(CourseApi::class.java)

    val courseModel = SingleEventChannel<List<CourseHome>>()
    val accidentHomeModel = SingleEventChannel<List<AccidentHome>>()
    val accidentVideoModel = SingleEventChannel<AccidentDetail>()
    val accidentVideoMoreModel = SingleEventChannel<AccidentDetail>()
    val accidentStartModel = SingleEventChannel<String>()
    val accidentCompleteModel = SingleEventChannel<String>()
    var trafficRulersModel = SingleEventChannel<List<TrafficRulersBean>>()
    var trafficRulersQuestionModel = SingleEventChannel<List<TrafficRulersQuestion>>()
    /**
     * Receives true when the accident home request fails, which takes the place of the toast that
     * most other methods show.
     */
    val errorStatus = SingleEventChannel<Boolean>()
    val courseHomeModel = SingleEventChannel<CoreCourseVideoBean>()
    val courseDetailModel = SingleEventChannel<CoreCourseDetailBean>()
    val courseAnswerModel = SingleEventChannel<Boolean>()
    val courseStatusModel = SingleEventChannel<Boolean>()
    val courseQuestionModel = SingleEventChannel<CoreCourseQuestion>()
    val courseQuestionResultModel = SingleEventChannel<CoreCourseResult>()
    val courseQuestionListModel = SingleEventChannel<CoreCourseRecordList>()

    val courseLicenseStatusModel = SingleEventChannel<Boolean>()
    val courseLicenseListModel = SingleEventChannel<CoreCourseLicenseBean>()
    val courseLicenseListMoreModel = SingleEventChannel<CoreCourseLicenseBean>()

    /**
     * courseV2Model takes first pages from several requests and courseV2MoreModel takes the
     * following pages; the V2 home and more handlers also push null into them on failure.
     */
    val courseV2Model = SingleEventChannel<CoreCourseResultV2>()
    val courseV2MoreModel = SingleEventChannel<CoreCourseResultV2>()

    //课程状态
    val coreCourseStatusModel = SingleEventChannel<Boolean>()
    //补课列表
    val backupCourseModel = SingleEventChannel<List<BackupCourse>>()

    /**
     * Shared cursor for the accident videos, supplementary course details, V2 course lists and
     * certificate lists; each first-page method resets it to 1, and each More method increments it
     * before launching.
     */
    var page = 1
    /**
     * Page length for the paged requests; the V2 home request uses its own size of 6 instead.
     */
    var pageSize = 20

    /**
     * The work and the outcome handling are handed to objects that receive this ViewModel, so what
     * gets published depends on those objects.
     */
    fun checkCourse() {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block { CheckCourseTask(this@CourseCenterViewModel)() }
            onSuccess(CheckCourseSuccessHandler(this@CourseCenterViewModel))
            onError(CheckCourseErrorHandler(this@CourseCenterViewModel))
        }
    }

    fun coreCourseScoreList() {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseRecordList>> {
            block {
                courseApi.getQuestionResult()
            }
            onSuccess {
                courseQuestionListModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }

        }
    }

    fun coreQuestionList() {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseQuestion>> {
            block { CoreQuestionWithContext(this@CourseCenterViewModel).load() }
            onSuccess(CoreQuestionListSuccessHandler(this@CourseCenterViewModel))
            onError(CoreQuestionListErrorHandler(this@CourseCenterViewModel))
        }
    }

    /**
     * Whether the certificate was made goes to courseLicenseStatusModel; a failure is also shown.
     */
    fun createCertificate() {
        // The argument passed is null, and because the response is typed Any, its success flag is
        // the only part used.
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                courseApi.createCertificate(null)
            }
            onSuccess {
                courseLicenseStatusModel.sendValue(it.success)
            }
            onError {
                ToastUtils.show(it.message)
            }

        }
    }

    /**
     * 获取课程详情
     */
    fun getCoreCourseDetail(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseDetailBean>> {
            block {
                // A null id still goes into the map under "id"; what requestBody does with it
                // decides what is sent.
                courseApi.getCourseDetail(requestBody(mapOf("id" to id)))
            }
            onSuccess {
                courseDetailModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }

        }
    }

    /**
     * 获取课程首页
     */
    fun getCoreCourseHome(type: Int) {
        // Publishes to the same courseHomeModel as getCoreCourseUnLearn, so a value on that
        // channel does not say which of the two requests produced it.
        viewModelScope.rxLaunch<ZMResponse<CoreCourseVideoBean>> {
            block {
                courseApi.getCategoryList(requestBody(mapOf("type" to type)))
            }
            onSuccess {
                courseHomeModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }

        }
    }

    /**
     * 获取未学习课程
     */
    fun getCoreCourseUnLearn(type: Int) {
        // The response data is declared nullable here, so a null payload is forwarded to
        // courseHomeModel as is.
        viewModelScope.rxLaunch<ZMResponse<CoreCourseVideoBean?>> {
            block {
                courseApi.getUnlearned(requestBody(mapOf("type" to type)))
            }
            onSuccess {
                courseHomeModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }

        }
    }


    /**
     * 答题
     */
    fun coreCourseAnswer(
        categoryId: Int? = null,
        quId: Int? = null,
        quSelectType: Int? = null,
        mediaType: Int? = null,
        userQuOption: Set<String>? = null
    ) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {

            block {
                // CoreAnswerBody takes the arguments in a different order from this method's
                // parameters: userQuOption comes before mediaType.
                courseApi.submitCourseAnswer(requestBody(CoreAnswerBody(categoryId, quId, quSelectType,userQuOption, mediaType)))
            }
            onSuccess {
                // This single-answer overload reports only a Boolean; the list overload below
                // sends a full CoreCourseResult to a different channel.
                courseAnswerModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }

        }
    }

    /**
     * 提交答题列表
     */
    fun coreCourseAnswer(list: List<CoreAnswerBody>? = null) {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResult>> {
            block {
                // A null list is submitted as an empty list, so the request is still sent.
                courseApi.submitAnswer(requestBody(list ?: emptyList<CoreAnswerBody>()))
            }
            onSuccess {
                courseQuestionResultModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)

            }


        }
    }

    /**
     * 获取课程
     */
    fun requestCourse() {
        viewModelScope.rxLaunch<ZMResponse<List<CourseHome>>> {
            block { requestCourseIo() }
            onSuccess(CourseResponseHandler(this@CourseCenterViewModel))
            onError(CourseErrorHandler(this@CourseCenterViewModel))
        }
    }

    /**
     * 获取首页选型
     */
    fun getCourseIndex() {
        viewModelScope.rxLaunch<ZMResponse<List<AccidentHome>?>> {
            block { courseApi.getAccidentIndex() }
            // The data is typed nullable, so a missing list reaches accidentHomeModel as null.
            onSuccess {
                accidentHomeModel.sendValue(it.data)
            }
            onError {
                errorStatus.sendValue(true)
            }

        }
    }

    fun getVideo(search: Int?) {
        // Resets the cursor but sends a literal 1, so the first page never depends on what page
        // holds when the block runs.
        page = 1
        viewModelScope.rxLaunch<ZMResponse<AccidentDetail>> {
            block { courseApi.getAccidentVideo(RecordBody(1, pageSize, search)) }
            onSuccess {
                accidentVideoModel.sendValue(it.data)
            }
            // A failure publishes nothing here, so accidentVideoModel gets no value for it.
            onError {

            }
        }
    }

    fun getVideoMore(search: Int?) {
        // The increment happens before the launch, and the block reads page when it runs; right
        // after getVideo this requests page 2.
        page++
        viewModelScope.rxLaunch<ZMResponse<AccidentDetail>> {
            block { courseApi.getAccidentVideo(RecordBody(page, pageSize, search)) }
            onSuccess {
                accidentVideoMoreModel.sendValue(it.data)
            }
            onError {

            }
        }
    }

    /**
     * 记录学习状态
     */
    fun learningStartById(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<String>> {
            block { requestLearningStart(id) }
            onSuccess({ publishLearningStart(it) })
            onError(LearningStartByIdErrorHandler(this@CourseCenterViewModel))
        }
    }

    /**
     * 记录学习状态
     */
    fun learningComplete(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<String>> {
            block { requestLearningComplete(id) }
            onSuccess({ publishLearningComplete(it) })
            onError({ publishLearningCompleteFailure(it) })
        }
    }

    /**
     * 获取普法栏目
     */
    fun getTrafficRulersIndex() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficRulersBean>>> {
            block { TrafficRulersIndexRequest(this@CourseCenterViewModel)() }
            onSuccess(TrafficRulersIndexSuccessHandler(this@CourseCenterViewModel))
            onError(TrafficRulersIndexErrorHandler(this@CourseCenterViewModel))
        }
    }

    fun saveQuestionRecord(trafficRegulationId: Int?, regulationOptionId: Int?, isRight: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                // Each of the three values goes into the map unchanged, nulls included.
                courseApi.saveTrafficRecord(requestBody(mapOf("trafficRegulationId" to trafficRegulationId, "regulationOptionId" to regulationOptionId, "isRight" to isRight)))
            }
            // A success publishes nothing; only a failure becomes visible, as a toast.
            onSuccess {
            }
            onError {
                ToastUtils.show(it.message)
            }
        }
    }

    fun saveRecord(courseId: Int, status: Int) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block {
                courseApi.saveCoreCourseRecord(requestBody(mapOf("courseId" to courseId, "status" to status)))
            }
            onSuccess {
                // A null data field is published as false, so this path never sends null to
                // coreCourseStatusModel.
                coreCourseStatusModel.sendValue(it.data ?: false)
            }
            onError {
                ToastUtils.show(it.message)
            }
        }
    }

    /**
     * 普法答题题目
     */
    fun getTrafficRulersQuestion(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficRulersQuestion>>> {
            // The id is passed straight to getRegulationByType rather than wrapped by requestBody.
            block { courseApi.getRegulationByType(id) }
            onSuccess {
                trafficRulersQuestionModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }

        }
    }

    /**
     * 获取补课列表
     */
    fun getSuppCourseList() {
        viewModelScope.rxLaunch<ZMResponse<List<BackupCourse>>> {
            block { loadSuppCourseList() }
            onSuccess(SuppCourseListSuccessHandler(this@CourseCenterViewModel))
            onError(SuppCourseListErrorHandler(this@CourseCenterViewModel))
        }
    }

    /**
     * 获取补课详情
     */
    fun getSuppCourseDetailList(suppId: Int?) {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            // Like getVideo, this sends a literal 1 after resetting page, so the first
            // getSuppCourseDetailListMore call asks for page 2.
            block { courseApi.getSuppDetail(requestBody(mapOf("suppId" to suppId, "page" to 1, "pageSize" to pageSize))) }
            onSuccess {
                courseV2Model.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }

        }
    }

    fun getSuppCourseDetailListMore(suppId: Int?) {
        page ++
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            block { courseApi.getSuppDetail(requestBody(mapOf("suppId" to suppId, "page" to page, "pageSize" to pageSize))) }
            onSuccess {
                courseV2MoreModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }

        }
    }

    /**
     * Uses the same endpoint as requestCoreCourseV2Home, paged and without homeFlg; both publish to
     * courseV2Model.
     */
    fun requestCoreCourseV2() {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            block {
                // Unlike getVideo, the block reads page itself, which is 1 unless another paging
                // call changes it before the block runs.
                courseApi.getCoreCourseList(requestBody(mapOf("page" to page, "pageSize" to pageSize)))
            }
            onSuccess {
                courseV2Model.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }
        }
    }

    /**
     * The home list (homeFlg "1", 6 items). Like requestCoreCourseV2 it resets the shared page, so a
     * following requestCoreCourseV2More asks for page 2 of the paged list, not of this one.
     */
    fun requestCoreCourseV2Home() {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            block { loadCoreCourseV2Home() }
            onSuccess { onCoreCourseV2HomeSuccess(it) }
            onError { onCoreCourseV2HomeError(it) }
        }
    }

    /**
     * Both results and failures reach courseV2MoreModel; a failure arrives there as null.
     */
    fun requestCoreCourseV2More() {
        page++
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            block { loadCoreCourseV2More() }
            onSuccess { onCoreCourseV2MoreSuccess(it) }
            onError { onCoreCourseV2MoreError(it) }
        }
    }

    fun requestLicense() {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseLicenseBean>> {
            block { requestLicenseIo() }
            onSuccess(LicenseSuccessHandler(this@CourseCenterViewModel))
            onError(LicenseErrorHandler(this@CourseCenterViewModel))
        }
    }

    fun requestLicenseMore() {
        page++
        viewModelScope.rxLaunch<ZMResponse<CoreCourseLicenseBean>> {
            block {
                // Continues the certificate list that requestLicense started on page 1; the data
                // goes to courseLicenseListMoreModel.
                courseApi.getCertificateList(requestBody(mapOf("page" to page, "pageSize" to pageSize)))
            }
            onSuccess {
                courseLicenseListMoreModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }
        }
    }

    /**
     * Sends the same request to the same channel as requestCoreCourseV2, so requestSubCourseV2More
     * and requestCoreCourseV2More both continue it.
     */
    fun requestSubCourseV2() {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            block {
                courseApi.getCoreCourseList(requestBody(mapOf("page" to page, "pageSize" to pageSize)))
            }
            onSuccess {
                courseV2Model.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }
        }
    }

    fun requestSubCourseV2More() {
        page++
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            block {
                courseApi.getCoreCourseList(requestBody(mapOf("page" to page, "pageSize" to pageSize)))
            }
            onSuccess {
                courseV2MoreModel.sendValue(it.data)
            }
            onError {
                ToastUtils.show(it.message)
            }
        }
    }


    private suspend fun loadCoreCourseV2Home(): ZMResponse<CoreCourseResultV2> {
        // Moves the request onto Dispatchers.IO. There is no try/catch here, unlike the More path,
        // so an exception leaves the block and is handled through onError by
        // onCoreCourseV2HomeError.
        return withContext(Dispatchers.IO){
            requestCoreCourseV2HomeRequest()
        }
    }

    private suspend fun requestCoreCourseV2HomeRequest(): ZMResponse<CoreCourseResultV2> {
        // Sends homeFlg as the string "1" and a page size of 6, with no page key, so the shared
        // cursor takes no part in this request.
        val postDataBase = mapOf("homeFlg" to "1", "pageSize" to 6)
        return courseApi.getCoreCourseList(requestBody(postDataBase))
    }

    /**
     * An unsuccessful response still publishes null, so an observer of courseV2Model gets a value
     * for a failed home request too.
     */
    private fun onCoreCourseV2HomeSuccess(it: ZMResponse<CoreCourseResultV2>) {
        viewModelScope.launch {
            if (it.success) {
                courseV2Model.send(it.data)
            } else {
                courseV2Model.send(null)
            }
        }
    }

    /**
     * An exception also ends in null, the same signal as an unsuccessful response.
     */
    private fun onCoreCourseV2HomeError(throwable: Throwable) {
        viewModelScope.launch {
            courseV2Model.send(null)
        }
    }
    private suspend fun loadCoreCourseV2More(): ZMResponse<CoreCourseResultV2> {
        return withContext(Dispatchers.IO){
            requestCoreCourseV2MoreRequest()
        }
    }

    private suspend fun requestCoreCourseV2MoreRequest(): ZMResponse<CoreCourseResultV2> {
        return try {
            // page has already been advanced by requestCoreCourseV2More; after requestCoreCourseV2
            // set it to 1, it is 2 here.
            val postDataBase = mapOf("page" to page, "pageSize" to pageSize)
            val zmResponse  = courseApi.getCoreCourseList(requestBody(postDataBase))
            Log.d("zmResponse","TypeToken = "+zmResponse.code)
            // Shows a toast only for a non-200 code with a non-empty message that does not contain
            // "接口": code 500 with "busy" shows a toast, but an empty or null message does not. The
            // isEmpty check already rules out null, so the safe call only satisfies the type.
            if (zmResponse.code != 200 && TextUtils.isEmpty(zmResponse.msg) == false && zmResponse.msg?.contains("接口") == false)
                // This code runs on Dispatchers.IO, so the toast is posted through
                // CoreApp.CONTEXT.sHandler instead of being shown from this thread.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                }
            return zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse","error = $e")
            // Builds the failure response from a message chosen by exception type plus 110. A
            // cancellation gets an empty message, and any other exception without a message gets
            // "No Message Error".
            ZMResponse(
                when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                },
                110, null, null, null
            )
        }
    }

    /**
     * Sends the data only when success is set and null otherwise, so a failed next page still
     * produces a value on courseV2MoreModel.
     */
    private fun onCoreCourseV2MoreSuccess(it: ZMResponse<CoreCourseResultV2>) {
        viewModelScope.launch {
            if (it.success) {
                courseV2MoreModel.send(it.data)
            } else {
                courseV2MoreModel.send(null)
            }
        }
    }

    /**
     * Publishes null, the same signal as an unsuccessful response, for failures that escape the
     * catch in the request.
     */
    private fun onCoreCourseV2MoreError(throwable: Throwable) {
        viewModelScope.launch {
            courseV2MoreModel.send(null)
        }
    }
}
