/*
 * Gives static access to the ad configuration, device and environment values held by AdsCore, and
 * forwards error and normal logs to NeloReporter. The vararg overloads turn their pairs into a map
 * and call the map versions. With duplicate keys, the last pair wins.
 */
package ads.diagnostics

import ads.config.AdTargetingInfo
import ads.config.AdUnitInfo
import ads.config.AdvertisingSettings
import app.telemetry.AdsCore
import app.telemetry.NeloReporter
import error.ErrorType
import tasks.Deferred

object DiagnosticsReporter {
    
    @JvmStatic
    val advertisingProperties: Deferred<AdvertisingSettings>
        get() = AdsCore.loadConfig()
    
    /**
     * Returns the config AdsCore holds now instead of a deferred load.
     */
    @JvmStatic
    val cachedAdvertisingProperties: AdvertisingSettings
        get() = AdsCore.getCurrentConfig()
    
    /**
     * Reads the device ID and returns an empty string when it is null.
     */
    val userAgent: String
        @JvmStatic get() = AdsCore.getDeviceId().orEmpty()
    
    @JvmStatic
    fun reportErrorLog(
        errorCategory: ErrorType,
        th: Throwable,
        vararg data: Pair<String, String>,
    ) = reportErrorLog(errorCategory, th, mapOf(*data))
    
    @JvmStatic
    fun reportNormalLog(message: String, vararg data: Pair<String, String>) =
        reportNormalLog(message, mapOf(*data))
    
    val displayProperties: AdUnitInfo
        get() = AdsCore.getSettings()
    
    val playerProperties: AdTargetingInfo
        get() = AdsCore.getEnvironment()
    
    @JvmStatic
    fun reportErrorLog(errorCategory: ErrorType, th: Throwable, data: Map<String, String>) {
        // Copies the data into a new HashMap typed with nullable keys before handing it to the
        // reporter.
        NeloReporter.reportError(errorCategory, th, HashMap<String?, String>(data))
    }
    
    @JvmStatic
    fun reportNormalLog(message: String, data: Map<String, String>) {
        NeloReporter.reportNormalLog(message, data)
    }
}
