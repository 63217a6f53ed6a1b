/*
 * requestTeamInfo sets loading, asks RequestFacade for the team, and on a reply parses the
 * bundle's "data" JSON. It writes a network_result code back into that same bundle and keeps the
 * team only when the reply is good. It then clears loading and passes the bundle on. The URL, path
 * and loaded flag are plain holders that the page sets and reads.
 */
package teamdetail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api2.ApiResponse
import app.api2.RequestFacade
import app.ui2.RequestResultCallback
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import team.TeamInfo

/**
 * State of the team page (teamdetail_teamdetail): the team from GET /sports/v1/team/info/{teamSeq},
 * the page's base URL and the path the web page last moved to, and the loading flag.
 */
class TeamDetailViewModel : ViewModel() {
    private val loading = MutableLiveData(false)
    private var teamInfo: TeamInfo? = null
    private var baseUrl = ""
    private var urlPath = ""
    private var pageLoaded = false

    /**
     * The reply is read as {"code":…, "result":{"teamInfo":{…}}}; code comes from ApiResponse.
     */
    class TeamInfoResponse : ApiResponse() {
        @Expose
        @SerializedName("result")
        var result: TeamInfoResult? = null
    }

    class TeamInfoResult {
        @Expose
        @SerializedName("teamInfo")
        var teamInfo: TeamInfo? = null
    }

    fun loadingState(): MutableLiveData<Boolean> = loading

    fun teamInfo(): TeamInfo? = teamInfo

    fun baseUrl(): String = baseUrl

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun urlPath(): String = urlPath

    fun setUrlPath(path: String) {
        urlPath = path
    }

    fun isPageLoaded(): Boolean = pageLoaded

    fun setPageLoaded(loaded: Boolean) {
        pageLoaded = loaded
    }

    /** Network_result carries the reply's code; 2000000 marks a reply that could not be read. */
    fun requestTeamInfo(requestId: Int, result: RequestResultCallback, teamSeq: Int) {
        // LiveData's value setter must run on the main thread, so this call and the callbacks
        // below must be made there.
        loading.value = true
        RequestFacade.getInstance().loadTeamInfo(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loading.value = false
                result.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), TeamInfoResponse::class.java)
                    val info = response.result?.teamInfo
                    // Example: code 200 without teamInfo gives 2000000, and code 401 is passed on
                    // as 401; in both cases the team held before stays.
                    data.putInt("network_result", if (response.code == 200 && info == null) 2000000 else response.code)
                    if (response.code == 200 && info != null) {
                        teamInfo = info
                    }
                } catch (e: Exception) {
                    // A missing "data" string makes fromJson return null, and reading its code
                    // then throws, so that case also ends here with 2000000.
                    data.putInt("network_result", 2000000)
                }
                // Cleared before the caller is told, so the caller already sees loading false.
                loading.value = false
                result.onRequestSuccess(requestId, data)
            }
        }, teamSeq)
    }
}
