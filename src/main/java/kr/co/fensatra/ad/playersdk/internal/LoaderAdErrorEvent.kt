/*
 * Error event whose request context is copied from the loader once, when the event is built.
 */
package kr.co.fensatra.ad.playersdk.internal

import kr.co.fensatra.ad.playersdk.addata.AdError
import kr.co.fensatra.ad.playersdk.addata.AdErrorEvent

internal class LoaderAdErrorEvent(
    override val error: AdError,
    loader: InternalAdsLoader
) : AdErrorEvent {
    override val userRequestContext: Any? = loader.userRequestContext

}
