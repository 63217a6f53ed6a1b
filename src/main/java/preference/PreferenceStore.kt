package preference

import android.content.Context
import android.content.SharedPreferences
import com.fensatra.gartevex.application.GartevexApplication

/**
 * The app's key-value settings (tokens, device token, flags, saved lists), kept in one
 * SharedPreferences file. A missing string reads as "" and a missing set as an empty set.
 */
class PreferenceStore private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val FILE_NAME = "gartevex_preferences"

        private var store: PreferenceStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PreferenceStore {
            return store ?: PreferenceStore(GartevexApplication.instance).also { store = it }
        }

        val instance: PreferenceStore
            @JvmName("instance") get() = getInstance()
    }

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun get(key: String): String = getString(key)

    fun set(key: String, value: String) = putString(key, value)

    fun put(key: String, value: String) = putString(key, value)

    fun getStringValue(key: String): String = getString(key)

    fun getStringSet(key: String): Set<String> = preferences.getStringSet(key, null)?.toSet() ?: emptySet()

    fun putStringSet(key: String, values: Set<String>) {
        preferences.edit().putStringSet(key, values).apply()
    }

    /** The advertising id saved under "adId"; "" while none is known. */
    val adId: String
        get() = getString("adId")

    fun getAdid(): String = adId

    val anonymousId: String
        get() = getString("anonymousId")

    fun saveAnonymousId(id: String) = putString("anonymousId", id)
}
