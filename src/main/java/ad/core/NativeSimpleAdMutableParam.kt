/*
 * Groups NativeAdOptions2 with a nullable click handler and interest listener, both required
 * arguments without defaults.
 */
package ad.core

import app.nas.common.ClickHandler
import ad.mediation.InterestChangeListener
import ad.mediation.NativeAdOptions2

data class NativeSimpleAdMutableParam(
    val nativeSimpleAdOptions: NativeAdOptions2,
    val clickHandler: ClickHandler?,
    val userShowInterestListener: InterestChangeListener?
)
