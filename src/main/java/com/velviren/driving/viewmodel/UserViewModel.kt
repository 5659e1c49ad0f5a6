/*
 * Gives screens one place to run account, sign-up, upload, membership, payment, privacy and
 * settings requests, and to hear their results on SingleEventChannel fields. Calls take one of two
 * paths. The private generic rxLaunch passes on only the data of answers with code 200. Direct
 * viewModelScope.rxLaunch calls hand the whole ZMResponse to separate handler objects or
 * functions. Some successes also write local state: updateConfig ends in
 * syncLocalConfigAfterUpdate, and getCoreMotion stores JSON in DrivingPreferences. The page
 * counter is shared by both VIP record lists, so a first-page request should come before any
 * "more" request on the same list.
 */
package com.velviren.driving.viewmodel

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ApproveConfig
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.bean.MenuConfig
import com.gyf.cactus.core.bean.PrivacyBean
import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.bean.UserDriverMode
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.VipRecordResponse
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.RetrofitHolder
import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.gyf.cactus.core.net.driving.bean.ProductBean
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.gyf.cactus.core.net.driving.bean.WrapProduct
import com.gyf.cactus.core.net.user.bean.LoginModel
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import com.velviren.driving.mvvm.bean.SmsModel
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import app.network.api.UserApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.driving.store.DrivingStorage
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import com.velviren.driving.viewmodel.requestLogout as logoutRequest
import update.UpdateChecker

/**
 * Each public method starts one request in viewModelScope and reports its outcome on a dedicated
 * SingleEventChannel. Most channels get the payload via sendValue and failures via sendNull.
 */
class UserViewModel : BaseViewModel() {

    /**
     * Page index shared by the VIP record list and the VIP exchange record list. The two
     * first-page methods set it to 1, and each "more" method adds one before launching, giving 1,
     * then 2, 3 and so on.
     */
    var page = 1

    /**
     * Rows per page, sent with page on every record request; a change applies to requests whose
     * block runs afterwards.
     */
    var pageSize = 20

    /**
     * Service for the "/love-user/" base path, built once when the view model is constructed and
     * reused by every userApi call below.
     */
    val userApi = RetrofitHolder.buildRetrofit("/love-user/").create(UserApi::class.java)

    /**
     * Gets data only when the answer's success flag is set; refusals and failures both arrive as
     * sendNull, so listeners cannot tell them apart.
     */
    var userInfo = SingleEventChannel<UserInfoData>()

    var logoutStatus = SingleEventChannel<Boolean>()

    var updateUserName = SingleEventChannel<Boolean>()

    var workHourModel = SingleEventChannel<List<WorkHour>>()

    /**
     * Unlike most channels here, a failure is reported as false rather than through sendNull.
     */
    var updateWorkHourModel = SingleEventChannel<Boolean>()

    /**
     * Shared by updateUser and updateUserEmail, so a listener cannot tell which of the two
     * requests produced an event.
     */
    var updateModel = SingleEventChannel<Boolean>()

    var updateUserMode = SingleEventChannel<Boolean>()

    var cancellationModel = SingleEventChannel<Boolean>()

    var meItemInfoModel = SingleEventChannel<MeItemInfoModel>()

    var privacyContentModel = SingleEventChannel<String?>()

    /**
     * Fed by both registerByEmail and registerByPhone.
     */
    val registerModel = SingleEventChannel<Boolean>()

    /**
     * Carries back the loginType and source given to sendCode, not anything the server returned.
     */
    val smsCodeModel = SingleEventChannel<SmsModel>()

    val loginModel = SingleEventChannel<LoginModel>()

    val uploadFileModel = SingleEventChannel<String>()

    /**
     * Null on failure, and also when the server refuses the batch.
     */
    val uploadFilesModel = SingleEventChannel<List<String>>()

    var appUpdateModel = SingleEventChannel<UpdateBean>()

