/*
 * Gson data class for one typed option. code and limit default to -1 and the strings default to
 * empty when keys are missing, and equality compares all four fields.
 */
package app.typedata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TypeData(
    @Expose
    @SerializedName("value")
    var value: String = "",
    @Expose
    @SerializedName("code")
    var code: Int = -1,
    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("limit")
    var limit: Int = -1
)
