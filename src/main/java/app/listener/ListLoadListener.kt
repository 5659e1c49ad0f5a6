package app.listener

import com.google.gson.JsonObject

/**
 * 列表数据加载完成回调
 *
 */
interface ListLoadListener {

    /**
     * 返回列表数据
     *
     * @param list 列表数据
     */
    fun onJsonListLoaded(list: ArrayList<JsonObject>)

    /**
     * No defaults, so implementers supply all three callbacks, including start and finish.
     */
    fun onLoadStart()

    fun onLoadFinish()
}
