/*
 * Collects the app's server requests behind one lazily created facade. Most public methods build a
 * nested request object from their arguments and call run() on it at once. That object's
 * onResponse override picks one SportsApiClient call and passes it to sendRequest, both inherited
 * from BaseRequest, along with the id and RequestResultCallback given at construction. A second
 * group of facade methods only rename, reorder or convert arguments, for example parsing text
 * match ids into Int, before delegating to the main methods. The shared state is the companion's
 * singleton, plus the stored device token and the ApiUtil address, which some requests read only
 * when onResponse runs.
 */
package app.api2

import android.os.Bundle
import app.apiutil.ApiUtil
import app.newuser.SnsLoginRequest
import preference.PreferenceStore
import app.shared.SnsType
import app.ui2.RequestResultCallback

/**
 * 중첩 클래스를 활용한 요청별 독립 클래스를 모아놓은 페이사드 클래스
 * 요청의 추가시 여기에 중첩클래스로 요청 클래스를 만들고
 * 페이사드에서 함수를 연결시켜서 작성
 */
class RequestFacade {

    //앱용 요청
    fun loadAppInfo(id: Int, result: RequestResultCallback) {
        // Builds a new request object on every call and runs it straight away; nothing is cached,
        // so two calls with the same id produce two independent requests.
        LoadAppInfoRequest(id, result).run()
    }
    fun loadAppSettings(id: Int, result: RequestResultCallback) {
        // The result comes back through the callback, not a return value; the id given here goes
        // to BaseRequest together with that callback.
        LoadAppSettingsRequest(id, result).run()
    }
    fun loadPlayerConfig(id: Int, result: RequestResultCallback) {
        // requestGameInfo also ends up here, passing id and callback through unchanged.
        LoadPlayerConfigRequest(id, result).run()
    }
    fun loadTermsList(id: Int, result: RequestResultCallback) {
        LoadTermsListRequest(id, result).run()
    }

    //공용 요청
    fun loadLoginState(id: Int, result: RequestResultCallback) {
        // The request built here sends SportsApiClient.getTeamRanking with no arguments (see
        // LoadLoginStateRequest).
        LoadLoginStateRequest(id, result).run()
    }
    fun loginWithRefreshToken(id : Int, result: RequestResultCallback, refresh_token : String) {
        // refresh_token is the last facade argument but the third constructor argument; the
        // request object holds it until onResponse passes it to refreshToken.
        LoginWithRefreshTokenRequest(id, result, refresh_token).run()
    }
    fun loginWithSns(id : Int, callback: RequestResultCallback, snsType: String, access_token: String, refresh_token: String, ssoAccessType : String) {
        // The facade takes access_token before ssoAccessType, while the constructor wants
        // ssoAccessType second. All four values are Strings, so a wrong order would still compile.
        // LoginWithSnsRequest picks one of four endpoints from snsType and from whether
        // ssoAccessType is empty.
        LoginWithSnsRequest(id, callback, snsType, ssoAccessType, access_token, refresh_token).run()
    }
    fun loginWithAccessType(id : Int, callback: RequestResultCallback, accessType: String) {
        // accessType becomes the argument of SportsApiClient.getAccessPolicy.
        LoginWithAccessTypeRequest(id, callback, accessType).run()
    }
    fun loadUserStatus(id: Int, result: RequestResultCallback) {
        // Sends getNicknameRules with no arguments; only the id and callback are carried.
        LoadUserStatusRequest(id, result).run()
    }
    fun updateNickname(id : Int, nickname: String, result: RequestResultCallback) {
        // The facade takes nickname before the callback, while the constructor takes it after; the
        // value reaches changeNickname unchanged.
        UpdateNicknameRequest(id, result, nickname).run()
    }
    fun checkNickname(id: Int, nickname: String, result: RequestResultCallback) {
        // Has the same argument shape as updateNickname but reaches checkNickname, so swapping the
        // two calls compiles and silently changes which endpoint is hit.
        CheckNicknameRequest(id, result, nickname).run()
    }
    fun updateUserInfo(id : Int, result: RequestResultCallback, newUserData: SnsLoginRequest, nickname: String, agreementIds: String) {
        // agreementIds is stored on the request as acceptedTermIds and becomes the third argument
        // of signUpUser, after the SnsLoginRequest and the nickname.
        UpdateUserInfoRequest(id, result, newUserData, nickname, agreementIds).run()
    }
    fun registerSnsUser(id : Int, result: RequestResultCallback, userSeq: Int, snsTokenSeq:Int, email: String, ts:Long, fp:String) {
        // snsTokenSeq becomes the request's tokenSeq; all five values reach requestSnsAccountLink
        // in the order they arrive here.
        RegisterSnsUserRequest(id, result, userSeq, snsTokenSeq, email, ts, fp).run()
    }
    /**
     * Both parameters have defaults, so this can be called with no arguments. result may be null,
     * which is why it is wrapped before being handed to the request.
     */
    fun user_DeviceToken(id : Int = 0, result: RequestResultCallback? = null) {
        // When the stored device token is empty, the method returns before any request is built,
        // and the callback gets neither success nor error. Callers must not wait on a reply in
        // that case.
        if (PreferenceStore.instance.getString("deviceToken").isEmpty()) {
            return
        }
        // The wrapper turns a null result into a callback that drops both outcomes, so
        // RegisterDeviceTokenRequest always receives a non-null RequestResultCallback.
        val callback = NullSafeCallback(result)
        // The request reads the token from PreferenceStore again inside onResponse rather than
        // reusing the value checked above.
        RegisterDeviceTokenRequest(id, callback).run()
    }
    /**
     * Alias without defaults: both arguments must be supplied, although result may still be null.
     */
    fun registerDeviceToken(id: Int, result: RequestResultCallback?) = user_DeviceToken(id, result)

