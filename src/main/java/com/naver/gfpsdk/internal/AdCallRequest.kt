/*
 * Builds the GET request for an ad call, with the ad server URI and its headers. On first access,
 * the lazy request deferred waits for the advertising properties. Then, on the background
 * executor, it builds the URI through buildUri and adds a User-Agent header and an optional Cookie
 * header. buildUri blocks until the signals deferred finishes. It then reads properties from
 * DiagnosticsReporter, GfpInitializer and the AdParam, and adds each under one query key.
 * buildCustomParams and buildCustomSignals each pack several values into a single parameter.
 * fetchAdCallUri is a blocking path that gets advertising properties and RTB provider signals
 * itself before calling the same buildUri.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.provider.ProviderType
import com.naver.gfpsdk.provider.RtbProviderConfiguration
import consent.ConsentInfo
import ads.diagnostics.DiagnosticsReporter
import app.http.HttpMethod
import app.http.HttpUrlBuilder
import ad.mediation.AdParam
import ad.mediation.ServerConfig
import ads.config.AdvertisingSettings
import app.api.AdRequest
import app.api.BaseAdRequest
import tasks.CancellationToken
import tasks.Deferred
import tasks.TaskCompletionSource
import tasks.Tasks
import tasks.ThreadExecutors
import app.nas.common.checkNotNull
import app.nas.common.BooleanConverter.toZeroOrOneInt

/**
 * adParam and signalsBundleDeferred are only read by buildUri when the request deferred is built;
 * cancellationToken is passed through to BaseAdRequest.
 */
