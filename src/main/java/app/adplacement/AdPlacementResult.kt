package app.adplacement

import ad.request.AdConfig
import je.a_2
import je.c_2

class AdPlacementResult {
    /**
     * Starts empty; callers can read the list but cannot reassign the property.
     */
    @a_2
    @c_2("adPlacementList")
    var adPlacementList = ArrayList<AdConfig>()
        private set
}
