package app.viewmodel4

import androidx.lifecycle.i0_2
import androidx.lifecycle.z_2
import app.talk.TalkItem
import app.viewmodel2.BaseViewModel

class IdListViewModel(handle: i0_2) : BaseViewModel(handle) {
    override fun releaseResources() {}


    val detail = z_2<TalkItem?>()
    val ids = ArrayList<Int>()


    /**
     * Starts with no ids and a null detail.
     */
    init {
        ids.clear()
        detail.o( null)
    }


}
