package ad.mediation

import android.content.Context
import ad.core.BannerAdMutableParam

/**
 * Get an instance of BannerAd
 *
 * @param context context
 * @param adParam adParam
 *
 */
class BannerAd : AdContainerView {
    constructor(context: Context, adParam: AdParam) : super(context, adParam)
    constructor(context: Context, adParam: AdParam, adMediator: UnifiedAdMediator) : super(context, adParam, adMediator)

    /**
     * Each call builds a new param from the current bannerAdOptions. The second argument is always
     * null.
     */
    override fun getMutableParam(): BannerAdMutableParam {
        return BannerAdMutableParam(bannerAdOptions, null)
    }
}
