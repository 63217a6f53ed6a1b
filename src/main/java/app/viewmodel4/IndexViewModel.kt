package app.viewmodel4

import androidx.lifecycle.i0_2
import androidx.lifecycle.z_2
import app.viewmodel2.BaseViewModel

class IndexViewModel(handle: i0_2) : BaseViewModel(handle) {
    override fun releaseResources() {}

    /**
     * Starts at -1 before any index is assigned.
     */
    val index = z_2<Int>(-1)

}
