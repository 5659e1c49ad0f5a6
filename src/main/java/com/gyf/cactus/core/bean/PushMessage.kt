package com.gyf.cactus.core.bean

/**
 * A push notification as posted on the bus: its extras JSON (whose "url" entry holds the message).
 */
class PushMessage {
    var extra: String? = null
}
