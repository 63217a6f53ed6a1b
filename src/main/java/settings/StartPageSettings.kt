package settings

import com.fensatra.gartevex.application.GartevexApplication
import preference.PreferenceStore

/**
 * The home tab the user picked as start page (a league key), kept as "start_page".
 */
object StartPageSettings {
    private const val KEY = "start_page"

    /** The start-page screen's title. */
    val title: String
        get() = GartevexApplication.getInstance().getStringResourceByName("mypage_setting_startpage_txt_title")

    /** The saved key, or "" when none was picked. */
    val saved: String
        get() = PreferenceStore.getInstance().getString(KEY)

    @JvmStatic
    fun save(key: String) {
        PreferenceStore.getInstance().putString(KEY, key)
    }
}
