/*
 * Fills a format string with the count grouped in thousands, for example 12345 as 12,345 where the
 * locale uses commas.
 */
package app.gallery

import java.text.DecimalFormat

class MediaCountFormatter {
    companion object {
        @JvmStatic
        fun getMediaCountText(imageCountFormat: String, count: Int): String =
            String.format(imageCountFormat, DecimalFormat("#,###").format(count))
    }
}
