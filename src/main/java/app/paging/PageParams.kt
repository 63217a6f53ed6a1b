package app.paging

import je.a_2
import je.c_2

/**
 * The first page starts at offset 0 with 20 items. A totalCount of -1 is below any real count.
 */
class PageParams {
    @a_2
    @c_2("offset")
    var offset: Int = 0

    @a_2
    @c_2("limit")
    var limit: Int = 20

    @a_2
    @c_2("totalCount")
    var totalCount: Int = -1
}
