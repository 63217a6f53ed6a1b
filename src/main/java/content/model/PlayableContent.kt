/*
 * Gson model of one playable item, with each field mapped from the JSON key of the same name and
 * given a starting default.
 */
package content.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.BaseModel

class PlayableContent : BaseModel()
{
    @Expose
    @SerializedName("title")
    private var title : String = ""

    @Expose
    @SerializedName("firstTag")
    private var firstTag : String = ""

    /**
     * Starts as true, so a response without this key leaves the item marked available.
     */
    @Expose
    @SerializedName("availableLocation")
    private var availableLocation : Boolean = true

    @Expose
    @SerializedName("thumbnailImgPath")
    private var thumbnailImgPath : String = ""

    @Expose
    @SerializedName("playTimeSec")
    private var playTimeSec : Int = 0

}
