package app.progress

/**
 * Called for every tracked download, not just one, so implementations should compare url to their
 * own.
 */
interface ProgressListener {
    /**
     * 回调方法，用于处理进度信息
     *
     * @param url         进度信息对应的地址
     * @param isCompleted 是否下载完成
     * @param progress    进度百分比（0到100）
     * @param bytesRead   当前下载字节数
     * @param totalBytes  文件总字节数
     */
    fun onProgress(
        url: String?,
        isCompleted: Boolean,
        progress: Int,
        bytesRead: Long,
        totalBytes: Long
    )
}
