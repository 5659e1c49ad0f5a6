/*
 * Fragment helpers: version lookups that fall back to 0 or an empty string when the fragment has
 * no activity, a dial intent for a phone number, and a launcher that reruns a suspend block on the
 * lifecycle.
 */
package com.velviren.core.ext

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Fragment.getVersionCodeOrZero(): Long = this.activity?.getVersionCode() ?: 0L
fun Fragment.getVersionNameOrEmpty(): String = this.activity?.getVersionName() ?: ""
fun Fragment.dialPhone(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phone") })
}
fun Fragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    // Launched in the view's scope, repeated on the fragment's own lifecycle
    viewLifecycleOwner.lifecycleScope.launch {
        // The block is cancelled when the state drops below minActiveState and started fresh each
        // time it is reached again.
        lifecycle.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}
