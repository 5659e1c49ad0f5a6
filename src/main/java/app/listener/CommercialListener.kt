package app.listener

import com.velviren.driving.mvvm.bean.CommercialBean

/**
 * 商业套餐列表接口
 *
 */
interface CommercialListener {

    /**
     * 返回套餐信息
     *
     * @param commercialBean 商业套餐信息
     */
    fun onCommercialSelected(commercialBean: CommercialBean)
}
