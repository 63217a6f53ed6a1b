/*
 * Carries the NDA-specific settings, a theme and an out-stream video cache size. A fluent Builder
 * sets them, and the static instance accessor reads them back from the SDK properties under the
 * NDA provider type.
 */
package com.naver.gfpsdk.provider

import ad.mediation.AdSdk
import ad.mediation.AdTheme
import ad.mediation.ThemeSetting

class NdaProviderOptions(
    val theme: ThemeSetting,
    val outStreamVideoCacheSizeMb: Int,
) : GfpProviderOptions {
    override fun getProviderType(): ProviderType = ProviderType.NDA

    class Builder {
        private var theme: ThemeSetting = AdTheme.LIGHT
        /**
         * Stays -1 unless setOutStreamVideoCacheSizeMb is called, and build passes whatever value
         * is held through with no range check.
         */
        private var outStreamVideoCacheSizeMb: Int = -1

        fun setTheme(theme: ThemeSetting): Builder {
            this.theme = theme
            return this
        }

        fun setOutStreamVideoCacheSizeMb(cacheSizeMb: Int): Builder {
            this.outStreamVideoCacheSizeMb = cacheSizeMb
            return this
        }

        fun build(): NdaProviderOptions =
            NdaProviderOptions(
                theme = theme,
                outStreamVideoCacheSizeMb = outStreamVideoCacheSizeMb,
            )
    }

    companion object {
        @JvmStatic
        val instance: NdaProviderOptions?
            get() {
                // Null when the SDK properties hold no NDA options, or options of another type.
                return AdSdk.sdkProperties.getProviderOptions(ProviderType.NDA) as? NdaProviderOptions
            }
    }
}
