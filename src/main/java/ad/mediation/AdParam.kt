package ad.mediation

import android.content.Context
import android.net.Uri
import com.naver.gfpsdk.GfpContentInfo
import com.naver.gfpsdk.internal.AdCallRequest
import ads.diagnostics.Logger
import java.io.Serializable

/**
 * A class for configuring ad parameters.
 */
class AdParam(
    private val builder: Builder
) : Serializable {
    /**
     * A class that configures the ad unit id for ads.
     */
    class Builder : Serializable {
        /**
         * The ad unit id to be loaded.
         */
        var adUnitId: String? = null
            /**
             * Only setAdUnitId can set this, and it never accepts null.
             */
            private set

        /**
         * @param adUnitId ad unit id
         * @return A [Builder] is used to set the ad unit id.
         */
        fun setAdUnitId(adUnitId: String) = apply {
            this.adUnitId = adUnitId
        }

        /**
         * Build AdParam with the properties set.
         *
         * @return The ad param.
         */
        fun build(): AdParam = AdParam(this)

        private var contentId: String? = null

        /**
         * build() does not copy these collections. AdParam holds the same instances, so later
         * edits through the builder show up in every AdParam built from it.
         */
        val extras =
            mutableMapOf<String, String>()
        var query: String? = null
        var referrer: String? = null
        val keywords = mutableSetOf<String>()
        var contentInfo: GfpContentInfo? = null
        var placement: String? = null
        var startTime: Long? = null
        var duration: Long? = null
        var maxBitrate: Int? = null
        val customTargeting = mutableMapOf<String, String>()

        val contentIdValue: String?
            get() = contentId
        val listener: ParamMerger?
            get() = null
    }

    private val adUnitId: String? = builder.adUnitId

    private val extras: Map<String, String> = builder.extras
    private val query: String? = builder.query
    private val referrer: String? = builder.referrer
    private val keywords: Set<String> = builder.keywords
    private val includedKeywords: Set<String> = keywords
    private val excludedKeywords: Set<String> = mutableSetOf()

    private val contentInfo: GfpContentInfo? = builder.contentInfo
    private val contentId: String? = builder.contentIdValue

    private val listener: ParamMerger? = builder.listener

    private val customTargeting: Map<String, String> = builder.customTargeting

    /**
     * The parameters for requesting a specific ad.
     */
    val placement: String? = builder.placement

    /**
     * The parameters for requesting a specific ad.
     */
    val startTime: Long? = builder.startTime
    /**
     * The parameters for requesting a specific ad.
     */
    val duration: Long? = builder.duration
    /**
     * The parameters for requesting a specific ad.
     */
    val maxBitrate: Int? = builder.maxBitrate

    fun getParamPlaceholder(): String {
        return ""
    }

    /**
     * Returns the unit id to be loaded.
     */
    fun getAdUnitId(): String? {
        return adUnitId
    }

    /**
     * Extra parameters.
     */
    fun getExtras(): Map<String, String> {
        return extras
    }

    /**
     * Returns include keywords as a String.
     *
     * @return String of include keywords.
     */
    fun getIncludedKeywordsString(): String {
        // Blank entries after the first are skipped, e.g. {"a", "", "b"} gives "a|b". A blank
        // first entry still starts the string.
        return if (includedKeywords.isNotEmpty()) {
            includedKeywords.reduce { joined, keyword -> if (keyword.isBlank()) joined else "$joined|$keyword" }
        } else {
            EMPTY
        }
    }

    /**
     * Returns exclude keywords as a String.
     *
     * @return String of exclude keywords.
     */
    fun getExcludedKeywordsString(): String {
        // Same joining rule as the included keywords.
        return if (excludedKeywords.isNotEmpty()) {
            excludedKeywords.reduce { joined, keyword -> if (keyword.isBlank()) joined else "$joined|$keyword" }
        } else {
            EMPTY
        }
    }

    fun getEncodedQuery(): String {
        // A null query gives an empty string rather than an encoded "null".
        return query?.let { Uri.encode(it) } ?: EMPTY
    }

    /**
     * Pairs with a blank name or value are dropped. Name and value are encoded separately, so ':'
     * or ',' inside them cannot break the format, e.g. "k a" to "v" gives "k%20a:v".
     */
    fun getCustomTargetingString(): String = customTargeting.mapNotNull { (name, value) ->
        if (name.isBlank() || value.isBlank()) {
            null
        } else {
            Uri.encode(name) + ":" + Uri.encode(value)
        }
    }.joinToString(",")

    fun getEncodedReferrer(): String {
        return referrer?.let { Uri.encode(it) } ?: EMPTY
    }

    fun getContentIdQuery(): String = contentInfo?.toQueryString() ?: ""

    /**
     * Returns video type.
     *
     * @return String of video type.
     */
    fun getVideoType(): String? {
        return contentId
    }

    /**
     * Returns adCall uri.
     *
     * @param context
     * @param callback [AdCallback].
     */
    fun fetchAdCallUri(context: Context, callback: AdCallback) {
        // Any exception thrown while building the URI is caught here and reported through
        // onFailure, not rethrown.
        runCatching {
            AdCallRequest.fetchAdCallUri(this, context)
        }.onFailure {
            Logger.i(TAG, "Fail to get AdCallUri(${it.message}).")
            // A null message falls back to fixed text, so onFailure always receives a non-null
            // string.
            val failureReason = it.message ?: "Fail to get AdCallUri"
            callback.onFailure(failureReason)
        }.onSuccess {
            // The encoded query may be null.
            it.encodedQuery?.let { adCallUri ->
                callback.onSuccess(adCallUri)
            } ?: callback.onFailure("Fail to get AdCallUri")
        }
    }

    /**
     * AdCallback
     */
    interface AdCallback {
        /**
         * Gets called when finished getting adCall uri.
         *
         * @param adCallUri adCall
         */
        fun onSuccess(adCallUri: String)

        /**
         * Gets called when it fails to get adCall uri.
         *
         * @param errorMessage error message or reason
         */
        fun onFailure(errorMessage: String)
    }

    companion object {
        private val TAG = AdParam::class.java.simpleName
        private const val EMPTY = ""
    }
}
