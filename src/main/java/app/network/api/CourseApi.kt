/*
 * Retrofit interface for the course, traffic-rule and accident-video endpoints. Each suspend
 * function is one HTTP call on a path relative to the base URL, and each response body is decoded
 * into a ZMResponse wrapping the typed payload. Most POSTs take a RequestBody the caller has
 * already encoded, so Retrofit sends it unchanged.
 */
package app.network.api

import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.gyf.cactus.core.net.course.bean.BackupCourse
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestion
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestionBean
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordList
import com.gyf.cactus.core.net.course.bean.CoreCourseResult
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.gyf.cactus.core.net.course.bean.CourseHome
import com.gyf.cactus.core.net.course.bean.RecordBody
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.velviren.core.network.ZMResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseApi {

    /**
     * Retrofit throws IllegalArgumentException for a null path value, so the nullable id must be
     * non-null at call time; the same holds for learningComplete and getRegulationByType.
     */
    @GET("api/app/peakVideoRecord/learningStart/{id}")
    suspend fun learningStart(@Path("id") id: Int?): ZMResponse<String>

    @GET("api/app/peakVideoRecord/learningComplete/{id}")
    suspend fun learningComplete(@Path("id") id: Int?): ZMResponse<String>


    /**
     * The id fills the {id} segment, giving a list of rule questions for that type.
     */
    @GET("api/app/peakTrafficRegulation/getRegulationByType/{id}")
    suspend fun getRegulationByType(@Path("id") id: Int?): ZMResponse<List<TrafficRulersQuestion>>


    /**
     * The body is sent as built, so its content type and fields come from the caller.
     */
    @POST("api/app/peakTrafficRegulation/saveRecord")
    suspend fun saveTrafficRecord(@Body body: RequestBody): ZMResponse<Any>

    @POST("api/app/peakSecureVideo/getVideo")
    suspend fun getAccidentVideo(@Body record: RecordBody?): ZMResponse<AccidentDetail>

    @POST("api/app/peakSecureVideo/getLearnVideo")
    suspend fun getLearnVideo(@Body record: RecordBody?): ZMResponse<AccidentDetail>

    @GET("api/app/peakTrafficRegulation/getIndex")
    suspend fun getTrafficIndex(): ZMResponse<List<TrafficRulersBean>>

    /**
     * The payload type is nullable, so the list inside the response may be null.
     */
    @GET("api/app/peakSecureVideo/getIndex")
    suspend fun getAccidentIndex(): ZMResponse<List<AccidentHome>?>

    @GET("api/app/peakSecureVideo/getCourseIndex")
    suspend fun getCourseIndex(): ZMResponse<List<CourseHome>>

    /**
     * A null part is skipped and the multipart request goes out without a file.
     */
    @Multipart
    @POST("api/app/peakSecureVideo/uploadHead")
    suspend fun uploadHead(@Part file: MultipartBody.Part?): ZMResponse<String>

    @GET("api/course/checkCourse")
    suspend fun checkCourse(): ZMResponse<Boolean>

    /**
     * This call and getSuppDetail decode into the same CoreCourseResultV2 type.
     */
    @POST("api/coreCourse/coreCourseList")
    suspend fun getCoreCourseList(@Body body: RequestBody): ZMResponse<CoreCourseResultV2>

    @GET("api/coreCourse/suppCourseList")
    suspend fun getSuppCourseList():ZMResponse<List<BackupCourse>>

    @POST("api/coreCourse/suppDetail")
    suspend fun getSuppDetail(@Body body: RequestBody): ZMResponse<CoreCourseResultV2>


    @POST("api/coreCourse/saveRecord")
    suspend fun saveCoreCourseRecord(@Body body: RequestBody): ZMResponse<Boolean>

    @POST("api/categoryInfo/categoryList")
    suspend fun getCategoryList(@Body body: RequestBody): ZMResponse<CoreCourseVideoBean>

    /**
     * Unlike getCategoryList, the payload here may be null.
     */
    @POST("api/categoryInfo/unLearn")
    suspend fun getUnlearned(@Body body: RequestBody): ZMResponse<CoreCourseVideoBean?>

    @GET("api/questions/list")
    suspend fun getQuestionList(): ZMResponse<CoreCourseQuestion>

    /**
     * The submitted answers yield a CoreCourseResult; getQuestionResult and getResultDetail read
     * results back.
     */
    @POST("api/questions/answer")
    suspend fun submitAnswer(@Body body: RequestBody): ZMResponse<CoreCourseResult>

    @GET("api/questions/result")
    suspend fun getQuestionResult(): ZMResponse<CoreCourseRecordList>

    @POST("api/questions/resultDetail")
    suspend fun getResultDetail(@Body body: RequestBody): ZMResponse<CoreCourseQuestionBean>

    @POST("api/categoryInfo/certificateList")
    suspend fun getCertificateList(@Body body: RequestBody): ZMResponse<CoreCourseLicenseBean>

    @POST("api/course/answer")
    suspend fun submitCourseAnswer(@Body body: RequestBody): ZMResponse<Boolean>

    /**
     * A null nickName omits the query parameter from the URL.
     */
    @GET("api/categoryInfo/createCertificate")
    suspend fun createCertificate(@Query("nickName") nickName:String?): ZMResponse<Any>

    /**
     * Posts a caller-built body and decodes a CoreCourseDetailBean.
     */
    @POST("api/course/detail")
    suspend fun getCourseDetail(@Body body: RequestBody): ZMResponse<CoreCourseDetailBean>

}
