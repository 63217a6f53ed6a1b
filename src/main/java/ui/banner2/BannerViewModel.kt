/*
 * Keeps the row list for a banner-and-team screen: a fixed set of banner slots built at
 * construction, into which team rows from a league schedule response are inserted at insertIndex.
 * fetchBannerData resets the one-entry request map, clears the matching slot, sends one ad request
 * per map entry and answers the caller only when every request has come back. requestLeagueBanners
 * may load the user profile first, then always loads the league schedule, with loading set true
 * for the whole round trip.
 */
package ui.banner2

import android.os.Bundle
import ad.request.AdConfig
import androidx.lifecycle.MutableLiveData
import app.adplacement.AdPlacementResult
import app.api2.RequestFacade
import app.login.LoginManager
import app.ui2.RequestResultCallback
import banner.BannerManager
import banner.response.BannerListResponse
import com.google.gson.Gson
import sports.code.WelriTia
import team.TeamDetail

class BannerViewModel {
    private val messageLiveData = MutableLiveData<String>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    private var teamPath = "/team/" // 팀 경로 데이터
    val message: MutableLiveData<String> get() = messageLiveData

    /**
     * Declared above banners so its 0 initializer runs first; the banners initializer then sets
     * insertIndex to 3 and endIndex to 5, and an initializer declared later would overwrite those
     * values.
     */
    var insertIndex: Int = 0
    var endIndex: Int = 0
    private var leagueCode = ""

    /**
     * 네트워크를 거쳐야 하는 광고 요청 목록.
     */
    private var bannersByRequest = HashMap<Int, AdConfig>()

    var teamCode = ""

    val cachedBanners = ArrayList<WelriTia>()


    private fun createBanner(index: Int, adType: String): TeamDetail {
        val banner = TeamDetail()
        banner.setType(index)
        banner.isBanner = true
        banner.adPlacement.adType.value = adType
        return banner
    }

    /**
     * True for entries whose isBanner is false, so removeDisabledBanners drops them and keeps only
     * the banner slots.
     */
    private fun isEnabledBanner(banner: TeamDetail): Boolean {
        return !banner.isBanner
    }

    fun removeDisabledBanners() {
        banners.removeIf { isEnabledBanner(it) }
    }

    private fun syncBannersWithRequests() {
        // Resetting leaves only entry 0, so the loop below can swap just one slot. That slot is
        // replaced by a fresh createBanner entry, which drops any placement loaded earlier. For
        // example, entry 0 (35, "gartevexContentsGnb") matches the slot at index 0.
        resetRequestMap()

        for ((_, config) in bannersByRequest) {
            val banner = banners.find { it.getType() == config.viewType && it.isBanner && it.adPlacement.adType.value.equals(config.adType.value) } ?: continue
            banners[banners.indexOf(banner)] = createBanner(config.viewType, config.adType.value)
        }
    }

    /**
     * The map always ends with one entry: request id 0 for viewType 35 with "gartevexContentsGnb",
     * matching the first slot in banners.
     */
    private fun resetRequestMap() {
        bannersByRequest.clear()
        val config = AdConfig()
        config.viewType = 35
        config.adType.value = "gartevexContentsGnb"
        bannersByRequest[0] = config
    }

    fun fetchBannerData(id: Int, result: RequestResultCallback) {

        syncBannersWithRequests()

        // Counts down the outstanding requests. Each reply removes its own id, and only the reply
        // that empties the map is forwarded under the caller's id, so the caller sees the outcome
        // of whichever request finishes last.
        val requestResultCallback : RequestResultCallback = object : RequestResultCallback{

            override fun onRequestError(requestId: Int, code: Int, msg: String) {
                bannersByRequest.remove(requestId) // 요청 완료된 데이터 삭제.
                if (bannersByRequest.size <= 0){ // 광고 요청사항이 전부 완료되었을 경우.
                    result.onRequestError(id, code, msg)
                }
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {

                    val json = data.getString("bannerData")
                    // If parsing fails or the placement list is empty, the slot is left as it was,
                    // but the request is still removed and counted below.
                    val model = Gson().fromJson(json, AdPlacementResult::class.java)

                    model?.let { adPlacementResult->
                        val item = bannersByRequest[requestId]
                        item?.let {
                            val itemBanner = banners.find { it.getType() == item.viewType && it.isBanner && it.adPlacement.adType.value.equals(item.adType.value) }
                            itemBanner?.let itemList@{
                                val banner = adPlacementResult.adPlacementList.firstOrNull() ?: return@itemList
                                // Copying the configured adType keeps the slot findable by the
                                // same viewType and adType match on the next
                                // syncBannersWithRequests.
                                banner.adType.value = item.adType.value
                                itemBanner.adPlacement = banner
                            }
                        }
                    }

                }catch (e: Exception){

                }
                bannersByRequest.remove(requestId) // 요청완료. 맵에서 삭제.
                if (bannersByRequest.size <= 0){ // 광고 요청사항이 전부 완료되었을 경우.
                    result.onRequestSuccess(id, data)
                }
            }
        }

        // Iterates over a copy because the callbacks remove entries from bannersByRequest; a reply
        // arriving inside requestAd would otherwise change the live map while the loop is still
        // walking it.
        for ((requestId, bannerConfig) in HashMap(bannersByRequest)) {
            BannerManager.getInstance().requestAd(requestId, requestResultCallback, bannerConfig.adType.value)
        }

    }



