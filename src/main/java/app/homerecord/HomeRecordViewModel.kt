package app.homerecord

import androidx.lifecycle.MutableLiveData

/**
 * State of the record tab (home_record): the sport's record page (baseUrl) and the query the page
 * last navigated to, the loading flag and the timed refresh.
 */
class HomeRecordViewModel {
    val loading = MutableLiveData(false)

    val refreshing = MutableLiveData(false)

    var welriTia: String = ""

    var baseUrl: String = ""

    var query: String = ""

    var lastRefreshTime = 0L
}
