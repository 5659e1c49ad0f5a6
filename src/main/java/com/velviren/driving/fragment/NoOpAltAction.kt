/*
 * A shared zero-argument action whose invoke returns without doing anything.
 */
package com.velviren.driving.fragment

/**
 * 空动作
 */
internal object NoOpAltAction : () -> Unit {
    override fun invoke() {
        // 留空，无任何操作
    }
}
