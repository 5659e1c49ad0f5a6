package app.listener

/**
 * 结果回调
 *
 */
interface ResultCodeListener {

    /**
     * @param from 结果目标
     * @param state 结果状态
     */
    fun onResultWithMessage(
        from: Int,
        state: String?,
    )

    /**
     * @param from 结果目标
     * @param type 结果类型
     * @param phone 手机号
     */
    fun onResultWithDetails(
        from: Int,
        type: String?,
        phone: String?,
    ) {}

    /**
     * @param from 结果目标
     * @param result 结果
     * @param reason 原因
     * @param tag 标记
     */
    fun onResultWithExtras(
        from: Int,
        result: String?,
        reason: String?,
        tag: String?,
    )
}
