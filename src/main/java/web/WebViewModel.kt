package web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.viewmodel2.BaseViewModel
import app.web.content.ShareHeader

/**
 * The in-app browser activity: the header (title, share button) its caller asked for, or null
 * for none.
 */
class WebViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val shareHeader = MutableLiveData<ShareHeader?>()

    override fun releaseResources() {
    }
}
