/*
 * Holds a popup's display mode and its resolution and speed labels as LiveData, which views can
 * observe and update.
 */
package popup2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel

class PopupViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    companion object {
        /**
         * These are the display mode values, and init starts the mode at DEFAULT.
         */
        const val POPUP_DISPLAY_MODE_DEFAULT = 0
        const val POPUP_DISPLAY_MODE_RESOLUTION = 1
        const val POPUP_DISPLAY_MODE_SPEED = 2
    }

    val displayMode = MutableLiveData<Int>()
    val resolutionLabel = MutableLiveData<String>()
    val speedLabel = MutableLiveData<String>()

    /**
     * LiveData.setValue must run on the main thread, so this view model has to be created there.
     */
    init {
        this.displayMode.setValue(POPUP_DISPLAY_MODE_DEFAULT)
        this.resolutionLabel.setValue("")
        this.speedLabel.setValue("")
    }


    override fun releaseResources() {

    }
}
