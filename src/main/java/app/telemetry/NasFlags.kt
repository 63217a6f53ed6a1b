package app.telemetry

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import app.nas.common.DeviceInfo
import ads.diagnostics.Logger
import flags.PreferenceFlag
import java.util.UUID

/**
 * Holds SDK flags whose values are read from the application metadata, shared preferences and extras.
 *
 * This class requires a context to function, make sure you call [initialize] before reading any flag.
 */
object NasFlags {
    /**
     * Unique id representing a User.
     */
    // getType 2: read from preferences; putType 1: store the default when nothing was found.
    val USER_ID: PreferenceFlag<String> = PreferenceFlag.stringFlag(
        "com.naver.ads.NAS_USER_ID", UUID.randomUUID().toString(),
        2, 1
    )

    /**
     * Whether the SDK is allowed to collect the user's location.
     */
    // getType 1: read from metadata; putType -1: never store.
    val ALLOW_TO_COLLECT_LOCATION: PreferenceFlag<Boolean> = PreferenceFlag.booleanFlag(
        "com.naver.ads.ALLOW_TO_COLLECT_LOCATION",
        true,
        1,
        -1
    )

    private val LOG_TAG: String = NasFlags::class.java.simpleName
    /**
     * Shared by initialize, addExtras and every flag read, so sources are never read while being
     * loaded or extended.
     */
    private val lock = Any()

    /**
     * Replaced once by initialize. A missing metadata bundle becomes an empty one, so metadata
     * reads find no keys.
     */
    private var metaData: Bundle = Bundle()
    private val extras = Bundle()
    private var initialized: Boolean = false

    /**
     * Assigned only in initialize. getValue checks initialized first, so early reads throw
     * IllegalStateException.
     */
    private lateinit var sharedPreferences: SharedPreferences

    val isInitialized: Boolean get() = initialized

    /**
     * Load metadata and preferences to the NasFlags manager.
     *
     * @param context [Context] used to initialize NasFlags
     * @throws IllegalStateException thrown when the metadata could not be loaded
     */
    fun initialize(context: Context) {
        synchronized(lock) {
            // Later calls do nothing, even with a different context.
            if (!initialized) {
                try {
                    val metaDataBundle = DeviceInfo.getApplicationInfo(
                        context,
                        PackageManager.GET_META_DATA
                    )?.metaData
                    metaData = metaDataBundle ?: Bundle()
                } catch (e: Exception) {
                    Logger.e(LOG_TAG, "Failed to load metadata: ${e.message}")
                    // initialized stays false, so flag reads keep throwing and a later call can
                    // retry.
                    throw IllegalStateException("Failed to load metadata.", e)
                }

                sharedPreferences = FlagPreferences.getSharedPreferences(context)

                // Set last, so an earlier failure leaves every flag unreadable rather than
                // half-loaded.
                initialized = true
            }
        }
    }

    /** @suppress */
    fun addExtras(bundle: Bundle) {
        synchronized(lock) {
            if (!initialized) throw IllegalStateException("NasFlags is not initialized.")
            // Keys already present are overwritten by the new bundle.
            extras.putAll(bundle)
        }
    }

    /** @suppress */
    @JvmStatic
    fun reset() {}

