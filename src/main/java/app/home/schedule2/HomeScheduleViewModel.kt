/*
 * Builds the row list for a team's schedule screen from month schedule data that it fetches or
 * reuses from a per-month cache. requestScheduleData either replays a cached month through its own
 * success callback or calls RequestFacade according to the league type. On a 200 response it
 * stores the month in scheduleCache and, when that month matches the date in savedState, calls
 * applySchedule. applySchedule drops the rows that are not hidden and inserts match rows for the
 * selected day (monthly) or week (weekly) before the type 1007 placeholder, then adds a separator.
 * selectedDate and teamId are state shared by the selector callbacks and the apply methods.
 */
package app.home.schedule2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ActivityStack
import app.api2.RequestFacade
import app.apiutil.ApiUtil
import app.date.state.DateSelectionState
import app.datetime.DateTimeUtils
import app.game.schedule.ScheduleCalendar
import app.game.weekmonth.WeekOfMonth
import app.userdata.LeagueRepository
import league.ScheduleLeagueData
import app.resultpayload.ResultPayloadResponse
import app.ui2.RequestResultCallback
import app.ui2.YearMonthSelector
import com.google.gson.Gson
import java.time.LocalDate
import java.time.format.DateTimeFormatterBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livematch.MatchCardBinder
import match.MatchSummary

class HomeScheduleViewModel {

    private val loading = MutableLiveData<Boolean>()
    /**
     * Exposes the same LiveData object as loading, so observers see every change made by
     * requestScheduleData and its callbacks.
     */
    val isLoadingLive: MutableLiveData<Boolean>
        get() = loading
    val savedState = DateSelectionState("schedule")
    var selectedWeek = ""
    var selectedDate = ""
    var teamId = ""
    /**
     * Keyed by toMonthKey, e.g. year 2024 and month 3 give "202403"; filled only by successful
     * responses in requestScheduleData and emptied by clearCache or init.
     */
    val scheduleCache = HashMap<String, ScheduleCalendar>()
    val scheduleTypeLive: MutableLiveData<ScheduleLeagueData> =
        MutableLiveData<ScheduleLeagueData>()
    /**
     * Ordered rows for the list; placeholders and inserted rows are located by their type code, so
     * the position of the type 1007 item decides where schedule rows go.
     */
    val items = arrayListOf<MatchSummary>()
    var scheduleJob: Job? = null
    private val refreshing = MutableLiveData<Boolean>()
    /**
     * Set to true on each successful response; nothing in this class resets it.
     */
    var redrawPending: Boolean = false

    init {
        // The four placeholders below are hidden, so removeHiddenItems keeps them and they stay in
        // place across every applySchedule call.
        items.clear()
        items.add(MatchSummary().apply {
            setType(4002)
            isHidden = true
        })
        items.add(MatchSummary().apply {
            setType(1003)
            isHidden = true
        })
        items.add(MatchSummary().apply {
            setType(6003)
            isHidden = true
        })
        items.add(MatchSummary().apply {
            setType(1007)
            isHidden = true
        })
        savedState.dateSource = MutableLiveData("")

        // Picking a date stores it, mirrors it into the label and then resets selectedWeek through
        // onFilterChanged(""), so any date change clears the week filter.
        savedState.stateInfo = object : YearMonthSelector {
            override fun onValueChanged(value: String) {
                selectedDate = value
                savedState.label = selectedDate
                onFilterChanged("")
            }

            override fun getMonthData(year: Int, month: Int): ScheduleCalendar? {
                return scheduleCache[toMonthKey(year, month)]
            }

            override fun onFilterChanged(value: String) {
                selectedWeek = value
            }
        }

        scheduleCache.clear()
        loading.value = false
    }

    /**
     * Adds one separator just before the first type 1007 item: type 1002 when no match rows were
     * added and 1004 when some were. If that item is missing, nothing is added.
     */
    private fun insertSeparator(isMatchExist: Boolean) {
        if (isMatchExist.not()) {
            val insertPosition = items.indexOfFirst { it.getType() == 1007 }
            if (insertPosition != -1) {
                val separator = MatchSummary().apply {
                    setType(1002)
                }
                items.add(insertPosition, separator)
            }
        } else {
            val insertPosition = items.indexOfFirst { it.getType() == 1007 }
            if (insertPosition != -1) {
                val separator = MatchSummary().apply {
                    setType(1004)
                }
                items.add(insertPosition, separator)
            }
        }
    }

