/*
 * Declares the Retrofit service that maps the driving app's backend routes to Kotlin suspend
 * calls. The routes cover trips, notices, vehicles, approvals, risk points, inspections, courses,
 * points orders and file uploads. Callers pass a raw RequestBody, a DTO, query values, path values
 * or multipart parts. Retrofit turns these into an HTTP request and decodes the reply into
 * ZMResponse of the declared payload type. The calls share no state and need no set order, but
 * each one must run inside a coroutine because every method is suspend.
 */
package app.network.api

import com.gyf.cactus.core.bean.ApprovalCount
import com.gyf.cactus.core.bean.ApprovalModel
import com.gyf.cactus.core.bean.ApproveConfig
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.CompanyGoldenRule
import com.gyf.cactus.core.bean.CompanyStatement
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.gyf.cactus.core.bean.DriverAuthModel
import com.gyf.cactus.core.bean.DriverConfig
import com.gyf.cactus.core.bean.DriverModel
import com.gyf.cactus.core.bean.GetBasic
import com.gyf.cactus.core.bean.GoodsBean
import com.gyf.cactus.core.bean.GoodsRecordBean
import com.gyf.cactus.core.bean.MedalBean
import com.gyf.cactus.core.bean.MenuConfig
import com.gyf.cactus.core.bean.MessageV2Model
import com.gyf.cactus.core.bean.MileageBean
import com.gyf.cactus.core.bean.PrivacyBean
import com.gyf.cactus.core.bean.RRACategoryBody
import com.gyf.cactus.core.bean.RRAPicBean
import com.gyf.cactus.core.bean.RRARiskCategoryBean
import com.gyf.cactus.core.bean.RRARiskPointDTO
import com.gyf.cactus.core.bean.RRARiskPointDetailBean
import com.gyf.cactus.core.bean.RRARiskSourceBean
import com.gyf.cactus.core.bean.RRARiskSourceBody
import com.gyf.cactus.core.bean.SafeQuestionConfig
import com.gyf.cactus.core.bean.ServerVoiceBean
import com.gyf.cactus.core.bean.SpeedConfig
import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.bean.UserDriverMode
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.gyf.cactus.core.bean.VehicleRiskConfig
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.bean.dto.CombineCarDTO
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
import com.gyf.cactus.core.bean.dto.SafetyObservationDTO
import com.gyf.cactus.core.bean.dto.VehicleReturnDTO
import com.gyf.cactus.core.net.driving.bean.AccidentDetailEntity
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.gyf.cactus.core.net.driving.bean.AccidentListBean
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.CheckImprove
import com.gyf.cactus.core.net.driving.bean.DrivingReport
import com.gyf.cactus.core.net.driving.bean.InspectionBean
import com.gyf.cactus.core.net.driving.bean.InspectionListBean
import com.gyf.cactus.core.net.driving.bean.LastScoreBean
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.gyf.cactus.core.net.driving.bean.QuestionBean
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.gyf.cactus.core.net.driving.bean.UpdateInspectionBean
import com.velviren.core.network.ZMResponse

import app.course.CourseContentModel
import app.course.CourseModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation at runtime, and each method suspends instead of blocking a
 * thread. A reply with a non-2xx status throws HttpException rather than returning a ZMResponse,
 * so callers must catch it next to any error flag inside the wrapper. The paths have no leading
 * slash, so they resolve against the base URL. getWeather and getWeatherList post to the same
 * api/app/weather/getWeather route and decode the same reply into a MutableList and a List. A few
 * methods declare ZMResponse as nullable, so their callers must handle a null result.
 */
interface DrivingApi {
    /**
     * 邮件发送行程记录
     */
    @POST("api/app/journey/sendReportToEmail")
    suspend fun sendReportToEmail(@Body body: RequestBody): ZMResponse<Boolean>

    /**
     * 获取广播信息
     */
    @GET("api/app/broadcast/getBroadcastInfo")
    suspend fun getBroadcastInfo(): ZMResponse<Map<String, ServerVoiceBean>>

    /**
     * 查询平台数据
     */
    @GET("api/app/platform/getByGroupName/{type}")
    suspend fun getPlatformByGroup(@Path("type") type: String): ZMResponse<MeItemInfoModel>

