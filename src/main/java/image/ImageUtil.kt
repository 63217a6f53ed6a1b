package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder

/** Helpers for the strings and images the web pages and layers hand over. */
object ImageUtil {
    /** URL-decodes a value (UTF-8); a value that can't be decoded is returned as it is. */
    @JvmStatic
    fun decodeUrl(value: String): String {
        return try {
            URLDecoder.decode(value, "UTF-8")
        } catch (e: Exception) {
            value
        }
    }

    /** Downloads an image; null when it can't be loaded. Call it off the main thread. */
    @JvmStatic
    fun loadBitmap(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        return try {
            val connection = URL(toAbsoluteUrl(url)).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            try {
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Gives an address without a scheme ("//host/x" or "host/x") the https scheme. */
    @JvmStatic
    fun toAbsoluteUrl(url: String): String {
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        return "https://" + url.removePrefix("//")
    }
}
