/*
 * Sends the app's analytics events to Firebase Analytics, with one public method per kind of user
 * action. Each method starts from buildBaseBundle, which adds local-time fields and refreshes the
 * user properties, then copies fields from a ConfigValues (or PushData, or a JSON string) into the
 * bundle and logs it under a fixed event name. Some methods also read the current activity from
 * ActivityStack and log nothing when there is none. Push clicks additionally report to the server
 * through RequestFacade, and content clicks and sign-ups also notify JalvaToEventManager.
 */
package jalvato

import android.os.Bundle
import app.ActivityStack
import app.api2.RequestFacade
import app.datetime.DateTimeUtils
import app.debuglog.DebugLog
import app.login.LoginManager
import app.oblaza.OblaZaInterface
import app.ads.config.ConfigValues
import app.ui2.RequestResultCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import preference.PreferenceStore
import push.PushData
import org.json.JSONObject
import app.userdata.LeagueRepository
import event.JsonEvent
import formatter.ContentNameFormatter
import java.util.UUID

/**
 * One shared instance is reached through getInstance; the FirebaseAnalytics handle it holds is
 * created on first use and then reused for every call on that instance.
 */
class AnalyticsTracker {

    companion object {

        /**
         * Length cap for values this class truncates itself: the anonymous id and the push fields.
         * A random UUID string is exactly 36 characters, so a freshly generated id passes through
         * take() unchanged.
         */
        const val MAXIMUM_VALUE_LENGTH = 36

        /**
         * Shared instance, created by getInstance on first call and reset to null by
         * clearInstance; the next getInstance after a reset builds a new tracker.
         */
        private var instance: AnalyticsTracker? = null
        fun getInstance(): AnalyticsTracker {
            if (instance == null) {
                instance = AnalyticsTracker()
            }

            return instance!!
        }
    }

    /**
     * Built on first access, so GartevexApplication.getInstance() must already return the
     * application before any tracking method runs.
     */
    private val analyticsLazy : FirebaseAnalytics by lazy { createFirebaseAnalytics() }

    private fun getFirebaseAnalytics(): FirebaseAnalytics {
        return analyticsLazy
    }

