package common

import android.content.Context
import android.webkit.WebSettings
import app.nas.common.UserAgentFactory

/**
 * The default user agent factory of the ad targeting options: the system WebView's user agent, or
 * the VM's http.agent when no WebView can be had.
 */
class RenderingOptions : UserAgentFactory {
    override fun create(context: Context): String {
        return runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
            ?: System.getProperty("http.agent").orEmpty()
    }
}
