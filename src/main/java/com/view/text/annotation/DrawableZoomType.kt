/*
 * Integer constants for how a drawable span is scaled, grouped under an annotation kept only in
 * source.
 */
package com.view.text.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * DrawableSpan缩放方式
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DrawableZoomType {

    companion object{
        /**
         * Zero marks no zoom, fit uses -1 and fill uses 1.
         */
        const  val ZOOM_NONE = 0

        /**适配包裹的span尺寸，也就是文本  */
        const val ZOOM_FIT = -1

        /**随意缩放,正常布局  */
        const  val ZOOM_FILL = 1
    }

}
