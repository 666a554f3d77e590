package app.common

/** Told of every chunk of a response body as it is read. */
interface ProgressObserver {
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
