package api

import com.gyf.cactus.core.bean.WeatherBeanInfo
import retrofit2.http.GET
import retrofit2.http.Query

/** The public weather service (base simpleWeather/, see RetrofitHolder.buildWeatherRetrofit). */
interface WeatherApi {
    @GET("query")
    suspend fun getWeather(@Query("key") key: String, @Query("city") city: String?): WeatherBeanInfo?
}
