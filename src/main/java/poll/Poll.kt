package poll

/**
 * One page of the poll list (in progress or closed): its status code, title and screen name, the
 * polls loaded so far and where the next load starts (cursor -1: from the first page again).
 */
class Poll(val code: Int, val title: String, val screenName: String) {
    val polls = ArrayList<PollData>()

    val items: ArrayList<PollData>
        get() = polls

    val status: Int
        get() = code

    val pager = Pager()

    /** The paging state under the name the pager view reads it by. */
    val LOCAL_pollData: Pager
        get() = pager

    class Pager {
        var cursor: Int = -1
        var count: Int = 0
        var totalCount: Int = -1

        val seq: Int
            get() = cursor
    }
}
