/*
 * Extension helpers for Android activities, contexts and fragments that read the app's own
 * version, run a suspend block tied to the lifecycle, open other screens and show or hide the soft
 * keyboard. Every launch helper builds its Intent the same way: the optional Bundle is merged
 * first, then each key/value pair goes through a `when` where the first matching type picks the
 * putExtra overload, and values matching no branch, including null, are silently dropped. The
 * keyboard helpers all go through getInputMethodManager and do nothing when it yields null.
 */
package com.velviren.core.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the installed package's version code, read through the platform API that exists on the
 * running SDK, and falls back to 0 when the lookup throws (for example, package not found). On P
 * and above longVersionCode is used because it also carries the major part; below P the int
 * versionCode is widened, so a versionCode of 42 gives 42L.
 */
fun Activity.getVersionCode(): Long {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * Gives "--" both when the lookup throws and when the package declares no versionName, so callers
 * always get a non-null string to display.
 */
fun Activity.getVersionName(): String {
    return try {
        packageManager.getPackageInfo(packageName, 0).versionName ?: "--"
    } catch (e: Exception) {
        e.printStackTrace()
        "--"
    }
}

/**
 * The outer coroutine lives in lifecycleScope and stays suspended in repeatOnLifecycle until the
 * activity is destroyed. The block is started each time the activity's own lifecycle reaches
 * minActiveState and is cancelled whenever it drops below it. Each call adds another such
 * coroutine, so calling it more than once (say, from onStart) runs the block several times in
 * parallel.
 */
fun AppCompatActivity.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}

/**
 * 跳转到拨号界面
 */
fun Activity.dialPhone(phone: String) {
    // ACTION_DIAL only opens the dialer with the number filled in and places no call. The phone
    // string is put into the URI unchanged, so "123" becomes "tel:123".
    Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phone")
    }.also {
        startActivity(it)
    }
}

/**
 * Builds an Intent targeting [T], filled with the given bundle and typed extras.
 */
inline fun <reified T : Context> Context.createIntent(
    list: List<Pair<String, Any?>>? = null,
    bundle: Bundle? = null
): Intent {
    // Builds the Intent without starting it. Bundle extras go in before the pairs, so a pair whose
    // key already exists in the bundle overwrites that value. With a null list the result carries
    // only the bundle's extras.
    return Intent(this, T::class.java).apply {
        bundle?.let { putExtras(it) }
        if (list != null) {
            for (value in list) {
                // The first matching branch wins, so a String takes the String overload and not
                // the CharSequence or Serializable one. Object arrays and ArrayLists are sent
                // through the Serializable overload, so the receiver must read them back with
                // getSerializableExtra.
                when (val v = value.second) {
                    is Int -> putExtra(value.first, v)
                    is Byte -> putExtra(value.first, v)
                    is Char -> putExtra(value.first, v)
                    is Short -> putExtra(value.first, v)
                    is Boolean -> putExtra(value.first, v)
                    is Long -> putExtra(value.first, v)
                    is Float -> putExtra(value.first, v)
                    is Double -> putExtra(value.first, v)
                    is String -> putExtra(value.first, v)
                    is CharSequence -> putExtra(value.first, v)
                    is Parcelable -> putExtra(value.first, v)
                    is Array<*> -> putExtra(value.first, v as java.io.Serializable)
                    is ArrayList<*> -> putExtra(value.first, v as java.io.Serializable)
                    is java.io.Serializable -> putExtra(value.first, v)
                    is BooleanArray -> putExtra(value.first, v)
                    is ByteArray -> putExtra(value.first, v)
                    is ShortArray -> putExtra(value.first, v)
                    is CharArray -> putExtra(value.first, v)
                    is IntArray -> putExtra(value.first, v)
                    is LongArray -> putExtra(value.first, v)
                    is FloatArray -> putExtra(value.first, v)
                    is DoubleArray -> putExtra(value.first, v)
                    is Bundle -> putExtra(value.first, v)
                    is Intent -> putExtra(value.first, v)
                    else -> {}
                }
            }
        }
    }
}

/**
 * Builds an Intent for [T] from the bundle and pairs, then starts it from this activity right
 * away.
 */
