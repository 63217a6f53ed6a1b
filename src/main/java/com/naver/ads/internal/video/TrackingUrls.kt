package com.naver.ads.internal.video

import android.net.Uri
import request.CallerRequest
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import ads.diagnostics.DiagnosticsReporter
import app.http.HttpMethod
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import tasks.Tasks
import app.nas.common.BooleanConverter.toZeroOrOneString

/**
 * Sends tracking pings in a fire-and-forget way. Each URL template is expanded with the caller's
 * macros plus device, time and random macros, built into a GET request carrying the User-Agent
 * header, and executed on a background task. Templates whose request cannot be built are dropped
 * silently, and no results are returned.
 */
internal object TrackingUrls {

    fun dispatch(urlTemplate: String, macros: Map<String, String>) {
        dispatchRequests(listOf(urlTemplate), macros)
    }

    fun dispatchRequests(urlTemplates: List<String>, macros: Map<String, String>) {
        resolveAll(urlTemplates, macros)
            .mapNotNull {
                // Any failure while parsing or building the request becomes null, and mapNotNull
                // then drops that URL.
                runCatching {
                    val uri = Uri.parse(it)
                    HttpRequestProperties
                        .Builder()
                        .uri(uri)
                        .method(HttpMethod.GET)
                        .headers(
                            HttpHeaders()
                                .set("User-Agent", DiagnosticsReporter.userAgent))
                        .build()
                }.getOrNull()
            }
            .map(CallerRequest::create)
            .forEach { caller ->
                Tasks.callInBackground { caller.execute() }
            }
    }

    fun resolveAll(urlTemplates: List<String>, macros: Map<String, String>): List<String> {
        // Resolves each template on its own and keeps the input order. Each call gets a fresh
        // timestamp and random value.
        return urlTemplates.map {
            resolveMacros(it, macros)
        }.toList()
    }

    fun String.applyMacros(macros: Map<String, String?>): String {
        // Entries with null or blank values are skipped, so their placeholders stay in the text.
        // Each remaining name is replaced in either [NAME] or %%NAME%% form with the URI-encoded
        // value. For example, "a?r=[RANDOM]" with RANDOM = "12345678" becomes "a?r=12345678".
        return macros
            .mapNotNull { (name, value) ->
                if (!value.isNullOrBlank()) name to value else null
            }
            .fold(this) { result, (name, value) ->
                Regex("(?:\\[|%%)($name)(?:]|%%)").replace(result, Uri.encode(value))
            }
    }

    fun resolveMacros(url: String, macros: Map<String, String>): String {
        // The caller's macros are copied first. The built-in entries set below overwrite any
        // caller value that has the same name.
        val allMacros: MutableMap<String, String?> = macros.toMutableMap()

        DiagnosticsReporter.cachedAdvertisingProperties.also {
            allMacros["IFA"] = it.getAdvertisingUserAgent()
            allMacros["IFATYPE"] = "aaid" // Android Advertising ID
            // The boolean result is written as a zero-or-one string.
            allMacros["LIMITADTRACKING"] = it.isPersonalizedAdsAllowed().toZeroOrOneString()
        }
        allMacros["DEVICEUA"] = DiagnosticsReporter.userAgent

        allMacros["SERVERSIDE"] = "0"
        allMacros["TIMESTAMP"] = currentTimestamp()
        // One value is shared by all three keys, so a URL that uses several of them gets the same
        // number.
        randomCacheBuster().also {
            allMacros["CACHEBUSTING"] = it
            allMacros["RANDOM"] = it
            allMacros["random"] = it
        }

        val resolvedUrl = url.applyMacros(allMacros)

        // Known macros still left unresolved are filled with "-1".
        return Regex("[^\\[\\]]+(?=])")
            .findAll(resolvedUrl)
            .map { it.value }
            .toList()
            .let { remainderMacroNames ->
                when {
                    // The regex collects each run of non-bracket characters that ends just before
                    // a ']'. For "a?x=[FOO]&y=[BAR]" it yields FOO and BAR.
                    remainderMacroNames.isEmpty() -> {
                        resolvedUrl
                    }

                    else -> {
                        remainderMacroNames
                            .mapNotNull { name ->
                                when {
                                    // Only names listed in AdRequestKeys.keys are filled. Any
                                    // other leftover placeholder stays as written.
                                    AdRequestKeys.keys.contains(name) -> name to "-1"
                                    else -> null
                                }
                            }
                            .toMap()
                            .let { macros ->
                                resolvedUrl.applyMacros(macros)
                            }
                    }
                }
            }
    }

    // e.g. "2024-06-24T12:34:56.789+0900"
    fun currentTimestamp(): String {
        // The formatter is built per call and uses the device's default zone with a numeric
        // offset.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
            timeZone = TimeZone.getDefault()
        }.format(Date())
    }

    fun randomCacheBuster(): String {
        // nextInt returns 0 to 89,999,999, so the result ranges from 10,000,000 to 99,999,999 and
        // always has eight digits.
        return (SecureRandom().nextInt(90_000_000) + 10_000_000).toString()
    }
}
