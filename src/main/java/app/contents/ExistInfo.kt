/*
 * Holds two server flags parsed by Gson, and both read as false when their keys are absent.
 */
package app.contents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExistInfo {
    @SerializedName("isExist")
    @Expose
    val exist = false

    @SerializedName("refreshing")
    @Expose
    val refreshing = false
}
