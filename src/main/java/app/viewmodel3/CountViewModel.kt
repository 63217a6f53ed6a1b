/*
 * Holds a counter as LiveData for observers, set to 0 at construction. releaseResources does
 * nothing here.
 */
package app.viewmodel3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel

class CountViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    private val counter = MutableLiveData<Int>()

    override fun releaseResources() {
    }

    fun getCounter(): MutableLiveData<Int> {
        return counter
    }

    init {
        counter.value = 0
    }
}
