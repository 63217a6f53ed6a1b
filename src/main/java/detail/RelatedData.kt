/*
 * Gson model for a related-content strip: a title, the current index and total count (both -1
 * until filled), and the playable items.
 */
package detail

import content.model.PlayableContent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RelatedData {
    @Expose
    @SerializedName("relatedTitle")
    var relatedTitle : String = ""

    @Expose
    @SerializedName("relatedCurrentIdx")
    var relatedCurrentIdx : Int = -1

    @Expose
    @SerializedName("relatedTotalCnt")
    var relatedTotalCnt : Int = -1

    @Expose
    @SerializedName("relatedList")
    var relatedList : ArrayList<PlayableContent> = ArrayList()
}
