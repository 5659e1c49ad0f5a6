package app.network.api

import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.VipRecordResponse
import com.gyf.cactus.core.net.driving.bean.ProductBean
import com.gyf.cactus.core.net.driving.bean.WrapProduct
import com.gyf.cactus.core.net.user.bean.LoginModel
import com.velviren.core.network.ZMResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user service, built on the "/love-user/" path (RetrofitHolder.buildRetrofit("/love-user/")).
 * Endpoints that DrivingApi declares (privacy, configs, uploads, working hours...) are called
 * through DrivingApi.
 */
interface UserApi {
    /**
     * 发送验证码（loginType 1 手机号，3 邮箱）
     */
    @POST("api/app/user/sendCode")
    suspend fun sendCode(@Query("loginType") loginType: Int, @Query("username") username: String): ZMResponse<Any>

    /**
     * 发送邮箱验证码（找回密码）
     */
    @POST("api/app/user/sendEmail")
    suspend fun sendEmail(@Body body: RequestBody): ZMResponse<Any>

    /**
     * 登录：验证码或密码，可带邀请码；idType 区分个人与企业
     */
    @FormUrlEncoded
    @POST("api/app/user/login")
    suspend fun login(
        @Query("loginType") loginType: Int,
        @Query("username") username: String,
        @Query("inviteCode") inviteCode: String,
        @Field("password") password: String,
        @Query("idType") idType: Int
    ): ZMResponse<LoginModel>

    /**
     * 手机号注册
     */
    @FormUrlEncoded
    @POST("api/app/user/registerByPhone")
    suspend fun registerByPhone(
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Field("password") password: String
    ): ZMResponse<Any>

    /**
     * 邮箱注册
     */
    @FormUrlEncoded
    @POST("api/app/user/registerByEmail")
    suspend fun registerByEmail(
        @Query("email") email: String,
        @Query("code") code: String,
        @Field("password") password: String,
        @Query("inviteCode") companyCode: String
    ): ZMResponse<Any>

    /**
     * 邮箱注册，参数放在请求体里（UserViewModelRegisterByEmailLambda）
     */
    @POST("api/app/user/registerByEmail")
    suspend fun register(@Body body: RequestBody): ZMResponse<Any>

    /**
     * 重置密码（邮箱、新密码、验证码）
     */
    @POST("api/app/user/resetPassword")
    suspend fun resetPassword(@Body body: RequestBody): ZMResponse<Any>

    /**
     * 校验邀请码
     */
    @GET("api/app/user/checkInviteCode")
    suspend fun checkInviteCode(@Query("inviteCode") inviteCode: String?): ZMResponse<Boolean>

    /**
     * 获取个人信息
     */
    @GET("api/app/user/getUserInfo")
    suspend fun getUserInfo(): ZMResponse<UserInfoData>

    /**
     * 获取用户配置
     */
    @GET("api/app/user/getUserConfig")
    suspend fun getUserConfig(): ZMResponse<UserInfoData>

    /**
     * 采集设备信息
     */
    @POST("api/app/user/collectUserInfo")
    suspend fun collectionUserInfo(): ZMResponse<Any>

    /**
     * 退出登录
     */
    @POST("api/app/user/logout")
    suspend fun logout(): ZMResponse<Any>

    /**
     * 注销用户
     */
    @POST("api/app/user/cancellation")
    suspend fun cancellation(): ZMResponse<Any>

    /**
     * 修改昵称
     */
    @POST("api/app/user/updateInfo")
    suspend fun updateInfo(@Query("nickName") nickName: String): ZMResponse<Any>

    /**
     * 修改邮箱
     */
    @POST("api/app/user/updateEmail")
    suspend fun updateUserEmail(@Query("email") email: String): ZMResponse<Any>

    /**
     * 绑定公司
     */
    @POST("api/app/user/bindCompany")
    suspend fun bindCompany(@Query("inviteCode") inviteCode: String?): ZMResponse<Boolean>

    /**
     * 更换公司
     */
    @POST("api/app/user/changeCompany")
    suspend fun changeOrder(@Query("inviteCode") inviteCode: String): ZMResponse<Boolean>

    /**
     * 公司隐私协议内容
     */
    @GET("api/app/user/getCompanyPrivacy")
    suspend fun getCompanyPrivacy(): ZMResponse<String>

    /**
     * 按关键字查询本公司用户
     */
    @GET("api/app/user/getCompanyUserByQuery")
    suspend fun getCompanyUserByQuery(@Query("query") query: String): ZMResponse<List<UserInfoData>>

    /**
     * 更新一项用户配置
     */
    @POST("api/app/userConfig/updateConfig")
    suspend fun updateConfig(@Query("type") type: String, @Query("value") value: Int): ZMResponse<Boolean>

    /**
     * 更新上班时间配置
     */
    @POST("api/app/user/updateWorkHour")
    suspend fun updateWorkHour(@Query("value") value: String): ZMResponse<Any>

    /**
     * 注册推送id
     */
    @GET("api/app/user/registerJpush")
    suspend fun registerJpush(@Query("registrationId") id: String): ZMResponse<Boolean>?

    /**
     * 驾驶心跳
     */
    @GET("api/app/user/drivingHeart")
    suspend fun drivingHeart(@Query("city") city: String): ZMResponse<Any>?

    /**
     * 上传权限设置
     */
    @POST("api/app/user/uploadPermissionSetting")
    suspend fun uploadPermissionSetting(@Query("userId") userId: String?, @Query("setting") param: String): ZMResponse<Any>

    /**
     * 获取apikey
     */
    @GET("api/app/user/getApiKey")
    suspend fun getApiKey(@Query("userId") userId: String? = null): ZMResponse<String>

    /**
     * 会员产品列表
     */
    @GET("api/app/vip/getProducts")
    suspend fun getProducts(): ZMResponse<ProductBean>

    /**
     * 下单支付（type 1 支付宝，2 微信）
     */
    @POST("api/app/pay/requestPay")
    suspend fun requestPay(@Query("memberId") memberId: String, @Query("type") type: String): ZMResponse<WrapProduct>

    /**
     * 查询订单
     */
    @GET("api/app/pay/queryOrder")
    suspend fun queryOrder(@Query("orderNo") orderNo: String?): ZMResponse<Boolean>

    /**
     * 查询支付结果
     */
    @GET("api/app/pay/queryPay")
    suspend fun queryPay(@Query("orderNo") orderNo: String?): ZMResponse<Boolean>

    /**
     * 兑换会员
     */
    @POST("api/app/vip/exchangeVip")
    suspend fun exchangeVip(@Query("code") code: String?): ZMResponse<Boolean>

    /**
     * 会员购买记录
     */
    @GET("api/app/vip/getVipList")
    suspend fun getVipList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ZMResponse<VipRecordResponse>

    /**
     * 会员兑换记录
     */
    @GET("api/app/vip/getVipRecord")
    suspend fun getVipRecord(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ZMResponse<VipRecordResponse>

    /**
     * 发送订单验证码
     */
    @POST("api/app/pay/sendOrderCode")
    suspend fun sendOrderCode(@Query("phone") phone: String): ZMResponse<Boolean>
}
