/*
 * Shows one category of risky-driving detail for a trip, picked by an integer type passed in the
 * fragment arguments. newInstance packs the type, driving time and deal flag into a Bundle.
 * initView reads them back, wires the RecyclerView adapter and calls showBehavior with the route
 * held by RouteDetailStore. showBehavior does one of three things: it fills the adapter with the
 * matching event list, hands the model to the fatigue view, or builds a Baidu MapView whose load
 * callback draws the trip's track. The lifecycle overrides forward pause, resume and destroy to
 * whichever MapView createMapView built last.
 */
package com.velviren.driving.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ZoomControls

import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.model.LatLng
import com.gyf.cactus.core.net.driving.bean.Point
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.velviren.core.base.BaseFragment
import com.velviren.driving.App
import com.velviren.driving.adapter.RouteDangerousBehaviorAdapter
import com.velviren.driving.databinding.FragmentDangerousDetailBinding
import com.velviren.driving.utils.RouteDetailStore
import com.velviren.driving.utils.TravelPointManager

class DangerousDetailFragment : BaseFragment<FragmentDangerousDetailBinding>() {

    /**
     * Null until createMapView runs for type 0. Each later call destroys the old map and replaces
     * it.
     */
    var mapView: MapView? = null
    /**
     * Set by setupMap from the MapView, although setupMap itself works on a local copy of the same
     * map.
     */
    var baiduMap: BaiduMap? = null
    val mTravelPointManager by lazy { TravelPointManager() }
    /**
     * Cached from the arguments in initView so that setRouteModel can reuse it.
     */
    var drivingTime: Double = 0.0
    var adapter: RouteDangerousBehaviorAdapter? = null

