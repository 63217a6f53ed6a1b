package layer

import preference.PreferenceStore

/**
 * The layer the app starts on: the start page the user chose (stored under "start_page"), or
 * "global" when none was chosen.
 */
object LayerProvider {
    const val KEY_START_PAGE = "start_page"
    private const val DEFAULT_LAYER = "global"

    @JvmStatic
    fun currentLayer(): String =
        PreferenceStore.getInstance().getString(KEY_START_PAGE).ifEmpty { DEFAULT_LAYER }
}
