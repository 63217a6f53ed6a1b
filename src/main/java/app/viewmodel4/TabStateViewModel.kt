package app.viewmodel4

import androidx.lifecycle.i0_2
import androidx.lifecycle.z_2
import event.LiveEvent
import app.viewmodel2.BaseViewModel

class TabStateViewModel(handle: i0_2) : BaseViewModel(handle) {
    override fun releaseResources() {   }

    val count = z_2<Int>()
    val badgeCount = z_2<Int>()

    val selectedTab = z_2<Int>(-1)
    val tracker = LiveEvent()

    /**
     * Both counters start at zero, unlike selectedTab, which starts at -1.
     */
    init {
        val tempCount = 0
        badgeCount.o( tempCount)
        count.o( tempCount)
    }


}