    /**
     * Keeps selectedDate in step with the date source: when the two differ, or none is selected
     * yet, the source date is applied through the selector before any rows are built.
     */
    private fun applyMonthlySchedule(scheduleData: ScheduleCalendar) {
        val lastDate = savedState.dateSource?.value
        if (lastDate != null)
            try {
                if (selectedDate.isEmpty() || selectedDate != lastDate) {
                    savedState.stateInfo?.onValueChanged(lastDate)
                }
            } catch (_: Exception) {
                savedState.stateInfo?.onValueChanged(lastDate)
            }

        // The team is looked up by teamId in LeagueRepository; with no matching team, no selected
        // date or no day entry for that date, nothing is inserted and the 1002 separator is used.
        var isMatchExist = false
        if (selectedDate.isNotEmpty()) {
            LeagueRepository.instance.getHomeItems().firstOrNull { it.id == teamId }
                ?.let { teamHomeItem ->
                    // Matches of the selected date, grouped by league, go above the expand row
                    teamHomeItem.leagueInfo.leagueDataList.forEach { leagueData ->
                        scheduleData.gameSchedule.firstOrNull { it.date == selectedDate }
                            ?.let { dayResult ->
                                val matchesOfLeague =
                                    dayResult.gameList.filter { it.leagueCodeValue == leagueData.leagueCode }
                                if (matchesOfLeague.isNotEmpty()) {
                                    // Looked up again for each league, so a later league's block
                                    // goes after the earlier ones and still sits directly before
                                    // the type 1007 item.
                                    val scheduleStart =
                                        items.indexOfFirst { it.getType() == 1007 }
                                    if (scheduleStart != -1) {
                                        // Matches that convertObject cannot turn into a
                                        // MatchSummary are dropped; the rest are tagged as type
                                        // 6000 rows for this team and get cached card state copied
                                        // in.
                                        val parsed = matchesOfLeague.mapNotNull {
                                            ApiUtil.instance.convertObject(
                                                it,
                                                MatchSummary::class.java
                                            )
                                        }.onEach {
                                            it.setType(6000)
                                            it.teamId = teamId
                                            MatchCardBinder.copyFromCachedItem(it)
                                        }

                                        items.addAll(scheduleStart, parsed)

                                        val leagueHeader = MatchSummary().apply {
                                            leagueCodeValue = leagueData.leagueCode
                                            leagueCodeName = leagueData.leagueName
                                            setType(6002)
                                        }
                                        // Added at the same index after the matches, so the league
                                        // header ends up above its own matches.
                                        items.add(scheduleStart, leagueHeader)
                                        isMatchExist = true

                                    }
                                }
                            }
                    }
                }
        }
        insertSeparator(isMatchExist)
    }

    /**
     * Does nothing until scheduleTypeLive has a value. For a league type other than "weekly" or
     * "monthly", the non-hidden rows are still cleared but nothing is inserted and no separator is
     * added.
     */
    internal fun applySchedule(scheduleData: ScheduleCalendar) {
        val schedule = scheduleTypeLive.value ?: return
        removeHiddenItems()
        when (schedule.leagueType) {
            "weekly" -> {
                applyWeeklySchedule(scheduleData)
                return
            }

            "monthly" -> {
                applyMonthlySchedule(scheduleData)
                return
            }
        }
    }

