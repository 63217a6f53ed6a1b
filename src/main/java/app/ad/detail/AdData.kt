/*
 * Holds a Gson-mapped ad configuration and channel type, settable only inside the class, and
 * builds a key from the media key and ad unit id.
 */
package app.ad.detail

import ads.config2.AdConfig
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdData {

    @Expose
    @SerializedName("adDetails")
    var adDetails: AdConfig = AdConfig()
        private set

    @Expose
    @SerializedName("channelType")
    var channelType: TypeData = TypeData()
        private set

    /**
     * Joins with an underscore, so media key "m" and unit id "u" give "m_u".
     */
    fun getAdKey(): String = "${adDetails.mediaKey}_${adDetails.adunitId}"
}
