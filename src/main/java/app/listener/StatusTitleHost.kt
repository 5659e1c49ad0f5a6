package app.listener

import androidx.annotation.StringRes
import com.velviren.driving.view.widget.StatusLayout

/**
 * A screen whose content sits in a StatusLayout: these show its states (-1 as the hint id means
 * the default empty text).
 */
interface StatusTitleHost {
    val statusLayout: StatusLayout

    fun showLoading() = statusLayout.showLoading()

    fun showComplete() = statusLayout.showComplete()

    fun showContent() = statusLayout.showContent()

    fun showEmpty() = statusLayout.showEmpty()

    fun showEmpty(@StringRes hintId: Int) = statusLayout.showEmpty(hintId)

    fun showEmpty(hint: CharSequence?) = statusLayout.showEmpty(hint)

    fun showError(listener: StatusLayout.OnRetryListener?) = statusLayout.showError(listener)
}
