package app.adplacement

import api2.ApiResponse
import je.a_2
import je.c_2

class AdPlacementResponse : ApiResponse() {

    /**
     * Starts as an empty AdPlacementResult rather than null until it is replaced.
     */
    @a_2
    @c_2("result")
    var result: AdPlacementResult = AdPlacementResult()
        private set

}
