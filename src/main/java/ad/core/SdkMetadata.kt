package ad.core

import android.content.pm.PackageManager
import android.os.Bundle
import com.naver.gfpsdk.internal.GfpInitializer

/**
 * The SDK's settings given as <meta-data> in the app's manifest, read when asked for (after the
 * SDK has its application context).
 */
object SdkMetadata {
    private const val PREFIX = "com.naver.gfpsdk."

    class Entry<T>(val key: String, private val read: (Bundle?, String) -> T) {
        val value: T get() = read(metaData(), key)
    }

    private fun metaData(): Bundle? = runCatching {
        val context = GfpInitializer.applicationContext
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    }.getOrNull()

    private fun string(name: String) = Entry(PREFIX + name) { bundle, key -> bundle?.get(key)?.toString().orEmpty() }

    private fun flag(name: String, default: Boolean) =
        Entry(PREFIX + name) { bundle, key -> bundle?.getBoolean(key, default) ?: default }

    @JvmField val publisherCd = string("PUBLISHER_CD")
    @JvmField val serviceCd = string("SERVICE_CD")
    @JvmField val neloTextToken = string("NELO_TEXT_TOKEN")
    @JvmField val autoInitialize = flag("AUTO_INITIALIZE", true)
    @JvmField val crashDetectorEnabled = flag("CRASH_DETECTOR_ENABLED", true)
}
