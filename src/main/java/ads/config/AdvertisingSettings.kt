/*
 * Exposes the personalization permission, advertising id and user agent, plus a shared empty
 * ad-properties value from AdPropertiesProvider.
 */
package ads.config

import app.telemetry.AdPropertiesProvider

interface AdvertisingSettings {

    fun isPersonalizedAdsAllowed(): Boolean
    fun getAdvertisingId(): String
    fun getAdvertisingUserAgent(): String

    companion object {
        @JvmField
        val EMPTY_ADVERTISING_PROPERTIES = AdPropertiesProvider.empty()
    }
}
