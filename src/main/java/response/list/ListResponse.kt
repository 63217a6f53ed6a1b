/*
 * Gson response extending ApiResponse whose result array becomes a list of TypeData. The list
 * stays empty if the key is missing.
 */
package response.list

import api2.ApiResponse
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result = ArrayList<TypeData>()
}