    /**
     * Unlike the monthly path, the source date is adopted only when no date is selected yet; an
     * existing selection is kept.
     */
    private fun applyWeeklySchedule(scheduleData: ScheduleCalendar) {
        if (selectedDate.isEmpty()) {
            val initialDate = savedState.dateSource?.value
            initialDate?.let {
                savedState.stateInfo?.onValueChanged(it)

            }
        }

        var isMatchExist = false
        if (selectedDate.isNotEmpty()) {
            try {
                // This local value shadows the selectedWeek property, which this method does not
                // change.
                val selectedWeek = scheduleData.weekOfMonthList
                    .firstOrNull { week -> week.dateList.contains(selectedDate) }

                selectedWeek?.let { week ->
                    // Days of the week holding the selected date, inserted newest first
                    val insertPosition =
                        items.indexOfFirst { it.getType() == 1007 }

                    var weekHasMatch = false
                    for (dateStr in week.dateList.reversed()) {
                        val dayResult =
                            scheduleData.gameSchedule.firstOrNull { it.date == dateStr }

                        // Days with no entry or an empty game list get neither a header nor rows.
                        if (dayResult != null) {
                            if (insertPosition != -1 && dayResult.gameList.isNotEmpty()) {
                                val matches = dayResult.gameList.mapNotNull {
                                    ApiUtil.instance.convertObject(it, MatchSummary::class.java)
                                }.onEach {
                                    it.setType(6000)
                                    it.teamId = teamId
                                    MatchCardBinder.copyFromCachedItem(it)
                                }

                                items.addAll(insertPosition, matches)

                                val dateHeader = MatchSummary().apply {
                                    setType(6001)
                                    date = dateStr
                                }
                                items.add(
                                    insertPosition,
                                    dateHeader
                                )
                                weekHasMatch = true
                            }
                        }
                    }
                    // If an exception is thrown partway through the loop, rows already inserted
                    // stay but this line is skipped, so the 1002 separator follows them.
                    isMatchExist = weekHasMatch
                }
            } catch (e: Exception) {
            }
        }
        insertSeparator(isMatchExist)
    }

    /**
     * Removes every item whose isHidden is false and keeps hidden ones, which clears the rows
     * built by the previous apply call.
     */
    private fun removeHiddenItems() {
        items.removeIf(::isNotHidden)
    }

    private fun isNotHidden(item: MatchSummary): Boolean = !item.isHidden

    fun requestWeekSchedule(
        weekOfMonthData: WeekOfMonth,
        id: Int,
        callback: RequestResultCallback,
    ) {
        // Acts only when the current month is already cached, so the request below takes the cache
        // path in requestScheduleData and rebuilds the rows for the week's first date.
        val cachedMonthKey = getCurrentMonthKey()
        if (scheduleCache[cachedMonthKey] != null) {
            // The first date of the week becomes the selected date, which also resets
            // selectedWeek. A week with an empty dateList does nothing.
            weekOfMonthData.dateList.firstOrNull()?.let {
                savedState.stateInfo?.onValueChanged(it)

                try {
                    // The "yyyyMM" key is turned back into a year and a month, e.g. "202403" gives
                    // 2024 and 3, with the request key "20243". A parsing failure is swallowed and
                    // no request is made.
                    DateTimeUtils.parseDate(getCurrentMonthKey(), "yyyyMM")?.let {
                        val monthTstmp =
                            DateTimeUtils.formatTimestamp(it.time, "yyyy-MM-dd")
                        if (monthTstmp.isNotEmpty()) {
                            val date = LocalDate.parse(
                                monthTstmp,
                                DateTimeFormatterBuilder()
                                    .appendPattern("yyyy-MM-dd").toFormatter()
                            )
                            requestScheduleData(
                                id,
                                date.year,
                                date.monthValue,
                                callback,
                                "${date.year}${date.monthValue}"
                            )
                        }
                    }


                } catch (e: Exception) {
                }

            }
        }
    }

    fun clearCache() {
        scheduleCache.clear()
    }

    /**
     * Uses the year and month fields of the source date, e.g. "2024-03-15" gives "202403". With no
     * source value, or one whose split has no second part, the key comes from the current time
     * instead.
     */
    fun getCurrentMonthKey(): String = savedState.dateSource?.value?.let {
        try {
            val split = it.split("-")
            "${split[0]}${split[1]}"
        } catch (e: Exception) {
            DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyy-MM-dd").split("-")
                .let {
                    "${it[0]}${it[1]}"
                }
        }

    } ?: DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyy-MM-dd").split("-")
        .let {
            "${it[0]}${it[1]}"
        }

