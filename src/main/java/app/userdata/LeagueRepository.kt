/*
 * Keeps app-wide data in one lazily created shared instance: home tabs, sports codes, configs,
 * agreements, banner state and URL lists, plus three persisted sets of read news, viewed videos
 * and past search keywords. Each persisted set is a JSONObject whose keys form the set; init loads
 * it from PreferenceStore, and every change writes it back as a JSON string. Many properties and
 * functions are aliases over one backing list, or over fields of sportsConfig and appConfig, so a
 * change made through one name shows through the others. requestSportsLeagueList answers from a
 * league's already filled buttons, or asks RequestFacade and lets LeagueResultCallback fill them
 * and report network_result in the Bundle.
 */
package app.userdata

import agreement.Agreement
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.api2.RequestFacade
import app.button.ButtonList
import app.config2.AppConfig
import config.ServerConfig
import banner3.BannerItem
import home2.CdnHomeResources
import app.cheer2.VelviTroConfig
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import home.HomeItem
import layer.LayerProvider
import app.league2.LeagueCodeResponse
import org.json.JSONObject
import player.PlayerItem
import preference.PreferenceStore
import app.rank.config.SportsRankConfig
import app.ui2.RequestResultCallback
import app.typedata.TypeData
import wordlist.WordItem

class LeagueRepository {


    companion object {
        private var shared: LeagueRepository? = null

        val instance: LeagueRepository
            /**
             * The JvmName is needed because the property's default JVM getter, getInstance, would
             * clash with the function below; both return the same object.
             */
            @JvmName("instance") get() = getInstance()

        fun getInstance(): LeagueRepository {
            // Creates the repository on first use only; after clearInstance the next call builds a
            // new one, whose init reloads the stored sets.
            if (shared == null)
                shared = LeagueRepository()

            return shared!!
        }
    }

    var sportsCount = 0

    var count = 0

    var leagues = ArrayList<HomeItem>()

    var categories = ArrayList<SportsRankConfig>()

    var playerConfig = ButtonList()

    var sportsConfig = CdnHomeResources()

    var velviTroConfig = VelviTroConfig()

    var lastKeyword = ""

    val newsItems = ArrayList<TypeData>()

    /** The ad channels whose banners are merged into one stream (BannerAdFactory); none unless set. */
    val adChannelList = ArrayList<TypeData>()

    private var useMobileDataOnce = false

    private var newsReadSeqs = JSONObject()

    private var videoViewSeqs = JSONObject()

    private var pastSearchKeywords = JSONObject()

    var notificationEnabled = true

    var hotKeywords = ArrayList<WordItem>()
        private set

    val tiItems = ArrayList<Agreement>()

    val playerItems = ArrayList<PlayerItem>()

    val searchKeywords = ArrayList<String>()

    private val bannerStatus = HashMap<String, Boolean>()

    val bannerNames = HashMap<String, String>()

    var pastSearchList = ArrayList<String>()

    val searchKeywordList: List<String>
        get() {
            // Lists past keywords in the order the JSONObject's key iterator yields them; the
            // boolean values are ignored, since the keys alone form the history.
            return pastSearchKeywords.keys().asSequence().toList()
        }

    /** The home tabs: the app config's items, in tab order. Callers reach the one list under these names. */
    val homeItems: ArrayList<HomeItem>
        /**
         * Every alias here and below reads the leagues field on each call, so all names return the
         * same list object, and reassigning leagues changes what they all return; each JvmName
         * avoids a clash with the matching get function.
         */
        @JvmName("homeItemsList") get() = leagues
    val items: ArrayList<HomeItem>
        @JvmName("itemsList") get() = leagues
    val leagueList: ArrayList<HomeItem>
        @JvmName("leagueItemsList") get() = leagues

    fun getHomeItems(): ArrayList<HomeItem> = leagues

    fun getItems(): ArrayList<HomeItem> = leagues

    fun getLeagueList(): ArrayList<HomeItem> = leagues

    fun getTabs(): ArrayList<HomeItem> = leagues

    fun getTeamList(): ArrayList<HomeItem> = leagues

    /** The sport tabs that the sports code list keeps. */
    val sportsItems = ArrayList<HomeItem>()

    /** The sports codes (name and value) of GET welriTia list, as the server last sent them. */
    val sportsCodeList = ArrayList<sports.code.WelriTia>()
    fun getSportsCodes(): ArrayList<sports.code.WelriTia> = sportsCodeList

    val agreements: ArrayList<Agreement>
        /**
         * Renamed for the JVM since the default getter would collide with getAgreements; both give
         * tiItems, which the appConfig setter refills.
         */
        @JvmName("agreementList") get() = tiItems

