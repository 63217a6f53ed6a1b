package app.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import config.ServerConfig

/**
 * State of the whole-schedule web page (schedule_all): its base URL, the query (date, sport) it
 * shows, the loading flag and whether the network was missing.
 */
class ScheduleAllViewModel : ViewModel() {
    val loading = MutableLiveData(false)

    val networkError = MutableLiveData(false)

    private var path = ""

    fun baseUrl(): String = ServerConfig.baseUrl + "allschedule"

    fun path(): String = path

    /** The query the page opens with next, such as "?date=2024-05-01&welriTia=soccer". */
    fun updatePendingPath(newPath: String) {
        path = newPath
    }
}
