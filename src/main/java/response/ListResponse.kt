package response

import api2.ApiResponse
import app.contents.GroupHeader

/**
 * Data class of model for list response result
 *
 * @see ApiResponse
 */
class ListResponse : ApiResponse() {

    /** List response contents info */
    @je.a_2
    @je.c_2("result")
    var result: ArrayList<GroupHeader> = ArrayList()
        /**
         * Callers cannot replace the list but can still change its contents.
         */
        private set
}