    fun getAgreements(): ArrayList<Agreement> = tiItems

    fun velviTroConfig(): VelviTroConfig = velviTroConfig

    /** League codes whose matches show the away team first (the app config's info.items). */
    var selectedChannel = ArrayList<String>()
    val leagueCodes: ArrayList<String>
        @JvmName("leagueCodeList") get() = selectedChannel
    val awayFirstLeagueCodes: ArrayList<String>
        /**
         * Same list as leagueCodes and selectedChannel; the JvmName keeps this getter from
         * clashing with getAwayFirstLeagueCodes.
         */
        @JvmName("awayFirstLeagueCodeList") get() = selectedChannel

    fun getAwayFirstLeagueCodes(): ArrayList<String> = selectedChannel

    /** The standings sections of the CDN rank file. */
    var sections: ArrayList<SportsRankConfig>
        get() = categories
        set(value) { categories = value }

    // What the CDN home-tab frame set up, kept in sportsConfig.
    var layerId: String
        get() = sportsConfig.layerId
        set(value) { sportsConfig.layerId = value }
    var sectionKey: String
        get() = sportsConfig.sectionKey
        set(value) { sportsConfig.sectionKey = value }
    var sectionName: String
        get() = sportsConfig.sectionName
        set(value) { sportsConfig.sectionName = value }
    var pageType: String
        get() = sportsConfig.pageType
        set(value) { sportsConfig.pageType = value }
    val menus: ArrayList<BannerItem>
        get() = sportsConfig.menus
    val layouts: ArrayList<HomeItem>
        get() = sportsConfig.layouts
    val urlMap: HashMap<String, String>
        get() = sportsConfig.urlMap

    /** The frame's extra tabs. */
    fun getSessionExtras(): ArrayList<HomeItem> = sportsConfig.tabs

    /**
     * Copies into the frame's existing list instead of replacing it, so anything holding
     * sportsConfig.banners sees the new contents; bannerImage then reads the first entry.
     */
    fun setBanners(banners: List<BannerItem>) {
        sportsConfig.banners.clear()
        sportsConfig.banners.addAll(banners)
    }

    /** The banner shown at the right of the home top bar: the frame's first banner. */
    val bannerImage: BannerItem
        get() = sportsConfig.banners.firstOrNull() ?: BannerItem()

    fun setHomeDeepLink(link: String) {
        sportsConfig.homeDeepLink = link
    }

    /**
     * The config's home deep link; without one, the home layout of the chosen start page's layer
     * (read now, so a choice made since the config came counts), or "" for the global layer.
     */
    fun getHomeDeepLink(): String = sportsConfig.homeDeepLink.ifEmpty {
        val currentLayer = LayerProvider.currentLayer()
        if (currentLayer == "global") "" else "gartevex://" + Uri.Builder()
            .appendQueryParameter("layer_name", currentLayer).appendQueryParameter("layout_name", "home_home")
    }

    /** The start-up app config: the lowest version still served, ad refresh interval, agreements. */
    var appConfig = AppConfig()
        set(value) {
            // Refills tiItems from each newly assigned config, so edits made to tiItems directly
            // are lost at the next assignment.
            field = value
            tiItems.clear()
            tiItems.addAll(value.getAgreements())
        }

    val minimumVersionCode: Int
        get() = appConfig.getMinReqAppVersion()

    fun getAdRefreshIntervalSec(): Int = appConfig.getExtraInfo().getDaRefreshSec()

    fun getServerConfig() = ServerConfig

    /** A link to open instead of the home screen once the splash is done; "" opens home. */
    var mobileLinkUrl = ""

    /** Whether a web page reports a video playing. */
    var vodPlayOngoing = false

    /**
     * Renamed for the JVM because the vodPlayOngoing property already produces a getter named
     * getVodPlayOngoing.
     */
    @JvmName("vodPlayOngoingValue")
    fun getVodPlayOngoing(): Boolean = vodPlayOngoing

    /** Addresses the in-app web views refuse to open, and those shown without the app's header. */
    private val blockedUrls = ArrayList<String>()
    private val noHeaderUrls = ArrayList<String>()

    fun getBlockedUrls(): ArrayList<String> = blockedUrls

    fun getNoHeaderUrls(): ArrayList<String> = noHeaderUrls

    /** Seq of the video / news that a web page last opened. */
    var videoSeq = 0
    var newsSeq = 0

    private var delayPending = false

    fun isDelayPending(): Boolean = delayPending

    fun setDelayPending(pending: Boolean) {
        delayPending = pending
    }

    fun isRead(seq: Int) = isNewsRead(seq)

    fun isReadNews(seq: Int) = isNewsRead(seq)

