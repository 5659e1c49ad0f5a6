package app.listener

import com.gyf.cactus.core.net.driving.bean.Product

/**
 * 套餐信息选择回调
 */
interface ProductListener {

    /**
     * 返回套餐信息
     *
     * @param data 套餐信息
     */
    fun onProductSelected(data: Product?)
}
