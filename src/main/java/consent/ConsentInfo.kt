package consent

import android.preference.PreferenceManager
import com.naver.gfpsdk.internal.GfpInitializer

/**
 * The privacy consent strings a consent tool stored in the app's default preferences under the
 * IAB keys (TCF v2 and US privacy); null when none is stored or the SDK has no context yet.
 */
object ConsentInfo {
    private const val KEY_TCF_TC_STRING = "IABTCF_TCString"
    private const val KEY_US_PRIVACY_STRING = "IABUSPrivacy_String"

    @JvmStatic
    fun getTcfTcString(): String? = read(KEY_TCF_TC_STRING)

    @JvmStatic
    fun getUsPrivacyString(): String? = read(KEY_US_PRIVACY_STRING)

    @Suppress("DEPRECATION")
    private fun read(key: String): String? = runCatching {
        PreferenceManager.getDefaultSharedPreferences(GfpInitializer.applicationContext).getString(key, null)
    }.getOrNull()
}
