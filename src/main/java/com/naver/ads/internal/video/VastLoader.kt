/*
 * Fetches or reads a VAST document, follows its wrapper ads to other VAST documents, and turns the
 * result into a ResolvedVast. Work starts in parse or parseAsync, which both go through
 * resolveSource on a background thread; parseUri and fetchVast download a document, and parseXml
 * turns text into a VastResponse. A ResolveSession then walks the ads, recursing through
 * collectAds, resolveAds and resolveWrapper for each wrapper level, and buildVast assembles the
 * final list. The loader keeps the current source and listener in fields, which the notify helpers
 * and reportError read, so they must be set before any fetch or parse runs.
 */
package com.naver.ads.internal.video

import android.net.Uri
import android.os.SystemClock
import ad.vast.VastWrapper
import ads.diagnostics.DiagnosticsReporter
import app.http.HttpMethod
import app.http.HttpRequest
import app.http.HttpResponse
import app.http.execute
import app.nas.common.checkNotMainThread
import app.nas.common.checkNotNull
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.video.VastRequestSource
import ad.vast.resolve.AdParser
import ad.vast.resolve.ParseOptions
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedVast
import ad.vast.resolve.VastListener
import com.naver.ads.video.vast.raw.Extension
import error.ErrorType
import java.io.ByteArrayInputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import tasks.Tasks
import tasks.ThreadExecutors
import video.ads.render.AdError3
import video.ads.render.CompanionErrorCode
import video.ads.render.RenderingOptionsSource

