package provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.date.state.DateSelectionState

/**
 * A named filter value of a list screen (the contents screen's video date under "video"): the
 * source LiveData that holds it, which views observe through filterKey, and the calendar's state
 * over it, whose shown month refresh moves to the current value.
 */
class AdProvider(val name: String) {
    val dateState = DateSelectionState(name)

    fun getSource(): MutableLiveData<String>? = dateState.dateSource

    fun setSource(source: MutableLiveData<String>) {
        dateState.dateSource = source
    }

    fun filterKey(): LiveData<String>? = dateState.dateSource

    fun refresh() {
        dateState.updateDateFromSource()
    }
}