    // The names the cheer talk, settings and search screens call these requests by (match ids come as text).
    fun loadStatusByType(id: Int, result: RequestResultCallback, status: String, type: String) =
        loadByStatusAndType(id, result, status, type)
    /**
     * mId arrives as text and is parsed with toIntOrNull. "1024" gives 1024, while "" or "12a"
     * gives 0, and that 0 is sent as gameSeq instead of raising an error.
     */
    fun requestVelviTroList(id: Int, callback: RequestResultCallback, gCode: String, mId: String) =
        loadCheerRanking(id, callback, gCode, mId.toIntOrNull() ?: 0)
    /**
     * mId is parsed the same way, and seq becomes baseCheerSeq. For example, mId "7" with seq 30
     * sends getCheerListPaged(gCode, 7, 30).
     */
    fun requestVelviTroListAfter(id: Int, callback: RequestResultCallback, gCode: String, mId: String, seq: Int) =
        loadCheerStatus(id, callback, gCode, mId.toIntOrNull() ?: 0, seq)
    /**
     * mId is parsed into gameSeq, and seq fills the channelCode slot of sendChatMessage. So
     * requestPostVelviTro(…, gCode, "5", "hi", 2, true) sends postCheerMessage(gCode, 5, "hi", 2,
     * true).
     */
    fun requestPostVelviTro(id: Int, callback: RequestResultCallback, gCode: String, mId: String, text: String, seq: Int, validateWord: Boolean) =
        sendChatMessage(id, callback, gCode, mId.toIntOrNull() ?: 0, text, seq, validateWord)
    /**
     * Forwards to loadCheerList, which sends getCheerList with gCode and seq; no other call is
     * made here.
     */
    fun requestDeleteVelviTro(id: Int, callback: RequestResultCallback, gCode: String, seq: Int) =
        loadCheerList(id, callback, gCode, seq)
    /**
     * Keeps the same order: gCode, then seq as cheerSeq, then type as reportType.
     */
    fun requestReportVelviTro(id: Int, callback: RequestResultCallback, gCode: String, seq: Int, type: Int) =
        reportCheer(id, callback, gCode, seq, type)
    /**
     * Identical in effect to loadPlayerConfig; it ends in getAosConfig.
     */
    fun requestGameInfo(id: Int, callback: RequestResultCallback) = loadPlayerConfig(id, callback)
    /**
     * The arguments keep the gameCode, welriTiaValue, leagueCodeValue order that loadGameDetail
     * documents.
     */
    fun requestGameDetail(id: Int, callback: RequestResultCallback, gameCode: String, welriTiaValue: String, leagueCodeValue: String) =
        loadGameDetail(id, callback, gameCode, welriTiaValue, leagueCodeValue)
    /**
     * seq goes to loadSeqItem, which sends getTeamDetail.
     */
    fun requestSportGame(id: Int, callback: RequestResultCallback, seq: Int) = loadSeqItem(id, callback, seq)
    /**
     * loadChannelTeams takes its callback last, so the order changes here. gameCode fills
     * welriTiaValue, the parsed matchSeq fills seq ("abc" gives 0), and leagueCode fills
     * currentChannelCode.
     */
    fun requestSportGameByMatch(id: Int, gameCode: String, matchSeq: String, leagueCode: Int, callback: RequestResultCallback) =
        loadChannelTeams(id, gameCode, matchSeq.toIntOrNull() ?: 0, leagueCode, callback)
    /**
     * Plain alias of searchPhotos, with the same seven arguments in the same order.
     */
    fun searchWithPaging(id: Int, result: RequestResultCallback, keyWord: String, isExceptionPhoto: Boolean, offset: Int, pagingItemSeq: Int, pagingItemDate: String) =
        searchPhotos(id, result, keyWord, isExceptionPhoto, offset, pagingItemSeq, pagingItemDate)

    /**
     * jsonString is passed as text to sendDeviceInfo; nothing here parses or checks it.
     */
    fun sendJsonString(id : Int, result: RequestResultCallback, jsonString : String) {
        SendJsonStringRequest(id, result, jsonString).run()
    }
    /**
     * jsonData goes to sendAppEvent as received.
     */
    fun sendJsonData(id : Int, result: RequestResultCallback, jsonData: String) {
        SendJsonDataRequest(id, result, jsonData).run()
    }
    /**
     * pushData goes to sendPushData as received.
     */
    fun sendPushLog(id : Int, result: RequestResultCallback, pushData: String) {
        SendPushLogRequest(id, result, pushData).run()
    }
    /**
     * status comes before type both here and in sendNotificationStatus. Both are Strings, so the
     * compiler does not catch a swap. loadStatusByType is an alias of this method.
     */
    fun loadByStatusAndType(id : Int, result: RequestResultCallback, status: String, type: String) {
        LoadByStatusAndTypeRequest(id, result, status, type).run()
    }

    //리스트 요청
    fun loadCategoryList(id : Int, result: RequestResultCallback) {
        // Takes no paging argument; the address is read from ApiUtil when the request runs, not
        // when this method is called.
        LoadCategoryListRequest(id, result).run()
    }
    fun loadPreviewList(id : Int, result: RequestResultCallback) {
        // Ends in getHomeTabContents with a fixed second argument that callers cannot change.
        LoadPreviewListRequest(id, result).run()
    }
    fun loadPopularList(id : Int, result: RequestResultCallback) {
        // Sends getPromotionList with the ApiUtil address and a fixed second argument.
        LoadPopularListRequest(id, result).run()
    }
    fun loadRecommendList(id : Int, result: RequestResultCallback) {
        // Sends getEventBanner with the ApiUtil address and a fixed second argument.
        LoadRecommendListRequest(id, result).run()
    }
    fun loadTypeList(id : Int, result: RequestResultCallback, type: String) {
        // type is forwarded to getUserProfile.
        LoadTypeListRequest(id, result, type).run()
    }
    fun loadNoticeList(id : Int, result: RequestResultCallback) {
        // Sends getPopularKeywords with no arguments.
        LoadNoticeListRequest(id, result).run()
    }
    fun loadFeedPage(id : Int, result: RequestResultCallback, offset: Int) {
        // offset is the only input and is forwarded to getNoticeList.
        LoadFeedPageRequest(id, result, offset).run()
    }
    fun loadHomeData(id : Int, result: RequestResultCallback) {
        // Sends getSearchHistory with no arguments.
        LoadHomeDataRequest(id, result).run()
    }
    fun loadOffsetList(id : Int, result: RequestResultCallback, offset: Int) {
        // offset goes to getEventList.
        LoadOffsetListRequest(id, result, offset).run()
    }
    fun loadSearchTypeList(id : Int, result: RequestResultCallback, searchType: Int, orderType: Int, offset: Int) {
        // The three Ints reach getSearchResults in the order searchType, orderType, offset;
        // because they share a type, a swap still compiles.
        LoadSearchTypeListRequest(id, result, searchType, orderType, offset).run()
    }

