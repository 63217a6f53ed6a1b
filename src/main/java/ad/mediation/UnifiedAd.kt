package ad.mediation

import android.content.Context

class UnifiedAd(unifiedAdApi: UnifiedAdApi) : AdController(unifiedAdApi) {

    // ----------------------------- BUILDER --------------------------------
    class Builder(
        context: Context, adParam: AdParam
    ) : AdController.AdRequestBuilder<UnifiedAd.Builder>(context, adParam) {
        /**
         * Lets inherited AdRequestBuilder setters return UnifiedAd.Builder, keeping chained calls
         * typed.
         */
        override fun self(): UnifiedAd.Builder {
            return this
        }
    }
}
