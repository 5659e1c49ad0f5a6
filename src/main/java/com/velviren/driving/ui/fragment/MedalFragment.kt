/*
 * Shows the user's medals: a header for the most recent achievement and a three-column grid of all
 * achievements. initData asks the view model for data, then collects its channel as a flow. Each
 * value updates the header and the grid, or shows a retry error when the network is down.
 * recentAchieve is written by that collector and read by the header click listener. Tapping a grid
 * item or the header opens MedalDetailActivity with url, title and achieveCond extras.
 */
package com.velviren.driving.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.Achieve
import com.gyf.cactus.core.bean.MedalBean
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentMedalBinding
import com.velviren.driving.mvvm.viewmodel.MedalViewModel
import com.velviren.driving.ui.activity.medal.MedalDetailActivity
import com.velviren.driving.ui.adapter.medal.MedalAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import app.listener.StatusTitleHost
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * @describe 我的勋章
 */
class MedalFragment : BaseFragment<FragmentMedalBinding>(), StatusTitleHost {

    companion object {
        /**
         * The position argument is not used; every call returns a new instance with no arguments
         * set.
         */
        fun newInstance(position: Int): Fragment = MedalFragment()
    }

    /**
     * Created lazily and shared: initView attaches it, the collector fills it and initListeners
     * reads its data on clicks.
     */
    private val medalAdapter: MedalAdapter by lazy { MedalAdapter() }

    private val medalViewModel: MedalViewModel by viewModels()

    /**
     * Holds the achievement from the latest emission; it stays null until data arrives, or when
     * the response has none.
     */
    private var recentAchieve: Achieve? = null

    override fun getStatusLayout(): StatusLayout = binding.medalStatus

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMedalBinding {
        return FragmentMedalBinding.inflate(inflater, container, false)
    }

    override fun initData() {

        // The request is sent first; its result comes back through medalChannel, collected below.
        requestData()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, is cancelled when it
            // stops and restarts when it starts again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                medalViewModel.medalChannel.toFlow()
                    .collect(object : FlowCollector<MedalBean?> {
                        override suspend fun emit(value: MedalBean?) {
                            // Dismissed before branching, so both the success path and the error
                            // path hide the dialog that requestData showed.
                            dismissProgressDialog()
                            // The network is checked when the value is delivered, not when it was
                            // requested; offline, the value is dropped even if it is not null.
                            if (NetWorkUtils.isNetworkAvailable()) {
                                // A null emission leaves both the achievement and the list null,
                                // so the header falls back to the no-medal placeholder.
                                recentAchieve = value?.recentAchieve
                                val userAchieveList = value?.userAchieveList

                                if (recentAchieve == null) {
                                    binding.ivMedal.setImageResource(R.mipmap.ic_no_medal)
                                    binding.tvTips.gone()
                                    binding.tvName.text = "暂无成就"
                                    binding.tvName.setTextColor(resources.getColor(R.color.white))
                                } else {
                                    Glide.with(this@MedalFragment)
                                        .load(recentAchieve?.imgUrl)
                                        .into(binding.ivMedal)
                                    binding.tvTips.visible()
                                    binding.tvName.text = recentAchieve?.title
                                    binding.tvName.setTextColor(Color.parseColor("#FFDFB5"))
                                }
                                // Replaces the whole grid with the latest list rather than
                                // appending to it.
                                medalAdapter.setNewData(userAchieveList)
                            } else {
                                showError(object : StatusLayout.OnRetryListener {
                                    override fun onRetry(layout: StatusLayout) {
                                        // Retrying shows the dialog and requests again; the new
                                        // result reaches the collector that is already running.
                                        requestData()
                                    }
                                })
                            }
                        }
                    })
            }
        }
    }

    override fun initListeners() {
        // Fires for child views the adapter registers. The item at the clicked position is cast to
        // Achieve.
        medalAdapter.setOnItemChildClickListener { adapter, view, position ->
            val achieve: Achieve = adapter.data[position] as Achieve

            startMedalDetail(
                "url" to achieve.imgUrl,
                "title" to achieve.title,
                "achieveCond" to achieve.achieveCond
            )
        }

        // With no recent achievement, all three values are null, match no branch in
        // startMedalDetail and add no extras.
        binding.ivMedal.setOnClickListener {
            startMedalDetail(
                "url" to recentAchieve?.imgUrl,
                "title" to recentAchieve?.title,
                "achieveCond" to recentAchieve?.achieveCond
            )
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rvMedal.layoutManager = GridLayoutManager(requireContext(), 3)
        // Spacing is added only when none exists, so calling this again does not stack
        // decorations. The span count of 3 matches the grid, and 10dp is converted to pixels for
        // this device.
        if (binding.rvMedal.itemDecorationCount == 0) {
            binding.rvMedal.addItemDecoration(
                GridEdgeSpacingItemDecoration(
                    3, DisplayUtils.dpToPxInt(
                        requireContext(), 10.0
                    )
                )
            )
        }
        binding.rvMedal.adapter = medalAdapter
    }

    private fun requestData() {
        showProgressDialog()
        medalViewModel.requestMedal()
    }

    // Opens the medal detail page, passing each pair as an intent extra by its value type.
    private fun startMedalDetail(vararg params: Pair<String, Any?>) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let { activity ->
            val list = ArrayList<Pair<String, Any?>>()
            list.addAll(params)
            val intent = Intent(activity, MedalDetailActivity::class.java)
            // The first matching branch wins. A String hits the String branch before CharSequence.
            // Arrays and ArrayLists are cast to Serializable before the general Serializable
            // check, and an Intent is passed as Parcelable. Null and unmatched values are skipped.
            // For example, title "Gold" becomes a String extra, while a null imgUrl adds nothing.
            list.forEach { (name, value) ->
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
            startActivity(intent)
        }
    }

}
