/*
 * Shows the signed-in user's avatar, nickname, car type and message count, sends taps on its rows
 * to other activities, and handles logout. initData must run first: it creates the two view
 * models, starts the first data requests, wires the click handlers and the string event bus, and
 * observes three LiveData values. Results come back asynchronously through updateUserInfo,
 * onMessageCount and onLogoutStatus. Data is fetched again when the bus sends "NET_STATUS" and
 * whenever the fragment is shown again. The detection row's title comes from
 * UserCacheManager.isAutomatic() on every resume and on each "AUTOMATIC" bus event.
 */
package com.velviren.driving.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.UserCacheManager
import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.umeng.analytics.MobclickAgent
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.launchMain
import com.velviren.core.ext.toast
import com.velviren.driving.R
import com.velviren.driving.activity.AboutActivity
import com.velviren.driving.activity.CommonActivity
import com.velviren.driving.activity.CommonQuestionActivity
import com.velviren.driving.activity.DrivingMessageActivity
import com.velviren.driving.activity.DrivingPermissionActivity
import com.velviren.driving.activity.GuideActivity
import com.velviren.driving.activity.LoginRegisterActivity
import com.velviren.driving.activity.OptimizeActivity
import com.velviren.driving.activity.PersonalInfoActivity
import com.velviren.driving.activity.QuestionActivity
import com.velviren.driving.activity.SettingActivity
import com.velviren.driving.activity.SuggestionActivity
import com.velviren.driving.activity.WorkingHourActivity
import com.velviren.driving.databinding.FragmentMeBinding
import com.velviren.driving.mvvm.MessageViewModel
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.bindLifecycle
import java.io.Serializable
import java.util.concurrent.TimeUnit
import log.Logger
import rxview.clicks
import session.SessionUtils
import statusbar.StatusBarHelper
import store.UserStore
import tracking.EventTracker

class MeFragment : BaseFragment<FragmentMeBinding>() {

    /**
     * Provides userInfo and logoutStatus. It is lateinit and assigned in initData, so it must not
     * be read before initData has run.
     */
    private lateinit var mAppViewModel: UserViewModel
    private lateinit var mMessageCountModel: MessageViewModel


    /**
     * Only starts the logout request. Its outcome arrives later through the logoutStatus observer,
     * onLogoutStatus.
     */
    private fun onLogoutClick(view: View) {
        launchMain { // 启动协程
            mAppViewModel.logout()
        }
    }

