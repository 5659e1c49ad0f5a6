/*
 * Both confirm and cancel are abstract, so every implementer handles each dialog outcome.
 */
package app.listener

/**
 * 通用确认弹窗回调
 *
 */
interface SimpleDialogListener {

    /**
     * 点击确认
     */
    fun onConfirm()

    fun onCancel()
}
