/*
 * Builds diagnostic events for a Nelo log endpoint, saves each one as a JSON file in the cache,
 * and reads saved files back grouped by target URL. Each enqueue function first waits for the
 * advertising config; buildAndWrite then fills a JSON body with device, app and advertising
 * fields, adds the report options' extras and the fields for that kind of event, and writes the
 * result under a per-second file name. Each saved file holds toJson's wrapper of file name, URL
 * and pretty-printed body, which groupByUrl turns back into events through fromJsonOrNull. Events
 * can also be passed as Parcelables through CREATOR.
 */
package com.naver.ads.internal

import security.RootDetector
import ads.config.AdvertisingSettings
import ads.diagnostics.DiagnosticsReporter
import ads.diagnostics.Logger
import ads.diagnostics.NeloReportOptions
import app.nas.common.Preconditions
import app.telemetry.AdPropertiesProvider
import app.telemetry.AdsCore
import app.telemetry.CacheFileStore
import app.telemetry.NasFlags
import app.telemetry.NeloReporter
import telemetry.RenderingOptions
import telemetry.ThrowableFormatter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import error.ErrorType
import java.io.File
import java.util.UUID
import org.json.JSONObject
import tasks.Deferred
import tasks.Tasks

/**
 * One cached event: the file it is stored in, the URL it is meant for, and the finished request
 * body text.
 */
