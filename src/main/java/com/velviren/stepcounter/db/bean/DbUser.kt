package com.velviren.stepcounter.db.bean

/** The signed-in user as the offline store knows it: id and tokens. */
class DbUser {
    var id: Long = 0
    var appToken: String? = null
    var token: String? = null
    var userId: String? = null
}
