/*
 * Turns JSON string commands into app actions. The actions include opening URLs, moving between
 * screen layers, showing popups, storing login tokens, forwarding state to an OblaZaInterface and
 * logging analytics events. Handlers that touch the UI start a new CoroutineScope on
 * Dispatchers.Main, look up the current activity through ActivityStack, and most of them catch and
 * discard any exception. The analytics handlers build a ConfigValues through buildEventFromJson.
 * That method merges JSON fields with a caller-supplied HashMap and also writes into that map, so
 * the caller sees the changes after the call.
 */
package io

import android.os.Bundle
import jalvato.AnalyticsTracker
import analytics.ScreenData
import api2.ApiResponse
import app.ActivityStack
import app.ads.config.ConfigValues
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.debuglog.DebugLog
import app.errorpopup.ErrorPopup
import app.login.LoginManager
import app.restriction.RestrictionInfo
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import app.oblaza.OblaZaInterface
import banner2.BannerTracker
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import preference.PreferenceStore
import dialog.PopupBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import image.ImageUtil
import org.json.JSONException
import org.json.JSONObject
import popup.RestrictionPopupFragment
import popup.YesNoPopupFragment
import toast.ToastManager
import formatter.ContentNameFormatter
import review.ReviewManager
import user.restriction.UserRestriction

/**
 * Holds no instance state; every handler sits in the companion object and is called without an
 * instance.
 */
class OblaZa {
    companion object {
        // 외부 브라우저 또는 인앱 브라우저로 url 호출 (sso 토큰 요청 포함)
        fun showWebBrowser(params: String, onOblaZaInterface: OblaZaInterface?) {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // Bad JSON, a missing url, or a failure in the navigation calls all end in the
                // empty catch, so a malformed command does nothing.
                try {
                    val parseJson = JSONObject(params)

                    // requestSso 값이 없으면 sso 토큰을 요청함
                    val requestSso: Boolean = if (parseJson.has("requestSso")) java.lang.Boolean.parseBoolean(parseJson.getString("requestSso")) else true

                    // The normalized url is written back into parseJson before the SSO check, so
                    // the SSO request also receives the normalized url.
                    if (parseJson.has("url")) {
                        parseJson.put("url", ApiUtil.getInstance().ensureUrlScheme(parseJson.getString("url")))
                    }

                    // requestSso defaults to true when the key is absent; with parseBoolean, any
                    // value other than "true" (any case), such as "yes", counts as false.
                    if (requestSso) {
                        // The whole JSON is handed to the interface, and no browser is opened
                        // here; with a null interface the command is simply dropped.
                        onOblaZaInterface?.onSsoTokenRequest(parseJson.toString())
                        return@launch
                    }

                    // requestInAppBrowser 값이 없으면 인앱 브라우저를 사용함
                    val requestInAppBrowser: Boolean = if (parseJson.has("requestInAppBrowser")) java.lang.Boolean.parseBoolean(parseJson.getString("requestInAppBrowser")) else true
                    // Like requestSso, requestInAppBrowser defaults to true when absent.
                    if (requestInAppBrowser) { // 앱 내부 인앱 브라우저를 사용하도록 요청한 경우
                        val activity = ActivityStack.getInstance().currentActivity
                        // Without a current activity an in-app request is dropped; it does not
                        // fall back to the external browser.
                        if (activity != null) {
                            // This local map shadows the params argument; it becomes the layerData
                            // of the opened web layer.
                            val params = HashMap<String, Any>()
                            // getString throws when url is missing, which the outer catch absorbs
                            // before any layer opens.
                            params["mobileLinkUrl"] = parseJson.getString("url") // 추가할 패러미터: 모바일 URL

                            // 웹 화면 오픈
                            activity.changeLayerFragment(
                                layerName = "web",
                                startLayoutName = "web_web",
                                animationType = AnimationType.ANIMATION_TYPE_OPEN,
                                isDeleteCurrentLayer = false,
                                isNeedClear = false,
                                layerData = params
                            )
                        }
                    } else {
                        // Uses the same url that was normalized above.
                        ApiUtil.getInstance().openUrl(parseJson.getString("url")) // 외부 브라우저 호출
                    }
                } catch (e: Exception) { }
            }
        }

