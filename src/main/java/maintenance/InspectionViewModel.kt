package maintenance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.period.CheckPeriod
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import preference.PreferenceStore

/**
 * The maintenance screen: the maintenance period of the reply that announced it (code 999), as
 * BaseRequest stored it under "checkInfo".
 */
class InspectionViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val checkPeriod = MutableLiveData<CheckPeriod?>(
        try {
            Gson().fromJson(PreferenceStore.getInstance().getString("checkInfo"), CheckPeriod::class.java)
        } catch (e: Exception) {
            null
        }
    )

    override fun releaseResources() {
    }
}
