/*
 * Base for view models that own resources. onCleared calls the subclass's releaseResources before
 * super.onCleared, and the saved state handle is kept in a private field.
 */
package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

abstract class BaseViewModel(handle: SavedStateHandle): ViewModel() {

    private val viewModelHandle: SavedStateHandle = handle

    override fun onCleared() {
        releaseResources()
        super.onCleared()
    }

    abstract fun releaseResources()
}
