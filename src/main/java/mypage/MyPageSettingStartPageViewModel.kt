package mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.viewmodel2.BaseViewModel
import settings.StartPageSettings

/**
 * The start-page screen: the home tab picked so far, starting from the saved one.
 */
class MyPageSettingStartPageViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val selectedStartPage: LiveData<String?> = MutableLiveData<String?>(StartPageSettings.saved)

    fun getStartPage(): LiveData<String?> = selectedStartPage

    override fun releaseResources() {
    }
}
