package app.listener

/**
 * 带序号的确认取消回调
 *
 */
interface IndexedConfirmListener {

    /**
     * 点击确认
     *
     * @param index 序号
     */
    fun onConfirm(index: Int?)

    /**
     * onCancel takes no index. Only confirmation reports a position, and that position may be
     * null.
     */
    fun onCancel()
}