        // vod 재생중
        // Java[js]: {status:"1"}
        fun vodPlayOngoing(params: String, onOblaZaInterface: OblaZaInterface?) {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val parseJson = JSONObject(params)
                    // getString throws when status is missing, and the exception is caught without
                    // any callback.
                    val status = parseJson.getString("status")
                    // Only a numeric status of exactly 1 reports true; "0" or "2" report false,
                    // and a non-numeric value such as "abc" throws inside parseInt, so the
                    // interface is not called.
                    onOblaZaInterface?.vodPlayOngoing(Integer.parseInt(status) == 1)
                } catch (e: Exception) { }
            }
        }

        // 의견 남기기 완료 추적
        fun trackContentEvent(params: String, data: HashMap<String, Any>) {
            try {
                // The activity is used only as a guard: with no current activity nothing is
                // logged.
                val activity = ActivityStack.getInstance().currentActivity ?: return

                val parseJson = JSONObject(params)
                val configValues = buildEventFromJson(parseJson, data)
                // After the build, data's content_name is written into viewedContentsName, on top
                // of whatever buildEventFromJson set from the JSON.
                data["content_name"]?.let { configValues.viewedContentsName = it.toString() }

                AnalyticsTracker.getInstance().logCommentComplete(configValues)
            } catch (e: Exception) { }
        }

        // 콘텐츠 클릭 추적
        fun trackEventWithData(params: String, data: HashMap<String, Any>) {
            try {
                // Same guard as the other tracking handlers; nothing is logged without a current
                // activity.
                val activity = ActivityStack.getInstance().currentActivity ?: return

                val parseJson = JSONObject(params)
                // buildEventFromJson may remove click_location from data and, for game and team
                // types, add receive_contents_click_string, so the caller's map changes here.
                val configValues = buildEventFromJson(parseJson, data)

                AnalyticsTracker.getInstance().logContentsClick(configValues)
            } catch (e: Exception) { }
        }

        // 파라미터의 항목을 그대로 이벤트로 추적
        fun trackEventFromParams(params: String) {
            try {
                // No activity guard and no data map. optString returns an empty string for missing
                // keys, so every field is set, possibly to empty.
                val parseJson = JSONObject(params)
                val configValues = ConfigValues()
                configValues.setEventCategory(parseJson.optString("event_category"))
                // The JSON key "action" feeds eventAction; content_group is taken as given and
                // never composed from the levels here.
                configValues.eventAction = parseJson.optString("action")
                configValues.setMktEventName(parseJson.optString("mkt_event_name"))
                configValues.setMktEventType(parseJson.optString("mkt_event_type"))
                configValues.setContentName(parseJson.optString("content_name"))
                configValues.setContentGroup(parseJson.optString("content_group"))
                configValues.setContentGroupLevel1(parseJson.optString("content_group_level_1"))
                configValues.setContentGroupLevel2(parseJson.optString("content_group_level_2"))
                configValues.setContentGroupLevel3(parseJson.optString("content_group_level_3"))
                configValues.setContentGroupLevel4(parseJson.optString("content_group_level_4"))
                AnalyticsTracker.getInstance().logEventSubmit(configValues)
            } catch (e: Exception) { }
        }

        // 좋아요 클릭 추적
        @Throws(JSONException::class)
        fun trackDetailEvent(params: String, data: HashMap<String, Any>) {
            // Unlike the wrapped handlers, this one has no try, so a JSONException from bad params
            // or from buildEventFromJson reaches the caller.
            val activity = ActivityStack.getInstance().currentActivity ?: return

            val parseJson = JSONObject(params)
            val configValues = buildEventFromJson(parseJson, data)

            AnalyticsTracker.getInstance().logLikeClick(configValues)
        }

        // 경기 알림 클릭
        fun subscribeMatchAlarm(params: String, data: HashMap<String, Any>) {
            try {
                val activity = ActivityStack.getInstance().currentActivity ?: return

                // params must contain a match_alarm object. getJSONObject throws when it is
                // absent, and the outer catch then skips the log entirely. Missing individual
                // flags default to false.
                val parseJson = JSONObject(params)
                // 경기시작, 경기종료, 팀 기사 업데이트, 스코어 업데이트 알림 설정 값
                val startAlarm: Boolean = parseJson.getJSONObject("match_alarm").optBoolean("startAlarm", false)
                val endAlarm: Boolean = parseJson.getJSONObject("match_alarm").optBoolean("endAlarm", false)
                val teamNews: Boolean = parseJson.getJSONObject("match_alarm").optBoolean("teamNews", false)
                val scoreAlarm: Boolean = parseJson.getJSONObject("match_alarm").optBoolean("scoreAlarm", false)

                val configValues = ConfigValues()
                // Click location comes only from the current activity here, formatted through
                // ContentNameFormatter.
                configValues.setClickLocation(ContentNameFormatter.format(activity.currentClickLocation))
                // strTmp is reused, so it is reset to an empty string before each optional read; a
                // missing content_name or content_league leaves the field empty.
                var strTmp = ""
                try {
                    strTmp = parseJson.getString("content_name")
                } catch (e: Exception) { }
                configValues.setContentName(strTmp)
                strTmp = "" // 리셋
                try {
                    strTmp = parseJson.getString("content_league")
                } catch (e: Exception) { }
                configValues.setContentGroupLevel2(strTmp)
                // Level 3 is set only when data carries it; otherwise the setter is never called.
                if (data["content_group_level_3"] != null) {
                    strTmp = data["content_group_level_3"].toString()
                    configValues.setContentGroupLevel3(strTmp)
                }
                // welriTiaName from the map fills level 1.
                if (data["welriTiaName"] != null) {
                    strTmp = data["welriTiaName"].toString()
                    configValues.setContentGroupLevel1(strTmp)
                }
                if (data["content_group_level_4"] != null) {
                    strTmp = data["content_group_level_4"].toString()
                    // Level 4 is filled from data only when the getter still reports it empty.
                    if (configValues.getContentGroupLevel4().isEmpty()) {
                        configValues.setContentGroupLevel4(strTmp)
                    }
                }
                // Joins the four levels with "|"; for example, level1 "A", level2 "B", an empty
                // level3 and level4 "D" give "A|B||D".
                configValues.setContentGroup("${configValues.getContentGroupLevel1()}|${configValues.getContentGroupLevel2()}|${configValues.getContentGroupLevel3()}|${configValues.getContentGroupLevel4()}")

                AnalyticsTracker.getInstance().logMatchAlarmClick(
                    configValues,
                    startAlarm,
                    endAlarm,
                    teamNews,
                    scoreAlarm,
                    data["scheme_interface"] as? OblaZaInterface
                )
            } catch (e: Exception) { }
        }

        // 공유 클릭 추적
        @Throws(JSONException::class)
        fun trackEventWithJson(params: String, data: HashMap<String, Any>) {
            // Exceptions propagate here as well, as with trackDetailEvent; the only difference is
            // the share-click log call.
            val activity = ActivityStack.getInstance().currentActivity ?: return

            val parseJson = JSONObject(params)
            val configValues = buildEventFromJson(parseJson, data)

            AnalyticsTracker.getInstance().logShareClick(configValues)
        }

        // 팀 구독
        // Java[js]: {"isSubscribed":"true"}
        fun subscribeTeam(params: String, data: HashMap<String, Any>) {
            try {
                val activity = ActivityStack.getInstance().currentActivity ?: return

                // 팀 구독 상태를 관련 화면들에 알림
                activity.refreshLayout("matchdetail_matchdetail", WebEvent.TEAM_SUBSCRIPTION, null)
                // The refreshes run before params is parsed. Every listed layout is told about the
                // subscription change even for an unsubscribe or for JSON that later fails to
                // parse.
                activity.refreshLayout("global/global", WebEvent.TEAM_SUBSCRIPTION, null)
                activity.refreshLayout("mypage_mypage", WebEvent.TEAM_SUBSCRIPTION, null)
                // The home layouts are addressed by prefixing data's welriTiaValue to the layout
                // name.
                activity.refreshLayout("${data["welriTiaValue"]}/home_home", WebEvent.TEAM_SUBSCRIPTION, null)
                activity.refreshLayout("${data["welriTiaValue"]}/home_team", WebEvent.TEAM_SUBSCRIPTION, null)
                activity.refreshLayout("cheerteamsetting_cheerteamsetting", WebEvent.TEAM_SUBSCRIPTION, null)
                activity.refreshLayout("${data["welriTiaValue"]}/home_record", WebEvent.TEAM_SUBSCRIPTION, null)

                val parseJson = JSONObject(params)
                // When isSubscribed is absent, the event is tracked as a subscription. getBoolean
                // accepts a boolean or the strings "true"/"false", as in the sample
                // {"isSubscribed":"true"}; any other value throws, and logging is skipped after
                // the refreshes have already run.
                if (parseJson.has("isSubscribed")) {
                    if (!parseJson.getBoolean("isSubscribed")) {
                        return // 구독 해제인 경우 추적하지 않는다
                    }
                }

                val configValues = ConfigValues()
                configValues.setClickLocation(ContentNameFormatter.format(activity.currentClickLocation))
                val welriTiaName = data["welriTiaName"]
                // Level 1 is taken only when welriTiaName is actually a String; other value types
                // are ignored.
                if (welriTiaName is String) {
                    configValues.setContentGroupLevel1(welriTiaName)
                }
                // The remaining fields come only from the data map, using toString, and never from
                // params.
                data["content_name"]?.let { configValues.setContentName(it.toString()) }
                data["content_group_level_2"]?.let { configValues.setContentGroupLevel2(it.toString()) }
                data["content_group_level_3"]?.let { configValues.setContentGroupLevel3(it.toString()) }
                data["content_group_level_4"]?.let { configValues.setContentGroupLevel4(it.toString()) }
                // The content group is the same "|"-joined four levels used by
                // subscribeMatchAlarm.
                configValues.setContentGroup("${configValues.getContentGroupLevel1()}|${configValues.getContentGroupLevel2()}|${configValues.getContentGroupLevel3()}|${configValues.getContentGroupLevel4()}")

                AnalyticsTracker.getInstance().logSubscribedClick(configValues)
            } catch (e: Exception) { }
        }

        // 웹뷰 닫기
        fun closeWebView() {
            // Runs on the main thread; if there is no current activity, nothing happens.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val activity = ActivityStack.getInstance().currentActivity
                    activity?.handleBackNavigation()
                } catch (e: Exception) { }
            }
        }

        // 뒤로가기
        fun goPrev() {
            // Same shape as closeWebView but calls dispatchBackPress instead of
            // handleBackNavigation.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val activity = ActivityStack.getInstance().currentActivity
                    activity?.dispatchBackPress()
                } catch (e: Exception) { }
            }
        }

        /**
         * @param data json에 없는 항목을 보충하기 위한 데이터
         */
        @Throws(JSONException::class)
        fun buildEventFromJson(json: JSONObject, data: HashMap<String, Any>): ConfigValues {
            // Fills a new ConfigValues from the JSON first and then from data, and returns it. It
            // may remove click_location from data and, for game and team, add
            // receive_contents_click_string to it.
            val configValues = ConfigValues()

            // Each optional field is read with getString inside its own try. A missing key throws
            // and leaves strTmp at the reset value, so a field becomes empty instead of inheriting
            // the previous field's text.
            var strTmp = ""
            try {
                strTmp = json.getString("click_text")
            } catch (e: Exception) {}
            configValues.setClickText(strTmp)

            strTmp = "" // 리셋
            try {
                strTmp = json.getString("content_type")
            } catch (e: Exception) {}
            configValues.setContentType(strTmp)

            strTmp = "" // 리셋
            try {
                strTmp = json.getString("content_cp")
            } catch (e: Exception) {}
            configValues.setContentCp(strTmp)

            strTmp = "" // 리셋
            try {
                strTmp = json.getString("content_name")
            } catch (e: Exception) {}
            configValues.setContentName(strTmp)

            // 콘텐츠 유형별로 서로 다른 키값 처리
            when (configValues.getContentType()) {
                "player" -> {
                    // For player, a missing click_location falls back to the literal "스포키랩", not
                    // an empty string. The later click_location fill from data or the activity is
                    // then skipped. If the key is present but empty, that fill still runs.
                    strTmp = "스포키랩"
                    try {
                        strTmp = json.getString("click_location")
                    } catch (e: Exception) {}
                    configValues.setClickLocation(strTmp)

                    // Player reads all four levels from the JSON only: content_group_level_1,
                    // content_league, content_short_name and content_group_level_4.
                    strTmp = "" // 리셋
                    try {
                        strTmp = json.getString("content_group_level_1")
                    } catch (e: Exception) {}
                    configValues.setContentGroupLevel1(strTmp)

                    strTmp = "" // 리셋
                    try {
                        strTmp = json.getString("content_league")
                    } catch (e: Exception) {}
                    configValues.setContentGroupLevel2(strTmp)

                    strTmp = "" // 리셋
                    try {
                        strTmp = json.getString("content_short_name")
                    } catch (e: Exception) {}
                    configValues.setContentGroupLevel3(strTmp)

                    strTmp = "" // 리셋
                    try {
                        strTmp = json.getString("content_group_level_4")
                    } catch (e: Exception) {}
                    configValues.setContentGroupLevel4(strTmp)
                }
                "game" -> {
                    // data's content_cp replaces the JSON value unless it is missing or empty. For
                    // example, data "X" with JSON "Y" gives "X", and data "" with JSON "Y" keeps
                    // "Y".
                    configValues.setContentCp(data["content_cp"]?.toString()?.ifEmpty { null } ?: configValues.getContentCp())

                    strTmp = "" // 리셋
                    try {
                        strTmp = json.getString("content_league")
                    } catch (e: Exception) {}
                    configValues.setContentGroupLevel2(strTmp)

                    // Level 3 for game comes only from data; the JSON is not consulted.
                    if (data["content_group_level_3"] != null) {
                        strTmp = data["content_group_level_3"].toString()
                        configValues.setContentGroupLevel3(strTmp)
                    }

                    // Writes the full JSON text into the caller's map, so the caller can read it
                    // after this method returns.
                    data["receive_contents_click_string"] = json.toString()
                }
                "team" -> {
                    // The team branch follows the same rules as game: content_cp from data when
                    // non-empty, league into level 2, level 3 only from data, and the JSON copied
                    // into data.
                    configValues.setContentCp(data["content_cp"]?.toString()?.ifEmpty { null } ?: configValues.getContentCp())

                    strTmp = "" // 리셋
                    try {
                        strTmp = json.getString("content_league")
                    } catch (e: Exception) {}
                    configValues.setContentGroupLevel2(strTmp)

                    if (data["content_group_level_3"] != null) {
                        strTmp = data["content_group_level_3"].toString()
                        configValues.setContentGroupLevel3(strTmp)
                    }

                    data["receive_contents_click_string"] = json.toString()
                }
                "news" -> {
                    // For news, level 2 is the league and level 3 the full name; level 1 and level
                    // 4 can only come from the data fill below.
                    strTmp = "" // 리셋
                    try {
                        strTmp = json.getString("content_league")
                    } catch (e: Exception) {}
                    configValues.setContentGroupLevel2(strTmp)

                    strTmp = "" // 리셋
                    try {
                        strTmp = json.getString("content_full_name")
                    } catch (e: Exception) {}
                    configValues.setContentGroupLevel3(strTmp)
                }
                "vod" -> {
                    // 시리즈: 영상명 + 시리즈명, 그 외: 리그명 + 영상명
                    if (json.has("content_vod_type")) {
                        // Levels are set only when content_vod_type exists; without the key the
                        // vod branch leaves every level untouched. The "시리즈" value puts the full
                        // name in level 2 and the series name in level 3.
                        if (json.getString("content_vod_type") == "시리즈") {
                            // strTmp is not reset before this read, but the catch assigns an empty
                            // string, so content_name cannot leak into level 2.
                            try {
                                strTmp = json.getString("content_full_name")
                                if (strTmp.isEmpty()) strTmp = ""
                            } catch (e: Exception) { strTmp = "" }
                            configValues.setContentGroupLevel2(strTmp)
                            strTmp = "" // 리셋
                            try {
                                strTmp = json.getString("content_vod_series_name")
                            } catch (e: Exception) {}
                            configValues.setContentGroupLevel3(strTmp)
                        } else {
                            // For other vod types, level 2 is the league and level 3 the full
                            // name, the reverse of the series layout.
                            strTmp = "" // 리셋
                            try {
                                strTmp = json.getString("content_league")
                            } catch (e: Exception) {}
                            configValues.setContentGroupLevel2(strTmp)

                            try {
                                strTmp = json.getString("content_full_name")
                                if (strTmp.isEmpty()) strTmp = ""
                            } catch (e: Exception) { strTmp = "" }
                            configValues.setContentGroupLevel3(strTmp)
                        }
                    }
                }
                "event" -> {}
                else -> {
                    // 그 외의 경우 json 값이 없으면 data의 값을 쓴다
                    strTmp = try {
                        // For every type not listed above, including an empty one, each level
                        // prefers a non-empty JSON value, then data, then an empty string. For
                        // example, JSON level1 "" and data level1 "K" give "K".
                        json.optString("content_group_level_1", "").takeIf { it.isNotEmpty() }
                            ?: data["content_group_level_1"]?.toString() ?: ""
                    } catch (e: Exception) { "" }
                    configValues.setContentGroupLevel1(strTmp)

                    strTmp = try {
                        json.optString("content_group_level_2", "").takeIf { it.isNotEmpty() }
                            ?: data["content_group_level_2"]?.toString() ?: ""
                    } catch (e: Exception) { "" }
                    configValues.setContentGroupLevel2(strTmp)

                    strTmp = try {
                        json.optString("content_group_level_3", "").takeIf { it.isNotEmpty() }
                            ?: data["content_group_level_3"]?.toString() ?: ""
                    } catch (e: Exception) { "" }
                    configValues.setContentGroupLevel3(strTmp)

                    strTmp = try {
                        json.optString("content_group_level_4", "").takeIf { it.isNotEmpty() }
                            ?: data["content_group_level_4"]?.toString() ?: ""
                    } catch (e: Exception) { "" }
                    configValues.setContentGroupLevel4(strTmp)

                    // content_group is also taken here, so a non-empty value stops the composition
                    // step further down.
                    strTmp = try {
                        json.optString("content_group", "").takeIf { it.isNotEmpty() }
                            ?: data["content_group"]?.toString() ?: ""
                    } catch (e: Exception) { "" }
                    configValues.setContentGroup(strTmp)
                }
            }

            strTmp = "" // 리셋
            // 부족한 항목은 주어진 데이터를 참조한다
            if (configValues.getClickLocation().isEmpty()) {
                // Only when click location is still empty: data's value wins if the key exists,
                // otherwise the current activity's click location is formatted. If neither exists,
                // the field stays empty.
                if (data["click_location"] != null) {
                    strTmp = data["click_location"]?.toString() ?: ""
                    configValues.setClickLocation(strTmp)
                } else {
                    ActivityStack.getInstance().currentActivity?.currentClickLocation?.let {
                        configValues.setClickLocation(ContentNameFormatter.format(it))
                    }
                }
                // The key is removed whenever this fill runs, whether or not its value was used,
                // so a second build with the same map falls back to the activity.
                data.remove("click_location")
            }
            // welriTiaName fills level 1 only if no earlier step set it.
            if (data["welriTiaName"] != null && configValues.getContentGroupLevel1().isEmpty()) {
                strTmp = data["welriTiaName"].toString()
                configValues.setContentGroupLevel1(strTmp)
            }
            // Level 4 from data likewise fills only an empty slot.
            if (data["content_group_level_4"] != null && configValues.getContentGroupLevel4().isEmpty()) {
                strTmp = data["content_group_level_4"].toString()
                configValues.setContentGroupLevel4(strTmp)
            }

            // content_group이 비어 있으면 콘텐츠 유형에 맞게 구성한다
            if (configValues.getContentGroup().isEmpty()) {
                // Composes the group only when it is still empty. For example, news with level1
                // "L1", level2 "EPL" and an empty level4 gives "L1|EPL|뉴스|". Event keeps an empty
                // group.
                strTmp = when (configValues.getContentType()) {
                    "news" -> "${configValues.getContentGroupLevel1()}|${configValues.getContentGroupLevel2()}|뉴스|${configValues.getContentGroupLevel4()}"
                    "vod" -> {
                        // optString makes a missing content_vod_type count as non-series here,
                        // giving "L1|L2|경기영상|L4" even though the vod branch above set no levels.
                        if (json.optString("content_vod_type") == "시리즈") {
                            "${configValues.getContentGroupLevel1()}|시리즈|${configValues.getContentGroupLevel3()}|${configValues.getContentGroupLevel4()}"
                        } else {
                            "${configValues.getContentGroupLevel1()}|${configValues.getContentGroupLevel2()}|경기영상|${configValues.getContentGroupLevel4()}"
                        }
                    }
                    "event" -> ""
                    else -> "${configValues.getContentGroupLevel1()}|${configValues.getContentGroupLevel2()}|${configValues.getContentGroupLevel3()}|${configValues.getContentGroupLevel4()}"
                }
                configValues.setContentGroup(strTmp)
            }

            // The caller receives this new object; only the map passed in was changed.
            return configValues
        }

        // 배너 클릭
        fun onBannerClick(params: String, data: HashMap<String, Any>) {
            // 메인 스레드로 변경해서 뷰 조작은 메인 스레드에서 처리
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Gson is used both to read params into ScreenData and to turn gaContentsData
                    // back into JSON for buildEventFromJson.
                    val serializer = Gson() // 파라미터를 직렬화할 도구
                    // params go through ImageUtil.decodeUrl before parsing. Gson's fromJson
                    // returns null for empty input, and the return below then skips the click.
                    val preprocessParams = ImageUtil.decodeUrl(params)
                    // 배너 정보 파싱
                    val screenData = serializer.fromJson(preprocessParams, ScreenData::class.java) ?: return@launch

                    val bannerData = screenData.bannerData
                    // Appends the "_APP_AOS" suffix at most once. For example, "Main" becomes
                    // "Main_APP_AOS", an already suffixed name is left as it is, and an empty name
                    // stays empty.
                    if (bannerData.gaName.isNotEmpty()) {
                        if (!bannerData.gaName.contains("_APP_AOS")) {
                            bannerData.gaName = "${bannerData.gaName}_APP_AOS"
                        }
                    }
                    // The banner is marked visible only when no analytics contents data came with
                    // it.
                    bannerData.visible = screenData.gaContentsData == null

                    var gaName = bannerData.gaName // 배너 이름
                    // An empty ga name falls back to the banner subject.
                    if (gaName.isEmpty()) gaName = bannerData.bannerSubject // 배너 이름이 비어있다면 제목줄을 대신 전달한다

                    var channelName = bannerData.adChannelType.name // 배너 채널 이름
                    // An empty channel name is replaced by the literal "내부배너".
                    if (channelName.isEmpty()) channelName = "내부배너"

                    val clickLocation = screenData.gaContentsData?.clickLocation ?: ""
                    // configValues is null when gaContentsData is absent. Otherwise the data map
                    // passes through buildEventFromJson and is changed in the same ways as for the
                    // tracking handlers.
                    val configValues = screenData.gaContentsData?.let { buildEventFromJson(JSONObject(serializer.toJson(it)), data) }

                    BannerTracker.doBannerAction(bannerData, gaName, channelName, clickLocation, configValues)
                } catch (e: Exception) {}
            }
        }

        // 사용자 제한 상태 변경
        fun onChangeRestrictionStatus(params: String, onOblaZaInterface: OblaZaInterface?) {
            // Forwards the raw string unparsed and without a try; with a null interface nothing
            // happens.
            CoroutineScope(Dispatchers.Main).launch {
                onOblaZaInterface?.onChangeRestrictionStatus(params)
            }
        }

        // 에러 메시지 출력
        fun onNotifyError(params: String) {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val data = JSONObject(params)
                    // getInt throws when errorCode is missing or not numeric; the catch then skips
                    // both the log line and the popup.
                    DebugLog.logInfo("!!!!!!!!!!! ON NOTIFY ERROR : ${data.getInt("errorCode")}")
                    // Only the numeric code is passed; the message argument is an empty string.
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("errorCode"), "", null, true)
                } catch (e: Exception) {}
            }
        }

        // 팝업 상태 변경
        fun onPopupStatusChanged(params: String, onOblaZaInterface: OblaZaInterface?) {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // Like the two forwarding handlers below, this passes params through untouched on
                // the main thread.
                onOblaZaInterface?.onPopupStatusChanged(params)
            }
        }

        // 동영상 재생 상태 변경
        fun onVideoStatusChanged(params: String, onOblaZaInterface: OblaZaInterface?) {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // Forwards the video status string unchanged.
                onOblaZaInterface?.onVideoStatusChanged(params)
            }
        }

        // 웹뷰 헤더 변경
        fun onWebViewHeaderChanged(params: String, onOblaZaInterface: OblaZaInterface?) {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // Forwards the header string unchanged.
                onOblaZaInterface?.onWebViewHeaderChanged(params)
            }
        }

        // 경기알림 푸시 권한 요청 팝업
        fun popupRequestMatchAlarmPermission() {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // This guard is outside the try; with no current activity, no popup is built.
                val activity = ActivityStack.getInstance().currentActivity ?: return@launch

                try {
                    val popupData = PopupBuilder()
                    // Title, message and button labels are looked up by resource name at the time
                    // the popup is built.
                    popupData.setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_matchalarm_permission_title"))
                    popupData.setMessage(GartevexApplication.getInstance().getStringResourceByName("popup_matchalarm_permission_msg"))
                    popupData.setPositiveButtonText(GartevexApplication.getInstance().getStringResourceByName("popup_matchalarm_permission_btn_positive"))
                    popupData.setNegativeButtonText(GartevexApplication.getInstance().getStringResourceByName("close"))
                    popupData.setButtonType(ToastManager.ToastType.BUTTON_YES_NO)
                    // Any button dismisses the popup. Only callbackType 0 from a logged-in user
                    // opens the push settings screen, so a logged-out user just sees it close.
                    popupData.setCallback(object : TypedCallback {
                        override fun onCallback(callbackType: Int) {
                            // Uses the activity captured when the coroutine started, while the
                            // navigation below reads the current activity again.
                            val fragment = activity.currentLayerFragment
                            fragment?.dismissPopup()

                            // 로그인 상태에서 확인을 누르면 알림 설정 페이지 호출
                            if (callbackType == 0 && LoginManager.getInstance().isLoggedIn()) {
                                ActivityStack.getInstance().currentActivity?.doitScreenAction("alarmsetting", "alarmsetting_pushsetting", false)
                            }
                        }
                    })

                    // The popup appears only if the activity has a current layer fragment.
                    activity.currentLayerFragment?.showDialogPopup(YesNoPopupFragment::class.java, popupData)
                } catch (e: Exception) { }
            }
        }

        // 사용자 제한 팝업 호출
        fun popupRequestRestriction(restrictionData: RestrictionInfo, onOblaZaInterface: OblaZaInterface?) {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                val activity = ActivityStack.getInstance().currentActivity ?: return@launch

                try {
                    // 1. 제한 상태를 웹에 알린다
                    onOblaZaInterface?.let {
                        // The web side is told first, with a Gson-serialized UserRestriction
                        // marked restrictionUser = true. This happens before, and independently
                        // of, whether the popup can be shown.
                        val gson = Gson()
                        val user = UserRestriction()
                        user.restrictionUser = true
                        user.restriction = restrictionData
                        val strData = gson.toJson(user)
                        it.onChangeRestrictionStatus(strData)
                    }

                    // 2. 팝업을 호출한다
                    val currentLayer = activity.currentLayerFragment
                    if (currentLayer != null) {
                        val popupData = PopupBuilder()
                        // The restriction object travels to RestrictionPopupFragment through the
                        // builder's params map under "restriction".
                        popupData.getParams()["restriction"] = restrictionData
                        currentLayer.showDialogPopup(RestrictionPopupFragment::class.java, popupData, false)
                    }
                } catch (e: Exception) { }
            }
        }

        // 팀 구독 알림 권한 요청 팝업
        fun popupRequestAlmeLioAlarmPermission() {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // Same flow as popupRequestMatchAlarmPermission, with different string resources
                // and the same push settings target.
                val activity = ActivityStack.getInstance().currentActivity ?: return@launch

                try {
                    val popupData = PopupBuilder()
                    popupData.setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_teamsubscribealarm_permission_title"))
                    popupData.setMessage(GartevexApplication.getInstance().getStringResourceByName("popup_teamsubscribealarm_permission_msg"))
                    popupData.setPositiveButtonText(GartevexApplication.getInstance().getStringResourceByName("popup_teamsubscribealarm_permission_btn_positive"))
                    popupData.setNegativeButtonText(GartevexApplication.getInstance().getStringResourceByName("close"))
                    popupData.setButtonType(ToastManager.ToastType.BUTTON_YES_NO)
                    popupData.setCallback(object : TypedCallback {
                        override fun onCallback(callbackType: Int) {
                            val fragment = activity.currentLayerFragment
                            fragment?.dismissPopup()

                            // 로그인 상태에서 확인을 누르면 알림 설정 페이지 호출
                            if (callbackType == 0 && LoginManager.getInstance().isLoggedIn()) {
                                ActivityStack.getInstance().currentActivity?.doitScreenAction("alarmsetting", "alarmsetting_pushsetting", false)
                            }
                        }
                    })

                    // As with the match alarm popup, nothing is shown without a current layer
                    // fragment.
                    activity.currentLayerFragment?.showDialogPopup(YesNoPopupFragment::class.java, popupData)
                } catch (e: Exception) { }
            }
        }

        // 토큰 갱신 요청
        // Java[js]:  {accessToken:"accessToken_new",refreshToken:"refreshToken_new",accessTokenExpireMillis:"accessTokenExpireMillis_new"}
        fun refreshLoginToken(params: String) {
            // This log runs on the calling thread before the coroutine starts.
            DebugLog.logInfo("!!!!!!!!!!!! REFRESH LOGIN TOKEN INSERT")
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val data = JSONObject(params)
                    // All three keys must be present; if any is missing, nothing is stored.
                    if (data.has("accessToken") && data.has("refreshToken") && data.has("accessTokenExpireMillis")) {
                        val loginManager = LoginManager.getInstance()
                        // Tokens are stored only for a user who is already logged in.
                        if (!loginManager.isLoggedIn()) return@launch

                        val accessToken = data.getString("accessToken")
                        val refreshToken = data.getString("refreshToken")
                        // The expiry comes as a string and is parsed before any save. A
                        // non-numeric value such as "abc" throws here, so none of the three values
                        // is written.
                        val accessTokenExpireMillis = java.lang.Long.parseLong(data.getString("accessTokenExpireMillis"))
                        // Both tokens and the expiry are saved in sequence; an exception in one
                        // save stops the later ones.
                        loginManager.saveAccessToken(accessToken)
                        loginManager.saveRefreshToken(refreshToken)
                        loginManager.saveAccessTokenExpireMillis(accessTokenExpireMillis)
                        DebugLog.logInfo("!!!!!!!!!!!! REFRESH LOGIN TOKEN VALUE UPDATED")
                    }
                } catch (e: Exception) { }
            }
        }

        // 화면 교체 요청 (maintenance 레이어는 점검 정보를 저장한 뒤 이동)
        fun replaceScreen(params: String) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val jsonData = JSONObject(params)
                    // layer_name is required; getString throws when it is missing, and nothing
                    // happens.
                    if (jsonData.getString("layer_name") == "maintenance") {
                        val preferenceStore = PreferenceStore.getInstance()
                        // For maintenance, data is required and stored under "checkInfo" before
                        // navigating. A missing data key throws here, and the screen change does
                        // not happen.
                        preferenceStore.putString("checkInfo", jsonData.getString("data"))

                        val currentActivity = ActivityStack.getInstance().currentActivity
                        // Maintenance always removes the current layer and clears all layers.
                        // recvData is null because the data has already gone to preferences.
                        currentActivity?.doitScreenAction(
                            layerName = jsonData.getString("layer_name"),
                            layoutName = jsonData.getString("layout_name"),
                            deleteCurrentLayer = true,
                            clearAll = true,
                            recvData = null
                        )
                    } else {
                        // deleteCurrentLayer : boolean
                        // clearAllLayer : boolean
                        val deleteCurrentLayerYn = jsonData.optBoolean("deleteCurrentLayer", false)
                        // optBoolean defaults to false when the key is absent or not a boolean.
                        val deleteCurrentLayer = deleteCurrentLayerYn == true
                        val clearAllLayerYn = jsonData.optBoolean("clearAllLayer", false)
                        val clearAllLayer = clearAllLayerYn == true

                        val currentActivity = ActivityStack.getInstance().currentActivity
                        currentActivity?.doitScreenAction(
                            layerName = jsonData.getString("layer_name"),
                            layoutName = jsonData.getString("layout_name"),
                            deleteCurrentLayer = deleteCurrentLayer,
                            clearAll = clearAllLayer,
                            recvData = if (jsonData.has("data")) jsonData.getString("data") else null
                        )
                    }
                } catch (e: Exception) { }
            }
        }

        // 스토어 리뷰 요청
        fun requestStoreReview() {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // Runs on the main thread with no error handling around it.
                ReviewManager.requestReview()
            }
        }

        // 토크 키보드 요청
        fun requestTalkKeyboard(onOblaZaInterface: OblaZaInterface?) {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // Nothing happens without an interface.
                onOblaZaInterface?.onRequestTalkKeyboard()
            }
        }

        // 로그인 팝업 호출
        fun requestLoginPopup() {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // The callback runs after the login popup closes with a result. It always
                // dismisses the current popup first.
                LoginManager.getInstance().showLoginPopup(object : TypedCallback { // 로그인 이후 추가 액션
                    override fun onCallback(callbackType: Int) {
                        val activity = ActivityStack.getInstance().currentActivity
                        val fragment = activity?.currentLayerFragment
                        fragment?.dismissPopup()

                        if (callbackType == 0) {
                            // The go-to-login event is logged only when the current activity has a
                            // click location, but the login screen opens either way.
                            ActivityStack.getInstance().currentActivity?.currentClickLocation?.let { currentClickLocation ->
                                val configValues = ConfigValues() // analytics 트리거
                                configValues.setClickLocation(ContentNameFormatter.format(currentClickLocation))
                                AnalyticsTracker.getInstance().logGoToLogin(configValues)
                            }

                            // 화면 이동
                            ActivityStack.getInstance().currentActivity?.doitScreenAction("login", "login_login", false, false)
                        }
                    }
                })
            }
        }

        // 로그아웃 요청
        fun requestLogoutPopup() {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                // The result callback is built first and handed to showLogoutPopup at the end.
                // callbackType 0 means the user confirmed the logout.
                val requestResult = object : TypedCallback { // 결과처리: 로그아웃 또는 팝업 취소
                    override fun onCallback(callbackType: Int) {
                        // 로그아웃 처리
                        if (callbackType == 0) {
                            // The overlay shown here is removed on both the error path and the
                            // success path.
                            ActivityStack.getInstance().currentActivity?.showPipOverlay()
                            LoginManager.getInstance().requestTokenRefresh(0, object : RequestResultCallback {
                                /**
                                 * @param requestId 요청 구분 값
                                 * @param errorCode 에러 코드
                                 * @param errorMsg 에러 메시지
                                 */
                                override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                                    // On error, the error popup is shown, the overlay removed and
                                    // the logout popup dismissed, in that order.
                                    ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg, null)

                                    val activity = ActivityStack.getInstance().currentActivity
                                    activity?.removePipOverlay()

                                    val fragment = ActivityStack.getInstance().currentActivity?.currentLayerFragment
                                    fragment?.dismissPopup()
                                }

                                /**
                                 * @param requestId 요청 구분 값
                                 * @param data "data" 키에 응답 json을 담은 Bundle
                                 */
                                override fun onRequestSuccess(requestId: Int, data: Bundle) {
                                    try {
                                        // A missing "data" entry gives an empty string, for which
                                        // Gson returns null. Reading code then throws and the
                                        // catch skips the refresh. Only code 200 refreshes every
                                        // layout with LOGOUT.
                                        val apiResponse = Gson().fromJson(data.getString("data", ""), ApiResponse::class.java)
                                        if (apiResponse.code == 200) {
                                            ActivityStack.getInstance().currentActivity?.refreshLayout("all", WebEvent.LOGOUT, null)
                                        }
                                    } catch (e: Exception) {}

                                    // These run after the try, so the overlay and popup are
                                    // cleared even when parsing failed.
                                    ActivityStack.getInstance().currentActivity?.removePipOverlay()
                                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.dismissPopup() // 현재 팝업 닫기
                                }
                            })
                        } else {
                            // Cancelling only closes the popup; no request is made.
                            ActivityStack.getInstance().currentActivity?.currentLayerFragment?.dismissPopup() // 현재 팝업 닫기
                        }
                    }
                }
                LoginManager.getInstance().showLogoutPopup(requestResult)
            }
        }

        // 공유
        fun shareContents(params: String) {
            // 메인 스레드에서 실행
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val data = JSONObject(params)
                    val type = data.optString("type", "text/plain")
                    if (type == "text/plain") {
                        if (data.has("url")) {
                            // The url is normalized first, as in showWebBrowser. A missing url
                            // makes getString below throw, so nothing is shared.
                            data.put("url", ApiUtil.getInstance().ensureUrlScheme(data.getString("url")))
                        }

                        // Text sharing needs a current activity with a layer controller; otherwise
                        // nothing happens.
                        ActivityStack.getInstance().currentActivity?.currentLayerController?.showShare(data.getString("url"))
                    } else if (type == "image/*") {
                        // Image sharing reads the "data" field and uses the localized "share"
                        // string as the popup title.
                        ApiUtil.getInstance().showSharePopup(data.getString("data"), GartevexApplication.getInstance().getStringResourceByName("share"), "image/*")
                    }
                } catch (e: Exception) { }
            }
        }
    }
}