    val productModel = SingleEventChannel<ProductBean>()

    /**
     * Fed by requestPay with the server's WrapProduct and by queryOrder with a wrapper built
     * locally, so listeners receive both payment and order-query results here.
     */
    val resultModel = SingleEventChannel<WrapProduct>()

    val updateConfigStatus = SingleEventChannel<Boolean>()

    val payStatus = SingleEventChannel<Boolean>()

    val bindCompanyStatus = SingleEventChannel<Boolean>()

    val inviteCodeStatus = SingleEventChannel<Boolean>()

    val exchangeVipStatus = SingleEventChannel<Boolean>()

    /**
     * Carries both first pages and later pages; the listener has to use page to decide whether to
     * replace or append.
     */
    val vipRecordModel = SingleEventChannel<VipRecordResponse>()

    /**
     * Same pairing for the exchange record list, also paged through the shared page field.
     */
    val vipExchangeRecordModel = SingleEventChannel<VipRecordResponse>()

    val privacyStatusModel = SingleEventChannel<Boolean>()

    val privacyVersionModel = SingleEventChannel<PrivacyBean>()

    val updatePrivacyModel = SingleEventChannel<Boolean>()

    val userDriverMode = SingleEventChannel<UserDriverMode>()

    val platformMode = SingleEventChannel<MenuConfig>()

    val syncJournevEvent = SingleEventChannel<Unit>()

    /*全局数据*/
    val homeData = SingleEventChannel<RouteTopNumber>()

    /*apikey*/
    val apiKeyeData = SingleEventChannel<String>()

    val smsOrderCodeModel = SingleEventChannel<Boolean>()

    val changeCompanyModel = SingleEventChannel<Boolean>()

    /**
     * Runs one request of this view model in the scope: onSuccess gets the data of an answer with
     * code 200; a refused answer shows the server's message and goes, like a failed call, to
     * onError.
     */
    private fun <T> rxLaunch(scope: CoroutineScope, init: RequestLaunch<T>.() -> Unit) {
        // The init lambda runs fully before the launch is set up, so block, onSuccess and onError
        // are read from the finished holder.
        val request = RequestLaunch<T>().apply(init)
        scope.rxLaunch<ZMResponse<T>?> {
            block = request.block
            // A null response has a null code, so it takes the refused branch: the toast gets a
            // null message and onError gets an IllegalStateException with no message.
            onSuccess = { response ->
                if (response?.code == 200) {
                    // Because of erasure the cast checks nothing at run time, so null or
                    // differently typed data reaches onSuccess unchanged and any mismatch surfaces
                    // only where the callback uses it.
                    @Suppress("UNCHECKED_CAST")
                    request.onSuccess?.invoke(response.data as T)
                } else {
                    // The toast comes before onError, so a refused answer is shown even by
                    // requests whose onError is empty, such as collectionUserInfo or
                    // updateAppStatus.
                    ToastUtils.show(CoreApp.CONTEXT, response?.msg)
                    request.onError?.invoke(IllegalStateException(response?.msg))
                }
            }
            // Failures of the call itself go straight to the caller's onError; this wrapper adds
            // no toast for them.
            onError = request.onError
        }
    }

    /**
     * Filled by the init lambda of rxLaunch. All three members start null, and a callback left
     * null just drops that outcome, since the wrapper calls them with ?.invoke.
     */
    class RequestLaunch<T> {
        var block: (suspend () -> ZMResponse<T>?)? = null
        var onSuccess: ((T) -> Unit)? = null
        var onError: ((Throwable) -> Unit)? = null
    }

