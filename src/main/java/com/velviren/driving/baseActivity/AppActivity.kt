/*
 * Adds a nullable emptyView slot and an enabled flag, which starts true, on top of BaseActivity;
 * onCreate only delegates.
 */
package com.velviren.driving.baseActivity

import android.os.Bundle
import android.view.View

abstract class AppActivity(layoutId: Int) : BaseActivity(layoutId) {

    var emptyView: View? = null

    var enabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
