/*
 * Holds a banner ad's request config plus an optional click handler and interest listener, both
 * defaulting to null.
 */
package ad.core

import app.nas.common.ClickHandler
import ad.mediation.AdRequestConfig
import ad.mediation.InterestChangeListener

data class BannerAdMutableParam(
    val bannerAdOptions: AdRequestConfig,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: InterestChangeListener? = null
)
