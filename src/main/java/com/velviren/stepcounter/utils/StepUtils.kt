/*
 * Shared step state: a mutable queue of recent step values, a detection flag and a check that
 * every value is 1 or 2.
 */
package com.velviren.stepcounter.utils

import java.util.LinkedList

object StepUtils {

    /** 最近步数队列 */
    val steps: LinkedList<Int> = LinkedList<Int>()

    /** 当前是否启用检测 */
    var enabled: Boolean = true

    /**
     * 判断列表中的值是否全部为 1 或 2（空列表返回 true）
     */
    fun isStep(list: List<Int>): Boolean {
        return list.stream().allMatch { it == 1 || it == 2 }
    }
}
