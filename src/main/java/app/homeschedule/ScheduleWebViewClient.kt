/*
 * Ties page loads to the schedule layout: a finished load flushes cookies, stops the spinner and
 * restarts the ten-minute expiry timer, while load or SSL errors only stop the spinner.
 */
package app.homeschedule

import android.net.http.SslError
import android.os.SystemClock
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import io.BaseWebViewClient

class ScheduleWebViewClient(private val layout: HomeScheduleLayout, baseUrl: String, map: HashMap<String, Any>) : BaseWebViewClient(baseUrl, map) {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        CookieManager.getInstance().flush()

        layout.getHomeScheduleViewModel().getLoading().value = false
        // markRefreshed must come before makeRefreshJob, because the timer reads the timestamp it
        // sets.
        layout.markRefreshed(SystemClock.elapsedRealtime())
        layout.makeRefreshJob()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        layout.getHomeScheduleViewModel().getLoading().value = false
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        layout.getHomeScheduleViewModel().getLoading().value = false
        super.onReceivedSslError(view, handler, error)
    }
}
