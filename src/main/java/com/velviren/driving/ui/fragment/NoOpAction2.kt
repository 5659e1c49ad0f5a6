package com.velviren.driving.ui.fragment

/**
 * Same as NoOpAction: a () -> Unit that does nothing when invoked.
 */
internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
