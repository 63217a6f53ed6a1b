/*
 * Holds native ad options with a nullable click handler and interest listener, which have no
 * defaults and must be passed.
 */
package ad.core

import app.nas.common.ClickHandler
import ad.mediation.InterestChangeListener
import ad.mediation.NativeAdOptions

data class NativeAdMutableParam(
    val nativeAdOptions: NativeAdOptions,
    val clickHandler: ClickHandler?,
    val userShowInterestListener: InterestChangeListener?
)
