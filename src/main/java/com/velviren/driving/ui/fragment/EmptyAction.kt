/*
 * Defines a file-private lambda that does nothing and returns Unit.
 */
package com.velviren.driving.ui.fragment

private val EmptyAction = {}