    //페이지 요청
    fun loadMainContent(id : Int, result: RequestResultCallback) {
        // Sends getHomeTabFrame; its second argument is fixed inside LoadMainContentRequest.
        LoadMainContentRequest(id, result).run()
    }
    fun loadSeqItem(id : Int, result: RequestResultCallback, seq: Int) {
        // seq goes to getTeamDetail; requestSportGame also arrives here.
        LoadSeqItemRequest(id, result, seq).run()
    }
    fun loadSeqItemDetail(id : Int, result: RequestResultCallback, seq: Int) {
        // seq goes to getVodInfo.
        LoadSeqItemDetailRequest(id, result, seq).run()
    }
    fun loadTypeData(id : Int, result: RequestResultCallback, type: String) {
        // type goes to getLoginType.
        LoadTypeDataRequest(id, result, type).run()
    }

    //단일 요청
    fun loadAdByType(id : Int, result: RequestResultCallback, adType: String) {
        // adType goes to getAdBanner.
        LoadAdByTypeRequest(id, result, adType).run()
    }
    fun loadNoticeDetail(id : Int, result: RequestResultCallback, noticeSeq: Int) {
        // noticeSeq goes to getNotice.
        LoadNoticeDetailRequest(id, result, noticeSeq).run()
    }
    fun searchByKeyword(id : Int, result: RequestResultCallback, keyWord: String, offset: Int, pagingItemSeq: Int, pagingItemDate: String) {
        // offset, pagingItemSeq and pagingItemDate are passed together to getKeywordSearch, so
        // each follow-up page needs all three from the caller.
        SearchByKeywordRequest(id, result, keyWord, offset, pagingItemSeq, pagingItemDate).run()
    }

    //시퀀스 요청
    fun loadContentsItem(id : Int, result: RequestResultCallback, groupSeq: Int, contentsSeq: Int) {
        // groupSeq comes before contentsSeq; both are Ints and reach getGroupContents in that
        // order.
        LoadContentsItemRequest(id, result, groupSeq, contentsSeq).run()
    }
    fun loadContentsByType(id: Int, result: RequestResultCallback, contentsSeq: Int, contentsType: Int) {
        // Takes the same (contentsSeq, contentsType) arguments as loadContentsPage but reaches
        // getContentsTagged rather than getContentsDetail.
        LoadContentsByTypeRequest(id, result, contentsSeq, contentsType).run()
    }
    fun loadContentsPage(id : Int, result: RequestResultCallback, contentsSeq: Int, contentsType:Int) {
        // Reaches getContentsDetail; the constructor stores contentsType under the name type.
        LoadContentsPageRequest(id, result, contentsSeq, contentsType).run()
    }

    /**
     * Sends getDeviceInfo with no arguments.
     */
    fun loadRecentViewList(id : Int, result: RequestResultCallback) {
        LoadRecentViewListRequest(id, result).run()
    }
    /**
     * Sends getCategoryList with no arguments.
     */
    fun loadFavorites(id : Int, result: RequestResultCallback) {
        LoadFavoritesRequest(id, result).run()
    }

    //투표 요청
    fun loadPollList(id : Int, result: RequestResultCallback, progressStatus: Int, offset: Int) {
        // progressStatus is stored as status and sent with offset to getProgressEvents.
        LoadPollListRequest(id, result, progressStatus, offset).run()
    }
    fun loadPollDetail(id : Int, result: RequestResultCallback, pollSeq: Int) {
        // pollSeq goes to getProgressEventDetail.
        LoadPollDetailRequest(id, result, pollSeq).run()
    }

    //이벤트 요청
    fun loadEventList(id : Int, result: RequestResultCallback, eventSeq: Int) {
        // eventSeq goes to getEventDetail; only one seq is passed, with no offset.
        LoadEventListRequest(id, result, eventSeq).run()
    }
    fun sendEventLog(id : Int, result: RequestResultCallback, logUrl: String) {
        // logUrl becomes the argument of getRecommendLog.
        SendEventLogRequest(id, result, logUrl).run()
    }

    //검색 요청
    fun searchByValue(id : Int, result: RequestResultCallback, searchValue: String, offset: Int) {
        // searchValue and offset reach searchContents; SearchByValueRequest adds the request id
        // and a fixed fourth argument.
        SearchByValueRequest(id, result, searchValue, offset).run()
    }
    fun searchVideos(id : Int, result: RequestResultCallback, keyWord: String) {
        // keyWord goes to getSearchSuggestion.
        SearchVideosRequest(id, result, keyWord).run()
    }
    fun searchPhotos(id : Int, result: RequestResultCallback, keyWord: String, isExceptionPhoto:Boolean, offset: Int, pagingItemSeq: Int, pagingItemDate: String) {
        // All seven values pass straight to getNewsSearch in the same order, with keyWord stored
        // as searchValue.
        SearchPhotosRequest(id, result, keyWord, isExceptionPhoto, offset, pagingItemSeq, pagingItemDate).run()
    }

    //스포츠 요청
    fun loadWelriTiaDetail(id : Int, result: RequestResultCallback, welriTiaValue: String) {
        // welriTiaValue goes to getSportsCategory.
        LoadWelriTiaDetailRequest(id, result, welriTiaValue).run()
    }
    fun loadWelriTiaSchedule(id : Int, result: RequestResultCallback, welriTiaValue: String) {
        // welriTiaValue goes to getSportsBanner.
        LoadWelriTiaScheduleRequest(id, result, welriTiaValue).run()
    }
    fun loadSportsGameInfo(id : Int, result: RequestResultCallback, sgId: String, sgde: String) {
        // sgId and sgde, both Strings, reach getSgContents in that order.
        LoadSportsGameInfoRequest(id, result, sgId, sgde).run()
    }
    fun loadBroadcastSchedule(id : Int, result: RequestResultCallback, seq: Int) {
        // seq goes to getNoticeDetail.
        LoadBroadcastScheduleRequest(id, result, seq).run()
    }
    fun loadSportsModule(id : Int, result: RequestResultCallback, welriTiaValue: String, moduleSeq: Int) {
        // welriTiaValue and moduleSeq go to getModuleContents.
        LoadSportsModuleRequest(id, result, welriTiaValue, moduleSeq).run()
    }
    fun loadChannelTeams(id : Int, welriTiaValue: String, seq: Int, currentChannelCode: Int, result: RequestResultCallback) {
        // Unlike most facade methods, this one takes the callback last, while the constructor
        // takes it second; currentChannelCode becomes the third argument of getPlayerRecord.
        LoadChannelTeamsRequest(id, result, welriTiaValue, seq, currentChannelCode).run()
    }