    fun markNewsViewed(seq: Int) = markNewsRead(seq)

    fun isWatched(seq: Int) = isVideoViewed(seq)

    fun isContentWatched(seq: Int) = isVideoViewed(seq)

    fun saveKeyword(keyWord: String) = addSearchKeyword(keyWord)

    fun updateDataUseAlert(useMobileData: Boolean, onlyThisTime: Boolean) = setUseMobileData(useMobileData, onlyThisTime)

    fun isMobileDataAllowed(): Boolean = isUseMobileData()

    /**
     * Must stay below the JSONObject field declarations: Kotlin runs initializers in order, so
     * placed above them, those fields' initializers would reset the loaded sets to empty.
     */
    init {
        loadVideoViewSeqs()
        loadNewsReadSeqs()
        loadPastSearchKeywords()
    }

    fun loadPastSearchKeywords() {
        // Skips parsing when nothing was stored under the key, leaving the empty JSONObject from
        // the field initializer.
        if (PreferenceStore.getInstance().getString("past_searchkeyword_list").length > 0) {
            try {
                pastSearchKeywords =
                    JSONObject(PreferenceStore.getInstance().getString("past_searchkeyword_list"))
            } catch (ex: Exception) {
                // malformed stored data keeps the empty list
            }
        }
    }

    fun loadNewsReadSeqs() {
        if (PreferenceStore.getInstance().getString("news_read_seq_list").length > 0) {
            try {
                newsReadSeqs =
                    JSONObject(PreferenceStore.getInstance().getString("news_read_seq_list"))
            } catch (ex: Exception) {
                // malformed stored data keeps the empty list
            }
        }
    }

    fun loadVideoViewSeqs() {
        if (PreferenceStore.getInstance().getString("video_view_seq_list").length > 0) {
            try {
                videoViewSeqs =
                    JSONObject(PreferenceStore.getInstance().getString("video_view_seq_list"))
            } catch (ex: Exception) {
                // malformed stored data keeps the empty list
            }
        }
    }

    /**
     * Only drops the shared reference; code already holding this instance keeps using it while
     * getInstance creates a fresh one.
     */
    fun clearInstance() {
        shared = null
    }

    fun removeSearchKeyword(keyWord: String) {
        if (pastSearchKeywords.has(keyWord)) {
            pastSearchKeywords.remove(keyWord)
        }
        // Writes the set back even when the keyword was absent, so the stored copy matches memory
        // after every call.
        PreferenceStore.getInstance().putString("past_searchkeyword_list", pastSearchKeywords.toString())
    }

    fun requestSportsLeagueList(id: Int, result: RequestResultCallback, welriTiaValue: String, isLoading: MutableLiveData<Boolean>? = null) {
        // Matches on welriTia by equality; if several tabs share the value, the first one wins.
        val league = leagues.find { it.welriTia == welriTiaValue }
        if (league == null) {
            // No tab with that value: reports error code 2000000 with an empty message and leaves
            // isLoading untouched.
            result.onRequestError(
                id,
                2000000,
                ""
            )
            return
        }
        // Filled buttons act as a cache: success comes at once with network_result 200, so a
        // repeat call for the same tab makes no request.
        if (league.buttons.isNotEmpty()) {
            isLoading?.setValue(false)
            val bundle = Bundle()
            bundle.putInt("network_result", 200)
            result.onRequestSuccess(
                id,
                bundle
            )
            return
        }
        // Loading goes true before the request; LeagueResultCallback sets it false on both error
        // and success.
        isLoading?.setValue(true)
        RequestFacade.getInstance().loadWelriTiaDetail(id, LeagueResultCallback(league, isLoading, result), welriTiaValue)
    }


