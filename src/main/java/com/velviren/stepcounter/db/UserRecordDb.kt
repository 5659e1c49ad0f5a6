package com.velviren.stepcounter.db

import com.velviren.stepcounter.db.bean.DbUser
import com.velviren.stepcounter.db.bean.DbUser_
import io.objectbox.query.QueryBuilder

/**
 * The users of the offline store, one record per user id, with the tokens they signed in with.
 * Trips and fences recorded before anyone signed in belong to the default user.
 */
object UserRecordDb {

    const val DEFAULT_USER_ID = "default"

    private fun box() = ObjectBoxManager.boxFor(DbUser::class.java)

    fun getUser(userId: String): DbUser? =
        box().query().equal(DbUser_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()

    /** The default user, created on first use. */
    fun getDefaultUser(): DbUser =
        getUser(DEFAULT_USER_ID) ?: DbUser().apply {
            userId = DEFAULT_USER_ID
            box().put(this)
        }

    /** Saves the user's app token, creating the record when it is new. */
    fun saveUser(userId: String, appToken: String?) {
        val user = getUser(userId) ?: DbUser().apply { this.userId = userId }
        user.appToken = appToken
        box().put(user)
    }

    /** Saves the user's sign-in token, creating the record when it is new. */
    fun saveUserToken(userId: String, token: String?) {
        val user = getUser(userId) ?: DbUser().apply { this.userId = userId }
        user.token = token
        box().put(user)
    }

    fun removeUser(userId: String) {
        box().query().equal(DbUser_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().remove()
    }
}