    /**
     * 查询介绍页接口，用于展示隐私链接
     */
    @GET("api/app/privacy/getLatestPrivacy")
    suspend fun getLatestPrivacy(): ZMResponse<PrivacyBean>

    /**
     * Unlike getBroadcastInfo, which is decoded into a map of ServerVoiceBean, this returns the
     * payload as one String, so the caller must parse any structure inside it.
     */
    @GET("api/app/broadcast/getBroadcastAndroid")
    suspend fun getBroadcastAndroid(): ZMResponse<String>

    /**
     * 完成模块
     */
    @POST("api/app/user/addFinishUserTime")
    suspend fun addFinishUserTime(@Body requestBody: RequestBody): ZMResponse<Any>

    /**
     * 查询车辆检查数据
     */
    @GET("api/app/vehicleInfoConfig/getConfig")
    suspend fun getVehicleInspectConfig(): ZMResponse<List<VehicleInspectConfig>>

    /**
     * 查询疲劳驾驶配置
     */
    @GET("api/app/triedTime/getTriedTime")
    suspend fun getTiredTime(): ZMResponse<TiredConfig>

    /**
     * 查询安全承诺
     */
    @GET("api/app/statement/getCompanyStatement")
    suspend fun getCompanyStatement(): ZMResponse<CompanyStatement>

    /**
     * 查询算法配置
     */
    @GET("api/app/modeDetail/queryModeDetail")
    suspend fun queryModeDetail(@Query("termType") termType: Int?): ZMResponse<BaseAlgorithmConfig>

    /**
     * 更新头像
     */
    @POST("api/app/user/updateUser")
    suspend fun updateUser(@Body requestBody: RequestBody): ZMResponse<Any>


