/*
 * Holds the content descriptors of one analytics event, which Gson maps from JSON keys such as
 * content_type or click_location. Every field starts as an empty string, so a key missing from the
 * payload leaves "" rather than null. Only clickLocation can be read from outside, and nothing in
 * the class assigns any field after construction.
 */
package analytics

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AnalyticsContentsData {
    @Expose
    @SerializedName("content_type")
    private var contentType: String = ""

    @Expose
    @SerializedName("content_cp")
    private var contentCp: String = ""

    @Expose
    @SerializedName("content_vod_series_name")
    private var contentVodSeriesName: String = ""

    @Expose
    @SerializedName("content_name")
    private var contentName: String = ""

    @Expose
    @SerializedName("content_short_name")
    private var contentShortName: String = ""

    @Expose
    @SerializedName("content_full_name")
    private var contentFullName: String = ""

    @Expose
    @SerializedName("content_league")
    private var contentLeague: String = ""

    @Expose
    @SerializedName("content_vod_type")
    private var contentVodType: String = ""

    /**
     * This is the only readable field here, and its private setter leaves it writable only from
     * inside the class.
     */
    @Expose
    @SerializedName("click_location")
    var clickLocation: String = ""
        private set

    @Expose
    @SerializedName("click_text")
    private var clickText: String = ""

    @Expose
    @SerializedName("content_group")
    private var contentGroup: String = ""

    @Expose
    @SerializedName("content_group_level_1")
    private var contentGroupLevel1: String = ""

    @Expose
    @SerializedName("content_group_level_2")
    private var contentGroupLevel2: String = ""

    @Expose
    @SerializedName("content_group_level_3")
    private var contentGroupLevel3: String = ""

    @Expose
    @SerializedName("content_group_level_4")
    private var contentGroupLevel4: String = ""
}
