package notice

import je.a_2
import je.c_2
import app.notice.NoticeItem
import app.paging.PageParams

/**
 * Both fields start empty rather than null; only this class reassigns them.
 */
class NoticeData {
    @a_2
    @c_2("page")
    var page: PageParams = PageParams()
        private set

    @a_2
    @c_2("content")
    var content: ArrayList<NoticeItem> = ArrayList()
        private set
}