class VastLoader(
    private val timeOffsetMillis: Long = 0,
    private val preOptimizationOptions: RenderingOptionsSource? = null,
) : AdParser {

    /**
     * The current request's source, listener and session; each resolveSource call replaces all
     * three, and reportError uses source to label diagnostic logs.
     */
    private var source: VastRequestSource? = null
    private var listener: VastListener? = null
    private var resolution: ResolveSession? = null

    /**
     * Resolution runs on a background task, and both outcomes are delivered on the UI thread
     * executor, so listener callbacks for success and failure never run on the worker.
     */
    override fun parse(source: VastRequestSource, options: ParseOptions, listener: VastListener) {
        Tasks.callInBackground {
            resolveSource(source, options, listener)
        }.addOnSuccessListener(
            { vast ->
                listener.onParsedResolvedVast(vast!!)
            },
            ThreadExecutors.UI_THREAD_EXECUTOR
        ).addOnFailureListener(
            { exception ->
                val adError = if (exception is AdError3) {
                    // An AdError3 is passed on with its own code; any other exception becomes
                    // INTERNAL_ERROR with the original as cause.
                    exception
                } else {
                    AdError3(CompanionErrorCode.INTERNAL_ERROR, exception)
                }
                listener.onFailedToParse(adError, emptyList())
            },
            ThreadExecutors.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Runs on the calling thread, which must not be the main thread; progress callbacks are not
     * delivered because no listener is set, and errors are thrown rather than reported.
     */
    fun parseAsync(source: VastRequestSource, options: ParseOptions): ResolvedVast {
        return resolveSource(source, options, null)
    }

    private fun resolveSource(source: VastRequestSource, options: ParseOptions, listener: VastListener?): ResolvedVast {
        // Fetching and parsing block, so this throws when called on the main thread.
        checkNotMainThread()
        this.source = source
        this.listener = listener
        // The listener is set before parsing so the fetch and raw-parse callbacks of the root
        // document reach it.
        resolution = null
        val nestedVast = when (source) {
            is VastRequestSource.UriSource -> parseUri(source.uri, options.timeoutMillis)
            is VastRequestSource.XmlSource -> parseXml(source.xml)
        }
        // The session is stored before resolveAll runs, so it is already in place while wrappers
        // are fetched.
        return ResolveSession(nestedVast, options).also { resolution = it }.resolveAll()
    }

    /**
     * Any exception from the pull parser, from VastImpl or from the raw-parse callback is rethrown
     * as VAST_PARSING_ERROR, keeping the original as cause.
     */
    private fun parseXml(xml: String, uri: Uri? = null, wrapperDepth: Int = 0): VastResponse {
        return runCatching {
            val vastResponse = VastImpl.createFromXmlPullParser(
                ByteArrayInputStream(xml.toByteArray()).use { inputStream ->
                    XmlPullParserFactory.newInstance().newPullParser().apply {
                        // Namespace processing is off, so element names are read as written,
                        // prefixes included.
                        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, /* state= */ false)
                        setInput(inputStream, /* inputEncoding= */ null)
                        // Moves the parser to the first start tag so VastImpl begins at the root
                        // element.
                        nextTag()
                    }
                }
            )
            notifyParsedRaw(vastResponse, uri, wrapperDepth)
            vastResponse
        }.getOrElse { exception ->
            throw AdError3(CompanionErrorCode.VAST_PARSING_ERROR, exception.message, exception)
        }
    }

    /**
     * Used for the root URI at depth 0 and for each wrapper's ad tag URI at deeper levels.
     */
    private fun parseUri(uri: Uri, vastLoadTimeout: Long, wrapperDepth: Int = 0, wrapper: VastWrapper? = null): VastResponse {
        val xmlString = fetchVast(uri, vastLoadTimeout, wrapperDepth, wrapper)
            .getBodyAsString()
        return parseXml(xmlString, uri, wrapperDepth)
    }

    private fun fetchVast(uri: Uri, vastLoadTimeout: Long, wrapperDepth: Int = 0, wrapper: VastWrapper? = null): HttpResponse {
        val loadUri = Uri.parse(uri.toString())
        // Uptime is measured here so the elapsed time reported to onFetched covers only the
        // request.
        val startedMillis = SystemClock.uptimeMillis()
        // The fetching callback runs outside runCatching, so an exception from it is not
        // converted.
        notifyFetching(loadUri, wrapperDepth, wrapper)
        return runCatching {
            HttpRequest(
                HttpRequestProperties.Builder()
                    .method(HttpMethod.GET)
                    .url(loadUri)
                    .build()
            ).execute(vastLoadTimeout).also {
                notifyFetched(loadUri, wrapperDepth, SystemClock.uptimeMillis() - startedMillis)
            }
        }.getOrElse {
            // Any failure of the request or of the fetched callback is rethrown with the
            // VAST_LOAD_TIMEOUT code.
            throw AdError3(CompanionErrorCode.VAST_LOAD_TIMEOUT, it.message, it)
        }
    }

    private fun notifyFetching(uri: Uri, wrapperDepth: Int, wrapper: VastWrapper?) {
        listener?.onFetching(uri, wrapperDepth, wrapper)
    }

    private fun notifyFetched(uri: Uri, wrapperDepth: Int, elapsedMillis: Long) {
        listener?.onFetched(uri, wrapperDepth, elapsedMillis)
    }

    private fun notifyParsedRaw(vast: VastResponse, uri: Uri?, wrapperDepth: Int) {
        listener?.onParsedRawVast(vast, uri, wrapperDepth)
    }

    /**
     * Each error goes three ways: to the error tracking URLs with ERRORCODE filled in, to the
     * listener together with the ad's extensions, and to the diagnostics log with the request's
     * URI or XML.
     */
    private fun reportError(
        error: AdError3,
        errorUrlTemplates: List<String>,
        extensions: List<Extension> = emptyList(),
    ) {
        TrackingUrls.dispatchRequests(
            urlTemplates = errorUrlTemplates,
            macros = mapOf("ERRORCODE" to error.code.code.toString()),
        )
        listener?.onFailedToParse(error, extensions)
        DiagnosticsReporter.reportErrorLog(
            errorCategory = ErrorType.VIDEO_ERROR,
            th = error,
            "requestSource" to when (val source = source) {
                is VastRequestSource.UriSource -> source.uri.toString()
                is VastRequestSource.XmlSource -> source.xml
                else -> "Unknown"
            },
        )
    }

    /**
     * Holds the state of one resolution: options are read once, and wrapper errors build up as
     * wrapped documents are visited.
     */
    private inner class ResolveSession(
        private val rootVast: VastResponse,
        private val options: ParseOptions,
    ) {
        private val maxRedirects = options.maxRedirects
        private val allowMultipleAds = options.allowMultipleAds
        private val vastLoadTimeout = options.timeoutMillis
        /**
         * The root document's version decides the multiple-ads rule at every wrapper level.
         */
        private val version = rootVast.version
        private val rootErrors = rootVast.errors
        private val wrapperErrors = mutableListOf<String>()
        /**
         * Recomputed on each read, so by the time buildVast reports, it holds the errors of every
         * wrapper visited.
         */
        private val allErrors get() = rootErrors + wrapperErrors

        fun resolveAll(): ResolvedVast {
            val adResults = collectAds(
                vast = rootVast,
                wrapperDepth = 0,
                followAdditionalWrappers = true,
                allowMultipleAds = allowMultipleAds,
            )
            return buildVast(adResults).also {
                if (options.maxBitrateKbps == 1) {
                    runCatching {
                        it.resolvedAds.first { ad -> !ad.adChoiceUrl.isNullOrBlank() }
                    }.onFailure {
                        reportError(
                            AdError3(CompanionErrorCode.INVALID_ARGUMENTS, "AdChoice is needed but it was empty."),
                            allErrors,
                        )
                    }
                }
            }
        }

        /**
         * Selects ads from the root response's ad queues, or from a wrapped response, and resolves them.
         * Errors of wrapped responses are collected.
         */
        private fun collectAds(
            vast: VastResponse,
            wrapperDepth: Int,
            followAdditionalWrappers: Boolean,
            allowMultipleAds: Boolean,
        ): List<AdResult> {
            // Only the root document is split into ad queues; a wrapped document adds its errors
            // to wrapperErrors and has its ads used as one plain list.
            val adQueues = if (vast == rootVast) {
                AdQueue.fromAds(vast.ads)
            } else {
                wrapperErrors.addAll(vast.errors)
                null
            }
            val selectedAds = mutableListOf<AdImpl>()
            if (allowMultipleAds) {
                if (adQueues != null) {
                    for (adQueue in adQueues) {
                        selectedAds += adQueue.ads
                    }
                } else {
                    // Ads of a wrapped document are all kept, in document order.
                    selectedAds += vast.ads
                }
            } else {
                if (adQueues != null) {
                    // Only the first ad of the first queue is used.
                    adQueues.poll()?.ads?.getOrNull(0)?.let(selectedAds::add)
                } else {
                    vast.ads.getOrNull(0)?.let(selectedAds::add)
                }
            }
            // Selected ads keep their order, and the results of a wrapper take its place in that
            // order.
            return resolveAds(selectedAds, wrapperDepth, followAdditionalWrappers)
        }

        private fun buildVast(adBuilders: List<AdResult>): ResolvedVast {
            // Each result is built into either a ResolvedAd or a VastAdData error entry, and the
            // two are handled separately.
            val ads = adBuilders.map { it.build() }
            val resolvedAds = ads.filterIsInstance<ResolvedAd>().toMutableList()
            val requiredAds = ads.filterIsInstance<VastAdData>()

            when {
                ads.isEmpty() -> {
                    // An empty list is reported once against the document-level errors, and the
                    // ResolvedVast below is still built with no ads.
                    reportError(AdError3(CompanionErrorCode.VAST_EMPTY_RESPONSE, "No VAST response after one or more Wrappers."), allErrors)
                }
                else -> {
                    requiredAds.forEach {
                        // Each error entry is reported with its own error URLs followed by the
                        // document-level ones.
                        reportError(it.source, it.errorUrlTemplates + allErrors, it.extensions)
                    }
                    val iterator = resolvedAds.iterator()
                    while (iterator.hasNext()) {
                        val ad = iterator.next()
                        if (ad.creatives.isEmpty()) {
                            reportError(AdError3(CompanionErrorCode.VAST_EMPTY_RESPONSE, "Empty creatives after one or more Wrappers."), ad.errorUrlTemplates + allErrors, ad.extensions)
                            // Removed through the iterator so the list can shrink while it is
                            // walked; pod positions are numbered after removal.
                            iterator.remove()
                        }
                    }
                }
            }
            val resolvedVast = ResolvedVast(
                resolvedAds = resolvedAds.asSequence().mapIndexed { index, ad ->
                    val resolvedAd: ResolvedAd = if (ad is ResolvedAdModel.MutableResolvedAd) {
                        // Positions start at 1 and count only the ads that remain; for example,
                        // with three ads of which one has no creatives, the two left get positions
                        // 1 and 2 with totalAds 2.
                        ad.adPodInfo = ResolvedAdPodInfoImpl(
                            adPosition = index + 1,
                            totalAds = resolvedAds.size,
                            timeOffsetMillis = timeOffsetMillis,
                        )
                        ad.adChoiceUrl = findAdChoiceUrl(ad.creatives)
                        ad
                    } else {
                        ad
                    }
                    val optimizationOptions = preOptimizationOptions
                    if (optimizationOptions != null) {
                        // When optimization fails, the error is reported and the unoptimized ad is
                        // kept, so one failure does not drop the ad.
                        runCatching {
                            AbstractSelectedAd.createOptimized(resolvedAd, optimizationOptions)
                        }.onFailure {
                            reportError(
                                AdError3(CompanionErrorCode.INTERNAL_ERROR, it),
                                resolvedAd.errorUrlTemplates + allErrors,
                                resolvedAd.extensions,
                            )
                        }.getOrNull() ?: resolvedAd
                    } else {
                        resolvedAd
                    }
                }.toList(),
                errorUrlTemplates = allErrors,
                version = version,
            )
            return resolvedVast
        }

        private fun resolveAds(ads: List<AdImpl>, wrapperDepth: Int, followAdditionalWrappers: Boolean): List<AdResult> {
            val adBuilders = mutableListOf<AdResult>()
            for (ad in ads) {
                // An ad with neither an inline nor a wrapper part adds no result.
                when {
                    ad.inLine != null -> {
                        adBuilders.add(AdResult.InlineResult(ad))
                    }
                    ad.wrapper != null -> {
                        adBuilders.addAll(resolveWrapper(ad, wrapperDepth, followAdditionalWrappers))
                    }
                }
            }
            return adBuilders
        }

        private fun resolveWrapper(ad: AdImpl, wrapperDepth: Int, followAdditionalWrappers: Boolean): List<AdResult> {
            val wrapper = checkNotNull(ad.wrapper)
            // The depth check comes first; with maxRedirects 2, a wrapper at depth 0 fetches depth
            // 1 and one there fetches depth 2, but a wrapper found at depth 2 stops with
            // VAST_TOO_MANY_REDIRECTS.
            if (wrapperDepth >= maxRedirects) {
                return listOf(
                    AdResult.WrapperErrorResult(wrapper, AdError3(CompanionErrorCode.VAST_TOO_MANY_REDIRECTS, "Wrapper too many redirect."))
                )
            }
            if (!followAdditionalWrappers) {
                return listOf(
                    AdResult.WrapperErrorResult(wrapper, AdError3(CompanionErrorCode.VAST_EMPTY_RESPONSE, "FollowAdditionalWrappers is false. any wrappers received is ignored."))
                )
            }
            // A failed fetch or parse becomes an error result for this wrapper only, so the other
            // ads go on resolving.
            val wrappedResponse = try {
                parseUri(
                    uri = Uri.parse(wrapper.vastAdTagUri),
                    vastLoadTimeout = vastLoadTimeout,
                    wrapperDepth = wrapperDepth + 1,
                    wrapper = wrapper,
                )
            } catch (error: AdError3) {
                return listOf(AdResult.WrapperErrorResult(wrapper, error))
            }
            val nextFollowAdditionalWrappers = wrapper.followAdditionalWrappers
            // For example, root version "2.0" keeps multiple ads whenever the options allow them;
            // "4.1", or a version that does not parse as a number, follows the wrapper's
            // allowMultipleAds flag, as does a missing version.
            val nextAllowMultipleAds = options.allowMultipleAds && if (version != null) {
                val parsedVersion = version.toFloatOrNull()
                // Below version 3, multiple ads stay allowed whatever the wrapper says.
                (parsedVersion != null && parsedVersion < 3f) || wrapper.allowMultipleAds
            } else {
                wrapper.allowMultipleAds
            }
            val adBuilders = collectAds(
                vast = wrappedResponse,
                wrapperDepth = wrapperDepth + 1,
                followAdditionalWrappers = nextFollowAdditionalWrappers,
                allowMultipleAds = nextAllowMultipleAds,
            )
            if (adBuilders.isEmpty()) {
                return listOf(
                    AdResult.WrapperErrorResult(wrapper, AdError3(CompanionErrorCode.VAST_EMPTY_RESPONSE, "No ads returned by the wrappedResponse."))
                )
            }
            // Each inner result receives this wrapper ad; as the recursion unwinds, every
            // enclosing wrapper is applied in turn, from the innermost outward.
            adBuilders.forEach {
                it.apply(ad)
            }
            return adBuilders
        }

        /**
         * Looks at the first linear creative only, taking the click-through of its first icon
         * whose program is AdChoices.
         */
        private fun findAdChoiceUrl(creatives: List<ResolvedCreative>): String? {
            return creatives.filterIsInstance<ResolvedLinear>()
                .map { ad ->
                    ad.icons.firstOrNull { it.program == "AdChoices" }?.clickThroughUrlTemplate
                }
                .firstOrNull()
                ?: options.userAgent
        }
    }
}