    companion object {
        const val TYPE_ARG = "DANGEROUS_TYPE"
        const val DRIVING_TIME_ARG = "DANGEROUS_ROUTE_DRIVING_TIME"
        const val IS_DEAL_ARG = "DANGEROUS_ROUTE_IS_DEAL"
        // type：1刹车，2急加速，3急转弯，4超速，5分心驾驶，6疲劳驾驶

        fun newInstance(
            type: Int?,
            drivingTime: Double?,
            isDeal: Int?,
        ): DangerousDetailFragment {
            // Null inputs become defaults. Type -1 matches no branch of showBehavior, so nothing
            // is drawn. An isDeal of 0 makes every list or map branch show its blank state.
            val fragment = DangerousDetailFragment()
            val args = Bundle()
            args.putInt(TYPE_ARG, type ?: -1)
            args.putDouble(DRIVING_TIME_ARG, drivingTime ?: 0.0)
            args.putInt(IS_DEAL_ARG, isDeal ?: 0)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        adapter = RouteDangerousBehaviorAdapter()
        val type = arguments?.getInt(TYPE_ARG, -1)
        // A missing key gives 0.0 from getDouble, and missing arguments fall back to 0.0 through
        // the elvis operator.
        drivingTime = arguments?.getDouble(DRIVING_TIME_ARG) ?: 0.0
        val isDeal = arguments?.getInt(IS_DEAL_ARG) ?: 0
        binding.rvDangerousBehavior.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDangerousBehavior.adapter = adapter
        // The fatigue view starts hidden, and only type 6 makes it visible again.
        binding.fatigueView?.visibility = View.GONE
        try {
            // Any exception thrown while filling the views is logged, so loadMoreEnd still runs.
            showBehavior(type, RouteDetailStore.currentRouteDetail(), isDeal, drivingTime)
        } catch (e: Exception) {
            Log.e("DangerousDetailFragment", "showBehavior failed", e)
        }
        adapter?.loadMoreEnd()
    }

    fun drawJourney(journey: List<Point>?) {
        // Only points with a speed of 7 or more are kept, which drops slow or stationary
        // stretches. For example, speeds 0, 8, 12 and 3 keep only the middle two points, and those
        // become the start and end.
        val list = mutableListOf<LatLng>()
        journey?.forEach { 
            if(it.speed >= 7f) {
                // LatLng takes latitude first, so x is used as latitude and y as longitude.
                list.add(LatLng(it.x, it.y))
            }
        }
        // When no point is left, start and end are passed as null. Whenever TravelPointManager
        // invokes the trailing block, the map container is swapped for the blank placeholder.
        mTravelPointManager.drawRoute(
            mapView?.map, 
            list.firstOrNull(), 
            list.lastOrNull(), 
            list
        ) {
            binding.mapContainer?.visibility = View.GONE
            binding.mapBlank?.visibility = View.VISIBLE
        }
    }

    fun showBehavior(type: Int?, detailModel: RouteDetailModel?, isDeal: Int, drivingTime: Double) {
        // A null model returns before any view is touched, so the layout keeps its inflated state.
        detailModel?: return
        when(type) {
            // 疲劳驾驶
            6 -> {
                // Unlike the list branches, this branch does not check isDeal.
                binding.fatigueView?.visibility = View.VISIBLE
                binding.fatigueView?.setData(detailModel, drivingTime)
            }
            // 分心驾驶
            5 -> {
                // The list is shown only when it has items and isDeal is non-zero, and the -1
                // passed by setRouteModel counts as non-zero. setNewData runs in both cases, so
                // the adapter holds the events even while they are hidden behind the blank text.
                if(detailModel.distractionList?.isNotEmpty() != true || isDeal == 0) {
                    binding.tvBlank?.visibility = View.VISIBLE
                    binding.tvBlank?.text = "手机放好，专注驾驶，\n不被分神，自律大神。"
                    binding.rvDangerousBehavior?.visibility = View.GONE
                } else {
                    binding.tvBlank?.visibility = View.GONE
                    binding.rvDangerousBehavior?.visibility = View.VISIBLE
                }
                adapter?.setNewData(detailModel.distractionList)
            }
            // 超速
            4 -> {
                if(detailModel.overSpeedList?.isNotEmpty() != true || isDeal == 0) {
                    binding.tvBlank?.visibility = View.VISIBLE
                    binding.tvBlank?.text = "识别限速，匹配路况，\n不徐不急，控速大师。"
                    binding.rvDangerousBehavior?.visibility = View.GONE
                } else {
                    binding.tvBlank?.visibility = View.GONE
                    binding.rvDangerousBehavior?.visibility = View.VISIBLE
                }
                adapter?.setNewData(detailModel.overSpeedList)
            }
            // 急转弯
            3 -> {
                if(detailModel.quickTurnList?.isNotEmpty() != true || isDeal == 0) {
                    binding.tvBlank?.visibility = View.VISIBLE
                    binding.tvBlank?.text = "提前识别，尽早减速，\n四平八稳，转弯大师。"
                    binding.rvDangerousBehavior?.visibility = View.GONE
                } else {
                    binding.tvBlank?.visibility = View.GONE
                    binding.rvDangerousBehavior?.visibility = View.VISIBLE
                }
                adapter?.setNewData(detailModel.quickTurnList)
            }
            // 急加速
            2 -> {
                if(detailModel.rapidlyAccelerateList?.isNotEmpty() != true || isDeal == 0) {
                    binding.tvBlank?.visibility = View.VISIBLE
                    binding.tvBlank?.text = "心态平和，不急不躁，\n绿色节油，加速大师。"
                    binding.rvDangerousBehavior?.visibility = View.GONE
                } else {
                    binding.tvBlank?.visibility = View.GONE
                    binding.rvDangerousBehavior?.visibility = View.VISIBLE
                }
                adapter?.setNewData(detailModel.rapidlyAccelerateList)
            }
            // 急刹车
            1 -> {
                if(detailModel.brakesList?.isNotEmpty() != true || isDeal == 0) {
                    binding.tvBlank?.visibility = View.VISIBLE
                    binding.tvBlank?.text = "预判准确，心态平和，\r\n脚感细腻，刹车大师。"
                    binding.rvDangerousBehavior?.visibility = View.GONE
                } else {
                    binding.tvBlank?.visibility = View.GONE
                    binding.rvDangerousBehavior?.visibility = View.VISIBLE
                }
                adapter?.setNewData(detailModel.brakesList)
            }
            // 行程轨迹地图
            0 -> {
                // The track map needs the point data and a non-zero isDeal. Otherwise the
                // placeholder replaces the map and no MapView is created.
                if(detailModel.pointOssVo == null || isDeal == 0) {
                    binding.mapContainer?.visibility = View.GONE
                    binding.mapBlank?.visibility = View.VISIBLE
                    binding.rvDangerousBehavior?.visibility = View.GONE
                } else {
                    binding.mapBlank?.visibility = View.GONE
                    binding.mapContainer?.visibility = View.VISIBLE
                    createMapView()
                    binding.tvBlank?.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupMap(mapView: MapView?) {
        baiduMap = mapView?.map
        mapView?.apply {
            showScaleControl(true)
            showZoomControls(true)
        }
        // Right after zoom controls are enabled, the child at index 1 is hidden if it is an
        // ImageView or ZoomControls. The childCount check keeps getChildAt in range.
        if (mapView != null && mapView.childCount > 1) {
            var child = mapView.getChildAt(1)
            if (child is ImageView || child is ZoomControls) {
                child.visibility = View.INVISIBLE
            }
        }
        val baiduMap = mapView?.map ?: return
        // Uses NORMAL mode with direction enabled and no custom marker icon.
        val initialLocationMode: MyLocationConfiguration.LocationMode? = MyLocationConfiguration.LocationMode.NORMAL
        val enableDirection = true

        val customConfig = MyLocationConfiguration(
            initialLocationMode,
            enableDirection,
            null,
        )

        baiduMap.uiSettings.apply {
            setAllGesturesEnabled(true)
        }
        baiduMap.setMyLocationConfiguration(customConfig)
        // The route is read from RouteDetailStore when the map finishes loading, not taken from
        // the model given to showBehavior. If there are no records, nothing is drawn.
        baiduMap.setOnMapLoadedCallback {
            // 地图加载完成，绘制路线
            val routeDetailBean = RouteDetailStore.currentRouteDetail()
            val journey = routeDetailBean?.pointOssVo?.records
            if (journey != null) {
                drawJourney(journey)
            }
        }
    }

    fun createMapView() {
        binding.mapContainer?.removeAllViews()
        // The previous MapView is destroyed before a new one is made, so repeated calls do not
        // leave an old map running. The new map is built with the application context rather than
        // the fragment's context.
        mapView?.onDestroy()
        mapView = MapView(App.instance())
        mapView?.onCreate(App.instance(), null)
        setupMap(mapView)
        val mapParent = mapView?.parent

        // Any FrameLayout parent is cleared first, because addView throws for a child that already
        // has a parent.
        if (mapParent is FrameLayout) {
            mapParent.removeAllViews()
        }

        // Clearing the container again leaves exactly one MapView in it.
        binding.mapContainer?.removeAllViews()
        binding.mapContainer?.addView(mapView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // These forwards do nothing while no map has been created.
        mapView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }


    override fun initListener(view: View) {
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentDangerousDetailBinding {
        return FragmentDangerousDetailBinding.inflate(inflater, container, false)
    }

    /**
     * layoutPosition is used as the behavior type, so values 0 to 6 pick the map, a list or the
     * fatigue branch. An isDeal of -1 lets non-empty lists show. drivingTime is the value cached
     * by initView, or 0.0 if initView has not run yet.
     */
    fun setRouteModel(routeModel: RouteDetailModel?, layoutPosition: Int){
        routeModel?: return
        showBehavior(layoutPosition, routeModel, -1, drivingTime)
    }
}
