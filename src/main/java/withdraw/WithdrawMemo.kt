package withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.viewmodel2.BaseViewModel

/**
 * The withdraw-memo screen: the memo typed for the "other" reason, and whether the keyboard is up.
 */
class WithdrawMemo(handle: SavedStateHandle) : BaseViewModel(handle) {

    val memo = MutableLiveData<String>("")

    val keyboardVisible = MutableLiveData<Boolean>(false)

    override fun releaseResources() {
    }
}
