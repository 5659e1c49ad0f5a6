package com.velviren.driving.account

import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.ui.activity.common.ServerTestSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Before
import server.Store

/** The server replacement with a signed-in user, for the tests of the account part. */
abstract class AccountTestSupport : ServerTestSupport() {
    lateinit var user: Store.User

    @Before
    fun signInUser() {
        user = signIn(Store.User().apply { phone = "13800000000"; nickName = "司机" })
    }

    /** What a channel sent: its value, null too. */
    class Sent<T>(val value: T?)

    /** The next value the channel sends, once it came (read it with waitFor). */
    fun <T> first(channel: SingleEventChannel<T>): () -> Sent<T>? {
        var got: Sent<T>? = null
        CoroutineScope(Dispatchers.Main).launch { got = Sent(channel.asFlow().first()) }
        return { got }
    }
}
