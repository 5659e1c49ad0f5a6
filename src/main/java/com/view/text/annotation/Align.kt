/*
 * Integer constants for aligning a drawable span within text, grouped under an annotation that is
 * kept only in source.
 */
package com.view.text.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * DrawableSpan对齐方式
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class Align {
    /**
     * The values run from 0 to 3, and 0 marks no alignment.
     */
    companion object{
        const  val ALIGN_NONE = 0

        /** 对齐文本首部/顶部  */
        const  val ALIGN_START = 1

        /** 对齐文本中线  */
        const  val ALIGN_CENTER = 2

        /** 对齐文本底部  */
        const  val ALIGN_END = 3
    }

}
