/*
 * Holds tab UI state. count and badgeCount start at 0 in init, and selectedTab starts at -1.
 * tracker is an RxJava CompositeDisposable for grouping subscriptions.
 */
package app.viewmodel4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import event.LiveEvent
import app.viewmodel2.BaseViewModel

class TabStateViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    override fun releaseResources() {   }

    val count = MutableLiveData<Int>()
    val badgeCount = MutableLiveData<Int>()

    val selectedTab = MutableLiveData<Int>(-1)
    val tracker = io.reactivex.rxjava3.disposables.CompositeDisposable()

    init {
        badgeCount.value = 0
        count.value = 0
    }


}
