package app.viewmodel4

import androidx.lifecycle.i0_2
import androidx.lifecycle.z_2
import app.restriction.RestrictionInfo
import app.viewmodel2.BaseViewModel

class ResultViewModel(handle: i0_2) : BaseViewModel(handle) {
    override fun releaseResources() {}

    /**
     * Starts with no value, and nothing in this class assigns one.
     */
    val result = z_2<RestrictionInfo>()
}