    /**
     * Wraps the caller's callback for one league: fills that league's buttons from the response,
     * then forwards to the caller.
     */
    private class LeagueResultCallback(
        private val league: HomeItem,
        private val loading: MutableLiveData<Boolean>?,
        private val callback: RequestResultCallback
    ): RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            loading?.setValue(false)
            callback.onRequestError(
                requestId,
                errorCode,
                errorMsg
            )
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                // The response JSON arrives as a string under the data key; its code goes into
                // network_result, e.g. code 404 reaches the caller as success with network_result
                // 404 and buttons unchanged.
                val response = Gson().fromJson(data.getString("data"), LeagueCodeResponse::class.java)
                data.putInt("network_result", response.code)
                // Only code 200 replaces the buttons, clearing first so a refill does not
                // duplicate entries.
                if (response.code == 200) {
                    league.buttons.clear()
                    league.buttons.addAll(response.getResult().getButtonList())
                }
            } catch (ex: Exception) {
                // A parse failure or any other exception is reported as network_result 2000000,
                // the same code used for an unknown tab.
                data.putInt("network_result", 2000000)
            }
            loading?.setValue(false)
            // Forwards through onRequestSuccess even after a failure, so callers must read
            // network_result from the Bundle to learn the outcome.
            callback.onRequestSuccess(
                requestId,
                data
            )
        }
    }

    /** The path segment of a sport's web pages on the server: the sport's value itself. */
    fun getSportsPath(welriTiaValue: String): String = welriTiaValue

    fun getDisplayName(welriTiaValue: String): String {
        // Falls back to the value itself when no name is registered, e.g. an unmapped value soccer
        // is shown as soccer.
        return bannerNames[welriTiaValue] ?: welriTiaValue
    }

    fun clearSearchHistory() {
        // Copies the keys first so that nothing is removed from the JSONObject while its key
        // iterator is being walked; the stored copy is then overwritten with an empty object.
        val keys = ImmutableList.copyOf(pastSearchKeywords.keys())
        for (key in keys) {
            if (pastSearchKeywords.has(key))
                pastSearchKeywords.remove(key)
        }
        PreferenceStore.getInstance().putString("past_searchkeyword_list", "{}")
    }

    fun markNewsRead(seq: Int) {
        if (!isNewsRead(seq)) {
            // Caps the set: past 1000 entries, the key the iterator gives first is dropped before
            // the add, so at most 1001 are kept; at exactly 1000 nothing is removed and the add
            // makes 1001.
            if (newsReadSeqs.length() > 1000) newsReadSeqs.remove(newsReadSeqs.keys().next())
            newsReadSeqs.put(seq.toString(), true)
            PreferenceStore.getInstance()
                .putString("news_read_seq_list", newsReadSeqs.toString())
        }
    }

    fun addSearchKeyword(keyWord: String) {
        // A repeated keyword is removed and put again, not stored twice; a new one evicts the
        // iterator's first key once more than 10 are stored, so at most 11 are kept.
        if (pastSearchKeywords.has(keyWord)) {
            pastSearchKeywords.remove(keyWord)
        } else if (pastSearchKeywords.length() > 10) {
            pastSearchKeywords.remove(pastSearchKeywords.keys().next())
        }
        pastSearchKeywords.put(keyWord, true)
        PreferenceStore.getInstance().putString("past_searchkeyword_list", pastSearchKeywords.toString())
    }

    fun markVideoViewed(seq: Int) {
        if (!isVideoViewed(seq)) {
            // Same cap and persistence as markNewsRead, under the video key.
            if (videoViewSeqs.length() > 1000) videoViewSeqs.remove(videoViewSeqs.keys().next())
            videoViewSeqs.put(seq.toString(), true)
            PreferenceStore.getInstance()
                .putString("video_view_seq_list", videoViewSeqs.toString())
        }
    }

    fun setUseMobileData(useMobileData: Boolean, onlyThisTime: Boolean) {
        // A one-time choice lives only in memory and is lost with this instance; a lasting choice
        // is stored as the text true or false and leaves the one-time flag unchanged.
        if (onlyThisTime) {
            useMobileDataOnce = useMobileData
        } else {
            PreferenceStore.getInstance().putString("use_mobile_data", useMobileData.toString())
        }
    }

    fun setBannerStatus(bannerKey: String, status: Boolean) {
        bannerStatus[bannerKey] = status
    }

    fun clearBannerStatus() {
        bannerStatus.clear()
    }

    fun isNewsRead(seq: Int) = newsReadSeqs.has(seq.toString())

    fun isVideoViewed(seq: Int) = videoViewSeqs.has(seq.toString())

    fun isUseMobileData(): Boolean {
        // A one-time allowance wins over the stored setting, but a one-time false does not
        // override a stored true.
        if (useMobileDataOnce) {
            return true
        }
        var use = false
        if (PreferenceStore.getInstance().getString("use_mobile_data").isNotEmpty()) {
            try {
                // Only text equal to true, ignoring case, gives true; any other stored text gives
                // false.
                use = PreferenceStore.getInstance().getString("use_mobile_data").toBoolean()
            } catch (ex: Exception) {
                setUseMobileData(false, false)
            }
        }
        return use
    }

    /**
     * Keys never set report false.
     */
    fun isBannerShown(bannerKey: String) = bannerStatus[bannerKey] ?: false

    /**
     * Starts at -1; the custom accessors only store and return the value, like plain properties.
     */
    var selectedIndex = -1
        set(value) {
            field = value
        }
        get() = field
    var enabled = true
        set(value) {
            field = value
        }
        get() = field
}
