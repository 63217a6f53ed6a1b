package webview

import app.ad.type.AdType
import app.nas.common.ClickHandler
import com.naver.gfpsdk.internal.AdSize

/** How an ad page is shown: the base URL its markup loads against, its size, placement and click handler. */
data class WebViewRenderingOptions(
    val baseUrl: String,
    val adSize: AdSize,
    val adType: AdType,
    val clickHandler: ClickHandler,
)
