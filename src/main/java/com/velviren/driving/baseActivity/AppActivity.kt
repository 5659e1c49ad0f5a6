package com.velviren.driving.baseActivity

import android.os.Bundle
import android.view.View
import com.velviren.core.base.BaseActivity

// Extends the core module's BaseActivity, not the one in this package.
abstract class AppActivity(layoutId: Int) : BaseActivity(layoutId) {

    var emptyView: View? = null

    /**
     * Starts true; this class never writes it.
     */
    var enabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
