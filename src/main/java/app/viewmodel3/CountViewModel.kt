package app.viewmodel3

import androidx.lifecycle.i0_2
import androidx.lifecycle.z_2
import app.viewmodel2.BaseViewModel

class CountViewModel(handle: i0_2) : BaseViewModel(handle) {
    private val counter = z_2<Int>()

    override fun releaseResources() {
    }

    fun getCounter(): z_2<Int> {
        return counter
    }

    init {
        // The counter starts at 0, before any caller reads it.
        counter.o(0)
    }
}
