/*
 * Wraps a Retrofit setup in one shared client. Apart from clearInstance, every public method
 * returns an RxJava Observable of the raw response body as a String. Most methods create a service
 * interface from the main Retrofit instance, which takes ServerConfig's base URL when the client
 * is built and sends every request through HeaderInterceptor. The five CDN methods use a second
 * Retrofit instance that is built lazily: it takes the domain given on the first CDN call and has
 * no header interceptor. A few methods first build absolute URLs from device and app state.
 * Because the call adapter comes from RxJava3CallAdapterFactory.create(), no request runs until
 * the returned Observable is subscribed.
 */
package app.api2

import android.net.Uri
import android.os.Build
import app.api.ConfigApi
import app.api.CookieApi
import app.api.GoApi
import app.api.PlayerConfigApi
import app.apiutil.ApiUtil
import app.board.api.EventService
import app.board.api.FaqCategoryService
import app.board.api.FaqDetailService
import app.board.api.FaqListService
import app.board.api.NoticeDetailService
import app.board.api.NoticeHomeService
import app.board.api.NoticeListService
import app.board.api.PollService
import app.debuglog.DebugLog
import app.hometab.HomeTabService
import app.network.PageApi
import app.network.TextApi
import app.newuser.SnsLoginRequest
import app.reaction.ReactionApi
import app.sports.api.GameByIdApi
import app.sports.api.GameBySportsApi
import app.sports.api.GameInquiryApi
import app.sports.api.GamePopupSubscribeApi
import app.sports.api.MonthlyScheduleApi
import app.sports.api.TeamInfoApi
import app.sports.api.TeamListApi
import app.sports.api.AlmeLioInfoApi
import app.sports.api.WeeklyScheduleApi
import api.TextFetchService
import api.TextService
import api.contents.ContentsCheckApi
import api.contents.GroupContentsApi
import api.user.AgreementApi
import api.user.DeviceAlarmApi
import api.user.DeviceInfoApi
import api.user.JoinApi
import api.user.LogoutApi
import api.user.MeApi
import api.user.MeDetailApi
import api.user.NicknameChangeApi
import api.user.NicknameCheckApi
import api.user.NicknameSearchApi
import api.user.SnsTokenApi
import api.user.SsoApi
import api.user.SyncApi
import api.user.TokenRefreshApi
import api.user.WakeupApi
import api.user.WithdrawApi
import cheer.api.CheerCreateApi
import cheer.api.CheerDeleteApi
import cheer.api.CheerPreviousApi
import cheer.api.CheerRecentApi
import cheer.api.CheerReportApi
import brimenix.api.BrimeNixApi
import company.CompanyApi
import display.api.AdApi
import display.api.AppConfigApi
import display.api.GroupApi
import display.api.HomeApi
import display.api.LeagueApi
import header.HeaderInterceptor
import push.ClickApi
import rank.RankApi
import search.api.HotSearchApi
import search.api.NewsSearchApi
import search.api.SearchResultApi
import search.api.VodSearchApi
import com.fensatra.gartevex.application.GartevexApplication
import preference.PreferenceStore
import config.ServerConfig
import promotion.PromotionApi
import vod.SportsScheduleApi
import vod.VodListApi
import vod.VodInfoApi
import vod.LeagueVodApi
import vod.VodDetailApi
import vod.VodCommentApi
import vod.RecommendVodApi
import vod.SportsVodApi
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 네트워크 통신을 담당하는 API 클라이언트 클래스
 *
 * Retrofit을 사용하여 서버와의 HTTP 통신을 처리합니다.
 * 싱글톤 패턴으로 구현되어 앱 전체에서 하나의 인스턴스를 사용합니다.
 *
 * 주요 기능:
 * - HTTP 클라이언트 설정 및 타임아웃 관리
 * - 다양한 API 서비스 인터페이스 제공
 * - 공통 헤더 추가 및 인터셉터 설정
 * - 각 모듈별 API 호출 메서드 제공
 */
class SportsApiClient {

    /**
     * Built once in the constructor from ServerConfig.getBaseUrl(), so the base URL is read only
     * when the instance is created. Retrofit tries converter factories in the order they were
     * added, so ScalarsConverterFactory gets the first chance at each type before GsonConverterFactory. Every request through this
     * client passes HeaderInterceptor, and each timeout is 10 seconds.
     */
    private val retrofit: Retrofit
    /**
     * Stays null until the first CDN call and is never reset, so only a new client instance (after
     * clearInstance) can give a CDN base URL other than the first domain passed in.
     */
    private var cdnRetrofit: Retrofit? = null

