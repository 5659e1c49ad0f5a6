/*
 * Mutable holder of a title and content string, both starting empty, plus a timestamp that only
 * has a getter and stays zero here.
 */
package com.velviren.core.base

open class PageInfo {
    fun getTimestamp(): Long {
        return timestamp
    }

    fun getContent(): String {
        return content
    }

    fun getTitle(): String {
        return title
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setTitle(title: String) {
        this.title = title
    }


    private var timestamp: Long = 0
    private var title: String = ""
    private var content: String = ""
}
