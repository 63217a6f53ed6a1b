/*
 * Each request runs load on the background executor, and its result, bitmap or failure, is then
 * posted to the UI executor for the callback. load opens the address, rejects non-2xx HTTP codes
 * and undecodable data, and then applies the optional transformation.
 */
package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import tasks.ThreadExecutors
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches images off the main thread (through java.net.URL, so http(s) and file addresses), applies
 * each request's transformation and answers on the main thread.
 */
object ImageLoader {
    /**
     * Applied to both connect and read on HTTP connections, so each step gets up to 10 seconds.
     */
    private const val TIMEOUT_MS = 10_000

    @JvmStatic
    fun enqueue(request: ImageRequest, callback: ImageCallback) {
        ThreadExecutors.BACKGROUND_EXECUTOR.execute {
            // runCatching catches every Throwable, including ones thrown by decoding or by the
            // transformation.
            val result = runCatching { load(request) }
            ThreadExecutors.UI_THREAD_EXECUTOR.execute {
                // A Throwable that is not an Exception reaches onFailure wrapped in an
                // IOException.
                result.fold(
                    { callback.onResponse(request, it) },
                    { callback.onFailure(request, it as? Exception ?: IOException(it)) }
                )
            }
        }
    }

    @JvmStatic
    fun enqueue(requests: List<ImageRequest>, callback: ImageCallback) {
        // Each request is queued on its own, so callbacks can arrive in any order, and an empty
        // list calls nothing.
        requests.forEach { enqueue(it, callback) }
    }

    private fun load(request: ImageRequest): Bitmap {
        val connection = URL(request.uri.toString()).openConnection()
        (connection as? HttpURLConnection)?.apply {
            connectTimeout = TIMEOUT_MS
            readTimeout = TIMEOUT_MS
        }
        try {
            (connection as? HttpURLConnection)?.responseCode?.let {
                if (it !in 200..299) throw IOException("HTTP $it for ${request.uri}")
            }
            // decodeStream returns null for data it cannot decode, and that null becomes an
            // IOException.
            val bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Not an image: ${request.uri}")
            // Without a transformation, the decoded bitmap is returned unchanged.
            return request.transformation?.transform(bitmap) ?: bitmap
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
        }
    }
}
