/*
 * Declares an empty class that has no members or behavior.
 */
package com.velviren.driving.ui.adapter.common

class AdapterPlaceholder {

}
