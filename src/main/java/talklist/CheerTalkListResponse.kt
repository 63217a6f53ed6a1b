/*
 * Gson fills this from the reply's result; any field the JSON leaves out keeps its initializer:
 * items empty, totalCount 0, endOfList false, no config.
 */
package talklist

import app.cheer2.VelviTroConfig
import app.talk.TalkItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of a game's cheer talk (GET /cheer/v1/recent), newest first.
 */
class CheerTalkListResponse {
    @Expose
    @SerializedName("items")
    val items = ArrayList<TalkItem>()

    @Expose
    @SerializedName("totalCount")
    val totalCount: Int = 0

    @Expose
    @SerializedName("endOfList")
    val endOfList: Boolean = false

    @Expose
    @SerializedName("velviTroConfig")
    val velviTroConfig: VelviTroConfig? = null
}
