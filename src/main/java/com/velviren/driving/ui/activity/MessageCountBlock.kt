/*
 * Collects the message-count flow with a MessageCountCollector; the cast throws unless the
 * receiver is MainNavActivity.
 */
package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity

suspend fun AppCompatActivity.messageCountBlock() {
        this@messageCountBlock as MainNavActivity
        messageViewModel.messageCount.flow.collect(MessageCountCollector(this))
}
