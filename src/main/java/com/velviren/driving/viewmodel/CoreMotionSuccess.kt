package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.CoreMotion
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CoreMotionSuccess(private val viewModel: UserViewModel) : (ZMResponse<CoreMotion>) -> Unit {

    override fun invoke(it: ZMResponse<CoreMotion>) {
        // Runs CoreMotionApply in viewModelScope, so it stops when the view model is cleared.
        viewModel.viewModelScope.launch { CoreMotionApply(it).run() }
    }

}
