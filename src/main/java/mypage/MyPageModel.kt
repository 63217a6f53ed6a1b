package mypage

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.BaseRequest
import app.api2.SportsApiClient
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.user.model.UserProfile
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import team.TeamDetail
import java.util.Locale

/**
 * The my-page screen: the signed-in user, the teams the user subscribes to (and a search over
 * them), and the copyright tap count that shows the team search after seven taps.
 */
class MyPageModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val loading = MutableLiveData<Boolean>(false)

    val userProfile = MutableLiveData<UserProfile?>()

    /** The flag the screen shows its overlay under while a request runs (the loading state). */
    val loginState: MutableLiveData<Boolean> get() = loading

    val teamListLiveData = MutableLiveData<List<TeamDetail>>(emptyList())

    /** The subscribed teams as loaded; the list shown may be a search over them. */
    val teamList = ArrayList<TeamDetail>()

    /** Copyright taps in a row; other buttons start the count again. */
    val countLiveData = MutableLiveData<Int>(0)

    /** Whether the team section shows: there are subscribed teams. */
    val visibleLiveData = MutableLiveData<Boolean>(false)

    /** The binding's name for userProfile. */
    val userLiveData: MutableLiveData<UserProfile?> get() = userProfile

    override fun releaseResources() {
    }

    fun onCopyRightClick() {
        countLiveData.value = (countLiveData.value ?: 0) + 1
    }

    fun onInfoClick() {
        countLiveData.value = 0
    }

    fun requestProfile(requestId: Int, callback: RequestResultCallback) {
        LoginManager.getInstance().request_UserProfileData(requestId, callback, loading)
    }

    /** Logs out on the server; LoginManager then clears the stored session. The reply's code goes to "network_result". */
    fun requestLogout(requestId: Int, callback: RequestResultCallback) {
        LoginManager.getInstance().requestTokenRefresh(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    data.putInt("network_result", JsonParser.parseString(data.getString("data")).asJsonObject.get("code").asInt)
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(requestId, data)
            }
        })
    }

    /** Loads the subscribed teams (POST /sports/v1/team/subscribe/info). */
    fun requestAlmeLioList(requestId: Int, callback: RequestResultCallback) {
        loading.value = true
        object : BaseRequest(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loading.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val reply = JsonParser.parseString(data.getString("data")).asJsonObject
                    val code = reply.get("code").asInt
                    data.putInt("network_result", code)
                    if (code == 200) {
                        val teams: List<TeamDetail> = Gson().fromJson(
                            reply.getAsJsonObject("result").get("teamList"),
                            object : TypeToken<List<TeamDetail>>() {}.type
                        ) ?: emptyList()
                        teamList.clear()
                        teamList.addAll(teams)
                        teamListLiveData.value = ArrayList(teamList)
                        visibleLiveData.value = teamList.isNotEmpty()
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                loading.value = false
                callback.onRequestSuccess(requestId, data)
            }
        }) {
            override fun onResponse(data: Bundle) {
                sendRequest(SportsApiClient.getInstance().getCategoryList())
            }
        }.run()
    }

    /** Shows the subscribed teams whose name holds the query (any case); an empty query shows all. */
    fun searchTeam(query: String) {
        val key = query.trim().uppercase(Locale.ROOT)
        teamListLiveData.value = if (key.isEmpty()) ArrayList(teamList)
        else teamList.filter {
            it.name.uppercase(Locale.ROOT).contains(key) || it.fullName.uppercase(Locale.ROOT).contains(key)
        }
    }
}
