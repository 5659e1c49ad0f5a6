/*
 * Builds the account screen: a header with avatar, nickname, membership state and car type, menu
 * rows that open other activities, a message count badge and a journey sync row. initData starts
 * the data path. refreshUserData asks the two view models for user info, driving mode and message
 * count, and the answers come back through flows and LiveData that are read while the view is at
 * least STARTED. String events on the bus let other parts of the app trigger the same refreshes.
 * onResume and onHiddenChanged redraw from values cached in MainManager and DrivingPreferences,
 * and every navigation goes through jump.
 */
package com.velviren.driving.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.core.ext.showToast
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentMeBinding
import com.velviren.driving.mvvm.viewmodel.MessageViewModel
import com.velviren.driving.pay.DrivingPayActivity
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.activity.common.AboutActivity
import com.velviren.driving.ui.activity.common.CommonActivity
import com.velviren.driving.ui.activity.common.DrivingMessageActivity
import com.velviren.driving.ui.activity.common.DrivingPermissionActivity
import com.velviren.driving.ui.activity.common.GuideActivity
import com.velviren.driving.ui.activity.common.LoveCompanyActivity
import com.velviren.driving.ui.activity.common.LoveExchangeActivity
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
import io.reactivex.rxjava3.functions.Consumer
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.immersion.ImmersionBarProvider

class MeFragment : BaseFragment<FragmentMeBinding>() {
    /**
     * Scoped to the host activity, so the same instance is shared with the activity and its other
     * fragments. messageViewModel is scoped to this fragment alone.
     */
    val userViewModel: UserViewModel by activityViewModels()
    val messageViewModel: MessageViewModel by viewModels()
    /**
     * Holds the collector started by the latest updateRedPoint call, so the next call can cancel
     * it before starting another.
     */
    private var redPointJob: Job? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMeBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentMeBinding.inflate(inflater, container, false)
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        refreshUserData()
        // These bus events come from elsewhere in the app. The subscription is tied to this
        // fragment by addTo and released in onDestroyView.
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe(Consumer<String> {
                when(it) {
                    "NET_STATUS" -> {
                        refreshUserData()
                    }

                    "CONFIRM_MESSAGE" -> {
                        messageViewModel.requestMessageNum()
                    }

                    "UPDATE_INFO" -> {
                        userViewModel.fetchUserInfo()
                    }

                    "AUTOMATIC" -> {
                        if (MainManager.isAutomaticRecording()) {
                            binding.meDetection?.setDesc("自动")
                            binding.meDetection?.setDescColor(Color.BLACK)
                        } else {
                            binding.meDetection?.setDesc("手动")
                            binding.meDetection?.setDescColor(resources.getColor(R.color.color_FF452A))
                        }
                    }

                    "INSERT_JOURNEY_SUCCESS" -> {
                        updateRedPoint()
                    }
                }
            }).addTo(this@MeFragment)

        // The count is cached in DrivingPreferences.totalCount so that onHiddenChanged can draw
        // the badge at once, before a new request answers.
        messageViewModel.messageNum.observe(viewLifecycleOwner) {
            DrivingPreferences.totalCount = it
            updateMessageCount(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so no UI update runs while the view is stopped. Null emissions are ignored inside
            // updateUserInfo.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.userInfo.flow().collect {
                    updateUserInfo(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is not read. Each emission only triggers a redraw of the
                // detection label from MainManager.isAutomaticRecording().
                userViewModel.userDriverMode.flow().collect {
                    if (MainManager.isAutomaticRecording()) {
                        binding.meDetection?.setDesc("自动")
                        binding.meDetection?.setDescColor(Color.BLACK)
                    } else {
                        binding.meDetection?.setDesc("手动")
                        binding.meDetection?.setDescColor(resources.getColor(R.color.color_FF452A))
                    }
                }
            }
        }
    }

    /**
     * Fires three requests with no result here. The answers arrive through userInfo,
     * userDriverMode and messageNum, which initData observes. The method is called from initData,
     * from the NET_STATUS event and when the fragment is shown again.
     */
    private fun refreshUserData() {
        userViewModel.fetchUserInfo()
        userViewModel.queryDrivingMode()
        messageViewModel.requestMessageNum()
    }