    /**
     * 上传文件
     */
    @Multipart
    @POST("api/oss/uploadWithFileName")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part?,
        @Query("fileName") fileName: String?
    ): ZMResponse<String>

    /**
     * 上传文件（网页端）
     */
    @Multipart
    @POST("api/oss/uploadWithFileNameForWeb")
    suspend fun uploadFileForWeb(
        @Part file: MultipartBody.Part,
        @Query("fileName") fileName: String?
    ): ZMResponse<String>

    /**
     * 批量上传文件（网页端）
     */
    @Multipart
    @POST("api/oss/batchUploadWithFileNameForWeb")
    suspend fun batchUploadFilesForWeb(
        @Part files: List<MultipartBody.Part>?,
        @Query("filePath") filePath: String?
    ): ZMResponse<List<String>>

    /**
     * 提交修改资质
     */
    @POST("api/app/certificate/update")
    suspend fun updateCertificate(@Body body: RequestBody): ZMResponse<Boolean>

    /**
     * 添加核心模块采集完成时间
     */
    @POST("api/app/user/finishUserTime")
    suspend fun finishUserTime(): ZMResponse<Any>


    /**
     * 同步核心模块采集数据
     */
    @POST("api/app/journey/collectData")
    suspend fun collectData(@Body body: RequestBody): ZMResponse<Any>

    /**
     * 添加驾驶资质
     */
    @POST("api/app/certificate/addCertificate")
    suspend fun addCertificate(@Body body: RequestBody): ZMResponse<Boolean>

    /**
     * 检查成就
     */
    @GET("api/app/achieve/checkAchieve")
    suspend fun checkAchievement(): ZMResponse<Any>


    /**
     * 删除驾驶资质
     */
    @GET("api/app/certificate/delete/{id}")
    suspend fun deleteCertificate(@Path("id") id: Int): ZMResponse<Boolean>

    /**
     * 上传照片
     */
    @Multipart
    @POST("api/app/peakRiskPoint/uploadPicture")
    suspend fun uploadRiskPicture(
        @Part file: MultipartBody.Part?,
        @PartMap body:MutableMap<String,RequestBody>): ZMResponse<RRAPicBean>


    /**
     * 查询一级风险源
     */
    @GET("api/app/peakRiskSource/getRiskSource/{id}")
    suspend fun getRiskSources(@Path("id") id: Int?): ZMResponse<MutableList<RRARiskSourceBean>>

    /**
     * 查询二级风险源
     */
    @GET("api/app/peakRiskSource/getRiskCategory/{id}")
    suspend fun getRiskCategories(@Path("id") id: Int?): ZMResponse<MutableList<RRARiskCategoryBean>>

    /**
     * 上传风险点
     */
    @POST("api/app/peakRiskPoint/saveRiskPoint")
    suspend fun saveRiskPoint(@Body dto: RRARiskPointDTO?): ZMResponse<String>

    /**
     * 删除风险点
     */
    @GET("api/app/peakRiskPoint/deleteRiskPoint/{id}")
    suspend fun deleteRiskPoint(@Path("id") id: Int?): ZMResponse<Any>

    /**
     * 上传二级风险源
     */
    @POST("api/app/peakRiskSource/saveCustomCategory")
    suspend fun saveCustomCategory(@Body dto: RRACategoryBody?): ZMResponse<Any>


    /**
     * 上传一级风险源
     */
    @POST("api/app/peakRiskSource/saveCustomSource")
    suspend fun saveCustomRiskSource(@Body bean: RRARiskSourceBody?): ZMResponse<Any>


    /**
     * 开始采集坐标
     */
    @POST("api/app/journey/startRecordCoordinate")
    suspend fun startRecordCoordinate(@Body body: RequestBody): ZMResponse<Any>

    /**
     * 提交反馈
     */
    @Multipart
    @POST("api/app/feedback/add")
    suspend fun feedback(
        @PartMap map: Map<String, String> = emptyMap(),
        @Part file: List<MultipartBody.Part?>?
    ): ZMResponse<Any>

    /**
     * 查询车辆详情
     */
    @GET("api/app/vehicleInfo/vehicleDetail")
    suspend fun getVehicleDetail(@Query("id") id: Int?): ZMResponse<CarRegDTO>

    /**
     * 行程审批
     * 0:通过,1:拒绝
     * 0:已审核,1:待审核,2:已审核-拒绝
     */
    @GET("api/app/journey/updateStateApprove")
    suspend fun updateApproveState(
        @Query("id") id: Int?,
        @Query("type") type: Int?, //0:通过,1:拒绝
        @Query("reason") reason: String?
    ): ZMResponse<Boolean>

    /**
     * 查询审批类型
     */
    @POST("api/app/companyConfig/getCompanyConfig")
    suspend fun getCompanyConfig(): ZMResponse<ApproveConfig>

    /**
     * 核心算法的处理
     */
    @GET("api/app/coreMotion/getCoreMotion")
    suspend fun getCoreMotion(): ZMResponse<CoreMotion>

    /**
     * 核心算法的传感器处理
     */
    @POST("api/sensor/insertSensor")
    suspend fun insertSensor(@Body requestBody: RequestBody): ZMResponse<Boolean>

    /**
     * 查询用户手机驾驶模式
     */
    @GET("api/app/drivingMode/queryDrivingMode")
    suspend fun queryDrivingMode(): ZMResponse<UserDriverMode>

    /**
     * 查询核心算法
     */
    @GET("api/app/coreMotion/getApiKey")
    suspend fun getCoreMotionApiKey(): ZMResponse<String>

    /**
     * 查询车辆使用配置
     */
    @GET("api/app/vehicleUsageConfig/getConfig")
    suspend fun getVehicleUsageConfig(): ZMResponse<MutableList<VehicleInspectConfig>>

    /**
     * 查询车辆使用风险配置
     */
    @GET("api/app/vehicleUsageRiskConfig/getConfig")
    suspend fun getVehicleRiskConfig(): ZMResponse<List<VehicleRiskConfig>>

    /**
     * 车辆归还
     */
    @POST("api/app/vehicleReturn/returnVehicle")
    suspend fun returnVehicle(@Body dto: VehicleReturnDTO?): ZMResponse<Boolean>

    /**
     * 切换驾驶模式
     */
    @GET("api/app/journey/updateState")
    suspend fun updateJourneyState(
        @Query("id") id: Int,
        @Query("type") type: Int,
    ): ZMResponse<Any>

    /**
     * 查询是否通过驾驶员审核
     */
    @GET("api/app/vehicleUsage/checkAuth")
    suspend fun checkVehicleAuth(): ZMResponse<Boolean>

    /**
     * 提交车辆使用申请
     */
    @POST("api/app/vehicleUsage/usageVehicle")
    suspend fun useVehicle(@Body dto: CarUseDTO?): ZMResponse<Boolean>



    /**
     * 查询车辆使用记录
     */
    @POST("api/app/vehicleUsage/vehicleInWork")
    suspend fun getVehiclesInWork(@Body dto: CarUseDTO?): ZMResponse<List<CarUseDTO>>

    /**
     * 查询主要配置
     */
    @GET("api/app/menuConfig/queryMenuConfig")
    suspend fun getMenuConfig(): ZMResponse<MenuConfig>

    /**
     * 查询新版本
     */
    @POST("api/app/version/getNewVersionList")
    suspend fun getNewVersionList(@Body requestBody: RequestBody): ZMResponse<UpdateBean>

    /**
     * 查询车辆使用记录
     */
    @GET("api/app/vehicleUsage/vehicleInUse")
    suspend fun getVehiclesInUse(): ZMResponse<List<CarUseDTO>>

    /**
     * 查询消息
     */
    @GET("api/app/notice/getNumberNew")
    suspend fun getNewNoticeCount(): ZMResponse<MessageCount>

    /**
     * 查询通知
     */
    @POST("api/app/notice/listPage")
    suspend fun listNotices(@Body requestBody: RequestBody): ZMResponse<MessageData>

    /**
     * 查询评分通知
     */
    @POST("api/app/notice/listPageScore")
    suspend fun listScoreNotices(@Body requestBody: RequestBody): ZMResponse<MessageData>

    /**
     * 查询天气通知
     */
    @POST("api/app/notice/listPageWeather")
    suspend fun listWeatherNotices(@Body requestBody: RequestBody): ZMResponse<MessageData>

    /**
     * 通知设为已读
     */
    @GET("api/app/notice/readNotice")
    suspend fun readNotice(@Query("id") id: Int?): ZMResponse<Any>

    /**
     * 评分通知设为已读
     */
    @GET("api/app/notice/readScore")
    suspend fun readScoreNotice(@Query("id") id: Int?): ZMResponse<Any>

    /**
     * 天气通知设为已读
     */
    @GET("api/app/notice/readWeather")
    suspend fun readWeatherNotice(@Query("id") id: Int?): ZMResponse<Any>

    /**
     * 推送通知
     */
    @GET("api/app/notice/pushNotice")
    suspend fun pushNotice(@QueryMap map: Map<String, String>): ZMResponse<Any>

    /**
     * 提交驾驶记录
     */
    @POST("api/app/journey/saveJourney")
    suspend fun saveJourney(@Body requestBody: RequestBody): ZMResponse<Any>

    /**
     * 查询一月的分数记录
     */
    @POST("api/app/journey/getMonthReport")
    suspend fun getMonthReport(@Body requestBody: RequestBody): ZMResponse<DrivingReport>

    /**
     * 查询司机排名
     */
    @GET("api/app/analysis/getDriverRanking")
    suspend fun getDriverRanking(): ZMResponse<RankingUiBean>

    /**
     * 查询司机排名
     */
    @POST("api/app/analysis/getDriverRankingByType")
    suspend fun getDriverRankingByType(@Body requestBody: RequestBody): ZMResponse<RankingUiBean>

    /**
     * 查询天气的预警
     */
    @GET("api/app/notice/getWeatherPushInfo")
    suspend fun getWeatherPushInfo(@Query("id") id: String): ZMResponse<MessageBean>

    /**
     * 查询灾害天气
     */
    @POST("api/app/weather/getWeather")
    suspend fun getWeatherList(@Body requestBody: RequestBody): ZMResponse<List<DistasterWeatherInfo>>

    /**
     * 查询日出日落时间
     */
    @GET("api/app/weather/getSunriseAndSunset")
    suspend fun getSunriseAndSunset(@QueryMap map: Map<String, String>): ZMResponse<String>

    /**
     * 全部设为已读
     */
    @GET("api/app/notice/readAll")
    suspend fun readAllNotices(@Query("type") type: Int): ZMResponse<Any>

    /**
     * 查询日志
     */
    @POST("api/app/journey/queryJourney")
    suspend fun queryJourney(@Body requestBody: RequestBody): ZMResponse<RouteModel>

    /**
     * 查询首页行程
     */
    @POST("api/app/journey/queryJourneyHome")
    suspend fun queryJourneyHome(@Body requestBody: RequestBody): ZMResponse<List<Records>>

    /**
     * 查询日志详情
     */
    @POST("api/app/journey/queryJourneyDetailByList")
    suspend fun queryJourneyDetails(@Body requestBody: RequestBody): ZMResponse<RouteDetailModel>

    /**
     * 查询首页数量
     */
    @POST("api/app/journey/queryHome")
    suspend fun queryHome(@Body requestBody: RequestBody): ZMResponse<RouteTopNumber>

    /**
     * 获取当天或者最近一次的行程
     */
    @GET("api/app/journey/getUserTodayJourney")
    suspend fun getUserTodayJourney(): ZMResponse<DriverConfig>

    /**
     * 申请行程
     */
    @POST("api/app/approval/processApproval")
    suspend fun processApproval(@Body dto: ApprovalDTO?): ZMResponse<Boolean>

    /**
     * 撤销审批
     */
    @GET("api/app/approval/cancelApproval")
    suspend fun cancelApproval(@Query("requestId") requestId: Int?): ZMResponse<Boolean>

    /**
     * 查询驾驶分析
     */
    @GET("api/app/analysis/getDriverAnalysis")
    suspend fun getDriverAnalysis(): ZMResponse<List<AnalyseNewBean>>

    /**
     * 查询安全配置
     */
    @GET("api/app/safetyQuestionConfig/getConfig")
    suspend fun getSafetyQuestion(): ZMResponse<List<SafeQuestionConfig>>

    /**
     * 查询我的审批
     */
    @POST("api/app/approval/myApprovals")
    suspend fun getMyApprovals(@Body requestBody: RequestBody): ZMResponse<ApprovalModel>

    /**
     * 查询需要审批的列表
     */
    @POST("api/app/approval/pendingApprovals")
    suspend fun getPendingApprovals(@Body requestBody: RequestBody): ZMResponse<ApprovalModel>

    /**
     * 查询自己在管理员或者团队的状态
     */
    @POST("api/app/approval/authDetail")
    suspend fun getApprovalAuthDetail(@Body requestBody: RequestBody): ZMResponse<DriverAuthModel>

    /**
     * 查询需要审批的数量
     */
    @GET("api/app/approval/approvalsCount")
    suspend fun getApprovalsCount(): ZMResponse<ApprovalCount>

    /**
     * 申请驾驶员认证
     */
    @POST("api/app/driverAuth/applyAuth")
    suspend fun applyDriverAuth(@Body dto: DriverAuthDTO?): ZMResponse<Boolean>

    /**
     * 查询驾驶员认证详情
     */
    @GET("api/app/driverAuth/authDriverDetail")
    suspend fun getAuthDriverDetail(@Query("id") id: Int?): ZMResponse<DriverAuthDetail>

    /**
     * 分页查询认证驾驶员
     */
    @POST("api/app/driverAuth/pageAuthDriver")
    suspend fun pageAuthDrivers(@Body requestBody: RequestBody): ZMResponse<DriverModel>

    /**
     * 注册车辆
     */
    @POST("api/app/vehicleInfo/registerVehicle")
    suspend fun registerVehicle(@Body dto: CarRegDTO?): ZMResponse<Boolean>


    /**
     * 查询车辆
     */
    @POST("api/app/vehicleInfo/pageVehicle")
    suspend fun pageVehicles(@Body requestBody: RequestBody): ZMResponse<List<CarRegDTO>>

    /**
     * 信息校验
     */
    @POST("api/app/driverVehicleAssoc/applyAssoc")
    suspend fun applyVehicleAssoc(@Body dto: CombineCarDTO?): ZMResponse<Boolean>

    /**
     * 更新车辆
     */
    @POST("api/app/vehicleInfo/updateVehicle")
    suspend fun updateVehicle(@Body dto: CarRegDTO?): ZMResponse<Boolean>

    /**
     * 根据车牌查询车辆
     */
    @POST("api/app/vehicleInfo/queryVehicleByPlate")
    suspend fun queryVehicleByPlate(@Body requestBody: RequestBody): ZMResponse<CarRegDTO>


    /**
     * 违规记录管理
     */
    @POST("api/app/accident/query")
    suspend fun queryAccidents(@Body requestBody: RequestBody): ZMResponse<AccidentListBean>

    /**
     * 增加违规记录
     */
    @POST("api/app/accident/add")
    suspend fun addAccident(@Body requestBody: RequestBody): ZMResponse<Any>

    /**
     * 查询违规类型
     */
    @GET("api/app/accident/getAccidentType/{id}")
    suspend fun getAccidentTypes(@Path("id") id: Int): ZMResponse<List<AccidentEntity>>


    /**
     * 查询积分
     */
    @GET("api/app/order/checkUserPoints")
    suspend fun checkUserPoints(@Query("id") id: Int?): ZMResponse<Boolean>

    /**
     * 积分兑换
     */
    @POST("api/app/order/exchange")
    suspend fun exchangeOrder(@Body requestBody: RequestBody): ZMResponse<Boolean>

    /**
     * 查询商品
     */
    @POST("api/app/commodity/commodityPage")
    suspend fun getCommodityPage(@Body requestBody: RequestBody): ZMResponse<GoodsBean>

    /**
     * 查询积分商城的订单记录
     */
    @POST("api/app/order/orderPage")
    suspend fun getOrderPage(@Body requestBody: RequestBody): ZMResponse<GoodsRecordBean>

    /**
     * 隐患上报
     */
    @Multipart
    @POST("api/app/inspect/upload")
    suspend fun uploadInspection(@Part files: MutableList<MultipartBody.Part>?): ZMResponse<List<String>>

    /**
     * 添加隐患
     */
    @POST("api/app/inspect/add")
    suspend fun addInspection(@Body requestBody: RequestBody): ZMResponse<Any>

    /**
     * A plain GET with no query, path or body, so it always requests the same URL. The whole reply
     * is decoded into ZMResponse wrapping a GetBasic.
     */
    @GET("api/app/basicData/getBasic")
    suspend fun getBasicData(): ZMResponse<GetBasic>

    /**
     * The body is a raw RequestBody, so the field names the server expects are set by the caller,
     * not by a DTO type. The Boolean is the server's result flag inside ZMResponse, separate from
     * the HTTP status.
     */
    @POST("api/app/journey/sendMileageReport")
    suspend fun sendMileageReport(@Body requestBody: RequestBody): ZMResponse<Boolean>

    /**
     * 查询积分信息
     */
    @GET("api/app/score/queryScoreTotal")
    suspend fun queryScoreTotal(): ZMResponse<CenterTotalModel>

    /**
     * 查询行车里程
     */
    @POST("api/app/journey/queryMileage")
    suspend fun queryMileage(@Body requestBody: RequestBody): ZMResponse<MileageBean>


    /**
     * Unlike queryInspections, which posts a caller-built body and returns InspectionListBean,
     * this GET sends no filter or paging values. The reply decodes into a single InspectionBean,
     * not a list.
     */
    @GET("api/app/inspect/getInspectAll")
    suspend fun getAllInspections(): ZMResponse<InspectionBean>

    /**
     * This path is under api/userImprove, not api/app like almost every other call here. It must
     * stay as written if the other routes get a different prefix.
     */
    @GET("api/userImprove/checkImprove")
    suspend fun checkImprove(): ZMResponse<CheckImprove>

    /**
     * 查询隐患列表
     */
    @POST("api/app/inspect/query")
    suspend fun queryInspections(@Body requestBody: RequestBody): ZMResponse<InspectionListBean>

    /**
     * 保存用户协议
     */
    @POST("api/app/user/privacy/saveUserPrivacy")
    suspend fun saveUserPrivacy(@Body requestBody: RequestBody): ZMResponse<Boolean>

    /**
     * A GET with no parameters, decoded into a List of SpeedConfig. An empty JSON array decodes to
     * an empty list, so callers should check for that case and not assume there is a first
     * element.
     */
    @GET("api/app/speed/getCompanySpeed")
    suspend fun getCompanySpeedConfigs(): ZMResponse<List<SpeedConfig>>

    /**
     * 查询驾驶员车辆关联记录
     */
    @GET("api/app/driverVehicleAssoc/assocList")
    suspend fun listVehicleAssocs(
        @Query("type") type: Int?,
    ): ZMResponse<List<CarRegDTO>>

    /**
     * 获取公司安全规则
     */
    @GET("api/app/goldenRule/getCompanyGoldenRule")
    suspend fun getCompanyGoldenRules(): ZMResponse<List<CompanyGoldenRule>>

    /**
     * 保存用户隐私条约同意状态
     */
    @POST("api/app/user/privacy/updateUserPrivacy")
    suspend fun updateUserPrivacy(@Body requestBody: RequestBody): ZMResponse<Boolean>

    /**
     * 保存行程
     */
    @POST("api/app/journey/insertJourney")
    suspend fun insertJourney(@Body requestBody: RequestBody): ZMResponse<Int>

    /**
     * The id is sent as a query parameter, "?id=", not a path segment. It is a non-null Int, so it
     * is always present, unlike the Int? query ids elsewhere, which are dropped when null.
     */
    @GET("api/app/inspect/getInspectInfo")
    suspend fun getInspectInfo(@Query("id") id: Int): ZMResponse<UpdateInspectionBean>

    /**
     * Both values are Int path segments in the order {type}/{id}. Swapping the two arguments still
     * compiles and builds a valid-looking URL for a different record, so keep the argument order
     * matched to the template.
     */
    @GET("api/app/accident/getAccidentInfo/{type}/{id}")
    suspend fun getAccidentInfo(@Path("type") type: Int, @Path("id") id: Int): ZMResponse<AccidentDetailEntity>

    /**
     * 查询异常天气天气
     */
    @POST("api/app/weather/getWeather")
    suspend fun getWeather(@Body requestBody: RequestBody): ZMResponse<MutableList<DistasterWeatherInfo>>?

    @GET("api/app/journey/updateLastScore")
    suspend fun updateLastScore(@Query("id") id: Int?): ZMResponse<Any>?

    @GET("api/app/journey/getLastScoreNew")
    suspend fun getLastScore(): ZMResponse<LastScoreBean>?

    @POST("api/app/inspect/update")
    suspend fun updateInspection(@Body request: RequestBody): ZMResponse<Any>

    /**
     * 更新是否已读
     */
    @POST("api/app/userMsg/readMsg")
    suspend fun readMessage(@Body requestBody: RequestBody): ZMResponse<Boolean>

    /**
     * 分页查询消息
     */
    @POST("api/app/userMsg/pageMsg")
    suspend fun pageMessages(@Body requestBody: RequestBody): ZMResponse<MessageV2Model>

    /**
     * 获取系统问题
     */
    @GET("api/app/systemQuestion/getList")
    suspend fun getSystemQuestions(
        @QueryMap body: MutableMap<String, String>
    ): ZMResponse<MutableList<QuestionBean>>

    /**
     * 查询课程
     */
    @POST("api/app/course/queryCourse")
    suspend fun queryCourse(@Body requestBody: RequestBody): ZMResponse<CourseModel>

    /**
     * The route segment is spelled queryCouseNoLean and differs from the method name. It must
     * match the server route character for character, so renaming the method must not touch the
     * string.
     */
    @POST("api/app/course/queryCouseNoLean")
    suspend fun queryCourseNoLean(@Body requestBody: RequestBody): ZMResponse<CourseModel>

    //查询课程问题
    @GET("api/app/course/queryQuestion/{id}")
    suspend fun queryCourseQuestions(@Path("id") id: String): ZMResponse<MutableList<CourseContentModel>>

    //保存学习记录
    @POST("api/app/course/learningCourse")
    suspend fun saveLearningCourse(@Body requestBody: RequestBody): ZMResponse<Any>

    //课程关爱
    @GET("api/app/course/learningCourseCare/{id}")
    suspend fun getLearningCourseCare(@Path("id") id: String): ZMResponse<Any>

    /**
     * 开始位置
     */
    @POST("api/app/journey/uploadCoordinate")
    suspend fun uploadCoordinate(@Body requestBody: RequestBody): ZMResponse<Any>

    /**
     * Raw RequestBody like the other POST calls here, so the caller owns the JSON shape. The
     * response content is typed as Any, so callers can rely only on the ZMResponse wrapper fields,
     * not on a typed payload.
     */
    @POST("api/app/driver/uploadAppPurview")
    suspend fun uploadAppPurview(@Body requestBody: RequestBody): ZMResponse<Any>

    /**
     * 上传应用状态
     */
    @GET("api/app/driver/uploadAppStatus")
    suspend fun uploadAppStatus(@Query("status") status: String): ZMResponse<Any>?

    /**
     *查询勋章
     */

    @GET("api/app/achieve/getUserAchieve")
    suspend fun getUserAchievement(): ZMResponse<MedalBean>

    /**
     *解除车辆的绑定
     */
    @GET("api/app/driverVehicleAssoc/unbindAssoc")
    suspend fun unbindVehicleAssoc(@Query("id") id: Int?): ZMResponse<Boolean>


    /**
     *查询风险点
     * @param id
     */
    @GET("api/app/peakRiskPoint/getriskPointList/{id}")
    suspend fun getRiskPointList(@Path("id") id: Int?): ZMResponse<List<RRARiskPointDTO>>

    /**
     * 获取证书
     */
    @GET("api/app/certificate/queryCertificate")
    suspend fun queryCertificates(): ZMResponse<List<LicenseBean>>

    /**
     * This id is a Long?, while getRiskPointList and deleteRiskPoint take Int?. A null id throws
     * before sending, because it fills a path segment. The route uses the lower-case
     * "getriskPointDetail" spelling, which must match the server exactly, as with
     * getRiskPointList.
     */
    @GET("api/app/peakRiskPoint/getriskPointDetail/{id}")
    suspend fun getRiskPointDetail(@Path("id") id: Long?): ZMResponse<RRARiskPointDetailBean>

    /**
     * 更新风险点
     */
    @POST("api/app/peakRiskPoint/updateRiskPoint")
    suspend fun updateRiskPoint(@Body dto: RRARiskPointDTO?): ZMResponse<Boolean>

    /**
     * 安全观察
     */
    @POST("api/app/safetyObservation/answer")
    suspend fun answerSafetyObservation(@Body dto: SafetyObservationDTO?): ZMResponse<Boolean>

    /**
     * 首页文章
     */
    @POST("api/article/getArticle")
    suspend fun getArticle(@Body requestBody: RequestBody): ZMResponse<ArticleResponse>

    /**
     * 行程申诉
     */
    @POST("api/app/journey/appeal")
    suspend fun appeal(@Body requestBody: RequestBody): ZMResponse<Any>

    /**
     * 查询时段模式
     */
    @GET("api/app/workingHour/getWorkingHours")
    suspend fun getWorkingHours(): ZMResponse<MutableList<WorkHour>?>

    /**
     * 保存时段模式
     */
    @POST("api/app/workingHour/saveWorkingHours")
    suspend fun saveWorkingHours(@Body requestBody: RequestBody): ZMResponse<Any>

    /**
     * 修改记录方式
     */
    @POST("api/app/workingHour/editRecordWay")
    suspend fun editRecordWay(@Body requestBody: RequestBody): ZMResponse<Any>

    /**
     * 查询评分规则
     */
    @GET("api/app/analysis/getAnalysisDict")
    suspend fun getAnalysisDict(): ZMResponse<List<AnalyseNewBean>>

    /**
     * 查询企业首页: score, ranking totals, analysis pages, articles and the last trips in one answer
     */
    @POST("api/app/journey/queryCompanyHome")
    suspend fun queryCompanyHome(@Body requestBody: RequestBody): ZMResponse<com.velviren.driving.mvvm.bean.CenterBean>

}