    //스포츠 라이브 요청
    fun loadSportsTeamList(id : Int, result: RequestResultCallback, welriTiaValue: String) {
        // welriTiaValue goes to getSportsVod.
        LoadSportsTeamListRequest(id, result, welriTiaValue).run()
    }

    /**
     * The five listing values keep their order into getLeagueVodListPaged: welriTia, listType,
     * sortType, baseDate, offset.
     */
    fun loadVodList(id : Int, result: RequestResultCallback, welriTia: String, listType: Int, sortType: Int, baseDate: String, offset:Int) {
        LoadVodListRequest(id, result, welriTia, listType, sortType, baseDate, offset).run()
    }
    /**
     * channelCode and validateWord follow text into postCheerMessage. requestPostVelviTro fills
     * channelCode with its seq.
     */
    fun sendChatMessage(id : Int, result: RequestResultCallback,welriTiaValue: String, gameSeq: Int, text: String, channelCode:Int, validateWord:Boolean) {
        SendChatMessageRequest(id, result, welriTiaValue, gameSeq, text, channelCode, validateWord).run()
    }
    /**
     * baseCheerSeq becomes the third argument of getCheerListPaged.
     */
    fun loadCheerStatus(id : Int, result: RequestResultCallback, welriTiaValue: String, gameSeq: Int, baseCheerSeq:Int) {
        LoadCheerStatusRequest(id, result, welriTiaValue, gameSeq, baseCheerSeq).run()
    }
    /**
     * Sends getCheerCount for the welriTiaValue and gameSeq pair; requestVelviTroList arrives
     * here.
     */
    fun loadCheerRanking(id : Int, result: RequestResultCallback, welriTiaValue: String, gameSeq: Int) {
        LoadCheerRankingRequest(id, result, welriTiaValue, gameSeq).run()
    }
    fun loadGameSchedule(id : Int, result: RequestResultCallback, welriTiaValue: String, seq: Int, sortType: Int, offset:Int) {
        // seq, sortType and offset are three Ints passed in that order to getSportsSchedule.
        LoadGameScheduleRequest(id, result, welriTiaValue, seq, sortType, offset).run()
    }
    fun loadLeagueSchedule(id : Int, result: RequestResultCallback, welriTiaValue: String, leagueCodeValue: String) {
        // getLeagueStandings receives welriTiaValue first and leagueCodeValue second.
        LoadLeagueScheduleRequest(id, result, welriTiaValue, leagueCodeValue).run()
    }
    /**
     * leagueCode follows welriTia. Both are Strings, so swapping them compiles without error.
     */
    fun loadLeagueList(id : Int, result: RequestResultCallback, welriTia: String, leagueCode: String, listType: Int, sortType: Int, baseDate: String, offset:Int) {
        // After the two codes, listType, sortType, baseDate and offset reach getLeagueVodList in
        // the order given here.
        LoadLeagueListRequest(id, result, welriTia, leagueCode, listType, sortType, baseDate, offset).run()
    }
    fun loadCheerList(id : Int, result: RequestResultCallback, welriTiaValue: String, cheerSeq:Int) {
        // cheerSeq goes with welriTiaValue to getCheerList; requestDeleteVelviTro also arrives
        // here.
        LoadCheerListRequest(id, result, welriTiaValue, cheerSeq).run()
    }
    fun loadGroupItemsPaged(id : Int, result: RequestResultCallback, groupSeq: Int,
                            pagingItemOrder: Int, pagingItemSeq: Int, pagingItemDate: String,
                            offset: Int, loadSize: Int) {
        // The six paging values pass in order to getGroupVodList. loadSize is the only page-size
        // argument a caller can choose anywhere in this facade.
        LoadGroupItemsPagedRequest(id, result, groupSeq, pagingItemOrder,
            pagingItemSeq, pagingItemDate, offset, loadSize
        ).run()
    }
    fun loadVodDetail(id : Int, result: RequestResultCallback, vodSeq: Int) {
        // vodSeq goes to getVodDetail.
        LoadVodDetailRequest(id, result, vodSeq).run()
    }
    fun loadTeamInfo(id : Int, result: RequestResultCallback, teamSeq: Int) {
        // teamSeq goes to getTeamInfo.
        LoadTeamInfoRequest(id, result, teamSeq).run()
    }
    fun loadTeamList(id : Int, result: RequestResultCallback, seq: Int) {
        // seq goes to getVodComment.
        LoadTeamListRequest(id, result, seq).run()
    }
    fun loadScheduleList(
        id : Int, result: RequestResultCallback, welriTia: String,
        sortType: Int, baseDate: String,
        isExceptionPhoto:Boolean, offset: Int,
        pagingItemSeq: Int, pagingItemDate: String
    ) {
        // All eight listing values reach getVodList in declaration order.
        LoadScheduleListRequest(id, result, welriTia,
            sortType, baseDate, isExceptionPhoto, offset,
            pagingItemSeq, pagingItemDate
        ).run()
    }
    /**
     * The callback comes last here. year and month are forwarded unchanged with no range check, so
     * 0 or 13 would be sent as given.
     */
    fun loadMonthlySchedule(id: Int, welriTiaValue: String, year: Int, month: Int, result: RequestResultCallback) {
        LoadGameScheduleMonthlyRequest(id, result, welriTiaValue, year, month).run()
    }
    fun loadLeagueMonthlySchedule(id: Int, welriTiaValue: String, year: Int, month: Int, leagueCodeValue: String, result: RequestResultCallback) {
        // leagueCodeValue follows year and month here and stays last in getLeagueMonthlySchedule.
        LoadLeagueMonthlyScheduleRequest(id, result, welriTiaValue, year, month, leagueCodeValue).run()
    }
    /**
     * The argument order is gameCode, welriTiaValue, leagueCodeValue. All three are Strings, so
     * the order must match getGameRecord.
     */
    fun loadGameDetail(id : Int, result: RequestResultCallback, gameCode: String, welriTiaValue: String, leagueCodeValue: String) {
        LoadGameDetailRequest(id, result, gameCode, welriTiaValue, leagueCodeValue).run()
    }
    fun reportCheer(id : Int, result: RequestResultCallback, welriTiaValue: String, cheerSeq: Int, reportType: Int) {
        // cheerSeq and reportType follow welriTiaValue into SportsApiClient.reportCheer.
        ReportCheerRequest(id, result, welriTiaValue, cheerSeq, reportType).run()
    }
    fun sendReportReason(id: Int, result: RequestResultCallback, reason: Int, reasonWord: String) {
        // The Int reason and the reasonWord text go to submitReport in that order.
        SendReportReasonRequest(id, result, reason, reasonWord).run()
    }

