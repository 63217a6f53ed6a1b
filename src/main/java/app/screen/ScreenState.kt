/*
 * Mutable per-screen state. index and pageCount start at -1 and savedState at null until assigned.
 */
package app.screen

import android.os.Parcelable
import app.ads.config.ConfigValues
import banner3.BannerItem

class ScreenState {
    var loadState = ConfigValues()
    var isEnabled = true
    var uiState = BannerItem()
    var title = ""
    var index = -1
    var pageCount: Int = -1
    var savedState: Parcelable? = null
}
