package com.velviren.driving.sgc.activities.reg

import com.velviren.driving.sgc.viewmodel.CarRegViewModel

/**
 * 车辆上牌 ViewModel 实现 - 使用 工厂模式 进行默认初始化
 */
internal object CarRegViewModelFactory : () -> CarRegViewModel {
    /**
     * Each call builds a new CarRegViewModel with no arguments.
     */
    override fun invoke(): CarRegViewModel {
        return CarRegViewModel()
    }
}