internal data class NeloEvent internal constructor(
    val fileName: String,
    val neloUrl: String,
    val requestBody: String,
) : Parcelable {

    companion object {
        /**
         * The public constants are field names inside the request body, so callers can use the
         * same keys in the data maps they pass in.
         */
        const val Rooted = "Rooted"

        const val CountryCode = "CountryCode"

        const val DeviceModel = "DeviceModel"

        const val manufacturer = "manufacturer"

        const val Exception = "Exception"

        const val Cause = "Cause"

        const val errorCategory = "errorCategory"

        const val privateDnsActive = "privateDnsActive"

        const val privateDnsServerName = "privateDnsServerName"

        const val vpnInUse = "vpnInUse"

        const val screenWidth = "screenWidth"

        const val screenHeight = "screenHeight"

        const val nasVersion = "nasVersion"

        const val appName = "appName"

        const val appVersion = "appVersion"

        const val appPackageName = "appPackageName"

        const val appInstallerPackageName = "appInstallerPackageName"

        const val isEmulator = "isEmulator"

        const val breadcrumbs = "breadcrumbs"

        const val adId = "adId"

        const val isLimitAdTrackingEnabled = "isLimitAdTrackingEnabled"

        const val appSetId = "appSetId"

        private const val UNKNOWN = "Unknown"

        /**
         * These three keys name the fields of the stored wrapper and are shared by toJson and
         * fromJsonOrNull, so changing one leaves files already in the cache unreadable.
         */
        private const val FILE_NAME_KEY = "FILE_NAME"

        private const val NELO_URL_KEY = "NELO_URL"

        private const val REQUEST_BODY_KEY = "REQUEST_BODY"

        private const val TXT_TOKEN = "txtToken"

        private const val PROJECT_VERSION = "projectVersion"

        private const val PLATFORM = "platform"

        private const val LOG_LEVEL = "logLevel"

        private const val LOG_SOURCE = "logSource"

        private const val LOG_TIME = "logTime"

        private const val DMP_DATA = "DmpData"

        private const val NELO_SDK = "NeloSDK"

        private const val LOG_TYPE = "logType"

        private const val ULOG_ID = "@ulogId"

        private const val BODY = "body"

        private const val DEVICE_ID = "DeviceId"

        private const val USER_ID = "UserId"

        private const val NETWORK_TYPE = "NetworkType"

        private const val LOCALE = "Locale"

        private const val CARRIER = "Carrier"

        @JvmField
        val CREATOR: Parcelable.Creator<NeloEvent> = EventCreator()

        private val TAG: String = NeloEvent::class.java.simpleName

        @JvmStatic
        fun enqueueCrash(
            context: Context,
            neloReportOptions: NeloReportOptions,
            throwable: Throwable,
        ): Deferred<NeloEvent> {
            // Crash events are the only kind that set logSource, and the only kind that need a
            // Context, which is used to build the dump data.
            return enqueue(neloReportOptions, "nelo_crash_log_") {
                it.put(LOG_LEVEL, "FATAL")
                it.put(LOG_SOURCE, "CrashDump")
                it.put(DMP_DATA, RenderingOptions.createDmpData(context, throwable))
                it.put(BODY, throwable.message)
                it.put(Cause, ThrowableFormatter.getCauseText(throwable))
                it.put(breadcrumbs, NeloReporter.instance.breadcrumbs.toString())
            }
        }

        @JvmStatic
        fun enqueueLog(
            neloReportOptions: NeloReportOptions,
            message: String,
            data: Map<String, String>,
        ): Deferred<NeloEvent> {
            // The caller's data is put after level and body, so a data key of "logLevel" or "body"
            // replaces those values.
            return enqueue(neloReportOptions, "nelo_normal_log_") {
                it.put(LOG_LEVEL, "DEBUG")
                it.put(BODY, message)
                data.forEach { (key, value) ->
                    it.put(key, value)
                }
            }
        }

        @JvmStatic
        fun enqueueError(
            neloReportOptions: NeloReportOptions,
            errorCategory: ErrorType,
            throwable: Throwable,
            data: Map<String, String>,
        ): Deferred<NeloEvent> {
            return enqueue(neloReportOptions, "nelo_error_log_") {
                it.put(LOG_LEVEL, "ERROR")
                // The full name is needed here because the errorCategory parameter shadows the
                // constant with the same name.
                it.put(com.naver.ads.internal.NeloEvent.errorCategory, errorCategory.key)
                it.put(Exception, ThrowableFormatter.getExceptionText(throwable))
                it.put(BODY, throwable.message)
                it.put(Cause, ThrowableFormatter.getCauseText(throwable))
                it.put(breadcrumbs, NeloReporter.instance.breadcrumbs.toString())
                // Caller data goes in last and can overwrite any field set above, including the
                // exception and cause text.
                data.forEach { (key, value) ->
                    it.put(key, value)
                }
            }
        }

        private fun enqueue(
            neloReportOptions: NeloReportOptions,
            fileNamePrefix: String,
            block: (JSONObject) -> Unit,
        ): Deferred<NeloEvent> {
            // Building runs in a continuation of the config load whether or not that load
            // succeeded; buildAndWrite falls back to default settings on failure.
            return AdsCore.loadConfig().continueWith { task ->
                buildAndWrite(fileNamePrefix, neloReportOptions, block, task)
            }
        }

        private fun buildAndWrite(
            fileNamePrefix: String,
            neloReportOptions: NeloReportOptions,
            block: (JSONObject) -> Unit,
            task: Deferred<out AdvertisingSettings>,
        ): NeloEvent {
            val advertisingSettings = if (task.isSuccessful()) {
                // A successful load with a null result is treated the same as a failed load.
                task.getResult() ?: AdPropertiesProvider.getAdvertisingSettings()
            } else {
                AdPropertiesProvider.getAdvertisingSettings()
            }

            val displayProperties = DiagnosticsReporter.displayProperties
            val playerProperties = DiagnosticsReporter.playerProperties

            val userKey = NasFlags.USER_ID.getValue()
            // An all-zero advertising id is treated as missing and replaced by the user key.
            val userId = (advertisingSettings.getAdvertisingUserAgent().takeIf {
                it != "00000000-0000-0000-0000-000000000000"
            } ?: userKey)

            // With no system integration, or none that reports private DNS, the pair becomes false
            // and null, and the null is written as "Unknown" further down.
            val integrationProperties = NeloReporter.getSystemIntegration()?.getPrivateDnsProperties()

            val (dnsActive, dnsServerName) = integrationProperties?.let {
                it.privateDnsActive to it.privateDnsServerName
            } ?: (false to null)

            // Null values are written as the text "Unknown" rather than being left out, so every
            // one of these keys is always present in the body.
            val width = playerProperties.getBirthYear()?.toString() ?: UNKNOWN
            val height = playerProperties.getScreenWidth()?.toString() ?: UNKNOWN

            val logTime = System.currentTimeMillis()
            val body = JSONObject().apply {
                put(TXT_TOKEN, neloReportOptions.neloTextToken)
                put(PROJECT_VERSION, neloReportOptions.projectVersion)
                put(PLATFORM, RenderingOptions.getPlatform())
                put(LOG_TIME, logTime)
                put(NELO_SDK, "http-sdk_0.0.1")
                put(LOG_TYPE, "nelo2-log")
                // A random UUID is appended so that two events from the same user id still get
                // different ids.
                put(ULOG_ID, "$userId-${UUID.randomUUID()}")
                put(DEVICE_ID, userId)
                put(USER_ID, userKey)
                put(NETWORK_TYPE, RenderingOptions.getNetworkType())
                put(LOCALE, playerProperties.getLocale()?.language ?: UNKNOWN)
                put(
                    CARRIER,
                    playerProperties.getGender()?.takeIf { it.isNotBlank() } ?: UNKNOWN
                )
                put("Rooted", if (playerProperties.isConsentGiven()) "Rooted" else "Not Rooted")
                put(CountryCode, playerProperties.getUserId() ?: UNKNOWN)
                put(DeviceModel, playerProperties.getSearchKeyword())
                put(manufacturer, playerProperties.getDeviceModel())
                put(nasVersion, "1.12.6")
                put(appName, displayProperties.getName())
                put(appVersion, displayProperties.getAdUnitPath())
                put(appPackageName, displayProperties.getAdUnitType())
                put(appInstallerPackageName, displayProperties.getAdUnitId())
                put(isEmulator, playerProperties.isTablet())
                put(adId, advertisingSettings.getAdvertisingUserAgent())
                put(isLimitAdTrackingEnabled, advertisingSettings.isPersonalizedAdsAllowed())
                put(appSetId, advertisingSettings.getAdvertisingId())
                put(privateDnsActive, dnsActive)
                put(privateDnsServerName, dnsServerName ?: UNKNOWN)
                put(vpnInUse, RootDetector.isInUseVpn())
                put(screenWidth, width)
                put(screenHeight, height)
            }

            // Extras go in after the standard fields and before block, so an extra can replace a
            // standard field, and the per-kind fields from block can in turn replace an extra.
            neloReportOptions.extras.forEach {
                body.put(it.key, it.value)
            }

            block(body)

            // The body is pretty-printed with an indent of two spaces, and this text becomes
            // requestBody.
            val formatJson = body.toString(2)
            // Only whole seconds go into the name, as the cache listing reads them back: logTime
            // 12345678 gives "nelo_error_log_12345.json". A second whose file already exists is
            // passed over for the next free one (created here at once), so events with the same
            // prefix logged within one second keep a file each.
            var seconds = logTime / 1000
            // If the cache directory is null, the let yields null, which is not false, so the loop
            // stops at once and the name uses the plain second.
            while (CacheFileStore.getCacheDirectory()?.let { File(it, "$fileNamePrefix$seconds.json").createNewFile() } == false) seconds++
            val fileName = "$fileNamePrefix$seconds.json"
            val neloEvent = NeloEvent(fileName, neloReportOptions.neloUrl, formatJson)

            // The stored text is toString, which is toJson pretty-printed. Any write result other
            // than true makes check throw IllegalStateException, so no event is returned for a
            // file that was not written.
            Tasks.await(Tasks.forResult(CacheFileStore.writeFile(fileName, neloEvent.toString()))).also {
                check(it == true) {
                    "Failed to write the crash event file. fileName: $fileName"
                }
            }

            return neloEvent
        }

        @JvmStatic
        fun groupByUrl(files: List<File>): Map<String, List<NeloEvent>> {
            // Files are read one after another without waiting on other work, so calling this on
            // the main thread fails the precondition.
            Preconditions.checkNotMainThread()

            // Only each file's name is passed to the cache store, not its directory. Files that
            // cannot be read, or that lack any of the three wrapper keys, are dropped. Within each
            // URL group, events keep the order of the input list.
            return files
                .mapNotNull { CacheFileStore.readJsonFile(it.name) }
                .mapNotNull { fromJsonOrNull(it) }
                .groupBy { it.neloUrl }
        }

        @JvmStatic
        fun fromJsonOrNull(jsonObject: JSONObject): NeloEvent? =
            runCatching {
                // getString throws JSONException when a key is missing; runCatching turns that
                // into a logged warning and a null result.
                NeloEvent(
                    fileName = jsonObject.getString(FILE_NAME_KEY),
                    neloUrl = jsonObject.getString(NELO_URL_KEY),
                    requestBody = jsonObject.getString(REQUEST_BODY_KEY)
                )
            }.onFailure { cause ->
                Logger.w(TAG, "Failed to unmarshall NeloEvent. ${cause.message}")
            }.getOrNull()
    }

    override fun describeContents(): Int {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0
    }

    /**
     * Equality uses the same three fields as the constructor, matching hashCode, so events read
     * back from the same file compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NeloEvent) return false
        if (fileName != other.fileName) return false
        if (neloUrl != other.neloUrl) return false
        if (requestBody != other.requestBody) return false
        return true
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(FILE_NAME_KEY, fileName)
            put(NELO_URL_KEY, neloUrl)
            put(REQUEST_BODY_KEY, requestBody)
        }
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + neloUrl.hashCode()
        result = 31 * result + requestBody.hashCode()
        return result
    }

    override fun toString(): String {
        // If building the JSON fails, this fixed message is returned in its place, because
        // toString must not throw.
        return runCatching { toJson().toString(2) }.getOrElse {
            "Error forming toString output."
        }
    }

    /**
     * The write order must match the read order in createFromParcel: fileName, then neloUrl, then
     * requestBody.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(neloUrl)
        parcel.writeString(requestBody)
    }

    private class EventCreator : Parcelable.Creator<NeloEvent> {
        /**
         * checkNotNull throws IllegalStateException if the parcel yields null for any field, so an
         * event is never built with a missing value.
         */
        override fun createFromParcel(parcel: Parcel) = NeloEvent(
            fileName = checkNotNull(parcel.readString()),
            neloUrl = checkNotNull(parcel.readString()),
            requestBody = checkNotNull(parcel.readString()),
        )

        override fun newArray(size: Int): Array<NeloEvent?> {
            return arrayOfNulls(size)
        }
    }
}
