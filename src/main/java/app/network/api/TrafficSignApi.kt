/*
 * Retrofit interface for the traffic-sign endpoints: sign lists, questions, answer records and
 * favourites. Each suspend function maps to one HTTP call on a relative path and decodes into a
 * ZMResponse; calls typed ZMResponse<Any> return an untyped payload.
 */
package app.network.api

import app.loveddt.com.bean.TrafficErrorsBean
import app.loveddt.com.bean.TrafficQuestionBean
import app.loveddt.com.bean.TrafficSignBean
import app.loveddt.com.bean.TrafficSignDetailBean
import com.velviren.core.network.ZMResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TrafficSignApi {
    /**
     * The body is sent unchanged, so the caller encodes the record fields.
     */
    @POST("api/app/peakTrafficSign/saveQuestionRecord")
    suspend fun saveQuestionRecord(@Body body: RequestBody): ZMResponse<Any>


    @GET("api/app/peakTrafficSign/getTrafficQuestion")
    suspend fun getTrafficQuestions(): ZMResponse<List<TrafficQuestionBean>>


    /**
     * The sign type goes in the POST body, not the path, and a list of sign details comes back.
     */
    @POST("api/app/peakTrafficSign/getSignByType")
    suspend fun getSignByType(@Body body: RequestBody): ZMResponse<List<TrafficSignDetailBean>>

    @GET("api/app/peakTrafficSign/getCollectSign")
    suspend fun getCollectSigns(): ZMResponse<List<TrafficSignBean>>

    @GET("api/app/peakTrafficSign/getQuestionRecords")
    suspend fun getQuestionRecords(): ZMResponse<List<TrafficErrorsBean>>

    /**
     * A GET that changes state; Retrofit URL-encodes the id by default before placing it in the
     * path.
     */
    @GET("api/app/peakTrafficSign/cancelCollect/{id}")
    suspend fun cancelCollect(@Path("id") id: String): ZMResponse<Any>

    /**
     * Same path scheme as cancelCollect, with the same id format.
     */
    @GET("api/app/peakTrafficSign/saveCollectRecord/{id}")
    suspend fun saveCollectRecord(@Path("id") id: String): ZMResponse<Any>

    /**
     * Records a sign as learned with a GET keyed by its id.
     */
    @GET("api/app/peakTrafficSign/saveLearningRecord/{id}")
    suspend fun saveLearningRecord(@Path("id") id: String): ZMResponse<Any>

    @GET("api/app/peakTrafficSign/getIndex")
    suspend fun getIndex(): ZMResponse<List<TrafficSignBean>>
}
