package ad.request

import app.ad.detail.AdData
import app.screen.ScreenState
import app.typedata.TypeData
import model.BaseModel

class AdConfig: BaseModel() {

    /**
     * adType and adList can be read from outside but not reassigned; placement stays publicly
     * writable.
     */
    @je.a_2
    @je.c_2("adType")
    var adType = TypeData()
        private set

    @je.a_2
    @je.c_2("placement")
    var placement = ""

    @je.a_2
    @je.c_2("adList")
    var adList = ArrayList<AdData>()
        private set

    val tracker = ScreenState()
}
