/*
 * Holds a single observable RestrictionInfo, which has no value until a caller sets it.
 */
package app.viewmodel4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.restriction.RestrictionInfo
import app.viewmodel2.BaseViewModel

class ResultViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    override fun releaseResources() {}

    val result = MutableLiveData<RestrictionInfo>()
}
