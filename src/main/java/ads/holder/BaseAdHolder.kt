/*
 * Adds a repeating ad refresh and tracker setup to the ad view holder. createAdRefreshJob runs a
 * main-thread coroutine that calls refreshAd on a fixed interval until cancelAdRefreshJob or a new
 * start cancels it, so only one loop runs per holder at a time. setFirebaseEventDataForAd fills a
 * ConfigValues from the click location and league, then sets it as the ad tracker's load state.
 */
package ads.holder

import ad.request.AdConfig
import android.view.View
import app.ActivityStack
import app.debuglog.DebugLog
import app.ads.config.ConfigValues
import formatter.ContentNameFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.userdata.LeagueRepository
import kotlin.math.max

// 광고를 재 노출시키는 시간을 설정하기 위해 만들어진 HOLDER
open class BaseAdHolder(itemView: View) :
    BaseAdViewHolder(itemView) {

    private var refreshJob: Job? = null

    // 광고를 재 노출시키는 간격의 최소 시간 값 (ms)
    private val minRefreshIntervalMs = 10000L

    protected fun cancelAdRefreshJob() {
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * A positive interval waits before the first refresh and between refreshes for the interval in
     * ms, floored at 10000: 5 s gives 10000 ms and 30 s gives 30000 ms. An interval of zero or
     * less just stops refreshing.
     */
    protected fun createAdRefreshJob(refreshIntervalSec: Int = LeagueRepository.getInstance().getAdRefreshIntervalSec()) {
        cancelAdRefreshJob()
        if (refreshIntervalSec <= 0) {
            return
        }

        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            if (isActive) {
                delay(max(refreshIntervalSec * 1000L, minRefreshIntervalMs))
                while (true) {
                    DebugLog.logInfo("!!!!!!!!!!!! AUTO REFRESH AD TIME : ${
                        max(refreshIntervalSec * 1000L, minRefreshIntervalMs)}")
                    refreshAd()
                    if (isActive) {
                        delay(max(refreshIntervalSec * 1000L, minRefreshIntervalMs))
                    } else {
                        break
                    }
                }
            }
        }
    }

    // 해당 ViewHolder 에 대한 광고를 재 노출시키는 기능
    open fun refreshAd() {
    }

    // 광고 추적을 위한 SCREEN STATE 를 설정하는 함수
    fun setFirebaseEventDataForAd(
        displayBannerData: AdConfig, currentWelriTiaValue: String, clickTrackingLocation: String? = null
    ) {

        val screenState = displayBannerData.tracker
        val configValues = ConfigValues()
        val baseActivity = ActivityStack.getInstance().currentActivity

        baseActivity?.let {
            // An explicit clickTrackingLocation wins over the activity's click location, and
            // value2 stays unset when there is no current activity.
            val clickLocationTag = clickTrackingLocation ?: ContentNameFormatter.format(it.currentClickLocation)
            configValues.setValue2(clickLocationTag)
        }

        // "global" maps to an empty tag; otherwise the name of the first league with a matching
        // value is used, or an empty tag when none matches.
        val leagueTag =
            if (currentWelriTiaValue == "global") {
                ""
            } else {
                val currentLeague = LeagueRepository.getInstance().getLeagueList().firstOrNull { it.getWelriTiaValue() == currentWelriTiaValue }
                currentLeague?.getName().orEmpty()
            }
        configValues.setValue10(leagueTag)
        configValues.setValue13(configValues.getValue10())

        screenState.loadState = configValues
    }
}
