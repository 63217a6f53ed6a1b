package app.talk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.restriction.RestrictionInfo
import app.talk.TalkItem
import cheer.report.CheerReport
import talklist.CheerTalkListResponse

/**
 * State of the cheer talk view: the talks shown (newest first), whether talking is enabled
 * (signed in), the restriction that blocks the user, whether the list updates itself, and how
 * many talks the game has.
 */
class TalkViewModel : ViewModel() {
    class TalkListState {
        val talkList = ArrayList<TalkItem>()
        var endOfList = false
    }

    val talkListState = TalkListState()

    /** True while the user may talk (signed in); the layout reads it as enabled. */
    val loading = MutableLiveData(false)

    /** The restriction in force, null when none; the layout reads it as state. */
    val pendingAction = MutableLiveData<RestrictionInfo?>(null)

    /** True while the list refreshes itself; the layout reads it as autoUpdate. */
    val hasMore = MutableLiveData(true)

    val count = MutableLiveData(0)

    val enabled: MutableLiveData<Boolean>
        get() = loading

    val state: MutableLiveData<RestrictionInfo?>
        get() = pendingAction

    val autoUpdate: MutableLiveData<Boolean>
        get() = hasMore

    /** The oldest talk shown, from which older talks are asked for; null at the end of the list. */
    val lastTalk: TalkItem?
        get() = if (talkListState.endOfList) null else talkListState.talkList.lastOrNull()

    /**
     * A first page replaces the list; a later (older) page is added at its end. Only the last talk
     * loaded is flagged (its row shows "More talks"), and only while the server has older talks.
     */
    fun appendTalks(data: CheerTalkListResponse, isResetList: Boolean) {
        with(talkListState) {
            if (isResetList) {
                talkList.clear()
            }
            talkList.lastOrNull()?.isEndOfList = false
            talkList.addAll(data.items)
            endOfList = data.endOfList
            talkList.lastOrNull()?.isEndOfList = !data.endOfList
        }
        count.value = maxOf(data.totalCount, talkListState.talkList.size)
    }

    fun addTalk(talk: TalkItem) {
        talkListState.talkList.add(0, talk)
        count.value = (count.value ?: 0) + 1
    }

    fun removeTalk(talk: TalkItem) {
        if (talkListState.talkList.removeAll { it === talk || it.seq == talk.seq }) {
            count.value = maxOf(0, (count.value ?: 0) - 1)
        }
    }

    /** The reported talk is shown as reported. */
    fun markRead(report: CheerReport) {
        talkListState.talkList.filter { it.seq == report.targetCheerSeq }.forEach { it.isReport = true }
    }

    /** A reported talk's text is shown or hidden again on a tap. */
    fun toggleCheck(talk: TalkItem) {
        talk.isReportTalkShowStatus = !talk.isReportTalkShowStatus
    }

    fun resetState() {
        talkListState.talkList.clear()
        talkListState.endOfList = false
        count.value = 0
        hasMore.value = true
    }

    fun releaseResources() {
        resetState()
        pendingAction.value = null
    }
}
