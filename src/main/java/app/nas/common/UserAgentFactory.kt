package app.nas.common

import android.content.Context

/**
 * Builds the user agent string from the Context passed in on each call.
 */
interface UserAgentFactory {
    /**
     * Creates the user agent string.
     */
    fun create(context: Context): String
}
