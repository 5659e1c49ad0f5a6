package com.velviren.driving.utils

import com.velviren.driving.R

/**
 * Keys must match the weather text exactly; any other text has no entry, and a map lookup returns
 * null.
 */
object WeatherIconMap {

    // 天气图标映射Map
    private val ICON_MAP = mapOf(
        "晴" to R.mipmap.qing,
        "多云" to R.mipmap.duoyun,
        "阴" to R.mipmap.yin,
        "阵雨" to R.mipmap.zhenyu,
        "雷阵雨" to R.mipmap.leizhenyu,
        "雷阵雨伴有冰雹" to R.mipmap.leizhenyubanyoubingbao,
        "雨夹雪" to R.mipmap.yujiaxue,
        "小雨" to R.mipmap.xiaoyu,
        "中雨" to R.mipmap.zhongyu,
        "大雨" to R.mipmap.dayu,
        "暴雨" to R.mipmap.baoyu,
        "大暴雨" to R.mipmap.dabaoyu,
        "特大暴雨" to R.mipmap.tedabaoyu,
        "阵雪" to R.mipmap.zhenxue,
        "小雪" to R.mipmap.xiaoxue,
        "中雪" to R.mipmap.zhongxue,
        "大雪" to R.mipmap.daxue,
        "暴雪" to R.mipmap.baoxue,
        "雾" to R.mipmap.wu,
        "冻雨" to R.mipmap.dongyu,
        "沙尘暴" to R.mipmap.shachenbao,
        "小到中雨" to R.mipmap.xiaodaozhongyu,
        "中到大雨" to R.mipmap.zhongdaodayu,
        "大到暴雨" to R.mipmap.dadaobaoyu,
        "暴雨到大暴雨" to R.mipmap.baoyudaodabaoyu,
        "大暴雨到特大暴雨" to R.mipmap.dabaoyudaotedabaoyu,
        "小到中雪" to R.mipmap.xiaodaozhongxue,
        "中到大雪" to R.mipmap.zhongdaodaxue,
        "大到暴雪" to R.mipmap.dadaobaoxue,
        "浮尘" to R.mipmap.fuchen,
        "扬沙" to R.mipmap.yangsha,
        "强沙城暴" to R.mipmap.qiangshachenbao,
        "霾" to R.mipmap.mai
    )

    /**
     * Returns the same map instance on every call; callers see it only as a read-only Map.
     */
    fun getIconMap(): Map<String, Int> {
        return ICON_MAP
    }
}
