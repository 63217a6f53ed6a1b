package home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State shared by the home tab layouts: the loading flag their refresh layouts follow, the
 * new-update bar, the timed refresh and the sport code (viewModel) that module holders receive.
 */
open class HomeBaseViewModel : ViewModel() {
    val loading = MutableLiveData(false)

    val loadingState: LiveData<Boolean>
        get() = loading

    val newUpdateVisible = MutableLiveData(false)

    val refreshEvent = MutableLiveData<Boolean>()

    var lastRefreshTime = 0L

    /** The welriTiaValue (sport code) of the tab this model serves. */
    var viewModel: String = ""
}