data class AdCallRequest(
    val adParam: AdParam,
    val signalsBundleDeferred: Deferred<Bundle?>,
    override val cancellationToken: CancellationToken?,
) : BaseAdRequest(cancellationToken) {
    /**
     * Each read returns the same lazy deferred, so one instance builds its URI and headers at most
     * once.
     */
    override val requestProperties: Deferred<HttpRequestProperties>
        get() = _headerRequest

    /**
     * The chain starts on first access rather than at construction. buildUri blocks on
     * signalsBundleDeferred, and here that wait runs inside the continuation on
     * BACKGROUND_EXECUTOR.
     */
    private val _headerRequest: Deferred<HttpRequestProperties> by lazy {
        DiagnosticsReporter.advertisingProperties
            .continueWith({ deferred ->
                // Fall back to empty properties when the advertising lookup did not succeed
                val advertisingProperties = deferred.takeIf { it.isSuccessful() }?.getResult()
                    ?: AdvertisingSettings.EMPTY_ADVERTISING_PROPERTIES
                val uri = buildUri(adParam, advertisingProperties, signalsBundleDeferred)
                val headers = HttpHeaders().apply {
                    put("User-Agent", DiagnosticsReporter.userAgent)
                    // A Cookie header is sent only when userProperties is an AdRequestOptions
                    // whose cookie string is non-null; in every other case the request has no
                    // Cookie header.
                    val uap = (GfpInitializer.userProperties as? AdRequestOptions)?.getCookieString()
                    if (uap != null) {
                        put("Cookie", uap)
                    }
                }

                HttpRequestProperties
                    .Builder()
                    .url(uri)
                    .method(HttpMethod.GET)
                    .headers(headers)
                    .build()
            }, ThreadExecutors.BACKGROUND_EXECUTOR)
    }

    /**
     * Each create call gives a new AdCallRequest, but every request from one factory shares the
     * same adParam and the same signals deferred.
     */
    class AdCallRequestFactory(
        private val adParam: AdParam,
        private val signalsBundle: Deferred<Bundle?>,
    ) : AdRequest.AdRequestFactory {
        override fun create(cancellationToken: CancellationToken?): AdRequest {
            return AdCallRequest(adParam, signalsBundle, cancellationToken)
        }
    }

    companion object {
        const val SDK_VERSION_CODE = 2
        const val PLATFORM = "Android"
        const val CHANNEL_VERSION = "gfp/v1"

        // general parameter key
        const val AP_PREFIX = "gfp_ap"

        // query parameter key
        const val KEY_USER_ID = "u"
        const val KEY_SERVER_VERSION = "sv"
        const val KEY_SDK_NAME = "sn"
        const val KEY_APP_VERSION = "av"
        const val KEY_APP_NAME = "an"

        const val KEY_YEAR_OF_BIRTH = "yob"
        const val KEY_GENDER = "g"
        const val KEY_USER_LANGUAGE = "ul"
        const val KEY_USER_CONTENT_TYPE = "uct"

        const val KEY_DEVICE_LANGUAGE = "dl"
        const val KEY_DEVICE_LATITUDE = "dlt"
        const val KEY_DEVICE_LONGITUDE = "dln"
        const val KEY_DEVICE_IP = "dip"
        const val KEY_DEVICE_MAKER = "dmk"
        const val KEY_DEVICE_MODEL = "dmd"
        const val KEY_DEVICE_DATE_TIME = "ddt"

        const val KEY_DEVICE_HEIGHT = "dh"
        const val KEY_DEVICE_WIDTH = "dw"
        const val KEY_DEVICE_CRR = "dcrr"

        const val KEY_UID = "uid"
        const val KEY_OO = "oo"
        const val KEY_AI = "ai"
        const val KEY_REFERRER = "r"
        const val KEY_CONTENT_ID = "c"
        const val KEY_PLACEMENT = "p"

        const val KEY_VIDEO_SESSION_ID = "vsi"
        const val KEY_VIDEO_REQUEST_ID = "vri"
        const val KEY_VIDEO_CLIP_LENGTH = "vcl"
        const val KEY_VIDEO_START_DURATION = "vsd"
        const val KEY_VIDEO_REQUEST_RETRY = "vrr"

        const val KEY_BANNER_ADS = "ba"
        const val KEY_BANNER_EXTRA = "bx"
        const val KEY_INLINE_VIDEO = "iv"
        const val KEY_INLINE_VIDEO_TYPE = "ivt"

        const val KEY_TIMESTAMP = "t"

        const val KEY_OMP = "omp"
        const val KEY_OMV = "omv"
        const val KEY_NT = "nt"
        const val KEY_CTI = "cti"

        const val KEY_IAB_TCS_STRING = "iabtcstring"
        const val KEY_IAB_USP_STRING = "iabuspstring"
        const val KEY_TFCD = "tfcd"
        const val KEY_TFUA = "tfua"
        const val KEY_ABT = "abt"

        const val KEY_AAP = "aap"
        const val KEY_UA = "ua"
        const val KEY_NID = "nid"

        /**
         * The order of this list sets the order of the entries in the aap value built by
         * buildCustomSignals.
         */
        private val SIGNAL_PROVIDERS = listOf(
            "amznhb",
            "prebid",
            "fb",
            "vungle"
        )

        /**
         * Blocks the calling thread until the advertising properties are ready. runCatching
         * catches every failure, and onFailure rethrows only InterruptedException, so an
         * interruption reaches the caller. Any other failure, and a null result, fall back to
         * EMPTY_ADVERTISING_PROPERTIES.
         */
        @Throws(InterruptedException::class)
        fun fetchAdCallUri(adParam: AdParam, context: Context): Uri {
            val advertisingProperties = runCatching {
                Tasks.await(DiagnosticsReporter.advertisingProperties)
                    ?: AdvertisingSettings.EMPTY_ADVERTISING_PROPERTIES
            }.onFailure { if (it is InterruptedException) throw it }
                .getOrDefault(AdvertisingSettings.EMPTY_ADVERTISING_PROPERTIES)
            // Signals are collected synchronously from the registry and put into this source
            // before buildUri, so the deferred it receives has already been completed.
            val tc = TaskCompletionSource<Bundle?>()
            val providers = ProviderRegistry
                .configurations
                .mapNotNull { configeration -> configeration as? RtbProviderConfiguration }
            tc.setResult(ProviderRegistry.collectSignals(context, providers))

            return buildUri(adParam, advertisingProperties, tc.task)
        }

        fun buildUri(
            adParam: AdParam,
            advertisingProperties: AdvertisingSettings,
            signalsBundleDeferred: Deferred<Bundle?>
        ): Uri {
            // Any failure while awaiting, including interruption, and a null result both become an
            // empty Bundle. buildCustomSignals then gives only the amznhb and prebid entries,
            // which come from adParam.
            val signalsBundle = runCatching {
                Tasks.await(signalsBundleDeferred) ?: Bundle()
            }.getOrDefault(Bundle())
            val displayProperties = DiagnosticsReporter.displayProperties
            val playerProperties = DiagnosticsReporter.playerProperties
            val sdkProperties = GfpInitializer.sdkProperties
            val userProperties = GfpInitializer.userProperties
            val resourceProperties = GfpInitializer.sdkConfig

            // The base is ServerConfig.GFP_SERVER_URL with the CHANNEL_VERSION path added. Every
            // value after that is placed under the key constant written beside it, and the value
            // is taken as the property object returns it.
            val adUrlBuilder = HttpUrlBuilder.parse(ServerConfig.GFP_SERVER_URL)
                .addPathSegments(CHANNEL_VERSION)
                .addQueryParameter(KEY_USER_ID, adParam.getAdUnitId())
                .addQueryParameter(KEY_CTI, adParam.getContentIdQuery())
                .addQueryParameter(KEY_REFERRER, adParam.getEncodedReferrer())
                .addQueryParameter(KEY_CONTENT_ID, adParam.getParamPlaceholder())
                .addQueryParameter(
                    KEY_PLACEMENT, buildCustomParams(
                        mutableMapOf<String, String>().apply {
                            // Extras from adParam are put after the user extras, so on a duplicate
                            // key the adParam value wins. For example, user {"a":"1"} and adParam
                            // {"a":"2"} give "a:2".
                            putAll(userProperties.extraParams)
                            putAll(adParam.getExtras())
                        }
                    )
                )
                .addQueryParameter(KEY_AAP, buildCustomSignals(signalsBundle, adParam))
                .addQueryParameter(KEY_VIDEO_SESSION_ID, adParam.getVideoType())
                .addQueryParameter(KEY_VIDEO_REQUEST_ID, adParam.placement)
                .addQueryParameter(KEY_VIDEO_CLIP_LENGTH, adParam.maxBitrate)
                .addQueryParameter(KEY_VIDEO_START_DURATION, adParam.duration)
                .addQueryParameter(KEY_VIDEO_REQUEST_RETRY, adParam.startTime)
                .addQueryParameter(KEY_BANNER_ADS, adParam.getIncludedKeywordsString())
                .addQueryParameter(KEY_BANNER_EXTRA, adParam.getExcludedKeywordsString())
                .addQueryParameter(KEY_AI, advertisingProperties.getAdvertisingId())
                .addQueryParameter(
                    KEY_OO,
                    advertisingProperties.isPersonalizedAdsAllowed().toZeroOrOneInt()
                )
                .addQueryParameter(KEY_SERVER_VERSION, sdkProperties.getAdDescription())
                .addQueryParameter(KEY_SDK_NAME, PLATFORM)
                .addQueryParameter(KEY_APP_VERSION, displayProperties.getAdUnitPath())
                .addQueryParameter(KEY_APP_NAME, displayProperties.getName())
                .addQueryParameter(KEY_DEVICE_IP, resourceProperties.label)
                .addQueryParameter(KEY_UID, userProperties.id)
                .addQueryParameter(KEY_YEAR_OF_BIRTH, userProperties.age)
                .addQueryParameter(KEY_USER_CONTENT_TYPE, userProperties.country)
                .addQueryParameter(KEY_USER_LANGUAGE, userProperties.language)
                .addQueryParameter(KEY_GENDER, userProperties.gender?.code)
                .addQueryParameter(KEY_ABT, userProperties.carrier)
                .addQueryParameter(KEY_DEVICE_LANGUAGE, playerProperties.getLanguage())
                .addQueryParameter(KEY_DEVICE_LATITUDE, playerProperties.getLocation()?.latitude)
                .addQueryParameter(KEY_DEVICE_LONGITUDE, playerProperties.getLocation()?.longitude)
                .apply {
                    // The two inline video parameters are added together, with the type fixed at
                    // 2, and only when the advertising user agent is non-null and non-blank.
                    advertisingProperties.getAdvertisingUserAgent()
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            addQueryParameter(KEY_INLINE_VIDEO, it)
                            addQueryParameter(KEY_INLINE_VIDEO_TYPE, 2)
                        }
                }
                .addQueryParameter(KEY_DEVICE_DATE_TIME, playerProperties.getDeviceModel())
                .addQueryParameter(KEY_DEVICE_HEIGHT, playerProperties.getScreenHeight())
                .addQueryParameter(KEY_DEVICE_WIDTH, playerProperties.getScreenWidth())
                .addQueryParameter(KEY_DEVICE_MAKER, playerProperties.getDensity())
                .addQueryParameter(KEY_DEVICE_MODEL, playerProperties.getOsVersion())
                .addQueryParameter(KEY_DEVICE_CRR, playerProperties.getLocale())
                .addQueryParameter(KEY_TIMESTAMP, resourceProperties.count)
                .addQueryParameter(KEY_OMP, sdkProperties.getAdTitle())
                .addQueryParameter(KEY_OMV, sdkProperties.getAdDescription())
                .addQueryParameter(KEY_NT, playerProperties.getSessionInfo()?.ordinal)
                .apply {
                    // Each consent string is added only when it is present and non-blank;
                    // otherwise its key is left out of the URI.
                    ConsentInfo.getTcfTcString()
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            addQueryParameter(KEY_IAB_TCS_STRING, it)
                        }
                    ConsentInfo.getUsPrivacyString()
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            addQueryParameter(KEY_IAB_USP_STRING, it)
                        }
                    // A null flag leaves its key out; true is sent as 1 and false as 0.
                    userProperties.isTestMode?.let {
                        addQueryParameter(KEY_TFCD, if (it) 1 else 0)
                    }
                    userProperties.isChild?.let {
                        addQueryParameter(KEY_TFUA, if (it) 1 else 0)
                    }
                }
                .addQueryParameter(KEY_UA, DiagnosticsReporter.userAgent)
                .addQueryParameter(KEY_NID, userProperties.region)

            // checkNotNull turns a null result from toUri into a failure here instead of returning
            // a nullable Uri.
            return checkNotNull(adUrlBuilder.toUri())
        }

        // Joins the non-blank entries as "key:value" pairs separated by ','
        fun buildCustomParams(customParam: Map<String, String>): String {
            val refinedCustomParams: MutableMap<String, String> = mutableMapOf()
            for ((key, value) in customParam) {
                // Entries with a blank key, or with a null or blank value, are skipped. For
                // example, {"a":"x", " ":"y", "b":""} gives just "a:x".
                if (key.isBlank() || value.isNullOrBlank()) {
                    continue
                }
                refinedCustomParams[key] = value
            }
            return refinedCustomParams
                .map { "${Uri.encode(it.key)}:${Uri.encode(it.value)}" }
                .let {
                    val writer = StringBuffer()
                    for (param in it) {
                        writer.append(param)
                        writer.append(",")
                    }
                    // This removes the trailing comma; for example, "a:1,b:2," becomes "a:1,b:2".
                    // An empty map leaves the writer at length 0, so the result is an empty
                    // string.
                    if (writer.length > 1) {
                        writer.deleteCharAt(writer.length - 1).toString()
                    } else {
                        writer.toString()
                    }
                }
        }

        // Joins each provider's non-blank signal as "gfp_ap:<provider>,<value>" separated by ';'
        fun buildCustomSignals(
            signalsBundle: Bundle,
            adParam: AdParam,
        ): String {
            // amznhb and prebid take their values from adParam, and fb and vungle read the bundle
            // under the FAN and VUNGLE provider type names. Blank or missing values are dropped
            // and the rest are URI-encoded. For example, a bundle holding only a FAN signal "s"
            // gives "gfp_ap:fb,s".
            return SIGNAL_PROVIDERS
                .map { provider ->
                    when (provider) {
                        "amznhb" -> adParam.getCustomTargetingString()
                        "prebid" -> adParam.getEncodedQuery()
                        "fb" -> signalsBundle.getString(
                            ProviderType.FAN.name
                        )

                        "vungle" -> signalsBundle.getString(
                            ProviderType.VUNGLE.name
                        )

                        else -> null
                    }?.takeIf { it.isNotBlank() }?.let { "$AP_PREFIX:$provider,${Uri.encode(it)}" }
                }
                .filterNotNull()
                .joinToString(";")
        }
    }
}
