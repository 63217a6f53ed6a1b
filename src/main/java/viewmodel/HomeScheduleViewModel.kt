package viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.home4.HomeModule
import app.model.SortItem
import match.MatchSummary

/**
 * State of the schedule-all home module: its days (the module's items, each a date with its
 * games; yesterday, today and tomorrow), the selected day, the league sort tabs of that day
 * ("all" first) and the games of the selected tab.
 */
class HomeScheduleViewModel {
    var homeModule: HomeModule? = null
        private set

    val title = ObservableField("")

    /** Index of the selected day among the module's items. */
    val selectedDay = ObservableField(-1)

    /** Index of today's item, the day selected when none is stored. */
    val dayData = ObservableInt(1)

    /** The sort tabs of the selected day; the layout reads them as matchList. */
    val sortData = ObservableField<ArrayList<SortItem>>(ArrayList())

    val matchData = ObservableField<ArrayList<MatchSummary>>(ArrayList())

    val matchList: ObservableField<ArrayList<SortItem>>
        get() = sortData

    val yesterday: Pair<Int, String>
        get() = day(0)

    val today: Pair<Int, String>
        get() = day(1)

    val tomorrow: Pair<Int, String>
        get() = day(2)

    private fun day(index: Int): Pair<Int, String> =
        Pair(index, homeModule?.item?.getOrNull(index)?.date ?: "")

    fun setHomeModule(module: HomeModule) {
        homeModule = module
        title.set(module.title)
    }

    /** Selects a day: its league tabs are rebuilt with "all" selected and all its games shown. */
    fun changeSelectDay(index: Int, byUser: Boolean = false) {
        val module = homeModule ?: return
        val dayItem = module.item.getOrNull(index) ?: return
        if (byUser && selectedDay.get() == index) return
        selectedDay.set(index)
        module.scrollState.index = index
        val tabs = ArrayList<SortItem>()
        tabs.add(SortItem().apply { setCode(ALL); setName(ALL); setValue(0); setSelected(true) })
        dayItem.gameList.map { it.leagueCodeValue to it.leagueCodeName }.distinct().forEachIndexed { i, (code, name) ->
            tabs.add(SortItem().apply { setCode(code); setName(name); setLabel(name); setValue(i + 1) })
        }
        sortData.set(tabs)
        matchData.set(ArrayList(dayItem.gameList))
    }

    /** Selects the league tab with this value; its games (all for value 0) are shown. */
    fun selectSort(value: Int) {
        val tabs = sortData.get() ?: return
        val selected = tabs.find { it.getValue() == value } ?: return
        tabs.forEach { it.setSelected(it === selected) }
        val games = homeModule?.item?.getOrNull(selectedDay.get() ?: -1)?.gameList ?: return
        matchData.set(ArrayList(if (value == 0) games else games.filter { it.leagueCodeValue == selected.getCode() }))
        sortData.notifyChange()
    }

    fun reset() {
        homeModule = null
        title.set("")
        selectedDay.set(-1)
        sortData.set(ArrayList())
        matchData.set(ArrayList())
    }

    companion object {
        const val ALL = "all"
    }
}
