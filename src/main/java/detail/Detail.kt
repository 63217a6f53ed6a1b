/*
 * Gson model grouping a detail payload: its content, related list and reaction data, each starting
 * as a fresh empty instance on normal construction.
 */
package detail

import content.Content
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.reaction2.ReactionResponse

class Detail {
    @Expose
    @SerializedName("content")
    var content : Content = Content()

    @Expose
    @SerializedName("related")
    var related : RelatedData = RelatedData()

    @Expose
    @SerializedName("reaction")
    var reaction : ReactionResponse = ReactionResponse()

}
