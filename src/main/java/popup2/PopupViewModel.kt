package popup2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.z_2
import app.viewmodel2.BaseViewModel

class PopupViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    /**
     * These are the allowed displayMode values, and init passes DEFAULT to displayMode.
     */
    companion object {
        const val POPUP_DISPLAY_MODE_DEFAULT = 0
        const val POPUP_DISPLAY_MODE_RESOLUTION = 1
        const val POPUP_DISPLAY_MODE_SPEED = 2
    }

    val displayMode = z_2<Int>()
    val resolutionLabel = z_2<String>()
    val speedLabel = z_2<String>()

    /**
     * Labels begin as empty strings.
     */
    init {
        this.displayMode.o(POPUP_DISPLAY_MODE_DEFAULT)
        this.resolutionLabel.o("")
        this.speedLabel.o("")
    }


    override fun releaseResources() {

    }
}
