/*
 * Looks up a city's name by its code in a region tree read from a JSON asset. getCityName calls
 * loadRegions, which reads the asset text once into the shared jsonStr through readAssetText and
 * parses it on every call, then searches the tree with findRegion.
 */
package com.velviren.driving.utils

import android.content.Context
import android.text.TextUtils
import com.velviren.driving.mvvm.bean.Region
import com.velviren.stepcounter.utils.LogUtils
import app.device.JsonUtils
import java.io.BufferedReader
import java.io.InputStreamReader

object CityLookup {

    /**
     * Cached asset text; a failed read leaves it null, so the next lookup reads the asset again.
     */
    private var jsonStr: String? = ""

    /**
     * 根据城市编码返回城市名称
     * @param context Context 用于读取 assets
     * @param cityCode 城市编码
     * @return 匹配到的名称，找不到则返回 null
     */
    fun getCityName(context: Context, cityCode: String): String? {
        val cityList = loadRegions( context, "city.json")
        // A null parse result is searched as an empty list, which gives null.
        val cityRegion =  findRegion(cityCode, cityList?:emptyList())
        println("City of region: ${cityRegion?.name},$cityCode")
        return cityRegion?.name
    }


    /**
     * Depth first: only a region with deep 2 can match, the first match in list order wins, and no
     * match yields null.
     */
    private fun findRegion(districtCode: String, regions: List<Region>): Region? {
        regions.forEach { region ->
            if (region.code == districtCode && region.deep == 2) {
                return region
            }
            region.city?.let {
                findRegion(districtCode, it)?.let { result -> return result }
            }
        }
        return null
    }

    private fun readAssetText(context: Context, assetName: String): String? {
        var txt: String? = null
        try {
            val mTarget = context.assets.open(assetName)
            val mBuffer = BufferedReader(InputStreamReader(mTarget))
            var line: String?
            val out = StringBuilder()
            while ((mBuffer.readLine().also { line = it }) != null) {
                out.append(line)
            }
            mBuffer.close()
            txt = out.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.debug("did_driving","loadJSONFromAsset:${e}")
        }
        return txt
    }

    private fun loadRegions(context: Context, assetName: String): List<Region>? {
        if(TextUtils.isEmpty(jsonStr))
            jsonStr = readAssetText(context, assetName)
        return JsonUtils.fromJsonList(jsonStr, Region::class.java)
    }


}