    private fun createFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(GartevexApplication.getInstance().applicationContext)
    }

    /**
     * 로컬 시간 세팅
     */
    private fun buildBaseBundle(): Bundle {
        // Every event method starts from this bundle. If anything inside the try throws, including
        // setUserProperties, the bundle is cleared and returned empty, so the event is still
        // logged but without the time fields.
        val result = Bundle()

        try {
            val now = DateTimeUtils.getNowMillis()

            // All three strings come from one timestamp, so the hour and date always agree with
            // the full value, even across midnight.
            val localTimeFull = DateTimeUtils.formatTimestamp(now, DateTimeUtils.timeFormat_yyyyMMddHHmmss_z)
            val localTimeHour = DateTimeUtils.formatTimestamp(now, "HH")
            val localTimeDate = DateTimeUtils.formatTimestamp(now, "yyyy-MM-dd")

            result.putString("local_time_full", localTimeFull)
            result.putString("local_time_hour", localTimeHour)
            result.putString("local_time_date", localTimeDate)

            // Called on every event, so the user properties (login state, anonymous id) are
            // brought up to date right before each event is logged.
            setUserProperties()
        } catch (e: Exception) {
            // Removes any time fields already added, so a partial failure never leaves some time
            // fields without the others.
            result.clear()
            return result
        }
        return result
    }

    private fun logPushClickGa(firebaseEventData: ConfigValues) {
        // The event label reuses level 1, so a level1 of "A" yields the label "메시지 : A".
        val bundle = buildBaseBundle()
        val eventCategory = "컨텐츠"
        val eventAction = "Push - 수신 메시지 클릭"

        bundle.putString("event_category", eventCategory)
        bundle.putString("event_action", eventAction)
        bundle.putString("event_label", String.format("메시지 : %s", firebaseEventData.contentGroupLevel1))
        bundle.putString("content_group", firebaseEventData.contentGroup)
        bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
        bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
        bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
        bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)

        getFirebaseAnalytics().logEvent("push_click", bundle)
        DebugLog.logInfo("!!!!!!!!!! GA EVENT pushClick")
    }

    private fun sendPushClickRequest(pushData: PushData) {

        // Reports the push click to the server as well as to analytics; PushClickCallback only
        // writes debug log lines, so a failed request is not retried.
        val requestFacade = RequestFacade.getInstance()
        val callback = PushClickCallback()

        val params = JSONObject()
        params.put("uid", pushData.uid)
        // An empty push type is sent as "default"; any other value is sent unchanged.
        params.put("pushType",if (pushData.pushType.isEmpty()) "default" else pushData.pushType)
        params.put("platform",  "aos")
        // userId is added only when the user is logged in and a profile is loaded; otherwise the
        // request carries only uid, pushType and platform.
        if (LoginManager.getInstance().isLoggedIn()) {
            LoginManager.getInstance().userProfileData?.let { userProfileData ->
                params.put("userId", userProfileData.userId)

            }
        }


        // The request id is always 0; the callback ignores it.
        requestFacade.sendPushLog(0, callback, params.toString())
    }

    /**
     * 이용자 구분 정보 수집
     */
    private fun setUserProperties() {
        //사용자 속성을 설정합니다.

        // client_id
        // anonymous_id가 없을 경우 설정 후 그 값 사용
        var anonymousId = PreferenceStore.getInstance().anonymousId
        // The anonymous id is generated once and saved, so later calls and later sessions reuse
        // the same client_id.
        if (anonymousId.isEmpty()) {
            anonymousId = UUID.randomUUID().toString()
            PreferenceStore.getInstance().saveAnonymousId(anonymousId)
        }
        // Only the value sent as client_id is cut to 36 characters; the saved id is left as
        // stored.
        anonymousId = anonymousId.take(MAXIMUM_VALUE_LENGTH)

        // host_type
        getFirebaseAnalytics().setUserProperty("host_type", "MOAPP")

        // client_id
        getFirebaseAnalytics().setUserProperty("client_id", anonymousId)

        // platform_type
        getFirebaseAnalytics().setUserProperty("platform_type", "콘텐츠")

        // host_type, client_id and platform_type are set whether or not the user is logged in. The
        // login-related properties are set only here, when a profile is present.
        if(LoginManager.getInstance().isLoggedIn()) {

            LoginManager.getInstance().userProfileData?.let { userProfileData ->


                // user_id
                getFirebaseAnalytics().setUserId(userProfileData.userId)

                // marketing_agreement
                getFirebaseAnalytics().setUserProperty(
                    "marketing_agreement",
                    if (userProfileData.agreements.find { it.agreementName == "marketing" }?.isAgreed == true) "Y" else "N"
                )

                // login_type
                getFirebaseAnalytics().setUserProperty("login_type", "간편로그인")

                // login_channel
                getFirebaseAnalytics().setUserProperty(
                    "login_channel",
                    LoginManager.getInstance().lastUsedSnsName
                )


                // user_id_event
                getFirebaseAnalytics().setUserProperty(
                    "user_id_event",
                    userProfileData.userId
                )

            }
        }else
        {
            // Logging out clears each login-related property by setting it to null, so later
            // events are no longer tied to the previous user. When logged in but the profile is
            // null, neither branch touches them and earlier values remain.
            getFirebaseAnalytics().setUserProperty("user_id_event",null)
            getFirebaseAnalytics().setUserId(null)
            getFirebaseAnalytics().setUserProperty("marketing_agreement", null)
            getFirebaseAnalytics().setUserProperty("login_type", null)
            getFirebaseAnalytics().setUserProperty("login_channel",null)

        }



    }

    /**
     * GA 비디오 플레이 트래킹
     *
     * @param firebaseEventData ConfigValues 객체
     */
    fun logVideoPlay(firebaseEventData: ConfigValues) {
        // event_action is added only for LIVE videos, giving for example "LIVE - 중계시청"; other
        // video types are logged without an event_action.
        val bundle = buildBaseBundle()
        val eventCategory = "비디오"
        bundle.putString("event_category", eventCategory)

        // equals on a null videoContentsType gives false, so that case also omits event_action.
        if (firebaseEventData.videoContentsType.equals("LIVE")) {
            bundle.putString(
                "event_action", java.lang.String.format(
                    "%s - 중계시청", firebaseEventData.videoContentsType
                )
            )
        }

        bundle.putString(
            "event_label", java.lang.String.format(
                "타이틀 : %s",
                firebaseEventData.videoTitle
            )
        )
        bundle.putString("video_contents_type", firebaseEventData.videoContentsType)
        bundle.putString("video_title", firebaseEventData.videoTitle)
        bundle.putString("content_cp", firebaseEventData.contentCp)
        bundle.putString("content_name", firebaseEventData.contentName)
        bundle.putString("content_group", firebaseEventData.contentGroup)
        bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
        bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
        bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
        bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)

        getFirebaseAnalytics().logEvent("video_play", bundle)
    }

    /**
     * GA 홈메뉴 저장 트래킹
     *
     * @param firebaseEventData ConfigValues 객체
     */
    fun logHomeMenuSave(firebaseEventData: ConfigValues) {
        // Nothing is logged when there is no current activity, because the click location comes
        // from it.
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null) {
            val bundle = buildBaseBundle()
            val eventCategory = "컨텐츠"
            bundle.putString("event_category", eventCategory)
            bundle.putString(
                "event_action",
                ContentNameFormatter.format(currentActivity.currentClickLocation) + " - 메인종목 설정"
            )
            bundle.putString(
                "click_location",
                ContentNameFormatter.format(currentActivity.currentClickLocation)
            )
            // The saved home selection is matched by item code against the preference value
            // "user_select_start_sportscodevalue".
            val itemList = LeagueRepository.getInstance().homeItems

            // 선택된 값 찾기
            val saveValue = itemList.find { item ->
                item.code == PreferenceStore.getInstance()
                    .getStringValue("user_select_start_sportscodevalue")
            }

            // When no home item matches the saved code, the event is still logged, but without
            // event_label.
            saveValue?.let {
                bundle.putString(
                    "event_label",
                    it.name
                )
            }

            getFirebaseAnalytics().logEvent("home_menu_save", bundle)
        }
    }

    /**
     * GA 푸시 클릭 트래킹
     *
     * @param pushData PushData 객체
     */
    fun logPushClick(pushData: PushData) {

        // A push with a count of zero or less is neither logged nor reported to the server.
        if (pushData.count <= 0) {
            return
        }

        val firebaseEventData = ConfigValues()
        // Each level is cut to 36 characters, so a 40-character level1 keeps only its first 36
        // characters.
        firebaseEventData.contentGroupLevel1 = pushData.level1.take(MAXIMUM_VALUE_LENGTH)
        firebaseEventData.contentGroupLevel2 = pushData.level2.take(MAXIMUM_VALUE_LENGTH)
        // Level 3 carries the push uid rather than a level3 field.
        firebaseEventData.contentGroupLevel3 = pushData.uid.take(MAXIMUM_VALUE_LENGTH)
        firebaseEventData.contentGroupLevel4 = pushData.level4.take(MAXIMUM_VALUE_LENGTH)

        // The analytics event is logged first and the server request is sent afterwards, for the
        // same push.
        logPushClickGa(firebaseEventData)
        sendPushClickRequest(pushData)
    }

    /**
     * GA 댓글 등록하기 트래킹
     *
     * @param firebaseEventData ConfigValues 객체
     */
    fun logCommentComplete(firebaseEventData: ConfigValues) {
        // Skipped entirely when no activity is current, because the event wording depends on that
        // activity's click location.
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null) {
            val bundle = buildBaseBundle()
            val clickLocation: String =
                ContentNameFormatter.format(currentActivity.currentClickLocation)
            var eventName = "스포키톡"
            // Both sides pass through ContentNameFormatter, so the comparison holds whatever
            // format the formatter produces; only a match-detail location switches the name from
            // "스포키톡" to "응원톡".
            if (clickLocation == ContentNameFormatter.format("matchdetail_matchdetail")) eventName =
                "응원톡"
            val eventCategory = "컨텐츠"
            bundle.putString("event_category", eventCategory)
            bundle.putString(
                "event_action", java.lang.String.format(
                    "컨텐츠 - %s 작성 완료",
                    eventName
                )
            )
            bundle.putString(
                "event_label", java.lang.String.format(
                    "컨텐츠 : %s",
                    firebaseEventData.viewedContentsName
                )
            )
            bundle.putString("viewed_contents_name", firebaseEventData.viewedContentsName)
            bundle.putString("content_name", firebaseEventData.viewedContentsName)
            bundle.putString("content_type", firebaseEventData.contentType)
            bundle.putString("content_group", firebaseEventData.contentGroup)
            bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
            bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
            bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
            bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)
            getFirebaseAnalytics().logEvent("comment_complete", bundle)
            DebugLog.logInfo("!!!!!!!!!! GA EVENT commentComplete")
        }
    }

    /**
     * GA 컨텐츠 클릭 트래킹
     *
     * @param firebaseEventData ConfigValues 객체
     */
    fun logContentsClick(firebaseEventData: ConfigValues) {
        // Logs the click with the content's group levels, click URL, location and text taken
        // unchanged from firebaseEventData.
        val bundle = buildBaseBundle()
        val eventCategory = "컨텐츠"
        bundle.putString("event_category", eventCategory)
        bundle.putString("event_action", "컨텐츠 - 링크 클릭")

        bundle.putString(
            "event_label", java.lang.String.format(
                "컨텐츠 : %s",
                firebaseEventData.contentName
            )
        )
        bundle.putString("click_url", firebaseEventData.clickUrl)
        bundle.putString("click_location", firebaseEventData.clickLocation)
        bundle.putString("click_text", firebaseEventData.clickText)
        bundle.putString("content_type", firebaseEventData.contentType)
        bundle.putString("content_cp", firebaseEventData.contentCp)
        bundle.putString("content_name", firebaseEventData.contentName)
        bundle.putString("content_group", firebaseEventData.contentGroup)
        bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
        bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
        bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
        bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)

        getFirebaseAnalytics().logEvent("contents_click", bundle)

        // The Jalvato call is skipped when that manager has no instance; the analytics event
        // above has already been logged either way.
        JalvaToEventManager.getInstance()?.trackContentsView(
            firebaseEventData.contentType,
            firebaseEventData.contentGroupLevel1,
            firebaseEventData.contentGroup
        )

        DebugLog.logInfo("!!!!!!!!!! GA EVENT contentsClick")
    }

    /**
     * GA 이벤트 혹은 배너 클릭 트래킹
     *
     * @param firebaseEventData ConfigValues 객체
     */
    fun logEventOrBannerClick(firebaseEventData: ConfigValues) {
        // One event name, "go_to_event", covers both marketing events and banners; mktEventType
        // decides which category and label are used.
        val bundle = buildBaseBundle()
        bundle.putString("click_location", firebaseEventData.clickLocation)

        bundle.putString(
            "event_action", "${firebaseEventData.mktEventType} 해당 이벤트로 가기"
        )

        bundle.putString("click_text", firebaseEventData.clickText)
        bundle.putString("content_type", firebaseEventData.contentType)

        // Only the exact type "이벤트" takes this branch, and its category is that same type. Any
        // other value, including an empty one, is treated as a banner.
        if (firebaseEventData.mktEventType.equals("이벤트")) {
            bundle.putString("event_category", firebaseEventData.mktEventType)
            bundle.putString(
                "event_label", String.format(
                    "이벤트 명 : %s",
                    firebaseEventData.mktEventName
                )
            )
        } else {
            bundle.putString("event_category", "배너")
            bundle.putString(
                "event_label", String.format(
                    "배너 명 : %s",
                    firebaseEventData.mktEventName
                )
            )

            // The content type and group fields are added only for banners.
            bundle.putString("content_type", firebaseEventData.contentType)
            bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
            bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
            bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
            bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)
            bundle.putString("content_group", firebaseEventData.contentGroup)
        }

        bundle.putString("mkt_event_name", firebaseEventData.mktEventName)
        bundle.putString("mkt_event_type", firebaseEventData.mktEventType)
        bundle.putString("mkt_event_period", firebaseEventData.mktEventPeriod)

        getFirebaseAnalytics().logEvent("go_to_event", bundle)
        DebugLog.logInfo("!!!!!!!!!! GA EVENT eventOrBannerClick")
    }

    // 이벤트 참여 완료 트래킹
    fun logEventSubmit(firebaseEventData: ConfigValues) {
        // Logs completion of an event entry under "event_submit", with the event's name, type and
        // content group fields.
        val bundle = buildBaseBundle()
        // An empty category falls back to "이벤트".
        val eventCategory = firebaseEventData.eventCategory
        bundle.putString(
            "event_category",
            if (eventCategory.isEmpty()) "이벤트" else eventCategory
        )

        bundle.putString(
            "event_action",
            String.format("%s - %s", firebaseEventData.mktEventName, firebaseEventData.eventAction)
        )

        bundle.putString("event_label", String.format("이벤트 명 : %s", firebaseEventData.mktEventName))
        bundle.putString("mkt_event_name", firebaseEventData.mktEventName)
        bundle.putString("mkt_event_type", firebaseEventData.mktEventType)
        bundle.putString("content_name", firebaseEventData.contentName)
        bundle.putString("content_group", firebaseEventData.contentGroup)
        bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
        bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
        bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
        bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)

        getFirebaseAnalytics().logEvent("event_submit", bundle)

        DebugLog.logInfo("!!!!!!!!!! GA EVENT eventSubmit")
    }

    // 로그인 하러가기 트래킹
    fun logGoToLogin(firebaseEventData: ConfigValues) {
        // Only the click location is taken from firebaseEventData; the category and action are
        // fixed strings.
        val bundle = buildBaseBundle()
        bundle.putString("click_location", firebaseEventData.clickLocation)
        bundle.putString("event_category", "로그인")
        bundle.putString("event_action", "로그인 - 로그인 하러가기")
        getFirebaseAnalytics().logEvent("go_to_login", bundle)
        DebugLog.logInfo("!!!!!!!!!! GA EVENT goToLogin")
    }

    // 좋아요 클릭 트래킹
    fun logLikeClick(firebaseEventData: ConfigValues) {
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null) {
            val bundle = buildBaseBundle()
            bundle.putString("event_category", "컨텐츠")
            bundle.putString(
                "event_action", java.lang.String.format(
                    "%s - 버튼 클릭",
                    ContentNameFormatter.format(currentActivity.currentClickLocation)
                )
            )
            bundle.putString(
                "event_label", java.lang.String.format(
                    "컨텐츠 : %s 추천하기 클릭",
                    firebaseEventData.contentName
                )
            )
            bundle.putString(
                "click_location",
                ContentNameFormatter.format(currentActivity.currentClickLocation)
            )
            bundle.putString("click_text", "좋아요");
            bundle.putString("content_type", firebaseEventData.contentType)
            bundle.putString("content_name", firebaseEventData.contentName)
            bundle.putString("content_cp", firebaseEventData.contentCp)
            bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
            bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
            bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
            bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)
            bundle.putString("content_group", firebaseEventData.contentGroup)
            getFirebaseAnalytics().logEvent("like_click", bundle)
            DebugLog.logInfo("!!!!!!!!!! GA EVENT lickClick")
        }
    }

    /**
     * 로그인 클릭 트래킹
     *
     * @param firebaseEventData ConfigValues 객체
     */
    fun logLoginClick(firebaseEventData: ConfigValues) {
        // The same channel value is sent both as login_channel and inside the label, e.g. "채널 :
        // kakao" for the channel "kakao".
        val bundle = buildBaseBundle()
        bundle.putString("login_channel", firebaseEventData.loginChannel)
        bundle.putString("event_category", "로그인")
        bundle.putString("event_action", "로그인 - 로그인 클릭")

        bundle.putString(
            "event_label",
            String.format("채널 : %s", firebaseEventData.loginChannel)
        )

        getFirebaseAnalytics().logEvent("login_click", bundle)
        DebugLog.logInfo("!!!!!!!!!! GA EVENT loginClick")
    }

    // 로그인 완료 트래킹
    fun logLoginComplete(firebaseEventData: ConfigValues) {
        // Uses the event name "login" with the same fields as logLoginClick; only the action text
        // differs.
        val bundle = buildBaseBundle()
        bundle.putString("login_channel", firebaseEventData.loginChannel)
        bundle.putString("event_category", "로그인")
        bundle.putString("event_action", "로그인 - 로그인 완료")

        bundle.putString(
            "event_label",
            String.format("채널 : %s", firebaseEventData.loginChannel)
        )

        // The user properties refreshed in buildBaseBundle reflect the login state at the moment
        // this runs.
        getFirebaseAnalytics().logEvent("login", bundle)
        DebugLog.logInfo("!!!!!!!!!! GA EVENT loginComplete")
    }

    /**
     * 알림 설정 버튼 클릭 트래킹
     *
     * @param firebaseEventData ConfigValues 객체
     */
    fun logMatchAlarmClick(
        firebaseEventData: ConfigValues, matchAlarmStartStatus: Boolean, matchAlarmEndStatus: Boolean,
        teamNewsStatus: Boolean, scoreAlarm: Boolean, onOblaZaInterface: OblaZaInterface? = null
    ) = matchAlarmClick(firebaseEventData, matchAlarmStartStatus, matchAlarmEndStatus, teamNewsStatus, scoreAlarm, onOblaZaInterface)

    /**
     * Works only when the current activity has a layer controller tagged for match detail or team
     * detail. The alarm flags become the event label, and the night-push check is asked of
     * onOblaZaInterface.
     */
    fun matchAlarmClick(
        firebaseEventData: ConfigValues,
        matchAlarmStartStatus: Boolean,
        matchAlarmEndStatus: Boolean,
        teamNewsStatus: Boolean,
        scoreAlarm: Boolean,
        onOblaZaInterface: OblaZaInterface? = null
    ) {
        // The bundle, and with it the user-property refresh, is built before any activity check,
        // so that refresh runs even when the method later returns without logging.
        val bundle = buildBaseBundle()
        bundle.putString("event_category", "컨텐츠")

        val currentActivity = ActivityStack.getInstance().currentActivity

        // With no current activity, or no layer controller, nothing is logged and the night-push
        // check is not requested.
        if (currentActivity != null) {
            val currentLayerController = currentActivity.currentLayerController

            currentLayerController?.let {
                // The layer name decides the wording. Pages other than match detail and team
                // detail return without logging or asking for the night-push check.
                when (it.tag) {
                    "matchdetail_matchdetail" -> {
                        bundle.putString(
                            "event_action", java.lang.String.format(
                                "%s - 경기알림 설정",
                                firebaseEventData.clickLocation
                            )
                        )
                    }
                    "teamdetail_teamdetail" -> {
                        bundle.putString(
                            "event_action", java.lang.String.format(
                                "%s - 팀알림 설정",
                                firebaseEventData.clickLocation
                            )
                        )
                    }
                    else -> { // 포함되지 않은 페이지는 호출 하지 않음
                        return
                    }
                }

                // The night-push check is asked for when any alarm is on, before and regardless of
                // whether the event is logged.
                if (matchAlarmStartStatus || matchAlarmEndStatus || teamNewsStatus || scoreAlarm) {
                    onOblaZaInterface?.onRequestCheckNightPush()
                }

                // The label joins the enabled alarms with "|" in a fixed order: team news, match
                // start, match end, score. For example, start and end on with the others off gives
                // "경기시작|경기종료".
                val eventAction = StringBuilder()
                if (teamNewsStatus) {
                    eventAction.append("팀소식")
                }

                if (matchAlarmStartStatus) {
                    if (eventAction.isNotEmpty()) {
                        eventAction.append("|")
                    }

                    eventAction.append("경기시작")
                }

                if (matchAlarmEndStatus) {
                    if (eventAction.isNotEmpty()) {
                        eventAction.append("|")
                    }
                    eventAction.append("경기종료")
                }

                if (scoreAlarm) {
                    if (eventAction.isNotEmpty()) {
                        eventAction.append("|")
                    }
                    eventAction.append("스코어")
                }

                val strEventAction = eventAction.toString()
                bundle.putString("event_label", strEventAction)
                bundle.putString("click_location", firebaseEventData.clickLocation)
                bundle.putString("content_name", firebaseEventData.contentName)
                bundle.putString("content_group", firebaseEventData.contentGroup)
                bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
                bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
                bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
                bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)


                // With every flag off the label is empty and no event is logged, though the debug
                // line below is still written.
                if (strEventAction.isNotEmpty() == true) {
                    getFirebaseAnalytics().logEvent("alarm_click", bundle)
                }
                DebugLog.logInfo("!!!!!!!!!! GA EVENT matchAlarmClick")

            }
        }
    }

    /**
     * 인스턴스를 초기화합니다.
     */
    fun clearInstance() {
        // Only the shared reference is dropped; a tracker already held by a caller keeps working
        // on its own FirebaseAnalytics handle.
        instance = null
    }

    /**
     * 검색시작 트래킹
     *
     * @param firebaseEventData ConfigValues 객체
     */
    fun logSearchStart(firebaseEventData: ConfigValues) {
        val bundle = buildBaseBundle()
        bundle.putString("click_location", firebaseEventData.clickLocation)
        bundle.putString("event_category", "검색")
        bundle.putString("event_action", "검색 - 검색완료")
        bundle.putString("event_label", String.format("검색어 : %s", firebaseEventData.searchTerm))
        bundle.putString("search_term", firebaseEventData.searchTerm)
        bundle.putString("search_type", firebaseEventData.searchType)

        getFirebaseAnalytics().logEvent("view_search_results", bundle)
        DebugLog.logInfo("!!!!!!!!!! GA EVENT searchStart")
    }

    /**
     * JSON 형태로 전달되어진 이벤트 트래킹
     *
     * @param json JSON 형태의 String
     */
    fun logJsonEvent(json: String) {

        try {

            // The JSON must map to JsonEvent. Any exception in parsing, copying the fields or
            // logging is caught and ignored, so the event is then not logged.
            val toInstance = Gson().fromJson(json, JsonEvent::class.java)
            val gaBundle = buildBaseBundle()

            // eventParams is itself a JSON object string; each of its keys becomes a bundle entry
            // read back with getString.
            if (toInstance.eventParams.isNotEmpty()) {
                JSONObject(toInstance.eventParams).let { eventArg ->

                    for (key in eventArg.keys()) {
                        gaBundle.putString(key, eventArg.getString(key))
                    }
                }
            }


            // User properties are applied before the event is logged, so this event already
            // carries them. If a later step throws, the properties already set stay set.
            if (toInstance.userProperties.isNotEmpty()) {
                JSONObject(toInstance.userProperties).let { userArg ->

                    for (key in userArg.keys()) {
                        getFirebaseAnalytics().setUserProperty(key, userArg.getString(key))
                    }
                }
            }


            // The event name comes directly from the JSON payload.
            getFirebaseAnalytics().logEvent(toInstance.eventName, gaBundle)
        } catch (e: Exception) {
        }
    }

    /**
     * 스크린 뷰 트래킹
     *
     * @param screenName
     */
    fun logScreenView(screenName: String) {
        // An empty screen name logs nothing.
        if (screenName.isEmpty()) {
            return
        }

        val bundle = buildBaseBundle()
        // The same name is sent as both screen_name and screen_class.
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", screenName)
        getFirebaseAnalytics().logEvent("screen_view", bundle)
    }

    /**
     * 컨텐츠 분석 트래킹 on/off
     *
     * @param enabled on(true) / off(false) 설정
     */
    fun setAnalyticsEnabled(enabled: Boolean) {
        // Passes the flag to FirebaseAnalytics, which turns analytics collection on or off for
        // this app.
        getFirebaseAnalytics().setAnalyticsCollectionEnabled(enabled)
    }

    // 공유하기 클릭 트래킹
    fun logShareClick(firebaseEventData: ConfigValues) {
        // Mirrors logLikeClick, with share wording and click_text; it also logs nothing when there
        // is no current activity.
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null) {
            val bundle = buildBaseBundle()
            bundle.putString("event_category", "컨텐츠")
            bundle.putString(
                "event_action", java.lang.String.format(
                    "%s - 버튼 클릭",
                    ContentNameFormatter.format(currentActivity.currentClickLocation)
                )
            )
            bundle.putString(
                "event_label", java.lang.String.format(
                    "컨텐츠 : %s 공유하기 클릭",
                    firebaseEventData.contentName
                )
            )
            bundle.putString(
                "click_location",
                ContentNameFormatter.format(currentActivity.currentClickLocation)
            )
            bundle.putString("click_text", "공유하기");
            bundle.putString("content_type", firebaseEventData.contentType)
            bundle.putString("content_name", firebaseEventData.contentName)
            bundle.putString("content_cp", firebaseEventData.contentCp)
            bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
            bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
            bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
            bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)
            bundle.putString("content_group", firebaseEventData.contentGroup)

            getFirebaseAnalytics().logEvent("share_click", bundle)
            DebugLog.logInfo("!!!!!!!!!! GA EVENT shareClick")
        }
    }

    // 회원가입 완료 트래킹
    fun logSignUp(firebaseEventData: ConfigValues) {
        // The registration channel fills both register_channel and the label text.
        val bundle = buildBaseBundle()
        bundle.putString("event_category", "회원가입")
        bundle.putString("event_action", "회원가입 - 회원가입 완료")
        bundle.putString(
            "event_label", String.format(
                "채널 : %s",
                firebaseEventData.registerChannel
            )
        )
        bundle.putString("register_channel", firebaseEventData.registerChannel)
        getFirebaseAnalytics().logEvent("sign_up", bundle)

        // The Jalvato sign-up call is skipped when that manager has no instance. The analytics
        // event is logged regardless.
        JalvaToEventManager.getInstance()?.trackSignUp(firebaseEventData.registerChannel)
    }



    /**
     * GA 구독 클릭 트래킹
     *
     * @param firebaseEventData ConfigValues 객체
     */
    fun logSubscribedClick(firebaseEventData: ConfigValues) {

        // Logs a team subscription under "subscribed_click" with the content name, click location
        // and all four group levels.
        val currentActivity = ActivityStack.getInstance().currentActivity

        // Returns when an activity is current and its click location is not team detail. When no
        // activity is current, the method goes on to the field checks below.
        if (currentActivity != null && currentActivity.currentClickLocation != "teamdetail_teamdetail")
            return

        // All four group levels must be non-empty, or nothing is logged.
        if (firebaseEventData.contentGroupLevel1.isEmpty() || firebaseEventData.contentGroupLevel2.isEmpty() || firebaseEventData.contentGroupLevel3.isEmpty() || firebaseEventData.contentGroupLevel4.isEmpty()) {
            return
        }
        val bundle = buildBaseBundle()
        bundle.putString("event_category", "컨텐츠")
        bundle.putString("event_label", "팀구독 설정")
        bundle.putString("content_name", firebaseEventData.contentName)
        bundle.putString("click_location", firebaseEventData.clickLocation)
        bundle.putString("content_group", firebaseEventData.contentGroup)
        bundle.putString("content_group_level_1", firebaseEventData.contentGroupLevel1)
        bundle.putString("content_group_level_2", firebaseEventData.contentGroupLevel2)
        bundle.putString("content_group_level_3", firebaseEventData.contentGroupLevel3)
        bundle.putString("content_group_level_4", firebaseEventData.contentGroupLevel4)
        // The action uses level 3, e.g. a level3 of "T" gives "팀구독 - T".
        bundle.putString("event_action", String.format("팀구독 - %s", firebaseEventData.contentGroupLevel3))


        getFirebaseAnalytics().logEvent("subscribed_click", bundle)
        DebugLog.logInfo("!!!!!!!!!! GA EVENT subscribedclick")
    }

    /**
     * Callback for the push-click server request; each result only writes a debug log line, and
     * the request id and data are not read.
     */
    class PushClickCallback : RequestResultCallback {
        /**
         * The error code and message are not logged, only a fixed failure line.
         */
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            DebugLog.logInfo("!!!!!! PUSH CLICK FAIL")
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            DebugLog.logInfo("!!!!!! PUSH CLICK SUCCESS")
        }
    }
}
