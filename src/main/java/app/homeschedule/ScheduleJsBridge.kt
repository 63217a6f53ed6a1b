/*
 * Carries schedule page callbacks into HomeScheduleLayout: header overlays toggle scrolling and
 * pull-to-refresh, and URL changes update the stored summary.
 */
package app.homeschedule

import app.oblaza.OblaZaInterface
import com.google.gson.Gson
import ui.overlay.OverlayStyle

class ScheduleJsBridge(private val layout: HomeScheduleLayout) : OblaZaInterface {

    /**
     * A null parse result changes nothing; a showing overlay turns off both nested scrolling and
     * refresh.
     */
    override fun onWebViewHeaderChanged(jsonStr: String) {
        val overlayStyle = Gson().fromJson(jsonStr, OverlayStyle::class.java)
        overlayStyle?.let {
            if (it.isShowing) {
                layout.getGartevexWebView().setNestedWebViewScrollingEnabled(false)
                layout.getHomeScheduleLayoutBinding().refreshLayout.isEnabled = false
            } else {
                layout.getGartevexWebView().setNestedWebViewScrollingEnabled(true)
                layout.getHomeScheduleLayoutBinding().refreshLayout.isEnabled = true
            }
        }
    }

    override fun onUrlUpdated(url: String, isUpdateInBaseUrl: Boolean) {
        if (!isUpdateInBaseUrl) {
            return
        }

        val baseUrl = layout.getHomeScheduleViewModel().getSubtitle()
        // Stores what follows the base URL, so base plus /list?d=1 becomes /list?d=1; an empty
        // remainder keeps the old summary.
        if (url.contains(baseUrl, false)) {
            val path = url.replace(baseUrl, "", false)
            if (path.isNotEmpty()){
                layout.getHomeScheduleViewModel().setSummary(url.replace(baseUrl, "", false))
            }
        }
    }
}
