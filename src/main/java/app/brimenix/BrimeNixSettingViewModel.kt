package app.brimenix

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api2.ApiResponse
import app.api2.RequestFacade
import app.model.sport.TeamInfo
import app.ui2.RequestResultCallback
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The cheer-team setting: the league tabs of the CDN's cheer team info, each tab's team grid
 * loaded on demand (GET /sports/v1/team/list/{welriTiaValue}/{leagueCodeValue}).
 */
class BrimeNixSettingViewModel : ViewModel() {
    val teams = ArrayList<TeamInfo>()

    val selectedLeagueCode = MutableLiveData("")

    val refreshing = MutableLiveData(false)

    /** Whether the settings footer shows; it starts hidden. */
    val footerVisible = MutableLiveData(false)

    class BrimeNixInfoResponse : ApiResponse() {
        @Expose
        @SerializedName("result")
        val result = BrimeNixInfo()
    }

    class BrimeNixInfo {
        @Expose
        @SerializedName("leagueList")
        val leagueList = ArrayList<TeamInfo>()
    }

    /** Loads the league tabs; network_result carries the code, 2000000 an unreadable reply. */
    fun requestTeamList(requestId: Int, callback: RequestResultCallback) {
        refreshing.value = true
        RequestFacade.getInstance().loadMainContent(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                refreshing.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), BrimeNixInfoResponse::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        teams.clear()
                        teams.addAll(response.result.leagueList)
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                refreshing.value = false
                callback.onRequestSuccess(requestId, data)
            }
        })
    }

    /** Loads the teams of the tab at [index]; the reply goes to the page holder that asked. */
    fun requestTeamInfo(index: Int, requestCallback: RequestResultCallback, welriTia: String, leagueCode: String) {
        RequestFacade.getInstance().loadLeagueSchedule(index, requestCallback, welriTia, leagueCode)
    }
}
