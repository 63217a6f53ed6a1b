package provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A named filter value of a list screen (the contents screen's video date under "video"): the
 * source LiveData that holds it, which views observe through filterKey, and refresh, which hands
 * the current value to the observers again.
 */
class AdProvider(val name: String) {
    private var source: MutableLiveData<String>? = null

    fun getSource(): MutableLiveData<String>? = source

    fun setSource(source: MutableLiveData<String>) {
        this.source = source
    }

    fun filterKey(): LiveData<String>? = source

    fun refresh() {
        source?.let { it.value = it.value }
    }
}
