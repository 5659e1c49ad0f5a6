/*
 * Builds the account page: it shows the user's avatar, nickname and car type, shows an
 * unread-message badge, and opens other screens from rows and buttons. initData creates both
 * ViewModels, asks them for data, and starts collectors that redraw the views whenever the
 * ViewModels emit. Refreshes are triggered from three places: initData, onResume and string events
 * on a shared bus. Logout is a round trip: the button asks UserViewModel to log out, and a
 * collector finishes the host activity when logoutStatus emits true.
 */
package com.velviren.driving.huawei

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.runInLifeCycle
import com.velviren.core.ext.maskPhone
import com.velviren.driving.databinding.FragmentMeHuaweiBinding
import com.velviren.driving.mvvm.viewmodel.MessageViewModel
import com.velviren.driving.ui.activity.common.AboutActivity
import com.velviren.driving.ui.activity.common.CommonActivity
import com.velviren.driving.ui.activity.common.DrivingMessageActivity
import com.velviren.driving.ui.activity.common.DrivingPermissionActivity
import com.velviren.driving.ui.activity.common.MonthReportActivity
import com.velviren.driving.ui.activity.common.SettingActivity
import com.velviren.driving.ui.activity.common.SuggestionActivity
import com.velviren.driving.ui.activity.user.MeItemInfoActivity
import com.velviren.driving.ui.activity.user.PersonalInfoActivity
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.driving.prefs.DrivingPreferences
import com.jakewharton.rxbinding4.view.clicks
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.TimeUnit

class MeMewFragment : BaseFragment<FragmentMeHuaweiBinding>() {

    /**
     * Assigned at the start of initData, so it must not be read before initData runs.
     */
    internal lateinit var userViewModel: UserViewModel
    private lateinit var messageViewModel: MessageViewModel

    @SuppressLint("CheckResult")
    override fun initData() {
        // ViewModelProvider(this) scopes both ViewModels to this fragment, so they outlive view
        // recreation but not the fragment.
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        messageViewModel = ViewModelProvider(this)[MessageViewModel::class.java]

        refreshUserAndMessages()

        // This click only sends the request; the screen closes later through the logoutStatus
        // collector below.
        binding.btnOutLogin.setOnClickListener {
            runInLifeCycle {
                userViewModel.requestLogout()
            }
        }
        // UPDATE_INFO reloads only the profile, CONFIRM_MESSAGE reloads only the count, and
        // NET_STATUS reloads both; any other string is ignored.
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe { bus ->
                when (bus) {
                    "UPDATE_INFO" -> userViewModel.fetchUserInfo()
                    "CONFIRM_MESSAGE" -> messageViewModel.requestMessageNum()
                    "NET_STATUS" -> refreshUserAndMessages()
                }
            }
            .addTo(this)
        //消息
        binding.meMsg.setOnClickListener {
            openActivity<DrivingMessageActivity>()
        }

        //设置
        binding.meSetting.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                // throttleFirst passes only the first tap in each one-second window, so a quick
                // double tap opens a single screen; the two rows below work the same way.
                openActivity<SettingActivity>()
            }

        //月报
        binding.meMonthReport.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                openActivity<MonthReportActivity>()
            }

        // 权限
        binding.mePermission.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                openActivity<DrivingPermissionActivity>()
            }

        //意见反馈
        binding.meViewCommon1.setOnClickListener {
            // The empty string is sent as a String extra under "state".
            openActivity<SuggestionActivity>("state" to "")
        }

        //个人资料
        binding.meViewCommon2.setOnClickListener {
            // Unlike the "state" rows, here 0 matches the Int branch of openActivity, so the
            // receiver gets an int extra.
            openActivity<MeItemInfoActivity>("state" to 0)
        }

        //切换单位
        binding.meViewCommon3.setOnClickListener {
            openActivity<ChangeCompanyActivity>()
        }

        //关于
        binding.meViewCommon4.setOnClickListener {
            openActivity<AboutActivity>("state" to "")
        }

        //切换常用设置
        binding.meViewCommon5.setOnClickListener {
            openActivity<CommonActivity>()
        }

        //个人信息
        binding.clHeader.setOnClickListener {
            openActivity<PersonalInfoActivity>()
        }

        //用户信息
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on every start, so no view is touched while hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.userInfo.flow().collect {
                    // Null emissions are skipped, so the last shown profile stays on screen.
                    it?.let { data -> showUserInfo(data) }
                }

            }
        }
        //消息获取
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageViewModel.stateCount.collect {
                    // The message row's badge is hidden when titleMsg is null, "0" or not a number.
                    binding.meMsg.setMessage(it.titleMsg?.toIntOrNull() ?: 0)
                }

            }
        }
        //退出登录
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.logoutStatus.flow().collect {
                    // Comparing with true lets a null or false status pass without action.
                    if (it == true) {
                        activity?.finish()
                    }
                }

            }
        }

    }

    // 带参数跳转页面，未依附 Activity 时不跳转
    private inline fun <reified T : Activity> openActivity(vararg params: Pair<String, Any?>) {
        // With no attached activity there is no Context for the Intent, so the call does nothing.
        val activity = activity ?: return
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(params)
        val intent = Intent(activity, T::class.java)
        for ((name, value) in list) {
            // The first matching branch wins, so a String takes the String overload before
            // CharSequence or Serializable. Arrays and ArrayLists are cast to Serializable before
            // the general Serializable branch. A null value matches no type branch and falls to
            // else, so it is silently dropped.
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
                is Intent -> intent.putExtra(name, value)
                else -> Unit
            }
        }
        startActivity(intent)
    }

    /**
     * Called from initData and again on every onResume, so returning to this page reloads both the
     * profile and the count.
     */
    private fun refreshUserAndMessages() {
        userViewModel.fetchUserInfo()
        messageViewModel.requestMessageNum()
    }

    private fun showUserInfo(data: UserInfoData) {
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this)
            .load(data.avatar)
            .into(binding.rvHeader)

        val userAccount = data.loginName
        // TextUtils.isEmpty is true for null and for "", so a blank login name never overwrites
        // the stored account.
        if (!TextUtils.isEmpty(userAccount)) {
            DrivingPreferences.userAccount = userAccount
        }
        // When the nickname is just the phone number, it is shown through maskPhone instead of in
        // full.
        if (data.nickName == data.phone) {
            binding.tvNickName.text = data.nickName.maskPhone()
        } else {
            binding.tvNickName.text = data.nickName
        }
        binding.tvCarType.text = data.carTypeName
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, which can be later than the view-scoped
        // collectors stop.
        RxNPBusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        refreshUserAndMessages()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    override fun onBindingCreated(view: View) {
    }

    override fun initListeners() {
    }

    /**
     * attachToParent is false because the fragment machinery adds the returned view to its
     * container.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentMeHuaweiBinding.inflate(inflater, container, false)

}
