/*
 * Reports a chosen tag together with year, month and day given as strings.
 */
package app.listener

import com.velviren.driving.viewmodel.NormalTag

/**
 * 标签选择结果回调
 *
 */
interface NormalTagListener {

    fun onTagSelected(
        tag: NormalTag,
        year: String,
        month: String,
        day: String,
    )
}