    /**
     * Base class of feature (or [PreferenceFlag]).
     * This essentially wraps a key-value pair with support flags to dynamically decide feature related behavior,
     * such as reading and writing from metadata, preferences, or other sources from the SDK.
     *
     * @param T Inner-typing of variable.
     * @property key Name of preference.
     * @property defaultValue Default value to provide for preference if it is non-existent in other sources.
     *
     * @suppress
     */
    abstract class Flag<T>(
        val key: String,
        val defaultValue: T,
        private val getType: Int, private val putType: Int
    ) : PreferenceFlag<T> {

        /**
         * @suppress
         */
        override fun getValue(): T {
            synchronized(lock) {
                if (!initialized) {
                    throw IllegalStateException("NasFlags is not initialized.")
                }

                // Reads value from metadata (1), sharedPrefs (2), or extras (4).
                val fromMetadata: T? = if (matchesType(1)) readMetaData() else null
                // The first source that has the key wins: metadata, then preferences, then extras,
                // and later sources are not read. Example: getType 7 with the key in metadata and
                // preferences returns the metadata value.
                val fromPrefs: T? = fromMetadata ?: if (matchesType(2)) readSharedPreference() else null
                val changedValue: T? = fromPrefs ?: if (matchesType(4)) readExtras() else null
                return resolve(changedValue)
            }
        }

        /**
         * Applies the put type: 1 stores the default when no value was found, 2 stores a found value
         * if the key is absent, 3 stores a found value when it differs from the stored one.
         */
        @Suppress("CognitiveComplexMethod")
        fun resolve(changedValue: T?): T {
            // With no value anywhere the default is returned, and only put type 1 stores it. For
            // USER_ID this means the first random id is saved and read back on later runs.
            return if (changedValue == null) {
                if (1 == putType) writeDefaultIfAbsent(defaultValue)
                defaultValue
            } else {
                // Put types other than 2 and 3, such as 1 or -1, store nothing when a value was
                // found.
                when(putType) {
                    2 -> {
                        writeDefaultIfAbsent(changedValue)
                    }

                    3 -> {
                        writePreference(changedValue)
                    }
                }
                changedValue
            }
        }

        fun matchesType(getType: Int): Boolean {
            // `and` binds tighter than ==, so this tests that every bit of the argument is set.
            // Example: this.getType 3 matches 1 and 2 but not 4.
            return getType and this.getType == getType
        }

        /**
         * Writes [value] to the preference unless the stored value already equals it.
         *
         * @param value to write to the preference source
         */
        fun writePreference(value: T) {
            // Skips the write when the stored value already equals value.
            if (fromPreferences(sharedPreferences) != value) {
                toPreferences(sharedPreferences, value)
            }
        }

        /**
         * Only writes to the preference if it does not exist yet. If the preference already contains
         * the key value pair, then no action will be taken.
         *
         * @param value to write to the preference source if it does not exist yet
         */
        fun writeDefaultIfAbsent(value: T) {
            // A stored value is never replaced here, even when it differs.
            if (!sharedPreferences.contains(key)) {
                toPreferences(sharedPreferences, value)
            }
        }

        /**
         * Stores a value given by the key in the preferences.
         *
         * @param sharedPreferences storage to store value in
         * @param value inner value stored by shared preferences
         */
        abstract fun toPreferences(sharedPreferences: SharedPreferences, value: T)

        /**
         * Reads a value given by the key and converts it to the appropriate type.
         *
         * @param sharedPreferences storage to read value from
         */
        abstract fun fromPreferences(sharedPreferences: SharedPreferences): T

        /**
         * Reads a value given by the key from the `Bundle` and converts it to the appropriate type.
         *
         * @param extras bundle to retrieve values from.
         */
        abstract fun fromExtras(extras: Bundle): T

        /**
         * Reads a value given by the key from the metadata and converts it to the appropriate type.
         *
         * @param metadata bundle to retrieve values from.
         */
        abstract fun fromMetadata(metadata: Bundle): T

        /**
         * Given a source containing the [key], attempt to read it into the flag.
         *
         * @return object [T] if key exists, `null` otherwise
         */
        fun readExtras(): T? =
            extras.takeIf { it.containsKey(key) }?.run { fromExtras(this) }

        /**
         * Given a source containing the [key], attempt to read it into the flag.
         *
         * @return object [T] if key exists, `null` otherwise
         */
        fun readMetaData(): T? =
            metaData.takeIf { it.containsKey(key) }?.run { fromMetadata(this) }

        /**
         * Given a source containing the [key], attempt to read it into the flag.
         *
         * @return object [T] if key exists, `null` otherwise
         */
        fun readSharedPreference(): T? {
            // fromPreferences runs only when the key exists, so an absent key yields null and lets
            // extras or the default apply.
            return sharedPreferences.takeIf { it.contains(key) }?.run { fromPreferences(this) }
        }
    }
}