    companion object {
        /**
         * The cached client that getInstance returns; clearInstance sets it back to null.
         */
        private var shared: SportsApiClient? = null

        /**
         * Kotlin callers read this property and Java callers call instance(); both go through
         * getInstance and get the same cached object.
         */
        val instance: SportsApiClient
            @JvmName("instance") get() = getInstance()

        /**
         * 싱글톤 인스턴스를 반환하는 팩토리 메서드
         *
         * 인스턴스가 존재하지 않으면 새로 생성하고,
         * 이미 존재하면 기존 인스턴스를 반환합니다.
         *
         * @return SportsApiClient 인스턴스
         */
        fun getInstance(): SportsApiClient {
            // The client is created lazily on the first lookup. The constructor reads
            // ServerConfig.getBaseUrl() at that moment, so the server address is fixed by whatever
            // the config holds then.
            if (shared == null)
                shared = SportsApiClient()

            // The non-null assertion holds because the branch above has just filled shared if it
            // was empty.
            return shared!!
        }
    }

    /**
     * SportsApiClient 생성자
     *
     * Endpoint 서버를 설정하고
     * OkHttp 클라이언트와 Retrofit 인스턴스를 초기화합니다.
     *
     * 설정 내용:
     * - 타임아웃 설정 (연결, 쓰기, 읽기)
     * - 헤더 인터셉터 추가
     * - 변환기 및 API 호출기 설정
     */
    constructor() {
        // ---------- OkHttp Client 구성 ----------
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10,TimeUnit.SECONDS)
            .readTimeout(10,TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .build()

        // ---------- Retrofit 인스턴스 생성 ----------
        retrofit = Retrofit.Builder()
            .baseUrl(ServerConfig.getBaseUrl()) // 서버 엔드포인트 설정
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()) // 호출 어댑터
            .addConverterFactory(ScalarsConverterFactory.create()) // 응답 변환기
            .addConverterFactory(GsonConverterFactory.create()) // 응답 변환기
            .client(okHttpClient)
            .build()
    }

    // CDN 도메인용 Retrofit (처음 만든 인스턴스를 이후에도 재사용)
    private fun getCdnRetrofit(cdnDomain:String): Retrofit {
        if( cdnRetrofit == null ) {
            // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end
            // with '/', so the first CDN domain must end with a slash or this call fails. The
            // domain is not added to any cached state when the build fails.
            cdnRetrofit = Retrofit.Builder()
                .baseUrl(cdnDomain) // 서버 엔드포인트 설정
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()) // 호출 어댑터
                .addConverterFactory(ScalarsConverterFactory.create()) // 응답 변환기
                .addConverterFactory(GsonConverterFactory.create()) // 응답 변환기
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build()
                )
                .build();
        }
        // The cast cannot fail here, because the block above sets the field whenever it was null.
        return cdnRetrofit as Retrofit;
    }

    /**
     * Forwards the filter arguments and always sends 20 in the slot after offset. Paging is driven
     * by the offset the caller passes.
     */
    fun getSportsSchedule(welriTiaValue: String, seq: Int, sortType: Int, offset: Int): Observable<Response<String>> {
        return retrofit.create(SportsScheduleApi::class.java).fetchSportsSchedule(welriTiaValue, seq, sortType, offset, 20)
    }

    /**
     * Like loginWithSnsToken, but it also forwards ssoAccessType and calls the access-type variant
     * of the SnsTokenApi endpoint.
     */
    fun loginWithSns(snsType: String, access_token: String, refresh_token: String, ssoAccessType: String): Observable<Response<String>> {
        return retrofit.create(SnsTokenApi::class.java).getSnsTokenByAccessTokenWithAccessType(snsType, access_token, refresh_token, ssoAccessType)
    }

    fun getVodDetail(vodSeq: Int): Observable<Response<String>> {
        return retrofit.create(VodDetailApi::class.java).fetchVodDetail(vodSeq);
    }

    /**
     * Forwards the user and SNS token sequence numbers together with email, ts and fp to
     * WakeupApi.postWakeup, in that order.
     */
    fun requestSnsAccountLink(userSeq: Int, snsTokenSeq: Int, email: String, ts: Long, fp: String): Observable<Response<String>> {
        return retrofit.create(WakeupApi::class.java).postWakeup(userSeq, snsTokenSeq, email, ts, fp);
    }

    fun getAppConfig(): Observable<Response<String>> {
        return retrofit.create(AppConfigApi::class.java).fetchAppConfig();
    }

    // 회원 탈퇴
    fun submitReport(reason: Int, memo: String): Observable<Response<String>> {
        // Posts the reason code and memo through WithdrawApi.postWithdraw.
        return retrofit.create(WithdrawApi::class.java).postWithdraw(reason, memo);
    }

    /**
     * Reads the league data for the given welriTiaValue from LeagueApi.
     */
    fun getSportsCategory(welriTiaValue: String): Observable<Response<String>> {
        return retrofit.create(LeagueApi::class.java).getLeague(welriTiaValue)
    }

    fun getAccessPolicy(accessType: String): Observable<Response<String>> {
        return retrofit.create(SsoApi::class.java).getSso(accessType)
    }

    /**
     * Calls GroupApi.getGroups with the welriTiaValue and the module sequence number.
     */
    fun getModuleContents(welriTiaValue: String, moduleSeq: Int): Observable<Response<String>> {
        return retrofit.create(GroupApi::class.java).getGroups(welriTiaValue, moduleSeq)
    }

    /**
     * Fetches the HomeApi home payload for the welriTiaValue.
     */
    fun getSportsBanner(welriTiaValue: String): Observable<Response<String>> {
        return retrofit.create(HomeApi::class.java).getHome(welriTiaValue)
    }

    fun getAdBanner(adType: String)  : Observable<Response<String>> {
        return retrofit.create(AdApi::class.java).getAd(adType)
    }

    // CDN 서버 호출
    fun getHomeTabFrame(domain:String, version: Int): Observable<Response<String>> {
        // The domain only matters if this is the first CDN call on this client, as getCdnRetrofit
        // shows. The version is forwarded unchanged.
        return getCdnRetrofit(domain).create(BrimeNixApi::class.java).fetchBrimeNixInfo(version)
    }

    // CDN 서버 호출
    fun getHomeTabList(domain:String): Observable<Response<String>> {
        // Shares the cached CDN Retrofit with the other CDN calls and calls
        // CompanyApi.fetchCompany without parameters.
        return getCdnRetrofit(domain).create(CompanyApi::class.java).fetchCompany()
    }

    // CDN 서버 호출
    fun getHomeTabContents(homeTabDomain:String, version: Int): Observable<Response<String>> {
        // The homeTabDomain argument is subject to the same first-call-wins rule as the other CDN
        // domains.
        return getCdnRetrofit(homeTabDomain).create(HomeTabService::class.java).getHomeTabInfo(version)
    }

    // CDN 서버 호출
    fun getPromotionList(domain:String, version: Int): Observable<Response<String>> {
        // Calls PromotionApi.getPromotionList with the version on the shared CDN instance. It
        // sends no HeaderInterceptor headers, because that client was built without the
        // interceptor.
        return getCdnRetrofit(domain).create(PromotionApi::class.java).getPromotionList(version)
    }

    // CDN 서버 호출
    fun getEventBanner(domain:String, version: Int): Observable<Response<String>> {
        // Calls RankApi.fetchRankInfo on the shared CDN instance.
        return getCdnRetrofit(domain).create(RankApi::class.java).fetchRankInfo(version)
    }

    fun getContentsDetail(contentsSeq: Int, contentsType: Int): Observable<Response<String>> {
        // Reads reaction data through ReactionApi.getReaction for the sequence number and type
        // pair.
        return retrofit.create(ReactionApi::class.java).getReaction(contentsSeq, contentsType)
    }

    // Push 클릭 관련 API 호출
    fun sendPushData(pushData: String): Observable<Response<String>> {
        // Passes the push payload string through unchanged to ClickApi.sendClick.
        return retrofit.create(ClickApi::class.java).sendClick(pushData)
    }

    /**
     * Other code that already holds the old instance keeps its Retrofit objects, including the CDN
     * one. Only the next getInstance call builds a fresh client and rereads the base URL.
     */
    fun clearInstance() {
        shared = null
    }

    fun getSearchSuggestion(keyWord: String): Observable<Response<String>> {
        return retrofit.create(SearchResultApi::class.java).fetchSearchResult(keyWord)
    }

    fun getNewsSearch(keyWord: String, isExceptionPhoto: Boolean, offset: Int, pagingItemSeq: Int, pagingItemDate: String) : Observable<Response<String>> {
        // Forwards the paging cursor (offset, pagingItemSeq, pagingItemDate) and puts 20 right
        // after offset.
        return retrofit.create(NewsSearchApi::class.java).fetchNewsResult(keyWord, isExceptionPhoto, offset, 20, pagingItemSeq, pagingItemDate)
    }

    fun getKeywordSearch(keyWord: String, offset: Int, pagingItemSeq: Int, pagingItemDate: String) : Observable<Response<String>> {
        // Same paging scheme as getNewsSearch, but without the photo filter, and sent to
        // VodSearchApi.
        return retrofit.create(VodSearchApi::class.java).fetchVodResult(keyWord, offset, 20, pagingItemSeq, pagingItemDate)
    }

    fun getPopularKeywords() : Observable<Response<String>> {
        return retrofit.create(HotSearchApi::class.java).fetchHotSearch()
    }

    fun getContentsTagged(contentsSeq: Int, contentsType: Int) : Observable<Response<String>> {
        // Calls ReactionApi.postReaction with a fixed third argument of 1, unlike
        // getContentsDetail, which only reads.
        return retrofit.create(ReactionApi::class.java).postReaction(contentsSeq, contentsType, 1)
    }

    fun getTeamDetail(seq: Int): Observable<Response<String>> {
        // Passes the sequence number straight to GameByIdApi.fetchGame.
        return retrofit.create(GameByIdApi::class.java).fetchGame(seq);
    }

    fun getPlayerRecord(welriTiaValue: String, seq: Int, channelCode: Int): Observable<Response<String>> {
        // A channelCode of -1 selects the sports-wide endpoint. Any other value, including 0, is
        // sent to the channel endpoint; for example, 5 calls fetchGameByChannel(welriTiaValue,
        // seq, 5).
        if( channelCode == -1 )
            return retrofit.create(GameBySportsApi::class.java).fetchGameBySports(welriTiaValue, seq);
        else
            return retrofit.create(GameBySportsApi::class.java).fetchGameByChannel(welriTiaValue, seq, channelCode);
    }

    fun getGameRecord(gameCode: String, welriTiaValue: String, leagueCodeValue: String) : Observable<Response<String>> {
        // Forwards the game code, welriTiaValue and league code to GameInquiryApi.inquireGame in
        // that order.
        return retrofit.create(GameInquiryApi::class.java).inquireGame(gameCode, welriTiaValue, leagueCodeValue);
    }

    fun getMonthlySchedule(welriTiaValue: String, year: Int, month: Int): Observable<Response<String>> {
        // Year and month are forwarded as given, with no range check on the month.
        return retrofit.create(MonthlyScheduleApi::class.java).fetchMonthlySchedule(welriTiaValue, year, month);
    }

    fun getLeagueMonthlySchedule(welriTiaValue: String, year: Int, month: Int, leagueCodeValue: String): Observable<Response<String>> {
        // Despite the monthly year and month arguments, the request goes to
        // WeeklyScheduleApi.fetchWeeklySchedule with the league code added.
        return retrofit.create(WeeklyScheduleApi::class.java).fetchWeeklySchedule(welriTiaValue, year, month, leagueCodeValue);
    }

    // 광고 요청용 url 생성 후 호출
    fun getAdTrackingUrl(domain: String, mediaKey: String, adUnitId: String): Observable<Response<String>> {
        // Uri.Builder appends these parameters after any query the domain already carries and
        // percent-encodes each value. The adid is read from PreferenceStore and the package name
        // from the application each time this is called. os_ver uses the release string such as
        // "14", while getRecommendedContents sends SDK_INT.
        return retrofit.create(TextService::class.java).fetchText(Uri.parse(domain).buildUpon().appendQueryParameter("media_key", mediaKey)
            .appendQueryParameter("adunit_id", adUnitId).appendQueryParameter("adid", PreferenceStore.getInstance().getAdid())
            .appendQueryParameter("platform", "android").appendQueryParameter("os", "android")
            .appendQueryParameter("os_ver", Build.VERSION.RELEASE).appendQueryParameter("fullscreen", "0")
            .appendQueryParameter("pack_name", GartevexApplication.getInstance().packageName).build().toString());
    }

    fun getTeamInfo(teamSeq: Int): Observable<Response<String>> {
        // Fetches team info by the team sequence number.
        return retrofit.create(TeamInfoApi::class.java).fetchTeamInfo(teamSeq);
    }

    fun sendLog(logUrl: String): Observable<Response<String>> {
        // The full log URL string is handed to TextFetchService.fetchText as is.
        return retrofit.create(TextFetchService::class.java).fetchText(logUrl);
    }

    fun getLeagueStandings(welriTiaValue: String, leagueCodeValue: String): Observable<Response<String>> {
        // Requests the team list for the welriTiaValue and league code pair.
        return retrofit.create(TeamListApi::class.java).fetchTeamList(welriTiaValue, leagueCodeValue);
    }

    fun getSearchResults(searchType: Int, orderType: Int, offset: Int): Observable<Response<String>> {
        // Calls EventService.getEventList with the search and order types, the offset, and a fixed
        // 20.
        return retrofit.create(EventService::class.java).getEventList(searchType, orderType, offset, 20)
    }

    fun getTeamRanking(): Observable<Response<String>> {
        // Calls GamePopupSubscribeApi.subscribeGamePopup, which takes no arguments.
        return retrofit.create(GamePopupSubscribeApi::class.java).subscribeGamePopup()
    }

    fun getEventDetail(eventSeq: Int): Observable<Response<String>> {
        // Loads one EventService detail by its sequence number.
        return retrofit.create(EventService::class.java).getEventDetail(eventSeq)
    }

    fun getCategoryList(): Observable<Response<String>> {
        // Calls AlmeLioInfoApi.subscribeTeamInfo without parameters.
        return retrofit.create(AlmeLioInfoApi::class.java).subscribeTeamInfo()
    }

    fun searchContents(searchValue: String, searchType: Int, offset: Int, limit: Int): Observable<Response<String>> {
        // Unlike most paged calls here, this one lets the caller choose limit instead of fixing it
        // at 20.
        return retrofit.create(FaqListService::class.java).getFaqList(searchValue, searchType, offset, limit)
    }

    fun getRecommendLog(logUrl: String): Observable<Response<String>> {
        // Passes the given URL string unchanged to PageApi.fetchPage.
        return retrofit.create(PageApi::class.java).fetchPage(logUrl);
    }

    fun getSearchHistory(): Observable<Response<String>> {
        // Fetches the FAQ category list through FaqCategoryService.
        return retrofit.create(FaqCategoryService::class.java).getFaqCategories()
    }

    // 추천 영역 조회 url 생성 후 호출
    fun getRecommendedContents(domain:String, placement: String): Observable<Response<String>> {
        return retrofit.create(TextApi::class.java).fetchPage(
            Uri.parse(domain + "/api/v1/recommend").buildUpon()
                .appendQueryParameter("publisher", "EXAMPLECO")
                .appendQueryParameter("placement", placement)
                .appendQueryParameter("platform", "ANDROID")
                .appendQueryParameter("application", "APP")
                .appendQueryParameter("app-id", GartevexApplication.getInstance().packageName)
                .appendQueryParameter("app-version", ApiUtil.getInstance().getVersionName(GartevexApplication.getInstance()))
                .appendQueryParameter("app-name", GartevexApplication.getInstance().getStringResourceByName("app_name"))
                .appendQueryParameter("device-adid", PreferenceStore.getInstance().getAdid())
                .appendQueryParameter("device-model", Build.MODEL)
                .appendQueryParameter("device-os-version", Build.VERSION.SDK_INT.toString())
                .appendQueryParameter("device-orientation", "VERTICAL")
                .appendQueryParameter("user-agent", "")
                .appendQueryParameter("country", try {
                    // isO3Country throws when the locale has no three-letter country code, for
                    // example a language-only locale. In that case the catch sends "KOR" instead,
                    // so the parameter always has a value.
                    Locale.getDefault().isO3Country.uppercase(Locale.ROOT)
                } catch (e: Exception) {
                    "KOR"
                })
                .appendQueryParameter("language", Locale.getDefault().language.uppercase(Locale.ROOT))
                .build().toString()
        )
    }

    fun getNoticeDetail(seq: Int): Observable<Response<String>> {
        // Fetches one FAQ detail through FaqDetailService by sequence number.
        return retrofit.create(FaqDetailService::class.java).getFaqDetail(seq);
    }

    fun getAosVersion(): Observable<Response<String>> {
        // The platform value "aos" is fixed, so this method always fetches the same ConfigApi
        // entry.
        return retrofit.create(ConfigApi::class.java).getConfig("aos");
    }

    fun getEventList(offset:Int): Observable<Response<String>> {
        // Requests the NoticeListService page at the given offset, with 20 in the following slot.
        return retrofit.create(NoticeListService::class.java).getNoticeList(offset, 20);
    }

    // 빈 값은 null 로 전달
    fun getSgContents(sgId: String, sgde: String): Observable<Response<String>> {
        // Each empty argument becomes null instead of "". For example, sgId "" with sgde "x" sends
        // null and "x", and the stored adid is treated the same way. Non-empty values are
        // forwarded unchanged.
        return retrofit.create(CookieApi::class.java).postCookie("aos", if(sgId.isEmpty()) null else sgId, if(sgde.isEmpty()) null else sgde, PreferenceStore.getInstance().getAdid().ifEmpty { null });
    }

    fun getNotice(noticeSeq: Int): Observable<Response<String>> {
        // Loads one notice by sequence number from NoticeDetailService.
        return retrofit.create(NoticeDetailService::class.java).getNoticeDetail(noticeSeq)
    }

    fun getAosConfig(): Observable<Response<String>> {
        // Fetches the player configuration for the fixed "aos" platform.
        return retrofit.create(PlayerConfigApi::class.java).getPlayerConfig("aos")
    }

    fun getNoticeList(offset:Int): Observable<Response<String>> {
        // Home notices use the same paging convention as getEventList: the offset followed by 20.
        return retrofit.create(NoticeHomeService::class.java).getHomeNoticeList(offset, 20);
    }

    fun getDeviceInfo(): Observable<Response<String>> {
        // The GET side of GoApi; sendDeviceInfo below posts to the same service.
        return retrofit.create(GoApi::class.java).fetchGo();
    }

    fun getProgressEvents(progressStatus: Int, offset: Int): Observable<Response<String>> {
        // Filters the poll list by progress status and pages it by offset, with a fixed 20.
        return retrofit.create(PollService::class.java).getPollList(progressStatus, offset, 20);
    }

    fun sendDeviceInfo(jsonString: String): Observable<Response<String>> {
        // The JSON string is forwarded as built by the caller; it is neither parsed nor checked
        // here.
        return retrofit.create(GoApi::class.java).postGo(jsonString);
    }

    fun getProgressEventDetail(seq: Int): Observable<Response<String>> {
        // Fetches a single poll by sequence number.
        return retrofit.create(PollService::class.java).getPollDetail(seq)
    }

    fun sendAppEvent(data: String): Observable<Response<String>> {
        // Passes the data string through unchanged to AgreementApi.postAgreement.
        return retrofit.create(AgreementApi::class.java).postAgreement(data)
    }

    // 줄바꿈을 공백으로 바꾸고 연속된 공백을 하나로 합쳐서 전송
    fun postCheerMessage(welriTiaValue: String, gameSeq: Int, text: String, channelCode: Int, validateWord: Boolean): Observable<Response<String>> {
        if( channelCode == -1 )
            // The text is normalized before sending. Line separators become spaces, then every run
            // of whitespace collapses to one space, and the result goes through ApiUtil removeTrailingSpaces.
            // For example, "Go\n\n  team" becomes "Go team". A channelCode of -1 means no channel.
            // Any other value, including 0, uses the channel endpoint. Both branches normalize the
            // text the same way.
            return retrofit.create(CheerCreateApi::class.java).createCheer(welriTiaValue, gameSeq, ApiUtil.getInstance().removeTrailingSpaces(Regex("\\s+").replace(text.replace(System.lineSeparator(), " "), " ")), validateWord);
        else
            return retrofit.create(CheerCreateApi::class.java).createCheerWithChannel(welriTiaValue, gameSeq, ApiUtil.getInstance().removeTrailingSpaces(Regex("\\s+").replace(text.replace(System.lineSeparator(), " "), " ")), channelCode, validateWord);
    }

    fun sendNotificationStatus(status: String, type: String): Observable<Response<String>> {
        // The device token is read from PreferenceStore under "deviceToken" at call time, so it
        // should be stored before this is called.
        return retrofit.create(DeviceAlarmApi::class.java).getDeviceAlarm(status, type, PreferenceStore.getInstance().getString("deviceToken"));
    }

    fun getCheerList(welriTiaValue: String, cheerSeq: Int): Observable<Response<String>> {
        // Forwards the welriTiaValue and cheer sequence number to CheerDeleteApi.deleteCheer.
        return retrofit.create(CheerDeleteApi::class.java).deleteCheer(welriTiaValue, cheerSeq);
    }

    fun registerDeviceToken(deviceToken: String): Observable<Response<String>> {
        // Registers the token passed in under the fixed platform value "aos". It does not read the
        // token stored in preferences.
        return retrofit.create(DeviceInfoApi::class.java).getDeviceInfo("aos", deviceToken);
    }

    fun getCheerListPaged(welriTiaValue: String, gameSeq: Int, baseCheerSeq: Int): Observable<Response<String>> {
        // Pages backward from baseCheerSeq, requesting 20 per call through CheerPreviousApi.
        return retrofit.create(CheerPreviousApi::class.java).getPreviousCheers(welriTiaValue, gameSeq, baseCheerSeq, 20);
    }

    // 회원 가입 Post api
    fun signUpUser(newUserData: SnsLoginRequest, nickname: String, agreementIds: String): Observable<Response<String>> {
        // Unpacks the SNS request fields in the order the endpoint expects (type, id, token,
        // email, ts, fp), then adds the chosen nickname and the agreement id string.
        return retrofit.create(JoinApi::class.java).postJoin(newUserData.snsType, newUserData.snsId, newUserData.snsToken, newUserData.email, newUserData.ts, newUserData.fp, nickname, agreementIds);
    }

    fun getCheerCount(welriTiaValue: String, gameSeq: Int): Observable<Response<String>> {
        // Asks for the most recent cheers with 0 and 20 as the two trailing arguments.
        // getCheerListPaged then continues from an older cheer sequence number.
        return retrofit.create(CheerRecentApi::class.java).getRecentCheers(welriTiaValue, gameSeq, 0, 20);
    }

    fun refreshToken(refresh_token: String): Observable<Response<String>> {
        // Sends the refresh token to LogoutApi.getLogout.
        return retrofit.create(LogoutApi::class.java).getLogout(refresh_token);
    }

    fun reportCheer(welriTiaValue: String, cheerSeq: Int, reportType: Int): Observable<Response<String>> {
        // Forwards the report type code as given, without validation.
        return retrofit.create(CheerReportApi::class.java).reportCheer(welriTiaValue, cheerSeq, reportType);
    }

    fun getTermsList(): Observable<Response<String>> {
        // Calls MeApi.getMe, which takes no arguments.
        return retrofit.create(MeApi::class.java).getMe();
    }

    fun getGroupContents(groupSeq: Int, contentsSeq: Int): Observable<Response<String>> {
        return retrofit.create(ContentsCheckApi::class.java).checkContents(groupSeq, contentsSeq);
    }

    fun getUserProfile(type: String): Observable<Response<String>> {
        // Forwards the type string to MeDetailApi.getMeDetail.
        return retrofit.create(MeDetailApi::class.java).getMeDetail(type);
    }

    fun getVodList(welriTia: String, sortType: Int, baseDate: String, isExceptionPhoto: Boolean, offset: Int, pagingItemSeq: Int, pagingItemDate: String): Observable<Response<String>> {
        // Uses the same cursor arguments as the search calls (offset, pagingItemSeq,
        // pagingItemDate), with 20 placed after offset.
        return retrofit.create(VodListApi::class.java).fetchVodList(welriTia, sortType, baseDate, isExceptionPhoto, offset, 20, pagingItemSeq, pagingItemDate)
    }

    fun checkNickname(nickname: String): Observable<Response<String>> {
        // Sends the nickname to NicknameChangeApi.changeNickname.
        return retrofit.create(NicknameChangeApi::class.java).changeNickname(nickname)
    }

    fun getVodInfo(seq: Int): Observable<Response<String>> {
        return retrofit.create(VodInfoApi::class.java).fetchVodInfo(seq)
    }

    fun getNicknameRules(): Observable<Response<String>> {
        // Calls NicknameCheckApi.checkNickname with no arguments.
        return retrofit.create(NicknameCheckApi::class.java).checkNickname()
    }

    fun getLeagueVodList(welriTia: String, leagueCode: String, listType: Int, sortType: Int, baseDate: String, offset: Int): Observable<Response<String>> {
        // Like getLeagueVodListPaged, but it also sends a specific league code.
        return retrofit.create(LeagueVodApi::class.java).fetchLeagueVodList(welriTia, leagueCode, listType, sortType, baseDate, offset, 20)
    }

    fun changeNickname(nickname: String): Observable<Response<String>> {
        // Sends the nickname to NicknameSearchApi.searchNickname.
        return retrofit.create(NicknameSearchApi::class.java).searchNickname(nickname);
    }

    fun getRecommendVods(excludeVodSeq: Int, recommendType: Int, welriTia: String): Observable<Response<String>> {
        // The sequence number to exclude is forwarded first, followed by the type and the welriTia
        // value.
        return retrofit.create(RecommendVodApi::class.java).fetchRecommendVods(excludeVodSeq, recommendType, welriTia);
    }

    fun sendRefreshToken(refresh_token: String, deviceToken: String): Observable<Response<String>> {

        // The log line is written when the Observable is created, not when the request runs. It
        // appears even if the caller never subscribes.
        DebugLog.logInfo( "!!!!!!!! SEND REFRESH TOKEN");

        return retrofit.create(TokenRefreshApi::class.java).refreshToken(refresh_token, deviceToken);
    }

    fun getLeagueVodListPaged(welriTia: String, listType: Int, sortType: Int, baseDate: String, offset: Int): Observable<Response<String>> {
        // Covers all leagues for the welriTia value; the league-specific variant is
        // getLeagueVodList.
        return retrofit.create(LeagueVodApi::class.java).fetchLeagueVodListPaged(welriTia, listType, sortType, baseDate, offset, 20)
    }

    fun getLoginType(type: String): Observable<Response<String>> {
        // Posts the type string through SyncApi.postSync.
        return retrofit.create(SyncApi::class.java).postSync(type);
    }

    fun getVodComment(seq: Int): Observable<Response<String>> {
        return retrofit.create(VodCommentApi::class.java).fetchVodComment( seq)
    }

    fun loginWithSnsToken(snsType: String, access_token: String, refresh_token: String): Observable<Response<String>> {
        // The variant without an access type; loginWithSns adds ssoAccessType.
        return retrofit.create(SnsTokenApi::class.java).getSnsTokenByAccessToken(snsType, access_token, refresh_token)
    }

    fun getGroupVodList(groupSeq: Int, pagingItemOrder: Int, pagingItemSeq: Int, pagingItemDate:String, offset: Int, loadSize: Int): Observable<Response<String>> {
        // The only VOD list call here where the caller sets the page size, through loadSize.
        return retrofit.create(GroupContentsApi::class.java).fetchGroupContents(groupSeq, pagingItemOrder, pagingItemSeq, pagingItemDate, offset, loadSize);
    }

    fun requestSnsAuthCode(snsType: String, authcode: String): Observable<Response<String>> {
        // Exchanges an SNS authorization code for tokens without an access type;
        // loginWithSnsAuthCode is the variant that adds one.
        return retrofit.create(SnsTokenApi::class.java).getSnsTokenByAuthCode(snsType, authcode)
    }

    fun getSportsVod(welriTiaValue: String): Observable<Response<String>> {
        // Fetches the SportsVodApi listing for the welriTiaValue.
        return retrofit.create(SportsVodApi::class.java).fetchSportsVod(welriTiaValue)
    }

    fun loginWithSnsAuthCode(snsType: String, authcode: String, ssoAccessType: String): Observable<Response<String>> {
        // The access-type counterpart of requestSnsAuthCode on the same SnsTokenApi.
        return retrofit.create(SnsTokenApi::class.java).getSnsTokenByAuthCodeWithAccessType(snsType, authcode, ssoAccessType)
    }

}
