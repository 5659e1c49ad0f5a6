/*
 * Base activity that applies a shared locale override to its context, owns one lazily built
 * progress dialog and an Rx CompositeDisposable, and releases both in onDestroy. The locale is
 * applied in attachBaseContext, before resources are used, and again in onCreate. Subclasses can
 * replace the dialog and decide whether cancelling it finishes the activity.
 */
package com.velviren.driving.baseActivity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ContentView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.velviren.core.base.BaseProgressDialog
import com.velviren.core.widget.LoadingDialog
import com.velviren.driving.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale

abstract class BaseActivity @ContentView constructor(@LayoutRes layoutId: Int): AppCompatActivity(layoutId) {

    val immersionBar by lazy { ImmersionBar.with(this) }

    private val dialog by lazy { createProgressDialog() }
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLocale(this)
    }

    override fun onDestroy() {
        // Dismissing first keeps the dialog window from outliving the activity, and disposing
        // stops the Rx subscriptions tied to it.
        dismissPD()
        disposables.dispose()
        super.onDestroy()
    }
    fun showPD(msg: String = "加载中...", cancelable: Boolean = false) {
        // Back presses and outside touches are disabled in this case, so this listener fires only
        // on a cancel made in code, and it then finishes the activity if shouldFinishOnCancel is
        // true.
        if (!cancelable) {
            dialog.setOnCancelListener { if (shouldFinishOnCancel()) finish() }
        } else {
            dialog.setOnCancelListener(null)
        }
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setCancelable(cancelable)
        dialog.setMessage(msg)
        // The dialog is not shown again while it is already showing or while the activity is
        // finishing, so repeated calls only update the message.
        if (!dialog.isShowing && !isFinishing) dialog.show()
    }

    fun dismissPD() {
        if (dialog.isShowing) dialog.dismiss()
    }

    open fun createProgressDialog(): BaseProgressDialog =
        LoadingDialog(this, R.style.Theme_ProgressDialog)

    open fun shouldFinishOnCancel(): Boolean = false

    /**
     * 隐藏软键盘
     */
    open fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
            imm.hideSoftInputFromWindow(window.peekDecorView().windowToken, 0)
        }
    }

    open fun isImmersionEnabled(): Boolean = true

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(updateLocale(newBase))
    }

    private fun updateLocale(context: Context?): Context? {
        val current = locale ?: return context
        val config = context?.resources?.configuration
        val metrics = context?.resources?.displayMetrics
        config?.run { locale = current }
        println(current)

        // Only API 24 also updates the resources in place; the configuration context returned
        // below covers the other levels.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N && context != null) {
            try {
                context.resources?.updateConfiguration(config, metrics)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return config?.let { context?.createConfigurationContext(it) } ?: context
    }

    companion object {
        /**
         * Shared by every activity and read on each updateLocale call; null means no override, and
         * the context passes through unchanged.
         */
        var locale: Locale? = null
    }
}