    /**
     * Built in the order 35, 4002, 7000, 7002, 1007, so team rows inserted at index 3 sit between
     * the 7000 and 7002 slots.
     */
    val banners = ArrayList<TeamDetail>().apply {
        clear()

        add(createBanner(35, "gartevexContentsGnb"))

        val teamDetail2 = TeamDetail()
        teamDetail2.setType(4002)
        teamDetail2.isBanner = true
        add(teamDetail2)

        val teamDetail3 = TeamDetail()
        teamDetail3.setType(7000)
        teamDetail3.isBanner = true
        add(teamDetail3)

        /** 팀 목록 삽입 위치 */
        insertIndex = size

        val teamDetail4 = TeamDetail()
        teamDetail4.setType(7002)
        teamDetail4.isBanner = true
        add(teamDetail4)

        val teamDetail5 = TeamDetail()
        teamDetail5.setType(1007)
        teamDetail5.isBanner = true
        add(teamDetail5)

        endIndex = size
    }

    val loading: MutableLiveData<Boolean>
        get() = loadingLiveData

    fun requestLeagueBanners(id: Int, callback: RequestResultCallback, leagueCodeValue: String) {

        // Every path ends in scheduleCallback, which clears this flag after notifying the caller.
        loadingLiveData.value = true

        val scheduleCallback : RequestResultCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, code: Int, msg: String) {

                callback.onRequestError(requestId, code, msg)
                loadingLiveData.value = false

            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {

                try { // 조회 성공 후 하위 리스트 조합 부분.
                    val model = Gson().fromJson( // 응답 받은 json 처리.
                        data.getString("data"),
                        BannerListResponse::class.java
                    )
                    // The caller gets onRequestSuccess even for non-200 codes and parse errors, so
                    // it must read network_result to learn the outcome.
                    data.putInt("network_result", model.code)

                    when (model.code) { // 응답 코드가 200 일 때.

                        200 -> {
                            // Drops team rows from an earlier load before inserting, so repeated
                            // calls do not stack duplicates; each new row is typed 7001.
                            removeDisabledBanners()
                            for (banner in model.teams) {
                                banner.setType(7001)
                            }
                            // 인덱스 위치에 데이터 추가.
                            banners.addAll(insertIndex, model.teams)
                        }

                    }
                } catch (e: Exception) { // 파싱 에러.
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(requestId, data)
                loadingLiveData.value = false
            }
        }

        // The profile result is ignored: success and error both go on to the league schedule
        // request, which reads teamCode at that moment.
        val profileCallback: RequestResultCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, code: Int, msg: String) {
                RequestFacade.getInstance().loadLeagueSchedule(id, scheduleCallback, teamCode, leagueCodeValue)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                RequestFacade.getInstance().loadLeagueSchedule(id, scheduleCallback, teamCode, leagueCodeValue)
            }
        }

        if (LoginManager.instance.isLoggedIn()) {
            LoginManager.instance.request_UserProfileData(id, profileCallback)
        } else {
            RequestFacade.getInstance().loadLeagueSchedule(id, scheduleCallback, teamCode, leagueCodeValue)
        }

    }

    fun setLeagueCode(code: String) {
        leagueCode = code
    }

    fun getLeagueCode() : String {
        return leagueCode
    }

    /**
     * Renamed because the public cachedBanners property already generates a JVM getter with this
     * signature; the same clash applies to the teamCode, endIndex and insertIndex accessors below.
     */
    @JvmName("cachedBannerList")
    fun getCachedBanners() = cachedBanners

    fun setCachedBanners( list : ArrayList<WelriTia>) {
        // Passing cachedBanners itself would leave it empty, because it is cleared before addAll
        // runs.
        cachedBanners.clear()
        cachedBanners.addAll(list)
    }

    @JvmName("assignTeamCode")
    fun setTeamCode(teamCode: String) {
        this.teamCode = teamCode
    }


    @JvmName("teamCodeValue")
    fun getTeamCode(): String {
        return teamCode
    }

    @JvmName("endIndexValue")
    fun getEndIndex(): Int {
        return endIndex
    }

    @JvmName("insertIndexValue")
    fun getInsertIndex(): Int {
        return insertIndex
    }

    fun getTeamPath(): String {
        return teamPath
    }

    /**
     * MutableLiveData.value may only be set on the main thread, so this class must be built there,
     * and the callbacks that update loading must run there too.
     */
    init {
        loadingLiveData.value = false
        messageLiveData.value = ""
    }
}
