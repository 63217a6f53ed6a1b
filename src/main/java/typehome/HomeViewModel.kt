/*
 * Passes each sport-home request to RequestFacade or LeagueRepository, adds a numeric result to
 * the reply bundle and hands the bundle on to the caller's callback. requestLeagueList and
 * requestHomeData both set the inherited viewModel field, which getTrackingEventName reads, so the
 * tracking name follows the last sport requested. requestHomeData keeps the shared loading flag
 * true until one of its callbacks runs, and it refills homeItems in place.
 */
package typehome

import android.os.Bundle
import android.os.SystemClock
import api2.ApiResponse
import app.api2.RequestFacade
import app.home4.HomeModule
import app.ui2.RequestResultCallback
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import home.HomeBaseViewModel
import app.userdata.LeagueRepository

/**
 * The sport home feed (home_home): profile check, the sport's league list, then the module list
 * of GET /display/v1/home/{sport}. Each callback writes "network_result" into the bundle; 2000000
 * marks a reply that could not be parsed.
 */
class HomeViewModel : HomeBaseViewModel() {
    private val homeItems = ArrayList<HomeModule>()

    class HomeModuleResponse : ApiResponse() {
        @Expose
        @SerializedName("result")
        var result: HomeModuleResult = HomeModuleResult()
    }

    class HomeModuleResult {
        @Expose
        @SerializedName("moduleList")
        var moduleList = arrayListOf<HomeModule>()
    }

    /**
     * Hands out the live list, not a copy; a later code-200 reply clears and refills this same
     * object.
     */
    fun getHomeItems(): ArrayList<HomeModule> = homeItems

    /**
     * For example, after requestHomeData with "x", the name is "home_x".
     */
    fun getTrackingEventName(): String = "home_$viewModel"

    fun requestProfile(requestId: Int, result: RequestResultCallback) {
        RequestFacade.getInstance().loadTermsList(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                result.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    // Parses only the base ApiResponse, so only its code is read. A missing or
                    // malformed data string ends in the catch.
                    val response = Gson().fromJson(data.getString("data"), ApiResponse::class.java)
                    data.putInt("network_result", response.code)
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                result.onRequestSuccess(requestId, data)
            }
        })
    }

    fun requestLeagueList(requestId: Int, result: RequestResultCallback, welriTiaValue: String) {
        viewModel = welriTiaValue
        // The loading flag is handed to the repository rather than set here.
        LeagueRepository.getInstance().requestSportsLeagueList(requestId, result, welriTiaValue, loading)
    }

    fun requestHomeData(requestId: Int, result: RequestResultCallback, welriTiaValue: String) {
        viewModel = welriTiaValue
        // Both callbacks reset this flag.
        loading.value = true
        RequestFacade.getInstance().loadWelriTiaSchedule(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loading.value = false
                result.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), HomeModuleResponse::class.java)
                    data.putInt("network_result", response.code)
                    // The list is replaced only on code 200; other codes keep what is shown.
                    if (response.code == 200) {
                        homeItems.clear()
                        homeItems.addAll(response.result.moduleList)
                        // Uses elapsed realtime, so changes to the wall clock do not shift the
                        // refresh time.
                        lastRefreshTime = SystemClock.elapsedRealtime()
                        newUpdateVisible.value = false
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                loading.value = false
                // A reply that fails to parse still arrives through onRequestSuccess, so callers
                // must check network_result, not which callback fired.
                result.onRequestSuccess(requestId, data)
            }
        }, welriTiaValue)
    }
}
