package analytics

import je.a_2
import je.c_2

/**
 * All fields default to empty strings, so an absent value reads as "" rather than null.
 */
class AnalyticsContentsData {
    @a_2
    @c_2("content_type")
    private var contentType: String = ""

    @a_2
    @c_2("content_cp")
    private var contentCp: String = ""

    @a_2
    @c_2("content_vod_series_name")
    private var contentVodSeriesName: String = ""

    @a_2
    @c_2("content_name")
    private var contentName: String = ""

    @a_2
    @c_2("content_short_name")
    private var contentShortName: String = ""

    @a_2
    @c_2("content_full_name")
    private var contentFullName: String = ""

    @a_2
    @c_2("content_league")
    private var contentLeague: String = ""

    @a_2
    @c_2("content_vod_type")
    private var contentVodType: String = ""

    /**
     * This is the only field readable from outside the class, and writes stay private.
     */
    @a_2
    @c_2("click_location")
    var clickLocation: String = ""
        private set

    @a_2
    @c_2("click_text")
    private var clickText: String = ""

    @a_2
    @c_2("content_group")
    private var contentGroup: String = ""

    /**
     * The four level fields sit beside content_group, and nothing here ties them together.
     */
    @a_2
    @c_2("content_group_level_1")
    private var contentGroupLevel1: String = ""

    @a_2
    @c_2("content_group_level_2")
    private var contentGroupLevel2: String = ""

    @a_2
    @c_2("content_group_level_3")
    private var contentGroupLevel3: String = ""

    @a_2
    @c_2("content_group_level_4")
    private var contentGroupLevel4: String = ""
}
