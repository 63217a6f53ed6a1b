/*
 * Holds one observable Int index, which starts at -1 until a caller sets it.
 */
package app.viewmodel4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel

class IndexViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    override fun releaseResources() {}

    val index = MutableLiveData<Int>(-1)

}
