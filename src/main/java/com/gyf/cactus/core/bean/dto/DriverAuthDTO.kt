package com.gyf.cactus.core.bean.dto

/** A driver authentication to submit. Written from the fields its callers set and read. */
class DriverAuthDTO {
    var userList: List<Any>? = null
}
