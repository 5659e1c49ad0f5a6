/*
 * Swallows any Throwable passed in, so update errors are dropped silently.
 */
package com.gyf.cactus.core.net

/**
 * 更新失败时忽略错误
 */
internal object ApiKeyUpdateFailure : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // 忽略错误
    }
}
