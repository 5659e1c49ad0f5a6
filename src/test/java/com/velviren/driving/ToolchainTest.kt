package com.velviren.driving

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolchainTest {
    @Test
    fun resources() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("爱驾驶", ctx.getString(R.string.app_name))
    }
}