    /**
     * The Disposables returned by the click subscriptions below are not kept.
     */
    @SuppressLint("CheckResult")
    override fun initData() {
        // ViewModelProvider(this) scopes both view models to this fragment, not to the host
        // activity.
        mAppViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        mMessageCountModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        // Needs both view models assigned above; calling it earlier would throw
        // UninitializedPropertyAccessException.
        refreshData()
        mViewBinding.btnOutLogin.setOnClickListener(::onLogoutClick)
        // The bus carries plain strings. Each recognised value triggers one action and any other
        // string is ignored. bindLifecycle(this) ties the subscription to this fragment's
        // lifecycle.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "NET_STATUS" -> refreshData()
                "UPDATE_INFO" -> mAppViewModel.getUserInfo()
                "CONFIRM_MESSAGE" -> mMessageCountModel.requestMessageNum()
                "AUTOMATIC" -> {
                    // Repeats the title and colour logic in onResume, so a change to one should be
                    // made to both.
                    if (UserCacheManager.isAutomatic()) {
                        mViewBinding.meDetection?.setTitle("自动")
                        mViewBinding.meDetection?.setTitleColor(Color.BLACK)
                    } else {
                        mViewBinding.meDetection?.setTitle("手动")
                        mViewBinding.meDetection?.setTitleColor(resources.getColor(R.color.color_FF452A))
                    }
                }
            }
        }.bindLifecycle(this)
        mViewBinding.meMsg.setOnClickListener(::openDrivingMessage)
        // With throttleFirst(1, SECONDS), the first click passes and later clicks within one
        // second are dropped. For example, taps at 0 ms and 400 ms open one activity, while a tap
        // at 1200 ms opens another.
        val time = 1L;
        val timeUnit = TimeUnit.SECONDS;
        mViewBinding.meViewCommon00.clicks().throttleFirst(time, timeUnit)
            .subscribe(::openQuestion)
        mViewBinding.meViewCommon01.clicks().throttleFirst(time, timeUnit)
            .subscribe(::openWorkingHour)
        mViewBinding.meSetting.clicks().throttleFirst(time, timeUnit)
            .subscribe(::openSetting)
        mViewBinding.meDetection.clicks().throttleFirst(time, timeUnit)
            .subscribe(::openWorkingHourDetection)

        mViewBinding.mePermission.clicks().throttleFirst(time, timeUnit)
            .subscribe(::openDrivingPermission)
        mViewBinding.meViewCommon03.clicks().throttleFirst(time, timeUnit)
            .subscribe(::openOptimize)
        // These rows use plain listeners with no throttling, so every tap calls its handler.
        mViewBinding.meViewCommon1.setOnClickListener(::openSuggestion)
        mViewBinding.meViewCommon2.setOnClickListener(::openCommonQuestion)
        mViewBinding.meViewCommon3.setOnClickListener(::openGuide)
        mViewBinding.meViewCommon4.setOnClickListener(::openAbout)
        mViewBinding.meViewCommon5.setOnClickListener(::openCommon)
        mViewBinding.clHeader.setOnClickListener(::openPersonalInfo)
        // Answers to the refreshData requests arrive here. LiveData also hands the latest value to
        // an observer when it becomes active.
        mAppViewModel.userInfo.observe(this, ::updateUserInfo)
        mAppViewModel.logoutStatus.observe(this, ::onLogoutStatus)
        mMessageCountModel.messageCount.observe(this, ::onMessageCount)
    }

    private fun openGuide(view: View) {
        EventTracker.onEvent(requireContext(), "guide");
        startActivity<GuideActivity>(
            "state" to 2
        )
    }

    private fun openAbout(view: View) {
        EventTracker.onEvent(requireContext(), "about");
        startActivity<AboutActivity>(
            "state" to ""
        )
    }

    private fun openCommon(view: View) {
        startActivity<CommonActivity>()
    }

    private fun openPersonalInfo(view: View) {
        startActivity<PersonalInfoActivity>()
    }

    /**
     * On success, the four stores are cleared and the analytics profile is signed off before the
     * login screen starts. The host activity is then finished so that Back does not return here.
     * On failure only a network-error toast is shown and the stored session is kept.
     */
    private fun onLogoutStatus(success: Boolean) {
        if (success) {
            UserCacheManager.clearUser()
            UserCacheManager.clear()
            SessionUtils.clear()
            UserStore.clear()
            MobclickAgent.onProfileSignOff()
            startActivity<LoginRegisterActivity>()
            requireActivity().finish()
            Logger.log("退出")
        } else {
            toast("网络错误")
        }
    }

    private fun onMessageCount(it: MessageCount?) {
        // A null MessageCount or a null sum both show 0.
        val sum: Int = it?.sum ?: 0
        mViewBinding.meMsg?.setCount(sum)
    }

    private fun openQuestion(o: Any?) {
        EventTracker.onEvent(requireContext(), "question");
        startActivity<QuestionActivity>()
    }

    private fun openWorkingHour(o: Any?) {
        startActivity<WorkingHourActivity>()
    }

    private fun openSetting(o: Any?) {
        startActivity<SettingActivity>()
    }

    private fun openWorkingHourDetection(o: Any?) {
        startActivity<WorkingHourActivity>()
    }

    private fun openDrivingPermission(o: Any?) {
        EventTracker.onEvent(requireContext(), "permission");
        startActivity<DrivingPermissionActivity>()
    }

    private fun openOptimize(o: Any?) {
        EventTracker.onEvent(requireContext(), "permission");
        startActivity<OptimizeActivity>()
    }

    private fun openSuggestion(view: View?) {
        EventTracker.onEvent(requireContext(), "suggestion");
        startActivity<SuggestionActivity>(
            "state" to ""
        )
    }

    private fun openCommonQuestion(view: View?) {
        EventTracker.onEvent(requireContext(), "normal_question");
        startActivity<CommonQuestionActivity>(
            "state" to 0
        )
    }

    private fun openDrivingMessage(view: View?) {
        EventTracker.onEvent(requireContext(), "msg");
        startActivity<DrivingMessageActivity>()
    }

    /**
     * Sends both requests without waiting. The results arrive later through the observers
     * registered in initData.
     */
    private fun refreshData() {
        mAppViewModel.getUserInfo()
        mMessageCountModel.requestMessageNum()
    }

    private fun updateUserInfo(it: UserInfoData?) {
        // A null user info is ignored, so the previous avatar and texts stay on screen.
        it?.let { showUserInfo(it) }
    }

    private fun showUserInfo(it: UserInfoData) {
        Glide
            .with(this)
            .load(it.avatar)
            .placeholder(R.mipmap.ic_place_avater)
            .into(mViewBinding.rvHeader)
        // The phone is saved only when it is non-empty, so an empty value never overwrites a
        // stored number.
        if (!it.phone.isNullOrEmpty()) {
            UserStore.savePhone(it.phone!!)
        }
        // orEmpty turns a null field into "", which clears the view instead of showing "null".
        mViewBinding.tvNickName.text = it.nickName.orEmpty()
        mViewBinding.tvCarType.text = it.carTypeName.orEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this fragment from the bus in addition to the bindLifecycle binding made in
        // initData.
        RxNPBusUtils.unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show/hide transactions, so data is fetched again each time the
        // fragment is shown.
        if (!hidden) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar setup is applied again on every resume, with clMeRoot passed as the title
        // bar.
        StatusBarHelper.Builder.create(mBaseActivity.getResColor(R.color.tran), true).titleBar(mViewBinding.clMeRoot).init()
        if (UserCacheManager.isAutomatic()) {
            mViewBinding.meDetection?.setTitle("自动")
            mViewBinding.meDetection?.setTitleColor(Color.BLACK)
        } else {
            mViewBinding.meDetection?.setTitle("手动")
            mViewBinding.meDetection?.setTitleColor(resources.getColor(R.color.color_FF452A))
        }
    }

    /**
     * All view wiring happens in initData, so this override stays empty.
     */
    override fun initView(view: View) {
    }

    /**
     * attachToRoot is false because the fragment container attaches the view itself.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentMeBinding.inflate(inflater, container, false)

    // Builds an Intent for T carrying the given extras and starts it when the host activity is available
    private inline fun <reified T : Activity> startActivity(vararg pairs: Pair<String, Any?>) {
        // If mActivity is null, no intent is built and nothing happens.
        val activity = mActivity
        if (activity != null) {
            val list = ArrayList<Pair<String, Any?>>()
            list.addAll(pairs)
            val intent = Intent(activity, T::class.java)
            for ((first, second) in list) {
                // Order matters because the first matching branch wins. String is caught before
                // CharSequence, and Parcelable before Serializable. Array and ArrayList are cast
                // so that the Serializable overload is used. A null or unmatched value falls to
                // else and is dropped. For example, "state" to 2 matches the Int branch and is
                // stored as an int extra.
                when (second) {
                    is Int -> intent.putExtra(first, second)
                    is Byte -> intent.putExtra(first, second)
                    is Char -> intent.putExtra(first, second)
                    is Short -> intent.putExtra(first, second)
                    is Boolean -> intent.putExtra(first, second)
                    is Long -> intent.putExtra(first, second)
                    is Float -> intent.putExtra(first, second)
                    is Double -> intent.putExtra(first, second)
                    is String -> intent.putExtra(first, second)
                    is CharSequence -> intent.putExtra(first, second)
                    is Parcelable -> intent.putExtra(first, second)
                    is Array<*> -> intent.putExtra(first, second as Serializable)
                    is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                    is Serializable -> intent.putExtra(first, second)
                    is BooleanArray -> intent.putExtra(first, second)
                    is ByteArray -> intent.putExtra(first, second)
                    is ShortArray -> intent.putExtra(first, second)
                    is CharArray -> intent.putExtra(first, second)
                    is IntArray -> intent.putExtra(first, second)
                    is LongArray -> intent.putExtra(first, second)
                    is FloatArray -> intent.putExtra(first, second)
                    is DoubleArray -> intent.putExtra(first, second)
                    is Bundle -> intent.putExtra(first, second)
                    is Intent -> intent.putExtra(first, second as Parcelable)
                    else -> Unit
                }
            }
            // The argument is an Intent rather than Pair values, so this call resolves to
            // Fragment.startActivity(Intent) and not to this helper.
            startActivity(intent)
        }
    }
}
