package com.velviren.driving.fragment

/**
 * 空动作
 */
internal object NoOpAction : () -> Unit {
    /**
     * Fills a () -> Unit slot where nothing should happen.
     */
    override fun invoke() {
        // do nothing
    }
}
