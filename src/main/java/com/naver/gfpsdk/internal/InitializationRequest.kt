/*
 * Describes the SDK initialization call as a POST request. Its JSON body reports the registered
 * providers, a configs block taken from the slot info, and a context block about the app and
 * device. The factory builds each request from GfpInitializer's current sdkProperties. Property
 * initializers run in declaration order during construction, so uri exists before
 * requestProperties uses it, and toJson runs once at that point, which fixes the body to the
 * values read then. equals and hashCode look only at sdkProperties and cancellationToken.
 */
package com.naver.gfpsdk.internal

import ads.AdSlotInfo
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import ad.mediation.ServerConfig
import ad.core.SdkMetadata
import ads.diagnostics.DiagnosticsReporter
import app.http.HttpMethod
import app.http.HttpUrlBuilder
import org.json.JSONArray
import org.json.JSONObject
import app.api.AdRequest
import app.api.BaseAdRequest
import tasks.CancellationToken
import tasks.Deferred
import tasks.Tasks
import app.nas.common.Preconditions

class InitializationRequest(
    val sdkProperties: AdSlotInfo,
    override val cancellationToken: CancellationToken?,
) : BaseAdRequest(cancellationToken) {

    class InitializationRequestFactory : AdRequest.AdRequestFactory {
        /**
         * Each call reads GfpInitializer.sdkProperties anew, so a request carries whatever
         * properties are set when it is created.
         */
        override fun create(cancellationToken: CancellationToken?): AdRequest {
            return InitializationRequest(GfpInitializer.sdkProperties, cancellationToken)
        }
    }

    /**
     * Appends REQUEST_PATH as path segments to the server base URL, and checkNotNull wraps the
     * nullable result of toUri.
     */
    private val uri =
        Preconditions.checkNotNull(
            HttpUrlBuilder.parse(ServerConfig.GFP_SERVER_URL)
                .addPathSegments(REQUEST_PATH)
                .toUri()
        )

    /**
     * This deferred is already completed, so the body is serialized here during construction, not
     * when the request is sent.
     */
    override val requestProperties: Deferred<HttpRequestProperties> =
        Tasks.forResult(
            HttpRequestProperties.Builder()
                .uri(uri)
                .method(HttpMethod.POST)
                .headers(HttpHeaders().put("Content-Type", "application/json;charset=UTF-8"))
                .body(toJson())
                .build()
        )

    /**
     * This runs the constructor again, so the returned request gets a freshly built uri and body.
     */
    fun copy(
        sdkProperties: AdSlotInfo = this.sdkProperties,
        cancellationToken: CancellationToken? = this.cancellationToken,
    ): InitializationRequest {
        return InitializationRequest(sdkProperties, cancellationToken)
    }

    // Stores the value as a string, or UNKNOWN when there is none.
    internal fun JSONObject.putValue(name: String, value: Any?) {
        // Any non-string value goes in through toString, so an Int 30 is stored as the string
        // "30".
        when {
            value == null -> put(name, UNKNOWN_VALUE)
            value is String -> put(name, value)
            else -> put(name, value.toString())
        } ?: put(name, UNKNOWN_VALUE)
    }

    internal fun toJson(): JSONObject {
        val displayProperties = DiagnosticsReporter.displayProperties

        val playerProperties = DiagnosticsReporter.playerProperties

        val jsonObject = JSONObject()

        val providersJsonArray = JSONArray()

        // Drops any configuration whose c2sRenderType, or that type's code, is null. For example,
        // three configurations where one has no render type give a two-element array.
        val providerTypes = ProviderRegistry.configurations
            .mapNotNull { configuration -> configuration.providerType.c2sRenderType?.code }

        // Each kept code becomes its own object holding a single type entry.
        providerTypes.forEach { type ->
            providersJsonArray.put(
                JSONObject().apply {
                    putValue("type", type)
                }
            )
        }

        jsonObject.put("providers", providersJsonArray)

        // Every configs entry goes through putValue, so a null value from the slot info is sent as
        // UNKNOWN.
        jsonObject.put(
            "configs",
            JSONObject().apply {
                putValue(KEY_BANNER_AD_REQUEST_TIMEOUT, sdkProperties.getRefreshInterval())
                putValue(KEY_VIDEO_AD_REQUEST_TIMEOUT, sdkProperties.getStartTime())
                putValue(KEY_UNIFIED_AD_REQUEST_TIMEOUT, sdkProperties.getEndTime())
                putValue(KEY_REWARDED_AD_REQUEST_TIMEOUT, sdkProperties.getTimeout())
                putValue(KEY_INTERSTITIAL_AD_REQUEST_TIMEOUT, sdkProperties.getPriority())
            }
        )

        jsonObject.put(
            "context",
            JSONObject().apply {
                putValue("publisherCd", SdkMetadata.publisherCd.value)
                // putOpt with a null value leaves the key out, so an empty serviceCd is omitted
                // rather than sent as UNKNOWN like the other context fields.
                putOpt("serviceCd", SdkMetadata.serviceCd.value.ifEmpty { null })
                putValue("os", OS_ANDROID)
                putValue("osVersion", playerProperties.getCountryCode())
                putValue("appName", displayProperties.getName())
                putValue("appVersion", displayProperties.getAdUnitPath())
                putValue("sdkVersion", sdkProperties.getAdDescription())
                putValue("bundle", displayProperties.getAdUnitType())
                putValue("manufacturer", playerProperties.getDeviceModel())
                putValue("deviceModel", playerProperties.getSearchKeyword())
                // A null session info gives a null name, which putValue replaces with UNKNOWN.
                putValue("networkType", playerProperties.getSessionInfo()?.name)
                putValue("carrier", playerProperties.getGender())
                putValue("locale", playerProperties.getLocale())
                putValue("country", playerProperties.getUserId())
                putValue("screenWidth", playerProperties.getAppVersion())
                putValue("screenHeight", playerProperties.getScreenHeight())
                putValue("density", playerProperties.getDensity())
            }
        )

        return jsonObject
    }

    /**
     * Equality ignores uri and requestProperties. These are built from the same inputs plus global
     * state read at construction, so two equal requests can still carry different bodies.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitializationRequest) return false

        if (sdkProperties != other.sdkProperties) return false
        if (cancellationToken != other.cancellationToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sdkProperties.hashCode()
        // Combines the two hashes with the usual multiplier of 31, and a null token adds 0, so the
        // result equals 31 times the sdkProperties hash.
        result = 31 * result + (cancellationToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InitializationRequest(sdkProperties=$sdkProperties, cancellationToken=$cancellationToken)"
    }

    companion object {
        const val REQUEST_PATH = "is/v2"

        /**
         * putValue writes this in place of any null value.
         */
        const val UNKNOWN_VALUE = "UNKNOWN"

        const val OS_ANDROID = "Android"

        const val KEY_PROVIDERS = "providers"

        const val KEY_TYPE = "type"

        const val KEY_CONFIGS = "configs"

        const val KEY_BANNER_AD_REQUEST_TIMEOUT = "bannerAdRequestTimeout"

        const val KEY_VIDEO_AD_REQUEST_TIMEOUT = "videoAdRequestTimeout"

        const val KEY_UNIFIED_AD_REQUEST_TIMEOUT = "unifiedAdRequestTimeout"

        const val KEY_REWARDED_AD_REQUEST_TIMEOUT = "rewardedAdRequestTimeout"

        const val KEY_INTERSTITIAL_AD_REQUEST_TIMEOUT = "interstitialAdRequestTimeout"

        const val KEY_CONTEXT = "context"

        const val KEY_PUBLISHER_CD = "publisherCd"

        const val KEY_SERVICE_CD = "serviceCd"

        const val KEY_OS = "os"

        const val KEY_OS_VERSION = "osVersion"

        const val KEY_APP_NAME = "appName"

        const val KEY_APP_VERSION = "appVersion"

        const val KEY_SDK_VERSION = "sdkVersion"

        const val KEY_BUNDLE = "bundle"

        const val KEY_MANUFACTURER = "manufacturer"

        const val KEY_DEVICE_MODEL = "deviceModel"

        const val KEY_NETWORK_TYPE = "networkType"

        const val KEY_CARRIER = "carrier"

        const val KEY_LOCALE = "locale"

        const val KEY_COUNTRY = "country"

        const val KEY_SCREEN_WIDTH = "screenWidth"

        const val KEY_SCREEN_HEIGHT = "screenHeight"

        const val KEY_DENSITY = "density"
    }
}
