/*
 * Renders a list of platform sections, each a title above a nested four-column grid of items, and
 * turns a tap on a grid item into an activity launch. convert binds a section and gives its grid a
 * fresh PlatformItemAdapter whose child-click listener calls openPlatformItem. openPlatformItem
 * switches on the item's type string and may check isPlatformUser and
 * DrivingPreferences.isAuthStatus first. It then calls launch, which copies each key/value pair
 * into the Intent as a typed extra.
 */
package com.velviren.driving.sgc.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driving.prefs.DrivingPreferences
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.PlatFormBean
import com.gyf.cactus.core.net.driving.bean.PlatFormItemBean
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.sgc.activities.GoldRulerActivity
import com.velviren.driving.sgc.activities.reg.PlatformCommonCarRegActivity
import com.velviren.driving.sgc.activities.reg.PlatformResentCarRegActivity
import com.velviren.driving.sgc.activities.tools.AssociateCarListActivity
import com.velviren.driving.sgc.activities.tools.BBSActivity
import com.velviren.driving.sgc.activities.tools.DeclarationActivity
import com.velviren.driving.sgc.activities.tools.ManagerCarActivity
import com.velviren.driving.sgc.activities.tools.ManagerDriverActivity
import com.velviren.driving.sgc.activities.tools.ManagerWorkingCarActivity
import com.velviren.driving.sgc.activities.tools.MileageReportActivity
import com.velviren.driving.sgc.activities.tools.ReturnCarListActivity
import com.velviren.driving.ui.activity.accident.AccidentActivity
import com.velviren.driving.ui.activity.common.MonthReportActivity
import com.velviren.driving.ui.activity.common.WeatherActivity
import com.velviren.driving.ui.activity.goods.GoodsActivity
import com.velviren.driving.ui.activity.inspect.InspectionActivity
import com.velviren.driving.ui.activity.license.LicenseActivity
import com.velviren.driving.utils.GridDecoration
import java.io.Serializable

/**
 * Uses the base class's mContext for resources, toasts and launches, and keeps no state of its own
 * between binds.
 */