inline fun <reified T : Activity> Activity.startActivityWithExtras(
    vararg values: Pair<String, Any?>,
    bundle: Bundle? = null
) {
    Intent(this, T::class.java).apply {
        bundle?.let { putExtras(it) }
            .also {
                for (value in values) {
                    when (val v = value.second) {
                        is Int -> putExtra(value.first, v)
                        is Byte -> putExtra(value.first, v)
                        is Char -> putExtra(value.first, v)
                        is Short -> putExtra(value.first, v)
                        is Boolean -> putExtra(value.first, v)
                        is Long -> putExtra(value.first, v)
                        is Float -> putExtra(value.first, v)
                        is Double -> putExtra(value.first, v)
                        is String -> putExtra(value.first, v)
                        is CharSequence -> putExtra(value.first, v)
                        is Parcelable -> putExtra(value.first, v)
                        is Array<*> -> putExtra(value.first, v as java.io.Serializable)
                        is ArrayList<*> -> putExtra(value.first, v as java.io.Serializable)
                        is java.io.Serializable -> putExtra(value.first, v)
                        is BooleanArray -> putExtra(value.first, v)
                        is ByteArray -> putExtra(value.first, v)
                        is ShortArray -> putExtra(value.first, v)
                        is CharArray -> putExtra(value.first, v)
                        is IntArray -> putExtra(value.first, v)
                        is LongArray -> putExtra(value.first, v)
                        is FloatArray -> putExtra(value.first, v)
                        is DoubleArray -> putExtra(value.first, v)
                        is Bundle -> putExtra(value.first, v)
                        is Intent -> putExtra(value.first, v)
                        else -> {}
                    }
                }
            }
    }.apply { startActivity(this) }
}