    /** Starts [T] from the host activity with [pairs] put into the intent as extras. */
    private inline fun <reified T : Activity> jump(vararg pairs: Pair<String, Any?>) {
        // If the fragment is detached there is no host, and the call does nothing.
        val host = activity ?: return
        val intent = Intent(host, T::class.java)
        for ((name, value) in pairs) {
            // The first matching branch wins, so a String takes the String overload rather than
            // CharSequence. Arrays and ArrayLists are cast to Serializable. A null value, or a
            // type with no branch, adds no extra.
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        startActivity(intent)
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        binding.meMsg.setOnClickListener {
            jump<DrivingMessageActivity>()
        }

        binding.meViewCommon00.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                jump<QuestionActivity>()
            }
        binding.meViewCommon01.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                jump<WorkingHourActivity>()
            }
        binding.meSetting.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                jump<SettingActivity>()
            }
        // Opens the same activity as meViewCommon01.
        binding.meDetection.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                jump<WorkingHourActivity>()
            }
        binding.mePermission.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                jump<DrivingPermissionActivity>()
            }
        binding.meViewCommon03.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                jump<OptimizeActivity>()
            }

        binding.meViewCommon31.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                jump<LoveCompanyActivity>()
            }

        binding.meViewCommon32.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                jump<LoveExchangeActivity>()
            }

        binding.meViewCommon33.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                openWeChatService()
            }

        binding.meViewCommon1.setOnClickListener {
            // Passes "state" as a String extra. GuideActivity below gets an Int extra of 2 under
            // the same key, through the Int branch of jump.
            jump<SuggestionActivity>("state" to "")
        }
        binding.meViewCommon2.setOnClickListener {
            jump<WebViewActivity>(
                "url" to "https://app.example/help-center"
            )
        }
        binding.meViewCommon3.setOnClickListener {
            jump<GuideActivity>("state" to 2)
        }
        binding.meViewCommon4.setOnClickListener {
            jump<AboutActivity>("state" to "")
        }
        binding.meViewCommon5.setOnClickListener {
            jump<CommonActivity>()
        }
        binding.clHeader.setOnClickListener {
            jump<PersonalInfoActivity>()
        }
        binding.vipBuy.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                jump<DrivingPayActivity>()
            }
        binding.viewSyncJourney.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // While MainManager.isDriving is set, sync is refused with a toast and no
                // coroutine is started.
                if (MainManager.isDriving) {
                    requireContext().showToast("驾驶状态暂不支持同步行程")
                    return@subscribe
                }
                // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view
                // is destroyed mid-sync.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Every journey stored for the current user id is uploaded, one at a time.
                    DBJourneyHelper.syncData(DrivingPreferences.userId, true)
                }
            }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Makes the status bar transparent with dark icons and pads clMeRoot below it.
        // onHiddenChanged applies the same setup again when the fragment is shown.
        immersionBar.statusBarColor(R.color.tran).statusBarDarkFont(true)
            .titleBarView(binding.clMeRoot)
            .init()
    }

    override fun onBindingCreated(view: View) {

    }


    /**
     * Called with emissions from the userInfo flow and, from onResume, with MainManager.userInfo.
     * A null argument leaves the screen as it is.
     */
    fun updateUserInfo(userInfo: UserInfoData?) {
        userInfo ?: return
        Glide.with(this)
            .load(userInfo.avatar)
            .placeholder(R.mipmap.ic_place_avater)
            .into(binding.rvHeader)
        // An empty phone leaves both stored accounts unchanged. With a phone, idType 1 writes
        // userPersonalAccount and any other idType, for example 2, writes userAccount.
        if (!TextUtils.isEmpty(userInfo.phone)) {
            if (userInfo.idType == 1) {
                DrivingPreferences.userPersonalAccount = userInfo.phone
            } else {
                DrivingPreferences.userAccount = userInfo.phone
            }
        }
        binding.tvNickName.text = userInfo.nickName
        updateVipExpireTime(userInfo.vipExpireTime)
        // Only users for whom MainManager.isVip() holds see the buy button and the two extra
        // entries. Everyone else sees the car type instead.
        if (MainManager.isVip()) {
            binding.tvCarType.hide()
            binding.vipBuy.show()
            binding.meViewCommon31.show()
            binding.meViewCommon32.show()
            if (MainManager.isVip()) {
                binding.vipBuy.setText("立即续费")
                binding.ivVip.setImageResource(R.mipmap.ic_vip)
            } else {
                binding.vipBuy.setText("立即开通")
                binding.ivVip.setImageResource(R.mipmap.ic_no_vip)
            }
        } else {
            binding.tvCarType.show()
            binding.vipBuy.hide()
            binding.meViewCommon31.hide()
            binding.meViewCommon32.hide()
            binding.tvCarType.text = userInfo.carTypeName
        }
    }

    private fun updateVipExpireTime(vipExpireTime: String?) {
        // A null or all-blank value trims to an empty string and hides the expiry line.
        val raw = vipExpireTime?.trim().orEmpty()
        if (TextUtils.isEmpty(raw)) {
            binding.tvVipExpireTime.hide()
        } else {
            // DateUtils2 reformats the value to yyyy-MM-dd. If that result is empty, the trimmed
            // raw text is shown between the two fixed parts instead.
            val expireDisplay = DateUtils2.formatDate(raw, "yyyy-MM-dd")
            binding.tvVipExpireTime.show()
            binding.tvVipExpireTime.text = buildString {
                append("会员")
                append(if (TextUtils.isEmpty(expireDisplay)) raw else expireDisplay)
                append("到期")
            }
        }
    }

    private fun openWeChatService() {
        // Checks that WeChat is installed, then that the installed client reports a supported API
        // level of at least the constant below. Only if both hold does it send a customer service
        // chat request built from the corp id and the URL.
        val api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            requireContext().showToast("请先安装微信客户端")
            return
        }
        // Unlike the missing-app case, an older client ends the call silently, with no toast.
        if (api.wxAppSupportAPI < 671090490) return
        val request = WXOpenCustomerServiceChat.Req().apply {
            corpId = "YOUR_CORP_ID"
            url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
        }
        api.sendReq(request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxNPBusUtils.unregister(this)
    }

    /**
     * Fragments that are switched by hide and show get no onResume when shown again, so this
     * branch repeats the refresh that onResume would do.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            immersionBar.statusBarColor(R.color.tran).statusBarDarkFont(true)
                .titleBarView(binding.clMeRoot)
                .init()

            refreshUserData()
            updateRedPoint()

            // Draws the cached count right away. The refreshUserData call above will update it
            // again when messageNum emits.
            val messageCount = DrivingPreferences.totalCount
            updateMessageCount(messageCount)
        }
    }

    override fun onResume() {
        // Redraws from cached state. The label comes from MainManager.isAutomaticRecording() and
        // the header from MainManager.userInfo, with no wait for a network answer.
        super.onResume()
        if (MainManager.isAutomaticRecording()) {
            binding.meDetection?.setDesc("自动")
            binding.meDetection?.setDescColor(Color.BLACK)

        } else {
            binding.meDetection?.setDesc("手动")
            binding.meDetection?.setDescColor(resources.getColor(R.color.color_FF452A))
        }
        updateRedPoint()
        val userInfo = MainManager.userInfo
        updateUserInfo(userInfo)

    }

    fun updateMessageCount(count: Int) {
        binding.meMsg?.setMessage(count)
    }

    fun updateRedPoint() {
        // Counts the journeys stored for the current userId and shows the number on the sync row,
        // then restarts the collector that sets that row's label.
        viewLifecycleOwner.lifecycleScope.launch {
            val journeys = DBJourneyHelper.getJourneys(DrivingPreferences.userId)
            binding?.viewSyncJourney?.setMessage(journeys.size)
            // Cancelling first means repeated calls from onResume, onHiddenChanged and
            // INSERT_JOURNEY_SUCCESS replace the collector instead of adding one. After three
            // calls in sequence, only the last collector is running.
            redPointJob?.cancel()
            redPointJob = viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // As with the driving mode collector, the emitted user info is not read. Each
                    // emission sets the row label from MainManager.isAutomaticRecording().
                    userViewModel.userInfo
                        .flow().collect {
                            if (MainManager.isAutomaticRecording()) {
                                binding.viewSyncJourney?.setDesc("自动")
                            } else {
                                binding.viewSyncJourney?.setDesc("手动")
                            }
                        }
                }
            }
        }
    }
}
