package ad.request

import app.ad.detail.AdData
import app.screen.ScreenState
import app.typedata.TypeData
import model.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdConfig: BaseModel() {

    /**
     * adType and adList can be read from outside but not reassigned; placement stays publicly
     * writable.
     */
    @Expose
    @SerializedName("adType")
    var adType = TypeData()
        private set

    @Expose
    @SerializedName("placement")
    var placement = ""

    @Expose
    @SerializedName("adList")
    var adList = ArrayList<AdData>()
        private set

    val tracker = ScreenState()
}
