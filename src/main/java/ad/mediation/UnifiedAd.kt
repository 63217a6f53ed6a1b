package ad.mediation

import android.content.Context

class UnifiedAd(unifiedAdApi: UnifiedAdApi) : BaseAdBuilder(unifiedAdApi) {

    // ----------------------------- BUILDER --------------------------------
    class Builder(
        context: Context, adParam: AdParam
    ) : BaseBuilder<UnifiedAd.Builder>(context, adParam) {
        /**
         * Lets inherited BaseBuilder setters return UnifiedAd.Builder, keeping chained calls
         * typed.
         */
        override fun self(): UnifiedAd.Builder {
            return this
        }
    }
}
