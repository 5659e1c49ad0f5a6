/*
 * A function object that does nothing, for callers needing a no-argument action.
 */
package com.velviren.driving.ui.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
