package app.viewmodel4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel

class VelviTroViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    override fun releaseResources() {   }

    val title = MutableLiveData<String>()
    val category = MutableLiveData<String>("velviTro")

    val firstChecked = MutableLiveData<Boolean>()
    val secondChecked = MutableLiveData<Boolean>()

    /**
     * Title starts empty and both checks start off. Category keeps its "velviTro" default.
     */
    init {
        title.value = ""
        firstChecked.value = false
        secondChecked.value = false
    }

}
