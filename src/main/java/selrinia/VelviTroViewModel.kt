/*
 * Holds a match screen's state in LiveData and plain fields, and sends its list, post, delete,
 * report and game requests through RequestFacade. Each request gets a wrapper callback that parses
 * the bundle's "data" JSON with Gson, writes the parsed code (or 2000000 if parsing fails) to
 * "network_result", updates state or calls a caller-given lambda, and then forwards the same
 * bundle. Server codes and parse failures therefore arrive through onRequestSuccess, while
 * onRequestError only relays the facade's errors. requestSportGame fills matchData, and the list,
 * delete, report and post requests read gameCode and lmtMatchId from it, sending nothing while it
 * is null.
 */
package selrinia

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.api2.RequestFacade
import app.datetime.DateTimeUtils
import app.livebroadcast.LiveBroadcastInfo
import app.login.LoginManager
import app.match.MatchDataChecker
import app.playback.PlaybackFlags
import app.talk.TalkItem
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import broadcast.BroadcastChannel
import api.response.EventResponse
import api.response.GroupCheckResponse
import api.response.GroupResponse
import api.result.ResultResponse
import api2.ApiResponse
import cheer.report.CheerReport
import com.google.gson.Gson
import match.MatchSummary
import org.json.JSONObject
import search.model2.SingleSearchResult
import network.NetworkState
import app.userdata.LeagueRepository
import talklist.CheerTalkListResponse
import talklist.CheerTalkListResult

class VelviTroViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    /**
     * Set to true while a post, or a non-silent requestSportGame, is in flight, and set back to
     * false from that request's callbacks.
     */
    val loadingState = MutableLiveData<Boolean>()
    val matchData = MutableLiveData<MatchSummary>()
    val enabledState = MutableLiveData<Boolean>()
    val streamInfo = MutableLiveData<LiveBroadcastInfo>()
    val progressState = MutableLiveData<Boolean>()
    val openState = MutableLiveData<Boolean>()
    /**
     * Holds the joinState value from before the latest updateJoinState call, so that
     * refreshJoinState can put it back.
     */
    private var lastJoinStatus = false
    val joinState = MutableLiveData<Boolean>()
    val filterState = MutableLiveData<Boolean>()
    val visibleState = MutableLiveData<Boolean>()
    /**
     * elapsedRealtime of the last post that returned code 200. It starts at 0 and is the reference
     * point for the send-interval throttle in requestPostVelviTro.
     */
    private var lastRequestTime = 0L

    var isShowEndTime = false

    val velviTroList = MutableLiveData<ArrayList<BroadcastChannel>>()

    var welriTia = ""
    var leagueCode = ""
    var matchTitle = ""
    var count = 0
    /**
     * Starts at -1. None of the methods here read or write it after that.
     */
    var playPosition = -1L
    var isGameStarted = false
    var isLoading = false
    var isMuted = false
    /**
     * Channel type of the selected broadcast, with -1 meaning none. getSelectedTalkText fills it
     * lazily, posts send it as seq, and match refreshes send it as leagueCode.
     */
    var selectedSeq = -1
    /**
     * Keeps the text of a pending post. It is cleared only when the post succeeds and the response
     * contains a result, so after a failure the text stays available.
     */
    var inputText = ""

    /**
     * Only setFirstLoad writes this flag, and isLiveStreaming just reads it back.
     */
    private var firstLoad = false
    val isLiveStreaming: Boolean
        get() = firstLoad

    var timestamp = 0L
    var isRefreshing = false
    var profile: PlaybackFlags = PlaybackFlags()

    /**
     * When true, isAllowed returns true whatever the network state is.
     */
    private var forceEnabled = false
    var isVelviTroOpen = false

    /**
     * Puts every LiveData into a known value. Because joinState still holds null at the time
     * updateJoinState(false) runs, lastJoinStatus starts as false.
     */
    init {
        selectedSeq = -1
        matchData.setValue(null)
        streamInfo.setValue(null)
        enabledState.setValue(false)
        progressState.setValue(false)
        openState.setValue(false)
        visibleState.setValue(false)
        velviTroList.setValue(null)
        updateJoinState(false)
        filterState.setValue(false)
        loadingState.setValue(false)
        forceEnabled = false
    }

    /**
     * Does nothing, and never calls callback, while matchData is null. Passing a talk item asks
     * for the entries after that item's seq, while passing null asks for the whole list.
     */
    private fun sendVelviTroList(
        id: Int,
        callback: RequestResultCallback,
        talk: TalkItem?
    ) {
        val currentMatch = matchData.getValue()
        currentMatch?.let { match ->
            if (talk != null) {
                RequestFacade.getInstance().requestVelviTroListAfter(
                    id, callback,
                    gCode = match.gameCode,
                    mId = match.lmtMatchId,
                    seq = talk.seq
                )
            } else {
                RequestFacade.getInstance().requestVelviTroList(
                    id, callback,
                    gCode = match.gameCode,
                    mId = match.lmtMatchId
                )
            }
        }
    }

    /**
     * Wraps the caller's callback and lambda in VelviTroListCallback. Then it either sends the
     * list request straight away or refreshes the login first.
     */
    fun requestVelviTroList(
        id: Int,
        callback: RequestResultCallback,
        talk: TalkItem?,
        sendVelviTroListData: ((velviTroList: CheerTalkListResponse, viaPostComment: Boolean, setToFirstIndex: Boolean) -> Unit)? = null,
        setToFirstIndex: Boolean
    ) {
        val listCallback = VelviTroListCallback(
            sendVelviTroListData = sendVelviTroListData,
            callback = callback,
            talk = talk,
            setToFirstIndex = setToFirstIndex
        )
        LoginManager.instance.let {
            if (it.isLoggedIn()) {
                // The token counts as valid while its expiry is at or after now. For example, an
                // expiry of 5000 and a now of 4999 send the request directly, but a now of 5001
                // refreshes the profile first.
                if (it.getAccessTokenExpireMillis() >= DateTimeUtils.getNowMillis()) {
                    sendVelviTroList(id, listCallback, talk)
                } else {
                    // refresh the user profile first, then retry the list request
                    it.request_UserProfileData(
                        0, callback = object : RequestResultCallback {
                            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                                try {
                                    // Parses the profile response only to check its code. The list
                                    // is requested again only on 200. Any other code is copied
                                    // into "network_result" and reported as a success, so the
                                    // caller reads the failure from the bundle.
                                    val parse = Gson().fromJson(
                                        data.getString("data"),
                                        ApiResponse::class.java
                                    )
                                    if (parse.code == 200)
                                        sendVelviTroList(id, listCallback, talk)
                                    else {
                                        data.putInt("network_result", parse.code)
                                        callback.onRequestSuccess(id, data)
                                    }
                                } catch (e: Exception) {
                                    // A profile response that cannot be parsed is reported with
                                    // the same 2000000 code that the other callbacks use.
                                    data.putInt("network_result", 2000000)
                                    callback.onRequestSuccess(id, data)
                                }
                            }

                            override fun onRequestError(
                                requestId: Int,
                                errorCode: Int,
                                errorMsg: String
                            ) {
                                // The profile refresh error is reported under the list request's
                                // id, not under the id 0 that the refresh itself used.
                                callback.onRequestError(id, errorCode, errorMsg)
                            }
                        })
                }
            } else {
                // A logged-out user requests the list without any token check.
                sendVelviTroList(
                    id, listCallback, talk
                )
            }
        }
    }

    /**
     * Wraps the caller's callback. It parses the list, marks every item with itemType 9001 and
     * hands the result to sendVelviTroListData before forwarding the bundle. The caller always
     * gets onRequestSuccess, with network_result set to the server code, or to 2000000 when
     * parsing fails.
     */
    class VelviTroListCallback(
        private val sendVelviTroListData: ((velviTroList: CheerTalkListResponse, viaPostComment: Boolean, setToFirstIndex: Boolean) -> Unit)?,
        private val callback: RequestResultCallback,
        private val talk: TalkItem?,
        private val setToFirstIndex: Boolean
    ) : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val parse = Gson().fromJson(data.getString("data"), CheerTalkListResult::class.java)
                data.putInt("network_result", parse!!.code)
                if (parse.code == 200) {
                    parse.result.items.onEach {
                        it.viewType = 9001
                    }
                    // The second argument is true exactly when no talk item was given, which means
                    // this was the full-list request rather than an "after seq" request.
                    sendVelviTroListData?.invoke(parse.result, talk == null, setToFirstIndex)
                }
            } catch (e: Exception) {
                data.putInt("network_result", 2000000)
            }
            // This runs after both the parsed and the failed path, so the caller is notified
            // exactly once per response.
            callback.onRequestSuccess(requestId, data)
        }
    }

    /**
     * Sends nothing while matchData is null. The seq is also kept in the callback so that it can
     * be stamped onto the result.
     */
    fun requestDeleteVelviTro(
        id: Int,
        callback: RequestResultCallback,
        velviTroSeq: Int,
        sendVelviTroDeleteData: ((velviTroDeleteResponse: TalkItem) -> Unit)? = null
    ) {
        val deleteCallback = VelviTroDeleteCallback(
            sendVelviTroDeleteData = sendVelviTroDeleteData,
            callback = callback,
            velviTroSeq = velviTroSeq
        )
        val currentMatch = matchData.getValue()
        currentMatch?.let { match ->
            RequestFacade.getInstance().requestDeleteVelviTro(
                id, deleteCallback,
                gCode = match.gameCode,
                seq = velviTroSeq
            )
        }
    }

    /**
     * Relays errors unchanged. On codes 200 and 600003 it hands the parsed result to the lambda,
     * with deletedSeq set to the requested seq, and it always forwards the bundle afterwards.
     */
    class VelviTroDeleteCallback(
        private val sendVelviTroDeleteData: ((velviTroDeleteResponse: TalkItem) -> Unit)?,
        private val callback: RequestResultCallback,
        private val velviTroSeq: Int
    ) : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val parse =
                    Gson().fromJson(data.getString("data"), GroupCheckResponse::class.java)
                data.putInt("network_result", parse!!.code)
                // Both codes lead to the same lambda call, so the caller handles them the same
                // way. Only "network_result" tells them apart.
                if (parse.code == 200 || parse.code == 600003) {
                    sendVelviTroDeleteData?.invoke(
                        parse.result.apply { deletedSeq = velviTroSeq })
                }
            } catch (e: Exception) {
                data.putInt("network_result", 2000000)
            }
            callback.onRequestSuccess(requestId, data)
        }
    }

    /**
     * Sends nothing while matchData is null. The report type is passed through to the facade
     * unchanged.
     */
    fun requestReportVelviTro(
        id: Int,
        callback: RequestResultCallback,
        velviTroSeq: Int,
        reportType: Int,
        sendVelviTroReportData: ((velviTroReportResponse: CheerReport) -> Unit)? = null
    ) {
        val reportCallback = VelviTroReportCallback(
            velviTroSeq = velviTroSeq,
            sendVelviTroReportData = sendVelviTroReportData,
            callback = callback
        )
        val currentMatch = matchData.getValue()
        currentMatch?.let { match ->
            RequestFacade.getInstance().requestReportVelviTro(
                id, reportCallback,
                gCode = match.gameCode,
                seq = velviTroSeq,
                type = reportType
            )
        }
    }

    /**
     * Behaves like the delete callback, but the codes that reach the lambda are 200 and 600006.
     */
    class VelviTroReportCallback(
        private val velviTroSeq: Int,
        private val sendVelviTroReportData: ((velviTroReportResponse: CheerReport) -> Unit)?,
        private val callback: RequestResultCallback
    ) : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val parse =
                    Gson().fromJson(data.getString("data"), EventResponse::class.java)
                data.putInt("network_result", parse!!.code)
                if (parse.code == 200 || parse.code == 600006) {
                    // For 600006 the result is stamped with the requested seq. For 200 the result
                    // is passed on exactly as the server sent it.
                    if (parse.code == 600006) {
                        parse.result.targetCheerSeq = velviTroSeq
                    }
                    sendVelviTroReportData?.invoke(parse.result)
                }
            } catch (e: Exception) {
                data.putInt("network_result", 2000000)
            }

            callback.onRequestSuccess(requestId, data)
        }
    }

    /**
     * When validateWord is false, the throttle is skipped and the request goes out whenever a
     * match is loaded.
     */
    fun requestPostVelviTro(id: Int, text: String, callback: RequestResultCallback, validateWord: Boolean) {
        // Throttle check. With lastRequestTime at 10000, sendInterval at 3000 and now at 12500,
        // the gap of 2500 is at most 3000. The caller then gets code 600004 at once through
        // onRequestSuccess, and no request is sent.
        if (validateWord &&
            SystemClock.elapsedRealtime() - lastRequestTime <= LeagueRepository.instance.velviTroConfig.sendInterval) {
                Bundle().apply {
                    putInt("network_result", 600004)
                }.let {
                    callback.onRequestSuccess(id, it)
                }
        } else {
            // With no match loaded, neither branch calls the callback, and loadingState stays
            // unchanged.
            matchData.getValue()?.let { matchData ->
                inputText = text
                loadingState.setValue(true)
                RequestFacade.getInstance().requestPostVelviTro(
                    id,
                    object : RequestResultCallback {
                        override fun onRequestSuccess(requestId: Int, data: Bundle) {
                            try {
                                val parse =
                                    Gson().fromJson(data.getString("data"), GroupResponse::class.java)
                                data.putInt("network_result", parse!!.code)
                                if (parse.code == 200) {
                                    // The raw JSON is read a second time to get "result" as a JSON
                                    // string, which is stored in the bundle under "result" for the
                                    // caller.
                                    val result = data.getString("data")?.let {
                                        JSONObject(it).get("result")?.toString()
                                    }
                                    if (result != null) {
                                        data.putString("result", result)
                                        inputText = ""
                                    } else {
                                        data.putInt("network_result", 2000000)
                                    }
                                    // Only a 200 response restarts the throttle window, so a
                                    // failed post does not delay the next attempt.
                                    lastRequestTime = SystemClock.elapsedRealtime()
                                }
                            } catch (e: Exception) {
                                data.putInt("network_result", 2000000)
                            }
                            // loadingState is cleared on every success path, whether parsing
                            // worked or not, before the caller is notified.
                            loadingState.setValue(false)
                            callback.onRequestSuccess(requestId, data)
                        }

                        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                            loadingState.setValue(false)
                            callback.onRequestError(requestId, errorCode, errorMsg)
                        }
                    },
                    gCode = matchData.gameCode,
                    mId = matchData.lmtMatchId,
                    text = inputText,
                    seq = selectedSeq,
                    validateWord = validateWord
                )
            }
        }
    }

    /**
     * On code 200 it stores the result in profile and sets openState to the opposite of
     * availableLocation. For example, availableLocation true gives openState false.
     */
    fun requestGameInfo(id: Int, callback: RequestResultCallback) {
        RequestFacade.getInstance().requestGameInfo(id, object : RequestResultCallback {
            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val parse =
                        Gson().fromJson(data.getString("data"), ResultResponse::class.java)
                    data.putInt("network_result", parse!!.code)
                    if (parse.code == 200) {
                        profile = parse.result
                        openState.setValue(!parse.result.availableLocation)
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(requestId, data)
            }

            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
            }
        })
    }

    /**
     * Passes the three arguments through unchanged and lets GameSeqCallback put the match seq into
     * the bundle.
     */
    fun requestGameDetail(
        id: Int,
        callback: RequestResultCallback,
        gameCode: String,
        welriTiaValue: String,
        leagueCodeValue: String
    ) {
        val gameSeqCallback = GameSeqCallback(callback)
        RequestFacade.getInstance().requestGameDetail(
            id = id,
            callback = gameSeqCallback,
            gameCode = gameCode,
            welriTiaValue = welriTiaValue,
            leagueCodeValue = leagueCodeValue
        )
    }

    class GameSeqCallback(private val callback: RequestResultCallback) : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            // The "seq" key is set before parsing, so the caller always finds it. It stays -1
            // unless the code is 200.
            data.putInt("seq", -1)
            try {
                val parse =
                    Gson().fromJson(data.getString("data"), SingleSearchResult::class.java)
                data.putInt("network_result", parse!!.code)
                if (parse.code == 200) {
                    // lmtMatchId is a string here. "12345" gives 12345, while any non-numeric
                    // value gives 0 rather than -1.
                    data.putInt("seq", parse.result.lmtMatchId.toIntOrNull() ?: 0)
                }
            } catch (e: Exception) {
                data.putInt("network_result", 2000000)
            }

            callback.onRequestSuccess(requestId, data)
        }
    }

    /**
     * A silent call leaves loadingState unchanged on every path and does not report
     * onRequestError.
     */
    fun requestSportGame(id: Int, callback: RequestResultCallback, seq: Int, silent: Boolean = false) {
        if (!silent)
            loadingState.setValue(true)

        val sportGameCallback = object : RequestResultCallback {
            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val parse = Gson().fromJson(
                        data.getString("data"),
                        SingleSearchResult::class.java
                    )
                    data.putInt("network_result", parse!!.code)
                    if (parse.code == 200) {
                        matchData.getValue()?.let {
                            // This comparison runs before matchData is replaced, so it checks the
                            // new channels against the previous summary. velviTroList changes
                            // only when a summary was already loaded and the channels differ.
                            if (MatchDataChecker.compare(it.broadcast, parse.result.broadcast) != 0) {
                                velviTroList.setValue(parse.result.broadcast)
                            }
                        }
                        // matchData is replaced only after the channel comparison, and matchTitle
                        // is then rebuilt from the new summary.
                        matchData.setValue(parse.result)
                        matchData.getValue()?.let {
                            // With home "A" and away "B", a league code found in
                            // awayFirstLeagueCodes gives "B vs A", and any other code gives "A vs
                            // B". If either name is empty, gameTitle is used instead.
                            matchTitle = if (it.homeTeamName.isNotEmpty() && it.awayTeamName.isNotEmpty()) {
                                if (LeagueRepository.instance.awayFirstLeagueCodes.contains(it.leagueCodeValue)) {
                                    (it.awayTeamName + " vs " + it.homeTeamName)
                                } else {
                                    (it.homeTeamName + " vs " + it.awayTeamName)
                                }
                            } else {
                                it.gameTitle
                            }
                        }
                    } else {
                        if (!silent)
                            loadingState.setValue(false)
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                    if (!silent)
                        loadingState.setValue(false)
                }
                callback.onRequestSuccess(requestId, data)
            }

            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                // In silent mode the error is dropped here, and the caller's callback is not
                // called.
                if (silent)
                    return

                callback.onRequestError(requestId, errorCode, errorMsg)
                loadingState.setValue(false)
            }
        }

        // Once a match is loaded, the refresh is keyed by that match and the seq argument is
        // ignored. The seq argument is used only for the first load.
        val match = matchData.getValue()
        if (match != null) {
            RequestFacade.getInstance().requestSportGameByMatch(
                id,
                gameCode = match.gameCode,
                matchSeq = match.lmtMatchId,
                leagueCode = selectedSeq,
                callback = sportGameCallback
            )
        } else {
            RequestFacade.getInstance().requestSportGame(
                id,
                callback = sportGameCallback,
                seq = seq
            )
        }
    }

    /**
     * Clears the pending post text without going through a request.
     */
    fun clearInputText() {
        inputText = ""
    }

    fun clearMatchTitle() {
        matchTitle = ""
    }

    /**
     * reset calls this, so the counter returns to 0 along with the other per-session flags.
     */
    fun resetCount() {
        count = 0
    }

    fun clearGameCodes() {
        welriTia = ""
        leagueCode = ""
    }

    /**
     * Clears the per-session flags, the join state and the channel list. It leaves matchData,
     * streamInfo, matchTitle and the game codes as they are, so a later requestSportGame still
     * refreshes through the loaded match.
     */
    fun reset() {
        resetCount()
        timestamp = 0L
        isRefreshing = false
        isLoading = false
        isGameStarted = false
        updateJoinState(false)
        progressState.setValue(false)
        velviTroList.setValue(null)
        selectedSeq = -1
        isShowEndTime = false
    }

    /**
     * Puts back the value saved by the last updateJoinState. lastJoinStatus itself does not change
     * here, so repeated calls keep setting the same value.
     */
    fun refreshJoinState() {
        joinState.setValue(lastJoinStatus)
    }

    override fun releaseResources() {
    }

    fun canSend(isAudioModePlay: Boolean): Boolean {
        if (getSelectedTalkText().isEmpty()) // talk text required
            return false

        if (!isGameStarted) // game must be started
            return false

        // A null streamInfo, or one whose video layout is not visible, blocks sending.
        streamInfo.getValue()?.let {
            if (!it.videoLayoutVisibleStatus)
                return false
        } ?: run {
            return false
        }

        return true
    }

    /**
     * Returns currentPosition only when a match is loaded and its gameStatus code is 1. In every
     * other case, including no match at all, it returns -1.
     */
    fun getVodPosition(currentPosition: Long): Long {
        matchData.getValue()?.apply {
            return if (this.gameStatus.code == 1) {
                currentPosition
            } else {
                -1L
            }
        }
        return -1L
    }

    fun updateJoinState(status: Boolean) {
        // Saves the current value before overwriting it, with null read as false. For example,
        // going from true to false leaves lastJoinStatus true.
        lastJoinStatus = joinState.getValue() ?: false
        joinState.setValue(status)
    }

    fun setVisible(status: Boolean) {
        visibleState.setValue(status)
    }

    /**
     * Either the override flag or a connected network is enough.
     */
    fun isAllowed(): Boolean {
        return forceEnabled || NetworkState.getInstance().isConnected()
    }

    /**
     * Has a side effect. If selectedSeq is -1 and channels exist, it picks the first channel's
     * type. For example, channels typed 3 and 5 make selectedSeq 3 and return the first channel's
     * url.
     */
    fun getSelectedTalkText(): String {
        matchData.getValue()?.let {
            if (selectedSeq == -1) {
                if (it.broadcast.isNotEmpty())
                    selectedSeq = it.broadcast[0].channelType
            }

            // The result is "" when there is no match, no channels, or no channel of the selected
            // type.
            return it.broadcast.find { velviTro -> velviTro.channelType == selectedSeq }?.url ?: ""
        } ?: return ""
    }

    fun isVisible(): Boolean {
        return visibleState.getValue() == true
    }

    fun setFirstLoad(status: Boolean) {
        firstLoad = status
    }

    fun setForceEnabled(status: Boolean) {
        forceEnabled = status
    }

    /**
     * Changes the url only when gameStatus code is 1. The start time, and the end time as well
     * when isShowEndTime is set, are added as an unencoded query that replaces any query the
     * channel url already had.
     */
    fun getBroadcastUrl(matchData: MatchSummary, broadCastData: BroadcastChannel) : String {
        return if (matchData.gameStatus.code == 1) {
            // A missing or unparsable liveStartDate falls back to timestamp 0 before formatting.
            // The same applies to the end date below.
            val startTimeForVideoStream =
                DateTimeUtils.parseDate(
                    streamInfo.getValue()?.liveStartDate ?: "",
                    "yyyy-MM-dd HH:mm:ss"
                )
                    ?.time ?: 0L
            val startDate: String = DateTimeUtils.formatTimestamp(startTimeForVideoStream, "yyyy-MM-dd'T'HH:mm:ssXXX")

            val endTimeForVideoStream =
                DateTimeUtils.parseDate(
                    streamInfo.getValue()?.liveEndDate ?: "",
                    "yyyy-MM-dd HH:mm:ss"
                )
                    ?.time ?: 0L
            val endDate: String = DateTimeUtils.formatTimestamp(endTimeForVideoStream, "yyyy-MM-dd'T'HH:mm:ssXXX")

            if (startDate.isNotEmpty()) {
                // If isShowEndTime is true but the end text is empty, only the start parameter is
                // written.
                if (isShowEndTime && endDate.isNotEmpty()) {
                    val startDateApiKey = "start=".plus(startDate)
                    val endDateApiKey = "end=".plus(endDate)
                    Uri.parse(broadCastData.url).buildUpon().encodedQuery("$startDateApiKey&$endDateApiKey")
                        .build().toString()
                } else {
                    val startDateApiKey = "start=".plus(startDate)
                    Uri.parse(broadCastData.url).buildUpon().encodedQuery("$startDateApiKey")
                        .build().toString()
                }
            } else {
                broadCastData.url
            }
        } else {
            broadCastData.url
        }
    }

    /**
     * Returns true only when now is strictly later than the parsed time. Equal times, and text
     * that does not parse in the "yyyy-MM-dd HH:mm:ss" form, give false.
     */
    fun isOnAirEnded(onAirEndTime: String): Boolean {
        val endTime = DateTimeUtils.parseDate(onAirEndTime, "yyyy-MM-dd HH:mm:ss")
        return endTime?.let {
            (DateTimeUtils.getNowMillis() - it.time) > 0L
        } ?: run {
            false
        }
    }
}
