/*
 * Gson response extending ApiResponse whose result key parses into a RegisterInfo. A
 * default-constructed RegisterInfo is kept if the key is missing.
 */
package response.item

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import sports.register.RegisterInfo

class ObjectResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result: RegisterInfo = RegisterInfo()
}
