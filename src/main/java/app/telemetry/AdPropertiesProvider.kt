package app.telemetry

import android.content.Context
import ads.config.AdvertisingSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import tasks.Deferred
import tasks.Tasks

/**
 * Reads the device's advertising identifiers through Google Play services, in the background;
 * without Play services (or before a read) the empty settings stand in. The last read is kept.
 */
internal object AdPropertiesProvider {

    /**
     * One read. As the ad requests and trackers read these settings, getAdvertisingUserAgent()
     * carries the advertising id (IFA), isPersonalizedAdsAllowed() whether the user limits ad
     * tracking, and getAdvertisingId() the app set id.
     */
    private data class Settings(
        val adId: String,
        val limitAdTracking: Boolean,
        val appSetId: String,
    ) : AdvertisingSettings {
        override fun getAdvertisingUserAgent(): String = adId

        override fun isPersonalizedAdsAllowed(): Boolean = limitAdTracking

        override fun getAdvertisingId(): String = appSetId
    }

    @Volatile
    private var lastRead: AdvertisingSettings? = null

    @JvmStatic
    fun empty(): AdvertisingSettings = Settings("", false, "")

    @JvmStatic
    fun getDefaultSettings(): AdvertisingSettings = empty()

    /** The last settings read, or the empty ones before any read. */
    @JvmStatic
    fun getAdvertisingSettings(): AdvertisingSettings = lastRead ?: empty()

    @JvmStatic
    fun loadSettings(context: Context): Deferred<AdvertisingSettings> {
        val appContext = context.applicationContext ?: context
        return Tasks.callInBackground {
            val settings = try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                Settings(info.id ?: "", info.isLimitAdTrackingEnabled, "")
            } catch (e: Exception) {
                empty()
            }
            lastRead = settings
            settings
        }
    }
}
