/*
 * Produces a lambda that returns the receiving fragment itself on every call.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment

internal fun Fragment.fragmentProducer(): () -> Fragment = { this }
