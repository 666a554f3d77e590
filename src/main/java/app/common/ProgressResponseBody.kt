/*
 * Wraps an OkHttp response body so that reading it reports progress. The source is wrapped lazily
 * the first time it is asked for; each read adds to a running total and calls the observer with
 * that total, the length and whether the end was reached. Type and length pass through unchanged.
 */
package app.common

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * A response body that reports to its observer how many bytes have been read, after every read.
 */
class ProgressResponseBody(
    private val body: ResponseBody,
    private val observer: ProgressObserver
) : ResponseBody() {
    /**
     * lazy makes every source() call share one wrapper and one running total.
     */
    private val source: BufferedSource by lazy {
        object : ForwardingSource(body.source()) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // -1 marks the end of the stream and is not added, so the final call repeats the
                // last total with done true.
                if (bytesRead != -1L) totalBytesRead += bytesRead
                // contentLength is -1 when the length is unknown, and the observer receives it as
                // is.
                observer.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = source
}
