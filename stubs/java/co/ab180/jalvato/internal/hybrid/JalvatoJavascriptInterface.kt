// Stand-in for the attribution SDK's web bridge (not served by any registry): events sent by web pages.
package co.ab180.jalvato.internal.hybrid

import android.webkit.JavascriptInterface
import co.ab180.jalvato.internal.InternalLogger
import co.ab180.jalvato.internal.a0.f.e_2
import co.ab180.jalvato.internal.a0.f.f_2
import co.ab180.jalvato.internal.hybrid.parser.HybridEventParser
import co.ab180.jalvato.internal.v_2

class JalvatoJavascriptInterface(
    private val webToken: String,
    private val tracker: v_2,
    private val logger: InternalLogger
) {
    @JavascriptInterface
    fun getWebToken(): String = webToken

    @JavascriptInterface
    fun trackEvent(json: String) {
        val event = HybridEventParser(json).toEvent()
        if (event == null) {
            logger.a("Hybrid event without a category ignored")
            return
        }
        tracker.a(f_2.UNDEFINED, e_2.USER, event)
    }
}