inline fun <reified T : Activity> Context.startContextWithExtras(
    vararg values: Pair<String, Any?>,
    bundle: Bundle? = null
) {
    Intent(this, T::class.java).apply {
        // From an application or service context the activity needs a task of its own.
        if (this@startContextWithExtras !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // As in startActivityWithExtras, the pair loop runs even when bundle is null, and pairs
        // overwrite bundle keys they share.
        bundle?.let { putExtras(it) }
            .also {
                for (value in values) {
                    when (val v = value.second) {
                        is Int -> putExtra(value.first, v)
                        is Byte -> putExtra(value.first, v)
                        is Char -> putExtra(value.first, v)
                        is Short -> putExtra(value.first, v)
                        is Boolean -> putExtra(value.first, v)
                        is Long -> putExtra(value.first, v)
                        is Float -> putExtra(value.first, v)
                        is Double -> putExtra(value.first, v)
                        is String -> putExtra(value.first, v)
                        is CharSequence -> putExtra(value.first, v)
                        is Parcelable -> putExtra(value.first, v)
                        is Array<*> -> putExtra(value.first, v as java.io.Serializable)
                        is ArrayList<*> -> putExtra(value.first, v as java.io.Serializable)
                        is java.io.Serializable -> putExtra(value.first, v)
                        is BooleanArray -> putExtra(value.first, v)
                        is ByteArray -> putExtra(value.first, v)
                        is ShortArray -> putExtra(value.first, v)
                        is CharArray -> putExtra(value.first, v)
                        is IntArray -> putExtra(value.first, v)
                        is LongArray -> putExtra(value.first, v)
                        is FloatArray -> putExtra(value.first, v)
                        is DoubleArray -> putExtra(value.first, v)
                        is Bundle -> putExtra(value.first, v)
                        is Intent -> putExtra(value.first, v)
                        else -> {}
                    }
                }
            }
    }.apply { startActivity(this) }
}

/**
 * The result is set before finish() so the caller sees RESULT_OK. No data Intent is attached, so
 * the caller receives null data.
 */
fun Activity.finishWithResultOk() {
    setResult(Activity.RESULT_OK)
    finish()
}

/**
 * The safe cast turns an unexpected service type into null instead of throwing. Callers use `?.`
 * on the result and so silently skip the keyboard action.
 */
fun getInputMethodManager(context: Context): InputMethodManager? =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

/**
 * The view's window token tells the input method which window should lose the keyboard, so the
 * view should be attached to a window.
 */
fun Activity.hideSoftInput(view: View) {
    getInputMethodManager(this)?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.hideKeyboardAndClearFocus() {
    // When nothing has focus, a new View created on the spot stands in for the focused view.
    getInputMethodManager(this)?.hideSoftInputFromWindow((currentFocus
        ?: View(this)).windowToken, 0)
    // ALWAYS_HIDDEN keeps the keyboard from coming back when the window regains focus. `window!!`
    // throws if the activity has no window.
    window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    // Focus is cleared only after the hide request, because that request used the focused view's
    // token.
    currentFocus?.clearFocus()
}

/**
 * Goes through ContextCompat, so the color is resolved with the activity's theme on newer SDKs and
 * without it on older ones.
 */
fun Activity.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * Binds only when the activity itself implements View.OnClickListener and does nothing otherwise.
 * The `!!` throws if resId is not in the current content view.
 */
fun Activity.bindClickListenerById(resId: Int) {
    if (this is View.OnClickListener) {
        findViewById<View>(resId)!!.setOnClickListener(this)
    }
}

/**
 * Same Intent building as startActivityWithExtras, but started for a result. requestCode comes
 * back unchanged in this activity's onActivityResult.
 */
inline fun <reified T : Activity> Activity.startActivityForResultWithExtras(
    requestCode: Int,
    vararg values: Pair<String, Any?>,
    bundle: Bundle? = null
) {
    Intent(this, T::class.java).apply {
        // The `also` chain is not safe-called, so the extras loop runs even when bundle is null.
        bundle?.let { putExtras(it) }
            .also {
                for (value in values) {
                    when (val v = value.second) {
                        is Int -> putExtra(value.first, v)
                        is Byte -> putExtra(value.first, v)
                        is Char -> putExtra(value.first, v)
                        is Short -> putExtra(value.first, v)
                        is Boolean -> putExtra(value.first, v)
                        is Long -> putExtra(value.first, v)
                        is Float -> putExtra(value.first, v)
                        is Double -> putExtra(value.first, v)
                        is String -> putExtra(value.first, v)
                        is CharSequence -> putExtra(value.first, v)
                        is Parcelable -> putExtra(value.first, v)
                        is Array<*> -> putExtra(value.first, v as java.io.Serializable)
                        is ArrayList<*> -> putExtra(value.first, v as java.io.Serializable)
                        is java.io.Serializable -> putExtra(value.first, v)
                        is BooleanArray -> putExtra(value.first, v)
                        is ByteArray -> putExtra(value.first, v)
                        is ShortArray -> putExtra(value.first, v)
                        is CharArray -> putExtra(value.first, v)
                        is IntArray -> putExtra(value.first, v)
                        is LongArray -> putExtra(value.first, v)
                        is FloatArray -> putExtra(value.first, v)
                        is DoubleArray -> putExtra(value.first, v)
                        is Bundle -> putExtra(value.first, v)
                        is Intent -> putExtra(value.first, v)
                        else -> {}
                    }
                }
            }
    }.apply { startActivityForResult(this, requestCode) }
}

/**
 * Returns null without starting anything when the fragment has no host activity (not attached yet,
 * or already detached), and Unit after starting otherwise.
 */
inline fun <reified T : Activity> Fragment.startActivityFromFragment(
    vararg values: Pair<String, Any?>,
    bundle: Bundle? = null
): Unit? {
    // The Intent uses the host activity as its context, but it is launched with the fragment's own
    // startActivity.
    return activity?.let { activity ->
        Intent(activity, T::class.java).apply {
            bundle?.let { putExtras(it) }
            // Here the loop runs directly after the bundle merge, with the same first-match type
            // dispatch as the other launch helpers.
            for (value in values) {
                when (val v = value.second) {
                    is Int -> putExtra(value.first, v)
                    is Byte -> putExtra(value.first, v)
                    is Char -> putExtra(value.first, v)
                    is Short -> putExtra(value.first, v)
                    is Boolean -> putExtra(value.first, v)
                    is Long -> putExtra(value.first, v)
                    is Float -> putExtra(value.first, v)
                    is Double -> putExtra(value.first, v)
                    is String -> putExtra(value.first, v)
                    is CharSequence -> putExtra(value.first, v)
                    is Parcelable -> putExtra(value.first, v)
                    is Array<*> -> putExtra(value.first, v as java.io.Serializable)
                    is ArrayList<*> -> putExtra(value.first, v as java.io.Serializable)
                    is java.io.Serializable -> putExtra(value.first, v)
                    is BooleanArray -> putExtra(value.first, v)
                    is ByteArray -> putExtra(value.first, v)
                    is ShortArray -> putExtra(value.first, v)
                    is CharArray -> putExtra(value.first, v)
                    is IntArray -> putExtra(value.first, v)
                    is LongArray -> putExtra(value.first, v)
                    is FloatArray -> putExtra(value.first, v)
                    is DoubleArray -> putExtra(value.first, v)
                    is Bundle -> putExtra(value.first, v)
                    is Intent -> putExtra(value.first, v)
                    else -> {}
                }
            }
        }.let { startActivity(it) }
    }
}

/**
 * 获取焦点并显示输入法
 */
fun Activity.focusAndShowKeyboard(et: EditText) {
    // Focus is requested first because showSoftInput acts on the view that currently has focus. If
    // the EditText cannot take focus, the request may not take effect.
    et.requestFocus()
    // SHOW_IMPLICIT marks the request as not user-initiated, so the input method may choose to
    // ignore it or close the keyboard more easily.
    getInputMethodManager(this)?.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
}