    //로그
    fun sendLogUrl(id : Int, result: RequestResultCallback, logUrl: String) {
        // logUrl goes to sendLog.
        SendLogUrlRequest(id, result, logUrl).run()
    }

    //추천 VOD 로드
    fun loadRecommendedVod(id: Int, result: RequestResultCallback, excludeVodSeq: Int, recommentType: Int, welriTia: String) {
        // excludeVodSeq, recommentType and welriTia reach getRecommendVods in that order.
        LoadRecommendedVodRequest(id, result, excludeVodSeq, recommentType, welriTia).run()
    }

    //추천광고 로드
    fun loadPlacementAd(id: Int, result: RequestResultCallback, domain: String, placement:String) {
        // domain and placement, both Strings, go to getRecommendedContents in that order.
        LoadPlacementAdRequest(id, result, domain, placement).run()
    }
    fun fetchAdUnit(id: Int, result: RequestResultCallback, domain : String, mediaKey:String, adUnitId:String ) {
        // domain, mediaKey and adUnitId, all Strings, reach getAdTrackingUrl in that order, so the
        // compiler does not catch a swap.
        FetchAdUnitRequest(id, result, domain, mediaKey, adUnitId).run()
    }

    //싱글톤
    companion object {
        /**
         * Holds the facade returned by getInstance. It is null before the first access and again
         * after clearInstance.
         */
        private var shared: RequestFacade? = null

        /**
         * Property form of getInstance() for Kotlin callers.
         */
        val instance: RequestFacade
            /**
             * Without JvmName, the getter would compile to getInstance() and clash on the JVM with
             * the explicit function below. Renaming it lets both exist, and Java callers see the
             * getter as instance().
             */
            @JvmName("instance") get() = getInstance()
        /**
         * Creates the facade on the first call and returns the same object afterward. The class
         * has no fields of its own, so a newly built instance behaves the same as an old one.
         */
        fun getInstance(): RequestFacade {
            if (shared == null) {
                shared = RequestFacade()
            }
            return shared!!
        }
    }
    /**
     * Clears the companion's shared reference so the next getInstance builds a new facade;
     * references already held keep working.
     */
    fun clearInstance() {
        shared = null
    }

    class NullSafeCallback(val callback: RequestResultCallback?) : RequestResultCallback {
        /**
         * Forwards the error only when a callback was supplied; with null, the error is dropped.
         */
        override fun onRequestError(id: Int, code: Int, msg: String) {
            callback?.onRequestError(id, code, msg)
        }

        /**
         * Success is forwarded the same way, passing the Bundle on as received.
         */
        override fun onRequestSuccess(id: Int, data: Bundle) {
            callback?.onRequestSuccess(id, data)
        }
    }

    /**
     * 앱세팅값 로드
     */
    class LoadAppInfoRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {

        /**
         * Sends getAosVersion. No request class in this file reads the data Bundle given to
         * onResponse; each call is built only from constructor values and shared stores.
         */
        override fun onResponse(data: Bundle) {
            sendRequest(SportsApiClient.instance.getAosVersion())
        }
    }

