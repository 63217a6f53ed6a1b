/*
 * Describes an ad configuration read from JSON, with its ad type, placement and list of ads, plus
 * a screen-state tracker created with each instance.
 */
package ad.request

import app.ad.detail.AdData
import app.screen.ScreenState
import app.typedata.TypeData
import model.BaseModel

class AdConfig: BaseModel() {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("adType")
    var adType = TypeData()
        /**
         * Only this class can assign a new adType, but callers can still change the object it
         * holds.
         */
        private set

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("placement")
    var placement = ""

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("adList")
    var adList = ArrayList<AdData>()
        private set

    val tracker = ScreenState()
}
