/*
 * Tracks playback of the current ad and reports each stage (start, the three quartiles,
 * completion) at most once. checkQuartileState is the entry point: when a new AdMediaInfo arrives
 * it resets the state, then AdQuartile maps the progress to a level, and the method acts only when
 * that level rises above the last one sent. For each such level it sends the VAST tracking URLs,
 * with impressions added at level 1, and then raises the matching AdEvent. The state lives in a
 * singleton, so only one ad is tracked at a time.
 */
package kr.co.fensatra.ad.playersdk.internal

import kr.co.fensatra.ad.playersdk.addata.AdEvent
import kr.co.fensatra.ad.playersdk.addata.AdMediaInfo
import kr.co.fensatra.ad.playersdk.addata.VideoProgressUpdate
import kr.co.fensatra.ad.playersdk.api.ApiManager
import kr.co.fensatra.ad.playersdk.api.data.AdUrlReplaceTag
import kr.co.fensatra.ad.playersdk.api.data.VastAd
import kr.co.fensatra.ad.playersdk.util.AdAgentLog

internal object QuartileReportManager {
    private var lastCheckQuartileAdMediaInfo: AdMediaInfo? = null
    /**
     * The highest level already reported for the current ad; null means nothing has been sent yet.
     */
    private var lastQuartileState: Int? = null

    private fun sendAdEventListener(id: String?, quartile: Int) {
        // Levels outside 1..5 return without sending any event.
        InternalAdsManager.sendAdEvent(when (quartile) {
            1 -> AdEvent.AdEventType.STARTED
            2 -> AdEvent.AdEventType.FIRST_QUARTILE
            3 -> AdEvent.AdEventType.MIDPOINT
            4 -> AdEvent.AdEventType.THIRD_QUARTILE
            5 -> AdEvent.AdEventType.COMPLETED
            else -> return
        })
    }

    private fun sendQuartileReport(vastAd: VastAd?, quartileLevel: Int, adProgress: Long){
        if(quartileLevel == 1) {
            vastAd?.inLine?.impression?.forEach {
                val url = it.content ?: return@forEach
                AdAgentLog.i("Send Impression")
                ApiManager.getInstance()?.sendReport(url)
            }
        }
        // Only the first creative's linear tracking list is searched.
        val tracking = vastAd?.inLine?.creatives?.creativeList?.get(0)?.linear?.trackingEvents?.trackingList
        val event = AdQuartile.getString(quartileLevel) ?: return

        tracking?.forEach {
            if(event == it.event){
                var url = it.content ?: return
                url = url.replace(AdUrlReplaceTag.AD_MT.value, adProgress.toString())
                AdAgentLog.i("Send $event")
                ApiManager.getInstance()?.sendReport(url)
            }
        }
    }

    fun checkQuartileState(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate, vastAd: VastAd?){
        // Ad가 시작되면 업데이트 한다
        if (lastCheckQuartileAdMediaInfo != adMediaInfo) {
            lastQuartileState = null
            lastCheckQuartileAdMediaInfo = adMediaInfo
            AdAgentLog.d(adMediaInfo.url.toString())
        }
        val adProgress = videoProgressUpdate.currentTimeMs
        val adDuration = videoProgressUpdate.durationMs
        // Zero or negative progress or duration reports nothing.
        if(adDuration <= 0 || adProgress <= 0) return

        val quartileLevel = AdQuartile.getLevel(adProgress, adDuration)
        // Reporting must begin at level 1, so an ad whose first update lands past that level gets
        // no reports.
        if (lastQuartileState == null && quartileLevel != 1) return
        // lastQuartileState 체크를 해주면 quartileLevel이 같아도 같은 quaartile event를 다시 던지지 않는다
        if (lastQuartileState == null || lastQuartileState!! < quartileLevel) {
            if(quartileLevel == 1) {
                val firstQuartile = adDuration / 4
                AdAgentLog.v("AdDuration : $adDuration\nFisrtQuartile : $firstQuartile\nMidPoint : ${adDuration/2}\nThirdQuartile : ${firstQuartile*3}")
            }
            AdAgentLog.d("$adProgress / $adDuration")
            sendQuartileReport(vastAd, quartileLevel, adProgress)
            // Recorded before the event is raised, so repeated updates at this level send nothing
            // more.
            lastQuartileState = quartileLevel
            sendAdEventListener(vastAd?.id, quartileLevel)
        }
    }
}
