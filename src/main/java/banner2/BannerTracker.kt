/*
 * Handles clicks on banner and home-module items by sending click logs and then opening the item's
 * link. doBannerAction checks the runtime type of the item. A BannerItem goes to trackBanner, a
 * HomeModuleItem goes to trackHomeItem, and any other type is ignored. When an item has
 * checkLogin.code 1 and the user is logged in, an SSO request is made first, and one of the two
 * nested callbacks opens the link with a token appended. Otherwise the current activity's
 * actionByType opens the link directly.
 */
package banner2

import app.ActivityStack
import jalvato.AnalyticsTracker
import android.os.Bundle
import app.apiutil.ApiUtil
import banner.BannerManager
import app.datetime.DateTimeUtils
import app.model.content.HomeModuleItem
import java.util.Date
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.errorpopup.ErrorPopup
import sso.link.SsoLinkHelper
import app.ads.config.ConfigValues
import banner3.BannerItem

/**
 * 배너 및 홈모듈 아이템 공통 처리
 *
 * -주요 처리사항
 *   1. 계정 연동 처리
 *   2. SSP/admixer 로그 호출
 *   3. 이벤트/프로모션 클릭이벤트 로깅
 *   4. 클릭 액션 처리
 */
class BannerTracker {
    companion object {
        /**
         * 상/하단 배너 아이템 클릭 조건 처리
         */
        private fun trackBanner(item: BannerItem, eventName:String, eventType: String, from: String, configValues: ConfigValues?) {
            //링크 URL 누락 시 처리하지 않는다.
            if (item.mobileLinkUrl.isEmpty()) {
                // An empty link URL stops everything, so no SSP, Admixer or analytics log is sent
                // for that banner either.
                return
            }

            // The same map is used for the direct link action and is also handed to
            // BannerSsoCallback, which replaces its mobileLinkUrl entry with the tokenised URL.
            val additionalParams = hashMapOf<String, Any>(
                "subject" to item.bannerSubject,
                "mobileLinkUrl" to item.mobileLinkUrl,
                "seq" to item.bannerDisplaySeq
            )

            //SSP 로그 호출
            item.creatives.firstOrNull()?.let { content ->
                BannerManager.getInstance().sendSspLogs(content.sspLogs)
            }
            //Admixer 로그 호출
            BannerManager.getInstance().sendAdmixerLogs(item.adMixerBodyData.response.nativeAd.eventTrackers.map { it.url })

            // This changes the caller's ConfigValues even when the item is visible and no
            // analytics event is logged below.
            configValues?.apply {
                //트래킹용 코드 옵션값 추가 설정
                setValue2(from)
            }

            //여기서는 클릭 로깅 처리
            if(!item.visible) {
                // The analytics click event is logged only when item.visible is false.
                val analyticsTracker = AnalyticsTracker.getInstance()
                // If no ConfigValues is passed, a fresh one is built. Otherwise the caller's
                // object has values 16, 17 and 18 overwritten.
                val eventValues = configValues ?: ConfigValues()
                eventValues.apply {
                    setValue2(from)
                    setValue16(eventName)
                    setValue17(eventType)

                    //노출 기간 값 설정
                    val startDate: Date? = DateTimeUtils.parseDate(item.startDate, "yyyy-MM-dd HH:mm:ss")
                    // The period is set only if both dates parse with the seconds pattern. Both
                    // are then cut down to "yyyy-MM-dd ~ yyyy-MM-dd". If either is null, value18
                    // stays unset.
                    if(startDate != null) {
                        val endDate: Date? = DateTimeUtils.parseDate(item.endDate, "yyyy-MM-dd HH:mm:ss")
                        endDate?.run {
                            // A formatting exception is swallowed, so the event is still logged
                            // without a period.
                            try {
                                val startStr = DateTimeUtils.formatTimestamp(startDate.time, "yyyy-MM-dd")
                                val endStr = DateTimeUtils.formatTimestamp(endDate.time, "yyyy-MM-dd")

                                setValue18("$startStr ~ $endStr")
                            } catch (e: Exception) {
                                // 기간 형식 오류 시 기간 값 없이 로깅한다.
                            }
                        }
                    }
                }
                analyticsTracker.logEventOrBannerClick(eventValues)
            }

            //계정 연동 처리
            if (item.checkLogin.code == 1 && LoginManager.getInstance().isLoggedIn()) {
                val callback = BannerSsoCallback(additionalParams, item)
                // The request id is fixed at 0. accessType is the host of the link after
                // ensureUrlScheme has been applied.
                SsoLinkHelper.requestSsoToken(0/*reqId*/, callback, accessType = ApiUtil.getInstance().getHost(ApiUtil.getInstance().ensureUrlScheme(item.mobileLinkUrl)))
            } else {
                //계정 연동 안하고, 링크 액션 처리
                ActivityStack.getInstance().getCurrentActivity()?.actionByType(item.mobileLinkType.code, additionalParams);
            }
        }

        /**
         * 모듈 아이템 링크액션, 로그호출 처리
         */
        private fun trackHomeItem(item: HomeModuleItem, eventName: String, eventType: String, from: String) {
            //Analytics 이벤트 로그 호출
            val configValues = ConfigValues().apply {
                //트래킹용 코드 설정/파라미터
                setValue2(from)
                setValue16(eventName)
                setValue17(eventType)

                //startdate, enddate value 처리
                val startDate: Date? = DateTimeUtils.parseDate(item.startDate, "yyyy-MM-dd HH:mm")
                // Home items are parsed with a minute-precision pattern ("yyyy-MM-dd HH:mm"), not
                // the seconds pattern used for banners.
                if(startDate != null) {
                    val endDate: Date? = DateTimeUtils.parseDate(item.endDate, "yyyy-MM-dd HH:mm")
                    endDate?.run {
                        try {
                            val startStr = DateTimeUtils.formatTimestamp(startDate.time, "yyyy-MM-dd")
                            val endStr = DateTimeUtils.formatTimestamp(endDate.time, "yyyy-MM-dd")

                            setValue18("$startStr ~ $endStr")
                        } catch (e: Exception) {
                            // 기간 형식 오류 시 기간 값 없이 로깅한다.
                        }
                    }
                }
            }
            // For home items, the analytics event is always logged. There is no visibility check
            // and no SSP or Admixer call.
            AnalyticsTracker.getInstance().logEventOrBannerClick(configValues)

            //계정 연동 처리, 링크 액션 처리
            if (item.checkLogin.code == 1 && LoginManager.getInstance().isLoggedIn()) {
                val bannerEventCallback = BannerEventCallback()

                // Link type, event name, URL and seq are sent with the request.
                // BannerEventCallback reads them back from the result Bundle instead of holding
                // the item.
                SsoLinkHelper.requestMobileLink(
                    0/*reqId*/, bannerEventCallback, null,
                    item.mobileLinkType.code, eventName, item.mobileLinkUrl, item.seq,
                    ApiUtil.getInstance().getHost(ApiUtil.getInstance().ensureUrlScheme(item.mobileLinkUrl))
                );
            } else {
                // Here "subject" carries the event name, not a subject field of the item.
                val additionalParams = hashMapOf<String, Any>(
                    "mobileLinkUrl" to item.mobileLinkUrl,
                    "seq" to item.seq,
                    "subject" to eventName
                )

                ActivityStack.getInstance().getCurrentActivity()?.actionByType(item.mobileLinkType.code, additionalParams);
            }
        }

        /**
         * 통합 액션처리, 클릭 핸들러(새부적인 내용을 알지 못하게 감춰서 처리)
         */
        fun doBannerAction(banner: Any, name: String, type: String, location: String, firebaseEventData: ConfigValues? = null) {
            // A value of any other type falls through both branches, with no logging and no
            // action.
            if(banner is BannerItem) {
                trackBanner(banner, name, type, location, firebaseEventData)
            } else if(banner is HomeModuleItem) {
                trackHomeItem(banner, name, type, location)
            }
        }

        //배너아이템(상/하단) 계정 연동 요청 결과 처리
        class BannerSsoCallback (private val additionalParams: HashMap<String, Any>, private val item: BannerItem): RequestResultCallback {
            /**
             * Besides showing the error, this path also removes the PiP overlay. The home-item
             * callback does not do this.
             */
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
                ActivityStack.getInstance().getCurrentActivity()?.removePipOverlay()
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                // Only a network_result of 200 opens the link. If the key is absent, Bundle.getInt
                // returns 0, so an error popup with code 0 is shown.
                if(data.getInt("network_result") == 200) {
                    // The URL becomes the scheme-ensured link joined with whatever appendSsoToken
                    // returns for that same URL.
                    additionalParams.put("mobileLinkUrl", ApiUtil.getInstance().ensureUrlScheme(item.mobileLinkUrl) +
                            SsoLinkHelper.appendSsoToken(ApiUtil.getInstance().ensureUrlScheme(item.mobileLinkUrl)))
                    ActivityStack.getInstance().getCurrentActivity()?.actionByType(item.mobileLinkType.code, additionalParams);
                    // The current activity is looked up again after the link action, then its
                    // layer fragment's popup is dismissed.
                    ActivityStack.getInstance().getCurrentActivity()?.let {
                        it.currentLayerFragment?.dismissPopup()
                    }
                } else {
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "");
                }
            }
        }

        //모듈아이템 계정 연동 요청 결과 처리
        class BannerEventCallback : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg);
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                if(data.getInt("network_result") == 200) {
                    // Missing keys fall back to "" for subject and 0 for seq.
                    val additionalParams = hashMapOf<String, Any>(
                        "subject" to data.getString("subject", ""),
                        "seq" to data.getInt("seq")
                    )
                    additionalParams.put("mobileLinkUrl", ApiUtil.getInstance().ensureUrlScheme(data.getString("mobileLinkUrl", "")) +
                            SsoLinkHelper.appendSsoToken(ApiUtil.getInstance().ensureUrlScheme(data.getString("mobileLinkUrl", ""))))
                    // The link type also comes from the Bundle. If it is missing, actionByType
                    // receives 0.
                    ActivityStack.getInstance().getCurrentActivity()?.actionByType(data.getInt("mobileLinkType"), additionalParams);
                } else {
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "");
                }
            }
        }
    }
}
