/*
 * Supplies a fresh CarRegViewModel on every call, as a function with no arguments.
 */
package com.velviren.driving.sgc.activities.reg

import com.velviren.driving.sgc.viewmodel.CarRegViewModel

internal object CarRegViewModelProvider : () -> CarRegViewModel {
    override fun invoke(): CarRegViewModel = CarRegViewModel()
}
