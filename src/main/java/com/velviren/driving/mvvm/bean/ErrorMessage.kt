/*
 * Immutable code-and-message pair, Parcelable so instances can be passed between Android
 * components.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @Description: 错误信息
 */
@Parcelize
data class ErrorMessage(val code: String, val message: String) : Parcelable {
    /**
     * Companion constants are read without an instance.
     */
    companion object {
        /**
         * 测试模式的错误码
         */
        const val CODE_TEST = "0001"
    }
}