    fun toMonthKey(year: Int, month: Int) =
        if (month < 10) "$year" + "0" + month else "$year" + "$month"

    /**
     * With justReceiveData set to true, the month is cached but the rows are not rebuilt.
     * requestKey and justReceiveData are copied into the bundle passed to the caller's callback.
     */
    fun requestScheduleData(
        id: Int,
        year: Int,
        month: Int,
        callback: RequestResultCallback,
        requestKey: String,
        justReceiveData: Boolean = false
    ) {
        val cachedMonthKey = toMonthKey(year, month)
        // Wraps the caller's callback so that cache updates, row rebuilding and clearing the
        // loading flag happen before the caller is notified on the main thread.
        val newCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
                loading.value = false
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                // Runs in the current activity's lifecycleScope; if there is no current activity,
                // nothing below runs, so the caller is never called back and loading is not
                // cleared.
                ActivityStack.instance.currentActivity?.lifecycleScope?.launch(
                    Dispatchers.Default
                ) {
                    try {
                        val response = Gson().fromJson(
                            data.getString("data"),
                            ResultPayloadResponse::class.java
                        )
                        data.putInt("network_result", response.code)
                        data.putBoolean("receive", justReceiveData)
                        data.putString("key", requestKey)

                        // The cache write and applySchedule run on Main because they change items
                        // and LiveData. Rows are rebuilt only when this month is the one the date
                        // source points at.
                        if (response.code == 200) {
                            withContext(Dispatchers.Main) {
                                redrawPending = true
                                scheduleCache[cachedMonthKey] = response.result

                                if (getCurrentMonthKey() == cachedMonthKey) {
                                    if (!justReceiveData) {
                                        applySchedule(response.result)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A response that cannot be parsed still reaches the caller, with this
                        // value in network_result.
                        data.putInt("network_result", 2000000)
                    }
                    // Clears loading about 100 ms later in a separate coroutine, so the caller's
                    // callback below can run while loading is still true.
                    ActivityStack.instance.currentActivity?.lifecycleScope?.launch(Dispatchers.Main) {
                        delay(100)
                        if (isActive) {
                            loading.value = false
                            scheduleJob = null
                        }
                    }
                    withContext(Dispatchers.Main) {
                        callback.onRequestSuccess(requestId, data)
                    }
                }
            }
        }

        // On a cache hit, loading is never set to true. The cached month is wrapped as a code 200
        // payload and sent through newCallback, where it is parsed, cached and applied like a
        // network result.
        val cachedSchedule = scheduleCache[toMonthKey(year, month)]

        if (cachedSchedule != null) {
            val successBundle = Bundle().apply {
                putString(
                    "data",
                    Gson().toJson(
                        ResultPayloadResponse().apply {
                            this.result = cachedSchedule
                            this.code = 200
                        }
                    )
                )
                putBoolean("receive", justReceiveData)
                putString("key", requestKey)
                putBoolean("redraw", false)
            }
            newCallback.onRequestSuccess(id, successBundle)
        } else {
            // With no schedule type yet, the method returns without calling the callback.
            val scheduleType = scheduleTypeLive.value ?: return
            scheduleJob?.cancel()
            scheduleJob = null
            loading.value = true

            when (scheduleType.leagueType) {
                "monthly" -> {
                    RequestFacade.instance.loadMonthlySchedule(
                        id,
                        teamId,
                        year,
                        month,
                        newCallback
                    )
                }

                "weekly" -> {
                    RequestFacade.instance.loadLeagueMonthlySchedule(
                        id,
                        teamId,
                        year,
                        month,
                        scheduleType.leagueCode,
                        newCallback
                    )
                }

                else -> {
                    // An unknown league type reports an error through newCallback, which forwards
                    // it to the caller and clears loading again.
                    loading.value = false
                    newCallback.onRequestError(id, 2000000, "")
                }
            }
        }
    }

    /**
     * Writes the new date into the date source first, so updateDateFromSource and later
     * getCurrentMonthKey calls see it.
     */
    fun onGameDateChanged(gameDate: String) {
        savedState.dateSource?.value = gameDate
        savedState.updateDateFromSource()
    }
}
