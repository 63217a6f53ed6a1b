/*
 * Holds an empty list of Int ids and a TalkItem detail that starts null; nothing in this class
 * fills either.
 */
package app.viewmodel4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.talk.TalkItem
import app.viewmodel2.BaseViewModel

class IdListViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    override fun releaseResources() {}


    val detail = MutableLiveData<TalkItem?>()
    val ids = ArrayList<Int>()


    init {
        ids.clear()
        detail.value = null
    }


}
