/*
 * Drives the profile tab: it binds user info, the message count and the unsynced-journey count
 * into the layout, and sends taps on its rows to other activities. Data arrives three ways.
 * refreshData asks both view models to reload, initData collects their flows while the view is at
 * least STARTED, and string events on a shared Rx bus trigger targeted reloads. onHiddenChanged
 * and onResume repaint from cached values in DrivingPreferences and MainManager when the tab comes
 * back. Journey sync and the journey badge both read local journeys for DrivingPreferences.userId
 * in the view lifecycle scope, so they need a live view.
 */
package com.velviren.driving.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.setGone
import com.velviren.core.ext.setVisible
import com.velviren.core.ext.toast
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentCompanyMeBinding
import com.velviren.driving.mvvm.viewmodel.MessageViewModel
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.activity.common.AboutActivity
import com.velviren.driving.ui.activity.common.CommonActivity
import com.velviren.driving.ui.activity.common.DrivingMessageActivity
import com.velviren.driving.ui.activity.common.DrivingPermissionActivity
import com.velviren.driving.ui.activity.common.GuideActivity
import com.velviren.driving.ui.activity.common.QuestionActivity
import com.velviren.driving.ui.activity.common.SettingActivity
import com.velviren.driving.ui.activity.common.SuggestionActivity
import com.velviren.driving.ui.activity.user.OptimizeActivity
import com.velviren.driving.ui.activity.user.PersonalInfoActivity
import com.velviren.driving.ui.activity.user.WorkingHourActivity
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.driving.prefs.DrivingPreferences
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CompanyMeFragment : BaseFragment<FragmentCompanyMeBinding>() {

    /**
     * Scoped to the hosting activity, so its state outlives this fragment's view and is shared
     * with anything else using that activity scope.
     */
    val userViewModel: UserViewModel by activityViewModels()

    /**
     * Scoped to this fragment alone; its totalCount flow drives the message badge, and
     * requestMessageNum is called on refresh and on CONFIRM_MESSAGE events.
     */
    val messageViewModel: MessageViewModel by viewModels()

    /**
     * 跳转系统权限
     */
    private fun openPermissionPage(it: Any?) {
        // Each navigation helper returns silently when the fragment is detached, so a late
        // throttled click does not dereference a null activity.
        val activity = activity ?: return
        startActivity(Intent(activity, DrivingPermissionActivity::class.java))
    }

    /**
     * 跳转优化页面
     */
    private fun openOptimizePage(it: Any?) {
        val activity = activity ?: return
        startActivity(Intent(activity, OptimizeActivity::class.java))
    }

    /**
     * 跳转意见反馈页面
     */
    private fun openSuggestionPage(it: View) {
        val activity = activity ?: return
        val intent = Intent(activity, SuggestionActivity::class.java)
        // The "state" extra is a String here but an Int in openGuidePage, so each receiver must
        // read it with its own type.
        intent.putExtra("state", "")
        startActivity(intent)
    }

    /**
     * 跳转帮助中心页面
     */
    private fun openHelpCenter(it: View) {
        val activity = activity ?: return
        val intent = Intent(activity, WebViewActivity::class.java)
        // The help center opens in the in-app WebViewActivity, which receives the page address
        // through the "url" extra.
        intent.putExtra("url", "https://help.example/help-center")
        startActivity(intent)
    }

    /**
     * 跳转新手引导
     */
    private fun openGuidePage(it: View) {
        val activity = activity ?: return
        val intent = Intent(activity, GuideActivity::class.java)
        intent.putExtra("state", 2)
        startActivity(intent)
    }

    /**
     * 跳转关于页面
     */
    private fun openAboutPage(it: View) {
        val activity = activity ?: return
        val intent = Intent(activity, AboutActivity::class.java)
        intent.putExtra("state", "")
        startActivity(intent)
    }

    /**
     * 跳转通用设置
     */
    private fun openCommonPage(it: View) {
        val activity = activity ?: return
        startActivity(Intent(activity, CommonActivity::class.java))
    }

    /**
     * 跳转用户信息详情页面
     */
    private fun openPersonalInfoPage(it: View) {
        val activity = activity ?: return
        startActivity(Intent(activity, PersonalInfoActivity::class.java))
    }

    /**
     * 同步行程数据
     */
    @SuppressLint("CheckResult")
    private fun onSyncJourneyClick(obj: Any?) {
        /**
         * 当前处于驾驶状态中，暂时不支持同步功能
         */
        if (MainManager.isDriving) {
            // Sync is refused while MainManager reports an active drive, before any database
            // access.
            requireContext().toast("驾驶状态暂不支持同步行程")
            return
        }
        // Launched in the view lifecycle scope, so the query and the sync are cancelled together
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only journeys stored for the current DrivingPreferences.userId are counted; with
            // zero of them the user gets a toast and syncData is never reached.
            val journeys = DBJourneyHelper.getJourneys(DrivingPreferences.userId)
            /**
             * 当前无行程，直接提示没有可上传的行程
             */
            if (journeys.isEmpty()) {
                requireContext().toast("当前没有可上传的行程")
                return@launch
            }
            // Uses the same user id that was just queried, so the emptiness check and the upload
            // refer to the same account.
            DBJourneyHelper.syncData(DrivingPreferences.userId, true)
        }
    }

    private fun openDrivingMessagePage(it: View) {
        val activity = activity ?: return
        startActivity(Intent(activity, DrivingMessageActivity::class.java))
    }

    private fun openQuestionPage(it: Any?) {
        val activity = activity ?: return
        startActivity(Intent(activity, QuestionActivity::class.java))
    }

    private fun openWorkingHourPage(it: Any?) {
        val activity = activity ?: return
        startActivity(Intent(activity, WorkingHourActivity::class.java))
    }

    private fun openSettingPage(it: Any?) {
        val activity = activity ?: return
        startActivity(Intent(activity, SettingActivity::class.java))
    }

    private fun openDetectionPage(it: Any?) {
        val activity = activity ?: return
        startActivity(Intent(activity, WorkingHourActivity::class.java))
    }

    /**
     * Fires four reload requests, and nothing here waits for them or reads a result; the screen
     * changes only when the flows collected in initData emit.
     */
    private fun refreshData() {
        userViewModel.fetchUserInfo()
        userViewModel.queryDrivingMode()
        userViewModel.queryHome()
        messageViewModel.requestMessageNum()
    }

    /**
     * attachToRoot is false, so the fragment machinery, not the inflater, adds the view to parent.
     */
    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentCompanyMeBinding {
        return FragmentCompanyMeBinding.inflate(inflater, parent, false)
    }

    /**
     * The Disposables returned by subscribe are not kept, which is what the CheckResult lint would
     * otherwise flag.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        binding.meMsg.setOnClickListener(::openDrivingMessagePage)
        // throttleFirst passes the first click and drops the rest for one second: taps at 0 ms and
        // 400 ms open the page once, and a tap at 1200 ms opens it again. Rows wired with
        // setOnClickListener below have no throttle.
        binding.meViewCommon00.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::openQuestionPage)
        // 工作时间
        binding.meViewCommon01.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::openWorkingHourPage)

        binding.meSetting.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::openSettingPage)

        binding.meDetection.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::openDetectionPage)

        binding.mePermission.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::openPermissionPage)

        binding.meViewCommon03.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::openOptimizePage)

        // Customer service is throttled too, so a double tap sends at most one request per second.
        binding.meViewCommon33.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::onCustomerServiceClick)

        // 意见反馈
        binding.meViewCommon1.setOnClickListener(::openSuggestionPage)
        // 帮助中心
        binding.meViewCommon2.setOnClickListener(::openHelpCenter)
        // 新手引导
        binding.meViewCommon3.setOnClickListener(::openGuidePage)
        // 关于页面
        binding.meViewCommon4.setOnClickListener(::openAboutPage)
        // 通用设置
        binding.meViewCommon5.setOnClickListener(::openCommonPage)
        // 头像部分
        binding.clHeader.setOnClickListener(::openPersonalInfoPage)
        // 同步行程点击事件
        binding.viewSyncJourney.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::onSyncJourneyClick)
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // Loads fresh data once up front; after that, reloads come from bus events,
        // onHiddenChanged and the collectors below.
        refreshData()
        // Events on this bus are plain strings, and any string not listed below is ignored. The
        // subscription is registered against this fragment through addTo and released in
        // onDestroyView.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe { event ->
            when (event) {
                // 网络状态有所变化
                "NET_STATUS" -> refreshData()
                // 点击确认消息
                "CONFIRM_MESSAGE" -> messageViewModel.requestMessageNum()
                // 本地旅程数据插入成功后，更新红点数量
                "INSERT_JOURNEY_SUCCESS" -> updateRedPoint()
                // 刷新个人中心数据
                "UPDATE_INFO" -> userViewModel.fetchUserInfo()
            }
        }.addTo(this)

        // Each collector gets its own coroutine because collectLatest does not return while the
        // flow stays active, so a second collect in the same block would never start.
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageViewModel.totalCount.collectLatest(::updateMessageBadge)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectDriverMode()
            }
        }

        // userInfo exposes flow() rather than being a Flow itself; bindUserInfo returns early on
        // null emissions.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.userInfo.flow().collectLatest(::bindUserInfo)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectHomeData()
            }
        }
    }

    fun openCustomerService() {
        // A new IWXAPI is created on every tap with the id string given here; the install check
        // comes first, so users without the client see a toast instead of nothing.
        val api: IWXAPI =
            WXAPIFactory.createWXAPI(requireContext(), "WECHAT_APP_ID")
        //检查API支持情况，如果支持借口再执行下一步操作，不建议跳过此操作
        if (!api.isWXAppInstalled) {
            requireContext().toast("请先安装微信客户端")
            return
        }
        //版本支持判断
        if (api.wxAppSupportAPI >= 671090490) {
            // The request is built only when wxAppSupportAPI reaches the threshold above; below it
            // the tap does nothing and shows no message.
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "WECHAT_CORP_ID"
            req.url = "https://work.weixin.qq.com/kfid/WECHAT_KF_ID"
            api.sendReq(req)
        }
    }

    private fun onCustomerServiceClick(it: Any?) {
        openCustomerService()
    }

    /**
     * Counts of zero or below hide the badge: 0 or -1 hides it, and 12 shows "12".
     * tvMsgNumberMulti is nullable in the binding, so the update is skipped for a layout without
     * that view.
     */
    fun updateMessageBadge(totalCount: Int) {
        binding.tvMsgNumberMulti?.run {
            if (totalCount <= 0) {
                /**
                 * 为零时，无需展示
                 */
                visibility = View.GONE
            } else {
                text = totalCount.toString()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * 绑定用户信息
     */
    fun bindUserInfo(userInfoData: UserInfoData?) {
        // A null value, which onResume can pass from MainManager.userInfo, leaves whatever the
        // header last showed.
        if (userInfoData == null) {
            return
        }
        // Glide is tied to this fragment's lifecycle, and the placeholder shows until the avatar
        // loads.
        Glide.with(this).load(userInfoData.avatar).placeholder(R.mipmap.ic_place_avater)
            .into(binding.rvHeader)
        val phone = userInfoData.phone
        // The phone is cached in one of two preferences chosen by idType: 1 writes
        // userPersonalAccount and any other value writes userAccount. A null or empty phone leaves
        // both untouched.
        if (!phone.isNullOrEmpty()) {
            if (userInfoData.idType == 1) DrivingPreferences.userPersonalAccount = phone
            else DrivingPreferences.userAccount = phone
        }
        binding.tvNickName.text = userInfoData.nickName
        binding.tvCarType.setVisible()
        binding.tvCarType.text = userInfoData.carTypeName
        showVipExpireTime(userInfoData.vipExpireTime)
        /**
         * 展示用户积分相关数据
         */
        binding.tvScore.text = "积分：${userInfoData.userPoints ?: 0}"
    }

    /**
     * 显示vip过期信息
     */
    private fun showVipExpireTime(vipExpireTime: String?) {
        // Null and whitespace-only input both become "", so "  " hides the label exactly like
        // null.
        val normalTime = vipExpireTime?.trim() ?: ""
        if (TextUtils.isEmpty(normalTime)) {
            setGone(binding.tvVipExpireTime)
        } else {
            // If formatDate returns empty text, the trimmed raw value is shown between the prefix
            // and suffix instead.
            val vipTime = DateUtils2.formatDate(normalTime, "yyyy-MM-dd")
            binding.tvVipExpireTime.setVisible()
            binding.tvVipExpireTime.text = "会员${if (!TextUtils.isEmpty(vipTime)) vipTime else normalTime}到期"
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Makes the status bar transparent with dark icons and offsets flRoot under it;
        // onHiddenChanged reapplies the same settings each time the tab is shown.
        immersionBar.statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBarView(binding.flRoot)
            .recoverBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxNPBusUtils.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNPBusUtils.unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment is shown through show/hide. Besides refreshData, it repaints
        // the journey badge and shows the message count cached in DrivingPreferences.totalCount
        // straight away.
        if (!hidden) {
            immersionBar.statusBarColor(R.color.tran).statusBarDarkFont(true)
                .titleBarView(binding.flRoot).recoverBar()
            refreshData()
            updateRedPoint()
            updateMessageBadge(DrivingPreferences.totalCount)
        }
    }

    override fun onBindingCreated(view: View) {
    }

    override fun onResume() {
        super.onResume()
        updateRedPoint()
        // Repaints from the in-memory MainManager.userInfo instead of waiting for the flow; the
        // userInfo collector overwrites it when a value is emitted.
        bindUserInfo(MainManager.userInfo)
    }

    /**
     * Called on resume, on show and on INSERT_JOURNEY_SUCCESS events. Each call launches its own
     * coroutine in the view lifecycle scope, so it needs a live view, because viewLifecycleOwner
     * throws without one.
     */
    fun updateRedPoint() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The count is the size of the stored list for the current user: three stored journeys
            // show 3 on the sync row, and none pass 0 to setMsgNumber.
            val journeys = DBJourneyHelper.getJourneys(DrivingPreferences.userId)
            /**
             * 展示同步本地行程数据的数量
             */
            binding?.viewSyncJourney?.setMsgNumber(journeys.size)
        }
    }
}
