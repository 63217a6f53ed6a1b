package ad.core

import flags.PreferenceFlag

/**
 * The ad SDK's settings that the app's manifest gives as meta-data (getType 1: read from metadata,
 * 4: or from the extras the init response hands on; putType -1: never stored). Reading a value
 * needs NasFlags to be initialized.
 */
object SdkMetadata {
    val publisherCd = Entry(PreferenceFlag.stringFlag("com.naver.gfpsdk.PUBLISHER_CD", "", 1, -1))
    val serviceCd = Entry(PreferenceFlag.stringFlag("com.naver.gfpsdk.SERVICE_CD", "", 1, -1))
    val neloTextToken = Entry(PreferenceFlag.stringFlag("com.naver.gfpsdk.NELO_TEXT_TOKEN", "", 1, -1))
    val crashDetectorEnabled =
        Entry(PreferenceFlag.booleanFlag("com.naver.gfpsdk.CRASH_DETECTOR_ENABLED", true, 1 or 4, -1))
    val autoInitialize = Entry(PreferenceFlag.booleanFlag("com.naver.gfpsdk.AUTO_INIT", true, 1, -1))

    /** One flag, read afresh on each access of [value]. */
    class Entry<T>(private val flag: PreferenceFlag<T>) {
        val value: T get() = flag.getValue()
    }
}