class PlatformAdapter() : BaseQuickAdapter<PlatFormBean, BaseViewHolder>(R.layout.item_platform) {
    /**
     * Runs whenever a recycled row is bound. Each call builds a new PlatformItemAdapter, so the
     * grid's data and click listener are replaced on every rebind and never shared between
     * sections.
     */
    override fun convert(holder: BaseViewHolder, bean: PlatFormBean?) {
        holder.setText(R.id.tv_title, bean?.name)
        var rv_item_platform = holder.getView<RecyclerView>(R.id.rv_item_platform)
        var adapter = PlatformItemAdapter()
        if (rv_item_platform != null) {
            // The layout manager is set again on each bind, with a span count of 4 to match the
            // decoration below.
            rv_item_platform.layoutManager = GridLayoutManager(mContext, 4)
            // The row's RecyclerView outlives one bind while decorations accumulate, so the
            // spacing decoration is added only when none exists yet. Without this check, every
            // rebind would add another 10 dp gap, converted to pixels for the screen density.
            if (rv_item_platform.itemDecorationCount == 0) {
                rv_item_platform.addItemDecoration(
                    GridDecoration(
                        4,
                        DensityUtil.dip2px(mContext, 10F)
                    )
                )
            }
            rv_item_platform.adapter = adapter
        }
        // Data is set after the adapter is attached. A null bean yields a null title and a null
        // item list.
        adapter.setNewData(bean?.items)

        // The lambda's adapter parameter shadows the local one and is the nested grid adapter, so
        // the position refers to its data, not to this section list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            openPlatformItem(adapter, view, position)
        }
    }

    /**
     * Reads the tapped item by position from the grid adapter's data and casts it to
     * PlatFormItemBean. A type string that matches no branch falls through and does nothing.
     */
    private fun openPlatformItem(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as PlatFormItemBean
        // Three groups of types appear: ungated (accident, near miss, goods, license, check car,
        // weather, report), those gated by isPlatformUser, and use requests that also need
        // isAuthStatus.
        when (bean.type) {
            "platform_car_auth" -> {
                if (!isPlatformUser()) return
                // This check is the inverse of the use-request check: an already authorized user
                // gets a toast and no launch.
                if (DrivingPreferences.isAuthStatus) {
                    ToastUtils.showToast(mContext, "\u60a8\u5df2\u53d6\u5f97\u516c\u52a1\u9a7e\u9a76\u6388\u6743")
                    return
                }
                launch<DeclarationActivity>(mContext, "title" to "\u9a7e\u9a76\u5458\u6388\u6743")
            }
            "platform_tools_accident" -> {
                // Accident and near-miss share AccidentActivity and differ only by the type extra,
                // 0 versus 1. Both pass an id of -1.
                launch<AccidentActivity>(
                    mContext,
                    "type" to 0,
                    "title" to mContext.getString(R.string.home_2),
                    "id" to -1
                )
            }
            "platform_tools_return_car" -> {
                if (!isPlatformUser()) return
                launch<ReturnCarListActivity>(mContext)
            }
            "platform_tools_near_miss" -> {
                launch<AccidentActivity>(
                    mContext,
                    "type" to 1,
                    "title" to mContext.getString(R.string.home_3),
                    "id" to -1
                )
            }
            "platform_tools_goods" -> {
                launch<GoodsActivity>(mContext)
            }
            "platform_manager_car" -> {
                if (!isPlatformUser()) return
                launch<ManagerCarActivity>(mContext)
            }
            "platform_tools_bbs" -> {
                if (!isPlatformUser()) return
                launch<BBSActivity>(mContext)
            }
            "platform_car_privacy_reg", "platform_car_business_reg" -> {
                if (!isPlatformUser()) return
                // Private and business registration share one activity, so the raw type string is
                // forwarded for it to tell them apart. On a null name, toString() yields the text
                // "null".
                launch<PlatformCommonCarRegActivity>(
                    mContext,
                    "title" to bean.name.toString(),
                    "carType" to bean.carType,
                    "type" to bean.type
                )
            }
            "platform_car_privacy_use", "platform_car_business_use",
            "platform_car_resent_use", "platform_car_short_resent_use" -> {
                // The platform check runs first, so a user failing both checks sees only the
                // platform hint.
                if (!isPlatformUser()) return
                if (!DrivingPreferences.isAuthStatus) {
                    ToastUtils.showToast(
                        mContext,
                        "\u60a8\u5c1a\u672a\u53d6\u5f97\u516c\u52a1\u9a7e\u9a76\u6388\u6743\uff0c\u6682\u65f6\u4e0d\u80fd\u8fdb\u884c\u7528\u8f66\u7533\u8bf7"
                    )
                    return
                }
                launch<GoldRulerActivity>(
                    mContext,
                    "title" to bean.name.toString(),
                    "carType" to bean.carType,
                    "type" to bean.type
                )
            }
            "platform_manager_driver" -> {
                if (!isPlatformUser()) return
                launch<ManagerDriverActivity>(mContext)
            }
            "platform_tools_associate_car" -> {
                if (!isPlatformUser()) return
                launch<AssociateCarListActivity>(mContext)
            }
            "platform_tools_license" -> {
                launch<LicenseActivity>(mContext)
            }
            "platform_tools_check_car" -> {
                launch<InspectionActivity>(mContext)
            }
            "platform_tools_distance_report" -> {
                if (!isPlatformUser()) return
                launch<MileageReportActivity>(mContext)
            }
            "platform_tools_weather" -> {
                launch<WeatherActivity>(mContext)
            }
            "platform_tools_report" -> {
                launch<MonthReportActivity>(mContext)
            }
            "platform_car_resent" -> {
                if (!isPlatformUser()) return
                // Passes the same three extras as the other registration and use screens, but
                // opens the resent registration activity.
                launch<PlatformResentCarRegActivity>(
                    mContext,
                    "title" to bean.name.toString(),
                    "carType" to bean.carType,
                    "type" to bean.type
                )
            }
            "platform_manager_working_car" -> {
                if (!isPlatformUser()) return
                launch<ManagerWorkingCarActivity>(mContext)
            }
        }
    }

    // Shows the platform hint and returns false when the user may not use platform features
    private fun isPlatformUser(): Boolean {
        // The preference is read on every tap, so a change takes effect without rebinding.
        if (!DrivingPreferences.isOpenPlatform) {
            val string = mContext.getString(R.string.platform_2)
            ToastUtils.showToast(mContext, string)
            return false
        }
        return true
    }

    // Starts the activity with every pair put as an extra of its runtime type
    private inline fun <reified T> launch(context: Context, vararg pairs: Pair<String, Any?>) {
        // Copies the vararg pairs into a list before iterating. The loop then reads each pair in
        // the order given.
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(context, T::class.java)
        for (pair in list) {
            val name = pair.first
            val value = pair.second
            // The first matching branch wins, so order decides the extra type. A String is stored
            // as a String, not a CharSequence, and an object that is both Parcelable and
            // Serializable is stored as Parcelable. Arrays and ArrayLists are cast to
            // Serializable. A null value matches no branch, so for example "carType" to null adds
            // no extra at all.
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
                else -> Unit
            }
        }
        // Because launch is inline with a reified T, T::class.java resolves to the concrete
        // activity class at each call site.
        context.startActivity(intent)
    }
}