    /**
     * Builds the multipart "file" parts for a batch upload. For null or empty input the result is
     * one zero-byte part with a generated name, never an empty list. Otherwise it holds one part
     * per path that exists, so ["a.jpg" existing, "b.jpg" missing] gives one part, and a list of
     * only missing paths gives an empty list.
     */
    private fun uploadManyPhoto(photoList: MutableList<String>?): ArrayList<MultipartBody.Part> {
        val parts = arrayListOf<MultipartBody.Part>()
        if (photoList.isNullOrEmpty()) {
            // 文件名规则id_当前时间.jpg
            val fileName =
                "${MainManager.snowflakeGenerator.next()}_${System.nanoTime()}.jpg"
            // Zero-length body: the placeholder part carries a filename but no file content.
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "")
            val body = MultipartBody.Part.createFormData("file", fileName, requestBody)
            parts.add(body)
        } else {
            photoList.forEach lit@{ path ->
                val file = File(path)
                // 文件名规则id_当前时间.jpg
                val fileName =
                    "${MainManager.snowflakeGenerator.next()}_${System.nanoTime()}.jpg"
                // The id and timestamp are drawn before this check, so a missing path still
                // consumes one value from MainManager.snowflakeGenerator.
                if (!file.exists()) return@lit
                val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                parts.add(MultipartBody.Part.createFormData("file", fileName, requestBody))
            }
        }
        return parts
    }

    /**
     * 更新用户信息
     */
    fun updateUser(headUrl: String?) {
        // A null headUrl is sent as an empty string in the "headUrl" field of the JSON body.
        rxLaunch<Any>(viewModelScope) {
            block = {
                val data = mutableMapOf<String, Any>()
                data["headUrl"] = headUrl ?: ""
                drivingApi.updateUser(requestBody(data))
            }
            onSuccess = {
                updateModel.sendValue(true)
            }
            onError = {
                updateModel.sendNull()
            }
        }
    }

    fun updateUserEmail(email: String) {
        rxLaunch<Any>(viewModelScope) {
            block = {
                userApi.updateUserEmail(email)
            }
            onSuccess = {
                updateModel.sendValue(true)
            }
            onError = {
                updateModel.sendNull()
            }
        }
    }

    /**
     * 上传文件
     */
    fun uploadFile(fileName: String, file: File) {
        // Built before the launch, with fileName as the multipart filename under the form field
        // "file".
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", fileName, requestBody)
        // Bypasses the private wrapper, so the code-200 check and the refusal toast do not apply;
        // the whole response goes to onUploadFileResult.
        viewModelScope.rxLaunch<ZMResponse<String>> {
            block = { uploadFileOnIo(body, fileName) }
            onSuccess = { onUploadFileResult(it) }
            onError = { onUploadFileError(it) }
        }
    }

    /**
     * 上传多文件
     */
    fun uploadFiles(dir: String, photoList: MutableList<String>?) {
        // Because of uploadManyPhoto's rules, null or an empty list still uploads one placeholder
        // part.
        var parts: ArrayList<MultipartBody.Part>? = uploadManyPhoto(photoList)
        // The list is built a second time just for this test, so parts becomes null only when a
        // non-empty list has no existing file, e.g. ["/missing.jpg"] sends null parts, while []
        // sends the placeholder.
        if (uploadManyPhoto(photoList).isEmpty()) {
            parts = null
        }
        rxLaunch<List<String>>(viewModelScope) {
            block = { drivingApi.batchUploadFilesForWeb(parts, dir) }
            onSuccess = {
                uploadFilesModel.sendValue(it)
            }
            onError = {
                uploadFilesModel.sendNull()
            }
        }
    }

    fun getByGroupName(type: String) {
        rxLaunch<MeItemInfoModel>(viewModelScope) {
            block = { drivingApi.getPlatformByGroup(type) }
            onSuccess = {
                meItemInfoModel.sendValue(it)
            }
            onError = {
                meItemInfoModel.sendNull()
            }
        }
    }

    /**
     * 退出登录
     */
    fun requestLogout() {
        // logoutRequest is the file-level requestLogout imported under an alias; calling it by its
        // own name here would resolve to this member and call itself.
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block = { logoutRequest() }
            onSuccess = LogoutResultHandler(this@UserViewModel)
            onError = LogoutErrorHandler(this@UserViewModel)
        }
    }

    /**
     * 注销用户
     */
    fun cancellation() {
        rxLaunch<Any>(viewModelScope) {
            block = {
                userApi.cancellation()
            }
            onSuccess = {
                cancellationModel.sendValue(true)
            }
            onError = {
                cancellationModel.sendNull()
            }
        }
    }

    /**
     * 获取个人信息
     */
    fun fetchUserInfo() {
        // Raw launch, so a refused answer raises no toast and no error callback; the success flag,
        // not code 200, picks the outcome.
        viewModelScope.rxLaunch<ZMResponse<UserInfoData>> {
            block = { userApi.getUserInfo() }
            // a refused answer (signed out) reaches the screens as no data
            onSuccess = { if (it.success) UserInfoSuccessHandler(this@UserViewModel)(it) else userInfo.sendNull() }
            onError = {
                userInfo.sendNull()
            }
        }
    }

    fun login(paraType: Int, username: String, password: String, inviteCode: String, loginType: Int) {
        rxLaunch<LoginModel>(viewModelScope) {
            // Arguments go to userApi.login in the order paraType, username, inviteCode, password,
            // loginType, which differs from this method's parameter order; keep both in step when
            // changing either.
            block = { userApi.login(paraType, username, inviteCode, password, loginType) }
            onSuccess = {
                loginModel.sendValue(it)
            }
            onError = {
                loginModel.sendNull()
            }
        }
    }

    /**
     * 注册
     */
    fun registerByEmail(email: String, code: String, password: String, companyCode: String) {
        rxLaunch<Any>(viewModelScope) {
            block = { userApi.registerByEmail(email, code, password, companyCode) }
            onSuccess = {
                registerModel.sendValue(true)
            }
            onError = {
                registerModel.sendNull()
            }
        }
    }

    fun registerByPhone(phone: String, code: String, password: String) {
        rxLaunch<Any>(viewModelScope) {
            block = { userApi.registerByPhone(phone, code, password) }
            onSuccess = {
                registerModel.sendValue(true)
            }
            onError = {
                registerModel.sendNull()
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendCode(loginType: Int, username: String, source: String) {
        rxLaunch<Any>(viewModelScope) {
            // source is not sent to the server; it only travels back to the screen inside the
            // SmsModel.
            block = { userApi.sendCode(loginType, username) }
            onSuccess = {
                smsCodeModel.sendValue(SmsModel(loginType, source))
            }
            onError = {
                smsCodeModel.sendNull()
            }
        }
    }

    /**
     * 修改用户昵称
     */
    fun requestUpdateInfo(input: String) {
        rxLaunch<Any>(viewModelScope) {
            block = { userApi.updateInfo(input) }
            onSuccess = {
                updateUserName.sendValue(true)
            }
            onError = {
                updateUserName.sendNull()
            }
        }
    }

    /**
     * 获取用户上班时间配置
     */
    fun getWorkingHours() {
        // Raw launch; the full response, whose data may be null, is left to
        // WorkingHoursSuccessHandler, and only a failed call sends null here.
        viewModelScope.rxLaunch<ZMResponse<MutableList<WorkHour>?>> {
            block = { drivingApi.getWorkingHours() }
            onSuccess = WorkingHoursSuccessHandler(this@UserViewModel)
            onError = {
                workHourModel.sendNull()
            }
        }
    }

    fun checkUpdate() {
        // BRAND is lowercased with the default locale and matched exactly, so "Redmi" maps to the
        // same factory value as "xiaomi", "Realme" to "oppo", and any brand not listed, including
        // an empty one, takes the else value.
        val brand = android.os.Build.BRAND.lowercase(Locale.getDefault())
        val brandText = when(brand){
            "xiaomi", "redmi" -> "小米"
            "oppo", "realme" -> "oppo"
            "huawei" -> "华为"
            "vivo"-> "vivo"
            "honor"-> "荣耀"
            "meizu"-> "魅族"
            else -> "三星"
        }
        rxLaunch<UpdateBean>(viewModelScope) {
            // The body carries the app version from UpdateChecker, the mapped factory value and a
            // fixed terminal of "android".
            block = {
                drivingApi.getNewVersionList(
                    requestBody(mapOf("appversion" to UpdateChecker.APP_VERSION, "factory" to brandText, "terminal" to "android"))
                )
            }
            onSuccess = {
                appUpdateModel.sendValue(it)
            }
            onError = {
                appUpdateModel.sendNull()
            }
        }
    }


    /**
     * 更新用户上班时间配置
     */
    fun updateWorkHour(value: String) {
        // Both local values are cleared before the request and whatever its result, so a failed
        // update still loses them.
        DrivingPreferences.clickChangeModeTime = ""
        DrivingStorage.setWorkWakeTime("")
        rxLaunch<Any>(viewModelScope) {
            block = {
                userApi.updateWorkHour(value)
            }
            onSuccess = {
                updateWorkHourModel.sendValue(true)
            }
            // False, not null, which is what lets listeners tell a failure from a success on this
            // channel.
            onError = {
                updateWorkHourModel.sendValue(false)
            }
        }
    }


    /**
     * 获取产品列表
     */
    fun getProducts() {
        rxLaunch<ProductBean>(viewModelScope) {
            block = {
                userApi.getProducts()
            }
            onSuccess = {
                productModel.sendValue(it)
            }
            onError = {
                productModel.sendNull()
            }
        }
    }

    /**
     * "alipay" sends pay way "1" and "weipay" sends "2"; any other value starts no request and
     * emits nothing on resultModel.
     */
    fun makePayStrategy(way: String, memberId: String) {
        when (way) {
            "alipay" -> requestPay(memberId, "1")
            "weipay" -> requestPay(memberId, "2")
        }
    }

    private fun requestPay(id: String, payWay: String) {
        rxLaunch<WrapProduct>(viewModelScope) {
            block = { userApi.requestPay(id, payWay) }
            onSuccess = {
                resultModel.sendValue(it)
            }
            onError = {
                resultModel.sendNull()
            }
        }
    }

    fun queryHome() {
        rxLaunch<RouteTopNumber>(viewModelScope) {
            // Both dates are sent as empty strings.
            block = { drivingApi.queryHome(requestBody(mapOf("beginDate" to "", "endDate" to ""))) }
            onSuccess = {
                homeData.sendValue(it)
            }
            onError = {
                homeData.sendNull()
            }
        }
    }

    /*获取apikey*/
    fun getApiKey() {
        rxLaunch<String>(viewModelScope) {
            block = { userApi.getApiKey() }
            onSuccess = {
                apiKeyeData.sendValue(it)
            }
            onError = {
                apiKeyeData.sendNull()
            }
        }
    }

    fun editRecordWay(type: Int) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            // type goes in the JSON body under "isAutomatic"; the raw response goes to the
            // EditRecordWay handlers, and local settings are not synced here.
            block = { drivingApi.editRecordWay(requestBody(mapOf("isAutomatic" to type))) }
            onSuccess = EditRecordWaySuccess(this@UserViewModel)
            onError = EditRecordWayFailure(this@UserViewModel)
        }
    }

    fun bindCompany(invitecode: String?) {
        // The Boolean data is ignored: any answer with code 200 emits true, even if the server's
        // data is false. changeCompany below behaves the same way.
        rxLaunch<Boolean>(viewModelScope) {
            block = { userApi.bindCompany(invitecode) }
            onSuccess = {
                bindCompanyStatus.sendValue(true)
            }
            onError = {
                bindCompanyStatus.sendNull()
            }
        }
    }

    fun changeCompany(inviteCode: String) {
        rxLaunch<Boolean>(viewModelScope) {
            // The invite code is sent through userApi.changeOrder, and the result is reported on
            // changeCompanyModel.
            block = { userApi.changeOrder(inviteCode) }
            onSuccess = {
                changeCompanyModel.sendValue(true)
            }
            onError = {
                changeCompanyModel.sendNull()
            }
        }
    }

    fun checkInviteCode(inviteCode: String?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            // A null code is sent as an empty string; the same orEmpty step applies to
            // exchangeVip, saveUserPrivacy, queryPay and updateUserPrivacy.
            block = { checkInviteCodeRequest(inviteCode.orEmpty()) }
            onSuccess = InviteCodeSuccessCallback(this@UserViewModel)
            onError = InviteCodeFailureCallback(this@UserViewModel)
        }
    }

    fun exchangeVip(code: String?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = { exchangeVipRequest(code.orEmpty()) }
            onSuccess = ExchangeVipSuccessHandler(this@UserViewModel)
            onError = ExchangeVipErrorHandler(this@UserViewModel)
        }
    }

    fun requestVipRecord() {
        // Reset before launching. block reads page when it runs, not when it is created, so a
        // "more" call made before it runs would change the page it requests.
        page = 1
        rxLaunch<VipRecordResponse>(viewModelScope) {
            block = { userApi.getVipList(page, pageSize) }
            onSuccess = {
                vipRecordModel.sendValue(it)
            }
            onError = {
                vipRecordModel.sendNull()
            }
        }
    }

    fun requestVipRecordMore() {
        // Incremented before the request and never undone on failure, so if page 2 fails the next
        // "more" call asks for page 3.
        page++
        rxLaunch<VipRecordResponse>(viewModelScope) {
            block = { userApi.getVipList(page, pageSize) }
            onSuccess = {
                vipRecordModel.sendValue(it)
            }
            onError = {
                vipRecordModel.sendNull()
            }
        }
    }

    fun requestExchangeVipRecord() {
        // Same shared counter as the VIP list, so a first-page call here also resets the VIP
        // list's position.
        page = 1
        rxLaunch<VipRecordResponse>(viewModelScope) {
            block = { userApi.getVipRecord(page, pageSize) }
            onSuccess = {
                vipExchangeRecordModel.sendValue(it)
            }
            onError = {
                vipExchangeRecordModel.sendNull()
            }
        }
    }

    fun requestExchangeVipRecordMore() {
        // Same increment-before-send rule as requestVipRecordMore, on the shared counter.
        page++
        rxLaunch<VipRecordResponse>(viewModelScope) {
            block = { userApi.getVipRecord(page, pageSize) }
            onSuccess = {
                vipExchangeRecordModel.sendValue(it)
            }
            onError = {
                vipExchangeRecordModel.sendNull()
            }
        }
    }

    fun collectionUserInfo() {
        // Both callbacks are empty; through the wrapper, a refused answer still shows the server's
        // message.
        rxLaunch<Any>(viewModelScope) {
            block = { userApi.collectionUserInfo() }
            onSuccess = {
            }
            onError = {
            }
        }
    }

    fun getPrivacyVersion() {
        viewModelScope.rxLaunch<ZMResponse<PrivacyBean>> {
            block = { requestPrivacyVersion(this@UserViewModel) }
            onSuccess = PrivacyVersionSuccess(this@UserViewModel)
            onError = PrivacyVersionFailure(this@UserViewModel)
        }
    }

    fun saveUserPrivacy(version: String?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = { saveUserPrivacyRequest(version.orEmpty()) }
            onSuccess = { saveUserPrivacySuccess(it) }
            onError = { saveUserPrivacyFailure(it) }
        }
    }

    fun getCompanyPrivacy() {
        rxLaunch<String>(viewModelScope) {
            block = { userApi.getCompanyPrivacy() }
            onSuccess = {
                privacyContentModel.sendValue(it)
            }
            onError = {
                privacyContentModel.sendNull()
            }
        }
    }

    fun getCompanyConfig() {
        viewModelScope.rxLaunch<ZMResponse<ApproveConfig>> {
            // CompanyConfigSuccess and CompanyConfigError are passed without this view model,
            // unlike most handlers in this class.
            block = { CompanyConfigCall(this@UserViewModel)() }
            onSuccess = CompanyConfigSuccess
            onError = CompanyConfigError
        }
    }

    /**
     *
     * 获取疲劳驾驶时间
     */
    fun getTiredTime() {
        viewModelScope.rxLaunch<ZMResponse<TiredConfig>> {
            block = { loadTiredTime(this@UserViewModel) }
            onSuccess = ::saveTiredConfig
            onError = ::ignoreTiredTimeError
        }
    }

    fun getCoreMotion() {
        rxLaunch<CoreMotion>(viewModelScope) {
            block = { drivingApi.getCoreMotion() }
            // The whole config is stored as one JSON string, so a later failure leaves the last
            // successful one.
            onSuccess = {
                DrivingPreferences.coreMotion = JsonUtils.toJson(it)
            }
            // The failure of the call itself is dropped; the stored JSON stays as it was.
            onError = {}
        }
    }

    fun queryDrivingMode() {
        viewModelScope.rxLaunch<ZMResponse<UserDriverMode>> {
            block = { queryDrivingModeOnIo() }
            onSuccess = DrivingModeSuccessHandler(this@UserViewModel)
            onError = DrivingModeFailureHandler(this@UserViewModel)
        }
    }

    /**
     * Mirrors a setting the server has accepted into local storage in two steps. First the
     * matching DrivingPreferences field is set ("everydayOpen" writes everyDayOpen, "isAutomatic"
     * writes automatic). Then the same key is applied to the stored userConfig. "vipRewardTips"
     * changes only the userConfig, and any key not listed writes no field but still saves an
     * unchanged copy.
     */
    fun syncLocalConfigAfterUpdate(key: String, value: Int) {
        DrivingPreferences.apply {
            when (key) {
                "everydayOpen" -> everyDayOpen = value
                "smoothDrivingVoice" -> smoothDrivingVoice = value
                "isAutomatic" -> automatic = value
                "smoothParkingVoiceOpen" -> smoothParkingVoiceOpen = value
                "dangerousOpen" -> dangerousOpen = value
                "smoothDrivingVoiceMasterOpen" -> smoothDrivingVoiceMasterOpen = value
                "weatherPushOpen" -> weatherPushOpen = value
                "weatherEarlyOpen" -> weatherEarlyOpen = value
                "smoothStartingVoiceOpen" -> smoothStartingVoiceOpen = value
                "scoreOpen" -> scoreOpen = value
            }
        }
        // Uses drivingConfig first and MainManager.userInfo otherwise; if both are null it
        // returns, leaving the preference written above without a matching userConfig.
        val currentData = DrivingPreferences.drivingConfig ?: MainManager.userInfo ?: return
        val userConfig = currentData.userConfig
        // Each field keeps its old value unless its name equals key. For example, key "scoreOpen"
        // with value 0 sets only scoreOpen to 0.
        val updatedConfig = userConfig.copy(
            weatherPushOpen = if (key == "weatherPushOpen") value else userConfig.weatherPushOpen,
            weatherEarlyOpen = if (key == "weatherEarlyOpen") value else userConfig.weatherEarlyOpen,
            scoreOpen = if (key == "scoreOpen") value else userConfig.scoreOpen,
            everydayOpen = if (key == "everydayOpen") value else userConfig.everydayOpen,
            dangerousOpen = if (key == "dangerousOpen") value else userConfig.dangerousOpen,
            smoothDrivingVoiceMasterOpen = if (key == "smoothDrivingVoiceMasterOpen") value else userConfig.smoothDrivingVoiceMasterOpen,
            smoothParkingVoiceOpen = if (key == "smoothParkingVoiceOpen") value else userConfig.smoothParkingVoiceOpen,
            smoothStartingVoiceOpen = if (key == "smoothStartingVoiceOpen") value else userConfig.smoothStartingVoiceOpen,
            smoothDrivingVoice = if (key == "smoothDrivingVoice") value else userConfig.smoothDrivingVoice,
            vipRewardTips = if (key == "vipRewardTips") value else userConfig.vipRewardTips,
            isAutomatic = if (key == "isAutomatic") value else userConfig.isAutomatic
        )
        val updatedInfo = currentData.copy(userConfig = updatedConfig)
        // Saved to both MainManager and drivingConfig, so the next call starts from this updated
        // copy.
        MainManager.saveUserInfo(updatedInfo)
        DrivingPreferences.drivingConfig = updatedInfo
    }


    fun queryOrder(orderNo: String?) {
        rxLaunch<Boolean>(viewModelScope) {
            block = { userApi.queryOrder(orderNo) }
            // Reported on resultModel, the same channel as requestPay, wrapping the query's
            // Boolean with a fixed first argument.
            onSuccess = {
                resultModel.sendValue(WrapProduct(123456, it))
            }
            onError = {
                resultModel.sendNull()
            }
        }
    }

    fun queryPay(orderNo: String?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = { queryPayInIo(this@UserViewModel, orderNo.orEmpty()) }
            onSuccess = UserViewModelQueryPayResponseLambda(this@UserViewModel)
            onError = UserViewModelQueryPayErrorLambda(this@UserViewModel)
        }
    }

    fun updateAppStatus() {
        // Read when this method is called: a drivingMode of 1 sends "1", and any other value,
        // including 0, sends "0".
        val status = if (DrivingPreferences.drivingMode == 1) "1" else "0"
        rxLaunch<Any>(viewModelScope) {
            block = {
                drivingApi.uploadAppStatus(status)
            }
            onSuccess = { }
            onError = {
            }
        }
    }

    fun updateUserPrivacy(type: String?, value: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = { updateUserPrivacyOnIo(type.orEmpty(), value) }
            onSuccess = { onUpdateUserPrivacySuccess(it) }
            onError = { onUpdateUserPrivacyError(it) }
        }
    }

    fun sendOrderCode(phone: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = { SendOrderCodeWithContext(this@UserViewModel, phone)() }
            onSuccess = SendOrderCodeSuccessHandler(this@UserViewModel)
            onError = SendOrderCodeErrorHandler(this@UserViewModel)
        }
    }

    /* 公共请求 */
    fun updateConfig(type: String, value: Int) {
        rxLaunch<Boolean>(viewModelScope) {
            block = { userApi.updateConfig(type, value) }
            // The server must accept first; only then are local settings synced, and a failure
            // leaves them unchanged.
            onSuccess = {
                updateConfigStatus.sendValue(true)
                syncLocalConfigAfterUpdate(type, value)
            }
            onError = {
                updateConfigStatus.sendNull()
            }
        }
    }

    fun queryMenuConfig() {
        // Raw launch. The fetch and both handlers take this view model, which lets them report on
        // platformMode or other fields.
        viewModelScope.rxLaunch<ZMResponse<MenuConfig>> {
            block = { MenuConfigFetch(this@UserViewModel)() }
            onSuccess = MenuConfigSuccess(this@UserViewModel)
            onError = QueryMenuConfigErrorHandler(this@UserViewModel)
        }
    }

    fun queryAlgorithmConfig() {
        // The handlers are objects passed without the view model, so they cannot emit on any
        // channel of this instance.
        viewModelScope.rxLaunch<ZMResponse<BaseAlgorithmConfig>> {
            block = { queryAlgorithmConfigOnIo() }
            onSuccess = AlgorithmConfigSuccessHandler
            onError = AlgorithmConfigFailureHandler
        }
    }

}