    class LoadAppSettingsRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // Sends getAppConfig with no arguments.
            sendRequest(SportsApiClient.instance.getAppConfig())
        }
    }

    class LoadPlayerConfigRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // Sends getAosConfig; used by both loadPlayerConfig and requestGameInfo.
            sendRequest(SportsApiClient.instance.getAosConfig())
        }
    }

    class LoadTermsListRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            sendRequest(SportsApiClient.instance.getTermsList())
        }
    }

    /**
     * 메인요청
     */
    class LoadLoginStateRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // Sends getTeamRanking with no arguments.
            sendRequest(SportsApiClient.instance.getTeamRanking())
        }
    }
    class LoginWithRefreshTokenRequest(id: Int, result: RequestResultCallback, val refresh_token:String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // refresh_token is kept as a property from construction until this call.
            sendRequest(SportsApiClient.instance.refreshToken(refresh_token))
        }
    }
    class LoginWithSnsRequest(id: Int, result: RequestResultCallback, val snsType: String, val ssoAccessType: String, val access_token: String, val refresh_token:String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // Google logins never send refresh_token: with an ssoAccessType they use
            // loginWithSnsAuthCode, otherwise requestSnsAuthCode.
            if(snsType == SnsType.GOOGLE.value) {
                // A non-empty ssoAccessType selects the variant that carries it; an empty one
                // falls through to the variant without it.
                if(ssoAccessType.isNotEmpty())
                {
                    sendRequest(SportsApiClient.instance.loginWithSnsAuthCode(snsType, access_token, ssoAccessType))
                }
                else {
                    sendRequest(SportsApiClient.instance.requestSnsAuthCode(snsType, access_token))
                }
            }
            else{
                // Other SNS types send both tokens. For example, a non-Google snsType with an
                // empty ssoAccessType calls loginWithSnsToken(snsType, access_token,
                // refresh_token).
                if(ssoAccessType.isNotEmpty())
                {
                    sendRequest(SportsApiClient.instance.loginWithSns(snsType, access_token, refresh_token, ssoAccessType))
                }
                else {
                    sendRequest(SportsApiClient.instance.loginWithSnsToken(snsType, access_token, refresh_token))
                }
            }
        }
    }

    class LoadUserStatusRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            sendRequest(SportsApiClient.instance.getNicknameRules())
        }
    }
    class UpdateNicknameRequest(id: Int, result: RequestResultCallback, val nickname: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // nickname is sent to changeNickname as stored.
            sendRequest(SportsApiClient.instance.changeNickname(nickname))
        }
    }
    class CheckNicknameRequest(id: Int, result: RequestResultCallback, val nickname: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // nickname is sent to checkNickname as stored.
            sendRequest(SportsApiClient.instance.checkNickname(nickname))
        }
    }
    class UpdateUserInfoRequest(id: Int, result: RequestResultCallback, val newUserData: SnsLoginRequest, val nickname: String, val acceptedTermIds: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // acceptedTermIds travels as one String, exactly as the facade's agreementIds was
            // given.
            sendRequest(SportsApiClient.instance.signUpUser(newUserData, nickname, acceptedTermIds))
        }
    }
    class RegisterSnsUserRequest(id: Int, result: RequestResultCallback, val userSeq: Int, val tokenSeq:Int, val email:String, val ts:Long, val fp: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // tokenSeq holds the facade's snsTokenSeq.
            sendRequest(SportsApiClient.instance.requestSnsAccountLink(userSeq,tokenSeq, email, ts, fp))
        }
    }
    /**
     * The listener is typed as NullSafeCallback, so only the wrapper built in user_DeviceToken can
     * be passed, and a null callback never reaches BaseRequest.
     */
    class RegisterDeviceTokenRequest(id: Int, listener: NullSafeCallback) :
        BaseRequest(id, listener) {
        override fun onResponse(data: Bundle) {
            // The token is read when onResponse runs, not when the request is built.
            sendRequest(SportsApiClient.instance.registerDeviceToken(PreferenceStore.instance.getString(
                "deviceToken")))
        }
    }
    class SendJsonStringRequest(id: Int, result: RequestResultCallback, val jsonString:String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // jsonString goes to sendDeviceInfo unchanged; the extra parentheses have no effect.
            sendRequest(SportsApiClient.instance.sendDeviceInfo((jsonString)))
        }
    }
    class SendJsonDataRequest(id: Int, result: RequestResultCallback, val jsonData:String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // jsonData goes to sendAppEvent unchanged.
            sendRequest(SportsApiClient.instance.sendAppEvent(jsonData))
        }
    }
    class SendPushLogRequest(id: Int, result: RequestResultCallback, val pushData:String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // pushData goes to sendPushData unchanged.
            sendRequest(SportsApiClient.instance.sendPushData(pushData))
        }
    }
    class LoadByStatusAndTypeRequest(id: Int, result: RequestResultCallback, val status: String, val type: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // status and type go to sendNotificationStatus in that order.
            sendRequest(SportsApiClient.instance.sendNotificationStatus(status, type))
        }
    }


    /**
     * 페이지요청
     */
    class LoadMainContentRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The second argument to getHomeTabFrame is fixed in code, and callers of
            // loadMainContent cannot change it. ApiUtil.getInstance().getAddress() is read inside
            // onResponse, not captured when the request object is built.
            sendRequest(SportsApiClient.instance.getHomeTabFrame(ApiUtil.getInstance().getAddress(), 1))
        }
    }
    class LoadSeqItemRequest(id: Int, result: RequestResultCallback, val seq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // seq goes to getTeamDetail; loadSeqItem and requestSportGame both end here.
            sendRequest(SportsApiClient.instance.getTeamDetail(seq))
        }
    }
    class LoadTypeDataRequest(id: Int, result: RequestResultCallback, val type: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // type goes to getLoginType.
            sendRequest(SportsApiClient.instance.getLoginType(type))
        }
    }

    /**
     * 리스트 요청
     */
    class LoadCategoryListRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // getAddress() is read on each run, so an address change applies to the next request
            // without rebuilding the facade.
            sendRequest(SportsApiClient.instance.getHomeTabList(ApiUtil.getInstance().getAddress()))
        }
    }
    class LoadPreviewListRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The fixed 3 here differs from the 1 used by the other home requests; callers cannot
            // choose either value.
            sendRequest(SportsApiClient.instance.getHomeTabContents(ApiUtil.getInstance().getAddress(), 3))
        }
    }
    class LoadPopularListRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // Address read at send time, with a fixed second argument.
            sendRequest(SportsApiClient.instance.getPromotionList(ApiUtil.getInstance().getAddress(),1))
        }
    }
    class LoadRecommendListRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // Address read at send time, with a fixed second argument.
            sendRequest(SportsApiClient.instance.getEventBanner(ApiUtil.getInstance().getAddress(), 1))
        }
    }
    class LoadTypeListRequest(id: Int, result: RequestResultCallback, val type: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // type goes to getUserProfile.
            sendRequest(SportsApiClient.instance.getUserProfile(type))
        }
    }
    class LoadNoticeListRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            sendRequest(SportsApiClient.instance.getPopularKeywords())
        }
    }
    class LoadFeedPageRequest(id: Int, result: RequestResultCallback, val offset: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // offset goes to getNoticeList.
            sendRequest(SportsApiClient.instance.getNoticeList(offset))
        }
    }
    class LoadHomeDataRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            sendRequest(SportsApiClient.instance.getSearchHistory())
        }
    }
    class LoadOffsetListRequest(id: Int, result: RequestResultCallback, val offset: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // offset goes to getEventList.
            sendRequest(SportsApiClient.instance.getEventList(offset))
        }
    }
    class LoadSearchTypeListRequest(id: Int, result: RequestResultCallback, val searchType: Int, val orderType: Int, val offset: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The three Ints are sent in constructor order.
            sendRequest(SportsApiClient.instance.getSearchResults(searchType, orderType, offset))
        }
    }

    class LoadSeqItemDetailRequest(id: Int, result: RequestResultCallback, val seq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // seq goes to getVodInfo.
            sendRequest(SportsApiClient.instance.getVodInfo(seq))
        }
    }
    class LoadContentsItemRequest(id: Int, result: RequestResultCallback, val groupSeq:Int, val contentsSeq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // groupSeq comes first, then contentsSeq.
            sendRequest(SportsApiClient.instance.getGroupContents(groupSeq, contentsSeq))
        }
    }
    class LoadContentsPageRequest(id: Int, result: RequestResultCallback, val contentsSeq: Int, val type:Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // type is the facade's contentsType.
            sendRequest(SportsApiClient.instance.getContentsDetail(contentsSeq, type))
        }
    }
    class LoadContentsByTypeRequest(id: Int, result: RequestResultCallback, val contentsSeq: Int, val type: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // type is the facade's contentsType.
            sendRequest(SportsApiClient.instance.getContentsTagged(contentsSeq, type))
        }
    }
    class LoadNoticeDetailRequest(id: Int, result: RequestResultCallback, val noticeSeq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            sendRequest(SportsApiClient.instance.getNotice(noticeSeq))
        }
    }
    class LoadGameDetailRequest(id: Int, result: RequestResultCallback, val gameCode: String, val welriTia: String, val leagueCode: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The stored fields are sent in the gameCode, welriTia, leagueCode order required by
            // getGameRecord.
            sendRequest(SportsApiClient.instance.getGameRecord(gameCode,welriTia,leagueCode))
        }
    }
    class LoadVodDetailRequest(id: Int, result: RequestResultCallback, val seq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // seq is the facade's vodSeq.
            sendRequest(SportsApiClient.instance.getVodDetail(seq))
        }
    }
    class LoadGroupItemsPagedRequest(id: Int, result: RequestResultCallback,
                                     val groupSeq: Int, val pagingItemOrder: Int,
                                     val pagingItemSeq: Int, val pagingItemDate: String,
                                     val offset: Int, val loadSize: Int)
        : BaseRequest(id, result) {
            override fun onResponse(data: Bundle) {
                // The six values are sent in constructor order; the nonstandard indentation does
                // not change behavior.
                sendRequest(SportsApiClient.instance.getGroupVodList(groupSeq, pagingItemOrder,
                    pagingItemSeq, pagingItemDate, offset, loadSize))
            }
    }
    class LoadRecentViewListRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            sendRequest(SportsApiClient.instance.getDeviceInfo())
        }
    }
    class LoadFavoritesRequest(id: Int, result: RequestResultCallback) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            sendRequest(SportsApiClient.instance.getCategoryList())
        }
    }
    class LoginWithAccessTypeRequest(id: Int, result: RequestResultCallback, val type: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // type is the facade's accessType.
            sendRequest(SportsApiClient.instance.getAccessPolicy(type))
        }
    }
    class LoadPollListRequest(id: Int, result: RequestResultCallback, val status: Int, val offset: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // status is the facade's progressStatus.
            sendRequest(SportsApiClient.instance.getProgressEvents(status,offset))
        }
    }
    class LoadPollDetailRequest(id: Int, result: RequestResultCallback, val seq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // seq is the facade's pollSeq.
            sendRequest(SportsApiClient.instance.getProgressEventDetail(seq))
        }
    }
    class LoadEventListRequest(id: Int, result: RequestResultCallback, val seq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // seq is the facade's eventSeq.
            sendRequest(SportsApiClient.instance.getEventDetail(seq))
        }
    }
    class SendEventLogRequest(id: Int, result: RequestResultCallback, val url: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // url is the facade's logUrl.
            sendRequest(SportsApiClient.instance.getRecommendLog(url))
        }
    }
    class SearchByKeywordRequest(id: Int, result: RequestResultCallback, val searchKeyword: String,
                                 val offset: Int, val pagingItemSeq: Int, val pagingItemDate: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // searchKeyword and the three paging values are sent in constructor order.
            sendRequest(SportsApiClient.instance.getKeywordSearch(
                searchKeyword, offset, pagingItemSeq, pagingItemDate))
        }
    }
    class SearchByValueRequest(requestId: Int, result: RequestResultCallback, val searchValue: String, val offset: Int) :
        BaseRequest(requestId, result) {
        override fun onResponse(data: Bundle) {
            // 요청 id도 함께 전달한다
            sendRequest(SportsApiClient.instance.searchContents(searchValue, requestId, offset,20))
        }
    }
    class SearchVideosRequest(id: Int, result: RequestResultCallback, val searchValue: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // searchValue is the facade's keyWord.
            sendRequest(SportsApiClient.instance.getSearchSuggestion(searchValue))
        }
    }
    class SearchPhotosRequest(id: Int, result: RequestResultCallback, val searchValue: String,
                              val isExceptionPhoto:Boolean, val offset: Int,
                              val pagingItemSeq: Int, val pagingItemDate: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The Boolean and the three paging values follow searchValue into getNewsSearch.
            sendRequest(SportsApiClient.instance.getNewsSearch(searchValue,
                isExceptionPhoto, offset, pagingItemSeq, pagingItemDate))
        }
    }
    class LoadAdByTypeRequest(id: Int, result: RequestResultCallback, val adType: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // adType goes to getAdBanner.
            sendRequest(SportsApiClient.instance.getAdBanner(adType))
        }
    }
    class LoadWelriTiaDetailRequest(id: Int, result: RequestResultCallback, val welriTia: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // welriTia goes to getSportsCategory.
            sendRequest(SportsApiClient.instance.getSportsCategory(welriTia))
        }
    }
    class LoadWelriTiaScheduleRequest(id: Int, result: RequestResultCallback, val welriTia: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // welriTia goes to getSportsBanner.
            sendRequest(SportsApiClient.instance.getSportsBanner(welriTia))
        }
    }
    class LoadSportsGameInfoRequest(id: Int, result: RequestResultCallback, val sgId: String,
        val sgde:String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // sgId and sgde are sent in that order.
            sendRequest(SportsApiClient.instance.getSgContents(sgId,sgde))
        }
    }
    class LoadBroadcastScheduleRequest(id: Int, result: RequestResultCallback, val seq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // seq goes to getNoticeDetail.
            sendRequest(SportsApiClient.instance.getNoticeDetail(seq))
        }
    }
    class LoadSportsModuleRequest(id: Int, result: RequestResultCallback,val welriTia: String, val moduleSeq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // welriTia comes first, then moduleSeq.
            sendRequest(SportsApiClient.instance.getModuleContents(welriTia, moduleSeq))
        }
    }

    /**
     * 라이브 스포츠요청
     */
    class LoadSportsTeamListRequest(id: Int, result: RequestResultCallback,val welriTia: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // welriTia goes to getSportsVod.
            sendRequest(SportsApiClient.instance.getSportsVod(welriTia))
        }
    }


    class LoadVodListRequest(id: Int, result: RequestResultCallback,val welriTia: String,val listType: Int, val sortType : Int,
                             val baseDate: String, val offset:Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The five fields are sent in constructor order.
            sendRequest(SportsApiClient.instance.getLeagueVodListPaged(welriTia,listType, sortType, baseDate, offset))
        }
    }
    class SendChatMessageRequest(id: Int, result: RequestResultCallback,val welriTia: String, val gameSeq: Int, val text: String, val channelCode:Int, val validateWord:Boolean) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The five fields go to postCheerMessage in constructor order, with validateWord last.
            sendRequest(SportsApiClient.instance.postCheerMessage(welriTia,gameSeq, text,channelCode, validateWord))
        }
    }
    class LoadCheerStatusRequest(id: Int, result: RequestResultCallback,val welriTia: String, val gameSeq: Int, val baseCheerSeq:Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // baseCheerSeq is sent last.
            sendRequest(SportsApiClient.instance.getCheerListPaged(welriTia,gameSeq, baseCheerSeq))
        }
    }
    class ReportCheerRequest(id: Int, result: RequestResultCallback,val welriTia: String, val cheerSeq: Int, val reportType:Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // welriTia, cheerSeq and reportType are sent in that order.
            sendRequest(SportsApiClient.instance.reportCheer(welriTia,cheerSeq, reportType))
        }
    }
    class LoadCheerListRequest(id: Int, result: RequestResultCallback,val welriTia: String, val cheerSeq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // welriTia and cheerSeq go to getCheerList.
            sendRequest(SportsApiClient.instance.getCheerList(welriTia,cheerSeq))
        }
    }
    class LoadCheerRankingRequest(id: Int, result: RequestResultCallback,val welriTia: String, val gameSeq: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // welriTia and gameSeq go to getCheerCount.
            sendRequest(SportsApiClient.instance.getCheerCount(welriTia, gameSeq))
        }
    }
    class LoadGameScheduleRequest(id: Int, result: RequestResultCallback,
                                  val welriTia: String,
                                  val seq: Int,
                                  val sortType: Int,
                                  val offset:Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The four fields are sent in constructor order.
            sendRequest(SportsApiClient.instance.getSportsSchedule(welriTia,seq, sortType, offset))
        }
    }

    class LoadScheduleListRequest(id: Int, result: RequestResultCallback,
                                  val welriTia: String,
                                  val sortType: Int,
                                  val baseDate: String,
                                  val isExceptionPhoto:Boolean,
                                  val offset: Int,
                                  val pagingItemSeq: Int,
                                  val pagingItemDate: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The seven fields are sent in constructor order.
            sendRequest(SportsApiClient.instance.getVodList(welriTia, sortType, baseDate,
                isExceptionPhoto, offset, pagingItemSeq, pagingItemDate))
        }
    }

    class LoadTeamListRequest(id: Int, result: RequestResultCallback,val seq: Int) : BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // seq goes to getVodComment.
            sendRequest(SportsApiClient.instance.getVodComment(seq))
        }
    }

    class LoadTeamInfoRequest(id: Int, result: RequestResultCallback, val seq: Int) : BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // seq is the facade's teamSeq.
            sendRequest(SportsApiClient.instance.getTeamInfo(seq))
        }
    }

    class LoadGameScheduleMonthlyRequest(id: Int, result: RequestResultCallback, val welriTia: String, val year: Int, val month: Int) : BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // year and month are sent exactly as received.
            sendRequest(SportsApiClient.instance.getMonthlySchedule(welriTia, year, month))
        }
    }

    class LoadLeagueMonthlyScheduleRequest(id: Int, result: RequestResultCallback, val welriTia: String, val year: Int, val month: Int, val leagueCode: String) : BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // leagueCode is sent last, after year and month.
            sendRequest(SportsApiClient.instance.getLeagueMonthlySchedule(welriTia, year, month, leagueCode))
        }
    }

    class LoadLeagueScheduleRequest(id: Int, result: RequestResultCallback, val welriTia: String,
                                    val leagueCode:String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // welriTia comes first, then leagueCode.
            sendRequest(SportsApiClient.instance.getLeagueStandings(welriTia,leagueCode))
        }
    }

    class LoadLeagueListRequest(id: Int, result: RequestResultCallback, val welriTia: String, val leagueCode:String, val listType: Int,
                                val sortType: Int, val baseDate: String, val offset: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The six fields are sent in constructor order.
            sendRequest(SportsApiClient.instance.getLeagueVodList(
                welriTia, leagueCode, listType, sortType, baseDate, offset
            ))
        }
    }

    class LoadChannelTeamsRequest(id: Int, result: RequestResultCallback, val welriTia: String,
                               val seq:Int, val currentChannelCode: Int) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // seq and currentChannelCode follow welriTia into getPlayerRecord.
            sendRequest(SportsApiClient.instance.getPlayerRecord(welriTia, seq, currentChannelCode))
        }
    }

    class SendReportReasonRequest(id: Int, result: RequestResultCallback, val reason: Int, val reasonWord: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // reason comes first, then reasonWord.
            sendRequest(SportsApiClient.instance.submitReport(reason, reasonWord))
        }
    }

    class SendLogUrlRequest(id: Int, result: RequestResultCallback, val url: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // url is the facade's logUrl.
            sendRequest(SportsApiClient.instance.sendLog(url))
        }
    }
    class LoadRecommendedVodRequest(id: Int, result: RequestResultCallback, val excludeVodSeq: Int, val recommentType: Int, val welriTia: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // The three fields are sent in constructor order.
            sendRequest(SportsApiClient.instance.getRecommendVods(excludeVodSeq,recommentType, welriTia))
        }
    }
    class LoadPlacementAdRequest(id: Int, result: RequestResultCallback,
                                 val domain: String, val placement:String) : BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // domain comes first, then placement.
            sendRequest(SportsApiClient.instance.getRecommendedContents(domain,placement))
        }
    }
    class FetchAdUnitRequest(id: Int, result: RequestResultCallback,
                             val domain: String, val mediaKey :String, val adUnitId: String) :
        BaseRequest(id, result) {
        override fun onResponse(data: Bundle) {
            // domain, mediaKey and adUnitId are sent in constructor order.
            sendRequest(SportsApiClient.instance.getAdTrackingUrl(domain, mediaKey, adUnitId))
        }
    }


}
