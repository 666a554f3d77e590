package app.common

/**
 * How much of a download has arrived. progress is the share read so far in percent (0 to 100),
 * or 0 while the length is unknown.
 */
data class ProgressInfo(val contentLength: Long, val bytesRead: Long) {
    val progress: Int
        get() = if (contentLength > 0) (bytesRead * 100 / contentLength).toInt() else 0
}
