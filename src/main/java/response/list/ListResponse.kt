package response.list

import api2.ApiResponse
import app.typedata.TypeData
import je.Expose
import je.SerializedName

class ListResponse : ApiResponse() {
    /**
     * The list starts empty rather than null, until result is filled.
     */
    @Expose
    @SerializedName("result")
    val result = ArrayList<TypeData>()
}
